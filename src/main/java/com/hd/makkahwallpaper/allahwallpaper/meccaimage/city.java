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

/**
 * Prompt screen whose labels, keys and URI prefixes all come from the "vineet" preferences. The
 * "dwellings" entry records which screen the user left for, and onResume reads it to decide
 * whether this screen stays open.
 */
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
	
	long logicCounter;
	
	long preferenceCounter;
	
	long jesseCounter;
	
	long tribhuvanCounter;
	
	long sportsbookCounter;
	
	long halfCounter;
	
	long inspireCounter;
	
	String linkPrefix = "";
	
	filesize fileSize;
	
	SharedPreferences.Editor editor;
	
	SharedPreferences prefs;
	
	int n;
	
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

		// onResume always follows onCreate, so the first onResume sees 1 and is passed over by the
		// resumeCount > 1 test.
		resumeCount = 0;

		fileSize = new filesize();
		prefs = getSharedPreferences("vineet",0);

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

		// The stored "wrapped" value, or "lennon" when it is absent, must parse as an int. It
		// becomes the flag set added to the link intent in StoreClickListener.
		n = Integer.parseInt(prefs.getString("wrapped", defaultFlags));

		// Marks the main state as current, so the first real return in onResume compares against a
		// known value.
		getSharedPreferences("vineet",0).edit().putString("dwellings", mainState).apply();


		// "magnet" must hold a filesize JSON object, because fil is dereferenced below without a
		// null check.
		filesize fil = new Gson().fromJson(prefs.getString("magnet",""), filesize.class);


		logicCounter = prefs.getLong("logic", 0);

		preferenceCounter = prefs.getLong("preference", 0);

		tribhuvanCounter = prefs.getLong("tribhuvan", 0);

		jesseCounter = prefs.getLong("jesse", 0);

		sportsbookCounter = prefs.getLong("sportsbook", 0);

		halfCounter = prefs.getLong("half", 0);

		inspireCounter = prefs.getLong("inspire", 0);




		setContentView(R.layout.sewing);

		storeButton = (Button) findViewById(R.id.tides);
		storeButton.setText(prefs.getString("deviation", ""));
		playButton = (Button) findViewById(R.id.rewrite);
		playButton.setText(prefs.getString("diamonds", ""));

		storeButton.setOnClickListener(new StoreClickListener(this));
		playButton.setOnClickListener(new PlayClickListener(this));


		Button closeButton = (Button) findViewById(R.id.skies);
		RatingBar rat = (RatingBar) findViewById(R.id.weighted);
		rat.setVisibility(View.GONE);
		closeButton.setOnClickListener(new CloseClickListener(this));

		if (fil.reeves31 == null)
			fil.reeves31 = "";

		therapists.init(this);

		cotton settings = new cotton(fil.reeves31);

		boolean first_congrat = false;

		// Reads "half" fresh rather than using halfCounter. Both stay at 0 until the store button
		// has opened the store once.
		if ( (therapists.viewsToday(this, primaryKey) < settings.minLaunches) &&
				(therapists.clicksToday(this, primaryKey) < settings.maxLaunches) &&
				(prefs.getLong("half", 0) < 1) &&
				(prefs.getBoolean("capital", false)) )
		{

			first_congrat = therapists.shouldShowAd(this, primaryKey, settings.userCap, settings.intervalSeconds, settings.regionCode);

		}

		// The rating bar shows only while the store has not been opened and the inner branches
		// below have run fewer than five times in total. Each run raises "inspire".
		if ( (therapists.viewsToday(this, adKey) == 0) && (!first_congrat) && (halfCounter < 1) && (inspireCounter < 5) )
		{
			TextView mRatingScoreTextView = (TextView) findViewById(R.id.mohan);
			mRatingScoreTextView.setText(prefs.getString("storage", ""));

			rat.setVisibility(View.VISIBLE);


			filesize fil2 = new Gson().fromJson(prefs.getString("magnet",""), filesize.class);


			if (fil2.reeves32 == null)
				fil2.reeves32 = "";


			cotton settings2 = new cotton(fil2.reeves32);


			if ( ((!prefs.getBoolean("capital", false)) || (therapists.viewsToday(this,adKey) == 0)) &&
					(logicCounter + preferenceCounter > fil2.buffers) && (fil2.welch.equals(wordValue)) )
			{
				Button play = (Button) findViewById(R.id.rewrite);
				play.setVisibility(View.GONE);



				Button buy = (Button) findViewById(R.id.tides);



				// A value of 0 removes ALIGN_PARENT_RIGHT and -1 (RelativeLayout.TRUE) sets
				// CENTER_IN_PARENT. Together they centre the store button once the play button is
				// hidden.
				RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) buy.getLayoutParams();
				param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
				param3.addRule(RelativeLayout.CENTER_IN_PARENT,-1);


				buy.setLayoutParams(param3);

				editor = prefs.edit();
				editor.putLong("inspire", prefs.getLong("inspire", 0) + 1);
				editor.apply();
				prefs = getSharedPreferences("vineet",0);

				inspireCounter++;

			} else if ((tribhuvanCounter + jesseCounter > 15) && (logicCounter + preferenceCounter > 1))
			{
				Button play = (Button) findViewById(R.id.rewrite);
				play.setVisibility(View.GONE);



				Button buy = (Button) findViewById(R.id.tides);


				RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) buy.getLayoutParams();
				param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
				param3.addRule(RelativeLayout.CENTER_IN_PARENT,-1);



				buy.setLayoutParams(param3);

				editor = prefs.edit();
				editor.putLong("inspire", prefs.getLong("inspire", 0) + 1);
				editor.apply();
				prefs = getSharedPreferences("vineet",0);

				inspireCounter++;

			}
		}
		else
		{
			TextView mRatingScoreTextView = (TextView) findViewById(R.id.mohan);
			mRatingScoreTextView.setText(prefs.getString("solutions", ""));
		}

		TextView mRatingScoreTextView = (TextView) findViewById(R.id.arindam);
		mRatingScoreTextView.setText(prefs.getString("clusters", ""));

		mRatingScoreTextView = (TextView) findViewById(R.id.quicker);
		mRatingScoreTextView.setText(prefs.getString("lesser", ""));


		if (first_congrat)
		{
			therapists.setNetwork(settings.keyword);
			therapists.loadAndShow(settings.targetUrl, this, settings.editionId, primaryKey);
		}



		//SECOND SETTINGS HERE

		if (fil.reeves32 == null)
			fil.reeves32 = "";


		cotton settings2 = new cotton(fil.reeves32);


		// Uses the same gating as the first settings, but reads reeves32 and is keyed by
		// secondaryKey.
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
		// Resets the marker so that a later instance starts from the main state.
		getSharedPreferences("vineet",0).edit().putString("dwellings", mainState).apply();
		super.onDestroy();
	}

	String launchState = "";

	@Override
	protected void onResume()
	{
		super.onResume();

		resumeCount++;


		// Only returns after the first resume are judged.
		if (resumeCount > 1) {

			boolean at_rewards = false;

			if (resumeCount > 1) {

				// The screen stays when "dwellings" equals timedState (set by cover) or mainState.
				// A return via returnState keeps it only when therapists.shownTag equals
				// primaryKey. Any other value, such as the launchState written by the store link,
				// closes it.
				if (getSharedPreferences("vineet", 0).getString("dwellings", "").equals(timedState)) {
					at_rewards = true;
				} else if (getSharedPreferences("vineet", 0).getString("dwellings", "").equals(returnState)) {
					if (!therapists.shownTag.equals(primaryKey)) {
						if (therapists.shownTag.equals(secondaryKey)) {
							at_rewards = false;
						} else {
							at_rewards = false;
						}
					} else {
						at_rewards = true;
					}

				} else if (getSharedPreferences("vineet", 0).getString("dwellings", "").equals(mainState)) {
					at_rewards = true;
				}

			}


			if (at_rewards) {

				filesize fil2 = new Gson().fromJson(prefs.getString("magnet", ""), filesize.class);
				if (fil2.reeves32 == null)
					fil2.reeves32 = "";


				cotton settings2 = new cotton(fil2.reeves32);


				if ((therapists.viewsToday(this, secondaryKey) < settings2.minLaunches) &&
						(therapists.clicksToday(this, secondaryKey) < settings2.maxLaunches) &&
						(prefs.getLong("half", 0) < 1) &&
						(prefs.getBoolean("capital", false))) {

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



			// Either way the marker goes back to mainState, so the next resume is judged afresh.
			if (!at_rewards) {
				getSharedPreferences("vineet", 0).edit().putString("dwellings", mainState).apply();
				finish();
			} else {
				getSharedPreferences("vineet", 0).edit().putString("dwellings", mainState).apply();
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data)
	{

		therapists.handleActivityResult(requestCode, resultCode, data);
		return;
	}

	// Opens the package in the configured store app when it is installed, otherwise through the fallback URI.
	public void marks(Context context, String packageName)
	{


		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUriPrefix + packageName));
		PackageManager manager = context.getPackageManager();


		// Only a handler from storePackage is chosen, and its component is pinned so no chooser
		// appears. If none matches, the web prefix is used instead, and that start may throw
		// ActivityNotFoundException to the caller.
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
		 * Parsed once when the listener is built in onCreate, so clicks never see later changes to
		 * "magnet". PlayClickListener reparses on every click.
		 */
		filesize fil = new Gson().fromJson(prefs.getString("magnet",""), filesize.class);
		StoreClickListener(city activity)
		{
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v)
		{

			if ( (therapists.viewsToday(activity, adKey) == 0) && (activity.halfCounter < 1) && (activity.inspireCounter < 5) )
			{
				try
				{
					// "half" is raised only after marks returns. A failed launch is therefore not
					// counted, and the catch below closes the screen.
					marks(activity, activity.getPackageName());
					activity.editor = activity.prefs.edit();
					activity.editor.putLong("half", 1 + activity.prefs.getLong("half", 0));
					activity.editor.apply();
					prefs = getSharedPreferences("vineet",0);
					activity.halfCounter++;
				}
				catch (ActivityNotFoundException anfe)
				{
					activity.finish();
				}
			} 
			else if (((activity.logicCounter + activity.preferenceCounter) % 2 == 0) &&
					((fil.thumbnail.toLowerCase().equals(thumbnailMatch)) || (fil.thumbnail.toLowerCase().equals(thumbnailAlternate))) )
			{
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(linkPrefix + activity.prefs.getString("mailer", "")));
				intent.addFlags(n);

				try
				{
					// Written before the intent starts, so the return reaches onResume with
					// launchState. That closes this screen unless launchState equals one of the
					// kept states.
					getSharedPreferences("vineet",0).edit().putString("dwellings", launchState).apply();
					activity.startActivity(intent);
				}
				catch (ActivityNotFoundException anfe)
				{
					activity.finish();
				}
			}

			else
			{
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

			// Reparsed on every click.
			filesize fil = new Gson().fromJson(prefs.getString("magnet",""), filesize.class);


			if (fil.reeves32 == null)
				fil.reeves32 = "";


			cotton settings = new cotton(fil.reeves32);

			boolean first_congrat = false;

			if ( (therapists.viewsToday(activity, secondaryKey) < settings.minLaunches) &&
					(therapists.clicksToday(activity, secondaryKey) < settings.maxLaunches) &&
					(prefs.getLong("half", 0) < 1) &&
					(prefs.getBoolean("capital", false)) )
			{

				first_congrat = therapists.shouldShowAd(activity, secondaryKey, settings.userCap, settings.intervalSeconds, settings.regionCode);

			}


			// The screen closes unless therapists.shouldShowAd returned true and
			// therapists.isPreloadedReady holds.
			if (first_congrat)
			{


				if (therapists.isPreloadedReady(activity))
				{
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
			activity.finish();
		}
	}
}
