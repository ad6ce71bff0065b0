package com.obnefen.medical.mobilklinik.views.searchbar

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.support.annotation.Dimension
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.obnefen.medical.mobilklinik.MainApplication
import com.obnefen.medical.mobilklinik.animationhelper.AfterAnimationListener
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.FragmentSearchBarBinding
import com.obnefen.medical.mobilklinik.filter.FilterItem
import com.obnefen.medical.mobilklinik.filter.SelectedFilterIndex
import com.obnefen.medical.mobilklinik.filter.toSelectedFilterIndexOr
import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList
import com.obnefen.medical.mobilklinik.interfaces.onFilterClicked
import com.obnefen.medical.mobilklinik.modelrenders.FilterModelRender
import com.obnefen.medical.mobilklinik.modelrenders.UpButtonFilterModelRender
import com.obnefen.medical.mobilklinik.models.FilterModel
import com.obnefen.medical.mobilklinik.util.UiUtil

/**
 * Class has the responsebility off displaying the filter bar on the history page, and handle events associated, animations between different the main filter options, displaying the sub filter options.
 * It uses the object to display it self.
 */
class SearchBar : BaseDatabindingFragmentControllerInit<FragmentSearchBarBinding>() {




    companion object {
        fun newInstance() = SearchBar()

        /**
         * Animation length in milliseconds, passed to setDuration.
         */
        internal const val DURATION: Int = 250

        @Dimension(unit = Dimension.DP)
        private var LargeScreenSizeInDp = 300
    }


    /**
     * If the view currently is beening animated, to avoid multiple animations same time.
     */
    private var animating = false

    /**
     * The handler for when filters is clicked.
     */
    private var filterClickHandler: onFilterClicked? = null

    /**
     * True if its the view used in the subfilter overlay on the filter bar.
     */
    var isSubView: Boolean = false
        private set

    /**
     * The lest selected filter
     */
    private var lastSelected: FilterModelRender? = null

    /**
     * If the full text is currently displayed
     */
    private var showFullText = false

    /**
     * The height of the Searchbar view.
     */
    @Dimension(unit = Dimension.PX)
    private var filterHeight = 150

    /**
     * Contains the filters that is currently being displayed
     */
    private val workingDisplay = NonNullArrayList<FilterModelRender>()

    /**
     * If it is the initial run of the screen.
     */
    private var initial = true

    /**
     * The currently selected filter category
     */
    var currentFilterCategory: SelectedFilterIndex = SelectedFilterIndex.MAIN_FILTER_ALL_INDEX
        private set

    /**
     *  when the layout of the content class is complet, it measures its content and changes the filter height to that(In case the correct height of the fragment is not compatible to those of the filters).
     */
    private val measureView = object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        // The first layout passes can report a height of 0, so those are ignored and the listener
        // stays registered until a real height is seen. It is removed after that so filterHeight
        // is measured only once.
        override fun onGlobalLayout() {
            if (binding.fragmentSearchBarMainContent.height == 0) {
                return
            }
            filterHeight = binding.fragmentSearchBarMainContent.height
            binding.fragmentSearchBarMainContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }


    override val inflater: (LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentSearchBarBinding
        get() = FragmentSearchBarBinding::inflate


    override fun useBinding() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(measureView)
    }

