/*
 * Adds a details result of Pages to the inherited onError path.
 */
package com.obnefen.medical.mobilklinik.interfaces;

import com.obnefen.medical.mobilklinik.models.sundhed.sundheddetails.Pages;

public interface SundhedsDetailsCallback extends ErrorCallback
{
	void onDetails(Pages pages);
}
