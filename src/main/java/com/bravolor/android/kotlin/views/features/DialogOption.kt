/*
 * Pairs a string resource id with a no-argument callback for one dialog option.
 */
package com.bravolor.android.kotlin.views.features

import android.support.annotation.StringRes

data class DialogOption(@StringRes val text: Int, val callback: () -> Unit)
