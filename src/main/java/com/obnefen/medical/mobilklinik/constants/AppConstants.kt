package com.obnefen.medical.mobilklinik.constants

/**
 * These are const vals, so their values are inlined where used and callers must be recompiled
 * after a change.
 */
object AppConstants
{
    const val MIN_SEARCH_LENGTH: Int = 3
    const val SUNDHED_SEARCH_NUM_AREA = 20

    /** Used to specify that the control has received internal link request with content type link */
    const val INTERNAL_LINK_URL: String = "internal://"

    /** Used to specify that the control has received internal link request with content type contact */
    const val INTERNAL_CONTACT_URL: String = "contact://"

    /** Used to specify that the control has received internal link request with content type video */
    const val INTERNAL_VIDEO_URL: String = "video://"


}
