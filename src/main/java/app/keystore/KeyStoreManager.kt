/*
 * Holds one keystore wrapper and uses it to make sure a signing root key pair exists and to read
 * that key's certificate chain; it also builds product-card price view state. initKeyStore must
 * run first, because ensureRootKey and getCertificateChain dereference keyStore with !! and throw
 * NullPointerException while it is null. The key alias is fixed, so every keystore call works on
 * the same entry. onEvent, reset and createSession throw, while createInstance and createList
 * return a new object on each call.
 */
package app.keystore

import android.text.TextUtils
import cache.ProviderFactory
import app.home.widget.WidgetProductContent
import keywrapper.KeyGenSpec
import keywrapper.KfsKeyStore
import network.RequestCallback
import network.Session
import network.SessionHandler
import app.ui.helpers2.AppUtils
import util.Tagged
import logging.log
import logging.logError
import com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider
import com.huawei.wisesecurity.kfs.crypto.key.KfsKeyPurpose
import com.huawei.wisesecurity.kfs.exception.KfsException
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider
import com.velvevex.common.v2.composedesign.core.price.domain.OzdPriceStyle
import zensario.ProductCardViewState
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.cert.Certificate

object KeyStoreManager : SessionHandler, ProviderFactory, Tagged {
    private const val KEY_ALIAS = "ucs_ec_alias_rootKey"

    /**
     * Shared by every method of this object. It is null until initKeyStore runs, and is replaced
     * only when the requested provider differs from the current one.
     */
    var keyStore: KfsKeyStore? = null
    val lock = Object()

    /**
     * provider must be non-null. A name equal to "AndroidKeyStore" selects ANDROID_KEYSTORE and
     * any other name selects HUAWEI_KEYSTORE. If the existing wrapper already uses that provider,
     * the method returns early and keeps it; otherwise it builds a new wrapper.
     */
    fun initKeyStore(provider: UcsKeyStoreProvider?) {
        if (keyStore != null) {
            val hua: com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider = com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider.HUAWEI_KEYSTORE
            val andriod: com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider = com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider.ANDROID_KEYSTORE
            val target: com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider =
                if (TextUtils.equals(provider!!.getName(), "AndroidKeyStore")) andriod else hua
            val current: com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider? = keyStore!!.provider as KeyStoreProvider?
            if (current == target) {
                return
            }
        }

        keyStore = KfsKeyStore(
            if (TextUtils.equals(provider!!.getName(), "AndroidKeyStore")) com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider.ANDROID_KEYSTORE else com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider.HUAWEI_KEYSTORE
        )
    }

    @Throws(UcsKeyStoreException::class)
    fun ensureRootKey() {
        var has: Boolean
        try {
            has = keyStore!!.containsAlias(KEY_ALIAS)
        } catch (e: KfsException) {
            logError("KeyStoreManager", "containsAlias failed, " + e.message)
            throw UcsKeyStoreException("containsAlias failed , exception " + e.message)
        }
        if (has) {
            log("KeyStoreManager", "the alias exists")
            return
        }
        try {
            val spec =
                KeyGenSpec(KEY_ALIAS, 256, KfsKeyPurpose.PURPOSE_SIGN)
            keyStore!!.generateKeyPair(spec)
        } catch (e: KfsException) {
            logError("KeyStoreManager", "generateKeyPair failed, " + e.message)
            throw UcsKeyStoreException("generateKeyPair failed , exception " + e.message)
        }
    }

    @Throws(UcsKeyStoreException::class)
    fun getCertificateChain(): Array<Certificate?>? {
        try {
            return keyStore!!.getCertificateChain(KEY_ALIAS)
        } catch (e: KfsException) {
            logError("KeyStoreManager", "getCertificateChain failed, " + e.message)
            throw UcsKeyStoreException("getCertificateChain failed , exception " + e.message)
        }
    }

    /**
     * onEvent, reset and createSession always throw UnsupportedOperationException, so events and
     * session requests must not be routed to this object.
     */
    public override fun onEvent(p0: RequestCallback?) {
        throw UnsupportedOperationException()
    }

    public override fun reset() {
        throw UnsupportedOperationException()
    }

    @Throws(NoSuchAlgorithmException::class)
    public override fun createInstance(algorithm: String?, provider: Provider?): Any? {
        return if (provider == null) KeyPairGenerator.getInstance(algorithm)
        else KeyPairGenerator.getInstance(algorithm, provider)
    }

    public override fun createList(): Any {
        return mutableListOf<Any>()
    }

    public override fun createSession(version: Int, appId: Int): Session? {
        throw UnsupportedOperationException()
    }

    fun buildPriceInfo(
        product: WidgetProductContent,
        imageLabel: String?,
        rank: Int
    ): ProductCardViewState {
        // A null or empty image list gives an empty image URL.
        val image = product.images?.firstOrNull() ?: ""
        val price = product.priceModel
        val hasDiscount = !price?.promotionPrice.isNullOrEmpty()
        val hasStrikethrough = !price?.oldPrice.isNullOrEmpty()
        val hasSingle = !price?.formattedValue.isNullOrEmpty()
        // The order of the branches matters: a non-empty promotionPrice wins even when oldPrice is
        // also set. For example, promotionPrice "80" with formattedValue "100" gives Promotional
        // with finalPrice "80" and oldPrice "100".
        val priceStyle = when {
            hasDiscount -> OzdPriceStyle.Promotional(
                finalPrice = price?.promotionPrice ?: "",
                oldPrice = price?.formattedValue ?: "",
                promotionText = product.pricePromotionText ?: "",
                value = AppUtils.unboxDoubleOrZero(price?.value),
                currency = price?.currency ?: "",
                firebaseCurrency = price?.firebaseCurrency?:""

            )

            // This branch needs both oldPrice and formattedValue. With oldPrice "120" and currency
            // "EUR", the shown old price becomes "120 EUR". If either value is empty, Standard is
            // used.
            hasStrikethrough && hasSingle -> OzdPriceStyle.Discounted(
                finalPrice = price?.formattedValue ?: "",
                oldPrice = "${price?.oldPrice} ${price?.currency}",
                discountRate = price?.discountRate ?: "",
                value = AppUtils.unboxDoubleOrZero(price?.value),
                currency = price?.currency ?: "",
                firebaseCurrency = price?.firebaseCurrency?:""

            )

            else -> OzdPriceStyle.Standard(
                price = price?.formattedValue ?: "",
                value = AppUtils.unboxDoubleOrZero(price?.value),
                currency = price?.currency ?: "",
                firebaseCurrency = price?.firebaseCurrency?:""

            )
        }
        return ProductCardViewState(
            product = product,
            imageUrl = image,
            name = product.name,
            priceStyle = priceStyle,
            imageLabel = imageLabel,
            rank = rank
        )


    }
}
