/*
 * Pager with a Stack transition that finds the two pages of a swipe through the adapter objects
 * stored with setObjectForPosition. A position with no stored object has no view, and then no page
 * is moved.
 */
package lannerix.firehdphotoframe;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * ViewPager with a page transition. With Stack, while a swipe goes from page p to p+1, page p
 * stays where it is on screen and page p+1 slides in over it.
 */
public class Fire_JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Stack
	}

	private TransitionEffect mEffect;
	private HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public Fire_JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	/**
	 * The child that shows the object stored for this position, or null.
	 */
	public View findViewFromObject(int position) {
		Object o = mObjs.get(position);
		for (int i = 0; o != null && i < getChildCount(); i++) {
			if (getAdapter().isViewFromObject(getChildAt(i), o)) {
				return getChildAt(i);
			}
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		for (int i = 0; i < getChildCount(); i++) {
			// Every child is reset first so a page that has left the scrolling pair keeps no old
			// shift and is not left raised.
			getChildAt(i).setTranslationX(0);
			getChildAt(i).setTranslationZ(0);
		}
		View left = findViewFromObject(position);
		View right = findViewFromObject(position + 1);
		// Runs only with the effect set and both views found; at the last page, position + 1 has
		// no view, so nothing moves.
		if (mEffect == TransitionEffect.Stack && left != null && right != null) {
			// The left page moves back by as much as the pager has scrolled, so it keeps its
			// place, and the right page is drawn over it.
			left.setTranslationX(offsetPixels);
			right.setTranslationZ(1);
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}
}
