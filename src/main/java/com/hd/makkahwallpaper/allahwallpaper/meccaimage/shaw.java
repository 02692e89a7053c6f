/*
 * Shows a gallery of bundled wallpaper thumbnails with a full-size preview, and lets the user set,
 * save or share the selected image. onCreate first loads quoted key/value pairs from an
 * XOR-encoded raw resource into the private "vineet" preferences, then copies those strings into
 * fields that later serve as preference keys, file name parts and MediaStore column names. It then
 * compares a cached filesize snapshot ("magnet", versioned by "shooting") with the "suny" version
 * in a Firebase Realtime Database node, downloading or seeding the node as needed, and ends in
 * applySettings. applySettings, checkGalleryAd, getView and onResume read that snapshot and the
 * therapists helper to decide when ad slots are loaded or shown. Every preference write goes
 * through editor.apply() followed by a fresh getSharedPreferences call, so later reads in the same
 * session see the new values.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as its own gallery selection listener, which starts preview decoding, and its own click
 * listener for the set, save and share buttons.
 */
public class shaw extends Activity implements AdapterView.OnItemSelectedListener, android.view.View.OnClickListener {

    /**
     * Set to true by both version-read callbacks, once the database has answered either with data
     * or with an error.
     */
    boolean versionAnswered;
    FirebaseDatabase database;
    DatabaseReference versionRef;
    /**
     * remoteVersion comes from the node's "suny" child. cachedVersion comes from "shooting", or is
     * defaultVersion when no usable snapshot was cached.
     */
    Long remoteVersion, cachedVersion;
    /**
     * Holds the cached snapshot parsed from "magnet" together with its version.
     */
    phantom cachedNode;
    /**
     * When true, onItemSelected still cancels a running decode but starts no new preview.
     */
    boolean skipPreview;
    private Gallery gallery;
    private ImageView preview;

    /**
     * The preview decode that may still be running. onPostExecute clears it after a successful
     * decode, and onDestroy cancels and clears it.
     */
    private wind previewTask;
    /**
     * Gallery positions index both lists: thumbnailIds feeds the gallery cells, and wallpaperIds
     * the full-size preview, set and share actions.
     */
    private ArrayList<Integer> thumbnailIds, wallpaperIds;
    /**
     * The bitmap currently shown in the preview. It is recycled when a newer decode replaces it.
     */
    private Bitmap previewBitmap;

