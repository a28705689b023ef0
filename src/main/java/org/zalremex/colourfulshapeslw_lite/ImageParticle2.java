/*
 * A touch-spawned particle starts at the drag point, with the drag step as its velocity and a
 * random scale. Each call to exist() adds 0.025 to its y velocity. The particle is reported gone
 * once it leaves a margin around the screen.
 */
package org.zalremex.colourfulshapeslw_lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageParticle2 {

	private Image imagen;
	private Vector2 localizacion;
	private Vector2 velocidad;
	private Vector2 aceleracion;
	private boolean rotacion;

	public Image getImagen() {
		return imagen;
	}

	public ImageParticle2(TextureRegion TR, boolean rotacion, float x, float y,
			float px, float py) {
		this.rotacion = rotacion;
		imagen = new Image(TR);
		// The origin is the centre of the 64x64 region, so scaling and rotation pivot on the
		// middle.
		imagen.setOrigin(32, 32);

		aceleracion = new Vector2(0, 0.025f);
		localizacion = new Vector2(x, y);
		velocidad = new Vector2(x - px, y - py);
		imagen.setPosition(localizacion.x, localizacion.y);
		imagen.setScale(MathUtils.random(0.5f, 2.0f));

	}

	/**
	 * Each call advances one step. The particle is kept while x stays between -128 and twice the
	 * screen width, and y between -128 and the screen height plus 64.
	 */
	public boolean exist() {

		velocidad.add(aceleracion);
		localizacion.add(velocidad);

		boolean alive = true;

		if (localizacion.x > Gdx.graphics.getWidth() * 2
				|| localizacion.x < -128
				|| localizacion.y > Gdx.graphics.getHeight() + 64
				|| localizacion.y < -128) {
			alive = false;

			// A dead particle is moved far off screen until render() removes its actor from the
			// group.
			imagen.setPosition(-512, -512);
		} else {
			if (rotacion)
				imagen.setRotation(localizacion.x);
			imagen.setPosition(localizacion.x, localizacion.y);
		}

		return alive;

	}
}
