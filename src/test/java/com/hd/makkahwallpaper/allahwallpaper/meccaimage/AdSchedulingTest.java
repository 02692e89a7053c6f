/*
 * Checks how shaw schedules the ad slots held in the cached settings snapshot: at start, while the
 * gallery is browsed, and when shaw comes back to the front. Each test edits the snapshot read
 * after one launch. It writes that snapshot back under the version from "micronesia" and starts a
 * fresh shaw, so the cache decides which slots run. A shown ad is counted from log lines under
 * each network's tag. Daily views and clicks are read back through therapists. Slot strings come
 * from slot, and cotton parses them into eight fields.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Ad slots of the cached snapshot, scheduled by shaw through therapists and the stand-in SDKs. */
public class AdSchedulingTest extends AppCase {
    /**
     * The snapshot as cached after startOnce's launch. Tests change its fields before start writes
     * it back, so every change reaches shaw only through the cache.
     */
    private filesize settings;

    @Before
    public void startOnce() {
        // One launch caches the bundled settings and fills the prefs that pref reads. Clearing the
        // log afterwards keeps that launch's ad lines out of every count below.
        launch();
        settings = snapshot();
        ShadowLog.clear();
    }

    /** A slot that allows the first five loads and views of the day, every time. */
    static String slot(long minLaunches, long editionId, String keyword, String unit) {
        // Fields in the order CottonTest names them: minLaunches, editionId, maxLaunches 5,
        // userCap 0, intervalSeconds 1, regionCode 1000, keyword, unit. For example, slot(5, 0,
        // "k", "u") gives "5,0,5,0,1,1000,k,u".
        return minLaunches + "," + editionId + ",5,0,1,1000," + keyword + "," + unit;
    }

    /**
     * Puts banner into reeves21 and mrec into reeves22. It sets deficits to 0 and pineapple to 1,
     * then caches the result. An empty string leaves that slot empty.
     */
    private ActivityController<shaw> start(String banner, String mrec) {
        settings.reeves21 = banner;
        settings.reeves22 = mrec;
        settings.deficits = 0;
        settings.pineapple = 1;
        // Empties the remote node before caching, so this start works from the snapshot written on
        // the next line.
        node().setValue(null);
        cache(Long.parseLong(pref("micronesia")), settings);
        ActivityController<shaw> controller = Robolectric.buildActivity(shaw.class).setup();
        // Runs the main-looper work posted during setup, such as ad loads, before the test counts
        // anything.
        idle();
        return controller;
    }

    private shaw launchWith(String banner, String mrec) {
        return start(banner, mrec).get();
    }

