package com.velvevex.core.base

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A view binding's static inflate(inflater, parent, attachToParent), as passed to the
 * view-binding base fragments and dialogs.
 */
typealias BindingInflater<VB> = (LayoutInflater, ViewGroup?, Boolean) -> VB
