package navigation

/**
 * The navigation helper MergeCartsUseCase is built with (it keeps no reference and calls nothing).
 */
interface Navigator
