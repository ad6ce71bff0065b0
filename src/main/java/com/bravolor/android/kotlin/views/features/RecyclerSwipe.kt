package com.bravolor.android.kotlin.views.features

import android.support.v7.widget.helper.ItemTouchHelper

import com.bravolor.android.kotlin.views.databinding.adapters.DataBindingRecyclerAdapter

/**
 * Helper class to handle swipes recycler items
 */
class RecyclerSwipe(recyclerAdapter: DataBindingRecyclerAdapter<*>) :
        ItemTouchHelper(InnerSwipeHelper(recyclerAdapter))
