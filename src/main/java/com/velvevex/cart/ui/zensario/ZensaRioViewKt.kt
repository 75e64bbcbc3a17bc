/*
 * Builds the compose UI for a category product carousel. ZensaRioContent draws nothing without
 * categories and a selected category; otherwise it shows a bordered panel that is either a
 * collapsed BulletList row of title and overlapping thumbnails or the ZensaRioExpanded view.
 * onCardClick gets true from the collapsed row and false from the expanded header. The expanded
 * view stacks category chips, a PageIndicator segment, an ExpandableText description and a paged
 * LazyRow of ZensaRioCard items. TrackVisibleProductsEffect reports on-screen products when
 * scrolling stops or the category changes, and ZensaRioContent filters these so each product
 * reaches onRelatedProductClick once.
 */
@file:JvmName("ZensaRioViewKt")

package com.velvevex.cart.ui.zensario

import actions.ActionReference
import actions.ProductActionReference
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import card.AppCard
import clicks.clickableArea
import com.velvevex.cart.R
import com.velvevex.cart.ui.UiActionReference
import com.velvevex.common.v2.composepaging.pagingIndexed
import font.AppFontFamily
import icon.AppIcon
import icons.Chevron
import iconsize.IconSize
import image.NetworkImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import model.KasaOnuCategoryState
import model.KasaOnuProduct
import state.BooleanLiveData
import strokes.borderStroke
import text.AppText
import theme.LocalAppColors
import theme.LocalAppTypography
import widgets.OverflowText
import zensario.ProductCardViewState
import zensario.ZensaRioViewState

private suspend fun scrollToStart(listState: LazyListState) {
    listState.scrollToItem(0)
}

private suspend fun trackVisibleProducts(
    listState: LazyListState,
    items: BooleanLiveData<List<ProductCardViewState>>,
    onVisibleItems: BooleanLiveData<(List<ProductCardViewState>) -> Unit>
) {
    if (!listState.isScrollInProgress) {
        val visibleIndices = listState.layoutInfo.visibleItemsInfo.map { it.index }
        if (visibleIndices.isNotEmpty()) {
            val visibleProducts = items.value.filterIndexed { index, _ ->
                index in visibleIndices
            }
            onVisibleItems.value(visibleProducts)
        }
    }
}

/**
 * Selected chips use the accent background and a style built here from chipSelected's color at
 * 12sp with chipBase's platform style; unselected chips use the theme's chip style as is.
 */
@Composable
fun SelectableChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val bgColor = if (selected) LocalAppColors.current.accent else LocalAppColors.current.surface
    val textStyle = if (selected) {
        TextStyle(
            color = LocalAppTypography.current.chipSelected.color,
            fontSize = 12.sp,
            fontFamily = AppFontFamily,
            platformStyle = LocalAppTypography.current.chipBase.platformStyle
        )
    } else {
        LocalAppTypography.current.chip
    }
    // Clip comes before background so the fill keeps the 8dp rounded corners, and the click area
    // is applied before padding so the whole chip, padding included, takes taps.
    AppText(
        text = label,
        modifier = Modifier
            .clip(shape = RoundedCornerShape(8.dp))
            .background(color = bgColor)
            .clickableArea(onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        style = textStyle
    )
}

@Composable
fun ExpandableText(text: String) {
    // Both flags are keyed on text, so new text starts collapsed and is measured again for
    // overflow.
    var isExpanded: Boolean by remember(text) { mutableStateOf(false) }
    var overflow: Boolean by remember(text) { mutableStateOf(false) }
    Row(modifier = Modifier.fillMaxWidth()) {
        OverflowText(
            text = text,
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else 1,
            onTextLayout = { result ->
                if (!isExpanded) {
                    // Overflow is only measured while collapsed: at unlimited lines the text never
                    // overflows, and recording that would hide the toggle needed to collapse it
                    // again.
                    overflow = result.hasVisualOverflow
                }
            }
        )
        // The toggle appears when the one-line text was cut off, and stays while expanded so it
        // can be collapsed.
        if (overflow || isExpanded) {
            val buttonText = if (isExpanded) stringResource(R.string.kasa_onu_expand) else stringResource(R.string.kasa_onu_collapse)
            AppText(
                text = buttonText,
                modifier = Modifier.padding(start = 8.dp).clickableArea { isExpanded = !isExpanded },
                style = LocalAppTypography.current.link
            )
        }
    }
}

