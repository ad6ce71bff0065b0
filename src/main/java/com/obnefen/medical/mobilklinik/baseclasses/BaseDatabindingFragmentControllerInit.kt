/*
 * Fragment base that collects ControllerInit callbacks and, after the superclass's
 * onActivityCreated, passes the host activity to each of them through a lazily created
 * InitAbleHandler.
 */
package com.obnefen.medical.mobilklinik.baseclasses

import android.databinding.ViewDataBinding
import android.os.Bundle
import com.bravolor.android.kotlin.views.databinding.fragments.BaseDatabindingFragment
import com.obnefen.medical.mobilklinik.interfaces.ControllerInit

abstract class BaseDatabindingFragmentControllerInit<T : ViewDataBinding> : BaseDatabindingFragment<T>() {
    private val controllerInitHandler by lazy { InitAbleHandler() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When activity is null, no callback is run.
        activity?.let {
            controllerInitHandler.onActivityCreated(it)
        }
    }

    fun registerForCallback(init: ControllerInit) {
        controllerInitHandler.registerForCallback(init)
    }
}
