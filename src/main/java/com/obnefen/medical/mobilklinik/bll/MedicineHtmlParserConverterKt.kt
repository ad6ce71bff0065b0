@file:JvmName("MedicineHtmlParserConverterKt")

package com.obnefen.medical.mobilklinik.bll

import com.obnefen.medical.mobilklinik.helpers.NonNullArrayList

// Extension to NonNullArrayList for converting a medicine list into a comma seperated list string
internal fun NonNullArrayList<String>.commaSeperateValues() = joinToString(", ")
