/*
 * Builds the Compose pieces of a list dialog. ListDialogBody turns DialogFragmentArguments into
 * one remembered ListDialogViewState. It then stacks DialogMessage, a lazy list that starts with
 * SearchField and renders each element through ListItem, and DialogTextContent's buttons beneath
 * it. User input leaves only through the callbacks passed in: search text goes to onAction,
 * selection and removal go to onSelect and onRemove, and each button goes to its own DialogAction.
 * DialogHeader, DialogWebView and SelectableItem read the same kind of state and can be composed
 * by callers on their own; DialogWebView hosts a View-based WebViewDialog and overlays a loading
 * element while a shared flag stays true.
 */
package com.velvevex.common.v2.compose.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import border.borderStroke
import buttons.DialogButton
import com.bumptech.glide.e_2
import dialogstate.DialogAction
import dialogstate.ListDialogViewState
import html.convertHtmlToReadableText
import indicator.SelectionIndicator
import selection.SelectableItemContent
import theme.LocalPandoraColorProvider
import theme.LocalPandoraTypography

/**
 * Lays out up to three buttons from the state's texts; a text that is null or empty hides its
 * button, and a 32dp spacer is always added at the bottom.
 */
@Composable
internal fun DialogTextContent(
    modifier: Modifier = Modifier,
    state: ListDialogViewState,
    cancelAction: DialogAction,
    dismissAction: DialogAction,
    okAction: DialogAction,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two-button row appears only when both first and second texts are non-empty; with
        // just one of them set, neither is shown, e.g. firstButtonText "A" with secondButtonText
        // null yields no row at all.
        if (!state.firstButtonText.isNullOrEmpty() && !state.secondButtonText.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 32.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                state.firstButtonText?.takeIf { it.isNotEmpty() }?.let {
                    // Outlined pill button that takes half the row but is capped at 100dp wide,
                    // wired to cancelAction.
                    Button(
                        modifier = Modifier
                            .weight(1f)
                            .widthIn(max = 100.dp),
                        shape = CircleShape,
                        border = borderStroke(LocalPandoraColorProvider.current.outlineColor(), 1.dp),
                        onClick = cancelAction,
                        content = {
                            Text(
                                text = state.firstButtonText.orEmpty(),
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )
                        })
                    // The spacer sits inside the let, so the 16dp gap exists only when the first
                    // button is drawn.
                    Spacer(modifier = Modifier.width(16.dp))
                }
                state.secondButtonText?.takeIf { it.isNotEmpty() }?.let {
                    // The second button takes the other weighted half and centres itself within
                    // it; it fires dismissAction.
                    DialogButton(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.CenterHorizontally),
                        text = state.secondButtonText,
                        onClick = dismissAction,
                    )
                }
            }
        }

        // The third button stands alone under the row, capped at 200dp, and is the one that fires
        // okAction.
        state.thirdButtonText?.takeIf { it.isNotEmpty() }?.let {
            DialogButton(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .widthIn(max = 200.dp),
                text = state.thirdButtonText,
                onClick = okAction,
            )
        }

        Spacer(modifier = Modifier.size(32.dp))
    }
}

/**
 * Shows an optional icon above an optional title; both are skipped when their state values are
 * absent, which leaves an empty full-width column.
 */
@Composable
fun DialogHeader(
    modifier: Modifier = Modifier,
    state: ListDialogViewState,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        state.icon?.let {
            // Icon height is clamped between 24dp and 72dp, with 18dp below it before the title.
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .heightIn(min = 24.dp, max = 72.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }

        // An empty headerText draws no title at all rather than an empty line.
        if (state.headerText.isNotEmpty()) {

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 8.dp),
                text = state.headerText.let { text ->
                    if (state.isHtmlFormattable) {
                        // Markup is converted to styled text only when the state allows it;
                        // otherwise the raw string is shown verbatim, tags included.
                        text.convertHtmlToReadableText()
                    } else {
                        AnnotatedString(text)
                    }
                },
                // Alignment is chosen by the position's ordinal
                textAlign = when (state.headerTextAlignment.ordinal) {
                    // Ordinal 0 maps to End and ordinal 2 to Center; every other ordinal falls
                    // through to Start.
                    0 -> TextAlign.End
                    2 -> TextAlign.Center
                    else -> TextAlign.Start
                },
                style = LocalPandoraTypography.current.headerStyle(),
            )
        }
    }
}

