/*
 * Builds view data for the basis list screens: one selectable render per region, a title string
 * resource for each region, and display titles with sorting for server items. The title fallback
 * chain decides both what is shown and the sort order.
 */
package com.obnefen.medical.mobilklinik.bll

import android.support.annotation.StringRes
import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.basislisten.BasisListenRegions
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasislistenRegionRender
import com.obnefen.medical.mobilklinik.views.basislisten.renders.BasislistenRegionRenderData

fun BasisListenRegions.Companion.createRenders(choosen: BasisListenRegions?
                                               , onRegionSelected: (BasislistenRegionRenderData) -> Unit
)
        : List<BasislistenRegionRender>
{
    // Always five renders in fixed order; the one equal to choosen is flagged, a null choosen
    // flags none, and all share the same callback.
    return listOf(
            BasislistenRegionRender(BasisListenRegions.NordJylland, choosen == BasisListenRegions.NordJylland, onRegionSelected)
            , BasislistenRegionRender(BasisListenRegions.MidtJylland, choosen == BasisListenRegions.MidtJylland, onRegionSelected)
            , BasislistenRegionRender(BasisListenRegions.Syddanmark, choosen == BasisListenRegions.Syddanmark, onRegionSelected)
            , BasislistenRegionRender(BasisListenRegions.Hovedstaden, choosen == BasisListenRegions.Hovedstaden, onRegionSelected)
            , BasislistenRegionRender(BasisListenRegions.Sjaelland, choosen == BasisListenRegions.Sjaelland, onRegionSelected)

    )
}


@StringRes
fun BasisListenRegions.getTitleResource(): Int  = when(this)
{
    BasisListenRegions.NordJylland -> R.string.nordjylland
    BasisListenRegions.MidtJylland -> R.string.midtjylland
    BasisListenRegions.Syddanmark -> R.string.syddanmark
    BasisListenRegions.Hovedstaden -> R.string.hovedstaden
    BasisListenRegions.Sjaelland -> R.string.sjaelland
}

val BasisListenServerItem.title: String
get()
{
    /*
     *   Prefers the navigation title, then the node name, then "-".
     */
    return NavigationTitle ?: NodeName ?: "-"
}

fun List<BasisListenServerItem>.sortedByName(): List<BasisListenServerItem>
{
    // Sorts by the fallback title, so items lacking both names sort as "-"; sortedBy is stable,
    // keeping equal titles in input order.
    return this.sortedBy { it.title }
}
