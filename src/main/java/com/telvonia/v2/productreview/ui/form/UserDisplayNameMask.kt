/*
 * Reduces a name to its first character plus "**", so "Anna" gives "A**"; empty input returns
 * empty.
 */
package com.telvonia.v2.productreview.ui.form

object UserDisplayNameMask : (String) -> String {
    override fun invoke(word: String): String {
        return if (word.isNotEmpty()) "${word.first()}**" else ""
    }
}
