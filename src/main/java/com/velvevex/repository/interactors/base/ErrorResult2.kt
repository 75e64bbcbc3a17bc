package com.velvevex.repository.interactors.base

import result.ApiResult

/**
 * The events a v2 call sends besides its success: the interactor failed to run (no connection),
 * the call threw, or a list was loaded, updated or came back empty.
 */
sealed class ErrorResult2(val data: Any? = null) : ApiResult<Nothing> {

    class InteractorFailure(data: Any? = null) : ErrorResult2(data)

    class Failure(val error: Any?) : ErrorResult2()

    class Loaded(data: Any? = null) : ErrorResult2(data)

    class Updated(data: Any? = null) : ErrorResult2(data)

    object Empty : ErrorResult2()

    class ErrorWithPopup(data: Any? = null) : ErrorResult2(data)
}
