/*
 * Runs a libGDX live wallpaper that draws a scaled background sprite and then a stage with two
 * actor groups: fifty drifting background particles and particles spawned by dragging a finger.
 * create builds the batch, stage, textures and particles, and it must run before the other
 * callbacks because they all use those fields. render draws everything, then advances both
 * particle sets and drops touch particles that have left the screen. In portrait, wallpaper offset
 * changes pan the stage camera, and the touch handlers add the same offset so particles spawn
 * under the finger. Preferences are applied by actualizarPreferencia, at start and on
 * onPrefChange.
 */
package org.zalremex.colourfulshapeslw_lite;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;

public class Colourfull implements ApplicationListener, InputProcessor,
		AndroidWallpaperListener {

	private TextureRegion tRbackground, tRparticulasFondo, tRparticulasTouch;

	private Texture background;

	private Stage stage;
	private SpriteBatch batch;
	private Sprite spriteBackground;
	private Group groupTouch, groupFondo;
	private float width, height;
	/**
	 * px, py hold the previous touch point and x, y the current one, both in stage coordinates;
	 * their difference becomes a new particle's velocity.
	 */
	private float px, py, x, y, offsetX;
	private float scaled;
	private boolean portrait, rotacionTouch;
	private Preferences pref;
	private int MAX_PARTICLES_TOUCH;
	private ImageParticleFondo[] particulasFondo;
	private int MAX_PARTICLES_FONDO = 50;

	private Texture texture;

	public static final String SHARED_PREFS_NAME = "wallpaper_settings";

	ArrayList<ImageParticle2> particulasTouch;

	@Override
	public void create() {

		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();

		// Preferences
		pref = Gdx.app.getPreferences(SHARED_PREFS_NAME);
		// Stage
		batch = new SpriteBatch();
		// The stage shares this batch, so blend settings left on the batch in render also apply
		// when the stage draws its actors.
		stage = new Stage(width, height, true, batch);

		// Variables para background
		background = new Texture(Gdx.files.internal(
				"data/colourfondo2.png"));

		background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		tRbackground = new TextureRegion(background, 0, 0, 1024, 1024);
		spriteBackground = new Sprite(tRbackground);
		spriteBackground.setOrigin(0.0f, 0.0f);
		// end background

		texture = new Texture(Gdx.files.internal("data/particulas.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// img fondo
		tRparticulasFondo = new TextureRegion(texture, 0, 0, 64, 64);
		// Both regions start on the first 64x64 cell; actualizarPreferencia later moves each one
		// to the cell chosen in preferences.
		tRparticulasTouch = new TextureRegion(texture, 0, 0, 64, 64);

		// creacion de particulas fondo
		particulasFondo = new ImageParticleFondo[MAX_PARTICLES_FONDO];
		groupFondo = new Group();

		for (int i = 0; i < MAX_PARTICLES_FONDO; i++) {
			// The speed preference is stored as a string, so a value that is not a number makes
			// Integer.valueOf throw here.
			particulasFondo[i] = new ImageParticleFondo(tRparticulasFondo,
					Integer.valueOf(pref.getString("velbolasfondo", "1")));
			groupFondo.addActor(particulasFondo[i].getImagen());
		}

		particulasTouch = new ArrayList<ImageParticle2>();
		groupTouch = new Group();

		// The order of adding sets the drawing order, so touch particles are drawn over background
		// ones.
		stage.addActor(groupFondo);
		stage.addActor(groupTouch);

		Gdx.input.setInputProcessor(this);

		actualizarPreferencia();

	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		batch.begin();
		batch.disableBlending();

		spriteBackground.draw(batch);

		batch.enableBlending();
		// This is set before end so it stays on the shared batch for stage.draw: each particle
		// pixel becomes its colour times the background colour, plus the background times the
		// particle's alpha.
		batch.setBlendFunction(GL10.GL_DST_COLOR, GL10.GL_SRC_ALPHA);
		batch.end();

		stage.draw();

		// Particles move after drawing, so each frame shows the positions computed in the previous
		// one.
		for (int i = 0; i < MAX_PARTICLES_FONDO; i++) {

			particulasFondo[i].update();
		}

		// drop touch particles that have left the screen
		for (int i = particulasTouch.size() - 1; i >= 0; i--) {
			ImageParticle2 p = particulasTouch.get(i);

			// exist() also advances the particle one step, so it must be called exactly once per
			// particle per frame; walking backwards keeps indices valid after remove(i).
			if (!p.exist()) {
				particulasTouch.remove(i);
				// Removing the particle only from the list would leave its actor in the group,
				// parked off screen.
				p.getImagen().remove();
			}

		}
	}

	@Override
	public void dispose() {
		background.dispose();
		texture.dispose();

		stage.dispose();
		batch.dispose();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// A new gesture starts from the touched point, not from where the last one ended.
		px = portrait ? x + offsetX : x;
		// Screen y grows downward and stage y grows upward, so y is flipped against the screen
		// height.
		py = Gdx.graphics.getHeight() - y;
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		x = portrait ? screenX + offsetX : screenX;
		y = Gdx.graphics.getHeight() - screenY;

		// A spawn needs horizontal movement, so a purely vertical drag adds nothing. For example,
		// a drag from (100, 400) to (110, 395) spawns a particle at (110, 395) with velocity (10,
		// -5) per frame.
		if (Math.abs(x - px) > 0.001f) {
			if (particulasTouch.size() < MAX_PARTICLES_TOUCH) {
				particulasTouch.add(new ImageParticle2(tRparticulasTouch, rotacionTouch, x, y,
						px, py));
			}

		}

		for (int i = particulasTouch.size() - 1; i >= 0; i--) {
			ImageParticle2 p = particulasTouch.get(i);

			// This puts the newly spawned particle's image into the group, so the stage draws it.
			groupTouch.addActor(p.getImagen());

		}

		// The current point becomes the previous one, so the next drag event measures only its own
		// segment.
		px = portrait ? screenX + offsetX : screenX;
		py = Gdx.graphics.getHeight() - screenY;

		return true;

	}

	@Override
	public boolean mouseMoved(int x, int y) {

		return false;
	}

	@Override
	public boolean scrolled(int amount) {

		return false;
	}

	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyTyped(char character) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {

		return false;
	}

	@Override
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		stage.setViewport(width, height, true);
		// The scale fits a 480-unit design size to the shorter side. For example, a 720x1280
		// portrait screen gives 720/480 = 1.5, so the 1024 background region is drawn 1536 pixels
		// wide from its lower-left origin.
		if (width < height) {
			scaled = 1.0f / (480.0f / width);
			portrait = true;
		} else {
			scaled = 1.0f / (480.0f / height);
			portrait = false;
		}

		spriteBackground.setScale(scaled);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// This reapplies the camera pan from the last offset received.
		if (portrait) {
			stage.getCamera().position.x = offsetX + width / 2.0f;
		} else {
			stage.getCamera().position.x = width / 2.0f;
		}
	}

	public void offsetChange(float offset) {

		// The offset is negated. For example, a pixel offset of -360 in portrait centres the
		// camera at 360 + width/2, and touches get 360 added to x.
		offsetX = -offset;

		if (portrait) {
			stage.getCamera().position.x = offsetX + width / 2.0f;
		} else {
			stage.getCamera().position.x = width / 2.0f;
		}

	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		// Only the horizontal pixel offset is used.
		offsetChange(xPixelOffset);
	}

	@Override
	public void previewStateChange(boolean isPreview) {

	}

	public void actualizarPreferencia() {

		// actualizar velocidad y rotacion particlefondo
		for (int i = 0; i < MAX_PARTICLES_FONDO; i++) {
			particulasFondo[i].setMaxVelocidad(
					Integer.valueOf(pref.getString("velbolasfondo", "1")));
			particulasFondo[i].setRotacion(pref.getBoolean("rotfondo", true));
		}

		// Choices 1 to 4 pick the 64x64 cell at x = (n-1)*64 on the top row of the particle
		// texture, and other values leave the region as it was. The region is the same object
		// every background Image was built from, so it is edited in place.
		switch (Integer.valueOf(pref.getString("figurafondo", "1"))) {
		case 1:
			tRparticulasFondo.setRegion(0, 0, 64, 64);
			break;
		case 2:
			tRparticulasFondo.setRegion(64, 0, 64, 64);
			break;
		case 3:
			tRparticulasFondo.setRegion(128, 0, 64, 64);
			break;
		case 4:
			tRparticulasFondo.setRegion(192, 0, 64, 64);
			break;

		}

		// The cap only gates new spawns, so after lowering it, existing touch particles stay until
		// they leave the screen.
		MAX_PARTICLES_TOUCH = Integer.valueOf(pref.getString("touchparticles", "50"));
		rotacionTouch = pref.getBoolean("rotfondo2", true);
		switch (Integer.valueOf(pref.getString("figurafondo2", "1"))) {
		case 1:
			tRparticulasTouch.setRegion(0, 0, 64, 64);
			break;
		case 2:
			tRparticulasTouch.setRegion(64, 0, 64, 64);
			break;
		case 3:
			tRparticulasTouch.setRegion(128, 0, 64, 64);
			break;
		case 4:
			tRparticulasTouch.setRegion(192, 0, 64, 64);
			break;

		}

		final int WIDTH = 1024;
		// Choice 1 takes the left 1024 square of the background texture and choice 2 the square to
		// its right; any other value keeps the current region.
		switch (Integer.valueOf(pref.getString("fondo", "1"))) {
			case 1:
				spriteBackground.setRegion(0, 0, WIDTH, WIDTH);
				break;
			case 2:
				spriteBackground.setRegion(WIDTH, 0, WIDTH, WIDTH);
				break;
		}
	}

	public void onPrefChange() {
		// pref is set only in create, so a preference change that arrives earlier is ignored
		// rather than touching particles that do not exist yet.
		if (pref != null) {
			actualizarPreferencia();
		}
	}
}
