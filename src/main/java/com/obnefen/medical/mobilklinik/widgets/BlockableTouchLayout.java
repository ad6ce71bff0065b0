package com.obnefen.medical.mobilklinik.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Same layout as the normal LinearLayout, but can block all touch events.
 * This makes it possible to overlay something on top of other UI elements
 * in a view.
 */
public class BlockableTouchLayout extends LinearLayout {

	/**
	 * Starts as true, so the layout consumes touches until setTouchState(false) is called.
	 */
	private boolean blockTouches = true;
	
	public BlockableTouchLayout(Context context) {
		super(context);
	}

	public BlockableTouchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BlockableTouchLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Override in order to prevent touch events from being registered
	 * in areas covered by this view.
	 */
	@Override 
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true consumes the event so views underneath never receive it. Returning false
		// lets it pass through. Only touches that no child handled reach this point.
		return blockTouches; 
	}
	
	/**
	 * Set whether touch events should be consumed on the current layout or not
	 * i.e. should the view act as if there is a view or not.
	 * @param state If the view should behave as something is below, true, if
	 * touch events should simply pass trough the view.
	 */
	public void setTouchState(boolean state) {
		// Takes effect from the next touch event.
		blockTouches = state; 
	}

}
