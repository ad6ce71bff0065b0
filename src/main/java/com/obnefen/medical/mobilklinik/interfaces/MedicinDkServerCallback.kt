/*
 * Receives medicine search results, with errors reported through the inherited ErrorCallback.
 */
package com.obnefen.medical.mobilklinik.interfaces

import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem

interface MedicinDkServerCallback : ErrorCallback {
  fun onSearch(items: List<MedicineSearchResultItem>)
}
