/*
 * Drives the about screen. It wires the view's link, details and share handlers and the top bar's
 * done and share buttons. It also lets the user point the API service at another backend URL and
 * then checks that URL in the background. The API service is built lazily from the view's context,
 * and onReady wires nothing when the service is null.
 */
package com.obnefen.medical.mobilklinik.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.text.InputType

import com.bravolor.android.kotlin.system.extensions.safeFinish
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit
import com.obnefen.medical.mobilklinik.server.apis.SundhedsApiService
import com.obnefen.medical.mobilklinik.settings.MainSettings
import com.obnefen.medical.mobilklinik.util.EditTextCustomFont
import com.obnefen.medical.mobilklinik.util.Fonts
import com.obnefen.medical.mobilklinik.views.about.AboutView
import com.obnefen.medical.mobilklinik.views.activities.AboutDetailsContainer
import com.obnefen.medical.mobilklinik.views.topbar.AboutTopbarView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jetbrains.annotations.Contract

class AboutController(private val topbar: AboutTopbarView,
        private val displayView: AboutView) : ControllerInit
{
    private val onDiagnoseCodesClicked: () -> Unit = { displayView.showInternetIntent("http://diagnosekoder.dk") }
    private val onMedicineClicked: () -> Unit = { displayView.showInternetIntent("https://pro.medicin.dk") }
    private val onMedicHandbookClicked: () -> Unit = { displayView.showInternetIntent("http://laegehaandbogen.dk") }
    // Builds a plain-text send intent with a subject taken from resources and an empty body, and
    // shows it through a chooser. It assumes the view is attached to an activity.
    private val onShareClicked: () -> Unit = {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                displayView.activity!!.resources.getString(R.string.about_share_subject))
        shareIntent.putExtra(Intent.EXTRA_TEXT, "")
        displayView.activity!!.startActivity(Intent.createChooser(shareIntent, ""))
    }

    private val onDetailsClicked: () -> Unit = {
        val intent = Intent(displayView.activity,
                AboutDetailsContainer::class.java)

        displayView.startActivity(intent)
    }


    // This is null when the view has no context on first access. The value is then kept, so later
    // calls also see null.
    private val sundhedsapi by lazy(onShareClicked) {
        displayView.context?.let {
            SundhedsApiService(
                    MainSettings.getInstance(it))
        }
    }

    override fun onReady(context: Context)
    {
        // if we don't know how to get about information, don't show
        if (sundhedsapi != null)
        {
            displayView.hideChangeEnv()
            displayView.setOnDiagnoseCodesClicked(onDiagnoseCodesClicked)
            displayView.setOnDetailsClicked(onDetailsClicked)
            displayView.setOnMedicineHandbookClicked(onMedicHandbookClicked)
            displayView.setOnMedicineClicked(onMedicineClicked)


            // Finishes the activity only while the view is still attached to one.
            topbar.setOnDoneClick { displayView.activity?.let { safeFinish(it) } }
            topbar.setOnShareClick(onShareClicked)

            displayView.setVersion(getVersion())
        }
    }

    /**
     * Invoked when the user wants to change the environment
     */
    fun onChangeEnvClicked()
    {
        // Copies the lazy value into a non-null local so the dialog callbacks below can use it
        // without checks.
        val sundhedsapi = sundhedsapi ?: return

        val currentContext = displayView.context ?: return

        // Cancels a pending verification so that an older check no longer runs into the label
        // update.
        verifyServerJob?.cancel()
        val builder = AlertDialog.Builder(currentContext)

        builder.setTitle(R.string.change_environment)

        val editText = EditTextCustomFont(currentContext)
        editText.typeface = Fonts.getFont(currentContext.assets,
                Fonts.FontEnum.normal)
        editText.setText(sundhedsapi.backend)

        // Uses URI text input, so the keyboard suits typing a server address.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI


        builder.setView(editText)
        // Reset restores the default backend and clears the validation label, without starting a
        // verification.
        builder.setNeutralButton(R.string.reset_env) { _: DialogInterface?, _: Int ->
            displayView.setValidation("", 0)
            sundhedsapi.setBackendUrl("https://www.sundhed.dk/")
            displayView.setServerName("https://www.sundhed.dk/")

        }
        builder.setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
            val newBackend = editText.text?.toString() ?: return@setPositiveButton
            sundhedsapi.setBackendUrl(newBackend)
            displayView.setServerName(newBackend)
            displayView.setValidation("", 0)

            // Runs on the main dispatcher so the view can be updated directly after the await.
            verifyServerJob = GlobalScope.launch(Dispatchers.Main) {
                val result = sundhedsapi.verifyServer(this).await()

                // if url changed before result came back, do nothing since it is outdated
                if (newBackend != sundhedsapi.backend)
                {
                    return@launch
                }


                // An invalid result shows the not_validated text in the failed color. A valid
                // result shows validated in the success color.
                val text = if (!result.isValid) R.string.not_validated else R.string.validated
                val color = if (!result.isValid) R.color.failed else R.color.success

                displayView.setValidation(currentContext.getString(text), color)

            }

        }
        builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        builder.show()

    }

    @Contract(pure = true)
    private fun getVersion(): String
    {
        return "1.5.0b29"
    }

    init
    {
        // Registers with the view during construction, before verifyServerJob below is
        // initialized.
        displayView.registerForCallback(this)
    }

    // Holds the latest verification started from the OK button. It stays null until the first one.
    private var verifyServerJob: Job? = null

}
