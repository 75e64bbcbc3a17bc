package app.search.suggestion

/** Sent before each navigation: the search box is emptied and its clear callback runs. */
object CloseKeyboard : SearchSuggestionAction()
