package session

/**
 * The signed-in user's host: BaseActivity.lazyDependency gives it to fragments (TelvoniaBaseFragment),
 * and MainActivity is the one that implements it.
 */
interface UserSession
