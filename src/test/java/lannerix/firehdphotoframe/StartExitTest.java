/*
 * Robolectric tests of the start and exit screens: picking a photo from the gallery, the exit
 * screen's grid of app links and its market fallback, and how Exit, Cancel and Back leave or
 * return. Started intents are read from Robolectric's record of started activities. Picker results
 * are fed back with receiveResult instead of coming from a real picker.
 */
package lannerix.firehdphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartExitTest {
	/**
	 * Holds the PNG that the pick test hands back; JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void pickedPhotoOpensTheFrameChooser() throws Exception {
		Fire_Start_Activity start = Robolectric.buildActivity(Fire_Start_Activity.class).setup().get();
		start.findViewById(R.id.bgallery).performClick();
		Intent pick = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		// A cancelled pick carries null data and must start nothing.
		shadowOf(start).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(start).getNextStartedActivity());

		File photo = Screens.photoFile(folder.getRoot(), 64, 48, Color.RED);
		// A file URI to a 64 by 48 red PNG; the bitmap decoded into Fire_Glob.bmp must keep that
		// size before the frame chooser opens.
		shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(64, Fire_Glob.bmp.getWidth());
		assertEquals(48, Fire_Glob.bmp.getHeight());
		assertEquals(Fire_ViewPager_Activity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitGridTapOpensThatAppsLink() {
		Fire_ExitActivity exit = Robolectric.buildActivity(Fire_ExitActivity.class).setup().get();
		GridView grid = (GridView) exit.findViewById(R.id.application);
		assertEquals(View.VISIBLE, exit.findViewById(R.id.rlgrid).getVisibility());
		assertEquals(31, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(3, null, grid);
		// Cell 3 is built with the grid as its parent, as GridView would build it, and its title
		// names the app whose link the tap should open.
		assertEquals("Magazine Cover Photo Effect", ((TextView) cell.findViewById(R.id.textView)).getText().toString());

		grid.performItemClick(cell, 3, 3);
		Intent view = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.magazinecoverphotoeffect",
				view.getData().toString());

		// After this, Robolectric throws ActivityNotFoundException for an intent that no
		// registered activity handles, so the same tap now shows the toast instead of opening the
		// link.
		shadowOf(exit.getApplication()).checkActivities(true);
		grid.performItemClick(cell, 3, 3);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitGoesHomeAndLeavesNoScreenOpen() {
		Fire_Start_Activity start = Robolectric.buildActivity(Fire_Start_Activity.class).setup().get();
		start.onBackPressed();
		Intent toExit = shadowOf(start).getNextStartedActivity();
		assertEquals(Fire_ExitActivity.class.getName(), toExit.getComponent().getClassName());
		Fire_ExitActivity exit = Robolectric.buildActivity(Fire_ExitActivity.class, toExit).setup().get();

		exit.findViewById(R.id.btnexit).performClick();
		// Runs work posted by the exit button before the home intent and the finishing of both
		// screens are checked. Start finishing as well shows that Exit closes the earlier screen
		// too.
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(exit.isFinishing());
		assertTrue(start.isFinishing());
	}

	@Test
	public void cancelAndBackReturnToTheStartScreen() {
		Fire_ExitActivity exit = Robolectric.buildActivity(Fire_ExitActivity.class).setup().get();
		exit.findViewById(R.id.btncancel).performClick();
		assertEquals(Fire_Start_Activity.class.getName(),
				shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());

		// A second exit screen is needed, since the first is already finishing after Cancel.
		Fire_ExitActivity other = Robolectric.buildActivity(Fire_ExitActivity.class).setup().get();
		other.onBackPressed();
		assertEquals(Fire_Start_Activity.class.getName(),
				shadowOf(other).getNextStartedActivity().getComponent().getClassName());
	}
}
