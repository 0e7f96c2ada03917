package dormerix.tutorial;

/**
 * Stands in for the game itself, which is not in these files: a plain screen on the default
 * background that goes back to the main menu.
 */
public final class GameplayScreen extends BaseScreen {

	public GameplayScreen() {
		super();
		// Back only. Confirm does nothing and returns false; back replaces the whole stack with a
		// new main menu.
		this.setButtons(null, null, dormerix.system.MenuAssets.backButton, dormerix.system.MenuAssets.backButtonPressed);
	}
	public final void render() {
	}
	public final boolean onConfirm() {
		return false;
	}
	public final boolean onSkip() {
		dormerix.ui.ScreenManager.setScreen(new MainMenuScreen());
		return true;
	}
}
