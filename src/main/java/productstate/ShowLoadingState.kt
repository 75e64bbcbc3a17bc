package productstate

/** An action the user started is under way: the loading dialog shows. */
object ShowLoadingState : ProductDetailActionEvent()
