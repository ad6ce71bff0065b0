/*
 * Builds the bookmarks screen. The bookmark topbar gets its own controller, and the bookmarks view
 * gets a BookmarksController that is also handed the topbar controller. Both fragments then go
 * into the shared details layout.
 */
package com.obnefen.medical.mobilklinik.views.activities

import android.os.Bundle
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.baseclasses.BaseActivity
import com.obnefen.medical.mobilklinik.controller.BookmarkTopbarController
import com.obnefen.medical.mobilklinik.controller.BookmarksController
import com.obnefen.medical.mobilklinik.views.bookmarks.BookmarksView
import com.obnefen.medical.mobilklinik.views.topbar.BookmarkTopbar

class BookmarkContainer : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_details_layout)

        val bookmarkTopbar = BookmarkTopbar.newInstance()
        val bookmarkTopbarController = BookmarkTopbarController(topbar = bookmarkTopbar)

        val bookmarkView = BookmarksView.newInstance()
        // Created after the topbar controller because it takes that controller as an argument;
        // neither controller is stored by this activity.
        BookmarksController(
            view = bookmarkView,
            topbarController = bookmarkTopbarController
        )

        supportFragmentManager.beginTransaction()
            .replace(R.id.main_details_layout_topbar, bookmarkTopbar)
            .replace(R.id.main_details_layout_content, bookmarkView)
            .commitNowAllowingStateLoss()
    }
}
