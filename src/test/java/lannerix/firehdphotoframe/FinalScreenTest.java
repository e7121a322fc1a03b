/*
 * Tests of the final screen, Fire_Final_activity, with a 100×100 green photo in Fire_Glob.bmp.
 * Text added through the text dialog, font list and colour picker must appear on the
 * PhotoSortrView123 layer and move by touch, and save, share and wallpaper must each use the
 * composed picture. Pixels are counted by exact colour, so text edges blended with the photo do
 * not count.
 */
package lannerix.firehdphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalScreenTest {
	static final int PHOTO = Color.rgb(0, 128, 0);
	Fire_Final_activity screen;
	View layer;

	@Before
	public void setUp() {
		Fire_Glob.bmp = Screens.photo(100, 100, PHOTO);
		screen = Robolectric.buildActivity(Fire_Final_activity.class).setup().get();
		layer = screen.findViewById(R.id.photosortr123);
	}

	Dialog textDialog(String text) {
		screen.findViewById(R.id.ivtext).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edtText)).setText(text);
		return dialog;
	}

	static void pickFont(Dialog dialog, int row) {
		((ListView) dialog.findViewById(R.id.list)).performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How many pixels of the bitmap, left of column toX, have the colour. */
	static int count(Bitmap bitmap, int color, int toX) {
		int n = 0;
		for (int x = 0; x < toX; x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				n += bitmap.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void textInTheChosenColourAndFontLandsOnTheLayerAndMovesByTouch() {
		Dialog dialog = textDialog("Hello");
		dialog.findViewById(R.id.bcolor).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup bars = (ViewGroup) shadowOf(picker).getView();
		((SeekBar) bars.getChildAt(1)).setProgress(255);
		((SeekBar) bars.getChildAt(3)).setProgress(0);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.RED, screen.textColor);
		ListView fonts = (ListView) dialog.findViewById(R.id.list);
		// Row 2 is the asset c.ttf, written in its own typeface.
		TextView row = (TextView) fonts.getAdapter().getView(2, null, fonts);
		assertEquals("c.ttf", row.getText().toString());
		assertNotEquals(Typeface.DEFAULT, row.getTypeface());
		pickFont(dialog, 2);

		assertEquals(View.VISIBLE, layer.getVisibility());
		Bitmap shown = Screens.pixels(layer);
		int w = shown.getWidth(), h = shown.getHeight();
		// New text starts centred and is wide enough to reach into the left third.
		assertTrue(count(shown, Color.RED, w / 3) > 0);
		// The drag starts on the text's centre, so it grabs the text and moves it w/3 right, out
		// of the left third but still on the layer.
		Screens.drag(layer, w / 2, h / 2, w / 2 + w / 3, h / 2);
		shown = Screens.pixels(layer);
		assertEquals(0, count(shown, Color.RED, w / 3));
		assertTrue(count(shown, Color.RED, w) > 0);
	}

	@Test
	public void emptyTextOnlyToasts() {
		pickFont(textDialog(""), 0);
		assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
		// Blue is the text colour when none is picked, as the next tests show, so no blue means no
		// text was added.
		assertEquals(0, count(Screens.pixels(layer), Color.BLUE, layer.getWidth()));
	}

	@Test
	public void removeTextClearsTheLayer() {
		pickFont(textDialog("Hi"), 0);
		assertTrue(count(Screens.pixels(layer), Color.BLUE, layer.getWidth()) > 0);
		screen.findViewById(R.id.ivtextremove).performClick();
		assertEquals(0, count(Screens.pixels(layer), Color.BLUE, layer.getWidth()));
	}

	@Test
	public void saveWritesThePictureWithItsTextAndAsksForAScan() {
		pickFont(textDialog("Hi"), 0);
		screen.findViewById(R.id.ivsave).performClick();
		File[] files = new File(Environment.getExternalStorageDirectory(), Fire_Glob.app_name).listFiles();
		// One file in the app's folder on external storage, named save_name, digits, .png, holding
		// both photo and text pixels.
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches(Fire_Glob.save_name + "\\d+\\.png"));
		Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
		assertTrue(count(saved, PHOTO, saved.getWidth()) > 0);
		assertTrue(count(saved, Color.BLUE, saved.getWidth()) > 0);
		assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
		List<Intent> sent = shadowOf(screen.getApplication()).getBroadcastIntents();
		// The last broadcast must ask the media scanner to index the saved file.
		Intent scan = sent.get(sent.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(files[0]), scan.getData());
	}

	@Test
	public void failedSaveIsNotReportedAsDone() throws Exception {
		File blocked = new File(Environment.getExternalStorageDirectory(), Fire_Glob.app_name);
		// The folder can't be made while a file has its name, so the save fails and the success
		// toast must not appear.
		assertTrue(blocked.createNewFile()); // a file where the folder should be
		screen.findViewById(R.id.ivsave).performClick();
		assertNotEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheWrittenPicture() {
		screen.findViewById(R.id.ivshare).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// Shared as a file Uri to save_name.png, whose content includes the photo.
		assertEquals("file", stream.getScheme());
		File file = new File(stream.getPath());
		assertEquals(Fire_Glob.save_name + ".png", file.getName());
		assertTrue(count(BitmapFactory.decodeFile(file.getPath()), PHOTO, 100) > 0);
		assertEquals(Fire_Glob.app_name + " Create By : " + Fire_Glob.package_name,
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void wallpaperIsTheComposedPicture() {
		screen.findViewById(R.id.ivwallpaper).performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// A width equal to the rlsave123 layout's shows the wallpaper is drawn from that layout.
		assertEquals(screen.findViewById(R.id.rlsave123).getWidth(), wallpaper.getWidth());
		assertTrue(count(wallpaper, PHOTO, wallpaper.getWidth()) > 0);
		assertEquals("Set As Wallpaper", ShadowToast.getTextOfLatestToast());
	}
}
