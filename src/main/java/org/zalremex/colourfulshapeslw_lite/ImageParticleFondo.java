/*
 * A background particle drifts at a constant velocity across a field twice the screen width and
 * one screen high, wrapping to the opposite edge when it leaves. update() moves it one step and
 * re-reads the screen size each time, so a resize changes the field.
 */
package org.zalremex.colourfulshapeslw_lite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImageParticleFondo {

	private Image imagen;
	private Vector2 localizacion, velocidad;
	private float maxVelocidad, width, height, tamaño = 3.0f;
	private boolean rotacion;

	public ImageParticleFondo(TextureRegion TR, float maxVelocidad) {

		this.maxVelocidad = maxVelocidad;
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();

		imagen = new Image(TR);
		imagen.setOrigin(32, 32);
		localizacion = new Vector2(MathUtils.random(width * 2.0f),
				MathUtils.random(height));
		// Each velocity component is random between 0.2 and maxVelocidad.
		velocidad = new Vector2(MathUtils.random(0.2f, maxVelocidad),
				MathUtils.random(0.2f, maxVelocidad));
		imagen.setPosition(localizacion.x, localizacion.y);
		imagen.setScale(MathUtils.random(0.5f, tamaño));
	}

	public Image getImagen() {
		return imagen;
	}

	public void update() {
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		localizacion.add(velocidad);

		// Leaving on the right re-enters just past the left edge with a new scale and x speed. The
		// left-edge branch mirrors this without re-randomizing.
		if (localizacion.x > width * 2.0f) {
			localizacion.x = -imagen.getWidth();
			imagen.setScale(MathUtils.random(0.5f, tamaño));
			velocidad.x = MathUtils.random(0.2f, maxVelocidad);
		} else if (localizacion.x < -imagen.getWidth()) {
			localizacion.x = width * 2.0f;
		}

		if (localizacion.y > height) {
			localizacion.y = -imagen.getHeight();
			velocidad.y = MathUtils.random(0.2f, maxVelocidad);
		} else if (localizacion.y < -imagen.getHeight()) {
			localizacion.y = height;
		}

		imagen.setPosition(localizacion.x, localizacion.y);
		if (rotacion)
			imagen.setRotation(localizacion.x);
	}

	/**
	 * The new maximum only takes effect at the next wrap, which re-randomizes that component;
	 * until then the current velocity is kept.
	 */
	public void setMaxVelocidad(float max) {
		this.maxVelocidad = max;
	}

	public void setRotacion(boolean r) {
		rotacion = r;
	}
}
