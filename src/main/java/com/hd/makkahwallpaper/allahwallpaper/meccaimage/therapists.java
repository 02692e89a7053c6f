/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads, choosing
 * the network by comparing networkName with keys that init reads from the "vineet" preferences.
 * There are two paths. loadAndShow loads an ad and shows it as soon as it is ready. preload fills
 * separate loader objects, which isPreloadedReady and showPreloaded use later. Either show path
 * can first open the cover activity for a result, after which handleActivityResult calls showAd,
 * and showAd picks the immediate or the preloaded objects by loadedFromAd. All state is static and
 * shared, per-day view ("liar") and click ("murari") counters live in SharedPreferences, and init
 * and setNetwork are expected to run before the load and count methods.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static, so all activities share one set of ad objects, tags and activities, and
 * each new load overwrites what the previous load of the same kind stored.
 */
public class therapists {

    public static String lastTag; // The ad tag of the most recent load request

    public static String immediateTag; // The ad tag of the ad that is shown as soon as it loads

    public static String shownTag; // The ad tag of the shown ad

    public static String preloadedTag; // The ad tag of the preloaded ad

    private static String emptyString; // Empty default for preference lookups

    private static int initCount; // The number of load requests made

    /**
     * Reassigned from whichever activity the latest call passes in; callbacks and showAd read the
     * latest value, and every assignment opens the same "vineet" file.
     */
    private static SharedPreferences prefs;

    private static boolean loadedFromAd; // True when the ad to show is the one shown as soon as it loads

    private static InterstitialAd interstitialAd; // AdMob ad shown as soon as it loads

    public static InterstitialAd interstitialAdLoader; // AdMob ad intended to be preloaded

    private static com.facebook.ads.InterstitialAd facebookInterstitial; // Facebook ad shown as soon as it loads

    private static com.facebook.ads.InterstitialAd facebookInterstitialLoader; // Facebook ad intended to be preloaded

    private static Activity currentActivity; // The activity that requested the last load

    private static Activity hostActivity; // The activity asking to show a preloaded ad

    private static AdRequest adRequest; // The ad request used in AdMob loadings

    private static Context appContext; // The application's context

    private static Context toastContext; // The activity that requested the last load, used for Toasts

    /**
     * Parsed in init from the "plugin" preference; handleActivityResult acts only on results that
     * carry this code.
     */
    private static int activityRequestCode; // The request code used to open the cover activity

    private static String dash; // Removed from date strings when building counter keys

    private static String errorSuffix; // The suffix to add at the end of error messages

    public static String unityPlacementId = ""; // The unity placement Id of the ad shown as soon as it loads

    public static String unityGameId = ""; // The unity game Id of the ad shown as soon as it loads

    public static String unityLoaderPlacementId = ""; // The preloaded unity placement Id

    public static String unityLoaderGameId = ""; // The preloaded unity game Id

    private static String networkName; // Keeps track of the ad network being used

    private static String pluginDefault;

    /**
     * Network keys read in init. networkName is compared with each using equals, and setNetwork
     * lower-cases its input, so a stored key with upper-case letters can never match.
     */
    private static String facebookKey;

    private static String adMobKey;

    private static String unityKey;

    /**
     * Lower-cases the choice, e.g. "Unity" becomes "unity", so matching ignores the caller's case;
     * a null value throws NullPointerException here.
     */
    public static void setNetwork(String value){
        networkName = value.toLowerCase();
    }

    public static void init(Activity activity) {

        // facebookKey is null only before the first init and holds a string afterwards, so this
        // block runs once per process and later calls keep the first values.
        if(facebookKey == null){
            prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
            initCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("horseback", emptyString);
            pluginDefault = prefs.getString("explicit", emptyString);
            facebookKey = prefs.getString("taha", emptyString);
            adMobKey = prefs.getString("trails", emptyString);
            unityKey = prefs.getString("massive", emptyString);
            // When "plugin" is missing the "explicit" value is parsed instead. If neither holds an
            // integer, parseInt throws NumberFormatException out of init, and dash stays unset
            // even though facebookKey is already filled, so a later init will not run this block
            // again.
            activityRequestCode = Integer.parseInt(prefs.getString("plugin", pluginDefault));
            // java.sql.Date prints as yyyy-mm-dd, so removing this dash turns the date part of
            // every counter key into yyyymmdd.
            dash = "-";
        }

    }

