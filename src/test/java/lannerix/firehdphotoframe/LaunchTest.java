/*
 * Builds the splash screen and checks that its header shows Fire_Glob.app_name in a typeface other
 * than the default, and that nothing has been started yet. It then waits and expects
 * Fire_Start_Activity to have been started and the splash to be finishing.
 */
package lannerix.firehdphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashShowsTheNameThenOpensTheStartScreen() throws Exception {
		Fire_AutoSplashActivity splash = Robolectric.buildActivity(Fire_AutoSplashActivity.class).setup().get();
		TextView header = (TextView) splash.findViewById(R.id.textheader);
		assertEquals(Fire_Glob.app_name, header.getText().toString());
		assertNotEquals(Typeface.DEFAULT, header.getTypeface());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Thread.sleep passes real time only and does not move Robolectric's main-looper clock, so
		// this passes only if the switch does not wait on a delayed main-looper message.
		Thread.sleep(2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Fire_Start_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals(true, splash.isFinishing());
	}
}
