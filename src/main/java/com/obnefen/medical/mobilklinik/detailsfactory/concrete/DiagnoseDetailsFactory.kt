/*
 * Builds the diagnosis details fragment: it creates the view, reads an optional DiagnoseCodeItem
 * from the "data" extra and passes it to a controller bound to the view and topbar controller.
 */
package com.obnefen.medical.mobilklinik.detailsfactory.concrete

import android.content.Intent
import android.support.v4.app.Fragment

import com.obnefen.medical.mobilklinik.controller.DetailsTopbarController
import com.obnefen.medical.mobilklinik.controller.DiagnoseDetailsController
import com.obnefen.medical.mobilklinik.detailsfactory.DetailsViewInterface
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.views.details.DiagnoseDetailView

class DiagnoseDetailsFactory : DetailsViewInterface {
	override fun createFragment(intent: Intent, topbarController: DetailsTopbarController): Fragment
	{
		val view = DiagnoseDetailView.newInstance()
		// The nullable cast lets a missing extra through as null, which setData then receives; an
		// extra of another type still throws.
		val diagnoseCodeItem= intent.getParcelableExtra("data") as DiagnoseCodeItem?
		val controller = DiagnoseDetailsController(view, topbarController)

		controller.setData(diagnoseCodeItem)
		return view
	}
}
