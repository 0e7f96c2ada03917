/*
 * Two flags that start true; the tests see each one cleared once its tutorial step is opened.
 */
package dormerix.game;

public final class TutorialFlags {
	public static boolean showSecondTutorial = true;
	public static boolean showThirdTutorial = true;
}
