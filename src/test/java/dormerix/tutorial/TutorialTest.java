/*
 * Drives the tutorial screens through the same entry points the window uses: start, frame, paint,
 * and key or pointer calls on the top screen. It then checks which screen is on top and samples
 * painted pixels. Frames are recognised by comparing the painted pixel at (180, 200) with the
 * top-left pixel of the expected frame image. Tests that use screens share static state in
 * GameMain, GameSession, TutorialFlags and ScreenManager, so each of them first calls start or
 * setScreen.
 */
package dormerix.tutorial;

public class TutorialTest extends org.junit.Assert {

	private static BaseScreen top() {
		// A one-element array lets the lambda hand the screen back; it stays null when no screen
		// is left.
		BaseScreen[] top = { null };
		dormerix.ui.ScreenManager.getInstance().toTopScreen(screen -> top[0] = screen);
		return top[0];
	}

	private static void key(int keyCode) {
		TutorialTest.top().keyPressed(keyCode);
	}

	private static java.awt.image.BufferedImage paint() {
		// Same size as the window, so pixel coordinates match the screen code.
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		dormerix.core.GameMain.paint(image.createGraphics());
		return image;
	}

	private static int colourOf(String path) {
		return dormerix.graphics.ImageLoader.load(path).image.getRGB(0, 0);
	}

	private static void assertFrame(String frame, java.awt.image.BufferedImage image) {
		// The frame name becomes the failure message.
		assertEquals(frame, TutorialTest.colourOf("/menu/tutorial/" + frame + ".png"), image.getRGB(180, 200));
	}

	/**
	 * Scans the full width over rows y to y + height - 1 for opaque white, the colour TextBox
	 * draws text in.
	 */
	private static boolean hasWhite(java.awt.image.BufferedImage image, int y, int height) {
		for (int i = 0; i < image.getWidth(); i++) {
			for (int j = y; j < y + height; j++) {
				if (image.getRGB(i, j) == 0xFFFFFFFF) {
					return true;
				}
			}
		}
		return false;
	}

	private static void open(String mode, BaseScreen screen) {
		// Only the mode is passed, so touch is turned back on; the main menu that start opens is
		// then replaced by the given screen.
		dormerix.core.GameMain.start(new String[] { mode });
		dormerix.ui.ScreenManager.setScreen(screen);
	}

	@org.junit.Test
	public void startReadsTheArgumentsAndOpensTheMainMenu() {
		assertTrue(dormerix.core.GameMain.start(new String[] { "2", "notouch" }));
		assertEquals(2, dormerix.game.GameSession.tutorialMode);
		assertFalse(dormerix.core.GameMain.touchEnabled);
		// (180, 213) is where the main menu centres its logo.
		assertEquals(TutorialTest.colourOf("/menu/logo.png"), TutorialTest.paint().getRGB(180, 213));
		TutorialTest.key(java.awt.event.KeyEvent.VK_ENTER);
		assertTrue(TutorialTest.top() instanceof TutorialStepOne);
		// With touch off, step one shows its notouch frame.
		TutorialTest.assertFrame("tut1_1_notouch", TutorialTest.paint());

		// Empty arguments bring back mode 1 and touch on, so the static state left for the
		// following tests is the default.
		assertTrue(dormerix.core.GameMain.start(new String[0]));
		assertEquals(1, dormerix.game.GameSession.tutorialMode);
		assertTrue(dormerix.core.GameMain.touchEnabled);
	}

	@org.junit.Test
	public void stepOneShowsItsCaptionAndAFrameEvery400Milliseconds() {
		TutorialTest.open("1", new TutorialStepOne());
		java.awt.image.BufferedImage image = TutorialTest.paint();
		TutorialTest.assertFrame("tut1_1", image);
		// Rows 426 to 465 hold white caption text.
		assertTrue(TutorialTest.hasWhite(image, 426, 40));
		dormerix.core.GameMain.frame(1.0f);
		// 1.0 s is two and a half 400 ms steps, which lands on the third frame.
		TutorialTest.assertFrame("tut1_3", TutorialTest.paint());
		dormerix.core.GameMain.frame(1.8f);
		// 2.8 s in all is seven steps and is expected to show the first frame again.
		TutorialTest.assertFrame("tut1_1", TutorialTest.paint());
		TutorialTest.key(java.awt.event.KeyEvent.VK_ESCAPE);
		assertTrue(TutorialTest.top() instanceof MainMenuScreen);
	}

