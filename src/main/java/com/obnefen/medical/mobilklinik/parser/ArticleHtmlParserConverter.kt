/*
 * Turns an article's page data into one HTML string by filling placeholder tokens in a template,
 * and preloads that template from the app assets in the background. performReplacements fills the
 * top-level tokens from the main page and author list, then expands the inline [MEDIA=…],
 * [APPLINK=…] and [LINK=…] tokens into anchors and images. Several fragments depend on whether the
 * page's portal URL contains "/sundhedsfaglig", which decides references, facts, contact link and
 * logo. Both the template and the result are exposed as Deferred values, so callers await them.
 */
package com.obnefen.medical.mobilklinik.parser

import android.content.res.AssetManager
import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.controller.ArticleVimeoHandler
import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.Author
import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.LinkTypes
import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.Page
import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.PageLink
import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.PageMedia
import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.Pages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.jetbrains.annotations.Contract
import java.util.regex.Pattern

class ArticleHtmlParserConverter(assetManager: AssetManager, coroutineScope: CoroutineScope) {
    /**
     * Assigned in the init block, which starts reading the asset on Dispatchers.IO as soon as the
     * object is built.
     */
    private val fileAssetCache: Deferred<String>

    companion object {
        // Compared with PageMedia.mimeTypeID in getMediaFrom to choose a video link over a plain
        // image.
        const val MP4_CONST = 193
    }

    /**
     * Returns the shared Deferred, not a new read, so every caller awaits the same single asset
     * load.
     */
    fun readAssetHeaderAndStyleHtml() = fileAssetCache

    fun performReplacements(html: String, result: Pages, scope: CoroutineScope): Deferred<String> {

        // A null main page leaves the template unchanged; a null page title throws inside async,
        // so the returned Deferred fails.
        return scope.async(Dispatchers.Default) {

            result.mainPage?.let { mainPage ->
                (html.replace("[CONTENT]", getPageContent(mainPage))
                        .replace("[SOURCE]", getSourceImageHtml(mainPage))
                        .replace("[LAST_UPDATED]", getDateAsString(mainPage))
                        .replace("[PAGE_TITLE]", mainPage.pageTitle!!)
                        .replace("[CONTACT]", getContactHtml(mainPage))
                        .replace("[AUTHOR]", getFirstAuthor(result))
                        .replace("[FACTS]", getFactsFromPage(mainPage))
                        .replace("[REFERENCES]", getReferencesByPage(mainPage))
                        .replace("[AUTHORS]", getAllAuthors(result))
                        .let { ArticleVimeoHandler.handleVimeo(it) }
                        .let { replaceMediaLinks(result, it) }
                        .let { replaceAppLinks(it) }
                        .let { replaceLinks(result, it) }
                        .let { replaceMediaLinks(result, it) })
            } ?: html
        }
    }


    private fun readAssetHeaderAndStyleHtml(assetManager: AssetManager): String {
        return try {
            assetManager.open("header_and_styles.html", AssetManager.ACCESS_BUFFER).use { inputStream ->
                inputStream.bufferedReader().use { bufferedReader ->
                    bufferedReader.readText()
                }
            }

        } catch (throwable: Throwable) {
            // On any failure the error is logged and an empty template is returned, so later
            // replacements have nothing to fill.
            L.error("readAssetHeaderAndStyleHtml", "", throwable)
            ""
        }
    }


    private fun getPageContent(page: Page): String {
        val toReturn = page.pageContent
        val pageMediaId = page.pageMediaId
        // A media id is emitted as a [MEDIA=id] token above the content, for replaceMediaLinks to
        // turn into an image or video later.
        return if (pageMediaId != null) {
            "[MEDIA=$pageMediaId]" + "<br/><br/>" + (toReturn ?: "")
        } else toReturn ?: ""
    }

    /**
     *
     * Format the date part of the last updated timestamp, e.g. 18-09-2018 19:53:00 to 18/09/18
     */
    private fun getDateAsString(page: Page): String {
        val lastUpdatedDate = page.lastupdatedDateTime
        val trimmed = lastUpdatedDate.trim { it <= ' ' }

        // Take the trimmed string and cut off the time stamp, if there is one.
        val index = trimmed.indexOf(' ').let { if (it > -1) it else trimmed.length }
        val firstPart = trimmed.substring(0, index)

        // First replace - with /
        // then drop the third- and fourth-last characters
        return firstPart.replace('-', '/').let {
            // For "18-09-2018" this gives "18/09/2018", then keeps the first 6 characters and the
            // last 2, giving "18/09/18".
            if (it.length >= 4) it.substring(0, it.length - 4) + it.substring(it.length - 2)
            else it
        }
    }

