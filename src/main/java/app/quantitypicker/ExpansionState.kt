package app.quantitypicker

/** Whether a quantity picker shows its quantity and subtract button (expanded) or only add. */
enum class ExpansionState {
    COLLAPSED, EXPANDED;

    fun expand() = EXPANDED

    fun collapse() = COLLAPSED
}
