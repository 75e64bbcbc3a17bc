package app.auth

public data class TokenSuccess(
  public val token: String,
) : BadRequestFailure() {
  /**
   * toString prints the full token, so logging this object logs the token.
   */
  override fun toString(): String = "Success(token=$token)"
}
