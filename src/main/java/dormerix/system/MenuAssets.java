/*
 * Holds the menu sprites as public static fields shared across screens, filled by loadAssets from
 * resource paths under /menu. Every field is null until loadAssets runs, so it must be called
 * before any screen reads a sprite; the tutorial screens, for example, read okButton's height and
 * backgrounds[0]'s width in their constructors and draw code. Loads run in a fixed order, and a
 * failure part way through leaves the earlier fields set and the later ones at their prior values.
 */
package dormerix.system;

public final class MenuAssets {

	/**
	 * Unpressed and pressed states are kept as separate sprites, the pressed one loaded from the
	 * file with the _s suffix.
	 */
	public static dormerix.graphics.Sprite buttonImage = null;
	public static dormerix.graphics.Sprite buttonPressedImage = null;
	public static dormerix.graphics.Sprite arrowLeft = null;
	public static dormerix.graphics.Sprite arrowRight = null;
	public static dormerix.graphics.Sprite arrowLeftPressed = null;
	public static dormerix.graphics.Sprite arrowRightPressed = null;
	public static dormerix.graphics.Sprite arrowUp = null;
	public static dormerix.graphics.Sprite arrowDown = null;
	public static dormerix.graphics.Sprite arrowUpPressed = null;
	public static dormerix.graphics.Sprite arrowDownPressed = null;
	public static dormerix.graphics.Sprite boxUnder = null;
	
	public static dormerix.graphics.Sprite logo = null;
	public static dormerix.graphics.Sprite backButton = null;
	public static dormerix.graphics.Sprite okButton = null;
	public static dormerix.graphics.Sprite cancelButton = null;
	public static dormerix.graphics.Sprite pauseButton = null;
	public static dormerix.graphics.Sprite backButtonPressed = null;
	public static dormerix.graphics.Sprite okButtonPressed = null;
	public static dormerix.graphics.Sprite cancelButtonPressed = null;	
	
	public static dormerix.graphics.Sprite spareImage = null;

	/**
	 * Slots 0 to 3 take 1_bg to 4_bg in loadAssets; the tutorial screens tile only slot 0.
	 */
	public static dormerix.graphics.Sprite[] backgrounds = new dormerix.graphics.Sprite[4];
	/**
	 * Slot 0 holds green_box and slot 1 tutorial_bg, as filled in loadAssets.
	 */
	public static dormerix.graphics.Sprite[] panels = new dormerix.graphics.Sprite[2]; 

	
	/**
	 * Returns true only if every load in the block finishes without throwing; on false, some
	 * sprites may be loaded while others are still null.
	 */
	public static boolean loadAssets() {
		try {

			MenuAssets.boxUnder = dormerix.graphics.ImageLoader.load("/menu/box_under.png");
			dormerix.graphics.ImageLoader.load("/menu/1_bg_a.png");
			
			MenuAssets.buttonImage = dormerix.graphics.ImageLoader.load("/menu/button2.png", true);
			MenuAssets.buttonPressedImage = dormerix.graphics.ImageLoader.load("/menu/button2_s.png", true);
			dormerix.graphics.ImageLoader.load("/menu/button2.png", true);
			MenuAssets.arrowLeft = dormerix.graphics.ImageLoader.load("/menu/arrow_l.png", true);
			MenuAssets.arrowRight = dormerix.graphics.ImageLoader.load("/menu/arrow_r.png", true);
			MenuAssets.arrowLeftPressed = dormerix.graphics.ImageLoader.load("/menu/arrow_l_s.png", true);
			MenuAssets.arrowRightPressed = dormerix.graphics.ImageLoader.load("/menu/arrow_r_s.png", true);
			MenuAssets.arrowUp = dormerix.graphics.ImageLoader.load("/menu/arrow_u.png", true);
			MenuAssets.arrowDown = dormerix.graphics.ImageLoader.load("/menu/arrow_d.png", true);
			MenuAssets.arrowUpPressed = dormerix.graphics.ImageLoader.load("/menu/arrow_u_s.png", true);
			MenuAssets.arrowDownPressed = dormerix.graphics.ImageLoader.load("/menu/arrow_d_s.png", true);
			MenuAssets.logo = dormerix.graphics.ImageLoader.load("/menu/logo.png", true);
			dormerix.graphics.ImageLoader.load("/menu/lock.png");
			
			MenuAssets.backButton = dormerix.graphics.ImageLoader.load("/menu/back.png", true);
			MenuAssets.okButton = dormerix.graphics.ImageLoader.load("/menu/ok.png", true);
			MenuAssets.cancelButton = dormerix.graphics.ImageLoader.load("/menu/cancel.png", true);
			MenuAssets.pauseButton = dormerix.graphics.ImageLoader.load("/menu/pause.png", true);
			MenuAssets.backButtonPressed = dormerix.graphics.ImageLoader.load("/menu/back_s.png", true);
			MenuAssets.okButtonPressed = dormerix.graphics.ImageLoader.load("/menu/ok_s.png", true);
			MenuAssets.cancelButtonPressed = dormerix.graphics.ImageLoader.load("/menu/cancel_s.png", true);
			dormerix.graphics.ImageLoader.load("/menu/pause_s.png", true);	
			
			// Backgrounds are filled after all the buttons, so on a first call a failing button
			// load leaves every background slot null.
			MenuAssets.backgrounds[0] = dormerix.graphics.ImageLoader.load("/menu/1_bg.png", true);
			MenuAssets.backgrounds[1] = dormerix.graphics.ImageLoader.load("/menu/2_bg.png", true);
			MenuAssets.backgrounds[2] = dormerix.graphics.ImageLoader.load("/menu/3_bg.png", true);
			MenuAssets.backgrounds[3] = dormerix.graphics.ImageLoader.load("/menu/4_bg.png", true);
			MenuAssets.panels[0] = dormerix.graphics.ImageLoader.load("/menu/green_box.png", true);
			MenuAssets.panels[1] = dormerix.graphics.ImageLoader.load("/menu/tutorial_bg.png", true);
			return true;
		} catch (Exception ex) {
			// Any Exception, checked or runtime, ends loading here; Errors are not caught and
			// propagate to the caller.
			return false;
		}
	}
}
