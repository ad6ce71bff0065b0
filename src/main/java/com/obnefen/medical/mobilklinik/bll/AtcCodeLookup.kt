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

            level = level.nextUpperLeveL()
        }

        return false
    }
}
