package detail

import javax.inject.Inject

/**
 * The product page's helper, handed to ProductDetailViewModel; the view model calls nothing on it,
 * so it holds no members.
 */
class ProductDetailHelper @Inject constructor()
