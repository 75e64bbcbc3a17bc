/*
 * Builds key primitives and manages key state for one of several setups, chosen by the
 * constructor, which fixes how the untyped slots primary, secondary and provider are read. The
 * KeyStoreProvider constructor prepares loadKeyPair, which fills primary and secondary with a
 * private and public key. The KeyOptions constructor prepares addKeyId, which keeps a set of key
 * ids and hands new ids to storeKeyIds. The factory-array constructor fills a class-to-factory map
 * that createPrimitive uses. Each method casts the slots to the shapes its own constructor set, so
 * a call made on an object built another way fails with ClassCastException.
 */
package app.crypto.keymanager

import app.compat.ObjectHolder
import app.ui.helpers2.StringUtils
import app.ui.helpers3.FragmentHelper
import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.a_2
import com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider
import com.huawei.wisesecurity.kfs.exception.KfsException
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Collections
import javax.crypto.spec.SecretKeySpec
import options.KeyOptions
import factory.KeyWrapper
import factory.PrimitiveFactory
import factory.PrimitiveRegistry
import keyproto.AesEaxKeyProto
import keyproto.AesKeyProto
import keyproto.CheckoutBindingBase
import keyproto.EciesKeyProto
import keyproto.HmacKeyProto
import keyproto.IoFailure
import keyproto.KeyRefProto
import keyproto.KeysetProto
import keyproto.KeysetTypeProto
import keyproto.OnCheckComplete
import keyproto.PrfKeyProto
import keyproto.XChaChaKeyProto
import primitive.AesEaxPrimitive
import primitive.AesPrimitive
import primitive.EciesHybridPrimitive
import primitive.HybridEncrypt
import primitive.MacPrimitive
import primitive.PrfPrimitive
import primitive.StreamingPrimitive
import core.Aead
import core.KeyRegistry
import aead.AesGcmSivPrimitive
import handle.KeyHandle
import mac.JavaMac
import aeadkeys.AeadRegistry
import state.BaseBannerState
import serializer.ProtoSerializer
import ids.ClassId

abstract class KeyManagerBase {

    /**
     * Set to 1, 3 or 4 by the dedicated constructors, or to the caller's value in the general
     * constructor; toString is the only member that reads it.
     */
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null
    /**
     * Set once per constructor, while primary and secondary stay mutable because loadKeyPair
     * replaces them after construction.
     */
    val provider: Any?

    constructor(provider: KeyStoreProvider) {
        kind = 1
        this.provider = provider
    }

    constructor(primary: Any?, kind: Int, secondary: Any?, provider: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.provider = provider
    }

    /**
     * Starts with an empty insertion-ordered id set and an empty list, the exact types addKeyId
     * casts secondary and provider to.
     */
    constructor(config: KeyOptions) {
        kind = 4
        primary = config
        secondary = LinkedHashSet<Int>()
        provider = ArrayList<Any?>()
    }

    constructor(stopReason: Class<*>?, primitiveFactories: Array<PrimitiveFactory>) {
        kind = 3
        primary = stopReason
        val factories: MutableMap<Class<*>, PrimitiveFactory> = HashMap()
        // Factories are keyed by the primitive class they produce; a second factory for the same
        // class makes require throw IllegalArgumentException, so construction fails.
        for (factory in primitiveFactories) {
            val eventHandler = factory.primitiveClass
            require(!factories.containsKey(eventHandler)) { "KeyTypeManager constructed with duplicate factories for primitive $eventHandler" }
            factories[eventHandler] = factory
        }
        // The first factory's class is the default primitive class; an empty array gives
        // Void::class.java together with an empty map.
        val primaryPrimitiveClass: Class<*> =
            if (primitiveFactories.isNotEmpty()) primitiveFactories[0].primitiveClass else Void::class.java
        provider = primaryPrimitiveClass
        // Read-only view, so createPrimitive sees the same factories for the whole life of the
        // object.
        secondary = Collections.unmodifiableMap(factories)
    }

