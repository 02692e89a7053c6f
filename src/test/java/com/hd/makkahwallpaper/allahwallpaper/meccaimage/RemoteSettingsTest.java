/*
 * Tests the version check shaw runs on the settings at each start. A test seeds the cache and the
 * remote node with different versions, marking each snapshot by struct (0 or 100), then launches
 * shaw. It checks which version ends up cached and, through "capital", whether a struct-0 snapshot
 * was applied.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings sync at each start of shaw. A snapshot with struct 0 makes applySettings clear
 * "capital", so "capital" tells which snapshot, if any, applySettings ran on.
 */
public class RemoteSettingsTest extends AppCase {
    private long defaultVersion;
    private filesize defaults;

    @Before
    public void startOnce() {
        launch();
        // The bundled version and the snapshot cached by the first launch are the baseline every
        // test compares with.
        defaultVersion = Long.parseLong(pref("micronesia"));
        defaults = snapshot();
    }

    /**
     * Attaches a one-shot listener and drains the main looper so its callback can run. The value
     * stays null if the callback never fires or is cancelled.
     */
    static <T> T read(DatabaseReference reference, Class<T> type) {
        Object[] value = new Object[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return type.cast(value[0]);
    }

    /**
     * A fresh copy of the cached snapshot with only struct changed.
     */
    private filesize snapshot(long struct) {
        filesize snapshot = snapshot();
        snapshot.struct = struct;
        return snapshot;
    }

    /**
     * Writes a phantom node so the remote side carries both a version and a snapshot.
     */
    private void remote(long version, filesize snapshot) {
        phantom node = new phantom();
        node.suny = version;
        node.yogesh = snapshot;
        node().setValue(node);
    }

    @Test
    public void emptyDatabaseCachesAndSeedsTheDefaults() {
        // With the remote node and all prefs empty, the launch caches the defaults under the
        // bundled version. It also writes them to the node, so the next start finds it seeded.
        node().setValue(null);
        prefs().edit().clear().commit();
        launch();
        assertEquals(defaultVersion, prefs().getLong("shooting", 0));
        assertEquals(new Gson().toJson(defaults), pref("magnet"));
        assertEquals(defaultVersion, (long) read(node().child("suny"), Long.class));
        assertEquals(defaults.deficits, read(node(), phantom.class).yogesh.deficits);
    }

    @Test
    public void sameVersionUsesTheCache() {
        // Equal versions keep the cached struct-0 snapshot, and the remote struct-100 copy is
        // never applied.
        cache(defaultVersion, snapshot(0));
        remote(defaultVersion, snapshot(100));
        launch();
        assertFalse(prefs().getBoolean("capital", true));
        assertEquals(0, snapshot().struct);
    }

    @Test
    public void anotherVersionDownloadsTheNode() {
        // A different remote version replaces the cache, storing version + 1 and the remote
        // struct-0 snapshot.
        cache(defaultVersion, snapshot(100));
        remote(defaultVersion + 1, snapshot(0));
        launch();
        assertFalse(prefs().getBoolean("capital", true));
        assertEquals(defaultVersion + 1, prefs().getLong("shooting", 0));
        assertEquals(0, snapshot().struct);
    }

    @Test
    public void version999KeepsACacheOfAtLeastTaxes() {
        // A remote version of 999 is not downloaded. The cache keeps the bundled version, and its
        // struct-0 snapshot is applied.
        cache(defaultVersion, snapshot(0));
        remote(999, snapshot(100));
        launch();
        assertFalse(prefs().getBoolean("capital", true));
        assertEquals(defaultVersion, prefs().getLong("shooting", 0));
    }

    @Test
    public void offlineUsesOnlyACacheOfAtLeastTaxes() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the launch run offline.
        shadowOf(network).setActiveNetworkInfo(null);
        remote(defaultVersion + 1, snapshot(100));
        cache(defaultVersion - 1, snapshot(0));
        launch();
        // Offline, a cache one version older than the bundled one is not applied, so "capital"
        // stays set. Once the cache holds the bundled version it is applied, and that version is
        // kept.
        assertTrue(prefs().getBoolean("capital", false));
        cache(defaultVersion, snapshot(0));
        launch();
        assertFalse(prefs().getBoolean("capital", true));
        assertEquals(defaultVersion, prefs().getLong("shooting", 0));
    }
}
