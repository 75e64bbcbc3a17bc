/*
 * Turns endpoints of Api into suspending methods, each of which ends in the private call helper,
 * either directly or through another public method. The request is handed over unsent, so call
 * runs it inside its own try and turns a failure while sending into an error result. call then
 * sorts the reply, first by HTTP status and, for a success, by the code inside the body. The class
 * keeps no state but the injected Api. Several public methods are second names for one endpoint,
 * and some are overloads told apart only by their argument type.
 */
package com.velvevex.repository.sources

import app.checkout.state.BadRequest
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Code606Error
import app.checkout.state.Code607Error
import app.checkout.state.Code608Error
import app.checkout.state.Code999Error
import app.checkout.state.EmptyBody
import app.checkout.state.ErrorResult
import app.checkout.state.GenericError
import app.checkout.state.NetworkError
import app.checkout.state.NoConnectionError
import app.checkout.state.ServerMessageError
import app.checkout.state.UnauthorizedError
import app.network.ErrorMessageParser
import app.network2.TokenAuthenticator
import cart.mapping.CartDetailResponseMapper
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.PosForMarketRequest
import com.velvevex.repository.model.dto.AddAdressDto
import com.velvevex.repository.model.dto.AddFavoriteListDto
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.AddShoppingBagDto
import com.velvevex.repository.model.dto.AllCampaignDto
import com.velvevex.repository.model.dto.BrivaRelOrderDto
import com.velvevex.repository.model.dto.CampaignDetailDto
import com.velvevex.repository.model.dto.CancelAndReOrderOrReOrderDto
import com.velvevex.repository.model.dto.CancelRefundGiftCardDto
import com.velvevex.repository.model.dto.CargoTrackingDto
import com.velvevex.repository.model.dto.CategoriesDto
import com.velvevex.repository.model.dto.CategoryLandingDto
import com.velvevex.repository.model.dto.ChangePasswordDto
import com.velvevex.repository.model.dto.ClearCheckoutCartDto
import com.velvevex.repository.model.dto.ContactFormDTO
import com.velvevex.repository.model.dto.CouponDto
import com.velvevex.repository.model.dto.CustomUrlDto
import com.velvevex.repository.model.dto.DeleteAddressDto
import com.velvevex.repository.model.dto.DeleteCartDto
import com.velvevex.repository.model.dto.DeleteCreditCardDto
import com.velvevex.repository.model.dto.DeleteFavoriteDto
import com.velvevex.repository.model.dto.DeleteItemFromCartDto
import com.velvevex.repository.model.dto.DeleteMergedOrderDto
import com.velvevex.repository.model.dto.DeleteUserDto
import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.model.dto.DeliveryPersonDto
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.dto.ForgetDto
import com.velvevex.repository.model.dto.GetGiftCardBalanceDto
import com.velvevex.repository.model.dto.GetRefundBalanceDto
import com.velvevex.repository.model.dto.GiftCardAmountDto
import com.velvevex.repository.model.dto.InstallmentOptionsDto
import com.velvevex.repository.model.dto.LocationDto
import com.velvevex.repository.model.dto.LoginWithSocialMediaDto
import com.velvevex.repository.model.dto.MergeOrderDto
import com.velvevex.repository.model.dto.NotifyMeDto
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.dto.PersonalInfoDto
import com.velvevex.repository.model.dto.PosForStoreDto
import com.velvevex.repository.model.dto.PostCartItemCountDto
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.dto.ProductDetailDto
import com.velvevex.repository.model.dto.PromoCodeDto
import com.velvevex.repository.model.dto.RefundAmountDto
import com.velvevex.repository.model.dto.RegisterDto
import com.velvevex.repository.model.dto.ResetPasswordDto
import com.velvevex.repository.model.dto.RetrieveCardDto
import com.velvevex.repository.model.dto.SaveCreditCardDto
import com.velvevex.repository.model.dto.SaveOrderNoteDto
import com.velvevex.repository.model.dto.SendOtpDto
import com.velvevex.repository.model.dto.SendOtpForRefundAndGiftCardDto
import com.velvevex.repository.model.dto.SetCheckoutAddressDto
import com.velvevex.repository.model.dto.SetTimeSlotsDto
import com.velvevex.repository.model.dto.ShareFavoriteListDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.dto.StorePickUpModeDto
import com.velvevex.repository.model.dto.ThreedOrderSummaryDto
import com.velvevex.repository.model.dto.TimeSlotDto
import com.velvevex.repository.model.dto.TokenDto
import com.velvevex.repository.model.dto.UpdateCartDto
import com.velvevex.repository.model.dto.UserDto
import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.model.dto.ValidateOtpDto
import com.velvevex.repository.model.dto.VersionControlDto
import com.velvevex.repository.model.dto.WishListDetailDto
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.entities.StorePickUpModeEntity
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import com.velvevex.repository.model.entities.account.address.CitiesLocation
import com.velvevex.repository.model.entities.account.coupon.CouponResponse
import com.velvevex.repository.model.entities.account.favorite.FavoriteListEntity
import com.velvevex.repository.model.entities.account.favorite.WishListDetailEntity
import com.velvevex.repository.model.entities.account.help.contactform.ChannelAndCategoriesEntity
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingEntity
import com.velvevex.repository.model.entities.account.order.orderbanner.OrderBannerEntity
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity
import com.velvevex.repository.model.entities.account.order.ordermain.OrderMainEntity
import com.velvevex.repository.model.entities.account.order.reorder.CancelAndReOrderOrReOrderEntity
import com.velvevex.repository.model.entities.account.savedcards.AllCardsEntity
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.model.entities.cart.AddShoppingBagEntity
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.CartIdEntity
import com.velvevex.repository.model.entities.cart.DeleteItemFromCartEntity
import com.velvevex.repository.model.entities.cart.DeleteMergeOrderEntity
import com.velvevex.repository.model.entities.cart.MergeOrderEntity
import com.velvevex.repository.model.entities.cart.PostCartItemCountEntity
import com.velvevex.repository.model.entities.cart.SaveOrderNoteEntity
import com.velvevex.repository.model.entities.cart.UpdateCartEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import com.velvevex.repository.model.entities.categories.CategoryBrandEntity
import com.velvevex.repository.model.entities.checkout.CancelRefundGiftCardEntity
import com.velvevex.repository.model.entities.checkout.CargoEntity
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.entities.checkout.DeliveryTimeEntity
import com.velvevex.repository.model.entities.checkout.GiftCardBalanceEntity
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummaryList
import com.velvevex.repository.model.entities.checkout.RefundBalanceEntity
import com.velvevex.repository.model.entities.checkout.SendOtpEntity
import com.velvevex.repository.model.entities.checkout.ValidateDeliveryEntity
import com.velvevex.repository.model.entities.checkout.ValidateOtpEntity
import com.velvevex.repository.model.entities.common.customurl.CustomUrlEntity
import com.velvevex.repository.model.entities.common.entrance_market.MarketsEntity
import com.velvevex.repository.model.entities.common.entrance_market.PosEntity
import com.velvevex.repository.model.entities.entrance.EntranceContent
import com.velvevex.repository.model.entities.home.AllCampaignEntity
import com.velvevex.repository.model.entities.home.BaseModuleEntity
import com.velvevex.repository.model.entities.home.CampaignDetailEntity
import com.velvevex.repository.model.entities.installment.InstallmentOptionsResponse
import com.velvevex.repository.model.entities.login.ForgetPasswordEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity
import com.velvevex.repository.model.entities.resetpassword.CheckTokenValidityEntity
import com.velvevex.repository.model.hybrisdto.AddFavoriteListSapDto
import com.velvevex.repository.model.hybrisdto.AddItemsToCartSapDto
import com.velvevex.repository.model.hybrisdto.CardInfoDto
import com.velvevex.repository.model.hybrisdto.CashOnDeliveryDto
import com.velvevex.repository.model.hybrisdto.CreditCardDto
import com.velvevex.repository.model.hybrisdto.CreditCardOnDeliveryDto
import com.velvevex.repository.model.hybrisdto.GetAddressByTypeDto
import com.velvevex.repository.model.hybrisdto.LoginSapDto
import com.velvevex.repository.model.hybrisdto.LoginWithPhoneDto
import com.velvevex.repository.model.hybrisdto.MobilePaymentDto
import com.velvevex.repository.model.hybrisdto.OrderDetailDto
import com.velvevex.repository.model.hybrisdto.OrderDto
import com.velvevex.repository.model.hybrisdto.PaymentTransferDto
import com.velvevex.repository.model.hybrisdto.ReCalculateInstallmentsDto
import com.velvevex.repository.model.hybrisdto.RewardPointDto
import com.velvevex.repository.model.hybrisdto.SendSmsCodeDto
import com.velvevex.repository.model.hybrisdto.SetCargoDto
import com.velvevex.repository.model.hybrisdto.SetPaymentOptionsDto
import com.velvevex.repository.model.hybrisentities.AgreementEntity
import com.velvevex.repository.model.hybrisentities.CreditCardInfo
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.PaymentTypeEntity
import com.velvevex.repository.model.hybrisentities.RewardPointsEntity
import com.velvevex.repository.model.hybrisentities.SetPaymentOptionEntity
import com.velvevex.repository.model.hybrisentities.SmsCodeEntity
import com.velvevex.repository.network.Api
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.model.dto.CartDetailsDto
import java.io.IOException
import javax.inject.Inject
import result.ApiResult
import result.SuccessResult
import retrofit2.Response