    /**
     * Matches on ": " plus the unit, so a line for "other-banner" never counts as "banner".
     */
    private static int shown(String tag, String unit) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.endsWith(": " + unit)).count();
    }

    @Test
    public void bannerSlotShowsItsAdAtOnceAndCountsTheView() {
        // A banner slot with edition 0 shows at launch. The view is counted under both the "title"
        // and "atlas" tags, and "dwellings" ends up equal to "roxy".
        shaw activity = launchWith(slot(5, 0, pref("trails"), "banner-unit"), "");
        assertEquals(1, shown("AdMob", "banner-unit"));
        assertEquals(1, therapists.viewsToday(activity, pref("title")));
        assertEquals(1, therapists.viewsToday(activity, pref("atlas")));
        assertEquals(pref("roxy"), pref("dwellings"));
    }

    @Test
    public void debugSnapshotTurnsToastsOnAndSkipsTheAds() {
        // Setting jadhav to the "realistic" pref value turns "terrific" on and leaves the banner
        // unshown and uncounted.
        settings.jadhav = pref("realistic");
        shaw activity = launchWith(slot(5, 0, pref("trails"), "banner-unit"), "");
        assertTrue(prefs().getBoolean("terrific", false));
        assertEquals(0, shown("AdMob", "banner-unit"));
        assertEquals(0, therapists.viewsToday(activity, pref("title")));
    }

    @Test
    public void anotherEditionIdOpensTheCoverBeforeTheAd() {
        // With edition 300 instead of 0, shaw first starts cover, passing the "concepts" pref
        // value as extra "clue", and holds the ad back.
        shaw activity = launchWith(slot(5, 300, pref("trails"), "banner-unit"), "");
        assertEquals(0, shown("AdMob", "banner-unit"));
        Intent coverIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cover.class.getName(), coverIntent.getComponent().getClassName());
        assertEquals(pref("concepts"), coverIntent.getStringExtra("clue"));

        cover timed = Robolectric.buildActivity(cover.class, coverIntent).setup().get();
        assertFalse(timed.isFinishing());
        // cover stays open until 300 ms of main-looper time pass, then finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(timed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timed).getResultCode());

        // Only once cover's result reaches shaw does the banner appear.
        shadowOf(activity).receiveResult(coverIntent, Activity.RESULT_OK, shadowOf(timed).getResultIntent());
        assertEquals(1, shown("AdMob", "banner-unit"));
        assertEquals(pref("roxy"), pref("dwellings"));
    }

    @Test
    public void browsingShowsThePreloadedAdAfterDeficitsPlusFiveCellsThenEveryPineapplePlusOne() {
        // The mrec slot (reeves22) is preloaded at start under the "abandoned" tag. With deficits
        // 0 it shows on the sixth drawn cell, after five that show nothing. After a show, with
        // pineapple 1 it needs pineapple + 1 = 2 cells, as the second half checks.
        ActivityController<shaw> controller = start("", slot(5, 0, pref("trails"), "mrec-unit"));
        shaw activity = controller.get();
        assertEquals(pref("abandoned"), therapists.preloadedTag);
        assertTrue(therapists.interstitialAdLoader.isLoaded());

        Gallery gallery = activity.findViewById(R.id.glibc);
        // Resetting viewCount drops the cells the gallery drew during setup, so the loop below
        // counts exactly five.
        activity.viewCount = 0;
        for (int cell = 0; cell < 5; cell++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(0, shown("AdMob", "mrec-unit"));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(1, shown("AdMob", "mrec-unit"));
        assertEquals(1, therapists.viewsToday(activity, pref("abandoned")));

        // Bringing shaw back to the front preloads the mrec slot again. The next show then needs
        // only the second cell after viewCount is reset.
        controller.pause().resume();
        idle();
        assertTrue(therapists.interstitialAdLoader.isLoaded());
        activity.viewCount = 0;
        gallery.getAdapter().getView(1, null, gallery);
        assertEquals(1, shown("AdMob", "mrec-unit"));
        gallery.getAdapter().getView(1, null, gallery);
        assertEquals(2, shown("AdMob", "mrec-unit"));
    }

    @Test
    public void backOnShawReleasesAnAdReadyForAnotherTagAndPreloadsTheMrecSlot() {
        ActivityController<shaw> controller = start("", slot(5, 0, pref("trails"), "mrec-unit"));
        // Preloads an ad under another tag first. On return, shaw replaces it with a new loader
        // for the "abandoned" tag, which assertNotSame confirms.
        therapists.preload("other-unit", controller.get(), "other-tag");
        idle();
        InterstitialAd other = therapists.interstitialAdLoader;
        assertTrue(other.isLoaded());

        controller.pause().resume();
        idle();
        assertEquals(pref("abandoned"), therapists.preloadedTag);
        assertNotSame(other, therapists.interstitialAdLoader);
        assertTrue(therapists.interstitialAdLoader.isLoaded());
    }

    @Test
    public void theSlotKeywordChoosesTheNetwork() {
        // The keyword picks the network. "trails" uses AdMob, "taha" uses AudienceNetwork, and
        // "massive" uses UnityAds, which logs the part of the unit after "#". The log is not
        // cleared between launches, so the second Unity launch brings the count to 2, showing the
        // ad again.
        launchWith(slot(5, 0, pref("trails"), "admob-unit"), "");
        assertEquals(1, shown("AdMob", "admob-unit"));
        launchWith(slot(5, 0, pref("taha"), "audience-unit"), "");
        assertEquals(1, shown("AudienceNetwork", "audience-unit"));
        launchWith(slot(5, 0, pref("massive"), "game#unity-unit"), "");
        assertEquals(1, shown("UnityAds", "unity-unit"));
        launchWith(slot(5, 0, pref("massive"), "game#unity-unit"), "");
        assertEquals(2, shown("UnityAds", "unity-unit"));
    }

    @Test
    public void aKeywordThatNamesNoNetworkLoadsNothingAndSpeaksOnlyInDebugMode() throws Exception {
        // An unknown keyword in the mrec slot loads nothing and, with "terrific" off, raises no
        // toast.
        launchWith("", slot(5, 0, "nonesuch", "unknown-unit"));
        assertNull(ShadowToast.getTextOfLatestToast());
        settings.reeves32 = slot(5, 0, "nonesuch", "unknown-unit");
        cache(Long.parseLong(pref("micronesia")), settings);
        prefs().edit().putBoolean("terrific", true).commit();
        // With "terrific" on and the unknown keyword in reeves32, opening city raises the "qasim"
        // toast.
        city prompt = Robolectric.buildActivity(city.class).setup().get();
        assertEquals(pref("qasim"), ShadowToast.getTextOfLatestToast());
        // Clearing the static appContext of therapists by reflection checks that the click still
        // raises the same toast while that field is null.
        Field appContext = therapists.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
        ShadowToast.reset();
        prompt.findViewById(R.id.rewrite).performClick();
        assertEquals(pref("qasim"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowLog.getLogsForTag("AdMob").size() + ShadowLog.getLogsForTag("AudienceNetwork").size());
    }

    @Test
    public void viewsAndClicksAreCountedDailyAndLimitTheSlots() throws Exception {
        // The banner needs only one launch (minLaunches 1). The mrec slot is loaded alongside it,
        // so a click can be simulated on its listener.
        shaw activity = launchWith(slot(1, 0, pref("trails"), "banner-unit"), slot(5, 0, pref("trails"), "mrec-unit"));
        assertEquals(1, shown("AdMob", "banner-unit"));
        // Reads the SDK's listener field by reflection and fires onAdLeftApplication, which counts
        // a click under both "abandoned" and "atlas".
        Field listener = InterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((AdListener) listener.get(therapists.interstitialAdLoader)).onAdLeftApplication();
        assertEquals(1, therapists.clicksToday(activity, pref("abandoned")));
        assertEquals(1, therapists.clicksToday(activity, pref("atlas")));

        // Logs accumulate, so a count still at 1 means this second launch showed no banner.
        launchWith(slot(1, 0, pref("trails"), "banner-unit"), "");
        assertEquals(1, shown("AdMob", "banner-unit"));

        // With "half" at 1, which CityTest shows the store button sets, even a fresh unit stays
        // unshown.
        prefs().edit().putLong("half", 1).commit();
        launchWith(slot(5, 0, pref("trails"), "other-banner"), "");
        assertEquals(0, shown("AdMob", "other-banner"));
    }
}
