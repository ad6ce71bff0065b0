/*
 * Base for the app's activities: on creation it clears the window background, and on every touch
 * it lets normal dispatch run first. Then, if a text field held focus before that touch, it checks
 * whether the touch ended outside the view focused afterwards and hides the soft keyboard.
 */
package com.obnefen.medical.mobilklinik.baseclasses;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public abstract class BaseActivity extends com.bravolor.android.kotlin.system.base.BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getWindow() != null) {
            // With the background cleared, the window paints nothing under the layout; the null
            // check covers an activity without a window.
            this.getWindow().setBackgroundDrawable(null);
        }
    }

    // Hides the soft keyboard when a touch ends outside the focused text field.
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Focus is read before dispatch because dispatching the touch can move it to another view.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            if (w == null) {
                return ret;
            }
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Maps the raw screen point into w's parent coordinates, so it can be compared with
            // getLeft and getRight: with w at screen x 100 and left 20, a raw x of 150 gives 70.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            if (ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && this.getWindow()!=null && this.getWindow().getCurrentFocus()!=null) {
                    imm.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
        return ret;
    }

}
