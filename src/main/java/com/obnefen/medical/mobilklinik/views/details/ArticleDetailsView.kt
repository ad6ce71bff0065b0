/*
 * A fragment that inflates a binding holding a video-capable web view, a full-screen video
 * container and a loading spinner, and exposes those views through getters for other code to
 * drive. It forwards its own resume and pause to the web view, and pauses it again as its view is
 * torn down. useBinding registers a back-press listener with the hosting activity when that
 * activity is an ActivityBackPressObserver, and onDestroy removes the same listener instance.
 */
package com.obnefen.medical.mobilklinik.views.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.extensions.gone
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.ArticleDetailsViewBinding
import com.obnefen.medical.mobilklinik.interfaces.ActivityBackPressObserver
import videowebview.VideoEnabledWebView
import com.obnefen.medical.mobilklinik.interfaces.ActivityBackPressListener

class ArticleDetailsView : BaseDatabindingFragmentControllerInit<ArticleDetailsViewBinding>() {

  override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ArticleDetailsViewBinding get() =
      ArticleDetailsViewBinding::inflate

  override fun useBinding() {
    registerOnBackPress()
  }

  // region getters

  val mainView: VideoEnabledWebView
    get() = binding.articleDetailsWebview

  val videoContainerView: ViewGroup
    get() = binding.articleDetailsFullvideo

  val mainViewContainer: View
    get() = binding.articleDetailsWebviewContainer

  // endregion

  override fun onDestroyView() {
    // Pause the web view before the base class tears the view down.
    binding.articleDetailsWebview.onPause()

    super.onDestroyView()
  }

  // region inline
  fun startAnimation() {
    binding.articleDetailsSpinner.startAnimation()
  }

  /**
   * Stops the spinner and also hides it; startAnimation alone does not make it visible again.
   */
  fun hideAnimation() {
    binding.articleDetailsSpinner.stopAnimation()
    binding.articleDetailsSpinner.gone()
  }

  // endregion

  // region Lifecycle

  override fun onResume() {
    super.onResume()
    binding.articleDetailsWebview.onResume()
  }

  override fun onPause() {
    super.onPause()
    binding.articleDetailsWebview.onPause()
  }

  private fun onBackPress(): Boolean {
    // Returning true tells the observer this press was consumed: with a full-screen video the web
    // view's goBack runs. False leaves the press to the activity.
    return if (binding.articleDetailsWebview.isVideoFullscreen) {
      binding.articleDetailsWebview.goBack()
      true
    } else {
      false
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    deregisterOnBackPress()
  }

  // endregion

  // region back press
  private val backPressListener = ActivityBackPressListener { onBackPress() }

  /**
   * Both this and registerOnBackPress use a safe cast, so with an activity that is not an
   * ActivityBackPressObserver neither does anything; removal relies on backPressListener being the
   * same instance that was added.
   */
  private fun deregisterOnBackPress() {
    (activity as? ActivityBackPressObserver)?.removeListener(backPressListener)
  }

  private fun registerOnBackPress() {
    (activity as? ActivityBackPressObserver)?.addListener(backPressListener)
  }

  // endregion

  companion object {

    fun newInstance(): ArticleDetailsView {
      return ArticleDetailsView()
    }
  }
}
