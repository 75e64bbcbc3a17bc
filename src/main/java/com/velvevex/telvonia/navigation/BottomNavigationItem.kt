/*
 * Five bottom-navigation tabs, each with a numeric code, a navigation resource id and a login
 * requirement. The companion object builds lookup maps once, so a tab can be found from either
 * key.
 */
package com.velvevex.telvonia.navigation

import com.velvevex.telvonia.R

enum class BottomNavigationItem(
    val code: Int,
    val navigationId: Int,
    val requiresLogin: Boolean
) {
    HOME(0, R.id.nav_home, requiresLogin = false),
    CATEGORIES(1, R.id.nav_categories, requiresLogin = false),
    CAMPAIGNS(2, R.id.nav_campaigns, requiresLogin = true),
    ACCOUNT(3, R.id.nav_account, requiresLogin = true),
    CART(4, R.id.nav_cart, requiresLogin = true),;

    companion object {
        /**
         * Keyed by code 0 to 4, so fromCode(2) returns CAMPAIGNS.
         */
        private val byCode: Map<Int, BottomNavigationItem> = values().associateBy { it.code }

        fun fromCode(menuItemCode: Int): BottomNavigationItem {
            // getValue throws NoSuchElementException for a code not in the map, such as 5.
            return byCode.getValue(menuItemCode)
        }

        private val byNavigationId: Map<Int, BottomNavigationItem> = values().associateBy { it.navigationId }

        /**
         * Takes a navigation id, such as R.id.nav_cart for CART. Any id outside the five throws
         * NoSuchElementException.
         */
        fun fromNavigationId(menuItemCode: Int): BottomNavigationItem {
            return byNavigationId.getValue(menuItemCode)
        }
    }

}
