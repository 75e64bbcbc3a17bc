package productstate

/** A call the user started is under way: the loading dialog shows. */
object ShowLoading : ProductDetailEvent()
