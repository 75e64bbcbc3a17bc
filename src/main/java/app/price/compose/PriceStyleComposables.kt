/*
 * Draws a price in one of three layouts chosen by the OzdPriceStyle variant: a single bold price,
 * a promotional block with a thin accent bar beside a label, detail and price, or a discount badge
 * with a hairline separator and the old price struck through above the new one. renderPriceStyle
 * is the only public entry point and gives the caller's modifier to the outermost element of the
 * chosen layout, while inner elements start fresh Modifier chains. Prices take the theme's primary
 * color from LocalAppColors, and other text uses fixed ThemeKeyColors.
 */
package app.price.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.compose.borderStroke
import app.theme.LocalAppColors
import ui.font.ThemeKeyColors
import com.velvevex.common.v2.composedesign.core.price.domain.OzdPriceStyle

/**
 * Compose renderers for the [OzdPriceStyle] variants.
 */
object PriceStyleComposables {

    /**
     * Dispatches to the correct sub-renderer based on the sealed PriceStyle variant.
     */
    @Composable
    fun renderPriceStyle(
        style: OzdPriceStyle,
        modifier: Modifier
    ) {
        // Each of the three variants has its own renderer, and the caller's modifier is passed
        // through unchanged.
        when (style) {
            is OzdPriceStyle.Standard -> renderStandard(style, modifier)
            is OzdPriceStyle.Promotional -> renderPromotional(style, modifier)
            is OzdPriceStyle.Discounted -> renderDiscounted(style, modifier)
        }
    }

    // ═════════════════════════════════════════════════════════════════
    //  STANDARD — single bold 14sp price
    // ═════════════════════════════════════════════════════════════════

    @Composable
    private fun renderStandard(
        priceStyle: OzdPriceStyle.Standard,
        modifier: Modifier
    ) {
        // The colors are read from the composition local, so the price follows whichever theme
        // encloses this composable.
        val colors = LocalAppColors.current

        // lineHeight equals fontSize (14sp), so the text box is no taller than one line of glyphs,
        // which keeps it aligned with the other variants.
        Text(
            text = priceStyle.price,
            modifier = modifier,
            color = colors.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.01f).em,
            lineHeight = 14.sp
        )
    }

    // ═════════════════════════════════════════════════════════════════
    //  PROMOTIONAL — Accent bar + Label + Detail + Price
    // ═════════════════════════════════════════════════════════════════

    @Composable
    private fun renderPromotional(
        data: OzdPriceStyle.Promotional,
        modifier: Modifier
    ) {
        // Only the accent bar and the final price use the theme color; label and detail use the
        // fixed dark color.
        val colors = LocalAppColors.current

        // IntrinsicSize.Min bounds the row by its children's own height, so the bar's
        // fillMaxHeight(0.66f) resolves against the text column. With lineHeights of 12, 10 and
        // 15sp at font scale 1, the column is about 37dp tall and the bottom-aligned bar spans
        // about 24dp before its 2dp top and bottom padding.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Min),
        ) {
            // ── Promotional accent bar ──
            Divider(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .width(2.dp)
                    .fillMaxHeight(fraction = 0.66f)
                    .padding(vertical = 2.dp),
                color = colors.primary
            )
            // ── Column: Label + Detail + Price ──
            Column(
                modifier = Modifier
                    .padding(start = 4.dp),
            ) {
                // With maxLines = 1 and the default Clip overflow, a long label is cut off rather
                // than wrapped, so the block height stays predictable.
                Text(
                    text = data.label,
                    color = ThemeKeyColors.Dark,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.01f).em,
                    lineHeight = 12.sp,
                    maxLines = 1
                )

                // The detail line is the only text here with no letterSpacing, so it uses the
                // font's normal spacing.
                Text(
                    text = data.detail,
                    color = ThemeKeyColors.Dark,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 10.sp,
                    maxLines = 1
                )

                // Final price in the theme's primary color
                Text(
                    text = data.price,
                    color = colors.primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.012f).em,
                    lineHeight = 15.sp,
                    maxLines = 1
                )
            }
        }
    }

    // ═════════════════════════════════════════════════════════════════
    //  DISCOUNTED — Discount Badge + Separator + Strikethrough + Price
    // ═════════════════════════════════════════════════════════════════

    @Composable
    private fun renderDiscounted(
        data: OzdPriceStyle.Discounted,
        modifier: Modifier
    ) {
        // IntrinsicSize.Min lets the separator's fillMaxHeight(1f) match the tallest child, the
        // price column, and spacedBy puts 4dp between the badge, the separator and the column.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Discount percentage
            Box(
                modifier = Modifier
                    .background(ThemeKeyColors.BadgeBackground, RoundedCornerShape(8.dp))
                    .padding(4.dp)
                    .align(Alignment.CenterVertically)
            ) {
                // stringResource inserts data.discountRate into the badge format string, and the
                // white text sits on the badge background color.
                Text(
                    text = stringResource(
                        R.string.price_discount_badge,
                        data.discountRate
                    ),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 10.sp,
                    maxLines = 1
                )
            }
            // Thin vertical separator
            Box(
                modifier = Modifier
                    .width(0.2.dp)
                    .fillMaxHeight(1f)
                    .border(borderStroke(ThemeKeyColors.Dark, 40))
            ) {}
            // The old and new prices are stacked, so this column sets the row's height and
            // therefore the length of the separator.
            Column {
                // Old price, struck through
                Text(
                    text = data.oldPrice,
                    color = ThemeKeyColors.Dark,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.01f).em,
                    textDecoration = TextDecoration.LineThrough,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                    maxLines = 1
                )

                // The 8dp gap separates the struck-through old price from the new price and adds
                // to the column height that the separator follows.
                Spacer(modifier = Modifier.height(8.dp))
                // New price
                Text(
                    text = data.price,
                    color = LocalAppColors.current.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.01f).em,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                    maxLines = 1
                )
            }
        }
    }

}
