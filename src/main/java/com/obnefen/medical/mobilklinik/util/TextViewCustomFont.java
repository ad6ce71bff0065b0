package com.obnefen.medical.mobilklinik.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.obnefen.medical.mobilklinik.R;

/**
 * Class used for TextView's to display different texts with custom fonts. If wanting to add a new
 * font, add a new value to the FontEnum. The name that is set is the 'String' name of the font file in the android
 * assets folder.
 */
public class TextViewCustomFont extends AppCompatTextView {
	public final static String TAG = TextViewCustomFont.class.getCanonicalName();

	/**
	 * Instantiates a new text view custom font.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyleAttr The current style to apply to the widget context
	 */
	public TextViewCustomFont(@NonNull final Context context,
							  @NonNull final AttributeSet attrs,
							  int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setFont(context, attrs);
	}

	/**
	 * Instantiates a new text view custom font.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public TextViewCustomFont(@NonNull final Context context, @NonNull final AttributeSet attrs) {
		super(context, attrs);

		setFont(context, attrs);
	}

	/**
	 * Instantiates a new text view custom font.
	 *
	 * @param context the context
	 */
	public TextViewCustomFont(@NonNull final Context context) {
		// A view built from code keeps the default typeface until setFont(Context, FontEnum) is
		// called.
		super(context);
	}

	/**
	 * Sets the font.
	 *
	 * @param context   the context
	 */
	private void setFont(@NonNull Context context, @NonNull AttributeSet attrs) {

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewCustomFont);
		final int fontID;
		if (ta != null) {
			// A missing attribute gives 0, which is FontEnum.normal.
			fontID = ta.getInt(R.styleable.TextViewCustomFont_customFont, 0);
		} else {
			fontID = 0;
		}
		// The value is an ordinal into FontEnum. A value beyond the declared fonts throws
		// ArrayIndexOutOfBoundsException.
		final Fonts.FontEnum fontEnum = Fonts.FontEnum.values()[fontID];

		setFont(context, fontEnum);

		if (ta != null) {
			// The TypedArray must not be read after it is recycled.
			ta.recycle();
		}
	}

	/**
	 * Change the font style of the layout.
	 * @param context The current context
	 * @param inFont The FontEnum to replace the current FontEnum
	 */
	public void setFont(@NonNull Context context, @NonNull Fonts.FontEnum inFont) {
		final Typeface typeface = Fonts.getFont(context.getAssets(), inFont);

		setTypeface(typeface);
	}
}
