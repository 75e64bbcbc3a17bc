/*
 * An ImageState with an optional painter and a d_2 result, printed as Error.
 */
package app.imagestate

import G2.d_2
import painter.c_2

data class ErrorState(
  override val painter: c_2?,
  val result: d_2,
) : ImageState() {
  override fun toString(): String = "Error(painter=$painter, result=$result)"
}
