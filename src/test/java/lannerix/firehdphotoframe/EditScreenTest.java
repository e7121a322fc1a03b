/*
 * Tests of the edit screen, Fire_Add_Effect, with native graphics so drawn pixels can be read.
 * setUp puts a 40×30 photo of the single colour PHOTO in Fire_Glob.bmp and sets frame position 3
 * before building the activity; each test then drives buttons, touches and activity results and
 * checks pixels, views or Fire_Glob.bmp.
 */
package lannerix.firehdphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenTest {
	static final int PHOTO = Color.rgb(100, 150, 200);
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ActivityController<Fire_Add_Effect> controller;
	Fire_Add_Effect edit;

	@Before
	public void setUp() {
		// AsyncTask background work then runs at once on the calling thread; what it posts to the
		// main looper still waits for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Fire_Glob.bmp = Screens.photo(40, 30, PHOTO);
		// Frame positions count from 0: position 3 shows as the f4 border checked in the done
		// test, as page 6 gives f7 in the chooser test.
		Fire_Glob.frame_pos = 3;
		controller = Robolectric.buildActivity(Fire_Add_Effect.class).setup();
		edit = controller.get();
	}

	static int pixel(View view, float x, float y) {
		return Screens.pixels(view).getPixel((int) x, (int) y);
	}

	@Test
	public void photoTurnsMovesAndZoomsByTouch() {
		View view = edit.view;
		float w = view.getWidth(), h = view.getHeight();
		// Before any touch, the fitted photo reaches the left edge at mid height.
		assertEquals(PHOTO, pixel(view, 5, h / 2));
		Screens.touch(view, MotionEvent.ACTION_DOWN, w / 2 - 40, h / 2);
		// 1 << 8 puts pointer index 1 in the action's index bits. The finger count changes here,
		// so this event only records the start: fingers 80 px apart, level, midpoint at the
		// centre.
		Screens.touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, w / 2 - 40, h / 2, w / 2 + 40, h / 2);
		// Same spread and midpoint, now upright: scale 1, no shift, a 90 degree turn, so the
		// photo, fitted to width w, then spans w vertically from h/2 - w/2.
		Screens.touch(view, MotionEvent.ACTION_MOVE, w / 2, h / 2 - 40, w / 2, h / 2 + 40);
		Screens.touch(view, MotionEvent.ACTION_POINTER_UP | 1 << 8, w / 2, h / 2 - 40, w / 2, h / 2 + 40);
		Screens.touch(view, MotionEvent.ACTION_UP, w / 2, h / 2 - 40);
		assertEquals(0, pixel(view, 5, h / 2)); // a quarter turn leaves the sides clear

		// 50 px below the turned photo's top edge; dragging down 100 px moves that edge to h/2 -
		// w/2 + 100, leaving this spot clear.
		assertEquals(PHOTO, pixel(view, w / 2, h / 2 - w / 2 + 50));
		Screens.drag(view, w / 2, h / 2, w / 2, h / 2 + 100);
		assertEquals(0, pixel(view, w / 2, h / 2 - w / 2 + 50));

		assertEquals(0, pixel(view, w / 2, 2));
		Screens.touch(view, MotionEvent.ACTION_DOWN, w / 2 - 20, h / 2 + 100);
		Screens.touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, w / 2 - 20, h / 2 + 100, w / 2 + 20, h / 2 + 100);
		// Fingers 40 px apart about (w/2, h/2 + 100) spread to 200 px, a ×5 zoom about that point,
		// taking the top edge from w/2 above it to 5w/2 above it so it covers y 2.
		Screens.touch(view, MotionEvent.ACTION_MOVE, w / 2 - 100, h / 2 + 100, w / 2 + 100, h / 2 + 100);
		assertEquals(PHOTO, pixel(view, w / 2, 2));
	}

	@Test
	public void effectTapShowsThatTapsFilter() {
		edit.findViewById(R.id.iveffectallery).performClick();
		assertEquals(View.VISIBLE, edit.scrol_effect.getVisibility());
		Screens.pixels(edit.scrol_effect);
		tapEffect(310); // the 4th thumbnail: invert
		// 255 minus each channel of (100, 150, 200).
		assertEquals(Color.rgb(155, 105, 55), pixel(edit.view, edit.view.getWidth() / 2, edit.view.getHeight() / 2));

		tapEffect(10); // the 1st: none
		// After invert, none brings back the original colour, so each filter is applied to the
		// unfiltered photo, not to the last result.
		assertEquals(PHOTO, pixel(edit.view, edit.view.getWidth() / 2, edit.view.getHeight() / 2));
	}

	void tapEffect(float x) {
		Screens.touch(edit.scrol_effect, MotionEvent.ACTION_DOWN, x, 50);
		Screens.touch(edit.scrol_effect, MotionEvent.ACTION_UP, x, 50);
		shadowOf(Looper.getMainLooper()).idle(); // the filter's result reaches the screen
	}

	@Test
	public void opacityBarSetsThePhotosAlpha() {
		edit.findViewById(R.id.ivopacity).performClick();
		assertEquals(View.VISIBLE, edit.findViewById(R.id.ll123).getVisibility());
		((SeekBar) edit.findViewById(R.id.seekBar1)).setProgress(30);
		assertEquals(0.3f, edit.view.getAlpha(), 0.001);
	}

	@Test
	public void galleryPhotoIsCroppedThenShown() throws Exception {
		Bitmap before = Fire_Glob.bmp;
		edit.findViewById(R.id.gallery).performClick();
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertSame(before, Fire_Glob.bmp); // a cancelled pick keeps the photo

		File photo = Screens.photoFile(folder.getRoot(), 80, 60, Color.RED);
		edit.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivity();
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// A picked photo goes to the crop screen first; Fire_Glob.bmp stays as it was until a crop
		// result comes back.
		Intent toCrop = shadowOf(edit).getNextStartedActivity();
		View shown = edit.view;

		CropImage crop = Robolectric.buildActivity(CropImage.class, toCrop).setup().get();
		ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
		shadowOf(edit).receiveResult(toCrop, Activity.RESULT_CANCELED, null);
		assertSame(shown, edit.view);
		assertSame(before, Fire_Glob.bmp);

		crop = Robolectric.buildActivity(CropImage.class, toCrop).setup().get();
		root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
		View cropView = root.getChildAt(0);
		// s fits the 80×60 picture into the crop view, and x, y are its centred offset; an
		// 800×1200 view gives s 10, x 0, y 300.
		float s = Math.min(cropView.getWidth() / 80f, cropView.getHeight() / 60f);
		float x = (cropView.getWidth() - 80 * s) / 2, y = (cropView.getHeight() - 60 * s) / 2;
		// Assumes the crop box starts over the whole picture, so pulling its corner to the middle
		// leaves 40×30.
		Screens.drag(cropView, x + 80 * s - 2, y + 60 * s - 2, x + 40 * s, y + 30 * s); // bottom right corner to the middle
		((ViewGroup) root.getChildAt(1)).getChildAt(0).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		Intent result = shadowOf(crop).getResultIntent();
		assertEquals(40, BitmapFactory.decodeFile(result.getStringExtra("image-path")).getWidth());

		shadowOf(edit).receiveResult(toCrop, Activity.RESULT_OK, result);
		// A finished crop brings a new photo view and a 40×30 Fire_Glob.bmp.
		assertNotSame(shown, edit.view);
		assertEquals(40, Fire_Glob.bmp.getWidth());
		assertEquals(30, Fire_Glob.bmp.getHeight());
	}

	@Test
	public void frameButtonOpensTheChooserWhoseApplyBringsTheNewFrame() {
		edit.findViewById(R.id.ivframegallery1).performClick();
		Intent toChooser = shadowOf(edit).getNextStartedActivity();
		Fire_ViewPager_Activity chooser = Robolectric.buildActivity(Fire_ViewPager_Activity.class, toChooser).setup().get();
		((Fire_JazzyViewPager) chooser.findViewById(R.id.jazzy_pager)).setCurrentItem(6);
		chooser.findViewById(R.id.bapply).performClick();
		// Apply starts a new edit screen; building it from that Intent shows which frame it gets.
		Fire_Add_Effect again = Robolectric.buildActivity(Fire_Add_Effect.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
		ImageView frame = (ImageView) again.findViewById(R.id.mainfram);
		assertEquals(R.drawable.f7, shadowOf(frame.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void doneComposesFrameAndPhotoForTheFinalScreen() {
		Screens.pixels(edit.rlsave);
		edit.findViewById(R.id.framedone).performClick();
		assertEquals(Fire_Final_activity.class.getName(),
				shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
		Bitmap composite = Fire_Glob.bmp;
		// The composite is the size of rlsave, not of the 40×30 photo.
		assertEquals(edit.rlsave.getWidth(), composite.getWidth());
		assertEquals(Color.rgb(192, 229, 45), composite.getPixel(2, 2)); // frame f4's border
		assertEquals(PHOTO, composite.getPixel(composite.getWidth() / 2, composite.getHeight() / 2));
		controller.pause().stop().destroy();
		assertFalse(composite.isRecycled()); // it outlives the edit screen
	}
}
