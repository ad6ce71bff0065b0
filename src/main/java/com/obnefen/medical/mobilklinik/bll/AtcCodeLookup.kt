package com.obnefen.medical.mobilklinik.bll

/**
 * Helper class to validate if an ATC code is either in one of the categories or any of the childs from it
 */
class AtcCodeLookup {
    private val dataContainer: AtcCodeContainer = AtcCodeContainer()

    fun addAtcCode(item: String) = dataContainer.add(item)

    fun addAtcCodes(items: Iterable<String>) = items.forEach { addAtcCode(it) }

    fun clearAtcCodes() = dataContainer.clear()

    /**
     * Replaces all stored codes instead of adding to them.
     */
    fun setAtcCodes(items: Iterable<String>) {
        clearAtcCodes()
        addAtcCodes(items)
    }

    /**
     * Checks if the ATC code is contained in any of the known categories.
     * If checking a G5 level, it will also check if the parents are contained:
     * G1, G1+2, G1+2+3, G1+2+3+4
     */
    fun lookup(code: String): Boolean {
        // Codes whose length is not 1, 3, 4, 5 or 7 never match.
        var level: AtcGroup? = code.toAtcGroup() ?: return false

        while (level != null) {
            // Checks ever shorter prefixes; e.g. a 7-character code tries lengths 7, 5, 4, 3, then
            // 1.
            val currentCode = code.substring(0, level.length)

            if (dataContainer.useLevelSafe(level) { it.contains(currentCode) }) {
                return true
            }

            level = level.nextUpperLevel()
        }

        return false
    }
}

/**
 * Matches on string length only; the characters are not checked.
 */
internal fun String.toAtcGroup(): AtcGroup? = AtcGroup.values().firstOrNull { this.length == it.length }

/**
 * Steps to the next shorter prefix level; G1 returns null, which ends lookup.
 */
fun AtcGroup.nextUpperLevel(): AtcGroup? = when (this) {
    AtcGroup.G1 -> null
    AtcGroup.G2 -> AtcGroup.G1
    AtcGroup.G3 -> AtcGroup.G2
    AtcGroup.G4 -> AtcGroup.G3
    AtcGroup.G5 -> AtcGroup.G4
}