	@org.junit.Test
	public void confirmFollowsTheTutorialMode() {
		TutorialTest.open("1", new TutorialStepOne());
		// In mode 1, confirm leads from step one to step two; in mode 2, to step three.
		TutorialTest.key(java.awt.event.KeyEvent.VK_SPACE);
		assertTrue(TutorialTest.top() instanceof TutorialStepTwo);
		TutorialTest.open("2", new TutorialStepOne());
		TutorialTest.key(java.awt.event.KeyEvent.VK_ENTER);
		assertTrue(TutorialTest.top() instanceof TutorialStepThree);

		// In mode 3, confirm leaves none of the steps; the frame call gives any close or queued
		// switch a chance to take effect before the check.
		dormerix.core.GameMain.start(new String[] { "3" });
		for (BaseScreen step : new BaseScreen[] { new TutorialStepOne(), new TutorialStepTwo(), new TutorialStepThree() }) {
			dormerix.ui.ScreenManager.setScreen(step);
			TutorialTest.key(java.awt.event.KeyEvent.VK_ENTER);
			dormerix.core.GameMain.frame(0.1f);
			assertSame(step, TutorialTest.top());
		}
	}

	@org.junit.Test
	public void stepTwoOpensGameplayInModeOne() {
		// Set to true first because an earlier test may have cleared it; opening step two clears
		// it.
		dormerix.game.TutorialFlags.showSecondTutorial = true;
		TutorialTest.open("1", new TutorialStepTwo());
		assertFalse(dormerix.game.TutorialFlags.showSecondTutorial);
		dormerix.core.GameMain.frame(2.0f);
		TutorialTest.assertFrame("tut2_1", TutorialTest.paint());
		TutorialTest.key(java.awt.event.KeyEvent.VK_ENTER);
		assertTrue(TutorialTest.top() instanceof GameplayScreen);

		dormerix.ui.ScreenManager.setScreen(new TutorialStepTwo());
		// Backspace from step two goes back to step one.
		TutorialTest.key(java.awt.event.KeyEvent.VK_BACK_SPACE);
		assertTrue(TutorialTest.top() instanceof TutorialStepOne);
	}

	@org.junit.Test
	public void stepThreeQueuesTheLevelsAndTheNextFrameOpensGameplay() {
		dormerix.game.TutorialFlags.showThirdTutorial = true;
		TutorialTest.open("2", new TutorialStepThree());
		assertFalse(dormerix.game.TutorialFlags.showThirdTutorial);
		dormerix.core.GameMain.frame(2.4f);
		TutorialTest.assertFrame("tut3_1", TutorialTest.paint());
		// An entry added first shows that confirm replaces the list instead of adding to it: only
		// four copies of /level.lrs remain.
		dormerix.core.GameMain.getLevelList().add("/old.lrs");
		TutorialTest.key(java.awt.event.KeyEvent.VK_ENTER);
		assertEquals(java.util.Collections.nCopies(4, "/level.lrs"), dormerix.core.GameMain.getLevelList());
		assertEquals(4, dormerix.core.GameMain.gameState);
		assertTrue(dormerix.game.GameSession.levelsQueued);
		// Confirm closes step three and queues the levels, so no screen is left until the next
		// frame.
		assertNull(TutorialTest.top());
		// The next frame sees gameState 4 and the queued flag, clears the flag and opens gameplay.
		dormerix.core.GameMain.frame(0.03f);
		assertFalse(dormerix.game.GameSession.levelsQueued);
		assertTrue(TutorialTest.top() instanceof GameplayScreen);
		TutorialTest.key(java.awt.event.KeyEvent.VK_ESCAPE);
		assertTrue(TutorialTest.top() instanceof MainMenuScreen);

		dormerix.ui.ScreenManager.setScreen(new TutorialStepThree());
		// Escape from step three goes back to step one.
		TutorialTest.key(java.awt.event.KeyEvent.VK_ESCAPE);
		assertTrue(TutorialTest.top() instanceof TutorialStepOne);
	}

