package app.navigation.dialog

import P1.q_2
import android.os.Bundle
import com.velvevex.telvonia.R

data class ActionGlobalMasterPassOtpBottomDialog(
  val masterPassVerificationTypeOrdinal: Int,
  val msisdn: String
) : q_2 {

  override fun b(): Int = R.id.actionGlobalMasterPassOtpBottomDialog

  /**
   * Both values are stored under their property names. The verification type travels as a plain
   * Int, not as the type itself.
   */
  override fun a(): Bundle {
    val result = Bundle()
    result.putInt("masterPassVerificationTypeOrdinal", this.masterPassVerificationTypeOrdinal)
    result.putString("msisdn", this.msisdn)
    return result
  }
}
