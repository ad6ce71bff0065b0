/*
 * Single callback invoked on an activity back press, returning a boolean result.
 */
package com.obnefen.medical.mobilklinik.interfaces;

public interface ActivityBackPressListener
{
	boolean onBackPressed();
}
