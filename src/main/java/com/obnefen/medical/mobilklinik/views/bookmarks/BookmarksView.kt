/*
 * Fragment controller for the bookmark list: it only inflates its layout and exposes setters, and
 * its caller supplies the adapter, the delete and cancel listeners, the delete count and whether
 * the delete bar shows. Each setter reaches its view through binding. Resume events of the
 * fragment are passed on to callbacks registered through registerForOnResume.
 */
package com.obnefen.medical.mobilklinik.views.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravolor.android.kotlin.views.extensions.gone
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.bravolor.android.kotlin.views.extensions.visible
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.arrayadapters.SimpleFavRenderAdapter
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.baseclasses.OnResumeCallbackHandler
import com.obnefen.medical.mobilklinik.databinding.BookmarkViewBinding
import com.obnefen.medical.mobilklinik.interfaces.OnResumeCallback

/**
 * The list of bookmarks, with a delete bar shown in delete mode.
 */
class BookmarksView : BaseDatabindingFragmentControllerInit<BookmarkViewBinding>() {

    companion object {
        fun newInstance() = BookmarksView()
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> BookmarkViewBinding get() = BookmarkViewBinding::inflate

    private val onResumeCallback by lazy { OnResumeCallbackHandler() }

    override fun useBinding() {}

    override fun onResume() {
        super.onResume()
        // The registered callbacks run after super.onResume, so they see a fully resumed fragment.
        onResumeCallback.onResume()
    }

    /**
     * The callback is wrapped in a lambda, so the handler only ever calls its onResumeCalled
     * method.
     */
    fun registerForOnResume(toRegister: OnResumeCallback) =
            onResumeCallback.registerOnResume { toRegister.onResumeCalled() }

    fun setAdapter(adapter: SimpleFavRenderAdapter) {
        binding.bookmarkViewList.adapter = adapter
    }

    /**
     * The bar is hidden with gone rather than made invisible, so it frees its space in the layout
     * when not deleting.
     */
    fun setDeleteState(deleting: Boolean) =
            if (deleting) binding.bookmarkViewDeleteBar.visible() else binding.bookmarkViewDeleteBar.gone()

    fun setDeleteListener(listener: () -> Unit) = binding.bookmarkViewDelete.setOnclickAsync { listener() }

    fun setCancelListener(listener: () -> Unit) = binding.bookmarkViewCancel.setOnclickAsync { listener() }

    fun setDeleteCount(count: Int) {
        // The count is formatted into the bookmark_delete_count string, so 3 selected bookmarks
        // show that string with 3 filled in.
        binding.bookmarkViewDelete.text = getString(R.string.bookmark_delete_count, count)
    }
}
