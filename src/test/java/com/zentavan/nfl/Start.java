/*
 * Prints MainActivity's title and then each of its rows, indented by two spaces, so the first
 * screen can be seen without a device.
 */
package com.zentavan.nfl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.ListAdapter;

/** Starts the app: Robolectric hosts MainActivity, and its screen's title and rows are printed. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		System.out.println(activity.getTitle());
		ListAdapter rows = activity.getListAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println("  " + rows.getItem(i));
		}
	}
}
