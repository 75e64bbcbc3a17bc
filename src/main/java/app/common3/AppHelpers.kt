/*
 * Gathers unrelated helpers: Compose surface builders that fill unset values from the theme,
 * builders that turn product models into Insider analytics products, a converter from several
 * public key types into a key-info structure, a reader for a binary seek table, and a builder for
 * an image upload request to the Graph API staging endpoint. The methods keep no shared state and
 * need no call order. The surface builders read theme values through the composer they are given.
 * The other methods work on their arguments, apart from the global Insider instance and the file
 * opened for upload.
 */
package app.common3

import app.crypto.oid.AlgorithmIds

import app.analytics4.ProductDetailAnalyticsModel

import arrays.ArrayCopies

import asn1.BitStringValue

import base.KeyParams
import app.helpers.orTryDefault

import border.BorderStyle

import callback.RequestCallback

import descriptors.ScopeOwner

import direct.DirectPublicKey

import encoding.KeyOids
import encoding.MerkleKeyParameters
import encoding.MerkleKeyValue
import encoding.MultiTreeKeyParameters
import encoding.SignatureKeyValue
import encoding.ThreeDViewModel
import encoding.WrappedKeyParameters

import extensions.orZero

import interaction.RestCallHelper

import keyinfo.AlgorithmRef
import keyinfo.PublicKeyInfo

import lists.IndexedList

import app.di.ConstsSuccessHandler

import mapping.AlgorithmRefs

import merkle.MerklePublicKey
import merkle.MultiTreePublicKey

import modifier.ComposeModifier

import names.SymbolName

import parsing.ByteReader

import plain.PlainPublicKey

import app.common.runnable.Item

import shape.ShapeAllCorners

import signature.SignaturePublicKey

import slots.ComposeEmpty

import state.AccountLockedFailure

import theme.GraphResponse
import theme.ThemeColors

import tracking.LookupRecorder

import tree.LeveledPublicKey
import tree.TreePublicKey

import treeids.TreeAlgorithmIds

import app.home.widget.WidgetProductContent

import wrapped.WrappedPublicKey

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderProduct

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation

import security.SecurityResourcesReader

object AppHelpers {
    // Surface with theme defaults: bits of [defaults] mark the shape (2), color (4),
    // border (0x10) and elevation (0x20) to be taken from the theme or fixed defaults.
    fun themedSurface(
        modifier: ComposeModifier,
        shape: ShapeAllCorners?,
        color: Long,
        border: BorderStyle?,
        elevation: Float,
        content: androidx.compose.runtime.internal.a_2,
        composer: androidx.compose.runtime.d_2,
        changed: Int,
        defaults: Int,
    ) {
        // Keep this call paired with the composer.r(false) at the end of the method, so the whole
        // body stays inside one bracket on the composer.
        composer.T(1956755640)
        // Worked case: defaults = 0x36 sets all four bits, so the theme card shape, the theme
        // surface color, no border and elevation 1f are used. With defaults = 0, every argument is
        // passed through unchanged.
        val surfaceShape = if ((defaults and 2) != 0) {
            (composer.k(androidx.compose.material.v_2.a) as GraphResponse).cardShape
        } else {
            shape
        }
        var surfaceColor = color
        if ((defaults and 4) != 0) {
            surfaceColor = (composer.k(androidx.compose.material.g_2.a) as ThemeColors).surfaceColor()
        }
        // The content color is derived from surfaceColor after the theme substitution, so it
        // always matches the color actually drawn, even when the caller's color was ignored.
        androidx.compose.material.b_2.j(
            modifier,
            surfaceShape,
            surfaceColor,
            androidx.compose.material.g_2.b(surfaceColor, composer),
            if ((defaults and 0x10) != 0) null else border,
            if ((defaults and 0x20) != 0) 1f else elevation,
            content,
            composer,
            changed and 0x3ffffe,
            0,
        )
        composer.r(false)
    }