/**
 * The legacy interactors' way to the shop API: each call goes through Api and comes back as one
 * ApiResult, never as an exception. A reply is judged by the code in its body when the HTTP status
 * is a success, and by the HTTP status otherwise (as ResponseMapCollector does): body code 200,
 * 201 or 204 gives SuccessResult with the body's data and message, 400 BadRequestWithMessage, any
 * other BadRequest; a missing body EmptyBody; HTTP 400 BadRequest, 401/403 UnauthorizedError,
 * 606/607/608/999 their CodeNNNError, 388 ServerMessageError with the server's message, others
 * GenericError. No network gives NoConnectionError and
 * any other I/O failure NetworkError. SuccessResult is a Success and ErrorResult a Failure, so
 * collectors of either kind read the result.
 */
class NetworkSource @Inject constructor(private val api: Api) {

    /**
     * Takes the request as a suspend lambda rather than a finished Response, so the Api call only
     * runs inside the try below and an IOException it throws is caught here. Other exceptions are
     * not caught and reach the caller; coroutine cancellation is not an IOException, so it
     * propagates as well. T is the type of BaseApiResponse's data, and the result carries that
     * data, not the wrapper.
     */
    private suspend fun <T> call(request: suspend () -> Response<BaseApiResponse<T>>): ApiResult<T> {
        // Catch clauses are tried in order, and NoConnectionException is itself an IOException, so
        // its catch must stay first; swapped, a missing network would come back as NetworkError.
        val response = try {
            request()
        } catch (e: NetworkConnectionInterceptor.NoConnectionException) {
            return ErrorResult(NoConnectionError())
        } catch (e: IOException) {
            // Any other I/O failure during the call lands here, for example a socket timeout or a
            // refused connection.
            return ErrorResult(NetworkError())
        }
        // isSuccessful means an HTTP status from 200 to 299, and only then does the body's own
        // code decide the outcome; for example, HTTP 200 with body code 500 gives BadRequest, not
        // GenericError.
        if (response.isSuccessful) {
            // Retrofit hands back no body for HTTP 204 and 205, so such a reply ends as EmptyBody
            // even though its status counts as a success.
            val body = response.body() ?: return ErrorResult(EmptyBody())
            // T is erased, so this cast checks nothing at run time, neither the type nor null; a
            // mismatch surfaces only where the caller uses the value as T.
            @Suppress("UNCHECKED_CAST")
            return when (body.code) {
                // Example: a body with code 201, data d and message m gives SuccessResult(d, m),
                // so the server's message is kept on success too.
                200, 201, 204 -> SuccessResult(body.data as T, body.message)
                // Only this body-level 400 keeps the server's message; an HTTP-level 400 further
                // down does not.
                400 -> ErrorResult(BadRequestWithMessage(body.message))
                else -> ErrorResult(BadRequest())
            }
        }
        // From here the status lies outside 200 to 299 and the parsed body is never looked at;
        // only the 388 case reads the error body.
        return ErrorResult(
            when (response.code()) {
                // Unlike body code 400, an HTTP 400 yields BadRequest with no message, because the
                // error body is not read.
                400 -> BadRequest()
                // Both statuses map to the same UnauthorizedError, so callers cannot tell 401 from
                // 403 by this result.
                401, 403 -> UnauthorizedError()
                // 606, 607, 608 and 999 each get their own error type but carry nothing from the
                // reply; any status not listed, for example 500, falls through to GenericError.
                606 -> Code606Error()
                607 -> Code607Error()
                608 -> Code608Error()
                999 -> Code999Error()
                // The server's refusal with a message to show, as ResponseMapCollector reads it.
                388 -> ServerMessageError(ErrorMessageParser.parse(response.errorBody()?.string()))
                else -> GenericError()
            }
        )
    }

