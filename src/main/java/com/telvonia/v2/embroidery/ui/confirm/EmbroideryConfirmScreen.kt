/*
 * Draws the embroidery confirmation card. EmbroideryConfirmScreenContent puts a white card around
 * a StateLayout whose content is EmbroideryDetails, and it passes onRetry through.
 * EmbroideryDetails shows the rendered preview, the chosen area, colour, font and text, and a
 * price breakdown. It reports edit as PrimaryAction and the bottom button as AddToCartAction
 * through uiEventReceiver. InfoRow and CaptionRow lay out the label and value lines. Product, base
 * and extra prices are formatted by the view state's formatPriceText, while the total goes through
 * a string resource.
 */
package com.telvonia.v2.embroidery.ui.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.options.AddToCartAction
import app.options.ChoiceAction
import app.options.PrimaryAction
import coil.compose.AsyncImage
import com.velvevex.common.v2.composestatelayout.StateLayout
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.velvevex.telvonia.R
import compose.EmbroideryConfirmViewState
import numbers.orZero

/**
 * Lays out a weighted scrolling area over a fixed footer. Every selection field has a fallback
 * when the selection or its part is null: '-' in the text rows, and no swatch or label for the
 * colour.
 */
@Composable
fun EmbroideryDetails(
    viewState: EmbroideryConfirmViewState,
    uiEventReceiver: (ChoiceAction) -> Unit,
) {
    // Remembered here so the scroll offset survives recompositions of the details.
    val scrollState = rememberScrollState()
    // LocalContext supplies the Context that getString and formatPriceText take below.
    val context = LocalContext.current
    Column {
        // Compose measures the unweighted divider and button box first and gives weighted children
        // the rest. This column, and the scrolling column inside it, therefore get only the height
        // the footer leaves.
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Only this inner column scrolls. The divider and add-to-cart button below it
            // stay pinned under the scroll area.
            Column(modifier = Modifier.weight(1f).verticalScroll(scrollState)) {
                // Ürün Önizlemesi
                AsyncImage(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    model = viewState.renderedImageBytes,
                    contentDescription = "Product Preview",
                    contentScale = ContentScale.Fit,
                )
                // The padding wraps the details and prices only, so the preview above keeps the
                // full width at a 1:1 aspect ratio.
                Column(modifier = Modifier.padding(12.dp)) {
                    // Nakış Detayları
                    Text(stringResource(R.string.embroidery_details), style = MaterialTheme.typography.subtitle1)
                    Spacer(Modifier.height(6.dp))
                    // background comes before padding in the chain, so the 30% primary tint covers
                    // the padded area and the rows sit 8 dp inside it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.primary.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                            .padding(8.dp),
                    ) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // A null contentDescription leaves the icon out for accessibility
                            // services, and the title beside it carries the meaning.
                            Icon(Icons.Filled.Info, contentDescription = null, Modifier.size(16.dp))
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.embroidery_selection_title),
                                style = MaterialTheme.typography.subtitle2,
                            )
                            // The flexible spacer takes the free width and pushes the edit button
                            // to the row's end.
                            Spacer(modifier = Modifier.weight(1f, fill = true))
                            // remember keeps the same lambda across recompositions until
                            // uiEventReceiver changes.
                            val onEditClick = remember(uiEventReceiver) { { uiEventReceiver(PrimaryAction) } }
                            // Edit only sends PrimaryAction, and what follows is up to the
                            // receiver.
                            TextButton(onEditClick) {
                                Text(text = stringResource(R.string.embroidery_edit))
                            }
                        }
                        Divider(modifier = Modifier.padding(vertical = 4.dp))
                        // Pozisyon bilgisi
                        CaptionRow(
                            label = stringResource(R.string.embroidery_area_label),
                            value = viewState.selection?.area?.position ?: "-",
                        )
                        // Renk
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.embroidery_color_label),
                                style = MaterialTheme.typography.caption,
                            )
                            Row {
                                // parseColor needs a leading '#' for hex, so "#FF8000" gives a
                                // swatch while "FF8000" gives none. The label below strips '#' and
                                // still shows 255, 128, 0 for both. A null selection, colour or
                                // hexCode skips parsing entirely.
                                val hexColor = viewState.selection?.color?.hexCode

                                val backgroundColor = if (hexColor != null) {
                                    // parseColor throws on formats it doesn't recognise.
                                    // The result then becomes null and the swatch is left
                                    // out.
                                    runCatching { Color(android.graphics.Color.parseColor(hexColor)) }.getOrNull()
                                } else {
                                    null
                                }

                                // The swatch and its 8 dp spacer come and go together, so without
                                // a colour the label has no gap before it.
                                if (backgroundColor != null) {
                                    Row {
                                        // clip rounds the 16 dp box into a circle, so the
                                        // background itself can use RectangleShape.
                                        Box(
                                            modifier = Modifier
                                                .size(16.dp)
                                                .clip(CircleShape)
                                                .background(backgroundColor, RectangleShape),
                                        )
                                        Spacer(modifier = Modifier.width(8.dp))
                                    }
                                }

                                // Only a six-digit hex value produces an RGB label.
                                // "#FF8000" gives 255, 128, 0. An eight-digit value still
                                // gets a swatch but an empty label, and any non-hex pair
                                // drops out, so the size check fails and the label is
                                // empty too.
                                val labelText = viewState.selection?.color?.hexCode
                                    ?.replace("#", "")
                                    ?.takeIf { it.length == 6 }
                                    ?.chunked(2)
                                    ?.mapNotNull { it.toIntOrNull(16) }
                                    ?.takeIf { it.size == 3 }
                                    ?.let { (r, g, b) -> context.getString(R.string.embroidery_rgb_label, r, g, b) }
                                    .orEmpty()

                                // An empty label still takes its place, so with neither swatch nor
                                // label the colour row shows only its title.
                                Text(text = labelText, style = MaterialTheme.typography.caption)
                            }
                        }
                        // Font
                        CaptionRow(
                            label = stringResource(R.string.embroidery_font_label),
                            value = viewState.selection?.font?.fontName ?: "-",
                        )
                        // Yazı
                        CaptionRow(
                            label = stringResource(R.string.embroidery_text_label),
                            value = viewState.selection?.text?.takeIf { it.isNotBlank() }?.let { "\"$it\"" } ?: "-",
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // Fiyatlandırma Detayları
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.secondary.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                            .padding(8.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.embroidery_price_details),
                            style = MaterialTheme.typography.body2,
                        )
                        Divider(modifier = Modifier.padding(vertical = 8.dp))
                        // Read once because it is shown as its own row and is also added into the
                        // total below.
                        val productPrice = viewState.productPrice
                        InfoRow(
                            label = stringResource(R.string.embroidery_product_price),
                            value = viewState.formatPriceText(productPrice, context),
                        )
                        val price = viewState.price
                        // A null price object shows the base row as a formatted zero rather than
                        // hiding it, unlike the extra-character row. A basePrice of 12.5 is passed
                        // to formatPriceText as 12.5.
                        InfoRow(
                            label = stringResource(R.string.embroidery_base_price),
                            value = viewState.formatPriceText((price?.basePrice).orZero(), context),
                        )
                        // The extra-character row appears only for a positive charge, and
                        // a missing price counts as zero.
                        if ((price?.extraCharPrice).orZero() > 0.0) {
                            InfoRow(
                                label = stringResource(R.string.embroidery_extra_char_price),
                                value = viewState.formatPriceText((price?.extraCharPrice).orZero(), context),
                            )
                        }
                        Divider(modifier = Modifier.padding(vertical = 8.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.embroidery_total_price),
                                style = MaterialTheme.typography.body2,
                            )
                            // The total adds the product price to the embroidery total.
                            // totalPrice 50.0 with productPrice 200.0 shows 250.0. This
                            // row formats through price_with_currency with an empty
                            // currency when none is set, not through formatPriceText.
                            val priceToDisplay = (price?.totalPrice).orZero() + productPrice
                            // A null currency is turned into an empty string so the format never
                            // receives null. With totalPrice 50.0 and productPrice 200.0,
                            // price_with_currency gets 250.0 and that currency text.
                            val currency = price?.currency
                            val priceText = context.getString(R.string.price_with_currency, priceToDisplay, currency ?: "")
                            Text(text = priceText, style = MaterialTheme.typography.body2)
                        }
                    }
                }
            }
            Divider()
            Box(modifier = Modifier.padding(12.dp)) {
                // Same stable-lambda reasoning as the edit button, so the Button does not
                // see a new callback on every recomposition.
                val onAddToCartClick = remember(uiEventReceiver) { { uiEventReceiver(AddToCartAction) } }
                // fillMaxWidth with a fixed 38 dp height keeps the button the same size whatever
                // the label's length.
                Button(
                    modifier = Modifier.fillMaxWidth().height(38.dp),
                    onClick = onAddToCartClick,
                ) { Text(stringResource(R.string.embroidery_add_to_cart)) }
            }
        }
    }
}

