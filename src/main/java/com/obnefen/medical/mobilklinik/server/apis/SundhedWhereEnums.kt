package com.obnefen.medical.mobilklinik.server.apis

/**
 * Used for the where or where used query parameter.
 */
enum class SundhedWhereEnums {
    LAEGE_HANDBOGEN, // Til læger,
    PATIENT_HANDBOGEN; // Patient guiden

    /**
     * The string for the Retrofit call param.
     */
    fun asString() = when (this) {
        // These codes are sent as the query value, so renaming them changes requests.
        LAEGE_HANDBOGEN -> "LH"
        PATIENT_HANDBOGEN -> "PH"
    }
}
