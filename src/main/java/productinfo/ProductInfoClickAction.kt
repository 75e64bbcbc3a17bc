package productinfo

/**
 * A product info shortcut's tap: hands [onClick] the info list's tab that the row opens, [tabIndex]
 * (0 all info, 1 installment options, 2 delivery and return conditions, ProductInfoTab's order).
 * A null onClick ignores the tap.
 */
class ProductInfoClickAction(val tabIndex: Int, val onClick: ((Int) -> Unit)?) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(tabIndex)
    }
}
