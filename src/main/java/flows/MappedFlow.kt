package flows

/**
 * What SetDeliveryModeUseCase.setDeliveryMode gives back: the repository's flow with the delivery
 * mode it was asked for and the kind of mapping; written from its callers, which only build it.
 */
class MappedFlow(val upstream: Any?, val payload: Any?, val kind: Int)
