/*
 * Adds a success signal, which has no payload, to the inherited onError path.
 */
package com.obnefen.medical.mobilklinik.interfaces;

public interface SundhedsMailCallback extends ErrorCallback
{
	void onSuccess();
}
