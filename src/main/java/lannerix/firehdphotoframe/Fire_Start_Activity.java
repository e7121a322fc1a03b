/*
 * Start screen that decodes a picked gallery photo into the shared Fire_Glob.bmp, then opens the
 * frame chooser. The close receiver is registered in onCreate and unregistered in onDestroy, so it
 * lives exactly as long as this activity.
 */
package lannerix.firehdphotoframe;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.InputStream;

/**
 * Start screen: picks a photo from the gallery into Fire_Glob.bmp and opens the frame chooser.
 * Back opens the exit screen, whose "ACTION_CLOSE" broadcast finishes this screen.
 */
public class Fire_Start_Activity extends Activity {
	Button bgallery;
	BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fire_start_activity);
		// RECEIVER_NOT_EXPORTED lets only this app's broadcasts reach the receiver.
		registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE"), RECEIVER_NOT_EXPORTED);
		bgallery = findViewById(R.id.bgallery);
		bgallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				// Request code 1 is the one onActivityResult checks.
				startActivityForResult(photoPickerIntent, 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// The try closes the stream once decoded; any exception while opening or decoding is
			// printed and the chooser is not opened.
			try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
				Fire_Glob.bmp = BitmapFactory.decodeStream(inputStream);
				Intent i = new Intent(getApplicationContext(), Fire_ViewPager_Activity.class);
				startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back does not finish this screen; it stays until the close
		// broadcast arrives.
		startActivity(new Intent(getApplicationContext(), Fire_ExitActivity.class));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}
}
