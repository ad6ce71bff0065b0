package com.bravolor.android.kotlin.views.input.selection

/**
 * A view with a checked state that can be read and set.
 */
interface CheckableStatus {
    var checked: Boolean
}

/**
 * A [CheckableStatus] that also reports changes of its checked state to one listener.
 */
interface CheckableStatusCallback : CheckableStatus {
    /** Sets the listener called after each change of the checked state (replacing any earlier). */
    fun setOnCheckedChangedListener(listener: () -> Unit)

    /** Removes the listener. */
    fun clearOnSelectionChanged()
}
