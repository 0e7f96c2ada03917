/*
 * Starts the program and drives it. start stores the arguments in shared static fields, loads the
 * texts and the menu art, and opens the main menu, and main opens the Swing window only after that
 * succeeds. The window's timer calls frame with the seconds since the last tick and then repaints
 * the panel, which leads to paint. frame, paint and every key or mouse press reach only the top
 * screen of ScreenManager. When gameState is 4 and levelsQueued is set, frame replaces every
 * screen with the gameplay screen.
 */
package dormerix.core;

public final class GameMain {
	public static final int screenWidth = 360;
	public static final int screenHeight = 640;
	/**
	 * Cleared by start only when the second argument is exactly "notouch"; any other word, or no
	 * second argument, turns touch back on.
	 */
	public static boolean touchEnabled = true;
	/**
	 * Only the value 4 is checked here, in frame.
	 */
	public static int gameState = 0;
	public static dormerix.system.Texts texts = null;

	private static final LevelList levelList = new LevelList();

	public static LevelList getLevelList() {
		return GameMain.levelList;
	}

	/**
	 * Arguments: the tutorial mode (1 when not given), then "notouch" for the frames made for
	 * devices without touch.
	 */
	public static void main(String[] args) {
		if (!GameMain.start(args)) {
			System.err.println("The menu art could not be loaded.");
			System.exit(1);
		}
		javax.swing.SwingUtilities.invokeLater(GameMain::openWindow);
	}

	/**
	 * Reads the arguments, loads the texts and the menu art and opens the main menu; false when
	 * the menu art does not load.
	 */
	public static boolean start(String[] args) {
		// Integer.parseInt throws NumberFormatException on a non-numeric first argument, so start
		// stops before any assets load.
		dormerix.game.GameSession.tutorialMode = args.length > 0 ? Integer.parseInt(args[0]) : 1;
		GameMain.touchEnabled = !(args.length > 1 && args[1].equals("notouch"));
		GameMain.texts = new dormerix.system.Texts();
		if (!dormerix.system.MenuAssets.loadAssets()) {
			return false;
		}
		// setScreen clears the screen list, so calling start again, as the tests do, throws away
		// any earlier screens.
		dormerix.ui.ScreenManager.setScreen(new dormerix.tutorial.MainMenuScreen());
		return true;
	}

	/**
	 * One frame: the top screen moves on by dt seconds, then levels queued for play open the
	 * gameplay screen.
	 */
	public static void frame(float dt) {
		// The queue check runs after the update, so a request made during this update opens
		// gameplay in the same frame, while one made from a key or mouse handler waits for the
		// next tick.
		dormerix.ui.ScreenManager.getInstance().toTopScreen(screen -> screen.update(dt));
		if (GameMain.gameState == 4 && dormerix.game.GameSession.levelsQueued) {
			// The flag is cleared before the switch, so each request opens the gameplay screen
			// once.
			dormerix.game.GameSession.levelsQueued = false;
			dormerix.ui.ScreenManager.setScreen(new dormerix.tutorial.GameplayScreen());
		}
	}

	public static void paint(java.awt.Graphics2D g) {
		// Set on every paint because each repaint hands in a new Graphics, and the drawing code
		// reads it from this shared field.
		dormerix.graphics.Renderer.graphics = g;
		dormerix.ui.ScreenManager.getInstance().toTopScreen(dormerix.tutorial.BaseScreen::paint);
	}

	private static void openWindow() {
		javax.swing.JPanel panel = new javax.swing.JPanel() {
			protected void paintComponent(java.awt.Graphics g) {
				// The superclass call clears the panel before the screen draws over it.
				super.paintComponent(g);
				GameMain.paint((java.awt.Graphics2D) g);
			}
		};
		panel.setPreferredSize(new java.awt.Dimension(GameMain.screenWidth, GameMain.screenHeight));
		// Key events reach the panel only while it has focus, which requestFocusInWindow below
		// asks for once the window is shown.
		panel.setFocusable(true);
		panel.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent e) {
				dormerix.ui.ScreenManager.getInstance().toTopScreen(screen -> screen.keyPressed(e.getKeyCode()));
			}
		});
		panel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent e) {
				dormerix.ui.ScreenManager.getInstance().toTopScreen(screen -> screen.pointerPressed(e.getX(), e.getY()));
			}
			public void mouseReleased(java.awt.event.MouseEvent e) {
				dormerix.ui.ScreenManager.getInstance().toTopScreen(screen -> screen.pointerReleased(e.getX(), e.getY()));
			}
		});
		javax.swing.JFrame window = new javax.swing.JFrame("dormerix");
		window.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		window.setResizable(false);
		window.add(panel);
		window.pack();
		window.setVisible(true);
		panel.requestFocusInWindow();
		// A one-element array lets the timer lambda update the last tick time, which a captured
		// local could not do.
		long[] last = { System.nanoTime() };
		// 1000 / 30 is 33 ms in integer division, about 30 ticks a second; a Swing timer fires on
		// the event thread, so frames, painting and input never run at the same time.
		new javax.swing.Timer(1000 / 30, e -> {
			long now = System.nanoTime();
			// Nanoseconds become seconds: 33,400,000 ns gives dt = 0.0334; the first tick measures
			// from the moment the window opened.
			GameMain.frame((now - last[0]) / 1e9f);
			last[0] = now;
			panel.repaint();
		}).start();
	}
}
