/*
 * Shows the first tutorial page: a seven-frame animation over a tiled background, with a localised
 * caption below it and ok/back buttons. Confirm moves to step two when tutorialMode is 1 or to
 * step three when it is 2, and skip returns to the main menu.
 */
package dormerix.tutorial;

public final class TutorialStepOne extends BaseScreen {
	private int frameIndex = 0;
	private dormerix.graphics.Sprite[] frames = new dormerix.graphics.Sprite[7];
	private dormerix.ui.TextBox textBox;
	
	private String caption;

	
	public TutorialStepOne() {
		super();
		
		this.loadFrames();
		this.caption = dormerix.core.GameMain.texts.getText(dormerix.system.Settings.language, "TID_TUT_SCREEN_1");
		
		// Because / binds before <<, the box starts at two thirds of the height; with a 480-pixel
		// screen and a 40-pixel ok button it sits at y 320 and is 160 - 40 = 120 tall. okButton
		// must already be loaded or this throws.
		this.textBox = new dormerix.ui.TextBox(true, 0, dormerix.core.GameMain.screenHeight/3<<1, dormerix.core.GameMain.screenWidth, dormerix.core.GameMain.screenHeight/3 - dormerix.system.MenuAssets.okButton.getHeight());
		this.textBox.setText(this.caption);
		this.setButtons(dormerix.system.MenuAssets.okButton, dormerix.system.MenuAssets.okButtonPressed, dormerix.system.MenuAssets.backButton, dormerix.system.MenuAssets.backButtonPressed);
	}
	public final void render() {
		this.drawBackground();
		// The anchor centres the frame horizontally on screenWidth/2 at the top edge.
		dormerix.graphics.Renderer.drawImage(this.frames[this.frameIndex], dormerix.core.GameMain.screenWidth/2, 0, dormerix.graphics.Renderer.HCENTER | dormerix.graphics.Renderer.TOP);
		this.textBox.draw();
	}
	
	public final void update(float dt) {
		super.update(dt);
		this.textBox.update(dt);
		// The cast covers only the product, then integer division picks the frame: 1.25 elapsed
		// gives 1250 / 400 = 3, and 3.0 gives 7, which the next line wraps to 0.
		this.frameIndex = (int)(getElapsedTime() * 1000)/400;
		// Wraps the index to the loaded frames.
		this.frameIndex %= this.frames.length;
	}
	
	public final void drawBackground() {
		this.drawDefaultBackground = false;
		this.drawDefaultOverlay = false;
		
		int width = dormerix.system.MenuAssets.backgrounds[0].getWidth();
		int max = dormerix.core.GameMain.screenWidth / width;
		
		// tile the background across the whole screen width
		for(int i = 0 ; i <= max ; i++) {
			dormerix.graphics.Renderer.drawImage(dormerix.system.MenuAssets.backgrounds[0], i*width, 0, dormerix.graphics.Renderer.TOP | dormerix.graphics.Renderer.LEFT);
		}
	}
	
	private void loadFrames() {
		// Touch devices get tut1_1 to tut1_7; others get the same numbers with a _notouch suffix.
		if(dormerix.core.GameMain.touchEnabled) {
			for(int i = 0 ; i < this.frames.length ; i++) {
				this.frames[i] = dormerix.graphics.ImageLoader.load("/menu/tutorial/tut1_" + (i+1) + ".png");
			}
		} else {
			for(int i = 0 ; i < this.frames.length ; i++) {
				this.frames[i] = dormerix.graphics.ImageLoader.load("/menu/tutorial/tut1_" + (i+1) + "_notouch.png");
			}
		}

	}
 	public final boolean onSkip() {
 		dormerix.ui.ScreenManager.setScreen(new MainMenuScreen());
 		return true;
	}
	public final boolean onConfirm() {
		// With any other tutorialMode this screen stays open, yet the input is still reported as
		// handled.
		if(dormerix.game.GameSession.tutorialMode == 1) {
			dormerix.ui.ScreenManager.setScreen(new TutorialStepTwo());
		} else if(dormerix.game.GameSession.tutorialMode == 2) {
			dormerix.ui.ScreenManager.setScreen(new TutorialStepThree());
		}
		return true;
	}
}
