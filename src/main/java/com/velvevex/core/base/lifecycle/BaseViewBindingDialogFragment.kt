/*
 * Sets up a DialogFragment base typed by a ViewBinding whose onCreateView is final, so subclasses
 * cannot supply their own view through it.
 */
package com.velvevex.core.base.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // No binding is inflated here; reaching this point always fails.
        throw NullPointerException()
    }
}
