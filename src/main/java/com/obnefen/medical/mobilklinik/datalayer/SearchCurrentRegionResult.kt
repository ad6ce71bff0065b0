/*
 * Carries two lists of basic-list server items together: every item and a filter list.
 */
package com.obnefen.medical.mobilklinik.datalayer

import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem

data class SearchCurrentRegionResult(val allItems: List<BasisListenServerItem>, val filter: List<BasisListenServerItem>)
