package com.velvevex.repository.interactors.base

import app.checkout.state.ErrorData

/**
 * The name the v2 use cases and screens give to the failure reason of a call.
 */
typealias Reason = ErrorData
