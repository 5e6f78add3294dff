/*
 * Lists team names from the teams string array. On a tap it starts Teams with the matching short
 * code in the "name" extra, so the teams array order must match teamCodes.
 */
package com.zentavan.nfl;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class SelectTeamActivity extends ListActivity {
	
	/**
	 * Uses the same codes and order as SpinnerExample, which reads the same teams array; position
	 * 1 sends "ari".
	 */
	String[] teamCodes = {"atl", "ari","bal","buf","car","chi","cin","cle","dal","den","det","gnb","hou","ind","jac","kan","mia","min","nwe","nor","nyg","nyj","oak","phi","pit","stl","sdg","sfo","sea","tam","ten","was"};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.select);

		String[] items = getResources().getStringArray(R.array.teams);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
	}

	public void onListItemClick(ListView parent, View v, int position, long id) {

		String[] items = getResources().getStringArray(R.array.teams);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));

		Intent intent = new Intent(this, Teams.class);

		Bundle bundle = new Bundle();

		bundle.putString("name", teamCodes[position]);

		intent.putExtras(bundle);
		startActivity(intent);

	}


}