    /**
     * pendingAction is 1 for save and 2 for share while a storage grant is awaited. viewCount
     * counts gallery cells built since the last gallery ad check. drawRange bounds the random
     * draws and is also passed as the PNG quality.
     */
    int permissionRequestCode, pendingAction, viewCount = 0, drawRange;
    /**
     * galleryAdRuns counts how often getView has triggered checkGalleryAd and selects which
     * threshold applies. resumeCount counts onResume calls for this instance.
     */
    long zealand, defaultVersion, galleryAdRuns, resumeCount, launchDraw;
    boolean merely;
    /**
     * snapshot is the most recently parsed config, reparsed from "magnet" by applySettings,
     * checkGalleryAd and getView. defaults is the last default snapshot built.
     */
    filesize mLocalConfig, defaults, snapshot;
    /**
     * Filled from preferences in onCreate after readBundledSettings has stored them. A missing key
     * leaves the field as an empty string rather than null.
     */
    String numberFallback = "", chatham = "", imported = "", graphs = "", disneyland = "", startState = "", bannerTag = "", mrecTag = "", primaryTag = "", secondaryTag = "", giving, resigned = "", premature = "", nodePrefix = "", returnState = "", timedState = "", debugCode = "", defaultDebugCode = "", errorSuffix = "", mediaType = "", shareDir = "", vishnu = "", ekachith, maximal = "", servicing = "", schedule = "", bass = "", toilets = "", dateColumn = "", typeColumn = "", creek = "", resourceType = "", chooserTitle = "", wallpaperName, mainState = "", holy;
    /**
     * prefs is reassigned after each apply, and editor is replaced with a fresh prefs.edit()
     * before most batches of writes.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * remoteNode is the last full node read by downloadSettings. It is null when the node was
     * absent.
     */
    phantom remoteNode, chooses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both counters start at zero for each new activity instance, so gallery and resume
        // thresholds restart with every launch.
        resumeCount = 0;
        galleryAdRuns = 0;
        prefs = getSharedPreferences("vineet", MODE_PRIVATE);
        editor = prefs.edit();
        // Must run before the reads below, since every getString here relies on keys that
        // readBundledSettings writes.
        readBundledSettings();
        // numberFallback is the default for the numeric parses below. If both the key and the
        // fallback are absent, parseLong receives an empty string and throws
        // NumberFormatException.
        numberFallback = prefs.getString("explicit", "");
        chatham = prefs.getString("lennon", "");
        imported = prefs.getString("honestly", "");
        graphs = prefs.getString("advisors", "");
        disneyland = prefs.getString("tusya", "");
        startState = prefs.getString("updates", "");
        bannerTag = prefs.getString("title", "");
        mrecTag = prefs.getString("abandoned", "");
        mainState = prefs.getString("manibhushan", "");
        primaryTag = prefs.getString("socio", "");
        secondaryTag = prefs.getString("previous", "");
        giving = prefs.getString("zelda", "");
        resigned = prefs.getString("name", "");
        premature = prefs.getString("rant", "");
        nodePrefix = prefs.getString("mustafa", "");
        returnState = prefs.getString("roxy", "");
        timedState = prefs.getString("padminish", "");
        debugCode = prefs.getString("realistic", "");
        defaultDebugCode = prefs.getString("error", "");
        errorSuffix = prefs.getString("horseback", "");
        mediaType = prefs.getString("kaashinaath", "");
        shareDir = prefs.getString("sixteen", "");
        vishnu = prefs.getString("adrian", "");
        ekachith = prefs.getString("spoiler", "");
        maximal = prefs.getString("black", "");
        servicing = prefs.getString("passion", "");
        schedule = prefs.getString("most", "");
        bass = prefs.getString("dependency", "");
        toilets = prefs.getString("mara", "");
        dateColumn = prefs.getString("staying", "");
        typeColumn = prefs.getString("translate", "");
        creek = prefs.getString("word", "");
        resourceType = prefs.getString("defines", "");
        chooserTitle = prefs.getString("awaited", "");
        // defaultVersion and drawRange are parsed from the same preference, "micronesia", so they
        // always hold the same number.
        defaultVersion = Long.parseLong(prefs.getString("micronesia", numberFallback));
        zealand = Long.parseLong(prefs.getString("bookshop", numberFallback));
        drawRange = Integer.parseInt(prefs.getString("micronesia", numberFallback));
        PackageManager manager1 = this.getPackageManager();
        try {
            PackageInfo info = manager1.getPackageInfo(this.getPackageName(), 0);
            viewCount = info.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // viewCount restarts at zero, so the gallery ad threshold in getView counts only views
        // built in this session.
        viewCount = 0;

        // therapists is initialised with this activity before applySettings or any gallery view
        // calls into it.
        therapists.init(this);

        Random r = new Random();
        // nextInt(drawRange) requires drawRange > 0 and returns 0..drawRange-1, so launchDraw falls
        // in 1..drawRange. With drawRange 100 and a struct of 30, "capital" survives applySettings
        // on 30 of 100 launches.
        launchDraw = r.nextInt(drawRange) + 1;
        editor = prefs.edit();
        editor.putString("dwellings", startState);
        // "sportsbook" counts launches across sessions, because it is read back and incremented on
        // every onCreate.
        editor.putLong("sportsbook", prefs.getLong("sportsbook", 0) + 1);
        // "logic" and "preference" restart at zero each launch. openPromptAfterSet and
        // openPromptAfterSave increment them.
        editor.putLong("logic", 0);
        editor.putLong("preference", 0);
        editor.putLong("inspire", 0);
        r = new Random();
        // Each ad tag gets its own draw in 1..drawRange under the key "sides" plus that tag, and
        // each draw uses a new Random.
        editor.putLong("sides" + graphs, r.nextInt(drawRange) + 1);
        r = new Random();
        editor.putLong("sides" + disneyland, r.nextInt(drawRange) + 1);
        r = new Random();
        editor.putLong("sides" + bannerTag, r.nextInt(drawRange) + 1);
        r = new Random();
        editor.putLong("sides" + mrecTag, r.nextInt(drawRange) + 1);
        r = new Random();
        editor.putLong("sides" + primaryTag, r.nextInt(drawRange) + 1);
        r = new Random();
        editor.putLong("sides" + secondaryTag, r.nextInt(drawRange) + 1);
        r = new Random();
        editor.putLong("sides" + resigned, r.nextInt(drawRange) + 1);
        r = new Random();
        editor.putLong("sides" + premature, r.nextInt(drawRange) + 1);
        // "capital" is reset to true on every launch and only applySettings clears it, so one
        // failed draw disables the ad checks below until the next onCreate. "terrific" is also
        // reset here and enables the error toasts.
        editor.putBoolean("capital", true);
        editor.putBoolean("terrific", false);
        // "clue" is refreshed on each launch with the value of "concepts".
        editor.putString("clue", prefs.getString("concepts", ""));
        // apply updates the in-memory preferences at once and writes to disk later, so setUpGallery
        // and the reads below already see these values.
        editor.apply();
        prefs = getSharedPreferences("vineet", MODE_PRIVATE);
        // The gallery is set up before the config check, so it appears whatever the network or
        // database outcome.
        setUpGallery();
        Gson gson = new Gson();
        String cachedJson = prefs.getString("magnet", "");
        cachedNode = new phantom();
        cachedVersion = 0L;
        // "magnet" holds the cached config snapshot as JSON and "shooting" holds its version. When
        // no snapshot is cached, cachedVersion stays 0.
        if (!cachedJson.equals("")) {
            // The cached JSON is parsed into the snapshot type filesize, and its version is kept
            // alongside it in cachedNode.
            cachedNode.yogesh = gson.fromJson(cachedJson, filesize.class);
            cachedVersion = prefs.getLong("shooting", 0);
            cachedNode.suny = cachedVersion;
        }
        // Either no snapshot is cached or its stored version is 0. A default snapshot with version
        // defaultVersion is stored so that applySettings always finds a "magnet" to parse.
        if (cachedVersion == 0) {
            storeDefaultSettings();
            cachedVersion = defaultVersion;
        }
        // The remote version is checked only with a connected network and Play services. Otherwise
        // the cached snapshot is used only if its version is at least defaultVersion.
        if (isOnline()) {
            try {
                if (isPlayServicesAvailable(shaw.this)) {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // The node path is nodePrefix followed by the "underwater" preference. Its
                    // "suny" child holds the snapshot version.
                    versionRef = database.getReference(nodePrefix + prefs.getString("underwater", "")).child("suny");
                    versionAnswered = false;
                    // Only the version field "suny" is read here. downloadSettings fetches the
                    // whole node only when the versions disagree.
                    database.getReference(nodePrefix + prefs.getString("underwater", "")).child("suny").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            versionAnswered = true;
                            // getValue returns null when the "suny" child does not exist.
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // A missing node is seeded remotely by seedRemoteSettings with version
                            // defaultVersion, and the comparison then treats defaultVersion as the
                            // remote version.
                            if (remoteVersion == null) {
                                seedRemoteSettings();
                                remoteVersion = defaultVersion;
                            }
                            // Both sides are Long, so equals compares values. For example, cached
                            // 3 and remote 3 apply the cache directly, while cached 3 and remote 4
                            // take the download branch.
                            if (remoteVersion.equals(cachedVersion)) {
                                applySettings();
                            } else {
                                // A remote value of 999 keeps the cached snapshot as long as its
                                // version is at least defaultVersion. Any other mismatch downloads
                                // the node.
                                if (remoteVersion == 999 && cachedVersion >= defaultVersion) {
                                    applySettings();
                                } else {
                                    downloadSettings();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            versionAnswered = true;
                            // The toast appears only when "terrific" was set true by applySettings
                            // for the debug code.
                            Boolean debug = getSharedPreferences("vineet", MODE_PRIVATE).getBoolean("terrific", false);
                            if (debug) {
                                Toast.makeText(shaw.this, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // When the read fails, ads run from the cache only if its version is at
                            // least defaultVersion. Otherwise nothing further happens on this
                            // launch.
                            if (cachedVersion >= defaultVersion) {
                                applySettings();
                            }

                        }
                    });
                } else {
                    // Play services are unavailable here, so the decision falls back to the cached
                    // version.
                    Boolean debug = getSharedPreferences("vineet", MODE_PRIVATE).getBoolean("terrific", false);
                    if (debug) {
                        Toast.makeText(shaw.this, "peas", Toast.LENGTH_LONG).show();
                    }
                    if (cachedVersion >= defaultVersion) {
                        applySettings();
                    }
                }
            } catch (Exception e) {
                // Catches any failure from getInstance, getReference or listener registration and
                // falls back to the cache.
                Boolean debug = getSharedPreferences("vineet", MODE_PRIVATE).getBoolean("terrific", false);
                if (debug) {
                    Toast.makeText(shaw.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedVersion >= defaultVersion) {
                    applySettings();
                }
            }
        } else {
            // Offline launches use only the cache, with the same version rule as the failure
            // paths.
            if (cachedVersion >= defaultVersion) {
                applySettings();
            }
        }
    }

    /**
     * The grant result arrives in onRequestPermissionsResult, which runs the action recorded in
     * pendingAction.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
    }

    /**
     * Builds the same default snapshot as storeDefaultSettings and writes it to the node with
     * version defaultVersion, replacing whatever the node holds. Any of the four numeric keys
     * missing throws NumberFormatException.
     */
    private void seedRemoteSettings() {
        defaults = new filesize();
        defaults.struct = Long.parseLong(prefs.getString("serviced", ""));
        // shams is always 0 in the defaults, and every reeves slot is empty, so cotton parses an
        // empty string for each default ad slot.
        defaults.shams = 0;
        defaults.deficits = Long.parseLong(prefs.getString("strongly", ""));
        defaults.pineapple = Long.parseLong(prefs.getString("candidate", ""));
        defaults.buffers = Long.parseLong(prefs.getString("ments", ""));
        defaults.welch = prefs.getString("myocardial", "");
        defaults.thumbnail = prefs.getString("rustom", "");
        defaults.browning = prefs.getString("mailer", "");
        defaults.jadhav = defaultDebugCode;
        defaults.reeves11 = "";
        defaults.reeves12 = "";
        defaults.reeves21 = "";
        defaults.reeves22 = "";
        defaults.reeves31 = "";
        defaults.reeves32 = "";
        defaults.reeves41 = "";
        defaults.reeves42 = "";
        phantom node = new phantom();
        node.suny = defaultVersion;
        node.yogesh = defaults;
        // setValue writes the whole node, so version and snapshot arrive together in one write.
        database.getReference(nodePrefix + prefs.getString("underwater", "")).setValue(node);
    }

    /**
     * Stores the default snapshot locally as "magnet" with version defaultVersion. The field values
     * must stay the same as in seedRemoteSettings so local and remote defaults agree.
     */
    private void storeDefaultSettings() {
        defaults = new filesize();
        defaults.struct = Long.parseLong(prefs.getString("serviced", ""));
        defaults.shams = 0;
        defaults.deficits = Long.parseLong(prefs.getString("strongly", ""));
        defaults.pineapple = Long.parseLong(prefs.getString("candidate", ""));
        defaults.buffers = Long.parseLong(prefs.getString("ments", ""));
        defaults.welch = prefs.getString("myocardial", "");
        defaults.thumbnail = prefs.getString("rustom", "");
        defaults.browning = prefs.getString("mailer", "");
        defaults.jadhav = defaultDebugCode;
        defaults.reeves11 = "";
        defaults.reeves12 = "";
        defaults.reeves21 = "";
        defaults.reeves22 = "";
        defaults.reeves31 = "";
        defaults.reeves32 = "";
        defaults.reeves41 = "";
        defaults.reeves42 = "";
        Gson gson = new Gson();
        String json = gson.toJson(defaults);
        // Version and snapshot are written in the same apply, so "shooting" always describes the
        // "magnet" stored with it.
        editor.putLong("shooting", defaultVersion);
        editor.putString("magnet", json);
        editor.apply();
        prefs = getSharedPreferences("vineet", MODE_PRIVATE);
    }

    /**
     * Downloads the whole node, caches it as "magnet"/"shooting", then runs applySettings. A null
     * node leaves the cache unchanged and applySettings is not run.
     */
    private void downloadSettings() {
        database.getReference(nodePrefix + prefs.getString("underwater", "")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteNode = null;
                // getValue maps the node's children onto phantom, giving suny as the version and
                // yogesh as the snapshot.
                remoteNode = dataSnapshot.getValue(phantom.class);
                if (remoteNode != null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remoteNode.yogesh);
                    editor.putString("magnet", json);
                    // Storing the remote version makes the next launch compare equal and skip this
                    // download, as long as the node stays unchanged.
                    editor.putLong("shooting", remoteNode.suny);
                    editor.apply();
                    prefs = getSharedPreferences("vineet", MODE_PRIVATE);
                    applySettings();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Unlike the version-read failure in onCreate, this toast is not gated by
                // "terrific", and applySettings does not run on this path.
                Toast.makeText(shaw.this, "lolitas", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requires "magnet" to hold a snapshot. On every path from onCreate, a cached copy,
     * storeDefaultSettings or downloadSettings has stored one first.
     */
    private void applySettings() {
        Gson gson = new Gson();
        // Parsed fresh from preferences, so it reflects whichever of the cached, default or
        // downloaded snapshots was stored last.
        snapshot = gson.fromJson(prefs.getString("magnet", ""), filesize.class);
        // launchDraw is drawn once per onCreate, so the outcome stays the same for the whole
        // session.
        if (launchDraw > snapshot.struct) {
            editor.putBoolean("capital", false);
            editor.apply();
            prefs = getSharedPreferences("vineet", MODE_PRIVATE);
        }
        // When the snapshot's jadhav matches debugCode, only the error toasts are enabled and no
        // ad slot is loaded or preloaded in this call.
        if (snapshot.jadhav.equals(debugCode)) {
            editor.putBoolean("terrific", true);
            editor.apply();
            prefs = getSharedPreferences("vineet", MODE_PRIVATE);
        } else {
            // A null slot is turned into an empty string before cotton parses it. The same is done
            // for reeves22 in checkGalleryAd and onResume.
            if (snapshot.reeves21 == null) {
                snapshot.reeves21 = "";
            }
            cotton defaultBanner = new cotton(snapshot.reeves21);
            // All four gates must pass: views today below minLaunches, clicks today below
            // maxLaunches, "half" below 1, and "capital" still true from this launch's draw.
            if (therapists.viewsToday(this, bannerTag) < defaultBanner.minLaunches && therapists.clicksToday(this, bannerTag) < defaultBanner.maxLaunches && prefs.getLong("half", 0) < 1 && prefs.getBoolean("capital", false)) {
                // shouldShowAd adds the per-user cap, the interval in seconds and the region code
                // to the decision for the banner tag.
                Boolean due = therapists.shouldShowAd(this, bannerTag, defaultBanner.userCap, defaultBanner.intervalSeconds, defaultBanner.regionCode);
                if (due) {
                    therapists.setNetwork(defaultBanner.keyword);
                    therapists.loadAndShow(defaultBanner.targetUrl, this, defaultBanner.editionId, bannerTag);
                }
            }
            if (snapshot.reeves22 == null) {
                snapshot.reeves22 = "";
            }
            cotton defaultMrec = new cotton(snapshot.reeves22);
            // The mrec slot is only preloaded here. checkGalleryAd shows it later, once gallery
            // views reach their threshold.
            if (therapists.viewsToday(this, mrecTag) < defaultMrec.minLaunches && therapists.clicksToday(this, mrecTag) < defaultMrec.maxLaunches && prefs.getLong("half", 0) < 1 && prefs.getBoolean("capital", false)) {
                therapists.setNetwork(defaultMrec.keyword);
                therapists.preload(defaultMrec.targetUrl, this, mrecTag);
            }
        }
    }

    /**
     * Only the write permission is checked, although the request also asks for read.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters that the inner task wind uses to update the activity's fields through its
     * host reference.
     */
    static void setPreviewBitmap(shaw command, Bitmap bmp) {
        command.previewBitmap = bmp;
    }

    static void setPreviewTask(shaw command, wind dis) {
        command.previewTask = dis;
    }

    /**
     * wallpaperId is a gallery position that indexes wallpaperIds. The city prompt opens only when
     * setWallpaper succeeds, while an IOException is just logged.
     */
    private void setAsWallpaper(int wallpaperId) {
        try {
            setWallpaper(getResources().openRawResource(wallpaperIds.get(wallpaperId)));
            setResult(RESULT_OK);
            openPromptAfterSet();
        } catch (IOException ex) {
            Log.e("greenhouse", ex.getMessage());
        }
    }

    /**
     * Unlike applySettings, this never preloads. It shows the mrec only if an earlier preload
     * already reports ready.
     */
    private void checkGalleryAd() {
        Gson gson = new Gson();
        snapshot = gson.fromJson(prefs.getString("magnet", ""), filesize.class);
        if (snapshot.reeves22 == null) {
            snapshot.reeves22 = "";
        }
        cotton defaultMrec = new cotton(snapshot.reeves22);
        if (therapists.viewsToday(this, mrecTag) < defaultMrec.minLaunches && therapists.clicksToday(this, mrecTag) < defaultMrec.maxLaunches && prefs.getLong("half", 0) < 1 && prefs.getBoolean("capital", false)) {
            Boolean due = therapists.shouldShowAd(this, mrecTag, defaultMrec.userCap, defaultMrec.intervalSeconds, defaultMrec.regionCode);
            if (due) {
                if (therapists.isPreloadedReady(this)) {
                    therapists.showPreloaded(this, defaultMrec.editionId, mrecTag);
                }
            }
        }
    }

    /**
     * Names that do not resolve (getIdentifier returns 0) are skipped. The gallery position then
     * indexes thumbnailIds, wallpaperIds and R.array.deserves alike only if every name resolves.
     */
    private void collectResourceIds(Resources res, String pkgName, int wallpapersResId, int thumbnailsResId) {
        // Both arrays are resolved by name with the resourceType preference as the resource type,
        // in array order.
        String[] wallpapers = res.getStringArray(wallpapersResId);
        for (String wallpaper : wallpapers) {
            int res1 = res.getIdentifier(wallpaper, resourceType, pkgName );
            if (res1 != 0) {
                wallpaperIds.add(res1);
            }
        }
        String[] thumbnails = res.getStringArray(thumbnailsResId);
        for (String thumbnail : thumbnails) {
            int res2 = res.getIdentifier(thumbnail, resourceType, pkgName);
            if (res2 != 0) {
                thumbnailIds.add(res2);
            }
        }
    }

    private void loadWallpaperIds() {
        // 24 is only the initial capacity, so the lists grow with the arrays.
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);

        final Resources resources = getResources();
        final String pkg = getApplication().getPackageName();

        // R.array.deserves lists the wallpapers and R.array.merger the thumbnails. saveWallpaper
        // reads deserves again by position.
        collectResourceIds(resources, pkg, R.array.deserves, R.array.merger);
    }

    /**
     * Writes "lesser" from "outfits" and bumps the counters before starting city, so the new
     * activity can already read them.
     */
    public void openPromptAfterSet() {
        editor = prefs.edit();
        editor.putString("lesser", prefs.getString("outfits", ""));
        editor.putLong("logic", prefs.getLong("logic", 0) + 1);
        editor.putLong("tribhuvan", prefs.getLong("tribhuvan", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("vineet", MODE_PRIVATE);
        Intent i = new Intent(this, city.class);
        startActivity(i);
    }

    public void openPromptAfterSave() {
        editor = prefs.edit();
        // wallpaperName is set by saveWallpaper, so openPromptAfterSave must run after
        // saveWallpaper, as both call sites do.
        editor.putString("lesser", prefs.getString("screening", "") + prefs.getString("divine", "") + ekachith + wallpaperName + vishnu + bass);
        editor.putLong("preference", prefs.getLong("preference", 0) + 1);
        editor.putLong("jesse", prefs.getLong("jesse", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("vineet", MODE_PRIVATE);
        Intent i = new Intent(this, city.class);
        startActivity(i);
    }

    /**
     * Each of the three buttons acts on the gallery's currently selected position.
     */
    public void onClick(View v) {
        int action = v.getId();
        switch (action) {
            case R.id.mexican:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.hoping:
                // From Android M on, storage access needs a runtime grant. pendingAction records
                // which action onRequestPermissionsResult resumes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        saveWallpaper(gallery.getSelectedItemPosition());
                        openPromptAfterSave();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    saveWallpaper(gallery.getSelectedItemPosition());
                    openPromptAfterSave();
                }
                break;
            // Sharing follows the same permission pattern as saving, but opens no prompt
            // afterwards.
            case R.id.royal:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
        }
    }

    private void shareWallpaper(int i) {
        // The full-size raw resource is decoded into memory before it is re-encoded as PNG.
        Bitmap bm = BitmapFactory.decodeStream((getResources().openRawResource(wallpaperIds.get(i))));
        try {
            File mydir = new File(this.getCacheDir(), shareDir);
            mydir.mkdirs();
            // This must name the same file as newFile below, which is built from the same
            // shareDir, mediaType, vishnu and schedule values.
            File f = new File(mydir + servicing + mediaType + vishnu + schedule);
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            // For PNG, Bitmap.compress ignores the quality argument, so drawRange has no effect on
            // the output.
            bm.compress(Bitmap.CompressFormat.PNG, drawRange, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // When writing fails, no share chooser is shown.
            return;
        }
        File imagePath = new File(this.getCacheDir(), shareDir);
        File newFile = new File(imagePath, mediaType + vishnu + schedule);
        // The authority must match a FileProvider declared for the app, and the URI exposes the
        // cached file without a storage path.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.makkahwallpaper.allahwallpaper.meccaimage", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the app chosen in the chooser open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    /**
     * Ads are released before the activity is torn down. A running preview decode is then
     * cancelled so it cannot touch the preview after destruction.
     */
    protected void onDestroy() {
        therapists.releaseAds(this);
        super.onDestroy();
        if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            previewTask.cancel(true);
            previewTask = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // cancelDecode aborts the BitmapFactory decode as well as the task, so rapid scrolling does
        // not queue full-size decodes.
        if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            previewTask.cancelDecode();
        }
        if (!skipPreview) {
            // The position is passed to doInBackground, which indexes wallpaperIds with it.
            previewTask = (wind) new wind(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onResume() {
        // resumeCount is 1 after the resume that follows onCreate, so that first resume does no ad
        // work.
        super.onResume();
        prefs = getSharedPreferences("vineet", MODE_PRIVATE);
        resumeCount = resumeCount + 1;
        if (resumeCount > 1) {
            boolean counterBoolean = false;
            // Every resume after the first sets counterBoolean, so the mrec reload below is
            // attempted on each return to the activity.
            if (resumeCount == 2) {
                counterBoolean = true;
            }

            if (resumeCount > 2) {
                counterBoolean = true;
            }

            if (counterBoolean) {
                // snapshot must already be parsed here, which applySettings, checkGalleryAd or
                // getView do earlier in the session.
                if (snapshot.reeves22 == null) {
                    snapshot.reeves22 = "";
                }
                cotton defaultMrec = new cotton(snapshot.reeves22);
                if (therapists.viewsToday(this, mrecTag) < defaultMrec.minLaunches && therapists.clicksToday(this, mrecTag) < defaultMrec.maxLaunches && prefs.getLong("half", 0) < 1 && prefs.getBoolean("capital", false)) {
                    if (therapists.isPreloadedReady(this)) {
                        // When isPreloadedReady reports true, releaseAds and a reload happen only
                        // if preloadedTag differs from mrecTag.
                        if (!therapists.preloadedTag.equals(mrecTag)) {
                            therapists.releaseAds(this);
                            therapists.setNetwork(defaultMrec.keyword);
                            therapists.preload(defaultMrec.targetUrl, this, mrecTag);
                        }
                    } else {
                        // No preload is ready, so the mrec is loaded again for later display by
                        // checkGalleryAd.
                        therapists.setNetwork(defaultMrec.keyword);
                        therapists.preload(defaultMrec.targetUrl, this, mrecTag);
                    }
                }
            }
            if (!counterBoolean) {
                finish();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. pendingAction selects the action that asked for the
        // grant.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                saveWallpaper(gallery.getSelectedItemPosition());
                openPromptAfterSave();
            }
            if (pendingAction == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    /**
     * Every activity result is forwarded to therapists unchanged.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        therapists.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The saved file is named from the resource name at this gallery position in R.array.deserves,
     * placed under the public Downloads directory.
     */
    private void saveWallpaper(int wallpaperId) {
        // The saved file is a raw copy of the resource bytes.
        String[] wallpapers = getResources().getStringArray(R.array.deserves);
         // wallpaperName keeps the resource name for openPromptAfterSave and for the file name
         // below.
         wallpaperName = wallpapers[wallpaperId];
        // The path joins the Downloads directory with servicing, "divine", ekachith, the resource
        // name, vishnu and bass.
        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + servicing + prefs.getString("divine", "") + ekachith + wallpaperName + vishnu + bass;
        File dir = new File(imagePath);
        // The resource is looked up again by name and resourceType, so it does not depend on the
        // wallpaperIds list. A copy failure is only logged.
        InputStream in = getResources().openRawResource(getResources().getIdentifier(wallpaperName, resourceType, getPackageName()));
        try {
            copyFile(in, dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void copyFile(InputStream in, File dst) throws IOException {
        // Creates the parent directories, copies in 1 KB chunks until read returns 0 or less, then
        // registers the file through addToMediaStore.
        dst.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists. FileOutputStream then
        // overwrites the existing contents.
        dst.createNewFile();
        FileOutputStream out = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        // The MediaStore entry is added only after all bytes are written.
        addToMediaStore(dst);
    }

    private void addToMediaStore(File dst) {
        ContentValues values = new ContentValues();
        // The column names are preference strings, so the MediaStore row depends on the values
        // loaded by readBundledSettings.
        String path = ekachith + toilets;
        // The path column name is ekachith followed by toilets, and the type and date columns come
        // from the typeColumn and dateColumn preferences.
        values.put(path, dst.getAbsolutePath());
        values.put(typeColumn, mediaType + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it. Only a failed mkdirs
     * returns false and is logged.
     */
    public static boolean makeDirectory(String path) {
        File dir = new File(path);
        boolean ret = true;
        if (!dir.exists()) {
            ret = dir.mkdirs();
            if (!ret) {
                Log.e("bodies :: ", "madhup");
            }
        }
        return ret;
    }

    /**
     * Play services count as available only when the check returns SUCCESS. Any other code,
     * including one that can be resolved by an update, returns false.
     */
    public boolean isPlayServicesAvailable(Context mContext) {
        GoogleApiAvailability mGoogleApiAvailability = GoogleApiAvailability.getInstance();
        int servicesCode = mGoogleApiAvailability.isGooglePlayServicesAvailable(mContext);
        if (servicesCode != ConnectionResult.SUCCESS) {
            return false;
        } else {
            return true;
        }
    }

    // Decodes the bundled config resource and stores its quoted key/value pairs in the preferences.
    private String readBundledSettings() {
        // The whole resource is read with a single read sized by available(), then decoded with
        // xorFromHex and split into lines.
        BufferedReader in = null;
        String text = "";
        try {
            InputStream raw = this.getResources().openRawResource(R.raw.attendance);
            in = new BufferedReader(new InputStreamReader(raw));
            int size = raw.available();
            char[] buffer = new char[size];
            in.read(buffer);
            in.close();
            text = new String(buffer);
            // The key is the hex string xorToHex builds from the two fixed strings, so xorFromHex
            // XORs against hex-digit characters.
            text = xorFromHex(text, xorToHex("com.hd.makkahwallpaper.allahwallpaper.meccaimagegoogle", "egamiaccem.repapllawhalla.repapllawhakkam.dh.moc"));
            editor = prefs.edit();
            String[] split = text.split("\n");
            for (int a = 0; a < split.length; a++) {
                // Only the odd-indexed pieces between quotes are used. A line such as "a" "b"
                // splits into "", a, a space and b, so it has 4 pieces and stores key a with value
                // b. Lines with fewer than two quoted strings are skipped.
                String[] subSplit = split[a].split("\"");
                if (subSplit.length > 3) {
                    String key = subSplit[1];
                    String value = subSplit[3];
                    editor.putString(key, value);
                }
            }
            // All pairs are written in one apply, before onCreate reads any of them.
            editor.apply();
            prefs = getSharedPreferences("vineet", MODE_PRIVATE);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
            // Both paths return an empty string, and onCreate ignores the result.
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
        return "";
    }

    private void setUpGallery() {
        viewCount = 0;
        // loadWallpaperIds must fill thumbnailIds and wallpaperIds before the adapter is set,
        // because getCount reads thumbnailIds.
        setContentView(R.layout.clint);
        loadWallpaperIds();
        setContentView(R.layout.clint);
        // The gallery view must be looked up after the final setContentView, since the views of
        // the earlier layout are replaced.
        gallery = findViewById(R.id.glibc);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires only when a fling settles, so passing
        // items do not start decodes.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.mexican).setOnClickListener(this);
        findViewById(R.id.hoping).setOnClickListener(this);
        findViewById(R.id.royal).setOnClickListener(this);
        preview = findViewById(R.id.maximize);
    }

    private class ImageAdapter extends BaseAdapter {
        shaw host;
        private LayoutInflater inflater;

        /**
         * Keeps the activity to reach its viewCount and thumbnail list, and its inflater to build
         * cells.
         */
        ImageAdapter(shaw context) {
            host = context;
            inflater = context.getLayoutInflater();
        }

        /**
         * The gallery length equals the number of thumbnail names that resolved.
         */
        public int getCount() {
            return host.thumbnailIds.size();
        }

        /**
         * Both the item and its id are simply the position, which is how the activity indexes its
         * lists.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * viewCount counts built views. checkGalleryAd runs first when viewCount exceeds
         * deficits + 5, then whenever it exceeds pineapple. With deficits 10, the 16th view
         * triggers it, then every pineapple + 1 views.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCount = viewCount + 1;
            // Gson returns null for an empty string, so with no "magnet" stored no ad check runs
            // and the cell is still built.
            snapshot = new Gson().fromJson(prefs.getString("magnet", ""), filesize.class);
            if (snapshot != null) {

                if (galleryAdRuns == 0) {

                    if ((host.viewCount - 5) > snapshot.deficits) {
                        checkGalleryAd();
                        // Resetting the count after each check means the next check needs another
                        // threshold's worth of views.
                        host.viewCount = 0;
                        galleryAdRuns = galleryAdRuns + 1;
                    }
                } else {
                    if (host.viewCount > snapshot.pineapple) {
                        checkGalleryAd();
                        host.viewCount = 0;
                        galleryAdRuns = galleryAdRuns + 1;
                    }
                }
            }
            ImageView picturesView;
            // A recycled convertView is reused. Otherwise a new ImageView is inflated from
            // R.layout.bishr.
            if (convertView == null) {
                picturesView = (ImageView) inflater.inflate(R.layout.bishr, parent, false);
            } else {
                picturesView = (ImageView) convertView;
            }
            int thumbnailResId = thumbnailIds.get(position);
            picturesView.setImageResource(thumbnailResId);
            Drawable drawable = picturesView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                // The format string has no specifiers, so the id and position are not included in
                // the log text.
                Log.e("infocus", String.format("childcare", thumbnailResId, position));
            }
            return picturesView;
        }
    }

    /**
     * Decodes the full-size wallpaper for a gallery position off the main thread, then shows it in
     * the preview on the main thread.
     */
    class wind extends AsyncTask<Integer, Void, Bitmap> {
        shaw host;
        BitmapFactory.Options options;

        wind(shaw context) {
            host = context;
            options = new BitmapFactory.Options();
            // ARGB_8888 keeps full color depth for the preview, at 4 bytes per pixel.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode makes BitmapFactory stop early, and cancel(true) also marks the
            // task itself as cancelled.
            options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts skips decoding.
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(host.getResources(), host.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap v) {
            // A null result comes from cancellation or the caught OutOfMemoryError. The preview is
            // left unchanged and previewTask is not cleared.
            if (v == null) {
                return;
            }
            // mCancel is set by requestCancelDecode, so a bitmap that finished despite
            // cancelDecode is recycled rather than shown.
            if (isCancelled() || options.mCancel) {
                v.recycle();
            } else {
                if (previewBitmap != null) {
                    // The old preview bitmap is recycled only after it is replaced, so its memory
                    // is freed before the new bitmap is stored.
                    previewBitmap.recycle();
                }
                preview.setImageBitmap(v);
                shaw.setPreviewBitmap(host, v);
                Drawable drawable = preview.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                preview.postInvalidate();
                // Clearing previewTask marks that no decode is pending for onItemSelected and
                // onDestroy.
                setPreviewTask(host, null);
            }
        }
    }

    private boolean isOnline() {
        // Only the active network is checked, and it must report connected, not just available.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // Decodes a hex string by XOR-ing each byte with the repeated key.
    private static String xorFromHex(String message, String key) {
        // Each two hex characters decode to one character, so the key is doubled until it covers
        // half the message. An 8-character message gives 4 characters and needs a key of at least
        // 4.
        while (key.length() < message.length() / 2) {
            key += key;
        }
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < message.length(); i += 2) {
            String str = message.substring(i, i + 2);
            // The i-th hex pair uses key character i/2. The XOR of the byte and that key character
            // becomes one output character.
            output.append((char) (Integer.parseInt(str, 16) ^ key.charAt(i / 2)));
        }
        return output.toString();
    }

    // XORs the message with the repeated key and returns the result as a hex string.
    private static String xorToHex(String message, String key) {
        String output = "";
        // The key is doubled until it is at least as long as the message, so each message
        // character has its own key character.
        while (key.length() < message.length()) {
            key += key;
        }
        for (int i = 0; i < message.length(); i++) {
            String hex = Integer.toHexString(message.charAt(i) ^ key.charAt(i));
            // Single-digit values get a leading zero, so 0x0a becomes "0a". Results above 0xff
            // give more than two digits, which xorFromHex cannot read back.
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            // The first pair starts the output and later pairs are appended, giving two hex
            // characters per message character whenever the XOR stays at or below 0xff.
            if (i == 0) {
                output = hex;
            } else {
                output += hex;
            }
        }
        return output;
    }
}
