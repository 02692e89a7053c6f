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

public class shaw extends Activity implements AdapterView.OnItemSelectedListener, android.view.View.OnClickListener {

    boolean pussycat;
    FirebaseDatabase promo;
    DatabaseReference smallest;
    Long backstage, ietf;
    phantom addictive;
    boolean corn;
    private Gallery effects;
    private ImageView hrithik;

    private wind greenberg;
    private ArrayList<Integer> knives, adhipa;
    private Bitmap conducting;

    int average, parnad, newbie = 0, saroj;
    long zealand, taxes, pike, inflatable, benchmark;
    boolean merely;
    filesize mLocalConfig, children, discount;
    String leonardo = "", chatham = "", imported = "", graphs = "", disneyland = "", oldsmobile = "", metrics = "", xhtml = "", hampton = "", yesterday = "", giving, resigned = "", premature = "", tuhin = "", indicate = "", cited = "", cavalier = "", kentucky = "", mrigendra = "", slower = "", lawrence = "", vishnu = "", ekachith, maximal = "", servicing = "", schedule = "", bass = "", toilets = "", universal = "", bound = "", creek = "", motion = "", couch = "", stripes, nelly = "", holy;
    SharedPreferences dilip;
    SharedPreferences.Editor haridas;
    phantom ontology, chooses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflatable = 0;
        pike = 0;
        dilip = getSharedPreferences("vineet", 0);
        haridas = dilip.edit();
        // This must run before the reads below. It fills the "vineet" preferences from the bundled
        // resource, and every getString in this method falls back to an empty string when a key is
        // absent.
        fracture();
        leonardo = dilip.getString("explicit", "");
        chatham = dilip.getString("lennon", "");
        imported = dilip.getString("honestly", "");
        graphs = dilip.getString("advisors", "");
        disneyland = dilip.getString("tusya", "");
        oldsmobile = dilip.getString("updates", "");
        metrics = dilip.getString("title", "");
        xhtml = dilip.getString("abandoned", "");
        nelly = dilip.getString("manibhushan", "");
        hampton = dilip.getString("socio", "");
        yesterday = dilip.getString("previous", "");
        giving = dilip.getString("zelda", "");
        resigned = dilip.getString("name", "");
        premature = dilip.getString("rant", "");
        tuhin = dilip.getString("mustafa", "");
        indicate = dilip.getString("roxy", "");
        cited = dilip.getString("padminish", "");
        cavalier = dilip.getString("realistic", "");
        kentucky = dilip.getString("error", "");
        mrigendra = dilip.getString("horseback", "");
        slower = dilip.getString("kaashinaath", "");
        lawrence = dilip.getString("sixteen", "");
        vishnu = dilip.getString("adrian", "");
        ekachith = dilip.getString("spoiler", "");
        maximal = dilip.getString("black", "");
        servicing = dilip.getString("passion", "");
        schedule = dilip.getString("most", "");
        bass = dilip.getString("dependency", "");
        toilets = dilip.getString("mara", "");
        universal = dilip.getString("staying", "");
        bound = dilip.getString("translate", "");
        chatham = dilip.getString("lennon", "");
        creek = dilip.getString("word", "");
        motion = dilip.getString("defines", "");
        couch = dilip.getString("awaited", "");
        // Long.parseLong throws NumberFormatException when neither "micronesia" nor the "explicit"
        // fallback holds a number, so startup depends on the resource supplying both.
        taxes = Long.parseLong(dilip.getString("micronesia", leonardo));
        zealand = Long.parseLong(dilip.getString("bookshop", leonardo));
        saroj = Integer.parseInt(dilip.getString("micronesia", leonardo));
        saroj = Integer.parseInt(dilip.getString("micronesia", leonardo));
        PackageManager manager1 = this.getPackageManager();
        try {
            PackageInfo info = manager1.getPackageInfo(this.getPackageName(), 0);
            newbie = info.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        newbie = 0;

        therapists.init(this);

        Random r = new Random();
        // nextInt(saroj) requires saroj > 0 and returns 0..saroj-1, so benchmark falls in
        // 1..saroj. With saroj 100 and a struct of 30, "capital" survives sergeant on 30 of 100
        // launches.
        benchmark = r.nextInt(saroj) + 1;
        haridas = dilip.edit();
        haridas.putString("dwellings", oldsmobile);
        haridas.putLong("sportsbook", dilip.getLong("sportsbook", 0) + 1);
        haridas.putLong("logic", 0);
        haridas.putLong("preference", 0);
        haridas.putLong("inspire", 0);
        r = new Random();
        // Each key is "sides" plus a preference string. If two of these strings are equal, the
        // later put replaces the earlier one under the same key.
        haridas.putLong("sides" + graphs, r.nextInt(saroj) + 1);
        r = new Random();
        haridas.putLong("sides" + disneyland, r.nextInt(saroj) + 1);
        r = new Random();
        haridas.putLong("sides" + metrics, r.nextInt(saroj) + 1);
        r = new Random();
        haridas.putLong("sides" + xhtml, r.nextInt(saroj) + 1);
        r = new Random();
        haridas.putLong("sides" + hampton, r.nextInt(saroj) + 1);
        r = new Random();
        haridas.putLong("sides" + yesterday, r.nextInt(saroj) + 1);
        r = new Random();
        haridas.putLong("sides" + resigned, r.nextInt(saroj) + 1);
        r = new Random();
        haridas.putLong("sides" + premature, r.nextInt(saroj) + 1);
        // "capital" is reset to true on every launch and only sergeant clears it, so one failed
        // draw disables the ad checks below until the next onCreate. "terrific" is also reset here
        // and enables the error toasts.
        haridas.putBoolean("capital", true);
        haridas.putBoolean("terrific", false);
        haridas.putString("clue", dilip.getString("concepts", ""));
        // apply updates the in-memory preferences at once and writes to disk later, so maori and
        // the reads below already see these values.
        haridas.apply();
        dilip = getSharedPreferences("vineet", 0);
        maori();
        Gson gson = new Gson();
        String strCurLeadMan = dilip.getString("magnet", "");
        addictive = new phantom();
        ietf = new Long(0);
        // "magnet" holds the cached config snapshot as JSON and "shooting" holds its version. When
        // no snapshot is cached, ietf stays 0.
        if (!strCurLeadMan.equals("")) {
            addictive.yogesh = gson.fromJson(strCurLeadMan, filesize.class);
            ietf = dilip.getLong("shooting", 0);
            addictive.suny = ietf;
        }
        // Either no snapshot is cached or its stored version is 0. A default snapshot with version
        // taxes is stored so that sergeant always finds a "magnet" to parse.
        if (ietf == 0) {
            roswell();
            ietf = taxes;
        }
        // The remote version is checked only with a connected network and Play services. Otherwise
        // the cached snapshot is used only if its version is at least taxes.
        if (passive()) {
            try {
                if (wrath(shaw.this)) {
                    backstage = null;
                    promo = FirebaseDatabase.getInstance();
                    smallest = promo.getReference(tuhin + dilip.getString("underwater", "")).child("suny");
                    pussycat = false;
                    // Only the version field "suny" is read here. dolls fetches the whole node
                    // only when the versions disagree.
                    promo.getReference(tuhin + dilip.getString("underwater", "")).child("suny").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            pussycat = true;
                            backstage = dataSnapshot.getValue(Long.class);
                            // A missing node is seeded remotely by gmbh with version taxes, and
                            // the comparison then treats taxes as the remote version.
                            if (backstage == null) {
                                gmbh();
                                backstage = new Long(taxes);
                            }
                            // Long.equals compares values. Two boxed Longs compared with == would
                            // compare references.
                            if (backstage.equals(ietf)) {
                                sergeant();
                            } else {
                                // A remote value of 999 keeps the cached snapshot as long as its
                                // version is at least taxes. Any other mismatch downloads the
                                // node.
                                if (backstage == 999 && ietf >= taxes) {
                                    sergeant();
                                } else {
                                    dolls();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            pussycat = true;
                            Boolean debug = getSharedPreferences("vineet", 0).getBoolean("terrific", false);
                            if (debug) {
                                Toast.makeText(shaw.this, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // When the read fails, ads run from the cache only if its version is
                            // at least taxes. Otherwise nothing further happens on this launch.
                            if (ietf >= taxes) {
                                sergeant();
                            }

                        }
                    });
                } else {
                    Boolean debug = getSharedPreferences("vineet", 0).getBoolean("terrific", false);
                    if (debug) {
                        Toast.makeText(shaw.this, "peas", Toast.LENGTH_LONG).show();
                    }
                    if (ietf >= taxes) {
                        sergeant();
                    }
                }
            } catch (Exception e) {
                Boolean debug = getSharedPreferences("vineet", 0).getBoolean("terrific", false);
                if (debug) {
                    Toast.makeText(shaw.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (ietf >= taxes) {
                    sergeant();
                }
            }
        } else {
            if (ietf >= taxes) {
                sergeant();
            }
        }
    }

    private void monster() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, average);
    }

    /**
     * Builds the same default snapshot as roswell and writes it to the node with version taxes,
     * replacing whatever the node holds. Any of the four numeric keys missing throws
     * NumberFormatException.
     */
    private void gmbh() {
        children = new filesize();
        children.struct = Long.parseLong(dilip.getString("serviced", ""));
        children.shams = 0;
        children.deficits = Long.parseLong(dilip.getString("strongly", ""));
        children.pineapple = Long.parseLong(dilip.getString("candidate", ""));
        children.buffers = Long.parseLong(dilip.getString("ments", ""));
        children.welch = dilip.getString("myocardial", "");
        children.thumbnail = dilip.getString("rustom", "");
        children.browning = dilip.getString("mailer", "");
        children.jadhav = kentucky;
        children.reeves11 = "";
        children.reeves12 = "";
        children.reeves21 = "";
        children.reeves22 = "";
        children.reeves31 = "";
        children.reeves32 = "";
        children.reeves41 = "";
        children.reeves42 = "";
        phantom sauce = new phantom();
        sauce.suny = taxes;
        sauce.yogesh = children;
        promo.getReference(tuhin + dilip.getString("underwater", "")).setValue(sauce);
    }

    /**
     * Stores the default snapshot locally as "magnet" with version taxes. The field values must
     * stay the same as in gmbh so local and remote defaults agree.
     */
    private void roswell() {
        children = new filesize();
        children.struct = Long.parseLong(dilip.getString("serviced", ""));
        children.shams = 0;
        children.deficits = Long.parseLong(dilip.getString("strongly", ""));
        children.pineapple = Long.parseLong(dilip.getString("candidate", ""));
        children.buffers = Long.parseLong(dilip.getString("ments", ""));
        children.welch = dilip.getString("myocardial", "");
        children.thumbnail = dilip.getString("rustom", "");
        children.browning = dilip.getString("mailer", "");
        children.jadhav = kentucky;
        children.reeves11 = "";
        children.reeves12 = "";
        children.reeves21 = "";
        children.reeves22 = "";
        children.reeves31 = "";
        children.reeves32 = "";
        children.reeves41 = "";
        children.reeves42 = "";
        Gson gson = new Gson();
        String json = gson.toJson(children);
        haridas.putLong("shooting", taxes);
        haridas.putString("magnet", json);
        haridas.apply();
        dilip = getSharedPreferences("vineet", 0);
    }

    /**
     * Downloads the whole node, caches it as "magnet"/"shooting", then runs sergeant. A null node
     * leaves the cache unchanged and sergeant is not run.
     */
    private void dolls() {
        promo.getReference(tuhin + dilip.getString("underwater", "")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ontology = null;
                ontology = dataSnapshot.getValue(phantom.class);
                if (ontology != null) {
                    haridas = dilip.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(ontology.yogesh);
                    haridas.putString("magnet", json);
                    haridas.putLong("shooting", ontology.suny);
                    haridas.apply();
                    dilip = getSharedPreferences("vineet", 0);
                    sergeant();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(shaw.this, "lolitas", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requires "magnet" to hold a snapshot. On every path from onCreate, a cached copy, roswell or
     * dolls has stored one first.
     */
    private void sergeant() {
        String strCurLeadMan = dilip.getString("magnet", "");
        Gson gson = new Gson();
        discount = gson.fromJson(dilip.getString("magnet", ""), filesize.class);
        // benchmark is drawn once per onCreate, so the outcome stays the same for the whole
        // session.
        if (benchmark > discount.struct) {
            haridas.putBoolean("capital", false);
            haridas.apply();
            dilip = getSharedPreferences("vineet", 0);
        }
        // A match turns on the debug toasts and skips both ad steps.
        if (discount.jadhav.equals(cavalier)) {
            haridas.putBoolean("terrific", true);
            haridas.apply();
            dilip = getSharedPreferences("vineet", 0);
        } else {
            // A null slot is turned into an empty string before cotton parses it. The same is done
            // for reeves22 in found and onResume.
            if (discount.reeves21 == null) {
                discount.reeves21 = "";
            }
            cotton defaultBanner = new cotton(discount.reeves21);
            // All four conditions must hold: both counters below the limits from cotton, "half"
            // below 1, and "capital" still set.
            if (therapists.viewsToday(this, metrics) < defaultBanner.minLaunches && therapists.clicksToday(this, metrics) < defaultBanner.maxLaunches && dilip.getLong("half", 0) < 1 && dilip.getBoolean("capital", false)) {
                Boolean included = therapists.shouldShowAd(this, metrics, defaultBanner.userCap, defaultBanner.intervalSeconds, defaultBanner.regionCode);
                if (included) {
                    therapists.setNetwork(defaultBanner.keyword);
                    therapists.loadAndShow(defaultBanner.targetUrl, this, defaultBanner.editionId, metrics);
                }
            }
            if (discount.reeves22 == null) {
                discount.reeves22 = "";
            }
            cotton defaultMrec = new cotton(discount.reeves22);
            if (therapists.viewsToday(this, xhtml) < defaultMrec.minLaunches && therapists.clicksToday(this, xhtml) < defaultMrec.maxLaunches && dilip.getLong("half", 0) < 1 && dilip.getBoolean("capital", false)) {
                therapists.setNetwork(defaultMrec.keyword);
                therapists.preload(defaultMrec.targetUrl, this, xhtml);
            }
        }
    }

    public boolean thinkpad() {
        int result = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        return result == PackageManager.PERMISSION_GRANTED;
    }

    static void seminars(shaw command, Bitmap bmp) {
        command.conducting = bmp;
    }

    static void nationwide(shaw command, wind dis) {
        command.greenberg = dis;
    }

    private void congenital(int wallpaperId) {
        try {
            setWallpaper(getResources().openRawResource(adhipa.get(wallpaperId)));
            setResult(RESULT_OK);
            gifts();
        } catch (IOException ex) {
            Log.e("greenhouse", ex.getMessage());
        }
    }

    private void found() {
        Gson gson = new Gson();
        discount = gson.fromJson(dilip.getString("magnet", ""), filesize.class);
        if (discount.reeves22 == null) {
            discount.reeves22 = "";
        }
        cotton defaultMrec = new cotton(discount.reeves22);
        if (therapists.viewsToday(this, xhtml) < defaultMrec.minLaunches && therapists.clicksToday(this, xhtml) < defaultMrec.maxLaunches && dilip.getLong("half", 0) < 1 && dilip.getBoolean("capital", false)) {
            Boolean included = therapists.shouldShowAd(this, xhtml, defaultMrec.userCap, defaultMrec.intervalSeconds, defaultMrec.regionCode);
            if (included) {
                if (therapists.isPreloadedReady(this)) {
                    therapists.showPreloaded(this, defaultMrec.editionId, xhtml);
                }
            }
        }
    }

    /**
     * Names that do not resolve (getIdentifier returns 0) are skipped. The gallery position then
     * indexes knives, adhipa and R.array.deserves alike only if every name resolves.
     */
    private void raising(Resources res, String pkgName, int wallpapersResId, int thumbnailsResId) {
        String[] wallpapers = res.getStringArray(wallpapersResId);
        for (String wallpaper : wallpapers) {
            int res1 = res.getIdentifier(wallpaper, motion, pkgName );
            if (res1 != 0) {
                adhipa.add(res1);
            }
        }
        String[] thumbnails = res.getStringArray(thumbnailsResId);
        for (String thumbnail : thumbnails) {
            int res2 = res.getIdentifier(thumbnail, motion, pkgName);
            if (res2 != 0) {
                knives.add(res2);
            }
        }
    }

    private void accent() {
        // 24 is only the starting capacity, not a limit.
        knives = new ArrayList<Integer>(24);
        adhipa = new ArrayList<Integer>(24);

        final Resources resources = getResources();
        final String pkg = getApplication().getPackageName();

        raising(resources, pkg, R.array.deserves, R.array.merger);
    }

    public void gifts() {
        haridas = dilip.edit();
        haridas.putString("lesser", dilip.getString("outfits", ""));
        haridas.putLong("logic", dilip.getLong("logic", 0) + 1);
        haridas.putLong("tribhuvan", dilip.getLong("tribhuvan", 0) + 1);
        haridas.apply();
        dilip = getSharedPreferences("vineet", 0);
        Intent i = new Intent(this, city.class);
        startActivity(i);
    }

    public void praval() {
        haridas = dilip.edit();
        // stripes is set by blake, so praval must run after blake, as both call sites do.
        haridas.putString("lesser", dilip.getString("screening", "") + dilip.getString("divine", "") + ekachith + stripes + vishnu + bass);
        haridas.putLong("preference", dilip.getLong("preference", 0) + 1);
        haridas.putLong("jesse", dilip.getLong("jesse", 0) + 1);
        haridas.apply();
        dilip = getSharedPreferences("vineet", 0);
        Intent i = new Intent(this, city.class);
        startActivity(i);
    }

    public void onClick(View v) {
        int action = v.getId();
        switch (action) {
            case R.id.mexican:
                congenital(effects.getSelectedItemPosition());
                break;
            case R.id.hoping:
                // From Android M on, storage access needs a runtime grant. parnad records which
                // action onRequestPermissionsResult resumes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (thinkpad()) {
                        blake(effects.getSelectedItemPosition());
                        praval();
                    } else {
                        parnad = 1;
                        monster();
                    }
                } else {
                    blake(effects.getSelectedItemPosition());
                    praval();
                }
                break;
            case R.id.royal:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (thinkpad()) {
                        shines(effects.getSelectedItemPosition());
                    } else {
                        parnad = 2;
                        monster();
                    }
                } else {
                    shines(effects.getSelectedItemPosition());
                }
                break;
        }
    }

    private void shines(int i) {
        Bitmap bm = BitmapFactory.decodeStream((getResources().openRawResource(adhipa.get(i))));
        try {
            File mydir = new File(this.getCacheDir(), lawrence);
            mydir.mkdirs();
            // This must name the same file as newFile below, which is built from the same
            // lawrence, slower, vishnu and schedule values.
            File f = new File(mydir + servicing + slower + vishnu + schedule);
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            // PNG is lossless, so the quality argument has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, saroj, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File imagePath = new File(this.getCacheDir(), lawrence);
        File newFile = new File(imagePath, slower + vishnu + schedule);
        // The authority must match a declared FileProvider whose paths cover this cache
        // subdirectory, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.makkahwallpaper.allahwallpaper.meccaimage", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, couch));
        }
    }

    protected void onDestroy() {
        therapists.releaseAds(this);
        super.onDestroy();
        // Cancels a preview decode that is still running so it cannot update the views after
        // destroy.
        if (greenberg != null && greenberg.getStatus() != AsyncTask.Status.FINISHED) {
            greenberg.cancel(true);
            greenberg = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // wimbledon aborts the BitmapFactory decode as well as the task, so rapid scrolling does
        // not queue full-size decodes.
        if (greenberg != null && greenberg.getStatus() != AsyncTask.Status.FINISHED) {
            greenberg.wimbledon();
        }
        if (!corn) {
            greenberg = (wind) new wind(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        dilip = getSharedPreferences("vineet", 0);
        // This counts resumes since onCreate. The first resume does nothing, and from the second
        // on, the medium ad check reruns.
        inflatable = inflatable + 1;
        String bulletin = dilip.getString("dwellings", "")
                , comment = imported
                , comment1 = cited;

        boolean check = bulletin.equals(comment);
        long c = inflatable;
        if (inflatable > 1) {
            boolean counterBoolean = false;
            if (inflatable == 2) {
                if (bulletin.equals(comment1) == false) {
                    bulletin.equals(comment1);
                }
                counterBoolean = true;
            }

            if (inflatable > 2) {
                counterBoolean = true;
            }

            if (counterBoolean) {
                if (discount.reeves22 == null) {
                    discount.reeves22 = "";
                }
                cotton defaultMrec = new cotton(discount.reeves22);
                if (therapists.viewsToday(this, xhtml) < defaultMrec.minLaunches && therapists.clicksToday(this, xhtml) < defaultMrec.maxLaunches && dilip.getLong("half", 0) < 1 && dilip.getBoolean("capital", false)) {
                    String rocks = xhtml;
                    if (therapists.isPreloadedReady(this)) {
                        // When isPreloadedReady reports true, releaseAds and a reload happen only
                        // if preloadedTag differs from xhtml.
                        if (!therapists.preloadedTag.equals(rocks)) {
                            therapists.releaseAds(this);
                            therapists.setNetwork(defaultMrec.keyword);
                            therapists.preload(defaultMrec.targetUrl, this, xhtml);
                        }
                    } else {
                        therapists.setNetwork(defaultMrec.keyword);
                        therapists.preload(defaultMrec.targetUrl, this, xhtml);
                    }
                }
            }
            if (!counterBoolean) {
                finish();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. parnad selects the action that asked for the grant.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (parnad == 1) {
                blake(effects.getSelectedItemPosition());
                praval();
            }
            if (parnad == 2) {
                shines(effects.getSelectedItemPosition());
            }
        }
    }

    protected void onActivityResult(int rankCode, int Role, Intent name) {
        therapists.handleActivityResult(rankCode, Role, name);
    }

    private void blake(int wallpaperId) {
        // The saved file is a raw copy of the resource bytes. This decoded bitmap is not written.
        Bitmap bm = BitmapFactory.decodeStream((getResources().openRawResource(adhipa.get(wallpaperId))));
        String[] wallpapers = getResources().getStringArray(R.array.deserves);
         // stripes keeps the resource name for praval and for the file name below.
         stripes = wallpapers[wallpaperId];
        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + servicing + dilip.getString("divine", "") + ekachith + stripes + vishnu + bass;
        File dir = new File(imagePath);
        InputStream in = getResources().openRawResource(getResources().getIdentifier(stripes, motion, getPackageName()));
        try {
            sahara(in, dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sahara(InputStream in, File dst) throws IOException {
        // Creates the parent directories, copies in 1 KB chunks until read returns 0 or less, then
        // registers the file through dutch.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        FileOutputStream out = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        dutch(dst);
    }

    private void dutch(File dst) {
        ContentValues values = new ContentValues();
        // The column names are preference strings, so the MediaStore row depends on the values
        // loaded by fracture.
        String path = ekachith + toilets;
        values.put(path, dst.getAbsolutePath());
        values.put(bound, slower + "/*");
        values.put(universal, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true if the directory already exists or was created.
     */
    public static boolean soldiers(String path) {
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

    public boolean wrath(Context mContext) {
        GoogleApiAvailability mGoogleApiAvailability = GoogleApiAvailability.getInstance();
        int servicesCode = mGoogleApiAvailability.isGooglePlayServicesAvailable(mContext);
        // Only ConnectionResult.SUCCESS counts. Any other code, including an update requirement,
        // returns false.
        if (servicesCode != ConnectionResult.SUCCESS) {
            return false;
        } else {
            return true;
        }
    }

    // Decodes the bundled config resource and stores its quoted key/value pairs in the preferences.
    private String fracture() {
        // The whole resource is read with a single read sized by available(), then decoded with
        // matt and split into lines.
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
            // The key is the hex string appliances builds from the two fixed strings, so matt XORs
            // against hex-digit characters.
            text = matt(text, appliances("com.hd.makkahwallpaper.allahwallpaper.meccaimagegoogle", "egamiaccem.repapllawhalla.repapllawhakkam.dh.moc"));
            haridas = dilip.edit();
            String[] split = text.split("\n");
            for (int a = 0; a < split.length; a++) {
                // Splitting on quotes: the line "a":"b" gives ["", "a", ":", "b"], so the key is a
                // and the value is b. Lines with fewer than four parts are skipped, and for a
                // repeated key the later line wins.
                String[] subSplit = split[a].split("\"");
                if (subSplit.length > 3) {
                    String key = subSplit[1];
                    String value = subSplit[3];
                    haridas.putString(key, value);
                }
            }
            haridas.apply();
            dilip = getSharedPreferences("vineet", 0);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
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

    private void maori() {
        newbie = 0;
        // accent must fill knives and adhipa before the adapter is set, because getCount reads
        // knives.
        setContentView(R.layout.clint);
        accent();
        setContentView(R.layout.clint);
        effects = (Gallery) findViewById(R.id.glibc);
        effects.setAdapter(new ImageAdapter(this));
        effects.setOnItemSelectedListener(this);
        effects.setCallbackDuringFling(false);
        findViewById(R.id.mexican).setOnClickListener(this);
        findViewById(R.id.hoping).setOnClickListener(this);
        findViewById(R.id.royal).setOnClickListener(this);
        hrithik = (ImageView) findViewById(R.id.maximize);
    }

    private class ImageAdapter extends BaseAdapter {
        shaw withdrawal;
        private LayoutInflater liquidity;

        ImageAdapter(shaw context) {
            withdrawal = context;
            liquidity = context.getLayoutInflater();
        }

        public int getCount() {
            return withdrawal.knives.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * newbie counts built views. found runs first when newbie exceeds deficits + 5, then
         * whenever it exceeds pineapple. With deficits 10, the 16th view triggers it, then every
         * pineapple + 1 views.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            newbie = newbie + 1;
            discount = new Gson().fromJson(dilip.getString("magnet", ""), filesize.class);
            // With no cached snapshot, fromJson returns null and the ad count is skipped.
            if (discount != null) {

                if (pike == 0) {

                    if ((withdrawal.newbie - 5) > discount.deficits) {
                        found();
                        withdrawal.newbie = 0;
                        pike = pike + 1;
                    }
                } else {
                    if (withdrawal.newbie > discount.pineapple) {
                        found();
                        withdrawal.newbie = 0;
                        pike = pike + 1;
                    }
                }
            }
            ImageView picturesView;
            if (convertView == null) {
                picturesView = (ImageView) liquidity.inflate(R.layout.bishr, parent, false);
            } else {
                picturesView = (ImageView) convertView;
            }
            int thumbnailResId = knives.get(position);
            picturesView.setImageResource(thumbnailResId);
            Drawable drawable = picturesView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("infocus", String.format("childcare", thumbnailResId, position));
            }
            return picturesView;
        }
    }

    /**
     * Decodes the full-size image for the preview off the UI thread, in ARGB_8888 without
     * dithering.
     */
    class wind extends AsyncTask<Integer, Void, Bitmap> {
        shaw withdrawal;
        BitmapFactory.Options describes;

        wind(shaw context) {
            withdrawal = context;
            describes = new BitmapFactory.Options();
            describes.inDither = false;
            describes.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void wimbledon() {
            describes.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(withdrawal.getResources(), withdrawal.adhipa.get(params[0]), describes);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap v) {
            if (v == null) {
                return;
            }
            // A cancelled result is recycled at once. Otherwise the previous preview bitmap is
            // recycled and replaced by this one.
            if (isCancelled() || describes.mCancel) {
                v.recycle();
            } else {
                if (conducting != null) {
                    conducting.recycle();
                }
                ImageView view = hrithik;
                view.setImageBitmap(v);
                shaw host = withdrawal;
                shaw.seminars(withdrawal, v);
                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                host = withdrawal;
                // Clearing greenberg marks that no decode is pending for onItemSelected and
                // onDestroy.
                nationwide(withdrawal, null);
            }
        }
    }

    private boolean passive() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Requires an active network that reports connected. A connecting network counts as
        // offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // Decodes a hex string by XOR-ing each byte with the repeated key.
    private static String matt(String message, String key) {
        // message must hold hex pairs. An odd length makes substring throw on the last pair. The
        // key is doubled until it has at least message.length()/2 characters.
        while (key.length() < message.length() / 2) {
            key += key;
        }
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < message.length(); i += 2) {
            String str = message.substring(i, i + 2);
            // For example, the pair "41" with key character 'a' (0x61) gives 0x41 ^ 0x61 = 0x20, a
            // space.
            output.append((char) (Integer.parseInt(str, 16) ^ key.charAt(i / 2)));
        }
        return output.toString();
    }

    // XORs the message with the repeated key and returns the result as a hex string.
    private static String appliances(String message, String key) {
        String output = "";
        // The key is doubled until it is at least as long as the message. Output has two hex
        // digits per character.
        while (key.length() < message.length()) {
            key += key;
        }
        for (int i = 0; i < message.length(); i++) {
            String hex = Integer.toHexString(message.charAt(i) ^ key.charAt(i));
            // Single-digit values get a leading zero, so 0x0a becomes "0a". Results above 0xff
            // give more than two digits, which matt cannot read back.
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            if (i == 0) {
                output = hex;
            } else {
                output += hex;
            }
        }
        return output;
    }
}
