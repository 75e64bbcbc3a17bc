package result

import app.checkout.state.Success

/**
 * A finished data call: data is the payload, message the server message that came with it. It is
 * also a Success, so collectors of either kind of result read it. The interactors may swap the
 * payload through data.
 */
class SuccessResult<T>(data: T, message: Any? = null) : Success(data, message), ApiResult<T> {

    @Suppress("UNCHECKED_CAST")
    override var data: T
        get() = value as T
        set(newData) {
            value = newData
        }
}
