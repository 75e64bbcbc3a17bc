package cart.mapping

import javax.inject.Inject

/**
 * Handed by the cart interactors to NetworkSource.loadCartDetails along with the cart details
 * request.
 */
class CartDetailResponseMapper @Inject constructor()