    /**
     * Returns today's "liar" counter for the tag, or 0 when there is none. The key is "liar" +
     * yyyymmdd + tag, and onImmediateAdLoaded and showPreloaded increment the same key. init must
     * have set dash first, and the day follows the device's default time zone.
     */
    public static long viewsToday(Activity activity, String tag) {
        String key = "liar" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + tag;
        prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Returns today's "murari" counter for the tag, or 0. It is keyed by day in the same way as
     * viewsToday.
     */
    public static long clicksToday(Activity activity, String tag) {
        // The click callbacks in loadAndShow and preload increment this key; on the AdMob path the
        // trigger is onAdLeftApplication rather than a click event.
        String key = "murari" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + tag;
        prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Counts one more call for adTag and decides whether this call should show an ad. It returns
     * true once the count passes clickPosition, then again on every showValue-th call, and only
     * while the stored "sides" value is below hours. Example with clickPosition 2 and showValue 3:
     * counts 3, 6 and 9 give references 0, 3 and 6 and return true, while count 4 gives 1 and
     * returns false. The count is stored even when the answer is false.
     */
    public static Boolean shouldShowAd(Activity activity,String adTag,Long clickPosition,Long showValue,Long hours){

        SharedPreferences.Editor editor;
        String key;
        Long adClicks;

        prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
        editor = prefs.edit();
        key = "grape" + adTag;
        // getLong defaults to 0, so the first call for a tag stores 1.
        adClicks = prefs.getLong(key,0) + 1;
        editor.putLong(key,adClicks);
        // apply writes to disk in the background, but the in-memory map is updated at once, so the
        // next call already sees the new count.
        editor.apply();


        prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
        Long firstClickTime = prefs.getLong("sides" + adTag,0);

        // Zero on the first call after clickPosition is passed. A showValue of 0 makes the % below
        // throw ArithmeticException, and null boxed arguments throw NullPointerException when
        // unboxed.
        Long clickReference = adClicks - clickPosition - 1;

        // The first test is needed because Java's % can give 0 for a negative reference: count 1
        // with clickPosition 4 gives -4, and -4 % 2 is 0. firstClickTime and hours are compared as
        // raw stored numbers, with no unit conversion.
        if(adClicks > clickPosition && clickReference % showValue == 0 && firstClickTime < hours){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Loads one ad on the chosen network and shows it once it is ready, storing the activity and
     * tags in the static fields that the callbacks read. AdMob goes through onImmediateAdLoaded,
     * which counts a view and may open the cover. Facebook shows directly on load. Unity shows
     * when the placement becomes ready, or at once if it already is. cleanupId is used only on the
     * AdMob path.
     */
    public static void loadAndShow(final String adUnitId, Activity activity, final Long cleanupId, final String adTag) {
        // Read before the try so that the catch block has prefs when it checks the "terrific"
        // flag.
        prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
        try {

            currentActivity = activity;

            toastContext = activity;

            // The callbacks read immediateTag when they fire, not now, so a later loadAndShow call
            // moves their click counts to the newer tag.
            immediateTag = adTag;

            lastTag = adTag;

            // Counts every load request, successful or not; isPreloadedReady only checks whether
            // it is zero.
            initCount = initCount + 1;

            // If setNetwork was never called, networkName is null and this throws
            // NullPointerException, which the catch reports. A name that matches no key does
            // nothing on this path.
            if(networkName.equals(adMobKey)) {

                // Replaces any earlier immediate AdMob ad in the shared field that onAdLoaded and
                // showAd read.
                interstitialAd = new InterstitialAd(activity);

                interstitialAd.setAdUnitId(adUnitId);

                adRequest = new AdRequest.Builder().build();

                // The AdMob path shows through onImmediateAdLoaded, which records a view and may
                // open the cover first.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        // releaseAds can null the field before loading finishes; in that case
                        // nothing is shown and no view is counted.
                        if(interstitialAd != null)
                            onImmediateAdLoaded(currentActivity, cleanupId, adTag);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                        System.out.println(i + errorSuffix);

                        // "terrific" switches user-visible error toasts throughout the class; when
                        // it is false or unset, errors only reach standard output or the log.
                        if(prefs.getBoolean("terrific",false)){
                            Toast.makeText(toastContext,i + errorSuffix, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor;
                        String key;
                        editor = prefs.edit();
                        String dateString = new Date(System.currentTimeMillis()).toString();
                        // Leaving the app from the ad counts as a click. Today's "murari" counter
                        // goes up for immediateTag and again for the tag stored under "atlas", so
                        // the second key sums clicks across tags, e.g. two clicks on different
                        // tags raise it by 2.
                        key = "murari" + dateString.replace(dash, emptyString) + immediateTag;
                        editor.putLong(key,prefs.getLong(key,0) + 1);

                        key = "murari" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        // One editor and one apply write both increments together.
                        editor.apply();


                        // currentActivity may belong to a later caller by the time this runs, but
                        // it opens the same "vineet" file either way.
                        prefs = currentActivity.getSharedPreferences("vineet", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                interstitialAd.loadAd(adRequest);

            }
            else if(networkName.equals(facebookKey)){

                // Facebook takes the placement id in the constructor rather than in a setter.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                facebookInterstitial.setAdListener(new InterstitialAdListener(){
                    public void onError(Ad ad, AdError adError){

                        // Unlike the AdMob path, the error suffix is not appended here.
                        System.out.println(adError.getErrorMessage());

                        if(prefs.getBoolean("terrific",false)){
                            Toast.makeText(toastContext,adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    public void onInterstitialDisplayed(Ad ad){

                    }

                    // (This method will be called when the user clicks on Audience Network Ad)
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor;
                        String key;
                        editor = prefs.edit();
                        String dateString = new Date(System.currentTimeMillis()).toString();
                        // The same daily click counting as the AdMob path, triggered here by a
                        // direct click on the ad.
                        key = "murari" + dateString.replace(dash, emptyString) + immediateTag;
                        editor.putLong(key,prefs.getLong(key,0) + 1);

                        key = "murari" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        editor.apply();


                        prefs = currentActivity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    // (This method will be called when the Facebook server successfully records the impression event.)
                    public void onLoggingImpression(Ad ad) {
                    }

                    // (This method will be called when an ad has been successfully loaded.)
                    public void onAdLoaded(Ad ad) {
                        // Shows straight away without calling onImmediateAdLoaded, so no "liar"
                        // view is counted, no cover opens and loadedFromAd keeps its previous
                        // value.
                        if(facebookInterstitial != null)
                            facebookInterstitial.show();
                    }
                });

                facebookInterstitial.loadAd();
            }
            else if(networkName.equals(unityKey)) {

                String[] parts;

                // The ad unit holds "gameId#placementId"
                parts = adUnitId.split("#");

                // Cleared first so that a malformed id leaves no ids from an earlier call. For
                // example, "12345#video" gives game "12345" and placement "video", while "12345",
                // "12345#" (trailing empty parts are dropped) and "a#b#c" all fail the length
                // check.
                unityGameId = "";

                unityPlacementId = "";

                if(parts.length == 2)
                {

                    unityGameId = parts[0];

                    unityPlacementId = parts[1];

                    // If the placement is already ready, it is shown at once.
                    if(!UnityAds.isReady(unityPlacementId)) {
                        // The "terrific" flag is passed as initialize's testMode argument, and the
                        // listener shows the placement once Unity reports it ready.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {

                            // Handles onUnityAdsReady callbacks.
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Ready events can arrive for any placement of the game, so only
                                // the requested one is shown, and unityPlacementId is read when
                                // the event arrives.
                                if (placementId.equals(unityPlacementId)) {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // A completed view adds to the "murari" counters for immediateTag
                                // and for the "atlas" tag, while a skipped one adds nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor;
                                    String key;
                                    editor = prefs.edit();
                                    String dateString = new Date(System.currentTimeMillis()).toString();
                                    key = "murari" + dateString.replace(dash, emptyString) + immediateTag;
                                    editor.putLong(key,prefs.getLong(key,0) + 1);

                                    key = "murari" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    editor.apply();


                                    prefs = currentActivity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                } else if (result == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor;
                                    String key;
                                    editor = prefs.edit();
                                    String dateString = new Date(System.currentTimeMillis()).toString();
                                    key = "murari" + dateString.replace(dash, emptyString) + immediateTag;
                                    editor.putLong(key,prefs.getLong(key,0) + 1);

                                    key = "murari" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    editor.apply();


                                    prefs = currentActivity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                                System.out.println(message);

                                if(prefs.getBoolean("terrific",false)){
                                    Toast.makeText(toastContext,message, Toast.LENGTH_LONG).show();
                                }

                            }
                        }, prefs.getBoolean("terrific",false));
                    }
                    else {
                        // The placement is already ready, so it is shown at once and this call
                        // installs no listener.
                        UnityAds.show(currentActivity, unityPlacementId);
                    }

                }
                else {

                    // Reached when the id does not split into exactly two parts; the "qasim" text
                    // is shown only when the flag is on.
                    if(prefs.getBoolean("terrific",false)){
                        Toast.makeText(toastContext,prefs.getString("qasim",emptyString), Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
        catch(Exception e) {

            // Every exception on this path ends here, including NullPointerException from an unset
            // networkName; the message is printed, and shown as a toast only when the flag is on.
            System.out.println(e.getMessage());

            if(prefs.getBoolean("terrific",false)){
                Toast.makeText(toastContext,e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Preloads an ad to be shown later by showPreloaded. It does not show anything when the ad
     * loads. Events are counted against preloadedTag.
     */
    public static void preload(final String adUnitId, Activity activity, final String adTag) {
        prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
        try {

            // currentActivity and lastTag are shared with loadAndShow and are overwritten, but the
            // ad objects here are the separate loader fields, so an immediate ad that is still
            // loading keeps its own objects.
            currentActivity = activity;

            toastContext = activity;

            // The preload callbacks read preloadedTag when they fire, so a later preload moves
            // their counts to the newer tag.
            preloadedTag = adTag;

            lastTag = adTag;

            // Only load requests are counted here, so isPreloadedReady reports false until one has
            // been made.
            initCount = initCount + 1;

            if(networkName.equals(adMobKey)) {

                // isPreloadedReady and showAd read this same field, so a new preload replaces the
                // ad they would check and show.
                interstitialAdLoader = new InterstitialAd(activity);

                interstitialAdLoader.setAdUnitId(adUnitId);

                adRequest = new AdRequest.Builder().build();

                // No callback here shows the ad, because onAdLoaded is empty; showing is left to
                // showPreloaded.
                interstitialAdLoader.setAdListener(new AdListener(){

                    @Override
                    public void onAdFailedToLoad(int i) {

                        // Logged under "braves" instead of being printed, unlike the loadAndShow
                        // path.
                        Log.e("braves",i + errorSuffix);

                        if(prefs.getBoolean("terrific",false)){
                            Toast.makeText(toastContext,i + errorSuffix, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor;
                        String key;
                        editor = prefs.edit();
                        String dateString = new Date(System.currentTimeMillis()).toString();
                        // The same click counting as loadAndShow, but against preloadedTag.
                        key = "murari" + dateString.replace(dash, emptyString) + preloadedTag;
                        editor.putLong(key,prefs.getLong(key,0) + 1);

                        key = "murari" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        editor.apply();


                        prefs = currentActivity.getSharedPreferences("vineet", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                interstitialAdLoader.loadAd(adRequest);

            }
            else if(networkName.equals(facebookKey)){

                // This object is separate from facebookInterstitial, so a preloaded ad and an
                // immediate Facebook ad can exist at once; releaseAds destroys both.
                facebookInterstitialLoader = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                facebookInterstitialLoader.setAdListener(new InterstitialAdListener(){
                    public void onError(Ad ad, AdError adError){

                        Log.e("braves",adError.getErrorMessage() + errorSuffix);

                        if(prefs.getBoolean("terrific",false)){
                            Toast.makeText(toastContext,adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    public void onInterstitialDisplayed(Ad ad){
                    }

                    // (This method will be called when the user clicks on Audience Network Ad)
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor;
                        String key;
                        editor = prefs.edit();
                        String dateString = new Date(System.currentTimeMillis()).toString();
                        key = "murari" + dateString.replace(dash, emptyString) + preloadedTag;
                        editor.putLong(key,prefs.getLong(key,0) + 1);

                        key = "murari" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        editor.apply();


                        prefs = currentActivity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    // (This method will be called when the Facebook server successfully records the impression event.)
                    public void onLoggingImpression(Ad ad) {
                    }

                    // Empty, so a finished load only lets isAdLoaded report true when
                    // isPreloadedReady asks.
                    public void onAdLoaded(Ad ad) {
                    }
                });

                facebookInterstitialLoader.loadAd();
            }
            else if(networkName.equals(unityKey)) {

                String[] parts;

                // The ad unit holds "gameId#placementId"
                parts = adUnitId.split("#");

                // Cleared first so loader ids from an earlier preload do not stay behind when this
                // id is malformed. Unlike loadAndShow, a malformed id gives no toast here.
                unityLoaderGameId = "";

                unityLoaderPlacementId = "";

                if(parts.length == 2)
                {

                    unityLoaderGameId = parts[0];

                    unityLoaderPlacementId = parts[1];

                    // When the placement is already ready nothing is called, because
                    // isPreloadedReady and showAd use the stored loader ids later.
                    if(!UnityAds.isReady(unityLoaderPlacementId)) {
                        UnityAds.initialize(currentActivity, unityLoaderGameId, new IUnityAdsListener() {

                            // Readiness is not acted on here; isPreloadedReady asks
                            // UnityAds.isReady instead.
                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Completed views count as clicks under preloadedTag and under the
                                // "atlas" tag, as on the immediate path.
                                if (result == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor;
                                    String key;
                                    editor = prefs.edit();
                                    String dateString = new Date(System.currentTimeMillis()).toString();
                                    key = "murari" + dateString.replace(dash, emptyString) + preloadedTag;
                                    editor.putLong(key,prefs.getLong(key,0) + 1);

                                    key = "murari" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    editor.apply();


                                    prefs = currentActivity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                } else if (result == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor;
                                    String key;
                                    editor = prefs.edit();
                                    String dateString = new Date(System.currentTimeMillis()).toString();
                                    key = "murari" + dateString.replace(dash, emptyString) + preloadedTag;
                                    editor.putLong(key,prefs.getLong(key,0) + 1);

                                    key = "murari" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    editor.apply();


                                    prefs = currentActivity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                                System.out.println(message);

                                if(prefs.getBoolean("terrific",false)){
                                    Toast.makeText(toastContext,message, Toast.LENGTH_LONG).show();
                                }

                            }
                        }, prefs.getBoolean("terrific",false));
                    }

                }
            }
            else{

                // Unlike loadAndShow, this method reports an unknown network when "terrific" is true.
                if(prefs.getBoolean("terrific",false)){
                    Toast.makeText(toastContext,toastContext.getSharedPreferences("vineet", Context.MODE_PRIVATE).getString("qasim",emptyString), Toast.LENGTH_LONG).show();
                }

            }
        }
        catch(Exception e) {

            System.out.println(e.getMessage());

            // The message is both printed and logged, then shown as a toast when the flag is on.
            Log.e("braves",e.getMessage() + errorSuffix);

            if(prefs.getBoolean("terrific",false)){
                Toast.makeText(toastContext,e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Reports whether the last preload can be shown in this activity. It returns false when no
     * load has been requested, when the activity's class differs from the class that last loaded,
     * or when the network's loader is missing or not loaded. For Unity it asks UnityAds.isReady
     * about the loader placement. Errors also return false.
     */
    public static boolean isPreloadedReady(Activity activity) {

        if(currentActivity == null)
            return false;

        if(activity == null)
            return false;
        prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
        // Refreshed here because the toasts below use appContext.
        appContext = activity.getApplicationContext();
        // Compared by local class name, so another instance of the same class passes. A later load
        // from any other class, including through loadAndShow, makes this false until preload runs
        // again from this class.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;
        try {
            if (initCount == 0)
                return false;
            // initCount is above zero here, but that only means some load was requested, not that
            // this network's loader exists; the null checks below cover that.
            if(networkName.equals(adMobKey)) {
                if(interstitialAdLoader == null)
                    return false;
                return interstitialAdLoader.isLoaded();
            }
            else if(networkName.equals(facebookKey)){
                if(facebookInterstitialLoader == null)
                    return false;
                else
                    return facebookInterstitialLoader.isAdLoaded();
            }
            else if(networkName.equals(unityKey)) {
                // Checking readiness also clears the immediate Unity ids as a side effect.
                unityGameId = "";
                unityPlacementId = "";
                return UnityAds.isReady(unityLoaderPlacementId);

            }
            else {

                if(prefs.getBoolean("terrific",false)){
                    Toast.makeText(appContext,prefs.getString("qasim",emptyString), Toast.LENGTH_LONG).show();
                }

                return false;
            }
        }
        catch(Exception e) {

            Log.e("braves",e.getMessage() + errorSuffix);

            if(prefs.getBoolean("terrific",false)){
                Toast.makeText(appContext,e.getMessage(), Toast.LENGTH_LONG).show();
            }

            return false;
        }
    }

    /**
     * Shows the preloaded ad. loadedFromAd is set to false so that showAd picks the preloaded
     * objects. The ad is not checked for being loaded; call isPreloadedReady first for that. If no
     * load has happened yet, currentActivity is null and the exception goes to the catch.
     */
    public static void showPreloaded(final Activity activity, final long cleanupId, final String adTag) {
        prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
        loadedFromAd = false;
        try {

            hostActivity = activity;

            appContext = activity.getApplicationContext();

            // When the last load came from another activity class, the only result is the "genre"
            // toast when the flag is on; no view is counted.
            if (!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {

                if(prefs.getBoolean("terrific",false)){
                    Toast.makeText(appContext,prefs.getString("genre",emptyString), Toast.LENGTH_LONG).show();
                }

            }
            else {

                // The tag and view count are recorded before showing, so a view is counted even if
                // the cover does not return RESULT_OK.
                shownTag = adTag;

                SharedPreferences.Editor editor;
                String key;
                editor = prefs.edit();
                String dateString = new Date(System.currentTimeMillis()).toString();
                // Today's "liar" counter for adTag and the one for the "atlas" tag each go up by
                // one, e.g. from 4 to 5.
                key = "liar" + dateString.replace(dash, emptyString) + adTag;
                editor.putLong(key,prefs.getLong(key,0) + 1);

                key = "liar" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
                editor.putLong(key,prefs.getLong(key,0) + 1);
                editor.apply();


                prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);

                // When the cover is used, the ad appears only when handleActivityResult sees this
                // request code come back with RESULT_OK.
                if(cleanupId != 0) {
// Show the cover page first; the ad is shown on its result

                    Intent intent = new Intent(appContext, cover.class);
                    intent.putExtra("cleanup", cleanupId);
                    intent.putExtra("clue",prefs.getString("clue",emptyString));
                    // The result returns to the host activity, and the ad appears only if that
                    // result reaches handleActivityResult. The cover receives cleanupId and the
                    // "clue" string as extras.
                    hostActivity.startActivityForResult(intent,activityRequestCode);

                }
                else {

                    // A cleanupId of 0 skips the cover and shows the ad directly.
                    showAd();

                }

            }
        }
        catch(Exception e) {

            Log.e("braves",e.getMessage() + errorSuffix);

            if(prefs.getBoolean("terrific",false)){
                Toast.makeText(appContext,e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Called when an immediate-show ad has loaded. It sets loadedFromAd so that showAd picks
     * the immediate-show objects rather than the preloaded ones.
     */
    public static void onImmediateAdLoaded(Activity activity,final long cleanupId, final String adTag) {
        prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);
        loadedFromAd = true;
        // showAd's toasts use this application context.
        appContext = activity.getApplicationContext();
        try {

            // Increase the number of views for this ad tag
            shownTag = adTag;
            SharedPreferences.Editor editor;
            String key;
            editor = prefs.edit();
            String dateString = new Date(System.currentTimeMillis()).toString();
            key = "liar" + dateString.replace(dash, emptyString) + adTag;
            editor.putLong(key,prefs.getLong(key,0) + 1);

            key = "liar" + dateString.replace(dash, emptyString) + prefs.getString("atlas",emptyString);
            editor.putLong(key,prefs.getLong(key,0) + 1);
            editor.apply();


            prefs = activity.getSharedPreferences("vineet", Context.MODE_PRIVATE);

            // Before the cover opens, "dwellings" is set to the "padminish" value, and showAd
            // overwrites it with "roxy" just before showing. A cleanupId of 0 skips both the cover
            // and that write.
            if(cleanupId != 0) {
// Show the cover page first; the ad is shown on its result

                prefs.edit().putString("dwellings",prefs.getString("padminish",emptyString)).apply();

                Intent intent = new Intent(toastContext, cover.class);
                intent.putExtra("cleanup", cleanupId);
                intent.putExtra("clue",prefs.getString("clue",emptyString));
                // Started from currentActivity, the activity that requested the load, with the
                // request code parsed in init.
                currentActivity.startActivityForResult(intent,activityRequestCode);

            }
            else {

                showAd();

            }

        }
        catch(Exception e) {

            // Unlike the other methods, failures here are neither printed nor logged; they only
            // produce a toast when the flag is on.
            if(prefs.getBoolean("terrific",false)){
                Toast.makeText(toastContext,e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Nulls both AdMob fields and destroys both Facebook objects. Unity needs nothing released,
     * and any other network name shows the "qasim" toast when the flag is on. If setNetwork was
     * never called, this does nothing.
     */
    public static void releaseAds(Activity activity) {
        try {
            if(networkName != null) {
                if (networkName.equals(adMobKey)) {
                    if(interstitialAdLoader != null) {
                        interstitialAdLoader = null;
                    }
                    if(interstitialAd != null) {
                        interstitialAd = null;
                    }
                } else if (networkName.equals(facebookKey)) {
                    if (facebookInterstitialLoader != null) {
                        facebookInterstitialLoader.destroy();
                    }
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                } else if (!networkName.equals(unityKey)) {
                    if (prefs.getBoolean("terrific", false)) {
                        Toast.makeText(activity, prefs.getString("qasim", emptyString), Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
        catch(Exception e)
        {

            Log.e("braves",e.getMessage());

            if(prefs.getBoolean("terrific",false)){
                Toast.makeText(activity,e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Passes on the cover's result: only the request code from init together with RESULT_OK shows
     * the ad, and any other code or a cancelled cover shows nothing. data is not read.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == activityRequestCode) {

            if (resultCode == Activity.RESULT_OK)  {

                showAd();

            }

        }

    }

    /**
     * Shows the ad chosen by the last showPreloaded or onImmediateAdLoaded call through
     * loadedFromAd. "dwellings" is written before each show, and a missing ad object is skipped
     * silently. Unity shows on currentActivity, not on the hostActivity that asked.
     */
    static void showAd() {

        try {

            // The value copied into "dwellings" before each show below.
            String tag = prefs.getString("roxy",emptyString);
            // networkName is read again here, so calling setNetwork between the load and the show
            // sends showAd to the other network's objects.
            if(networkName.equals(adMobKey)) {
                if(loadedFromAd) {

                    if(interstitialAd != null) {
                        prefs.edit().putString("dwellings", tag).apply();
                        interstitialAd.show();
                    }

                }
                else {

                    if(interstitialAdLoader != null) {

                        prefs.edit().putString("dwellings", tag).apply();
                        interstitialAdLoader.show();

                    }

                }

            }
            else if(networkName.equals(facebookKey)){

                if(loadedFromAd) {

                    if(facebookInterstitial != null) {

                        prefs.edit().putString("dwellings", tag).apply();
                        facebookInterstitial.show();

                    }

                }
                else {

                    if(facebookInterstitialLoader != null) {

                        prefs.edit().putString("dwellings", tag).apply();
                        facebookInterstitialLoader.show();
                    }

                }

            }
            else if(networkName.equals(unityKey)) {
                if(loadedFromAd) {

                    prefs.edit().putString("dwellings", tag).apply();

                    // Unity has no ad object to check, so whichever placement id is stored is
                    // shown, on currentActivity.
                    UnityAds.show(currentActivity, unityPlacementId);

                }
                else {

                    prefs.edit().putString("dwellings", tag).apply();

                    UnityAds.show(currentActivity, unityLoaderPlacementId);

                }

            }
            else {

                // An unknown network shows the "qasim" text when the flag is on and nothing else.
                if(prefs.getBoolean("terrific",false)){
                    Toast.makeText(appContext,prefs.getString("qasim",emptyString), Toast.LENGTH_LONG).show();
                }

            }
        }
        catch(Exception e)
        {

            // Errors, such as NullPointerException when networkName was never set, are logged
            // under "braves" and then shown as a toast when the flag is on.
            Log.e("braves",e.getMessage());

            if(prefs.getBoolean("terrific",false)){
                Toast.makeText(appContext,e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

}
