package com.velvevex.core.base.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import w1.d_2
import w1.i

abstract class BaseFragment<T : i> : Fragment() {

    abstract val layoutId: Int
    private var binding: T? = null

    /**
     * Final so the binding is always stored when the view is created.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return d_2.b<T>(inflater, layoutId, container, false).also {
            binding = it
        }.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Overrides must call super so G receives viewLifecycleOwner.
        getBinding().G(viewLifecycleOwner)
    }

    /**
     * Throws when called before onCreateView or after onDestroyView.
     */
    fun getBinding(): T {
        return binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    }
}
