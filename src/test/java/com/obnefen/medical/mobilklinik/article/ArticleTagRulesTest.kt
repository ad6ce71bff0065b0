/*
 * Unit tests of how ArticleHtmlParserConverter turns the bracket tags of an article's content into
 * HTML. render builds details XML in the server's shape and parses it with Pages.parseFromXml.
 * Inside runBlocking, it reads the header_and_styles.html asset and awaits performReplacements on
 * it, returning the finished page. Each test then checks the page for the expected fragments and
 * for leftover tags. The last test checks the parser alone, on empty and self-closing elements.
 */
package com.obnefen.medical.mobilklinik.article

import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.Pages
import com.obnefen.medical.mobilklinik.parser.ArticleHtmlParserConverter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader

/** The tag rules of the article page, on details XML shaped like the server's. */
@RunWith(RobolectricTestRunner::class)
class ArticleTagRulesTest {

    /**
     * Builds one PageLinks item; in the first test, link type 1 gives an internal link, 2 a
     * site-relative link, 3 an absolute link and 7 a reference anchor.
     */
    private fun link(id: Int, type: Int, href: String, text: String) =
        "<Item><LinkID>$id</LinkID><LinkTypeID>$type</LinkTypeID><Href>$href</Href><Text>$text</Text></Item>"

    /**
     * Builds one PageMedia item; in these tests, mime type 4 yields an image and 193 a video link.
     */
    private fun media(id: Int, mimeType: Int, path: String) =
        "<Item><MediaID>$id</MediaID><RelativePath>$path</RelativePath><MimeTypeID>$mimeType</MimeTypeID></Item>"

    /** The page as the converter fills header_and_styles.html with it. */
    private fun render(content: String, links: String? = null, medias: String? = null, pageMediaId: Int? = null): String {
        // Optional parts are left out entirely when null, so the page can have no PageMediaID,
        // PageLinks or PageMedia element.
        val xml = "<Pages><Page><Item><PageTitle>Testside</PageTitle><PageContent>$content</PageContent>" +
            "<LastupdatedDateTime>18-09-2018 19:53:00</LastupdatedDateTime><PortalUrl>/borger/patienthaandbogen/test/</PortalUrl>" +
            (pageMediaId?.let { "<PageMediaID>$it</PageMediaID>" } ?: "") + "</Item></Page>" +
            (links?.let { "<PageLinks>$it</PageLinks>" } ?: "") + (medias?.let { "<PageMedia>$it</PageMedia>" } ?: "") + "</Pages>"
        val pages = Pages.parseFromXml(XmlPullParserFactory.newInstance().newPullParser().apply { setInput(StringReader(xml)) })
        // runBlocking gives the coroutine scope that the converter and performReplacements take,
        // and waits on both deferred results in order.
        return runBlocking {
            val converter = ArticleHtmlParserConverter(RuntimeEnvironment.getApplication().assets, this)
            converter.performReplacements(converter.readAssetHeaderAndStyleHtml().await(), pages, this).await()
        }
    }

    @Test
    fun linkTagsBecomeInternalExternalAndReferenceLinks() {
        val html = render(
            "A [LINK=1] B [LINK=2] C [LINK=3] D [LINK=4]",
            link(1, 1, "102", "Atrieflimren") + link(2, 2, "sundhedsfaglig/andet/", "Relativ") +
                link(3, 3, "https://www.sst.dk/x", "Absolut") + link(4, 7, "", "Kilde 1"),
        )
        assertTrue(html.contains("A <a href=\"internal://102\">Atrieflimren</a> B"))
        // A relative href gets the site root in front with a slash between, so
        // sundhedsfaglig/andet/ becomes a full https link.
        assertTrue(html.contains("B <a href=\"https://www.sundhed.dk/sundhedsfaglig/andet/\">Relativ</a> C"))
        assertTrue(html.contains("C <a href=\"https://www.sst.dk/x\">Absolut</a> D"))
        // The type 7 link jumps to the anchor #Kilde 1 through location.href, with a space after
        // its text.
        assertTrue(html.contains("location.href='#Kilde 1';\">Kilde 1 </a>"))
        // No tag may remain in raw form after replacement.
        assertFalse(html.contains("[LINK="))
    }