@Composable
fun BulletList(title: String, items: List<String>, onConfirmClick: () -> Unit) {
    // The whole row, title and thumbnails alike, is one tap target calling onConfirmClick.
    Row(modifier = Modifier.fillMaxWidth().clickableArea { onConfirmClick() }.padding(12.dp)) {
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.title
        )
        Spacer(modifier = Modifier.width(8.dp))
        Row {
            // Thumbnails overlap from the right edge, each earlier one shifted further left
            Box(modifier = Modifier.width(48.dp), contentAlignment = Alignment.CenterEnd) {
                items.forEachIndexed { index, item ->
                    val shape = RoundedCornerShape(4.dp)
                    NetworkImage(
                        modifier = Modifier
                            .size(width = 24.dp, height = 24.dp)
                            .offset(x = (-(items.lastIndex - index) * 12).dp, y = 0.dp)
                            .border(width = 0.5.dp, color = LocalAppColors.current.border, shape = shape)
                            .clip(shape = shape),
                        url = item,
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Spacer(modifier = Modifier.width(10.dp))
            AppIcon(
                icon = Chevron,
                size = IconSize.Small,
                modifier = chunkedProducts(),
                tint = LocalAppColors.current.icon
            )
        }
    }
}

@Composable
fun ZensaRioCard(product: KasaOnuProduct, onClick: () -> Unit, onWishlistClick: () -> Unit, modifier: Modifier) {
    // Taps on the card surface call onWishlistClick, while onClick is passed on to
    // ZensaRioProductContent.
    AppCard(
        modifier = modifier.clickableArea { onWishlistClick() },
        shape = RoundedCornerShape(8.dp),
        color = LocalAppColors.current.surface,
        border = borderStroke(LocalAppColors.current.border, 1.dp),
        elevation = 0.dp
    ) {
        ZensaRioProductContent(product = product, onClick = onClick)
    }
}

@Composable
fun PageIndicator(pageCount: Int, currentPage: Int) {
    // Without pages nothing is drawn, which also keeps the width from being divided by zero.
    if (pageCount <= 0) {
        return
    }
    val activeColor = LocalAppColors.current.accent
    Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
        // The bar is split into pageCount equal parts and only the current one is painted: at
        // 300px wide with 3 pages and currentPage 1, the segment spans x 100 to 200.
        val segmentWidth = size.width / pageCount
        drawRect(
            color = activeColor,
            topLeft = Offset(segmentWidth * currentPage, 0f),
            size = Size(segmentWidth, size.height)
        )
    }
}

@Composable
fun ZensaRioContent(
    viewState: ZensaRioViewState,
    selectedCategory: KasaOnuCategoryState?,
    onCardClick: ActionReference,
    onWishlistClick: ActionReference,
    onBuyClick: ProductActionReference,
    onTraceClick: UiActionReference,
    onImageClick: ActionReference,
    onRelatedProductClick: ActionReference,
    onLoadMore: () -> Unit
) {
    // Nothing is drawn without categories or a selection. Past this point, selectedCategory is
    // non-null for ZensaRioExpanded.
    if (viewState.categories.isEmpty() || selectedCategory == null) {
        return
    }
    // Each product is reported only once while this content stays in composition
    val trackedProducts = remember { LinkedHashSet<KasaOnuProduct>() }
    // The lambda below is remembered once, so it reads the callback through this state to always
    // call the latest onRelatedProductClick.
    val currentOnRelatedProductClick by rememberUpdatedState(onRelatedProductClick)
    val onProductVisible: (KasaOnuProduct) -> Unit = remember {
        { product ->
            if (trackedProducts.add(product)) {
                currentOnRelatedProductClick(product)
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .border(width = 1.dp, color = LocalAppColors.current.border, shape = RoundedCornerShape(12.dp))
            .background(color = LocalAppColors.current.panel, shape = RoundedCornerShape(12.dp))
            .animateContentSize()
    ) {
        if (viewState.isExpanded) {
            // Visibility reports go through onProductVisible, so the tracking inside reaches
            // onRelatedProductClick without repeats.
            ZensaRioExpanded(
                viewState = viewState,
                selectedCategory = selectedCategory,
                onCardClick = { onCardClick(false) },
                onWishlistClick = onWishlistClick,
                onBuyClick = onBuyClick,
                onTraceClick = onTraceClick,
                onImageClick = onImageClick,
                onRelatedProductClick = onProductVisible,
                onLoadMore = onLoadMore,
                modifier = Modifier.padding(12.dp)
            )
        } else {
            // Collapsed, the panel shows only the title and the image URLs as thumbnails.
            BulletList(
                title = viewState.title,
                items = viewState.imageUrls,
                onConfirmClick = { onCardClick(true) }
            )
        }
    }
}

@Composable
fun ZensaRioExpanded(
    viewState: ZensaRioViewState,
    selectedCategory: KasaOnuCategoryState,
    onCardClick: () -> Unit,
    onWishlistClick: ActionReference,
    onBuyClick: ProductActionReference,
    onTraceClick: UiActionReference,
    onImageClick: ActionReference,
    onRelatedProductClick: (KasaOnuProduct) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier
) {
    val productListState = rememberLazyListState()
    // Keyed on the selected index, so switching category returns the product row to its first
    // item.
    LaunchedEffect(selectedCategory.selectedIndex) {
        productListState.scrollToItem(0)
    }
    val productPage = selectedCategory.products
    // The selected index is passed as count so the tracking effect reruns on a category change and
    // reports the new category's visible products even without a scroll.
    TrackVisibleProductsEffect(
        listState = productListState,
        count = selectedCategory.selectedIndex,
        type = productPage.items.toImmutableList(),
        hasMore = onRelatedProductClick
    )
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().clickableArea { onCardClick() }) {
            AppText(
                text = viewState.title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.title
            )
            Spacer(modifier = Modifier.width(8.dp))
            AppIcon(
                icon = Chevron,
                size = IconSize.Small,
                modifier = chunkedProducts(),
                tint = LocalAppColors.current.icon
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A chip tap sends that category's position to onWishlistClick; the chip matching
            // selectedIndex is drawn selected.
            itemsIndexed(viewState.categories) { index, category ->
                SelectableChip(
                    label = category,
                    selected = index == selectedCategory.selectedIndex,
                    onClick = { onWishlistClick(index) }
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // One indicator segment per category, painted at the selected one.
        PageIndicator(pageCount = viewState.categories.size, currentPage = selectedCategory.selectedIndex)
        val description = selectedCategory.description
        // The description and its spacer are left out when the description is empty.
        if (description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            ExpandableText(text = description)
        }
        // Without items the LazyRow is left out, so productListState has no visible entries for
        // the tracker to report.
        if (productPage.items.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = productListState,
                contentPadding = PaddingValues(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Near the row's end, the category's next page is asked for while it has one
                pagingIndexed(productPage, { selectedCategory.nextPage != null }, onLoadMore) { _, product ->
                    ZensaRioCard(
                        product = product,
                        onClick = { onBuyClick(product) },
                        onWishlistClick = { onTraceClick(product) },
                        modifier = Modifier
                    )
                }
            }
        }
    }
}

/**
 * Relaunches whenever scrolling starts or stops or count changes, and reports only once scrolling
 * has stopped. Products and callback are read through rememberUpdatedState, so a new list or
 * callback alone does not relaunch it, and a visible index with no product at that position is
 * skipped by getOrNull.
 */
@Composable
fun TrackVisibleProductsEffect(
    listState: LazyListState,
    count: Int,
    type: ImmutableList<KasaOnuProduct>,
    hasMore: (KasaOnuProduct) -> Unit
) {
    val currentOnVisible by rememberUpdatedState(hasMore)
    val currentProducts by rememberUpdatedState(type)
    LaunchedEffect(listState.isScrollInProgress, count) {
        if (!listState.isScrollInProgress) {
            listState.layoutInfo.visibleItemsInfo.forEach { itemInfo ->
                currentProducts.getOrNull(itemInfo.index)?.let { currentOnVisible(it) }
            }
        }
    }
}

/**
 * Rotates whatever it modifies by 180 degrees; both chevrons here use it to point the opposite
 * way.
 */
fun chunkedProducts(): Modifier {
    return Modifier.graphicsLayer(rotationZ = 180f)
}
