/*
 * Shows the notification preference list and keeps it in step with the system notification
 * permission. Preferences load when the view is created and again on resume. The view model's
 * notificationsLoaded flag marks a trip to the app settings screen so that the return reloads
 * them. Toggle handling goes to NotificationPreferenceSwitchListener, which calls
 * showOpenNotificationPermission when permission is off, and the view model's error, state and
 * data LiveData drive the callbacks and the adapter refresh.
 */
package com.velvevex.account.ui.notificationpreferences

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velvevex.account.R
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListBinding
import ui.notificationpreferences.NotificationPreferencesCallback
import ui.notificationpreferences.NotificationPreferencesInitializer
import app.core2.CoreHelper
import extensions.observe
import javax.inject.Inject
import ui.notificationpreferences.NotificationPreferenceAdapter
import ui.notificationpreferences.NotificationPreferencesViewModel

@AndroidEntryPoint
class NotificationPreferencesFragment : Hilt_NotificationPreferencesFragment<ListBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_notification_preferences
    override val screenName: String
        get() = "Bildirim Tercihleri"
    val viewModel: NotificationPreferencesViewModel by viewModels()

    @Inject
    lateinit var notificationPreferencesItemAdapter: NotificationPreferenceAdapter


    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because onResume follows this on first show, a granted permission makes the list load
        // twice: first with initializer argument 1, then with 0.
        viewModel.loadNotificationPreferences(NotificationPreferencesInitializer(this, 1))
        notificationPreferencesItemAdapter.clickListener = NotificationPreferenceSwitchListener(this)
        getBinding().adapterHolder.imageView.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onDestroyView() {
        // Detaches the injected adapter, which lives as long as the fragment, before the view is
        // torn down.
        getBinding().recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Skip reloading while notifications stay disabled, unless coming back from the settings screen
            if (viewModel.notificationsLoaded || context?.let { viewModel.isPermissionGranted(it) } != false) {
                viewModel.loadNotificationPreferences(NotificationPreferencesInitializer(this, 0))
                viewModel.notificationsLoaded = false
            }
        } catch (e: Exception) {
        }
    }

    override fun observeDataChanges() {
        observe(viewModel.errorLiveData, NotificationPreferencesCallback(this, 0))
        observe(viewModel.stateLiveData, NotificationPreferencesCallback(this, 1))
        observe(viewModel.dataLiveData) {
            notificationPreferencesItemAdapter.notifyDataSetChanged()
        }
    }

    fun showOpenNotificationPermission(callback: () -> Any?) {
        val bottomSheet = CoreHelper.newSelriViaDialog(getString(R.string.settings_title),
            getString(R.string.your_notification_settings_are_closed),
            getString(R.string.settings_button),
            listener = object : SelriViaDialogListener() {
                override fun onPositiveClick() {
                    try {
                        // Set before launching settings so the next onResume reloads even if
                        // permission is still off.
                        viewModel.notificationsLoaded = true
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = Uri.parse("package:" + activity?.packageName)
                        activity?.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }

                override fun onNegativeClick() {
                    // Declining runs the caller's callback, such as the switch reset passed by
                    // NotificationPreferenceSwitchListener.
                    callback.invoke()
                }
            })
        bottomSheet.show(
            childFragmentManager, SelriViaDialogFragment::class.java.toString()
        )
    }
}
