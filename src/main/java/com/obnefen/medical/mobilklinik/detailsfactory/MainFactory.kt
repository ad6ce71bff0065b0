/*
 * Maps each details-view type to a new factory implementing DetailsViewInterface, so callers
 * choose the screen-building strategy by enum value alone.
 */
package com.obnefen.medical.mobilklinik.detailsfactory

import com.obnefen.medical.mobilklinik.constants.DetailsViewFactoryTypes
import com.obnefen.medical.mobilklinik.detailsfactory.concrete.ArticleDetailsFactory
import com.obnefen.medical.mobilklinik.detailsfactory.concrete.BasislistenDetailsFactory
import com.obnefen.medical.mobilklinik.detailsfactory.concrete.DiagnoseDetailsFactory
import com.obnefen.medical.mobilklinik.detailsfactory.concrete.MedicineDetailsFactory

object MainFactory
{
    fun construct(type: DetailsViewFactoryTypes): DetailsViewInterface {
        // The when is an expression with no else branch, so a new DetailsViewFactoryTypes case
        // stops compiling until it gets a branch here; each call returns a fresh factory.
        return when(type)
        {
            DetailsViewFactoryTypes.DiagnoseDetails -> DiagnoseDetailsFactory()
            DetailsViewFactoryTypes.MedicineDetails -> MedicineDetailsFactory()
            DetailsViewFactoryTypes.ArticleDetails -> ArticleDetailsFactory()
            DetailsViewFactoryTypes.BasislistenDetails -> BasislistenDetailsFactory()
        }
    }
}
