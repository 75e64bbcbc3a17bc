/*
 * Shows the product-detail loading layout as this fragment's view. The layout is inflated without
 * being attached to the container, and the cast requires the layout's root to be a RelativeLayout.
 */
package com.telvonia.v2.pdp.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.telvonia.R

class ProductDetailLoadingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.fragment_pdp_loading, container, false)
            ?: throw NullPointerException("rootView")
        return rootView as RelativeLayout
    }

}
