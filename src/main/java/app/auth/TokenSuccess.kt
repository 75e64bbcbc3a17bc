/*
 * Carries the token of a successful AuthResult, and prints it under the name Success.
 */
package app.auth

import auth.AuthResult

public data class TokenSuccess(
  public val token: String,
) : AuthResult() {
  override fun toString(): String = "Success(token=$token)"
}
