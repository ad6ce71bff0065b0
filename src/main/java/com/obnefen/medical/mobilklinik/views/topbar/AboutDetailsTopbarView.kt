/*
 * A top bar controller that only forwards taps on its back view to a callback the host supplies,
 * with its layout built by the generated binding's inflate function handed to the base class.
 */
package com.obnefen.medical.mobilklinik.views.topbar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.AboutDetailsTopbarViewBinding

class AboutDetailsTopbarView :
    BaseDatabindingFragmentControllerInit<AboutDetailsTopbarViewBinding>() {

    fun setOnDoneClick(onClickListener: () -> Unit) {
        binding.aboutDetailsTopbarViewBack.setOnclickAsync {
            onClickListener()
        }

    }

    /**
     * Left empty because all wiring happens in setOnDoneClick when the host calls it.
     */
    override fun useBinding() {
    }

    override val inflater: ((LayoutInflater, ViewGroup?, Boolean) -> AboutDetailsTopbarViewBinding)
        get() = AboutDetailsTopbarViewBinding::inflate
}
