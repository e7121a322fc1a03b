/*
 * Thumbnail adapter over the drawable ids in Fire_Glob.frame; the count is read from that shared
 * array on every call, so the list follows whatever array it holds at layout time.
 */
package lannerix.firehdphotoframe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Thumbnail adapter for Fire_Glob.frame. It builds a new ImageView on every call and never reuses
 * convertView.
 */
public class GalleryImageAdapter extends BaseAdapter {
	private Context fcontext;
	
	public GalleryImageAdapter(Context mcontext){
		fcontext=mcontext;
	}
	@Override
	public int getCount() {
		
		return Fire_Glob.frame.length ;
	}
	@Override
	public Object getItem(int pos) {
		
		// Item and id are both the position itself, so either indexes Fire_Glob.frame directly.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		
		ImageView iv= new ImageView(fcontext);
		iv.setImageResource(Fire_Glob.frame[position]);
		// The cells are 120×120 px. A 5 px padding on each side leaves 110×110 px, which the image
		// is stretched to fill.
		iv.setLayoutParams(new Gallery.LayoutParams(120,120));
		iv.setPadding(5, 5, 5, 5);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		return iv;
	}

}
