/*
 * A fragment that shows a diagnosis code, its description, an icon and a list of related entries.
 * useBinding is empty, so each view stays blank until a caller passes data through the setters,
 * which write straight into the binding and so need it to be available.
 */
package com.obnefen.medical.mobilklinik.views.details

import android.support.annotation.DrawableRes
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListAdapter
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.DiagnoseDetailViewBinding

class DiagnoseDetailView : BaseDatabindingFragmentControllerInit<DiagnoseDetailViewBinding>() {

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> DiagnoseDetailViewBinding get() =
            DiagnoseDetailViewBinding::inflate

    override fun useBinding() {
    }

    fun setCode(text: String) {
        binding.diagnoseDetailViewTitle.text = text
    }

    fun setDetails(text: String) {
        binding.diagnoseDetailViewDescription.text = text
    }

    /**
     * The parameter must be a drawable resource id, as the annotation marks.
     */
    fun setIcon(@DrawableRes resource: Int) {
        binding.diagnoseDetailViewIcon.setImageResource(resource)
    }

    fun setListViewAdapter(adapter: ListAdapter) {
        binding.diagnoseDetailViewRelated.adapter = adapter
    }

    /**
     * Clicks on rows of the related list go to this listener, matching rows from the adapter set
     * in setListViewAdapter.
     */
    fun registerOnAdapterClick(listener: AdapterView.OnItemClickListener) {
        binding.diagnoseDetailViewRelated.setOnItemClickListener(listener)
    }

    companion object {

        fun newInstance(): DiagnoseDetailView {
            return DiagnoseDetailView()
        }
    }
}
