package navigator.transaction

/** How a tab's NavHostFragment is put back on screen when its tab is selected again. */
enum class TransactionMode {
    ATTACH,
    SHOW
}
