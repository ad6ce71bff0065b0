@file:JvmName("AtcCodeLookupKt")

package com.obnefen.medical.mobilklinik.bll

/**
 * Matches on string length only; the characters are not checked.
 */
internal fun String.toAtcGroup(): AtcGroup? = AtcGroup.values().firstOrNull { this.length == it.length }

/**
 * Steps to the next shorter prefix level; G1 returns null, which ends lookup.
 */
fun AtcGroup.nextUpperLeveL(): AtcGroup? = when (this) {
    AtcGroup.G1 -> null
    AtcGroup.G2 -> AtcGroup.G1
    AtcGroup.G3 -> AtcGroup.G2
    AtcGroup.G4 -> AtcGroup.G3
    AtcGroup.G5 -> AtcGroup.G4
}
