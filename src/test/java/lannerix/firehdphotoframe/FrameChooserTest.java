/*
 * Robolectric tests of the frame chooser. setUp puts a 40 by 30 gray photo in Fire_Glob.bmp, sets
 * frame_pos to 0 and help_shown to 1, then builds Fire_ViewPager_Activity and takes its
 * Fire_JazzyViewPager. Each test then swipes with fake drags or clicks buttons, and checks
 * Fire_Glob.frame_pos, the next started intent, where the pages sit mid-swipe and the help views.
 * The Fire_Glob fields are static, so every test starts from what setUp writes, not from what an
 * earlier test left.
 */
package lannerix.firehdphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameChooserTest {
	Fire_ViewPager_Activity chooser;
	Fire_JazzyViewPager pager;

	@Before
	public void setUp() {
		Fire_Glob.bmp = Screens.photo(40, 30, Color.GRAY);
		Fire_Glob.frame_pos = 0;
		Fire_Glob.help_shown = 1;
		chooser = Robolectric.buildActivity(Fire_ViewPager_Activity.class).setup().get();
		pager = (Fire_JazzyViewPager) chooser.findViewById(R.id.jazzy_pager);
	}

	@Test
	public void swipeToTheFourthFrameThenApply() {
		for (int i = 0; i < 3; i++) {
			pager.beginFakeDrag();
			// A leftward drag of 0.7 page widths, past halfway, so on release the pager settles
			// one page on; three rounds go from index 0 to index 3.
			pager.fakeDragBy(-pager.getWidth() * 0.7f);
			pager.endFakeDrag();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			pager.computeScroll(); // the next frame settles the page
		}
		assertEquals(3, Fire_Glob.frame_pos);

		chooser.findViewById(R.id.bapply).performClick();
		Intent apply = shadowOf(chooser).getNextStartedActivity();
		assertEquals(Fire_Add_Effect.class.getName(), apply.getComponent().getClassName());
		Fire_Add_Effect edit = Robolectric.buildActivity(Fire_Add_Effect.class, apply).setup().get();
		ImageView frame = (ImageView) edit.findViewById(R.id.mainfram);
		// Frame indexes count from 0 and drawable names from 1, so frame_pos 3 gives f4.
		assertEquals(R.drawable.f4, shadowOf(frame.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void applyWithoutSwipeGivesTheShownFirstFrame() {
		// Apply must replace this stale 5 with the index of the page on screen, which is 0.
		Fire_Glob.frame_pos = 5; // chosen on an earlier visit
		chooser.findViewById(R.id.bapply).performClick();
		assertEquals(0, Fire_Glob.frame_pos);
	}

	@Test
	public void stackKeepsTheLeftPageInPlaceMidSwipe() {
		pager.beginFakeDrag();
		pager.fakeDragBy(-100);
		View left = pager.findViewFromObject(0), right = pager.findViewFromObject(1);
		assertEquals(100, pager.getScrollX());
		// The pager has scrolled 100 px, but the left page's translation cancels that, so it stays
		// at screen x 0. The right page slides in at width plus margin minus 100, for example 220
		// for a 320 px page with no margin. The 0.5 allows for float rounding.
		assertEquals(0, left.getLeft() + left.getTranslationX() - pager.getScrollX(), 0.5);
		assertEquals(pager.getWidth() + pager.getPageMargin() - 100, right.getLeft() + right.getTranslationX() - pager.getScrollX(), 0.5);
		// The incoming page must draw above the page it covers.
		assertTrue(right.getZ() > left.getZ());
	}

	@Test
	public void helpTogglesAndBackReturnsToStart() {
		View help = chooser.findViewById(R.id.bhelp), viewHelp = chooser.findViewById(R.id.bviewhelp);
		assertEquals(View.VISIBLE, help.getVisibility());
		help.performClick();
		assertEquals(View.GONE, help.getVisibility());
		viewHelp.performClick();
		assertEquals(View.VISIBLE, help.getVisibility());
		assertEquals(View.GONE, viewHelp.getVisibility());
		assertEquals(1, Fire_Glob.help_shown);

		chooser.onBackPressed();
		assertTrue(chooser.isFinishing());
		assertEquals(Fire_Start_Activity.class.getName(),
				shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
	}
}
