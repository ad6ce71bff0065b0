/*
 * Builds the medicine details fragment and gives the controller whichever of two item types
 * arrived in the "data" extra, checking the type instead of casting.
 */
package com.obnefen.medical.mobilklinik.detailsfactory.concrete

import android.content.Intent
import android.os.Parcelable
import android.support.v4.app.Fragment

import com.obnefen.medical.mobilklinik.controller.DetailsTopbarController
import com.obnefen.medical.mobilklinik.controller.MedicineDetailsController
import com.obnefen.medical.mobilklinik.detailsfactory.DetailsViewInterface
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.views.details.MedicineDetailsView2

class MedicineDetailsFactory : DetailsViewInterface
{
	override fun createFragment(intent: Intent, topbarController: DetailsTopbarController): Fragment
	{
		val view = MedicineDetailsView2.newInstance()
		// Read as a plain Parcelable so its concrete type can be tested below without a failing
		// cast.
		val item: Parcelable? = intent.getParcelableExtra("data")
		val controller = MedicineDetailsController(view, topbarController)

		// Each branch calls setData with the smart-cast type; a missing extra or any other type
		// leaves the controller without data, but the view is still returned.
		if (item is MedicineSearchResultItem)
		{
			controller.setData(item)
		}
		else if (item is MedicineCodeItem)
		{
			controller.setData(item)
		}
		return view
	}
}