    /**
     * Logs in as a guest; the server hands out a guest token for these fixed credentials.
     */
    suspend fun guestLogin(): ApiResult<TokenEntity> =
        call { api.guestLogin(TokenAuthenticator.GUEST_USERNAME, TokenAuthenticator.GUEST_PASSWORD, "password") }

    /**
     * Passes the literal refresh_token where guestLogin passes password, together with the
     * caller's refresh token; the resulting TokenEntity is returned, not stored.
     */
    suspend fun refreshToken(refreshToken: String): ApiResult<TokenEntity> =
        call { api.refreshToken("refresh_token", refreshToken) }

    /**
     * The version check sends the app's platform, version, name and stage as query parameters.
     */
    suspend fun versionControl(dto: VersionControlDto): ApiResult<VersionControlEntity> =
        call { api.versionControl(dto.platformType, dto.currentVersion, dto.applicationName, dto.versionStage) }

    /**
     * A second name for versionControl, with the same request and the same result.
     */
    suspend fun fetchVersionControl(dto: VersionControlDto): ApiResult<VersionControlEntity> = versionControl(dto)

    /**
     * The cart details as the server sends them; the mapper and the cart preview use case are
     * passed along by the cart interactors and not needed to read them.
     */
    suspend fun loadCartDetails(
        dto: CartDetailsDto,
        mapper: CartDetailResponseMapper,
        cartPreviewUseCase: Any?
    ): ApiResult<CartDetailsEntity> = call { api.cartDetails(dto) }

