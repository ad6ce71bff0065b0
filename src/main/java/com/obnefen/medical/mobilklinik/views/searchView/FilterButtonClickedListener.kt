package com.obnefen.medical.mobilklinik.views.searchView

/**Callback handler to allow SearchView to send signal back to its listener for
 * switching between filter modes.
 */
interface FilterButtonClickedListener {
    /**Called when the user clicked the diagnose fields in the idleView.*/
    fun koderClicked()

    /**Called when the user clicked the medicine field in the idleView.*/
    fun medicinClicked()

    /**Called when the user clicked the Lægehåndbog filter in the idleView.*/
    fun artiklerClicked()

}
