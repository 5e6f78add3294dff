package com.zentavan.nfl;

import static com.zentavan.nfl.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedhost.FeedServer;

/** The feeds, served by the feed host's stand-in, which the app reaches as its HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

	HttpServer server;

	static void feed(Path folder, String path, String title) throws Exception {
		Path file = folder.resolve(path);
		Files.createDirectories(file.getParent());
		Files.writeString(file, "<rss version=\"2.0\"><channel><title>" + title + "</title><description>All the news</description>"
				+ "<pubDate>Mon, 14 Dec 2026</pubDate><item><title>Packers &amp; Bears</title><description>&lt;b&gt;Big&lt;/b&gt; game</description>"
				+ "<link>http://sports.yahoo.com/nfl/news/1</link><pubDate>Sun, 13 Dec 2026</pubDate></item>"
				+ "<item><title>Second story</title></item></channel></rss>");
	}

	@Before
	public void startFeedHost() throws Exception {
		Path folder = Files.createTempDirectory("feeds");
		feed(folder, "nfl/rss.xml", "NFL News");
		feed(folder, "nfl/teams/gnb/rss.xml", "Packers News");
		// Port 0 lets the system choose a free port; the chosen one is read back below.
		server = FeedServer.start(folder, 0);
		// These properties hold for the whole JVM, which is why stopFeedHost clears them.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	@After
	public void stopFeedHost() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** Opens the feed screen and waits until its background load is shown. */
	static AndroidRssReaderAsync read(Intent intent) throws Exception {
		AndroidRssReaderAsync reader = open(AndroidRssReaderAsync.class, intent);
		// Polls at most 200 times at 50 ms, about 10 seconds, until the title is filled.
		// idleMainLooper runs onPostExecute once the task has posted it. On a timeout it returns
		// anyway and the assertions fail.
		for (int i = 0; i < 200 && text(reader, R.id.feedtitle).isEmpty(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		return reader;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void newsShowsTheFeedAndATappedItemInWebViewExample() throws Exception {
		AndroidRssReaderAsync news = read(tap(Robolectric.setupActivity(MainActivity.class), 0));
		assertEquals("NFL News", text(news, R.id.feedtitle));
		assertEquals("All the news", text(news, R.id.feeddescribtion));
		assertEquals("Mon, 14 Dec 2026", text(news, R.id.feedpubdate));
		assertEquals("Packers & Bears;Second story;", rows(news));

		Intent item = tap(news, 0);
		assertEquals("Packers & Bears", item.getStringExtra("keyTitle"));
		// The description arrives decoded, with its markup as plain text.
		assertEquals("<b>Big</b> game", item.getStringExtra("keyDescription"));
		assertEquals("http://sports.yahoo.com/nfl/news/1", item.getStringExtra("keyLink"));
		assertEquals("Sun, 13 Dec 2026", item.getStringExtra("keyPubdate"));
		WebViewExample page = open(WebViewExample.class, item);
		String html = shadowOf((WebView) page.findViewById(R.id.webview1)).getLastLoadDataWithBaseURL().data;
		// The title's & is escaped again in the page's HTML.
		assertTrue(html, html.startsWith("Packers &amp; Bears<p>Sun, 13 Dec 2026<p>"));
		assertTrue(html, html.endsWith("<a href=\"http://sports.yahoo.com/nfl/news/1\">Read More</a>"));
	}

	@Test
	public void teamNewsRemembersThePickAndGoShowsThatTeamsFeed() throws Exception {
		Intent teamNews = tap(Robolectric.setupActivity(MainActivity.class), 1);
		SpinnerExample spinner = open(SpinnerExample.class, teamNews);
		((Spinner) spinner.findViewById(R.id.spinner1)).setSelection(11);
		ShadowLooper.idleMainLooper();

		// A fresh instance opened with the same intent must show the pick, so the pick has to
		// outlive the first activity.
		SpinnerExample again = open(SpinnerExample.class, teamNews);
		assertEquals(11, ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItemPosition());
		again.findViewById(R.id.go).performClick();
		Intent feed = shadowOf(again).getNextStartedActivity();
		assertEquals("http://sports.yahoo.com/nfl/teams/gnb/rss.xml", feed.getStringExtra("name"));
		assertEquals("Packers News", text(read(feed), R.id.feedtitle));
	}

	@Test
	public void aFeedThatCantBeReadLeavesTheScreenUpWithNoRows() throws Exception {
		// No xyz folder was written, so the server answers 404 and RssTask yields null.
		Intent missing = new Intent().putExtra("name", "http://sports.yahoo.com/nfl/teams/xyz/rss.xml");
		AndroidRssReaderAsync reader = read(missing);
		assertEquals("The feed could not be loaded.", text(reader, R.id.feedtitle));
		// No adapter was set, so the list counts 0.
		assertEquals(0, reader.getListView().getCount());
	}
}
