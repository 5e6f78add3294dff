/*
 * Lists the main2 string array. On a tap it opens a video watch URL built from the ID at the same
 * position, and the app that handles ACTION_VIEW for that link shows it. Rows and video IDs are
 * paired only by index.
 */
package com.zentavan.nfl;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class SelectActivity extends ListActivity {

	String[] videos = { "VI5TGHVr0Bk", "Unpgqt9ypXI", "87Ly-BV6eYs", "SC0nND-vzPk", "AA1TmdGKmSc",
			"S9B9zBHqsHw", "w6lHfMjWfPs", "spEnKk-wj1U","3e6EpeyhEm8","NhN0OZA3aIs","fZCe_-aSoeM" };

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.select);

		String[] items = getResources().getStringArray(R.array.main2);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
	}

	public void onListItemClick(ListView parent, View v, int position, long id) {

		String[] items = getResources().getStringArray(R.array.main2);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));

		// Position 0, for example, builds the watch URL ending in "?v=" followed by videos[0].
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="
				+ videos[position])));
	}
}
