/*
 * A FavImageView variant that uses the top-bar bookmark icons. It replaces the drawables the
 * parent constructor has already loaded.
 */
package com.obnefen.medical.mobilklinik.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.obnefen.medical.mobilklinik.R;

public class WhiteFavImageView extends FavImageView {
	public WhiteFavImageView(@NonNull Context context) {
		super(context);

		init(context);
	}

	public WhiteFavImageView(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	/**
	 * This does not override the parent's private init. Both run, the parent's first, so these
	 * icons win. If either lookup returns null, the default icons stay.
	 */
	public void init(@NonNull Context context) {
		Drawable untoggled = ContextCompat.getDrawable(context, R.drawable.icn_topbar_bookmark_off);
		Drawable toggled = ContextCompat.getDrawable(context, R.drawable.icn_topbar_bookmark_on);

		if (untoggled != null && toggled != null) {
			this.setDrawables(untoggled, toggled);
		}
	}
}
