/*
 * Builds a Compose toolbar row with two equal cards side by side: one shows the delivery address,
 * the other cycles through delivery slot entries in a pager. DeliveryInfoContent gives each card
 * half the row. DeliveryTimeSlots chooses ToolbarHeader, ExpressStatusInfo or DeliveryInfoMessage
 * for each page by checking the runtime type of the entry in homeJalnoFenInfo.pririVel. Both cards
 * are drawn through ProductComposables.renderInfoSection with the same height, shape, background
 * and border, so they line up. ExpressStatusInfo adds a Lottie animation next to the message
 * unless the express status is TEMPORARY_CLOSED.
 */
package com.telvonia.v2.home.ui.marketdeliveryinfotoolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import autosizetext.AutoResizeText
import border.cardBorder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.ExpressStatus
import com.telvonia.v2.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.cart.ProductComposables
import spacing.addSpacer
import theme.AppTheme
import theme.noFontPaddingStyle
import themestyles.colors
import themestyles.fontFamilies
import themestyles.header
import themestyles.highlight
import themestyles.notice
import jalnofen.ClosestDeliveryTimeSlotInfoViewState
import jalnofen.ExpressDeliveryInfoViewState
import jalnofen.JalnoFenInfoToolbarViewState

/**
 * Page content for a closest-slot entry: a fixed one-line title, then the slot's day and time
 * range.
 */
