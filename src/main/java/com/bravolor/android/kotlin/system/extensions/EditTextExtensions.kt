package com.bravolor.android.kotlin.system.extensions

import android.widget.EditText

/**
 * Places the cursor after the last character.
 */
fun EditText.setSelectionAtEnd() {
    setSelection(text?.length ?: 0)
}
