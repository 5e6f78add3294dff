/*
 * Counts app launches in the private "apprater" preferences. From the fifth launch on, it shows a
 * rate dialog on every launch until the user picks Rate or No, thanks. Each call to app_launched
 * counts one launch, and once dontshowagain is true it returns before counting.
 */
package com.zentavan.nfl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

	/** The launch from which on the user is asked to rate the app. */
	private final static int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(Context context) {

		SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();
		// The count is raised before the check: the first call saves 1, the fifth saves 5 and
		// prompts, the sixth saves 6 and prompts again.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount).commit();

		if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
			showRateDialog(context, editor);
		}
	}

	/**
	 * editor is the one app_launched opened; the dialog writes the stop flag through it later,
	 * when a button is pressed.
	 */
	static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {

		String appName = context.getString(R.string.app_name);

		// Rate and No, thanks both end the asking; Remind me later only closes the dialog.
		DialogInterface.OnClickListener never = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
							+ context.getPackageName())));
				}
				// Committed at once, so the next app_launched returns before counting; for Rate
				// the market page is started first.
				editor.putBoolean("dontshowagain", true).commit();
			}
		};

		new AlertDialog.Builder(context)
				.setTitle("Rate " + appName)
				.setMessage("If you enjoy " + appName + ", please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", never)
				.setNeutralButton("Remind me later", null)
				.setNegativeButton("No, thanks", never)
				.show();
	}

}
