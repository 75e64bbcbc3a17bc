/*
 * Implements the Api interface by forwarding each call to a Retrofit proxy of that same interface,
 * built lazily over an OkHttp client and a Moshi converter. The constructor's interceptors and
 * authenticator go onto one shared OkHttpClient.Builder. service builds from that builder with
 * 30-second timeouts, and serviceWithoutSSLPinning builds from a copy with 3-second timeouts, used
 * only by versionControl. Every other override passes its arguments unchanged to getService() and
 * returns Retrofit's result as is. Request paths, HTTP methods and field names therefore come from
 * the Api declarations, and added headers, store data and 401 handling come from the interceptors
 * and authenticator.
 */
package com.velvevex.repository.network

import android.content.Context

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
import com.velvevex.repository.model.dto.CampaignDetailDto
import com.velvevex.repository.model.dto.CancelAndReOrderOrReOrderDto
import com.velvevex.repository.model.dto.BrivaRelOrderDto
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
import com.velvevex.repository.model.entities.cart.AvailableOrderModuleEntity
import com.velvevex.repository.model.entities.cart.BannerModuleEntity
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.CartIdEntity
import com.velvevex.repository.model.entities.cart.CartMessageModuleEntity
import com.velvevex.repository.model.entities.cart.CartModuleEntity
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.entities.cart.CouponModuleEntity
import com.velvevex.repository.model.entities.cart.DeleteItemFromCartEntity
import com.velvevex.repository.model.entities.cart.DeleteMergeOrderEntity
import com.velvevex.repository.model.entities.cart.GiftWrapModuleEntity
import com.velvevex.repository.model.entities.cart.MergeOrderEntity
import com.velvevex.repository.model.entities.cart.OrderNoteModuleEntity
import com.velvevex.repository.model.entities.cart.PromotionModuleEntity
import com.velvevex.repository.model.entities.cart.ShippingInfoModuleEntity
import com.velvevex.repository.model.entities.cart.ShoppingBagModuleEntity
import com.velvevex.repository.model.entities.cart.SummaryModuleEntity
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
import com.velvevex.repository.model.enums.CartModuleType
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
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.network2.RequestInterceptor
import app.network2.TokenAuthenticator
import network.header.HeaderInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Field

/**
 * The interceptor and authenticator arguments are read once, while okHttpClientBuilder is
 * initialized during construction, so both lazily built clients share the same instances.
 * sharedValues, tokenInfoWrapper and deviceId stay reachable as public properties of this object;
 * nothing in this class reads them.
 */
