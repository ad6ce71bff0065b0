package com.bravolor.android.kotlin.views.input.selection

import android.view.View
import android.widget.CompoundButton

/**
 * Interface to define a toggleable view that holds a value
 */
interface ToggleableView<out TValue> {

    /**
     * Property to get the value of this toggleable item
     */
    val value: TValue

    /**
     * Property get whether the item is checked
     *
     * @see CheckableStatus for more information to set and listen for item changes
     */
    val isChecked: Boolean
}

/**
 * Extension method to transform a checkable view to a toggleable view for a specific value,
 * using the given functions to listen for changes
 * @receiver: View to make a toggleable view out of
 */
fun <TValue, TView> TView.asToggleable(
    value: TValue,
    setOnChangedListener: (TView, () -> Unit) -> Unit,
    clearOnChangedListener: (TView) -> Unit
): ToggleableViewFunctional<TValue, TView> where TView : View, TView : CheckableStatus = ToggleableViewFunctional(
    value,
    this,
    { checked },
    { isOn -> checked = isOn },
    setOnChangedListener,
    clearOnChangedListener
)

/**
 * Overload for views that do not implement CheckableStatus: the caller supplies the checked getter
 * and setter as well as the listener functions.
 */
fun <TValue, TView> TView.asToggleable(
    value: TValue,
    getSelection: (TView) -> Boolean,
    setSelection: (TView, Boolean) -> Unit,
    setOnChangedListener: (TView, () -> Unit) -> Unit,
    clearOnChangedListener: (TView) -> Unit
): ToggleableView<TValue> where TView : View = ToggleableViewFunctional(
    value,
    this,
    getSelection,
    setSelection,
    setOnChangedListener,
    clearOnChangedListener
)

/**
 * Extension method to transform a view to a toggleable view for a specific value
 * @receiver: View to make a toggleable view out of
 */
fun <TValue, TView> TView.asToggleable(
    value: TValue
): ToggleableViewFunctional<TValue, TView> where TView : View, TView : CheckableStatusCallback = asToggleable(
    value,
    CheckableStatusCallback::setOnCheckedChangedListener,
    CheckableStatusCallback::clearOnSelectionChanged
)

/**
 * CompoundButton keeps only one checked-change listener, so attaching through this toggleable
 * replaces any listener already set on the button, and clearing it removes that listener entirely.
 */
fun <TValue> CompoundButton.asToggleable(value: TValue): ToggleableView<TValue> {
    // Resolves to the overload taking explicit getter and setter, since CompoundButton does not
    // implement CheckableStatus.
    return asToggleable(
        value,
        CompoundButton::isChecked,
        CompoundButton::setChecked,
        { view, action ->
            view.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
                // Both arguments are ignored; the action reads the new state back through the
                // getter when it needs it.
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    action()
                }
            })
        },
        { view -> view.setOnCheckedChangeListener(null)}
    )
}

/**
 * Data class to implement a generic toggleable function. Gets a value, a View and functional callbacks to control
 * the behaviour of the state of this view. Further, it saves a value with this view.
 */
data class ToggleableViewFunctional<out TValue, TView>(

    /**
     * Property of the ToggleableView. Saves the value which is returned with via the functional getter.
     */
    override val value: TValue,

    /**
     * The Android [View] which implements this ToggleableView
     */
    val view: TView,

    /**
     * Functional property that implements the getter for the checked state
     */
    val getChecked: TView.() -> Boolean,

    /**
     * Functional property that implements the setter for the checked state
     */
    val setChecked: TView.(Boolean) -> Unit,

    /**
     * Functional property that implements a callback method for when this view is toggled.
     */
    val setCheckedChangedListener: TView.(() -> Unit) -> Unit,

    /**
     * Functional property that removes a callback method for when the view is toggled.
     */
    val clearCheckedChangedListener: TView.() -> Unit

) : ToggleableView<TValue> where TView : View {

    /**
     * Read from the view on every access rather than stored, so it always reflects the current
     * widget state.
     */
    override val isChecked: Boolean get() = view.getChecked()
}
