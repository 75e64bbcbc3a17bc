/*
 * Shows a detail screen whose binding reads from DetailViewModel, and whose description text
 * scrolls inside its own bounds.
 */
package com.velvevex.detail.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.common.ui.base.BaseBindingFragment
import com.velvevex.detail.R
import com.velvevex.detail.databinding.DetailBinding
import com.velvevex.extensions.lifecycle.livedata.observe

class DetailFragment : BaseBindingFragment<DetailBinding>() {

    private val viewModel: DetailViewModel by viewModels{ viewModelFactory }

    override fun getLayoutId() = R.layout.fragment_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.tvDescription) {
            // ScrollingMovementMethod lets the description TextView scroll text that is longer
            // than the space it has.
            movementMethod = ScrollingMovementMethod()
        }
        // Setting the view model on the binding lets the layout's data-binding expressions read
        // its values.
        binding.viewModel = viewModel
        // An observer stays attached to cartActionResult while the view exists, even though no
        // value it receives is handled here.
        observe(viewModel.cartActionResult) {
            // the result is not handled on this screen
        }

    }


}
