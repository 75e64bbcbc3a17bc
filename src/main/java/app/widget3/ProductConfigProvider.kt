package app.widget3

import javax.inject.Inject

/**
 * The product page's settings, handed to ProductDetailViewModel; the view model calls nothing on
 * it, so it holds no members.
 */
class ProductConfigProvider @Inject constructor()
