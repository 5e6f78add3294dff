/*
 * Renders one feed item from the intent extras as an HTML page in a WebView: the escaped title and
 * date, the description as HTML, and a Read More link to the item's link.
 */
package com.zentavan.nfl;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebView;

public class WebViewExample extends Activity {

	Bundle bundle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		WebView wv = findViewById(R.id.webview1);
		
		bundle = this.getIntent().getExtras();
		
		// Missing extras turn into the text "null" through String.valueOf. The description is
		// parsed and written out again, so only markup that Html understands is kept.
		String html = encode(bundle.getString("keyTitle")) + "<p>" + encode(bundle.getString("keyPubdate")) + "<p>"
				+ Html.toHtml(Html.fromHtml(String.valueOf(bundle.getString("keyDescription"))))
				+ "<a href=\"" + encode(bundle.getString("keyLink"))  + "\">"
				+ "Read More" + "</a>";
		wv.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

	}

	/**
	 * Escapes markup characters; for example "A & B" becomes "A &amp; B".
	 */
	private static String encode(String text) {
		return TextUtils.htmlEncode(String.valueOf(text));
	}

}
