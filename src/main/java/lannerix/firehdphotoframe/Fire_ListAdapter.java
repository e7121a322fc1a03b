/*
 * Font list adapter: ArrayAdapter inflates each fire_font_row and writes the asset name, then
 * getView loads that asset as the row's typeface.
 */
package lannerix.firehdphotoframe;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Font list: one row per font asset name, in order, each written in its own typeface.
 */
public class Fire_ListAdapter extends ArrayAdapter<String> {

	public Fire_ListAdapter(Context context, String[] fonts) {
		super(context, R.layout.fire_font_row, fonts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs the row layout's root to be a TextView; the typeface is loaded anew for
		// every row.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
		return row;
	}
}
