/*
 * Shows an about screen with the current server name, an environment status line, the app version
 * and several tappable entries. Callers pass in a lambda for each entry's tap and push text into
 * the view through the setters. showInternetIntent asks the system to open a web address in
 * another app.
 */
package com.obnefen.medical.mobilklinik.views.about

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravolor.android.kotlin.system.logging.L
import com.bravolor.android.kotlin.views.extensions.gone
import com.bravolor.android.kotlin.views.extensions.setOnclickAsync
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.baseclasses.BaseDatabindingFragmentControllerInit
import com.obnefen.medical.mobilklinik.databinding.AboutViewBinding

class AboutView : BaseDatabindingFragmentControllerInit<AboutViewBinding>() {

    /**
     * Hands the generated binding's inflate function to the base class, which uses it to build the
     * binding.
     */
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> AboutViewBinding
        get() = AboutViewBinding::inflate

    override fun useBinding() {
    }

    fun setValidation(text: String, @ColorRes textColor: Int) {
        // When context is null, the method returns before setting either the text or the color.
        val context = context ?: return

        binding.aboutViewChangeEnvCurrentStatus.text = text
        // a color of 0 keeps the current text color
        if (textColor != 0) {
            val colorActual = ContextCompat.getColor(context, textColor)
            binding.aboutViewChangeEnvCurrentStatus.setTextColor(colorActual)
        }
    }

    fun setOnChangeEnvClicked(listener: () -> Unit) {
        binding.aboutViewChangeEnv.setOnclickAsync { listener() }
    }

    fun hideChangeEnv() {
        binding.aboutViewChangeEnv.gone()
    }

    fun setServerName(serverName: String) {
        binding.aboutViewChangeEnvCurrent.text = serverName
    }

    fun setOnDiagnoseCodesClicked(listener: () -> Unit) {
        binding.aboutViewDiagnoseCodesContainer.setOnclickAsync {
            listener()
        }
    }

    fun setOnMedicineClicked(listener: () -> Unit) {
        binding.aboutViewMedicinContainer.setOnclickAsync {
            listener()
        }
    }

    fun setOnMedicineHandbookClicked(listener: () -> Unit) {
        binding.aboutViewMedicHandbookContainer.setOnclickAsync {
            listener()
        }
    }

    fun setOnDetailsClicked(listener: () -> Unit) {
        binding.aboutViewDetailsContainer.setOnclickAsync {
            listener()
        }
    }


    @SuppressLint("SetTextI18n")
    fun setVersion(version: String) {
        // Joins the prefix string resource, a space and the version, so version "2.1" shows as the
        // prefix followed by " 2.1".
        binding.aboutViewDetailsVersion.text = "${getText(R.string.about_version_pre)} $version"
    }


    fun showInternetIntent(url: String) {

        val fullUrl = if (url.startsWith("https://") || url.startsWith("http://")) {
            url
        } else {
            "http://$url"
        }


        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(fullUrl)
        }

        // startActivity throws when no installed app handles the intent; any Throwable is logged
        // and discarded, so a failed open does nothing visible.
        try {
            startActivity(browserIntent)
        } catch (e: Throwable) {
            L.error("showInternetIntent", "", e)
        }
    }
}
