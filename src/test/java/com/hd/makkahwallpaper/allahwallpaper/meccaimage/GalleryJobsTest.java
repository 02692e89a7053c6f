/*
 * Tests shaw's work on the selected wallpaper. Selecting it decodes it into the preview. The set
 * button makes it the device wallpaper and opens city. Save asks for storage, copies the file to
 * Downloads and registers it with the media provider. Share writes a PNG to the cache and sends it
 * through FileProvider. Wallpapers are raw resources named by the deserves array, and results are
 * compared byte for byte or pixel for pixel.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class GalleryJobsTest extends AppCase {
    private shaw activity;

    private void select(int position) {
        // Each call launches a fresh shaw, so one test never sees another test's selection. idle
        // lets the selection listener run.
        activity = launch();
        ((Gallery) activity.findViewById(R.id.glibc)).setSelection(position);
        idle();
    }

    private int wallpaper(int position) {
        String name = activity.getResources().getStringArray(R.array.deserves)[position];
        // The resource type comes from the "defines" pref. getIdentifier returns 0 when no such
        // resource exists.
        return activity.getResources().getIdentifier(name, pref("defines"), activity.getPackageName());
    }

    private byte[] bytes(int position) throws IOException {
        try (InputStream in = activity.getResources().openRawResource(wallpaper(position))) {
            return in.readAllBytes();
        }
    }

    private Bitmap preview() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.maximize)).getDrawable()).getBitmap();
    }

    private void answerGrant(int result) {
        // Hands the storage answer straight to shaw, as the system would after its dialog, with
        // request code 0.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    @Test
    public void browsingDecodesTheSelectedWallpaperIntoThePreview() {
        select(0);
        Bitmap first = preview();
        ((Gallery) activity.findViewById(R.id.glibc)).setSelection(2);
        idle();
        // The preview must match a fresh decode of position 2. The previous bitmap must be
        // recycled once it is replaced.
        assertTrue(preview().sameAs(BitmapFactory.decodeResource(activity.getResources(), wallpaper(2))));
        assertTrue(first.isRecycled());
    }

    @Test
    public void setMakesTheWallpaperTheDevicesAndOpensThePrompt() throws IOException {
        select(1);
        activity.findViewById(R.id.mexican).performClick();
        // ShadowWallpaperManager keeps the bytes passed to setStream, so equality shows the raw
        // resource reached the wallpaper service unchanged. One set raises both "logic" and
        // "tribhuvan" to 1.
        assertArrayEquals(bytes(1), ShadowWallpaperManager.wallpaper);
        assertEquals(1, prefs().getLong("logic", 0));
        assertEquals(1, prefs().getLong("tribhuvan", 0));
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(city.class.getName(), prompt.getComponent().getClassName());
        // A city built from the started intent shows the "outfits" text, proving the intent is
        // complete.
        city opened = Robolectric.buildActivity(city.class, prompt).setup().get();
        assertEquals(pref("outfits"), ((TextView) opened.findViewById(R.id.quicker)).getText().toString());
    }

    @Test
    public void saveAsksForStorageThenCopiesTheWallpaperToDownloads() throws IOException {
        select(2);
        activity.findViewById(R.id.hoping).performClick();
        // The click only requests permission, and the save waits for the grant answer delivered
        // below.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerGrant(PackageManager.PERMISSION_GRANTED);

        // Exactly one file lands in Downloads, holding the raw bytes, and its name is the tail of
        // the "lesser" value.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(bytes(2), Files.readAllBytes(saved[0].toPath()));
        assertTrue(pref("lesser").endsWith(saved[0].getName()));
        // The media row stores the file's absolute path and a type starting with the "kaashinaath"
        // value plus "/", with a positive "staying" value. The save also sets "preference" and
        // "jesse" to 1.
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved[0].getAbsolutePath(), row.getAsString(pref("spoiler") + pref("mara")));
        assertTrue(row.getAsString(pref("translate")).startsWith(pref("kaashinaath") + "/"));
        assertTrue(row.getAsLong(pref("staying")) > 0);
        assertEquals(1, prefs().getLong("preference", 0));
        assertEquals(1, prefs().getLong("jesse", 0));
        assertEquals(city.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second grant answer leaves the saved file's bytes unchanged.
        answerGrant(PackageManager.PERMISSION_GRANTED);
        assertArrayEquals(bytes(2), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void refusedStorageSavesAndOpensNothing() {
        select(1);
        activity.findViewById(R.id.hoping).performClick();
        // Drains anything the click started, so the final check sees only what follows the denial.
        shadowOf(activity).getNextStartedActivity();
        answerGrant(PackageManager.PERMISSION_DENIED);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertTrue(saved == null || saved.length == 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws IOException {
        select(1);
        activity.findViewById(R.id.royal).performClick();
        // Share also waits for the storage grant before it writes anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerGrant(PackageManager.PERMISSION_GRANTED);

        // The chooser wraps an ACTION_SEND with a read grant. Its stream is the FileProvider URI,
        // under the package name as authority, of the one file in the "sixteen" cache folder.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File[] shared = new File(activity.getCacheDir(), pref("sixteen")).listFiles();
        assertEquals(1, shared.length);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(android.support.v4.content.FileProvider.getUriForFile(activity, activity.getPackageName(), shared[0]), uri);
        byte[] written = Files.readAllBytes(shared[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(written, 0, written.length);
        // The PNG decodes to the same pixels as the wallpaper resource.
        assertTrue(png.sameAs(BitmapFactory.decodeResource(activity.getResources(), wallpaper(1))));
    }
}
