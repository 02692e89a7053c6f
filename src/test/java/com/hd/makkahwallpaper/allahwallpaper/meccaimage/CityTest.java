/*
 * Tests city, the prompt shaw opens after a wallpaper is set or saved. Setup sets a wallpaper
 * once, so the counters that flow writes are in prefs, then keeps the cached snapshot. Each test
 * edits that snapshot, and open caches it and builds a fresh city. The tests check texts from
 * prefs, which widgets show or hide, where the store button leads, and the continue and congrats
 * ad slots. They also check whether city stays when resumed with a given "dwellings" state.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import static com.hd.makkahwallpaper.allahwallpaper.meccaimage.AdSchedulingTest.slot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The prompt city, opened as shaw opens it after a wallpaper is set or saved. */
public class CityTest extends AppCase {
    private filesize settings;
    private ActivityController<city> controller;
    /**
     * The city built by the latest open. The helpers below read from it.
     */
    private city prompt;

    @Before
    public void setWallpaperFirst() {
        shaw main = launch();
        main.findViewById(R.id.mexican).performClick();
        // Draining the intent to city here means later checks on started activities see only what
        // city itself starts.
        shadowOf(main).getNextStartedActivity();
        settings = snapshot();
        ShadowLog.clear();
    }

    private city open() {
        cache(Long.parseLong(pref("micronesia")), settings);
        controller = Robolectric.buildActivity(city.class).setup();
        idle();
        // Assigns prompt as well, so the helpers always address the city just opened.
        return prompt = controller.get();
    }

