/*
 * Shows the app name in a font loaded from assets, then after two seconds opens
 * Fire_Start_Activity and finishes itself.
 */
package lannerix.firehdphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class Fire_AutoSplashActivity extends Activity 
{
	TextView header;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fire_autoplashactivity);

		header=findViewById(R.id.textheader);
		Typeface type = Typeface.createFromAsset(getAssets(), "Inika-Regular.ttf");
		header.setTypeface(type);
		header.setText(Fire_Glob.app_name);


		// A separate thread does the wait so the UI stays responsive. Any exception, such as an
		// interrupt during sleep, silently skips the launch.
		Thread background = new Thread() 
		{
			public void run() 
			{
				try 
				{
					sleep(2 * 1000);
					Intent i=new Intent(getApplicationContext(), Fire_Start_Activity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(i);
				}
				catch (Exception e) 
				{

				}
			}
		};
		background.start();
	}
}
