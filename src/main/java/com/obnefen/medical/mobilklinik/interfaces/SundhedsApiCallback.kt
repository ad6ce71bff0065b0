/*
 * Receives search result items, with errors reported through the inherited ErrorCallback.
 */
package com.obnefen.medical.mobilklinik.interfaces

import com.obnefen.medical.mobilklinik.models.SundhedSearchItem

interface SundhedsApiCallback : ErrorCallback {
  fun onSearchResult(items: List<SundhedSearchItem>)
}
