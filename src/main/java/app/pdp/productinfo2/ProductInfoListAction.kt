package app.pdp.productinfo2

/** One-off actions of the product information list screen. */
sealed class ProductInfoListAction
