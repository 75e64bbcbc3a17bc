/*
 * Builds the embroidery customisation sheet in Compose. EmbroideryCustomizeScreen draws a rounded
 * white panel with a top bar and hands the body to StateLayout, which shows
 * EmbroideryCustomizeContent or a retry path depending on contentState. The content reads
 * viewState, marks the selected area and colour by comparing codes, works out the counter and
 * error texts, and passes the results to the list, text and font composables. None of these
 * composables changes viewState: taps, edits, retry, close and submit all go out through
 * onSubEvent, so the shown selection changes only when the caller recomposes with a new viewState.
 */
package com.telvonia.v2.embroidery.ui.customize

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.util.EmbroideryCustomizeViewState
import coil.compose.AsyncImage
import com.velvevex.common.v2.composestatelayout.StateLayout
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.telvonia.v2.embroidery.R
import com.telvonia.v2.embroidery.domain.model.EmbroideryArea
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor








import event.EmbroideryActionEvent
import event.EmbroideryAreaSelected
import event.EmbroideryColorSelected
import event.EmbroideryEvent
import event.EmbroideryFontsRequested
import event.EmbroideryRetryEvent
import event.EmbroideryTextChanged

/**
 * Outer frame of the sheet. The caller owns all state and passes it in: contentState picks what
 * StateLayout shows, and pageScrollState holds the form's scroll position. The retry lambda is
 * remembered with onSubEvent as its key, so StateLayout gets the same lambda instance until the
 * callback itself changes.
 */
@Composable
fun EmbroideryCustomizeScreen(
    viewState: EmbroideryCustomizeViewState,
    contentState: StateLayoutHolder,
    pageScrollState: ScrollState,
    onSubEvent: (EmbroideryEvent) -> Unit,
) {
    // Remembered so the same connection stays in place across recompositions; it links the Compose
    // scrolling below to a View-based nested-scrolling parent.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    // Modifier order matters here. The padding comes before clip and background, so the 48dp gap
    // above the panel stays unpainted, and only the area below it is rounded and white.
    Column(
        modifier = Modifier
            .padding(top = 48.dp)
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color.White)
            .nestedScroll(nestedScrollInterop),
    ) {
        // Başlık ve dönüş butonu
        TopAppBar(
            title = { Text(stringResource(id = R.string.embroidery_page_title)) },
            navigationIcon = {
                IconButton(onClick = { onSubEvent(EmbroideryActionEvent.Close) }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
        )

        // İçerik yükleme durumları (Loading/Error/Success)
        StateLayout(
            modifier = Modifier
                .imePadding()
                .fillMaxWidth()
                .padding(top = 2.dp),
            layoutState = contentState,
            content = { EmbroideryCustomizeContent(viewState, pageScrollState, onSubEvent) },
            onRetry = remember(onSubEvent) { { onSubEvent(EmbroideryRetryEvent) } },
        )
    }
}

/**
 * Draws a title, a 12dp gap and a horizontally scrolling row of area buttons with 12dp edge
 * padding and 8dp between buttons. Every button gets the same onSelect. With an empty list only
 * the title is drawn.
 */
@Composable
fun renderAreaList(
    areas: List<EmbroideryArea>,
    onSelect: (EmbroideryArea) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.embroidery_select_area_label),
            modifier = Modifier.padding(start = 12.dp),
            style = MaterialTheme.typography.subtitle1,
        )
        Spacer(modifier = Modifier.height(12.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No key is given, so the row tracks its items by position rather than by area.
            items(areas) { item ->
                EmbroideryAreaItem(
                    area = item,
                    onSelect = onSelect,
                )
            }
        }
    }
}

/**
 * Same layout as the area list with 6dp spacing, plus an optional caption under the row. The
 * caller derives both validationMessage and showError from the same messageResId, so the caption
 * appears exactly when there is a message.
 */
@Composable
fun renderColorList(
    items: List<EmbroideryColor>,
    onSelect: (EmbroideryColor) -> Unit,
    validationMessage: String,
    showError: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.embroidery_select_color_label),
            modifier = Modifier.padding(start = 12.dp),
            style = MaterialTheme.typography.subtitle1,
        )
        Spacer(modifier = Modifier.height(12.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            items(items) { item ->
                EmbroideryColorItem(
                    color = item,
                    onSelect = onSelect,
                )
            }
        }
        if (showError) {
            Text(
                text = validationMessage,
                modifier = Modifier.padding(start = 12.dp),
                style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.error),
            )
        }
    }
}