    /**
     * Needs the KeyOptions constructor; an id already in the cache returns at once, so storeKeyIds
     * is not called again for it.
     */
    fun addKeyId(keyId: Int, restrict: Boolean) {
        val keyIdsCache = secondary as LinkedHashSet<Int>
        if (keyIdsCache.contains(keyId)) {
            return
        }

        // No element of this list can be cast to the expected type.
        for (value in (provider as ArrayList<*>)) {
            value!!.javaClass
            throw ClassCastException()
        }
        // With restrict false the id never enters the cache, so each later call with that id
        // passes the early return and can store it again.
        if (restrict) {
            keyIdsCache.add(keyId)
        }

        val config = primary as KeyOptions
        if (config.cacheEnabled) {
            // The set built from this one id is what storeKeyIds receives; nothing happens when
            // cacheEnabled is false.
            val keyIds: MutableSet<Int> = FragmentHelper.keyIdSet(keyId)
            storeKeyIds(keyIds)

            // Clearing after the store means a later call with the same id is no longer skipped by
            // the early return.
            if (config.clearOnWrite) {
                keyIdsCache.clear()
            }
        }
    }

    /**
     * Subclasses may override this default, which marks every algorithm as not FIPS-compatible.
     */
    open fun getFipsCompatibility(): AlgorithmFipsCompatibility? {
        return AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS
    }

    val digestPrefix: String
        get() {
            // The keyAlias inside the call is the property, because a local is not in scope within
            // its own initializer; the hex digest of the alias goes through c_2.E with "*".
            val keyAlias: String = kotlin.text.c_2.E(StringUtils.digestHex(keyAlias), "*")
            // Keeps the first 8 characters; a result of length 5, for example, gives the empty
            // string rather than a short prefix.
            val prefix = if (keyAlias.length >= 8) keyAlias.substring(0, 8) else ""
            return prefix
        }

    abstract fun getKeyType(): String?

    val typeUrl: String?
        get() = primary as String?
    val keyAlias: String?
        get() = secondary as String?
    val keyValue: String?
        get() = provider as String?

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseKey(byteString: ByteString?): a_2?

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(keyProto: a_2)

    /**
     * Finds the factory registered for the requested class and switches on its factoryType; each
     * branch casts pubKey to one proto type, so a key of another type throws ClassCastException,
     * and the result is cast to P without a check.
     */
    @Throws(GeneralSecurityException::class)
    open fun <P> createPrimitive(pubKey: a_2, primitiveClass: Class<P>): P? {
        val encryptionHandler = (secondary as Map<*, *>)[primitiveClass] as PrimitiveFactory?
            ?: throw IllegalArgumentException("Requested primitive class " + primitiveClass.canonicalName + " not supported.")
        return when (encryptionHandler.factoryType) {
            0 -> run {
                val protoKey = pubKey as EciesKeyProto
                // Combines a HybridEncrypt made from the key material, an Aead made from the
                // params, and the params' key-info version.
                EciesHybridPrimitive(
                    PrimitiveRegistry(1).createPrimitive(
                        protoKey.getKeyMaterial(),
                        HybridEncrypt::class.java
                    ),
                    AeadRegistry().createPrimitive(
                        protoKey.getParams(), Aead::class.java
                    ),
                    protoKey.getParams().getKeyInfo().getVersion()
                ) as P
            }
            1 -> run {
                val protoKey = pubKey as AesKeyProto
                AesPrimitive(protoKey.getKeyMaterial().toByteArray(), protoKey.getParams().getValue() ) as P
            }
            2 -> run {
                val protoKey = pubKey as AesEaxKeyProto
                AesEaxPrimitive(protoKey.getKeyMaterial().toByteArray(), protoKey.getParams().getValue() ) as P
            }
            // The PRF branches differ only in the second argument: 0 here, 1 for XChaChaKeyProto
            // and 2 for PrfKeyProto.
            3 -> run {
                val protoKey = pubKey as OnCheckComplete
                PrfPrimitive(protoKey.getValue().toByteArray(), 0 ) as P
            }
            4 -> run {
                val protoKey = pubKey as IoFailure
                AesGcmSivPrimitive(protoKey.getValue().toByteArray() ) as P
            }
            5 -> run {
                val protoKey = pubKey as XChaChaKeyProto
                PrfPrimitive(protoKey.getValue().toByteArray(), 1 ) as P
            }
            // Returns the manager registered for the keyset's type URL instead of building a
            // primitive from key bytes.
            6 -> run {
                val protoKey = pubKey as KeysetTypeProto
                val keyType = protoKey.getValue().getTypeUrl()
                KeyRegistry.lookup(keyType).getManager(keyType) as P
            }
            7 -> run {
                val protoKey = pubKey as KeyRefProto
                // The inner value string is the type URL that KeyRegistry resolves; the value's
                // own typeUrl is what gets wrapped with the resolved manager.
                val typeUrl: String? = protoKey.getValue().getValue()
                val baseKeyManager: KeyHandle = KeyRegistry.lookup(typeUrl).getManager(typeUrl)
                KeyWrapper(
                    protoKey.getValue().getTypeUrl(),
                    baseKeyManager
                ) as P
            }
            8 -> run {
                val protoKey = pubKey as PrfKeyProto
                PrfPrimitive(protoKey.getValue().toByteArray(), 2 ) as P
            }
            9 -> run {
                val protoKey = pubKey as CheckoutBindingBase
                StreamingPrimitive(protoKey.getValue().toByteArray() ) as P
            }
            10 -> run {
                val protoKey = pubKey as KeysetProto
                MacPrimitive(
                    ObjectHolder(protoKey.getKeyMaterial().toByteArray()),
                    protoKey.getParams().getValue()
                ) as P
            }
            else -> run {
                // Every factoryType other than 0 to 10 ends here and builds an HMAC primitive.
                val protoKey = pubKey as HmacKeyProto
                val hash: HashType = protoKey.getParams().getHash()
                val keySpec = SecretKeySpec(protoKey.getKeyValue().toByteArray(), "HMAC")
                // Maps the hash enum's ordinal to a JCA algorithm name, e.g. ordinal 4 gives
                // HMACSHA512; ordinal 0 or any ordinal above 5 throws GeneralSecurityException.
                val mac = when (hash.ordinal) {
                    3 -> JavaMac("HMACSHA256", keySpec)
                    4 -> JavaMac("HMACSHA512", keySpec)
                    5 -> JavaMac("HMACSHA224", keySpec)
                    2 -> JavaMac("HMACSHA384", keySpec)
                    1 -> JavaMac("HMACSHA1", keySpec)
                    else -> throw GeneralSecurityException("unknown hash")
                }
                // The tag size comes from the key params and goes to MacPrimitive with the JCA
                // Mac.
                MacPrimitive(mac, protoKey.getParams().getTagSize() ) as P
            }
        }
    }

