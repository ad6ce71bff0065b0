/*
 * Drives the main search screen: it wires the top bar text field, the result list, the filter and
 * the business layer together in onReady and then runs searches. Once the text reaches the minimum
 * length, a search queries four sources through MainBLL. Each source's callback stores its
 * rendered rows in the shared FilterHandler, which also holds the adapter, and then counts down a
 * shared latch. The view shows the list while answers arrive and picks the no-result view or the
 * list only after all four have answered. Until onReady has created bll, filter and adapter,
 * search and most callbacks do nothing.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.AbsListView.OnScrollListener
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView

import com.obnefen.medical.mobilklinik.MainApplication
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.arrayadapters.MainSearchArrayAdapter
import com.obnefen.medical.mobilklinik.bll.BasislistenMainBllCallback
import com.obnefen.medical.mobilklinik.bll.MainBLL
import com.obnefen.medical.mobilklinik.constants.AppConstants
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.extensions.isBadInternetException
import com.obnefen.medical.mobilklinik.filter.FilterHandler
import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.interfaces.DiagnoseServerCallback
import com.obnefen.medical.mobilklinik.interfaces.MedicinDkServerCallback
import com.obnefen.medical.mobilklinik.interfaces.OnDataCountChanged
import com.obnefen.medical.mobilklinik.interfaces.OnResumeCallback
import com.obnefen.medical.mobilklinik.interfaces.SundhedsApiCallback
import com.obnefen.medical.mobilklinik.interfaces.UpdateAbleDisplay
import com.obnefen.medical.mobilklinik.interfaces.onParcelableItem
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseEnums
import com.obnefen.medical.mobilklinik.views.InternetIndicator
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import com.obnefen.medical.mobilklinik.views.searchView.SearchView

import java.util.concurrent.CountDownLatch

/**
 * init, at the end of the class body, registers this controller with the search view. The view can
 * then call onReady, onResumeCalled and the scroll methods.
 */
class SearchController(private val searchView: SearchView, private val topbarController: TopbarController) : ControllerInit, OnResumeCallback, OnScrollListener {
    var filter: FilterHandler? = null
        private set
    private var bll: MainBLL? = null
    private var filterDisplay: UpdateAbleDisplay? = null
    private var numDisplay: OnDataCountChanged? = null
    private var adapter: MainSearchArrayAdapter? = null
    private var isScrolling: Boolean = false

    /**
     * Stays DiagnoseEnums.ALL for the whole life of the object, so every diagnose search covers
     * all categories.
     */
    private val currentDiagnoseFilter = DiagnoseEnums.ALL


    /**
     * The view uses this to decide whether the idle view counts as visible: true only while the
     * top bar text exists and is shorter than the minimum search length.
     */
    internal fun isIdleVisible(): Boolean {
        val text = topbarController.editField.text
        return text != null && text.length < AppConstants.MIN_SEARCH_LENGTH
    }

    /**
     * Each click handler binds startDetails to one details type. The adapter attaches it to the
     * rows it builds, so a tapped row opens the matching details screen.
     */
    private val onMedicineClicked = onParcelableItem({ item -> startDetails(item, DetailsViewFactoryTypes.MedicineDetails) })

    private val onDiagnoseClicked = onParcelableItem({ item -> startDetails(item, DetailsViewFactoryTypes.DiagnoseDetails) })

    private val onSundhedsItemClicked = onParcelableItem({ item -> startDetails(item, DetailsViewFactoryTypes.ArticleDetails) })

    private val onBasislistenItemClicked = onParcelableItem( {item ->         startDetails(item, DetailsViewFactoryTypes.BasislistenDetails)
    })


    private fun performSearchWithAnimations(textValue: String) {
        search(textValue)
    }


    /**
     * && binds tighter than ||, so this reads as "a search key event, or the IME search action".
     * Consuming the event by returning true stops further handling of it.
     */
    private val onSearchClicked = TextView.OnEditorActionListener { view, actionId, event ->
        if (event != null && event.keyCode == KeyEvent.KEYCODE_SEARCH || actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearchWithAnimations(view.text.toString())
            topbarController.hideSoftkeyboard(view as EditText)
            return@OnEditorActionListener true
        }

        false
    }

