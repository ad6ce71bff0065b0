/*
 * Connects a details screen's top bar view to its actions: it registers with the view when
 * constructed, and onReady then wires back navigation. Other code calls the setters to change the
 * title, the share content and the bookmark state. Showing and hiding are posted to the root view
 * rather than applied at once.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context
import android.content.Intent
import com.bravolor.android.kotlin.views.extensions.gone
import com.bravolor.android.kotlin.views.extensions.visible
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.views.topbar.DetailsTopbarView

class DetailsTopbarController(private val topbarView: DetailsTopbarView) : ControllerInit {

    init {
        topbarView.registerForCallback(this)
    }

    override fun onReady(context: Context) {
        topbarView.setOnBackClickListener {
            // When the view has no activity, tapping back does nothing.
            topbarView.activity?.onBackPressed()
        }
    }

    fun setTitle(newTitle: String) {
        topbarView.setTitle(newTitle)
    }

    /**
     * The share Intent is built once, with the title and text fixed at call time. Each tap wraps
     * it in a chooser and starts it from the view's activity, and nothing happens when there is no
     * activity.
     */
    fun setShowShareButton(title: String, text: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, title)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
                .let { intent ->
                    topbarView.setShareViewClickListener {
                        (topbarView.activity)?.startActivity(Intent.createChooser(intent, topbarView.getString(R.string.share_title)))
                    }
                }

    }

    fun setBookmarkViewClickListener(listener: () -> Unit) {
        topbarView.setBookmarkViewClickListener(listener)
    }

    fun setBookmarkMarked() {
        topbarView.setBookmarkMarked()
    }

    fun setBookmarkUnmarked() {
        topbarView.setBookmarkUnmarked()
    }

    /**
     * Posting delays the visibility change until the root view runs its queued work. Show and hide
     * calls made in sequence take effect in that same order.
     */
    fun hideTopbar() {
        topbarView.binding.root.post {
            topbarView.binding.root.gone()
        }
    }

    fun showTopbar() {
        topbarView.binding.root.post {
            topbarView.binding.root.visible()
        }
    }
}
