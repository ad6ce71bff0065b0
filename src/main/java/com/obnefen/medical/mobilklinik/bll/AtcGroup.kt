/*
 * ATC hierarchy levels, each identified by the length of its codes.
 */
package com.obnefen.medical.mobilklinik.bll

enum class AtcGroup(val length: Int) {
    G1(1),
    G2(3),
    G3(4),
    G4(5),
    G5(7)
}
