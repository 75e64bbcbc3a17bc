/*
 * Help menu entries, each paired with a fixed integer type code.
 */
package com.velvevex.account.ui.help

enum class HelpMenu(val type: Int) {
    FAQ(0),
    CONTACT_INFO(1),
    ABOUT_US(2),
    SECURITY_POLICY(3),
    CONTACT_US_VIEW(4)
}
