/*
 * Robolectric test that builds the settings activity and picks the second background entry,
 * checking the label shown against the fondo_names array. It then clicks "rotfondo" and reads the
 * "wallpaper_settings" preferences back. Last, it clicks "getfull" and checks that a VIEW intent
 * for a market page was started. The click helper finds a preference's position in the screen's
 * root adapter and passes it to onItemClick, as a tap on the list would.
 */
package org.zalremex.colourfulshapeslw_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {

	private LiveWallpaperSettings activity;

	@Test
	public void storesChoicesInWallpaperSettingsAndOpensFullVersionPage() {
		activity = Robolectric.setupActivity(LiveWallpaperSettings.class);

		ListPreference background = (ListPreference) activity.findPreference("fondo");
		background.setValueIndex(1);
		assertEquals(activity.getResources().getStringArray(R.array.fondo_names)[1],
				background.getEntry());
		click("rotfondo");

		SharedPreferences prefs = activity.getSharedPreferences(Colourfull.SHARED_PREFS_NAME,
				Context.MODE_PRIVATE);
		// Index 1 of the background values is stored as "2". The default "1" would come back only
		// if nothing had been written.
		assertEquals("2", prefs.getString("fondo", "1"));
		// The default passed here is true, so false proves the click wrote a value.
		assertFalse(prefs.getBoolean("rotfondo", true));

		click("getfull");
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=org.zalremex.colourfulshapeslw", store.getDataString());
		assertEquals(activity.getString(R.string.getfull_title),
				activity.findPreference("getfull").getTitle());
	}

	/** Clicks a preference as the screen's list does. */
	private void click(String key) {
		PreferenceScreen screen = activity.getPreferenceScreen();
		ListAdapter items = screen.getRootAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			// Compares by identity, because the adapter's positions are what onItemClick needs and
			// the key alone gives no position.
			if (items.getItem(i) == activity.findPreference(key)) {
				screen.onItemClick(activity.getListView(), null, i, i);
			}
		}
	}
}
