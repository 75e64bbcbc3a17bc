package sociallogin

/**
 * Which social sign-in buttons the login screen's platform row shows.
 */
data class SocialLoginPlatformsViewState(
    val isFacebookAuthButtonVisible: Boolean,
    val isGoogleAuthButtonVisible: Boolean
)
