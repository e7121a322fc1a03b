/*
 * Stand-in for the simple-crop-image library's crop screen, which no registry here serves: a
 * small working crop activity written for this app's one caller. It shows the picture at
 * "image-path" with a crop rectangle, at first the whole picture. A drag that starts at a corner
 * of the rectangle moves that corner, kept to aspectX:aspectY when both are set; any other drag
 * moves the rectangle. Save writes the crop back to "image-path" and returns RESULT_OK with that path;
 * Cancel returns RESULT_CANCELED.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileOutputStream;

public class CropImage extends Activity {
	String path;
	Bitmap bitmap;
	CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only image-path, aspectX and aspectY are read. Extras that the library's crop screen
		// also reads, such as scale, outputX and outputY, are ignored here, so the saved crop
		// keeps its pixel size in the picture.
		path = getIntent().getStringExtra("image-path");
		bitmap = BitmapFactory.decodeFile(path);
		cropView = new CropView(this, bitmap.getWidth(), bitmap.getHeight(),
				getIntent().getIntExtra("aspectX", 0), getIntent().getIntExtra("aspectY", 0));
		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(button("Save", new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		}));
		buttons.addView(button("Cancel", new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		}));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(buttons);
		setContentView(root);
	}

	private Button button(String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	void save() {
		RectF r = cropView.crop;
		Bitmap out = Bitmap.createBitmap(bitmap, (int) r.left, (int) r.top, Math.max(1, (int) r.width()),
				Math.max(1, (int) r.height()));
		try (FileOutputStream stream = new FileOutputStream(path)) {
			out.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
					90, stream);
			setResult(RESULT_OK, new Intent().putExtra("image-path", path));
		} catch (Exception e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	/** The picture fitted into the view, with the crop rectangle kept in picture pixels. */
	class CropView extends View {
		final RectF bounds, crop;
		final int aspectX, aspectY;
		final Matrix toScreen = new Matrix(), toPicture = new Matrix();
		final Paint paint = new Paint();
		static final int GRAB = 48;
		float startX, startY;
		boolean resizing;

		CropView(Context context, int width, int height, int aspectX, int aspectY) {
			super(context);
			bounds = new RectF(0, 0, width, height);
			crop = new RectF(bounds);
			this.aspectX = aspectX;
			this.aspectY = aspectY;
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setColor(Color.YELLOW);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			toScreen.setRectToRect(bounds, new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
			toScreen.invert(toPicture);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(bitmap, toScreen, null);
			RectF shown = new RectF();
			toScreen.mapRect(shown, crop);
			canvas.drawRect(shown, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float[] p = { event.getX(), event.getY() };
			toPicture.mapPoints(p);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				RectF shown = new RectF();
				toScreen.mapRect(shown, crop);
				boolean left = Math.abs(event.getX() - shown.left) < GRAB;
				boolean top = Math.abs(event.getY() - shown.top) < GRAB;
				resizing = (left || Math.abs(event.getX() - shown.right) < GRAB)
						&& (top || Math.abs(event.getY() - shown.bottom) < GRAB);
				// While resizing, start holds the corner across from the one taken.
				startX = resizing ? (left ? crop.right : crop.left) : p[0];
				startY = resizing ? (top ? crop.bottom : crop.top) : p[1];
			} else if (resizing) {
				float x = Math.max(0, Math.min(bounds.right, p[0]));
				float y = Math.max(0, Math.min(bounds.bottom, p[1]));
				if (aspectX > 0 && aspectY > 0) {
					y = startY + Math.abs(x - startX) * aspectY / aspectX * Math.signum(y - startY);
				}
				crop.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
				crop.intersect(bounds);
			} else {
				crop.offset(Math.max(-crop.left, Math.min(bounds.right - crop.right, p[0] - startX)),
						Math.max(-crop.top, Math.min(bounds.bottom - crop.bottom, p[1] - startY)));
				startX = p[0];
				startY = p[1];
			}
			invalidate();
			return true;
		}
	}
}
