package com.velvevex.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast that OTPReceiver registers while its fragment is
 * started. When an SMS arrived, the consent screen it carries is started through the receiver's
 * launcher, whose result holds the message text; a timeout or any other status is ignored.
 */
class SmsUserConsentBroadcastReceiver(private val otpReceiver: OTPReceiver) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_STATUS, Status::class.java)
            ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val consentIntent = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                ?: return
            otpReceiver.consentLauncher.launch(consentIntent)
        }
    }
}
