package com.velvevex.authentication.ui.login

/**
 * What the login screen does after a successful login: with a cart service network error it stays
 * open; with the merge flag it shows the guest-visit merge dialog; otherwise it finishes the login.
 */
data class LoginResponse(
    val hasCartServiceNetworkError: Boolean,
    val shouldOpenMergeCartGuestVisitModalDialog: Boolean
)
