/*
 * Converts favourite items to JSON objects that carry a model-type tag, and turns such objects
 * back into items. Each get*FavModel method serialises an item with its own saveToJson and then
 * adds the tag through withType. ParseJsonAsModels walks a stored array, reads the tag of each
 * object and hands the parsed item to the matching OnFavParsed callback. Failures are logged per
 * element, so one broken entry does not stop the rest, and objects without the tag are skipped
 * silently.
 */
package com.obnefen.medical.mobilklinik.settings.models

import com.bravolor.android.kotlin.system.logging.L
import com.obnefen.medical.mobilklinik.interfaces.OnFavParsed
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonArrayHelper
import com.obnefen.medical.mobilklinik.jsonHelper.SafeJsonHelper
import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem
import com.obnefen.medical.mobilklinik.settings.models.ModelTypeEnums.*

import org.jetbrains.annotations.Contract
import org.json.JSONObject

object SettingsModelHandler {
    /**
     * Tag key shared by writing (withType) and reading (handleObject); objects stored under any
     * other key are skipped by the has check.
     */
    val MODEL_TYPE: String = "modelType"

    /**
     * Public overload that only forwards to the private helper, which does the same as the
     * MedicineCodeItem overload further down.
     */
    fun getMedicineFavModel(data: MedicineSearchResultItem): SafeJsonHelper =
            getMedicineFavJson(data)

    private fun getMedicineFavJson(data: MedicineSearchResultItem): SafeJsonHelper =
            data.saveToJson().withType(MEDICINE_TYPE)

    /**
     * Elements are independent: a failure at one index is logged and the loop moves on to the
     * next.
     */
    fun ParseJsonAsModels(array: SafeJsonArrayHelper, callback: OnFavParsed) {
        for (idx in 0 until array.length()) {
            try {
                // This catch sees only what is thrown outside handleObject, such as reading the
                // element, because handleObject swallows its own errors.
                array.getJSONObject(idx) handleObject callback
            } catch (e: Throwable) {
                L.error("ParseJsonAsModels", "", e)
            }
        }
    }

    /**
     * Returns Unit on success or when the tag is absent, and null when parsing or a callback
     * threw; ParseJsonAsModels ignores the result.
     */
    private infix fun JSONObject.handleObject(callback: OnFavParsed): Unit? =
            try {
                if (has(MODEL_TYPE)) {
                    // valueOf needs the exact constant name, so a value such as "medicine_type"
                    // throws and ends up in the catch below.
                    when (ModelTypeEnums.valueOf(getString(MODEL_TYPE))) {
                        MEDICINE_TYPE -> {
                            // a medicine favourite may be stored as either item kind, so both parsers are tried
                            try {
                                val item = MedicineCodeItem.parseFromJson(this)
                                if (notEmpty(item)) callback.onMedicineItem(item)
                            } catch (e: Throwable) {
                                L.debug(SettingsModelHandler::class, "handleObject: not a MedicineCodeItem apparently$this", null)
                            }

                            try {
                                val item = MedicineSearchResultItem.CREATOR.parseFromJson(this)
                                // Both parsers can succeed on the same object, so one stored entry
                                // may reach onMedicineItem twice, once per item kind.
                                if (notEmpty(item)) callback.onMedicineItem(item)
                            } catch (e: Throwable) {
                                L.debug(SettingsModelHandler::class, "handleObject: not a MedicineSearchResultItem apparently$this", null)
                            }
                        }
                        // The other types get no emptiness filter; whatever the parser returns is
                        // passed on.
                        DIAGNOSE_TYPE -> callback.onDiagnoseItem(DiagnoseCodeItem.parseFromJson(this))
                        ARTICLE_TYPE -> callback.onArticleItem(SundhedSearchItem.parseFromJson(this))
                        Basislisten -> callback.onBasisListenItem(
                            BasisListenServerItem.CREATOR.parseFromJson(this))
                    }
                }
                Unit
            } catch (e: Throwable) {
                L.error("handleObject", "", e)
                null
            }

    /**
     * True as soon as any single field has content; for example an item with only company set
     * still counts as non-empty.
     */
    private fun notEmpty(m: MedicineSearchResultItem): Boolean {
        return !isEmpty(m.productNumber) || !isEmpty(m.name) || !isEmpty(m.dliId) ||
                !m.activeSubstances.isNullOrEmpty() || !isEmpty(m.company)
    }

    private fun notEmpty(m: MedicineCodeItem): Boolean {
        return !isEmpty(m.details) || !isEmpty(m.name) || !isEmpty(m.articleNumber)
                || !isEmpty(m.packing) || !isEmpty(m.strength) || !isEmpty(m.company)
    }

    /**
     * The contract tells static analysis that a null argument always yields true.
     */
    @Contract("null -> true")
    private fun isEmpty(s: String?): Boolean = s == null || s.isEmpty()

    fun getDiagnoseFavModel(data: DiagnoseCodeItem): SafeJsonHelper =
            data.saveToJson().withType(DIAGNOSE_TYPE)

    fun getArticleFavModel(articleItem: SundhedSearchItem): SafeJsonHelper =
            articleItem.saveToJson().withType(ARTICLE_TYPE)

    fun getMedicineFavModel(data: MedicineCodeItem): SafeJsonHelper =
            data.saveToJson().withType(MEDICINE_TYPE)

    fun getBasislistenFavModel(data: BasisListenServerItem): SafeJsonHelper =
            data.saveToJson().withType(Basislisten)

    /**
     * Mutates the helper in place and returns it, so saveToJson().withType(...) reads as one
     * chain.
     */
    private fun SafeJsonHelper.withType(type: ModelTypeEnums): SafeJsonHelper {
        put(MODEL_TYPE, type)
        return this
    }
}
