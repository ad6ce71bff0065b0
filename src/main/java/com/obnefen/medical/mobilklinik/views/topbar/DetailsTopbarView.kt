/*
 * Builds a details-screen top bar from the TopbarDetailsBinding layout and lets the host wire its
 * title, back, share and bookmark controls through plain callbacks. The setters write straight
 * into the binding supplied by the base class, so they can only run once that binding exists.
 */
package com.obnefen.medical.mobilklinik.views.topbar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.bravolor.android.kotlin.views.extensions.visible
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.TopbarDetailsBinding

class DetailsTopbarView : BaseDatabindingFragmentControllerInit<TopbarDetailsBinding>() {

  companion object {

    fun newInstance(): DetailsTopbarView {
      return DetailsTopbarView()
    }

  }

  fun setTitle(newTitle: String) {
    binding.topbarDetailsTitle.text = newTitle
  }

  fun setOnBackClickListener(listener: () -> Unit) {
    binding.aboutDetailsTopbarViewBack.setOnclickAsync { listener() }
  }

  /**
   * The share button becomes visible only here, so it stays as the layout defines it until a
   * listener is attached.
   */
  fun setShareViewClickListener(listener: () -> Unit) {
    binding.topbarDetailsShareBtn.visible()
    binding.topbarDetailsShareBtn.setOnclickAsync { listener() }
  }

  fun setBookmarkViewClickListener(listener: () -> Unit) {
    binding.topbarDetailsBookmark.setOnclickAsync { listener() }
  }

  /**
   * This only sets the view's selected flag and never triggers the bookmark listener, so callers
   * keep it in step with their own state.
   */
  fun setBookmarkMarked() {
    binding.topbarDetailsBookmark.isSelected = true
  }

  fun setBookmarkUnmarked() {
    binding.topbarDetailsBookmark.isSelected = false
  }

  override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> TopbarDetailsBinding get() = TopbarDetailsBinding::inflate
  
  override fun useBinding() {

  }

}
