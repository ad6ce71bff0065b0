/*
 * Controls a fragment-hosted search bar: it supplies SearchbarBinding::inflate as its inflater,
 * wires the clear button in useBinding, and lets the host attach handlers for the info and menu
 * buttons, editor actions and a post-clear hook. Clearing empties and refocuses the field, forces
 * the soft keyboard open, moves the cursor to the end, then runs the optional hook. The clear
 * button and the hint are shown in turn, never both.
 */
package com.obnefen.medical.mobilklinik.views.topbar

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.bravolor.android.kotlin.system.extensions.setSelectionAtEnd
import com.bravolor.android.kotlin.views.extensions.invisible
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.bravolor.android.kotlin.views.extensions.setOnclickAsyncEmpty
import com.bravolor.android.kotlin.views.extensions.visible
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.SearchbarBinding
import com.obnefen.medical.mobilklinik.util.EditTextCustomFont

class TopbarView : BaseDatabindingFragmentControllerInit<SearchbarBinding>() {
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> SearchbarBinding
        get() = SearchbarBinding::inflate

    companion object {
        fun newInstance() = TopbarView()
    }

    override fun useBinding() {
        binding.topbarSearchClear.setOnclickAsyncEmpty(onClearClick)
    }

    private val onClearClick: () -> Unit = {

        // Clear the search field
        binding.topbarSearchField.setText("")
        binding.topbarSearchField.requestFocus()

        // Open the keyboard again and move the cursor to the end of the field.
        val searchField: EditText = binding.topbarSearchField
        searchField.requestFocus()
        val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The class-based getSystemService overload exists only from API 23 (M); older devices
            // use the string lookup, where the safe cast yields null instead of throwing.
            searchField.context.getSystemService(InputMethodManager::class.java)
        } else {
            searchField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        }
        manager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        searchField.postDelayed(searchField::setSelectionAtEnd, 32)

        // Run custom code if set.
        afterOnClear?.run()
    }

    fun setAfterOnClear(afterOnClear: Runnable) {
        this.afterOnClear = afterOnClear
    }

    fun registerOnActionForEdit(callback: TextView.OnEditorActionListener) {
        binding.topbarSearchField.setOnEditorActionListener(callback)
    }

    /**
     * Stays null until setAfterOnClear is called, so a clear then skips the hook; a later call
     * replaces the earlier runnable.
     */
    private var afterOnClear: Runnable? = null


    fun setInfoBtnClicked(listener: () -> Unit) {
        binding.topbarExtraInfoBtn.setOnclickAsync { listener() }
    }

    fun setMenuBtnClicked(listener: () -> Unit) {
        binding.topbarExtraMenuBtn.setOnclickAsync { listener() }
    }

    fun hideClearBtn() {
        // Showing the hint while hiding the clear button keeps exactly one of the two visible;
        // showClearBtn reverses this.
        binding.topbarSearchClear.invisible()
        binding.searchHint.visible()
    }

    fun showClearBtn() {
        binding.topbarSearchClear.visible()
        binding.searchHint.invisible()
    }

    fun getSearchField(): EditTextCustomFont = binding.topbarSearchField
    fun getExtraContainer(): RelativeLayout = binding.topbarExtraContainer
}
