/*
 * Maps diagnose categories to drawable icons. The object holds the lookup as a when expression,
 * and the extension lets a DiagnoseEnums value ask for its own icon.
 */
package com.obnefen.medical.mobilklinik.constants

import android.support.annotation.DrawableRes

import com.obnefen.medical.mobilklinik.R
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseEnums

object EnumDrawableLookup
{
    @DrawableRes fun lookupResource(enums: DiagnoseEnums): Int
    {
        // Any category not named below gets the medicine code icon.
        return when (enums)
        {
            DiagnoseEnums.DIAGNOSIS  -> R.drawable.icn_detail_stetoscope
            DiagnoseEnums.OPERATIONS -> R.drawable.icn_list_scalpel
            DiagnoseEnums.HOSPITAL   -> R.drawable.icn_detail_hospital
            else                     -> R.drawable.icn_detail_code_medicine
        }

    }


}

/**
 * From Java this is EnumDrawableLookupKt.lookupIcon(value).
 */
@DrawableRes fun DiagnoseEnums.lookupIcon(): Int
{
    return EnumDrawableLookup.lookupResource(this)
}
