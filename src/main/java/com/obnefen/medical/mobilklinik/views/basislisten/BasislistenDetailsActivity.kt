/*
 * Supplies the data-binding base activity, typed with BasisListenServerItem as its data, with an
 * inflater for the article-details layout; useBinding is empty, so this class writes no item
 * fields to the views.
 */
package com.obnefen.medical.mobilklinik.views.basislisten

import android.view.LayoutInflater

import com.bravolor.android.kotlin.views.databinding.activities.BaseDatabindingActivityWithData
import com.obnefen.medical.mobilklinik.databinding.ArticleDetailsViewBinding
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem

class BasislistenDetailsActivity : BaseDatabindingActivityWithData<ArticleDetailsViewBinding, BasisListenServerItem>() {


    override fun useBinding() {
    }

    /**
     * Returns a function rather than a binding, so inflation happens only when the caller invokes
     * it with a LayoutInflater.
     */
    override fun createBinding(): (LayoutInflater) -> ArticleDetailsViewBinding = { layoutInflater ->
        ArticleDetailsViewBinding.inflate(layoutInflater)
    }

}
