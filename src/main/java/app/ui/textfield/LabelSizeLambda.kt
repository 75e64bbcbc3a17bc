package app.ui.textfield

import functions.Callback
import composeutil.BooleanLiveData
import geometry.Size
import sizing.Sizes

/**
 * @suppress
 */
public class LabelSizeLambda(
  public val labelScale: Float,
  public val labelSize: BooleanLiveData,
) : Callback {
  public override fun invoke(p1: Any?) {
    val it: Size = p1 as Size
    // Both sides are scaled by labelScale: 200×40 at 0.75 gives 150×30. labelSize must already
    // hold a Size, or the casts below throw.
    val width = Size.widthOf(it.packedValue) * labelScale
    val height = Size.heightOf(it.packedValue) * labelScale
    // Only store a new size when the scaled size differs from the current one
    if (Size.widthOf((labelSize.value as Size).packedValue) != width ||
      Size.heightOf((labelSize.value as Size).packedValue) != height
    ) {
      labelSize.value = Size(Sizes.packSize(width, height))
    }
  }
}
