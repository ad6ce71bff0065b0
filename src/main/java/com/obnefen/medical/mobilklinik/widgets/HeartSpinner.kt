/*
 * Shows the heart drawable centred without upscaling and, once startAnimation is called, pulses it
 * in an endless four-step scale loop. Each step's end action starts the next step. animator always
 * holds the current step so stopAnimation can cancel it. One cycle lasts 120 + 120 + 60 + 180 +
 * 600 = 1080 ms.
 */
package com.obnefen.medical.mobilklinik.widgets

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.ViewPropertyAnimator
import android.widget.ImageView

import com.obnefen.medical.mobilklinik.R

class HeartSpinner : AppCompatImageView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }


    private var animator: ViewPropertyAnimator? = null


    private fun init() {
        setImageResource(R.drawable.heart)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    fun startAnimation() {
        step1()
    }

    private fun step1() {
        animator = getAnimator(scale = 1.2f, durationMs = 120, startDelay = 0).withEndAction {
            step2()
        }
        runAnimationSafe()
    }

    private fun step2() {
        animator = getAnimator(scale = 1.1f, durationMs = 120, startDelay = 0).withEndAction {
            step3()
        }
        runAnimationSafe()
    }

    private fun step3() {
        // The 60 ms start delay adds a pause before the second beat.
        animator = getAnimator(scale = 1.2f, durationMs = 180, startDelay = 60).withEndAction {
            step4()
        }

        runAnimationSafe()
    }

    private fun step4() {
        // Ending at scale 1.0 and calling step1 again keeps the loop running until stopAnimation.
        animator = getAnimator(scale = 1.0f, durationMs = 600, startDelay = 0).withEndAction {
            step1()
        }

        runAnimationSafe()
    }

    private fun runAnimationSafe() {
        animator?.start()
    }

    private fun getAnimator(scale: Float, durationMs: Int, startDelay: Int) =
        animate().scaleX(scale).scaleY(scale).setDuration(durationMs.toLong()).setStartDelay(startDelay.toLong())

    /**
     * A cancelled ViewPropertyAnimator does not run its end action, so cancelling stops the chain
     * of steps.
     */
    fun stopAnimation() {
        animator?.let {
            it.cancel()
            animator = null
        }
    }
}
