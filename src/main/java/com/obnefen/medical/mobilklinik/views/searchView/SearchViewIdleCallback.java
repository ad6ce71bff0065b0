/*
 * Single-method callback whose implementers answer showIdle with a boolean.
 */
package com.obnefen.medical.mobilklinik.views.searchView;

public interface SearchViewIdleCallback {
	boolean showIdle();
}
