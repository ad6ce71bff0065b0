/*
 * Opens DetailsContainer for diagnosis and operation codes through AppTestSupport.openDetails and
 * checks what the details view shows. The title, code, description and icon depend on the item's
 * type. Clicking a row in the related-codes list shows that code in place, and each shown code
 * sends an analytics hit and yields its share text. The tests also check that row stars and the
 * top-bar bookmark stay in step. The last test sorts the same items into sections with
 * filterIntoCategories.
 */
package com.obnefen.medical.mobilklinik.details

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.analytics.Tracker
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.AppTestSupport.waitFor
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.bll.filterIntoCategories
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.views.activities.DetailsContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Diagnosis and operation code details: DetailsContainer with DiagnoseDetailView. */
@RunWith(RobolectricTestRunner::class)
class DiagnoseDetailsTest {

    @Before
    fun setUp() {
        // Every test starts from empty settings, so no code is bookmarked beforehand.
        AppTestSupport.freshSettings()
    }

    private fun open(item: DiagnoseCodeItem) = AppTestSupport.openDetails(item, DetailsViewFactoryTypes.DiagnoseDetails)

    private fun text(activity: DetailsContainer, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * The resource id the icon's drawable was created from, read through Robolectric's shadow.
     */
    private fun icon(activity: DetailsContainer) =
        shadowOf(activity.findViewById<ImageView>(R.id.diagnose_detail_view_icon)!!.drawable).createdFromResId

    /** The shown related rows by code, once the list holds [count] of them. */
    private fun relatedRows(activity: DetailsContainer, count: Int): Map<String, View> {
        // The list fills asynchronously. Rows are keyed by their main title, so a repeated code
        // would keep only its last row.
        val list = activity.findViewById<ListView>(R.id.diagnose_detail_view_related)!!
        waitFor("$count related codes") { list.childCount == count }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.search_view_list_item_main_title)!!.text.toString() }
    }

    /**
     * The bookmark star inside a related row.
     */
    private fun View.star() = findViewById<View>(R.id.search_view_list_item_fav)!!

    @Test
    fun showsCodeWithRelatedCodesAndOpensARelatedOne() {
        val activity = open(DiagnoseCodeItem("DI214", "Akut subendokardielt myokardieinfarkt", "dia"))
        assertEquals("Diagnosekode", text(activity, R.id.topbar_details_title))
        assertEquals("DI214", text(activity, R.id.diagnose_detail_view_title))
        assertEquals("Akut subendokardielt myokardieinfarkt", text(activity, R.id.diagnose_detail_view_description))
        // The last analytics hit's event label names the shown code.
        assertEquals("Detaljer visning: DI214", Tracker.SENT.last()["&el"])

        // For DI214 the related list holds its parent DI21, its sibling DI210 and DI214 itself.
        val rows = relatedRows(activity, 3)
        assertEquals(setOf("DI21", "DI210", "DI214"), rows.keys)
        // Clicking a related row shows that code in the same activity and sends a new hit for it.
        rows.getValue("DI210").performClick()
        assertEquals("DI210", text(activity, R.id.diagnose_detail_view_title))
        assertEquals("Akut transmuralt myokardieinfarkt i forvæg", text(activity, R.id.diagnose_detail_view_description))
        assertEquals("Detaljer visning: DI210", Tracker.SENT.last()["&el"])

        // Share starts a chooser; the intent wrapped under EXTRA_INTENT carries the code and the
        // description, joined by CRLF, as its subject.
        activity.findViewById<View>(R.id.topbar_details_share_btn)!!.performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("DI210\r\nAkut transmuralt myokardieinfarkt i forvæg", shared.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun rowStarsAndTopBarBookmarkStayInStep() {
        val item = DiagnoseCodeItem("KFNG05", "Perkutan koronar intervention med stent", "opr")
        val activity = open(item)
        val bookmark = activity.findViewById<View>(R.id.topbar_details_bookmark)!!

        // a related row's star bookmarks that code
        val other = relatedRows(activity, 2).getValue("KFNG02")
        assertFalse(other.star().isSelected)
        other.star().performClick()
        assertTrue(relatedRows(activity, 2).getValue("KFNG02").star().isSelected)
        assertFalse(bookmark.isSelected)

        // the top bar's bookmark marks the shown code and its row, and unmarks both again
        bookmark.performClick()
        assertTrue(bookmark.isSelected)
        assertTrue(relatedRows(activity, 2).getValue("KFNG05").star().isSelected)
        // A second details screen for the same item starts with the bookmark on, so the state is
        // stored and not only shown.
        assertTrue(open(item).findViewById<View>(R.id.topbar_details_bookmark)!!.isSelected)
        // Turning the bookmark off clears KFNG05's row star and leaves KFNG02's on.
        bookmark.performClick()
        assertFalse(bookmark.isSelected)
        assertFalse(relatedRows(activity, 2).getValue("KFNG05").star().isSelected)
        assertTrue(relatedRows(activity, 2).getValue("KFNG02").star().isSelected)
    }

    @Test
    fun typeDecidesTitleIconAndSection() {
        // The type decides the screen. dia gives Diagnosekode with the stethoscope icon, and OPR
        // in capitals gives operation with the scalpel. sgh and afd keep Diagnosekode with their
        // own icons, and the unknown xyz gives Anden diagnose with the same icon as afd.
        val expected = listOf(
            Triple(DiagnoseCodeItem("DI48", "Atrieflimren og atrieflagren", "dia"), "Diagnosekode", R.drawable.icn_detail_stetoscope),
            Triple(DiagnoseCodeItem("KJFB20", "Laparoskopisk appendektomi", "OPR"), "operation", R.drawable.icn_list_scalpel),
            Triple(DiagnoseCodeItem("SGH1301", "Testby Sygehus", "sgh"), "Diagnosekode", R.drawable.icn_detail_hospital),
            Triple(DiagnoseCodeItem("AFD1301", "Kardiologisk afdeling, Testby Sygehus", "afd"), "Diagnosekode", R.drawable.icn_detail_code_medicine),
            Triple(DiagnoseCodeItem("X1", "Ukendt", "xyz"), "Anden diagnose", R.drawable.icn_detail_code_medicine),
        )
        for ((item, title, drawable) in expected) {
            val activity = open(item)
            // The code is the assertion message, so a failure names the item.
            assertEquals(item.code, title, text(activity, R.id.topbar_details_title))
            assertEquals(item.code, drawable, icon(activity))
        }

        // The same five items sorted into sections: only the dia item goes to diagnosis and only
        // the OPR item to operation. sgh, afd and the unknown type fall into other, in input
        // order.
        val sections = expected.map { DiagnoseCodeItemRender("", it.first, null) }.filterIntoCategories()
        assertEquals(listOf("DI48"), sections.diagnosis.map { it.item.code })
        assertEquals(listOf("KJFB20"), sections.operation.map { it.item.code })
        assertEquals(listOf("SGH1301", "AFD1301", "X1"), sections.other.map { it.item.code })
    }
}