    private String text(int id) {
        return ((TextView) prompt.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return prompt.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent clickStore() {
        prompt.findViewById(R.id.tides).performClick();
        return shadowOf(prompt).getNextStartedActivity();
    }

    /**
     * Writes the state shaw and city share under "dwellings", then pauses and resumes. The result
     * is true when city did not start finishing.
     */
    private boolean staysOnReturnTo(String state) {
        prefs().edit().putString("dwellings", state).commit();
        controller.pause().resume();
        return !prompt.isFinishing();
    }

    @Test
    public void textsComeFromTheSettingsAndTheRatingBarShowsAtFirst() {
        open();
        assertEquals(pref("clusters"), text(R.id.arindam));
        assertEquals(pref("outfits"), text(R.id.quicker));
        assertEquals(pref("storage"), text(R.id.mohan));
        assertEquals(pref("deviation"), text(R.id.tides));
        assertEquals(pref("diamonds"), text(R.id.rewrite));
        assertTrue(shown(R.id.weighted));
        assertTrue(shown(R.id.rewrite));
        // This open leaves "inspire" at 0, while the welch test below sees it rise each time
        // continue is hidden.
        assertEquals(0, prefs().getLong("inspire", 0));
    }

    @Test
    public void ratingBarHidesOnceTheStoreWasOpenedOrFiveTimesShown() {
        // With "inspire" at 5 the rating bar is hidden, and mohan shows the "solutions" text
        // instead.
        prefs().edit().putLong("inspire", 5).commit();
        open();
        assertFalse(shown(R.id.weighted));
        assertEquals(pref("solutions"), text(R.id.mohan));
    }

    @Test
    public void welchOrCounterRuleHidesContinueAndCentresTheStoreButton() {
        // This first case meets both the welch match and "logic" above buffers at once. Continue
        // hides, and the store button moves from the right edge to the centre.
        settings.welch = pref("word");
        prefs().edit().putLong("logic", settings.buffers + 1).commit();
        open();
        assertFalse(shown(R.id.rewrite));
        RelativeLayout.LayoutParams store = (RelativeLayout.LayoutParams) prompt.findViewById(R.id.tides).getLayoutParams();
        // getRule returns 0 for a rule that is not set.
        assertEquals(0, store.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(RelativeLayout.TRUE, store.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(1, prefs().getLong("inspire", 0));

        settings.welch = "";
        // With welch empty, "logic" 2 together with "tribhuvan" 16 still hides continue, and
        // "inspire" goes up by one again.
        prefs().edit().putLong("logic", 2).putLong("tribhuvan", 16).commit();
        open();
        assertFalse(shown(R.id.rewrite));
        assertEquals(2, prefs().getLong("inspire", 0));
    }

    @Test
    public void storeButtonOpensThisAppInTheStoreApp() {
        open();
        // Registers a handler for the store URI under the "dicke" package. The click must then
        // open that app directly, with NEW_TASK and CLEAR_TOP, and set "half" to 1.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(pref("betting") + prompt.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "StoreActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pref("dicke");
        shadowOf(prompt.getPackageManager()).addResolveInfoForIntent(store, info);

        Intent opened = clickStore();
        assertEquals(pref("dicke"), opened.getComponent().getPackageName());
        assertEquals(store.getData(), opened.getData());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(1, prefs().getLong("half", 0));
    }

    @Test
    public void storeButtonFallsBackToTheWebAndClosesWithNoHandlerAtAll() {
        open();
        // With no store handler registered, the click opens the web URI built from "skipping" and
        // the package name, and still sets "half".
        assertEquals(Uri.parse(pref("skipping") + prompt.getPackageName()), clickStore().getData());
        assertEquals(1, prefs().getLong("half", 0));

        prefs().edit().putLong("half", 0).commit();
        open();
        // Makes Robolectric refuse intents that no activity resolves. City then finishes instead,
        // and "half" stays 0.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(clickStore());
        assertTrue(prompt.isFinishing());
        assertEquals(0, prefs().getLong("half", 0));
    }

    @Test
    public void storeButtonOpensThePromoLinkOnceTheStoreWasOpened() {
        // Upper-casing the "alcatel" value checks that thumbnail matches regardless of case. With
        // "half" and "preference" both 1, the button opens the promo link with the "wrapped" flag
        // bits set.
        settings.thumbnail = pref("alcatel").toUpperCase();
        prefs().edit().putLong("half", 1).putLong("preference", 1).commit();
        open();
        Intent link = clickStore();
        assertEquals(Uri.parse(pref("buddhism") + pref("mailer")), link.getData());
        assertEquals(Integer.parseInt(pref("wrapped")), link.getFlags() & Integer.parseInt(pref("wrapped")));
        // The link also moves "dwellings" to "granted", and city closes when it comes back in that
        // state.
        assertEquals(pref("granted"), pref("dwellings"));
        assertFalse(staysOnReturnTo(pref("granted")));
    }

    @Test
    public void storeButtonOpensTheMainScreenOtherwise() {
        // With only "half" set, the button opens shaw.
        prefs().edit().putLong("half", 1).commit();
        open();
        assertEquals(shaw.class.getName(), clickStore().getComponent().getClassName());
    }

    @Test
    public void continueShowsTheAdPreloadedHereOrCloses() {
        // The continue slot (reeves32) is preloaded under "previous". A click shows it, counts a
        // view and keeps city open. With the slot empty, the same click closes city.
        settings.reeves32 = slot(5, 0, pref("trails"), "continue-unit");
        open();
        assertEquals(pref("previous"), therapists.preloadedTag);
        prompt.findViewById(R.id.rewrite).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        assertEquals(1, therapists.viewsToday(prompt, pref("previous")));
        assertFalse(prompt.isFinishing());

        settings.reeves32 = "";
        open().findViewById(R.id.rewrite).performClick();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void closeButtonCloses() {
        open().findViewById(R.id.skies).performClick();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void congratsAdShowsAtOpenAndTheScreenStaysAfterIt() {
        // The congrats slot (reeves31) shows at open ahead of the continue slot, sets shownTag to
        // "socio" and moves "dwellings" to "roxy".
        settings.reeves31 = slot(5, 0, pref("trails"), "congrats-unit");
        settings.reeves32 = slot(5, 0, pref("trails"), "continue-unit");
        open();
        assertTrue(ShadowLog.getLogsForTag("AdMob").get(0).msg.endsWith("congrats-unit"));
        assertEquals(pref("socio"), therapists.shownTag);
        assertEquals(pref("roxy"), pref("dwellings"));
        // Dropping the loader shows that resuming in the "roxy" state keeps city open and loads a
        // new ad.
        therapists.interstitialAdLoader = null;
        assertTrue(staysOnReturnTo(pref("roxy")));
        idle();
        assertTrue(therapists.interstitialAdLoader.isLoaded());
    }

    @Test
    public void returnStaysFromCoverOrMainAndClosesFromOtherStates() {
        open();
        // The "padminish" and "manibhushan" states keep city open. "roxy" closes it once shownTag
        // is "previous", unlike the "socio" case above.
        assertTrue(staysOnReturnTo(pref("padminish")));
        assertTrue(staysOnReturnTo(pref("manibhushan")));
        therapists.shownTag = pref("previous");
        assertFalse(staysOnReturnTo(pref("roxy")));
    }
}
