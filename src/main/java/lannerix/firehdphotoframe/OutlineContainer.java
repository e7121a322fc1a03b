/*
 * Adds nothing to FrameLayout; with only a Context constructor it is built in code, not inflated
 * from XML.
 */
package lannerix.firehdphotoframe;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame that may wrap a pager page; the pager adapter then compares its first child.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
