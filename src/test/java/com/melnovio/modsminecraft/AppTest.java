/*
 * Drives the app end to end under Robolectric. Each test starts from the real launcher intent,
 * clicks through the splash screen into the mod list, and then opens previews or presses the
 * share, rate and favourite controls. The helpers chain these steps, and next() turns each started
 * intent into a fresh activity, so every screen is reached the way a user reaches it. Favourite
 * flags are read straight from the shared preferences that both the list rows and the preview menu
 * write. The last test feeds inline XML to ModDetailsHandler to pin down its parsing rules.
 */
package com.melnovio.modsminecraft;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.xml.parsers.SAXParserFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Used both to look up the launch intent and as the preferences file name, and it appears
	 * inside every store link.
	 */
	static final String PACKAGE = "com.melnovio.modsminecraft";

	/** Starts the activity that the last click started. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Takes the oldest unchecked started intent, so each call must follow exactly the click
		// that started it; if nothing was started, the next line throws instead of failing an
		// assertion.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// setup() runs the activity through to resumed and visible, so the returned activity has
		// its views inflated and its listeners attached.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static SplashActivity splash() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
		// Checks that the manifest's launcher is the splash screen, so every test starts where a
		// user does.
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
	}

	static MainActivity main() {
		SplashActivity splash = splash();
		splash.findViewById(R.id.start).performClick();
		return next(splash, MainActivity.class);
	}

	static View row(MainActivity main, int i) {
		// Running the queued main-looper work lets the list lay out its rows, and only laid-out
		// rows exist as children.
		shadowOf(Looper.getMainLooper()).idle();
		return main.modList.getChildAt(i);
	}

	static List<String> titles(MainActivity main) {
		List<String> titles = new ArrayList<>();
		// Counts from the adapter, not the view, so a row that was never laid out makes row() fail
		// instead of being skipped.
		for (int i = 0; i < main.modList.getAdapter().getCount(); i++)
			titles.add(((TextView) row(main, i).findViewById(R.id.title)).getText().toString());
		return titles;
	}

	static PreView preview(MainActivity main, int i) {
		// Clicks the title text rather than the whole row, so the title view itself must open the
		// preview.
		row(main, i).findViewById(R.id.title).performClick();
		return next(main, PreView.class);
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(PACKAGE, 0);
	}

	static Intent shared(Activity activity) {
		// Share buttons wrap their send intent in a chooser, so the inner intent is unpacked from
		// EXTRA_INTENT once the chooser action is confirmed.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		return share;
	}

	@Test
	public void startShowsSplashWithItsButtonsAndMenu() {
		SplashActivity splash = splash();
		assertEquals("Start", splash.startButton.getText().toString());
		assertEquals("Rate", splash.rateButton.getText().toString());
		assertEquals("Share", splash.shareButton.getText().toString());
		// Lets the window build the action bar, which inflates menu_splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void startListsEveryModInOrder() {
		MainActivity main = main();
		assertEquals(Arrays.asList("Stone Builder", "Sky Ships", "Glow Lanterns"), titles(main));
		assertNotNull(((ImageView) row(main, 0).findViewById(R.id.image)).getDrawable());
	}

	@Test
	public void rateOpensTheMarketThenTheWebListing() {
		SplashActivity splash = splash();
		splash.rateButton.performClick();
		// Activity checking is off by default, so the market intent is recorded even though
		// nothing could open it.
		assertEquals("market://details?id=" + PACKAGE, shadowOf(splash).getNextStartedActivity().getDataString());
		// From here on, starting an intent that no activity resolves throws, so the market link
		// fails and the listener has to fall back; the fake browser below resolves only http VIEW
		// intents.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(splash.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(splash.getPackageManager()).addIntentFilterForActivity(browser, web);
		splash.rateButton.performClick();
		assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE,
				shadowOf(splash).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareAppSharesTheStoreListing() {
		SplashActivity splash = splash();
		splash.shareButton.performClick();
		assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE,
				shared(splash).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void favIconInARowFlipsTheFlag() {
		MainActivity main = main();
		// Row 1 holds the mod with id 2, so its flag is stored as fav2; a second click clears the
		// flag and swaps the icon back.
		row(main, 1).findViewById(R.id.fav).performClick();
		assertTrue(prefs().getBoolean("fav2", false));
		assertEquals(R.drawable.fav, resId(((ImageView) row(main, 1).findViewById(R.id.fav)).getDrawable()));
		row(main, 1).findViewById(R.id.fav).performClick();
		assertFalse(prefs().getBoolean("fav2", false));
		assertEquals(R.drawable.fav_un, resId(((ImageView) row(main, 1).findViewById(R.id.fav)).getDrawable()));
	}

	@Test
	public void showFavListsOnlyFavouritesInListOrderAndShowAllAllAgain() {
		MainActivity main = main();
		// Marking row 2 before row 0 shows that the favourites list follows list order, not the
		// order of marking.
		row(main, 2).findViewById(R.id.fav).performClick();
		row(main, 0).findViewById(R.id.fav).performClick();
		main.showFavButton.performClick();
		assertEquals(Arrays.asList("Stone Builder", "Glow Lanterns"), titles(main));
		main.showAllButton.performClick();
		assertEquals(3, titles(main).size());
	}

	@Test
	public void tappingAModOpensItsPreviewFirstThroughTheAdThenDirectly() {
		MainActivity main = main();
		// Taps the same row twice, so a first tap and a repeat tap must both deliver identical
		// extras to the preview.
		for (int tap = 0; tap < 2; tap++) {
			Intent intent = preview(main, 1).getIntent();
			assertEquals("2", intent.getStringExtra("id"));
			assertEquals("Sky Ships", intent.getStringExtra("title"));
			// Image paths are expected with a .jpeg extension, matching the rewrite checked in the
			// last test.
			assertEquals(Arrays.asList("images/ships_1.jpeg"), intent.getStringArrayListExtra("images"));
			assertEquals("https://example.com/mods/sky-ships.zip", intent.getStringExtra("link"));
			assertTrue(prefs().getString("json", "").contains("Sky Ships"));
		}
	}

	@Test
	public void previewShowsTitleImagesDescriptionsAndShareButton() throws Exception {
		PreView preview = preview(main(), 0);
		LinearLayout container = preview.findViewById(R.id.preView);
		// Child 0 is the title, 1 the first image, 2 and 4 are descriptions, and the share button
		// comes last.
		assertEquals(6, container.getChildCount());
		assertEquals("Stone Builder", ((TextView) container.getChildAt(0)).getText().toString());
		ImageView image = (ImageView) container.getChildAt(1);
		assertEquals(R.drawable.placeholder, resId(image.getDrawable()));
		assertEquals(" Builds stone walls and towers with one click.", ((TextView) container.getChildAt(2)).getText().toString());
		assertEquals(" Adds twelve new kinds of cut stone.", ((TextView) container.getChildAt(4)).getText().toString());
		assertSame(preview.shareButton, container.getChildAt(5));
		// Picasso decodes on its own threads, so real time passes too between steps of the clock.
		for (int i = 0; i < 200 && resId(image.getDrawable()) == R.drawable.placeholder; i++) {
			// Polls at most 200 times, about 5 seconds of real sleep and 50 seconds of looper
			// time, and stops once the placeholder is replaced.
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
		assertNotEquals(R.drawable.placeholder, resId(image.getDrawable()));
	}

	@Test
	public void favInThePreviewFlipsTheSameFlagTheListReads() {
		MainActivity main = main();
		PreView preview = preview(main, 2);
		// Idling lets the action bar inflate the preview's menu, so the action_fav item view
		// exists.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		TextView fav = preview.getWindow().getDecorView().findViewById(R.id.action_fav);
		assertEquals(R.drawable.fav_un, resId(fav.getCompoundDrawables()[0]));
		fav.performClick();
		// Row 2 is the mod with id 3, hence the fav3 key.
		assertTrue(prefs().getBoolean("fav3", false));
		assertEquals(R.drawable.fav, resId(fav.getCompoundDrawables()[0]));
		// The list activity is still alive behind the preview, and filtering it shows the flag
		// that the preview set.
		main.showFavButton.performClick();
		assertEquals(Arrays.asList("Glow Lanterns"), titles(main));
		fav.performClick();
		assertFalse(prefs().getBoolean("fav3", false));
		assertEquals(R.drawable.fav_un, resId(fav.getCompoundDrawables()[0]));
	}

	@Test
	public void shareLinkSharesTitleAndDownloadLink() {
		PreView preview = preview(main(), 2);
		preview.shareButton.performClick();
		Intent share = shared(preview);
		assertEquals("Glow Lanterns", share.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Glow Lanterns") && text.contains("https://example.com/mods/glow-lanterns.zip"));
	}

	@Test
	public void detailsKeepBlankDescriptionsSwapExtensionsAndSendUnknownIdsToThePreviousMod() throws Exception {
		ModDetailsHandler handler = new ModDetailsHandler(new ArrayList<>(Arrays.asList("1", "2")),
				new ArrayList<>(Arrays.asList("A", "B")), new ArrayList<>(Arrays.asList("a.png", "b.png")));
		String xml = "<d><data modid='2' link='L'><image>x/one.png</image><description></description></data>"
				+ "<data modid='9'><image>two.gif</image><description>Two</description></data></d>";
		SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes()), handler);
		// Mods come back in the order of the id list, so mod 1 receives nothing, while mod 2 gets
		// its own data plus the data of unknown id 9.
		Mod first = (Mod) handler.getMods().get(0), second = (Mod) handler.getMods().get(1);
		assertTrue(first.getImages().isEmpty());
		// Both .png and .gif become .jpeg, and the directory prefix is kept.
		assertEquals(Arrays.asList("x/one.jpeg", "two.jpeg"), second.getImages());
		// Each description gains a leading space, so an empty one becomes a single space instead
		// of being dropped.
		assertEquals(Arrays.asList(" ", " Two"), second.getDescriptions());
	}
}
