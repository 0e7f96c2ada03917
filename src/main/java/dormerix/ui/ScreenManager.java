package dormerix.ui;

public final class ScreenManager {
	private static final ScreenManager instance = new ScreenManager();

	private final java.util.List<dormerix.tutorial.BaseScreen> screens = new java.util.ArrayList<dormerix.tutorial.BaseScreen>();

	public static ScreenManager getInstance() {
		return ScreenManager.instance;
	}

	/**
	 * Replaces the whole stack, whereas pushScreen keeps the screens beneath.
	 */
	public static void setScreen(dormerix.tutorial.BaseScreen screen) {
		ScreenManager.instance.screens.clear();
		ScreenManager.instance.screens.add(screen);
	}

	public static void pushScreen(dormerix.tutorial.BaseScreen screen) {
		ScreenManager.instance.screens.add(screen);
	}

	public final void removeScreen(dormerix.tutorial.BaseScreen screen) {
		// Removes by equals, and only the first occurrence.
		this.screens.remove(screen);
	}

	/**
	 * Drops the closed screens, then hands the top one, if any is left, to the action: the top
	 * screen alone gets frames, painting and input.
	 */
	public final void toTopScreen(java.util.function.Consumer<dormerix.tutorial.BaseScreen> action) {
		// A screen that sets closed is dropped on the next call. With the stack empty the action
		// does not run, and the tests read the top as null.
		this.screens.removeIf(dormerix.tutorial.BaseScreen::isClosed);
		if (!this.screens.isEmpty()) {
			action.accept(this.screens.get(this.screens.size() - 1));
		}
	}
}
