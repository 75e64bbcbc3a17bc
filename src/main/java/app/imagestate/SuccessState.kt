/*
 * An ImageState with a required painter and n_2 result, printed as Success.
 */
package app.imagestate

import G2.n_2
import painter.c_2

data class SuccessState(
  override val painter: c_2,
  val result: n_2,
) : ImageState() {
  override fun toString(): String = "Success(painter=$painter, result=$result)"
}