/**
 * Puts EmbroideryDetails inside a StateLayout driven by contentState and hands onRetry to it
 * unchanged. The view state and receiver pass straight through to the details.
 */
@Composable
fun EmbroideryConfirmScreenContent(
    viewState: EmbroideryConfirmViewState,
    contentState: StateLayoutHolder,
    uiEventReceiver: (ChoiceAction) -> Unit,
    onRetry: () -> Unit,
) {
    // The padding precedes the card's own shape and background, so it works as a 16 dp outer
    // margin, and fillMaxSize sizes the card to the rest.
    Card(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color.White,
    ) {
        StateLayout(Modifier, contentState, content = {
            EmbroideryDetails(
                viewState = viewState,
                uiEventReceiver = uiEventReceiver,
            )
        }, onRetry = onRetry)
    }
}

/**
 * Used for each price line, with the label at the start and the value at the end of a full-width
 * row. An empty value leaves just the label.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = MaterialTheme.typography.caption)
        Text(text = value, style = MaterialTheme.typography.caption)
    }
}

/**
 * Used for area, font and text, and each caller passes '-' when its value is null. The text row
 * also turns a blank text into '-' and wraps any other in quotes.
 */
@Composable
fun CaptionRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = MaterialTheme.typography.caption)
        Text(text = value, style = MaterialTheme.typography.caption)
    }
}
