/*
 * Request naming a screen class plus a title and URL; toString prints Params.
 */
package params

import app.checkout.state.Request

data class ScreenParams(
    val className: String,
    val title: String,
    val url: String
) : Request {
    override fun toString() = "Params(className=$className, title=$title, url=$url)"
}
