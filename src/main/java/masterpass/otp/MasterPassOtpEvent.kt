package masterpass.otp

/** A message the one-time code sheet shows in a toast (MasterPassEventCollector). */
sealed class MasterPassOtpEvent

/** A failure's own text resource. */
data class ShowResourceErrorMessage(val messageResId: Int) : MasterPassOtpEvent()

/** The text resource the wallet's error code maps to. */
data class ShowResourceCodeMessage(val messageResId: Int) : MasterPassOtpEvent()
