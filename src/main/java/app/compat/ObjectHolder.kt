/*
 * Bundles many unrelated helpers into one class whose three untyped slots, first, second and
 * third, are read through casts that only succeed for the layout a particular constructor or
 * factory built. kind records which layout was chosen, but only toString branches on it, so
 * calling a method on a holder built for another layout fails at a cast. The groups are: keyset
 * validation and primitive wrapping, AES-CMAC tagging, key and parameter builders, time-based cue
 * lookup, styled-attribute lookups, a fragment transaction helper, an object pool, a node stack,
 * reflective socket calls and a download that caches a response body. Some methods share state
 * through the slots: ensureTransaction, endTransaction and navigateFragment pass the open
 * transaction in third, and getPrimitive relies on the entries that fromKeyset stores in second.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compat

import android.content.ClipDescription
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue

import androidx.navigation.fragment.NavHostFragment

import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility
import com.google.crypto.tink.internal.TinkBugException
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse
import com.velvevex.R
import com.velvevex.cart.ui.CartFragment

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLSocket

/**
 * Holder of up to three values whose meaning depends on [kind].
 */
class ObjectHolder(
    var first: Any?,
    val kind: Int,
    var second: Any?,
    var third: Any?,
) : p1.g_2, q3.a_2<Drawable, ByteArray>, h5.f_2, x6.a_2 {

    /**
     * Leaves all three slots null; the marker argument is not stored, so only kind differs from
     * the primary constructor.
     */
    constructor(marker: Byte, kind: Int) : this(null, kind, null, null)

    /**
     * Fragment layout (kind 12): first is the fragment manager, second the default td.a_2 used by
     * navigateFragment, and third holds the open transaction, which starts null and is created by
     * ensureTransaction.
     */
    constructor(fragmentManager: androidx.fragment.app.f0_2?, navigatorTransaction: td.a_2) : this(fragmentManager, 12, navigatorTransaction, null)

    /**
     * Cue layout (kind 11): first is a read-only copy of the cues, second interleaves each cue's
     * start and end times, and third holds the same times sorted. Example: cues with times [0,5]
     * and [2,3] give second [0,5,2,3] and third [0,2,3,5].
     */
    constructor(outgoingInclusiveTimeRanges: ArrayList<q5.c_2>) : this(
        Collections.unmodifiableList(ArrayList(outgoingInclusiveTimeRanges)),
        11,
        LongArray(outgoingInclusiveTimeRanges.size * 2),
        null,
    ) {
        for (index in outgoingInclusiveTimeRanges.indices) {
            val cueInfo = outgoingInclusiveTimeRanges[index]
            val c = index * 2
            val startEndTimes = second as LongArray
            startEndTimes[c] = cueInfo.b
            startEndTimes[c + 1] = cueInfo.c
        }
        val startEndTimes = second as LongArray
        // The sorted copy is a separate array, so second keeps the start/end pairing that g relies
        // on while b and c search the sorted times.
        val sortedTimes = Arrays.copyOf(startEndTimes, startEndTimes.size)
        third = sortedTimes
        Arrays.sort(sortedTimes)
    }

    /**
     * AES-CMAC layout (kind 25): first is the AES key, and second and third are subkeys derived
     * from encrypting one all-zero block; h uses second for a full last block and third for a
     * padded one.
     */
    @Throws(GeneralSecurityException::class)
    constructor(key: ByteArray) : this(null, 25, null, null) {
        z6.p.a(key.size)
        val keySpec = SecretKeySpec(key, "AES")
        first = keySpec
        // Construction continues only when ALGORITHM_NOT_FIPS.a() returns true; otherwise it
        // throws after first has already been set.
        if (!AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.a()) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = z6.j_2.b.a.d("AES/ECB/NoPadding") as Cipher
        // Mode 1 is Cipher.ENCRYPT_MODE, and ECB without padding on a single 16-byte block is one
        // raw AES block encryption.
        cipher.init(1, keySpec)
        val subKey1 = m9.b_2.g(cipher.doFinal(ByteArray(16)))
        second = subKey1
        // third applies the same m9.b_2.g step to second, so it can only be computed after second.
        third = m9.b_2.g(subKey1)
    }

    /**
     * Styled-attribute layout (kind 1): first is the context used to resolve resource ids and
     * second is the TypedArray; getFont later caches a TypedValue in third.
     */
    constructor(client: Context?, attrs: TypedArray?) : this(client, 1, attrs, null)

    /**
     * Pool layout (kind 24): the slots do not follow the argument order. first is the factory,
     * second the resetter and third the pool, which is the arrangement getCachedValue and
     * recycleObject read.
     */
    constructor(pool: l1.d_2?, factory: z3.a_2?, resetter: z3.c_2?) : this(factory, 24, resetter, pool)

    /**
     * Audio layout (kind 20): first is a new array holding the given processors followed by
     * silenceSkipping and sonic, and those two are also kept in second and third.
     */
    constructor(audioProcessors: Array<w4.i>) : this(null, 20, null, null) {
        val silenceSkipping = w4.A_2()
        val sonic = w4.C_2()
        sonic.c = 1.0f
        sonic.d = 1.0f
        val notSet = w4.h_2.e
        sonic.e = notSet
        sonic.f = notSet
        sonic.g = notSet
        sonic.h = notSet
        val emptyBuffer = w4.i.a
        sonic.k = emptyBuffer
        sonic.l = emptyBuffer.asShortBuffer()
        sonic.m = emptyBuffer
        sonic.b = -1
        // Two extra slots are reserved so the appended pair always sits at indices size and size +
        // 1, after every caller-supplied processor.
        val processors = arrayOfNulls<w4.i>(audioProcessors.size + 2)
        first = processors
        System.arraycopy(audioProcessors, 0, processors, 0, audioProcessors.size)
        second = silenceSkipping
        third = sonic
        processors[audioProcessors.size] = silenceSkipping
        processors[audioProcessors.size + 1] = sonic
    }

    /**
     * Stack layout (kind 13): first is the root, second the saved stack, and third the current
     * node, which starts at the root and is reset to it by clear.
     */
    constructor(root: androidx.compose.ui.node.i?) : this(root, 13, ArrayList<Any?>(), root)

    /**
     * Primitive-set layout (kind 3): first maps prefixes to entry lists for getEntries, second is
     * the primary and third the annotations; the primitiveClass argument is not stored.
     */
    constructor(
        primitives: ConcurrentHashMap<*, *>?,
        primary: n6.k_2?,
        annotations: w6.a_2?,
        primitiveClass: Class<*>?,
    ) : this(primitives, 3, primary, annotations)

    /**
     * Keyset layout (kind 2), built by fromKeyset: first is the keyset, second the parsed entries
     * in key order, and third the annotations, which start at w6.a_2.b.
     */
    constructor(keyset: y6.d0_2?, entries: List<*>?) : this(keyset, 2, entries, w6.a_2.b)

    /**
     * Table layout (kind 18): three parallel arrays of the given length, all entries null until
     * setArrays fills an index.
     */
    constructor(size: Int) : this(arrayOfNulls<Array<String>>(size), 18, arrayOfNulls<IntArray>(size), arrayOfNulls<IntArray>(size))

    /**
     * Handler() binds to the calling thread's Looper, so this constructor needs a thread that has
     * one. second is assigned afterwards because w4.u_2 takes this, which cannot be passed during
     * delegation.
     */
    constructor(listener: w4.v_2?) : this(Handler(), 21, null, listener) {
        second = w4.u_2(this)
    }

    /**
     * Saves the current node on the stack before replacing it, so a later pop restores it; pushes
     * and pops must stay balanced.
     */
    fun push(element: Any?) {
        val stack = second as ArrayList<Any?>
        stack.add(third)
        third = element
    }

    /**
     * A non-zero resource id is resolved through b1.k_2 with the stored context. If that yields
     * null, or the attribute has no resource id, the TypedArray's own value is returned.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val styledAttrs = second as TypedArray
        if (styledAttrs.hasValue(index)) {
            val resourceId = styledAttrs.getResourceId(index, 0)
            if (resourceId != 0) {
                b1.k_2.getColorStateList(first as Context?, resourceId)?.let { return it }
            }
        }
        return styledAttrs.getColorStateList(index)
    }

    fun getTag(): Any? = third

    /**
     * Unlike getColorStateList, a non-zero resource id returns the C3.e_2.h result even when it is
     * null; the TypedArray fallback applies only when there is no resource id.
     */
    fun getDrawable(index: Int): Drawable? {
        val styledAttrs = second as TypedArray
        if (styledAttrs.hasValue(index)) {
            val resourceId = styledAttrs.getResourceId(index, 0)
            if (resourceId != 0) {
                return C3.e_2.h(first as Context?, resourceId)
            }
        }
        return styledAttrs.getDrawable(index)
    }

    /**
     * Returns null, with no fallback, when the attribute is missing or is not a resource
     * reference.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        val styledAttrs = second as TypedArray
        if (styledAttrs.hasValue(index)) {
            val resourceId = styledAttrs.getResourceId(index, 0)
            if (resourceId != 0) {
                val drawableManager = m.o_2.a()
                val context = first as Context?
                return synchronized(drawableManager) {
                    drawableManager.a.d(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * Returns null when the attribute has no font resource id or the context is restricted.
     * Otherwise d1.p.b resolves the font, receiving the callback and the fixed flags true and
     * false.
     */
    fun getFont(fontId: Int, outerType: Int, fontCallback: m.I_2?): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(fontId, 0)
        if (resourceId == 0) {
            return null
        }
        // One TypedValue is created on first use and kept in third, so later font lookups reuse
        // it.
        val tv = third as TypedValue? ?: TypedValue().also { third = it }
        val context = first as Context
        return if (!context.isRestricted) d1.p.b(
            context,
            resourceId,
            tv,
            outerType,
            fontCallback,
            true,
            false,
        ) else null
    }

    /**
     * Looks the fragment up by tag through the manager's C method; a fragment with that tag that
     * is not a NavHostFragment makes the cast throw.
     */
    fun findNavHostFragment(fragmentTag: String): NavHostFragment? {
        return (first as androidx.fragment.app.f0_2).C(fragmentTag) as NavHostFragment?
    }

    /**
     * Resolves the public method named by second, with parameter types third, on the given class.
     * The method is rejected if first is set and cannot hold its return type. Example: with first
     * = String, a method returning Object gives null.
     */
    fun findMethod(clientClass: Class<*>?): Method? {
        var method = findPublicMethod(clientClass, second as String?, third as Array<Class<*>>?)
        if (method != null) {
            val returnType = first as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                method = null
            }
        }
        return method
    }

    /**
     * Validates the keyset, builds a primitive set from its ENABLED keys and hands that set to the
     * wrapper registered for primitiveClass. It needs the layout made by fromKeyset, because
     * entries are read by keyset index.
     */
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(primitiveClass: Class<*>): Any? {
        var inputPrimitiveClass: Class<*>? = null
        try {
            inputPrimitiveClass = com.google.crypto.tink.internal.i.b.a(primitiveClass)
        } catch (e: GeneralSecurityException) {
            // no wrapper registered for this primitive
        }
        // A lookup that threw leaves the class null, so both failure kinds end in the same "No
        // wrapper found" error.
        if (inputPrimitiveClass == null) {
            throw GeneralSecurityException("No wrapper found for " + primitiveClass.name)
        }
        val keyset = first as y6.d0_2
        val primaryKeyId = keyset.C()
        var allPublicKeys = true
        var enabledCount = 0
        var hasPrimary = false
        // Only ENABLED keys are checked; any other key is skipped entirely, even if malformed.
        for (key in keyset.B() as List<y6.c0_2>) {
            if (key.E() != KeyStatusType.ENABLED) {
                continue
            }
            if (!key.F()) {
                throw GeneralSecurityException(String.format("key %d has no key data", key.C()))
            }
            if (key.D() == OutputPrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(String.format("key %d has unknown prefix", key.C()))
            }
            if (key.E() == KeyStatusType.UNKNOWN_STATUS) {
                throw GeneralSecurityException(String.format("key %d has unknown status", key.C()))
            }
            // Two enabled keys carrying the primary id are rejected; a non-enabled duplicate is
            // never counted.
            if (key.C() == primaryKeyId) {
                if (hasPrimary) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                }
                hasPrimary = true
            }
            if (key.B().B() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                allPublicKeys = false
            }
            enabledCount++
        }
        if (enabledCount == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // A keyset with no enabled primary is still accepted when every enabled key is
        // ASYMMETRIC_PUBLIC. Example: two enabled public keys without a primary pass, while one
        // symmetric key without a primary fails.
        if (!hasPrimary && !allPublicKeys) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        val builder = C1.x_2(inputPrimitiveClass)
        // A fresh builder must have c set; c is cleared once the set is built below, which is how
        // reuse of the builder is detected.
        if (builder.c == null) {
            throw IllegalStateException("setAnnotations cannot be called after build")
        }
        builder.e = third as w6.a_2?
        for (index in 0 until keyset.A()) {
            val key = keyset.z(index)
            if (key.E() == KeyStatusType.ENABLED) {
                // The legacy primitive comes from the raw key data. Only the two
                // missing-key-manager messages are tolerated and turn into null, and any other
                // failure aborts. An exception with a null message throws NullPointerException
                // here.
                val legacyPrimitive: Any? = try {
                    val keyData = key.B()
                    n6.n_2.c(keyData.C(), keyData.D(), inputPrimitiveClass)
                } catch (e: GeneralSecurityException) {
                    if (!e.message!!.contains("No key manager found for key type ")
                        && !e.message!!.contains(" not supported by key manager of type ")
                    ) {
                        throw e
                    }
                    null
                }
                // The parsed entry at the same index supplies the full primitive. An entry that
                // fromKeyset left null, or one whose conversion fails here, gives null.
                val entries = second as List<*>
                val fullPrimitive: Any? = if (entries[index] != null) {
                    val keyObject = (entries[index] as n6.h_2).a
                    try {
                        n6.n_2.b(keyObject, inputPrimitiveClass)
                    } catch (e: GeneralSecurityException) {
                        null
                    }
                } else {
                    null
                }
                // The last flag tells the builder whether this key is the primary.
                if (key.C() == keyset.C()) {
                    builder.b(fullPrimitive, legacyPrimitive, key, true)
                } else {
                    builder.b(fullPrimitive, legacyPrimitive, key, false)
                }
            }
        }
        // Takes the built map, then clears builder.c so the builder cannot be built a second time.
        val primitives = builder.c as ConcurrentHashMap<*, *>?
            ?: throw IllegalStateException("build cannot be called twice")
        val setPrimitiveClass = builder.b as Class<*>
        val primitiveSet = ObjectHolder(primitives, builder.d as n6.k_2?, builder.e as w6.a_2?, setPrimitiveClass)
        builder.c = null
        val wrappers = (com.google.crypto.tink.internal.i.b.a.get() as com.google.crypto.tink.internal.o_2).b
        if (!wrappers.containsKey(primitiveClass)) {
            throw GeneralSecurityException(O.I_2.h(primitiveClass, "No wrapper found for "))
        }
        val wrapper = wrappers[primitiveClass] as n6.m_2
        // The wrapper's input class must equal the primitive class the builder recorded, or the
        // set is refused.
        if (setPrimitiveClass != wrapper.a() || wrapper.a() != setPrimitiveClass) {
            throw GeneralSecurityException("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet")
        }
        return wrapper.c(primitiveSet)
    }

    /**
     * Looks up the entries stored under n6.l_2 of the given bytes; a missing key returns an empty
     * immutable list rather than null.
     */
    fun getEntries(codePoint: ByteArray?): List<*> {
        val foundPrimitiveSet = (first as ConcurrentHashMap<Any?, Any?>)[n6.l_2(codePoint)] as List<*>?
        return foundPrimitiveSet ?: Collections.emptyList<Any>()
    }

    /**
     * A method that cannot be found throws AssertionError, and an access failure is rethrown as
     * AssertionError. InvocationTargetException passes through to the caller, and invokeAndReturn
     * is the method that unwraps it.
     */
    fun invokeMethod(socket: SSLSocket, vararg args: Any?): Any? {
        val method = findMethod(socket.javaClass)
            ?: throw AssertionError("Method ${second as String?} not supported for object $socket")
        return try {
            method.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            throw AssertionError("Unexpectedly could not call: $method").apply {
                initCause(e)
            }
        }
    }

    /**
     * Best-effort variant of invokeMethod: a missing or inaccessible method is silently skipped.
     * An exception thrown by the invoked method is rethrown as is when it is a RuntimeException,
     * and wrapped in AssertionError otherwise.
     */
    fun invokeOptional(socket: SSLSocket, vararg args: Any?) {
        try {
            val method = findMethod(socket.javaClass)
            if (method != null) {
                try {
                    method.invoke(socket, *args)
                } catch (e: IllegalAccessException) {
                    // an inaccessible method is skipped
                }
            }
        } catch (target: InvocationTargetException) {
            val targetException = target.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            throw AssertionError("Unexpected exception").apply {
                initCause(targetException)
            }
        }
    }

    /**
     * Unwraps exceptions like invokeOptional, but a missing method still fails with invokeMethod's
     * AssertionError, and the call's result is returned.
     */
    fun invokeAndReturn(socket: SSLSocket, vararg args: Any?): Any? {
        return try {
            invokeMethod(socket, *args)
        } catch (target: InvocationTargetException) {
            val targetException = target.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            throw AssertionError("Unexpected exception").apply {
                initCause(targetException)
            }
        }
    }

    /**
     * Adds the fragment from X5.e_2.k(0) under fragmentTag into R.id.cart_fragment in a
     * transaction that is committed at once. It then registers a lifecycle observer on that
     * fragment carrying the start destination, layout, listener and deep link.
     */
    fun addFragment(
        fragmentTag: String,
        startDestination: Int,
        layoutRes: Int,
        onDestinationChangedListener: Ed.t_2,
        navDeepLink: Ik.k_2?,
    ) {
        val navHost = X5.e_2.k(0)
        ensureTransaction()
        val tx = third as androidx.fragment.app.a_2?
        tx?.c(R.id.cart_fragment, navHost, fragmentTag, 1)
        endTransaction()
        val navListener = rd.a_2(navDeepLink, navHost, startDestination, onDestinationChangedListener, layoutRes)
        navHost.lifecycle.a(rd.c_2(null, navHost, navListener))
    }

    /**
     * Calls u() on the root's i when it is set and does nothing when it is null.
     */
    fun onEndChanges() {
        val owner = (first as androidx.compose.ui.node.i).i
        owner?.u()
    }

    /**
     * The TypedArray must not be read after this, so every attribute lookup on this holder has to
     * happen first.
     */
    fun recycleAttributes() {
        (second as TypedArray).recycle()
    }

    /**
     * Returns an object to the pool. A z3.b_2 gets b().a set to true, the resetter runs on the
     * object, and the result of the pool's c is returned. The flag is the counterpart of the false
     * set in getCachedValue.
     */
    fun recycleObject(instance: Any?): Boolean {
        if (instance is z3.b_2) {
            instance.b().a = true
        }
        (second as z3.c_2).a(instance)
        return (third as l1.d_2).c(instance)
    }

    /**
     * Stores the three arrays at index type; a type outside 0 until the constructor's size throws
     * ArrayIndexOutOfBoundsException. Names go to first, values to second and otherValues to
     * third.
     */
    fun setArrays(type: Int, values: IntArray?, names: Array<String>?, otherValues: IntArray?) {
        (first as Array<Array<String>?>)[type] = names
        (second as Array<IntArray?>)[type] = values
        (third as Array<IntArray?>)[type] = otherValues
    }

    /**
     * Accepts only 16 or 32 bytes and keeps the value in first for buildAesCmacParameters.
     * Example: 24 is rejected with a message reporting 192 bits.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(keySize: Int) {
        if (keySize != 16 && keySize != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    keySize * 8,
                ),
            )
        }
        first = keySize
    }

    /**
     * Restores the most recently pushed node as current. Popping with nothing saved throws
     * IllegalStateException and leaves third unchanged.
     */
    fun pop() {
        val stack = second as ArrayList<Any?>
        if (stack.isEmpty()) {
            throw IllegalStateException("empty stack")
        }
        val popped = stack.removeAt(stack.size - 1)
        third = popped
    }

    override fun a(): ClipDescription? = second as ClipDescription?

    override fun b(timeUs: Long): Int {
        // Searches the sorted event times with u5.w_2.b; an index equal to or beyond the array
        // length is reported as -1.
        val eventTimes = third as LongArray
        val index = u5.w_2.b(eventTimes, timeUs, false)
        return if (index >= eventTimes.size) -1 else index
    }

    /**
     * Returns the event time at index from the sorted times, running both bound checks before the
     * read.
     */
    override fun c(index: Int): Long {
        u5.b_2.g(index >= 0)
        val times = third as LongArray
        u5.b_2.g(index < times.size)
        return times[index]
    }

    override fun d(): Uri? = first as Uri?

    // Nothing to request.
    override fun e() {}

    override fun f(): Uri? = third as Uri?

    override fun g(timeUs: Long): List<h5.b_2> {
        // Collects the cues active at timeUs, meaning start <= timeUs < end. Example with pairs
        // [0,5] and [2,3]: timeUs 2 selects both, timeUs 3 only the first, and timeUs 5 none.
        val cues = ArrayList<h5.b_2>()
        val cuesWithUnsetLine = ArrayList<q5.c_2>()
        var index = 0
        while (true) {
            val cueInfos = first as List<q5.c_2>
            if (index >= cueInfos.size) {
                break
            }
            var c = index * 2
            val startEndTimes = second as LongArray
            if (startEndTimes[c] <= timeUs) {
                c++
                if (timeUs < startEndTimes[c]) {
                    val cueInfo = cueInfos[index]
                    val cue = cueInfo.a
                    // A cue whose e equals -Float.MAX_VALUE is held back and numbered below
                    // instead of being added as is.
                    if (cue.e == -3.4028235E38f) {
                        cuesWithUnsetLine.add(cueInfo)
                    } else {
                        cues.add(cue)
                    }
                }
            }
            index++
        }
        // The held-back cues are ordered by the comparator B0.j_2(22), then rebuilt with e = -1 -
        // position and f = 1. The first gets -1.0, the second -2.0, and so on, and all of them
        // come after the other cues in the result.
        Collections.sort(cuesWithUnsetLine, B0.j_2(22))
        for (position in cuesWithUnsetLine.indices) {
            val builder = cuesWithUnsetLine[position].a.a()
            builder.e = (-1 - position).toFloat()
            builder.f = 1
            cues.add(builder.a())
        }
        return cues
    }

    @Throws(GeneralSecurityException::class)
    override fun h(outputLength: Int, data: ByteArray): ByteArray {
        // Computes an AES-CMAC tag over data with the key and subkeys from the byte-array
        // constructor, truncated to outputLength bytes; more than 16 is rejected.
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (!AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.a()) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = z6.j_2.b.a.d("AES/ECB/NoPadding") as Cipher
        cipher.init(1, first as SecretKeySpec?)
        // n is the number of 16-byte blocks and is at least one. Example: 20 bytes give n = 2, 32
        // bytes give n = 2, and empty data gives n = 1.
        val n = Math.max(1, Math.ceil(data.size / 16.0).toInt())
        val lastBlock: ByteArray
        // A complete last block is combined with second; otherwise the tail is padded. Example:
        // with 20 bytes, the 4-byte tail becomes 16 bytes with 0x80 at index 4 and zeros after it,
        // then is combined with third. Empty data pads to 0x80 followed by 15 zeros.
        if (n * 16 == data.size) {
            lastBlock = n9.c_2.k((n - 1) * 16, 0, 16, data, second as ByteArray)
        } else {
            val partial = Arrays.copyOfRange(data, (n - 1) * 16, data.size)
            if (partial.size >= 16) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            val padded = Arrays.copyOf(partial, 16)
            padded[partial.size] = (-128).toByte()
            lastBlock = n9.c_2.l(padded, third as ByteArray)
        }
        // Chains every block except the last. Starting from zeros, each step combines the running
        // 16-byte state with the next data block and encrypts the result.
        var x = ByteArray(16)
        for (i in 0 until n - 1) {
            x = cipher.doFinal(n9.c_2.k(0, i * 16, 16, x, data))
        }
        // The last block is combined with the chained state and encrypted once more. copyOf keeps
        // the first outputLength bytes, and a negative length throws NegativeArraySizeException.
        return Arrays.copyOf(cipher.doFinal(n9.c_2.l(lastBlock, x)), outputLength)
    }

    /**
     * Counts start and end times alike, so the result is twice the number of cues.
     */
    override fun i(): Int = (third as LongArray).size

    override fun j(): Any? = null

    /**
     * A BitmapDrawable's bitmap is wrapped with the pool in first and passed to the delegate in
     * second, and p3.c_2 drawables go to the delegate in third. Any other drawable yields null.
     */
    override fun k(resource: e3.v_2<Drawable>, options: c3.g_2): e3.v_2<ByteArray>? {
        val drawable = resource.get()
        if (drawable is BitmapDrawable) {
            val bitmapResource = l3.e_2.b(drawable.bitmap, first as f3.a_2?)
            return (second as C3.k_2).k(bitmapResource, options)
        }
        if (drawable is p3.c_2) {
            return (third as q3.c_2).k(resource as e3.v_2<p3.c_2>, options)
        }
        return null
    }

    /**
     * Appends third to getSignStr's result with a dot. TextUtils.isEmpty treats null and "" alike,
     * so any missing part fails with code 2001. Example: a, b and c give "a.b.c".
     */
    @Throws(UcsException::class)
    fun getJws(): String {
        if (TextUtils.isEmpty(first as String?) || TextUtils.isEmpty(second as String?) || TextUtils.isEmpty(third as String?)) {
            throw UcsException(2001L, "get  AppAuthtication JWS is empty...")
        }
        return getSignStr() + "." + (third as String?)
    }

    /**
     * On success, stores the body, the etag and last-modified headers when present, the query time
     * and the file path, then writes the body as UTF-8. A 304 only refreshes the query time and
     * calls f8.n_2.a. Any other code is logged and nothing is stored.
     */
    @Throws(UcsException::class)
    fun saveResponse(response: NetworkResponse, cb: v1.b_2?) {
        val successful = response.isSuccessful
        val storageContext = second as Context
        if (successful) {
            f8.n_2.b(storageContext, response.body)
            val headers = response.headers
            m9.c_2.f("LocalCDNFile", "Update local meta data : ucscomponent")
            if (headers.containsKey("etag")) {
                m9.c_2.f("LocalCDNFile", "Update local meta data -etag: ucscomponent")
                // Only the first value of each header list is stored.
                x9.a_2.n(storageContext, "ETag_ucscomponent", headers["etag"]!![0])
            }
            if (headers.containsKey("last-modified")) {
                m9.c_2.f("LocalCDNFile", "Update local meta data -last-modified: ucscomponent")
                x9.a_2.n(storageContext, "Last-Modified_ucscomponent", headers["last-modified"]!![0])
            }
            val currentTimeStamp = System.currentTimeMillis()
            x9.a_2.k(storageContext).edit().putLong("Last-Query-Time_ucscomponent_ucscomponent.jws", currentTimeStamp).apply()
            // The file lives in the device-protected files directory, and its path is recorded
            // under the key ucscomponent.jws.
            val filePath = storageContext.createDeviceProtectedStorageContext().filesDir.toString() + "/ucscomponent.jws"
            x9.a_2.n(storageContext, "ucscomponent.jws", filePath)
            val data = response.body
            try {
                // use closes the stream even when write throws. A write failure is logged and
                // becomes UcsException 1011, after the metadata above has already been saved.
                FileOutputStream(File(filePath)).use {
                    it.write(data.toByteArray(StandardCharsets.UTF_8))
                }
            } catch (e: IOException) {
                m9.c_2.g("KeyComponentLocalHandler", "Write file data failed : ${e.message}")
                throw UcsException(1011L, "Write file data failed : ${e.message}")
            }
        } else if (response.code == 304) {
            m9.c_2.l("KeyComponentManger", "file data has not modified!")
            val currentTimeStamp = System.currentTimeMillis()
            x9.a_2.k(storageContext).edit().putLong("Last-Query-Time_ucscomponent_ucscomponent.jws", currentTimeStamp).apply()
            f8.n_2.a(storageContext)
        } else {
            m9.c_2.l("KeyComponentManger", "file data update failed And statusCode = {0}", response.code)
        }
    }

    /**
     * Synchronized, so one holder runs only one download at a time. A delta request sends an empty
     * map, while a full one uses v1.b_2.c with the context in second. An IOException goes through
     * com.bumptech.glide.e_2.g with code 1010, and its result is thrown.
     */
    @Synchronized
    @Throws(UcsException::class)
    fun downloadFile(forDelta: Boolean, cb: v1.b_2?) {
        m9.c_2.l("KeyComponentManger", "start download C1 file from Service")
        try {
            val contentRequest = if (forDelta) HashMap<String, String>() else v1.b_2.c(second as Context?)
            val domain = (third as y9.n_2).a()
            m9.c_2.l("KeyComponentManger", "updateFileFromCDN domain is {0}", domain)
            val request = NetworkRequest(domain, contentRequest)
            val client = first as NetworkCapability
            val response = client.get(request)
            saveResponse(response, cb)
            m9.c_2.l("KeyComponentManger", "updateFileFromCDN OK")
        } catch (e: IOException) {
            val message = "Update file data get IOException，exception: ${e.message}"
            throw com.bumptech.glide.e_2.g("KeyComponentManger", message, arrayOfNulls<Any>(0), 1010L, message)
        }
    }

    /**
     * Takes an object from the pool in third, or builds one with the factory in first when the
     * pool returns null. A z3.b_2 gets b().a set to false before it is handed out. Log level 2 is
     * Log.VERBOSE.
     */
    fun getCachedValue(): Any? {
        var result: Any? = (third as l1.d_2).a()
        if (result == null) {
            result = (first as z3.a_2).c()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + result!!.javaClass.toString())
            }
        }
        if (result is z3.b_2) {
            result.b().a = false
        }
        return result
    }

    /**
     * Joins first and second with a dot and fails with code 2001 when either is null or empty.
     */
    @Throws(UcsException::class)
    fun getSignStr(): String {
        if (TextUtils.isEmpty(first as String?) || TextUtils.isEmpty(second as String?)) {
            throw UcsException(2001L, "Get AppAuthtication signStr error")
        }
        return (first as String?) + "." + (second as String?)
    }

    /**
     * Needs parameters in first and key material in second, and third is the optional id. The key
     * length must equal parameters.b. A variant other than the no-prefix one needs an id, and the
     * no-prefix one forbids it.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesEaxKey(): o6.i {
        val parameters = first as o6.k_2?
        if (parameters != null) {
            val keyMaterial = second as U2.b_2?
            if (keyMaterial != null) {
                val length = (keyMaterial.b as A6.a_2).a.size
                if (parameters.b != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = o6.j_2.e
                val variant = parameters.e
                if (variant !== noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                // The prefix is empty for the no-prefix variant; otherwise it is five bytes, a
                // marker byte followed by the id in big-endian order. Example: id 0x01020304 with
                // variant d gives 00 01 02 03 04, and with variant c it starts with 01.
                if (variant === noPrefix) {
                    A6.a_2.a(ByteArray(0))
                } else if (variant === o6.j_2.d) {
                    A6.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                } else {
                    if (variant !== o6.j_2.c) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (first as o6.k_2).e)
                    }
                    A6.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                }
                return o6.i()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Uses the same checks and prefix rules as buildAesEaxKey, with o6.j_2 variants h (no prefix),
     * g (marker 0) and f (marker 1).
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmKey(): o6.m_2 {
        val parameters = first as o6.n_2?
        if (parameters != null) {
            val keyMaterial = second as U2.b_2?
            if (keyMaterial != null) {
                val length = (keyMaterial.b as A6.a_2).a.size
                if (parameters.b != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = o6.j_2.h
                val variant = parameters.e
                if (variant !== noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant === noPrefix) {
                    A6.a_2.a(ByteArray(0))
                } else if (variant === o6.j_2.g) {
                    A6.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                } else {
                    if (variant !== o6.j_2.f) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (first as o6.n_2).e)
                    }
                    A6.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                }
                return o6.m_2()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Uses the same checks as buildAesEaxKey, reading the variant from parameters.c, with variants
     * k (no prefix), j (marker 0) and i (marker 1).
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivKey(): o6.p {
        val parameters = first as o6.q_2?
        if (parameters != null) {
            val keyMaterial = second as U2.b_2?
            if (keyMaterial != null) {
                val length = (keyMaterial.b as A6.a_2).a.size
                if (parameters.b != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = o6.j_2.k
                val variant = parameters.c
                if (variant !== noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant === noPrefix) {
                    A6.a_2.a(ByteArray(0))
                } else if (variant === o6.j_2.j) {
                    A6.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                } else {
                    if (variant !== o6.j_2.i) {
                        throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + (first as o6.q_2).c)
                    }
                    A6.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                }
                return o6.p()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Uses the same checks as buildAesEaxKey, but the computed prefix is passed with the
     * parameters to u6.a_2.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesCmacKey(): u6.a_2 {
        val parameters = first as u6.e_2?
        if (parameters != null) {
            val keyMaterial = second as U2.b_2?
            if (keyMaterial != null) {
                val length = (keyMaterial.b as A6.a_2).a.size
                if (parameters.b != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = u6.d_2.f
                val variant = parameters.d
                if (variant !== noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: A6.a_2
                if (variant === noPrefix) {
                    outputPrefix = A6.a_2.a(ByteArray(0))
                } else if (variant !== u6.d_2.e && variant !== u6.d_2.d) {
                    if (variant !== u6.d_2.c) {
                        throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + (first as u6.e_2).d)
                    }
                    outputPrefix = A6.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                } else {
                    outputPrefix = A6.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                }
                return u6.a_2(first as u6.e_2?, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Only the keyset layout (kind 2) prints the n6.p.a summary of its keyset; every other kind
     * uses the default from Object.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> n6.p.a(first as y6.d0_2).toString()
            else -> super.toString()
        }
    }

    /**
     * Needs the key size in first, set by setKeySizeBytes, the tag size in second and the variant
     * in third; the first one missing is the one reported.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesCmacParameters(): u6.e_2 {
        val keySize = first as Int? ?: throw GeneralSecurityException("key size not set")
        if (second as Int? == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if (third as u6.d_2? == null) {
            throw GeneralSecurityException("variant not set")
        }
        return u6.e_2(keySize, second as Int, third as u6.d_2)
    }

    /**
     * Follows buildAesCmacKey with u6.k_2 parameters: o means no prefix, n and m get marker 0x00,
     * and l gets 0x01.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): u6.j_2 {
        val parameters = first as u6.k_2?
        if (parameters != null) {
            val keyMaterial = second as U2.b_2?
            if (keyMaterial != null) {
                val length = (keyMaterial.b as A6.a_2).a.size
                if (parameters.b != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = u6.d_2.o
                val variant = parameters.d
                if (variant !== noPrefix && third as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && third as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: A6.a_2
                if (variant === noPrefix) {
                    outputPrefix = A6.a_2.a(ByteArray(0))
                } else if (variant !== u6.d_2.n && variant !== u6.d_2.m) {
                    if (variant !== u6.d_2.l) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (first as u6.k_2).d)
                    }
                    outputPrefix = A6.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                } else {
                    outputPrefix = A6.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                }
                return u6.j_2(first as u6.k_2?, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Creates the transaction lazily from the manager in first; it stays open in third until
     * endTransaction.
     */
    fun ensureTransaction() {
        if (third as androidx.fragment.app.a_2? == null) {
            val fm = first as androidx.fragment.app.f0_2?
            third = androidx.fragment.app.a_2(fm)
        }
    }

    /**
     * Empties the saved stack, makes the root current again and then calls K() on the root.
     */
    fun clear() {
        (second as ArrayList<Any?>).clear()
        third = first as androidx.compose.ui.node.i?
        (first as androidx.compose.ui.node.i).K()
    }

    /**
     * Calls f(true) on the open transaction, if there is one, and clears third so the next
     * ensureTransaction starts a new one.
     */
    fun endTransaction() {
        (third as androidx.fragment.app.a_2?)?.f(true)
        third = null
    }

    /**
     * Uses the td.a_2 in second, or td.a_2.b when the tag's host currently shows a qd.d_2, which
     * must then also be a CartFragment. Ordinal 0 applies j to the host and ordinal 1 applies h,
     * each inside its own transaction.
     */
    fun navigateFragment(fragmentTag: String) {
        val cachedNav = findNavHostFragment(fragmentTag)
        var transaction = second as td.a_2
        if (cachedNav != null) {
            val top = vd.e_2.c(cachedNav)
            if (top is qd.d_2) {
                top as CartFragment
                transaction = td.a_2.b
            }
        }
        val ordinal = transaction.a.ordinal
        val fm = first as androidx.fragment.app.f0_2
        when (ordinal) {
            0 -> {
                ensureTransaction()
                val tx = third as androidx.fragment.app.a_2?
                if (tx != null) {
                    var resolvedNav = findNavHostFragment(fragmentTag)
                    // When the host is not found, fm.x(true) and fm.E() are called, and the lookup
                    // is repeated only if x returned true. If the host is still missing, the
                    // transaction is ended with nothing added.
                    if (resolvedNav == null) {
                        val executed = fm.x(true)
                        fm.E()
                        if (executed) {
                            resolvedNav = findNavHostFragment(fragmentTag)
                        }
                    }
                    if (resolvedNav != null) {
                        tx.j(resolvedNav)
                    }
                }
                endTransaction()
            }
            1 -> {
                ensureTransaction()
                val tx = third as androidx.fragment.app.a_2?
                if (tx != null) {
                    var resolvedNav = findNavHostFragment(fragmentTag)
                    if (resolvedNav == null) {
                        val executed = fm.x(true)
                        fm.E()
                        if (executed) {
                            resolvedNav = findNavHostFragment(fragmentTag)
                        }
                    }
                    if (resolvedNav != null) {
                        tx.h(resolvedNav)
                    }
                }
                endTransaction()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /**
         * Turns each key of a non-empty keyset into an entry, one per key in keyset.B() order, so
         * that getPrimitive can read them by index.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun fromKeyset(keyset: y6.d0_2): ObjectHolder {
            if (keyset.A() <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val entries = ArrayList<n6.h_2?>(keyset.A())
            for (key in keyset.B() as List<y6.c0_2>) {
                val keyId = key.C()
                // RAW keys carry no id requirement; every other prefix type uses the key id.
                val idRequirement: Int? = if (key.D() == OutputPrefixType.RAW) null else keyId
                val serialization: com.google.crypto.tink.internal.p = try {
                    com.google.crypto.tink.internal.p.f(key.B().C(), key.B().D(), key.B().B(), key.D(), idRequirement)
                } catch (e: GeneralSecurityException) {
                    // A serialization that cannot be created is raised as an internal error, not
                    // as a bad key.
                    throw TinkBugException("Creating a protokey serialization failed", e)
                }
                try {
                    val parsedKey = com.google.crypto.tink.internal.j_2.b.a(serialization)
                    val ordinal = key.E().ordinal
                    // Only status ordinals 1, 2 and 3 are accepted. The exception is caught just
                    // below, so an unknown status, like a parse failure, leaves a null entry
                    // instead of failing the keyset.
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        throw GeneralSecurityException("Unknown key status")
                    }
                    entries.add(n6.h_2(parsedKey))
                } catch (e: GeneralSecurityException) {
                    entries.add(null)
                }
            }
            return ObjectHolder(keyset, Collections.unmodifiableList(entries))
        }

        /**
         * Walks up the superclasses to the first public class and asks it for a public method. It
         * returns null for a null type, when no method matches, or when the method is not public.
         */
        @JvmStatic
        fun findPublicMethod(type: Class<*>?, name: String?, parameterTypes: Array<Class<*>>?): Method? {
            if (type == null) {
                return null
            }
            val method = try {
                // 1 is Modifier.PUBLIC; a non-public class is searched through its superclass
                if ((type.modifiers and 1) == 0) {
                    return findPublicMethod(type.superclass, name, parameterTypes)
                }
                type.getMethod(name, *(parameterTypes ?: emptyArray()))
            } catch (e: NoSuchMethodException) {
                return null
            }
            if ((method.modifiers and 1) == 0) {
                return null
            }
            return method
        }

        /**
         * Passes 0 as the default style resource. The returned holder owns the TypedArray, which
         * recycleAttributes releases.
         */
        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ObjectHolder {
            return ObjectHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        /**
         * Reads an encrypted keyset from the reader's byte stream, decrypts it with
         * keysetEncryptionAead using empty associated data, and parses it through fromKeyset.
         */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun read(reader: n6.f_2, keysetEncryptionAead: t6.b_2): ObjectHolder {
            val associatedData = ByteArray(0)
            val input = reader.b as ByteArrayInputStream
            val encryptedKeyset: y6.N_2
            try {
                encryptedKeyset = y6.N_2.B(input, com.google.crypto.tink.shaded.protobuf.m_2.a())
            } finally {
                input.close()
            }
            // An encrypted keyset with no ciphertext is rejected before any decryption is
            // attempted.
            if (encryptedKeyset.z().size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val keyset = try {
                val decrypted = y6.d0_2.F(
                    keysetEncryptionAead.b(encryptedKeyset.z().l(), associatedData),
                    com.google.crypto.tink.shaded.protobuf.m_2.a(),
                )
                if (decrypted.A() <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
                decrypted
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            return fromKeyset(keyset)
        }
    }
}
