/*
 * Backs the effect strip with one thumbnail image for each entry of Fire_Glob.effect_thumbs,
 * returning the position itself as both item and id.
 */
package lannerix.firehdphotoframe;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Supplies the effect thumbnails. Item i shows Fire_Glob.effect_thumbs[i], which is the effect at
 * position i in the chooser.
 */
public class Fire_Effect_Adapter extends BaseAdapter 
{
	private Context mContext;

    public Fire_Effect_Adapter(Context c) {
            mContext = c;
    }

    public int getCount() {
            return Fire_Glob.effect_thumbs.length;
    }

    public Object getItem(int position) {
            return position;
    }

    public long getItemId(int position) {
            return position;
    }

    /**
     * Builds a new 100 by 100 pixel ImageView on every call, ignoring convertView, and stretches
     * the thumbnail to fill it. If it runs out of memory it logs the error and returns null.
     */
    public View getView(int position, View convertView, ViewGroup parent) 
    {
            ImageView i;
         try
            {
            	i = new ImageView(mContext);
                        i.setImageResource(Fire_Glob.effect_thumbs[position]);
                                   i.setLayoutParams(new Gallery.LayoutParams(100, 100));
                                   i.setScaleType(ImageView.ScaleType.FIT_XY);
                                   
            }
            catch (OutOfMemoryError e)
            {
            	Log.v("error", e.toString());
                    i=null;
            }
            return i;
    }
}
