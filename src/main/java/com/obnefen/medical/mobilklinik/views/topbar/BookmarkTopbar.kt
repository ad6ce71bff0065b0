/*
 * A bookmark top bar whose back view and edit flipper forward taps to host callbacks, while the
 * flipper's displayed child also serves as the edit-mode state. A tap on the flipper does not
 * change the child by itself. The host moves it with flipEdit or resetDeleteState, and isDeleting
 * reads the result.
 */
package com.obnefen.medical.mobilklinik.views.topbar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.BookmarkTopbarViewBinding

class BookmarkTopbar : BaseDatabindingFragmentControllerInit<BookmarkTopbarViewBinding>() {

    // Any child past the first one in the flipper means the delete mode is shown.
    val isDeleting: Boolean
        get() = binding.viewflipper.displayedChild > 0

    fun setOnBackClick(onclick: () -> Unit) {
        binding.aboutDetailsTopbarViewBack.setOnclickAsync {
            onclick()
        }
    }

    fun setOnEditClick(onclick: () -> Unit) {
        // The listener sits on the flipper itself, so a tap on whichever child is shown ends up
        // here.
        binding.viewflipper.setOnclickAsync {
            onclick()
        }
    }

    /**
     * Toggles between the first two children: from 0 it moves to 1, making isDeleting true, and
     * from any other child it steps back one, so from 1 it returns to 0.
     */
    fun flipEdit() {
        with (binding.viewflipper) {
            if (displayedChild == 0) {
                showNext()
            } else {
                showPrevious()
            }
        }
    }

    // Returns the flipper to its first child when it shows the second one.
    fun resetDeleteState() {
        if (binding.viewflipper.displayedChild == 1) {
            binding.viewflipper.showPrevious()
        }
    }

    override fun useBinding() {
    }

    override val inflater: ((LayoutInflater, ViewGroup?, Boolean) -> BookmarkTopbarViewBinding)
        get() = BookmarkTopbarViewBinding::inflate

    companion object {
        /**
         * Takes no arguments, and each call builds a fresh bar with no listeners attached.
         */
        fun newInstance(): BookmarkTopbar {
            return BookmarkTopbar()
        }
    }
}
