/*
 * Robolectric tests for the customize-checker activity that drive MainScreen's update and present
 * directly on the test thread and inspect the 720x1280 frame buffer pixel by pixel. The four CSV
 * assets are also read here, so the expected stat sums come from the same rows the screen loads.
 * Taps are given in frame-buffer coordinates, and touch() scales them to the device before
 * dispatching them through the render view. After a tap, tests run frames until the bars settle,
 * then compare bar lengths, icon pixel counts and SoundPool plays.
 */
package ralvira.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import ralvira.framework.FileIO;
import ralvira.framework.Game;
import ralvira.framework.Input.TouchEvent;
import ralvira.framework.Screen;
import ralvira.mk8_customizechecker.Assets;
import ralvira.mk8_customizechecker.Data;
import ralvira.mk8_customizechecker.MainActivity;
import ralvira.mk8_customizechecker.MainScreen;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest
{
	/**
	 * Order is the part index (character, vehicle, tire, glider) used by step, sums and
	 * assertIcons.
	 */
	private static final String[] CSV = {"chara.csv", "machine.csv", "tire.csv", "glider.csv"};
	// draw_character, draw_vehicle, draw_tire, draw_glider が各クラスで描くアイコンの数
	private static final int[][] ICONS = {{7, 8, 2, 3, 2, 5, 5, 2, 5}, {6, 6, 5, 2, 3, 2, 2, 4, 4, 1, 1, 1},
			{5, 4, 3, 3, 2, 2, 2}, {6, 8}};
	/**
	 * Top y of each of the 12 stat bars, in three groups of four, 30 px apart; assertBars samples
	 * each at y + 15.
	 */
	private static final int[] BAR_Y = {630, 660, 690, 720, 820, 850, 880, 910, 1010, 1040, 1070, 1100};

	private ActivityController<MainActivity> controller;
	private AndroidGame game;
	private Bitmap frameBuffer;
	/**
	 * Raw CSV lines per part, where the line index is the class index and columns 2 to 13 hold the
	 * 12 stats.
	 */
	private final List<List<String>> tables = new ArrayList<List<String>>();

	@Before
	public void start()
	{
		// setup() runs the activity through create, start and resume, so the render view and its
		// thread exist before any test.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
		frameBuffer = ((AndroidGraphics) game.getGraphics()).frameBuffer;
		for (String name : CSV)
		{
			tables.add(readCsv(name));
		}
		// One frame is drawn so that every test starts with class 0 already on screen.
		frame();
	}

	@Test
	public void firstFrameShowsClassZeroOfEachPart()
	{
		// An empty MK8 log means every CSV row parsed (compare csvRowThatDoesNotParseIsLogged).
		assertTrue(ShadowLog.getLogsForTag("MK8").isEmpty());
		assertBars(new int[] {225, 225, 225, 225, 450, 450, 450, 450, 325, 225, 450, 300});
		assertIcons(0, 0, 0, 0);
		for (int row = 0; row < 4; row++)
		{
			int y = 40 + 130 * row;
			// The pixels sampled at x 3/60 and 716/660 lie in the left and right button areas that
			// step() presses at x 50 and 670.
			assertEquals(0xff505050, frameBuffer.getPixel(3, y + 3));
			assertEquals(0xffffffff, frameBuffer.getPixel(60, y + 50));
			assertEquals(0xff505050, frameBuffer.getPixel(716, y + 3));
			assertEquals(0xffffffff, frameBuffer.getPixel(660, y + 50));
		}
	}

	@Test
	public void arrowsStepTheCharacterClass()
	{
		assertStepsWithWrap(0);
	}

	@Test
	public void arrowsStepTheVehicleClass()
	{
		assertStepsWithWrap(1);
	}

	@Test
	public void arrowsStepTheTireClass()
	{
		assertStepsWithWrap(2);
	}

	@Test
	public void arrowsStepTheGliderClass()
	{
		assertStepsWithWrap(3);
	}

	@Test
	public void barsMoveTenUnitsAFrameToTheNewSum()
	{
		int[] from = sums(0, 0, 0, 0);
		int[] to = sums(8, 0, 0, 0);
		step(0, false);
		// step() has already run one frame, so at pass n exactly n frames have passed since the
		// tap; with deltaTime 0, the motion is counted per frame and not per second.
		for (int n = 1; n <= 30; n++)
		{
			int[] now = new int[12];
			for (int k = 0; k < 12; k++)
			{
				// For example, a bar going from 225 to 300 reads 235, 245, … and then stays at 300
				// from frame 8 on.
				now[k] = from[k] < to[k] ? Math.min(to[k], from[k] + 10 * n) : Math.max(to[k], from[k] - 10 * n);
			}
			assertBars(now);
			frame();
		}
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japaneseDeviceShowsJapaneseLabelsAndNames()
	{
		assertEquals(Locale.JAPAN, Locale.getDefault());
		// The label is drawn into a separate bitmap with the same AndroidGraphics call, and only
		// the region around it is compared.
		Bitmap expected = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		AndroidGraphics graphics = new AndroidGraphics(game.getAssets(), expected);
		graphics.drawRect(0, 0, 720, 1280, 0xff000000, android.graphics.Paint.Style.FILL);
		graphics.drawTextCenter("スピード", 420, 610, 40, 0xffffffff, false);
		for (int y = 560; y < 625; y++)
		{
			for (int x = 220; x < 620; x++)
			{
				assertEquals(expected.getPixel(x, y), frameBuffer.getPixel(x, y));
			}
		}
		List<Data> characters = ReflectionHelpers.getField(game.screen, "chara_data_list");
		assertEquals("ベビィマリオ系", characters.get(0).name);
	}

	@Test
	public void pauseStopsTheLoopResumeRestartsItFinishDisposes()
	{
		List<String> calls = new ArrayList<String>();
		// The recording screen replaces MainScreen, so only the lifecycle callbacks that the
		// activity forwards are logged.
		game.screen = new Screen(game)
		{
			public void update(float deltaTime) {}
			public void present(float deltaTime) {}
			public void pause() { calls.add("pause"); }
			public void resume() { calls.add("resume"); }
			public void dispose() { calls.add("dispose"); }
		};
		assertTrue(game.getRenderView().renderThread.isAlive());
		controller.pause();
		assertFalse(game.getRenderView().renderThread.isAlive());
		controller.resume();
		assertTrue(game.getRenderView().renderThread.isAlive());
		// Once finish() has been called, the next pause disposes the screen after pausing it.
		game.finish();
		controller.pause();
		assertFalse(game.getRenderView().renderThread.isAlive());
		assertEquals(Arrays.asList("pause", "resume", "pause", "dispose"), calls);
	}

	@Test
	public void touchOutsideTheArrowsOrTouchUpChangesNothing()
	{
		// This tap is mid-row, between the arrows; the next one is at the left arrow's x but below
		// the four rows; the last is a lone UP on the right arrow.
		touch(MotionEvent.ACTION_DOWN, 360, 90);
		touch(MotionEvent.ACTION_DOWN, 50, 600);
		touch(MotionEvent.ACTION_UP, 670, 90);
		settle();
		assertIcons(0, 0, 0, 0);
		assertBars(sums(0, 0, 0, 0));
		assertEquals(0, playedSounds());
	}

	@Test
	public void touchesAreScaledToTheFrameBuffer()
	{
		DisplayMetrics metrics = game.getResources().getDisplayMetrics();
		// With the default scale, the event comes back in frame-buffer coordinates.
		touch(MotionEvent.ACTION_DOWN, 360, 640);
		game.getInput().setScale(1, 2);
		// After setScale(1, 2), the raw screen point (widthPixels/2, heightPixels/2) becomes
		// (widthPixels/2, heightPixels).
		touch(MotionEvent.ACTION_UP, 360, 640);
		List<TouchEvent> events = game.getInput().getTouchEvents();
		assertEquals(2, events.size());
		assertEquals(360, events.get(0).x, 1);
		assertEquals(640, events.get(0).y, 1);
		assertEquals(TouchEvent.TOUCH_UP, events.get(1).type);
		assertEquals(metrics.widthPixels / 2, events.get(1).x, 1);
		assertEquals(metrics.heightPixels, events.get(1).y, 1);
		// getTouchEvents drains the buffer, so a second call right after returns nothing.
		assertTrue(game.getInput().getTouchEvents().isEmpty());
	}

	@Test
	public void everyCombinationFitsTheBars()
	{
		// 9 × 12 × 7 × 2 = 1512 combinations, which covers each class count in ICONS; 600 is the
		// value that fills the 400 px bar.
		for (int c = 0; c < 9; c++) for (int m = 0; m < 12; m++) for (int t = 0; t < 7; t++) for (int g = 0; g < 2; g++)
		{
			for (int value : sums(c, m, t, g))
			{
				assertTrue(value >= 0 && value <= 600);
			}
		}
	}

	@Test
	public void csvRowThatDoesNotParseIsLogged()
	{
		// The bad tire.csv row has a non-numeric stat column, and every other asset is still read
		// from the real game.
		FileIO files = name -> name.equals("tire.csv") ? new ByteArrayInputStream("a,b,x\n".getBytes())
				: game.getFileIO().readAsset(name);
		// The proxy forwards every Game method except getFileIO to the running activity.
		Game broken = (Game) Proxy.newProxyInstance(Game.class.getClassLoader(), new Class<?>[] {Game.class},
				(proxy, method, args) -> method.getName().equals("getFileIO") ? files : method.invoke(game, args));
		// Logs from setup are cleared, so entry 0 is the one from this constructor.
		ShadowLog.clear();
		new MainScreen(broken);
		assertEquals("file open error", ShadowLog.getLogsForTag("MK8").get(0).msg);
	}

	// 右、左、左、右: クラス1、最後のクラス、ひとつ前、最初のクラス
	private void assertStepsWithWrap(int part)
	{
		int last = ICONS[part].length - 1;
		int[] order = {1, 0, last, 0};
		boolean[] right = {true, false, false, true};
		for (int i = 0; i < 4; i++)
		{
			step(part, right[i]);
			settle();
			int[] idx = new int[4];
			// The other three parts stay at class 0 throughout.
			idx[part] = order[i];
			assertIcons(idx[0], idx[1], idx[2], idx[3]);
			assertBars(sums(idx[0], idx[1], idx[2], idx[3]));
			// The play count builds up over the test, with one sound per accepted arrow press.
			assertEquals(i + 1, playedSounds());
		}
	}

	private void frame()
	{
		// deltaTime 0 bypasses the render thread's timing.
		game.screen.update(0);
		game.screen.present(0);
	}

	private void settle()
	{
		// 60 frames move a bar up to 600 units, which is enough for any change within the 0–600
		// range.
		for (int n = 0; n < 60; n++)
		{
			frame();
		}
	}

	// 矢印ボタンを押して1フレーム進める
	private void step(int part, boolean right)
	{
		// The tap goes to the centre of the part's row, at the right or left arrow.
		int x = right ? 670 : 50;
		int y = 90 + 130 * part;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	// フレームバッファの座標(x, y)を画面の座標に直してタッチする
	private void touch(int action, int x, int y)
	{
		DisplayMetrics metrics = game.getResources().getDisplayMetrics();
		// For example, on a 1080x1920 display, (670, 90) is sent as (1005, 135).
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * metrics.widthPixels / 720f,
				y * metrics.heightPixels / 1280f, 0);
		game.getRenderView().dispatchTouchEvent(event);
	}

	private int playedSounds()
	{
		// playedSounds is a private list in Robolectric's SoundPool shadow.
		List<?> played = ReflectionHelpers.getField(shadowOf(((AndroidSound) Assets.touch).soundPool), "playedSounds");
		return played.size();
	}

	private int[] sums(int... idx)
	{
		int[] sum = new int[12];
		for (int part = 0; part < 4; part++)
		{
			String[] row = tables.get(part).get(idx[part]).split(",");
			for (int k = 0; k < 12; k++)
			{
				// Offset 2 skips the first two columns; for class 0 of each part, these sums give
				// the values asserted in firstFrameShowsClassZeroOfEachPart.
				sum[k] += Integer.parseInt(row[k + 2]);
			}
		}
		return sum;
	}

	private List<String> readCsv(String name)
	{
		List<String> rows = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(game.getAssets().open(name))))
		{
			for (String line; (line = reader.readLine()) != null;)
			{
				rows.add(line);
			}
		}
		catch (IOException e)
		{
			// A missing or unreadable asset fails the test and does not yield an empty table.
			throw new AssertionError(e);
		}
		return rows;
	}

	// バーの長さは value * 400 / 600 (右端が目盛り線に隠れると2px短く見える)
	private void assertBars(int[] values)
	{
		for (int k = 0; k < 12; k++)
		{
			int color = k < 4 ? MainScreen.COLOR_RED : k < 8 ? MainScreen.COLOR_BLUE : MainScreen.COLOR_GREEN;
			int x = 620;
			// The scan runs left from the bar's right limit to the first pixel in the bar's color,
			// so x − 220 is the drawn length.
			while (x > 220 && frameBuffer.getPixel(x - 1, BAR_Y[k] + 15) != color)
			{
				x--;
			}
			// For example, a value of 225 gives 150 px, and 148 to 150 is accepted.
			int length = values[k] * 400 / 600;
			assertTrue("bar " + k + ": " + (x - 220) + " for " + length, x - 220 <= length && x - 220 >= length - 2);
		}
	}

	// 各行のアイコンの数(アイコンは64x64の中の56x56の四角で重ならない)
	private void assertIcons(int... idx)
	{
		for (int part = 0; part < 4; part++)
		{
			int pixels = 0;
			// The band is 130 px tall, which is one row per part.
			for (int y = 25 + 130 * part; y < 155 + 130 * part; y++)
			{
				for (int x = 100; x < 620; x++)
				{
					if (frameBuffer.getPixel(x, y) != MainScreen.COLOR_BLACK)
					{
						pixels++;
					}
				}
			}
			// For example, class 0 of the characters has 7 icons, so 7 × 3136 = 21952 non-black
			// pixels.
			assertEquals("row " + part, ICONS[part][idx[part]] * 56 * 56, pixels);
		}
	}
}
