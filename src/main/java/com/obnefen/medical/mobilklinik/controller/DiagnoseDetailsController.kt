/*
 * Drives a screen showing the details of one diagnosis code. It shows the code, description, icon
 * and title, wires the top bar's share and bookmark actions, and fills a list with related codes
 * found by searching the server with the code's first characters. setData must run before the view
 * calls onReady: onReady creates the adapter and then runs performSearch and setContent, and both
 * return early without data. List rows check favorite state through containsCodes against a set
 * reloaded from stored settings. Choosing a row makes it the shown item and repeats both steps.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context
import com.obnefen.medical.mobilklinik.MainApplication
import com.obnefen.medical.mobilklinik.arrayadapters.SimpleArrayAdapter
import com.obnefen.medical.mobilklinik.constants.EnumDrawableLookup
import com.obnefen.medical.mobilklinik.extensions.inUi
import com.obnefen.medical.mobilklinik.extensions.isBadInternetException
import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList
import com.obnefen.medical.mobilklinik.interfaces.ContainsItem
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.interfaces.DiagnoseServerCallback
import com.obnefen.medical.mobilklinik.interfaces.OnFavParsed
import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseEnums
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseKoderApiService
import com.obnefen.medical.mobilklinik.settings.MainSettings
import com.obnefen.medical.mobilklinik.settings.SimpleFavHandler
import com.obnefen.medical.mobilklinik.settings.models.ModelTypeEnums
import com.obnefen.medical.mobilklinik.settings.models.SettingsModelHandler
import com.obnefen.medical.mobilklinik.views.InternetIndicator
import com.obnefen.medical.mobilklinik.views.details.DiagnoseDetailView
import kotlinx.coroutines.coroutineScope
import org.jetbrains.annotations.Contract
import java.util.HashSet

class DiagnoseDetailsController(private val view: DiagnoseDetailView, private val topbarController: DetailsTopbarController) : ControllerInit, DiagnoseServerCallback {

    /**
     * Holds the stored diagnosis favorites; it is rebuilt by reloadDiagFavs and read by each list
     * render through containsCodes, so membership depends on how DiagnoseCodeItem compares for
     * equality.
     */
    private val favoriteDiagnoseItems = HashSet<DiagnoseCodeItem>()

    private val containsCodes = object : ContainsItem<DiagnoseCodeItem> {
        override fun contains(item: DiagnoseCodeItem) : Boolean {
            return favoriteDiagnoseItems.contains(item)
        }
    }

    /**
     * Stays null until onReady; reloadDiagFavs and onDiagnose return early while it is null, and
     * reloadDiagFavs takes its context to reach settings.
     */
    private var adapter: SimpleArrayAdapter? = null

    private var data: DiagnoseCodeItem? = null

    init {
        // Registering lets the view call onReady once it has a context.
        view.registerForCallback(this)
    }

    //region > Responses

    override fun onReady(context: Context) {
        val adapter = SimpleArrayAdapter(context)
        view.setListViewAdapter(adapter)
        this.adapter = adapter
        // The search runs in the background and its result reaches onDiagnose later on the UI
        // thread, while setContent fills the header at once.
        performSearch()
        setContent()
    }

    //endregion

    //region > Area

    private fun reloadDiagFavs() {
        // Without an adapter there is no context for settings, so the set is left unchanged.
        if (adapter == null) return
        // Clearing first drops items that are no longer stored as favorites.
        favoriteDiagnoseItems.clear()
        // Only diagnosis entries are collected; the medicine, article and basis list callbacks
        // ignore their items.
        SettingsModelHandler.ParseJsonAsModels(MainSettings.getInstance(this.adapter!!.context).favorites, object : OnFavParsed {
            override fun onMedicineItem(medicineCodeItem: MedicineCodeItem) {}
            override fun onMedicineItem(item: MedicineSearchResultItem) {}
            override fun onDiagnoseItem(item: DiagnoseCodeItem) {
                favoriteDiagnoseItems.add(item)
            }

            override fun onArticleItem(sundhedSearchItem: SundhedSearchItem) {}

            override fun onBasisListenItem(basisListenServerItem: BasisListenServerItem) {

            }

        })
    }

    private fun performSearch() {
        val data = this.data ?: return
        // Items without a code cannot be searched, so the related list is not loaded.
        if (data.code == null) return

        view.launchInBackground("controller-performSearch") {
            coroutineScope {

                // Search by at most the first four characters of the code
                val prefixLength = Math.min(data.code!!.length, 4)

                val service = DiagnoseKoderApiService(MainSettings.getInstance(this@launchInBackground))
                val deferred = service.search(data.code!!.substring(0, prefixLength), DiagnoseEnums.ALL, this)
                val expected = deferred.await()
                inUi {
                    // A valid result replaces the list through onDiagnose, and a failure goes to
                    // onError, which reacts only to connectivity errors.
                    if (expected.isValid) {
                        onDiagnose(NonNullArrayList<DiagnoseCodeItem>(expected.value!!))
                    } else {
                        onError(expected.error)
                    }
                }

            }
        }
    }

    private fun setContent() {
        val data = this.data ?: return

        view.setCode(data.code!!)
        view.setDetails(data.description!!)
        // The shared text is the code and description joined by CRLF.
        topbarController.setShowShareButton(data.code + "\r\n" + data.description, "")

        MainApplication.reportEvent(view.context!!, "Koder", "Detaljer visning: " + data.code!!)

        // Title and bookmark
        val type = data.typeAsEnum
        val title = lookupTitle(type)
        topbarController.setTitle(title)
        topbarController.setBookmarkViewClickListener(SimpleFavHandler.getFavClickHandler(data,
                view.activity!!,
                ModelTypeEnums.DIAGNOSE_TYPE,
                {
                    // A false flag marks the bookmark and a true flag unmarks it. The favorites
                    // are then reloaded and the list redrawn, so its rows match the top bar.
                    if (!it)
                        topbarController.setBookmarkMarked()
                    else
                        topbarController.setBookmarkUnmarked()
                    reloadDiagFavs()
                    adapter?.notifyDataSetChanged()
                }))

        // The initial bookmark state comes from stored favorites, not from the click callback.
        if (SimpleFavHandler.haveFav(data, view.activity!!))
            topbarController.setBookmarkMarked()
        else
            topbarController.setBookmarkUnmarked()

        view.setIcon(EnumDrawableLookup.lookupResource(data.typeAsEnum))

        // Refreshes the favorite set so rows drawn by a later onDiagnose show the current state.
        reloadDiagFavs()
    }

    @Contract(pure = true)
    private fun lookupTitle(type: DiagnoseEnums): String {
        // OPERATIONS and UNKNOWN get their own titles, and every other type falls back to
        // "Diagnosekode".
        return when (type) {

            DiagnoseEnums.OPERATIONS -> "operation"

            DiagnoseEnums.UNKNOWN -> "Anden diagnose"

            else -> "Diagnosekode"
        }
    }

    //endregion


    fun setData(data: DiagnoseCodeItem?) {
        // Only stores the item; nothing is shown until onReady or a row choice runs performSearch
        // and setContent.
        this.data = data
    }

    //region Callbacks

    override fun onDiagnose(items: List<DiagnoseCodeItem>) {
        // Results that arrive before onReady are dropped.
        val adapter = this.adapter ?: return

        // Clearing first makes each search replace the list instead of appending to it.
        adapter.clear()
        for (item in items) {

            // Every render shares containsCodes, so each row checks the same favorite set when it
            // is drawn.
            val render = DiagnoseCodeItemRender("", item, containsCodes)
            render.setOnFavClickListener(SimpleFavHandler.getFavClickHandler(item, adapter.context, ModelTypeEnums.DIAGNOSE_TYPE, {
                // The set is updated at once from the flag, then reloadDiagFavs rebuilds it from
                // stored settings, so the stored favorites decide the final state.
                if (!it)
                    favoriteDiagnoseItems.add(item)
                else
                    favoriteDiagnoseItems.remove(item)
                reloadDiagFavs()
                adapter.notifyDataSetChanged()
            }))
            // Choosing a row makes its item the shown one and searches again with that item's code
            // prefix.
            render.onClickDelegate = { onRenderChosen(render) }

            adapter.add(render)
        }
        adapter.notifyDataSetChanged()
    }

    private fun onRenderChosen(item: DiagnoseCodeItemRender) {
        this.data = item.item
        this.performSearch()
        this.setContent()
    }

    override fun onError(error: Throwable?) {
        // Only connectivity failures give feedback; other errors are ignored.
        if (error.isBadInternetException()) {
            InternetIndicator.getInstance().displayMissingInternet(view.activity)
        }
    }

    //endregion
}
