/*
 * Photo view whose whole placement is one Matrix: onSizeChanged resets it to fit the bitmap
 * centred, and each touch move adds translation, scale and rotation to it. The finger count,
 * midpoint, spread and angle of the last event are kept to compute each step.
 */
package lannerix.firehdphotoframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the photo, first fitted into the view and centred. One finger moves it; two fingers move,
 * zoom and turn it about their midpoint.
 */
public class SandboxView extends View {
	private final Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	private int lastCount;
	private float lastX, lastY, lastDistance, lastAngle;

	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (bitmap != null) {
			// Keeps the aspect ratio; a size change discards any earlier moves.
			matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int count = event.getPointerCount();
		float dx = count > 1 ? event.getX(1) - event.getX(0) : 0;
		float dy = count > 1 ? event.getY(1) - event.getY(0) : 0;
		// With one finger dx and dy are 0, so the point is that finger and distance is 0.
		float x = event.getX(0) + dx / 2, y = event.getY(0) + dy / 2;
		float distance = (float) Math.hypot(dx, dy);
		float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
		int action = event.getActionMasked();
		// A move counts only while the same fingers are down as at the last event.
		if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
			matrix.postTranslate(x - lastX, y - lastY);
			if (count > 1 && lastDistance > 0) {
				// A spread from 80 px to 160 px doubles the size, and an angle going from 0 to 90
				// turns a quarter, both about the midpoint; a wrap from 179 to -179 gives -358
				// degrees, the same as +2.
				matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
				matrix.postRotate(angle - lastAngle, x, y);
			}
			invalidate();
		}
		boolean lifted = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP;
		lastCount = lifted ? 0 : count;
		lastX = x;
		lastY = y;
		lastDistance = distance;
		lastAngle = angle;
		return true;
	}
}
