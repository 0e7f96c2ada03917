/*
 * Holds a language code that is "en" unless it is changed.
 */
package dormerix.system;

public final class Settings {
	public static String language = "en";
}
