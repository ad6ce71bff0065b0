/*
 * Connects the search bar view to the search controller in both directions. Creating it registers
 * it as the view's callback and as both the count display and the filter display of the
 * SearchController. The SearchController hands those displays to its filter only inside its own
 * onReady, so this object has to exist before that onReady runs. After that, counts and selection
 * changes flow from the filter into the bar, and filter taps flow from the bar back to a handler
 * and then into the search controller's empty-result check.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context

import com.obnefen.medical.mobilklinik.filter.FilterItem
import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.interfaces.OnDataCountChanged
import com.obnefen.medical.mobilklinik.interfaces.UpdateAbleDisplay
import com.obnefen.medical.mobilklinik.interfaces.onFilterClicked
import com.obnefen.medical.mobilklinik.views.searchbar.SearchBar

class SearchBarController(private val mainView: SearchBar, private val searchController: SearchController) : ControllerInit, OnDataCountChanged, UpdateAbleDisplay {
    /**
     * Both registrations happen at construction, so the bar and the search controller can call
     * back into this object right away.
     */
    init {
        mainView.registerForCallback(this)
        searchController.registerForFilter(this, this)
    }

    override fun fieldCountChanged(filterIndexField: SelectedFilterIndex, newVal: String) {
        mainView.setNumText(filterIndexField.index, newVal)
    }


    override fun setDisplay(items: List<FilterItem>) {
        mainView.setDisplay(items)
    }

    override fun setSelectedFilterIndex(index: SelectedFilterIndex) {
        mainView.setSelectedByIndex(index)
    }

    /**
     * Sub-filter state lives only in the view; this property reads and writes it there.
     */
    override var isSubFilter: Boolean
        get() = mainView.isSubView
        set(value) {
            mainView.setIsSubView(value)
        }

    override val currentFilterCategory: SelectedFilterIndex
        get() = mainView.currentFilterCategory


    override fun onReady(context: Context) {

    }

    /**
     * Wraps the handler so that every filter tap first runs the caller's handler and then
     * re-checks whether the newly selected filter has no results.
     */
    override fun registerOnFilterClicked(filterClickHandler: onFilterClicked) {
        mainView.registerForClicks(object : onFilterClicked {
            override fun onClicked(filterIndex: SelectedFilterIndex, context: Context) {
                filterClickHandler.onClicked(filterIndex, context)
                searchController.emptyListNotification()
            }
        })
    }

    override fun emptyListNotification() {
        searchController.emptyListNotification()
    }
}
