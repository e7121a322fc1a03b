/*
 * Runs the splash activity, polls for the activity it starts, builds that one from the same
 * Intent, and saves a PNG of each through show.
 */
package lannerix.firehdphotoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its host does, here under Robolectric: the launcher activity, then, once
 * its 2-second timer has passed, the screen it asked for. Prints each screen shown and writes a
 * PNG of it into target/. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Activity splash = Robolectric.buildActivity(Fire_AutoSplashActivity.class).setup().get();
		show(splash);
		Intent next = null;
		// Polls every 100 ms, up to 50 times, about 5 seconds in all.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// Passing next along gives the started screen the splash's extras.
		show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
	}

	static void show(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// target/ must already exist, since FileOutputStream does not create folders; a later run
		// overwrites the same name.
		String file = "target/" + activity.getClass().getSimpleName() + ".png";
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality of 100 is ignored.
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen shown: " + activity.getClass().getSimpleName() + " -> " + file);
	}
}
