package phoneverification

import android.os.CountDownTimer
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment

/**
 * The wait after a code is sent (PhoneVerificationHandler's sent-code kind): counts two minutes
 * down in steps of a second, then marks the dialog's binding verified again, as an error does.
 */
class PhoneVerificationCountDownTimer(
    private val fragment: PhoneVerificationBottomDialogFragment
) : CountDownTimer(120_000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // The dialog may have gone (its view destroyed) while the wait ran.
        if (fragment.view != null) {
            fragment.binding.setVerified(true)
        }
    }
}
