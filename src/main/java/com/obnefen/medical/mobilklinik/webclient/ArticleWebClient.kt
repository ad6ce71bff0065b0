/*
 * Routes link taps in a WebView by URL prefix. URLs starting with one of three internal prefixes
 * are stored in link, and then the matching Runnable runs. Web links go first to
 * onHttpLinkCallback and otherwise open in an ACTION_VIEW activity, while mailto links are parsed
 * into an intent and started. Every matched case returns true, so the WebView does not load the
 * URL itself; any other URL returns false and loads normally.
 */
package com.obnefen.medical.mobilklinik.webclient

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.constants.AppConstants

class ArticleWebClient : WebViewClient() {

    /**
     * Set just before an internal callback runs, so callbacks read the tapped URL here; web and
     * mailto links leave it unchanged.
     */
    var link: String? = null
        private set
    var onContactClickedCallback: Runnable? = null
    var onInternalLinkCallback: Runnable? = null
    var onInternalVideoClicked: Runnable? = null
    var onHttpLinkCallback: ((String) -> Boolean)? = null

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url == null) return false
        when {
            url.startsWith(AppConstants.INTERNAL_CONTACT_URL) -> {
                link = url
                onContactClickedCallback?.run()
            }

            url.startsWith(AppConstants.INTERNAL_LINK_URL) -> {
                link = url
                onInternalLinkCallback?.run()
            }

            url.startsWith(AppConstants.INTERNAL_VIDEO_URL) -> {
                link = url
                onInternalVideoClicked?.run()
            }

            url.startsWith("http://") || url.startsWith("https://") -> {
                // A missing callback counts as not handled, so the link opens externally.
                val isHandled = onHttpLinkCallback?.invoke(url) ?: false
                if (isHandled.not()) view.context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }

            // The prefix check ignores case, but parseUri still receives the URL as written.
            url.lowercase().startsWith("mailto:") -> view.context?.let {
                // Parse errors and start errors are logged under different tags, and the link
                // still counts as handled.
                try {
                    val intent = Intent.parseUri(url, 0)
                    try {
                        it.startActivity(intent)
                    } catch (e: Throwable) {
                        L.error("ContextExtensions", "", e)
                    }
                } catch (e: Throwable) {
                    L.error("mailto", "", e)
                }
            }

            else -> return false
        }

        return true
    }

}
