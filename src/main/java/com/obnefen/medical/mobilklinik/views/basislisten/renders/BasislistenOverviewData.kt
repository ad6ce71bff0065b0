/*
 * Pairs a list item with the handler the overview render calls with that item on a row click.
 */
package com.obnefen.medical.mobilklinik.views.basislisten.renders

import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem

data class BasislistenOverviewData(
        val innerData: BasisListenServerItem,
        val onClicked: (BasisListenServerItem) -> Unit
)