    /**
     * A second name for loadCartDetails; both names lead to a single api.cartDetails call, and the
     * mapper and use case are only passed along.
     */
    suspend fun cartDetails(
        dto: CartDetailsDto,
        mapper: CartDetailResponseMapper,
        cartPreviewUseCase: Any?
    ): ApiResult<CartDetailsEntity> = loadCartDetails(dto, mapper, cartPreviewUseCase)

    /**
     * addAddress and updateAddress take the same AddAdressDto and both return
     * AccountAddressEntity; only the endpoint differs.
     */
    suspend fun addAddress(request: AddAdressDto): ApiResult<AccountAddressEntity> =
        call { api.addAddress(request) }

    /**
     * Takes the Sap-typed dto, whereas updateFavoriteList posts an AddFavoriteListDto to
     * updateFavoriteListSap.
     */
    suspend fun addFavoriteListSap(request: AddFavoriteListSapDto): ApiResult<FavoriteListEntity> =
        call { api.addFavoriteListSap(request) }

    /**
     * Same endpoint as productAddFavorite; the data is typed Any and cast unchecked, so callers
     * can rely only on success or failure and the message.
     */
    suspend fun addFavoriteProduct(request: ProductAddFavoriteDto): ApiResult<Any> =
        call { api.productAddFavorite(request) }

    /**
     * Returns the same AddItemToShoppingCartResponse type as doAddItemsToShopCartSap, which posts
     * an AddItemsToCartSapDto instead.
     */
    suspend fun addItemToShoppingCart(request: AddItemToShoppingCartDto): ApiResult<AddItemToShoppingCartResponse> =
        call { api.addItemToShoppingCart(request) }

    suspend fun addShoppingBag(action: AddShoppingBagDto): ApiResult<AddShoppingBagEntity> =
        call { api.addShoppingBag(action) }

    /**
     * Goes to the allCampaignSap endpoint of Api.
     */
    suspend fun allCampaign(request: AllCampaignDto): ApiResult<AllCampaignEntity> =
        call { api.allCampaignSap(request) }

    /**
     * Takes no argument; the cards come back as AllCardsEntity, the type that retrieveCard also
     * returns.
     */
    suspend fun allCards(): ApiResult<AllCardsEntity> =
        call { api.getAllCards() }

    /**
     * A success here carries Any data; deletePromoCode takes the same PromoCodeDto type.
     */
    suspend fun applyPromoCode(action: PromoCodeDto): ApiResult<Any> =
        call { api.applyPromoCode(action) }

    /**
     * cancelAndReOrder and reOrder share their request and result types and differ only in the
     * endpoint they call.
     */
    suspend fun cancelAndReOrder(request: CancelAndReOrderOrReOrderDto): ApiResult<CancelAndReOrderOrReOrderEntity> =
        call { api.cancelAndReOrder(request) }

    /**
     * cancelOrder, changeOrder and returnOrder all send a BrivaRelOrderDto and expect a
     * BrivaRelOrderEntity, so the endpoint alone decides which action the server takes.
     */
    suspend fun cancelOrder(request: BrivaRelOrderDto): ApiResult<BrivaRelOrderEntity> =
        call { api.cancelOrder(request) }

    suspend fun cancelRefundGiftCard(request: CancelRefundGiftCardDto): ApiResult<CancelRefundGiftCardEntity> =
        call { api.cancelRefundGiftCard(request) }

    suspend fun cargoTracking(request: CargoTrackingDto): ApiResult<CargoTrackingEntity> =
        call { api.cargoTracking(request) }

    suspend fun changeDeliveryMode(request: DeliveryModeDto): ApiResult<Any> =
        call { api.changeDeliveryMode(request) }

    suspend fun changeOrder(request: BrivaRelOrderDto): ApiResult<BrivaRelOrderEntity> =
        call { api.changeOrder(request) }

    /**
     * Like the login and register calls, this answers with a TokenEntity; the class never writes
     * it anywhere, so storing it through TokenDao is left to the caller.
     */
    suspend fun changePassword(request: ChangePasswordDto): ApiResult<TokenEntity> =
        call { api.changePassword(request) }

    /**
     * checkDeliveryPage returns the CheckDeliveryPage type that setCargo, both address setters and
     * setDeliveryTime also answer with.
     */
    suspend fun checkDeliveryPage(request: StoreCartIdDto): ApiResult<CheckDeliveryPage> =
        call { api.checkDeliveryPage(request) }

