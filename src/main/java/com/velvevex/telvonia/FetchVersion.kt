/*
 * Asks the GetVersion interactor for version info, sending the fixed current version literal, and
 * reacts to each emitted result. Success may publish the version to versionControlLiveData and
 * then calls callback. Error reasons are split by type, and any reason not handled explicitly
 * falls back to reading the Firestore "Consts" collection, whose snapshot goes to
 * VersionQueryHandler.
 */
package com.velvevex.telvonia

import result.ErrorCode999Result
import app.checkout.state.ErrorResult
import result.ExceptionResult
import result.NotLoggedInResult
import result.SuccessResult
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.interactors.common.GetVersion
import com.velvevex.repository.model.dto.VersionControlDto

internal suspend fun fetchVersion(viewModel: MainViewModel, callback: () -> Unit) {
    val versionControlDto = VersionControlDto(
        currentVersion = "1.1.84"
    )
    viewModel.getVersion.execute(GetVersion.GetVersionParams(versionControlDto)).collect { result ->
        when (result) {
            is SuccessResult -> {
                val version = result.data

                // The LiveData is updated only when isVersionBelow accepts the received version,
                // but callback runs either way, so startup continues in both cases.
                if (viewModel.isVersionBelow(version.version)) {
                    viewModel.versionControlLiveData.value = version
                }
                callback()
            }

            is ErrorResult -> {
                when (val errorResult = result.reason) {
                    is ErrorCode999Result -> {
                        // Token info is cleared only when the reason is also an ExceptionResult;
                        // handleError runs in both cases.
                        if (errorResult is ExceptionResult) viewModel.tokenInfoWrapper.deleteTokenInfo()
                        viewModel.handleError(errorResult)
                    }

                    is NotLoggedInResult -> {
                        viewModel.handleError(errorResult)
                    }

                    else -> {
                        // Other errors fall back to the Firestore "Consts" collection. If that
                        // read fails, startup continues through the callback.
                        val db = Firebase.firestore
                        val collection = db.collection("Consts")
                        collection.get()
                            .addOnSuccessListener(VersionQueryHandler(viewModel, callback)::invoke)
                            .addOnFailureListener {
                                callback()
                            }
                    }
                }
            }

            is ErrorResult2 -> {
                // This branch, like the two handled reasons above, does not invoke callback.
                viewModel.handleErrorResult(result)
            }
        }
    }
}
