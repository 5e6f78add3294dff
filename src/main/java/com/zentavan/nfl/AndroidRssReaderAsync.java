/*
 * Shows one RSS feed, whose address arrives under "name" in the starting intent. onCreate starts
 * an RssTask, which fetches and parses the feed on a background thread and returns the channel
 * element. onPostExecute then runs on the UI thread and fills the three header views. It also adds
 * each item element to items and its title to the list, in the same order. A tapped row finds its
 * item by position and passes four of its fields to WebViewExample.
 */
package com.zentavan.nfl;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import android.app.ListActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AndroidRssReaderAsync extends ListActivity {

	/** The feed's items, in the order of the list's rows. */
	List<Element> items = new ArrayList<Element>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);

		// The feed address comes under the "name" key.
		new RssTask().execute(this.getIntent().getExtras().getString("name"));
	}

	public void onListItemClick(ListView parent, View v, int position, long id) {

		// items is filled only in onPostExecute, alongside the titles, so row n is item n; before
		// the load ends there are no rows to tap.
		Element item = items.get(position);
		Intent intent = new Intent(this, WebViewExample.class);

		Bundle bundle = new Bundle();

		// text gives null for a missing tag, so an item holding only a title passes null under the
		// other three keys.
		bundle.putString("keyTitle", text(item, "title"));
		bundle.putString("keyDescription", text(item, "description"));
		bundle.putString("keyLink", text(item, "link"));
		bundle.putString("keyPubdate", text(item, "pubDate"));

		intent.putExtras(bundle);
		startActivity(intent);

	}

	/** The element's first direct child with that tag, or null. */
	static Element child(Element element, String tag) {
		// Only direct children are scanned, so a tag nested deeper is not found.
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (tag.equals(n.getNodeName())) {
				// Text and comment nodes are named "#text" and "#comment", so for a plain tag only
				// an element matches here.
				return (Element) n;
			}
		}
		return null;
	}

	static String text(Element element, String tag) {
		Element child = child(element, tag);
		// getTextContent joins all text below the child with entities decoded: "&lt;b&gt;Big"
		// comes back as "<b>Big".
		return child == null ? null : child.getTextContent();
	}

	/** Loads and parses the RSS feed off the UI thread; gives the channel, or null when it can't be read. */
	class RssTask extends AsyncTask<String, Void, Element> {

		@Override
		protected Element doInBackground(String... urls) {
			// Any failure lands in the catch and yields null, such as a bad address, a 404 (which
			// openStream reports as an IOException) or XML that won't parse.
			try (InputStream in = new URL(urls[0]).openStream()) {
				Element rss = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
				// A root element other than rss also gives null, the same as a failure.
				if ("rss".equals(rss.getNodeName())) {
					return child(rss, "channel");
				}
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Element channel) {

			TextView title = findViewById(R.id.feedtitle);
			// No adapter is set on this path, so the list stays empty.
			if (channel == null) {
				title.setText("The feed could not be loaded.");
				return;
			}
			title.setText(text(channel, "title"));
			((TextView) findViewById(R.id.feeddescribtion)).setText(text(channel, "description"));
			((TextView) findViewById(R.id.feedpubdate)).setText(text(channel, "pubDate"));

			List<String> titles = new ArrayList<String>();
			for (Node n = channel.getFirstChild(); n != null; n = n.getNextSibling()) {
				if ("item".equals(n.getNodeName())) {
					items.add((Element) n);
					titles.add(text((Element) n, "title"));
				}
			}
			setListAdapter(new ArrayAdapter<String>(AndroidRssReaderAsync.this, R.layout.rsslist, R.id.rowtext, titles));
		}
	}

}
