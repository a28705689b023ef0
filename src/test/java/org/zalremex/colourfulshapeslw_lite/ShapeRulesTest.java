/*
 * Plain JUnit tests of the shape particles, with no Android runtime. Gdx.graphics is mocked to a
 * 100x200 screen, and the shapes use a 64x64 region of a mocked 256x64 texture. One test steps an
 * ImageParticleFondo until it wraps at the right and top edges. Another checks an ImageParticle2
 * that stays alive inside its bounds and one that is moved off screen once outside them.
 */
package org.zalremex.colourfulshapeslw_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Before;
import org.junit.Test;

/** The rules the drifting and touch shapes move by, on a 100x200 screen. */
public class ShapeRulesTest {

	private TextureRegion region;

	@Before
	public void setUp() {
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(100);
		when(Gdx.graphics.getHeight()).thenReturn(200);
		Texture texture = mock(Texture.class);
		when(texture.getWidth()).thenReturn(256);
		when(texture.getHeight()).thenReturn(64);
		region = new TextureRegion(texture, 0, 0, 64, 64);
	}

	@Test
	public void driftingShapeWrapsPastTheRightAndTopEdges() {
		// A fixed seed makes the random start and speed repeat on each run.
		MathUtils.random.setSeed(7);
		ImageParticleFondo shape = new ImageParticleFondo(region, 40);
		Image image = shape.getImagen();

		float x = image.getX(), speed = 0;
		shape.update();
		// Steps until x falls, which marks the wrap. The speed kept is the last step before it.
		while (image.getX() >= x) {
			speed = image.getX() - x;
			x = image.getX();
			shape.update();
		}
		assertEquals(-64, image.getX(), 0);
		shape.update();
		// The first step after the wrap differs from the old speed, so the speed is picked again
		// on wrapping.
		assertNotEquals(speed, image.getX() + 64, 0.0001f);

		float y;
		do {
			y = image.getY();
			shape.update();
		} while (image.getY() >= y);
		// The vertical wrap also puts the shape one image height (64) below the screen.
		assertEquals(-64, image.getY(), 0);
	}

	@Test
	public void touchShapeRisesInsideTheBoundsAndDiesPastThem() {
		ImageParticle2 rising = new ImageParticle2(region, false, 50, 100, 50, 100);
		assertTrue(rising.exist());
		assertTrue(rising.exist());
		// Two live exist() calls have moved y from 100 to 100.075.
		assertEquals(100.075f, rising.getImagen().getY(), 0.0001f);

		ImageParticle2 flung = new ImageParticle2(region, false, 150, 100, -60, 100);
		assertFalse(flung.exist());
		// A dead particle is parked at -512 on both axes, off the screen.
		assertEquals(-512, flung.getImagen().getX(), 0);
		assertEquals(-512, flung.getImagen().getY(), 0);
	}

	@Test
	public void settingsChangeBeforeCreateIsIgnored() {
		// Passes if onPrefChange on a Colourfull that was never created does not throw.
		new Colourfull().onPrefChange();
	}
}
