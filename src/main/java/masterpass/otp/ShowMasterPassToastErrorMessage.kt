/*
 * Event carrying ready-made toast text, shown without any resource lookup.
 */
package masterpass.otp

data class ShowMasterPassToastErrorMessage(val message: String) : MasterPassOtpEvent()
