/*
 * Keeps the latest results for diagnose codes, medicine, articles and the basis list, and fills a
 * shared sectioned adapter according to the selected top filter and optional sub-filter. The
 * top-bar display, count display and adapter are registered after construction; the refill steps
 * return early until what they use is set. Clicks arrive through onClicked or the button
 * callbacks, run on the main thread, switch the current filter, then refill through the filter's
 * topFilter or subFilter and update the counts. Result setters store a list and call
 * handleContent, which refreshes what the current mode shows.
 */
package com.obnefen.medical.mobilklinik.filter

import android.content.Context

import com.obnefen.medical.mobilklinik.Preferences
import com.obnefen.medical.mobilklinik.arrayadapters.SimpleMultiSectionAdapter
import com.obnefen.medical.mobilklinik.bll.clearWith
import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList
import com.obnefen.medical.mobilklinik.interfaces.OnDataCountChanged
import com.obnefen.medical.mobilklinik.interfaces.UpdateAbleDisplay
import com.obnefen.medical.mobilklinik.interfaces.onFilterClicked
import com.obnefen.medical.mobilklinik.modelrenders.ArticleCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.BaseListItemRender
import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.MedicineSearchResultItemRender
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasisListenFavItemRender
import com.obnefen.medical.mobilklinik.views.searchView.FilterButtonClickedListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.annotations.Contract

import android.support.annotation.IntRange
import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex.*

@IntRange(from = 0)
fun List<Any?>?.sizeOrZero(): Int = this?.size ?: 0

/**
 * Maps an index back to the enum entry whose index matches; any other value gives null.
 */
fun Int.toSelectedFilterIndex(): SelectedFilterIndex? =
        when(this) {

            MAIN_FILTER_ALL_INDEX.index  ->    MAIN_FILTER_ALL_INDEX
            MAIN_FILTER_KODER_INDEX.index    ->   MAIN_FILTER_KODER_INDEX
            MAIN_FILTER_MEDICINE_INDEX.index ->    MAIN_FILTER_MEDICINE_INDEX
            MAIN_FILTER_ARTICLES_INDEX.index -> MAIN_FILTER_ARTICLES_INDEX
            else -> null
        }

/**
 * Same lookup, but an unmatched value gives other, ALL by default.
 */
fun Int.toSelectedFilterIndexOr(other: SelectedFilterIndex = MAIN_FILTER_ALL_INDEX): SelectedFilterIndex = this.toSelectedFilterIndex() ?: other

/**
 * Takes top-bar clicks through onClicked and the category buttons through koderClicked,
 * medicinClicked and artiklerClicked.
 */
class FilterHandler(private val topFilters: List<FilterItemContainer>) : onFilterClicked, FilterButtonClickedListener {

	private var basisListenDataSearched : List<BasisListenFavItemRender> = emptyList()
	private var basisListenDataAll : List<BasisListenServerItem> = emptyList()
	private var sundhedsItems : List<ArticleCodeItemRender> = NonNullArrayList<ArticleCodeItemRender>()
	private var diagnoseItems : List<DiagnoseCodeItemRender> = NonNullArrayList<DiagnoseCodeItemRender>()
	private var medicineItems : List<MedicineSearchResultItemRender> = NonNullArrayList<MedicineSearchResultItemRender>()

	/**
	 * Starts at the first top filter; it stays null only when topFilters is empty, and then
	 * onClicked does nothing.
	 */
	private var currentFilter : FilterItemContainer? = null
	/**
	 * Non-null means sub-filter mode, which isInSubFilter reports.
	 */
	private  var currentSubFilter : FilterItem? = null
	private var adapter : SimpleMultiSectionAdapter<BaseListItemRender>? = null
	private var filterDisplay : UpdateAbleDisplay? = null
	private var numberDisplay : OnDataCountChanged? = null

	init
	{
		if(topFilters.isNotEmpty())
		{
			currentFilter = topFilters.first()
		}
	}

	/**
	 * Total of the three result categories; the basis list data is not counted.
	 */
	internal val sum
		get() =  sundhedsItems.sizeOrZero() + medicineItems.sizeOrZero() + diagnoseItems.sizeOrZero()

	@get:Contract(pure = true)
	val isInSubFilter : Boolean
		get() = currentSubFilter != null

