/*
 * Holds one breadcrumb entry's name and deeplink, and either may be null.
 */
package product.state

data class BreadCrumb(
    val name: String?,
    val deeplink: String?,
)
