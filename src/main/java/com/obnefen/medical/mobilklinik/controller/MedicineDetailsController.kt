/*
 * Shows the details of one medicine from either a search result or a code item. When onReady runs,
 * it sets the top bar title, wires the bookmark toggle and starts a background lookup. The lookup
 * picks an identifier from whichever item is set and awaits the matching service call. A valid
 * result goes to onDetails, which fills the share button and title, builds HTML and loads it into
 * the view's web view. setData must be called before onReady, since onReady does nothing while
 * both items are null.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context
import com.bravolor.android.kotlin.base.patterns.Expected
import com.bravolor.android.kotlin.base.patterns.ExpectedFailed
import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.bll.MedicineHtmlParserConverter
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineDetails
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.server.apis.MedicinDkApiService
import com.obnefen.medical.mobilklinik.settings.SimpleFavHandler
import com.obnefen.medical.mobilklinik.settings.models.ModelTypeEnums
import com.obnefen.medical.mobilklinik.views.details.MedicineDetailsView2
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import com.obnefen.medical.mobilklinik.settings.MainSettings

class MedicineDetailsController(private val displayView: MedicineDetailsView2, private val topbarController: DetailsTopbarController) : ControllerInit {

    /**
     * Either or both may be set. Where both are, the search result item wins for the title, the
     * bookmark and the lookup.
     */
    private var medicineCodeItem: MedicineCodeItem? = null
    private var medicineSearchResultItem: MedicineSearchResultItem? = null

    fun setData(item: MedicineCodeItem) {
        this.medicineCodeItem = item
    }

    fun setData(item: MedicineSearchResultItem) {
        this.medicineSearchResultItem = item
    }

    override fun onReady(context: Context) {
        if (medicineSearchResultItem != null || medicineCodeItem != null) {
            val name = medicineSearchResultItem?.name
            if (medicineSearchResultItem != null && name != null) {
                topbarController.setTitle(name)
            } else run {
                val codeItemName = medicineCodeItem?.name
                if (medicineCodeItem != null && codeItemName != null) {
                    topbarController.setTitle(codeItemName)
                } else {
                    topbarController.setTitle("")
                }
            }
            // The title set above is provisional, because onDetails replaces it with the loaded
            // name.
            loadData()
            // The outer check ensures one of the two items is non-null here, so the Any() fallback
            // is never reached.
            topbarController.setBookmarkViewClickListener(
                    SimpleFavHandler.getFavClickHandler(
                    medicineSearchResultItem ?: medicineCodeItem ?: Any(),
                    context,
                    ModelTypeEnums.MEDICINE_TYPE) { isFav ->
                        if (!isFav) {
                    topbarController.setBookmarkMarked()
                } else {
                    topbarController.setBookmarkUnmarked()
                }
            })
            val favItem = medicineSearchResultItem ?: medicineCodeItem
            // The initial bookmark state is checked for the same item the click handler toggles.
            if (favItem != null && SimpleFavHandler.haveFav(favItem, context)) {
                topbarController.setBookmarkMarked()

            }
        }
    }

    /**
     * Created on first use inside loadData's background work, so the view must still be able to
     * supply a context at that point.
     */
    private val service: MedicinDkApiService by lazy { MedicinDkApiService(MainSettings.getInstance(displayView.requireContext())) }

    init {
        displayView.registerForCallback(this)
    }

    private fun loadData(): Job {
        return displayView.launchInBackground("controller-load-data") {
            coroutineScope {
                // Identifiers are tried in order: the search result's dliId, then its
                // productNumber, then the package number parsed from the code item's details.
                val expectedMedicineDetails = if (medicineSearchResultItem != null && medicineSearchResultItem?.dliId != null) {
                    service.getDetailsForDliIdentifier(medicineSearchResultItem?.dliId!!, this).await()
                } else if (medicineSearchResultItem != null && medicineSearchResultItem?.productNumber != null) {
                    service.getDetailsForDrugIdentifier(medicineSearchResultItem?.productNumber!!, this).await()
                } else {
                    val details = medicineCodeItem?.details
                    if (details != null) {
                        // the package number is the last non-empty "/"-separated part of the details
                        val detailsParts = details.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        when {
                            detailsParts.isEmpty() -> Expected.failed(Exception("Failed with no exception"))
                            else -> {
                                val packageNumber = detailsParts[detailsParts.size - 1]
                                service.getDetailsForPackageNumber(packageNumber, this).await()
                            }
                        }
                    } else Expected.failed(Exception("Failed with no exception"))
                }

                // These two checks are independent: a valid result goes to onDetails and a failed
                // one goes to onError.
                if (expectedMedicineDetails.isValid) {
                    onDetails(expectedMedicineDetails.value!!)
                }

                if (expectedMedicineDetails is ExpectedFailed<*>) {
                    onError(expectedMedicineDetails.error)
                }
            }
        }
    }

    fun onDetails(medicineDetails: MedicineDetails): Job? {
        return displayView.launchInUi("controller-on-details-display") { context ->
            coroutineScope {
                // The share text is the name and the share URL joined by CRLF.
                topbarController.setShowShareButton("${medicineDetails.name}\r\n${service.getProductNumberShareUrl(medicineDetails)}", "")
                topbarController.setTitle("${medicineDetails.name ?: ""}")

                // The HTML is awaited before anything is loaded, and the web view is then updated
                // in a separate UI launch.
                val htmlStr = MedicineHtmlParserConverter.createHtml(medicineDetails, context.assets, this).await()

                displayView.launchInUi("controller-on-details-display-loaded") {
                    // Using the asset folder as the base URL lets relative references in the
                    // generated HTML resolve to bundled assets.
                    displayView.binding.medicineDetailsWebView.loadDataWithBaseURL("file:///android_asset/", htmlStr, "text/html", "UTF-8", "")
                }
            }
        }
    }

    fun onError(error: Throwable?) {
        // A failure is only logged, with an empty message.
        L.error(MedicineDetailsController::class, "", error)
    }

    /**
     * Each entry carries a scheme name string, and Article's scheme name is "handbook".
     */
    internal enum class MobilklinikUriSchemes(val schemaName: String) {
        Code("code"),
        Medicine("medicine"),
        Article("handbook");
    }
}
