/*
 * Fixed set of five regions, each an object holding the id sent as the BasisListenApi path
 * segment; findById maps an id back and returns null when none matches.
 */
package com.obnefen.medical.mobilklinik.server.basislisten

sealed class BasisListenRegions(val id: String) {
    object NordJylland : BasisListenRegions("1081")
    object MidtJylland : BasisListenRegions("1082")

    object Syddanmark : BasisListenRegions("1083")

    object Hovedstaden : BasisListenRegions("1084")

    object Sjaelland : BasisListenRegions("1085")

    companion object {
        val all by lazy {
            listOf(NordJylland, MidtJylland, Syddanmark, Hovedstaden, Sjaelland)
        }

        fun findById(id: String): BasisListenRegions? {
            return all.firstOrNull { it.id == id }
        }
    }
}
