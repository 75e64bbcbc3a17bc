/*
 * Count option held as display text with a mutable selection flag.
 */
package app.brivarel

data class ItemCountModel(
    val count: String,
    var isSelected: Boolean = false
)