/**
 * Scrollable form (preview image, area, text, font, color) above a fixed bottom bar with the price
 * and the add-to-cart button. Every user action is sent as an EmbroideryEvent, and
 * selection state is read from viewState.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EmbroideryCustomizeContent(
    viewState: EmbroideryCustomizeViewState,
    pageScrollState: ScrollState,
    onSubEvent: (EmbroideryEvent) -> Unit,
) {
    // The controller's type is nullable, so the submit handler below calls hide only through a
    // safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so one requester stays attached to the spacer below the text input while the
    // LaunchedEffect uses it.
    val requester = remember { BringIntoViewRequester() }
    val context = LocalContext.current
    // Klavye açıldığında alttaki alanı görünür hale getir
    LaunchedEffect(viewState.isTextOverLimit()) {
        // The effect restarts on every change of the flag but scrolls only when the text is over
        // its limit, after 100 ms.
        if (viewState.isTextOverLimit()) {
            // The spacer that carries the requester enters composition in the same pass that
            // restarts this effect. The pause gives it time to be placed before bringIntoView
            // runs, while its 300 ms expansion is still under way.
            kotlinx.coroutines.delay(100L)
            requester.bringIntoView()
        }
    }
    // The scrolling body takes all the height left over through weight(1f). The divider and bottom
    // bar keep their natural height below it, so the price and button stay on screen while the
    // form scrolls.
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // imePadding sits before verticalScroll, so the open keyboard shrinks the scrolling
        // viewport instead of covering its lower fields.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .imePadding()
                .verticalScroll(pageScrollState),
        ) {

            // --- A. BÜYÜK GÖRSEL BÖLÜMÜ (HERO IMAGE) ---
            Box(modifier = Modifier.fillMaxWidth()) {
                // The preview follows the selected area's image. aspectRatio(1f) with Crop makes
                // it a full-width square.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    model = viewState.selection.area?.imageUrl ?: "",
                    contentDescription = "Product Preview",
                    contentScale = ContentScale.Crop,
                )
            }

            Spacer(Modifier.height(12.dp))

            // --- 1. NAKIŞ YERİ GRID & SLIDER BÖLÜMÜ (Dinamik Row) ---
            val filledAreaItems: List<EmbroideryArea> =
                viewState.options?.areas?.map { area ->
                    val isSelected = area.code == viewState.selection.area?.code
                    // isSelected is worked out again on every recomposition and replaces whatever
                    // flag the option carried. For example, with areas coded X and Y and Y
                    // selected, the list becomes [X false, Y true]. Null options or null areas
                    // give an empty list.
                    area.copy(isSelected = isSelected)
                } ?: emptyList()

            // Keyed on onSubEvent, so the callback keeps the same identity across recompositions
            // unless the parent passes a new one.
            renderAreaList(areas = filledAreaItems, onSelect = remember(onSubEvent) {
                { area ->
                    onSubEvent(EmbroideryAreaSelected(area))
                }
            })

            Spacer(Modifier.height(12.dp))

            // --- 3. NAKIŞ METNİ BÖLÜMÜ ---
            val textLength = viewState.selection.text.length
            // The counter passes the current length and the area limit into the string's format
            // arguments. For example, 7 characters against a limit of 20 passes 7 and 20. The
            // length counts UTF-16 chars.
            val textEntryText = context.getString(
                R.string.embroidery_validation_remaining_chars,
                textLength,
                viewState.getAreaLimit()
            )
            // The comparison is strict. With a limit of 20, a 20-character text keeps the muted
            // 40% style and 21 characters turns it red.
            val textEntryStyle = if (textLength > viewState.getAreaLimit()) {
                MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.error)
            } else {
                MaterialTheme.typography.caption.copy(
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f)
                )
            }
            // Hata mesajını belirle: Karakter sınırı aşıldıysa bunu öncelikli göster
            val dynamicErrorMessage = if (viewState.isOverAreaLimit()) {
                // When this branch applies, the limit message replaces any textError from
                // validationResult.
                context.getString(
                    R.string.embroidery_validation_text_exceeds_limit,
                    viewState.getAreaLimit()
                )
            } else {
                // Only a failed check has a message. A passing one leaves the supporting text empty.
                viewState.validationResult.textError.messageResId?.let { context.getString(it) } ?: ""
            }
            // The error state is on for a failed check, or when the limit is exceeded.
            val showError =
                viewState.validationResult.textError.messageResId != null || viewState.isOverAreaLimit()
            // isTextWithinLimit is a reference bound to the current viewState. Bound references to
            // the same object and function are equal, so the input's remembered onValueChange is
            // rebuilt only when a different viewState arrives.
            EmbroideryTextInput(
                text = viewState.selection.text,
                onTextChange = remember(onSubEvent) {
                    { newText ->
                        onSubEvent(EmbroideryTextChanged(newText))
                    }
                },
                textEntryText = textEntryText,
                textEntryStyle = textEntryStyle,
                isTextWithinLimit = viewState::isTextWithinLimit,
                supportingText = dynamicErrorMessage,
                isError = showError,
            )

            // Dinamik yükseklik klavyeyi itme animasyonu
            AnimatedVisibility(
                visible = viewState.isTextOverLimit(),
                enter = expandVertically(tween(300), Alignment.Top),
                exit = shrinkVertically(tween(300), Alignment.Top),
            ) {
                // The requester target sits directly under the text input, so bringing it into
                // view scrolls the page until the input and its captions are visible.
                Spacer(modifier = Modifier.bringIntoViewRequester(requester))
            }

            Spacer(Modifier.height(12.dp))

            // Fonts Logic
            val fontValidation = viewState.validationResult.fontError
            // The field only shows the selected font's name, and is empty when none is chosen. A
            // tap sends EmbroideryFontsRequested, and nothing typed here reaches viewState.
            EmbroideryFontInput(
                fontText = viewState.selection.font?.fontName ?: "",
                onFontClick = remember(onSubEvent) {
                    { onSubEvent(EmbroideryFontsRequested) }
                },
                isError = fontValidation.messageResId != null,
                supportingText = fontValidation.messageResId?.let { context.getString(it) } ?: "",
            )

            // --- 5. NAKIŞ RENGİ GRID BÖLÜMÜ ---
            Spacer(Modifier.height(20.dp))

            val filledColorItems: List<EmbroideryColor> =
                viewState.options?.colors?.map { color ->
                    val isSelected = color.code == viewState.selection.color?.code
                    // Same rule as the area list: a colour is selected exactly when its code
                    // equals the selected colour's code.
                    color.copy(isSelected = isSelected)
                } ?: emptyList()

            val colorValidation = viewState.validationResult.colorError
            // The message text and the error flag both come from colorError.messageResId.
            renderColorList(
                items = filledColorItems,
                onSelect = remember(onSubEvent) {
                    { color -> onSubEvent(EmbroideryColorSelected(color)) }
                },
                validationMessage = colorValidation.messageResId?.let { context.getString(it) } ?: "",
                showError = colorValidation.messageResId != null,
            )
            Spacer(Modifier.height(10.dp))
        }

        // --- 3. ALT BAR ---
        Divider()
        // The row has no fillMaxWidth, so its width follows its content: the weighted price text
        // and the button.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null price formats 0.0 with an empty currency through the price_with_currency
            // resource.
            val price = viewState.price
            Text(
                text = context.getString(
                    R.string.price_with_currency,
                    price?.totalPrice ?: 0.0,
                    price?.currency ?: ""
                ),
                modifier = Modifier.weight(1f, fill = true),
                fontSize = 20.sp,
            )

            val addCarLabel = stringResource(id = R.string.add_embroidered_product_cart)
            // The button wraps its label but is capped at 150dp wide and fixed at 40dp high.
            Button(
                modifier = Modifier
                    .wrapContentWidth()
                    .widthIn(max = 150.dp)
                    .height(40.dp),
                onClick = remember(keyboardController, onSubEvent) {
                    {
                        // The keyboard is closed before the submit event is sent. The remember
                        // keys on both the controller and onSubEvent, so the handler is rebuilt if
                        // either changes.
                        keyboardController?.hide()
                        onSubEvent(EmbroideryActionEvent.Submit)
                    }
                },
            ) { Text(addCarLabel, fontSize = 16.sp) }
        }
    }
}

/**
 * The field is disabled and read-only, so it never takes focus or opens the keyboard. Taps are
 * handled by the clickable modifier, and the empty onValueChange never changes the value. The
 * error caption depends only on supportingText being non-empty, while isError only colours the
 * field.
 */
