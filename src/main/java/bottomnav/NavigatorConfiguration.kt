/*
 * Holds the bottom navigator's defaults: tab 0 opens first and tabs use
 * NavigatorTransaction.DEFAULT.
 */
package bottomnav

import navigator.transaction.NavigatorTransaction

data class NavigatorConfiguration(
    val initialTabIndex: Int = 0,
    val alwaysExitFromInitial: Boolean = true,
    val defaultNavigatorTransaction: NavigatorTransaction = NavigatorTransaction.DEFAULT
)
