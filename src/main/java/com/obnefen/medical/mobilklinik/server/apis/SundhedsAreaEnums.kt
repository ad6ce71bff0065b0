package com.obnefen.medical.mobilklinik.server.apis

/**
 * Used for the where query parameter on sundhed API.
 */
enum class SundhedsAreaEnums {
    All,
    Unknown,

    PatienInfo,
    Presentation,
    Illustration,

    Empty,

    HealthAndLifestyle,
    Symptoms,
    Photo,
    Treatment,
    Video,
    SymtomsAndSign,
    Disease,
    Other,
    ConfitionsAndDisaes;

    /**
     * The inverse of [stringToEnum], URL encoded as UTF-8; null for [Empty].
     */
    fun asUrlEncodedString(): String? = when (this) {
        All -> "false"
        Unknown -> "Ukendt"
        PatienInfo -> "Patientinformation"
        Presentation -> "Præsentationer"
        Illustration -> "Illustrationer"
        Empty -> null
        HealthAndLifestyle -> "Sundhed og livsstil"
        Symptoms -> "Symptomer"
        Photo -> "Tegning og foto"
        Treatment -> "Undersøgelser og behandling"
        Video -> "Animationer og videoer"
        SymtomsAndSign -> "Symptomer og tegn"
        Disease -> "Sygdomme"
        Other -> "Andre sundhedsfaglige artikler"
        ConfitionsAndDisaes -> "Tilstande og sygdomme"
    }?.let { java.net.URLEncoder.encode(it, "UTF-8") }

    companion object {
        /**
         * Maps an area string to the matching enum value.
         *
         * @param input The input string to match the enum to.
         * @return [Empty] for null or blank input, [Unknown] for unrecognised input.
         */
        fun stringToEnum(input: String?) =
            when {
                // Only characters at or below space are trimmed, so whitespace-only input maps to
                // Empty rather than Unknown.
                input == null || input.trim { it <= ' ' }.isEmpty() -> Empty
                // The literal string "false" stands for no area filter and maps to All.
                input == "false" -> All
                input == "Ukendt" -> Unknown

                // Matching is exact and case-sensitive, so labels with other casing or padding
                // fall through to Unknown.
                input == "Patientinformation" -> PatienInfo
                input == "Præsentationer" -> Presentation
                input == "Illustrationer" -> Illustration

                input == "Sundhed og livsstil" -> HealthAndLifestyle
                input == "Symptomer" -> Symptoms
                input == "Tegning og foto" -> Photo
                input == "Undersøgelser og behandling" -> Treatment
                input == "Animationer og videoer" -> Video

                input == "Symptomer og tegn" -> SymtomsAndSign
                input == "Sygdomme" -> Disease
                input == "Andre sundhedsfaglige artikler" -> Other

                input == "Tilstande og sygdomme" -> ConfitionsAndDisaes

                else -> Unknown
            }
    }
}