    suspend fun checkTokenValidity(request: TokenDto): ApiResult<CheckTokenValidityEntity> =
        call { api.checkTokenValidity(request) }

    /**
     * Answers with a CartDetailsEntity, the type cartDetails returns, so its result can be handled
     * like a cart details reply.
     */
    suspend fun clearCheckoutCart(request: ClearCheckoutCartDto): ApiResult<CartDetailsEntity> =
        call { api.clearCheckoutCart(request) }

    suspend fun contactForm(request: ContactFormDTO): ApiResult<Any> =
        call { api.contactForm(request) }

    suspend fun couponsSap(couponDto: CouponDto): ApiResult<CouponResponse> =
        call { api.couponsSap(couponDto) }

    /**
     * Returns PaymentOrderEntity, as each of the payment calls below does.
     */
    suspend fun creditCardOnDelivery(request: CreditCardOnDeliveryDto): ApiResult<PaymentOrderEntity> =
        call { api.creditCardOnDelivery(request) }

    suspend fun deleteAddress(request: DeleteAddressDto): ApiResult<Any> =
        call { api.deleteAddress(request) }

    suspend fun deleteCart(action: DeleteCartDto): ApiResult<Any> =
        call { api.deleteCart(action) }

    suspend fun deleteCreditCard(request: DeleteCreditCardDto): ApiResult<Any> =
        call { api.deleteCreditCard(request) }

    /**
     * Returns a FavoriteListEntity, whereas deleteFavoriteListItem carries only Any data.
     */
    suspend fun deleteFavoriteItemSap(request: DeleteFavoriteDto): ApiResult<FavoriteListEntity> =
        call { api.deleteFavoriteItemSap(request) }

    /**
     * deleteFavoriteListItem, deleteFavoriteListItemSap and removeFavoriteProduct all make the
     * same deleteFavoriteListItemSap call with the same dto type.
     */
    suspend fun deleteFavoriteListItem(request: ProductAddFavoriteDto): ApiResult<Any> =
        call { api.deleteFavoriteListItemSap(request) }

    suspend fun deleteFavoriteListItemSap(request: ProductAddFavoriteDto): ApiResult<Any> =
        call { api.deleteFavoriteListItemSap(request) }

    suspend fun deleteItemFromCart(request: DeleteItemFromCartDto): ApiResult<DeleteItemFromCartEntity> =
        call { api.deleteItemFromCart(request) }

    suspend fun deleteMergedOrder(request: DeleteMergedOrderDto): ApiResult<DeleteMergeOrderEntity> =
        call { api.deleteMergedOrder(request) }

    suspend fun deletePromoCode(request: PromoCodeDto): ApiResult<Any> =
        call { api.deletePromoCode(request) }

    /**
     * Answers with a TokenEntity; this class does not touch the stored token.
     */
    suspend fun deleteUser(request: DeleteUserDto): ApiResult<TokenEntity> =
        call { api.deleteUser(request) }

    /**
     * Sap-typed counterpart of addItemToShoppingCart with the same response type.
     */
    suspend fun doAddItemsToShopCartSap(request: AddItemsToCartSapDto): ApiResult<AddItemToShoppingCartResponse> =
        call { api.doAddItemsToShopCartSap(request) }

    /**
     * fetch is overloaded, and the argument type alone picks the endpoint; this one gets the
     * category landing, whose data is cast unchecked to a list of modules.
     */
    suspend fun fetch(request: CategoryLandingDto): ApiResult<List<BaseModuleEntity>> =
        call { api.getCategoryLanding(request) }

    /**
     * The InstallmentOptionsDto overload of fetch.
     */
    suspend fun fetch(request: InstallmentOptionsDto): ApiResult<InstallmentOptionsResponse> =
        call { api.getInstallmentOptions(request) }

    /**
     * fetchAddressByType and getAddressByType are one call under two names.
     */
    suspend fun fetchAddressByType(request: GetAddressByTypeDto): ApiResult<AccountAddressEntity> =
        call { api.getAddressByType(request) }

    /**
     * Same call as getAgreementText.
     */
    suspend fun fetchAgreementText(request: StoreCartIdDto): ApiResult<AgreementEntity> =
        call { api.getAgreementText(request) }

    /**
     * The bank campaign comes back as CampaignDetailEntity for the given CampaignDetailDto.
     */
    suspend fun fetchBankCampaign(request: CampaignDetailDto): ApiResult<CampaignDetailEntity> =
        call { api.getBankCampaign(request) }

    /**
     * Same call as getChannelAndCategories.
     */
    suspend fun fetchChannelAndCategories(request: StoreIdDto): ApiResult<ChannelAndCategoriesEntity> =
        call { api.getChannelAndCategories(request) }

