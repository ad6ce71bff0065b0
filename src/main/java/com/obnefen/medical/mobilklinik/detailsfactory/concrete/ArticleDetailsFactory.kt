/*
 * Builds the article details fragment from an intent: it creates the view, reads the "data" extra
 * as a SundhedSearchItem and binds a controller to the view and topbar controller before returning
 * the view.
 */
package com.obnefen.medical.mobilklinik.detailsfactory.concrete

import android.content.Intent
import android.os.Parcelable
import android.support.v4.app.Fragment

import com.obnefen.medical.mobilklinik.controller.DetailsTopbarController
import com.obnefen.medical.mobilklinik.controller.article.ArticleDetailsController
import com.obnefen.medical.mobilklinik.detailsfactory.DetailsViewInterface
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.views.details.ArticleDetailsView

class ArticleDetailsFactory : DetailsViewInterface {
	override fun createFragment(intent: Intent, topbarController: DetailsTopbarController): Fragment
	{
		val view = ArticleDetailsView.newInstance()

		// The cast to a non-null type throws if the extra is missing or of another type.
		val item = intent.getParcelableExtra<Parcelable>("data") as SundhedSearchItem
		ArticleDetailsController(view, topbarController, item)

		return view
	}
}
