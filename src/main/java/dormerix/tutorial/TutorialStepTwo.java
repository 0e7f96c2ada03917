/*
 * Shows the second tutorial page, a five-frame animation with its caption, laid out and animated
 * like the first page. Constructing it clears showSecondTutorial. In tutorialMode 1, confirm
 * starts gameplay; skip returns to step one.
 */
package dormerix.tutorial;

public final class TutorialStepTwo extends BaseScreen {
	private int frameIndex = 0;
	private dormerix.graphics.Sprite[] frames = new dormerix.graphics.Sprite[5];
	private dormerix.ui.TextBox textBox;
	
	private String caption;

	public TutorialStepTwo() {
		super();
		dormerix.game.TutorialFlags.showSecondTutorial = false;
		this.loadFrames();
		this.caption = dormerix.core.GameMain.texts.getText(dormerix.system.Settings.language, "TID_TUT_SCREEN_2");
		this.textBox = new dormerix.ui.TextBox(true, 0, dormerix.core.GameMain.screenHeight/3<<1, dormerix.core.GameMain.screenWidth, dormerix.core.GameMain.screenHeight/3 - dormerix.system.MenuAssets.okButton.getHeight());
		this.textBox.setText(this.caption);
		this.setButtons(dormerix.system.MenuAssets.okButton, dormerix.system.MenuAssets.okButtonPressed, dormerix.system.MenuAssets.backButton, dormerix.system.MenuAssets.backButtonPressed);
	}
	public final void render() {
		this.drawBackground();
		dormerix.graphics.Renderer.drawImage(this.frames[this.frameIndex], dormerix.core.GameMain.screenWidth/2, 0, dormerix.graphics.Renderer.HCENTER | dormerix.graphics.Renderer.TOP);		
		this.textBox.draw();
	}
	public final void update(float dt) {
		super.update(dt);	
		this.textBox.update(dt);
		// Each frame lasts 400 ms of the screen's elapsed time.
		this.frameIndex = (int)(getElapsedTime() * 1000)/400;
		this.frameIndex %= this.frames.length;
	}
	public final void drawBackground() {	
		this.drawDefaultBackground = false;
		this.drawDefaultOverlay = false;
		int width = dormerix.system.MenuAssets.backgrounds[0].getWidth();
		// Draws max + 1 tiles; if screenWidth is an exact multiple, as in 512 / 128 = 4, the fifth
		// tile starts at x 512, past the right edge.
		int max = dormerix.core.GameMain.screenWidth / width;
		for(int i = 0 ; i <= max ; i++) {
			dormerix.graphics.Renderer.drawImage(dormerix.system.MenuAssets.backgrounds[0], i*width, 0, dormerix.graphics.Renderer.TOP | dormerix.graphics.Renderer.LEFT);
		}		
	}
	private void loadFrames() {
		for(int i = 0 ; i < this.frames.length ; i++) {
			// Frames are tut2_1 to tut2_5, with no separate no-touch set as step one has.
			this.frames[i] = dormerix.graphics.ImageLoader.load("/menu/tutorial/tut2_" + (i+1) + ".png");
		}
	}
	public final boolean onSkip() {
		dormerix.ui.ScreenManager.setScreen(new TutorialStepOne());
		return true;
	}
	public final boolean onConfirm() {
		if(dormerix.game.GameSession.tutorialMode == 1) {
			// The gameplay screen is pushed before this one is removed, and only then is closed
			// set; with any other tutorialMode confirm leaves this screen in place yet returns
			// true.
			dormerix.ui.ScreenManager.pushScreen(new GameplayScreen());
			dormerix.ui.ScreenManager.getInstance().removeScreen(this);
			this.closed = true;
		}
		return true;
	}
}