    /**
     * Same call as getPersonalInfo; both go to getPersonelInfo.
     */
    suspend fun fetchPersonalInfo(request: PersonalInfoDto): ApiResult<TokenEntity> =
        call { api.getPersonelInfo(request) }

    suspend fun fetchProductDetail(request: ProductDetailDto): ApiResult<ProductDetailEntity> =
        call { api.getProductDetail(request) }

    suspend fun forgetPassword(request: ForgetDto): ApiResult<ForgetPasswordEntity> =
        call { api.forgetPassword(request) }

    suspend fun getAddressByType(request: GetAddressByTypeDto): ApiResult<AccountAddressEntity> =
        call { api.getAddressByType(request) }

    suspend fun getAddressCities(request: LocationDto): ApiResult<CitiesLocation> =
        call { api.getAddressCities(request) }

    suspend fun getAgreementText(request: StoreCartIdDto): ApiResult<AgreementEntity> =
        call { api.getAgreementText(request) }

    /**
     * getCardInfo and reCalculateInstallments both answer with CreditCardInfo.
     */
    suspend fun getCardInfo(request: CardInfoDto): ApiResult<CreditCardInfo> =
        call { api.getCardInfo(request) }

    /**
     * The cart id is only returned; nothing here keeps it.
     */
    suspend fun getCartId(request: StoreIdDto): ApiResult<CartIdEntity> =
        call { api.getCartId(request) }

    suspend fun getCategoryList(request: CategoriesDto): ApiResult<CategoryBrandEntity> =
        call { api.getCategoryList(request) }

    suspend fun getChannelAndCategories(request: StoreIdDto): ApiResult<ChannelAndCategoriesEntity> =
        call { api.getChannelAndCategories(request) }

    suspend fun getCheckoutCargo(request: StoreCartIdDto): ApiResult<CargoEntity> =
        call { api.getCheckoutCargo(request) }

    /**
     * Takes a TimeSlotDto, while setDeliveryTime sends a SetTimeSlotsDto.
     */
    suspend fun getCheckoutDeliveryTime(request: TimeSlotDto): ApiResult<DeliveryTimeEntity> =
        call { api.getCheckoutDeliveryTime(request) }

    suspend fun getCheckoutPaymentMethod(request: PaymentMethodDto): ApiResult<PaymentMethodEntity> =
        call { api.getCheckoutPaymentMethod(request) }

    suspend fun getCheckoutPaymentTypes(request: StoreCartIdDto): ApiResult<PaymentTypeEntity> =
        call { api.getCheckoutPaymentTypes(request) }

    suspend fun getChequeBalance(request: GetRefundBalanceDto): ApiResult<RefundBalanceEntity> =
        call { api.getChequeBalance(request) }

    suspend fun getEntranceContent(): ApiResult<EntranceContent> =
        call { api.getEntranceContent() }

    /**
     * getFavoriteList, getFavoriteListSap and getLikedList are one call under three names, each
     * sending a FavoriteDto to getFavoriteListSap.
     */
    suspend fun getFavoriteList(request: FavoriteDto): ApiResult<FavoriteListEntity> =
        call { api.getFavoriteListSap(request) }

    suspend fun getFavoriteListItems(request: WishListDetailDto): ApiResult<WishListDetailEntity> =
        call { api.getFavoriteListItemsSap(request) }

    suspend fun getFavoriteListSap(request: FavoriteDto): ApiResult<FavoriteListEntity> =
        call { api.getFavoriteListSap(request) }

    suspend fun getFromCustomUrlToDeeplink(request: CustomUrlDto): ApiResult<CustomUrlEntity> =
        call { api.getFromCustomUrltoDeeplink(request) }

    suspend fun getGiftCardBalance(request: GetGiftCardBalanceDto): ApiResult<GiftCardBalanceEntity> =
        call { api.getGiftCardBalance(request) }

    suspend fun getLikedList(request: FavoriteDto): ApiResult<FavoriteListEntity> =
        call { api.getFavoriteListSap(request) }

    /**
     * Takes no argument, like getEntranceContent, allCards and logout.
     */
    suspend fun getMarketCities(): ApiResult<MarketsEntity> =
        call { api.getMarketCities() }

    suspend fun getOrderBanner(request: StoreIdDto): ApiResult<OrderBannerEntity> =
        call { api.getOrderBanner(request) }

    suspend fun getOrderDetails(request: OrderDetailDto): ApiResult<OrderDetailEntity> =
        call { api.getOrderDetail(request) }

    suspend fun getOrders(request: OrderDto): ApiResult<OrderMainEntity> =
        call { api.getOrders(request) }

    suspend fun getPersonalInfo(request: PersonalInfoDto): ApiResult<TokenEntity> =
        call { api.getPersonelInfo(request) }

