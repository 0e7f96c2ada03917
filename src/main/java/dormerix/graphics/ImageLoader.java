package dormerix.graphics;

public final class ImageLoader {
	private static final java.util.Map<String, Sprite> cache = new java.util.HashMap<String, Sprite>();

	/**
	 * Reads the image again on every call.
	 */
	public static Sprite load(String path) {
		java.net.URL url = ImageLoader.class.getResource(path);
		if (url == null) {
			throw new IllegalArgumentException("missing image " + path);
		}
		try {
			return new Sprite(javax.imageio.ImageIO.read(url));
		} catch (java.io.IOException ex) {
			throw new java.io.UncheckedIOException(ex);
		}
	}

	/**
	 * With cached set, the sprite is kept by its path and the same one is handed back later.
	 */
	public static Sprite load(String path, boolean cached) {
		if (!cached) {
			return ImageLoader.load(path);
		}
		// A load that throws stores nothing, so a later call tries the path again.
		return ImageLoader.cache.computeIfAbsent(path, ImageLoader::load);
	}
}
