/*
 * Checks when shouldShowAd answers yes as the stored sidesrule changes, and that the daily view
 * and click counters are keyed by today's date.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.sql.Date;

public class TherapistsRulesTest extends AppCase {
    @Test
    public void shouldShowAdSaysYesOnEveryNthCallAfterTheFirstPositionWhileSidesIsBelowTheBound() {
        shaw activity = launch();
        prefs().edit().putLong("sidesrule", 5).commit();
        StringBuilder hits = new StringBuilder();
        for (int call = 1; call <= 12; call++) {
            if (call == 10) {
                prefs().edit().putLong("sidesrule", 6).commit();
            }
            hits.append(therapists.shouldShowAd(activity, "rule", 2L, 3L, 6L) ? call : "-");
        }
        // Calls 3, 6 and 9 hit while sidesrule is 5. Once it becomes 6 at call 10, equal to the
        // last argument, call 12 misses though it is a multiple of 3.
        assertEquals("--3--6--9---", hits.toString());
    }

    @Test
    public void viewsTodayAndClicksTodayReadTodaysCountersOnly() {
        shaw activity = launch();
        // java.sql.Date prints yyyy-mm-dd, so dropping the dashes gives an eight-digit day stamp.
        // Yesterday is 86,400,000 ms earlier.
        String today = new Date(System.currentTimeMillis()).toString().replace("-", "");
        String yesterday = new Date(System.currentTimeMillis() - 86_400_000L).toString().replace("-", "");
        prefs().edit().putLong("liar" + today + "tag", 4).putLong("murari" + today + "tag", 2)
                .putLong("liar" + yesterday + "old", 9).putLong("murari" + yesterday + "old", 9).commit();
        assertEquals(4, therapists.viewsToday(activity, "tag"));
        assertEquals(2, therapists.clicksToday(activity, "tag"));
        // Yesterday's 9s under tag old must read as 0.
        assertEquals(0, therapists.viewsToday(activity, "old"));
        assertEquals(0, therapists.clicksToday(activity, "old"));
    }
}
