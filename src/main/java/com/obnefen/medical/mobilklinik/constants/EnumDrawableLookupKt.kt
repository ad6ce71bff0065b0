@file:JvmName("EnumDrawableLookupKt")

package com.obnefen.medical.mobilklinik.constants

import android.support.annotation.DrawableRes

import com.obnefen.medical.mobilklinik.server.apis.DiagnoseEnums

/**
 * The JvmName lets Java call this as EnumDrawableLookupKt.lookupIcon(value).
 */
@DrawableRes fun DiagnoseEnums.lookupIcon(): Int
{
    return EnumDrawableLookup.lookupResource(this)
}
