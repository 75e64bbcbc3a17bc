package productdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velvevex.telvonia.R

/**
 * The product page's embroidery card: an "add embroidery" button that runs [onCustomizeClick]
 * (the main info view's onEmbroideryCustomizeClicked). The main info view shows its ComposeView
 * only for an embroidery-eligible product.
 */
@Composable
fun EmbroideryInfoView(onCustomizeClick: () -> Unit) {
    OutlinedButton(onClick = onCustomizeClick, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.App_AddEmbroidery))
    }
}
