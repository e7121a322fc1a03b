/*
 * photo and photoFile give a solid-colour bitmap, held in memory or saved as a PNG. pixels draws a
 * view into a bitmap of its size once pending main-looper work has run. touch turns coordinate
 * pairs into one MotionEvent sent through dispatchTouchEvent, and drag sends four of them.
 */
package lannerix.firehdphotoframe;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** What the tests share: a photo file, a view's pixels, touches. */
class Screens {

	static Bitmap photo(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	static File photoFile(File dir, int width, int height, int color) throws Exception {
		// The name is fixed, so a second call on the same folder overwrites the first file.
		File file = new File(dir, "photo.png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality of 100 is ignored and decoding gives back the exact size
		// and colour.
		photo(width, height, color).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** The view as it draws now, after pending layout. */
	static Bitmap pixels(View view) {
		// Without this, a view still waiting for layout has width 0, and createBitmap rejects a
		// zero size.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** One event of a touch by one finger (x, y) or two (x0, y0, x1, y1). */
	static void touch(View view, int action, float... xy) {
		// Each pointer takes two values, so an odd last value is dropped; four values give two
		// pointers with ids 0 and 1.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** A one-finger drag from (x0, y0) to (x1, y1). */
	static void drag(View view, float x0, float y0, float x1, float y1) {
		touch(view, MotionEvent.ACTION_DOWN, x0, y0);
		// A middle move, for example (50, 25) on a drag from (0, 0) to (100, 50), so the view sees
		// the motion in two steps.
		touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
		touch(view, MotionEvent.ACTION_MOVE, x1, y1);
		touch(view, MotionEvent.ACTION_UP, x1, y1);
	}
}
