/*
 * Wires the bookmark topbar's buttons: back finishes the hosting activity, and edit flips the
 * topbar's deleting mode and passes the new mode to at most one listener. The deleting flag lives
 * in the topbar, and this controller only reads or resets it.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context
import com.bravolor.android.kotlin.system.extensions.safeFinish
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.views.topbar.BookmarkTopbar

class BookmarkTopbarController(private val topbar: BookmarkTopbar): ControllerInit {
	private val onBackClicked: () -> Unit = {
		topbar.activity?.let { safeFinish(it) }
	}

	init {
		topbar.registerForCallback(this)
	}

	private var editListener: ((Boolean) -> Unit)? = null

	val deleteState: Boolean get() = topbar.isDeleting

	override fun onReady(context: Context) {
		topbar.setOnBackClick(onBackClicked)
		topbar.setOnEditClick{
			// The flip runs first, so the listener gets the new mode.
			topbar.flipEdit()
			editListener?.invoke(topbar.isDeleting)
		}
	}

	fun setEditListener(l: (Boolean) -> Unit){
		editListener = l
	}


	fun resetDeleteState(){
		topbar.resetDeleteState()
	}

}