	@org.junit.Test
	public void aButtonFiresOnlyWhenReleasedOnItself() {
		TutorialTest.open("1", new TutorialStepOne());
		// (10, 630) lies in OK's corner, so while it is held the pressed OK image is painted
		// there.
		TutorialTest.top().pointerPressed(10, 630);
		assertEquals(TutorialTest.colourOf("/menu/ok_s.png"), TutorialTest.paint().getRGB(10, 630));
		// Releasing over the back corner fires nothing and restores the unpressed image.
		TutorialTest.top().pointerReleased(350, 630);
		assertTrue(TutorialTest.top() instanceof TutorialStepOne);
		assertEquals(TutorialTest.colourOf("/menu/ok.png"), TutorialTest.paint().getRGB(10, 630));
		TutorialTest.top().pointerPressed(350, 630);
		TutorialTest.top().pointerReleased(350, 630);
		assertTrue(TutorialTest.top() instanceof MainMenuScreen);
	}

	@org.junit.Test
	public void anchorsPlaceTheImage() {
		// A 4×2 sprite with only its top-left pixel red is drawn at (5, 5), and each case clears
		// the pixel where that corner should land before drawing.
		java.awt.image.BufferedImage canvas = new java.awt.image.BufferedImage(10, 10, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		java.awt.image.BufferedImage red = new java.awt.image.BufferedImage(4, 2, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		red.setRGB(0, 0, 0xFFFF0000);
		dormerix.graphics.Renderer.graphics = canvas.createGraphics();
		// Traced cases: 20 (LEFT|TOP) lands at (5, 5); 17 (HCENTER|TOP) at (5 - 2, 5) = (3, 5);
		// 1|2 at (3, 5 - 1) = (3, 4); 8|32 at (5 - 4, 5 - 2) = (1, 3).
		for (int[] anchor : new int[][] { { 20, 5, 5 }, { 17, 3, 5 }, { 1 | 2, 3, 4 }, { 8 | 32, 1, 3 } }) {
			canvas.setRGB(anchor[1], anchor[2], 0);
			dormerix.graphics.Renderer.drawImage(new dormerix.graphics.Sprite(red), 5, 5, anchor[0]);
			assertEquals("anchor " + anchor[0], 0xFFFF0000, canvas.getRGB(anchor[1], anchor[2]));
		}
	}

	@org.junit.Test
	public void textBoxWrapsAndScrollsLongText() {
		dormerix.ui.TextBox box = new dormerix.ui.TextBox(false, 0, 0, 100, 40);
		box.setText("one two three four five six seven eight nine ten");
		java.awt.image.BufferedImage[] images = new java.awt.image.BufferedImage[2];
		// Draws before it updates, so images[1] shows the text after one second of scrolling, 10
		// pixels higher.
		for (int i = 0; i < 2; i++) {
			images[i] = new java.awt.image.BufferedImage(100, 40, java.awt.image.BufferedImage.TYPE_INT_ARGB);
			dormerix.graphics.Renderer.graphics = images[i].createGraphics();
			box.draw();
			box.update(1.0f);
		}
		// The second line's baseline is at 8 + 2 * 20 - 5 = 43, so its upper part reaches rows 28
		// to 39; white there shows that the text wrapped.
		assertTrue(TutorialTest.hasWhite(images[0], 28, 12));
		assertNotEquals(java.util.Arrays.toString(images[0].getRGB(0, 0, 100, 40, null, 0, 100)), java.util.Arrays.toString(images[1].getRGB(0, 0, 100, 40, null, 0, 100)));
	}

	@org.junit.Test
	public void missingFilesFailTheirLoad() {
		// Cached loads of the same path return the same sprite.
		assertSame(dormerix.graphics.ImageLoader.load("/menu/ok.png", true), dormerix.graphics.ImageLoader.load("/menu/ok.png", true));
		assertThrows(IllegalArgumentException.class, () -> dormerix.graphics.ImageLoader.load("/menu/missing.png"));
		// Cleared first because the list is shared, and earlier tests leave names in it.
		dormerix.core.GameMain.getLevelList().clear();
		dormerix.core.GameMain.getLevelList().add("/missing.lrs");
		assertThrows(IllegalArgumentException.class, () -> dormerix.core.GameMain.getLevelList().load());
	}
}
