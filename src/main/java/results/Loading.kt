package results

import common.Params

/**
 * The request of an interactor that takes no parameters (EntranceInteractor, the saved cards).
 */
class Loading : Params
