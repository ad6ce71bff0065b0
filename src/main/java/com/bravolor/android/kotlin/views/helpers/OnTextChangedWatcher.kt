package com.bravolor.android.kotlin.views.helpers

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that reports only onTextChanged, with the whole new text.
 */
class OnTextChangedWatcher(private val onChanged: (CharSequence) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChanged(s ?: "")
    }

    override fun afterTextChanged(s: Editable?) {}
}
