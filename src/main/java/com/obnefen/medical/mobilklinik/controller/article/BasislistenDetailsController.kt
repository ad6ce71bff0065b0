/*
 * Shows a Basislisten item as an article page. onReadyPrepare creates the HTML converter, and
 * fetchDetails later reads the asset header and style HTML. It fills that HTML with the item
 * through performReplacements, loads the result into the WebView, and then hides the loading
 * animation. Internal links open a new DetailsContainer whose SundhedSearchItem id is the rest of
 * the link. converter stays null until onReadyPrepare runs, and fetchDetails does nothing before
 * then.
 */
package com.obnefen.medical.mobilklinik.controller.article

import android.content.Context
import android.content.Intent

import com.obnefen.medical.mobilklinik.constants.AppConstants
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.controller.DetailsTopbarController
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.parser.BasisListenHtmlParserConverter
import com.obnefen.medical.mobilklinik.settings.models.ModelTypeEnums
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import com.obnefen.medical.mobilklinik.views.details.ArticleDetailsView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

class BasislistenDetailsController(
    view: ArticleDetailsView,
    topbarController: DetailsTopbarController,
    val basisData: BasisListenServerItem,
) : BaseHtmlDetailsController<BasisListenServerItem>(view, topbarController) {
    /**
     * This runs during construction, before the property initializers below such as
     * onInternalLinkClicked are assigned, because Kotlin initializes in declaration order.
     */
    init {
        view.registerForCallback(this)
    }

    override val data: BasisListenServerItem?
        get() = basisData

    override fun onHttpUrlNavigation(url: String): Boolean {
        return false
    }

    override val onContactClicked: Runnable =
        Runnable {
        }

    /**
     * Every occurrence of the internal link prefix is removed, and the remainder becomes the item
     * id. The new screen is opened as an article details view.
     */
    override val onInternalLinkClicked: Runnable =
        Runnable {
            if (webClient.link != null) {
                val link = webClient.link!!
                    .replace(AppConstants.INTERNAL_LINK_URL, "")

                val intent = Intent(view.activity, DetailsContainer::class.java)

                val item = SundhedSearchItem()
                item.id = link

                intent.putExtra("data", item)
                intent.putExtra("detailsViewTypeIndex", DetailsViewFactoryTypes.ArticleDetails)

                view.activity!!.startActivity(intent)
            }
        }

    override val dataShareText: String?
        get() {
            // A null PortalUrl gives "-", so the base class's empty-string fallback is never
            // reached.
            return basisData.PortalUrl ?: "-"
        }

    override val bookmarkModelType: ModelTypeEnums
        get() = ModelTypeEnums.Basislisten

    var converter: BasisListenHtmlParserConverter? = null

    /**
     * A converter bound to a Main-dispatcher scope is created on each onReady call, replacing any
     * earlier one.
     */
    override fun onReadyPrepare(context: Context) {
        converter =
            BasisListenHtmlParserConverter(
                context.assets,
                CoroutineScope(
                    Dispatchers.Main,
                ),
            )
    }

    override fun getTitle(context: Context): String {
        return basisData.NavigationTitle ?: "-"
    }

    override fun fetchDetails() {
        // The var is copied to a local so it can be smart-cast and cannot change mid-launch.
        val converter = converter
        if (converter != null) {
            view.launchInUi("controller-fetchDetails") {
                // coroutineScope provides the scope passed to performReplacements, and it returns
                // only after the children it starts have finished.
                coroutineScope {
                    val loaded =
                        converter
                            .readAssetHeaderAndStyleHtml()
                            .await()

                    val replaced =
                        converter
                            .performReplacements(
                                loaded,
                                basisData,
                                this,
                            )
                            .await()

                    view.launchInUi("controller-fetchDetails-done") {
                        // The asset base URL lets relative references in the generated HTML
                        // resolve to the app's bundled assets.
                        view.mainView.loadDataWithBaseURL(
                            "file:///android_asset/",
                            replaced,
                            "text/html",
                            "UTF-8",
                            "",
                        )
                        // update the frame.
                        view.binding.root.postInvalidate()
                        view.hideAnimation()
                    }
                }
            }
        }
    }
}
