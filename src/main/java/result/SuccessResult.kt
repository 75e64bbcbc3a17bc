package result

/**
 * A finished v2 call: data is the payload, message the server message that came with it.
 */
class SuccessResult<out T>(val data: T, val message: Any? = null) : ApiResult<T>
