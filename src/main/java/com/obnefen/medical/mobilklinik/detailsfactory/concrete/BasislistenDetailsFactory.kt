/*
 * Builds the details fragment for a basic-list server item by reusing the article details view,
 * reading the "data" extra as a BasisListenServerItem and handing view, topbar controller and item
 * to BasislistenDetailsController.
 */
package com.obnefen.medical.mobilklinik.detailsfactory.concrete

import android.content.Intent
import android.os.Parcelable
import android.support.v4.app.Fragment

import com.obnefen.medical.mobilklinik.controller.DetailsTopbarController
import com.obnefen.medical.mobilklinik.controller.article.BasislistenDetailsController
import com.obnefen.medical.mobilklinik.detailsfactory.DetailsViewInterface
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.views.details.ArticleDetailsView

class BasislistenDetailsFactory : DetailsViewInterface {
    override fun createFragment(intent: Intent, topbarController: DetailsTopbarController): Fragment
    {
        val view = ArticleDetailsView.newInstance()

        // The cast to a non-null type throws if the extra is absent or holds another Parcelable,
        // so callers must put a BasisListenServerItem under "data".
        val item = intent.getParcelableExtra<Parcelable>("data") as BasisListenServerItem
        BasislistenDetailsController(view, topbarController, item)

        return view
    }
}