    // Clickable surface in the theme's surface color; the interaction source is remembered
    // in the composer.
    fun clickableSurface(
        onClick: () -> Unit,
        modifier: ComposeModifier,
        shape: ShapeAllCorners,
        elevation: Float,
        content: androidx.compose.runtime.internal.a_2,
        composer: androidx.compose.runtime.d_2,
    ) {
        // Unlike themedSurface, the color is never taken from a parameter; it always comes from
        // the theme colors.
        composer.T(778538979)
        val color = (composer.k(androidx.compose.material.g_2.a) as ThemeColors).surfaceColor()
        val contentColor = androidx.compose.material.g_2.b(color, composer)
        // This inner bracket is closed at the next composer.r(false), before the surface is built;
        // keep both calls paired.
        composer.T(-492369756)
        val remembered = composer.K()
        // A value already held by the composer is reused. Only the EMPTY marker leads to a new
        // interaction source.
        val interactionSource = if (remembered === ComposeEmpty.EMPTY) RestCallHelper.create(composer) else remembered
        composer.r(false)
        // The interaction source is cast here, so a held value of another type fails with
        // ClassCastException.
        androidx.compose.material.b_2.k(
            onClick,
            modifier,
            true,
            shape,
            color,
            contentColor,
            null,
            elevation,
            interactionSource as AccountLockedFailure,
            content,
            composer,
            817889280,
            0,
        )
        composer.r(false)
    }

    /**
     * Returns an index that holds element, preferring startIndex. Example: list [a, b, c] with
     * startIndex 1 and element c gives 2; element d is not found, so the result is 1. A null
     * element or an empty list returns startIndex without searching.
     */
    fun findIndexOf(startIndex: Int, list: IndexedList, element: Any?): Int {
        if (element == null || list.size() == 0) {
            return startIndex
        }

        // Try startIndex first; if there isn't a match, fall back to indexOf.
        if (startIndex < list.size() && element == list.get(startIndex)) {
            return startIndex
        }
        // A miss from indexOf (-1) maps back to startIndex, so the caller cannot tell "found at
        // startIndex" from "not found".
        return list.indexOf(element).takeIf { it != -1 } ?: startIndex
    }

    fun buildInsiderProduct(product: ProductDetailAnalyticsModel, productCountQuantity: Int?, currentStyle: String?): InsiderProduct {
        // The promotion name is derived from the promotions list and falls back to
        // pricePromotionText when the list is null or that call yields null.
        val productPromotion = product.promotions?.let { kotlin.collections.d_2.R(it) as String? } ?: product.pricePromotionText
        val insiderProduct = Insider
            .Instance
            .createNewProduct(
                InstrumentUtils.requiredFieldMessage(product.productId),
                InstrumentUtils.requiredFieldMessage(product.fullName),
                product.categories?.toTypedArray(),
                InstrumentUtils.requiredFieldMessage(product.image),
                product.unitBasePrice.orZero(),
                product.price?.getFirebaseCurrency().orTryDefault(),
            )
        // A null quantity is sent as 0. The store type attribute is null when currentStyle is
        // null.
        insiderProduct
            .setQuantity(productCountQuantity.orZero())
            .setColor(product.selectedProductVariantValue)
            .setSize(product.selectedSizeVariantValue)
            .setPromotionName(productPromotion)
            .setPromotionDiscount(product.price?.getPromotionDiscount().orZero())
            .setCustomAttributeWithString("c_store_type", currentStyle?.let { kotlin.text.c_2.X(it, "-") })
        // Stock, product URL and selected store are added only when stock is present. A product
        // without stock therefore carries no app_selected_store attribute at all.
        product.stock?.let {
            insiderProduct
                .setStock(it.orZero())
                .setCustomAttributeWithString("product_url", InstrumentUtils.requiredFieldMessage(product.deeplink))
                .setCustomAttributeWithString("app_selected_store", currentStyle)
        }
        return insiderProduct
    }

