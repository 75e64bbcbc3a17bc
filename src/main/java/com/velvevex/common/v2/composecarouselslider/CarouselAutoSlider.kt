/*
 * Shows a horizontal pager with a dot indicator laid over its bottom center, optionally advancing
 * one page per interval. With autoScroll the pager reports Int.MAX_VALUE pages and maps each page
 * to an item by modulo, so forward scrolling never runs out of pages. One LaunchedEffect, keyed on
 * settled page, item count and press state, reports the current item and schedules the next
 * advance.
 */
package com.velvevex.common.v2.composecarouselslider

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.theme.ThemeColorsHolder

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CarouselAutoSlider(
    modifier: Modifier = Modifier,
    interval: Long,
    content: @Composable PagerScope.(Int) -> Unit,
    onItemSelect: (Int) -> Unit = {},
    itemCount: Int,
    spaceBetweenElements: Dp,
    indicatorBottomPadding: Dp,
    autoScroll: Boolean
) {

    // E.g. itemCount 3 with autoScroll: page 7 shows item 7 % 3 = 1.
    val pagerState = rememberPagerState(
        pageCount = { if (autoScroll) Int.MAX_VALUE else itemCount }
    )
    val isPressed = pagerState.interactionSource.collectIsPressedAsState()

    // A change in any key cancels the pending delay, so a press or a newly settled page restarts
    // the interval from zero.
    LaunchedEffect(pagerState.settledPage, itemCount, isPressed.value) {
        // While pressed, neither onItemSelect nor the advance runs. On release the key changes and
        // the effect starts again.
        if (isPressed.value) return@LaunchedEffect

        val currentPage = pagerState.currentPage
        // Passes the item's index: with autoScroll the page runs past itemCount - 1 and maps back
        // by modulo, as the pager's content does.
        onItemSelect(currentPage % itemCount)
        // Without autoScroll the effect only reports the item.
        if (!autoScroll) return@LaunchedEffect
        delay(interval)
        // Reads currentPage again after the delay. When the scroll settles, settledPage changes
        // and relaunches this effect, which keeps the loop going.
        pagerState.animateScrollToPage(pagerState.currentPage + 1, animationSpec = spring(stiffness = 400f))
    }

    Box(modifier = modifier.fillMaxWidth()) {
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            pageContent = {
                content(this, it % itemCount)
            },
        )

        // A single item gets no indicator row.
        if (itemCount > 1) {
            // While pressed, the dot follows currentPage; otherwise it follows targetPage, so it
            // moves to the destination as soon as a scroll starts.
            CarouselIndicators(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = indicatorBottomPadding),
                itemCount = itemCount,
                selectedIndex = if (isPressed.value) pagerState.currentPage % itemCount else pagerState.targetPage % itemCount,
                spaceBetweenElements = spaceBetweenElements
            )
        }
    }
}

/**
 * Draws itemCount dots 2.dp apart in a translucent rounded row. spaceBetweenElements sets the size
 * of the dots, not the gap between them.
 */
@Composable
fun CarouselIndicators(
    modifier: Modifier = Modifier,
    itemCount: Int,
    selectedIndex: Int,
    backgroundColor: Color = ThemeColorsHolder.instance.colorScheme.indicator,
    inactiveColor: Color = backgroundColor.copy(alpha = 0.4f),
    spaceBetweenElements: Dp
) {
    Row(
        modifier = modifier
            .background(
                color = ThemeColorsHolder.instance.colorScheme.indicatorBackground.copy(alpha = 0.4f),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The selected dot is spaceBetweenElements wide and the others are 85% of that, e.g. 10.dp
        // against 8.5.dp.
        repeat(itemCount) {
            IndicatorDot(
                color = if (it == selectedIndex) backgroundColor else inactiveColor,
                size = if (it == selectedIndex) spaceBetweenElements else spaceBetweenElements
                    .times(.85f),
            )
        }
    }
}

/**
 * Clips to a circle before painting the background, so the fill stays round.
 */
@Composable
fun IndicatorDot(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color = color)
    )
}
