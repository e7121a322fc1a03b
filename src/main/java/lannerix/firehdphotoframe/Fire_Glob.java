/*
 * Process-wide static state shared across the app's screens: the bitmaps handed from one screen to
 * the next, ad unit ids, naming strings for saved files and share text, drawable id arrays for
 * frames and effect thumbnails, and three parallel arrays about other apps. Nothing is
 * synchronised and nothing is reset here; a value stays until some code assigns it again or the
 * process ends. In the code shown, Fire_Final_activity reads bmp, banner, full, app_name,
 * save_name and package_name.
 */
package lannerix.firehdphotoframe;

import android.graphics.Bitmap;

/**
 * Holds nothing but static members, so no instance is needed; a screen passes data on by setting a
 * field before starting the next screen.
 */
public class Fire_Glob {
	public static Bitmap bitmap;
	public static int pos;
	public static Bitmap original;
	/**
	 * Fire_Final_activity reads this once in onCreate; changing it afterwards does not update that
	 * screen's image view.
	 */
	public static Bitmap bmp;
	public static int img, frame_pos;
	protected static int my_gallary_pos;
	public static Bitmap pass_bm;
	public static String pass_st;
	public static int count_shape = 0;
	/**
	 * 1 while the frame chooser's help is shown; it starts shown and stays hidden once dismissed.
	 */
	public static int help_shown = 1;
	/************* Ads Banner Id ******************/
	public static String banner = "YOUR_BANNER_AD_UNIT_ID";
   /************* Ads Full Pageid ******************/
	public static String full = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static int count = 0;
	public static int index = 1;
	public static int count_effect=0;
	public static int count_gallery = 0;

	/**
	 * save_name is the file prefix: saving appends the time in milliseconds plus ".png", sharing
	 * appends only ".png". app_name is the folder under external storage and begins the share
	 * text. Both contain spaces, so the paths do too.
	 */
	public static String save_name = "Fire Hd Photo Frames";
	public static String app_name = "Fire Hd Photo Frames";
	public static String share_string = "Hey! Check Out Fire Hd Photo Frame and set your images in Wonderfull Frames...!";
	/**
	 * Holds a store link; the share text puts it after app_name and " Create By : ", so the
	 * message ends with this link.
	 */
	public static String package_name = "https://play.google.com/store/apps/details?id=com.example.firehdphotoframe";
	public static String account_string = "https://play.google.com/store/apps/developer?id=Example+Developers"; 
	/**
	 * Fifteen drawable ids, f1 through f15, so valid positions run from 0 to 14.
	 */
	public static Integer[] frame={R.drawable.f1,R.drawable.f2,R.drawable.f3,R.drawable.f4,
		R.drawable.f5,R.drawable.f6,R.drawable.f7,R.drawable.f8,R.drawable.f9,
		R.drawable.f10,R.drawable.f11,R.drawable.f12,R.drawable.f13,R.drawable.f14,
		R.drawable.f15};
	/**
	 * Ten thumbnails with no_effect at index 0, followed by effect2 to effect10; index i for i
	 * from 1 up shows effect(i+1), and no effect1 appears.
	 */
	public static Integer[] effect_thumbs = {R.drawable.no_effect,  R.drawable.effect2,R.drawable.effect3,
		R.drawable.effect4,R.drawable.effect5,R.drawable.effect6,R.drawable.effect7,
		R.drawable.effect8,R.drawable.effect9,R.drawable.effect10};
	
