package dormerix.graphics;

public final class Renderer {
	/**
	 * Bit flags, combined with |.
	 */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;

	/**
	 * The graphics being painted; set before each screen is drawn.
	 */
	public static java.awt.Graphics2D graphics = null;

	/**
	 * Draws the sprite with the anchor point at x, y: LEFT and TOP unless HCENTER, RIGHT, VCENTER
	 * or BOTTOM say otherwise.
	 */
	public static void drawImage(Sprite sprite, int x, int y, int anchor) {
		// HCENTER wins over RIGHT, and VCENTER wins over BOTTOM; LEFT and TOP move nothing. Halves
		// round down. Example: a 4x2 sprite drawn at 5, 5 with HCENTER | VCENTER starts at 3, 4.
		if ((anchor & Renderer.HCENTER) != 0) {
			x -= sprite.getWidth() / 2;
		} else if ((anchor & Renderer.RIGHT) != 0) {
			x -= sprite.getWidth();
		}
		if ((anchor & Renderer.VCENTER) != 0) {
			y -= sprite.getHeight() / 2;
		} else if ((anchor & Renderer.BOTTOM) != 0) {
			y -= sprite.getHeight();
		}
		Renderer.graphics.drawImage(sprite.image, x, y, null);
	}
}
