/*
 * Base for the menu screens. paint draws the tiled background, the subclass's render, the bottom
 * overlay and the two corner buttons, in that order, and key and pointer input are turned into
 * onConfirm or onSkip. update only adds up the time the screen has been shown, which subclasses
 * read through getElapsedTime. Setting closed makes ScreenManager drop the screen before it next
 * hands a screen to a caller.
 */
package dormerix.tutorial;

public abstract class BaseScreen {
	protected boolean closed = false;
	protected boolean drawDefaultBackground = true;
	protected boolean drawDefaultOverlay = true;

	private float elapsedTime = 0;
	// OK, OK pressed, back, back pressed; OK is drawn bottom left, back bottom right
	private dormerix.graphics.Sprite[] buttons = new dormerix.graphics.Sprite[4];
	// 0 while OK is held down, 1 while back is, -1 otherwise
	private int pressedButton = -1;

	public abstract void render();

	public abstract boolean onConfirm();

	public abstract boolean onSkip();

	public void update(float dt) {
		this.elapsedTime += dt;
	}

	public final float getElapsedTime() {
		return this.elapsedTime;
	}

	public final boolean isClosed() {
		return this.closed;
	}

	public final void setButtons(dormerix.graphics.Sprite ok, dormerix.graphics.Sprite okPressed, dormerix.graphics.Sprite back, dormerix.graphics.Sprite backPressed) {
		// A null sprite hides that button and also makes it untouchable, since buttonAt skips a
		// null sprite.
		this.buttons = new dormerix.graphics.Sprite[] { ok, okPressed, back, backPressed };
	}

	public final void paint() {
		int width = dormerix.core.GameMain.screenWidth;
		int height = dormerix.core.GameMain.screenHeight;
		if (this.drawDefaultBackground) {
			dormerix.graphics.Sprite background = dormerix.system.MenuAssets.backgrounds[0];
			// Tiles the background across the screen: with a 100-pixel-wide image, copies are
			// drawn at x 0, 100, 200 and 300, which covers all 360 pixels.
			for (int x = 0; x < width; x += background.getWidth()) {
				dormerix.graphics.Renderer.drawImage(background, x, 0, dormerix.graphics.Renderer.LEFT | dormerix.graphics.Renderer.TOP);
			}
		}
		this.render();
		if (this.drawDefaultOverlay) {
			dormerix.graphics.Renderer.drawImage(dormerix.system.MenuAssets.boxUnder, width / 2, height, dormerix.graphics.Renderer.HCENTER | dormerix.graphics.Renderer.BOTTOM);
		}
		for (int i = 0; i < 2; i++) {
			// Picks the pressed image while that button is held: for back (i = 1) this is index 2
			// * 1 + 1 = 3, backPressed.
			dormerix.graphics.Sprite button = this.buttons[2 * i + (this.pressedButton == i ? 1 : 0)];
			if (button != null) {
				// i * width puts OK's anchor at x 0 and back's at x 360, and the RIGHT anchor
				// makes the back button end at the right edge.
				dormerix.graphics.Renderer.drawImage(button, i * width, height, (i == 0 ? dormerix.graphics.Renderer.LEFT : dormerix.graphics.Renderer.RIGHT) | dormerix.graphics.Renderer.BOTTOM);
			}
		}
	}

	/**
	 * Enter or Space confirms, Escape or Backspace skips.
	 */
	public final void keyPressed(int keyCode) {
		if (keyCode == java.awt.event.KeyEvent.VK_ENTER || keyCode == java.awt.event.KeyEvent.VK_SPACE) {
			// The boolean returned by onConfirm and onSkip is ignored here.
			this.onConfirm();
		} else if (keyCode == java.awt.event.KeyEvent.VK_ESCAPE || keyCode == java.awt.event.KeyEvent.VK_BACK_SPACE) {
			this.onSkip();
		}
	}

	public final void pointerPressed(int x, int y) {
		// A press outside both buttons stores -1, so the release that follows does nothing.
		this.pressedButton = this.buttonAt(x, y);
	}

	/**
	 * A button fires when the pointer is released on the same button it was pressed on.
	 */
	public final void pointerReleased(int x, int y) {
		int button = this.pressedButton;
		// Cleared before the handler runs, so the pressed image is gone even when the handler
		// replaces this screen.
		this.pressedButton = -1;
		if (button < 0 || button != this.buttonAt(x, y)) {
			return;
		} else if (button == 0) {
			this.onConfirm();
		} else {
			this.onSkip();
		}
	}

	private int buttonAt(int x, int y) {
		for (int i = 0; i < 2; i++) {
			dormerix.graphics.Sprite button = this.buttons[2 * i];
			// The hit area is a bottom-corner rectangle the size of the unpressed sprite: a 60×40
			// OK button answers where x < 60 and y >= 600.
			if (button != null && y >= dormerix.core.GameMain.screenHeight - button.getHeight() && (i == 0 ? x < button.getWidth() : x >= dormerix.core.GameMain.screenWidth - button.getWidth())) {
				return i;
			}
		}
		return -1;
	}
}
