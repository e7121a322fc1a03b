/*
 * Filters for the edit screen, all built the same way: pixels copies the source into one int
 * array, the filter rewrites each entry, and bitmap wraps the array in a new bitmap, so the source
 * is never changed. argb and clamp rebuild a pixel with its old alpha and clamp each colour
 * channel to 0..255, so a filter may compute values past either end.
 */
package lannerix.firehdphotoframe;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * Photo filters for the edit screen. Each returns a new ARGB_8888 bitmap of the source's size,
 * computed pixel by pixel; alpha is kept and every channel is clamped to 0..255.
 */
public class Fire_ApplyFilter {

	/** Each channel becomes 255 minus itself. */
	public static Bitmap applyInvertEffect(Bitmap src) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			// Flipping all 24 colour bits gives 255 minus each channel, and the mask keeps the old
			// alpha; (100, 150, 200) becomes (155, 105, 55).
			p[i] = (p[i] & 0xFF000000) | (~p[i] & 0x00FFFFFF);
		}
		return bitmap(src, p);
	}

	/** Turns each pixel's hue by the given degree. */
	public static Bitmap applyTintEffect(Bitmap src, int degree) {
		int[] p = pixels(src);
		float[] hsv = new float[3];
		for (int i = 0; i < p.length; i++) {
			Color.colorToHSV(p[i], hsv);
			// % 360 wraps the hue; (100, 150, 200) has hue 210, plus 120 gives 330, which comes
			// back as (200, 100, 150).
			hsv[0] = (hsv[0] + degree) % 360;
			p[i] = Color.HSVToColor(Color.alpha(p[i]), hsv);
		}
		return bitmap(src, p);
	}

	/** Adds value to each channel. */
	public static Bitmap applyBrightnessEffect(Bitmap src, int value) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			p[i] = argb(p[i], Color.red(p[i]) + value, Color.green(p[i]) + value, Color.blue(p[i]) + value);
		}
		return bitmap(src, p);
	}

	/** Raises one channel (type 1 red, 2 green, 3 blue) by percent of itself. */
	public static Bitmap applyBoostEffect(Bitmap src, int type, float percent) {
		int[] p = pixels(src);
		// Only the chosen channel gets 1 + percent / 100, and any other type leaves the picture
		// unchanged; with type 1 and 40, red 100 becomes 140 and 250 becomes 350, clamped to 255.
		float r = type == 1 ? 1 + percent / 100 : 1, g = type == 2 ? 1 + percent / 100 : 1,
				b = type == 3 ? 1 + percent / 100 : 1;
		for (int i = 0; i < p.length; i++) {
			p[i] = argb(p[i], (int) (Color.red(p[i]) * r), (int) (Color.green(p[i]) * g), (int) (Color.blue(p[i]) * b));
		}
		return bitmap(src, p);
	}

	/** Scales each channel by its factor out of 255: 255 keeps the channel, 0 removes it. */
	public static Bitmap applyColorFilterEffect(Bitmap src, double red, double green, double blue) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			p[i] = argb(p[i], (int) (Color.red(p[i]) * red / 255), (int) (Color.green(p[i]) * green / 255),
					(int) (Color.blue(p[i]) * blue / 255));
		}
		return bitmap(src, p);
	}

	/** Spreads each channel away from the middle grey by ((100 + value) / 100) squared. */
	public static Bitmap applyContrastEffect(Bitmap src, double value) {
		int[] p = pixels(src);
		// k is 1.21 for value 10; value -100 makes k 0, so every channel becomes 127.
		double k = Math.pow((100 + value) / 100, 2);
		for (int i = 0; i < p.length; i++) {
			p[i] = argb(p[i], contrast(Color.red(p[i]), k), contrast(Color.green(p[i]), k), contrast(Color.blue(p[i]), k));
		}
		return bitmap(src, p);
	}

	/** Keeps of each pixel only the bits that the shading colour has. */
	public static Bitmap applyShadingFilter(Bitmap src, int shadingColor) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			// Alpha is forced into the mask so it always survives; with yellow, whose blue bits
			// are 0, (100, 150, 200) becomes (100, 150, 0).
			p[i] = p[i] & (shadingColor | 0xFF000000);
		}
		return bitmap(src, p);
	}

	/** Cuts each channel down to a multiple of bitOffset. */
	public static Bitmap applyDecreaseColorDepthEffect(Bitmap src, int bitOffset) {
		int[] p = pixels(src);
		for (int i = 0; i < p.length; i++) {
			// Integer division drops each channel to a multiple below it: with 32, 100 gives 96
			// and 250 gives 224. A bitOffset of 0 throws ArithmeticException.
			p[i] = argb(p[i], Color.red(p[i]) / bitOffset * bitOffset, Color.green(p[i]) / bitOffset * bitOffset,
					Color.blue(p[i]) / bitOffset * bitOffset);
		}
		return bitmap(src, p);
	}

	/** Random noise: the low six bits of each channel are or-ed with random bits. */
	public static Bitmap applyFleaEffect(Bitmap src) {
		int[] p = pixels(src);
		Random random = new Random();
		for (int i = 0; i < p.length; i++) {
			// The mask limits noise to the low six bits of red, green and blue; OR only raises a
			// channel, by at most 63, and never past 255 or into alpha.
			p[i] = p[i] | (random.nextInt() & 0x003F3F3F);
		}
		return bitmap(src, p);
	}

	private static int contrast(int c, double k) {
		// Maps c to -0.5..0.5 around middle grey, scales by k and maps back; the cast truncates
		// toward zero, so for k 1.21, 10 gives -14, left for argb to clamp.
		return (int) (((c / 255.0 - 0.5) * k + 0.5) * 255);
	}

	private static int argb(int pixel, int r, int g, int b) {
		return Color.argb(Color.alpha(pixel), clamp(r), clamp(g), clamp(b));
	}

	private static int clamp(int c) {
		return Math.max(0, Math.min(255, c));
	}

	private static int[] pixels(Bitmap src) {
		int[] p = new int[src.getWidth() * src.getHeight()];
		src.getPixels(p, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return p;
	}

	private static Bitmap bitmap(Bitmap src, int[] p) {
		return Bitmap.createBitmap(p, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	}
}
