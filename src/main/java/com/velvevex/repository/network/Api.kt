/*
 * Declares the HTTP endpoints as Retrofit methods, each relative path resolved against the base
 * URL the proxy is built with. Every method except refreshTokenSync is a suspend function
 * returning Response<BaseApiResponse<T>>, so an HTTP error comes back as a Response to inspect,
 * while a network failure is thrown. A @Body DTO is sent as JSON, GET calls send no body, and the
 * @FormUrlEncoded calls send their @Field pairs as a form. Where T is Any, the data has no fixed
 * shape and Moshi yields maps, lists or plain values.
 */
package com.velvevex.repository.network

import com.velvevex.repository.model.dto.CategoriesDto
import com.velvevex.repository.model.dto.CategoryLandingDto
import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.model.dto.InstallmentOptionsDto
import com.velvevex.repository.model.dto.PostCartItemCountDto
import com.velvevex.repository.model.dto.SaveOrderNoteDto
import com.velvevex.repository.model.dto.ShareFavoriteListDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.cart.PostCartItemCountEntity
import com.velvevex.repository.model.entities.cart.SaveOrderNoteEntity
import com.velvevex.repository.model.entities.categories.CategoryBrandEntity
import com.velvevex.repository.model.entities.home.BaseModuleEntity
import com.velvevex.repository.model.entities.installment.InstallmentOptionsResponse
import com.velvevex.repository.model.hybrisdto.AddItemsToCartSapDto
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
import com.velvevex.repository.model.dto.CartDetailsDto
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
import com.velvevex.repository.model.dto.DeliveryPersonDto
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.dto.ForgetDto
import com.velvevex.repository.model.dto.GetGiftCardBalanceDto
import com.velvevex.repository.model.dto.GetRefundBalanceDto
import com.velvevex.repository.model.dto.GiftCardAmountDto
import com.velvevex.repository.model.dto.LocationDto
import com.velvevex.repository.model.dto.LoginWithSocialMediaDto
import com.velvevex.repository.model.dto.MergeOrderDto
import com.velvevex.repository.model.dto.NotifyMeDto
import com.velvevex.repository.model.dto.PaymentMethodDto
import com.velvevex.repository.model.dto.PersonalInfoDto
import com.velvevex.repository.model.dto.PosForStoreDto
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.dto.ProductDetailDto
import com.velvevex.repository.model.dto.PromoCodeDto
import com.velvevex.repository.model.dto.RefundAmountDto
import com.velvevex.repository.model.dto.RegisterDto
import com.velvevex.repository.model.dto.ResetPasswordDto
import com.velvevex.repository.model.dto.RetrieveCardDto
import com.velvevex.repository.model.dto.SaveCreditCardDto
import com.velvevex.repository.model.dto.SendOtpDto
import com.velvevex.repository.model.dto.SendOtpForRefundAndGiftCardDto
import com.velvevex.repository.model.dto.SetCheckoutAddressDto
import com.velvevex.repository.model.dto.SetTimeSlotsDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.dto.StorePickUpModeDto
import com.velvevex.repository.model.dto.ThreedOrderSummaryDto
import com.velvevex.repository.model.dto.TimeSlotDto
import com.velvevex.repository.model.dto.TokenDto
import com.velvevex.repository.model.dto.UpdateCartDto
import com.velvevex.repository.model.dto.UserDto
import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.model.dto.ValidateOtpDto
import com.velvevex.repository.model.dto.WishListDetailDto
import com.velvevex.repository.model.entities.BaseApiResponse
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
import com.velvevex.repository.model.entities.cart.UpdateCartEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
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
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.model.entities.entrance.EntranceContent
import com.velvevex.repository.model.entities.home.AllCampaignEntity
import com.velvevex.repository.model.entities.home.CampaignDetailEntity
import com.velvevex.repository.model.entities.login.ForgetPasswordEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity
import com.velvevex.repository.model.entities.resetpassword.CheckTokenValidityEntity
import com.velvevex.repository.model.hybrisdto.AddFavoriteListSapDto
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
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The legacy shop API that ApiImpl builds a Retrofit proxy of (base URL https://api.retail.example/).
 * Bodies are JSON through Moshi; the token calls are form-encoded and their paths contain "token",
 * so RequestInterceptor sends them without the Auth header.
 */
interface Api {

    /**
     * Posts a StoreIdDto and reads a CartIdEntity; orderBanner and channelAndCategories take the
     * same StoreIdDto.
     */
    @POST("shoppingCart/v1/legacyCartId")
    suspend fun getCartId(
        @Body request: StoreIdDto
    ): Response<BaseApiResponse<CartIdEntity>>

    /**
     * The reply's data is untyped. sendOtpForCardRetrieve posts the same SendOtpDto to a payment
     * path, and sendOtp further down is a separate endpoint with its own DTO.
     */
    @POST("user/v1/sendOtp")
    suspend fun sendOTP(
        @Body request: SendOtpDto
    ): Response<BaseApiResponse<Any>>

    /**
     * deleteFavoriteListItemSap posts the same ProductAddFavoriteDto to another path; neither
     * reply has typed data.
     */
    @POST("bottom/v1/productAddFavorite")
    suspend fun productAddFavorite(
        @Body request: ProductAddFavoriteDto
    ): Response<BaseApiResponse<Any>>

    /**
     * Paired by path with mergeOrder below, but each has its own DTO and entity type.
     */
    @POST("shoppingCart/v1/deleteMergedOrder")
    suspend fun deleteMergedOrder(
        @Body request: DeleteMergedOrderDto
    ): Response<BaseApiResponse<DeleteMergeOrderEntity>>

    /**
     * The envelope's data is a MergeOrderEntity.
     */
    @POST("shoppingCart/v1/mergeOrder")
    suspend fun mergeOrder(
        @Body request: MergeOrderDto
    ): Response<BaseApiResponse<MergeOrderEntity>>

    @FormUrlEncoded
    @POST("auth/v1/token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * The data is a RewardPointsEntity.
     */
    @POST("payment/v1/rewardPoints")
    suspend fun getRewardPoints(
        @Body request: RewardPointDto
    ): Response<BaseApiResponse<RewardPointsEntity>>

    /**
     * personalInfo, updatePersonalInfo, deleteUser, changePassword, logout, the login calls, the
     * token calls and register all use TokenEntity as their data type, so a change to
     * TokenEntity's JSON names affects every one of them.
     */
    @POST("user/v1/personalInfo")
    suspend fun getPersonelInfo(
        @Body request: PersonalInfoDto
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * Sends a UserDto, and the reply's data is a TokenEntity.
     */
    @POST("user/v1/updatePersonalInfo")
    suspend fun updatePersonelInfo(
        @Body request: UserDto
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * Posts a DeleteUserDto, and the reply still carries a TokenEntity as data.
     */
    @POST("user/v1/deleteUser")
    suspend fun deleteUser(
        @Body request: DeleteUserDto
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * posInfoForMarket below returns the same PosEntity from a PosForMarketRequest instead.
     */
    @POST("common/v1/posInfoForStore")
    suspend fun getPosInfoForStore(
        @Body request: PosForStoreDto
    ): Response<BaseApiResponse<PosEntity>>

    /**
     * Uses the same auth/v1/token form as refreshToken, but as a Call that is run with execute()
     * or enqueue() rather than suspended.
     */
    @FormUrlEncoded
    @POST("auth/v1/token")
    fun refreshTokenSync(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Call<Response<BaseApiResponse<TokenEntity>>>

    /**
     * The data is an AddShoppingBagEntity.
     */
    @POST("shoppingCart/v1/addShoppingBag")
    suspend fun addShoppingBag(
        @Body request: AddShoppingBagDto
    ): Response<BaseApiResponse<AddShoppingBagEntity>>

    /**
     * Posts a CampaignDetailDto, and the data is a CampaignDetailEntity.
     */
    @POST("bottom/v1/bankCampaign")
    suspend fun getBankCampaign(
        @Body request: CampaignDetailDto
    ): Response<BaseApiResponse<CampaignDetailEntity>>

    /**
     * addAddress and updateAddress share AddAdressDto and both answer with AccountAddressEntity;
     * only the path tells them apart.
     */
    @POST("user/v1/addAddress")
    suspend fun addAddress(
        @Body request: AddAdressDto
    ): Response<BaseApiResponse<AccountAddressEntity>>

    /**
     * Uses the same body and reply type as addAddress, so a change to AddAdressDto affects both.
     */
    @POST("user/v1/updateAddress")
    suspend fun updateAddress(
        @Body request: AddAdressDto
    ): Response<BaseApiResponse<AccountAddressEntity>>

    /**
     * Posts a LocationDto and gets CitiesLocation; marketCities below is a GET with no body.
     */
    @POST("common/v1/addressCities")
    suspend fun getAddressCities(
        @Body request: LocationDto
    ): Response<BaseApiResponse<CitiesLocation>>

    /**
     * applyPromoCode and deletePromoCode share PromoCodeDto, and neither reply has typed data.
     */
    @POST("shoppingCart/v1/applyPromoCode")
    suspend fun applyPromoCode(
        @Body request: PromoCodeDto
    ): Response<BaseApiResponse<Any>>

    /**
     * Posts the same PromoCodeDto as applyPromoCode, to deletePromoCode.
     */
    @POST("shoppingCart/v1/deletePromoCode")
    suspend fun deletePromoCode(
        @Body request: PromoCodeDto
    ): Response<BaseApiResponse<Any>>

    /**
     * PaymentOrderEntity is also the data type of mobilePayment, cashOnDelivery, bankTransfer,
     * threeDCreditCard and creditCardOnDelivery, so those six calls share one reply shape.
     */
    @POST("payment/v1/creditCard")
    suspend fun paymentCreditCard(
        @Body request: CreditCardDto
    ): Response<BaseApiResponse<PaymentOrderEntity>>

    /**
     * The reply's data is untyped.
     */
    @POST("payment/v1/saveCreditCard")
    suspend fun saveCreditCard(
        @Body request: SaveCreditCardDto
    ): Response<BaseApiResponse<Any>>

    /**
     * The reply's data is a TokenEntity.
     */
    @POST("user/v1/changePassword")
    suspend fun changePassword(
        @Body request: ChangePasswordDto
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * A GET with no body; the data is AllCardsEntity, the same type retrieveCard returns.
     */
    @GET("payment/v1/allCards")
    suspend fun getAllCards(): Response<BaseApiResponse<AllCardsEntity>>

    /**
     * The reply's data is untyped.
     */
    @POST("payment/v1/deleteCreditCard")
    suspend fun deleteCreditCard(
        @Body request: DeleteCreditCardDto
    ): Response<BaseApiResponse<Any>>

    /**
     * The data is CreditCardInfo, the same type getCardInfo returns.
     */
    @POST("payment/v1/legacyReCalculateInstallments")
    suspend fun reCalculateInstallments(
        @Body request: ReCalculateInstallmentsDto
    ): Response<BaseApiResponse<CreditCardInfo>>

    /**
     * Posts a ForgetDto, and the data is a ForgetPasswordEntity.
     */
    @POST("user/v1/forgetPassword")
    suspend fun forgetPassword(
        @Body request: ForgetDto
    ): Response<BaseApiResponse<ForgetPasswordEntity>>

    /**
     * Posts a TokenDto, and the answer is a CheckTokenValidityEntity.
     */
    @POST("user/v1/checkTokenValidity")
    suspend fun checkTokenValidity(
        @Body request: TokenDto
    ): Response<BaseApiResponse<CheckTokenValidityEntity>>

    /**
     * The reply's data is untyped.
     */
    @POST("user/v1/resetPassword")
    suspend fun resetPassword(
        @Body request: ResetPasswordDto
    ): Response<BaseApiResponse<Any>>

    /**
     * Posts an UpdateCartDto, and the data is an UpdateCartEntity.
     */
    @POST("shoppingCart/v1/updateCart")
    suspend fun updateCart(
        @Body request: UpdateCartDto
    ): Response<BaseApiResponse<UpdateCartEntity>>

    /**
     * ValidateCartDto is also what CartOperationsRemoteDataSource.validateCart takes, through its
     * own service.
     */
    @POST("shoppingCart/v1/validateCart")
    suspend fun validateCart(
        @Body request: ValidateCartDto
    ): Response<BaseApiResponse<ValidateCartEntity>>

    /**
     * The reply is a PaymentOrderEntity, like the other payment calls.
     */
    @POST("payment/v1/mobilePayment")
    suspend fun mobilePayment(
        @Body request: MobilePaymentDto
    ): Response<BaseApiResponse<PaymentOrderEntity>>

    /**
     * Posts a CustomUrlDto to common/v1/customUrl and reads a CustomUrlEntity.
     */
    @POST("common/v1/customUrl")
    suspend fun getFromCustomUrltoDeeplink(
        @Body request: CustomUrlDto
    ): Response<BaseApiResponse<CustomUrlEntity>>

    /**
     * The body is a CashOnDeliveryDto, and the reply is a PaymentOrderEntity.
     */
    @POST("payment/v1/cashOnDelivery")
    suspend fun paymentCashOnDelivery(
        @Body request: CashOnDeliveryDto
    ): Response<BaseApiResponse<PaymentOrderEntity>>

    /**
     * Takes the same StoreIdDto as getCartId, and the data is an OrderBannerEntity.
     */
    @POST("bottom/v1/orderBanner")
    suspend fun getOrderBanner(
        @Body request: StoreIdDto
    ): Response<BaseApiResponse<OrderBannerEntity>>

    /**
     * Sends the same SendOtpDto as the user sendOTP, but to a payment path.
     */
    @POST("payment/v1/sendOtpForCardRetrieve")
    suspend fun sendOtpForCardRetrieve(
        @Body request: SendOtpDto
    ): Response<BaseApiResponse<Any>>

    /**
     * Answers with AllCardsEntity, as getAllCards does.
     */
    @POST("payment/v1/retrieveCard")
    suspend fun retrieveCard(
        @Body request: RetrieveCardDto
    ): Response<BaseApiResponse<AllCardsEntity>>

    /**
     * The reply's data is untyped.
     */
    @POST("user/v1/deleteAddress")
    suspend fun deleteAddress(
        @Body request: DeleteAddressDto
    ): Response<BaseApiResponse<Any>>

    /**
     * The reply's data is untyped.
     */
    @POST("pdp/v1/notifyMe")
    suspend fun notifyMe(
        @Body request: NotifyMeDto
    ): Response<BaseApiResponse<Any>>

    /**
     * Posts a ContactFormDTO, and the reply's data is untyped.
     */
    @POST("common/v1/contactForm")
    suspend fun contactForm(
        @Body request: ContactFormDTO
    ): Response<BaseApiResponse<Any>>

    /**
     * Posts an OrderDto, and the data is an OrderMainEntity.
     */
    @POST("bottom/v1/orders")
    suspend fun getOrders(
        @Body request: OrderDto
    ): Response<BaseApiResponse<OrderMainEntity>>

    /**
     * Posts an OrderDetailDto, and the data is an OrderDetailEntity.
     */
    @POST("bottom/v1/orderDetail")
    suspend fun getOrderDetail(
        @Body request: OrderDetailDto
    ): Response<BaseApiResponse<OrderDetailEntity>>

    /**
     * Posts a CargoTrackingDto, and the data is a CargoTrackingEntity.
     */
    @POST("bottom/v1/cargoTracking")
    suspend fun cargoTracking(
        @Body request: CargoTrackingDto
    ): Response<BaseApiResponse<CargoTrackingEntity>>

    /**
     * cancelOrder, returnOrder and changeOrder post the same BrivaRelOrderDto and get a
     * BrivaRelOrderEntity; only the path differs.
     */
    @POST("bottom/v1/cancelOrder")
    suspend fun cancelOrder(
        @Body request: BrivaRelOrderDto
    ): Response<BaseApiResponse<BrivaRelOrderEntity>>

    /**
     * Uses the same body and reply types as cancelOrder.
     */
    @POST("bottom/v1/returnOrder")
    suspend fun returnOrder(
        @Body request: BrivaRelOrderDto
    ): Response<BaseApiResponse<BrivaRelOrderEntity>>

    /**
     * Sends three form fields in the order username, password, grant_type; guestLoginSap posts the
     * same three fields to auth/v2/guest/token.
     */
    @FormUrlEncoded
    @POST("auth/v1/guest/token")
    suspend fun guestLogin(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * Uses the same fields as guestLogin, sent to the v2 path.
     */
    @FormUrlEncoded
    @POST("auth/v2/guest/token")
    suspend fun guestLoginSap(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * A POST that sends no body and no fields, answering with a TokenEntity.
     */
    @POST("user/v1/logout")
    suspend fun logout(): Response<BaseApiResponse<TokenEntity>>

    /**
     * PosForMarketRequest comes from the delivery preference package, not the dto package.
     */
    @POST("common/v1/posInfoForMarket")
    suspend fun getPosInfoForMarket(
        @Body request: PosForMarketRequest
    ): Response<BaseApiResponse<PosEntity>>

    /**
     * The reply's data is untyped.
     */
    @POST("shoppingCart/v1/deleteCart")
    suspend fun deleteCart(
        @Body request: DeleteCartDto
    ): Response<BaseApiResponse<Any>>

    /**
     * agreementText, paymentTypes, cargo and checkDeliveryPage all post a StoreCartIdDto.
     */
    @POST("payment/v1/agreementText")
    suspend fun getAgreementText(
        @Body request: StoreCartIdDto
    ): Response<BaseApiResponse<AgreementEntity>>

    /**
     * Posts a DeleteItemFromCartDto, and the data is a DeleteItemFromCartEntity.
     */
    @POST("shoppingCart/v1/deleteItem")
    suspend fun deleteItemFromCart(
        @Body request: DeleteItemFromCartDto
    ): Response<BaseApiResponse<DeleteItemFromCartEntity>>

    /**
     * AddItemToShoppingCartResponse is also the data type of doAddItemsToShopCartSap.
     */
    @POST("shoppingCart/v1/addItem")
    suspend fun addItemToShoppingCart(
        @Body request: AddItemToShoppingCartDto
    ): Response<BaseApiResponse<AddItemToShoppingCartResponse>>

    /**
     * Posts a CardInfoDto, and the data is CreditCardInfo, as in reCalculateInstallments.
     */
    @POST("payment/v1/legacyCardInfo")
    suspend fun getCardInfo(
        @Body request: CardInfoDto
    ): Response<BaseApiResponse<CreditCardInfo>>

    /**
     * setCargo, setBillingAddress, setShippingAddress, setDeliveryTime and checkDeliveryPage all
     * answer with CheckDeliveryPage.
     */
    @POST("payment/v1/setCargo")
    suspend fun setCargo(
        @Body request: SetCargoDto
    ): Response<BaseApiResponse<CheckDeliveryPage>>

    /**
     * The body is a PaymentTransferDto, and the reply is a PaymentOrderEntity.
     */
    @POST("payment/v1/bankTransfer")
    suspend fun paymentBankTransfer(
        @Body request: PaymentTransferDto
    ): Response<BaseApiResponse<PaymentOrderEntity>>

    /**
     * Posts a GetGiftCardBalanceDto, and the data is a GiftCardBalanceEntity.
     */
    @POST("payment/v1/giftCardBalance")
    suspend fun getGiftCardBalance(
        @Body request: GetGiftCardBalanceDto
    ): Response<BaseApiResponse<GiftCardBalanceEntity>>

    /**
     * Posts a ValidateOtpDto, and the data is a ValidateOtpEntity.
     */
    @POST("payment/v1/validateOtp")
    suspend fun validateOtp(
        @Body request: ValidateOtpDto
    ): Response<BaseApiResponse<ValidateOtpEntity>>

    /**
     * The body is a ThreedOrderSummaryDto, and the reply is a PaymentOrderEntity.
     */
    @POST("payment/v1/threeDCreditCard")
    suspend fun paymentThreeDCreditCard(
        @Body request: ThreedOrderSummaryDto
    ): Response<BaseApiResponse<PaymentOrderEntity>>

    /**
     * Posts a CancelRefundGiftCardDto, and the data is a CancelRefundGiftCardEntity.
     */
    @POST("payment/v1/legacyCancelRefundGiftCard")
    suspend fun cancelRefundGiftCard(
        @Body request: CancelRefundGiftCardDto
    ): Response<BaseApiResponse<CancelRefundGiftCardEntity>>

    /**
     * This is payment/v1/sendOtp, separate from user/v1/sendOtp; its body is
     * SendOtpForRefundAndGiftCardDto and its data is SendOtpEntity.
     */
    @POST("payment/v1/sendOtp")
    suspend fun sendOtp(
        @Body request: SendOtpForRefundAndGiftCardDto
    ): Response<BaseApiResponse<SendOtpEntity>>

    /**
     * Posts a GetRefundBalanceDto, and the data is a RefundBalanceEntity.
     */
    @POST("payment/v1/chequeBalance")
    suspend fun getChequeBalance(
        @Body request: GetRefundBalanceDto
    ): Response<BaseApiResponse<RefundBalanceEntity>>

    /**
     * Posts a PaymentMethodDto, and the data is a PaymentMethodEntity.
     */
    @POST("payment/v1/paymentMethod")
    suspend fun getCheckoutPaymentMethod(
        @Body request: PaymentMethodDto
    ): Response<BaseApiResponse<PaymentMethodEntity>>

    /**
     * setDeliveryPerson and validateDeliveryPage both post a DeliveryPersonDto; only this one has
     * untyped reply data.
     */
    @POST("payment/v1/setDeliveryPerson")
    suspend fun setDeliveryPerson(
        @Body request: DeliveryPersonDto
    ): Response<BaseApiResponse<Any>>

    /**
     * Posts a StoreCartIdDto, and the data is a PaymentTypeEntity.
     */
    @POST("payment/v1/paymentTypes")
    suspend fun getCheckoutPaymentTypes(
        @Body request: StoreCartIdDto
    ): Response<BaseApiResponse<PaymentTypeEntity>>

    /**
     * setBillingAddress and setShippingAddress share SetCheckoutAddressDto and CheckDeliveryPage;
     * only the path tells them apart.
     */
    @POST("payment/v1/setBillingAddress")
    suspend fun setCheckoutBillingAddress(
        @Body request: SetCheckoutAddressDto
    ): Response<BaseApiResponse<CheckDeliveryPage>>

    /**
     * Reads slots from a TimeSlotDto, while setDeliveryTime sends a SetTimeSlotsDto.
     */
    @POST("payment/v1/deliveryTime")
    suspend fun getCheckoutDeliveryTime(
        @Body request: TimeSlotDto
    ): Response<BaseApiResponse<DeliveryTimeEntity>>

    /**
     * Uses the same body and reply types as setCheckoutBillingAddress.
     */
    @POST("payment/v1/setShippingAddress")
    suspend fun setCheckoutShippingAddress(
        @Body request: SetCheckoutAddressDto
    ): Response<BaseApiResponse<CheckDeliveryPage>>

    /**
     * Posts a SetPaymentOptionsDto, and the data is a SetPaymentOptionEntity.
     */
    @POST("payment/v1/setPaymentOptions")
    suspend fun setPaymentOptions(
        @Body request: SetPaymentOptionsDto
    ): Response<BaseApiResponse<SetPaymentOptionEntity>>

    /**
     * Posts a StoreCartIdDto, and the data is a CargoEntity.
     */
    @POST("payment/v1/cargo")
    suspend fun getCheckoutCargo(
        @Body request: StoreCartIdDto
    ): Response<BaseApiResponse<CargoEntity>>

    /**
     * Posts a SetTimeSlotsDto and answers with CheckDeliveryPage.
     */
    @POST("payment/v1/setDeliveryTime")
    suspend fun setDeliveryTime(
        @Body request: SetTimeSlotsDto
    ): Response<BaseApiResponse<CheckDeliveryPage>>

    /**
     * clearCheckoutCart returns the same CartDetailsEntity from its own DTO.
     */
    @POST("shoppingCart/v1/cartDetails")
    suspend fun cartDetails(
        @Body request: CartDetailsDto
    ): Response<BaseApiResponse<CartDetailsEntity>>

    /**
     * Posts a ClearCheckoutCartDto, and the data is a CartDetailsEntity.
     */
    @POST("shoppingCart/v1/clearCheckoutCart")
    suspend fun clearCheckoutCart(
        @Body request: ClearCheckoutCartDto
    ): Response<BaseApiResponse<CartDetailsEntity>>

    /**
     * setGiftCardAmount and setChequeAmount both answer with GiftCardOrChequeSummaryList.
     */
    @POST("payment/v1/setGiftCardAmount")
    suspend fun setGiftCardAmountToCart(
        @Body request: GiftCardAmountDto
    ): Response<BaseApiResponse<GiftCardOrChequeSummaryList>>

    /**
     * Posts a RefundAmountDto and gets the same summary type as the gift card call.
     */
    @POST("payment/v1/setChequeAmount")
    suspend fun setChequeAmountToCart(
        @Body request: RefundAmountDto
    ): Response<BaseApiResponse<GiftCardOrChequeSummaryList>>

    /**
     * Posts a ProductDetailDto, and the data is a ProductDetailEntity.
     */
    @POST("pdp/v1/productDetail")
    suspend fun getProductDetail(
        @Body request: ProductDetailDto
    ): Response<BaseApiResponse<ProductDetailEntity>>

    /**
     * cancelAndReOrder and reOrder share CancelAndReOrderOrReOrderDto and its entity; only the
     * path differs.
     */
    @POST("bottom/v1/cancelAndReOrder")
    suspend fun cancelAndReOrder(
        @Body request: CancelAndReOrderOrReOrderDto
    ): Response<BaseApiResponse<CancelAndReOrderOrReOrderEntity>>

    /**
     * Uses the same body and reply types as cancelAndReOrder.
     */
    @POST("bottom/v1/reOrder")
    suspend fun reOrder(
        @Body request: CancelAndReOrderOrReOrderDto
    ): Response<BaseApiResponse<CancelAndReOrderOrReOrderEntity>>

    /**
     * Uses the same BrivaRelOrderDto and reply type as cancelOrder and returnOrder.
     */
    @POST("bottom/v1/changeOrder")
    suspend fun changeOrder(
        @Body request: BrivaRelOrderDto
    ): Response<BaseApiResponse<BrivaRelOrderEntity>>

    /**
     * Posts a DeliveryPersonDto, and the data is a ValidateDeliveryEntity.
     */
    @POST("payment/v1/validateDeliveryPage")
    suspend fun validateCheckOutDeliveryPage(
        @Body request: DeliveryPersonDto
    ): Response<BaseApiResponse<ValidateDeliveryEntity>>

    /**
     * Posts a StoreCartIdDto and answers with CheckDeliveryPage.
     */
    @POST("payment/v1/checkDeliveryPage")
    suspend fun checkDeliveryPage(
        @Body request: StoreCartIdDto
    ): Response<BaseApiResponse<CheckDeliveryPage>>

    /**
     * Posts an AllCampaignDto, and the data is an AllCampaignEntity.
     */
    @POST("bottom/v1/allCampaign")
    suspend fun allCampaignSap(
        @Body request: AllCampaignDto
    ): Response<BaseApiResponse<AllCampaignEntity>>

    /**
     * A GET with no body or query; the data is a MarketsEntity.
     */
    @GET("common/v1/marketCities")
    suspend fun getMarketCities(): Response<BaseApiResponse<MarketsEntity>>

    /**
     * Posts a GetAddressByTypeDto, and the data is an AccountAddressEntity.
     */
    @POST("user/v1/addressByType")
    suspend fun getAddressByType(
        @Body request: GetAddressByTypeDto
    ): Response<BaseApiResponse<AccountAddressEntity>>

    /**
     * loginSap, loginWithPhoneNumber and loginWithSocialMedia each have their own DTO but share
     * TokenEntity as data.
     */
    @POST("bottom/v1/login")
    suspend fun loginSap(
        @Body request: LoginSapDto
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * Posts a LoginWithPhoneDto, and the data is a TokenEntity.
     */
    @POST("bottom/v1/loginWithPhone")
    suspend fun loginWithPhoneNumber(
        @Body request: LoginWithPhoneDto
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * Posts a LoginWithSocialMediaDto, and the data is a TokenEntity.
     */
    @POST("bottom/v1/loginWithSocialMedia")
    suspend fun loginWithSocialMedia(
        @Body request: LoginWithSocialMediaDto
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * Sends four form fields in this order, adding client_id and client_secret to the two fields
     * that the v1 refresh calls send.
     */
    @FormUrlEncoded
    @POST("auth/v2/token")
    suspend fun refreshTokenSap(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * Posts a RegisterDto, and the data is a TokenEntity.
     */
    @POST("bottom/v1/register")
    suspend fun register(
        @Body request: RegisterDto
    ): Response<BaseApiResponse<TokenEntity>>

    /**
     * A GET with no body; the data is an EntranceContent.
     */
    @GET("common/v1/entrance")
    suspend fun getEntranceContent(): Response<BaseApiResponse<EntranceContent>>

    /**
     * Posts a FavoriteDto, and the data is a FavoriteListEntity.
     */
    @POST("bottom/v1/favoriteLists")
    suspend fun getFavoriteListSap(
        @Body request: FavoriteDto
    ): Response<BaseApiResponse<FavoriteListEntity>>

    /**
     * Posts a WishListDetailDto, and the data is a WishListDetailEntity.
     */
    @POST("bottom/v1/favoriteListItems")
    suspend fun getFavoriteListItemsSap(
        @Body request: WishListDetailDto
    ): Response<BaseApiResponse<WishListDetailEntity>>

    /**
     * updateFavoriteList, deleteFavoriteList and addFavoriteList all answer with
     * FavoriteListEntity.
     */
    @POST("bottom/v1/updateFavoriteList")
    suspend fun updateFavoriteListSap(
        @Body request: AddFavoriteListDto
    ): Response<BaseApiResponse<FavoriteListEntity>>

    /**
     * Posts a DeleteFavoriteDto to bottom/v1/deleteFavoriteList.
     */
    @POST("bottom/v1/deleteFavoriteList")
    suspend fun deleteFavoriteItemSap(
        @Body request: DeleteFavoriteDto
    ): Response<BaseApiResponse<FavoriteListEntity>>

    /**
     * Posts the same ProductAddFavoriteDto as productAddFavorite, and the reply's data is untyped.
     */
    @POST("bottom/v1/deleteFavoriteListItem")
    suspend fun deleteFavoriteListItemSap(
        @Body request: ProductAddFavoriteDto
    ): Response<BaseApiResponse<Any>>

    /**
     * Posts an AddFavoriteListSapDto, from the hybrisdto package.
     */
    @POST("bottom/v1/addFavoriteList")
    suspend fun addFavoriteListSap(
        @Body request: AddFavoriteListSapDto
    ): Response<BaseApiResponse<FavoriteListEntity>>

    /**
     * Posts a StorePickUpModeDto, and the data is a StorePickUpModeEntity.
     */
    @POST("shoppingCart/v1/storePickUpMode")
    suspend fun storePickUpMode(
        @Body request: StorePickUpModeDto
    ): Response<BaseApiResponse<StorePickUpModeEntity>>

    /**
     * Posts a SendSmsCodeDto, and the data is a SmsCodeEntity.
     */
    @POST("payment/v1/sendSmsCode")
    suspend fun sendSmsCode(
        @Body request: SendSmsCodeDto
    ): Response<BaseApiResponse<SmsCodeEntity>>

    /**
     * Takes the same StoreIdDto as getCartId and getOrderBanner.
     */
    @POST("common/v1/channelAndCategories")
    suspend fun getChannelAndCategories(
        @Body request: StoreIdDto
    ): Response<BaseApiResponse<ChannelAndCategoriesEntity>>

    /**
     * The body is a CreditCardOnDeliveryDto, and the reply is a PaymentOrderEntity.
     */
    @POST("payment/v1/creditCardOnDelivery")
    suspend fun creditCardOnDelivery(
        @Body request: CreditCardOnDeliveryDto
    ): Response<BaseApiResponse<PaymentOrderEntity>>

    /**
     * Posts a CouponDto, and the data is a CouponResponse.
     */
    @POST("bottom/v1/coupons")
    suspend fun couponsSap(
        @Body request: CouponDto
    ): Response<BaseApiResponse<CouponResponse>>

    @GET("common/v1/versionControl")
    suspend fun versionControl(
        @Query("os") os: String,
        @Query("appVersion") appVersion: String,
        @Query("deviceType") deviceType: String,
        @Query("buildNumber") buildNumber: String
    ): Response<BaseApiResponse<VersionControlEntity>>

    /**
     * Posts an AddItemsToCartSapDto and reads the same AddItemToShoppingCartResponse as addItem.
     */
    @POST("shoppingCart/v1/addItemsSap")
    suspend fun doAddItemsToShopCartSap(
        @Body request: AddItemsToCartSapDto
    ): Response<BaseApiResponse<AddItemToShoppingCartResponse>>

    /**
     * This is the only call here whose data is a list: a JSON array read as
     * List<BaseModuleEntity>.
     */
    @POST("bottom/v1/categoryLanding")
    suspend fun getCategoryLanding(
        @Body request: CategoryLandingDto
    ): Response<BaseApiResponse<List<BaseModuleEntity>>>

    /**
     * Posts an InstallmentOptionsDto, and the data is an InstallmentOptionsResponse.
     */
    @POST("pdp/v1/installmentOptions")
    suspend fun getInstallmentOptions(
        @Body request: InstallmentOptionsDto
    ): Response<BaseApiResponse<InstallmentOptionsResponse>>

    /**
     * Posts a CategoriesDto, and the data is a CategoryBrandEntity.
     */
    @POST("bottom/v1/categories")
    suspend fun getCategoryList(
        @Body request: CategoriesDto
    ): Response<BaseApiResponse<CategoryBrandEntity>>

    /**
     * Posts a PostCartItemCountDto, and the data is a PostCartItemCountEntity.
     */
    @POST("shoppingCart/v1/cartItemCount")
    suspend fun postCartItemCount(
        @Body request: PostCartItemCountDto
    ): Response<BaseApiResponse<PostCartItemCountEntity>>

    /**
     * Posts a SaveOrderNoteDto, and the data is a SaveOrderNoteEntity.
     */
    @POST("shoppingCart/v1/orderNote")
    suspend fun saveOrderNote(
        @Body request: SaveOrderNoteDto
    ): Response<BaseApiResponse<SaveOrderNoteEntity>>

    /**
     * The data is typed as BaseResponseMessage rather than Any.
     */
    @POST("bottom/v1/shareFavoriteList")
    suspend fun shareFavoriteList(
        @Body request: ShareFavoriteListDto
    ): Response<BaseApiResponse<BaseResponseMessage>>

    /**
     * CartOperationsRemoteDataSource.setDeliveryMode takes the same DeliveryModeDto through its
     * own service; here the reply's data is untyped.
     */
    @POST("shoppingCart/v1/setDeliveryMode")
    suspend fun changeDeliveryMode(
        @Body request: DeliveryModeDto
    ): Response<BaseApiResponse<Any>>

}
