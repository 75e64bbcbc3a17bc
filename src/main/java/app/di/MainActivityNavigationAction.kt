/*
 * Runs one of two fixed actions on the activity and always returns Unit. Type 0 navigates to a
 * registration URI, and any other type clears the verification-required preference.
 */
package app.di

import android.net.Uri
import androidx.navigation.a_2
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import com.velvevex.repository.model.enums.RegisterEventType

class MainActivityNavigationAction(val activity: MainActivity, val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val navController = a_2.a(activity)
                // The URI is built from the registerSource string with the homepage event type
                // filled in.
                navController.navigate(
                    Uri.parse(
                        activity.getString(
                            R.string.registerSource,
                            RegisterEventType.HOMEPAGE.type
                        )
                    )
                )
            }

            else -> {
                // This step stores false, so verification is no longer marked as required.
                activity.mainViewModel.preferencesHolder.setVerificationRequired(false)
            }
        }
        return Unit
    }
}
