package app.options

import app.checkout.state.ErrorData

/** A choice a dialog's buttons make; the two fixed choices are [ChoiceOptions.primary] and [ChoiceOptions.secondary]. */
abstract class Choice

/** What the embroidery confirm dialog asks its view model for. */
sealed interface ChoiceAction
data object PrimaryAction : ChoiceAction
data object SecondaryAction : ChoiceAction
data object AddToCartAction : ChoiceAction
data object RenderAction : ChoiceAction

/** The server's message after the add to cart. */
data class MessageEvent(val message: String)

/** Why a request failed. */
data class ErrorEvent(val error: ErrorData)
