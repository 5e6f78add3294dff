/*
 * Shows the team logos in a gallery above a banner, with the selected team's name and big logo
 * beside it. The teams string array drives both the gallery's count and the names. logo turns a
 * position into a drawable by name, so the drawables b1, b2 and on, and bb1, bb2 and on, must line
 * up with that array.
 */
package com.zentavan.nfl;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class CoverFlowExample extends Activity {

	String[] teams;

	/** Logo n of team n in R.array.teams order: "b" for the small one, "bb" for the big one. */
	int logo(String size, int position) {
		// getIdentifier finds the drawable by name and gives 0 when there is none; position 3 with
		// "bb" asks for bb4.
		return getResources().getIdentifier(size + (position + 1), "drawable", getPackageName());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coverflow);

		AdView adView = this.findViewById(R.id.adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		// Read before setAdapter, since the adapter's getCount and the selection listener both
		// index this array.
		teams = getResources().getStringArray(R.array.teams);

		final TextView tx1 = findViewById(R.id.tx1);
		final ImageView image1 = findViewById(R.id.image1);

		Gallery gallery = findViewById(R.id.gallery2);
		gallery.setAdapter(new ImageAdapter());

		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				tx1.setText(teams[position]);
				image1.setImageResource(logo("bb", position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
	}

	public class ImageAdapter extends BaseAdapter {

		int itemBackground;

		public ImageAdapter() {
			TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
			// This is 0 when the theme defines no galleryItemBackground; recycle hands the array
			// back and must come after the last read.
			itemBackground = a.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			a.recycle();
		}

		public int getCount() {
			return teams.length;
		}

		public Object getItem(int position) {
			// The position serves as both the item and its id.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built on every call and convertView is not reused; each holds the
			// small logo at 150 by 150 pixels, stretched to fill.
			ImageView imageView = new ImageView(CoverFlowExample.this);
			imageView.setImageResource(logo("b", position));
			imageView.setLayoutParams(new Gallery.LayoutParams(150, 150));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setBackgroundResource(itemBackground);
			return imageView;
		}
	}

}
