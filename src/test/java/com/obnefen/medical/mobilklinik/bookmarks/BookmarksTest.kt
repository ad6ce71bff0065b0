/*
 * Exercises bookmarks end to end on screens. The bookmark star in a details top bar stores the
 * item, and BookmarkContainer lists the stored bookmarks, with a delete mode entered through its
 * view flipper. Cancel leaves delete mode without deleting, and the list reloads from storage when
 * the screen comes back. A related code's star in diagnose details bookmarks that code. Each test
 * resets storage with AppTestSupport.freshSettings and checks the screens against
 * settings.favorites and SimpleFavHandler.haveFav.
 */
package com.obnefen.medical.mobilklinik.bookmarks

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.ViewFlipper
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenApiServer
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.settings.SimpleFavHandler
import com.obnefen.medical.mobilklinik.settings.models.ModelTypeEnums
import com.obnefen.medical.mobilklinik.settings.models.SettingsModelHandler
import com.obnefen.medical.mobilklinik.views.activities.BookmarkContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Bookmarking from details screens and the bookmark list with its delete mode.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The diagnose code bookmarked in these tests; its details screen lists DI480 among the
     * related codes.
     */
    private val code = DiagnoseCodeItem("DI48", "Atrieflimren og atrieflagren", "dia")

    /**
     * Builds BookmarkContainer through create, start and resume and makes it visible so that its
     * rows can be clicked.
     */
    private fun openBookmarks() = Robolectric.buildActivity(BookmarkContainer::class.java, Intent(app, BookmarkContainer::class.java))
            .setup().visible().get()

    /**
     * The children of the ListView, that is, the rows it has laid out.
     */
    private fun rows(list: ListView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun rowTexts(list: ListView) = rows(list).map { AppTestSupport.shownTexts(it) }

    @Test
    fun bookmarkTwoItemsThenDeleteOneInDeleteMode() {
        val settings = AppTestSupport.freshSettings()
        // Paracetamol is taken from a real region query, so the bookmarked item carries every
        // field such an item has.
        val paracetamol = runBlocking {
            BasisListenApiServer(settings).queryRegion(BasisListenRegions.NordJylland, null, null, null).await()
        }.value.first { it.NavigationTitle == "Paracetamol" }
        // Each item is opened in its own details screen. On fresh settings the star starts
        // unselected, and it shows selected right after the click.
        for ((item, type) in listOf(paracetamol to DetailsViewFactoryTypes.BasislistenDetails, code to DetailsViewFactoryTypes.DiagnoseDetails)) {
            val star = AppTestSupport.openDetails(item, type).findViewById<View>(R.id.topbar_details_bookmark)!!
            assertFalse(star.isSelected)
            star.performClick()
            assertTrue(star.isSelected)
        }

        val bookmarks = openBookmarks()
        val list = bookmarks.findViewById<ListView>(R.id.bookmark_view_list)!!
        AppTestSupport.waitFor("both bookmarks") { rows(list).size == 2 }
        // A basisliste row shows its title followed by its region's name in parentheses, and the
        // rows appear in the order the items were bookmarked.
        val paracetamolRow = listOf("Paracetamol (" + app.getString(R.string.nordjylland) + ")")
        assertEquals(listOf(paracetamolRow, listOf("DI48", "Atrieflimren og atrieflagren")), rowTexts(list))

        // Clicking the view flipper switches the list into delete mode, where each row shows its
        // delete check box.
        bookmarks.findViewById<View>(R.id.viewflipper)!!.performClick()
        AppTestSupport.waitFor("the check boxes") { rows(list).all { it.findViewById<View>(R.id.delete_cb)!!.visibility == View.VISIBLE } }
        // Marking the second row, the diagnose code, changes the delete button's text to the
        // marked count, here 1.
        rows(list)[1].performClick()
        val delete = bookmarks.findViewById<android.widget.TextView>(R.id.bookmark_view_delete)!!
        AppTestSupport.waitFor("the marked count") { delete.text.toString() == app.getString(R.string.bookmark_delete_count, 1) }
        delete.performClick()

        // After the delete, both the list and the stored favorites hold only Paracetamol.
        AppTestSupport.waitFor("one bookmark left") { rows(list).size == 1 }
        assertEquals(listOf(paracetamolRow), rowTexts(list))
        assertEquals(1, settings.favorites.length())
        assertTrue(SimpleFavHandler.haveFav(paracetamol, app))
    }

    @Test
    fun cancelLeavesDeleteModeAndTheListReloadsOnReturn() {
        val settings = AppTestSupport.freshSettings()
        val article = SundhedSearchItem("Sygdomme", "Hjertesvigt", "/sundhedsfaglig/hjertesvigt/", "101")
        // Both bookmarks are stored straight through the handler with an empty callback, without
        // opening any details screen.
        SimpleFavHandler.getFavClickHandler(code, app, ModelTypeEnums.DIAGNOSE_TYPE) {}()
        SimpleFavHandler.getFavClickHandler(article, app, ModelTypeEnums.ARTICLE_TYPE) {}()
        // The controller is kept so that the test can drive the activity's lifecycle later.
        val screen = Robolectric.buildActivity(BookmarkContainer::class.java, Intent(app, BookmarkContainer::class.java)).setup().visible()
        val bookmarks = screen.get()
        val list = bookmarks.findViewById<ListView>(R.id.bookmark_view_list)!!
        val flipper = bookmarks.findViewById<ViewFlipper>(R.id.viewflipper)!!
        val deleteBar = bookmarks.findViewById<View>(R.id.bookmark_view_delete_bar)!!
        AppTestSupport.waitFor("both bookmarks") { rows(list).size == 2 }

        // Unlike the row check boxes, the delete bar is checked right after the click, with no
        // wait.
        flipper.performClick()
        assertEquals(View.VISIBLE, deleteBar.visibility)
        rows(list)[0].performClick()
        // Cancel with one row marked: the check boxes hide, the flipper goes back to its first
        // child, the bar is gone and both bookmarks stay stored.
        bookmarks.findViewById<View>(R.id.bookmark_view_cancel)!!.performClick()
        AppTestSupport.waitFor("delete mode to end") { rows(list).none { it.findViewById<View>(R.id.delete_cb)!!.visibility == View.VISIBLE } }
        assertEquals(0, flipper.displayedChild)
        assertEquals(View.GONE, deleteBar.visibility)
        assertEquals(2, settings.favorites.length())

        // Leaving the screen and coming back shows what is stored now.
        settings.removeFavorite(SettingsModelHandler.getArticleFavModel(article))
        // The row can only disappear if the list is rebuilt from storage during this
        // pause-to-resume cycle, since the article was removed from settings behind the screen.
        screen.pause().stop().restart().start().resume()
        AppTestSupport.waitFor("the reloaded list") { rows(list).size == 1 }
        assertEquals(listOf(listOf("DI48", "Atrieflimren og atrieflagren")), rowTexts(list))

        // The top bar's back view finishes the activity.
        bookmarks.findViewById<View>(R.id.about_details_topbar_view_back)!!.performClick()
        assertTrue(bookmarks.isFinishing)
    }

    @Test
    fun relatedCodeStarBookmarksThatCode() {
        AppTestSupport.freshSettings()
        // The shown code is DI48; its related list holds a row for DI480 with its own star.
        val details = AppTestSupport.openDetails(code, DetailsViewFactoryTypes.DiagnoseDetails)
        val related = details.findViewById<ListView>(R.id.diagnose_detail_view_related)!!
        AppTestSupport.waitFor("the related codes") { rowTexts(related).any { "DI480" in it } }
        val star = rows(related).first { "DI480" in AppTestSupport.shownTexts(it) }.findViewById<View>(R.id.search_view_list_item_fav)!!
        assertFalse(star.isSelected)

        // The row star stores DI480 only, and the shown code DI48 stays unbookmarked.
        star.performClick()
        val paroxysmal = DiagnoseCodeItem("DI480", "Paroksystisk atrieflimren", "dia")
        assertTrue(SimpleFavHandler.haveFav(paroxysmal, app))
        assertFalse(SimpleFavHandler.haveFav(code, app))
        fun rowStar(code: String) = rows(related).first { code in AppTestSupport.shownTexts(it) }
                .findViewById<View>(R.id.search_view_list_item_fav)!!.isSelected
        // The row's star follows the stored change asynchronously, so the test waits for it.
        AppTestSupport.waitFor("the star to show it") { rowStar("DI480") }

        // The top bar's bookmark of the shown code marks and unmarks its own row too.
        val bookmark = details.findViewById<View>(R.id.topbar_details_bookmark)!!
        // The top bar bookmark toggles DI48, and DI48's row in the related list follows it;
        // turning it off again leaves DI480's star on.
        bookmark.performClick()
        AppTestSupport.waitFor("the shown code's row starred") { rowStar("DI48") }
        bookmark.performClick()
        AppTestSupport.waitFor("the shown code's row unstarred") { !rowStar("DI48") && rowStar("DI480") }
    }
}
