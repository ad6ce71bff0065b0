package com.obnefen.medical.mobilklinik.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.applidium.headerlistview.HeaderListView
import com.obnefen.medical.mobilklinik.AppTestSupport
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.views.activities.ActivityContainer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen as the search tests drive it: started as the splash screen starts it. */
class SearchScreen private constructor(val activity: ActivityContainer) {

    companion object {
        fun start(): SearchScreen {
            val app = RuntimeEnvironment.getApplication()
            val main = Robolectric.buildActivity(ActivityContainer::class.java, Intent(app, ActivityContainer::class.java))
                .setup().visible().get()
            return SearchScreen(main).apply { until("the filter bar") { bar().isNotEmpty() } }
        }
    }

    /** Waits for [done], letting the main looper's clock run so the filter-bar animation ends. */
    fun until(what: String, done: () -> Boolean) = try {
        AppTestSupport.waitFor(what, 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done()
        }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; bar ${bar()}, sections ${headers()}, no-result text ${emptyText()}")
    }

    fun tap(id: Int) = AppTestSupport.tap(view(id))

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    val field: EditText get() = view(R.id.topbar_search_field)

    fun type(text: String) = field.setText(text)

    /** Texts (titles and counts) of the filter bar; the up button has none. */
    fun bar(): List<String> = AppTestSupport.shownTexts(view<ViewGroup>(R.id.fragment_search_bar_main_content))

    fun clickFilter(index: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view<ViewGroup>(R.id.fragment_search_bar_main_content).getChildAt(index).performClick()
    }

    private val list: HeaderListView get() = view(R.id.fragment_search_view_list)

    private fun cellTexts(position: Int) =
        AppTestSupport.shownTexts(list.adapter!!.getView(position, null, list.listView))

    /** The section headers of the result list (the cells without an item), in order. */
    fun headers(): List<String> = list.adapter!!.let { a -> (0 until a.count).filter { a.getItem(it) == null }.flatMap { cellTexts(it) } }

    /** All texts of the result list's cells. */
    fun rows(): List<String> = list.adapter!!.let { a -> (0 until a.count).flatMap { cellTexts(it) } }

    fun clickRow(text: String) {
        val position = (0 until list.adapter!!.count).first { list.adapter!!.getItem(it) != null && text in cellTexts(it) }
        list.listView.performItemClick(null, position, position.toLong())
    }

    fun listShown() = list.visibility == View.VISIBLE

    fun idleShown() = view<View>(R.id.idle_view).visibility == View.VISIBLE

    /** The no-result text, or null while it is hidden. */
    fun emptyText(): String? = view<TextView>(R.id.empty_search_result).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
}
