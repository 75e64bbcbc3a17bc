package varianttab

import javax.inject.Inject

/**
 * Chooses the simple variant tab, handed to ProductDetailViewModel; the view model calls nothing on
 * it (it reads the variant's and the product's showsSimpleVariantTab itself), so it holds no
 * members.
 */
class SimpleVariantTabResolver @Inject constructor()
