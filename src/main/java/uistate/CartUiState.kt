package uistate

/**
 * The product page's cart call as its message shows it: done with the server's message, or
 * hidden (the call was interrupted, nothing to say). Imported from several packages (CartUiState,
 * CartUiEvent's ShowMessage and Dismiss), declared here once.
 */
sealed class CartUiState {

    data class Message(val text: String) : CartUiState()

    object Hidden : CartUiState()
}
