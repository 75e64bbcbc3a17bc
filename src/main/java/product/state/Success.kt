package product.state

/**
 * Data class with a non-null message; equality compares the message text.
 */
data class Success(val message: String) : AccountLockedFailure()
