/*
 * Displays a screen that says no location was given, and its back button hands the press to the
 * host activity's back handling.
 */
package com.velvevex.home.ui.home.locationnotprovided

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.core.base.lifecycle.BaseFragment
import com.velvevex.home.R
import com.velvevex.home.databinding.LocationNotProvidedBinding

/**
 * Lokasyon bilgisi verilmediğini bildiren ekran. Butona basıldığında bir önceki ekrana dönülür.
 */
class LocationNotProvidedFragment : BaseFragment<LocationNotProvidedBinding>() {

    /**
     * The view model is scoped to this fragment and built by the factory that getViewModelFactory
     * returns.
     */
    private val viewModel: LocationNotProvidedViewModel by viewModels{ getViewModelFactory() }

    override val layoutId = R.layout.fragment_location_not_provided

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity is null once the fragment is detached, so the safe call means a click then does
        // nothing.
        getBinding().btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun observeDataChanges() {
        // nothing to do on this screen
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
