/*
 * Lets the user pick a team from a spinner filled with the teams array. Pressing Go opens the RSS
 * reader with that team's feed URL in the "name" extra. Each change of selection is saved under
 * MEM1 in the activity's private preferences and restored at start, so the last pick shows again.
 */
package com.zentavan.nfl;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

public class SpinnerExample extends Activity {

	Spinner spinner;
	String[] items;
	String url = null;
	Intent intent;
	/**
	 * Indexed by spinner position, so it must follow the teams array order.
	 */
	String[] teamCodes = {"atl", "ari","bal","buf","car","chi","cin","cle","dal","den","det","gnb","hou","ind","jac","kan","mia","min","nwe","nor","nyg","nyj","oak","phi","pit","stl","sdg","sfo","sea","tam","ten","was"};

	int count = 0;
	int pos = 4;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.spinner);
		items = getResources().getStringArray(R.array.teams);

		spinner = findViewById(R.id.spinner1);

		Button go = findViewById(R.id.go);

		go.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				// Position 0 yields a URL with "atl" between the teams path and rss.xml.
				url = "http://sports.yahoo.com/nfl/teams/"+teamCodes[spinner.getSelectedItemPosition()]+"/rss.xml" ;

				Bundle bundle = new Bundle();
				bundle.putString("name", url);
				// intent is assigned further down in onCreate, which finishes before any click can
				// arrive. Each click puts a new "name" value, replacing the one before on the
				// reused intent.
				intent.putExtras(bundle);
				startActivity(intent);
			}

		});
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);

		intent = new Intent(this, AndroidRssReaderAsync.class);

		spinner.setAdapter(adapter);

		// The position is stored as a long, so it is narrowed back to int here. When nothing was
		// saved the default 0 selects the first team.
		pos = (int) getPreferences(MODE_PRIVATE).getLong("MEM1", 0);
		spinner.setSelection(pos);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				SharedPreferences prefs = getPreferences(MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong("MEM1", spinner.getSelectedItemPosition());
				editor.commit();

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
	}

}
