/*
 * Deletes the user account through the network source and, on success, runs local sign-out side
 * effects before and after emitting the response. The returned token entity is saved, the Insider
 * user is logged out and the preview cart listener is notified. Then the result is emitted, and
 * local favorites are cleared last.
 */
package com.velvevex.repository.interactors.account.personal

import app.account.DeleteUserAction
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import insider.InsiderUserManager
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class DeleteUserInteractor : BaseInteractor<TokenEntity, Request>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var tokenInfoWrapper: TokenInfoWrapper

    @Inject
    lateinit var sharedValues: SharedValues

    @Inject
    lateinit var favoriteUseCase: FavoriteUseCase

    @Inject
    lateinit var insiderHelper: InsiderUserManager

    override suspend fun run(
        flowCollector: FlowCollector<ApiResult<TokenEntity>>,
        request: Request
    ) {
        // The request must be a DeleteUserAction; any other Request type makes the cast throw.
        deleteUser(flowCollector, request as DeleteUserAction)
    }


    private suspend fun deleteUser(
        flowCollector: FlowCollector<ApiResult<TokenEntity>>,
        request: DeleteUserAction
    ) {
        val response = networkSource.deleteUser(request.deleteUserDto)

        if (response is Success) {
            tokenInfoWrapper.saveTokenInfo(response.data as TokenEntity)
            insiderHelper.insiderUser.logout()
            sharedValues.listenPreviewCartEvent.call()
            flowCollector.emit(response)
            // Runs after the emit, so collectors see the success before favorites are cleared.
            favoriteUseCase.clearLocalFavorites()
        } else if (response is Failure) {
            flowCollector.emit(response)
        }
    }

}
