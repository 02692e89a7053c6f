/*
 * Base for the app's screen tests. It runs under Robolectric with native graphics and makes
 * AsyncTask work run inline, so decodes finish inside the call that starts them. Its helpers read
 * the "vineet" prefs file, drain the main looper, and reach the remote settings node at a path
 * built from two prefs. Other helpers read and write the cached snapshot (JSON under "magnet",
 * version under "shooting") and launch shaw.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app's screens as the app joins them, with decodes done at once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppCase {
    @Before
    public void decodeAtOnce() {
        // JUnit runs a superclass @Before before those of subclasses, so this override is already
        // in place when a subclass setup launches shaw.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("vineet", 0);
    }

    static String pref(String key) {
        // A missing key reads as the empty string.
        return prefs().getString(key, "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DatabaseReference node() {
        // Both parts of the path are read from prefs at call time, so the path is whatever the app
        // has stored there.
        return FirebaseDatabase.getInstance().getReference(pref("mustafa") + pref("underwater"));
    }

    /** The cached snapshot, or a copy of it. */
    static filesize snapshot() {
        // Each call parses the JSON again, so callers get their own object to edit.
        return new Gson().fromJson(pref("magnet"), filesize.class);
    }

    static void cache(long version, filesize snapshot) {
        // Version and snapshot go in one synchronous commit.
        prefs().edit().putLong("shooting", version).putString("magnet", new Gson().toJson(snapshot)).commit();
    }

    static shaw launch() {
        // setup runs create, start and resume; idle then runs whatever those steps posted.
        shaw activity = Robolectric.buildActivity(shaw.class).setup().get();
        idle();
        return activity;
    }
}
