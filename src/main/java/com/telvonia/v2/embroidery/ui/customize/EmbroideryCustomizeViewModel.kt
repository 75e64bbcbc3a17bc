/*
 * Backs the embroidery customization screen for one product, whose id comes from the arguments. On
 * creation it loads that product's options, picks a default area and computes a price from the
 * options and the text length. Screen loading status goes to one state flow, and the selection,
 * price and validation errors go to another. One-off outcomes such as errors, font lists, results
 * and dismissals go through a buffered event channel. User input arrives through onEvent, where
 * each edit clears its own error and text or area edits reprice.
 */
package com.telvonia.v2.embroidery.ui.customize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.safeLaunchIn
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Success
import app.embroidery.options.EmbroideryOptions
import com.telvonia.v2.embroidery.domain.model.EmbroideryData
import com.telvonia.v2.embroidery.domain.model.EmbroideryPrice
import com.telvonia.v2.embroidery.domain.usecase.FetchEmbroideryOptionsUseCase
import event.EmbroideryActionEvent
import event.EmbroideryAreaSelected
import event.EmbroideryColorSelected
import event.EmbroideryDismissEvent
import event.EmbroideryErrorEvent
import event.EmbroideryEvent
import event.EmbroideryFontSelected
import event.EmbroideryFontsRequested
import event.EmbroideryIdleEvent
import event.EmbroiderySubmitEvent
import event.EmbroideryResultEvent
import event.EmbroideryRetryEvent
import event.EmbroideryTextChanged
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.checkout.state.LoadingStateAlt
import app.compose.util.EmbroideryCustomizeStatusViewState
import app.compose.util.EmbroideryCustomizeViewState
import validation.ColorMissing
import validation.ColorOk
import app.embroidery.EmbroideryValidationResult
import validation.FontMissing
import validation.FontOk
import validation.TextEmpty
import validation.TextOk
import app.embroidery.ValidationError

