package dormerix.core;

/**
 * The names of the queued levels; load() reads each as a class-path resource and keeps its bytes.
 */
public final class LevelList extends java.util.ArrayList<String> {
	private final java.util.List<byte[]> levels = new java.util.ArrayList<byte[]>();

	/**
	 * Earlier bytes are dropped, and the bytes keep the order of the names. A name with no
	 * resource throws IllegalArgumentException, and levels read before it stay loaded.
	 */
	public final void load() {
		this.levels.clear();
		for (String name : this) {
			try (java.io.InputStream in = LevelList.class.getResourceAsStream(name)) {
				if (in == null) {
					throw new IllegalArgumentException("missing level " + name);
				}
				this.levels.add(in.readAllBytes());
			} catch (java.io.IOException ex) {
				throw new java.io.UncheckedIOException(ex);
			}
		}
	}
}
