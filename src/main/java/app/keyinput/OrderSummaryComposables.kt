/*
 * Draws the cart's order summary in Compose. OrderSummary stacks an optional ShippingProgress
 * block, a tappable header row and one SummaryItemRow per summary item. All data comes in through
 * OrderSummaryViewState and OrderRequirementViewState, plus two callbacks. The only local state is
 * the arrow's rotation animation, the remembered click lambda and the button's interaction source.
 * Colours and text styles are read through getColors and getTypography from the LocalAppColors and
 * LocalAppTypography composition locals, so they follow whatever theme provides those locals.
 */
package app.keyinput

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvevex.repository.model.entities.cart.SummaryItemEntity
import com.telvonia.v2.R
import components.AppText
import designsystem.ColorSchemeHolder
import designsystem.TextStyles
import modifiers.clickableArea
import app.order2.OrderRequirementViewState
import app.order2.OrderSummaryViewState
import theme.AppColorPalette as AppColors
import theme.AppTypography as MaterialThemeSettings
import theme.LocalAppColors
import theme.LocalAppTypography

// The cart's order summary, moved from the decompiled grab-bag OrderSummaryKt.kt (which can't compile).

@Composable
fun ShippingProgress(
    requirementState: OrderRequirementViewState,
) {

    // Below the minimum purchase, the bar measures progress toward it, so 150 of 200 gives 0.75.
    // After that it measures progress toward free delivery, so 300 of 500 gives 0.6. At or above
    // that threshold the bar is full.
    val progress = if (requirementState.currentCartAmount < requirementState.minimumPurchaseAmount) {
        (requirementState.currentCartAmount / requirementState.minimumPurchaseAmount).toFloat()
            .coerceIn(0f, 1f)
    } else if (requirementState.currentCartAmount < requirementState.freeDeliveryThreshold) {
        (requirementState.currentCartAmount / requirementState.freeDeliveryThreshold).toFloat()
            .coerceIn(0f, 1f)
    } else {
        1f
    }

    // Clip comes before background so the surface colour follows the 16dp rounded shape. Padding
    // comes last, so it insets the content inside the coloured area rather than around it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(getColors().surface)
            .padding(8.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Once free delivery is reached, the icon and bar are hidden and the message is
                // shown centered in a bold style.
                if (!requirementState.isFreeDeliveryReached()) {
                    // A platform info drawable at 12dp, tinted with the theme's primary colour;
                    // the 8dp spacer after it keeps it off the message.
                    Icon(
                        painter = painterResource(android.R.drawable.ic_dialog_info),
                        contentDescription = "Info",
                        modifier = Modifier.size(12.dp),
                        tint = getColors().primary,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }

                // The message fills whatever width the icon leaves. Without the icon, in the
                // free-delivery case, it spans the whole row, so centre alignment centres it
                // across the card.
                AppText(
                    text = requirementState.infoMessage,
                    modifier = Modifier.fillMaxWidth(),
                    style = if (requirementState.isFreeDeliveryReached()) {
                        // The free-delivery style is built from scratch at 10sp, not derived from
                        // bodySmall. Its colour is the typography's colors.primary, and its weight
                        // is the typography's fontFamilies.bold entry.
                        TextStyles.applyDefaults(
                            TextStyle(
                                color = getTypography().colors.primary,
                                fontSize = 10.sp,
                                fontWeight = getTypography().fontFamilies.bold,
                                platformStyle = TextStyles.platformStyle,
                            )
                        )
                    } else {
                        // Otherwise bodySmall is used, passed through the same
                        // TextStyles.applyDefaults as the bold style.
                        TextStyles.applyDefaults(getTypography().bodySmall)
                    },
                    textAlign = if (requirementState.isFreeDeliveryReached()) {
                        TextAlign.Center
                    } else {
                        TextAlign.Start
                    }
                )
            }

            // This is the same flag as the icon test above, so the spacer and bar come and go
            // together with the icon.
            if (!requirementState.isFreeDeliveryReached()) {
                Spacer(modifier = Modifier.height(4.dp))
                BoxWithConstraints(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // progress is already held to 0..1 in its first two branches. The bar is 8dp
                    // high, with a primary-coloured fill over a track of the primary colour at 20%
                    // alpha.
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp),
                        color = getColors().primary,
                        backgroundColor = getColors().primary.copy(alpha = 0.2f)
                    )
                }
            }
        }
    }
}

/**
 * The cart's summary card. isExpanded drives only the arrow's angle here; the summary rows below
 * are drawn whatever its value. fragmentAction is tied to the header row, while the button inside
 * it calls cartShippingInfoAction.
 */
