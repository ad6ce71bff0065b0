/*
 * Factory contract for building a details fragment from an Intent, with the shared top-bar
 * controller passed in.
 */
package com.obnefen.medical.mobilklinik.detailsfactory;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.obnefen.medical.mobilklinik.controller.DetailsTopbarController;

public interface DetailsViewInterface {

	@NonNull
	android.support.v4.app.Fragment createFragment(@NonNull Intent intent, @NonNull DetailsTopbarController detailsTopbarController);

}
