package productinfo

/**
 * Tab object that keeps tab type and tab title
 */
data class ProductInfoListTab(val tabType: ProductInfoTab,
                              val tabTitle: String
)
