package navigator.transaction

/** The fragment transaction that the bottom navigator uses to switch tabs. */
data class NavigatorTransaction(val mode: TransactionMode) {
    companion object {
        val DEFAULT = NavigatorTransaction(TransactionMode.ATTACH)
    }
}
