import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class StressTestCanvas extends Canvas implements Runnable {
	public static long frameCount;
	public static long currentTime = 0;
	public static long lastScreenChange = 0;
	public static Image[] images;
	public static String resourcePath;
	public static long dataStreamPos;
	public static long savedStreamPos = 0;
	public static Screen currentScreen = null;
	public static Screen previousScreen = null;
	public static int defaultStyle;
	public static int highlightStyle;
	public static int normalStyle;
	public static int baseStyle;
	public static int[] screenParams;
	public static boolean soundOn;
	public static String dateString;
	public static String userName;
	public static String userPassword;
	public static byte[][] answers;
	public static String[] userNames;
	public static int currentUserIndex;
	public static int newUserIndex;
	public static boolean userLoggedIn;
	public static byte[][] savedAnswers;
	public static byte[] sectionScores;
	public static byte[] defaultScores;
	public static String[] sectionNames;
	public static String[] defaultSectionNames;
	public static byte resumePoint;
	public static ByteArrayInputStream dataStream;
	public static byte[] dataBytes;
	public static ResourceArchive imageArchive;
	private static String[] imageNames;
	private static long[] imageSizes;
	public static int currentSection;
	public static int currentQuestion;
	public static int currentItem;
	public static int questionIndex;
	public static int answerIndex;
	public static int lastSection;
	public static int[] resultCodes;
	public static int resultCount;
	public static int totalScore;
	public static int scoreCount;
	public static int stepsLeft;
	public static int sectionsDone;
	public static boolean dialogShown;
	public static boolean summaryMode;
	public static boolean soundPromptShown;
	public static boolean errorPending;
	public static int nextScreenCode;
	public static int lastAction;
	public static boolean fullyDone;
	public static boolean reviewMode;
	public static long[] savedPositions;
	public static int positionIndex;
	public static String[] sectionTitles;
	public static int loadStep;
	public static int loadProgress;
	public static int bufferSize;
	public static int recordSize;
	public static String[][] questionTexts;
	private static byte[][] glyphWidths;
	private static short[][] glyphOffsets;
	private static int[] glyphSheetIndex;
	public static String soundPath;
	public static int imageCount;
	public static int[] imageOffsets;
	public static int headerSize;
	public static int[] imageLengths;
	public static SoundPlayer soundPlayer;
	public static long lastRepaintTime;
	public static int inputBlockTicks;
	public static int heldKeys;
	public static int pressedKeys;
	public static int keyState;
	private static int releasedKeys;
	public static int phase;
	public static boolean paused;
	public int blinkCounter;
	public boolean blinkActive;

	static {
		StressTestCanvas.defaultStyle = 0;
		StressTestCanvas.highlightStyle = 1;
		StressTestCanvas.normalStyle = 2;
		StressTestCanvas.baseStyle = 3;
		StressTestCanvas.soundOn = false;
		StressTestCanvas.currentUserIndex = 0;
		StressTestCanvas.newUserIndex = 0;
		StressTestCanvas.userLoggedIn = false;
		StressTestCanvas.resumePoint = 0;
		StressTestCanvas.dataStream = null;
		StressTestCanvas.dataBytes = null;
		StressTestCanvas.imageNames = new String[] { "/r_1", "/r_2", "/r_3", "/r_4", "/r_5" };
		StressTestCanvas.imageSizes = new long[] { 10705L, 10705L, 10705L, 10705L, 10708L };
		StressTestCanvas.currentSection = 0;
		StressTestCanvas.currentQuestion = -1;
		StressTestCanvas.currentItem = -1;
		StressTestCanvas.questionIndex = -1;
		StressTestCanvas.answerIndex = -1;
		StressTestCanvas.lastSection = -1;
		StressTestCanvas.resultCount = -1;
		StressTestCanvas.totalScore = 0;
		StressTestCanvas.scoreCount = 0;
		StressTestCanvas.stepsLeft = 0;
		StressTestCanvas.sectionsDone = 0;
		StressTestCanvas.dialogShown = false;
		StressTestCanvas.summaryMode = false;
		StressTestCanvas.soundPromptShown = false;
		StressTestCanvas.errorPending = false;
		StressTestCanvas.nextScreenCode = -1;
		StressTestCanvas.lastAction = 0;
		StressTestCanvas.fullyDone = false;
		StressTestCanvas.reviewMode = false;
		StressTestCanvas.positionIndex = -1;
		StressTestCanvas.loadStep = 0;
		StressTestCanvas.loadProgress = 0;
		StressTestCanvas.bufferSize = 512;
		StressTestCanvas.recordSize = 1549;
		StressTestCanvas.glyphWidths = new byte[][] { null, null, null, null };
		StressTestCanvas.glyphOffsets = new short[][] { null, null, null, null };
		StressTestCanvas.glyphSheetIndex = new int[] { 0, 0, 0, 0 };
		StressTestCanvas.soundPath = "/snd";
		StressTestCanvas.inputBlockTicks = 0;
		StressTestCanvas.heldKeys = 0;
		StressTestCanvas.pressedKeys = 0;
		StressTestCanvas.keyState = 0;
		StressTestCanvas.releasedKeys = 0;
		StressTestCanvas.phase = -1;
		StressTestCanvas.paused = false;
	}

	public StressTestCanvas() {
		this.blinkCounter = 0;
		Display.getDisplay(cMIDlet.instance).setCurrent(this);
		this.setFullScreenMode(true);
		new Thread(this).start();
	}

	public final void keyPressed(final int keyCode) {
		if (StressTestCanvas.inputBlockTicks > 0) {
			return;
		}
		switch (keyCode) {
		case -14:
		case -11:
		case -36:
		case -25:
		case -23:
		case -20: {
			return;
		}
		default: {
			StressTestCanvas.keyState = keyToMask(keyCode);
		}
		}
	}

	public final void keyRepeated(final int keyCode) {
		switch (keyCode) {
		case -14:
		case -11:
		case -36:
		case -25:
		case -23:
		case -20: {
			return;
		}
		default: {
			if (StressTestCanvas.inputBlockTicks > 0) {
				return;
			}
			StressTestCanvas.keyState = keyToMask(keyCode);
		}
		}
	}

	public final void keyReleased(final int keyCode) {
		switch (keyCode) {
		case -14:
		case -11:
		case -36:
		case -25:
		case -23:
		case -20: {
			return;
		}
		default: {
			if ((StressTestCanvas.heldKeys & keyToMask(keyCode)) != 0x0) {
				StressTestCanvas.keyState &= ~keyToMask(keyCode);
			}
			else {
				StressTestCanvas.releasedKeys |= keyToMask(keyCode);
			}
		}
		}
	}

	private final int keyToMask(final int keyCode) {
		switch (keyCode) {
		case -1: {
			return 1;
		}
		case -2: {
			return 2;
		}
		case -3: {
			return 4;
		}
		case -4: {
			return 8;
		}
		case -6: {
			return 16;
		}
		case -7: {
			return 32;
		}
		case -16: {
			return 64;
		}
		case Canvas.KEY_NUM1: {
			return 256;
		}
		case Canvas.KEY_NUM2: {
			return 512;
		}
		case Canvas.KEY_NUM3: {
			return 1024;
		}
		case Canvas.KEY_NUM4: {
			return 2048;
		}
		case Canvas.KEY_NUM5: {
			return 4096;
		}
		case Canvas.KEY_NUM6: {
			return 8192;
		}
		case Canvas.KEY_NUM7: {
			return 16384;
		}
		case Canvas.KEY_NUM8: {
			return 32768;
		}
		case Canvas.KEY_NUM9: {
			return 65536;
		}
		case Canvas.KEY_NUM0: {
			return 131072;
		}
		case Canvas.KEY_STAR: {
			return 262144;
		}
		case Canvas.KEY_POUND: {
			return 524288;
		}
		case -5: {
			return 2097152;
		}
		default: {
			return 0;
		}
		}
	}

	public final void refreshDisplay() {
		if (StressTestCanvas.paused) {
			StressTestCanvas.paused = false;
			Display.getDisplay(cMIDlet.instance).setCurrent(this);
		}
		this.repaint();
	}

	public final void pauseCanvas() {
		StressTestCanvas.paused = true;
	}

	public final void runGc() {
		System.gc();
	}

	public final void waitMillis(final long n) {
		while (System.currentTimeMillis() - StressTestCanvas.lastRepaintTime < n) {
			Thread.yield();
		}
	}

	public final void run() {
		StressTestCanvas.phase = 1;
		StressTestCanvas.frameCount = 0L;
		while (StressTestCanvas.phase != -1) {
			Thread.yield();
			if (StressTestCanvas.inputBlockTicks > 0) {
				--StressTestCanvas.inputBlockTicks;
			}
			StressTestCanvas.lastRepaintTime = System.currentTimeMillis();
			if (!StressTestCanvas.paused) {
				this.repaint();
				this.serviceRepaints();
			}
			this.waitMillis(10L);
			++StressTestCanvas.frameCount;
		}
		cMIDlet.instance.destroyApp(true);
	}

	public final void paint(final Graphics graphics) {
		StressTestCanvas.pressedKeys = (~StressTestCanvas.heldKeys & StressTestCanvas.keyState);
		StressTestCanvas.heldKeys = StressTestCanvas.keyState;
		if (StressTestCanvas.paused) {
			return;
		}
		try {
			if (this.blinkActive && StressTestCanvas.currentScreen != null) {
				if (this.blinkCounter < 5) {
					StressTestCanvas.currentScreen.dirtyFlags = '\u007f';
					++this.blinkCounter;
				}
				else {
					this.blinkCounter = 0;
					this.blinkActive = false;
				}
			}
			this.drawFrame(graphics);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		if (StressTestCanvas.releasedKeys != 0x0) {
			StressTestCanvas.keyState = 0;
		}
		StressTestCanvas.releasedKeys = 0;
	}

	public final void hideNotify() {
		StressTestCanvas.paused = true;
		if (StressTestCanvas.soundPlayer != null) {
			SoundPlayer.stopPlayer();
		}
	}

	public final void showNotify() {
		StressTestCanvas.paused = false;
		this.blinkActive = true;
	}

	public static final void recordAnswer(final int section, final String date) {
		int i = 0;
		int n = 0;
		int n2 = 0;
		while (i < 5) {
			if (section == 0 || (i == section - 1 && (StressTestCanvas.stepsLeft > 0 || StressTestCanvas.resumePoint == 0 || StressTestCanvas.resumePoint == 10 || i >= ((StressTestCanvas.resumePoint < 10) ? StressTestCanvas.resumePoint : (StressTestCanvas.resumePoint - 10))))) {
				StressTestCanvas.sectionNames[i] = new String(date);
			}
			else if (StressTestCanvas.sectionNames[i].compareTo("") == 0) {
				StressTestCanvas.sectionNames[i] = new String(StressTestCanvas.defaultSectionNames[i]);
			}
			int n3 = 0;
			if (i > 0) {
				n3 = QuestionData.sectionEnds[i - 1];
			}
			if (!scoreRange(n3, QuestionData.sectionEnds[i], StressTestCanvas.savedAnswers)) {
				if (i == 4) {
					return;
				}
			}
			else {
				final int totalScore = StressTestCanvas.totalScore;
				n += totalScore;
				scoreRange(n3, QuestionData.sectionEnds[i], StressTestCanvas.answers);
				n2 += StressTestCanvas.totalScore;
				if (section == 0 || (i == section - 1 && (StressTestCanvas.stepsLeft > 0 || StressTestCanvas.resumePoint == 10 || (StressTestCanvas.resumePoint > 10 && i >= StressTestCanvas.resumePoint - 10)))) {
					StressTestCanvas.sectionScores[i + 1] = (byte)(StressTestCanvas.totalScore - totalScore);
				}
				else if (StressTestCanvas.sectionScores[i + 1] == -101) {
					StressTestCanvas.sectionScores[i + 1] = StressTestCanvas.defaultScores[i + 1];
				}
			}
			++i;
		}
		final int n4 = n / 5;
		final int n5 = n2 / 5;
		if (StressTestCanvas.resumePoint >= 10) {
			StressTestCanvas.sectionScores[0] = (byte)(n5 - n4);
		}
	}

	public static final void computeResults(final int[] array) {
		StressTestCanvas.resultCount = 0;
		for (int i = 0; i < 50; ++i) {
			StressTestCanvas.resultCodes[i] = -1;
		}
		final int[] array2 = new int[6];
		for (int j = 0; j < 5; ++j) {
			int n = 0;
			if (j > 0) {
				n = QuestionData.sectionEnds[j - 1];
			}
			final int n2 = QuestionData.sectionEnds[j];
			array[j + 1] = 0;
			array2[j + 1] = 0;
			for (int k = n; k < n2; ++k) {
				array2[j + 1] += QuestionData.optionCounts[k];
				for (int l = 0; l < QuestionData.optionCounts[k]; ++l) {
					array[j + 1] += StressTestCanvas.answers[k][l];
				}
			}
			array[j + 1] = (array[j + 1] - array2[j + 1]) * 100 / (8 * array2[j + 1]);
			if (n2 - n > 1) {
				array2[j + 1] = n2 - n;
			}
			array[j + 1] -= 50;
			int n6 = 1;
			if (array[j + 1] < 0) {
				n6 = -1;
				array[j + 1] = -1 * array[j + 1];
			}
			if (array[j + 1] < 13) {
				array[j + 1] *= 2;
			}
			else {
				array[j + 1] = 25 + (array[j + 1] - 12) * 2 / 3;
			}
			array[j + 1] = 50 + n6 * array[j + 1];
			if (array[j + 1] == 74) {
				array[j + 1] = 75;
			}
		}
		array[0] = 0;
		array2[0] = 5;
		for (int n8 = 1; n8 <= 5; ++n8) {
			array[0] += array[n8];
		}
		array[0] /= array2[0];
		for (int n10 = 1; n10 <= 5; ++n10) {
			if (array[n10] <= 45) {
				StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = QuestionData.sectionIds[n10 - 1];
				int n11 = 0;
				if (n10 > 1) {
					n11 = QuestionData.sectionEnds[n10 - 2];
				}
				final int n12 = QuestionData.sectionEnds[n10 - 1];
				if (n12 - n11 == 1) {
					for (int n13 = n11; n13 < QuestionData.optionCounts[n11]; ++n13) {
						if (StressTestCanvas.answers[n11][n13] < 5) {
							StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = QuestionData.sectionIds[n10 - 1] + n13 - n11 + 1;
						}
					}
				}
				else {
					for (int n14 = n11; n14 < n12; ++n14) {
						int n15 = 0;
						for (int n16 = 0; n16 < QuestionData.optionCounts[n14]; ++n16) {
							n15 += StressTestCanvas.answers[n14][n16];
						}
						final int n17 = (n15 - QuestionData.optionCounts[n14]) * 100 / (8 * QuestionData.optionCounts[n14]);
						if (n17 < 50) {
							StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = QuestionData.sectionIds[n10 - 1] + n14 - n11 + 1;
						}
					}
				}
			}
		}
		StressTestCanvas.resultCount = 0;
	}

	public static final boolean scoreRange(final int first, final int end, final byte[][] answerTable) {
		if (answerTable[0][0] == 0) {
			return false;
		}
		StressTestCanvas.resultCount = 0;
		for (int i = 0; i < 15; ++i) {
			StressTestCanvas.resultCodes[i] = -1;
		}
		StressTestCanvas.totalScore = 0;
		StressTestCanvas.scoreCount = 0;
		if (first == 0 && end == 35) {
			for (int j = 0; j < 5; ++j) {
				int n = 0;
				if (j > 0) {
					n = QuestionData.sectionEnds[j - 1];
				}
				final int n2 = QuestionData.sectionEnds[j];
				int n3 = 0;
				int n4 = 0;
				for (int k = n; k < n2; ++k) {
					n4 += QuestionData.optionCounts[k];
					for (int l = 0; l < QuestionData.optionCounts[k]; ++l) {
						n3 += answerTable[k][l];
					}
				}
				int n5 = (n3 - n4) * 100 / (8 * n4);
				n5 -= 50;
				int n6 = 1;
				if (n5 < 0) {
					n6 = -1;
					n5 = -1 * n5;
				}
				if (n5 < 13) {
					n5 *= 2;
				}
				else {
					n5 = 25 + (n5 - 12) * 2 / 3;
				}
				int n7 = 50 + n6 * n5;
				if (n7 == 74) {
					n7 = 75;
				}
				StressTestCanvas.totalScore += n7;
				++StressTestCanvas.scoreCount;
			}
			StressTestCanvas.totalScore /= StressTestCanvas.scoreCount;
			int n8 = 4 - (StressTestCanvas.totalScore - 1) / 25;
			if (n8 == 1 && StressTestCanvas.totalScore > 95) {
				n8 = 0;
			}
			else if (n8 == 4 && StressTestCanvas.totalScore < 5) {
				n8 = 5;
			}
			StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = n8;
		}
		else {
			for (int n9 = first; n9 < end; ++n9) {
				StressTestCanvas.scoreCount += QuestionData.optionCounts[n9];
				for (int n10 = 0; n10 < QuestionData.optionCounts[n9]; ++n10) {
					StressTestCanvas.totalScore += answerTable[n9][n10];
				}
			}
			StressTestCanvas.totalScore = (StressTestCanvas.totalScore - StressTestCanvas.scoreCount) * 100 / (8 * StressTestCanvas.scoreCount);
			StressTestCanvas.totalScore -= 50;
			int n11 = 1;
			if (StressTestCanvas.totalScore < 0) {
				n11 = -1;
				StressTestCanvas.totalScore = -1 * StressTestCanvas.totalScore;
			}
			if (StressTestCanvas.totalScore < 13) {
				StressTestCanvas.totalScore *= 2;
			}
			else {
				StressTestCanvas.totalScore = 25 + (StressTestCanvas.totalScore - 12) * 2 / 3;
			}
			StressTestCanvas.totalScore = 50 + n11 * StressTestCanvas.totalScore;
			if (StressTestCanvas.totalScore == 74) {
				StressTestCanvas.totalScore = 75;
			}
			StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = 3 - (StressTestCanvas.totalScore - 1) / 25;
		}
		StressTestCanvas.resultCount = 0;
		return true;
	}

	public final Screen buildQuestionScreen(final String title, final char keyHint, final int windowId) {
		final ScreenArea screenArea = new ScreenArea(0, 0, 298, 240);
		final ScreenArea da = new ScreenArea(28, 4, 42, 240);
		final Screen screen = new Screen(screenArea, title, keyHint, StressTestCanvas.baseStyle);
		screen.windowId = windowId;
		screen.addItem(new MenuItem(da, StressTestCanvas.previousScreen.getItem(0).text(), null, '\u0004', StressTestCanvas.previousScreen.getItem(0).font));
		da.move(0, 14);
		screen.addItem(new MenuItem(da, StressTestCanvas.previousScreen.getItem(1).text(), null, '\u0004', StressTestCanvas.previousScreen.getItem(1).font));
		da.move(0, 14);
		for (int i = 0; i < 5; ++i) {
			da.move(0, 14);
			screen.addItem(new MenuItem(da, StressTestCanvas.previousScreen.getItem(2 + 2 * i).text(), null, '\u0004', StressTestCanvas.previousScreen.getItem(2 + 2 * i).font));
			da.move(0, 14);
			screen.addItem(new MenuItem(da, StressTestCanvas.previousScreen.getItem(3 + 2 * i).text(), null, '\u0004', StressTestCanvas.previousScreen.getItem(3 + 2 * i).font));
			da.move(0, 14);
			if (i != 0) {
				for (int j = QuestionData.sectionEnds[i - 1]; j < QuestionData.sectionEnds[i]; ++j) {
					int n = 0;
					for (int k = 0; k < QuestionData.optionCounts[j]; ++k) {
						n += StressTestCanvas.answers[j][k];
					}
					int n2 = (n - QuestionData.optionCounts[j]) * 100 / (8 * QuestionData.optionCounts[j]);
					n2 -= 50;
					int n3 = 1;
					if (n2 < 0) {
						n3 = -1;
						n2 = -1 * n2;
					}
					if (n2 < 13) {
						n2 *= 2;
					}
					else {
						n2 = 25 + (n2 - 12) * 2 / 3;
					}
					int n4 = 50 + n3 * n2;
					if (n4 == 74) {
						n4 = 75;
					}
					int n5 = StressTestCanvas.normalStyle;
					if (n4 > 55) {
						n5 = StressTestCanvas.highlightStyle;
					}
					else if (n4 > 45) {
						n5 = StressTestCanvas.defaultStyle;
					}
					screen.addItem(new MenuItem(da, "   " + QuestionData.questionLabels[j] + ": " + (100 - n4) + "%", null, '\u0004', n5));
					da.move(0, 14);
				}
			}
		}
		return screen;
	}

	public final Screen buildTextScreen(final String title, final String text, final char keyHint, final int windowId) {
		final ScreenArea screenArea = new ScreenArea(10, 0, 298, 240);
		final ScreenArea da = new ScreenArea(98, 14, 112, 226);
		final Screen screen = new Screen(screenArea, title, keyHint, StressTestCanvas.baseStyle);
		final MenuItem menuItem = new MenuItem(da, text, null, '\u0004', StressTestCanvas.defaultStyle);
		menuItem.align = 4;
		screen.addItem(menuItem);
		screen.windowId = windowId;
		return screen;
	}

	public final Screen buildOptionScreen(final String title, final String question, final char keyHint, final int windowId) {
		final ScreenArea screenArea = new ScreenArea(10, 0, 298, 240);
		final ScreenArea da = new ScreenArea(14, 4, 28, 236);
		final int[] array = { -1, -1, 30, 27 };
		if (windowId >= -6 || windowId <= -11) {
			array[1] = 37;
		}
		final Screen screen = new Screen(screenArea, title, keyHint, StressTestCanvas.baseStyle);
		screen.windowId = windowId;
		da.move(0, 112);
		final MenuItem menuItem = new MenuItem(da, question, null, '\u0004', StressTestCanvas.defaultStyle);
		menuItem.align = 1;
		screen.addItem(menuItem);
		da.move(0, 125);
		for (int i = 0; i < 2; ++i) {
			MenuItem menuItem2;
			if (windowId == -8) {
				menuItem2 = new MenuItem(da, QuestionData.confirmLabels[i], array, '\b', StressTestCanvas.baseStyle);
			}
			else {
				menuItem2 = new MenuItem(da, QuestionData.yesNoLabels[(windowId == -4) ? ((i + 1) % 2) : i], array, '\b', StressTestCanvas.baseStyle);
			}
			menuItem2.align = 1;
			screen.addItem(menuItem2);
		}
		return screen;
	}

	public final void drawFrame(final Graphics graphics) {
		switch (StressTestCanvas.phase) {
		case -3: {
			StressTestCanvas.currentTime = System.currentTimeMillis();
			if (StressTestCanvas.currentTime > StressTestCanvas.lastScreenChange + 20L) {
				StressTestCanvas.currentScreen.close();
				StressTestCanvas.currentScreen = buildBlankScreen(21);
				StressTestCanvas.currentScreen.activate(true);
				StressTestCanvas.lastScreenChange = System.currentTimeMillis();
				StressTestCanvas.phase = -2;
				playSound(19);
				return;
			}
			if (StressTestCanvas.currentScreen != null) {
				StressTestCanvas.currentScreen.draw(graphics);
				return;
			}
			break;
		}
		case -2: {
			StressTestCanvas.currentTime = System.currentTimeMillis();
			if (StressTestCanvas.currentTime > StressTestCanvas.lastScreenChange + 3000L) {
				StressTestCanvas.currentScreen.close();
				if (!StressTestCanvas.soundPromptShown) {
					StressTestCanvas.soundPromptShown = true;
					loadUsers("", true, false);
					StressTestCanvas.currentScreen = buildOptionScreen("Sounds On/Off", "Should the application use sounds? You can change this option from the Settings menu.", 'e', -11);
				}
				else {
					StressTestCanvas.currentScreen = buildInfoScreen("", "Hello there!\r\n\r\nMy name is Veronica. I will be your guide throughout the test.\r\n\r\nFirstly we will identify the sources of your stress, then give you the necessary help to reduce it. Follow my advice and you should see significant improvement in time.\r\n\r\nYou should also redo the test at a later date and spot the difference in your stress level!\r\n\r\nPlease remember to read the help section in order to understand how the test works.", 1, 112, 'e');
				}
				StressTestCanvas.currentScreen.activate(true);
				StressTestCanvas.phase = 0;
				return;
			}
			if (StressTestCanvas.currentScreen != null) {
				StressTestCanvas.currentScreen.draw(graphics);
				return;
			}
			break;
		}
		case 0: {
			if (StressTestCanvas.currentScreen == null) {
				break;
			}
			final int kind = StressTestCanvas.currentScreen.windowId;
			final int action = StressTestCanvas.currentScreen.handleInput(StressTestCanvas.pressedKeys);
			if (action == 2) {
				switch (StressTestCanvas.currentScreen.windowId) {
				case -11: {
					if (StressTestCanvas.currentScreen.selectedIndex() == 2) {
						StressTestCanvas.soundOn = true;
					}
					loadUsers("_Sounds", false, true);
					StressTestCanvas.currentScreen = buildInfoScreen("", "Hello there!\r\n\r\nMy name is Veronica. I will be your guide throughout the test.\r\n\r\nFirstly we will identify the sources of your stress, then give you the necessary help to reduce it. Follow my advice and you should see significant improvement in time.\r\n\r\nYou should also redo the test at a later date and spot the difference in your stress level!\r\n\r\nPlease remember to read the help section in order to understand how the test works.", 1, 112, 'e');
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case -10: {
					if (StressTestCanvas.currentScreen.getItem(1).isInvalidDate()) {
						StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
						StressTestCanvas.errorPending = true;
						StressTestCanvas.images[39] = StressTestCanvas.images[38];
						StressTestCanvas.images[38] = null;
						StressTestCanvas.currentScreen = buildTextScreen("ERROR", "Invalid date. Please try again.", 'e', -1);
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					final String s = new String(StressTestCanvas.currentScreen.getItem(1).text());
					for (int k = QuestionData.sectionEnds[StressTestCanvas.lastSection - 1]; k < 35; ++k) {
						for (int l = 0; l < 7; ++l) {
							StressTestCanvas.answers[k][l] = StressTestCanvas.savedAnswers[k][l];
						}
					}
					for (int n2 = 0; n2 < 5; ++n2) {
						StressTestCanvas.sectionNames[n2] = new String("");
					}
					if (!StressTestCanvas.summaryMode) {
						if (StressTestCanvas.stepsLeft > 0) {
							recordAnswer(StressTestCanvas.stepsLeft - 1, s);
						}
						else {
							int n3 = StressTestCanvas.resumePoint + 1;
							if (StressTestCanvas.resumePoint >= 10) {
								n3 -= 10;
							}
							for (int n4 = n3; n4 <= StressTestCanvas.lastSection; ++n4) {
								recordAnswer(n4, s);
							}
						}
					}
					else if (StressTestCanvas.stepsLeft > 0) {
						recordAnswer(StressTestCanvas.stepsLeft, s);
					}
					else if (StressTestCanvas.resumePoint != 0 && StressTestCanvas.resumePoint != 10) {
						int n5 = StressTestCanvas.resumePoint + 1;
						if (StressTestCanvas.resumePoint >= 10) {
							n5 -= 10;
						}
						for (int n6 = n5; n6 <= StressTestCanvas.lastSection; ++n6) {
							recordAnswer(n6, s);
						}
					}
					else {
						recordAnswer(0, s);
					}
					if (StressTestCanvas.resumePoint < 10) {
						StressTestCanvas.resumePoint = (StressTestCanvas.lastSection == 5) ? (byte)10 : (byte)StressTestCanvas.lastSection;
					}
					else {
						StressTestCanvas.resumePoint = (StressTestCanvas.lastSection == 5) ? (byte)10 : (byte)(StressTestCanvas.lastSection + 10);
					}
					saveUser(StressTestCanvas.currentUserIndex, StressTestCanvas.userName, StressTestCanvas.userPassword, 0, true, StressTestCanvas.resumePoint);
					resetAnswers();
					loadUsers(StressTestCanvas.userName, false, false);
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
					StressTestCanvas.screenParams[1] = -1;
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case -9: {
					final int selectedIndex = StressTestCanvas.currentScreen.selectedIndex();
					if (selectedIndex == 1) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = StressTestCanvas.previousScreen;
						StressTestCanvas.currentScreen.dirtyFlags |= 0x1;
						StressTestCanvas.images[38] = StressTestCanvas.images[39];
						StressTestCanvas.images[39] = null;
						StressTestCanvas.previousScreen = null;
						break;
					}
					StressTestCanvas.phase = -1;
					break;
				}
				case -8: {
					final int selectedIndex2 = StressTestCanvas.currentScreen.selectedIndex();
					if (selectedIndex2 == 1) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildDateScreen("Save Results", "Enter current date:", -10, 'e');
						StressTestCanvas.currentScreen.activate(true);
						StressTestCanvas.currentScreen.getItem(1).setEditing(true);
					}
					else {
						resetAnswers();
						loadUsers(StressTestCanvas.userName, false, false);
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
						StressTestCanvas.screenParams[1] = -1;
						StressTestCanvas.currentScreen.activate(true);
					}
					StressTestCanvas.images[39] = null;
					StressTestCanvas.previousScreen = null;
					break;
				}
				case -7: {
					final int selectedIndex3 = StressTestCanvas.currentScreen.selectedIndex();
					StressTestCanvas.currentScreen.close();
					if (selectedIndex3 == 1) {
						StressTestCanvas.currentScreen = StressTestCanvas.previousScreen;
						StressTestCanvas.currentScreen.dirtyFlags |= 0x1;
						StressTestCanvas.images[38] = StressTestCanvas.images[39];
						StressTestCanvas.nextScreenCode = 16;
					}
					else {
						resetAnswers();
						loadUsers(StressTestCanvas.userName, false, false);
						StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
						StressTestCanvas.screenParams[1] = -1;
						StressTestCanvas.currentScreen.activate(true);
					}
					StressTestCanvas.images[39] = null;
					StressTestCanvas.previousScreen = null;
					break;
				}
				case -6: {
					final int selectedIndex4 = StressTestCanvas.currentScreen.selectedIndex();
					if (selectedIndex4 == 2) {
						saveUser(StressTestCanvas.currentUserIndex, StressTestCanvas.userName, StressTestCanvas.userPassword, 2, true, (byte)0);
						loadUsers(StressTestCanvas.userName, false, false);
					}
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = StressTestCanvas.previousScreen;
					StressTestCanvas.currentScreen.dirtyFlags |= 0x1;
					StressTestCanvas.images[38] = StressTestCanvas.images[39];
					StressTestCanvas.images[39] = null;
					StressTestCanvas.previousScreen = null;
					break;
				}
				case -5: {
					final int selectedIndex5 = StressTestCanvas.currentScreen.selectedIndex();
					if (selectedIndex5 == 2) {
						saveUser(0, "", "", 3, false, (byte)0);
					}
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = StressTestCanvas.previousScreen;
					StressTestCanvas.currentScreen.dirtyFlags |= 0x1;
					StressTestCanvas.images[38] = StressTestCanvas.images[39];
					StressTestCanvas.images[39] = null;
					StressTestCanvas.previousScreen = null;
					break;
				}
				case -4: {
					final int selectedIndex6 = StressTestCanvas.currentScreen.selectedIndex();
					if (selectedIndex6 == 1) {
						StressTestCanvas.soundOn = true;
						loadUsers("_Sounds", false, true);
					}
					else {
						StressTestCanvas.soundOn = false;
						loadUsers("_Sounds", false, true);
					}
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = StressTestCanvas.previousScreen;
					StressTestCanvas.currentScreen.dirtyFlags |= 0x1;
					StressTestCanvas.images[38] = StressTestCanvas.images[39];
					StressTestCanvas.images[39] = null;
					StressTestCanvas.previousScreen = null;
					break;
				}
				case -3:
				case -2: {
					final int selectedIndex7 = StressTestCanvas.currentScreen.selectedIndex();
					if (selectedIndex7 == 1) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = StressTestCanvas.previousScreen;
						StressTestCanvas.currentScreen.dirtyFlags |= 0x1;
						StressTestCanvas.images[38] = StressTestCanvas.images[39];
					}
					else {
						saveUser(StressTestCanvas.currentUserIndex, "", "", 2, false, (byte)0);
						StressTestCanvas.currentScreen.close();
						if (StressTestCanvas.currentScreen.windowId == -2) {
							StressTestCanvas.userLoggedIn = false;
							loadUsers("", true, false);
							StressTestCanvas.currentScreen = buildMenuScreen("Users", new String[] { (StressTestCanvas.userNames[0].compareTo("") != 0) ? StressTestCanvas.userNames[0] : QuestionData.defaultUserNames[0], (StressTestCanvas.userNames[1].compareTo("") != 0) ? StressTestCanvas.userNames[1] : QuestionData.defaultUserNames[1], (StressTestCanvas.userNames[2].compareTo("") != 0) ? StressTestCanvas.userNames[2] : QuestionData.defaultUserNames[2], QuestionData.defaultUserNames[3] }, 4, 105, 0, 4);
						}
						else {
							StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.accountMenu, 6, 100, 1, 1);
							StressTestCanvas.screenParams[0] = -1;
						}
						StressTestCanvas.currentScreen.activate(true);
					}
					StressTestCanvas.images[39] = null;
					StressTestCanvas.previousScreen = null;
					break;
				}
				case -1: {
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = StressTestCanvas.previousScreen;
					StressTestCanvas.currentScreen.dirtyFlags |= 0x1;
					StressTestCanvas.images[38] = StressTestCanvas.images[39];
					StressTestCanvas.images[39] = null;
					StressTestCanvas.previousScreen = null;
					break;
				}
				case 1: {
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = buildPage(-1);
					if (StressTestCanvas.currentScreen.windowId != 2) {
						if (StressTestCanvas.currentScreen.windowId == 1) {
							StressTestCanvas.nextScreenCode = 23;
							StressTestCanvas.currentScreen.activate(false);
						}
						break;
					}
					if (!StressTestCanvas.dialogShown) {
						this.loadAnswers(true);
						StressTestCanvas.dialogShown = true;
					}
					StressTestCanvas.currentScreen = buildQuestionItem();
					StressTestCanvas.currentScreen.dirtyFlags |= 0x4;
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 2: {
					final MenuItem item = StressTestCanvas.currentScreen.getItem(1);
					++StressTestCanvas.answerIndex;
					int value = item.value + 2;
					if (Screen.reversedScale) {
						value = 8 - item.value;
					}
					if (value == 3) {
						value = 1;
					}
					else if (value == 7) {
						value = 9;
					}
					StressTestCanvas.answers[StressTestCanvas.currentItem][StressTestCanvas.answerIndex] = (byte)value;
					StressTestCanvas.currentScreen.close();
					if (StressTestCanvas.currentItem == QuestionData.sectionEnds[StressTestCanvas.currentSection] - 1 && StressTestCanvas.answerIndex == QuestionData.optionCounts[StressTestCanvas.currentItem] - 1) {
						if (StressTestCanvas.stepsLeft > 0) {
							--StressTestCanvas.stepsLeft;
							StressTestCanvas.currentQuestion = StressTestCanvas.stepsLeft - 2;
							StressTestCanvas.questionIndex = -1;
							if (StressTestCanvas.currentQuestion > -1) {
								StressTestCanvas.questionIndex = QuestionData.sectionEnds[StressTestCanvas.currentQuestion] - 1;
							}
							for (int i = QuestionData.sectionEnds[StressTestCanvas.currentQuestion + 1]; i < 35; ++i) {
								for (int j = 0; j < 7; ++j) {
									StressTestCanvas.answers[i][j] = StressTestCanvas.savedAnswers[i][j];
								}
							}
							StressTestCanvas.summaryMode = true;
							recordAnswer(StressTestCanvas.stepsLeft, StressTestCanvas.dateString);
							StressTestCanvas.currentScreen = buildPage(8);
							StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
							StressTestCanvas.currentScreen.keyHint = 'k';
						}
						else {
							StressTestCanvas.dataStreamPos = StressTestCanvas.savedStreamPos;
							StressTestCanvas.currentScreen = buildPage(-1);
							StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
						}
					}
					else {
						StressTestCanvas.currentScreen = buildQuestionItem();
					}
					if (StressTestCanvas.currentScreen.windowId == 1) {
						StressTestCanvas.nextScreenCode = 23;
					}
					StressTestCanvas.currentScreen.dirtyFlags |= 0x4;
					StressTestCanvas.currentScreen.activate(StressTestCanvas.currentScreen.windowId != 2);
					break;
				}
				case 3: {
					StressTestCanvas.currentScreen.close();
					if (StressTestCanvas.stepsLeft > 0 && StressTestCanvas.questionIndex == QuestionData.sectionEnds[StressTestCanvas.currentQuestion] - 1) {
						StressTestCanvas.currentScreen = buildInfoScreen("END", "Thank you for taking the time and energy to do this stress test!\r\n\r\nWe hope the test helped you understand where your stress comes from. Try to follow the tips and advice given and you will manage to overcome the stressful situations you have to face each day!\r\n\r\nRedo the test as often as you feel stress building up. It can give you insight to your stress problem, offer solutions and bring balance to your life.\r\n\r\nThank you again!", 4, 4, 'l');
						StressTestCanvas.currentScreen.activate(false);
						StressTestCanvas.nextScreenCode = 21;
						break;
					}
					if (StressTestCanvas.questionIndex == 34) {
						if (StressTestCanvas.summaryMode) {
							StressTestCanvas.currentScreen = buildInfoScreen("Summary", "The summary information is very important as you can easily use it for comparison when redoing the test. This information will be stored once you save your results after exiting the test. You can retrieve it by choosing 'Results' from the user menu, then 'Summary'.", 4, 14, 'j');
						}
						else {
							StressTestCanvas.currentScreen = buildSummaryScreen(16);
						}
						StressTestCanvas.currentScreen.activate(false);
						break;
					}
					StressTestCanvas.currentScreen = buildPage(-1);
					if (StressTestCanvas.currentScreen.windowId == 8) {
						StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
					}
					StressTestCanvas.currentScreen.activate(StressTestCanvas.currentScreen.windowId == 8);
					break;
				}
				case 5: {
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.positionIndex = -1;
					Screen.testActive = true;
					System.out.println("in test");
					StressTestCanvas.currentScreen = buildPage(-1);
					StressTestCanvas.currentScreen.keyHint = 'k';
					StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 6:
				case 8: {
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = buildPage(-1);
					if (StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] > -101) {
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					StressTestCanvas.currentScreen = buildPage(-1);
					StressTestCanvas.nextScreenCode = 20;
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 7:
				case 9:
				case 15: {
					StressTestCanvas.currentScreen.close();
					if (StressTestCanvas.reviewMode) {
						StressTestCanvas.stepsLeft = 0;
						do {
							++StressTestCanvas.stepsLeft;
							++StressTestCanvas.currentQuestion;
						} while (StressTestCanvas.currentQuestion < 5 && StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] == -101);
						if (StressTestCanvas.currentQuestion >= 5) {
							StressTestCanvas.currentScreen = buildInfoScreen("END", "Thank you for taking the time and energy to do this stress test!\r\n\r\nWe hope the test helped you understand where your stress comes from. Try to follow the tips and advice given and you will manage to overcome the stressful situations you have to face each day!\r\n\r\nRedo the test as often as you feel stress building up. It can give you insight to your stress problem, offer solutions and bring balance to your life.\r\n\r\nThank you again!", 4, 4, 'l');
							StressTestCanvas.nextScreenCode = 21;
						}
						else {
							StressTestCanvas.currentScreen = buildPage(15);
						}
						StressTestCanvas.currentScreen.activate(false);
						break;
					}
					StressTestCanvas.currentScreen = buildPage(-1);
					final int kind2 = StressTestCanvas.currentScreen.windowId;
					if (kind2 == 8) {
						StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					if (kind2 == 7 || kind2 == 9 || (kind2 == 3 && StressTestCanvas.currentScreen.title.compareTo("Your Diet") == 0)) {
						StressTestCanvas.nextScreenCode = 20;
					}
					StressTestCanvas.currentScreen.activate(false);
					break;
				}
				case 10: {
					if (!Screen.testActive && StressTestCanvas.fullyDone) {
						StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
						StressTestCanvas.currentScreen = this.buildQuestionScreen("Summary Details", 'c', 11);
						StressTestCanvas.currentScreen.activate(false);
						break;
					}
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = buildInfoScreen("END", "Thank you for taking the time and energy to do this stress test!\r\n\r\nWe hope the test helped you understand where your stress comes from. Try to follow the tips and advice given and you will manage to overcome the stressful situations you have to face each day!\r\n\r\nRedo the test as often as you feel stress building up. It can give you insight to your stress problem, offer solutions and bring balance to your life.\r\n\r\nThank you again!", 4, 4, 'l');
					StressTestCanvas.nextScreenCode = 21;
					StressTestCanvas.currentScreen.activate(false);
					break;
				}
				case 12: {
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = buildPage(-1);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 13: {
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = buildPage(-1);
					if (StressTestCanvas.currentScreen.windowId == 5) {
						if (StressTestCanvas.resumePoint != 0 && StressTestCanvas.resumePoint != 10) {
							int n7 = StressTestCanvas.resumePoint + 1;
							if (StressTestCanvas.resumePoint >= 10) {
								n7 -= 10;
							}
							for (int n8 = n7; n8 <= 5; ++n8) {
								recordAnswer(n8, StressTestCanvas.dateString);
							}
						}
						else {
							recordAnswer(0, StressTestCanvas.dateString);
						}
						StressTestCanvas.currentScreen.keyHint = 'k';
						StressTestCanvas.nextScreenCode = 22;
					}
					else {
						StressTestCanvas.nextScreenCode = 23;
						++StressTestCanvas.currentSection;
						++StressTestCanvas.sectionsDone;
						StressTestCanvas.answerIndex = -1;
						StressTestCanvas.dialogShown = false;
					}
					StressTestCanvas.currentScreen.activate(false);
					break;
				}
				case 14: {
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = buildSummaryScreen(16);
					StressTestCanvas.currentScreen.activate(false);
					break;
				}
				case 100: {
					StressTestCanvas.lastAction = 100;
					final int selected = StressTestCanvas.currentScreen.selectedIndex();
					StressTestCanvas.screenParams[0] = selected;
					if (selected == 0) {
						StressTestCanvas.currentScreen.close();
						if (StressTestCanvas.userLoggedIn) {
							loadUsers(StressTestCanvas.userName, false, false);
							if (StressTestCanvas.userPassword.compareTo("") == 0) {
								StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
								StressTestCanvas.screenParams[1] = -1;
							}
							else {
								StressTestCanvas.currentScreen = buildPasswordScreen(StressTestCanvas.userName, 101);
							}
						}
						else if (StressTestCanvas.userNames[0].compareTo("") == 0) {
							StressTestCanvas.currentScreen = buildNewUserScreen(0, 103);
						}
						else if (StressTestCanvas.userNames[1].compareTo("") == 0) {
							StressTestCanvas.currentScreen = buildNewUserScreen(1, 103);
						}
						else {
							StressTestCanvas.currentScreen = buildNewUserScreen(2, 103);
						}
						StressTestCanvas.currentScreen.activate(true);
						StressTestCanvas.currentScreen.getItem(1).setEditing(true);
						break;
					}
					if (selected == 1) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildMenuScreen("Users", new String[] { (StressTestCanvas.userNames[0].compareTo("") != 0) ? StressTestCanvas.userNames[0] : QuestionData.defaultUserNames[0], (StressTestCanvas.userNames[1].compareTo("") != 0) ? StressTestCanvas.userNames[1] : QuestionData.defaultUserNames[1], (StressTestCanvas.userNames[2].compareTo("") != 0) ? StressTestCanvas.userNames[2] : QuestionData.defaultUserNames[2], QuestionData.defaultUserNames[3] }, 4, 105, 0, 4);
						StressTestCanvas.screenParams[2] = -1;
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					if (selected == 2) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildMenuScreen("Settings", QuestionData.settingsMenu, 2, 107, 0, 1);
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					if (selected == 3) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildInfoScreen("Help", "This stress test is designed to help you identify the sources of everyday stress. You will find the test very effective and easy to use.\r\n\r\nIt's detailed structure is able to give accurate feedback on your stress related problems. Following my advice and tips will guarantee the right approach to reducing the amount of pressure you face.\r\n\r\nWhen redoing the test, you will be able to evaluate your evolution by comparing your answers with past results and identifying whether you have changed your habits.\r\n\r\nI advise you to redo the test as often as needed so that your stress level can reduce significantly.\r\n\r\nBasically this stress test has two sections: questions and answers. Once you have done the test you can access the results at any time from your user menu. Results are stored individually for each user.\r\n\r\nAfter doing the test for the first time you can choose to redo only a section of it that is of interest to you or redo it all. If you choose to do the full test and find you lack the time to finish it, you can exit and choose 'Resume Test' later from the user menu.\r\n\r\nIn addition to the detailed results the application will provide a list of key points which need to be addressed next, a sort of to do list.\r\n\r\nYou can use the < and > arrow keys as well as the 4 and 6 keys to define your answer. Also, you can use the 5 key to advance to the next question (or page) and the 2 (or ^) and 8 (or #) keys to scroll the text where required.\r\n\r\nShould you forget your password you can delete the user from the users menu. You can also choose to reset the application to delete all users and return to default settings.", 4, 110, 'c');
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					if (selected == 4) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildInfoScreen("Credits", "\r\nProject Manager:\r\nPaul Verner\r\n\r\nProgramming:\r\nTom Keller\r\nPaul Verner\r\nNick Olsen\r\n\r\nGraphics:\r\nMark Dunn\r\nSteve Hart\r\n\r\nApplication Design:\r\nPeter Lowe\r\nSam Ford\r\nLena Brook\r\n\r\nSound:\r\nIvo Stark\r\n\r\nQuality Assurance:\r\nRick Moss\r\nJon Pike", 1, 111, 'c');
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					if (selected == 5) {
						StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
						StressTestCanvas.images[39] = StressTestCanvas.images[38];
						StressTestCanvas.images[38] = null;
						StressTestCanvas.currentScreen = buildOptionScreen("Exit Application", "Are you sure you want to exit\r\nNova Stress Buster?", 'd', -9);
						StressTestCanvas.currentScreen.activate(true);
					}
					break;
				}
				case 101: {
					final String s = new String(StressTestCanvas.currentScreen.getItem(1).text());
					loadUsers(StressTestCanvas.userName, false, false);
					if (s.compareTo(StressTestCanvas.userPassword) != 0) {
						StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
						StressTestCanvas.errorPending = true;
						StressTestCanvas.images[39] = StressTestCanvas.images[38];
						StressTestCanvas.images[38] = null;
						StressTestCanvas.currentScreen = buildTextScreen("ERROR", "Incorrect password. Please try again.", 'e', -1);
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
					StressTestCanvas.screenParams[1] = -1;
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 102: {
					final int selected = StressTestCanvas.currentScreen.selectedIndex();
					StressTestCanvas.screenParams[1] = selected;
					if (selected == 0) {
						if (StressTestCanvas.resumePoint >= 10) {
							StressTestCanvas.currentScreen.close();
							StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.testMenu, 6, 113, 1, 1);
							StressTestCanvas.currentScreen.activate(true);
							break;
						}
						if (StressTestCanvas.resumePoint == 0) {
							StressTestCanvas.currentScreen.close();
							StressTestCanvas.currentScreen = buildPage(-1);
							StressTestCanvas.currentScreen.keyHint = 'k';
							StressTestCanvas.currentScreen.activate(true);
							StressTestCanvas.nextScreenCode = 24;
							break;
						}
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.stepsLeft = StressTestCanvas.resumePoint + 2;
						StressTestCanvas.sectionsDone = StressTestCanvas.stepsLeft;
						StressTestCanvas.currentSection = StressTestCanvas.resumePoint;
						StressTestCanvas.currentItem = -1;
						if (StressTestCanvas.currentSection > 0) {
							StressTestCanvas.currentItem = QuestionData.sectionEnds[StressTestCanvas.currentSection - 1] - 1;
						}
						for (int i = 0; i <= StressTestCanvas.currentItem; ++i) {
							for (int j = 0; j < 7; ++j) {
								StressTestCanvas.answers[i][j] = StressTestCanvas.savedAnswers[i][j];
							}
						}
						StressTestCanvas.currentScreen = buildPage(1);
						StressTestCanvas.currentScreen.keyHint = 'k';
						StressTestCanvas.currentScreen.activate(true);
						StressTestCanvas.stepsLeft = 0;
						StressTestCanvas.nextScreenCode = 23;
						break;
					}
					if (selected == 1) {
						if (StressTestCanvas.resumePoint >= 10) {
							StressTestCanvas.currentScreen.close();
							StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.resultsMenu, 8, 114, 1, 1);
							StressTestCanvas.currentScreen.activate(true);
							break;
						}
						StressTestCanvas.errorPending = true;
						break;
					}
					if (selected == 2) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildMenuScreen("Options", QuestionData.optionsMenu, 3, 108, 0, 1);
						StressTestCanvas.screenParams[4] = -1;
						StressTestCanvas.currentScreen.activate(true);
					}
					break;
				}
				case 103: {
					StressTestCanvas.userName = new String(StressTestCanvas.currentScreen.getItem(1).text().trim());
					boolean nameTaken = false;
					if (StressTestCanvas.userName.compareTo("") == 0) {
						nameTaken = true;
					}
					else {
						for (int i = 0; i < 3; ++i) {
							if (StressTestCanvas.userName.compareTo(StressTestCanvas.userNames[i]) == 0) {
								nameTaken = true;
							}
						}
					}
					if (!nameTaken) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildPasswordScreen(StressTestCanvas.userName, 104);
						StressTestCanvas.currentScreen.activate(true);
						StressTestCanvas.currentScreen.getItem(1).setEditing(true);
						break;
					}
					StressTestCanvas.errorPending = true;
					break;
				}
				case 104:
				case 109: {
					if (StressTestCanvas.currentScreen.selectedIndex() == 1) {
						StressTestCanvas.currentScreen.getItem(1).setEditing(false);
						StressTestCanvas.currentScreen.getItem(1).setHighlighted(false);
						StressTestCanvas.currentScreen.getItem(3).setHighlighted(true);
						StressTestCanvas.currentScreen.getItem(3).setEditing(true);
						break;
					}
					final String s = new String(StressTestCanvas.currentScreen.getItem(1).text());
					if (s.compareTo(new String(StressTestCanvas.currentScreen.getItem(3).text())) != 0) {
						StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
						StressTestCanvas.errorPending = true;
						StressTestCanvas.images[39] = StressTestCanvas.images[38];
						StressTestCanvas.images[38] = null;
						StressTestCanvas.currentScreen = buildTextScreen("ERROR", "The passwords you typed do not match. Please try again.", 'e', -1);
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					StressTestCanvas.userPassword = new String(s);
					if (StressTestCanvas.currentScreen.windowId == 104) {
						StressTestCanvas.resumePoint = 0;
					}
					saveUser(StressTestCanvas.currentUserIndex, StressTestCanvas.userName, StressTestCanvas.userPassword, 1, true, StressTestCanvas.resumePoint);
					loadUsers(StressTestCanvas.userName, false, false);
					StressTestCanvas.currentScreen.close();
					if (StressTestCanvas.currentScreen.windowId == 104) {
						StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
						StressTestCanvas.screenParams[1] = -1;
					}
					else {
						StressTestCanvas.currentScreen = buildMenuScreen("Options", QuestionData.optionsMenu, 3, 108, 0, 1);
						StressTestCanvas.screenParams[4] = -1;
					}
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 105: {
					StressTestCanvas.lastAction = 105;
					final int selected = StressTestCanvas.currentScreen.selectedIndex();
					StressTestCanvas.screenParams[2] = selected;
					if (selected < 3) {
						if (StressTestCanvas.userNames[selected].compareTo("") == 0) {
							StressTestCanvas.currentScreen.close();
							StressTestCanvas.currentScreen = buildNewUserScreen(selected, 103);
						}
						else {
							StressTestCanvas.userName = new String(StressTestCanvas.currentScreen.getItem(selected).text());
							StressTestCanvas.currentScreen.close();
							loadUsers(StressTestCanvas.userName, false, false);
							if (StressTestCanvas.userPassword.compareTo("") == 0) {
								StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
								StressTestCanvas.screenParams[1] = -1;
							}
							else {
								StressTestCanvas.currentScreen = buildPasswordScreen(StressTestCanvas.userName, 101);
							}
						}
						StressTestCanvas.currentScreen.activate(true);
						StressTestCanvas.currentScreen.getItem(1).setEditing(true);
						break;
					}
					StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
					StressTestCanvas.currentScreen = buildDeleteUserScreen();
					if (StressTestCanvas.currentScreen == null) {
						StressTestCanvas.currentScreen = StressTestCanvas.previousScreen;
						StressTestCanvas.errorPending = true;
					}
					else {
						StressTestCanvas.currentScreen.activate(true);
					}
					StressTestCanvas.previousScreen = null;
					break;
				}
				case 106: {
					final int selected = StressTestCanvas.currentScreen.selectedIndex();
					StressTestCanvas.userName = new String(StressTestCanvas.currentScreen.getItem(selected).text());
					for (int i = 0; i < 3; ++i) {
						if (StressTestCanvas.userNames[i].compareTo(StressTestCanvas.userName) == 0) {
							StressTestCanvas.currentUserIndex = i + 1;
						}
					}
					StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
					StressTestCanvas.images[39] = StressTestCanvas.images[38];
					StressTestCanvas.images[38] = null;
					StressTestCanvas.currentScreen = buildOptionScreen("Delete user", "Delete user " + StressTestCanvas.userName + "?", 'd', -2);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 107: {
					final int selected = StressTestCanvas.currentScreen.selectedIndex();
					StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
					StressTestCanvas.images[39] = StressTestCanvas.images[38];
					StressTestCanvas.images[38] = null;
					if (selected == 0) {
						StressTestCanvas.currentScreen = buildOptionScreen("Sounds On/Off", "Should the application use sounds?", 'd', -4);
					}
					else {
						StressTestCanvas.currentScreen = buildOptionScreen("Reset Application", "All users and user preferences will\r\nbe lost. Are you sure you\r\nwant to continue?", 'd', -5);
					}
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 108: {
					final int selected = StressTestCanvas.currentScreen.selectedIndex();
					StressTestCanvas.screenParams[4] = selected;
					StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
					StressTestCanvas.images[39] = StressTestCanvas.images[38];
					StressTestCanvas.images[38] = null;
					if (selected == 0) {
						StressTestCanvas.currentScreen = buildOptionScreen("Erase history", "You will have to do the tests all over again! Are you sure you\r\nwant to continue?", 'd', -6);
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					if (selected == 1) {
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildPasswordScreen(StressTestCanvas.userName, 109);
						StressTestCanvas.currentScreen.activate(true);
						StressTestCanvas.currentScreen.getItem(1).setEditing(true);
						StressTestCanvas.images[39] = null;
						StressTestCanvas.previousScreen = null;
						break;
					}
					StressTestCanvas.currentScreen = buildOptionScreen("Delete user", "Delete current user?", 'd', -3);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 112: {
					StressTestCanvas.currentScreen.close();
					StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.accountMenu, 6, 100, 1, 1);
					StressTestCanvas.screenParams[0] = -1;
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 113: {
					final int selected = StressTestCanvas.currentScreen.selectedIndex();
					StressTestCanvas.currentScreen.close();
					if (selected == 0) {
						if (StressTestCanvas.resumePoint == 10) {
							StressTestCanvas.currentScreen = buildPage(-1);
							StressTestCanvas.nextScreenCode = 24;
						}
						else {
							StressTestCanvas.stepsLeft = StressTestCanvas.resumePoint - 8;
							StressTestCanvas.sectionsDone = StressTestCanvas.stepsLeft;
							StressTestCanvas.currentSection = StressTestCanvas.resumePoint - 10;
							StressTestCanvas.currentItem = -1;
							if (StressTestCanvas.currentSection > 0) {
								StressTestCanvas.currentItem = QuestionData.sectionEnds[StressTestCanvas.currentSection - 1] - 1;
							}
							for (int i = 0; i <= StressTestCanvas.currentItem; ++i) {
								for (int j = 0; j < 7; ++j) {
									StressTestCanvas.answers[i][j] = StressTestCanvas.savedAnswers[i][j];
								}
							}
							StressTestCanvas.currentScreen = buildPage(1);
							StressTestCanvas.stepsLeft = 0;
							StressTestCanvas.nextScreenCode = 23;
						}
					}
					else {
						StressTestCanvas.stepsLeft = selected + 1;
						StressTestCanvas.sectionsDone = StressTestCanvas.stepsLeft;
						StressTestCanvas.currentSection = selected - 1;
						StressTestCanvas.currentItem = -1;
						if (StressTestCanvas.currentSection > 0) {
							StressTestCanvas.currentItem = QuestionData.sectionEnds[StressTestCanvas.currentSection - 1] - 1;
						}
						for (int i = 0; i <= StressTestCanvas.currentItem; ++i) {
							for (int j = 0; j < 7; ++j) {
								StressTestCanvas.answers[i][j] = StressTestCanvas.savedAnswers[i][j];
							}
						}
						StressTestCanvas.currentScreen = buildPage(1);
						StressTestCanvas.nextScreenCode = 23;
					}
					StressTestCanvas.currentScreen.keyHint = 'k';
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 114: {
					Screen.testActive = false;
					final int selected = StressTestCanvas.currentScreen.selectedIndex();
					if (selected != 2 || StressTestCanvas.defaultScores[0] > -101) {
						StressTestCanvas.currentScreen.close();
						for (int i = 0; i < 5; ++i) {
							StressTestCanvas.sectionNames[i] = new String(StressTestCanvas.defaultSectionNames[i]);
						}
						for (int i = 0; i <= 5; ++i) {
							StressTestCanvas.sectionScores[i] = StressTestCanvas.defaultScores[i];
						}
						for (int i = 0; i < 35; ++i) {
							for (int j = 0; j < 7; ++j) {
								StressTestCanvas.answers[i][j] = StressTestCanvas.savedAnswers[i][j];
								StressTestCanvas.savedAnswers[i][j] = 0;
							}
						}
					}
					if (selected == 0) {
						StressTestCanvas.currentScreen = buildPage(6);
					}
					else {
						if (selected == 1) {
							StressTestCanvas.fullyDone = true;
							StressTestCanvas.currentScreen = buildSummaryScreen(16);
							StressTestCanvas.currentScreen.activate(true);
							break;
						}
						if (selected == 2) {
							if (StressTestCanvas.sectionScores[0] > -101) {
								StressTestCanvas.currentScreen.close();
								StressTestCanvas.reviewMode = true;
								StressTestCanvas.stepsLeft = 1;
								StressTestCanvas.currentQuestion = -1;
								StressTestCanvas.currentScreen.close();
								StressTestCanvas.currentScreen = buildPage(15);
								StressTestCanvas.currentScreen.keyHint = 'k';
								StressTestCanvas.currentScreen.activate(true);
								break;
							}
							StressTestCanvas.errorPending = true;
							break;
						}
						StressTestCanvas.stepsLeft = selected - 2;
						StressTestCanvas.currentQuestion = StressTestCanvas.stepsLeft - 2;
						StressTestCanvas.questionIndex = -1;
						if (StressTestCanvas.currentQuestion >= 0) {
							StressTestCanvas.questionIndex = QuestionData.sectionEnds[StressTestCanvas.currentQuestion] - 1;
						}
						StressTestCanvas.currentScreen = buildPage(8);
					}
					StressTestCanvas.currentScreen.keyHint = 'k';
					StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				default: {
					break;
				}
				}
				final int newKind = StressTestCanvas.currentScreen.windowId;
				if (StressTestCanvas.errorPending) {
					playSound(18);
					StressTestCanvas.errorPending = false;
				}
				else if (StressTestCanvas.nextScreenCode >= 0) {
					playSound(StressTestCanvas.nextScreenCode);
					StressTestCanvas.nextScreenCode = -1;
				}
				else if (newKind != 2 && newKind != 6 && newKind != 8 && newKind != 12) {
					if (kind >= 0 && kind <= 50) {
						playSound(1);
					}
					else {
						playSound(16);
					}
				}
			}
			else if (action == 1) {
				if ((StressTestCanvas.currentScreen.windowId != 104 && StressTestCanvas.currentScreen.windowId != 109) || StressTestCanvas.currentScreen.selectedIndex() != 3) {
					StressTestCanvas.currentScreen.close();
				}
				switch (StressTestCanvas.currentScreen.windowId) {
				case -9:
				case -8:
				case -7:
				case -6:
				case -5:
				case -4:
				case -3:
				case -2:
				case 11: {
					StressTestCanvas.currentScreen = StressTestCanvas.previousScreen;
					StressTestCanvas.currentScreen.dirtyFlags |= 0x1;
					StressTestCanvas.currentScreen.dirtyFlags |= 0x10;
					StressTestCanvas.currentScreen.dirtyFlags |= 0x4;
					if (StressTestCanvas.currentScreen.windowId != 10) {
						StressTestCanvas.images[38] = StressTestCanvas.images[39];
						StressTestCanvas.images[39] = null;
					}
					else {
						StressTestCanvas.currentScreen.activate(true);
					}
					StressTestCanvas.previousScreen = null;
					StressTestCanvas.nextScreenCode = 0;
					break;
				}
				case 1: {
					StressTestCanvas.positionIndex -= 2;
					StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
					--StressTestCanvas.currentItem;
					if (StressTestCanvas.currentItem == -1) {
						StressTestCanvas.currentSection = 0;
					}
					else {
						--StressTestCanvas.currentSection;
					}
					StressTestCanvas.currentScreen = buildPage(-1);
					if (StressTestCanvas.currentScreen.windowId == 1) {
						StressTestCanvas.currentSection = 0;
						StressTestCanvas.currentItem = -1;
						StressTestCanvas.currentScreen.keyHint = 'k';
						StressTestCanvas.nextScreenCode = 0;
						StressTestCanvas.currentScreen.activate(false);
						break;
					}
					--StressTestCanvas.sectionsDone;
					StressTestCanvas.currentScreen.activate(false);
					this.loadAnswers(false);
					StressTestCanvas.dialogShown = true;
					break;
				}
				case 2: {
					if (StressTestCanvas.answerIndex > -1) {
						--StressTestCanvas.answerIndex;
						StressTestCanvas.currentScreen = buildQuestionItem();
						StressTestCanvas.currentScreen.dirtyFlags |= 0x4;
						StressTestCanvas.currentScreen.activate(false);
						break;
					}
					if (StressTestCanvas.answerIndex == -1) {
						if (StressTestCanvas.currentSection == 0) {
							StressTestCanvas.positionIndex -= 2;
							StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
							StressTestCanvas.currentScreen.close();
							StressTestCanvas.currentScreen = buildPage(-1);
							StressTestCanvas.currentScreen.activate(true);
							if (StressTestCanvas.stepsLeft == 0) {
								StressTestCanvas.currentScreen.keyHint = 'j';
							}
							else if (StressTestCanvas.stepsLeft > 0 || StressTestCanvas.currentSection == StressTestCanvas.resumePoint || StressTestCanvas.currentSection == StressTestCanvas.resumePoint - 10) {
								StressTestCanvas.currentScreen.keyHint = 'k';
							}
							StressTestCanvas.currentScreen.activate(true);
							break;
						}
						if (StressTestCanvas.currentItem > -1 && StressTestCanvas.currentItem > QuestionData.sectionEnds[StressTestCanvas.currentSection - 1]) {
							--StressTestCanvas.currentItem;
							StressTestCanvas.answerIndex = QuestionData.optionCounts[StressTestCanvas.currentItem] - 2;
							StressTestCanvas.currentScreen = buildQuestionItem();
							StressTestCanvas.currentScreen.dirtyFlags |= 0x4;
							StressTestCanvas.currentScreen.activate(false);
							break;
						}
						if (StressTestCanvas.currentItem == QuestionData.sectionEnds[StressTestCanvas.currentSection - 1]) {
							StressTestCanvas.positionIndex -= 2;
							StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
							StressTestCanvas.currentScreen.close();
							StressTestCanvas.currentScreen = buildPage(-1);
							if (StressTestCanvas.currentSection == 0) {
								StressTestCanvas.currentScreen.keyHint = 'j';
							}
							else if (StressTestCanvas.stepsLeft > 0 || StressTestCanvas.currentSection == StressTestCanvas.resumePoint || StressTestCanvas.currentSection == StressTestCanvas.resumePoint - 10) {
								StressTestCanvas.currentScreen.keyHint = 'k';
							}
							StressTestCanvas.currentScreen.activate(true);
							break;
						}
					}
					// falls through to the result page handling
				}
				case 3: {
					if (StressTestCanvas.currentScreen.title.compareTo("Your Diet") == 0 && StressTestCanvas.sectionScores[1] > -101) {
						StressTestCanvas.positionIndex -= 2;
						StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
						--StressTestCanvas.questionIndex;
						StressTestCanvas.currentScreen = buildPage(-1);
						StressTestCanvas.currentScreen.activate(false);
					}
					else {
						StressTestCanvas.positionIndex -= 2;
						StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
						StressTestCanvas.questionIndex -= 2;
						if (StressTestCanvas.currentScreen.title.compareTo("Your Diet") == 0) {
							--StressTestCanvas.positionIndex;
							StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
							--StressTestCanvas.currentQuestion;
						}
						StressTestCanvas.currentScreen = buildPage(-1);
						if (StressTestCanvas.currentScreen.windowId == 9) {
							++StressTestCanvas.questionIndex;
							StressTestCanvas.currentScreen.activate(false);
						}
						else if (StressTestCanvas.currentScreen.windowId == 8) {
							++StressTestCanvas.questionIndex;
							if (StressTestCanvas.stepsLeft > 0) {
								StressTestCanvas.currentScreen.keyHint = 'k';
							}
							StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
							StressTestCanvas.currentScreen.activate(true);
						}
						else {
							StressTestCanvas.currentScreen.activate(false);
						}
					}
					break;
				}
				case 4: {
					if (StressTestCanvas.reviewMode) {
						--StressTestCanvas.positionIndex;
						StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
						do {
							--StressTestCanvas.currentQuestion;
						} while (StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] == -101);
						StressTestCanvas.currentScreen = buildPage(-1);
						StressTestCanvas.currentScreen.activate(false);
						break;
					}
					--StressTestCanvas.positionIndex;
					StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
					if (StressTestCanvas.stepsLeft > 0) {
						--StressTestCanvas.questionIndex;
						StressTestCanvas.currentScreen = buildPage(-1);
					}
					else {
						StressTestCanvas.currentScreen = buildSummaryScreen(16);
					}
					StressTestCanvas.currentScreen.activate(false);
					break;
				}
				case 7:
				case 9: {
					if (StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] > -101) {
						StressTestCanvas.positionIndex -= 2;
						StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
						StressTestCanvas.currentScreen = buildPage(-1);
						StressTestCanvas.currentScreen.activate(false);
						break;
					}
					StressTestCanvas.positionIndex -= 3;
					StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
					--StressTestCanvas.currentQuestion;
					StressTestCanvas.currentScreen = buildPage(-1);
					if (StressTestCanvas.stepsLeft > 0) {
						StressTestCanvas.currentScreen.keyHint = 'k';
					}
					else if (StressTestCanvas.currentScreen.windowId == 6) {
						StressTestCanvas.currentQuestion = -1;
						StressTestCanvas.currentScreen.keyHint = 'k';
					}
					StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 8: {
					StressTestCanvas.positionIndex -= 2;
					StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
					--StressTestCanvas.currentQuestion;
					if (StressTestCanvas.currentQuestion > -1) {
						--StressTestCanvas.questionIndex;
					}
					StressTestCanvas.currentScreen = buildPage(-1);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 10: {
					if (StressTestCanvas.summaryMode) {
						--StressTestCanvas.positionIndex;
						StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
						StressTestCanvas.currentScreen = buildInfoScreen("Summary", "The summary information is very important as you can easily use it for comparison when redoing the test. This information will be stored once you save your results after exiting the test. You can retrieve it by choosing 'Results' from the user menu, then 'Summary'.", 4, 14, 'j');
						StressTestCanvas.currentScreen.activate(false);
						break;
					}
					StressTestCanvas.positionIndex -= 2;
					StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
					--StressTestCanvas.questionIndex;
					StressTestCanvas.currentScreen = buildPage(-1);
					StressTestCanvas.currentScreen.activate(false);
					break;
				}
				case 12: {
					StressTestCanvas.positionIndex -= 2;
					StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
					StressTestCanvas.currentScreen = buildPage(-1);
					if (StressTestCanvas.currentScreen.windowId == 2) {
						StressTestCanvas.currentItem = QuestionData.sectionEnds[StressTestCanvas.currentSection] - 1;
						StressTestCanvas.answerIndex = QuestionData.optionCounts[StressTestCanvas.currentItem] - 2;
						StressTestCanvas.currentScreen = buildQuestionItem();
						StressTestCanvas.currentScreen.dirtyFlags |= 0x4;
						StressTestCanvas.currentScreen.activate(true);
					}
					break;
				}
				case 13: {
					StressTestCanvas.positionIndex -= 2;
					StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
					StressTestCanvas.answerIndex = QuestionData.optionCounts[StressTestCanvas.currentItem] - 2;
					StressTestCanvas.currentScreen = buildPage(-1);
					if (StressTestCanvas.currentScreen.windowId == 12) {
						StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
					}
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 14: {
					--StressTestCanvas.positionIndex;
					StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
					--StressTestCanvas.questionIndex;
					StressTestCanvas.currentScreen = buildPage(-1);
					StressTestCanvas.currentScreen.activate(false);
					break;
				}
				case 15: {
					if (StressTestCanvas.reviewMode) {
						StressTestCanvas.positionIndex -= 2;
						StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
						do {
							--StressTestCanvas.currentQuestion;
						} while (StressTestCanvas.currentQuestion > -1 && StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] == -101);
						StressTestCanvas.currentScreen = buildPage(-1);
						if (StressTestCanvas.currentQuestion == -1) {
							StressTestCanvas.currentScreen.keyHint = 'k';
						}
						StressTestCanvas.currentScreen.activate(false);
						break;
					}
					StressTestCanvas.positionIndex -= 2;
					StressTestCanvas.dataStreamPos = StressTestCanvas.savedPositions[StressTestCanvas.positionIndex + 1];
					--StressTestCanvas.currentQuestion;
					StressTestCanvas.currentScreen = buildPage(-1);
					if (StressTestCanvas.stepsLeft > 0) {
						StressTestCanvas.currentScreen.keyHint = 'k';
					}
					else if (StressTestCanvas.currentScreen.windowId == 6) {
						StressTestCanvas.currentQuestion = -1;
						StressTestCanvas.currentScreen.keyHint = 'k';
					}
					StressTestCanvas.currentScreen.setScore(StressTestCanvas.totalScore, true);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 101:
				case 103: {
					if (StressTestCanvas.lastAction == 100) {
						StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.accountMenu, 6, 100, 1, 1);
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					// falls through to the users menu
				}
				case 106: {
					StressTestCanvas.currentScreen = buildMenuScreen("Users", new String[] { (StressTestCanvas.userNames[0].compareTo("") != 0) ? StressTestCanvas.userNames[0] : QuestionData.defaultUserNames[0], (StressTestCanvas.userNames[1].compareTo("") != 0) ? StressTestCanvas.userNames[1] : QuestionData.defaultUserNames[1], (StressTestCanvas.userNames[2].compareTo("") != 0) ? StressTestCanvas.userNames[2] : QuestionData.defaultUserNames[2], QuestionData.defaultUserNames[3] }, 4, 105, 0, 4);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 102: {
					StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.accountMenu, 6, 100, 1, 1);
					StressTestCanvas.screenParams[0] = -1;
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 104: {
					if (StressTestCanvas.currentScreen.selectedIndex() == 3) {
						StressTestCanvas.currentScreen.getItem(3).setEditing(false);
						StressTestCanvas.currentScreen.getItem(3).setHighlighted(false);
						StressTestCanvas.currentScreen.getItem(1).setHighlighted(true);
						StressTestCanvas.currentScreen.getItem(1).setEditing(true);
						break;
					}
					StressTestCanvas.currentScreen = buildNewUserScreen(StressTestCanvas.newUserIndex, 103);
					StressTestCanvas.currentScreen.activate(true);
					StressTestCanvas.currentScreen.getItem(1).setEditing(true);
					break;
				}
				case 105:
				case 107:
				case 110:
				case 111: {
					StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.accountMenu, 6, 100, 1, 1);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 108: {
					StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 109: {
					if (StressTestCanvas.currentScreen.selectedIndex() == 3) {
						StressTestCanvas.currentScreen.getItem(3).setEditing(false);
						StressTestCanvas.currentScreen.getItem(3).setHighlighted(false);
						StressTestCanvas.currentScreen.getItem(1).setHighlighted(true);
						StressTestCanvas.currentScreen.getItem(1).setEditing(true);
						break;
					}
					StressTestCanvas.currentScreen = buildMenuScreen("Options", QuestionData.optionsMenu, 3, 108, 0, 1);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 113:
				case 114: {
					Screen.testActive = false;
					StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 115: {
					StressTestCanvas.phase = -1;
					break;
				}
				default: {
					break;
				}
				}
				final int newKind = StressTestCanvas.currentScreen.windowId;
				if (StressTestCanvas.nextScreenCode >= 0) {
					playSound(StressTestCanvas.nextScreenCode);
					StressTestCanvas.nextScreenCode = -1;
				}
				else if (newKind != 2 && newKind != 6 && newKind != 8 && newKind != 12) {
					playSound(0);
				}
			}
			else if (action == 5) {
				StressTestCanvas.previousScreen = StressTestCanvas.currentScreen;
				if (StressTestCanvas.currentScreen.windowId != 10) {
					StressTestCanvas.images[39] = StressTestCanvas.images[38];
					StressTestCanvas.images[38] = null;
				}
				switch (StressTestCanvas.currentScreen.windowId) {
				case 1:
				case 2:
				case 12:
				case 13: {
					final int n9 = StressTestCanvas.resumePoint % 10;
					StressTestCanvas.lastSection = StressTestCanvas.currentSection;
					final int kind3 = StressTestCanvas.currentScreen.windowId;
					if (kind3 == 12 || kind3 == 13) {
						++StressTestCanvas.lastSection;
					}
					if (StressTestCanvas.stepsLeft == 0 && StressTestCanvas.lastSection > n9) {
						StressTestCanvas.currentScreen = buildOptionScreen("Back to Menu", QuestionData.backMessageParts[0] + ((StressTestCanvas.resumePoint < 10) ? QuestionData.backMessageParts[1] : QuestionData.backMessageParts[2]) + QuestionData.backMessageParts[3], 'd', -8);
					}
					else if ((StressTestCanvas.lastSection == 0 && StressTestCanvas.answers[0][0] > 0) || (StressTestCanvas.lastSection > 0 && StressTestCanvas.answers[QuestionData.sectionEnds[StressTestCanvas.lastSection - 1]][0] > 0)) {
						StressTestCanvas.currentScreen = buildOptionScreen("Back to Menu", "You should complete the section, otherwise your results will not be saved. Return to menu?", 'd', -7);
					}
					else {
						resetAnswers();
						loadUsers(StressTestCanvas.userName, false, false);
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
						StressTestCanvas.screenParams[1] = -1;
						StressTestCanvas.images[39] = null;
						StressTestCanvas.previousScreen = null;
					}
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				case 10: {
					if (StressTestCanvas.fullyDone) {
						resetAnswers();
						loadUsers(StressTestCanvas.userName, false, false);
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
						StressTestCanvas.screenParams[1] = -1;
						StressTestCanvas.images[39] = null;
						StressTestCanvas.previousScreen = null;
						StressTestCanvas.currentScreen.activate(true);
						break;
					}
					StressTestCanvas.currentScreen = this.buildQuestionScreen("Summary Details", 'c', 11);
					StressTestCanvas.currentScreen.activate(false);
					break;
				}
				default: {
					if (StressTestCanvas.summaryMode) {
						StressTestCanvas.lastSection = 5;
						if (StressTestCanvas.resumePoint < 10) {
							StressTestCanvas.currentScreen = buildOptionScreen("Back to Menu", "Do you want to save the current results?", 'd', -8);
						}
						else {
							StressTestCanvas.currentScreen = buildOptionScreen("Back to Menu", "Do you want to overwrite the previous results?", 'd', -8);
						}
					}
					else {
						resetAnswers();
						loadUsers(StressTestCanvas.userName, false, false);
						StressTestCanvas.currentScreen.close();
						StressTestCanvas.currentScreen = buildMenuScreen("", QuestionData.mainMenu, 3, 102, 1, 1);
						StressTestCanvas.screenParams[1] = -1;
						StressTestCanvas.images[39] = null;
						StressTestCanvas.previousScreen = null;
					}
					StressTestCanvas.currentScreen.activate(true);
					break;
				}
				}
				if (StressTestCanvas.currentScreen.windowId == 11) {
					playSound(1);
				}
				else {
					playSound(0);
				}
			}
			if (StressTestCanvas.currentScreen != null) {
				StressTestCanvas.currentScreen.draw(graphics);
			}
			break;
		}
		case 1: {
			if (StressTestCanvas.loadStep > 0) {
				graphics.setClip(0, 0, 240, 298);
				graphics.setColor(255, 255, 255);
				graphics.fillRect(0, 0, 240, 298);
				graphics.drawImage(getImage(22), 46, 100, Graphics.LEFT | Graphics.TOP);
			}
			if (StressTestCanvas.loadStep == 0) {
				this.releaseResources();
				loadImageOffsets(true);
				createImageArchive();
				StressTestCanvas.images = new Image[40];
				loadImage(22);
				closeImageArchive();
				StressTestCanvas.currentScreen = buildBlankScreen(20);
				StressTestCanvas.lastScreenChange = System.currentTimeMillis();
				StressTestCanvas.currentScreen.activate(true);
				StressTestCanvas.currentScreen.draw(graphics);
			}
			if (StressTestCanvas.loadStep < 5) {
				++StressTestCanvas.loadStep;
				StressTestCanvas.currentScreen.draw(graphics);
				drawProgressBar(graphics, StressTestCanvas.loadProgress);
				return;
			}
			if (StressTestCanvas.loadProgress < 12) {
				if ((StressTestCanvas.currentScreen.dirtyFlags & 0x1) != 0x0) {
					StressTestCanvas.currentScreen.dirtyFlags &= ~1;
					graphics.drawImage(StressTestCanvas.images[38], 0, 0, Graphics.LEFT | Graphics.TOP);
					drawProgressBar(graphics, StressTestCanvas.loadProgress - 1);
				}
				initStage(++StressTestCanvas.loadProgress);
				if ((StressTestCanvas.currentScreen.dirtyFlags & 0x1) != 0x0) {
					StressTestCanvas.currentScreen.dirtyFlags &= ~1;
					graphics.drawImage(StressTestCanvas.images[38], 0, 0, Graphics.LEFT | Graphics.TOP);
				}
				drawProgressBar(graphics, StressTestCanvas.loadProgress);
				return;
			}
			StressTestCanvas.phase = -3;
			return;
		}
		case 2: {
			StressTestCanvas.currentScreen.close();
			if (StressTestCanvas.fullyDone) {
				StressTestCanvas.currentScreen = buildPage(10);
				StressTestCanvas.currentScreen.keyHint = 'k';
			}
			else {
				StressTestCanvas.currentScreen = buildPage(-1);
			}
			StressTestCanvas.currentScreen.activate(false);
			playSound(20);
			StressTestCanvas.phase = 0;
			return;
		}
		default: {
			break;
		}
		}
	}

	public static final String padRight(final String str, final int n) {
		String string = new String(str);
		int i = str.length();
		while (i < n) {
			string += "$";
			++i;
		}
		return string;
	}

	public static final String trimPadding(String s) {
		int length;
		for (length = s.length(); length > 0 && s.charAt(length - 1) == '$'; --length) {}
		s = new String(s.substring(0, length));
		return s;
	}

	public static final byte[] loadRecord() {
		final byte[] array = new byte[StressTestCanvas.recordSize];
		RecordStore openRecordStore = null;
		try {
			openRecordStore = RecordStore.openRecordStore("AMAStressTest", true);
			if (openRecordStore.getNumRecords() < 1) {
				array[0] = 0;
				openRecordStore.closeRecordStore();
				openRecordStore = null;
				System.gc();
				return array;
			}
			new ByteArrayInputStream(openRecordStore.getRecord(1)).read(array);
			openRecordStore.closeRecordStore();
			openRecordStore = null;
			System.gc();
		}
		catch (Exception ex) {
			if (openRecordStore != null) {
				try {
					openRecordStore.closeRecordStore();
					System.gc();
				}
				catch (Exception ex2) {}
			}
		}
		return array;
	}

	public static final void saveRecord(final byte[] array) {
		RecordStore openRecordStore = null;
		try {
			openRecordStore = RecordStore.openRecordStore("AMAStressTest", true);
			final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			if (array.length < StressTestCanvas.recordSize) {
				final byte[] array2 = new byte[StressTestCanvas.recordSize];
				System.arraycopy(array, 0, array2, 0, array.length);
				int i = array.length;
				while (i < array2.length) {
					array2[i] = 0;
					++i;
				}
				byteArrayOutputStream.write(array2);
				System.gc();
			}
			else if (array.length >= StressTestCanvas.recordSize) {
				byteArrayOutputStream.write(array);
				System.gc();
			}
			final byte[] byteArray = byteArrayOutputStream.toByteArray();
			if (openRecordStore.getNumRecords() > 0) {
				openRecordStore.setRecord(1, byteArray, 0, byteArray.length);
			}
			else {
				openRecordStore.addRecord(byteArray, 0, byteArray.length);
			}
			System.gc();
			openRecordStore.closeRecordStore();
			openRecordStore = null;
			System.gc();
		}
		catch (Exception ex) {
			if (openRecordStore != null) {
				try {
					openRecordStore.closeRecordStore();
					System.gc();
				}
				catch (Exception ex2) {}
			}
		}
	}

	public static final void loadUsers(String name, final boolean listOnly, final boolean saveSound) {
		try {
			final byte[] loadRecord = loadRecord();
			final byte b3 = loadRecord[0];
			StressTestCanvas.currentUserIndex = -1;
			if (b3 <= 0) {
				if (StressTestCanvas.soundPromptShown) {
					// first run: lay out three empty user slots, 512 bytes apart after the header
					loadRecord[0] = 3;
					int offset = 13;
					for (int i = 0; i < 3; ++i) {
						final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
						final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
						dataOutputStream.writeUTF(padRight("", 7));
						dataOutputStream.writeUTF(padRight("", 4));
						dataOutputStream.writeBoolean(false);
						dataOutputStream.writeBoolean(StressTestCanvas.soundOn);
						dataOutputStream.writeByte(0);
						for (int j = 0; j < 5; ++j) {
							dataOutputStream.writeUTF(padRight("", 10));
						}
						for (int j = 0; j <= 5; ++j) {
							dataOutputStream.writeByte(-101);
						}
						for (int j = 0; j < 35; ++j) {
							for (int k = 0; k < 7; ++k) {
								dataOutputStream.writeByte(0);
							}
						}
						final byte[] byteArray = byteArrayOutputStream.toByteArray();
						loadRecord[i * 4 + 1] = (byte)(byteArray.length & 0xFF);
						loadRecord[i * 4 + 2] = (byte)((byteArray.length & 0xFF00) >> 8);
						loadRecord[i * 4 + 3] = (byte)(offset & 0xFF);
						loadRecord[i * 4 + 4] = (byte)((offset & 0xFF00) >> 8);
						System.arraycopy(byteArray, 0, loadRecord, offset, byteArray.length);
						offset += 512;
						saveRecord(loadRecord);
					}
				}
				StressTestCanvas.userName = new String("");
				StressTestCanvas.userLoggedIn = false;
				return;
			}
			StressTestCanvas.soundPromptShown = true;
			int i = 0;
			while (i < b3) {
				final int n = i + 1;
				final int n2 = loadRecord[i * 4 + 1] + (loadRecord[i * 4 + 2] << 8);
				final int n3 = loadRecord[i * 4 + 3] + (loadRecord[i * 4 + 4] << 8);
				final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(loadRecord, n3, n2));
				final String storedName = trimPadding(dataInputStream.readUTF());
				final String storedPassword = trimPadding(dataInputStream.readUTF());
				final boolean storedLoggedIn = dataInputStream.readBoolean();
				final boolean storedSound = dataInputStream.readBoolean();
				final byte storedResumePoint = dataInputStream.readByte();
				final String[] array = new String[5];
				for (int j = 0; j < 5; ++j) {
					array[j] = trimPadding(dataInputStream.readUTF());
				}
				final byte[] array2 = new byte[6];
				for (int k = 0; k <= 5; ++k) {
					array2[k] = dataInputStream.readByte();
				}
				final byte[][] array3 = new byte[35][7];
				int l = 0;
				while (l < 35) {
					int n4 = 0;
					while (n4 < 7) {
						array3[l][n4] = dataInputStream.readByte();
						++n4;
					}
					++l;
				}
				if (listOnly) {
					StressTestCanvas.soundOn = storedSound;
					StressTestCanvas.userNames[n - 1] = new String(storedName);
					if (storedLoggedIn) {
						StressTestCanvas.currentUserIndex = n;
						StressTestCanvas.userName = new String(storedName);
						StressTestCanvas.userPassword = new String(storedPassword);
						StressTestCanvas.userLoggedIn = true;
						StressTestCanvas.resumePoint = storedResumePoint;
					}
				}
				else {
					final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
					dataOutputStream.writeUTF(padRight(storedName, 7));
					dataOutputStream.writeUTF(padRight(storedPassword, 4));
					if (saveSound) {
						dataOutputStream.writeBoolean(storedLoggedIn);
					}
					else if (storedName.compareTo(name) == 0) {
						dataOutputStream.writeBoolean(true);
					}
					else {
						dataOutputStream.writeBoolean(false);
					}
					if (saveSound) {
						dataOutputStream.writeBoolean(StressTestCanvas.soundOn);
					}
					else {
						dataOutputStream.writeBoolean(storedSound);
					}
					dataOutputStream.writeByte(storedResumePoint);
					for (int n5 = 0; n5 < 5; ++n5) {
						dataOutputStream.writeUTF(padRight(array[n5], 10));
					}
					for (int n6 = 0; n6 <= 5; ++n6) {
						dataOutputStream.writeByte(array2[n6]);
					}
					for (int n7 = 0; n7 < 35; ++n7) {
						for (int n8 = 0; n8 < 7; ++n8) {
							dataOutputStream.writeByte(array3[n7][n8]);
						}
					}
					final byte[] byteArray = byteArrayOutputStream.toByteArray();
					final int position = loadRecord[(n - 1) * 4 + 3] + (loadRecord[(n - 1) * 4 + 4] << 8);
					if (byteArray.length < StressTestCanvas.bufferSize) {
						System.arraycopy(byteArray, 0, loadRecord, position, byteArray.length);
						loadRecord[(n - 1) * 4 + 1] = (byte)(byteArray.length & 0xFF);
						loadRecord[(n - 1) * 4 + 2] = (byte)((byteArray.length & 0xFF00) >> 8);
						saveRecord(loadRecord);
					}
					if (storedName.compareTo(name) == 0) {
						StressTestCanvas.userName = new String(name);
						StressTestCanvas.userPassword = new String(storedPassword);
						StressTestCanvas.userLoggedIn = true;
						StressTestCanvas.resumePoint = storedResumePoint;
						for (int n10 = 0; n10 < 5; ++n10) {
							StressTestCanvas.defaultSectionNames[n10] = new String(array[n10]);
						}
						for (int n11 = 0; n11 <= 5; ++n11) {
							StressTestCanvas.defaultScores[n11] = array2[n11];
						}
						for (int n12 = 0; n12 < 35; ++n12) {
							for (int n13 = 0; n13 < 7; ++n13) {
								StressTestCanvas.savedAnswers[n12][n13] = array3[n12][n13];
							}
						}
						StressTestCanvas.currentUserIndex = n;
					}
				}
				++i;
			}
		}
		catch (Exception ex) {}
		System.gc();
	}

	public static final void saveUser(final int userNumber, final String name, final String password, final int mode, final boolean loggedIn, final byte resumePoint) {
		try {
			final byte[] loadRecord = loadRecord();
			byte b3 = loadRecord[0];
			if (mode != 3) {
				b3 = 1;
			}
			int i = 0;
			while (i < b3) {
				int n3 = userNumber;
				if (mode == 3) {
					n3 = i + 1;
				}
				final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
				dataOutputStream.writeUTF(padRight(name, 7));
				dataOutputStream.writeUTF(padRight(password, 4));
				dataOutputStream.writeBoolean(loggedIn);
				dataOutputStream.writeBoolean(StressTestCanvas.soundOn);
				dataOutputStream.writeByte(resumePoint);
				if (mode == 0) {
					for (int n4 = 0; n4 < 5; ++n4) {
						dataOutputStream.writeUTF(padRight(StressTestCanvas.sectionNames[n4], 10));
					}
					for (int n5 = 0; n5 <= 5; ++n5) {
						dataOutputStream.writeByte(StressTestCanvas.sectionScores[n5]);
					}
					for (int n6 = 0; n6 < 35; ++n6) {
						for (int n7 = 0; n7 < 7; ++n7) {
							dataOutputStream.writeByte(StressTestCanvas.answers[n6][n7]);
						}
					}
				}
				else if (mode == 1) {
					for (int n8 = 0; n8 < 5; ++n8) {
						dataOutputStream.writeUTF(padRight(StressTestCanvas.defaultSectionNames[n8], 10));
					}
					for (int n9 = 0; n9 <= 5; ++n9) {
						dataOutputStream.writeByte(StressTestCanvas.defaultScores[n9]);
					}
					for (int n10 = 0; n10 < 35; ++n10) {
						for (int n11 = 0; n11 < 7; ++n11) {
							dataOutputStream.writeByte(StressTestCanvas.savedAnswers[n10][n11]);
						}
					}
				}
				else {
					for (int n12 = 0; n12 < 5; ++n12) {
						dataOutputStream.writeUTF(padRight("", 10));
					}
					for (int n13 = 0; n13 <= 5; ++n13) {
						dataOutputStream.writeByte(-101);
					}
					for (int n14 = 0; n14 < 35; ++n14) {
						for (int n15 = 0; n15 < 7; ++n15) {
							dataOutputStream.writeByte(0);
						}
					}
				}
				final byte[] byteArray = byteArrayOutputStream.toByteArray();
				final int position = loadRecord[(n3 - 1) * 4 + 3] + (loadRecord[(n3 - 1) * 4 + 4] << 8);
				if (byteArray.length < StressTestCanvas.bufferSize) {
					System.arraycopy(byteArray, 0, loadRecord, position, byteArray.length);
					loadRecord[(n3 - 1) * 4 + 1] = (byte)(byteArray.length & 0xFF);
					loadRecord[(n3 - 1) * 4 + 2] = (byte)((byteArray.length & 0xFF00) >> 8);
					saveRecord(loadRecord);
				}
				if (mode == 3) {
					StressTestCanvas.userNames[i] = new String("");
				}
				++i;
			}
			if (mode == 3) {
				StressTestCanvas.currentUserIndex = -1;
				StressTestCanvas.userName = new String("");
				StressTestCanvas.userPassword = new String("");
				StressTestCanvas.userLoggedIn = false;
				StressTestCanvas.resumePoint = 0;
			}
		}
		catch (Exception ex) {}
		System.gc();
	}

	public final Screen buildBlankScreen(final int windowId) {
		final Screen screen = new Screen(new ScreenArea(0, 0, 298, 240), "", 'i', StressTestCanvas.defaultStyle);
		screen.windowId = windowId;
		return screen;
	}

	public final Screen buildSummaryScreen(final int kind) {
		final ScreenArea screenArea = new ScreenArea(0, 0, 298, 240);
		final ScreenArea da = new ScreenArea(54, 4, 54, 236);
		final Screen screen = new Screen(screenArea, "", 'i', StressTestCanvas.baseStyle);
		screen.windowId = kind;
		final MenuItem menuItem = new MenuItem(da, "Generating\r\nSummary", null, '\u0004', StressTestCanvas.baseStyle);
		menuItem.align = 1;
		screen.addItem(menuItem);
		da.move(0, 47);
		final MenuItem menuItem2 = new MenuItem(da, "Please wait...", null, '\u0004', StressTestCanvas.defaultStyle);
		menuItem2.align = 1;
		screen.addItem(menuItem2);
		StressTestCanvas.phase = 2;
		return screen;
	}

	public final Screen buildInfoScreen(final String title, final String text, final int align, final int windowId, final char keyHint) {
		final ScreenArea screenArea = new ScreenArea(0, 0, 298, 240);
		final ScreenArea da = new ScreenArea(42, 4, 56, 236);
		if (windowId == 4 || windowId == 14) {
			da.move(0, -14);
		}
		final Screen screen = new Screen(screenArea, title, keyHint, StressTestCanvas.baseStyle);
		screen.windowId = windowId;
		final MenuItem menuItem = new MenuItem(da, text, null, '\u0004', (windowId == 112) ? StressTestCanvas.baseStyle : StressTestCanvas.defaultStyle);
		menuItem.align = align;
		screen.addItem(menuItem);
		return screen;
	}

	public final Screen buildMenuScreen(final String title, final String[] entries, final int count, final int windowId, final int layout, final int align) {
		final ScreenArea screenArea = new ScreenArea(10, 0, 298, 240);
		final ScreenArea da = new ScreenArea(126, 4, 140, 236);
		final int[] barImages = { -1, -1, 30, 27 };
		if (windowId == 100 || windowId == 102 || windowId == 113 || windowId == 114) {
			barImages[1] = 35;
		}
		final String[] labels = new String[count];
		for (int i = 0; i < count; ++i) {
			labels[i] = new String(entries[i]);
		}
		if (windowId == 100) {
			StressTestCanvas.userLoggedIn = false;
			loadUsers("", true, false);
			if (!StressTestCanvas.userLoggedIn) {
				int j = 0;
				while (j < 3) {
					if (StressTestCanvas.userNames[j].compareTo("") != 0) {
						loadUsers(StressTestCanvas.userNames[j], false, false);
						labels[0] = new String(StressTestCanvas.userName);
						break;
					}
					++j;
				}
			}
			else {
				labels[0] = new String(StressTestCanvas.userName);
			}
		}
		else if ((windowId == 102 && StressTestCanvas.resumePoint > 0 && StressTestCanvas.resumePoint < 10) || (windowId == 113 && StressTestCanvas.resumePoint > 10)) {
			labels[0] = "Resume Test";
		}
		final Screen screen = new Screen(screenArea, title, (windowId != 100 && windowId != -11) ? 'd' : 'e', StressTestCanvas.baseStyle);
		screen.windowId = windowId;
		da.move(0, 14);
		if (layout == 1) {
			da.move(0, 111);
		}
		for (int k = 0; k < count; ++k) {
			MenuItem menuItem;
			if (layout == 0) {
				menuItem = new MenuItem(da, labels[k], null, '\u0006', StressTestCanvas.baseStyle);
			}
			else {
				menuItem = new MenuItem(da, labels[k], barImages, '\b', StressTestCanvas.baseStyle);
			}
			menuItem.align = align;
			screen.addItem(menuItem);
			if (layout == 0) {
				da.move(0, 19);
			}
		}
		return screen;
	}

	public final Screen buildDateScreen(final String title, final String prompt, final int windowId, final char keyHint) {
		final ScreenArea screenArea = new ScreenArea(10, 0, 298, 240);
		final ScreenArea da = new ScreenArea(98, 14, 112, 236);
		final int[] array = { -1, -1, 25, -1 };
		final Screen screen = new Screen(screenArea, title, keyHint, StressTestCanvas.baseStyle);
		screen.windowId = windowId;
		screen.addItem(new MenuItem(da, prompt, null, '\u0004', StressTestCanvas.defaultStyle));
		da.move(0, 19);
		final MenuItem menuItem = new MenuItem(da, StressTestCanvas.dateString, array, '\u0005', StressTestCanvas.baseStyle);
		menuItem.maxLength = 10;
		menuItem.inputMode = 8;
		screen.addItem(menuItem);
		da.move(0, 19);
		screen.addItem(new MenuItem(da, "(use the left, right and number keys to edit the date)", null, '\u0004', StressTestCanvas.defaultStyle));
		return screen;
	}

	public final Screen buildNewUserScreen(final int newUserIndex, final int kind) {
		final ScreenArea screenArea = new ScreenArea(10, 0, 298, 240);
		final ScreenArea da = new ScreenArea(98, 14, 112, 236);
		final int[] array = { -1, -1, 25, -1 };
		final Screen screen = new Screen(screenArea, "New user " + (newUserIndex + 1), 'd', StressTestCanvas.baseStyle);
		StressTestCanvas.newUserIndex = newUserIndex;
		StressTestCanvas.currentUserIndex = newUserIndex + 1;
		screen.windowId = kind;
		screen.addItem(new MenuItem(da, "Please enter your user name:", null, '\u0004', StressTestCanvas.defaultStyle));
		da.move(0, 33);
		final MenuItem menuItem = new MenuItem(da, "", array, '\u0005', StressTestCanvas.baseStyle);
		menuItem.maxLength = 7;
		menuItem.inputMode = 0;
		screen.addItem(menuItem);
		for (int i = 0; i < 35; ++i) {
			for (int j = 0; j < 7; ++j) {
				StressTestCanvas.savedAnswers[i][j] = 0;
			}
		}
		for (int k = 0; k < 5; ++k) {
			StressTestCanvas.defaultSectionNames[k] = new String("");
		}
		for (int l = 0; l <= 5; ++l) {
			StressTestCanvas.defaultScores[l] = -101;
		}
		return screen;
	}

	public final Screen buildPasswordScreen(final String name, final int kind) {
		final ScreenArea screenArea = new ScreenArea(10, 0, 298, 240);
		final ScreenArea da = new ScreenArea(70, 14, 84, 236);
		final int[] array = { -1, -1, 25, -1 };
		Screen screen;
		if (kind == 101) {
			screen = new Screen(screenArea, "Login", 'j', StressTestCanvas.baseStyle);
			da.move(0, 14);
		}
		else if (kind == 104) {
			screen = new Screen(screenArea, "New user " + (StressTestCanvas.newUserIndex + 1), 'd', StressTestCanvas.baseStyle);
		}
		else {
			screen = new Screen(screenArea, "Change password", 'd', StressTestCanvas.baseStyle);
		}
		screen.windowId = kind;
		da.move(0, 14);
		MenuItem menuItem;
		if (kind == 101) {
			menuItem = new MenuItem(da, "Please enter your password:", null, '\u0004', StressTestCanvas.defaultStyle);
		}
		else if (kind == 104) {
			menuItem = new MenuItem(da, "Password:", null, '\u0004', StressTestCanvas.defaultStyle);
		}
		else {
			menuItem = new MenuItem(da, "New password:", null, '\u0004', StressTestCanvas.defaultStyle);
		}
		screen.addItem(menuItem);
		da.move(0, 19);
		if (kind == 101) {
			da.move(0, 14);
		}
		final MenuItem menuItem2 = new MenuItem(da, "", array, '\u0005', StressTestCanvas.baseStyle);
		menuItem2.maxLength = 4;
		menuItem2.inputMode = 4;
		screen.addItem(menuItem2);
		if (kind != 101) {
			da.move(0, 19);
			screen.addItem(new MenuItem(da, "Confirm password:", null, '\u0004', StressTestCanvas.defaultStyle));
			da.move(0, 19);
			final MenuItem menuItem3 = new MenuItem(da, "", array, '\u0005', StressTestCanvas.baseStyle);
			menuItem3.maxLength = 4;
			menuItem3.inputMode = 4;
			screen.addItem(menuItem3);
		}
		return screen;
	}

	public final Screen buildDeleteUserScreen() {
		final ScreenArea screenArea = new ScreenArea(10, 0, 298, 240);
		final ScreenArea da = new ScreenArea(126, 4, 140, 236);
		final Screen screen = new Screen(screenArea, "Delete user", 'd', StressTestCanvas.baseStyle);
		screen.windowId = 106;
		screen.addItem(new MenuItem(da, "Select user to delete:", null, '\u0004', StressTestCanvas.defaultStyle));
		da.move(0, 19);
		for (int i = 0; i < 3; ++i) {
			if (StressTestCanvas.userNames[i].compareTo("") != 0) {
				screen.addItem(new MenuItem(da, StressTestCanvas.userNames[i], null, '\u0006', StressTestCanvas.baseStyle));
				da.move(0, 19);
			}
		}
		if (screen.itemCount <= 1) {
			return null;
		}
		return screen;
	}

	private final void loadAnswers(final boolean savePosition) {
		int n = 0;
		int n2 = 0;
		final char[] array = new char[5];
		long skip = 8L;
		if (StressTestCanvas.sectionsDone == 0) {
			StressTestCanvas.sectionsDone = 2;
		}
		try {
			StressTestCanvas.dataStream.reset();
			if (StressTestCanvas.dataStream.skip(skip) != skip) {
				System.out.println("_Ss.skip(skipBytes1) != skipBytes1");
			}
			// find the section header of the current section
			do {
				int n4 = (StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8);
				skip += 2L;
				int type = n4 & 0x7;
				if (type == 0x0) {
					n4 = ((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8));
					skip += 2L;
					type = n4 & 0x7;
				}
				if (type == 0x1) {
					final int n5 = (n4 >> 3) - 5;
					final byte[] b2 = new byte[n5];
					StressTestCanvas.dataStream.read(b2);
					skip += n5;
					for (int i = 0; i < 5; ++i) {
						array[i] = (char)(StressTestCanvas.dataStream.read() & 0xFF);
					}
					skip += 5L;
					if (array[0] == '\u0001' && StressTestCanvas.sectionsDone > 0) {
						++n;
					}
					if (array[0] == '\u0001' && n == StressTestCanvas.sectionsDone) {
						n2 = 1;
					}
				}
				else if (n2 == 0) {
					for (; type != 0x0; type = n4 & 0x7) {
						final int n6 = n4 >> 3;
						if (StressTestCanvas.dataStream.skip(n6) != n6) {
							System.out.println("_Ss.skip(nEntrySize) != nEntrySize");
						}
						skip += n6;
						n4 = ((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8));
						skip += 2L;
					}
				}
			} while (n2 == 0);
			int n4 = (StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8);
			skip += 2L;
			final int n8 = n4 >> 3;
			final byte[] array2 = new byte[n8];
			StressTestCanvas.dataStream.read(array2);
			skip += n8;
			int n7;
			if (StressTestCanvas.currentSection == 0) {
				n7 = QuestionData.sectionEnds[StressTestCanvas.currentSection];
				StressTestCanvas.currentItem = 0;
			}
			else {
				n7 = QuestionData.sectionEnds[StressTestCanvas.currentSection] - QuestionData.sectionEnds[StressTestCanvas.currentSection - 1];
				StressTestCanvas.currentItem = QuestionData.sectionEnds[StressTestCanvas.currentSection - 1];
			}
			if (savePosition) {
				StressTestCanvas.savedPositions[StressTestCanvas.positionIndex] = skip;
			}
			for (int k = 0; k < n7; ++k) {
				n4 = ((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8));
				skip += 2L;
				if ((n4 & 0x7) == 0x0) {
					n4 = ((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8));
					skip += 2L;
				}
				final int titleLength = (n4 >> 3) - 5;
				final byte[] b3 = new byte[titleLength];
				StressTestCanvas.dataStream.read(b3);
				skip += titleLength;
				final char[] array4 = new char[titleLength];
				for (int l = 0; l < titleLength; ++l) {
					array4[l] = (char)(b3[l] & 0xFF);
				}
				final String str3 = new String(array4);
				for (int n9 = 0; n9 < 5; ++n9) {
					array[n9] = (char)(StressTestCanvas.dataStream.read() & 0xFF);
				}
				skip += 5L;
				if (array[0] != '\u0002') {
					break;
				}
				int n10;
				if (StressTestCanvas.currentSection == 0) {
					n10 = 7;
				}
				else {
					n10 = QuestionData.optionCounts[QuestionData.sectionEnds[StressTestCanvas.currentSection - 1] + k];
				}
				StressTestCanvas.sectionTitles[k] = new String(str3);
				for (int n11 = 0; n11 < n10; ++n11) {
					n4 = ((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8));
					skip += 2L;
					final int textLength = n4 >> 3;
					final byte[] b4 = new byte[textLength];
					StressTestCanvas.dataStream.read(b4);
					skip += textLength;
					final char[] array5 = new char[textLength];
					for (int n12 = 0; n12 < textLength; ++n12) {
						array5[n12] = (char)(b4[n12] & 0xFF);
					}
					StressTestCanvas.questionTexts[k][n11] = new String(array5);
				}
			}
		}
		catch (Exception ex) {}
		finally {
			try {
				StressTestCanvas.dataStream.read();
				StressTestCanvas.dataStream.read();
				StressTestCanvas.savedStreamPos = skip + 2L;
			}
			catch (Exception ex2) {}
		}
	}

	public final Screen buildQuestionItem() {
		final ScreenArea screenArea = new ScreenArea(0, 0, 298, 240);
		final ScreenArea screenArea3 = new ScreenArea(265, 0, 281, 240);
		final ScreenArea da = new ScreenArea(220, 4, 244, 234);
		final int[] array = { -1, -1, 26, 31 };
		if (StressTestCanvas.currentItem == -1 || StressTestCanvas.answerIndex == QuestionData.optionCounts[StressTestCanvas.currentItem] - 1) {
			++StressTestCanvas.currentItem;
			StressTestCanvas.answerIndex = -1;
		}
		int n;
		if (StressTestCanvas.currentSection == 0) {
			n = StressTestCanvas.currentItem;
		}
		else {
			n = StressTestCanvas.currentItem - QuestionData.sectionEnds[StressTestCanvas.currentSection - 1];
		}
		final int n2 = StressTestCanvas.answerIndex + 1;
		final Screen screen = new Screen(screenArea, StressTestCanvas.sectionTitles[n], 'j', StressTestCanvas.baseStyle);
		screen.windowId = 2;
		String s;
		if (StressTestCanvas.questionTexts[n][n2].charAt(0) == '*') {
			s = StressTestCanvas.questionTexts[n][n2].substring(1);
			Screen.reversedScale = true;
		}
		else {
			s = StressTestCanvas.questionTexts[n][n2];
			Screen.reversedScale = false;
		}
		screen.addItem(new MenuItem(da, s, null, '\u0004', StressTestCanvas.defaultStyle));
		final MenuItem menuItem2 = new MenuItem(screenArea3, "", array, '\u0003', StressTestCanvas.defaultStyle);
		int value = StressTestCanvas.answers[StressTestCanvas.currentItem][n2];
		if (Screen.reversedScale) {
			value = 10 - value;
		}
		if (value == 0 || value == 10) {
			value = 5;
		}
		else if (value == 1) {
			value = 3;
		}
		else if (value == 9) {
			value = 7;
		}
		menuItem2.setRange(1, 5, value - 2, 1);
		screen.addItem(menuItem2);
		return screen;
	}

	public final Screen buildPage(final int windowId) {
		int n2 = (windowId == -1) ? 1 : 0;
		int n3 = 0;
		String str = null;
		final char[] array = new char[5];
		Screen screen = null;
		final ScreenArea screenArea = new ScreenArea(0, 0, 298, 240);
		final ScreenArea textArea = new ScreenArea(28, 4, 42, 236);
		final ScreenArea questionArea = new ScreenArea(226, 4, 240, 240);
		int n4 = 0;
		StressTestCanvas.savedPositions[++StressTestCanvas.positionIndex] = StressTestCanvas.dataStreamPos;
		try {
			if (StressTestCanvas.dataStream == null) {
				System.out.println("---------=-=-f=-sdfsdfsd");
			}
			StressTestCanvas.dataStream.reset();
			if (StressTestCanvas.dataStream.skip(StressTestCanvas.dataStreamPos) != StressTestCanvas.dataStreamPos) {
				System.out.println("_Ss.skip(skipBytes) != skipBytes");
			}
			do {
				int n5 = (StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8);
				StressTestCanvas.dataStreamPos += 2L;
				int type = n5 & 0x7;
				if (type != 0 && type != 1) {
					screen = new Screen(screenArea, StressTestCanvas.sectionTitles[StressTestCanvas.currentItem], 'j', StressTestCanvas.baseStyle);
					screen.windowId = 2;
				}
				else {
					if (type == 0) {
						n5 = ((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8));
						StressTestCanvas.dataStreamPos += 2L;
					}
					final int n6 = (n5 >> 3) - 5;
					final byte[] b = new byte[n6];
					StressTestCanvas.dataStream.read(b);
					StressTestCanvas.dataStreamPos += n6;
					final char[] array3 = new char[n6];
					for (int i = 0; i < n6; ++i) {
						array3[i] = (char)(b[i] & 0xFF);
					}
					final String str2 = new String(array3);
					for (int j = 0; j < 5; ++j) {
						array[j] = (char)(StressTestCanvas.dataStream.read() & 0xFF);
					}
					StressTestCanvas.dataStreamPos += 5L;
					if (array[0] == windowId && StressTestCanvas.stepsLeft > 0 && str2.compareTo("") != 0) {
						++n3;
					}
					if (n2 != 0 || (array[0] == windowId && n3 == StressTestCanvas.stepsLeft)) {
						n2 = 1;
						screen = new Screen(screenArea, str2, 'j', StressTestCanvas.baseStyle);
						screen.windowId = array[0];
						if (array[0] == '\u0002') {
							return screen;
						}
						if (array[0] == '\u0003') {
							++StressTestCanvas.questionIndex;
							StressTestCanvas.resultCount = 0;
							int n7 = 2;
							for (int k = 0; k < 15; ++k) {
								StressTestCanvas.resultCodes[k] = -1;
							}
							scoreRange(StressTestCanvas.questionIndex, StressTestCanvas.questionIndex + 1, StressTestCanvas.answers);
							final MenuItem menuItem = new MenuItem(textArea, " Stressed: " + (100 - StressTestCanvas.totalScore) + "%", null, '\u0004', StressTestCanvas.defaultStyle);
							menuItem.align = 1;
							textArea.move(0, (menuItem.lineCount + 1) * 14);
							screen.addItem(menuItem);
							StressTestCanvas.totalScore = 0;
							for (int l = 0; l < QuestionData.optionCounts[StressTestCanvas.questionIndex]; ++l) {
								StressTestCanvas.totalScore += StressTestCanvas.answers[StressTestCanvas.questionIndex][l];
							}
							if (screen.title.compareTo("Your Diet") == 0) {
								n7 = 4;
								scoreRange(0, 1, StressTestCanvas.answers);
								if (StressTestCanvas.totalScore <= 25) {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = 3;
								}
								else if (StressTestCanvas.totalScore <= 50) {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = 2;
								}
								else if (StressTestCanvas.totalScore <= 75) {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = 1;
								}
								else {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = 0;
								}
							}
							else if (StressTestCanvas.totalScore <= 5 * QuestionData.optionCounts[StressTestCanvas.questionIndex]) {
								StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = 1;
							}
							else {
								StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = 0;
							}
							for (int n8 = 0; n8 < QuestionData.optionCounts[StressTestCanvas.questionIndex]; ++n8) {
								if (StressTestCanvas.answers[StressTestCanvas.questionIndex][n8] == 1) {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = n7 + 3 * n8;
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = n7 + 2 + 3 * n8;
								}
								else if (StressTestCanvas.answers[StressTestCanvas.questionIndex][n8] == 9) {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = n7 + 3 * n8;
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount++] = n7 + 1 + 3 * n8;
								}
							}
							StressTestCanvas.resultCount = 0;
						}
						else if (array[0] == '\u0005') {
							StressTestCanvas.currentSection = 0;
							StressTestCanvas.summaryMode = true;
						}
						else if (array[0] != '\f' && array[0] != '\r') {
							if (array[0] == '\u000f') {
								StressTestCanvas.resultCount = 0;
								int n9 = StressTestCanvas.normalStyle;
								String str3 = "Stress: ";
								String string;
								if (StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] == 0) {
									string = str3 + "no change";
								}
								else {
									if (StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] < 0) {
										str3 += "+";
									}
									string = str3 + (-1 * StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1]) + "%";
								}
								if (StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] > 50) {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount] = 0;
									n9 = StressTestCanvas.highlightStyle;
								}
								else if (StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] > 12) {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount] = 1;
									n9 = StressTestCanvas.highlightStyle;
								}
								else if (StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] > -12) {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount] = 2;
									n9 = StressTestCanvas.defaultStyle;
								}
								else if (StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] > -50) {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount] = 3;
								}
								else {
									StressTestCanvas.resultCodes[StressTestCanvas.resultCount] = 4;
								}
								final MenuItem menuItem = new MenuItem(textArea, string, null, '\u0004', n9);
								menuItem.align = 1;
								screen.addItem(menuItem);
								textArea.move(0, 28);
							}
							else if (array[0] != '\u0006' && array[0] != '\u0007' && array[0] != '\b' && array[0] != '\t') {
								if (array[0] == '\n') {
									final int[] array4 = new int[6];
									computeResults(array4);
									for (int n10 = 0; n10 <= 5; ++n10) {
										int n11 = 0;
										int n12 = StressTestCanvas.normalStyle;
										if (array4[n10] > 80) {
											n11 = 7;
											n12 = StressTestCanvas.highlightStyle;
										}
										else if (array4[n10] > 60) {
											n11 = 6;
											n12 = StressTestCanvas.highlightStyle;
										}
										else if (array4[n10] > 55) {
											n11 = 5;
											n12 = StressTestCanvas.highlightStyle;
										}
										else if (array4[n10] > 50) {
											n11 = 4;
											n12 = StressTestCanvas.defaultStyle;
										}
										else if (array4[n10] > 45) {
											n11 = 3;
											n12 = StressTestCanvas.defaultStyle;
										}
										else if (array4[n10] > 40) {
											n11 = 2;
										}
										else if (array4[n10] > 20) {
											n11 = 1;
										}
										final MenuItem menuItem = new MenuItem(textArea, QuestionData.categoryNames[n10], null, '\u0004', StressTestCanvas.baseStyle);
										textArea.move(0, 14);
										screen.addItem(menuItem);
										final MenuItem menuItem1 = new MenuItem(textArea, (100 - array4[n10]) + ((n10 == 0) ? "%" + " Stressed: ".substring(0, 9) : "% (" + QuestionData.stressLevelNames[n11] + ")"), null, '\u0004', n12);
										if (n10 == 0) {
											textArea.move(0, (menuItem1.lineCount + 1) * 14);
										}
										else {
											textArea.move(0, menuItem1.lineCount * 14);
										}
										screen.addItem(menuItem1);
										str = new String("");
									}
								}
							}
							else {
								int n13 = 0;
								if (array[0] == '\b') {
									++StressTestCanvas.currentQuestion;
								}
								if ((array[0] == '\b' || array[0] == '\t' || array[0] == '\u0003') && StressTestCanvas.currentQuestion > 0) {
									n13 = QuestionData.sectionEnds[StressTestCanvas.currentQuestion - 1];
								}
								if ((array[0] != '\u0007' && array[0] != '\t') || StressTestCanvas.sectionScores[StressTestCanvas.currentQuestion + 1] <= -101) {
									if (array[0] != '\u0006' && array[0] != '\u0007') {
										scoreRange(n13, QuestionData.sectionEnds[StressTestCanvas.currentQuestion], StressTestCanvas.answers);
									}
									else {
										scoreRange(0, 35, StressTestCanvas.answers);
									}
								}
								else if (array[0] == '\u0007') {
									scoreRange(0, 35, StressTestCanvas.answers);
								}
								else {
									scoreRange(n13, QuestionData.sectionEnds[StressTestCanvas.currentQuestion], StressTestCanvas.answers);
								}
							}
						}
						else {
							int n13 = 0;
							if (StressTestCanvas.currentSection > 0) {
								n13 = QuestionData.sectionEnds[StressTestCanvas.currentSection - 1];
							}
							scoreRange(n13, QuestionData.sectionEnds[StressTestCanvas.currentSection], StressTestCanvas.answers);
							StressTestCanvas.resultCount = 0;
							if (StressTestCanvas.totalScore < 40) {
								StressTestCanvas.resultCodes[StressTestCanvas.resultCount] = 2;
							}
							else if (StressTestCanvas.totalScore < 60) {
								StressTestCanvas.resultCodes[StressTestCanvas.resultCount] = 1;
							}
							else {
								StressTestCanvas.resultCodes[StressTestCanvas.resultCount] = 0;
							}
						}
					}
					n5 = ((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8));
					StressTestCanvas.dataStreamPos += 2L;
					type = n5 & 0x7;
				}
				if (n2 != 0) {
					// read the entries of the matched page
					for (; type != 0; type = n5 & 0x7) {
						int nEntrySize = (n5 >> 3) - 5;
						if (type - 1 == 4) {
							nEntrySize += 5;
						}
						final byte[] b2 = new byte[nEntrySize];
						StressTestCanvas.dataStream.read(b2);
						StressTestCanvas.dataStreamPos += nEntrySize;
						final char[] array5 = new char[nEntrySize];
						for (int k = 0; k < nEntrySize; ++k) {
							array5[k] = (char)(b2[k] & 0xFF);
						}
						String str4 = new String(array5);
						if (type - 1 != 4) {
							for (int l = 0; l < 5; ++l) {
								array[l] = (char)(StressTestCanvas.dataStream.read() & 0xFF);
							}
							StressTestCanvas.dataStreamPos += 5L;
						}
						MenuItem menuItem2 = null;
						final int kind = screen.windowId;
						if (kind == 2) {
							if (str4.charAt(0) == '*') {
								str4 = str4.substring(1);
								Screen.reversedScale = true;
							}
							else {
								Screen.reversedScale = false;
							}
							menuItem2 = new MenuItem(questionArea, str4, null, '\u0004', StressTestCanvas.defaultStyle);
						}
						else if (kind != 3 && kind != 7 && kind != 9 && kind != 13 && kind != 15) {
							if (kind != 10) {
								if (screen.windowId == 8) {
									str4 = StressTestCanvas.sectionNames[StressTestCanvas.currentQuestion];
								}
								else if (screen.windowId == 12) {
									str4 = StressTestCanvas.dateString;
								}
								menuItem2 = new MenuItem(textArea, str4, null, '\u0004', StressTestCanvas.defaultStyle);
								if (screen.windowId == 8 || screen.windowId == 12) {
									menuItem2.align = 1;
								}
							}
						}
						else if (n4 == StressTestCanvas.resultCodes[StressTestCanvas.resultCount]) {
							menuItem2 = new MenuItem(textArea, str4, null, '\u0004', StressTestCanvas.defaultStyle);
						}
						if (menuItem2 != null) {
							textArea.move(0, menuItem2.lineCount * 14);
						}
						switch (kind) {
						case 3: {
							if (menuItem2 != null) {
								int n15 = n4;
								if (screen.title.compareTo("Your Diet") == 0) {
									if (n15 < 4) {
										n15 /= 2;
									}
									else {
										n15 -= 2;
									}
								}
								if (n15 % 3 == 0) {
									menuItem2.font = StressTestCanvas.highlightStyle;
								}
								else if (n15 % 3 == 1) {
									menuItem2.font = StressTestCanvas.normalStyle;
								}
								screen.addItem(menuItem2);
								++StressTestCanvas.resultCount;
							}
							++n4;
							break;
						}
						case 7:
						case 9: {
							if (menuItem2 != null) {
								int n16 = 2;
								if (kind == 7) {
									n16 = 3;
								}
								if (n4 < n16) {
									menuItem2.font = StressTestCanvas.highlightStyle;
								}
								else {
									menuItem2.font = StressTestCanvas.normalStyle;
								}
								screen.addItem(menuItem2);
								++StressTestCanvas.resultCount;
							}
							++n4;
							break;
						}
						case 10: {
							if (n4 == StressTestCanvas.resultCodes[StressTestCanvas.resultCount]) {
								str = str + str4 + "\r\n";
								++StressTestCanvas.resultCount;
							}
							++n4;
							break;
						}
						case 13: {
							if (menuItem2 != null) {
								if (n4 == 0) {
									menuItem2.font = StressTestCanvas.highlightStyle;
								}
								else if (n4 == 2) {
									menuItem2.font = StressTestCanvas.normalStyle;
								}
								screen.addItem(menuItem2);
							}
							++n4;
							break;
						}
						case 15: {
							if (menuItem2 != null) {
								if (n4 < 2) {
									menuItem2.font = StressTestCanvas.highlightStyle;
								}
								else if (n4 > 2) {
									menuItem2.font = StressTestCanvas.normalStyle;
								}
								screen.addItem(menuItem2);
							}
							++n4;
							break;
						}
						default: {
							screen.addItem(menuItem2);
							break;
						}
						}
						n5 = ((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8));
						StressTestCanvas.dataStreamPos += 2L;
					}
				}
				else {
					// skip the entries of a page that is not the requested one
					while (type != 0) {
						final int nEntrySize = n5 >> 3;
						if (StressTestCanvas.dataStream.skip(nEntrySize) != nEntrySize) {
							StressTestCanvas.phase = -1;
						}
						StressTestCanvas.dataStreamPos += nEntrySize;
						n5 = ((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8));
						StressTestCanvas.dataStreamPos += 2L;
						type = n5 & 0x7;
						StressTestCanvas.savedPositions[StressTestCanvas.positionIndex] = StressTestCanvas.dataStreamPos;
					}
				}
			} while (n2 == 0);
		}
		catch (Exception ex) {
			System.out.println("Exceptie in creatw " + ex);
		}
		if (screen.windowId == 10 && str.length() > 0) {
			screen.addItem(new MenuItem(textArea, str.substring(0, str.length() - 2), null, '\u0004', StressTestCanvas.defaultStyle));
		}
		return screen;
	}

	public final void resetAnswers() {
		StressTestCanvas.dataStreamPos = 8L;
		StressTestCanvas.positionIndex = -1;
		StressTestCanvas.currentSection = 0;
		StressTestCanvas.currentQuestion = -1;
		StressTestCanvas.currentItem = -1;
		StressTestCanvas.questionIndex = -1;
		StressTestCanvas.answerIndex = -1;
		StressTestCanvas.lastSection = -1;
		StressTestCanvas.stepsLeft = 0;
		StressTestCanvas.summaryMode = false;
		StressTestCanvas.fullyDone = false;
		StressTestCanvas.reviewMode = false;
		for (int i = 0; i < 35; ++i) {
			for (int j = 0; j < 7; ++j) {
				StressTestCanvas.savedAnswers[i][j] = 0;
				StressTestCanvas.answers[i][j] = 0;
			}
		}
		for (int k = 0; k <= 5; ++k) {
			StressTestCanvas.defaultScores[k] = -101;
			StressTestCanvas.sectionScores[k] = -101;
		}
		for (int l = 0; l < 5; ++l) {
			StressTestCanvas.sectionNames[l] = (StressTestCanvas.defaultSectionNames[l] = new String(""));
		}
		for (int n6 = 0; n6 < 12; ++n6) {
			for (int n7 = 0; n7 < 7; ++n7) {
				StressTestCanvas.questionTexts[n6][n7] = "";
			}
		}
		StressTestCanvas.dialogShown = false;
		StressTestCanvas.sectionsDone = 0;
	}

	public final void releaseResources() {
		StressTestCanvas.currentScreen = null;
		StressTestCanvas.screenParams = null;
		StressTestCanvas.dateString = null;
		StressTestCanvas.userName = null;
		StressTestCanvas.userPassword = null;
		StressTestCanvas.answers = null;
		StressTestCanvas.dataStreamPos = 0L;
		StressTestCanvas.positionIndex = -1;
		StressTestCanvas.savedAnswers = null;
		StressTestCanvas.sectionScores = null;
		StressTestCanvas.defaultScores = null;
		StressTestCanvas.sectionNames = null;
		StressTestCanvas.defaultSectionNames = null;
		StressTestCanvas.userNames = null;
		StressTestCanvas.currentUserIndex = 0;
		StressTestCanvas.newUserIndex = 0;
		StressTestCanvas.currentSection = 0;
		StressTestCanvas.currentQuestion = -1;
		StressTestCanvas.currentItem = -1;
		StressTestCanvas.questionIndex = -1;
		StressTestCanvas.answerIndex = -1;
		StressTestCanvas.lastSection = -1;
		StressTestCanvas.resultCodes = null;
		StressTestCanvas.resultCount = -1;
		StressTestCanvas.totalScore = 0;
		StressTestCanvas.scoreCount = 0;
		StressTestCanvas.stepsLeft = 0;
		StressTestCanvas.summaryMode = false;
		StressTestCanvas.errorPending = false;
		StressTestCanvas.nextScreenCode = -1;
		StressTestCanvas.fullyDone = false;
		StressTestCanvas.reviewMode = false;
	}

	public final void initStage(final int stage) {
		try {
			switch (stage) {
			case 1: {
				StressTestCanvas.screenParams = new int[5];
				final Calendar calendar = Calendar.getInstance();
				final int day = calendar.get(Calendar.DAY_OF_MONTH);
				final int month = calendar.get(Calendar.MONTH) + 1;
				StressTestCanvas.dateString = ((day < 10) ? "0" : "") + day + ":" + ((month < 10) ? "0" : "") + month + ":" + calendar.get(Calendar.YEAR);
				StressTestCanvas.userNames = new String[3];
				for (int i = 0; i < 3; ++i) {
					StressTestCanvas.userNames[i] = new String("");
				}
				StressTestCanvas.questionTexts = new String[12][7];
				for (int j = 0; j < 12; ++j) {
					for (int k = 0; k < 7; ++k) {
						StressTestCanvas.questionTexts[j][k] = "";
					}
				}
				StressTestCanvas.answers = new byte[35][7];
				StressTestCanvas.savedAnswers = new byte[35][7];
				for (int l = 0; l < 35; ++l) {
					for (int n3 = 0; n3 < 7; ++n3) {
						StressTestCanvas.answers[l][n3] = 0;
						StressTestCanvas.savedAnswers[l][n3] = 0;
					}
				}
				StressTestCanvas.sectionScores = new byte[6];
				StressTestCanvas.defaultScores = new byte[6];
				for (int n4 = 0; n4 <= 5; ++n4) {
					StressTestCanvas.defaultScores[n4] = -101;
					StressTestCanvas.sectionScores[n4] = -101;
				}
				StressTestCanvas.sectionNames = new String[5];
				StressTestCanvas.defaultSectionNames = new String[5];
				for (int n6 = 0; n6 < 5; ++n6) {
					StressTestCanvas.sectionNames[n6] = new String("");
					StressTestCanvas.defaultSectionNames[n6] = new String("");
				}
				StressTestCanvas.resultCodes = new int[50];
				StressTestCanvas.savedPositions = new long[186];
				StressTestCanvas.sectionTitles = new String[35];
				break;
			}
			case 2: {
				StressTestCanvas.soundPlayer = new SoundPlayer("/snd");
				break;
			}
			case 3: {
				loadImageOffsets(true);
				createImageArchive();
				for (int n7 = 0; n7 < 4; ++n7) {
					loadImage(n7);
				}
				break;
			}
			case 4: {
				for (int n8 = 4; n8 < 8; ++n8) {
					loadImage(n8);
				}
				break;
			}
			case 5: {
				for (int n9 = 8; n9 < 12; ++n9) {
					loadImage(n9);
				}
				break;
			}
			case 6: {
				for (int n10 = 12; n10 < 16; ++n10) {
					loadImage(n10);
				}
				break;
			}
			case 7: {
				for (int n11 = 16; n11 < 20; ++n11) {
					loadImage(n11);
				}
				break;
			}
			case 8: {
				for (int n12 = 20; n12 < 24; ++n12) {
					if (n12 != 22) {
						loadImage(n12);
					}
				}
				break;
			}
			case 9: {
				for (int n13 = 24; n13 < 28; ++n13) {
					loadImage(n13);
				}
				break;
			}
			case 10: {
				for (int n14 = 28; n14 < 32; ++n14) {
					loadImage(n14);
				}
				break;
			}
			case 11: {
				for (int n15 = 32; n15 < 38; ++n15) {
					loadImage(n15);
				}
				closeImageArchive();
				initGlyphTables();
				break;
			}
			case 12: {
				loadUsers("", true, false);
				this.openDataFile();
				break;
			}
			default: {
				break;
			}
			}
		}
		catch (Exception ex) {}
	}

	public static final void createImageArchive() {
		StressTestCanvas.imageArchive = new ResourceArchive(StressTestCanvas.imageNames, StressTestCanvas.imageSizes);
		System.gc();
	}

	public static final void closeImageArchive() {
		try {
			StressTestCanvas.imageArchive.close();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		StressTestCanvas.imageArchive = null;
		System.gc();
	}

	public static final void loadImage(final int n) {
		final byte[] array = new byte[StressTestCanvas.imageLengths[n]];
		try {
			if (StressTestCanvas.imageOffsets[n] + StressTestCanvas.headerSize < StressTestCanvas.imageArchive.position) {
				StressTestCanvas.imageArchive.reset();
				StressTestCanvas.imageArchive.skip(StressTestCanvas.imageOffsets[n] + StressTestCanvas.headerSize);
			}
			else if (StressTestCanvas.imageOffsets[n] + StressTestCanvas.headerSize > StressTestCanvas.imageArchive.position) {
				StressTestCanvas.imageArchive.skip(StressTestCanvas.imageOffsets[n] + StressTestCanvas.headerSize - StressTestCanvas.imageArchive.position);
			}
			StressTestCanvas.imageArchive.readBytes(array);
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
		StressTestCanvas.images[n] = Image.createImage(array, 0, StressTestCanvas.imageLengths[n]);
		System.gc();
	}

	public static final Image getImage(final int n) {
		if (n >= 0 && n < 40) {
			return StressTestCanvas.images[n];
		}
		return null;
	}

	private final void openDataFile() {
		try {
			StressTestCanvas.resourcePath = new String("/t");
			final InputStream resourceAsStream = this.getClass().getResourceAsStream(StressTestCanvas.resourcePath);
			StressTestCanvas.dataBytes = new byte[111434];
			int length = 0;
			int count;
			while ((count = resourceAsStream.read(StressTestCanvas.dataBytes, length, StressTestCanvas.dataBytes.length - length)) > 0) {
				length += count;
			}
			resourceAsStream.close();
			System.gc();
			StressTestCanvas.dataStream = new ByteArrayInputStream(StressTestCanvas.dataBytes);
			StressTestCanvas.dataStream.mark(268435455);
			final int n2 = (((StressTestCanvas.dataStream.read() & 0xFF) + ((StressTestCanvas.dataStream.read() & 0xFF) << 8)) + ((StressTestCanvas.dataStream.read() & 0xFF) << 16)) + ((StressTestCanvas.dataStream.read() & 0xFF) << 24);
			StressTestCanvas.dataStreamPos += 4L;
			if (n2 != -1377724576) {
				StressTestCanvas.phase = -1;
			}
			else {
				StressTestCanvas.dataStream.skip(4L);
				StressTestCanvas.dataStreamPos += 4L;
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static final void initGlyphTables() {
		final byte[] array = { 10, 9, 9, 9, 8, 8, 10, 9, 3, 8, 9, 8, 12, 9, 10, 8, 10, 10, 8, 9, 9, 10, 14, 8, 9, 9, 8, 8, 7, 8, 8, 6, 8, 8, 3, 5, 7, 3, 11, 8, 8, 8, 8, 6, 7, 6, 8, 8, 12, 7, 8, 6, 5, 8, 8, 8, 8, 8, 8, 8, 8, 8, 3, 3, 5, 5, 3, 4, 4, 6, 5, 11, 5, 7, 9, 5, 4, 4, 4, 4, 3, 13, 9, 6, 16, 16, 8, 8, 7, 7 };
		final byte[] array2 = { 10, 8, 9, 9, 8, 8, 10, 8, 2, 6, 9, 8, 10, 8, 10, 8, 10, 9, 8, 8, 8, 10, 14, 9, 10, 9, 7, 7, 6, 7, 7, 5, 7, 7, 2, 4, 7, 2, 10, 7, 7, 7, 7, 5, 6, 5, 7, 8, 10, 7, 8, 7, 4, 7, 7, 8, 7, 7, 7, 7, 7, 7, 2, 2, 4, 4, 2, 4, 4, 4, 4, 9, 5, 6, 11, 5, 4, 4, 4, 4, 3, 12, 8, 5, 12, 12, 7, 7, 6, 6 };
		StressTestCanvas.glyphSheetIndex[0] = 24;
		StressTestCanvas.glyphSheetIndex[1] = 28;
		StressTestCanvas.glyphSheetIndex[2] = 29;
		StressTestCanvas.glyphSheetIndex[3] = 32;
		final int[] array3 = { 90, 90, 90, 90 };
		for (int i = 0; i < 4; ++i) {
			StressTestCanvas.glyphWidths[i] = new byte[array3[i]];
			StressTestCanvas.glyphOffsets[i] = new short[array3[i]];
			for (int j = 0; j < array3[i]; ++j) {
				StressTestCanvas.glyphWidths[i][j] = ((i == 3) ? array[j] : array2[j]);
			}
			short n = 0;
			for (int k = 0; k < StressTestCanvas.glyphWidths[i].length; ++k) {
				StressTestCanvas.glyphOffsets[i][k] = n;
				n += StressTestCanvas.glyphWidths[i][k];
			}
		}
	}

	private static final int glyphIndex(final char c) {
		int n = -1;
		if (c >= '1' && c <= '9') {
			n = c - '1' + 52;
		}
		else if (c >= 'A' && c <= 'Z') {
			n = c - 'A';
		}
		else if (c >= 'a' && c <= 'z') {
			n = c - 'a' + 26;
		}
		else {
			switch (c) {
			case '!': {
				n = 70;
				break;
			}
			case '"':
			case '\u0093':
			case '\u0094':
			case '\u201c':
			case '\u201d': {
				n = 69;
				break;
			}
			case '#': {
				n = 88;
				break;
			}
			case '%': {
				n = 74;
				break;
			}
			case '\'':
			case '\u0092':
			case '\u00b4':
			case '\u2019': {
				n = 66;
				break;
			}
			case '(': {
				n = 67;
				break;
			}
			case ')': {
				n = 68;
				break;
			}
			case '*': {
				n = 73;
				break;
			}
			case '+': {
				n = 82;
				break;
			}
			case ',': {
				n = 63;
				break;
			}
			case '-': {
				n = 75;
				break;
			}
			case '.': {
				n = 62;
				break;
			}
			case '/': {
				n = 72;
				break;
			}
			case '0': {
				n = 61;
				break;
			}
			case ':': {
				n = 65;
				break;
			}
			case ';': {
				n = 64;
				break;
			}
			case '<': {
				n = 86;
				break;
			}
			case '=': {
				n = 83;
				break;
			}
			case '>': {
				n = 87;
				break;
			}
			case '?': {
				n = 71;
				break;
			}
			case '^': {
				n = 89;
				break;
			}
			case '\u009c':
			case '\u0153': {
				n = 81;
				break;
			}
			case '\u00ab': {
				n = 69;
				break;
			}
			case '\u00bb': {
				n = 69;
				break;
			}
			case '\u00c9':
			case '\u00ca': {
				n = 4;
				break;
			}
			case '\u00e0':
			case '\u00e2': {
				n = 26;
				break;
			}
			case '\u00e7': {
				n = 28;
				break;
			}
			case '\u00e8':
			case '\u00e9':
			case '\u00ea':
			case '\u00eb': {
				n = 30;
				break;
			}
			case '\u00ee':
			case '\u00ef': {
				n = 34;
				break;
			}
			case '\u00f4': {
				n = 40;
				break;
			}
			case '\u00f9':
			case '\u00fb': {
				n = 46;
				break;
			}
			default: {
				System.out.println("Char: " + (int)c + " " + c);
				break;
			}
			}
		}
		return n;
	}

	private static final int glyphAltIndex(final char c) {
		switch (c) {
		case '\u00c9':
		case '\u00e9': {
			return 76;
		}
		case '\u00ca':
		case '\u00e2':
		case '\u00ea':
		case '\u00ee':
		case '\u00f4':
		case '\u00fb': {
			return 78;
		}
		case '\u00e0':
		case '\u00e8':
		case '\u00f9': {
			return 77;
		}
		case '\u00e7': {
			return 80;
		}
		case '\u00eb':
		case '\u00ef': {
			return 79;
		}
		default: {
			return -1;
		}
		}
	}

	private static final int glyphWidth(final char c, final int font) {
		if (glyphIndex(c) < 0) {
			return 8;
		}
		return StressTestCanvas.glyphWidths[font][glyphIndex(c)];
	}

	public static final int textWidth(final String text, final int font) {
		int width = 0;
		for (int i = 0; i < text.length(); ++i) {
			final char char1;
			if ((char1 = text.charAt(i)) == ' ') {
				width += 2;
			}
			else {
				width += glyphWidth(char1, font);
			}
		}
		return width;
	}

	private static final int drawGlyph(final char c, final int x, final int y, final Graphics graphics, final int font) {
		final int glyphIndex = glyphIndex(c);
		final int glyphAltIndex = glyphAltIndex(c);
		int n2 = 0;
		if (glyphIndex < 0 || glyphIndex >= StressTestCanvas.glyphWidths[font].length) {
			graphics.setColor(0);
			graphics.drawRect(x, y, 8, 8);
			return 8;
		}
		// accented letters: draw the accent glyph over the base letter
		if (glyphAltIndex > 0) {
			int x2 = 2;
			int y2 = -1;
			int n3 = 0;
			switch (glyphIndex) {
			case 4: {
				y2 = -3;
				break;
			}
			case 28: {
				n3 = 1;
				if (font != StressTestCanvas.baseStyle) {
					x2 = 1;
				}
				break;
			}
			case 34: {
				n2 = 3;
				x2 = -1;
				break;
			}
			default: {
				break;
			}
			}
			try {
				graphics.drawRegion(getImage(StressTestCanvas.glyphSheetIndex[font]), StressTestCanvas.glyphOffsets[font][glyphAltIndex], n3, StressTestCanvas.glyphWidths[font][glyphAltIndex], 13, 0, x + x2, y + y2, Graphics.LEFT | Graphics.TOP);
			}
			catch (Exception ex) {
				System.out.println("DR: " + ex);
			}
		}
		if (glyphIndex != -1) {
			graphics.drawRegion(getImage(StressTestCanvas.glyphSheetIndex[font]), StressTestCanvas.glyphOffsets[font][glyphIndex], n2 + 1, StressTestCanvas.glyphWidths[font][glyphIndex], 13 - n2, 0, x, y + n2, Graphics.LEFT | Graphics.TOP);
		}
		else {
			graphics.setColor(255);
			graphics.fillRect(x, y, 10, 13);
		}
		return StressTestCanvas.glyphWidths[font][glyphIndex];
	}

	public static final void drawText(final String text, final int x, final int y, final Graphics graphics, final int font) {
		int offset = 0;
		for (int i = 0; i < text.length(); ++i) {
			final char char1;
			if ((char1 = text.charAt(i)) == ' ') {
				offset += 2;
			}
			else {
				try {
					offset += drawGlyph(char1, x + offset, y, graphics, font);
				}
				catch (Exception ex) {
					System.out.println("WTF: " + ex);
				}
			}
		}
	}

	public static final boolean loadImageOffsets(final boolean fromArchive) {
		try {
			if (fromArchive) {
				final ResourceArchive resourceArchive = new ResourceArchive(StressTestCanvas.imageNames, StressTestCanvas.imageSizes);
				System.gc();
				StressTestCanvas.imageCount = (resourceArchive.readByte() & 0xFF);
				StressTestCanvas.imageCount += (resourceArchive.readByte() & 0xFF) << 8;
				StressTestCanvas.headerSize = 2 + 4 * StressTestCanvas.imageCount;
				StressTestCanvas.imageOffsets = new int[StressTestCanvas.imageCount];
				StressTestCanvas.imageLengths = new int[StressTestCanvas.imageCount];
				for (int i = 0; i < StressTestCanvas.imageCount; ++i) {
					StressTestCanvas.imageOffsets[i] = (resourceArchive.readByte() & 0xFF);
					StressTestCanvas.imageOffsets[i] += (resourceArchive.readByte() & 0xFF) << 8;
					StressTestCanvas.imageOffsets[i] += (resourceArchive.readByte() & 0xFF) << 16;
					StressTestCanvas.imageOffsets[i] += (resourceArchive.readByte() & 0xFF) << 24;
					if (i != 0) {
						StressTestCanvas.imageLengths[i - 1] = StressTestCanvas.imageOffsets[i] - StressTestCanvas.imageOffsets[i - 1];
					}
				}
				resourceArchive.close();
				System.gc();
			}
			else {
				final InputStream resourceAsStream;
				StressTestCanvas.imageCount = ((resourceAsStream = StressTestCanvas.class.getResourceAsStream(StressTestCanvas.soundPath)).read() & 0xFF);
				StressTestCanvas.imageCount += (resourceAsStream.read() & 0xFF) << 8;
				StressTestCanvas.headerSize = 2 + 4 * StressTestCanvas.imageCount;
				StressTestCanvas.imageOffsets = new int[StressTestCanvas.imageCount];
				StressTestCanvas.imageLengths = new int[StressTestCanvas.imageCount];
				for (int j = 0; j < StressTestCanvas.imageCount; ++j) {
					StressTestCanvas.imageOffsets[j] = (resourceAsStream.read() & 0xFF);
					StressTestCanvas.imageOffsets[j] += (resourceAsStream.read() & 0xFF) << 8;
					StressTestCanvas.imageOffsets[j] += (resourceAsStream.read() & 0xFF) << 16;
					StressTestCanvas.imageOffsets[j] += (resourceAsStream.read() & 0xFF) << 24;
					if (j != 0) {
						StressTestCanvas.imageLengths[j - 1] = StressTestCanvas.imageOffsets[j] - StressTestCanvas.imageOffsets[j - 1];
					}
				}
				resourceAsStream.close();
				System.gc();
			}
			return true;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public static final void playSound(final int track) {
		if (!StressTestCanvas.soundOn) {
			return;
		}
		StressTestCanvas.soundPlayer.playSound(track);
	}

	private final void drawProgressBar(final Graphics graphics, final int n) {
		graphics.setColor(255, 255, 255);
		graphics.fillRect(0, 200, 240, 298);
		graphics.setColor(7772827);
		graphics.drawRect(50, 221, 140, 3);
		graphics.fillRect(50, 221, n * 140 / 12, 3);
	}
}
