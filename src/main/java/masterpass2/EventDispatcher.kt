/*
 * Wraps a Callback as a NoArgAction that passes one fixed value to it, chosen by type: 0, 1 and 2
 * pass those integers, 3 to 8 each pass an object from the options or optionsmenu packages, and
 * any other type passes OptionsHome. Every branch returns Unit, whatever the callback returns.
 */
package masterpass2

import functions.Callback
import functions.NoArgAction
import options.PendingTokenRefresh
import options.ProfileOption
import options.SavedCreditCardsViewModel
import options.EmptyBodyFailure
import optionsmenu.OptionsDetail
import optionsmenu.OptionsHome
import optionsmenu.OptionsScreen

// The type selects which value is passed to the callback
class EventDispatcher(
    val type: Int,
    val onEvent: Callback?
) : NoArgAction {

     override fun invoke(): Any {
        return when (type) {

            0 -> {
                // Types 0 to 2 skip the call when onEvent is null, while the other branches assert
                // it is non-null with !!.
                onEvent?.invoke(0)
                Unit
            }
            1 -> {
                onEvent?.invoke(1)
                Unit
            }
            2 -> {
                onEvent?.invoke(2)
                Unit
            }
            3 -> {
                onEvent!!.invoke(ProfileOption)
                Unit
            }
            4 -> {
                onEvent!!.invoke(PendingTokenRefresh)
                Unit
            }
            5 -> {
                onEvent!!.invoke(EmptyBodyFailure)
                Unit
            }
            6 -> {
                onEvent!!.invoke(SavedCreditCardsViewModel)
                Unit
            }
            7 -> {
                onEvent!!.invoke(OptionsScreen)
                Unit
            }
            8 -> {
                onEvent!!.invoke(OptionsDetail)
                Unit
            }
           else -> {
               onEvent!!.invoke(OptionsHome)
               Unit
           }
        }


    }
}
