package com.velvevex.account

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Global actions of the account navigation graph.
 */
class AccountNavGraphDirections private constructor() {

    private data class ToLoginModal(val fromProfileClicked: Boolean) : NavDirections {
        override val actionId: Int = R.id.toLoginModal

        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("fromProfileClicked", fromProfileClicked) }
    }

    companion object {
        /** Opens the login screen over the current one. */
        @JvmStatic
        fun toLoginModal(fromProfileClicked: Boolean = false): NavDirections = ToLoginModal(fromProfileClicked)
    }
}
