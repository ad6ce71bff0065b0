/*
 * A top bar controller with done and share views, each forwarding taps through setOnclickAsync to
 * a callback the host supplies. Both setters read binding at call time, so the host calls them
 * once binding is available. The base class gets the layout from the generated binding's inflate
 * function.
 */
package com.obnefen.medical.mobilklinik.views.topbar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.AboutTopbarViewBinding

class AboutTopbarView : BaseDatabindingFragmentControllerInit<AboutTopbarViewBinding>() {

    fun setOnDoneClick(onClickListener: () -> Unit) {
        binding.aboutTopbarViewDone.setOnclickAsync {
            onClickListener()
        }
    }

    fun setOnShareClick(onClickListener: () -> Unit) {
        binding.aboutTopbarViewShare.setOnclickAsync {
            onClickListener()
        }
    }

    /**
     * Left empty because the two setters above do all the wiring.
     */
    override fun useBinding() {
    }

    override val inflater:  ((LayoutInflater, ViewGroup?, Boolean) -> AboutTopbarViewBinding)
        get() = AboutTopbarViewBinding::inflate
}
