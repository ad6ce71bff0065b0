/*
 * Holds diagnosis code renders split into diagnosis, operation and remaining categories by
 * filterIntoCategories.
 */
package com.obnefen.medical.mobilklinik.bll

import com.obnefen.medical.mobilklinik.modelrenders.DiagnoseCodeItemRender

data class DiagnoseCodeItemFiltering
(
        val diagnosis: List<DiagnoseCodeItemRender>,
        val operation: List<DiagnoseCodeItemRender>,
        val other: List<DiagnoseCodeItemRender>
)
