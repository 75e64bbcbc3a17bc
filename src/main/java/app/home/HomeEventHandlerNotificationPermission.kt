package app.home

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.telvonia.v2.home.ui.HomeFragment
import com.velvevex.telvonia.R
import kotlinx.coroutines.flow.FlowCollector
import navigation.EventDispatcher

// Kind 9 of app/home/HomeEventHandler.kt (out: its other kinds are of another form of the home
// screen), moved here with the same class name: the notification permission prompt.
class HomeEventHandler(
    private val fragment: HomeFragment,
    private val caseId: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseId) {
            9 -> {
                // The notification permission prompt is shown only on API 33 and above; on older
                // devices this event does nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The result listener is registered before navigating so the dialog's result
                    // can reach the fragment.
                    fragment.setFragmentResultListener("NOTIFICATION_PERMISSION_REQUEST_KEY") { _, bundle ->
                        fragment.onNotificationPermissionResult(bundle)
                    }
                    EventDispatcher.navigate(
                        fragment.findNavController(),
                        ActionOnlyNavDirections(R.id.action_homeFragment_to_notificationPermissionDialog)
                    )
                }
            }
        }
    }
}
