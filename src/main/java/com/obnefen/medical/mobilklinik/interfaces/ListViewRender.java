/*
 * Renders a list row and returns it; convertView can be a row view passed back in.
 */
package com.obnefen.medical.mobilklinik.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface ListViewRender
{
	View getView(View convertView, ViewGroup parent);
}
