/*
 * Shows the teams2 string array as a list. Tapping a row opens WebViewExample2 with the bundled
 * asset page at the same index in the "link" extra, so the resource array and urls must stay in
 * matching order.
 */
package com.zentavan.nfl;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class History extends ListActivity {

	/**
	 * Rows pair with these pages by index: position 0 loads main.html, position 2 loads 60s.html,
	 * and position 5 loads 90s.html.
	 */
	String[] urls = { "file:///android_asset/main.html", "file:///android_asset/begin.html", "file:///android_asset/60s.html", "file:///android_asset/70s.html",
			"file:///android_asset/80s.html", "file:///android_asset/90s.html" };

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);

		String[] items = getResources().getStringArray(R.array.teams2);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));

	}

	public void onListItemClick(ListView parent, View v, int position, long id) {

		String[] items = getResources().getStringArray(R.array.teams2);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));

		Intent intent = new Intent(this, WebViewExample2.class);

		Bundle bundle = new Bundle();

		// A tap on the third row (position 2) sends the 60s.html asset URL.
		bundle.putString("link", urls[position]);

		intent.putExtras(bundle);
		startActivity(intent);

	}

}
