package cartsync

/**
 * Handed to SaveMarketUseCase (as cartSyncEvents) for the cart sync of a market save; written from
 * its callers, which only hold it.
 */
class CartSyncEvents
