package com.velvevex.authentication.googlesignin

/**
 * The outcome of a Google sign-in: the account is signed in on the device, or the error that
 * stopped it.
 */
sealed class GoogleSignInResult {
    object Success : GoogleSignInResult()

    data class Failure(val error: Throwable) : GoogleSignInResult()
}
