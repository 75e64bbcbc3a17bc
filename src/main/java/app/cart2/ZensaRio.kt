/*
 * Groups a titled list of untyped products with a separate count that is not checked against the
 * list size.
 */
package app.cart2

data class ZensaRio(
    val title: String,
    val productCount: Int,
    val products: List<Any>
)