    @Test
    fun mediaTagsBecomeImagesOrVideoLinks() {
        val html = render(
            "Billede [MEDIA=5] Video [MEDIA=6] Ekstern [MEDIA=7]",
            medias = media(5, 4, "/media/a.jpg") + media(6, 193, "/media/v.mp4") + media(7, 4, "https://cdn.example/b.png") +
                media(8, 4, "/media/top.jpg"),
            pageMediaId = 8,
        )
        // A relative media path gets the site host in front, and images span the full width.
        assertTrue(html.contains("Billede <img src=\"https://sundhed.dk/media/a.jpg\" width=\"100%\"/> Video"))
        assertTrue(html.contains("Video <a href=\"video://https://sundhed.dk/media/v.mp4\"><img src=\"video_play.png\""))
        // An absolute media path is kept as given.
        assertTrue(html.contains("Ekstern <img src=\"https://cdn.example/b.png\""))
        // The page's own media comes first, above the text.
        assertTrue(html.contains("<img src=\"https://sundhed.dk/media/top.jpg\" width=\"100%\"/><br/><br/>Billede"))
    }

    @Test
    fun vimeoAndAppLinkTags() {
        // Covers the VIMEO tag with no flag, with app=true and with app=false, and an APPLINK tag
        // with an empty first part.
        val html = render("[VIMEO=111] [VIMEO=222|app=true] [VIMEO=333|app=false] Se [APPLINK=|Linkportalen: astma|q=astma].")
        assertTrue(html.contains("<iframe src=\"https://www.sundhed.dk/api/vimeoFrame/111\""))
        assertTrue(html.contains("<iframe src=\"https://www.sundhed.dk/api/vimeoFrame/222\""))
        // No part of the app=false video may appear anywhere, so that tag is dropped entirely.
        assertFalse(html.contains("333"))
        // The part after the second bar becomes the query of the link portal address, and the
        // middle part becomes the link text.
        assertTrue(html.contains("Se <a href=\"https://www.sundhed.dk/sundhedsfaglig/for-faggrupper/almen-praksis/linkportalen/?q=astma\">Linkportalen: astma</a>."))
    }

    @Test
    fun articleWithoutLinksOrMediaStillShowsItsText() {
        val html = render("Kun tekst her.")
        // With no links or media, the template is still filled with the title, the reformatted
        // update stamp and the text, and no [CONTENT] marker is left.
        assertTrue(html.contains("<h1>Testside</h1>"))
        assertTrue(html.contains("18/09/18"))
        assertTrue(html.contains("Kun tekst her."))
        assertFalse(html.contains("[CONTENT]"))
    }

    @Test
    fun emptyElementsOfLinksMediaAndAuthorsReadAsEmpty() {
        // Target, AltText and TitleAlternative are empty or self-closing here, and each must read
        // as an empty string rather than null.
        val xml = "<Pages><PageLinks><Item><LinkID>5</LinkID><Title>Titel</Title><Target/></Item></PageLinks>" +
            "<PageMedia><Item><MediaID>6</MediaID><AltText></AltText></Item></PageMedia>" +
            "<Authors><Item><AuthorName>Mette Skov</AuthorName><TitleAlternative/></Item></Authors></Pages>"
        val pages = Pages.parseFromXml(XmlPullParserFactory.newInstance().newPullParser().apply { setInput(StringReader(xml)) })
        assertEquals("", pages.pageLinks!![0].target)
        assertEquals("", pages.pageMedias!![0].altText)
        assertEquals("", pages.authors!![0].titleAlternative)
    }
}
