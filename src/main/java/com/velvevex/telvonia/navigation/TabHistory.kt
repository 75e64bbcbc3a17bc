/*
 * A serializable record of a list of Int items and a selected index that starts at -1.
 */
package com.velvevex.telvonia.navigation

import java.io.Serializable

class TabHistory : Serializable {
    val items = arrayListOf<Int>()
    var selectedIndex = -1
}
