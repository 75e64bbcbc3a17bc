package com.velvevex.common.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.core.base.BindingInflater

/**
 * The view-binding bottom sheet base that the Hilt bases of the v2 bottom dialogs extend: an
 * [OHBaseBottomFragment] built from the binding's inflate function. The one-time setup is
 * [onFirstViewCreated]; [observeDataChanges] subscribes to the view model on each new view; a
 * sheet that is not [isDraggable] stays where it is put.
 */
abstract class OHBaseViewBindingBottomDialog<VB : ViewBinding>(
    bindingInflater: BindingInflater<VB>
) : OHBaseBottomFragment<VB>(bindingInflater) {

    /** Runs once, after the first onViewCreated. */
    open fun onFirstViewCreated() {}

    /** Runs after each onViewCreated, to observe the view model for the new view. */
    open fun observeDataChanges() {}

    open fun isDraggable(): Boolean = true

    final override fun setupView() {
        onFirstViewCreated()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = isDraggable()
        observeDataChanges()
    }
}