	internal val topLevelAsFilterItems : NonNullArrayList<FilterItem>
		get()
		{
			val items = NonNullArrayList<FilterItem>()
			topFilters.forEach { t -> items.add(t) }
			return items
		}

	/**
	 * Falls back to ALL while no top-bar display is registered.
	 */
	val currentFilterCategory: SelectedFilterIndex
		get() = filterDisplay?.currentFilterCategory ?: SelectedFilterIndex.MAIN_FILTER_ALL_INDEX

	val isCurrentFilterEmpty: Boolean
		get() = adapter?.isEmpty ?: true

	/**
	 * Registers this handler for clicks and shows the top filters straight away.
	 */
	fun registerSelectionToTopbar(display: UpdateAbleDisplay)
	{
		this.filterDisplay = display
		display.registerOnFilterClicked(this)
		display.setDisplay(topLevelAsFilterItems)
	}

	fun registerNumToTopbar(numberDisplay: OnDataCountChanged)
	{
		this.numberDisplay = numberDisplay
		numberDisplay.clearWith("-")
	}

	fun registerAdapter(newAdapter: SimpleMultiSectionAdapter<BaseListItemRender>)
	{
		this.adapter = newAdapter
		newAdapter.clear()
	}
	override fun onClicked(filterIndex: SelectedFilterIndex , context: Context)
	{
		// Runs on the main thread; whether a sub-filter is active is checked when the coroutine
		// runs, not when the click happened.
		GlobalScope.launch(Dispatchers.Main)
		{
			val filter = currentFilter

			if(filter != null)
			{
				if(isInSubFilter)
				{
					// In sub-filter mode ALL means go back up; any other entry's index is a
					// position in the current filter's subFilters.
					if(filterIndex == SelectedFilterIndex.MAIN_FILTER_ALL_INDEX)
					{
						currentSubFilter = null
						this@FilterHandler.performFilterGoUp(this)
					}
					else
					{
						val indexInSubFilter = filterIndex.index
						currentSubFilter = filter.subFilters[indexInSubFilter]
						this@FilterHandler.performSubFilter()
					}
				}
				else
				{
					val indexInTopFilter = filterIndex.index
					// The entry's index is a position in topFilters; it is stored in Preferences
					// before refiltering.
					currentFilter = topFilters[indexInTopFilter]
					Preferences.storeTopFilterIndex(indexInTopFilter , context)
					this@FilterHandler.performFilterToplevel(this)
				}
			}
		}

	}

