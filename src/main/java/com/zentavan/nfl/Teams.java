/*
 * Opens a team's page on the Yahoo sports site in a WebView, using the team's short code from the
 * starting intent.
 */
package com.zentavan.nfl;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Teams extends Activity {

	Bundle bundle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		WebView wv = findViewById(R.id.webview1);

		// When started with no extras, bundle is null and the next call throws.
		bundle = this.getIntent().getExtras();

		// "name" holds the team's short code, which ends the address of its page.
		wv.loadUrl("http://sports.yahoo.com/nfl/teams/" + bundle.getString("name"));

	}

}
