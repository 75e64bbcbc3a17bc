/*
 * Lays out the arguments' embroidery as a title over five label–value rows, each value shown
 * exactly as the model gives it, the price included.
 */
package com.velvevex.common.v2.embroiderysummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velvevex.telvonia.R

/** The embroidery summary sheet: a cart or order line's embroidery, its text, area, font, colour and price. */
@Composable
fun EmbroiderySummaryDialog(arguments: EmbroiderySummaryBottomDialogArguments) {
    val info = arguments.embroideryInfo
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.embroidery_summary_title))
        SummaryRow(stringResource(R.string.embroidery_text_label), info.embroideryText)
        SummaryRow(stringResource(R.string.embroidery_area_label), info.embroideryPosition)
        SummaryRow(stringResource(R.string.embroidery_font_label), info.embroideryFont)
        SummaryRow(stringResource(R.string.embroidery_color_label), info.embroideryColor)
        SummaryRow(stringResource(R.string.embroidery_base_price), info.embroideryPrice)
    }
}

/**
 * One label–value line. weight(1f) gives the label whatever width the value leaves, which pushes
 * the value to the right edge, so a long value narrows the label instead of wrapping under it.
 */
@Composable
private fun SummaryRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f))
        Text(value)
    }
}
