/*
 * Acts as a menu screen. It shows the main string array as a list under an ad banner and sends
 * each tapped row to another screen by its position. Row 0 opens the RSS reader with a fixed feed
 * URL in the "name" extra. Rows 1 to 5 start the spinner, team selection, video list, cover-flow
 * and history screens, and any other position does nothing. An options menu adds an About toast
 * and a store search.
 */
package com.zentavan.nfl;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends ListActivity {

	/**
	 * Holds the last feed URL sent, and is set only when row 0 is tapped.
	 */
	String url = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The content view must be set first, because findViewById searches the layout inflated
		// just above.
		AdView adView = this.findViewById(R.id.adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		String[] items = getResources().getStringArray(R.array.main);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
		AppRater.app_launched(this);
	}

	public void onListItemClick(ListView parent, View v, int position, long id) {

		String[] items = getResources().getStringArray(R.array.main);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));

		// These are separate ifs, but the positions exclude each other, so at most one branch
		// runs.
		if (position == 0) {

			url = "http://sports.yahoo.com/nfl/rss.xml";
			Intent intent = new Intent(this, AndroidRssReaderAsync.class);

			Bundle bundle = new Bundle();

			// The feed URL goes under the key "name", which is the same key SpinnerExample uses
			// for its per-team feed to this activity.
			bundle.putString("name", url);

			intent.putExtras(bundle);
			startActivity(intent);

		}
		if (position == 1) {

			startActivity(new Intent(this, SpinnerExample.class));
		}

		if (position == 2) {

			startActivity(new Intent(this, SelectTeamActivity.class));
		}
		if (position == 3) {

			startActivity(new Intent(this, SelectActivity.class));
		}

		if (position == 4) {

			startActivity(new Intent(this, CoverFlowExample.class));

		}

		if (position == 5) {

			startActivity(new Intent(this, History.class));

		}

	}

	private void CreateMenu(Menu menu) {

		// Qwerty mode makes the letter shortcuts apply: a for About and b for More Apps.
		menu.setQwertyMode(true);

		// The item ids 0 and 1 are the values MenuChoice switches on, so changing an id means
		// changing its case too.
		MenuItem mnu1 = menu.add(0, 0, 0, "About");
		{
			mnu1.setAlphabeticShortcut('a');
		}
		MenuItem mnu2 = menu.add(1, 1, 1, "More Apps");
		{
			mnu2.setAlphabeticShortcut('b');

		}
	}

	private boolean MenuChoice(MenuItem item) {

		switch (item.getItemId()) {

		case 0:
			Toast.makeText(
					this,
					"Copyright \u00a9 belongs to their respective owners. Sportslogos",
					Toast.LENGTH_SHORT).show();
			return true;

		case 1:

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=pub:Example Publisher"));
			startActivity(intent);

			return true;

		}
		// Returning false for any other id leaves the selection unhandled here.
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		// Returning true lets the menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return MenuChoice(item);

	}

}
