package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import android.app.WallpaperManager;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the device's wallpaper service (Robolectric's own shadow can't load on SDK 35):
 * it keeps the bytes last set.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
    static byte[] wallpaper;

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = data.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        wallpaper = bytes.toByteArray();
        return 1;
    }
}
