/*
 * Names the four kinds of detail screen a factory can build.
 */
package com.obnefen.medical.mobilklinik.constants

enum class DetailsViewFactoryTypes
{

    DiagnoseDetails,
    MedicineDetails,
    ArticleDetails,
    BasislistenDetails
}
