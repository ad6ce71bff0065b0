/*
 * Drives an article detail screen built around a WebView, with subclasses supplying the data,
 * title, share text, bookmark type and link handlers. onReady ties them together in a fixed order.
 * It calls onReadyPrepare first, then sets up the top bar title and bookmark toggle, and enables
 * JavaScript. Next it installs webClient and HTML5 video support, and routes the client's link
 * callbacks to the handlers. fetchDetails runs last to load the content. The link handlers read
 * webClient.link when they run, so they see whichever client the field holds at click time.
 */
package com.obnefen.medical.mobilklinik.controller.article

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.constants.AppConstants
import com.obnefen.medical.mobilklinik.controller.DetailsTopbarController
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.settings.SimpleFavHandler
import com.obnefen.medical.mobilklinik.settings.models.ModelTypeEnums
import com.obnefen.medical.mobilklinik.views.details.ArticleDetailsView
import com.obnefen.medical.mobilklinik.webclient.ArticleWebClient

import videowebview.WebViewHelper

abstract class BaseHtmlDetailsController<T : Any>(
    val view: ArticleDetailsView,
    val topbarController: DetailsTopbarController,
) : ControllerInit {

    abstract val data: T?

    var webClient: ArticleWebClient = ArticleWebClient()

    abstract val dataShareText: String?

    abstract val onContactClicked: Runnable

    abstract val onInternalLinkClicked: Runnable

    abstract val bookmarkModelType: ModelTypeEnums

    abstract fun onReadyPrepare(context: Context)

    abstract fun getTitle(context: Context): String

    abstract fun fetchDetails()

    /**
     * Subclasses override this to intercept plain http links; the Boolean goes back to
     * ArticleWebClient through onHttpLinkCallback.
     */
    open fun onHttpUrlNavigation(url: String): Boolean {
        return false
    }
    /**
     * Removes every occurrence of the internal video prefix from the clicked link to get a
     * playable URI, then opens a player chooser. If starting the chooser throws, a long toast is
     * shown instead. Nothing happens when the client has no link recorded.
     */
    private val onInternalVideoClicked =
        Runnable {
            if (webClient.link != null) {
                val link = webClient.link!!
                    .replace(AppConstants.INTERNAL_VIDEO_URL, "")

                val uriToTheVideo = Uri.parse(link)

                // create the intent and start the video playing.
                val intent = Intent(Intent.ACTION_VIEW, uriToTheVideo)
                // setDataAndType is used because setting the type alone on an Intent clears its
                // data, and setting the data alone clears its type.
                intent.setDataAndType(uriToTheVideo, "video/mp4")

                try {
                    val title = view.resources.getString(R.string.choose_player)
                    view.activity!!.startActivity(
                        Intent.createChooser(intent, title),
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        view.activity,
                        R.string.unable_to_play_message,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }

    /**
     * Entering video fullscreen makes the window fullscreen and hides the top bar. Leaving
     * reverses both, so the two branches must stay paired.
     */
    private fun onVideoFullscreenChanged(isVideoFullScreenNow: Boolean) {
        if (isVideoFullScreenNow) {
            WebViewHelper.setupWindowInFullscreen(view.activity)
            topbarController.hideTopbar()
        } else {
            WebViewHelper.removeWindowFromFullscreen(view.activity)
            topbarController.showTopbar()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onReady(context: Context) {
        onReadyPrepare(context)
        view.startAnimation()
        topbarController.setTitle(getTitle(context))

        // The abstract property is copied to a local so Kotlin can smart-cast it to non-null.
        val data = this.data
        if (data != null) {
            // The toggle callback's flag is inverted: false marks the bookmark icon and true
            // unmarks it.
            topbarController.setBookmarkViewClickListener(
                SimpleFavHandler.getFavClickHandler(
                    data,
                    context,
                    bookmarkModelType,
                    { haveFavNow ->
                        if (!haveFavNow) {
                            topbarController.setBookmarkMarked()
                        } else {
                            topbarController.setBookmarkUnmarked()
                        }
                    },
                ),
            )
            // Only the marked state is applied here; an item that is not a favorite leaves the top
            // bar as it was.
            if (SimpleFavHandler.haveFav(data, context)) {
                topbarController.setBookmarkMarked()
            }
        }
        // Enable JavaScript for the article HTML
        if (view.mainView.settings != null) {
            view.mainView.settings.javaScriptEnabled = true
        }

        // Make sure we can catch callbacks by setting
        // the custom webclient...
        view.mainView.webViewClient = webClient

        val videoContainerView = view.videoContainerView
        val mainViewContainer = view.mainViewContainer
        // Fullscreen changes reported by the helper are forwarded to onVideoFullscreenChanged.
        WebViewHelper.setupWebviewForHtml5Video(
            view.mainView,
            mainViewContainer,
            videoContainerView,
            object : WebViewHelper.VideoEnableCallback {
                override fun fullScreenChanged(inVideoFullscreenNow: Boolean) {
                    onVideoFullscreenChanged(inVideoFullscreenNow)
                }
            },
        )

        // Create the callbacks...
        webClient.onHttpLinkCallback = this::onHttpUrlNavigation
        webClient.onContactClickedCallback = onContactClicked

        // Setup callback handler for internal links in the article
        webClient.onInternalLinkCallback = onInternalLinkClicked
        webClient.onInternalVideoClicked = onInternalVideoClicked

        // A null share text becomes an empty string.
        topbarController.setShowShareButton(
            dataShareText ?: "",
            "",
        )

        // Runs after the client and callbacks are installed, so the content it loads is handled by
        // the configured webClient.
        fetchDetails()
    }
}
