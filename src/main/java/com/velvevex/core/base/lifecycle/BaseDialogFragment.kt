package com.velvevex.core.base.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {

    abstract val layoutId: Int
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that span.
     */
    private var binding: T? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be collected.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().lifecycleOwner = viewLifecycleOwner
        observeDataChanges()
    }

    /** The factory the older dialogs pass to viewModels, as BaseFragment's: the activity's for a dialog with no Hilt_ base. */
    fun getViewModelFactory(): ViewModelProvider.Factory =
        defaultViewModelProviderFactory.takeIf { it is HiltViewModelFactory } ?: requireActivity().defaultViewModelProviderFactory

    /** The dialog's observers of its view model, started once its view exists (as BaseFragment does). */
    protected open fun observeDataChanges() {}

    fun getBinding(): T {
        return binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    }
}
