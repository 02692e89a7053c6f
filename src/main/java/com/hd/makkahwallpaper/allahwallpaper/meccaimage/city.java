/*
 * Runs a prompt screen with a store button, a play button, a close button, an optional rating bar
 * and interstitial ad calls, all configured from the "vineet" shared preferences. onCreate reads
 * labels, URI prefixes and counters, then parses the "magnet" JSON into a filesize. It builds a
 * cotton setting from reeves31 that may load and show an ad for primaryKey at once, and one from
 * reeves32 that only preloads for secondaryKey. The "dwellings" preference is a marker shared with
 * cover and the store link. onResume compares it, from the second resume on, to decide whether the
 * screen stays or finishes. The three listener classes act on the same activity fields and
 * preferences.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class city extends Activity
{
	String timedState = "";
	
	String returnState = "";
	
	String adKey = "";
	
	String thumbnailMatch = "";
	
	String thumbnailAlternate = "";
	
	String storePackage = "";
	
	Button storeButton;
	
	Button playButton;
	
	private InterstitialAd interstitialAd;
	
	long setCounter;
	
	long saveCounter;
	
	long totalSaveCounter;
	
	long totalSetCounter;
	
	long launchCounter;
	
	long storeCounter;
	
	long ratePromptCounter;
	
	String linkPrefix = "";
	
	filesize fileSize;
	
	SharedPreferences.Editor editor;
	
	SharedPreferences prefs;
	
	int linkFlags;
	
	String extraText = "";
	
	String spareText = "";
	
	String primaryKey = "";
	
	String secondaryKey = "";
	
	String contentText = "";
	
	String defaultFlags = "";
	
	String wordValue = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// onResume runs right after onCreate and brings this to 1, so only later resumes, after
		// returning from another screen, reach the stay-or-finish check.
		resumeCount = 0;

		fileSize = new filesize();
		prefs = getSharedPreferences("vineet", MODE_PRIVATE);

		mainState = prefs.getString("manibhushan", "");

		primaryKey = prefs.getString("socio", "");

		secondaryKey = prefs.getString("previous", "");

		timedState = prefs.getString("padminish", "");

		returnState = prefs.getString("roxy", "");

		launchState = prefs.getString("granted", "");

		adKey = prefs.getString("atlas", "");

		thumbnailMatch = prefs.getString("alcatel", "");

		thumbnailAlternate = prefs.getString("avaneesh", "");

		storePackage = prefs.getString("dicke", "");

		blankText = "";

		horsebackText = prefs.getString("horseback", "");

		extraText = prefs.getString("kaashinaath", "");

		spareText = prefs.getString("adrian", "");

		blackText = prefs.getString("black", "");

		passionText = prefs.getString("passion", "");

		mostText = prefs.getString("most", "");

		dependencyText = prefs.getString("dependency", "");

		storeUriPrefix = prefs.getString("betting", "");

		webUriPrefix = prefs.getString("skipping", "");

		linkPrefix = prefs.getString("buddhism", "");

		contentText = prefs.getString("content", "");

		defaultFlags = prefs.getString("lennon", "");

		wordValue = prefs.getString("word", "");

		// Integer.parseInt throws NumberFormatException unless "wrapped", or the "lennon" default
		// when "wrapped" is absent, holds a decimal integer; the value becomes the flags added to
		// the link intent in StoreClickListener.
		linkFlags = Integer.parseInt(prefs.getString("wrapped", defaultFlags));

		// Sets the marker to mainState, so a later resume with nothing else written in between
		// keeps the screen.
		getSharedPreferences("vineet", MODE_PRIVATE).edit().putString("dwellings", mainState).apply();


		// "magnet" must hold a filesize JSON object, because snapshot is dereferenced below without a
		// null check.
		filesize snapshot = new Gson().fromJson(prefs.getString("magnet",""), filesize.class);


		setCounter = prefs.getLong("logic", 0);

		saveCounter = prefs.getLong("preference", 0);

		totalSetCounter = prefs.getLong("tribhuvan", 0);

		totalSaveCounter = prefs.getLong("jesse", 0);

		launchCounter = prefs.getLong("sportsbook", 0);

		storeCounter = prefs.getLong("half", 0);

		ratePromptCounter = prefs.getLong("inspire", 0);




		setContentView(R.layout.sewing);

		storeButton = findViewById(R.id.tides);
		storeButton.setText(prefs.getString("deviation", ""));
		playButton = findViewById(R.id.rewrite);
		playButton.setText(prefs.getString("diamonds", ""));

		storeButton.setOnClickListener(new StoreClickListener(this));
		playButton.setOnClickListener(new PlayClickListener(this));


		Button closeButton = findViewById(R.id.skies);
		RatingBar ratingBar = findViewById(R.id.weighted);
		// The rating bar stays hidden unless the rating branch below shows it.
		ratingBar.setVisibility(View.GONE);
		closeButton.setOnClickListener(new CloseClickListener(this));

		if (snapshot.reeves31 == null)
			snapshot.reeves31 = "";

		therapists.init(this);

		cotton settings = new cotton(snapshot.reeves31);

		// Becomes true only when all four gates pass and therapists.shouldShowAd agrees; it also
		// keeps the rating branch from running in the same launch.
		boolean adDue = false;

		// Reads "half" fresh rather than using storeCounter. Both stay at 0 until the store button
		// has opened the store once.
		if ( (therapists.viewsToday(this, primaryKey) < settings.minLaunches) &&
				(therapists.clicksToday(this, primaryKey) < settings.maxLaunches) &&
				(prefs.getLong("half", 0) < 1) &&
				(prefs.getBoolean("capital", false)) )
		{

			adDue = therapists.shouldShowAd(this, primaryKey, settings.userCap, settings.intervalSeconds, settings.regionCode);

		}

		// The rating branch needs no views today for adKey, no ad due now, the store never opened
		// from here and fewer than 5 earlier prompts.
		if ( (therapists.viewsToday(this, adKey) == 0) && (!adDue) && (storeCounter < 1) && (ratePromptCounter < 5) )
		{
			TextView mRatingScoreTextView = findViewById(R.id.mohan);
			mRatingScoreTextView.setText(prefs.getString("storage", ""));

			ratingBar.setVisibility(View.VISIBLE);


			filesize snapshot2 = new Gson().fromJson(prefs.getString("magnet",""), filesize.class);


			// Example: with buffers 3, setCounter 2 and saveCounter 2 give 4 > 3, so the play
			// button is hidden when welch also equals "word"; welch must be non-null, or equals
			// throws.
			if ( ((!prefs.getBoolean("capital", false)) || (therapists.viewsToday(this,adKey) == 0)) &&
					(setCounter + saveCounter > snapshot2.buffers) && (snapshot2.welch.equals(wordValue)) )
			{
				Button play = findViewById(R.id.rewrite);
				play.setVisibility(View.GONE);



				Button buy = findViewById(R.id.tides);



				// A value of 0 removes ALIGN_PARENT_RIGHT and RelativeLayout.TRUE sets
				// CENTER_IN_PARENT. Together they centre the store button once the play button is
				// hidden.
				RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) buy.getLayoutParams();
				param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
				param3.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);


				buy.setLayoutParams(param3);

				editor = prefs.edit();
				// Both the stored "inspire" and the in-memory copy go up, so after 5 prompts the
				// ratePromptCounter < 5 gate closes the rating branch for good.
				editor.putLong("inspire", prefs.getLong("inspire", 0) + 1);
				editor.apply();
				prefs = getSharedPreferences("vineet", MODE_PRIVATE);

				ratePromptCounter++;

			} else if ((totalSetCounter + totalSaveCounter > 15) && (setCounter + saveCounter > 1))
			{
				Button play = findViewById(R.id.rewrite);
				play.setVisibility(View.GONE);



				Button buy = findViewById(R.id.tides);


				RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) buy.getLayoutParams();
				param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
				param3.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);



				buy.setLayoutParams(param3);

				editor = prefs.edit();
				editor.putLong("inspire", prefs.getLong("inspire", 0) + 1);
				editor.apply();
				prefs = getSharedPreferences("vineet", MODE_PRIVATE);

				ratePromptCounter++;

			}
		}
		else
		{
			// When the rating branch is skipped, the same text view shows "solutions" instead of
			// "storage".
			TextView mRatingScoreTextView = findViewById(R.id.mohan);
			mRatingScoreTextView.setText(prefs.getString("solutions", ""));
		}

		TextView mRatingScoreTextView = findViewById(R.id.arindam);
		mRatingScoreTextView.setText(prefs.getString("clusters", ""));

		mRatingScoreTextView = findViewById(R.id.quicker);
		mRatingScoreTextView.setText(prefs.getString("lesser", ""));


		if (adDue)
		{
			// The network keyword is set before each load, since the same therapists calls serve
			// both settings.
			therapists.setNetwork(settings.keyword);
			therapists.loadAndShow(settings.targetUrl, this, settings.editionId, primaryKey);
		}



		//SECOND SETTINGS HERE

		if (snapshot.reeves32 == null)
			snapshot.reeves32 = "";


		cotton settings2 = new cotton(snapshot.reeves32);


		// These are the same four gates as for the first setting, but keyed to secondaryKey; this
		// step only preloads, and PlayClickListener does the showing.
		if ( (therapists.viewsToday(this, secondaryKey) < settings2.minLaunches) &&
				(therapists.clicksToday(this, secondaryKey) < settings2.maxLaunches) &&
				(prefs.getLong("half", 0) < 1) &&
				(prefs.getBoolean("capital", false)) )
		{

			therapists.setNetwork(settings2.keyword);
			therapists.preload(settings2.targetUrl, this, secondaryKey);

		}

	}

	String mainState = "";

	String blankText = "";

	String horsebackText = "";

	String blackText = "";

	String passionText = "";

	String mostText = "";

	String dependencyText = "";

	String storeUriPrefix = "";

	String webUriPrefix = "";

	long resumeCount;

	@Override
	protected void onDestroy()
	{
		// Resetting the marker here means a new instance of this screen does not inherit the
		// launchState or timedState left by this one.
		getSharedPreferences("vineet", MODE_PRIVATE).edit().putString("dwellings", mainState).apply();
		super.onDestroy();
	}

	String launchState = "";

	@Override
	protected void onResume()
	{
		super.onResume();

		resumeCount++;


		if (resumeCount > 1) {

			boolean keepOpen = false;

			if (resumeCount > 1) {

				// The screen stays when "dwellings" equals timedState (set by cover) or mainState.
				// A return via returnState keeps it only when therapists.shownTag equals
				// primaryKey. Any other value, such as the launchState written by the store link,
				// closes it.
				if (getSharedPreferences("vineet", MODE_PRIVATE).getString("dwellings", "").equals(timedState)) {
					keepOpen = true;
				} else if (getSharedPreferences("vineet", MODE_PRIVATE).getString("dwellings", "").equals(returnState)) {
					if (!therapists.shownTag.equals(primaryKey)) {
						if (therapists.shownTag.equals(secondaryKey)) {
							keepOpen = false;
						} else {
							keepOpen = false;
						}
					} else {
						keepOpen = true;
					}

				} else if (getSharedPreferences("vineet", MODE_PRIVATE).getString("dwellings", "").equals(mainState)) {
					keepOpen = true;
				}

			}


			if (keepOpen) {

				// Reads "magnet" again at each resume, so the preload uses the stored config as it
				// stands now.
				filesize snapshot2 = new Gson().fromJson(prefs.getString("magnet", ""), filesize.class);
				if (snapshot2.reeves32 == null)
					snapshot2.reeves32 = "";


				cotton settings2 = new cotton(snapshot2.reeves32);


				if ((therapists.viewsToday(this, secondaryKey) < settings2.minLaunches) &&
						(therapists.clicksToday(this, secondaryKey) < settings2.maxLaunches) &&
						(prefs.getLong("half", 0) < 1) &&
						(prefs.getBoolean("capital", false))) {

					// A ready preload tagged for another key is released and replaced; with none
					// ready, a fresh preload for secondaryKey starts.
					if (therapists.isPreloadedReady(this)) {
						if (!therapists.preloadedTag.equals(secondaryKey)) {
							therapists.releaseAds(this);


							therapists.setNetwork(settings2.keyword);
							therapists.preload(settings2.targetUrl, this, secondaryKey);
						}
					} else {

						therapists.setNetwork(settings2.keyword);
						therapists.preload(settings2.targetUrl, this, secondaryKey);
					}


				}
			}



			// Both paths write mainState back, so each resume compares only the marker written
			// since the previous one.
			if (!keepOpen) {
				getSharedPreferences("vineet", MODE_PRIVATE).edit().putString("dwellings", mainState).apply();
				finish();
			} else {
				getSharedPreferences("vineet", MODE_PRIVATE).edit().putString("dwellings", mainState).apply();
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data)
	{

		// Every result, including the RESULT_OK that cover returns when its timer ends, goes to
		// therapists.handleActivityResult.
		therapists.handleActivityResult(requestCode, resultCode, data);
		return;
	}

	// Opens the package in the configured store app when it is installed, otherwise through the fallback URI.
	public void openStore(Context context, String packageName)
	{


		// The intent is aimed at the app whose package equals storePackage among those that
		// resolve storeUriPrefix + packageName; if none matches, the web URI is opened, and an
		// ActivityNotFoundException from that call reaches the caller.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUriPrefix + packageName));
		PackageManager manager = context.getPackageManager();


		List<ResolveInfo> infos = manager.queryIntentActivities(i, 0);
		boolean f = false;
		for (ResolveInfo info : infos)
		{
			if (info.activityInfo.applicationInfo.packageName.equals(storePackage))
			{
				f = true;
				ActivityInfo ai = info.activityInfo;
				ComponentName component = new ComponentName(ai.applicationInfo.packageName, ai.name);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.setComponent(component);

				context.startActivity(i);
				break;
			}

		}


		if (!f)
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUriPrefix + packageName)));
	}

	class StoreClickListener implements View.OnClickListener 
	{
		final city activity;

		/**
		 * As a field initializer this runs when onCreate builds the listener, so clicks use the
		 * config as it was then; thumbnail must be non-null for the lowercase comparison below.
		 */
		filesize snapshot = new Gson().fromJson(prefs.getString("magnet",""), filesize.class);
		StoreClickListener(city activity)
		{
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v)
		{

			// Same gates as the rating branch apart from adDue, so the store opens only while the
			// rating prompt can still appear.
			if ( (therapists.viewsToday(activity, adKey) == 0) && (activity.storeCounter < 1) && (activity.ratePromptCounter < 5) )
			{
				try
				{
					// "half" is raised only after openStore returns. A failed launch is therefore not
					// counted, and the catch below closes the screen.
					openStore(activity, activity.getPackageName());
					activity.editor = activity.prefs.edit();
					activity.editor.putLong("half", 1 + activity.prefs.getLong("half", 0));
					activity.editor.apply();
					prefs = getSharedPreferences("vineet", MODE_PRIVATE);
					activity.storeCounter++;
				}
				catch (ActivityNotFoundException anfe)
				{
					activity.finish();
				}
			} 
			else if (((activity.setCounter + activity.saveCounter) % 2 == 0) &&
					((snapshot.thumbnail.toLowerCase().equals(thumbnailMatch)) || (snapshot.thumbnail.toLowerCase().equals(thumbnailAlternate))) )
			{
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(linkPrefix + activity.prefs.getString("mailer", "")));
				intent.addFlags(linkFlags);

				try
				{
					// The marker is written before the launch, so it is already in place when the
					// user returns and onResume checks it.
					getSharedPreferences("vineet", MODE_PRIVATE).edit().putString("dwellings", launchState).apply();
					activity.startActivity(intent);
				}
				catch (ActivityNotFoundException anfe)
				{
					activity.finish();
				}
			}

			else
			{
				// Any click that opens neither the store nor the link opens shaw.
				activity.startActivity(new Intent(activity, shaw.class));
			}
			
			
		}
	}
	
	class PlayClickListener implements View.OnClickListener 
	{
		final city activity;
		
		PlayClickListener(city activity)
		{
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v)
		{

			// Unlike StoreClickListener, this reads "magnet" at click time.
			filesize snapshot = new Gson().fromJson(prefs.getString("magnet",""), filesize.class);


			if (snapshot.reeves32 == null)
				snapshot.reeves32 = "";


			cotton settings = new cotton(snapshot.reeves32);

			boolean adDue = false;

			if ( (therapists.viewsToday(activity, secondaryKey) < settings.minLaunches) &&
					(therapists.clicksToday(activity, secondaryKey) < settings.maxLaunches) &&
					(prefs.getLong("half", 0) < 1) &&
					(prefs.getBoolean("capital", false)) )
			{

				adDue = therapists.shouldShowAd(activity, secondaryKey, settings.userCap, settings.intervalSeconds, settings.regionCode);

			}


			// The screen closes unless therapists.shouldShowAd returned true and
			// therapists.isPreloadedReady holds.
			if (adDue)
			{


				if (therapists.isPreloadedReady(activity))
				{
					// The ad shown is the one preloaded for secondaryKey by onCreate or onResume,
					// passed with the edition id from the same setting.
					therapists.showPreloaded(activity, settings.editionId, secondaryKey);
				} else
				{
					activity.finish();
				}
			}
			else
			{
				activity.finish();
			}

		}
	}
	
	class CloseClickListener implements View.OnClickListener 
	{
		final city activity;
		
		CloseClickListener(city activity)
		{
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v)
		{
			// Closes the screen without touching any counter or the marker.
			activity.finish();
		}
	}
}
