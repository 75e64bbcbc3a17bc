package login

/**
 * Which social sign-in buttons the server's configuration offers on Android.
 */
data class SocialLoginPlatformsEnabled(
    val isFacebookEnabled: Boolean,
    val isGoogleEnabled: Boolean
)
