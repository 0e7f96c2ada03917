/*
 * Holds the texts of every language from one properties file and looks each one up as language, a
 * dot, then id, for example en.title; an id with no entry comes back as the id itself.
 */
package dormerix.system;

public final class Texts {
	private final java.util.Properties texts = new java.util.Properties();

	/**
	 * Loads every language's texts from /texts.properties, each key written as language.id.
	 */
	public Texts() {
		try (java.io.InputStream in = Texts.class.getResourceAsStream("/texts.properties")) {
			// The file is read through a UTF-8 reader because Properties.load on a bare stream
			// would decode it as ISO-8859-1.
			this.texts.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
		} catch (java.io.IOException ex) {
			throw new java.io.UncheckedIOException(ex);
		}
	}

	public final String getText(String language, String id) {
		return this.texts.getProperty(language + "." + id, id);
	}
}
