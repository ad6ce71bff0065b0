/*
 * Loads one health article and shows it as HTML in the details screen's web view. fetchDetails
 * asks the API by id, or by the Base64 of the link when there is no id, and sends the result to
 * onDataDetails or onDataError. onReadyPrepare must run before a result arrives, because
 * onDataDetails returns without rendering while the parser is null. onDataDetails stores the page
 * URL used by the contact action, may replace the item's title, and builds the page from the asset
 * header plus replacements before loading it. Internal links open a new details screen for the
 * linked id.
 */
package com.obnefen.medical.mobilklinik.controller.article

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.bravolor.android.kotlin.base.patterns.Expected
import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.MainApplication
import com.obnefen.medical.mobilklinik.bll.showDefaultContactEmailClient
import com.obnefen.medical.mobilklinik.constants.AppConstants
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.controller.DetailsTopbarController
import com.obnefen.medical.mobilklinik.extensions.isBadInternetException
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.Pages
import com.obnefen.medical.mobilklinik.parser.ArticleHtmlParserConverter
import com.obnefen.medical.mobilklinik.server.apis.SundhedsApiService
import com.obnefen.medical.mobilklinik.settings.MainSettings
import com.obnefen.medical.mobilklinik.settings.models.ModelTypeEnums
import com.obnefen.medical.mobilklinik.views.InternetIndicator
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import com.obnefen.medical.mobilklinik.views.details.ArticleDetailsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A class for the bll of the article details.
 */
class ArticleDetailsController(view: ArticleDetailsView, topbarController: DetailsTopbarController, private val smallData: SundhedSearchItem) : BaseHtmlDetailsController<SundhedSearchItem>(view, topbarController) {

	private var pageTitle: String? = null
	/**
	 * Stays null until onDataDetails runs, so an earlier contact click sends an empty URL.
	 */
	private var pageUrl: String? = null
	private var parserAndHtmlConvert: ArticleHtmlParserConverter? = null

	//
	// lifecycle
	//

	init {
		// Registers this controller with the view so that the view can call back into it.
		view.registerForCallback(this)
	}

	//
	// overrides
	//

	override val dataShareText: String? get() = smallData.text + "\r\n" + smallData.link

	/**
	 * Falls back to "-" when the search item has no text.
	 */
	override fun getTitle(context: Context): String = smallData.text ?: "-"

	override val data: SundhedSearchItem? get() = smallData

	override fun onReadyPrepare(context: Context) {
		// The converter is created here, so onReadyPrepare has to run before onDataDetails can
		// render anything.
		parserAndHtmlConvert = ArticleHtmlParserConverter(context.assets, CoroutineScope(Dispatchers.Main))
	}

	override fun fetchDetails() {
		view.launchInUi("load-data") {
			val settings = MainSettings.getInstance(this)

			val id = smallData.id
			// An id is used only when it is non-null and non-empty; otherwise the link is
			// Base64-encoded without line breaks. If the link is also null, no request is made and
			// no error is shown.
			if (id != null && id.isNotEmpty()) {
				SundhedsApiService(settings)
						.detailsById(id).await()
						.onDetailsExpected()
			} else smallData.link
					?.let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP) }
					?.let { SundhedsApiService(settings).details(it).await() }
					?.onDetailsExpected()
		}
	}

	//
	// bll
	//

	fun Expected<out Pages>.onDetailsExpected() {
		// isValid decides the branch, so a result carries either a value or an error.
		if (isValid) onDataDetails(value) else onDataError(error)
	}

	override val bookmarkModelType: ModelTypeEnums get() = ModelTypeEnums.ARTICLE_TYPE

	fun onDataError(error: Throwable?) {

		// Display error on UI
		if (error.isBadInternetException()) {
			// Only bad-internet errors give visible feedback; other errors show nothing here.
			InternetIndicator.getInstance().displayMissingInternet(view.activity)
		}
	}

	fun onDataDetails(result: Pages): Job? = view.launchInUi("onDataDetails") {
		// nothing to do without a parser
		val parserAndHtmlConvert = parserAndHtmlConvert ?: return@launchInUi

		pageTitle = result.mainPage?.pageTitle
		pageUrl = result.mainPage?.portalUrl

		// attempt to set title
		if (smallData.text != null) {
			val pageTitle = result.mainPage?.pageTitle
			// The title is replaced only when the item already had text; a page without a title is
			// logged and the old text is kept.
			if (pageTitle != null) {
				smallData.text = pageTitle
			} else {
				L.error(ArticleDetailsController::class, "onDetails: bad result $result")
			}

			// Safe to assert non-null here, because the text was non-null and is only ever
			// replaced by a non-null title.
			topbarController.setTitle(smallData.text!!)
		}

		// read the asset header and style, then insert the article into it
		val html = parserAndHtmlConvert.readAssetHeaderAndStyleHtml()
				.await()
				.let { parserAndHtmlConvert.performReplacements(it, result, CoroutineScope(Dispatchers.Main)) }
				.await()


		// replace html and do reporting on main ui
		view.launchInUi("onDataDetails-done") {
			// The asset base URL lets relative references in the HTML resolve to files in the
			// app's assets.
			view.mainView.loadDataWithBaseURL(
					"file:///android_asset/",
					html,
					"text/html",
					"UTF-8",
					"")

			view.binding.root.postInvalidate()

			view.hideAnimation()

			// Send event for analytics
			var pageName = ""
			// pageName stays empty when the page has no title.
			if (result.mainPage != null && result.mainPage!!.pageTitle != null) {
				pageName = result.mainPage!!.pageTitle!!
			}
			MainApplication.reportEvent(view.context!!, "Lægehåndbog", "Artikel visning: $pageName")
		}
	}

	override val onContactClicked = Runnable {
		view.context?.let {
			it.showDefaultContactEmailClient(
					getTitle(it), pageUrl ?: ""
			)
		}
	}

	override val onInternalLinkClicked = Runnable {
		if (webClient.link != null) {

			// Strips the internal-link prefix, so the prefix followed by "123" yields the id
			// "123"; every occurrence of the prefix is removed.
			val id = webClient.link!!.replace(AppConstants.INTERNAL_LINK_URL, "")

			//Navigate to these types of screens.
			val intent = Intent(view.activity, DetailsContainer::class.java)

			// An item holding only an id makes the new screen's fetchDetails take the detailsById
			// path.
			val searchItemBasedOnID = SundhedSearchItem().also { it.id = id }
			intent.putExtra("data", searchItemBasedOnID)
			intent.putExtra("detailsViewTypeIndex", DetailsViewFactoryTypes.ArticleDetails)

			view.activity!!.startActivity(intent)
		}
	}
}
