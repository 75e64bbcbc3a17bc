package productstate

/** The product page's notices, collected by its observer (kind 3): the size sheet asked for, loading, a success message, a failure. */
abstract class ProductDetailEvent
