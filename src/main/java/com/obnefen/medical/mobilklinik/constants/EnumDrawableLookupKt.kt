@file:JvmName("EnumDrawableLookupKt")

package com.obnefen.medical.mobilklinik.constants

import android.support.annotation.DrawableRes

import com.obnefen.medical.mobilklinik.server.apis.DiagnoseEnums

/**
 * The JvmName lets Java call this as EnumDrawableLookupKt.lookupIcon(value).
 */
fun DiagnoseEnums.lookupIcon(): @DrawableRes Int
{
    return EnumDrawableLookup.lookupResource(this)
}
