/*
 * Builds the product detail parameter from the navigation arguments of a ProductDetailV2Fragment
 * by pairing its product id with its variant id.
 */
package com.velvevex.product_detail.di.modules

import androidx.navigation.fragment.navArgs
import com.velvevex.product_detail.ui.ProductDetailFragmentArgs
import com.velvevex.product_detail.ui.ProductDetailV2Fragment
import com.velvevex.repository.model.entities.product_detail.ProductDetailParamEntity

abstract class ProductModule {

    companion object {

        fun provideSelectedProductId(fragment: ProductDetailV2Fragment): ProductDetailParamEntity {
            // The navArgs delegate reads the fragment's arguments only when args is first accessed
            // on the next line.
            val args by fragment.navArgs<ProductDetailFragmentArgs>()
            return ProductDetailParamEntity(args.productId, args.variantId)
        }
    }

}
