/*
 * Connects the top bar view to app behaviour: it toggles the clear button as the search field's
 * text changes, opens the about and bookmark screens from the info and menu buttons, and hides the
 * soft keyboard. The constructor registers this controller with the view. onReady(context) then
 * attaches the button handlers and a one-shot layout listener. The remaining methods pass
 * listeners straight through to the view.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.bravolor.android.kotlin.views.helpers.OnTextChangedWatcher
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.util.EditTextCustomFont
import com.obnefen.medical.mobilklinik.views.activities.AboutContainer
import com.obnefen.medical.mobilklinik.views.activities.BookmarkContainer
import com.obnefen.medical.mobilklinik.views.topbar.TopbarView

class TopbarController(private val topbarView: TopbarView) : ControllerInit {
    val editField: EditTextCustomFont
        get() = topbarView.getSearchField()

    /**
     * Removes itself on the first global layout pass after onReady adds it, so it runs only once
     * for each time it is added.
     */
    private val measureTopPart = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val viewTreeObserver = topbarView.getExtraContainer().viewTreeObserver
            viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    init {
        topbarView.registerForCallback(this)
    }

    fun registerForTextChange(watcher: (CharSequence) -> Unit) {
        // Sets the clear-button state for the text already in the field, so existing text shows
        // the button before any edit happens.
        handleTextField(editField.text)

        editField.addTextChangedListener(OnTextChangedWatcher {
            // Updates the clear button before forwarding the new text to the caller's watcher.
            handleTextField(it.toString())
            watcher(it)
        })
    }


    private fun handleTextField(s: CharSequence?) {
        // Null or empty text hides the button; any text, even a single space, shows it.
        if ((s == null) || (s.length == 0)) {
            topbarView.hideClearBtn()
        } else {
            topbarView.showClearBtn()
        }
    }

    override fun onReady(context: Context) {
        topbarView.setInfoBtnClicked {
            context.startActivity(Intent(context, AboutContainer::class.java))
        }
        topbarView.setMenuBtnClicked {
            context.startActivity(Intent(context, BookmarkContainer::class.java))
        }

        // The listener is attached to the extra container's observer, which is the same observer
        // measureTopPart removes itself from.
        val viewTreeObserver = topbarView.getExtraContainer().viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(measureTopPart)
    }

    fun setOnClearListener(listener: Runnable) {
        topbarView.setAfterOnClear(listener)
    }

    /**
     * Hide the softkeyboard by using the view witch owns the keyboard
     * @param editText - EditText
     */
    fun hideSoftkeyboard(editText: EditText) {
        // API 23 and above look the service up by class; older versions look it up by name and use
        // a safe cast. A null context or service makes the call do nothing.
        val inputMethodManager: InputMethodManager? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.context?.getSystemService(InputMethodManager::class.java)
        } else {
            editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        }

        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun registerOnActionForEdit(callback: TextView.OnEditorActionListener) {
        topbarView.registerOnActionForEdit(callback)
    }
}
