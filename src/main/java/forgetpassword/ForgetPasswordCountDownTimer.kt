package forgetpassword

import android.os.CountDownTimer
import com.velvevex.authentication.ui.forgetpassword.ForgetPasswordFragment

/**
 * The wait before another reset link may be asked for (ForgetPasswordHandler's timeout kind):
 * counts [duration] ms down in steps of a second, then lets the user ask again.
 */
class ForgetPasswordCountDownTimer(
    private val fragment: ForgetPasswordFragment,
    duration: Long
) : CountDownTimer(duration, 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // The screen may have gone (its view destroyed) while the wait ran.
        if (fragment.view != null) {
            fragment.setResendButtonState(false)
        }
    }
}