@Composable
fun EmbroideryFontInput(
    fontText: String,
    onFontClick: () -> Unit,
    isError: Boolean,
    supportingText: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.embroidery_font_label),
            modifier = Modifier.padding(start = 12.dp),
            style = MaterialTheme.typography.subtitle1,
        )
        OutlinedTextField(
            fontText,
            {},
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp)
                .clickable(onClick = onFontClick),
            enabled = false,
            readOnly = true,
            placeholder = { Text(stringResource(R.string.embroidery_font_hint)) },
            isError = isError,
        )
        if (supportingText.isNotEmpty()) {
            Text(supportingText, Modifier.padding(start = 12.dp), style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.error))
        }
    }
}

/**
 * Keeps a local copy of the text so the field can update at once while the change travels out
 * through onTextChange. An edit the predicate rejects updates neither the local copy nor the
 * caller, so the field keeps showing the last accepted text.
 */
@Composable
fun EmbroideryTextInput(
    text: String,
    onTextChange: (String) -> Unit,
    textEntryText: String,
    textEntryStyle: TextStyle,
    isTextWithinLimit: (String) -> Boolean,
    supportingText: String,
    isError: Boolean,
) {
    // remember has no key, so text seeds the copy only on the first composition. Later values from
    // the caller arrive through the LaunchedEffect below, which runs after composition.
    val inputText = remember { mutableStateOf(text) }
    // Dışarıdan gelen metin değiştiğinde alan değerini güncelle
    LaunchedEffect(text) {
        inputText.value = text
    }
    Column(
        modifier = Modifier,
    ) {
        // 1. Başlık Bölümü
        Text(
            text = stringResource(R.string.embroidery_text_input_label),
            modifier = Modifier.padding(start = 12.dp),
            style = MaterialTheme.typography.subtitle1,
        )

        // 2. TextInput Bölümü
        OutlinedTextField(
            value = inputText.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp),
            isError = isError,
            onValueChange = remember(onTextChange, isTextWithinLimit) {
                { newText: String ->
                    // Sınırı aşan girişleri kabul etme
                    if (isTextWithinLimit(newText)) {
                        // The local copy is updated first, so the new text is shown without
                        // waiting for viewState to come back.
                        inputText.value = newText
                        onTextChange(newText)
                    }
                }
            },
        )
        // The error caption is drawn above the counter and is skipped when the message is empty.
        if (supportingText.isNotEmpty()) {
            Text(supportingText, Modifier.padding(start = 12.dp), style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.error))
        }
        // The counter text and its style were both worked out by the caller from the text length
        // and the area limit.
        Text(
            text = textEntryText,
            modifier = Modifier.padding(start = 12.dp),
            style = textEntryStyle,
        )
    }
}

