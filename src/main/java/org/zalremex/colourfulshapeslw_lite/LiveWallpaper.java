package org.zalremex.colourfulshapeslw_lite;

import android.content.SharedPreferences;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * Wallpaper service: starts Colourfull with touches delivered, and hands it each change made to the
 * "wallpaper_settings" preferences.
 */
public class LiveWallpaper extends AndroidLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private Colourfull colourfull;
	// Android holds preference listeners weakly, so this service is the listener and keeps them.
	private SharedPreferences prefs;

	@Override
	public void onCreateApplication() {
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Without this the engine keeps the touch-blocking window flag, and drags never reach
		// Colourfull.
		config.getTouchEventsForLiveWallpaper = true;

		colourfull = new Colourfull();
		initialize(colourfull, config);

		// Registered after Colourfull exists, so the listener never calls onPrefChange on null.
		prefs = getSharedPreferences(Colourfull.SHARED_PREFS_NAME, MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Every key change triggers the same reload, so the key is ignored.
		colourfull.onPrefChange();
	}

	@Override
	public void onDestroy() {
		// prefs is null if the service is destroyed before onCreateApplication ran.
		if (prefs != null) {
			prefs.unregisterOnSharedPreferenceChangeListener(this);
		}
		super.onDestroy();
	}
}
