/*
 * Receives diagnose code results, with errors reported through the inherited ErrorCallback.
 */
package com.obnefen.medical.mobilklinik.interfaces

import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem

interface DiagnoseServerCallback : ErrorCallback {
  fun onDiagnose(items: List<DiagnoseCodeItem>)
}
