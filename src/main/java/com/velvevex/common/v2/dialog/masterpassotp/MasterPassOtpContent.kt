/*
 * Renders a view state into the code sheet and reports taps through its callbacks; the only state
 * it keeps is the code field's holder. The wallet field is a classic view hosted inside Compose
 * and made once by the AndroidView factory. Confirm reads that field back through codeField, not
 * from the factory's return value. Loading disables both buttons, and the resend button also waits
 * for remainingTime to reach zero.
 */
package com.velvevex.common.v2.dialog.masterpassotp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.masterpass.attributes.MasterPassEditText
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType
import com.velvevex.telvonia.R
import masterpass.otp.MasterPassOtpViewState
import masterpass2.MasterPassStateUpdater

/**
 * The one-time code sheet: where the code was sent, the wallet's own code field (the
 * MasterPassEditText that MasterPassStateUpdater builds), the time left, "Confirm", which has the
 * typed code checked, and "Send the code again" once the time has run out; the close button closes it.
 */
@Composable
fun MasterPassOtpContent(
    viewState: MasterPassOtpViewState,
    onValidateTransaction: (MasterPassEditText) -> Unit,
    onResendOtp: () -> Unit,
    onClose: () -> Unit,
) {
    // Remembered across recompositions, so the holder handed to MasterPassStateUpdater is the same
    // one Confirm reads; it starts as null.
    val codeField = remember { mutableStateOf<Any?>(null) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.masterpass_otp_title), Modifier.weight(1f))
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close)) }
        }
        // Bank validation names no number; any other type shows the msisdn the code went to.
        Text(
            if (viewState.masterPassVerificationType == MasterPassValidationType.BANK_OTP_VALIDATION) stringResource(R.string.masterpass_otp_bank)
            else stringResource(R.string.masterpass_otp_phone, viewState.msisdn)
        )
        // The factory runs once for this AndroidView, so the field and what was typed in it
        // survive recomposition; a result of another type fails the cast and throws.
        AndroidView(factory = { MasterPassStateUpdater(codeField, 1)(it) as MasterPassEditText }, modifier = Modifier.fillMaxWidth())
        // Splits remainingTime by 60 into m:ss, so 125 shows 2:05 and 0 shows 0:00.
        Text("%d:%02d".format(viewState.remainingTime / 60, viewState.remainingTime % 60))
        // Until the holder contains a MasterPassEditText, a tap does nothing.
        Button(onClick = { (codeField.value as? MasterPassEditText)?.let(onValidateTransaction) }, enabled = !viewState.isLoading) {
            Text(stringResource(R.string.masterpass_otp_confirm))
        }
        TextButton(onClick = onResendOtp, enabled = viewState.remainingTime == 0 && !viewState.isLoading) {
            Text(stringResource(R.string.credit_card_verification_resend))
        }
    }
}
