/*
 * Lifts a view in a CoordinatorLayout so it stays above a showing Snackbar, and follows the
 * Snackbar as it slides in and out.
 */
package com.velvevex.core.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * The Context and AttributeSet constructor lets this behaviour be set from layout XML through
 * app:layout_behavior.
 */
class SnackbarBehaviour(context: Context, attributeSet: AttributeSet) :
    CoordinatorLayout.Behavior<View>(){

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // For example, a 120px Snackbar at translation 0 gives -120 and lifts the child, while one
        // slid down by 120 or more gives 0, so the child never drops below its own place.
        val translationY: Float =
            Math.min(0F, dependency.getTranslationY() - dependency.getHeight())
        child.setTranslationY(translationY)
        return true
    }



}
