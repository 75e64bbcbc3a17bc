package com.velvevex.home.ui.home.locationnotprovided

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.app.base.BaseFragment
import com.velvevex.home.R
import com.velvevex.home.databinding.LocationNotProvidedBinding

/**
 * Lokasyon bilgisi verilmediğini bildiren ekran. Butona basıldığında bir önceki ekrana dönülür.
 */
class LocationNotProvidedFragment : BaseFragment<LocationNotProvidedBinding>() {

    private val viewModel: LocationNotProvidedViewModel by viewModels{ viewModelFactory }

    override fun getLayoutId() = R.layout.fragment_location_not_provided

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            // activity is null once the fragment is detached, so a click at that point does
            // nothing.
            activity?.onBackPressed()
        }
    }

    override fun observeViewModel() {
        // nothing to do on this screen
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