	/**
	 * allappname, app_logoonline and appurl line up by position, 31 entries each. Adding,
	 * removing or moving an app means changing all three the same way.
	 */
	public static String allappname[] =new String[]{
		"Photo Blender",
		"Bedroom Photo Frame Effect",
		"City Hoarding Photo Frames",
		"Magazine Cover Photo Effect",
		"RomanticLove Photo Frame",
		"Seven Wonder Photo Frame",
		"SunFlower Photo Frames",
		"Love Photo Frame",
		"Anniversary Photo Frames",
		"Brithday Photo Frames",
		"Casino Slots Photo Frames",
		"Book Photo Frames",
		"Cake Photo Frames",
		"Coffee Cup Photo Frames",
		"CupCake Photo Frames",
		"Forest Photo Frames",
		"Honeymoon Photo Frames",
		"Hoarding Photo Frames",
		"Natural Photo Frames",
		"Selfie Camera Photo Effect",
		"Wine Glass Photo Frames",
		"Autumn Photo Frames",
		"Beach Photo Frames",
		"Best Photo Frames",
		"Fantasy Photo Frame",
		"Paris Photo Frame",
		"Fire HD Photo Frame",
		"Goggle Photo Frame",
		"Magic Photo Frame",
		"Scenery Photo Frame",
		"Wedding Photo Frame",
		
	};
	/**
	 * The comma after the last entry adds no element in Java, so this array still holds 31
	 * entries, the same as allappname.
	 */
	public static String app_logoonline[] = new String[]{
			"https://files.example/logo_blender_128.png",
			"https://files.example/logo_bed_128.png",
			"https://files.example/logo_city_128.png",
			"https://files.example/logo_mag_128.png",
			"https://files.example/logo_rolove_128.png",
			"https://files.example/logo_seven_128.png",
			"https://files.example/logo_sun_128.png",
			"https://files.example/logo_love_128.png",
			"https://files.example/logo_anniversary_128.png",
			"https://files.example/logo_brithday_128.png",
			"https://files.example/logo_casino_128.png",
			"https://files.example/logo_book_128.png",
			"https://files.example/logo_cake_128.png",
			"https://files.example/logo_coffee_128.png",
			"https://files.example/logo_cup_128.png",
			"https://files.example/logo_forest_128.png",
			"https://files.example/logo_honey_128.png",
			"https://files.example/logo_hording_128.png",
			"https://files.example/logo_natural_128.png",
			"https://files.example/logo_selfie_128.png",
			"https://files.example/logo_wine_128.png",
			"https://files.example/logo_autumn_128.png",
			"https://files.example/logo_beach_128.png",
			"https://files.example/logo_best_128.png",
			"https://files.example/logo_fantasy_128.png",
			"https://files.example/logo_paris_128.png",
			"https://files.example/lgo_fire_128.png",
			"https://files.example/logo_goggle_128.png",
			"https://files.example/logo_magic_128.png",
			"https://files.example/logo_scenery_128.png",
			"https://files.example/logo_wedding_128.png",
			
	};
	/**
	 * Store link for each app, in the same order as allappname.
	 */
	public static String appurl[]=new String[] {
		"https://play.google.com/store/apps/details?id=com.example.photoblender",
		"https://play.google.com/store/apps/details?id=com.example.bedroomphotoframeeffect",
		"https://play.google.com/store/apps/details?id=com.example.cityhoardingphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.magazinecoverphotoeffect",
		"https://play.google.com/store/apps/details?id=com.example.romanticlovephotoframe",
		"https://play.google.com/store/apps/details?id=com.example.sevenwonderphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.sunflowerphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.lovephotoframes",
		"https://play.google.com/store/apps/details?id=com.example.anniversaryphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.birthdayphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.casinoslotsphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.bookphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.cakephotoframes",
		"https://play.google.com/store/apps/details?id=com.example.coffeecupphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.cupcakephotoframe",
		"https://play.google.com/store/apps/details?id=com.example.forestphotoframeeffect",
		"https://play.google.com/store/apps/details?id=com.example.honeymoonphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.hordingphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.naturalphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.selfiecameraphotoeffect",
		"https://play.google.com/store/apps/details?id=com.example.wineglassphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.autumnphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.beachphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.bestphotoframes",
		"https://play.google.com/store/apps/details?id=com.example.fantasyphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.parisphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.firehdphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.gogglephotoframe",
		"https://play.google.com/store/apps/details?id=com.example.magicphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.sceneryphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.weddingphotoframe"

	};
}