@Composable
fun OrderSummary(
    modifier: Modifier = Modifier,
    orderSummaryViewState: OrderSummaryViewState,
    requirementState: OrderRequirementViewState?,
    fragmentAction: () -> Unit,
    cartShippingInfoAction: () -> Unit,
) {
    // The arrow points one way when expanded (0 degrees) and is flipped when collapsed (180
    // degrees). The angle is animated between the two states.
    val rotation = animateFloatAsState(
        targetValue = if (orderSummaryViewState.isExpanded) 0f else 180f,
        label = "arrowRotation"
    )

    // This uses the same clip-then-background order as ShippingProgress, with surfaceBright. There
    // is no padding at this level, so the shipping block, header and rows each set their own
    // insets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(getColors().surfaceBright)
    ) {
        // The shipping block is drawn only when a requirement state exists and has a non-empty
        // message.
        requirementState?.let { data ->
            if (data.infoMessage.isNotEmpty()) {
                // It receives the non-null state, so ShippingProgress itself never handles a
                // missing state or an empty message.
                ShippingProgress(
                    requirementState = data,
                )
            }
        }

        // Keyed on fragmentAction, so the click lambda stays stable across recompositions and is
        // recreated only when the action object changes.
        val onActionClick = remember(fragmentAction) {
            {
                fragmentAction()
            }
        }

        // The row has a fixed height of 81dp. clickableArea sits before height and padding in the
        // chain, so it wraps the row's whole box, padding included. SpaceBetween pushes the button
        // to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableArea(onActionClick)
                .height(81.dp)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ic_back is turned by the animated angle. Reading rotation.value here makes this
                // part recompose on each animation frame.
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(rotation.value)
                )
                Spacer(modifier = Modifier.width(5.dp))
                Column {
                    // The header texts take ColorSchemeHolder.onSurface, while SummaryItemRow
                    // takes getColors().onSurface. The explicit fontSize overrides the size in
                    // titleMedium.
                    Text(
                        text = stringResource(R.string.payment_detail),
                        color = ColorSchemeHolder.onSurface,
                        fontSize = 14.sp,
                        style = getTypography().titleMedium,
                    )
                    // Total and currency are joined by one space through a string template, e.g.
                    // 149.9 and USD give "149.9 USD"; the amount is not formatted further.
                    Text(
                        text = "${orderSummaryViewState.totalAmount} ${orderSummaryViewState.currency}",
                        color = ColorSchemeHolder.onSurface,
                        fontSize = 18.sp,
                        style = getTypography().titleMedium,
                    )

                    // The extra line shows only when ekYap is true. A null ekYapMsg then gives an
                    // empty Text, which still takes up one line's height.
                    if (orderSummaryViewState.ekYap) {
                        Text(
                            text = orderSummaryViewState.ekYapMsg ?: "",
                            style = TextStyles.applyDefaults(getTypography().bodyMedium),
                        )
                    }
                }
            }

            // The interaction source is remembered, so the same instance survives recomposition.
            // The colours come from the theme's buttonContainer and onPrimary.
            Button(
                onClick = cartShippingInfoAction,
                modifier = Modifier.height(40.dp),
                interactionSource = remember { MutableInteractionSource() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getColors().buttonContainer,
                    contentColor = getColors().onPrimary
                ),
            ) {
                Text(text = stringResource(R.string.shipping_info))
            }
        }

        // Summary rows are inset 16dp on each side and follow the list's order.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // A null list draws no rows. The title keys each row so its state follows the item
            // when the list changes.
            orderSummaryViewState.summaryItems?.forEach { item ->
                key((item as SummaryItemEntity).title) {
                    SummaryItemRow(
                        item = item,
                    )
                }
            }
        }
    }
}

/**
 * One summary line puts the title at the start and the amount at the end. Top alignment keeps the
 * amount level with the title's first line when the title wraps.
 */
@Composable
fun SummaryItemRow(
    item: SummaryItemEntity
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = item.title,
            color = getColors().onSurface,
            fontSize = 14.sp,
            style = getTypography().bodyLarge,
        )
        // Amount and currency are joined by a space, e.g. 25.0 and USD give "25.0 USD". The
        // explicit 18sp and bold weight override titleMedium's own size and weight.
        Text(
            text = "${item.amount} ${item.currency}",
            color = getColors().onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            style = getTypography().titleMedium,
        )
    }
}

/**
 * Returns the colours provided by the nearest LocalAppColors up the tree; it can only be called
 * from a composable.
 */
@Composable
fun getColors(): AppColors = LocalAppColors.current

/**
 * Read the same way as getColors. ShippingProgress also takes colors.primary and fontFamilies.bold
 * from this object, so it carries more than text styles.
 */
@Composable
fun getTypography(): MaterialThemeSettings = LocalAppTypography.current

