/*
 * Wraps a Retrofit client for a health-information backend that searches articles, fetches article
 * pages as XML and sends contact mails. A search runs two requests at once, one for the chosen
 * book and one always for the patient handbook, and merges the parsed items. The detail calls
 * parse the returned XML into Pages. Every operation reports its outcome as an Expected value
 * instead of throwing. The base URL is read from settings once, when the client is built, so
 * changing it only affects instances created later.
 */
package com.obnefen.medical.mobilklinik.server.apis

import com.bravolor.android.kotlin.base.patterns.Expected
import com.bravolor.android.kotlin.base.patterns.ExpectedFailed
import com.bravolor.android.kotlin.base.patterns.ExpectedSuccess
import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.extensions.inBackground
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.Pages
import com.obnefen.medical.mobilklinik.settings.MainSettings
import java.io.StringReader
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class SundhedsApiService(private val settings: MainSettings) {

    /**
     * Built once per instance, using whatever backend returns at construction time.
     */
    private val server = AppRetrofit.retrofitBuilder
            .baseUrl(backend)
            .build().create(SundhedsApiIface::class.java)

    /**
     * If either request fails, the result is a failure that carries the book request's error
     * first, then the patient handbook's error, and a bare Throwable if neither has one.
     */
    fun search(
            text: String,
            book: SundhedWhereEnums,
            area: SundhedsAreaEnums,
            maxNumberOfResult: Int,
            coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ) = coroutineScope.async {
        val bookDeferred = async(Dispatchers.IO) {
            server.search(
                    text,
                    book.asString(),
                    area.asUrlEncodedString().orEmpty(),
                    maxNumberOfResult.toString()
            ).awaitExpectedNoNull()
        }

        val patientBookDeferred = async(Dispatchers.IO) {
            server.search(
                    text,
                    SundhedWhereEnums.PATIENT_HANDBOGEN.asString(),
                    area.asUrlEncodedString().orEmpty(),
                    maxNumberOfResult.toString()
            ).awaitExpectedNoNull()
        }

        // Both requests are started before either is awaited, so they run at the same time.
        val bookResponse = bookDeferred.await()
        val patientBookResponse = patientBookDeferred.await()

        if (bookResponse.isError || patientBookResponse.isError) {

            return@async ExpectedFailed<List<SundhedSearchItem>>(bookResponse.error ?: patientBookResponse.error ?: Throwable())
        }

        // The merged list holds the chosen book's items first, followed by the patient handbook's
        // items.
        val response = inBackground {
            val bookItems = SundhedSearchItem.parseFromXml(bookResponse.value, "")
            val patientBookItems = SundhedSearchItem.parseFromXml(patientBookResponse.value, "")

            bookItems + patientBookItems
        }


        return@async ExpectedSuccess(response)

    }

    /**
     * base64Url is passed to the server unchanged; this function does no encoding or decoding.
     */
    fun details(
            base64Url: String,
            coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ): Deferred<Expected<Pages>> = coroutineScope.async {
        val response = server.details(base64Url).awaitExpectedNoNull()

        // Unparseable XML produces a failure with a bare Throwable; a failed request keeps its
        // error, so callers can tell a missing connection.
        if (response.isValid) {
            return@async tryParseDetails(response.value)
                    ?.let { value -> Expected.success(value) }
                    ?: ExpectedFailed<Pages>(Throwable())
        } else {
            return@async ExpectedFailed<Pages>(response.error ?: Throwable())
        }
    }

    /**
     * Follows the same success and failure rules as details, but looks the page up by id.
     */
    fun detailsById(
            id: String,
            coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ): Deferred<Expected<Pages>> = coroutineScope.async {
        val response = server.detailsById(id).awaitExpectedNoNull()

        if (response.isValid) {
            return@async tryParseDetails(response.value)
                    ?.let { value -> Expected.success(value) }
                    ?: ExpectedFailed<Pages>(Throwable())
        } else {
            return@async ExpectedFailed<Pages>(response.error ?: Throwable())
        }
    }

    /**
     * Returns the parsed Pages, or null after logging if creating the parser or parsing throws.
     */
    private fun tryParseDetails(response: String): Pages? {

        L.runCatching {
            val parser = XmlPullParserFactory.newInstance().newPullParser().apply {
                // With namespace processing off, prefixed element names reach Pages.parseFromXml
                // exactly as written.
                setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                setInput(StringReader(response))
            }

            // runCatching is inline, so this return leaves tryParseDetails directly with the
            // parsed value.
            return Pages.parseFromXml(parser)

        }.onFailure {
            L.error("tryParseDetails", "", it)
        }.getOrNull()

        // Reached only when the block above threw.
        return null


    }

    /**
     * Sends two mails: an HTML-escaped summary to the editorial address, then a copy to the
     * sender.
     */
    fun sendMails(
            name: String,
            senderAddress: String,
            mailMessage: String,
            subject: String,
            articleUrl: String?
    ): Expected<Unit> {


        val editorialAddress = "editorial@medical-handbook.example"
        val editorSubject = "Kontakt Lægehåndbogens redaktion: $subject"
        val htmlMessage = escapeHtml(mailMessage)
        // A null articleUrl is turned into the text "null" before escaping.
        val htmlUrl = escapeHtml(articleUrl.toString())
        val htmlName = escapeHtml(name)
        val htmlSender = escapeHtml(senderAddress)
        var editorMessage = "Tekst: $htmlMessage<br/><br/> Url: <a href='$htmlUrl' title=''>$htmlUrl</a><br/><br/> Afsender: $htmlName $htmlSender"
        // Each call passes the current time in milliseconds, as text, in the fourth argument.
        server.sendMail(editorialAddress, senderAddress, editorMessage, System.currentTimeMillis().toString(), editorSubject)

        // The copy to the sender uses the raw message and the original subject, without escaping.
        server.sendMail(senderAddress, editorialAddress, mailMessage, System.currentTimeMillis().toString(), subject)



        return Expected.success(Unit)
    }

    private fun escapeHtml(text: String): String {
        // The initial capacity is the input length; the builder grows when entities make the
        // output longer.
        val builder = StringBuilder(text.length)
        for (c in text) {
            // For example, "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;".
            when (c) {
                '&' -> builder.append("&amp;")
                '<' -> builder.append("&lt;")
                '>' -> builder.append("&gt;")
                '"' -> builder.append("&quot;")
                '\'' -> builder.append("&#39;")
                else -> builder.append(c)
            }
        }
        return builder.toString()
    }

    /**
     * Treats a one-result search for "hjerte" in LAEGE_HANDBOGEN over all areas as a liveness
     * check; the search's own error is replaced by a generic exception.
     */
    fun verifyServer(
            scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ) = scope.async {

        val success = search("hjerte", SundhedWhereEnums.LAEGE_HANDBOGEN, SundhedsAreaEnums.All, 1, scope).await().isValid
        return@async if (success) Expected.success(Unit) else Expected.failed(Exception("Failed with no exception"))
    }

    /**
     * Falls back to the default site whenever settings holds no backend.
     */
    val backend: String
        get() = settings.backend ?: "https://www.sundhed.dk/"


    /**
     * Only updates settings; the client already built by this instance keeps its old base URL.
     */
    fun setBackendUrl(newBackend: String) {
        settings.backend = newBackend
    }


}
