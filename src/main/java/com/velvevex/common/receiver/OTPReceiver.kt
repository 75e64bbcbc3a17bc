/*
 * Catches a one-time passcode from an incoming SMS through the SMS User Consent API, tied to a
 * fragment's lifecycle. onStart asks Play services to begin a consent request and registers the
 * broadcast receiver, and onStop unregisters it. When the consent activity returns through
 * consentLauncher, the message is searched for a six-digit code that is passed to onOtpReceived.
 */
package com.velvevex.common.receiver

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever

class OTPReceiver(private val fragment: Fragment) : DefaultLifecycleObserver {
    var onOtpReceived: ((String) -> Unit)? = null

    /**
     * This registers in the initializer, and a fragment accepts result registrations only before
     * it is created, so the observer must be built early in the fragment's life.
     */
    val consentLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleConsentResult(result)
        }

    /**
     * The receiver is lazy and kept in one field, so onStop unregisters the same instance that
     * onStart registered.
     */
    private val smsUserConsentBroadcastReceiver by lazy {
        SmsUserConsentBroadcastReceiver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onStart(owner: LifecycleOwner) {
        // Passing null accepts a message from any sender. The permission argument restricts
        // delivery to broadcasts from holders of SmsRetriever.SEND_PERMISSION.
        fragment.requireContext().let { context ->
            SmsRetriever.getClient(context).startSmsUserConsent(null)
            ContextCompat.registerReceiver(
                fragment.activity ?: return,
                smsUserConsentBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onPause(owner: LifecycleOwner) {
        // Do nothing
    }

    override fun onStop(owner: LifecycleOwner) {
        fragment.activity?.unregisterReceiver(smsUserConsentBroadcastReceiver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Do nothing
    }

    private fun handleConsentResult(result: ActivityResult) {
        // A declined consent, a missing intent or a missing message all end quietly with no
        // callback.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                // The word boundaries reject longer digit runs. In "Code 482913, ref 1234567" only
                // 482913 matches, and find returns the first match.
                val otpPattern = Regex("\\b\\d{6}\\b")
                val otpMatchResult = otpPattern.find(message)
                val finalOtp = otpMatchResult?.groups?.get(0)?.value ?: return
                onOtpReceived?.invoke(finalOtp)
            }
        }
    }
}