class EmbroideryCustomizeViewModel(
    private val embroideryUseCase: FetchEmbroideryOptionsUseCase,
    args: EmbroideryCustomizeArguments,
) : ViewModel() {

    /**
     * Starts in LoadingStateAlt, so the screen shows loading before the fetch reports any status.
     */
    private val _statusFlow = MutableStateFlow(EmbroideryCustomizeStatusViewState(status = LoadingStateAlt))
    val status: StateFlow<EmbroideryCustomizeStatusViewState> = _statusFlow.asStateFlow()

    /**
     * The selection starts with empty text and the other fields null, and price stays null until
     * options arrive and updatePrice runs.
     */
    private val _uiStateFlow = MutableStateFlow(
        EmbroideryCustomizeViewState(
            options = null,
            selection = EmbroideryData(null, "", null, null),
            price = null,
            validationResult = EmbroideryValidationResult(),
            isRenderLoading = false
        )
    )
    val uiState: StateFlow<EmbroideryCustomizeViewState> = _uiStateFlow.asStateFlow()

    /**
     * This channel buffers events, so trySend keeps an event until a collector receives it.
     */
    private val eventChannel = Channel<EmbroideryEvent?>(Channel.BUFFERED)
    val events: Flow<EmbroideryEvent?> = eventChannel.receiveAsFlow()

    /**
     * The same id is used for the options fetch and is returned in the submit result.
     */
    private val designId = args.productId

    init {
        fetchEmbroideryOptions()
    }

    /**
     * Price is derived only from the current text length and the loaded options; the selected
     * area, font and color do not enter the calculation.
     */
    private fun updatePrice() {
        val currentData = _uiStateFlow.value
        // Before options load this returns with no change, so price stays null and Submit cannot
        // emit a result yet.
        val options = currentData.options ?: return

        // Characters beyond the included count are charged one by one
        val currentLength = currentData.selection.text.length
        val includedChars = options.baseCharCount
        // For example, with 10 included characters and a 13-character text, extraChars is 3; a
        // 7-character text gives -3, clamped to 0.
        val extraChars = (currentLength - includedChars).coerceAtLeast(0)

        // Continuing the example, a charPrice of 2 makes the extra charge 6, and the total is
        // basePrice plus 6.
        val calculatedPrice = (extraChars * options.charPrice)

        val newPrice = EmbroideryPrice(
            basePrice = options.basePrice,
            extraCharPrice = calculatedPrice,
            totalPrice = options.basePrice + calculatedPrice,
            charCount = currentLength,
            baseCharCount = includedChars,
            currency = options.currency
        )

        _uiStateFlow.update { it.copy(price = newPrice) }
    }

    private fun fetchEmbroideryOptions() {
        embroideryUseCase.execute(designId)
            .onEachResource<EmbroideryOptions>(
                onSuccess = { options ->
                    _uiStateFlow.update { state ->
                        val firstArea = options.areas.first()
                        state.copy(
                            options = options,
                            selection = state.selection.copy(
                                area = state.selection.area ?: firstArea
                            )
                        )
                    }
                    updatePrice()
                },
                onFailure = { reason -> eventChannel.trySend(EmbroideryErrorEvent(reason)) },
                onStatusChanged = { result ->
                    when (result) {
                        is LoadingState -> LoadingStateAlt
                        is Success -> ContentStatus
                        is Failure -> ErrorResult(result.error)
                        else -> null
                    }?.let { status -> _statusFlow.update { EmbroideryCustomizeStatusViewState(status = status) } }
                }
            )
            .safeLaunchIn(viewModelScope)
    }

    fun onEvent(event: EmbroideryEvent) {
        when (event) {
            is EmbroideryTextChanged -> {
                val text = event.text
                // Input over the limit is dropped entirely rather than truncated, so the state
                // keeps the previous text.
                if (!_uiStateFlow.value.isTextWithinLimit(text)) return

                _uiStateFlow.update {
                    it.copy(
                        selection = it.selection.copy(text = text),
                        validationResult = it.validationResult.copy(textError = TextOk)
                    )
                }

                updatePrice()
            }

            is EmbroideryFontSelected -> {
                _uiStateFlow.update {
                    it.copy(
                        selection = it.selection.copy(font = event.font),
                        validationResult = it.validationResult.copy(fontError = FontOk)
                    )
                }
            }

            is EmbroideryColorSelected -> {
                _uiStateFlow.update {
                    it.copy(
                        selection = it.selection.copy(color = event.color),
                        validationResult = it.validationResult.copy(colorError = ColorOk)
                    )
                }
            }

            is EmbroideryAreaSelected -> {
                // Unlike the other edits, which clear only their own error, a new area resets all
                // three validation errors.
                _uiStateFlow.update {
                    it.copy(
                        selection = it.selection.copy(area = event.area),
                        validationResult = EmbroideryValidationResult()
                    )
                }
                updatePrice()
            }

            EmbroideryFontsRequested -> {
                val options = _uiStateFlow.value
                val selectedFontName = options.selection.font?.code
                // Each pair is (isSelected, fontName), where a font counts as selected when its
                // code matches the chosen font's code.
                val fonts = options.getFontOptions().map { fontOption ->
                    (fontOption.code == selectedFontName) to fontOption.fontName
                }

                // The font list goes out as an EmbroiderySubmitEvent, which the collector uses to
                // show font choices.
                eventChannel.trySend(EmbroiderySubmitEvent(options = fonts))
            }

            EmbroideryActionEvent.Submit -> {
                // The area-limit check runs before field validation, so in that case only an idle
                // event is sent and the validation errors are not updated.
                if (_uiStateFlow.value.isOverAreaLimit()) {
                    eventChannel.trySend(EmbroideryIdleEvent)
                    return
                }

                val selection = _uiStateFlow.value.selection
                // All three fields are checked independently so every error shows at once. For
                // example, whitespace-only text with a font and no color gives TextEmpty, FontOk
                // and ColorMissing.
                var textError: ValidationError = TextOk
                var fontError: ValidationError = FontOk
                var colorError: ValidationError = ColorOk
                if (selection.text.isBlank()) textError = TextEmpty
                if (selection.font == null) fontError = FontMissing
                if (selection.color == null) colorError = ColorMissing
                val validationResult = EmbroideryValidationResult(textError, fontError, colorError)

                if (textError is TextOk && fontError is FontOk && colorError is ColorOk) {
                    // On success the computed validation result is not stored. If price is still
                    // null, nothing is emitted.
                    _uiStateFlow.value.price?.let { price ->
                        eventChannel.trySend(
                            EmbroideryResultEvent(
                                EmbroideryCustomizeResult(designId, selection, price)
                            )
                        )
                    }
                } else {
                    // Errors are written to state so the fields can show them, and the idle event
                    // lets the collector leave any pending submit state.
                    _uiStateFlow.update { it.copy(validationResult = validationResult) }
                    eventChannel.trySend(EmbroideryIdleEvent)
                }
            }

            EmbroideryActionEvent.Close -> eventChannel.trySend(EmbroideryDismissEvent)
            // Retry runs the same fetch again, so a successful reload keeps the current area and
            // reprices.
            EmbroideryRetryEvent -> fetchEmbroideryOptions()
            else -> Unit
        }
    }
}
