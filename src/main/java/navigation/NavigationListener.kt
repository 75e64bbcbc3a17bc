package navigation

/** A tab screen told that it is being shown (true) or left (false). */
interface NavigationListener {
    fun onSomethingChanged(show: Boolean)
}
