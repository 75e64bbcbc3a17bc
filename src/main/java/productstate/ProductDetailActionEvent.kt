package productstate

/** The outcome of one of the product page's actions, collected by its observer (kind 5): loading, refused, or done with the server's message. */
abstract class ProductDetailActionEvent
