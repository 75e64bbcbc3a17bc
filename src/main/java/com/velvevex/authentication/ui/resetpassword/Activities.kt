package com.velvevex.authentication.ui.resetpassword

import android.app.Activity
import android.content.Intent

/** The result codes with which the reset-password screen closes its activity. */
object Activities {
    const val RESULT_SUCCESS = Activity.RESULT_OK
    const val RESULT_API_FAIL = Activity.RESULT_FIRST_USER
}

/** The extra of the result intent that carries the screen's string. */
const val RESULT_DATA = "RESULT_DATA"

/** Sets the activity's result and closes it. */
fun Activity.setResultAndFinish(resultCode: Int, data: Intent) {
    setResult(resultCode, data)
    finish()
}
