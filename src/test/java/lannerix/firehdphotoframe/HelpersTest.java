/*
 * Checks at hdpi density that Util.dpToPx scales by 1.5, so 10 dp gives 15 px. It also checks that
 * GalleryImageAdapter offers 15 frame thumbnails, the last showing f15 at 120 px wide.
 */
package lannerix.firehdphotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class HelpersTest {

	@Test
	public void dpToPxScalesByDensityAndFrameThumbnailsShowTheFrames() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(15, Util.dpToPx(context.getResources(), 10));
		GalleryImageAdapter adapter = new GalleryImageAdapter(context);
		assertEquals(15, adapter.getCount());
		// Position 14 is the last of 15 and maps to f15, because indexes start at 0 and drawable
		// names at 1.
		ImageView thumb = (ImageView) adapter.getView(14, null, null);
		assertEquals(R.drawable.f15, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		assertEquals(120, thumb.getLayoutParams().width);
	}
}
