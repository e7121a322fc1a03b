/*
 * Text layer: loadText appends a picture, and onDraw centres unplaced ones and draws all in list
 * order, so later ones cover earlier ones. A down picks the topmost picture under the first
 * finger; later moves shift or scale only that one, using the finger count, position and spread
 * kept from the last event.
 */
package lannerix.firehdphotoframe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Text layer over the final picture. Each loaded text picture starts centred; one finger drags the
 * picture it lands on, two fingers size it.
 */
public class PhotoSortrView123 extends View {
	private final ArrayList<Item> items = new ArrayList<Item>();
	private Item touched;
	private float lastX, lastY, lastDistance;
	private int lastCount;

	private static class Item {
		Drawable drawable;
		float x = Float.NaN, y, scale = 1;

		boolean contains(float px, float py) {
			// Half-extent test on the scaled size: a picture 200 px wide at scale 1, centred at x
			// 100, covers x 0..200.
			return Math.abs(px - x) * 2 <= drawable.getIntrinsicWidth() * scale
					&& Math.abs(py - y) * 2 <= drawable.getIntrinsicHeight() * scale;
		}
	}

	public PhotoSortrView123(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadText(Context context, Drawable drawable) {
		Item item = new Item();
		item.drawable = drawable;
		items.add(item);
		invalidate();
	}

	public void removeImages() {
		items.clear();
		touched = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Item item : items) {
			// Placed at the first draw: the layer may still be hidden and unmeasured on loading.
			if (Float.isNaN(item.x)) {
				item.x = getWidth() / 2f;
				item.y = getHeight() / 2f;
			}
			float w = item.drawable.getIntrinsicWidth() * item.scale / 2;
			float h = item.drawable.getIntrinsicHeight() * item.scale / 2;
			item.drawable.setBounds((int) (item.x - w), (int) (item.y - h), (int) (item.x + w), (int) (item.y + h));
			item.drawable.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		int count = event.getPointerCount();
		float x = event.getX(0), y = event.getY(0);
		float distance = count > 1 ? (float) Math.hypot(event.getX(1) - x, event.getY(1) - y) : 0;
		if (action == MotionEvent.ACTION_DOWN) {
			touched = null;
			// The topmost picture under the finger is the one that moves.
			for (Item item : items) {
				if (item.contains(x, y)) {
					touched = item;
				}
			}
		} else if (action == MotionEvent.ACTION_MOVE && touched != null && count == lastCount) {
			// Skipped when the finger count changed since the last event, so adding a finger
			// causes no jump.
			touched.x += x - lastX;
			touched.y += y - lastY;
			if (count > 1 && lastDistance > 0) {
				// A spread going from 100 px to 150 px multiplies the scale by 1.5; lastDistance 0
				// is skipped to avoid dividing by it.
				touched.scale *= distance / lastDistance;
			}
			invalidate();
		}
		// Count 0 after a finger lifts makes the next move skip once, since the first pointer may
		// now be another finger.
		lastCount = action == MotionEvent.ACTION_POINTER_UP ? 0 : count;
		lastX = x;
		lastY = y;
		lastDistance = distance;
		// False on a down that hits no picture stops the rest of that gesture from coming here.
		return touched != null;
	}
}
