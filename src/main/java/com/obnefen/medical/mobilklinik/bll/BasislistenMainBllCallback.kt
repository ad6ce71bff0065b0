/*
 * Callback contract with methods for an error, for all BasisListenServerItem entries and for
 * search results.
 */
package com.obnefen.medical.mobilklinik.bll

import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem

interface BasislistenMainBllCallback {
    fun onError(error: Throwable)
    fun onAllItems(items: List<BasisListenServerItem>)
    fun onSearch(items: List<BasisListenServerItem>)
}
