/*
 * Shows the bundled about page in the details view and closes the hosting activity when the
 * topbar's done button is pressed.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context
import com.bravolor.android.kotlin.system.extensions.safeFinish
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.views.about.AboutDetailsView
import com.obnefen.medical.mobilklinik.views.topbar.AboutDetailsTopbarView

class AboutDetailsController(private val topbar: AboutDetailsTopbarView, private val displayView: AboutDetailsView) : ControllerInit{
	init {
		displayView.registerForCallback(this)
	}

	override fun onReady(context: Context) {
		displayView.setContentUrl("file:///android_asset/about.html")

		this.topbar.setOnDoneClick {
			// If the view has no activity when done is tapped, the tap does nothing.
			displayView.activity?.let{
				safeFinish(it)
			}
		}

	}

}