    /**
     * Builds the same analytics product as buildInsiderProduct, but from widget content. It takes
     * the image from the images list resized with "300/300", passes quantityInCart as is, and
     * sends empty strings for a missing color or size.
     */
    fun buildInsiderWidgetProduct(widgetProductContent: WidgetProductContent, currentStyle: String?): InsiderProduct {
        val productPromotion = widgetProductContent.promotions?.let { kotlin.collections.d_2.R(it) as String? }
            ?: widgetProductContent.pricePromotionText
        val insiderProduct = Insider
            .Instance
            .createNewProduct(
                InstrumentUtils.requiredFieldMessage(widgetProductContent.productId),
                InstrumentUtils.requiredFieldMessage(widgetProductContent.name),
                widgetProductContent.categories?.toTypedArray(),
                InstrumentUtils.requiredFieldMessage(
                    InstrumentUtils.replaceImageSize(
                        widgetProductContent.images?.let { kotlin.collections.d_2.P(it) as String? },
                        "300/300",
                    ),
                ),
                widgetProductContent.unitBasePrice.orZero(),
                widgetProductContent.priceModel?.getFirebaseCurrency().orTryDefault(),
            )
        // Unlike buildInsiderProduct, app_selected_store is always set here, whether or not stock
        // is known.
        insiderProduct
            .setQuantity(widgetProductContent.quantityInCart)
            .setColor(widgetProductContent.color.orEmpty())
            .setSize(widgetProductContent.size.orEmpty())
            .setPromotionName(productPromotion)
            .setPromotionDiscount(widgetProductContent.priceModel?.getPromotionDiscount().orZero())
            .setCustomAttributeWithString("app_selected_store", currentStyle)
            .setCustomAttributeWithString("c_store_type", currentStyle?.let { kotlin.text.c_2.X(it, "-") })
        return insiderProduct
    }

