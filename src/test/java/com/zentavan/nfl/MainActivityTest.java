/*
 * Robolectric tests of the main list and each screen it opens, the options menu and the AppRater
 * prompt. Each test taps a row, checks the intent that was started and usually opens the target
 * screen with that same intent. FeedTest also uses tap, open, rows and loaded through a static
 * import. Robolectric gives each test fresh app state, so launch counts and rater flags start from
 * zero in every test.
 */
package com.zentavan.nfl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Taps a row of the list as a user would, and gives the intent that it started. */
	static Intent tap(ListActivity activity, int position) {
		ListView list = activity.getListView();
		// A null view still reaches onListItemClick with the position, and the id is set to the
		// position too.
		list.performItemClick(null, position, position);
		// Robolectric records each started intent; this takes the oldest one not yet taken, or
		// null when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup drives the activity through create, start and resume until it is visible, so its
		// onCreate work is done on return.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String rows(ListActivity activity) {
		String rows = "";
		for (int i = 0; i < activity.getListView().getCount(); i++) {
			// A semicolon follows each row: rows "A" and "B" give "A;B;", and no rows give an
			// empty string.
			rows += activity.getListAdapter().getItem(i) + ";";
		}
		return rows;
	}

	static String loaded(Activity activity) {
		// Only loadUrl sets this, which is why FeedTest reads the loadDataWithBaseURL data
		// instead.
		return shadowOf((WebView) activity.findViewById(R.id.webview1)).getLastLoadedUrl();
	}

	@Test
	public void mainListShowsSixRowsThatEachStartTheirScreen() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals("NFL News;Team News;NFL Teams;Videos;Team Logos;History;", rows(main));

		Intent news = tap(main, 0);
		assertEquals(AndroidRssReaderAsync.class.getName(), news.getComponent().getClassName());
		assertEquals("http://sports.yahoo.com/nfl/rss.xml", news.getStringExtra("name"));
		// Row 0 is checked above, so row i maps to screens[i - 1].
		Class<?>[] screens = { SpinnerExample.class, SelectTeamActivity.class, SelectActivity.class, CoverFlowExample.class, History.class };
		for (int i = 1; i <= 5; i++) {
			assertEquals(screens[i - 1].getName(), tap(main, i).getComponent().getClassName());
		}
	}

	@Test
	public void menuAboutShowsCopyrightMoreAppsOpensMarketOtherIdsAreNotHandled() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Menu menu = new RoboMenu(main);
		assertTrue(main.onCreateOptionsMenu(menu));

		assertTrue(main.onOptionsItemSelected(menu.findItem(0)));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Copyright \u00a9"));

		assertTrue(main.onOptionsItemSelected(menu.findItem(1)));
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:Example Publisher", market.getDataString());

		// An item id other than 0 and 1 must give false.
		assertFalse(main.onOptionsItemSelected(menu.add(0, 7, 0, "Other")));
	}

	@Test
	public void teamListOpensTheTappedTeamsPage() {
		SelectTeamActivity teams = open(SelectTeamActivity.class, tap(Robolectric.setupActivity(MainActivity.class), 2));
		assertEquals(32, teams.getListView().getCount());
		// The rows keep the order of their source, not alphabetical order: Atlanta comes before
		// Arizona.
		assertTrue(rows(teams).startsWith("Atlanta Falcons;Arizona Cardinals;"));
		assertEquals("Green Bay Packers", teams.getListAdapter().getItem(11));

		Intent intent = tap(teams, 11);
		// Row 11 is the Packers, whose short code ends the team page's address.
		assertEquals("gnb", intent.getStringExtra("name"));
		assertEquals("http://sports.yahoo.com/nfl/teams/gnb", loaded(open(Teams.class, intent)));
	}

	@Test
	public void videoTapOpensThatRowsVideo() {
		SelectActivity videos = open(SelectActivity.class, tap(Robolectric.setupActivity(MainActivity.class), 3));
		assertEquals(11, videos.getListView().getCount());

		Intent intent = tap(videos, 2);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.youtube.com/watch?v=87Ly-BV6eYs", intent.getDataString());
	}

	@Test
	public void selectedLogoShowsItsTeamAndBigLogo() {
		CoverFlowExample logos = open(CoverFlowExample.class, tap(Robolectric.setupActivity(MainActivity.class), 4));
		Gallery gallery = logos.findViewById(R.id.gallery2);
		assertEquals(32, gallery.getCount());

		// Selecting 3 reaches onItemSelected with position 3, and logo("bb", 3) names bb4;
		// idleMainLooper delivers that callback.
		gallery.setSelection(3);
		ShadowLooper.idleMainLooper();
		assertEquals("Buffalo Bills", ((TextView) logos.findViewById(R.id.tx1)).getText().toString());
		ImageView big = logos.findViewById(R.id.image1);
		assertEquals(R.drawable.bb4, shadowOf(big.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void historyTapOpensTheShippedPage() throws Exception {
		History history = open(History.class, tap(Robolectric.setupActivity(MainActivity.class), 5));
		assertEquals("NFL History;The Beginning;The 1960s;The 1970s;The 1980s;The 1990s;", rows(history));

		WebViewExample2 page = open(WebViewExample2.class, tap(history, 3));
		// History's row 3 is the 1970s page, served from the app's assets.
		assertEquals("file:///android_asset/70s.html", loaded(page));
		assertTrue(new String(page.getAssets().open("70s.html").readAllBytes()).contains("The 1970s"));
	}

	/** Starts MainActivity that many times and gives the last start. */
	static MainActivity launch(int times) {
		MainActivity main = null;
		for (int i = 0; i < times; i++) {
			main = Robolectric.setupActivity(MainActivity.class);
		}
		return main;
	}

	static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void raterAsksFromTheFifthLaunchAndRateOpensTheMarketOnce() {
		launch(4);
		// Four launches stay below the prompt, so the fifth is the first to show it.
		assertNull(ShadowDialog.getLatestDialog());
		MainActivity main = launch(1);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		press(AlertDialog.BUTTON_POSITIVE);
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.zentavan.nfl", market.getDataString());
		// After Rate, three more launches add no dialog, so the total stays 1.
		launch(3);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void raterNoThanksNeverAsksAgainAndLaterAsksAgain() {
		launch(5);
		// Remind me later leaves the flag unset, so launch six asks again.
		press(AlertDialog.BUTTON_NEUTRAL);
		launch(1);
		assertEquals(2, ShadowDialog.getShownDialogs().size());

		press(AlertDialog.BUTTON_NEGATIVE);
		// No, thanks set the flag, so launches seven to nine show nothing.
		launch(3);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}
}
