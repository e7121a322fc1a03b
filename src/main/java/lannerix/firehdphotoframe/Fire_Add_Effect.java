/*
 * Lets the user restyle the photo held in Fire_Glob.bmp inside the chosen frame, then hands the
 * combined picture to the final screen. The photo is shown as a SandboxView inside ivrotate.
 * Picking an effect runs LoadImage off the UI thread, which filters Fire_Glob.bmp and swaps in a
 * new SandboxView with the result. The seek bar sets that view's alpha. A gallery pick is copied
 * to mFileTemp and sent through the crop screen, and the cropped file becomes the new
 * Fire_Glob.bmp. A banner loads only when a network is active, while an interstitial is requested
 * every time and shown as soon as it loads.
 */
package lannerix.firehdphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Fire_Add_Effect extends Activity
{
	/**
	 * bp holds the last LoadImage result and keeps its old value when no branch matches or a
	 * filter throws. bitmap holds the last decoded crop.
	 */
	Bitmap bp,bitmap,bitframe;

	/**
	 * The SandboxView currently inside ivrotate. It is replaced, not updated, on each new photo or
	 * effect, so the opacity listener always targets the newest one.
	 */
	SandboxView view;
	RelativeLayout ivrotate,layout,rlsave,layout1;
	ImageView mainfram;
	ImageView effect_image,gallery;
	HorizontalListView scrol_effect,scrol_Frame,scrol_brightness;
	Animation in,out,window_in,window_out;
	LinearLayout llbright,llopacity; 
	/**
	 * Toggle flags for the bottom panels, 0 for hidden and 1 for shown. Opening one panel zeroes
	 * the others, so the next tap on another panel opens it rather than closing it.
	 */
	int frameShown,effectShown,brightnessShown;
	/**
	 * doInBackground compares this with ==, which matches because it is only ever set to the same
	 * string literals it is compared with. Assigning a built string here would match no branch.
	 */
	String effect;
	SeekBar sopacity;
	/**
	 * Last opacity taken from the seek bar, from 0 to 1.
	 */
	float alpha;
	int opacityShown=0;
	private InterstitialAd interstitial;
	AdRequest adRequest,adRequest1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fire_dialog_effect);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft); 
		ivrotate = findViewById(R.id.ivrotate);
		rlsave =findViewById(R.id.rlsave);
		mainfram=findViewById(R.id.mainfram);
		effect_image=findViewById(R.id.imageeffect);
		gallery=findViewById(R.id.gallery);
		in= AnimationUtils.loadAnimation(this, R.anim.in);
		out= AnimationUtils.loadAnimation(this, R.anim.out);
		scrol_effect=findViewById(R.id.scrol_effect);
		scrol_Frame=findViewById(R.id.scrol_Frame);
		scrol_brightness=findViewById(R.id.scrolbrpghtness);

		llbright=findViewById(R.id.llskbar);
		llopacity=findViewById(R.id.ll123);
		sopacity = findViewById(R.id.seekBar1);
		
		// Cleared here and set to 1 once any effect item is tapped, so it records whether an
		// effect was picked on this screen.
		Fire_Glob.count_effect = 0;
		// The frame overlay is the entry of the shared frame table at Fire_Glob.frame_pos.
		mainfram.setImageResource(Fire_Glob.frame[Fire_Glob.frame_pos]); 
		view = new SandboxView(Fire_Add_Effect.this, Fire_Glob.bmp);
		// Every later photo change removes this view from ivrotate and adds a new SandboxView, so
		// ivrotate holds a single child.
		ivrotate.addView(view);	


		layout1=findViewById(R.id.adView1);
		adRequest1 =  new AdRequest.Builder().build();
		try
		{

			// Offline, the banner container is hidden so it takes no space. Online, a smart banner
			// with the shared unit id is added to it and loaded.
			if(!isOnline())
			{
				layout1.setVisibility(View.GONE);
			}
			else
			{
				layout1.setVisibility(View.VISIBLE);
				try
				{
					AdView adView=new AdView(this);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(Fire_Glob.banner);
					layout1.addView(adView);
					adView.loadAd(adRequest1);
				}
				catch(Exception e)
				{
				}
			}
		}
		catch(NoSuchMethodError e)
		{
			e.printStackTrace();
		}
		catch(NullPointerException n)
		{
			n.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			adRequest = new AdRequest.Builder().build();
			interstitial = new InterstitialAd(Fire_Add_Effect.this);
			interstitial.setAdUnitId(Fire_Glob.full);
			interstitial.loadAd(adRequest);
			// The listener shows the interstitial the moment it finishes loading. A failed load is
			// ignored and the screen carries on without it.
			interstitial.setAdListener(new AdListener() 
			{
				public void onAdLoaded()
				{

					if (interstitial.isLoaded()) 
					{
						interstitial.show();
					}
				}
				public void onAdFailedToLoad(int errorCode) 
				{

				}
			});
		}
		catch(Exception e)
		{

		}

		gallery.setOnClickListener(new View.OnClickListener() 
		{
			@SuppressLint("ShowToast")
			@Override
			public void onClick(View arg0) 
			{
				try
				{
					Toast.makeText(getApplicationContext(), "Click", Toast.LENGTH_SHORT);
					// Fire_Glob.bmp keeps the current photo until the crop result (request code 2)
					// supplies a new bitmap.
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
					photoPickerIntent.setType("image/*");
					// Request code 1 routes the picked content to onActivityResult, which copies
					// it into mFileTemp and opens the crop screen.
					startActivityForResult(photoPickerIntent,1);
				}
				catch (Exception e) 
				{

				}
			}
		});
		// Tapping an item sets effect from its position, 0 to 10, and starts a LoadImage.
		// Positions above 10 only set count_effect.
		scrol_effect.setAdapter(new Fire_Effect_Adapter(this));
		scrol_effect.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{  
			public void onItemClick(AdapterView<?>arg0, View arg1, int position,long arg3) 
			{
				Fire_Glob.count_effect = 1;
				if (position==0)
				{
					effect="none";
					new LoadImage().execute(Fire_Glob.bmp); 
				}

				else if (position==1)
				{
					effect="britness";
					
					new LoadImage().execute(Fire_Glob.bmp); 
				}

				else if (position==2)
				{
					effect="contras";
					new LoadImage().execute(Fire_Glob.bmp); 
				}

				else if (position==3)
				{
					effect="invert";
					new LoadImage().execute(Fire_Glob.bmp); 
				}

				else if (position==4)
				{

					effect="cyan";
					new LoadImage().execute(Fire_Glob.bmp); 
				}
				else if (position==5)
				{
					effect="yellow";
					new LoadImage().execute(Fire_Glob.bmp); 
				}
				else if (position==6)
				{
					effect="boost";
					new LoadImage().execute(Fire_Glob.bmp); 
				}
				else if (position==7)
				{
					effect="colorfilter";
					new LoadImage().execute(Fire_Glob.bmp); 
				}
				else if (position==8)
				{
					effect="flea";
					new LoadImage().execute(Fire_Glob.bmp); 
				}
				else if (position==9)
				{
					effect="depth32";
					new LoadImage().execute(Fire_Glob.bmp); 
				}

				else if (position==10)
				{
					effect="tint";
					new LoadImage().execute(Fire_Glob.bmp); 
				}
			}
		});	 
		// Temp file for the pick-and-crop round trip. It sits at the external storage root when
		// that is mounted, otherwise in the app's private files directory.
		String state = android.os.Environment.getExternalStorageState();
		if (android.os.Environment.MEDIA_MOUNTED.equals(state)) 
		{
			mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
		} 
		else 
		{
			mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
		}

		
		// Both calls run before the listener is attached, so they only place the thumb at 50 and
		// do not change the view's alpha.
		sopacity.setProgress(sopacity.getMax());

		sopacity.setProgress(50);
		sopacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		{

			public void onStopTrackingTouch(SeekBar seekBar) 
			{
			}

			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@SuppressLint("NewApi")
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser)
			{

				try
				{
					// Maps progress to 0..1; with a max of 100, progress 50 gives alpha 0.5. The
					// value reaches only the SandboxView current at that moment.
					alpha = (float) progress / seekBar.getMax();
					view.setAlpha(alpha);
				}
				catch(NullPointerException e)
				{
					
				}
				catch(ClassCastException c)
				{
					
				}
				catch(Exception e)
				{
				}
			}
		});
	}
	/**
	 * Click handler for the bottom bar. It opens the frame picker, toggles the effect strip or the
	 * opacity bar, or finishes with the composite.
	 */
	public void onclickhandler(View v)
	{
		switch (v.getId()) {

		case R.id.ivframegallery1:
		{
			Intent i=new Intent(getApplicationContext(), Fire_ViewPager_Activity.class);
			startActivity(i);			 
		}
		break;
		case R.id.iveffectallery: 
		{
			try
			{
				// The first tap shows the effect strip and hides the other panels; the next tap
				// hides it again.
				if(effectShown==0)
				{
					scrol_effect.startAnimation(out); 
					scrol_effect.setVisibility(View.VISIBLE);
					llbright.setVisibility(View.GONE);
					llopacity.setVisibility(View.GONE);
					scrol_Frame.setVisibility(View.GONE);

					effectShown=1; 
					brightnessShown=0;
					frameShown = 0;opacityShown=0;
				}
				else
				{
					effectShown=0;
					scrol_effect.startAnimation(in); 
					scrol_effect.setVisibility(View.GONE);
					llbright.setVisibility(View.GONE);
					llopacity.setVisibility(View.GONE);
					scrol_Frame.setVisibility(View.GONE);
					scrol_effect.setVisibility(View.INVISIBLE); 
				}
				break;
			}
			catch (OutOfMemoryError e) 
			{

			}
			catch(NullPointerException n)
			{
				
			}
			catch(Exception e)
			{
			}
		}
		case R.id.ivopacity: 
		{
			// Same toggle for the opacity bar, which also closes the effect strip and clears the
			// other flags.
			if(opacityShown==0)
			{
				opacityShown=1; 
				brightnessShown=0;
				frameShown = 0;effectShown=0;
				llopacity.startAnimation(out);
				llopacity.setVisibility(View.VISIBLE);
				scrol_Frame.setVisibility(View.GONE);

				llbright.setVisibility(View.GONE);
				scrol_effect.setVisibility(View.GONE);
			}
			else
			{
				opacityShown=0;
				llopacity.startAnimation(in);
				llopacity.setVisibility(View.INVISIBLE); 
				scrol_Frame.setVisibility(View.GONE);
				llopacity.setVisibility(View.GONE);
				llbright.setVisibility(View.GONE);
				scrol_effect.setVisibility(View.GONE);
			}
		}
		break;
	

		case R.id.framedone:
		{
			try
			{

				// The drawing cache of rlsave captures the frame and photo together. A copy of that
				// composite replaces Fire_Glob.bmp for the next screen, as the view reuses its cache.
				rlsave.setDrawingCacheEnabled(true);
				Bitmap bitmap=Bitmap.createBitmap(rlsave.getDrawingCache());

				Intent i=new Intent(getApplicationContext(), Fire_Final_activity.class);
				Fire_Glob.bmp=bitmap;
				startActivity(i);
			}
			catch(NullPointerException n)
			{
				n.printStackTrace();
			}
			catch(ClassCastException c)
			{
				c.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		default:
			break;
		}
	}
	/**
	 * Applies the chosen effect in the background behind a non-cancellable progress dialog, then
	 * swaps the photo view on the UI thread.
	 */
	private class LoadImage extends AsyncTask<Bitmap, String, Bitmap> 
	{
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(Fire_Add_Effect.this);
			pDialog.setMessage("Loading Image ....");
			pDialog.show();
			pDialog.setCancelable(false);

		}

		protected Bitmap doInBackground(Bitmap... args) 
		{
			try 
			{
				// Every filter starts from Fire_Glob.bmp, not from the last result, so effects
				// replace each other instead of stacking. The none case returns the unfiltered
				// photo.
				if(effect=="invert")
				{
					bp=	 Fire_ApplyFilter.applyInvertEffect(Fire_Glob.bmp);
				}
				else 	if(effect=="tint")
				{
					bp=	 Fire_ApplyFilter.applyTintEffect(Fire_Glob.bmp ,100);
				}
				else 	if(effect=="britness")
				{
					bp=	 Fire_ApplyFilter.applyBrightnessEffect(Fire_Glob.bmp ,80);
				}
				else 	if(effect=="boost")
				{
					bp=	 Fire_ApplyFilter.applyBoostEffect(Fire_Glob.bmp, 1, 40);
				}
				else 	if(effect=="colorfilter")
				{
					bp=	 Fire_ApplyFilter.applyColorFilterEffect( Fire_Glob.bmp, 255, 0, 0);
				}
				else 	if(effect=="contras")
				{
					bp=	 Fire_ApplyFilter.applyContrastEffect(Fire_Glob.bmp, 10);
				} 
				else 	if(effect=="yellow")
				{
					bp=	 Fire_ApplyFilter.applyShadingFilter(Fire_Glob.bmp,Color.YELLOW);
				}
				else 	if(effect=="depth32")
				{
					bp=	 Fire_ApplyFilter.applyDecreaseColorDepthEffect(Fire_Glob.bmp,32);
				} 
				else 	if(effect=="flea")
				{
					bp=	 Fire_ApplyFilter.applyFleaEffect(Fire_Glob.bmp);
				} 
				else 	if(effect=="cyan")
				{
					bp=	 Fire_ApplyFilter.applyShadingFilter(Fire_Glob.bmp,Color.CYAN);
				}
				else if(effect=="none") 
				{
					bp=	Fire_Glob.bmp;	
				}
			}


			catch (Exception e) 
			{
				e.printStackTrace();
			}
			return bp;
		}


		protected void onPostExecute(Bitmap image) 
		{

			// A null result means no bitmap was ever produced. The dialog is dismissed on both
			// paths so the screen is not left blocked.
			if (image != null)
			{
				ivrotate.removeAllViews();
				view = new SandboxView(Fire_Add_Effect.this, image);
				ivrotate.addView(view);

				pDialog.dismiss();

			}
			else 
			{

				pDialog.dismiss();
				Toast.makeText(Fire_Add_Effect.this, "Image Does Not exist or Network Error", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * True when an active network exists and is connected or connecting.
	 */
	public boolean isOnline() 
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	/**
	 * Set in onCreate and shared by the copy, the crop request and the decode of the cropped
	 * result.
	 */
	File mFileTemp;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		

		super.onActivityResult(requestCode, resultCode, data);
		if  (resultCode == RESULT_OK) 
		{
			if (requestCode == 1) 
			{
				try
				{
					// Request 1: the picked content is streamed into mFileTemp, and both streams
					// are closed before the crop screen opens on that file.
					try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
							FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
						copyStream(inputStream, fileOutputStream);
					}
					startCropImage();
				}catch (ArrayIndexOutOfBoundsException e) {
				}
				catch(IndexOutOfBoundsException e)
				{
				}
				catch(OutOfMemoryError o)
				{
				}
				catch(NullPointerException n)
				{
				}
				catch(NumberFormatException e)
				{
				}
				catch(Exception e)
				{
					Toast.makeText(this, "Image Does Not exist", Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == 2) 
			{
				try
				{
					// Request 2: when the image-path extra is present, the picture is decoded from
					// mFileTemp, becomes Fire_Glob.bmp and replaces the photo view. A file that
					// fails to decode leaves the old photo in place.
					String path = data.getStringExtra("image-path");
					if (path != null) 
					{
						bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
						if (bitmap == null)
						{
							Toast.makeText(this, "Image Does Not exist", Toast.LENGTH_SHORT).show();
							return;
						}
						Fire_Glob.bmp=bitmap;
						ivrotate.removeAllViews();
						view = new SandboxView(Fire_Add_Effect.this, Fire_Glob.bmp);
						ivrotate.addView(view);	

					}
				}
				catch (ArrayIndexOutOfBoundsException e) 
				{
				}
				catch(IndexOutOfBoundsException e)
				{
				}
				catch(OutOfMemoryError o)
				{
				}
				catch(NullPointerException n)
				{
				}
				catch(NumberFormatException e)
				{
				}
				catch(Exception e)
				{
					
				}
			}
		}
	}
	/**
	 * Opens the crop screen on mFileTemp with scale set to true and both aspect extras set to 0.
	 * Its result comes back with request code 2.
	 */
	private void startCropImage() 
	{
		Intent intent = new Intent(this, CropImage.class);
		intent.putExtra("image-path", mFileTemp.getPath());
		intent.putExtra("scale", true);

		intent.putExtra("aspectX", 0);
		intent.putExtra("aspectY", 0);

		startActivityForResult(intent, 2);
	}
	/**
	 * Copies in chunks of up to 1024 bytes until read returns -1. It neither flushes nor closes,
	 * so the caller owns both streams.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {

		byte[] buffer = new byte[1024]; // Adjust if you want
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	} 
	/**
	 * After the default back handling, returns to Fire_Start_Activity. CLEAR_TOP drops any
	 * activities above it if it is already in the task.
	 */
	public void onBackPressed()
	{ 
		super.onBackPressed();
		try
		{
			Intent main=new Intent(getApplicationContext(), Fire_Start_Activity.class);
			main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(main);
		}
		catch(OutOfMemoryError o)
		{
			
		}
		catch(NullPointerException n)
		{
			
		}
		catch(Exception e)
		{
			
		}
	}
	
}
