/*
 * Confirms leaving the app. Exit sends the user to the home screen and broadcasts ACTION_CLOSE,
 * while cancel or back returns to Fire_Start_Activity. When a network is active it also shows a
 * grid of apps built from the shared name and logo tables, and tapping one opens its link.
 */
package lannerix.firehdphotoframe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class Fire_ExitActivity extends Activity{

	ImageView btnexit,btncancel;
	private GridView appgrid; 
	Grid_Adapter adapter; 
	ListView applist;
	TextView backheader;
	LinearLayout rlgrid,rlsecondgrid;
	Animation blinkanimation;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fire_exit_activity);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft); 

		btnexit=findViewById(R.id.btnexit);
		btncancel=findViewById(R.id.btncancel);
		btnexit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

				// Any receiver registered for ACTION_CLOSE gets this broadcast, and this activity
				// then finishes itself.
				sendBroadcast(new Intent("ACTION_CLOSE"));
				finish();

			}
		});
		btncancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent exit=new Intent(getApplicationContext(), Fire_Start_Activity.class);
				// CLEAR_TOP returns to an existing start screen in the task instead of stacking a
				// new one above this activity.
				exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(exit);
				finish();

			}
		});

		appgrid = findViewById(R.id.application);
		applist=findViewById(R.id.listapp);
		rlgrid=findViewById(R.id.rlgrid);
		rlsecondgrid=findViewById(R.id.rlsecondgrid); 
		// Online, the app grid is shown and the second layout hidden. Offline, both keep the
		// visibility set in the layout.
		if(isOnline())
		{ 
			rlgrid.setVisibility(View.VISIBLE);
			rlsecondgrid.setVisibility(View.GONE);
			adapter= new Grid_Adapter(this,Fire_Glob.allappname,Fire_Glob.app_logoonline);
			appgrid.setAdapter(adapter);	
			appgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v,int position, long id) { 

					// The position indexes appurl directly. appurl, allappname and app_logoonline
					// must stay the same length and in the same order.
					Uri uri = Uri.parse(Fire_Glob.appurl[position]);
					Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
					// If no app can open the link, a toast is shown instead of the activity
					// crashing.
					try {
						startActivity(myAppLinkToMarket);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext()," unable to find market app", Toast.LENGTH_LONG).show();
					}

				}
			});
		}

	}
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	/**
	 * Back behaves the same as the cancel button.
	 */
	public void onBackPressed() {
		Intent exit=new Intent(getApplicationContext(), Fire_Start_Activity.class);
		exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(exit);
		finish();
	}
}
