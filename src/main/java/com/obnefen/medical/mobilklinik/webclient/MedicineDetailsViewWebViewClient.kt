/*
 * Intercepts link navigation in a medicine details WebView through both shouldOverrideUrlLoading
 * overloads, which share shouldOverrideAndHandleForUrl. Links in the medicine scheme pass their
 * URI host to onNewLinkClicked as a drug identifier. Links containing the professional site name
 * open in an external activity. The context and link callback are held weakly, so once either is
 * collected the link is still consumed but nothing happens. The page-finished callback is held
 * strongly and runs after the default onPageFinished.
 */
package com.obnefen.medical.mobilklinik.webclient

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.annotation.RequiresApi
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.controller.MedicineDetailsController

import java.lang.ref.WeakReference

class MedicineDetailsViewWebViewClient(
    val weakContext: WeakReference<Context?>,
    val onNewLinkClicked: WeakReference<((String) -> Unit)?>,
    val onPageFinished: (() -> Unit)? = null
) : WebViewClient() {

    private val proMedicineUrlpart = "pro.medicin.dk"

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished?.invoke()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean = when (url) {
        // A null URL gets the default behaviour.
        null -> super.shouldOverrideUrlLoading(view, url as String?)
        else -> when {
            shouldOverrideAndHandleForUrl(url) -> true
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request or URL skips the empty branch and falls through to the default at the
        // end.
        when (val url = request?.url?.toString()) {
            null -> {
            }

            else -> when {
                shouldOverrideAndHandleForUrl(url) -> return true
                else -> return super.shouldOverrideUrlLoading(view, request)
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Medicine scheme links are passed on to [onNewLinkClicked]; links to the professional
     * medicine site are opened externally. Returns whether the url was handled.
     */
    private fun shouldOverrideAndHandleForUrl(url: String): Boolean = when {
        isMedicineDetailsLink(url) -> {
            val drugIdentifierToLoad = getDrugIdentifierToLoad(url)
            onNewLinkClicked.get()?.invoke(drugIdentifierToLoad)
            true
        }

        // This is a plain substring test, so the site name matches anywhere in the URL, including
        // a query string.
        url.contains(proMedicineUrlpart) -> {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // If the context has been collected, no activity starts, yet the URL is still reported
            // as handled.
            weakContext.get()?.startActivity(intent)
            true
        }

        else -> false
    }


    private fun isMedicineDetailsLink(url: String) = url.startsWith(MedicineDetailsController.MobilklinikUriSchemes.Medicine.schemaName)

    /**
     * A parse failure or a URL without a host yields an empty string, which is still passed to the
     * callback.
     */
    private fun getDrugIdentifierToLoad(url: String): String {
        val host = try {
            Uri.parse(url)?.host
        } catch (e: Throwable) {
            L.error("getDrugIdentifierToLoad", "", e)
            null
        }
        return host ?: ""
    }
}