    // Builds the key info for each supported public key type. Keys whose encoding is longer
    // than their parts are stored as a bit string of the full encoding.
    @Throws(IOException::class)
    fun toSubjectPublicKeyInfo(publicKeySpec: KeyParams?): PublicKeyInfo {
        // The first matching type check wins. Each `as?` cast is preceded by an `is` check, so the
        // following `!!` cannot fail for a non-null match.
        if (publicKeySpec is DirectPublicKey) {
            val params = publicKeySpec as? DirectPublicKey
            val keyInfo = AlgorithmRefs.forDirectParameters(params!!.parameterSet)
            // The key bytes are copied, so later changes to the caller's array do not alter the
            // returned info.
            return PublicKeyInfo(keyInfo, ByteArrays.cloneBytes(params.keyBytes))
        } else if (publicKeySpec is WrappedPublicKey) {
            val p = publicKeySpec as? WrappedPublicKey
            // The algorithm ref nests the parameter-set reference inside WrappedKeyParameters
            // under the WRAPPED_KEY identifier.
            val keyInfo = AlgorithmRef(KeyOids.WRAPPED_KEY, WrappedKeyParameters(AlgorithmRefs.forWrappedParameters(p!!.parameterSet)))
            return PublicKeyInfo(keyInfo, ByteArrays.cloneBytes(p.keyBytes))
        } else if (publicKeySpec is PlainPublicKey) {
            val p = publicKeySpec as? PlainPublicKey
            val keyInfo = AlgorithmRef(KeyOids.PLAIN_KEY)
            return PublicKeyInfo(keyInfo, ByteArrays.cloneBytes(p!!.keyBytes))
        } else if (publicKeySpec is TreePublicKey) {
            // The encoding is a 4-byte big-endian level count fixed at 1, followed by the key's
            // own encoding. Both tree branches use the same LEVELED_KEY identifier.
            val p = publicKeySpec as? TreePublicKey
            val bout = ByteArrayOutputStream()
            // single level
            bout.write(0)
            bout.write(0)
            bout.write(0)
            bout.write(1)
            try {
                // A failure from the key's encoding is rethrown as RuntimeException, not as the
                // IOException this method declares.
                bout.write(p!!.encoded)
            } catch (e: java.lang.Exception) {
                throw java.lang.RuntimeException(e.message, e)
            }
            val encoding = bout.toByteArray()
            val keyInfo = AlgorithmRef(TreeAlgorithmIds.LEVELED_KEY)
            return PublicKeyInfo(keyInfo, BitStringValue(encoding))
        } else if (publicKeySpec is LeveledPublicKey) {
            val p = publicKeySpec as? LeveledPublicKey
            val bout = ByteArrayOutputStream()
            // ByteArrayOutputStream.write keeps only the low 8 bits of each int, so these four
            // writes store levels big-endian. For example, levels = 2 gives 00 00 00 02 before the
            // top key's encoding.
            val index = p!!.levels
            bout.write(index ushr 24)
            bout.write(index ushr 16)
            bout.write(index ushr 8)
            bout.write(index)
            val key = p.topKey
            try {
                bout.write(key.encoded)
            } catch (e: java.lang.Exception) {
                throw java.lang.RuntimeException(e.message, e)
            }
            val encoding = bout.toByteArray()
            val keyInfo = AlgorithmRef(TreeAlgorithmIds.LEVELED_KEY)
            return PublicKeyInfo(keyInfo, BitStringValue(encoding))
        } else if (publicKeySpec is MerklePublicKey) {
            val p = publicKeySpec as? MerklePublicKey
            val pBytes = ArrayCopies.cloneArray(p!!.rootBytes)
            val qBytes = ArrayCopies.cloneArray(p.seedBytes)
            val encodedKey = p.getEncoded()
            // Example: a 32-byte root and a 32-byte seed give a limit of 64. A 68-byte encoding is
            // stored whole as a bit string under ALGORITHM_ID_ONE; otherwise root and seed are
            // stored with height and digest parameters.
            if (encodedKey.size > pBytes.size + qBytes.size) {
                val keyInfo = AlgorithmRef(AlgorithmIds.ALGORITHM_ID_ONE)
                return PublicKeyInfo(keyInfo, BitStringValue(encodedKey))
            }
            val dsaParams = KeyOids.MERKLE_KEY
            val keyInfo = AlgorithmRef(dsaParams, MerkleKeyParameters(p.parameters.height, AlgorithmRefs.forDigest(p.digest)))
            // pBytes and qBytes are fresh copies made above, so the returned value shares no
            // arrays with the key.
            return PublicKeyInfo(keyInfo, MerkleKeyValue(pBytes, qBytes))
        } else if (publicKeySpec is MultiTreePublicKey) {
            val p = publicKeySpec as? MultiTreePublicKey
            val pBytes = ArrayCopies.cloneArray(p!!.rootBytes)
            val seed = p.seedBytes
            val gBytes = ArrayCopies.cloneArray(seed)
            val encodedKey = p.toByteArray()
            // Same size rule as the Merkle branch, with ALGORITHM_ID_TWO for the bit-string form.
            // gBytes serves only this size check.
            if (encodedKey.size > pBytes.size + gBytes.size) {
                val keyInfo = AlgorithmRef(AlgorithmIds.ALGORITHM_ID_TWO)
                return PublicKeyInfo(keyInfo, BitStringValue(encodedKey))
            }
            val dhParams = KeyOids.MULTI_TREE_KEY
            val dhSpec = p.parameters
            val keyInfo = AlgorithmRef(
                dhParams,
                MultiTreeKeyParameters(dhSpec.height, dhSpec.layers, AlgorithmRefs.forDigest(p.digest)),
            )
            // The value is built from new copies of rootBytes and seed, separate from the pBytes
            // and gBytes used in the check.
            return PublicKeyInfo(
                keyInfo,
                ThreeDViewModel(ArrayCopies.cloneArray(p.rootBytes), ArrayCopies.cloneArray(seed)),
            )
        } else if (publicKeySpec is SignaturePublicKey) {
            val gostParams = publicKeySpec as? SignaturePublicKey
            // The height, width and seed values are passed into SignatureKeyValue without copying.
            val p = SignatureKeyValue(
                gostParams!!.height,
                gostParams.width,
                gostParams.seed,
                AlgorithmRefs.forSignatureParameters(gostParams.parameters),
            )
            return PublicKeyInfo(AlgorithmRef(KeyOids.SIGNATURE_KEY), p)
        } else {
            // Reached for null input and for every type not handled above.
            throw IOException("key parameters not recognized")
        }
    }