@Composable
fun ToolbarHeader(viewState: ClosestDeliveryTimeSlotInfoViewState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp)
    ) {
        Text(
            text = stringResource(id = R.string.toolbar_market_delivery_message),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.styles.header.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        addSpacer(modifier = Modifier.height(4.dp))

        // The resource is formatted with exactly two arguments, day first and time range second,
        // so the string's placeholders must take that order.
        val payload = LocalContext.current.getString(
            R.string.toolbar_market_delivery_at_payload,
            viewState.closestDeliverySlot.day,
            viewState.closestDeliverySlot.timeRangeText
        )

        // minFontSize sets how far AutoResizeText may shrink the payload. maxLines 1 with ellipsis
        // keeps the line count the same as the title above it.
        AutoResizeText(
            text = payload,
            style = AppTheme.styles.highlight.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            minFontSize = 8f,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Both children get weight 1f / 2f, so each takes half the width left after the 8dp gap. onClick
 * goes to the address card and onRetry goes to the slot card.
 */
@Composable
fun DeliveryInfoContent(viewState: JalnoFenInfoToolbarViewState, onClick: () -> Unit, onRetry: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ClickableDeliveryCard(
            viewState = viewState,
            onClick = onClick,
            modifier = Modifier.weight(1f / 2f)
        )
        DeliveryTimeSlots(
            viewState = viewState,
            modifier = Modifier.weight(1f / 2f),
            onClick = onRetry
        )
    }
}

/**
 * The clickable modifier comes before height, so the whole 48dp card responds to taps. It uses the
 * same shape and colours as the slot card so the two match.
 */
@Composable
fun ClickableDeliveryCard(
    modifier: Modifier,
    viewState: JalnoFenInfoToolbarViewState,
    onClick: () -> Unit
) {
    ProductComposables.renderInfoSection(
        modifier = modifier
            .clickable(onClick = onClick)
            .height(48.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = 2131099718),
        border = cardBorder(colorResource(id = 2131099717), 1.dp)
    ) {
        // Only the address string is shown. Longer text is not limited to one line here.
        Text(text = viewState.deliveryAddress)
    }
}

/**
 * Fallback page for any slot entry that is neither a closest-slot nor an express entry. It uses a
 * fixed 10sp secondary-colour style instead of a theme text style.
 */
@Composable
fun DeliveryInfoMessage() {
    Text(
        text = stringResource(id = 2131952374),
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(
            color = AppTheme.styles.colors.secondary,
            fontSize = 10.sp,
            fontFamily = AppTheme.styles.fontFamilies.primary,
            platformStyle = noFontPaddingStyle
        )
    )
}

@Composable
fun DeliveryTimeSlots(
    modifier: Modifier,
    viewState: JalnoFenInfoToolbarViewState,
    onClick: () -> Unit
) {
    // The pageCount lambda reads the list size whenever it is called. An empty list gives a pager
    // with no pages.
    val pagerState = rememberPagerState(pageCount = { viewState.homeJalnoFenInfo.pririVel.size })

    // Several slots rotate automatically; a single slot is shown without rotation
    if (viewState.homeJalnoFenInfo.pririVel.size > 1) {
        // The effect is keyed on pagerState, so recomposing does not restart the timer. It is
        // cancelled when this branch leaves composition, for example when the list drops to one
        // entry.
        LaunchedEffect(key1 = pagerState) {
            while (true) {
                withContext(Dispatchers.Main) {
                    // Each step waits three seconds before changing page, so every entry stays on
                    // screen at least that long.
                    delay(3.seconds)

                    // Wraps around at the end. With 3 entries the pages go 0, 1, 2; then (2 + 1)
                    // == 3, so the pager jumps back to 0. scrollToPage jumps straight to the page
                    // with no animation.
                    if ((pagerState.currentPage + 1) == viewState.homeJalnoFenInfo.pririVel.size) {
                        pagerState.scrollToPage(0)
                    } else {
                        pagerState.scrollToPage(pagerState.currentPage + 1)
                    }
                }
            }
        }
    } else {
        // With one entry or none, the pager is pinned to page 0 and never rotates.
        LaunchedEffect(key1 = pagerState) {
            withContext(Dispatchers.Main) {
                pagerState.scrollToPage(0)
            }
        }
    }

    ProductComposables.renderInfoSection(
        modifier = modifier
            .clickable(onClick = onClick)
            .height(48.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = 2131099718),
        border = cardBorder(colorResource(id = 2131099717), 1.dp)
    ) {
        // User swiping is turned off, so only the timer changes pages. A tap reaches the card's
        // onClick.
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            when (val slot = viewState.homeJalnoFenInfo.pririVel[page]) {
                is ClosestDeliveryTimeSlotInfoViewState -> ToolbarHeader(viewState = slot)
                is ExpressDeliveryInfoViewState -> ExpressStatusInfo(expressDeliverySlot = slot)
                else -> DeliveryInfoMessage()
            }
        }
    }
}

/**
 * Page content for an express entry. The status picks the text style and whether the animation
 * appears.
 */
@Composable
fun ExpressStatusInfo(expressDeliverySlot: ExpressDeliveryInfoViewState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp)
    ) {
        Text(
            text = stringResource(id = R.string.toolbar_express_slot_desc_message),
            style = AppTheme.styles.header.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )

        val expressStatus = expressDeliverySlot.expressDeliverySlot.expressDeliveryStatus
        val payload = expressDeliverySlot.expressDeliverySlot.expressDeliveryMessage

        // TEMPORARY_CLOSED shows the message in the notice style with no animation. Every other
        // status uses the highlight style and puts LoadingAnimation to the right.
        when (expressStatus) {
            ExpressStatus.TEMPORARY_CLOSED -> {
                addSpacer(modifier = Modifier.height(4.dp))
                AutoResizeText(
                    text = payload,
                    style = AppTheme.styles.notice.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                    minFontSize = 10f
                )
            }

            else -> {
                // The message and its spacer sit in their own Column so the spacer pushes only the
                // text down, not the animation.
                Row {
                    Column {
                        addSpacer(modifier = Modifier.height(4.dp))
                        AutoResizeText(
                            text = payload,
                            style = AppTheme.styles.highlight.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                            minFontSize = 10f
                        )
                    }
                    addSpacer(modifier = Modifier.width(4.dp))
                    LoadingAnimation()
                }
            }
        }
    }
}

@Composable
fun LoadingAnimation() {
    // The composition loads from a raw resource. Its value is null until loading finishes, and
    // LottieAnimation draws nothing while it is null.
    val lottieComposition =
        rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_animiation))
    // No iterations argument is given, so progress runs from 0 to 1 once and then stays at the
    // end.
    val progress by animateLottieCompositionAsState(
        composition = lottieComposition.value
    )

    // A fixed 42x18dp box keeps the animation inside the 48dp card height whatever the source
    // size.
    LottieAnimation(
        composition = lottieComposition.value,
        progress = { progress },
        modifier = Modifier
            .width(42.dp)
            .height(18.dp)
    )
}