    private fun getAllAuthors(page: Pages): String {
        val authors = page.authors
        // With no authors the [AUTHORS] token is replaced by an empty string, so no heading is
        // shown.
        if (authors == null || authors.isEmpty()) return ""
        val authorsHtml = StringBuilder()
        authorsHtml.append("<h2>Forfattere</h2><ul>")
        for (aut in authors) authorsHtml.append("<li>").append(formatAuthor(aut)).append("</li>")
        authorsHtml.append("</ul>")
        return authorsHtml.toString()
    }

    private fun getFirstAuthor(page: Pages): String {
        // if it is lh then return empty string
        if (isLH(page.mainPage)) return ""
        val authors = page.authors
        val curauthor: Author
        return if (authors != null && authors.size > 0) {
            curauthor = authors[0]
            // With name "X" and no alternative title this yields "Af: X"; otherwise the
            // alternative title follows after ", ".
            addMissingContent(curauthor.titleAlternative, "Af: " + curauthor.authorName, ", ") ?: ""
        } else {
            ""
        }
    }

    private fun formatAuthor(nAuthor: Author): String? {
        var authorString: String? = ""
        // The empty starting value makes addMissingContent return the name plus a trailing space,
        // and each later non-empty field is appended after ", ".
        authorString =
                "" + addMissingContent(nAuthor.authorName!! + " ", authorString, ", ")
        authorString =
                addMissingContent(nAuthor.titleAlternative, authorString, ", ")
        authorString = addMissingContent(nAuthor.title, authorString, ", ")
        authorString = addMissingContent(nAuthor.workplace, authorString, ", ")
        return authorString
    }

    /**
     * Returns source unchanged when missingData is null or empty, and null when source is null; an
     * empty source yields missingData alone with no separator.
     */
    private fun addMissingContent(missingData: String?, source: String?, join: String): String? {
        return if (missingData != null && missingData.isNotEmpty() && source != null) {
            if (source.isNotEmpty()) {
                "$source$join$missingData"
            } else {
                missingData
            }
        } else source
    }

    private fun getReferencesByPage(page: Page): String {
        val htmlSources = StringBuilder()
        // it is lh
        val pageContentSecondary = page.pageContentSecondary
        if (isLH(page) && pageContentSecondary != null) {
            // The "refheadline" id is the target that the onclick script in Reference links
            // activates and shows.
            htmlSources.append("<h2 id=\"refheadline\">Referencer</h2>")
            htmlSources.append(pageContentSecondary)
            return htmlSources.toString()
        }
        return ""
    }

    private fun getFactsFromPage(page: Page): String {
        // If it is lh then 'facts' should not be included
        return if (isLH(page)) {
            ""
        } else {
            // Secondary content lands in exactly one place: [FACTS] here, or [REFERENCES] when the
            // portal check is true.
            page.pageContentSecondary ?: ""
        }
    }

    private fun getContactHtml(page: Page): String {
        //if it's patienthandbogen, no contacts
        return if (isLH(page)) {
            ("<a "
                    + "href=\"contact://\"" + ">"
                    + "<img src=\"icn_mail.png\" " +
                    "width=\"14\" />" + "&nbsp;&nbsp;"
                    + "Kontakt " + "Lægehåndbogens " + "redaktion"
                    + "</a>")
        } else ""
    }

    private fun getSourceImageHtml(page: Page): String {
        return if (isLH(page)) {
            "<img width='72pt' src='logo_laegehaandbogen_small.png'/>"
        } else {
            "<img width='72pt' src='logo_patienthaandbogen_small.png'/>"
        }
    }

    @Contract("null -> false")
    private fun isLH(page: Page?): Boolean {
        // A null page or null portal URL counts as false.
        return page?.portalUrl?.contains("/sundhedsfaglig") ?: false
    }

