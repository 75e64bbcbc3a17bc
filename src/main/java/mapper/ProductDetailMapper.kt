package mapper

import javax.inject.Inject

/**
 * The product page's detail mapper, handed to ProductDetailViewModel; the view model calls nothing
 * on it (the detail is mapped by the product use case), so it holds no members.
 */
class ProductDetailMapper @Inject constructor()