    /**
     * The market and store variants take different request types but both return PosEntity.
     */
    suspend fun getPosInfoForMarket(request: PosForMarketRequest): ApiResult<PosEntity> =
        call { api.getPosInfoForMarket(request) }

    suspend fun getPosInfoForStore(request: PosForStoreDto): ApiResult<PosEntity> =
        call { api.getPosInfoForStore(request) }

    suspend fun getRewardPoints(request: RewardPointDto): ApiResult<RewardPointsEntity> =
        call { api.getRewardPoints(request) }

    /**
     * loginSap, loginWithPhoneNumber and loginWithSocialMedia differ only in request type and
     * endpoint; each returns a TokenEntity for the caller to store.
     */
    suspend fun loginSap(request: LoginSapDto): ApiResult<TokenEntity> =
        call { api.loginSap(request) }

    suspend fun loginWithPhoneNumber(request: LoginWithPhoneDto): ApiResult<TokenEntity> =
        call { api.loginWithPhoneNumber(request) }

    suspend fun loginWithSocialMedia(request: LoginWithSocialMediaDto): ApiResult<TokenEntity> =
        call { api.loginWithSocialMedia(request) }

    /**
     * The reply is typed TokenEntity, and the stored token is left as it is here.
     */
    suspend fun logout(): ApiResult<TokenEntity> =
        call { api.logout() }

    /**
     * mergeOrder and deleteMergedOrder return different types, MergeOrderEntity and
     * DeleteMergeOrderEntity.
     */
    suspend fun mergeOrder(request: MergeOrderDto): ApiResult<MergeOrderEntity> =
        call { api.mergeOrder(request) }

    suspend fun mobilePayment(request: MobilePaymentDto): ApiResult<PaymentOrderEntity> =
        call { api.mobilePayment(request) }

    suspend fun notifyMe(request: NotifyMeDto): ApiResult<Any> =
        call { api.notifyMe(request) }

    suspend fun paymentBankTransfer(request: PaymentTransferDto): ApiResult<PaymentOrderEntity> =
        call { api.paymentBankTransfer(request) }

    suspend fun paymentCashOnDelivery(request: CashOnDeliveryDto): ApiResult<PaymentOrderEntity> =
        call { api.paymentCashOnDelivery(request) }

    suspend fun paymentCreditCard(request: CreditCardDto): ApiResult<PaymentOrderEntity> =
        call { api.paymentCreditCard(request) }

    /**
     * Sends a ThreedOrderSummaryDto rather than paymentCreditCard's CreditCardDto; both return
     * PaymentOrderEntity.
     */
    suspend fun paymentThreeDCreditCard(request: ThreedOrderSummaryDto): ApiResult<PaymentOrderEntity> =
        call { api.paymentThreeDCreditCard(request) }

    suspend fun postCartItemCount(request: PostCartItemCountDto): ApiResult<PostCartItemCountEntity> =
        call { api.postCartItemCount(request) }

    /**
     * Same endpoint as addFavoriteProduct.
     */
    suspend fun productAddFavorite(request: ProductAddFavoriteDto): ApiResult<Any> =
        call { api.productAddFavorite(request) }

    suspend fun reCalculateInstallments(request: ReCalculateInstallmentsDto): ApiResult<CreditCardInfo> =
        call { api.reCalculateInstallments(request) }

    suspend fun reOrder(request: CancelAndReOrderOrReOrderDto): ApiResult<CancelAndReOrderOrReOrderEntity> =
        call { api.reOrder(request) }

    /**
     * Returns a TokenEntity, as the login calls do.
     */
    suspend fun register(request: RegisterDto): ApiResult<TokenEntity> =
        call { api.register(request) }

    /**
     * Goes to deleteFavoriteListItemSap, like deleteFavoriteListItem.
     */
    suspend fun removeFavoriteProduct(request: ProductAddFavoriteDto): ApiResult<Any> =
        call { api.deleteFavoriteListItemSap(request) }

    suspend fun resetPassword(request: ResetPasswordDto): ApiResult<Any> =
        call { api.resetPassword(request) }

    /**
     * Returns AllCardsEntity, the type of allCards, for a RetrieveCardDto.
     */
    suspend fun retrieveCard(request: RetrieveCardDto): ApiResult<AllCardsEntity> =
        call { api.retrieveCard(request) }

    suspend fun returnOrder(request: BrivaRelOrderDto): ApiResult<BrivaRelOrderEntity> =
        call { api.returnOrder(request) }

    suspend fun saveCreditCard(request: SaveCreditCardDto): ApiResult<Any> =
        call { api.saveCreditCard(request) }

    suspend fun saveOrderNote(request: SaveOrderNoteDto): ApiResult<SaveOrderNoteEntity> =
        call { api.saveOrderNote(request) }