    /**
     * The filter is emptied and the idle view is shown, but only after onReady has set the filter.
     */
    private fun clear() {
        if (filter != null) {
            filter!!.clearContentForDisplay()
            searchView.showIdleView()
        }
    }

    /**
     * Runs on every text change: at or above the minimum length it searches live, and below it
     * clears. For example, if the minimum were 3, typing "ab" clears and "abc" searches.
     */
    private val onTextEdited:(CharSequence)->Unit= { text  ->
        if (text.length >= AppConstants.MIN_SEARCH_LENGTH) {
            performSearchWithAnimations(text.toString())
        } else {
            clear()
        }
    }

    /**
     * Old results are cleared from the filter before the new query goes out. Without bll or
     * filter, for example before onReady, the call is silently ignored.
     */
    fun search(searchInput: String) {
        val bll = bll ?: return

        val filter = filter
        if (filter == null) {
            return
        } else {
            filter.clearContentForDisplay()
        }

        // one count per search source that has answered
        val countDown = CountDownLatch(4)
        bll.search(searchInput, currentDiagnoseFilter,

                object : BasislistenMainBllCallback {
                    override fun onError(error: Throwable) {
                        filter.setBasislistenItemsSearched(emptyList())
                        handleError(error)
                        countDown.countDown()
                        checkEmptySearchResult(countDown)
                    }

                    override fun onSearch(items: List<BasisListenServerItem>) {
                        filter.setBasislistenItemsSearched(adapter?.createBasislistenItemRenders(NonNullArrayList(items), searchInput,onBasislistenItemClicked)?: emptyList())
                        countDown.countDown()
                        checkEmptySearchResult(countDown)
                    }

                    // This delivers the full Basislisten set rather than search hits, so it does
                    // not count down the latch.
                    override fun onAllItems(items: List<BasisListenServerItem>) {
                        filter.setBasislistenItemsAll(items)
                    }
                }, object : DiagnoseServerCallback {
            // A failing source is stored as empty and still counts down, so the other sources'
            // results can still finish the search.
            override fun onError(error: Throwable?) {
                filter.setDiagnoseItems(NonNullArrayList())
                handleError(error)
                countDown.countDown()
                checkEmptySearchResult(countDown)
            }

            override fun onDiagnose(items: List<DiagnoseCodeItem>) {
                // With no adapter the filter is left untouched, but the latch still counts down.
                adapter?.apply {
                    filter.setDiagnoseItems(addDiagnoseCodeItems(items, searchInput,onDiagnoseClicked))
                }
                countDown.countDown()
                checkEmptySearchResult(countDown)
            }
        }, object : MedicinDkServerCallback {
            override fun onSearch(items: List<MedicineSearchResultItem>) {
                adapter?.apply {
                    filter.setMedicineItems(addMedicineCodes(items, searchInput,onMedicineClicked));
                }
                countDown.countDown()
                checkEmptySearchResult(countDown)
            }

            override fun onError(error: Throwable?) {
                filter.setMedicineItems(emptyList())
                handleError(error)
                countDown.countDown()
                checkEmptySearchResult(countDown)
            }
        }, object : SundhedsApiCallback {
            override fun onSearchResult(items: List<SundhedSearchItem>) {
                adapter?.apply {
                    filter.setSundhedsItems(addSundhedsItems(items, searchInput,onSundhedsItemClicked))
                }
                countDown.countDown()
                checkEmptySearchResult(countDown)
            }

            override fun onError(error: Throwable?) {
                filter.setSundhedsItems(emptyList())
                handleError(error)
                countDown.countDown()
                checkEmptySearchResult(countDown)
            }
        })
    }

    /**
     * With 4 sources, after three answers the count is 1, so the list is shown even when it is
     * empty. Only the fourth answer with adapter count 0 leads to emptyListNotification. Without
     * an adapter, nothing happens.
     */
    private fun checkEmptySearchResult(countDown: CountDownLatch) {
        if (countDown.getCount() == 0L && adapter?.count==0) {
            emptyListNotification()
        } else if(adapter!=null){
            searchView.showList()
        }
    }

