package com.obnefen.medical.mobilklinik.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;

import com.obnefen.medical.mobilklinik.R;

/**
 * Class used for EditText's to display different texts with custom fonts. If wanting to add a new
 * font, add a new value to the FontEnum. The name that is set is the 'String' name of the font file in the android
 * assets folder.
 * Text suggestions are always disabled for this view.
 */
public class EditTextCustomFont extends AppCompatEditText {
    public final static String TAG = EditTextCustomFont.class.getCanonicalName();

    /**
     * Instantiates a new edit text custom font.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyleAttr The current style to apply to the widget context
     */
    public EditTextCustomFont(@NonNull final Context context,
                              @NonNull final AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);

		// This calls the superclass directly, so the override below does not run during
		// construction. The declared input type keeps its bits and gains the no-suggestions flag.
		super.setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        setFont(context, attrs);
    }

    /**
     * Instantiates a new edit text custom font.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public EditTextCustomFont(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        super(context, attrs);

		super.setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		setFont(context, attrs);
    }

    /**
     * Instantiates a new edit text custom font.
     *
     * @param context the context
     */
    public EditTextCustomFont(@NonNull final Context context) {
        super(context);

		super.setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Sets the font.
     *
     * @param context   the context
     */
    private void setFont(@NonNull Context context, @NonNull AttributeSet attrs) {

        // The edit text uses the same TextViewCustomFont styleable as the text views. A missing
        // attribute reads as 0, which gives FontEnum.normal.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewCustomFont);
        Fonts.FontEnum fontEnum;
        int fontID;
        if (ta != null) {
            fontID = ta.getInt(R.styleable.TextViewCustomFont_customFont, 0);
        } else {
            fontID = 0;
        }
        // The attribute value is used as an enum ordinal, so attribute values must follow FontEnum
        // order (0 normal, 1 semibold). Any other value throws ArrayIndexOutOfBoundsException.
        fontEnum = Fonts.FontEnum.values()[fontID];

        // getFont returns null if the asset cannot be loaded, and that null is passed on to
        // setTypeface.
        setTypeface(Fonts.getFont(context.getAssets(), fontEnum));

        if (ta != null) {
            ta.recycle();
        }
    }

    /**
     * A later input type keeps its own bits and gains the flag. For example, TYPE_CLASS_TEXT (0x1)
     * becomes 0x80001.
     */
    @Override
    public void setInputType(int type) {
        Log.d(TAG, "setInputType: " + type);
        // Always keep suggestions disabled, whatever input type is requested
        super.setInputType((type | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
    }
}
