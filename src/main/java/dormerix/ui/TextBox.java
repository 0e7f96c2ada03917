/*
 * Shows wrapped white text inside a rectangle, over a translucent dark panel if drawPanel is set.
 * setText splits the text into lines and resets the scroll. update moves the scroll offset forward
 * only when the lines are taller than the box. draw paints the lines shifted up by that offset and
 * clipped to the box. Until setText is called there are no lines, so draw paints only the panel.
 */
package dormerix.ui;

public final class TextBox {
	private static final java.awt.Font font = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 16);
	private static final int margin = 8;
	private static final int lineHeight = 20;
	// pixels a second that text taller than the box scrolls by
	private static final float scrollSpeed = 10;

	private final boolean drawPanel;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final java.util.List<String> lines = new java.util.ArrayList<String>();
	private float scroll = 0;

	public TextBox(boolean drawPanel, int x, int y, int width, int height) {
		this.drawPanel = drawPanel;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Breaks the text into lines of whole words that fit the box's width.
	 */
	public final void setText(String text) {
		// Measured without any Graphics, so the lines can be wrapped before painting starts.
		java.awt.font.FontRenderContext context = new java.awt.font.FontRenderContext(null, true, true);
		this.lines.clear();
		this.scroll = 0;
		String line = "";
		// Splits on runs of whitespace after trimming; empty text yields one empty word, so lines
		// ends up holding a single empty line.
		for (String word : text.trim().split("\\s+")) {
			String longer = line.isEmpty() ? word : line + " " + word;
			// A word moves to a new line only when the current line already has text, so one word
			// wider than the usable width (100 - 16 = 84 for a 100-wide box) stays alone on its
			// line and runs past the box.
			if (!line.isEmpty() && TextBox.font.getStringBounds(longer, context).getWidth() > this.width - 2 * TextBox.margin) {
				this.lines.add(line);
				longer = word;
			}
			line = longer;
		}
		this.lines.add(line);
	}

	/**
	 * Scrolls text taller than the box up to its last line, then starts again from the top.
	 */
	public final void update(float dt) {
		// How far the text can scroll: 5 lines in a 40-high box give 5 * 20 + 16 - 40 = 76 pixels.
		int overflow = this.lines.size() * TextBox.lineHeight + 2 * TextBox.margin - this.height;
		if (overflow > 0) {
			// The modulo sends the offset back to the top after it passes the overflow; at 10
			// pixels a second, 76 pixels take 7.6 s.
			this.scroll = (this.scroll + dt * TextBox.scrollSpeed) % overflow;
		}
	}

	public final void draw() {
		java.awt.Graphics2D g = dormerix.graphics.Renderer.graphics;
		// The clip is saved here and restored at the end, so drawing after the box is not limited
		// to it.
		java.awt.Shape clip = g.getClip();
		if (this.drawPanel) {
			// An alpha of 160 out of 255 lets the background show through the panel.
			g.setColor(new java.awt.Color(0, 0, 0, 160));
			g.fillRect(this.x, this.y, this.width, this.height);
		}
		g.clipRect(this.x, this.y, this.width, this.height);
		g.setColor(java.awt.Color.WHITE);
		g.setFont(TextBox.font);
		for (int i = 0; i < this.lines.size(); i++) {
			// The first baseline is at y + 8 + 20 - 5 = y + 23, and each further line is 20 pixels
			// lower.
			g.drawString(this.lines.get(i), this.x + TextBox.margin, this.y + TextBox.margin + (i + 1) * TextBox.lineHeight - 5 - (int) this.scroll);
		}
		g.setClip(clip);
	}
}