    /**
     * Order matters: the filter must exist before the view and the adapter are attached to it. The
     * filter and count displays are attached only if registerForFilter ran before this point; a
     * later registration never reaches the filter.
     */
    override fun onReady(context: Context) {
        bll = MainBLL(context)
        filter = MainBLL.getFilter(context)
        searchView.setFilterButtonClickedListener(filter!!)
        topbarController.registerForTextChange(onTextEdited)
        topbarController.setOnClearListener {onClearChanged() }
        adapter = MainSearchArrayAdapter(context)
        searchView.registerListViewAdapter(adapter!!)
        searchView.setVisibilityCallback { isIdleVisible() }
        searchView.registerForListItemClicked(this.onItemClickListener)
        searchView.showIdleView()
        searchView.registerForOnResume(this)
        searchView.registerForListScrolled(this)
        topbarController.registerOnActionForEdit(onSearchClicked)
        filter!!.registerAdapter(adapter!!)
        if (filterDisplay != null) {
            filter!!.registerSelectionToTopbar(filterDisplay!!)
        }
        if (numDisplay != null) {
            filter!!.registerNumToTopbar(numDisplay!!)
        }
        MainApplication.reportScreen(context, context.getString(R.string.analytics_search_screen))
    }


    /**
     * Resetting the filter to "all" needs a context, so this is skipped while the view is detached
     * or before onReady.
     */
    private fun onClearChanged() {
        val context = searchView.context
        if (context != null && filter != null) {
            filter!!.resetFilterToAll(context)
        }
    }

    /**
     * The item and its details type travel to DetailsContainer as the "data" and
     * "detailsViewTypeIndex" extras. Without a context no screen opens.
     */
    private fun startDetails(dataValue: Parcelable, type: DetailsViewFactoryTypes) {
        if (searchView.context == null) return
        val i = Intent(searchView.activity, DetailsContainer::class.java)
        i.putExtra("data", dataValue)
        i.putExtra("detailsViewTypeIndex", type)
        searchView.context!!.startActivity(i)

    }

    /**
     * Lets the adapter refresh its row states when the screen comes back to the front.
     */
    override fun onResumeCalled() {
        if (adapter != null) {
            adapter!!.refreshStates()
        }
    }

    /**
     * Only a finger-driven scroll counts as scrolling; fling and idle both reset the flag.
     */
    override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            isScrolling = true
        } else {
            isScrolling = false
        }
    }

    /**
     * The index is checked against the range 0 to count-1 before the lookup. Rows without a click
     * delegate are ignored.
     */
    private val onItemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(adapterView: AdapterView<*>?, view: View?, index: Int, id: Long) {
            if (adapter != null && adapter!!.count > index && index >= 0) {
                val item = adapter!!.getItem(index)
                if (item != null) {
                    item.onClickDelegate?.invoke()
                }
            }
        }

    }

    init {
        searchView.registerForCallback(this)
    }

    /**
     * Hides the keyboard only while the user drags the list, not during a fling or a programmatic
     * scroll.
     */
    override fun onScroll(absListView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (isScrolling) {
            topbarController.hideSoftkeyboard(topbarController.editField)
        }
    }

    /**
     * Only connection problems are shown, through the missing-internet indicator; other errors are
     * swallowed here.
     */
    private fun handleError(e: Throwable?) {
        if (e.isBadInternetException()) {
            InternetIndicator.getInstance().displayMissingInternet(searchView.activity)
        }
    }

    fun registerForFilter(numDisplay: OnDataCountChanged, filterDisplay: UpdateAbleDisplay) {
        this.numDisplay = numDisplay
        this.filterDisplay = filterDisplay
    }

    /**
     * With text shorter than the minimum, the idle view stays and nothing changes. Otherwise the
     * no-result view appears when the currently selected filter has no items, and the list appears
     * when it has some.
     */
    fun emptyListNotification() {
        if (filter != null && adapter != null) {
            val text = topbarController.editField.text
            if (text != null && text.length < AppConstants.MIN_SEARCH_LENGTH) return
            if (filter!!.isCurrentFilterEmpty) {
                searchView.showNoResultView(filter!!)
            } else {
                searchView.showList()
            }
        }
    }
}
