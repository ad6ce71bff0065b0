/*
 * A text view that reads the customFont attribute from its layout, uses its value as a position in
 * Fonts.FontEnum and applies the matching typeface from the shared cache in Fonts. The public
 * setFont can later swap to another FontEnum at runtime.
 */
package com.obnefen.medical.mobilklinik.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.obnefen.medical.mobilklinik.R;

public class TextViewCustomFontAutoFit extends AppCompatTextView {
	public final static String TAG = TextViewCustomFontAutoFit.class.getCanonicalName();

	public TextViewCustomFontAutoFit(Context context,
									 AttributeSet attrs,
									 int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setFont(context, attrs);
	}

	public TextViewCustomFontAutoFit(Context context, AttributeSet attrs) {
		super(context, attrs);

		setFont(context, attrs);
	}

	/**
	 * With no attribute set there is nothing to read, so the view keeps its default typeface.
	 */
	public TextViewCustomFontAutoFit(Context context) {
		super(context);
	}

	private void setFont(Context context, AttributeSet attrs) {

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewCustomFont);
		int fontID;

		// An absent attribute yields 0, the first FontEnum constant. Any value set must be a valid
		// index into FontEnum.values(), so the order of the constants matters.
		fontID = ta.getInt(R.styleable.TextViewCustomFont_customFont, 0);

		final Fonts.FontEnum fontEnum = Fonts.FontEnum.values()[fontID];

		setFont(getContext(), fontEnum);

		ta.recycle();
	}

	public void setFont(Context context, Fonts.FontEnum inFont) {
		// getFont returns null when the asset cannot be loaded, and that null is passed straight
		// to setTypeface.
		final Typeface typeface = Fonts.getFont(context.getAssets(), inFont);

		setTypeface(typeface);
	}
}