/**
 * One area's button: a selected area is filled with the accent at 10% and outlined in the accent,
 * the others are outlined in the content colour at 12%. A tap passes the area to onSelect.
 */
@Composable
fun EmbroideryAreaItem(area: EmbroideryArea, onSelect: (EmbroideryArea) -> Unit) {
    // Taken from the theme's primary colour, so selection follows the theme.
    val accent = MaterialTheme.colors.primary
    OutlinedButton(
        onClick = { onSelect(area) },
        modifier = Modifier.height(32.dp),
        shape = RoundedCornerShape(10.dp),
        border = androidx.compose.foundation.BorderStroke(
            if (area.isSelected) 0.5.dp else 1.dp,
            if (area.isSelected) accent else MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (area.isSelected) accent.copy(alpha = 0.1f) else Color.Transparent,
        ),
    ) {
        // Text colour follows selection in the same way as the border and fill.
        Text(area.description, color = if (area.isSelected) accent else MaterialTheme.colors.onSurface)
    }
}

/**
 * One colour's swatch, a 30dp circle of the colour (a hex code that can't be parsed draws grey);
 * a selected one is framed in the accent. A tap passes the colour to onSelect.
 */
@Composable
fun EmbroideryColorItem(color: EmbroideryColor, onSelect: (EmbroideryColor) -> Unit) {
    // parseColor throws for a string it cannot read, and runCatching turns that into grey instead
    // of letting the failure escape composition.
    val parsedColor = runCatching { Color(android.graphics.Color.parseColor(color.hexCode)) }.getOrDefault(Color.Gray)
    val accent = MaterialTheme.colors.primary
    // Only a selected swatch gets the 8dp rounded frame and the tinted fill; otherwise no modifier
    // is added.
    val frame = if (color.isSelected) {
        Modifier.border(1.dp, accent, RoundedCornerShape(8.dp)).background(accent.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
    } else Modifier
    // The frame comes after the clip, and the 6dp padding is inside the clickable, so the frame
    // and the touch area both surround the circle. onClickLabel gives accessibility services the
    // colour name.
    Box(
        Modifier.clip(RoundedCornerShape(8.dp)).then(frame)
            .clickable(onClickLabel = color.colorName) { onSelect(color) }
            .padding(6.dp)
    ) {
        // The inner circle is a fixed 30dp, so every swatch is the same size whatever the colour.
        Box(Modifier.size(30.dp).border(0.5.dp, MaterialTheme.colors.onSurface, CircleShape).clip(CircleShape).background(parsedColor))
    }
}
