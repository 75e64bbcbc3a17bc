/*
 * Content for InfoView and AuthenticationInfoView: an optional title, styled text, optional styles
 * and stroke colour, and an icon that defaults to ic_info at 24 dp.
 */
package app.infoview

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data class InfoViewData(
  val title: String?,
  val text: AnnotatedString,
  val titleStyle: TextStyle? = null,
  val textStyle: TextStyle? = null,
  val strokeColor: Color? = null,
  @DrawableRes val iconResId: Int = R.drawable.ic_info,
  val iconSize: Dp = 24.dp,
)
