package auth

/**
 * What a social sign-in gave: the account's token (app.auth.TokenSuccess), or why it failed.
 */
abstract class AuthResult {
    /** Google Play services failed inside (CommonStatusCodes.INTERNAL_ERROR). */
    object InternalError : AuthResult()

    /** Any other failure, a missing ID token included. */
    object Unknown : AuthResult()
}