    abstract fun getKeyFactory(): ClassId?
    abstract fun getSerializer(): ProtoSerializer?
    abstract fun getParams(): BaseBannerState?
    abstract fun getKeyMaterialType(): KeyMaterialType?
    abstract fun withParams(config: BaseBannerState?): KeyManagerBase
    /**
     * Called by addKeyId only when the options have cacheEnabled set.
     */
    abstract fun storeKeyIds(keys: Set<Int>)

    @Throws(KfsException::class)
    fun loadKeyPair(alias: String?) {
        try {
            // Needs the KeyStoreProvider constructor; its field a names the keystore type, and
            // load(null) initialises it with no input stream.
            val ks: KeyStore = KeyStore.getInstance(((provider as KeyStoreProvider).a))
            ks.load(null)

            // Read with a null password; a missing alias gives null, which fails the PrivateKey
            // check, so KfsException is thrown before primary changes.
            val privateKey = ks.getKey(alias, null)
            if (privateKey !is PrivateKey) throw KfsException("bad private key type")
            primary = privateKey

            // The public key comes from the certificate stored under the same alias.
            secondary = ks.getCertificate(alias).publicKey

        } catch (keyStoreException: KeyStoreException) {
            throw KfsException("keystore get key with alias failed, " + keyStoreException.message)
        } catch (certificateException: CertificateException) {
            throw KfsException("keystore get key with alias failed, " + certificateException.message)
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            throw KfsException("keystore get key with alias failed, " + noSuchAlgorithmException.message)
        } catch (ioException: IOException) {
            throw KfsException("keystore get key with alias failed, " + ioException.message)
        } catch (unrecoverableKeyException: UnrecoverableKeyException) {
            throw KfsException("keystore get key with alias failed, " + unrecoverableKeyException.message)
        }
    }

    override fun toString(): String {
        // Only kind 0 prints the simple class name and key factory; since just the general
        // constructor can set 0, all other objects use the default Object text.
        return when (kind) {
            0 -> "${javaClass.simpleName}: ${getKeyFactory()}"
            else -> super.toString()
        }
    }
}
