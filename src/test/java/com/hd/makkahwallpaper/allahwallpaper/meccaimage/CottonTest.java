/*
 * Unit tests of how cotton parses one slot line of eight comma-separated fields. They cover space
 * removal, keyword lowering, the interval floor, and falling back to defaults, and they run
 * without the Android runtime.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CottonTest {
    /**
     * Arguments follow the field order of the line, so each call below reads left to right like
     * its input.
     */
    private static void assertSlot(cotton slot, long min, long edition, long max, long cap, long interval, long region, String keyword, String url) {
        assertEquals(min, slot.minLaunches);
        assertEquals(edition, slot.editionId);
        assertEquals(max, slot.maxLaunches);
        assertEquals(cap, slot.userCap);
        assertEquals(interval, slot.intervalSeconds);
        assertEquals(region, slot.regionCode);
        assertEquals(keyword, slot.keyword);
        assertEquals(url, slot.targetUrl);
    }

    @Test
    public void parsesEightFieldsStrippingSpacesAndLoweringTheKeyword() {
        // Spaces are removed inside every field, so "Foo Bar" becomes "foobar" and "x y" becomes
        // "xy". Leading spaces before numbers don't stop parsing.
        assertSlot(new cotton("3, 7, 10, 100, 4, 2, Foo Bar, x y"), 3, 7, 10, 100, 4, 2, "foobar", "xy");
    }

    @Test
    public void raisesAnIntervalBelowOneToOne() {
        // An interval of 0 is raised to 1, and every other field is kept.
        assertSlot(new cotton("3,7,10,100,0,2,k,u"), 3, 7, 10, 100, 1, 2, "k", "u");
    }

    @Test
    public void leavesEveryFieldAtItsDefaultForAShortOrNonNumericLine() {
        // One bad field resets all eight fields, not only that one, to 0 or "". The cases are an
        // empty last field, a letter or blank in a numeric field, and an empty line.
        assertSlot(new cotton("1,2,3,4,5,6,7,"), 0, 0, 0, 0, 0, 0, "", "");
        assertSlot(new cotton("a,2,3,4,5,6,k,u"), 0, 0, 0, 0, 0, 0, "", "");
        assertSlot(new cotton("1,2,3, ,5,6,k,u"), 0, 0, 0, 0, 0, 0, "", "");
        assertSlot(new cotton("1,2,3,x,5,6,k,u"), 0, 0, 0, 0, 0, 0, "", "");
        assertSlot(new cotton("1,2,3,4,y,6,k,u"), 0, 0, 0, 0, 0, 0, "", "");
        assertSlot(new cotton("1,2,3,4,5, ,k,u"), 0, 0, 0, 0, 0, 0, "", "");
        assertSlot(new cotton(""), 0, 0, 0, 0, 0, 0, "", "");
    }
}
