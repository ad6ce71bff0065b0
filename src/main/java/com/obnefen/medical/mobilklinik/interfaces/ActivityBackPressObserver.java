/*
 * Registration contract that lets back-press listeners be added to and removed from an observer.
 */
package com.obnefen.medical.mobilklinik.interfaces;

import android.support.annotation.NonNull;

public interface ActivityBackPressObserver
{

	void addListener(@NonNull ActivityBackPressListener listener);


	void removeListener(@NonNull ActivityBackPressListener listener);

}
