package app.brivarel

/**
 * The "select all" row of the cancel/return/exchange list: whether every product is ticked, and
 * the reason chosen for all of them at once (shown as the row's title once chosen).
 */
data class ReasonGroupItem(
    @JvmField var selected: Boolean,
    @JvmField var reason: String?,
    @JvmField var reasonCode: String?
)
