package lorveria

/**
 * A page of the delivery preference sheet that loads its rows again on request: [onRetry] always,
 * [refreshIfEmpty] only while it shows none.
 */
interface LorveRiaRefreshable {
    fun onRetry()

    fun refreshIfEmpty()
}
