/*
 * Turns the result Intent of a Google sign-in into either a token success or an auth error value.
 * handleSignInResult calls fetchIdToken, which moves to the injected dispatcher, reads the
 * signed-in account from the Intent and requires its ID token. Any exception thrown on that path
 * is caught and mapped by its status code.
 */
package com.velvevex.authentication.googlesignin

import android.content.Intent
import auth.AuthResult
import app.auth.TokenSuccess
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import kotlinx.coroutines.CoroutineDispatcher
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import androidx.activity.result.ActivityResultLauncher
import timber.log.Timber

class GoogleSignInManagerImpl(
    private val context: FragmentActivity,
    private val logger: Timber.Tree,
    private val signInClient: GoogleSignInClient,
    private val defaultDispatcher: CoroutineDispatcher
) {

    private var signInLauncher: ActivityResultLauncher<Intent>? = null

    fun signIn(): Flow<Any> = flow<Any> {
        signInFlow()
    }

    private suspend fun signInFlow() {
        val intent = signInClient.signInIntent
    }

    suspend fun handleSignInResult(data: Intent?): Any {
        try {
            val token = fetchIdToken(data)
            return TokenSuccess(token)
        } catch (exception: Throwable) {
            // Only an ApiException with INTERNAL_ERROR gives InternalError. Any other status, and
            // any non-ApiException (status null, such as a missing ID token from requireNotNull),
            // gives Unknown.
            return when ((exception as? ApiException)?.statusCode) {
                CommonStatusCodes.INTERNAL_ERROR -> AuthResult.InternalError
                else -> AuthResult.Unknown
            }
        }
    }

    // Reads the ID token of the signed-in account off the main thread
    private suspend fun fetchIdToken(data: Intent?): String = withContext(defaultDispatcher) {
        // getResult rethrows the failed task's ApiException, so a failed sign-in ends up in the
        // catch of handleSignInResult.
        val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
        requireNotNull(account.idToken)
    }
}
