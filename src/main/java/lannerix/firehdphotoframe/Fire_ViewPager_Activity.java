/*
 * Shows a swipeable pager of frame images taken from Fire_Glob.frame with a stack transition, and
 * records the chosen page index in the static Fire_Glob.frame_pos before opening Fire_Add_Effect.
 * onCreate has to call setupJazziness before it sets any listener on mJazzy, because mJazzy is
 * only assigned there. The screen also loads an interstitial ad that shows as soon as it arrives,
 * plus a banner ad added only when a network is reported. A help overlay is toggled through the
 * static Fire_Glob.help_shown, which is shared across instances. Back leads to
 * Fire_Start_Activity.
 */
package lannerix.firehdphotoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Fire_ViewPager_Activity extends Activity {	
	ViewPager Background;
	/**
	 * Assigned only in setupJazziness. The adapter, the apply button and the page listener all
	 * read it.
	 */
	Fire_JazzyViewPager mJazzy;	
	PagerAdapter adapter;
	Button bapply,helpimage;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	RelativeLayout layout;
	TextView bviewhelp;
	Animation blink,bounce;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fire_viewpager_activity);			
		// Called right after setContentView, so the slide animations apply to the transition into
		// this screen.
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
		// This must come before the listener registration further down, since that registration
		// calls a method on mJazzy.
		setupJazziness(Fire_JazzyViewPager.TransitionEffect.Stack);
		bapply = findViewById(R.id.bapply);	
		helpimage = findViewById(R.id.bhelp);	
		bviewhelp=findViewById(R.id.bviewhelp);
		blink = AnimationUtils.loadAnimation(this, R.anim.startblink);
		bounce=AnimationUtils.loadAnimation(this,R.anim.anim_bounce);
		bapply.setAnimation(blink);
		bviewhelp.setAnimation(bounce);		
		// Fire_Glob.help_shown is static, so the help state carries over between instances of this
		// screen in the same process.
		if (Fire_Glob.help_shown==0) {
			helpimage.setVisibility(View.GONE);				
		}
		else {
			helpimage.setVisibility(View.VISIBLE);		
		}	
		// Any exception in ad setup is swallowed, so the pager and buttons still get wired.
		try{
			layout = findViewById(R.id.adView);
			adRequest = new AdRequest.Builder().build();		
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId(Fire_Glob.full);
		    interstitial.loadAd(adRequest);
		    // The listener is attached after loadAd. When the ad arrives it is shown at once over
		    // this screen, and isLoaded is checked again first.
		    interstitial.setAdListener(new AdListener() {			        
		        public void onAdLoaded() {									
			        if (interstitial.isLoaded()) {   
			          interstitial.show();			          
			        }			       
		        }
		        public void onAdFailedToLoad(int errorCode) {		
		        }
			    });
			}
			catch(Exception e){}
		// The banner reuses the interstitial's AdRequest and is created only when isOnline reports
		// a connection. Otherwise the ad container is hidden.
		if (isOnline()) {
			layout.setVisibility(View.VISIBLE);				
			try{
				AdView adView = new AdView(this);	
				// SMART_BANNER makes the banner span the screen width, with a height chosen for
				// the device.
				adView.setAdSize(AdSize.SMART_BANNER);        
				adView.setAdUnitId(Fire_Glob.banner);
				layout.addView(adView);
				adView.loadAd(adRequest);
			}
			catch(Exception e){}      
	    }
		else {
			layout.setVisibility(View.GONE);
		}
		bapply.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {		
			   Fire_Glob.frame_pos=mJazzy.getCurrentItem(); // the page shown, swiped or not
			   // With FLAG_ACTIVITY_CLEAR_TOP, if Fire_Add_Effect is already in the task, the
			   // activities above it are removed rather than a second copy being stacked.
			   Intent i = new Intent(getApplicationContext(),Fire_Add_Effect.class);i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);Fire_ViewPager_Activity.this.startActivity(i);			
			}
		});
		// Closing the help also resets the shared flag, so the next instance of this screen starts
		// with help hidden.
		helpimage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) 
			{
				helpimage.setVisibility(View.GONE);
				Fire_Glob.help_shown=0;	
			}
		});	
		bviewhelp.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Fire_Glob.help_shown toggles between 0 and 1. Any other value leaves both views and
				// the flag unchanged.
				if (Fire_Glob.help_shown==0) {
					helpimage.setVisibility(View.VISIBLE);	
					bviewhelp.setVisibility(View.GONE);
					Fire_Glob.help_shown=1;
				}
				else if(Fire_Glob.help_shown==1){
					helpimage.setVisibility(View.GONE);	
					bviewhelp.setVisibility(View.VISIBLE);
					Fire_Glob.help_shown=0;
				}
				
			}
		});
		mJazzy.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {			
			}
			@Override
			public void onPageSelected(int posi) {
				// Only updated when a page becomes selected; apply also takes the page shown.
				Fire_Glob.frame_pos=posi;
			
			}

		});		
	}	
	/**
	 * A null active network means no network, so this returns false. A connection that is still
	 * being set up already counts as online.
	 */
	public boolean isOnline() {
		ConnectivityManager cm =
		        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
		        return true;
		    }
		    return false;
		}
	/**
	 * There is one page per Fire_Glob.frame entry, each a full-size ImageView with that drawable
	 * as its background.
	 */
	private class MainAdapter extends PagerAdapter {
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView img = new ImageView(Fire_ViewPager_Activity.this);
            img.setBackgroundResource(Fire_Glob.frame[position]);
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// The view is registered with the pager by position, so the transition effect can find
			// it. destroyItem later looks it up by position instead of using the object passed in.
			mJazzy.setObjectForPosition(img, position);
			return img;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mJazzy.findViewFromObject(position));
		}
		@Override
		public int getCount() {
			return Fire_Glob.frame.length;
		}
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// The pager may wrap a page in an OutlineContainer. In that case the page's ImageView
			// is the container's first child, and that child is compared with the object.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}
	}
	private void setupJazziness(Fire_JazzyViewPager.TransitionEffect effect) {
		mJazzy = findViewById(R.id.jazzy_pager);		
		mJazzy.setTransitionEffect(effect);
		mJazzy.setAdapter(new MainAdapter());
		// setPageMargin takes pixels, so the gap between pages is 30 px on every screen density.
		mJazzy.setPageMargin(30);		
	}
	@Override
	public void onBackPressed() {	
			// super.onBackPressed finishes this activity. Fire_Start_Activity is then started with
			// CLEAR_TOP, which drops any activities above an existing copy of it.
			super.onBackPressed();
			try{				
				Intent i = new Intent(getApplicationContext(),Fire_Start_Activity.class);i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				}
				catch(ClassCastException e){}
				catch (NullPointerException e) {					
				}
				catch (Exception e) {					
				}		
	}
}