/**
 * Shows the message text at full width, with an optional close button laid over its right end in
 * the same Box.
 */
@Composable
fun DialogMessage(
    modifier: Modifier = Modifier,
    viewState: ListDialogViewState,
    dismissAction: DialogAction,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {

        // A null message renders as empty text, so the padded row still takes space.
        Text(
            text = (viewState.message ?: ""),
            // Alignment is chosen by the position's ordinal
            textAlign = when (viewState.messageTextAlignment.ordinal) {
                0 -> TextAlign.End
                2 -> TextAlign.Center
                else -> TextAlign.Start
            },
            style = LocalPandoraTypography.current.messageStyle(),
            modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp)
        )

        // isClosable is compared with true, so a null value hides the button just as false does.
        if (viewState.isClosable == true) {
            // The button shows the literal "Kapat" uppercased; tapping it calls dismissAction,
            // which ListDialogBody supplies as closeAction.
            IconButton(
                modifier = modifier
                    .padding(end = 8.dp),
                onClick = dismissAction,
                content = {
                    Text(
                        text = "Kapat".uppercase(),
                        style = MaterialTheme.typography.body2,
                        fontWeight = FontWeight.Bold
                    )
                },
            )
        }
    }
}

/**
 * Generic over the item type T; it never inspects items itself and only hands each one to ListItem
 * along with the callbacks.
 */
@Composable
fun <T> ListDialogBody(
    modifier: Modifier = Modifier,
    list: List<T>,
    arguments: DialogFragmentArguments,
    onAction: (String?) -> Unit,
    onSelect: (T) -> Unit,
    onRemove: (List<T>) -> Unit,
    cancelAction: DialogAction,
    dismissAction: DialogAction,
    okAction: DialogAction,
    onImeAction: () -> Unit,
    closeAction: DialogAction,
) {

    // remember has no keys, so the view state is built once from the first arguments seen; later
    // changes to arguments during recomposition are not reflected in it.
    val viewState = remember {
        arguments.run {
            // Arguments are passed positionally, so their order must match ListDialogViewState's
            // constructor. The has-items flag is true when either itemList or extraItemList is
            // non-empty. A null header text, colour resource or alignment falls back to an empty
            // string, a fixed resource id or TextPosition.START.
            ListDialogViewState(
                message,
                isClosable,
                headerText ?: "",
                isHtmlFormattable,
                iconResource,
                firstButtonText,
                secondButtonText,
                thirdButtonText,
                isRemovableItems,
                showRemovableItems,
                searchText,
                !itemList.isNullOrEmpty() || !extraItemList.isNullOrEmpty(),
                removeButtonColorRes ?: 2131100372,
                messageTextAlignment ?: TextPosition.START,
                headerTextAlignment ?: TextPosition.START,
                webViewContent,
            )
        }
    }
    // Lets the lazy list take part in the nested scrolling of an enclosing View hierarchy, such as
    // a scrolling sheet that hosts this composable.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // Rounded top corners and a surface background give the column a sheet-like top edge; its
    // height wraps its content.
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(color = LocalPandoraColorProvider.current.surfaceColor()),
    ) {
        // The message's close button is bound to closeAction, which is separate from the buttons'
        // dismissAction.
        DialogMessage(viewState = viewState, dismissAction = closeAction)
        // weight with fill false lets the list shrink when space is short but not grow past its
        // content, which keeps the button block below it on screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .nestedScroll(nestedScrollConnection),
        ) {
            item {
                // The search field is the first lazy item, so it scrolls away with the list; every
                // text change is forwarded to onAction.
                SearchField(state = viewState, onValueChange = onAction, onImeAction = onImeAction)
            }
            items(list) { item ->
                ListItem(
                    item = item,
                    arguments = arguments,
                    viewState = viewState,
                    onSelect = onSelect,
                    onRemove = onRemove,
                )
            }
        }

        DialogTextContent(
            state = viewState,
            cancelAction = cancelAction,
            dismissAction = dismissAction,
            okAction = okAction,
        )
    }
}