	private fun performFilterGoUp(scope : CoroutineScope)
	{
		// Snapshots of the three lists as they are now; a setter called later does not change what
		// this refill shows.
		val diagnoseItems = this.diagnoseItems
		val medicineItems = this.medicineItems
		val sundhedsItems = this.sundhedsItems

		// Returns without change unless the display, a filter, the adapter and the count display
		// are all present.
		val updateAbleDisplay = this.filterDisplay ?: return
		val filter = this.currentFilter ?: return


		val adapter = this.adapter ?: return
		val numberDisplay = this.numberDisplay ?: return

		scope.launch(Dispatchers.Main)
		{
			updateAbleDisplay.setDisplay(topLevelAsFilterItems)
			updateAbleDisplay.setSelectedFilterIndex(currentTopFilterIndexToSelectedFilterIndex())

			filter.topFilter(basisListenDataAll , basisListenDataSearched , diagnoseItems , medicineItems , sundhedsItems , adapter , this)
			updateAbleDisplay.emptyListNotification()

			withContext(Dispatchers.Main)
			{
				updateAbleDisplay.isSubFilter = false

				// Each top filter's count is reset to a dash, then the four categories are
				// rewritten; unmatched positions map to ALL, so with five top filters position 4
				// writes ALL before sum replaces it.
				for(i in topFilters.indices)
				{
					numberDisplay.fieldCountChanged(i.toSelectedFilterIndexOr() , "-")

				}

				numberDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_ALL_INDEX , sum.toString())
				numberDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_KODER_INDEX , diagnoseItems.size.toString())
				numberDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_MEDICINE_INDEX , medicineItems.size.toString())
				numberDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_ARTICLES_INDEX , sundhedsItems.size.toString())
			}
		}

	}

	/**
	 * From sub-filter mode this goes back up to the top filters; otherwise it selects the top
	 * filter at ALL's index.
	 */
	fun resetFilterToAll(context: Context) = onClicked(SelectedFilterIndex.MAIN_FILTER_ALL_INDEX, context)

	fun setMainFilterKoder() = setMainFilter(SelectedFilterIndex.MAIN_FILTER_KODER_INDEX)
	fun setMainFilterMedicin() = setMainFilter(SelectedFilterIndex.MAIN_FILTER_MEDICINE_INDEX)
	fun setMainFilterArtikler() = setMainFilter(SelectedFilterIndex.MAIN_FILTER_ARTICLES_INDEX)

	/**
	 * Leaving sub-filter mode, read from the display's flag, goes through performFilterGoUp; the
	 * new top filter is then only marked selected, with no refill here.
	 */
	fun setMainFilter(filterIndex : SelectedFilterIndex)
	{
		val updateAbleDisplay = this.filterDisplay ?: return
		GlobalScope.launch(Dispatchers.Main)
		{
			if(updateAbleDisplay.isSubFilter)
			{
				currentSubFilter = null
				this@FilterHandler.performFilterGoUp(this)
			}
			currentFilter = topFilters[filterIndex.index]
			updateAbleDisplay.setSelectedFilterIndex(filterIndex)
		}

	}

	private fun performFilterToplevel(scope: CoroutineScope)
	{
		val filter = currentFilter ?: return
		val updateAbleDisplay = filterDisplay ?: return
		val adapter = adapter ?: return
		val numberDisplay = numberDisplay ?: return

		scope.launch( Dispatchers.Main)
		{

			// With sub-filters, the bar switches to them and the first is selected, shown as the
			// ALL entry; otherwise topFilter fills the adapter, basis list included.
			if(filter.subFilters.isNotEmpty())
			{
				updateAbleDisplay.setDisplay(filter.subFilters)

				currentSubFilter = filter.subFilters[0]

				updateAbleDisplay.setSelectedFilterIndex(SelectedFilterIndex.MAIN_FILTER_ALL_INDEX)
				// subFilter is also handed the count display, unlike topFilter.
				filter.subFilter(diagnoseItems , medicineItems , sundhedsItems , adapter , currentSubFilter , numberDisplay)

				adapter.notifyDataSetChanged()

				// Set after the refill, so setMainFilter sees sub-filter mode only once this point
				// is reached.
				updateAbleDisplay.isSubFilter = true


			}
			else
			{
				updateAbleDisplay.setSelectedFilterIndex(currentTopFilterIndexToSelectedFilterIndex())

				filter.topFilter(basisListenDataAll , basisListenDataSearched , diagnoseItems , medicineItems , sundhedsItems , adapter , scope)

			}


			// Notify the display once the list is refilled, so it shows the list or the empty notice
			updateAbleDisplay.emptyListNotification()


		}


	}

	private fun performSubFilter()
	{
		val updateAbleDisplay = filterDisplay ?: return
		val filter = currentFilter ?: return
		val numberUpdateAbleDisplay = numberDisplay ?: return
		val adapter = adapter ?: return
		val currentSubFilter = currentSubFilter ?: return

		updateAbleDisplay.setSelectedFilterIndex(currentSubFilterIndexToSelectedFilterIndex())

		filter.subFilter(diagnoseItems , medicineItems , sundhedsItems , adapter , currentSubFilter , numberUpdateAbleDisplay)

		// The display is notified before the adapter is refreshed, so it shows the list or the empty notice.
		updateAbleDisplay.emptyListNotification()
		adapter.notifyDataSetChanged()
	}

	/**
	 * Each setter stores its list and then lets handleContent decide what to refresh.
	 */
	fun setSundhedsItems(items: List<ArticleCodeItemRender>)
	{
		this.sundhedsItems = items
		handleContent(SelectedFilterIndex.MAIN_FILTER_ARTICLES_INDEX , items.size)
	}

	fun setDiagnoseItems(items: List<DiagnoseCodeItemRender>)
	{
		diagnoseItems = items

		handleContent(SelectedFilterIndex.MAIN_FILTER_KODER_INDEX , items.size)
	}

	fun setMedicineItems(items: List<MedicineSearchResultItemRender>)
	{
		medicineItems = items
		handleContent(SelectedFilterIndex.MAIN_FILTER_MEDICINE_INDEX , items.size)
	}

	/**
	 * Needs a current filter, a count display and an adapter; without any of them the new data is
	 * stored but nothing is refreshed.
	 */
	fun handleContent(filterIndex: SelectedFilterIndex , newCount: Int)
	{
		val currentFilter = currentFilter ?: return
		val numberDisplay = numberDisplay ?: return
		val adapter = adapter ?: return

		GlobalScope.launch(Dispatchers.Main)
		{
			if(this@FilterHandler.isInSubFilter)
			{
				// In sub-filter mode only a category whose index equals the current top filter's
				// position triggers a refilter, for example medicine results while the top filter
				// at the medicine index is open.
				if(filterIndex.index == topFilters.indexOf(currentFilter))
				{
					this@FilterHandler.performSubFilter()
				}
			}
			else
			{
				// For the basis list setters filterIndex is ALL, so the ALL field first shows the
				// basis list size, for example 7, and is then overwritten with sum.
				numberDisplay.fieldCountChanged(filterIndex , newCount.toString())
				numberDisplay.fieldCountChanged(SelectedFilterIndex.MAIN_FILTER_ALL_INDEX , this@FilterHandler.sum.toString())

				currentFilter.topFilter(basisListenDataAll , basisListenDataSearched , diagnoseItems , medicineItems , sundhedsItems , adapter , this)
				// The search's own empty check runs before this refill, so the display is told again
				// once the list is refilled: it shows the list or the empty notice.
				filterDisplay?.emptyListNotification()


			}
		}
	}

	/**
	 * Drops all rows and counts while basisListenDataAll is kept; if the adapter or count display
	 * is missing nothing is cleared.
	 */
	fun clearContentForDisplay()
	{
		val adapter = adapter ?: return
		val numberDisplay = numberDisplay ?: return

		adapter.clear()
		numberDisplay.clearWith("-")

		basisListenDataSearched =  listOf()
		sundhedsItems = NonNullArrayList<ArticleCodeItemRender>()
		diagnoseItems = NonNullArrayList<DiagnoseCodeItemRender>()
		medicineItems = NonNullArrayList<MedicineSearchResultItemRender>()
	}

	/**
	 * The three button callbacks route to setMainFilter for their category.
	 */
	override fun koderClicked()
	{
		setMainFilterKoder()
	}

	override fun medicinClicked()
	{
		setMainFilterMedicin()
	}

	override fun artiklerClicked()
	{
		setMainFilterArtikler()
	}

	fun countMedicineItems(): Int
	{
		return medicineItems.sizeOrZero()
	}

	fun countDiagnoseItems(): Int
	{
		return diagnoseItems.sizeOrZero()
	}

	fun countArticleItems(): Int
	{
		return sundhedsItems.sizeOrZero()
	}

	/**
	 * Position of the current sub-filter in its filter's subFilters; no current filter or a
	 * position with no matching entry gives ALL.
	 */
	fun currentSubFilterIndexToSelectedFilterIndex(): SelectedFilterIndex
	{
		val i = currentFilter?.subFilters?.indexOf(currentSubFilter) ?: return SelectedFilterIndex.MAIN_FILTER_ALL_INDEX

		return i.toSelectedFilterIndex() ?: return SelectedFilterIndex.MAIN_FILTER_ALL_INDEX
	}


	fun currentTopFilterIndexToSelectedFilterIndex(): SelectedFilterIndex
	{
		return topFilters.indexOf(currentFilter).toSelectedFilterIndexOr()
	}

	fun setBasislistenItemsSearched(basislistenItems: List<BasisListenFavItemRender>)
	{
		this.basisListenDataSearched = basislistenItems
		handleContent(SelectedFilterIndex.MAIN_FILTER_ALL_INDEX , basislistenItems.size)
	}

	fun setBasislistenItemsAll(basislistenItems: List<BasisListenServerItem>)
	{
		this.basisListenDataAll = basislistenItems
		handleContent(SelectedFilterIndex.MAIN_FILTER_ALL_INDEX , basislistenItems.size)
	}
}
