/*
 * Describes the global action to the MasterPass OTP bottom dialog, carrying a verification type as
 * an ordinal Int plus an msisdn string.
 */
package app.navigation.dialog

import androidx.navigation.NavDirections
import android.os.Bundle
import com.velvevex.telvonia.R

data class ActionGlobalMasterPassOtpBottomDialog(
  val masterPassVerificationTypeOrdinal: Int,
  val msisdn: String
) : NavDirections {

  override val actionId: Int get() = R.id.actionGlobalMasterPassOtpBottomDialog

  override val arguments: Bundle get() {
    val result = Bundle()
    // Keys match the property names.
    result.putInt("masterPassVerificationTypeOrdinal", this.masterPassVerificationTypeOrdinal)
    result.putString("msisdn", this.msisdn)
    return result
  }
}
