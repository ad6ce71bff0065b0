package com.obnefen.medical.mobilklinik.interfaces;

/**
 * Its single method makes this usable as a lambda target.
 */
public interface OnFavItemClicked
{
	/**
	 * Is called when favorite onClick has been called
	 *
	 * @param favStatus status boolean after clicked
	 */
	void onClicked(boolean favStatus);
}
