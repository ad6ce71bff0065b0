/*
 * Splits render lists into category buckets by item type, partitions medicine results by whether
 * any ATC code hits a lookup, and collects ATC codes from basis list items. Each function walks
 * its list once, keeping input order within each bucket.
 */
package com.obnefen.medical.mobilklinik.bll

import com.obnefen.medical.mobilklinik.modelrenders.ArticleCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender
import com.obnefen.medical.mobilklinik.modelrenders.MedicineSearchResultItemRender
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.server.apis.DiagnoseEnums
import com.obnefen.medical.mobilklinik.server.apis.SundhedsAreaEnums

fun List<DiagnoseCodeItemRender>.filterIntoCategories(): DiagnoseCodeItemFiltering
{
    val diagnosis = ArrayList<DiagnoseCodeItemRender>()
    val operation = ArrayList<DiagnoseCodeItemRender>()
    val other = ArrayList<DiagnoseCodeItemRender>()

    this.forEach {
        // Each item lands in exactly one list; any type besides DIAGNOSIS and OPERATIONS goes to
        // other.
        when (it.item.typeAsEnum)
        {
            DiagnoseEnums.DIAGNOSIS -> diagnosis += it
            DiagnoseEnums.OPERATIONS -> operation += it
            else -> other += it
        }
    }

    return DiagnoseCodeItemFiltering(diagnosis, operation, other)
}

/**
 *  Split the list into different categories.
 */
fun List<ArticleCodeItemRender>.filterArticlesIntoCategories(): ArticlesCodeItemFiltering
{
    val other = ArrayList<ArticleCodeItemRender>()
    val photos = ArrayList<ArticleCodeItemRender>()
    val videos = ArrayList<ArticleCodeItemRender>()

    this.forEach {
        when (it.item.getTypeAsEnum())
        {
            // Photos and illustrations share one bucket.
            SundhedsAreaEnums.Photo, SundhedsAreaEnums.Illustration -> photos += it

            SundhedsAreaEnums.Video -> videos += it
            else -> other += it
        }
    }

    return ArticlesCodeItemFiltering(other, photos, videos)
}

/**
 *  Order the object by ATC matching
 */
fun List<MedicineSearchResultItemRender>.orderByBasisListen(lookup : AtcCodeLookup): BasislistenOrderedItemsRender
{
    val found = ArrayList<MedicineSearchResultItemRender>()
    val notFound = ArrayList<MedicineSearchResultItemRender>()

    this.forEach {

        // make sure we have a code first
        val codes = it.item.atcCodes

        // Null atcCodes counts as no match; any stops at the first code the lookup accepts.
        val isMatch = codes?.any { lookup.lookup(it) } ?: false

        when
        {
            isMatch -> found += it
            else -> notFound += it
        }
    }

    return BasislistenOrderedItemsRender(found, notFound)
}


fun List<BasisListenServerItem>.AtcCodes(): List<String>
{
    return this.map {
        // Items with null ATC are dropped; "A01,B02" yields "A01" and "B02" with no trimming, so
        // "A01, B02" gives " B02", and an empty string yields one empty code.
        it.ATC?.split(",")
    }.filterNotNull().flatten()
}