class ApiImpl constructor(
    context: Context,
    addStoreIdInterceptor: RequestInterceptor,
    headersInterceptor: HeaderInterceptor,
    tokenAuthenticator: TokenAuthenticator,
    val sharedValues: SharedValues,
    val tokenInfoWrapper: TokenInfoWrapper,
    val deviceId: String,
) : Api {

    /**
     * Kotlin's lazy uses synchronized mode by default, so this proxy is built once even if two
     * coroutines make their first call at the same moment. Deferring the build also matters for
     * order: moshi and okHttpClientBuilder are declared below this property. They are set only
     * after construction reaches them, so reading service.value any earlier would find them
     * uninitialized.
     */
    private val service = lazy {
        // build() takes a snapshot of the builder's configuration, so an interceptor added to
        // okHttpClientBuilder after the first call would not reach this client. The base URL is
        // the shop.server.url system property when set, otherwise the fixed default. Retrofit
        // rejects a base URL whose path does not end in a slash, and it does so when the proxy is
        // built. For example, an override ending in /api/ works, while one ending in /api throws
        // IllegalArgumentException on the first getService() call.
        Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(System.getProperty("shop.server.url") ?: "https://api.retail.example/")
            .build()
            .create(Api::class.java)
    }

    // Shortens the timeouts on a copy of the shared client builder before building this client
    private val serviceWithoutSSLPinning = lazy {
        // This client is built from the same builder as service, so it keeps the same interceptors
        // and tokenAuthenticator. It differs only in its 3 instead of 30 second connect and read timeouts.
        val builder = okHttpClientBuilder.build().newBuilder()
        // These timeouts are set on the copy, so okHttpClientBuilder keeps 30 seconds and service
        // keeps its longer limits, whether it was built before or after this value.
        builder.connectTimeout(3, TimeUnit.SECONDS)
        // OkHttp's read timeout limits each wait for incoming data, not the whole exchange. A
        // server that pauses 5 seconds before replying makes versionControl fail with a
        // SocketTimeoutException, while the same delay succeeds through service, which allows up
        // to 30.
        builder.readTimeout(3, TimeUnit.SECONDS)
        // This second proxy uses the same moshi instance and the same base-URL rule as service, so
        // responses decode identically and a bad shop.server.url fails here too; only the OkHttp
        // client differs.
        Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(System.getProperty("shop.server.url") ?: "https://api.retail.example/")
            .build()
            .create(Api::class.java)
    }

    /**
     * Every forwarding method except versionControl goes through here. The first network call of
     * any kind pays for building the OkHttp client and the Retrofit proxy, and all later calls
     * reuse that one instance.
     */
    fun getService(): Api {
        return service.value
    }

    /**
     * Moshi consults factories in the order added, so this polymorphic factory claims
     * CartModuleEntity before the reflective KotlinJsonAdapterFactory; all other types fall
     * through to the Kotlin adapter. The JSON key mdName picks the subclass: a module whose mdName
     * equals CartModuleType.SUMMARY.moduleName decodes as SummaryModuleEntity. No default or
     * fallback adapter is registered, so a missing mdName, or one matching none of the eleven
     * labels, throws JsonDataException and fails the whole response. Two CartModuleType entries
     * with the same moduleName would make withSubtype throw while this object is constructed.
     */
    val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(CartModuleEntity::class.java, "mdName")
                .withSubtype(CartProductModuleEntity::class.java, CartModuleType.CART_PRODUCTS.moduleName)
                .withSubtype(BannerModuleEntity::class.java, CartModuleType.BANNER_LIST.moduleName)
                .withSubtype(ShippingInfoModuleEntity::class.java, CartModuleType.SHIPPING_INFO.moduleName)
                .withSubtype(PromotionModuleEntity::class.java, CartModuleType.PROMOTION_LIST.moduleName)
                .withSubtype(CouponModuleEntity::class.java, CartModuleType.COUPONS_LIST.moduleName)
                .withSubtype(SummaryModuleEntity::class.java, CartModuleType.SUMMARY.moduleName)
                .withSubtype(GiftWrapModuleEntity::class.java, CartModuleType.GIFT_WRAP.moduleName)
                .withSubtype(ShoppingBagModuleEntity::class.java, CartModuleType.SHOPPING_BAG.moduleName)
                .withSubtype(AvailableOrderModuleEntity::class.java, CartModuleType.AVAILABLE_ORDER.moduleName)
                .withSubtype(CartMessageModuleEntity::class.java, CartModuleType.CART_MESSAGE.moduleName)
                .withSubtype(OrderNoteModuleEntity::class.java, CartModuleType.ORDER_NOTE.moduleName)
        )
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * One builder backs both clients; serviceWithoutSSLPinning changes only a copy of it.
     */
    val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder().apply {
        // 30-second connect and read timeouts here; serviceWithoutSSLPinning sets 3 on a copy.
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        // This is the injected RequestInterceptor instance; the next line adds a second,
        // separately built RequestInterceptor, so two instances of that type sit on the chain.
        addInterceptor(addStoreIdInterceptor)
        // The new RequestInterceptor receives this ApiImpl before construction has finished. moshi
        // is already set at this point, but okHttpClientBuilder is still being assigned, so that
        // interceptor must not read it, nor service or serviceWithoutSSLPinning, from its own
        // constructor.
        addInterceptor(RequestInterceptor(this@ApiImpl))
        // OkHttp calls the authenticator when a response comes back 401. If it returns a request,
        // that request is sent in place of the failed one. If it returns null, the 401 response
        // reaches the caller as an unsuccessful Response rather than an exception.
        authenticator(tokenAuthenticator)
        // Interceptors run in the order added: the store-id interceptor, then the
        // RequestInterceptor built from this instance, then this one. Each interceptor sees the
        // request as the earlier ones changed it.
        addInterceptor(headersInterceptor)
    }

    /**
     * These suspend calls return Retrofit's Response, so an HTTP error status does not throw.
     * Callers must check isSuccessful or code before using body(), which is null on errors.
     * Connection failures and timeouts are thrown as IOException, and an undecodable body as a
     * Moshi error. StoreIdDto is also the request for getOrderBanner and getChannelAndCategories;
     * the Api method, not the DTO type, picks the endpoint.
     */
    override suspend fun getCartId(request: StoreIdDto): Response<BaseApiResponse<CartIdEntity>> {
        return getService().getCartId(request)
    }

    /**
     * sendOTP and sendOtp further down differ only in letter case. This one takes SendOtpDto and
     * returns BaseApiResponse<Any>, whose payload Moshi decodes into plain maps, lists, strings,
     * booleans and doubles, so a numeric field sent as 5 arrives as 5.0.
     */
    override suspend fun sendOTP(request: SendOtpDto): Response<BaseApiResponse<Any>> {
        return getService().sendOTP(request)
    }

    /**
     * The same ProductAddFavoriteDto type is sent by deleteFavoriteListItemSap; only the Api
     * method decides whether the server adds or removes.
     */
    override suspend fun productAddFavorite(request: ProductAddFavoriteDto): Response<BaseApiResponse<Any>> {
        return getService().productAddFavorite(request)
    }

    /**
     * Paired with mergeOrder below; each has its own request DTO and its own payload entity.
     */
    override suspend fun deleteMergedOrder(request: DeleteMergedOrderDto): Response<BaseApiResponse<DeleteMergeOrderEntity>> {
        return getService().deleteMergedOrder(request)
    }

    override suspend fun mergeOrder(request: MergeOrderDto): Response<BaseApiResponse<MergeOrderEntity>> {
        return getService().mergeOrder(request)
    }

    /**
     * grantType and refreshToken are separate String parameters, so swapping them still compiles
     * but sends each value under the other's field. This call travels through service like any
     * other, so a 401 on it also reaches tokenAuthenticator.
     */
    override suspend fun refreshToken(
        grantType: String,
        refreshToken: String
    ): Response<BaseApiResponse<TokenEntity>> {
        return getService().refreshToken(grantType, refreshToken)
    }

    /**
     * The request comes from the hybrisdto package and the payload from hybrisentities; both are
     * encoded and decoded by the same moshi instance.
     */
    override suspend fun getRewardPoints(request: RewardPointDto): Response<BaseApiResponse<RewardPointsEntity>> {
        return getService().getRewardPoints(request)
    }

    /**
     * getPersonelInfo, updatePersonelInfo and deleteUser all declare TokenEntity as the payload.
     * The Kotlin adapter skips JSON names with no matching property, but throws if a non-null
     * property without a default value is missing.
     */
    override suspend fun getPersonelInfo(request: PersonalInfoDto): Response<BaseApiResponse<TokenEntity>> {
        return getService().getPersonelInfo(request)
    }

    override suspend fun updatePersonelInfo(request: UserDto): Response<BaseApiResponse<TokenEntity>> {
        return getService().updatePersonelInfo(request)
    }

    override suspend fun deleteUser(request: DeleteUserDto): Response<BaseApiResponse<TokenEntity>> {
        return getService().deleteUser(request)
    }

    /**
     * getPosInfoForStore and getPosInfoForMarket both yield PosEntity, one keyed by a
     * PosForStoreDto and the other by a PosForMarketRequest.
     */
    override suspend fun getPosInfoForStore(request: PosForStoreDto): Response<BaseApiResponse<PosEntity>> {
        return getService().getPosInfoForStore(request)
    }

    /**
     * This is not a suspend function; it returns an unexecuted Retrofit Call, so nothing is sent
     * until the caller runs execute(), which blocks, or enqueue(). A Call runs only once;
     * executing it twice throws, and clone() gives a fresh one.
     */
    override fun refreshTokenSync(
        grantType: String,
        refreshToken: String
    ): Call<Response<BaseApiResponse<TokenEntity>>> {
        return getService().refreshTokenSync(grantType, refreshToken)
    }

    override suspend fun addShoppingBag(request: AddShoppingBagDto): Response<BaseApiResponse<AddShoppingBagEntity>> {
        return getService().addShoppingBag(request)
    }

    override suspend fun getBankCampaign(request: CampaignDetailDto): Response<BaseApiResponse<CampaignDetailEntity>> {
        return getService().getBankCampaign(request)
    }

    /**
     * addAddress and updateAddress send the same AddAdressDto shape and both return
     * AccountAddressEntity. Only the Api endpoint tells them apart, so calling the wrong one adds
     * instead of updating, or the reverse.
     */
    override suspend fun addAddress(request: AddAdressDto): Response<BaseApiResponse<AccountAddressEntity>> {
        return getService().addAddress(request)
    }

    override suspend fun updateAddress(request: AddAdressDto): Response<BaseApiResponse<AccountAddressEntity>> {
        return getService().updateAddress(request)
    }

    override suspend fun getAddressCities(request: LocationDto): Response<BaseApiResponse<CitiesLocation>> {
        return getService().getAddressCities(request)
    }

    /**
     * Same PromoCodeDto and untyped payload as deletePromoCode below.
     */
    override suspend fun applyPromoCode(request: PromoCodeDto): Response<BaseApiResponse<Any>> {
        return getService().applyPromoCode(request)
    }

    override suspend fun deletePromoCode(request: PromoCodeDto): Response<BaseApiResponse<Any>> {
        return getService().deletePromoCode(request)
    }

    /**
     * paymentCreditCard, mobilePayment, paymentCashOnDelivery, paymentBankTransfer,
     * paymentThreeDCreditCard and creditCardOnDelivery each take their own DTO, but all return
     * PaymentOrderEntity.
     */
    override suspend fun paymentCreditCard(request: CreditCardDto): Response<BaseApiResponse<PaymentOrderEntity>> {
        return getService().paymentCreditCard(request)
    }

    override suspend fun saveCreditCard(request: SaveCreditCardDto): Response<BaseApiResponse<Any>> {
        return getService().saveCreditCard(request)
    }

    override suspend fun changePassword(request: ChangePasswordDto): Response<BaseApiResponse<TokenEntity>> {
        return getService().changePassword(request)
    }

    /**
     * There are no arguments, so the request carries only what the Api declaration fixes and what
     * the interceptors add.
     */
    override suspend fun getAllCards(): Response<BaseApiResponse<AllCardsEntity>> {
        return getService().getAllCards()
    }

    override suspend fun deleteCreditCard(request: DeleteCreditCardDto): Response<BaseApiResponse<Any>> {
        return getService().deleteCreditCard(request)
    }

    /**
     * Returns CreditCardInfo, the same payload type as getCardInfo.
     */
    override suspend fun reCalculateInstallments(request: ReCalculateInstallmentsDto): Response<BaseApiResponse<CreditCardInfo>> {
        return getService().reCalculateInstallments(request)
    }

    override suspend fun forgetPassword(request: ForgetDto): Response<BaseApiResponse<ForgetPasswordEntity>> {
        return getService().forgetPassword(request)
    }

    /**
     * checkTokenValidity takes a TokenDto and returns CheckTokenValidityEntity; resetPassword
     * below returns an untyped payload.
     */
    override suspend fun checkTokenValidity(request: TokenDto): Response<BaseApiResponse<CheckTokenValidityEntity>> {
        return getService().checkTokenValidity(request)
    }

    override suspend fun resetPassword(request: ResetPasswordDto): Response<BaseApiResponse<Any>> {
        return getService().resetPassword(request)
    }

    override suspend fun updateCart(request: UpdateCartDto): Response<BaseApiResponse<UpdateCartEntity>> {
        return getService().updateCart(request)
    }

    /**
     * validateCart and updateCart each return their own entity types, unrelated to the polymorphic
     * cart modules.
     */
    override suspend fun validateCart(request: ValidateCartDto): Response<BaseApiResponse<ValidateCartEntity>> {
        return getService().validateCart(request)
    }

    override suspend fun mobilePayment(request: MobilePaymentDto): Response<BaseApiResponse<PaymentOrderEntity>> {
        return getService().mobilePayment(request)
    }

    override suspend fun getFromCustomUrltoDeeplink(request: CustomUrlDto): Response<BaseApiResponse<CustomUrlEntity>> {
        return getService().getFromCustomUrltoDeeplink(request)
    }

    override suspend fun paymentCashOnDelivery(request: CashOnDeliveryDto): Response<BaseApiResponse<PaymentOrderEntity>> {
        return getService().paymentCashOnDelivery(request)
    }

    override suspend fun getOrderBanner(request: StoreIdDto): Response<BaseApiResponse<OrderBannerEntity>> {
        return getService().getOrderBanner(request)
    }

    /**
     * This uses the same SendOtpDto type as sendOTP, but calls a separate Api endpoint.
     */
    override suspend fun sendOtpForCardRetrieve(request: SendOtpDto): Response<BaseApiResponse<Any>> {
        return getService().sendOtpForCardRetrieve(request)
    }

    /**
     * The payload type is AllCardsEntity, the same as getAllCards.
     */
    override suspend fun retrieveCard(request: RetrieveCardDto): Response<BaseApiResponse<AllCardsEntity>> {
        return getService().retrieveCard(request)
    }

    override suspend fun deleteAddress(request: DeleteAddressDto): Response<BaseApiResponse<Any>> {
        return getService().deleteAddress(request)
    }

    override suspend fun notifyMe(request: NotifyMeDto): Response<BaseApiResponse<Any>> {
        return getService().notifyMe(request)
    }

    override suspend fun contactForm(request: ContactFormDTO): Response<BaseApiResponse<Any>> {
        return getService().contactForm(request)
    }

    /**
     * Orders list and detail use request DTOs from the hybrisdto package, unlike most calls here.
     */
    override suspend fun getOrders(request: OrderDto): Response<BaseApiResponse<OrderMainEntity>> {
        return getService().getOrders(request)
    }

    override suspend fun getOrderDetail(request: OrderDetailDto): Response<BaseApiResponse<OrderDetailEntity>> {
        return getService().getOrderDetail(request)
    }

    override suspend fun cargoTracking(request: CargoTrackingDto): Response<BaseApiResponse<CargoTrackingEntity>> {
        return getService().cargoTracking(request)
    }

    /**
     * cancelOrder, returnOrder and changeOrder all send BrivaRelOrderDto and return
     * BrivaRelOrderEntity; the Api method alone decides which action the server takes.
     */
    override suspend fun cancelOrder(request: BrivaRelOrderDto): Response<BaseApiResponse<BrivaRelOrderEntity>> {
        return getService().cancelOrder(request)
    }

    override suspend fun returnOrder(request: BrivaRelOrderDto): Response<BaseApiResponse<BrivaRelOrderEntity>> {
        return getService().returnOrder(request)
    }

    /**
     * The three Strings are forwarded positionally. guestLoginSap below has the same parameter
     * types and return type but calls a different Api method.
     */
    override suspend fun guestLogin(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): Response<BaseApiResponse<TokenEntity>> {
        return getService().guestLogin(userName, password, grantType)
    }

    override suspend fun guestLoginSap(
        username: String,
        password: String,
        grantType: String
    ): Response<BaseApiResponse<TokenEntity>> {
        return getService().guestLoginSap(username, password, grantType)
    }

    /**
     * There are no arguments; the request carries only what the Api declaration and the
     * interceptors supply.
     */
    override suspend fun logout(): Response<BaseApiResponse<TokenEntity>> {
        return getService().logout()
    }

    override suspend fun getPosInfoForMarket(request: PosForMarketRequest): Response<BaseApiResponse<PosEntity>> {
        return getService().getPosInfoForMarket(request)
    }

    override suspend fun deleteCart(request: DeleteCartDto): Response<BaseApiResponse<Any>> {
        return getService().deleteCart(request)
    }

    /**
     * StoreCartIdDto is also the request for getCheckoutPaymentTypes, getCheckoutCargo and
     * checkDeliveryPage.
     */
    override suspend fun getAgreementText(request: StoreCartIdDto): Response<BaseApiResponse<AgreementEntity>> {
        return getService().getAgreementText(request)
    }

    override suspend fun deleteItemFromCart(request: DeleteItemFromCartDto): Response<BaseApiResponse<DeleteItemFromCartEntity>> {
        return getService().deleteItemFromCart(request)
    }

    override suspend fun addItemToShoppingCart(request: AddItemToShoppingCartDto): Response<BaseApiResponse<AddItemToShoppingCartResponse>> {
        return getService().addItemToShoppingCart(request)
    }

    override suspend fun getCardInfo(request: CardInfoDto): Response<BaseApiResponse<CreditCardInfo>> {
        return getService().getCardInfo(request)
    }

    /**
     * setCargo, setCheckoutBillingAddress, setCheckoutShippingAddress, setDeliveryTime and
     * checkDeliveryPage all return CheckDeliveryPage.
     */
    override suspend fun setCargo(request: SetCargoDto): Response<BaseApiResponse<CheckDeliveryPage>> {
        return getService().setCargo(request)
    }

    override suspend fun paymentBankTransfer(request: PaymentTransferDto): Response<BaseApiResponse<PaymentOrderEntity>> {
        return getService().paymentBankTransfer(request)
    }

    /**
     * getGiftCardBalance and getChequeBalance take separate DTOs and return separate balance
     * entities.
     */
    override suspend fun getGiftCardBalance(request: GetGiftCardBalanceDto): Response<BaseApiResponse<GiftCardBalanceEntity>> {
        return getService().getGiftCardBalance(request)
    }

    override suspend fun validateOtp(request: ValidateOtpDto): Response<BaseApiResponse<ValidateOtpEntity>> {
        return getService().validateOtp(request)
    }

    override suspend fun paymentThreeDCreditCard(request: ThreedOrderSummaryDto): Response<BaseApiResponse<PaymentOrderEntity>> {
        return getService().paymentThreeDCreditCard(request)
    }

    override suspend fun cancelRefundGiftCard(request: CancelRefundGiftCardDto): Response<BaseApiResponse<CancelRefundGiftCardEntity>> {
        return getService().cancelRefundGiftCard(request)
    }

    /**
     * This takes SendOtpForRefundAndGiftCardDto and returns a typed SendOtpEntity, unlike sendOTP,
     * whose payload is untyped.
     */
    override suspend fun sendOtp(request: SendOtpForRefundAndGiftCardDto): Response<BaseApiResponse<SendOtpEntity>> {
        return getService().sendOtp(request)
    }

    override suspend fun getChequeBalance(request: GetRefundBalanceDto): Response<BaseApiResponse<RefundBalanceEntity>> {
        return getService().getChequeBalance(request)
    }

    override suspend fun getCheckoutPaymentMethod(request: PaymentMethodDto): Response<BaseApiResponse<PaymentMethodEntity>> {
        return getService().getCheckoutPaymentMethod(request)
    }

    /**
     * DeliveryPersonDto is also the request of validateCheckOutDeliveryPage, which returns
     * ValidateDeliveryEntity instead of an untyped payload.
     */
    override suspend fun setDeliveryPerson(request: DeliveryPersonDto): Response<BaseApiResponse<Any>> {
        return getService().setDeliveryPerson(request)
    }

    override suspend fun getCheckoutPaymentTypes(request: StoreCartIdDto): Response<BaseApiResponse<PaymentTypeEntity>> {
        return getService().getCheckoutPaymentTypes(request)
    }

    /**
     * Billing and shipping address calls share SetCheckoutAddressDto and CheckDeliveryPage; only
     * the Api endpoint separates them.
     */
    override suspend fun setCheckoutBillingAddress(request: SetCheckoutAddressDto): Response<BaseApiResponse<CheckDeliveryPage>> {
        return getService().setCheckoutBillingAddress(request)
    }

    override suspend fun getCheckoutDeliveryTime(request: TimeSlotDto): Response<BaseApiResponse<DeliveryTimeEntity>> {
        return getService().getCheckoutDeliveryTime(request)
    }

    override suspend fun setCheckoutShippingAddress(request: SetCheckoutAddressDto): Response<BaseApiResponse<CheckDeliveryPage>> {
        return getService().setCheckoutShippingAddress(request)
    }

    override suspend fun setPaymentOptions(request: SetPaymentOptionsDto): Response<BaseApiResponse<SetPaymentOptionEntity>> {
        return getService().setPaymentOptions(request)
    }

    override suspend fun getCheckoutCargo(request: StoreCartIdDto): Response<BaseApiResponse<CargoEntity>> {
        return getService().getCheckoutCargo(request)
    }

    override suspend fun setDeliveryTime(request: SetTimeSlotsDto): Response<BaseApiResponse<CheckDeliveryPage>> {
        return getService().setDeliveryTime(request)
    }

    /**
     * cartDetails and clearCheckoutCart both return CartDetailsEntity.
     */
    override suspend fun cartDetails(request: CartDetailsDto): Response<BaseApiResponse<CartDetailsEntity>> {
        return getService().cartDetails(request)
    }

    override suspend fun clearCheckoutCart(request: ClearCheckoutCartDto): Response<BaseApiResponse<CartDetailsEntity>> {
        return getService().clearCheckoutCart(request)
    }

    /**
     * The gift card and cheque amount calls take different DTOs but both return
     * GiftCardOrChequeSummaryList.
     */
    override suspend fun setGiftCardAmountToCart(request: GiftCardAmountDto): Response<BaseApiResponse<GiftCardOrChequeSummaryList>> {
        return getService().setGiftCardAmountToCart(request)
    }

    override suspend fun setChequeAmountToCart(request: RefundAmountDto): Response<BaseApiResponse<GiftCardOrChequeSummaryList>> {
        return getService().setChequeAmountToCart(request)
    }

    override suspend fun getProductDetail(request: ProductDetailDto): Response<BaseApiResponse<ProductDetailEntity>> {
        return getService().getProductDetail(request)
    }

    /**
     * cancelAndReOrder and reOrder send the same DTO type and return the same entity type.
     */
    override suspend fun cancelAndReOrder(request: CancelAndReOrderOrReOrderDto): Response<BaseApiResponse<CancelAndReOrderOrReOrderEntity>> {
        return getService().cancelAndReOrder(request)
    }

    override suspend fun reOrder(request: CancelAndReOrderOrReOrderDto): Response<BaseApiResponse<CancelAndReOrderOrReOrderEntity>> {
        return getService().reOrder(request)
    }

    override suspend fun changeOrder(request: BrivaRelOrderDto): Response<BaseApiResponse<BrivaRelOrderEntity>> {
        return getService().changeOrder(request)
    }

    override suspend fun validateCheckOutDeliveryPage(request: DeliveryPersonDto): Response<BaseApiResponse<ValidateDeliveryEntity>> {
        return getService().validateCheckOutDeliveryPage(request)
    }

    override suspend fun checkDeliveryPage(request: StoreCartIdDto): Response<BaseApiResponse<CheckDeliveryPage>> {
        return getService().checkDeliveryPage(request)
    }

    override suspend fun allCampaignSap(request: AllCampaignDto): Response<BaseApiResponse<AllCampaignEntity>> {
        return getService().allCampaignSap(request)
    }

    /**
     * There are no arguments; the request carries only what the Api declaration and the
     * interceptors supply.
     */
    override suspend fun getMarketCities(): Response<BaseApiResponse<MarketsEntity>> {
        return getService().getMarketCities()
    }

    override suspend fun getAddressByType(request: GetAddressByTypeDto): Response<BaseApiResponse<AccountAddressEntity>> {
        return getService().getAddressByType(request)
    }

    /**
     * loginSap, loginWithPhoneNumber, loginWithSocialMedia and register all return TokenEntity.
     */
    override suspend fun loginSap(request: LoginSapDto): Response<BaseApiResponse<TokenEntity>> {
        return getService().loginSap(request)
    }

    override suspend fun loginWithPhoneNumber(request: LoginWithPhoneDto): Response<BaseApiResponse<TokenEntity>> {
        return getService().loginWithPhoneNumber(request)
    }

    override suspend fun loginWithSocialMedia(request: LoginWithSocialMediaDto): Response<BaseApiResponse<TokenEntity>> {
        return getService().loginWithSocialMedia(request)
    }

    /**
     * All four parameters are Strings forwarded in order, so swapping any two, such as clientId
     * and clientSecret, compiles but sends the values under the wrong fields.
     */
    override suspend fun refreshTokenSap(
        grantType: String,
        refreshToken: String,
        clientId: String,
        clientSecret: String
    ): Response<BaseApiResponse<TokenEntity>> {
        return getService().refreshTokenSap(grantType, refreshToken, clientId, clientSecret)
    }

    override suspend fun register(request: RegisterDto): Response<BaseApiResponse<TokenEntity>> {
        return getService().register(request)
    }

    /**
     * There are no arguments; the request carries only what the Api declaration and the
     * interceptors supply.
     */
    override suspend fun getEntranceContent(): Response<BaseApiResponse<EntranceContent>> {
        return getService().getEntranceContent()
    }

    /**
     * Most favorite-list calls here return FavoriteListEntity; getFavoriteListItemsSap returns
     * WishListDetailEntity, and deleteFavoriteListItemSap an untyped payload.
     */
    override suspend fun getFavoriteListSap(request: FavoriteDto): Response<BaseApiResponse<FavoriteListEntity>> {
        return getService().getFavoriteListSap(request)
    }

    override suspend fun getFavoriteListItemsSap(request: WishListDetailDto): Response<BaseApiResponse<WishListDetailEntity>> {
        return getService().getFavoriteListItemsSap(request)
    }

    override suspend fun updateFavoriteListSap(request: AddFavoriteListDto): Response<BaseApiResponse<FavoriteListEntity>> {
        return getService().updateFavoriteListSap(request)
    }

    override suspend fun deleteFavoriteItemSap(request: DeleteFavoriteDto): Response<BaseApiResponse<FavoriteListEntity>> {
        return getService().deleteFavoriteItemSap(request)
    }

    override suspend fun deleteFavoriteListItemSap(request: ProductAddFavoriteDto): Response<BaseApiResponse<Any>> {
        return getService().deleteFavoriteListItemSap(request)
    }

    override suspend fun addFavoriteListSap(request: AddFavoriteListSapDto): Response<BaseApiResponse<FavoriteListEntity>> {
        return getService().addFavoriteListSap(request)
    }

    /**
     * This returns StorePickUpModeEntity, while changeDeliveryMode at the end returns an untyped
     * payload.
     */
    override suspend fun storePickUpMode(request: StorePickUpModeDto): Response<BaseApiResponse<StorePickUpModeEntity>> {
        return getService().storePickUpMode(request)
    }

    override suspend fun sendSmsCode(request: SendSmsCodeDto): Response<BaseApiResponse<SmsCodeEntity>> {
        return getService().sendSmsCode(request)
    }

    /**
     * This shares StoreIdDto with getCartId and getOrderBanner.
     */
    override suspend fun getChannelAndCategories(request: StoreIdDto): Response<BaseApiResponse<ChannelAndCategoriesEntity>> {
        return getService().getChannelAndCategories(request)
    }

    override suspend fun creditCardOnDelivery(request: CreditCardOnDeliveryDto): Response<BaseApiResponse<PaymentOrderEntity>> {
        return getService().creditCardOnDelivery(request)
    }

    override suspend fun couponsSap(request: CouponDto): Response<BaseApiResponse<CouponResponse>> {
        return getService().couponsSap(request)
    }

    /**
     * This is the one method using serviceWithoutSSLPinning, with 3-second connect and read
     * timeouts. If the server is unreachable or stalls, the call throws an IOException after about
     * 3 seconds instead of 30. It still passes through the same interceptors and authenticator.
     * All four parameters are Strings, so passing appVersion and buildNumber swapped compiles but
     * sends them in the wrong places.
     */
    override suspend fun versionControl(
        os: String,
        appVersion: String,
        deviceType: String,
        buildNumber: String
    ): Response<BaseApiResponse<VersionControlEntity>> {
        // The first read of serviceWithoutSSLPinning.value builds this second client, whether or
        // not service has been built yet.
        return serviceWithoutSSLPinning.value.versionControl(os, appVersion, deviceType, buildNumber)
    }

    /**
     * This returns AddItemToShoppingCartResponse, the same payload type as addItemToShoppingCart.
     */
    override suspend fun doAddItemsToShopCartSap(request: AddItemsToCartSapDto): Response<BaseApiResponse<AddItemToShoppingCartResponse>> {
        return getService().doAddItemsToShopCartSap(request)
    }

    /**
     * The list elements use whatever adapter Moshi resolves for BaseModuleEntity; the mdName
     * subtype mapping in moshi covers only CartModuleEntity.
     */
    override suspend fun getCategoryLanding(request: CategoryLandingDto): Response<BaseApiResponse<List<BaseModuleEntity>>> {
        return getService().getCategoryLanding(request)
    }

    /**
     * This takes InstallmentOptionsDto; reCalculateInstallments is a separate call returning
     * CreditCardInfo.
     */
    override suspend fun getInstallmentOptions(request: InstallmentOptionsDto): Response<BaseApiResponse<InstallmentOptionsResponse>> {
        return getService().getInstallmentOptions(request)
    }

    override suspend fun getCategoryList(request: CategoriesDto): Response<BaseApiResponse<CategoryBrandEntity>> {
        return getService().getCategoryList(request)
    }

    /**
     * Returns PostCartItemCountEntity; the item count travels in the DTO, not as a separate
     * parameter.
     */
    override suspend fun postCartItemCount(request: PostCartItemCountDto): Response<BaseApiResponse<PostCartItemCountEntity>> {
        return getService().postCartItemCount(request)
    }

    override suspend fun saveOrderNote(request: SaveOrderNoteDto): Response<BaseApiResponse<SaveOrderNoteEntity>> {
        return getService().saveOrderNote(request)
    }

    /**
     * The payload is BaseResponseMessage rather than FavoriteListEntity.
     */
    override suspend fun shareFavoriteList(request: ShareFavoriteListDto): Response<BaseApiResponse<BaseResponseMessage>> {
        return getService().shareFavoriteList(request)
    }

    /**
     * The payload is untyped, so any fields come back as plain Moshi maps and doubles.
     */
    override suspend fun changeDeliveryMode(request: DeliveryModeDto): Response<BaseApiResponse<Any>> {
        return getService().changeDeliveryMode(request)
    }

}
