/*
 * Wraps a call to InfoView or AuthenticationInfoView as a (Composer, Int) function; caseIndex 0
 * picks InfoView and any other value picks AuthenticationInfoView.
 */
package app.infoview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class InfoViewLambda(
  private val modifier: Modifier,
  private val infoViewData: InfoViewData,
  private val changed: Int,
  private val caseIndex: Int,
) : (Composer?, Int) -> Unit {
  /**
   * Both branches build their flags from the stored changed value with bit 1 set, passed through
   * updateChangedFlags, not from the changed argument given here.
   */
  override fun invoke(
    composer: Composer?,
    changed: Int,
  ): Unit =
    when (caseIndex) {
      0 ->
        InfoView(
          modifier = modifier,
          infoViewData = infoViewData,
          composer = composer,
          changed = updateChangedFlags(this.changed or 1),
        )
      else ->
        AuthenticationInfoView(
          modifier = modifier,
          infoViewData = infoViewData,
          composer = composer,
          changed = updateChangedFlags(this.changed or 1),
        )
    }
}
