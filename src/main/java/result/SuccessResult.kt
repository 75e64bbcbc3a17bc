package result

import app.checkout.state.Success

/**
 * A finished data call: data is the payload, message the server message that came with it. It is
 * also a Success, so collectors of either kind of result read it.
 */
class SuccessResult<out T>(data: T, message: Any? = null) : Success(data, message), ApiResult<T> {

    @Suppress("UNCHECKED_CAST")
    override val data: T
        get() = value as T
}
