/*
 * Builds a top bar from the TopbarDetailsImageActionBinding layout that has a back control and a
 * done control. The host supplies a Runnable for each one, and the bar runs it when that control
 * is clicked.
 */
package com.obnefen.medical.mobilklinik.views.topbar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.TopbarDetailsImageActionBinding

class TopbarDetailsImageActionView : BaseDatabindingFragmentControllerInit<TopbarDetailsImageActionBinding>() {

  companion object {

    fun newInstance(): TopbarDetailsImageActionView {

      return TopbarDetailsImageActionView()

    }

  }

  fun setOnbackClicked(onbackClicked: Runnable) {
    binding.topbarDetailsViewBack.setOnclickAsync { onbackClicked.run() }
  }

  /**
   * The done view triggers this callback, so the name describes what the callback is used for, not
   * which view fires it.
   */
  fun setOnSendClicked(onclick: Runnable) {

    binding.topbarDetailsViewDone.setOnclickAsync {

      onclick.run()
    }

  }


  override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> TopbarDetailsImageActionBinding get() = TopbarDetailsImageActionBinding::inflate
  override fun useBinding() {

  }

}
