package org.zalremex.colourfulshapeslw_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphicsLiveWallpaper;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.GdxNativesLoader;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.objenesis.ObjenesisStd;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the wallpaper the way the system does. Mockito stands in for the GL renderer and for the
 * native-backed Texture and SpriteBatch, which libGDX 0.9.9 cannot load on this JVM; its math
 * package is instrumented so that its native methods do nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.math")
public class LiveWallpaperTest {

	private WallpaperService.Engine engine;

	@Test
	public void startsColourfullWithTouchesOffsetsAndSettings() throws Exception {
		// Set before the service starts, so libGDX skips loading its native libraries.
		GdxNativesLoader.disableNativesLoading = true;
		// Only Texture and SpriteBatch objects built inside this block are mocks, so every render
		// step must stay inside it.
		try (MockedConstruction<Texture> textures = mockConstruction(Texture.class);
				MockedConstruction<SpriteBatch> batches = mockConstruction(SpriteBatch.class,
						(batch, context) -> when(batch.getTransformMatrix()).thenReturn(new Matrix4()))) {
			LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
			engine = service.onCreateEngine();
			// The system attaches each engine to a wrapper that says whether it is a preview.
			ReflectionHelpers.setField(engine, "mIWallpaperEngine", new ObjenesisStd().newInstance(Class.forName(
					"android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper")));
			engine.onSurfaceCreated(engine.getSurfaceHolder());
			Colourfull colourfull = (Colourfull) service.getLiveWallpaper().getListener();
			AndroidGraphicsLiveWallpaper graphics = (AndroidGraphicsLiveWallpaper) Gdx.graphics;
			GL10 gl = mock(GL10.class);
			// Portrait surface, 480 wide and 800 high.
			graphics.onSurfaceChanged(gl, 480, 800);

			int windowFlags = ReflectionHelpers.getField(engine, "mWindowFlags");
			assertEquals(0, windowFlags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

			// In portrait a home-screen offset moves where a drag's shape lands.
			((AndroidWallpaperListener) colourfull).offsetChange(0.5f, 0, 0.25f, 0, -240, 0);
			drag(90, 100);
			assertEquals(340, lastX(colourfull), 0.001f);

			// In landscape the offset no longer applies: the drag ends at 120 and the shape lands
			// there.
			graphics.onSurfaceChanged(gl, 800, 480);
			drag(110, 120);
			assertEquals(120, lastX(colourfull), 0.001f);

			int spawned = colourfull.particulasTouch.size();
			// commit() writes synchronously, so the listener raises the touch limit before the
			// drag. The drag has more moves than that, so the count shows the limit.
			assertTrue(service.getSharedPreferences(Colourfull.SHARED_PREFS_NAME, Context.MODE_PRIVATE)
					.edit().putString("touchparticles", String.valueOf(spawned + 2)).commit());
			drag(10, 20, 30, 40, 50);
			assertEquals(spawned + 2, colourfull.particulasTouch.size());

			// Shapes that have left the screen leave their group too.
			Gdx.gl = mock(GLCommon.class);
			Image gone = colourfull.particulasTouch.get(0).getImagen();
			// The frame cap ends the loop even if shapes never leave, and then the assert fails.
			for (int frame = 0; frame < 1000 && !colourfull.particulasTouch.isEmpty(); frame++) {
				colourfull.render();
			}
			assertNull(gone.getParent());
		}
	}

	private void drag(float... xs) {
		// Down at the first x, a move to every x including the first, then up at the last; y stays
		// 300.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xs[0], 300, 0));
		for (float x : xs) {
			engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 300, 0));
		}
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xs[xs.length - 1], 300, 0));
		// The render thread hands queued touches on each frame; no frame is drawn here.
		ReflectionHelpers.callInstanceMethod(Gdx.input, "processEvents");
	}

	private static float lastX(Colourfull colourfull) {
		return colourfull.particulasTouch.get(colourfull.particulasTouch.size() - 1).getImagen()
				.getX();
	}
}