    private fun replaceAppLinks(html: String): String {
        val prefix = "[APPLINK="
        val postfix = "]"

        var html: String = html
        var startIndex = 0
        val separator = '|'

        while (true) {
            // Each search starts one past the previous match; a replaced anchor no longer contains
            // the prefix, so it is not matched again.
            startIndex = html.indexOf(prefix, startIndex + 1)

            if (startIndex == -1) {
                break
            }

            var endIndex = html.indexOf(postfix[0], startIndex)
            if (endIndex == -1) {
                break
            }

            var applinkstring = html.substring(startIndex, endIndex)
            // "[APPLINK=x|Title|q=1" splits into "[APPLINK=x", "Title" and "q=1"; trailing empty
            // parts are dropped, so "[APPLINK=x|Title|]" has only two parts and stays unchanged.
            val split = applinkstring.split(Pattern.quote(separator.toString()).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.size > 2) {
                applinkstring = "<a href=\"https://www.sundhed.dk/sundhedsfaglig/for-faggrupper/almen-praksis/linkportalen/?${split[2]}\">${split[1]}</a>"
                // The closing ']' at endIndex is dropped along with the token.
                html = html.substring(0, startIndex) + applinkstring + html.substring(endIndex + 1)
            }
        }

        return html
    }

    private fun replaceLinks(pages: Pages, text: String): String {
        val links_incomming = pages.pageLinks ?: return text

        // Each link replaces every exact [LINK=id] token in turn; tokens whose id has no matching
        // link stay in the text.
        return links_incomming.fold(text) { current, linkString -> replaceTagPrecise("\\[", "\\]", "LINK=${linkString.linkID}", getTextFromLink(linkString), current) }


    }

    private fun replaceMediaLinks(pages: Pages, textIncomming: String): String {
        val medias_incoming = pages.pageMedias ?: return textIncomming

        return medias_incoming.fold(textIncomming, { current, pMedia -> replaceTagPrecise("\\[", "\\]", "MEDIA=${pMedia.mediaID}", getMediaFrom(pMedia), current) })
    }

    private fun getMediaFrom(media: PageMedia): String {
        val mediaPath = media.relativePath!!

        // Paths starting with "http" are used as-is; anything else is treated as site-relative and
        // gets the site origin prepended.
        var url = mediaPath.let { "https://sundhed.dk$it" }
        url = if (mediaPath.startsWith("http")) mediaPath else url

        return if (media.mimeTypeID == MP4_CONST) "<a href=\"video://$url\"><img src=\"video_play.png\"/ width =\"146px\"></a>" else "<img src=\"$url\" width=\"100%\"/>"
    }

    private fun getTextFromLink(link: PageLink): String {
        var text = "Ingen link tekst"
        if (link.text != null) {
            text = link.text
        }

        val hRef = link.href
        // If an Internal or External link has no href, let yields null, the when falls through,
        // and the method returns an empty string.
        when (LinkTypes.fromInt(link.linkTypeID)) {

            LinkTypes.Internal -> hRef?.let {
                return "<a href=\"internal://$hRef\">$text</a>"
            }

            LinkTypes.External -> hRef?.let {
                val http = if (hRef.startsWith("http")) "" else "https://www.sundhed.dk/"
                return "<a href=\"$http$hRef\">$text</a>"
            }

            LinkTypes.Reference -> {
                if (link.text == null) {
                    text = "Ingen reference tekst"
                }

                // The click handler marks the references heading active, shows the element after
                // it, then jumps to an anchor named after the link text.
                return "<a href=\"javascript:void(0)\" onclick=\" " + "jQuery('#refheadline span').addClass('active'); " + "jQuery('#refheadline').next().show(); " + "location.href='#$text';" + "\">$text </a>"
            }

            else -> return ""
        }
        return ""
    }

    private fun replaceTag(start: String, postfix: String, tagBody: String, replacement: String, html_incomming: String): String {
        // With start "\\[", the '*' quantifiers let the pattern match the body behind any number
        // of opening and closing brackets, including none.
        val text = "$start*$tagBody*$postfix"
        return html_incomming.replace(text.toRegex(), replacement)
    }

    private fun replaceTagPrecise(start: String, postfix: String, tagBody: String, replacement: String, html_incomming: String): String {
        // Callers pass regex-escaped delimiters, so this matches exactly one bracket, the body,
        // and one closing bracket.
        val text = "$start$tagBody$postfix"
        return html_incomming.replace(text.toRegex(), replacement)
    }


    init {

        fileAssetCache = coroutineScope.async(Dispatchers.IO) { readAssetHeaderAndStyleHtml(assetManager) }
    }
}
