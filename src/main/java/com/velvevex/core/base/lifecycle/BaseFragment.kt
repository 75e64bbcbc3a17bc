package com.velvevex.core.base.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    abstract val layoutId: Int
    private var binding: T? = null

    /**
     * Final so the binding is always stored when the view is created.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Overrides must call super so the binding receives viewLifecycleOwner.
        getBinding().lifecycleOwner = viewLifecycleOwner
        observeDataChanges()
    }

    /**
     * Throws when called before onCreateView or after onDestroyView.
     */
    fun getBinding(): T {
        return binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    }

    /**
     * The factory the older screens pass to viewModels: the fragment's default, component-backed
     * one.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    /** The screen's observers of its view model, started once its view exists (as OHBaseFragment does). */
    protected open fun observeDataChanges() {}
}
