/*
 * Stores ATC codes in one set per AtcGroup level, with the level chosen by the code's length
 * through toAtcGroup. add rejects a code whose length matches no level. useLevelSafe only forwards
 * to useLevelUnsafe, which hands the chosen level's set to the action.
 */
package com.obnefen.medical.mobilklinik.bll

internal class AtcCodeContainer {
    private val level1Codes = mutableSetOf<String>()
    private val level2Codes = mutableSetOf<String>()
    private val level3Codes = mutableSetOf<String>()
    private val level4Codes = mutableSetOf<String>()
    private val level5Codes = mutableSetOf<String>()

    fun clear() {
        level1Codes.clear()
        level2Codes.clear()
        level3Codes.clear()
        level4Codes.clear()
        level5Codes.clear()
    }

    fun add(code: String): Boolean {
        // A 6-character code matches no AtcGroup length, so this returns false.
        val group = code.toAtcGroup() ?: return false
        // Returns the set's add result, so adding a code that is already stored gives false.
        return useLevelUnsafe(group) { it.add(code) }
    }

    fun <T> useLevelUnsafe(level: AtcGroup, action: (MutableSet<String>) -> T): T {
        val codes = when (level) {
            AtcGroup.G1 -> level1Codes
            AtcGroup.G2 -> level2Codes
            AtcGroup.G3 -> level3Codes
            AtcGroup.G4 -> level4Codes
            AtcGroup.G5 -> level5Codes
        }

        return action(codes)
    }

    fun <T> useLevelSafe(level: AtcGroup, action: (MutableSet<String>) -> T): T {
        return useLevelUnsafe(level, action)
    }
}
