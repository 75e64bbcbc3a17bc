package app.widgets

import android.content.Context
import android.content.res.Resources
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetViewProperties

/**
 * The view state of a banner widget: the widget's view properties and the aspect ratio its image
 * is drawn at. The banner fills the screen width less its side paddings (16 dp when the server
 * sends none), and its height follows from the ratio.
 */
abstract class BaseBannerState(
    open val viewProperties: WidgetViewProperties?,
    open val aspectRatio: Double = viewProperties?.imageAspectRatio ?: 1.0,
) {

    fun viewProperties(): WidgetViewProperties? = viewProperties

    fun startMargin(): Int = dpToPx(viewProperties?.leftPadding ?: 16.0)

    fun endMargin(): Int = dpToPx(viewProperties?.rightPadding ?: 16.0)

    fun widthPx(context: Context): Int = context.resources.displayMetrics.widthPixels - startMargin() - endMargin()

    fun heightPx(context: Context): Int = (widthPx(context) / aspectRatio).toInt()

    private fun dpToPx(dp: Double): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
