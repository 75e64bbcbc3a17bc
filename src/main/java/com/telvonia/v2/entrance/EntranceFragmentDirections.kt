/*
 * Builds the navigation directions out of the entrance screen: the companion's factory wraps its
 * two arguments in a private data class, from which a NavController reads the action's id and an
 * arguments Bundle.
 */
package com.telvonia.v2.entrance

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvonia.v2.R

/**
 * The entrance screen's way on, as its graph (nav_entrance) declares it: to the
 * delivery-preference choice.
 */
class EntranceFragmentDirections private constructor() {

    private data class ActionEntranceFragmentToScreenLorveRiaSelection(
        val isFromHome: Boolean,
        val deeplink: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_entranceFragment_to_screenLorveRiaSelection

        /**
         * A new Bundle is built on each read, with the arguments under the keys isFromHome and
         * deeplink.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isFromHome", isFromHome)
                putString("deeplink", deeplink)
            }
    }

    companion object {
        fun actionEntranceFragmentToScreenLorveRiaSelection(isFromHome: Boolean, deeplink: String): NavDirections =
            ActionEntranceFragmentToScreenLorveRiaSelection(isFromHome, deeplink)
    }
}
