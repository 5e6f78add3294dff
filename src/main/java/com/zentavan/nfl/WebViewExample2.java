/*
 * Loads the page address passed in the starting intent into a WebView.
 */
package com.zentavan.nfl;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewExample2 extends Activity {

	Bundle bundle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		WebView wv = findViewById(R.id.webview1);

		// When started with no extras, bundle is null and the next call throws.
		bundle = this.getIntent().getExtras();

		// History passes the page's URL under the "link" key.
		wv.loadUrl(bundle.getString("link"));

	}

}
