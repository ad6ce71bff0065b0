/*
 * Sets the pager's adapter, then adds the listener to those already registered instead of
 * replacing them.
 */
package com.bravolor.android.kotlin.views.extensions

import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager

fun ViewPager.setAdapterAndListener(
        newAdapter: PagerAdapter,
        onPageChangeListener: ViewPager.OnPageChangeListener) {
    this.adapter = newAdapter
    this.addOnPageChangeListener(onPageChangeListener)
}
