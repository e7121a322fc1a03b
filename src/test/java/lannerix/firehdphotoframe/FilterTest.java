/*
 * Checks each filter on a 2×1 bitmap against worked results, clamped ones included, and checks
 * that flea noise stays in the low bits and leaves the source unchanged.
 */
package lannerix.firehdphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
	/** Two known pixels side by side. */
	static Bitmap src() {
		Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		bitmap.setPixel(0, 0, Color.rgb(100, 150, 200));
		bitmap.setPixel(1, 0, Color.rgb(250, 10, 0));
		return bitmap;
	}

	static void assertPixels(Bitmap out, int first, int second) {
		// Hex strings make a failure show both pixels as aarrggbb.
		assertEquals(Integer.toHexString(first), Integer.toHexString(out.getPixel(0, 0)));
		assertEquals(Integer.toHexString(second), Integer.toHexString(out.getPixel(1, 0)));
	}

	@Test
	public void eachFilterFollowsItsRuleAndClamps() {
		assertPixels(Fire_ApplyFilter.applyInvertEffect(src()), Color.rgb(155, 105, 55), Color.rgb(5, 245, 255));
		assertPixels(Fire_ApplyFilter.applyBrightnessEffect(src(), 80), Color.rgb(180, 230, 255), Color.rgb(255, 90, 80));
		assertPixels(Fire_ApplyFilter.applyBoostEffect(src(), 1, 40), Color.rgb(140, 150, 200), Color.rgb(255, 10, 0));
		assertPixels(Fire_ApplyFilter.applyColorFilterEffect(src(), 255, 0, 0), Color.rgb(100, 0, 0), Color.rgb(250, 0, 0));
		// k is 1.21: 100 becomes 94, while 250 becomes 275 and 10 becomes -14, clamped to 255 and
		// 0.
		assertPixels(Fire_ApplyFilter.applyContrastEffect(src(), 10), Color.rgb(94, 154, 215), Color.rgb(255, 0, 0));
		assertPixels(Fire_ApplyFilter.applyShadingFilter(src(), Color.YELLOW), Color.rgb(100, 150, 0), Color.rgb(250, 10, 0));
		assertPixels(Fire_ApplyFilter.applyDecreaseColorDepthEffect(src(), 32), Color.rgb(96, 128, 192), Color.rgb(224, 0, 0));
		// Hue 210 plus 120 is 330, giving (200, 100, 150); the second pixel's hue 2.4 becomes
		// 122.4, giving (0, 250, 10).
		assertPixels(Fire_ApplyFilter.applyTintEffect(src(), 120), Color.rgb(200, 100, 150), Color.rgb(0, 250, 10));
	}

	@Test
	public void fleaOnlyAddsLowNoise() {
		Bitmap photo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(128, 64, 192));
		Bitmap out = Fire_ApplyFilter.applyFleaEffect(photo);
		boolean changed = false;
		for (int x = 0; x < 50; x++) {
			int p = out.getPixel(x, x);
			// The mask keeps alpha and the top two bits of each channel; 128, 64 and 192 have
			// their low six bits clear, so the noise must leave these bits as they were.
			assertEquals(Color.rgb(128, 64, 192), p & 0xFFC0C0C0);
			changed |= p != Color.rgb(128, 64, 192);
		}
		// A pixel stays unchanged only if all 18 of its random bits are 0, so 50 unchanged pixels
		// are practically impossible.
		assertTrue(changed);
		assertEquals(Color.rgb(128, 64, 192), photo.getPixel(0, 0));
	}
}
