/*
 * Shows a medicine's details in a WebView, with a progress dialog that the WebView client closes
 * once loading finishes. When the client reports a drug identifier from the page, the fragment
 * fetches that drug's details from the API service and awaits the result. On success it opens a
 * new DetailsContainer activity with a search-result item built from the details. On failure it
 * logs the error, shows a short toast and closes the dialog. Both paths use the same lazily
 * created dialog.
 */
package com.obnefen.medical.mobilklinik.views.details

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.bravolor.android.kotlin.base.patterns.ExpectedFailed
import com.bravolor.android.kotlin.base.patterns.ExpectedSuccess
import com.bravolor.android.kotlin.system.logging.L
import com.bravolor.android.kotlin.system.logging.logError
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.databinding.MedicineDetailView2Binding
import com.obnefen.medical.mobilklinik.models.MedicineDetails
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.server.apis.MedicinDkApiService
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import com.obnefen.medical.mobilklinik.webclient.MedicineDetailsViewWebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference
import com.obnefen.medical.mobilklinik.settings.MainSettings

class MedicineDetailsView2 : BaseDatabindingFragmentControllerInit<MedicineDetailView2Binding>() {

    /**
     * Lazy, so requireContext() runs only on first use, once the fragment is attached; it throws
     * if called while detached.
     */
    private val service by lazy { MedicinDkApiService(MainSettings.getInstance(requireContext())) }

    // ProgressDialog for loading
    private val dialog: ProgressDialog by lazy {
        // Created on first access in useBinding; indeterminate because the load reports no
        // progress amount.
        ProgressDialog(context).apply {
            setMessage(getString(R.string.please_wait))
            isIndeterminate = true
        }
    }

    companion object {
        fun newInstance(): MedicineDetailsView2 {
            return MedicineDetailsView2()
        }
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> MedicineDetailView2Binding = MedicineDetailView2Binding::inflate

    override fun useBinding() { binding.apply {
        // Shown before the client is attached; the trailing lambda passed to the client is what
        // dismisses it.
        dialog.show()

        context?.let { ctx ->
            medicineDetailsWebView
                    .webViewClient = MedicineDetailsViewWebViewClient(
                    WeakReference(ctx),
                    WeakReference(linkHandler)) {
                dialog.dismiss()
            }
        }
    } }


    // The client keeps only a weak reference, so this field holds the handler for the fragment's life.
    private val linkHandler: (String) -> Unit = ::loadNewPage

    /**
     * Reached through linkHandler. Both result branches end up dismissing the dialog, in
     * onAsyncDetails or in onAsyncError.
     */
    private fun loadNewPage(drugIdentifierToLoad:String) {

        launchInUi("loadNewPage") {
            when (val result = service.getDetailsForDrugIdentifier(drugIdentifierToLoad, CoroutineScope(Dispatchers.Main)).await()) {
                is ExpectedSuccess -> this@MedicineDetailsView2.onAsyncDetails(result.value, dialog, drugIdentifierToLoad)
                is ExpectedFailed -> this@MedicineDetailsView2.onAsyncError(result.error, dialog)
            }
        }
    }

    private fun onAsyncDetails(details: MedicineDetails,
                               dialogToClose: Dialog,
                               drugIdentifierToLoad:String) = launchInUi("onAsyncDetails") { _ ->

        dialogToClose.dismiss()


        // The first field is left null, and the identifier is the one requested rather than one
        // taken from the returned details.
        val data = MedicineSearchResultItem(
                null,
                details.name,
                details.activeSubstances,
                drugIdentifierToLoad,
                details.company,
                details.atcCodes)

        val intent = Intent(context, DetailsContainer::class.java).apply {
            // The item and view type travel as extras under these exact keys.
            putExtra("data", data)
            putExtra("detailsViewTypeIndex", DetailsViewFactoryTypes.MedicineDetails)
        }

        this@MedicineDetailsView2.startActivity(intent)
    }

    private fun onAsyncError(error: Throwable,
                             dialog: Dialog) = launchInUi("onAsyncError") { _ ->
        logError(this@MedicineDetailsView2, "OnError: ", error)

        // If the fragment has no activity, no toast is shown but the dialog is still dismissed;
        // the catch keeps a toast failure from skipping that dismissal.
        activity?.let { act ->
            try {
                Toast.makeText(act, R.string.medicin_bad_load, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                L.error("Activity.safeToast", "failed to show toast", e)
            }
        }
        dialog.dismiss()
    }
}
