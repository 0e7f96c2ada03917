/*
 * Shared session flags: start sets tutorialMode from its first argument, and frame reads and then
 * clears levelsQueued.
 */
package dormerix.game;

public final class GameSession {
	public static int tutorialMode = 1;
	public static boolean levelsQueued = false;
}
