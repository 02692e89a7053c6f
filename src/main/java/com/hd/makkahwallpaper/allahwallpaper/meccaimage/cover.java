/*
 * Shows a full-screen, title-less page with centred white text from the "clue" extra. When the
 * "cleanup" extra is above zero, it closes itself after that many milliseconds and returns
 * RESULT_OK with an extra keyed by the "document" preference. On creation it writes the
 * "padminish" value into "dwellings", and city compares it with timedState, so city stays open
 * when this page returns.
 */
package com.hd.makkahwallpaper.allahwallpaper.meccaimage;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class cover extends Activity
{
	long timeoutMillis;
	String message;
	SharedPreferences prefs;
	String resultKey;
	Bundle extras;
	CountDownTimer timer;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		extras = getIntent().getExtras();
		if (extras == null )
		{
			timeoutMillis = 0;
			message = "";
		}
		else
		{
			// getLong yields 0 when "cleanup" is missing, which leaves the page open with no
			// timer.
			timeoutMillis = extras.getLong("cleanup");
			message = extras.getString("clue");
		}
		prefs = getSharedPreferences("vineet", MODE_PRIVATE);
		resultKey = prefs.getString("document", "");
		prefs.edit().putString("dwellings", prefs.getString("padminish", "")).apply();

		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 

		RelativeLayout mainLayout = new RelativeLayout(this);
		TextView tv = new TextView(this);
		RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		mainLayout.setLayoutParams(mainParams);
		tv.setText(message);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setTextColor(Color.WHITE);
		
		RelativeLayout.LayoutParams tvParams =  new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
		tvParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mainLayout.addView(tv, tvParams);

		setContentView(mainLayout);

		if (timeoutMillis > 0)
		{
			// With the tick interval equal to the total time, onTick has no work, and only
			// onFinish matters.
			timer = new CountDownTimer (timeoutMillis, timeoutMillis)
			{
				public void onTick(long ms)
				{
				}
				
				public void onFinish()
				{
					Intent finalResult = new Intent();
					// Only the key of this extra carries meaning; its value is always "".
					finalResult.putExtra(resultKey, "");
					setResult(Activity.RESULT_OK, finalResult);
					finish();
				}
			}.start();
		}
		
	}
	
	protected void onDestroy()
	{
		// The timer is null when the timeout was not positive; cancelling stops onFinish from
		// calling setResult and finish on a destroyed page.
		if (timer != null)
		{
			timer.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

}
