package productstate

/** An action done, with the server's message to show. */
data class SuccessWithMessage(val message: String) : ProductDetailActionEvent()
