package com.obnefen.medical.mobilklinik.views.searchView

import android.content.Intent
import android.content.res.Configuration
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView

import com.applidium.headerlistview.SectionAdapter
import com.bravolor.android.kotlin.views.extensions.gone
import com.bravolor.android.kotlin.views.extensions.visible
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.baseclasses.OnResumeCallbackHandler
import com.obnefen.medical.mobilklinik.databinding.FragmentSearchViewBinding
import com.obnefen.medical.mobilklinik.filter.FilterHandler
import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex
import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList
import com.obnefen.medical.mobilklinik.interfaces.OnResumeCallback
import com.obnefen.medical.mobilklinik.views.basislisten.BasislistenOverviewActivity

class SearchView : BaseDatabindingFragmentControllerInit<FragmentSearchViewBinding>() {

    companion object {
        /**Create a new instance of SearchView. */
        fun newInstance(): SearchView {
            return SearchView()
        }
    }

    override fun useBinding() {
        setupIdleButtons()
    }

    private var visibilityCallback: SearchViewIdleCallback? = null

    /**Register the callback deciding whether the idle view is shown again after rotating to portrait.*/
    fun setVisibilityCallback(visibilityCallback: SearchViewIdleCallback?) {
        this.visibilityCallback = visibilityCallback
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchViewBinding get() {
        return FragmentSearchViewBinding::inflate
    }

    /**
     * Created on first use, so listeners registered before the first resume are kept and run on
     * every later resume.
     */
    private val onResumeCallback by lazy { OnResumeCallbackHandler() }

    override fun onResume() {
        super.onResume()
        onResumeCallback.onResume()
    }

    /**Initialize the buttons shown in the "empty state" of this view.*/
    private fun setupIdleButtons() {
        // Clicks before a listener is registered are silently ignored.
        binding.idleView.diagOperationskoderButton.setOnClickListener { filterButtonClickedListener?.koderClicked() }
        binding.idleView.proMedicinButton.setOnClickListener { filterButtonClickedListener?.medicinClicked() }
        binding.idleView.laegehaandbogButton.setOnClickListener { filterButtonClickedListener?.artiklerClicked() }
        binding.idleView.mobilklinikButton.setOnClickListener {
            // Without a context, because the fragment is detached, the click does nothing.
            this.context?.let { context -> startActivity(Intent(context, BasislistenOverviewActivity::class.java)) }
        }
    }

    /**Set the adapter of the listview. Is used to bind the searchAdapter.*/
    fun registerListViewAdapter(adapter: SectionAdapter<*>) {
        binding.fragmentSearchViewList.adapter = adapter
    }

    /**Register the given onItemClickedHandler to the inner listview*/
    fun registerForListItemClicked(handler: AdapterView.OnItemClickListener) {
        // If the inner list view is null, the handler is not attached.
        binding.fragmentSearchViewList.listView?.onItemClickListener = handler
    }

    /**Show the collection of buttons presented in the "empty state" of this view.*/
    fun showIdleView() {
        binding.fragmentSearchViewList.gone()
        binding.idleView.root.visible()
        binding.emptySearchResult.gone()
    }

    /**Show normal list state.*/
    fun showList() {
        binding.fragmentSearchViewList.visible()
        binding.idleView.root.gone()
        binding.emptySearchResult.gone()
    }

    /**Register controller to the onScrollChanged event handling.*/
    fun registerForListScrolled(searchController: AbsListView.OnScrollListener) {
        binding.fragmentSearchViewList.setOnScrollListener(searchController)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape and portrait are handled; any other orientation leaves the idle view as
        // it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // When in landscape, hide the idle-view no matter what.
            binding.idleView.root.gone()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // When the user flips back to portrait mode, see if showing the idle view is appropriate (or no)
            visibilityCallback?.let { visibilityCallback ->
                if (visibilityCallback.showIdle()) {
                    binding.idleView.root.visible()
                }
            }
        }
    }

    /**Show no results state and different search result strings depending on results and current filtering.*/
    fun showNoResultView(filter: FilterHandler) {
        val medicineCount = filter.countMedicineItems()
        val diagnoseCount = filter.countDiagnoseItems()
        val articleCount = filter.countArticleItems()
        val filterIndex = filter.currentFilterCategory

        // Lists the other categories that have hits, leaving out the one currently filtered on;
        // the order added (medicine, codes, articles) is the order they appear in the hint.
        val moreElements = NonNullArrayList<Pair<Int, String>>()
        if (medicineCount > 0 && filterIndex != SelectedFilterIndex.MAIN_FILTER_MEDICINE_INDEX) {
            moreElements.add(Pair(medicineCount, getString(R.string.medicin)))
        }
        if (diagnoseCount > 0 && filterIndex != SelectedFilterIndex.MAIN_FILTER_KODER_INDEX) {
            moreElements.add(Pair(diagnoseCount, getString(R.string.topfilter_codes_title)))
        }
        if (articleCount > 0 && filterIndex != SelectedFilterIndex.MAIN_FILTER_ARTICLES_INDEX) {
            moreElements.add(Pair(articleCount, getString(R.string.artikler)))
        }

        // Used as an expression, so this must cover every filter index; a new index needs its own
        // branch here.
        val category = when (filterIndex) {
            SelectedFilterIndex.MAIN_FILTER_ALL_INDEX -> {""}
            SelectedFilterIndex.MAIN_FILTER_ARTICLES_INDEX -> {getString(R.string.artikler)}
            SelectedFilterIndex.MAIN_FILTER_KODER_INDEX -> {getString(R.string.topfilter_codes_title)}
            SelectedFilterIndex.MAIN_FILTER_MEDICINE_INDEX -> {getString(R.string.medicin)}
        }
        // Zero or three entries fall back to the plain message; three only occur under the
        // all-filter when every category has hits. With the medicine filter, 4 codes and 0
        // articles, one entry (4, codes title) gives the single-suggestion text.
        val hintString = when(moreElements.size) {
            1 -> {
                getString(R.string.empty_search_result_but_here, category, moreElements[0].first, moreElements[0].second)
            }
            2 -> {
                getString(R.string.empty_search_result_but_here_and_there, category, moreElements[0].first, moreElements[0].second, moreElements[1].first, moreElements[1].second)
            }
            else -> {
                getString(R.string.empty_search_result)
            }
        }
        showNoResults(hintString)
    }

    /**Display the given text in the "no results" state of this view.*/
    private fun showNoResults(text:String) {
        binding.fragmentSearchViewList.gone()
        binding.idleView.root.gone()
        binding.emptySearchResult.visible()
        // Hides both the list and the idle view so that only the message shows.
        binding.emptySearchResult.text = text
    }

    private var filterButtonClickedListener: FilterButtonClickedListener? = null
    /**Register the given handler for changing the underlying filter elements.*/
    fun setFilterButtonClickedListener(filterButtonClickedListener: FilterButtonClickedListener) {
        this.filterButtonClickedListener = filterButtonClickedListener
    }

    /**
     * Each call adds another callback to the handler.
     */
    fun registerForOnResume(toRegister: OnResumeCallback) {
        onResumeCallback.registerOnResume {
            toRegister.onResumeCalled()
        }
    }
}