    fun LookupRecorder.recordLookup(from: NoLookupLocation, scopeOwner: ScopeOwner, name: SymbolName) {
        (scopeOwner as ConstsSuccessHandler<*>).lazyValue.get()
        name.asString()
    }

    // Reads a seek table: one skipped byte, the table length, then entries of 18 bytes each
    // (two longs and two skipped bytes). A first value of -1 ends the list early; the reader is
    // left just after the table.
    fun readSeekTable(input: ByteReader): SecurityResourcesReader {
        input.skipBytes(1)
        // endOffset is fixed before any entry is read, so the final skip always lands just after
        // the table, however many entries were read.
        val tableLength = input.readLength()
        val endOffset: Long = input.position.toLong() + tableLength

        // Integer division drops any remainder. A length of 40 gives 2 entries, and the 4 leftover
        // bytes are skipped at the end.
        val seekTableEntryCount = tableLength / 18
        var seekPoints = LongArray(seekTableEntryCount)
        var seekPointOffsets = LongArray(seekTableEntryCount)
        for (i in 0 until seekTableEntryCount) {
            val number = input.readLong()
            // On the end marker, both arrays are cut to the i entries already filled. Only that
            // first long has been consumed; the rest of the table is skipped below.
            if (number == -1L) {
                seekPoints = Arrays.copyOf(seekPoints, i)
                seekPointOffsets = Arrays.copyOf(seekPointOffsets, i)
                break
            }
            seekPoints[i] = number
            seekPointOffsets[i] = input.readLong()
            input.skipBytes(2)
        }
        // The skip is derived from the current position, so it covers leftover bytes after a full
        // read as well as the unread entries after an early end.
        input.skipBytes((endOffset - input.position).toInt())
        return SecurityResourcesReader(seekPoints, seekPointOffsets)
    }

    /**
     * Creates a request for uploading an image to the staging endpoint.
     */
    @Throws(FileNotFoundException::class)
    fun createStagingResourceRequest(accessToken: AccessToken?, imageUri: Uri?, callback: RequestCallback?): Item? {
        // A null imageUri fails here with NullPointerException, before any scheme check.
        val filePath = imageUri!!.path
        // The scheme match ignores case. A file URI with a null path does not match here, falls
        // through the content check, and ends in the exception below.
        if ("file".equals(imageUri.scheme, ignoreCase = true) && filePath != null) {
            // Opening the file read-only throws FileNotFoundException for a missing file, which
            // this method declares.
            val file = ParcelFileDescriptor.open(File(filePath), ParcelFileDescriptor.MODE_READ_ONLY)
            val attachment = GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor>(file)
            val parameters = Bundle(1)
            parameters.putParcelable("file", attachment)
            return Item(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback,
            )
        } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
            // A content URI is passed as is and is not opened here. Both branches build the same
            // POST request with one "file" parameter.
            val attachment = GraphRequest.ParcelableResourceWithMimeType<Uri>(imageUri)
            val parameters = Bundle(1)
            parameters.putParcelable("file", attachment)
            return Item(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback,
            )
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }
}
