/*
 * An image view that shows one of two drawables depending on its selected state, choosing between
 * them on every draw. init loads the default bookmark icons during construction, and setDrawables
 * can replace both pairs later.
 */
package com.obnefen.medical.mobilklinik.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.obnefen.medical.mobilklinik.R;

/**
 * Encapsulates the toggling state functionality of a view.
 */
public class FavImageView extends AppCompatImageView {

	@Nullable
	private Drawable toggled;

	@Nullable
	private Drawable untoggled;

	public FavImageView(@NonNull Context context) {
		super(context);
		init(context);
	}

	public FavImageView(@NonNull Context context, @NonNull AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context);
	}

	private void init(@NonNull Context context) {
		// Both fields are still null when the constructors call this, so the defaults are always
		// loaded here.
		if (untoggled == null || toggled == null) {
			untoggled = ContextCompat.getDrawable(context, R.drawable.icn_bookmark_off);
			toggled = ContextCompat.getDrawable(context, R.drawable.icn_bookmark_on);
		}
	}

	/**
	 * Arguments come untoggled first. Nothing is redrawn here; the new pair shows on the next
	 * draw.
	 */
	public void setDrawables(@NonNull Drawable untoggled, @NonNull Drawable toggled) {
		this.toggled = toggled;
		this.untoggled = untoggled;
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
		// The drawable is picked just before the superclass draws, so a change in selection
		// appears once the view is redrawn.
		setImageDrawable(isSelected()
				? toggled
				: untoggled);

		super.onDraw(canvas);
	}
}
