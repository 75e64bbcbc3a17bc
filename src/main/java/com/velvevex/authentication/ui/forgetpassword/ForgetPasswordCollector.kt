/*
 * Receives the outcomes of a forgot-password request and routes each one to the view model. On
 * success, it first saves the returned default time and the current clock time to shared
 * preferences, then passes the entity and message to the model. The two error result kinds go to
 * separate model handlers.
 */
package com.velvevex.authentication.ui.forgetpassword

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.login.ForgetPasswordEntity
import kotlinx.coroutines.flow.FlowCollector

class ForgetPasswordCollector(
    private val model: ForgetPasswordViewModel,
) : FlowCollector<ApiResult<ForgetPasswordEntity>> {
    override suspend fun emit(value: ApiResult<ForgetPasswordEntity>) {
        when (value) {
            is SuccessResult -> {

                val forgetPasswordEntity = value.data

                // The returned default time is scaled by 1000 before storage, so a value of 60 is
                // saved as 60000.
                val timeInMilliseconds: Long = forgetPasswordEntity.defaultTime * 1000

                model.preferenceStore.preferences.edit()
                    .putLong(DEF_FORGET_PASSWORD_TIME_VALUE, timeInMilliseconds).apply()

                val currentTimeInMilliseconds = System.currentTimeMillis()
                model.preferenceStore.preferences.edit()
                    .putLong(LAST_FORGET_PASSWORD_TIME, currentTimeInMilliseconds).apply()

                // The model is notified only after both preference writes have been queued.
                model.handleSuccess(forgetPasswordEntity, value.message)
            }

            is ErrorResult -> {
                model.handleError(value.error)
            }

            is ErrorResult2 -> {
                model.handleFailure(value)
            }
        }
    }
}