    /**
     * Checks the width of the current screen to see if it should display the full text
     */
    private fun calculateIfFullTextShouldBeShown() {

        if (resources.displayMetrics == null) {
            return
        }

        // Converts pixels to dp, for example 1080 px at density 3 gives 360 dp, which is above
        // 300, so full text is shown.
        val realScreenWidth = resources.displayMetrics.let { it.widthPixels / it.density }
        val isLargeScreen = realScreenWidth > LargeScreenSizeInDp
        val isLandscape = realScreenWidth > 320 && !isSubView

        val shouldShowFullText = isLargeScreen || isLandscape

        // Renders are refreshed only when the result changes, so repeated calls on configuration
        // changes cost nothing.
        if (showFullText != shouldShowFullText) {
            workingDisplay.forEach {
                it.model.setShowShortText(!shouldShowFullText)
                it.refresh()
            }
            showFullText = shouldShowFullText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // workingDisplay is still empty here, so this only sets showFullText, which setDisplay
        // then applies to new renders.
        calculateIfFullTextShouldBeShown()
    }

    /**
     * Adds display to the list and returns it to enable further customization
     */
    private fun addNewDisplay(shortText: String, fullText: String, upbutton: Boolean, numDisplay: String): FilterModelRender {
        val newModelToDisplay = if (upbutton) {
            UpButtonFilterModelRender(FilterModel(shortText, fullText, numDisplay))
        } else {
            FilterModelRender(FilterModel(shortText, fullText, numDisplay))
        }
        workingDisplay.add(newModelToDisplay)
        return newModelToDisplay
    }

    /**
     * Updates the second display in a render to the desired state
     */
    private fun updateCount(render: FilterModelRender, newText: String) {
        render.model.secondText = newText
        render.refresh()
    }

    /**
     * Set the display text of one of the filter options.
     * If filter does not exist does nothing
     */
    fun setNumText(index: Int, newVal: String) {
        // Out-of-range indexes, including any index while the list is empty, are ignored.
        if (index < workingDisplay.size && index >= 0) {
            updateCount(workingDisplay[index], newVal)
        }
    }

    /**
     * Update the display to match the items
     */
    fun setDisplay(items: List<FilterItem>) {
        // While an animation runs the new items are ignored, not applied later.
        if (animating) {
            return
        }
        // clear all current items
        workingDisplay.clear()

        // create a render for each of the updated items.
        items.indices.forEach { i ->
            val newRender = this
                    .addNewDisplay(items[i].shortText, items[i].longText, items[i].isUpButton, "-")
                    .apply {
                        model.setShowShortText(!showFullText)
                    }

            val view = newRender.getView(activity!!, binding.fragmentSearchBarSubContent)
            newRender.deselect()

            // The handler captures i and reads workingDisplay at click time, so it uses whatever
            // render sits at that position then.
            view.setOnclickAsync { context ->
                val item = workingDisplay[i]
                MainApplication.reportEvent(context, "Filter", item.model.fullText)
                val selectedIndex = i.toSelectedFilterIndexOr()
                setSelectedByIndex(selectedIndex)
                filterClickHandler?.onClicked(selectedIndex, context)
            }
        }

        // make the item at pos 0 selected.
        if (items.isNotEmpty()) {
            lastSelected = workingDisplay[0]
            lastSelected?.select()
        }

        animateAway(items, isSubView)
    }

    /***
     * Animates the old view away, and sets the new view in position.
     */
    private fun animateAway(items: List<FilterItem>, subViewAnimation: Boolean) {
        binding.fragmentSearchBarContent.setTouchState(false)

        // Main bar: the content slides up by one bar height. Sub view: it starts one height above
        // (y = -filterHeight) and slides down by filterHeight to end at y = 0.
        var heightToAnimate = -filterHeight

        if (subViewAnimation) {
            binding.fragmentSearchBarContent.y = -filterHeight.toFloat()
            moveModelsDown()
            heightToAnimate = filterHeight
        }

        setNewDisplayContent(items, subViewAnimation)


        // starts animation
        animating = true
        // Touch stays disabled and animating stays true until the end listener runs, so setDisplay
        // calls made during the animation are dropped rather than queued.
        binding.fragmentSearchBarContent.animate().yBy(heightToAnimate.toFloat()).setDuration(DURATION.toLong()).setListener(object : AfterAnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                calculateIfFullTextShouldBeShown()
                animateIn(subViewAnimation)
                animating = false
                binding.fragmentSearchBarContent.setTouchState(true)

            }
        }).start()
    }

    /**
     * Moves the models from the main content container to the sub content container
     */
    private fun moveModelsDown() {
        moveModels(binding.fragmentSearchBarMainContent, binding.fragmentSearchBarSubContent)

    }

    /***
     * Animates the view in again, and cleans up the current view if no longer needed
     */
    private fun animateIn(subviewAnimation: Boolean) {
        // The translation is reset so the next animation starts from the resting position,
        // whichever direction this one ran.
        binding.fragmentSearchBarContent.y = 0f

        // In the main bar the new views were put in the sub container and now move up into main.
        // In a sub view the old views were moved into sub, so they are discarded.
        if (!subviewAnimation) {
            moveModelsUp()
        } else {
            binding.fragmentSearchBarSubContent.removeAllViewsInLayout()
        }
    }

    /**
     * Moves the models from the sub content container to the main content container
     */
    private fun moveModelsUp() {
        moveModels(binding.fragmentSearchBarSubContent, binding.fragmentSearchBarMainContent)
    }

    /**
     * Moves the models from the "from" model container to the "to" model container
     */
    private fun moveModels(from: ViewGroup?, to: ViewGroup?) {
        if (from == null || to == null) {
            return
        }
        if (context == null) {
            return
        }

        // The target is emptied first so that afterwards it holds only the moved children.
        to.removeAllViewsInLayout()
        // The count is read once up front and index 0 is always taken, because each removal shifts
        // the remaining children down. Removing at i instead would skip every other child.
        for (i in 0 until from.childCount) {
            val child = from.getChildAt(0)
            from.removeViewAt(0)
            to.addView(child, createFilterViewParams(1f, context!!))
        }
    }


    private fun createFilterViewParams(weight: Float, context: Context): LinearLayout.LayoutParams {
        // Width 0 with weight 1 gives every filter an equal share of the row, and each side gets a
        // 3 dp margin.
        return LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight).apply {
            val margins = UiUtil.getPixelsFromDp(3, context)
            setMargins(margins, margins, margins, margins)
        }
    }

    /**
     * Sets the main content to the new state
     */
    private fun setNewDisplayContent(items: List<FilterItem>, addToTop:Boolean) {
        val context = this.context ?: return
        for (i in items.indices) {
            // locate the item view
            val currentRender = workingDisplay[i]

            // gets the view of the render and detaches it from its current parent
            val view = currentRender.getView(context, binding.fragmentSearchBarSubContent)

            // addView throws if the child still has a parent, so a reused view is first detached
            // from wherever it currently sits.
            if(view.parent != null && view.parent is ViewGroup)
            {
               (view.parent as ViewManager).removeView(view)
            }

            val params = createFilterViewParams(1f, context)
            // The main bar adds new views to the sub container and a sub view adds them to the
            // main container, matching which container animateIn keeps.
            if (addToTop) {
                binding.fragmentSearchBarMainContent.addView(view, params)
            } else {
                binding.fragmentSearchBarSubContent.addView(view, params)
            }

        }
    }

    /**
     * Sets the onFilterClicked to be used when the user clicks on an filter.
     */
    fun registerForClicks(filterClickHandlerClicked: onFilterClicked?) {
        filterClickHandler = filterClickHandlerClicked
    }

    /**
     * Sets the filter clicked on the given index as the currently selected  state
     */
    fun setSelectedByIndex(index: SelectedFilterIndex) {

        // Only the main bar records the category, and selecting "all" keeps the previous category.
        if (!isSubView && index != SelectedFilterIndex.MAIN_FILTER_ALL_INDEX) {
            currentFilterCategory = index
        }

        lastSelected?.deselect()
        // index.index must be within workingDisplay or this throws. The previous selection is
        // deselected before the change.
        lastSelected = workingDisplay[index.index]
        lastSelected?.select()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        calculateIfFullTextShouldBeShown()
    }

    /**
     * Sets the controller to be as if it is a sub view
     */
    fun setIsSubView(subView: Boolean) {
        this.isSubView = subView
    }


}
