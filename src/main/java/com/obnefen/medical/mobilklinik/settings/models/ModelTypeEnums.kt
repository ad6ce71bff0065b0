/*
 * Kinds of stored favourite; SettingsModelHandler matches the JSON tag by exact constant name.
 */
package com.obnefen.medical.mobilklinik.settings.models

enum class ModelTypeEnums {
    MEDICINE_TYPE,
    DIAGNOSE_TYPE,
    ARTICLE_TYPE,
    Basislisten
}
