/*
 * Row of views with no recycling: the first layout after setAdapter creates a child for every
 * adapter item, and each layout places them left to right from x 0, summing their widths into
 * mContentWidth. Touches go to a GestureDetector that scrolls within that width and turns a tap
 * into performItemClick for the child under it.
 */
package lannerix.firehdphotoframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows every item of its adapter side by side; a horizontal drag scrolls the row and a tap on an
 * item calls the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	private int mContentWidth;
	private GestureDetector mGesture = new GestureDetector(getContext(),
			new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onDown(MotionEvent e) {
					// Claiming the down is what makes the detector report the scroll or tap that
					// follows.
					return true;
				}

				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
					// distanceX is positive when the finger moves left, raising scrollX; with
					// content 1000 px wide in a 400 px view, scrollX stays in 0..600.
					int max = Math.max(0, mContentWidth - getWidth());
					scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) distanceX)), 0);
					return true;
				}

				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					int x = (int) e.getX() + getScrollX();
					for (int i = 0; i < getChildCount(); i++) {
						View child = getChildAt(i);
						if (x >= child.getLeft() && x < child.getRight()) {
							// Child index equals adapter position because every item was added, in
							// order.
							performItemClick(child, i, mAdapter.getItemId(i));
							return true;
						}
					}
					return false;
				}
			});

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mAdapter = adapter;
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		// Children are built only while there are none, and setAdapter is what clears them.
		if (getChildCount() == 0) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				View child = mAdapter.getView(i, null, this);
				ViewGroup.LayoutParams params = child.getLayoutParams();
				addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
			}
		}
		int height = bottom - top;
		mContentWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			child.measure(spec(params.width, height), spec(params.height, height));
			child.layout(mContentWidth, 0, mContentWidth + child.getMeasuredWidth(), child.getMeasuredHeight());
			mContentWidth += child.getMeasuredWidth();
		}
	}

	private static int spec(int size, int height) {
		// A positive size is used exactly; MATCH_PARENT, WRAP_CONTENT or 0 mean at most the view's
		// height, for the width as well. Width 120 gives exactly 120.
		return size > 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesture.onTouchEvent(event);
	}
}
