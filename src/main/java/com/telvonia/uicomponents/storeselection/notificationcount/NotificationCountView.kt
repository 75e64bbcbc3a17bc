/*
 * package com.telvonia.uicomponents.storeselection.notificationcount
 */
package com.telvonia.uicomponents.storeselection.notificationcount

import uibinding.ViewNotificationCountBinding
import notification.NotificationCountViewState
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import views.inflateCustomView
import com.telvonia.uicomponents.R

class NotificationCountView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    private val binding = inflateCustomView(ViewNotificationCountBinding::inflate)

    fun setNotificationCountViewState(notificationCountViewState: NotificationCountViewState?) {
        // A null state is ignored, so the previous text and visibility stay as they were.
        notificationCountViewState?.let { countViewState ->
            with(binding) {
                // The count is turned into an Int before the comparison, so 12 shows the
                // more-than-nine string and 7 shows "7".
                val notificationCount = with(countViewState.count.toInt()) {
                    when {
                        this > 9 -> countText.context.getString(R.string.more_than_nine)
                        else -> this.toString()
                    }
                }
                countText.setText(notificationCount)
                // A count of zero or less hides the badge, even though its text was set just
                // above.
                countText.isVisible = countViewState.count > 0
            }
        }
    }
}
