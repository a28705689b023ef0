package org.zalremex.colourfulshapeslw_lite;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: stores its choices in the "wallpaper_settings" preferences that Colourfull reads.
 */
public class LiveWallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before loading the XML, or the choices go to the default preferences file that
		// Colourfull never reads.
		getPreferenceManager().setSharedPreferencesName(Colourfull.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
