/*
 * Opening screen: it shows the logo, OK opens tutorial step one, and back ends the program.
 */
package dormerix.tutorial;

public final class MainMenuScreen extends BaseScreen {

	public MainMenuScreen() {
		super();
		this.setButtons(dormerix.system.MenuAssets.okButton, dormerix.system.MenuAssets.okButtonPressed, dormerix.system.MenuAssets.backButton, dormerix.system.MenuAssets.backButtonPressed);
	}
	public final void render() {
		// Centres the logo at (180, 213), since 640 / 3 is 213 in integer division.
		dormerix.graphics.Renderer.drawImage(dormerix.system.MenuAssets.logo, dormerix.core.GameMain.screenWidth/2, dormerix.core.GameMain.screenHeight/3, dormerix.graphics.Renderer.HCENTER | dormerix.graphics.Renderer.VCENTER);
	}
	public final boolean onConfirm() {
		dormerix.ui.ScreenManager.setScreen(new TutorialStepOne());
		return true;
	}
	/**
	 * Backing out of the main menu ends the program.
	 */
	public final boolean onSkip() {
		System.exit(0);
		// System.exit does not return, so this line only meets the boolean return type.
		return true;
	}
}
