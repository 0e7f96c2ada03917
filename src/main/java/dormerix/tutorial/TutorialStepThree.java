/*
 * Shows the third tutorial page, a six-frame animation with its caption, laid out and animated
 * like the first page. Constructing it clears showThirdTutorial. In tutorialMode 2, confirm queues
 * the level resource four times, loads the list, sets gameState to 4 and closes this screen; skip
 * goes back to step one.
 */
package dormerix.tutorial;

public final class TutorialStepThree extends BaseScreen {
	private int frameIndex = 0;
	private dormerix.graphics.Sprite[] frames = new dormerix.graphics.Sprite[6];
	private dormerix.ui.TextBox textBox;
	private String caption;
	

	public TutorialStepThree() {
		super();
		dormerix.game.TutorialFlags.showThirdTutorial = false;
		this.loadFrames();	
		this.caption = dormerix.core.GameMain.texts.getText(dormerix.system.Settings.language, "TID_TUT_SCREEN_3");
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
		// 400 ms per frame.
		this.frameIndex = (int)(getElapsedTime() * 1000)/400;
		this.frameIndex %= this.frames.length;
	}
	public final void drawBackground() {
		this.drawDefaultBackground = false;
		this.drawDefaultOverlay = false;
        
		int width = dormerix.system.MenuAssets.backgrounds[0].getWidth();
		// The loop draws max + 1 tiles: with a 480-wide screen and 128-wide tiles, max is 3 and
		// four tiles cover up to x 512, the last one overhanging the edge. A zero tile width would
		// throw ArithmeticException.
		int max = dormerix.core.GameMain.screenWidth / width;
		
		for(int i = 0 ; i <= max ; i++) {
			dormerix.graphics.Renderer.drawImage(dormerix.system.MenuAssets.backgrounds[0], i*width, 0, dormerix.graphics.Renderer.TOP | dormerix.graphics.Renderer.LEFT);
		}

	}
	private void loadFrames() {

		for(int i = 0 ; i < this.frames.length ; i++) {
			this.frames[i] = dormerix.graphics.ImageLoader.load("/menu/tutorial/tut3_" + (i+1) + ".png");
		}

	}
	public final boolean onSkip() {
		dormerix.ui.ScreenManager.setScreen(new TutorialStepOne());
		return true;
	}
	public final boolean onConfirm() {
		if(dormerix.game.GameSession.tutorialMode == 2) {

			String resName = "/level.lrs";
			// The list is cleared first so that only the four entries added below are loaded; each
			// entry is the same resource.
			dormerix.core.GameMain.getLevelList().clear();
			dormerix.core.GameMain.getLevelList().add(resName);
			dormerix.core.GameMain.getLevelList().add(resName);
			dormerix.core.GameMain.getLevelList().add(resName);
			dormerix.core.GameMain.getLevelList().add(resName);
			dormerix.core.GameMain.getLevelList().load();
			
			// gameState, levelsQueued and closed are set only after load returns; in any other
			// mode confirm does nothing but still returns true.
			dormerix.core.GameMain.gameState = 4;
			dormerix.game.GameSession.levelsQueued = true;
			this.closed = true;
		}
		return true;
	}
}
