/*
 * Sends both submitted and changed query text, which may be null, to one callback; returning false
 * leaves SearchView's default handling in place.
 */
package com.bravolor.android.kotlin.views.features

import android.support.v7.widget.SearchView

class SearchViewQueryListener(val callback: (String?) -> Unit): SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        callback(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        callback(newText)
        return false
    }
}
