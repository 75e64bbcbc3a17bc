/*
 * Holds the social login status and which sign-in buttons show.
 */
package app.login

import app.checkout.state.EmbroideryStatus

data class SocialLoginViewState(
    val status: EmbroideryStatus,
    val isGoogleAuthButtonVisible: Boolean,
    val isFacebookAuthButtonVisible: Boolean
)
