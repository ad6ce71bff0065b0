/*
 * Contract for a view that shows a list of filter items, passes filter clicks to one registered
 * handler, and tracks the selected filter category and whether it is a sub-filter.
 */
package com.obnefen.medical.mobilklinik.interfaces

import com.obnefen.medical.mobilklinik.filter.FilterItem
import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex

interface UpdateAbleDisplay {

  val currentFilterCategory: SelectedFilterIndex
  var isSubFilter: Boolean

  fun registerOnFilterClicked(filterClickHandler: onFilterClicked)

  fun setDisplay(items: List<FilterItem>)
  fun emptyListNotification()

  fun setSelectedFilterIndex(index: SelectedFilterIndex)


}
