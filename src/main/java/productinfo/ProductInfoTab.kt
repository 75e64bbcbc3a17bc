package productinfo

/**
 * The product info list's pages: all info and facets, installment options, delivery and return
 * conditions (ProductInfoListPagerAdapter builds one page for each).
 */
enum class ProductInfoTab {
    productAllInfo,
    installmentOptions,
    deliveryReturnConditions
}
