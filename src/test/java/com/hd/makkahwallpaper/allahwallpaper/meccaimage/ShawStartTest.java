/*
 * Checks that a plain launch resolves every name in the deserves array to a resource of the
 * "defines" type and that the gallery offers one cell per name.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;

import org.junit.Test;

public class ShawStartTest extends AppCase {
    @Test
    public void startLoadsBundledSettingsAndShowsEveryWallpaper() {
        shaw activity = launch();
        String[] wallpapers = activity.getResources().getStringArray(R.array.deserves);
        // At least three are needed because GalleryJobsTest selects positions up to 2.
        assertTrue(wallpapers.length >= 3);
        for (String name : wallpapers) {
            assertNotEquals(0, activity.getResources().getIdentifier(name, pref("defines"), activity.getPackageName()));
        }
        Gallery gallery = activity.findViewById(R.id.glibc);
        assertEquals(wallpapers.length, gallery.getAdapter().getCount());
    }
}
