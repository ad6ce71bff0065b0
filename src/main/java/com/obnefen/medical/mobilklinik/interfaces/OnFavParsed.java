/*
 * Visitor-style callback with one method per kind of parsed favourite item: diagnosis, two
 * medicine types, article and basis-list entry.
 */
package com.obnefen.medical.mobilklinik.interfaces;

import android.support.annotation.NonNull;

import com.obnefen.medical.mobilklinik.models.DiagnoseCodeItem;
import com.obnefen.medical.mobilklinik.models.MedicineCodeItem;
import com.obnefen.medical.mobilklinik.models.MedicineSearchResultItem;
import com.obnefen.medical.mobilklinik.models.SundhedSearchItem;
import com.obnefen.medical.mobilklinik.models.basislisten.BasisListenServerItem;

public interface OnFavParsed
{
	void onDiagnoseItem(@NonNull DiagnoseCodeItem item);

	void onMedicineItem(@NonNull MedicineCodeItem item);

	/**
	 * This overload shares its name with onMedicineItem(MedicineCodeItem), so the method called
	 * depends on the argument's static type.
	 */
	void onMedicineItem(@NonNull MedicineSearchResultItem item);

	void onArticleItem(@NonNull SundhedSearchItem item);

	void onBasisListenItem(@NonNull BasisListenServerItem item);
}
