/*
 * An ImageState holding only an optional painter, printed as Loading.
 */
package app.imagestate

import painter.c_2

data class LoadingState(
  override val painter: c_2?,
) : ImageState() {
  override fun toString(): String = "Loading(painter=$painter)"
}