    /**
     * sendOtp is overloaded onto two endpoints by argument type: this one posts to api.sendOtp and
     * returns SendOtpEntity, while the SendOtpDto one posts to api.sendOTP with Any data.
     */
    suspend fun sendOtp(request: SendOtpForRefundAndGiftCardDto): ApiResult<SendOtpEntity> =
        call { api.sendOtp(request) }

    suspend fun sendOtp(request: SendOtpDto): ApiResult<Any> =
        call { api.sendOTP(request) }

    /**
     * A separate endpoint from sendOTP, although the dto type is the same.
     */
    suspend fun sendOtpForCardRetrieve(request: SendOtpDto): ApiResult<Any> =
        call { api.sendOtpForCardRetrieve(request) }

    /**
     * Same call as sendOtp(SendOtpDto).
     */
    suspend fun sendOtpForCardSave(request: SendOtpDto): ApiResult<Any> =
        call { api.sendOTP(request) }

    /**
     * Same call as sendOtp(SendOtpForRefundAndGiftCardDto).
     */
    suspend fun sendOtpForRefundAndGiftCard(request: SendOtpForRefundAndGiftCardDto): ApiResult<SendOtpEntity> =
        call { api.sendOtp(request) }

    suspend fun sendSmsCode(request: SendSmsCodeDto): ApiResult<SmsCodeEntity> =
        call { api.sendSmsCode(request) }

    suspend fun setCargo(request: SetCargoDto): ApiResult<CheckDeliveryPage> =
        call { api.setCargo(request) }

    /**
     * The billing and shipping setters take the same SetCheckoutAddressDto, so the endpoint alone
     * decides which address is set.
     */
    suspend fun setCheckoutBillingAddress(request: SetCheckoutAddressDto): ApiResult<CheckDeliveryPage> =
        call { api.setCheckoutBillingAddress(request) }

    suspend fun setCheckoutShippingAddress(request: SetCheckoutAddressDto): ApiResult<CheckDeliveryPage> =
        call { api.setCheckoutShippingAddress(request) }

    /**
     * The cheque and gift card setters both return GiftCardOrChequeSummaryList.
     */
    suspend fun setChequeAmountToCart(request: RefundAmountDto): ApiResult<GiftCardOrChequeSummaryList> =
        call { api.setChequeAmountToCart(request) }

    /**
     * setDeliveryPerson and validateCheckOutDeliveryPage take the same DeliveryPersonDto.
     */
    suspend fun setDeliveryPerson(request: DeliveryPersonDto): ApiResult<Any> =
        call { api.setDeliveryPerson(request) }

    suspend fun setDeliveryTime(request: SetTimeSlotsDto): ApiResult<CheckDeliveryPage> =
        call { api.setDeliveryTime(request) }

    suspend fun setGiftCardAmountToCart(request: GiftCardAmountDto): ApiResult<GiftCardOrChequeSummaryList> =
        call { api.setGiftCardAmountToCart(request) }

    suspend fun setPaymentOptions(dto: SetPaymentOptionsDto): ApiResult<SetPaymentOptionEntity> =
        call { api.setPaymentOptions(dto) }

    /**
     * Here the data itself is a BaseResponseMessage, apart from the message that call already puts
     * in the result.
     */
    suspend fun shareFavoriteList(request: ShareFavoriteListDto): ApiResult<BaseResponseMessage> =
        call { api.shareFavoriteList(request) }

    suspend fun storePickUpMode(request: StorePickUpModeDto): ApiResult<StorePickUpModeEntity> =
        call { api.storePickUpMode(request) }

    suspend fun updateAddress(request: AddAdressDto): ApiResult<AccountAddressEntity> =
        call { api.updateAddress(request) }

    suspend fun updateCart(request: UpdateCartDto): ApiResult<UpdateCartEntity> =
        call { api.updateCart(request) }

    /**
     * Posts an AddFavoriteListDto to updateFavoriteListSap.
     */
    suspend fun updateFavoriteList(request: AddFavoriteListDto): ApiResult<FavoriteListEntity> =
        call { api.updateFavoriteListSap(request) }

    /**
     * Sent to updatePersonelInfo; the returned TokenEntity is not stored here.
     */
    suspend fun updatePersonalInfo(request: UserDto): ApiResult<TokenEntity> =
        call { api.updatePersonelInfo(request) }

    suspend fun validateCart(request: ValidateCartDto): ApiResult<ValidateCartEntity> =
        call { api.validateCart(request) }

    suspend fun validateCheckOutDeliveryPage(request: DeliveryPersonDto): ApiResult<ValidateDeliveryEntity> =
        call { api.validateCheckOutDeliveryPage(request) }

    /**
     * An HTTP error status here comes back as a Failure, as for every call in this class, not as
     * an exception.
     */
    suspend fun validateOtp(request: ValidateOtpDto): ApiResult<ValidateOtpEntity> =
        call { api.validateOtp(request) }
}