/**
 * Keeps its own text state, which starts empty; state.searchText is used only as the label, after
 * markup conversion.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun SearchField(
    state: ListDialogViewState,
    onValueChange: (String?) -> Unit,
    onImeAction: () -> Unit,
) {

    val searchText = remember { mutableStateOf("") }
    // The controller may be null when none is available, hence the safe call when hiding.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The local value is updated before the callback runs, so typed text appears whatever the
    // caller does with it. Gaining focus calls onImeAction, and losing focus hides the soft
    // keyboard.
    TextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    onImeAction.invoke()
                } else {
                    keyboardController?.hide()
                }
            },

        value = searchText.value,
        onValueChange = {
            searchText.value = it
            onValueChange.invoke(it)
        },
        label = { Text(state.searchText.orEmpty().convertHtmlToReadableText()) },
        singleLine = true,
    )
}

/**
 * Hosts a View-based WebViewDialog inside Compose, with a minimum height of 200dp and an overlay
 * shown while loading.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun DialogWebView(
    modifier: Modifier = Modifier,
    arguments: DialogFragmentArguments,
    state: ListDialogViewState,
) {

    // Starts true; the same MutableState object is handed to the view below, and nothing in this
    // function sets it to false.
    val isLoading = remember { mutableStateOf(true) }

    Box(
        modifier = modifier.fillMaxWidth().heightIn(min = 200.dp),
    ) {

        // factory runs once per view creation, so headerText, content and progress are copied in
        // at that time and not pushed again on recomposition.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            factory = { context ->

                val currentDialog = WebViewDialog(context)

                arguments.headerText?.let {
                    // A null header text leaves the view's own headerText value untouched.
                    currentDialog.headerText = it
                }

                currentDialog.content = state.webViewContent
                currentDialog.progress = isLoading
                currentDialog
            }
        )

        // Reading isLoading.value subscribes to the state, so the overlay leaves composition once
        // the value turns false.
        if (isLoading.value) {
            // matchParentSize makes the overlay span the Box, whose size comes from the web view
            // and its 200dp floor.
            e_2.d(Modifier.matchParentSize())
        }

    }
}

/**
 * A 48dp clickable row driven by two flags: isSelected decides whether the indicator is drawn, and
 * isChecked decides click routing, text colour and the trailing icon.
 */
@Composable
internal fun SelectableItem(
    selectableItemContent: SelectableItemContent,
    onClick: () -> Unit,
    onReselect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A tap on an already checked item goes to onReselect instead of onClick, so
                // callers can treat a repeated selection differently.
                if (selectableItemContent.isChecked) {
                    onReselect.invoke()
                } else {
                    onClick.invoke()
                }
            }
            .height(48.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (selectableItemContent.isSelected) {
            // The caller-supplied modifier is applied to the indicator, not to the row, with 24dp
            // padding after it.
            SelectionIndicator(
                selectableItemContent.isChecked,
                null,
                modifier
                    .padding(end = 24.dp),
            )
        }
        // weight(1f) gives the text all the width left between the indicator and the icon. The
        // colour comes from textColorRes only while the item is checked; unchecked items, and
        // checked ones with no textColorRes, use the fixed fallback resource id.
        Text(
            modifier = Modifier
                .weight(1f),
            text = selectableItemContent.text.let { text ->
                if (selectableItemContent.isHtmlFormattable) {
                    text.convertHtmlToReadableText()
                } else {
                    AnnotatedString(text)
                }
            },
            style = LocalPandoraTypography.current.itemStyle(),
            color = colorResource(
                id = selectableItemContent.textColorRes?.takeIf { selectableItemContent.isChecked }
                    ?: 2131099687
            ),
        )

        // The secondary icon appears only when the item is checked and has an icon set.
        selectableItemContent.secondaryIcon?.takeIf { selectableItemContent.isChecked }?.let {
            Icon(
                modifier = Modifier
                    .padding(start = 8.dp),
                painter = painterResource(id = it),
                contentDescription = null,
            )
        }
    }

}
