/*
 * Starts SmsRetriever user consent and registers smsReceiver for SMS_RETRIEVED broadcasts in the
 * lifecycle callback b, and unregisters it in onDestroy. A message returned by the consent
 * activity is read from EXTRA_SMS_MESSAGE and passed to receiverRef when that holds a (String) ->
 * Any? function.
 */
package app.sms

import android.content.IntentFilter
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.C_2
import androidx.fragment.app.Z_2
import androidx.lifecycle.f_2
import androidx.lifecycle.x_2
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Observes the lifecycle of a fragment to manage SMS consent retrieval and receiver registration.
 */
class SmsConsentObserver(
    val fragment: C_2,
) : f_2 {

    /**
     * This is registered during construction because AndroidX requires registerForActivityResult
     * to be called before the fragment is created.
     */
    val consentLauncher =
        fragment.registerForActivityResult(Z_2(4)) { result: ActivityResult ->
            val smsMsg = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                ?: return@registerForActivityResult
            @Suppress("UNCHECKED_CAST")
            (receiverRef as? (String) -> Any?)?.invoke(smsMsg)
        }
    var receiverRef: FunctionReferenceImpl? = null

    /**
     * Lazy, so the instance registered in b is the same one unregistered in onDestroy.
     */
    val smsReceiver by lazy { ActionInvoker(this) }

    override fun b(owner: x_2) {
        // A null sender phone number listens for a message from any sender.
        SmsRetriever.getClient(fragment.requireContext()).startSmsUserConsent(null)
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        fragment.activity?.let {
            ContextCompat.registerReceiver(
                /* context = */ it,
                /* receiver = */ smsReceiver,
                /* filter = */ filter,
                /* broadcastPermission = */ SmsRetriever.SEND_PERMISSION,
                /* scheduler = */ null,
                /* flags = */ 2,
            )
        }
    }

    override fun onDestroy(owner: x_2) {
        fragment.activity?.unregisterReceiver(smsReceiver)
    }
}
