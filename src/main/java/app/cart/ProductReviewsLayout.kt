package app.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velvevex.repository.model.hybrisentities.Product
import com.velvevex.telvonia.R

/**
 * An order line's product information entry: shown when the line carries an info text; tapped, it
 * runs [onProductInfoClick] (the order page's onProductInfoButtonClicked). [isPickupItem] tells a
 * line collected at a store from a delivered one; the entry is the same for both.
 */
@Composable
fun ProductReviewsLayout(product: Product, isPickupItem: Boolean, onProductInfoClick: () -> Unit) {
    if (!product.infoText.isNullOrEmpty()) {
        Text(
            stringResource(R.string.product_detail_product_info_title),
            Modifier.clickable(onClick = onProductInfoClick).padding(vertical = 4.dp)
        )
    }
}
