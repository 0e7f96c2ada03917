/*
 * Wraps a loaded image so the drawing code can read its size, which is read from the image on
 * every call.
 */
package dormerix.graphics;

public final class Sprite {
	public final java.awt.image.BufferedImage image;

	public Sprite(java.awt.image.BufferedImage image) {
		this.image = image;
	}

	public final int getWidth() {
		return this.image.getWidth();
	}

	public final int getHeight() {
		return this.image.getHeight();
	}
}
