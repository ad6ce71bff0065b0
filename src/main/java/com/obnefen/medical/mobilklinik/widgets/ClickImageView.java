/*
 * An image view that darkens while pressed and passes clicks to a separately stored listener. The
 * constructors register the view as its own listener, but the override below ignores that call and
 * never hands any listener to the superclass. Other listeners are kept in clickListener instead,
 * so they are reached only through the release branch of onTouchEvent. When a press ends, or on
 * any draw outside a press, the tint from the layout is restored or the filter is cleared.
 */
package com.obnefen.medical.mobilklinik.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * View that entirely consumes hints of a click, while highlighting the image while clicking on it.
 */
public class ClickImageView extends AppCompatImageView implements View.OnClickListener {

    /**
     * True from a press until its release or cancel. It stops the release from firing twice and
     * keeps draw from clearing the highlight during a press.
     */
    private boolean haveBeenDown = false;

    @Nullable
    private View.OnClickListener clickListener;

    @Nullable
    private ColorFilter tintFilter = null;

    public ClickImageView(@NonNull Context context) {
        super(context);
        setOnClickListener(this);
        setClickable(true);
    }

    public ClickImageView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(this);
        setClickable(true);

        // Reads the android tint attribute. A resolved color of 0 is treated the same as no tint.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.tint});

        if (ta != null && ta.hasValue(0)) {
            final int color = ta.getColor(0, 0);
            if (color != 0) {
                tintFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }

        if (ta != null) {
            ta.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        boolean returnValue = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                haveBeenDown = true;
                highlight();
                break;
            case MotionEvent.ACTION_UP:
                // A click fires only if this view saw the press. Clearing the flag makes one press
                // give at most one click.
                if (haveBeenDown) {
                    onClick(ClickImageView.this);
                    haveBeenDown = false;
                }

                resetHighlight();
                // Reports the release as consumed even when no click fired.
                returnValue = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                resetHighlight();
                haveBeenDown = false;
                break;
            // Moves and other actions drop the highlight but keep haveBeenDown, so a later release
            // still clicks.
            default:
                resetHighlight();
        }
        return returnValue;
    }

    private void highlight() {
        // ARGB color: black at alpha 0x77 out of 0xFF, laid over the image.
        setColorFilter(0x77000000);
    }

    private void resetHighlight() {
        // A selected view keeps whatever filter it has.
        if (!isSelected()) {
            if (tintFilter != null) {
                setColorFilter(tintFilter);
            }
            else {
                clearColorFilter();
            }
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Skips itself so that registration in the constructors does not overwrite a listener.
        if (listener != this) {
            clickListener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(ClickImageView.this);
        }
        resetHighlight();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!haveBeenDown) {
            resetHighlight();
        }
    }
}
