/*
 * Fills grid cells from the fire_my_grid layout. The image in each cell is fetched asynchronously
 * by Picasso, and only while a network is reported. When offline, a cell keeps the image and label
 * exactly as inflated. The cell count comes from itemname, so imgid and Fire_Glob.allappname need
 * at least that many entries for every cell to fill.
 */
package lannerix.firehdphotoframe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Each cell loads its image from the URL at the same index in imgid through Picasso. Labels come
 * from Fire_Glob.allappname, not from itemname.
 */
public class Grid_Adapter extends ArrayAdapter<String> {
     
    private  String[] itemname;
    private  String[] imgid;
    private Activity context;
    Bitmap bitmap ;
    public Grid_Adapter(Activity context,String[] itemname , String[] imgid) {
        
    	// Passing itemname to super makes getCount equal to itemname.length.
    	super(context, R.layout.fire_my_grid, itemname);
        this.context=context;
        this.imgid=imgid;
        this.itemname=itemname;
    }
 
    public View getView(final int position,View convertView,ViewGroup parent) {
    	
    	// convertView is ignored and a new cell is inflated on every call. With a null parent, the
    	// layout parameters of the layout's root are not applied.
    	View rowview=context.getLayoutInflater().inflate(R.layout.fire_my_grid, null,true);
        final ImageView img = rowview.findViewById(R.id.iv_grid);
        TextView label = rowview.findViewById(R.id.textView);
        if(isOnline()){
        	try{
        		// Both callback methods are empty, so a failed load leaves the image view as
        		// inflated. An imgid shorter than the grid throws here, which also skips the
        		// label.
        		Picasso.with(getContext()).load(imgid[position]).into(img,new Callback(){
	            	@Override
	            	public void onError() {				
				
			
	            	}
	            	@Override
	            	public void onSuccess() {
				
			
	            	}
	            
        		});
        	   	// If allappname is shorter than itemname, the exception is swallowed here and the
        	   	// label stays blank.
        	   	label.setText(Fire_Glob.allappname[position]);        	  
        	}
        	catch(Exception e){
        	
        }
    }
	return rowview;
 
    }
    /**
     * Returns false when there is no active network and true while connected or connecting. The
     * Context comes from the adapter.
     */
    public boolean isOnline() {
		ConnectivityManager cm =
		        (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
		        return true;
		    }
		    return false;
		}
}
