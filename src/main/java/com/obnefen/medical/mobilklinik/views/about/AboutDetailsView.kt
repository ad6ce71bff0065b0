/*
 * Fragment controller for an about page: it inflates AboutDetailsViewBinding, does no extra setup
 * in useBinding, and setContentUrl loads the given URL into the bound aboutDetailsMainWeb view.
 */
package com.obnefen.medical.mobilklinik.views.about

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.AboutDetailsViewBinding

class AboutDetailsView : BaseDatabindingFragmentControllerInit<AboutDetailsViewBinding>() {

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> AboutDetailsViewBinding get() = AboutDetailsViewBinding::inflate

    override fun useBinding() {
    }

    fun setContentUrl(url: String) {
        binding.aboutDetailsMainWeb.loadUrl(url)
    }

    companion object {
        fun newInstance() = AboutDetailsView()
    }
}
