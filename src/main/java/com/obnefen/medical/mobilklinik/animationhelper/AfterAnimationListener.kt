/*
 * Leaves the start, cancel and repeat callbacks empty so subclasses only have to implement
 * onAnimationEnd.
 */
package com.obnefen.medical.mobilklinik.animationhelper

import android.animation.Animator

abstract class AfterAnimationListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
