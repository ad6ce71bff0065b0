/*
 * Opens a chooser of email apps with recipient, subject and body prefilled; the contact variant
 * fills these from string resources and an article path.
 */
package com.obnefen.medical.mobilklinik.bll

import android.content.Context
import android.content.Intent
import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.R

private const val emailMIMEType = "message/rfc822"

fun Context.showEmailClient(recipient:String, subject:String, message:String)
{

    val intent = Intent(Intent.ACTION_SEND)
    intent.type = emailMIMEType

    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // The body is put in both the HTML and plain text extras, so clients reading either one get
    // it.
    intent.putExtra(Intent.EXTRA_HTML_TEXT, message)
    intent.putExtra(Intent.EXTRA_TEXT, message)
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))

    // If starting the chooser throws, the error is only logged and the caller sees nothing.
    val i = Intent.createChooser(intent, getText(R.string.choose_email_client))
    try
    {
        startActivity(i)
    }
    catch (e: Throwable)
    {
        L.error("ContextExtensions", "", e)
    }

}


/**
 * Creates, prefills and sends the user to an email client about the given article.
 */
fun Context.showDefaultContactEmailClient(articleTitle: String, articleUrl: String)
{
    val email = getString(R.string.contact_email)
    val subject = getString(R.string.contact_subject, articleTitle)

    // articleUrl is appended as-is to the host, with no separator added.
    val articleLink = "https://www.sundhed.dk$articleUrl"
    val message = getString(R.string.contact_message, articleLink)

    showEmailClient(email, subject, message)

}
