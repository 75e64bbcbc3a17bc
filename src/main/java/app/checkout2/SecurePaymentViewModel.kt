/*
 * Holds the mutable state of one secure payment flow, which SecurePaymentCallback reads and
 * writes; loadData does nothing, so the fields change only by direct assignment.
 */
package app.checkout2

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.enums.SecurePaymentResult
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper

class SecurePaymentViewModel(
    val sharedValues: SharedValues,
    tokenInfoWrapper: TokenInfoWrapper
) : BaseViewModel() {
    var useCallback: Boolean = false
    var isRedirectMode: Boolean = false
    var isCompleted: Boolean = false
    var result: SecurePaymentResult? = null
    var message: String? = null
    var resultData: String? = null
    var transactionId: String? = null
    /**
     * Dots become underscores, so x.y turns into x_y, because Firebase keys cannot contain dots;
     * the result names the log path.
     */
    val emailKey: String? = tokenInfoWrapper.getEmailAddress()?.replace(".", "_")
    var logMessage: String? = ""
    var isFirstLoad: Boolean = true

    override suspend fun loadData() = Unit
}
