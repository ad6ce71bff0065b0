/*
 * Maps search categories to the short codes used in search URLs and back, using one table and its
 * inverse.
 */
package com.obnefen.medical.mobilklinik.server.apis

/**
 * Application category, converted to the diagnosekoder.dk
 */
enum class DiagnoseEnums {
    ALL,
    DIAGNOSIS,
    OPERATIONS,
    DEPARTMENT,
    HOSPITAL,
    ADMINISTRATIVE,
    ATC,
    UNKNOWN;


    fun asURLString(): String {
        return enumToString.getOrElse(this) {
            "unknown"
        }
    }


    companion object {
        /**
         * The text is lowercased first, so "DIA" and "dia" both give DIAGNOSIS; null or unmatched
         * text gives UNKNOWN.
         */
        fun fromString(stringValue: String?): DiagnoseEnums {
            if (stringValue == null)
                return UNKNOWN

            return stringToEnum[stringValue.lowercase()] ?: UNKNOWN
        }
    }
}

private val enumToString = mapOf(
        DiagnoseEnums.ALL to "all",
        DiagnoseEnums.DIAGNOSIS to "dia",
        DiagnoseEnums.OPERATIONS to "opr",
        DiagnoseEnums.DEPARTMENT to "afd",
        DiagnoseEnums.HOSPITAL to "sgh",
        DiagnoseEnums.ADMINISTRATIVE to "adm",
        DiagnoseEnums.ATC to "atc",
        DiagnoseEnums.UNKNOWN to "unknown")


/**
 * Inverse of enumToString; every code is distinct, so no entry is lost.
 */
private val stringToEnum = enumToString.map { it.value to it.key }.toMap()
