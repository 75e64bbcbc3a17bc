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
 * A cart or order line's embroidery entry (its text in quotes); tapped, it runs [onClick], the
 * line's onEmbroideryCustomizeClicked (MultiCaseAction's kinds 0 and 8).
 */
@Composable
fun EmbroideryEntry(info: EmbroideryInfoResponse, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick).padding(vertical = 4.dp)) {
        Text(stringResource(R.string.embroidery_summary_title))
        Text(" \"${info.embroideryText.orEmpty()}\"")
    }
}
