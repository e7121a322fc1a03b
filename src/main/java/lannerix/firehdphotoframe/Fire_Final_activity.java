/*
 * Shows the finished picture from Fire_Glob.bmp, lets the user lay styled text over it, and turns
 * the result into a PNG file, a share or the wallpaper. Text goes from the dialog built in addtext
 * through AddText, which draws it into a bitmap and hands it to photosorter. Save, share and
 * wallpaper each render relsave through its drawing cache, so what they output is whatever relsave
 * holds on screen, picture and text together. A banner (only when online) and an interstitial ad
 * load in onCreate, and back returns to Fire_Start_Activity.
 */
package lannerix.firehdphotoframe;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Fire_Final_activity extends Activity {
	ImageView ivfinal;
	/**
	 * Holds the movable text drawables; AddText adds to it and the remove button clears it.
	 */
	PhotoSortrView123 photosorter;
	/**
	 * The layout captured by saveImg, shareImg and wallpaper, so only what is drawn inside it
	 * reaches the output.
	 */
	RelativeLayout relsave;
	EditText editAddText;
	RelativeLayout layout,layout1;
	Button bcolor;
	AdRequest adRequest;
	/**
	 * Starts blue; colours the edit box when the dialog opens and every text bitmap made after
	 * that.
	 */
	int textColor = Color.BLUE;
	private InterstitialAd interstitial;
	/**
	 * Font asset names in list order: the text dialog's adapter gets this same array, so tapping
	 * row pos loads font[pos], and reordering it changes which font each row gives.
	 */
	String[] font = { "a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF",
				"g.TTF", "h.TTF", "i.TTF", "j.TTF", "k.TTF",
				"l.TTF", "m.TTF", "n.OTF", "o.TTF" };
	/**
	 * The banner uses adRequest1 and the interstitial uses adRequest, each built separately.
	 */
	AdRequest adRequest1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fire_final_activity);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
		ivfinal = findViewById(R.id.ivfinal);
		relsave = findViewById(R.id.rlsave123);
		photosorter = findViewById(R.id.photosortr123);
		// The image comes from whichever screen set Fire_Glob.bmp before this one started.
		ivfinal.setImageBitmap(Fire_Glob.bmp);
		layout1 = findViewById(R.id.adView1);
		adRequest1 = new AdRequest.Builder().build();
		adRequest = new AdRequest.Builder().build();
		// Any failure here only drops the banner; the rest of onCreate still runs.
		try{
			if (!isOnline()) {
				layout1.setVisibility(View.GONE);
			} else{
				layout1.setVisibility(View.VISIBLE);
				// The banner is only added while a network is available
				try { 
					AdView adView = new AdView(this);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(Fire_Glob.banner);
					layout1.addView(adView);
					adView.loadAd(adRequest1);
				}catch (Exception e) {
				}
			}
		}catch (NoSuchMethodError e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// The interstitial shows as soon as it loads, on entering this screen; a load failure is
		// ignored.
		try {
			interstitial = new InterstitialAd(Fire_Final_activity.this);
			interstitial.setAdUnitId(Fire_Glob.full);
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int errorCode) {

				}
			});
		} catch (Exception e) {
		}
	}
	/**
	 * Dispatches on the clicked view's id; an id not listed does nothing.
	 */
	public void finalclick(View v) {
		switch (v.getId()) {
		case R.id.ivtext:
			addtext();
			break;
		case R.id.ivtextremove:
			photosorter.removeImages();
			break;
		case R.id.ivsave:
			saveImg();
			break;
		case R.id.ivshare:
			shareImg();
			break;
		case R.id.ivwallpaper:
			wallpaper();
			break;
		default:
			break;
		}
	}
	/**
	 * Picking a font row both adds the text and closes the dialog; with an empty box it shows a
	 * toast and still closes.
	 */
	private void addtext() {
		try {
			final Dialog dia = new Dialog(Fire_Final_activity.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dia.setCancelable(true);
			dia.setContentView(R.layout.fire_text_tab_text_dialog);
			editAddText = dia.findViewById(R.id.edtText);
			Button bclose = dia.findViewById(R.id.btnClose);
			bcolor = dia.findViewById(R.id.bcolor);
			// The box previews the current textColor so the user sees the colour before picking a
			// font.
			editAddText.setTextColor(textColor);
			bcolor.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					colorpicker();
				}
			});
			bclose.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dia.cancel();

				}
			});
			Fire_ListAdapter adp = new Fire_ListAdapter(Fire_Final_activity.this, font);
			ListView list = dia.findViewById(R.id.list);
			list.setAdapter(adp);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					// Only a truly empty box is refused; text of just spaces still gets drawn.
					if (editAddText.getText().toString().equals("")) {
						Toast.makeText(Fire_Final_activity.this, "Add Text",
								Toast.LENGTH_SHORT).show();
					} else {
					
						AddText(editAddText.getText().toString(), pos);
					}
					// photosorter is made visible even when no text was added.
					if (photosorter.getVisibility() == View.GONE)
						photosorter.setVisibility(View.VISIBLE);

					dia.cancel();

				}
			});
			dia.show();
		} catch (Exception e) {
		}

	}
	/**
	 * Draws the text at 100 px into a bitmap sized to fit it. Example: measureText 412.3 gives
	 * width 412; ascent -92.8 gives baseline 93; descent 24.1 gives height (int)(93 + 24.1 + 50) =
	 * 167, with 50 spare pixels below the descent. The caller never passes empty text, which would
	 * give a width of 0, and createBitmap rejects a width of 0.
	 */
	private void AddText(String text, int pos) {
		Typeface typ = Typeface.createFromAsset(getAssets(), font[pos]);
		Paint paint = new Paint();
		paint.setTextSize(100);
		paint.setTypeface(typ);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(textColor);
		// Adding 0.5 before the int cast rounds the measured width to the nearest pixel.
		int width = (int) (paint.measureText(text) + 0.5f);
		float baseline = (int) (-paint.ascent() + 0.5f);
		int height = (int) (baseline + paint.descent() + 50.0f);
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(text, 0, baseline, paint);
		Drawable d = new BitmapDrawable(getResources(), image);
		photosorter.loadText(Fire_Final_activity.this, d);
	}
	/**
	 * OK changes textColor for the edit box and later text only; text already placed keeps its
	 * color. Cancel keeps the old color.
	 */
	public void colorpicker() {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColor,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
					editAddText.setTextColor(color);
						textColor = color;
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
				});
		dialog.show();
	}
	/**
	 * Sets the rendered relsave as the wallpaper, then suggests the display's size; an IOException
	 * is only logged and shows no toast.
	 */
	private void wallpaper() {
		relsave.setDrawingCacheEnabled(true);
		Bitmap bp = relsave.getDrawingCache();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;
		WallpaperManager wallpapermanager = WallpaperManager.getInstance(this);
		try {
			wallpapermanager.setBitmap(bp);
			wallpapermanager.suggestDesiredDimensions(width, height);
			Toast.makeText(getApplicationContext(), "Set As Wallpaper",
					Toast.LENGTH_SHORT).show();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
	/**
	 * The millisecond time in the name makes each save a new file, so earlier saves stay on disk.
	 */
	private void saveImg() {
		relsave.setDrawingCacheEnabled(true);
		Bitmap bitmap = relsave.getDrawingCache();
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/" + Fire_Glob.app_name);
		myDir.mkdirs();
		File file = new File(myDir, Fire_Glob.save_name + System.currentTimeMillis() + ".png");
		if (file.exists())
			file.delete();
		try {
			if (!file.exists())
				file.createNewFile();
			try (FileOutputStream ostream = new FileOutputStream(file)) {
				// PNG is lossless, so the Android encoder ignores the quality value 10.
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			}
			relsave.setDrawingCacheEnabled(false);
			Toast.makeText(getApplicationContext(), "Download Successfully",
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Download Failed",
					Toast.LENGTH_SHORT).show();
			// Returning here skips the media scan, so a failed save is never broadcast.
			return;
		}
		// Asks the media scanner to index the new file so it shows up in gallery apps.
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}
	/**
	 * Writes to one fixed name, deleting the previous share file first, then offers it to other
	 * apps through a chooser.
	 */
	private void shareImg() {

		relsave.setDrawingCacheEnabled(true);
		Bitmap bitmap = relsave.getDrawingCache();
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/" + Fire_Glob.app_name);
		myDir.mkdirs();
		File file = new File(myDir, Fire_Glob.save_name + ".png");
		if (file.exists())
			file.delete();
		try {
			if (!file.exists())
				file.createNewFile();
			try (FileOutputStream ostream = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			}
			relsave.setDrawingCacheEnabled(false);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Share Failed",
					Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(getApplicationContext(), "Share Image",
				Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		Uri screenshotUri = Uri.fromFile(file);
		intent.setType("image/*");
		// The message is app_name, then " Create By : ", then package_name.
		intent.putExtra(Intent.EXTRA_TEXT, Fire_Glob.app_name+" Create By : "+Fire_Glob.package_name);
		intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
		Intent openInChooser = Intent.createChooser(intent, "Share image using");
		startActivity(openInChooser);
	}
	/**
	 * No active network gives null and so false; a network still connecting counts as online.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) 
	      getSystemService(Context.CONNECTIVITY_SERVICE); 
	    NetworkInfo netInfo = cm.getActiveNetworkInfo(); 
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) { 
	        return true; 
	    } 
	    return false; 
	}
	/**
	 * Finishes this screen and starts Fire_Start_Activity with CLEAR_TOP, which clears any screens
	 * above an existing instance of it. If anything throws before finish, the error is swallowed
	 * and the back press does nothing.
	 */
	public void onBackPressed() {

		try {
			Intent i1 = new Intent(getApplicationContext(),
					Fire_Start_Activity.class);
			i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(i1);
		} catch (OutOfMemoryError e) {
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}
	}
}
