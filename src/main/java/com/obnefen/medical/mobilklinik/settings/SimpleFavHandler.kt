/*
 * Toggles and checks favorites for the app's item models, storing them through MainSettings. The
 * click handler asks haveFav whether the item is already saved, then adds or removes it.
 * getSettingsJson turns the item and its ModelTypeEnums value into the JSON stored in the list.
 * haveFav works the other way: it parses every stored favorite back into models and compares each
 * to the item with equals.
 */
package com.obnefen.medical.mobilklinik.settings

import android.content.Context

import com.obnefen.medical.mobilklinik.interfaces.OnFavParsed
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonHelper
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.settings.models.ModelTypeEnums
import com.obnefen.medical.mobilklinik.settings.models.SettingsModelHandler

object SimpleFavHandler {

    /**
     * The returned lambda does its work only when invoked. The callback receives the state before
     * the toggle, so true means the item was a favorite and has just been removed.
     */
    fun getFavClickHandler(workingOn: Any, context: Context, type: ModelTypeEnums, onFavItemClicked: (Boolean) -> Unit): () -> Unit {
        return {
            val haveFav = haveFav(workingOn, context)
            if (!haveFav) {
                addFav(workingOn, context, type)
            } else {
                removeFav(workingOn, context, type)
            }
            onFavItemClicked.invoke(haveFav)
        }
    }

    /**
     * Fetch the correct fav json object and remove it from favorites if there is one.
     *
     * @param context the current context
     */
    internal fun <T : Any> removeFav(workingOn: T, context: Context, type: ModelTypeEnums) {
        val jsonObject = getSettingsJson(workingOn, type)
        if (jsonObject != null) {
            MainSettings.getInstance(context).removeFavorite(jsonObject)
        }
    }

    /**
     * The type must match the object. For MEDICINE_TYPE, only MedicineCodeItem and
     * MedicineSearchResultItem give a model. The DIAGNOSE_TYPE, ARTICLE_TYPE and Basislisten
     * branches cast with as and throw ClassCastException for any other class. Other enum values
     * and unmatched medicine objects return null, so adding and removing do nothing.
     */
    private fun <T : Any> getSettingsJson(workingOn: T, type: ModelTypeEnums): SafeJsonHelper? {
        when (type) {

            ModelTypeEnums.MEDICINE_TYPE -> if (workingOn is MedicineCodeItem) {
                return SettingsModelHandler.getMedicineFavModel(workingOn)
            } else if (workingOn is MedicineSearchResultItem) {

                return SettingsModelHandler.getMedicineFavModel(workingOn)
            }

            ModelTypeEnums.DIAGNOSE_TYPE -> return SettingsModelHandler.getDiagnoseFavModel(workingOn as DiagnoseCodeItem)

            ModelTypeEnums.ARTICLE_TYPE -> return SettingsModelHandler.getArticleFavModel(workingOn as SundhedSearchItem)

            ModelTypeEnums.Basislisten -> return SettingsModelHandler.getBasislistenFavModel(workingOn as BasisListenServerItem)
            else -> {
            }
        }
        return null
    }

    /**
     * Fetch the correct fav json object and save it in favorites
     *
     * @param context the current context
     */
    private fun <T : Any> addFav(workingOn: T, context: Context, type: ModelTypeEnums) {
        // There is no duplicate check here; getFavClickHandler only reaches this after haveFav
        // returned false.
        val jsonObject = getSettingsJson(workingOn, type)
        if (jsonObject != null) {
            MainSettings.getInstance(context).addFavorite(jsonObject)
        }
    }

    /**
     * The type is ignored: any stored favorite whose parsed model equals workingOn counts, so the
     * result depends on each model class's equals.
     */
    fun <T : Any> haveFav(workingOn: T, context: Context): Boolean {
        val favorites = MainSettings.getInstance(context).favorites
        var haveFav = false

        SettingsModelHandler.ParseJsonAsModels(favorites, object : OnFavParsed {
            override fun onBasisListenItem(item: BasisListenServerItem) {
                if (item == workingOn) haveFav = true
            }

            override fun onMedicineItem(item: MedicineSearchResultItem) {
                if (item == workingOn) haveFav = true
            }

            override fun onDiagnoseItem(item: DiagnoseCodeItem) {
                if (item == workingOn) haveFav = true
            }

            override fun onArticleItem(sundhedSearchItem: SundhedSearchItem) {

                if (sundhedSearchItem == workingOn) haveFav = true
            }


            override fun onMedicineItem(item: MedicineCodeItem) {
                if (item == workingOn) haveFav = true
            }
        })

        // Only callbacks made before ParseJsonAsModels returns can set this flag.
        return haveFav
    }

}
