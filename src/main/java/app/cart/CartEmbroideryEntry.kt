package app.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import com.velvevex.telvonia.R

/**
 * A cart line's embroidery entry (its text in quotes); tapped, it hands the line's embroidery to
 * the cart's onEmbroideryCustomizeClicked, as MultiCaseAction's kind 0 does.
 */
@Composable
fun CartEmbroideryEntry(holder: CartComposeHolder, info: EmbroideryInfoResponse) {
    Row(Modifier.clickable { holder.cartCallBacks.onEmbroideryCustomizeClicked.invoke(info) }.padding(vertical = 4.dp)) {
        Text(stringResource(R.string.embroidery_summary_title))
        Text(" \"${info.embroideryText.orEmpty()}\"")
    }
}
