/*
 * Packs many small, unrelated helpers into one class. Each constructor sets the integer tag and
 * fills the two Any? fields, and most methods cast those fields to the types their own helper
 * needs, so a method only works on an instance built by the matching constructor and otherwise
 * fails at the cast. One helper keeps a circular list of entries behind a head sentinel, plus a
 * HashMap index: put2 adds values, pollObject moves an entry to the front and pops from it,
 * removeLeast drains from the back, and toString prints the list for tag 7. Other helpers handle
 * gRPC subchannel state, time-indexed lookups, transport backend discovery, header lists, digest
 * cache keys and attribute merging.
 */
package app.checkout3

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.cardview.widget.CardView
import app.ui.helpers.j_2
import app.ui.helpers.l_2
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Preconditions
import com.velvevex.repository.data.checkout.repository.CheckoutRepositoryImpl
import com.velvevex.repository.data.favoriteV2.source.local.FavoriteLocalImpl
import com.velvevex.repository.data.insider.source.remote.model.InsiderNotificationCenterDataResponse
import com.velvevex.repository.data.insider.source.remote.model.InsiderZalreTroResponse
import com.velvevex.repository.data.orders.repository.OrdersRepositoryImpl
import com.velvevex.repository.domain.store.StoreManager
import com.velvevex.repository.v2.useroperations.data.repository.UserRepositoryImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import d6.o_2
import e3.v_2
import io.grpc.ConnectivityState
import jk.C_2
import jk.O_2
import jk.Q_2
import jk.S_2
import jk.r_2
import jk.w0_2
import app.compat.K1_2
import app.compat.n1_2
import app.compat.o1_2
import app.compat.p1_2
import u5.w_2
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.Locale

/**
 * Holder shared by several small helpers; [startedElapsed] tells which role an instance plays
 * and [firstTimestamp] / [secondTimestamp] hold that role's state.
 */
class CheckoutTaggedHolder : d6.c_2<Any?>, OnCompleteListener<Any?>, c3.i<Any?>, S_2, h5.f_2, Il.e_2 {
    /**
     * Role tag; constructors store fixed values such as 0, 8, 11 or 28, or the caller's value, and
     * only toString reads it, checking for 7.
     */
    @JvmField
    var startedElapsed = 0
    /**
     * First piece of role state; its type depends on the constructor used and is recovered by
     * casts in the methods.
     */
    @JvmField
    var firstTimestamp: Any? = null
    /**
     * Second piece of role state; some roles use null here as a "not yet built" marker that a
     * method fills in later.
     */
    @JvmField
    var secondTimestamp: Any? = null

    /**
     * Stores all three values as given, so the caller must pass state matching the tag's methods.
     */
    constructor(startedElapsed: Int, firstTimestamp: Any?, secondTimestamp: Any?) {
        this.startedElapsed = startedElapsed
        this.firstTimestamp = firstTimestamp
        this.secondTimestamp = secondTimestamp
    }

    /**
     * Sets only the tag; both state fields stay null.
     */
    constructor(startedElapsed: Int, firstTimestamp: Boolean) {
        this.startedElapsed = startedElapsed
    }

    /**
     * Favorites role: getFavoritesListId reads the local source first and the preferences second.
     */
    constructor(local: FavoriteLocalImpl?, sharedPreferences: SharedPreferences) {
        this.startedElapsed = 11
        this.firstTimestamp = local
        this.secondTimestamp = sharedPreferences
    }

    /**
     * Tag 0 with the repository first and the store manager second.
     */
    constructor(checkoutRepository: CheckoutRepositoryImpl?, dispatcher: bn.d_2?, storeManager: StoreManager?) {
        this.startedElapsed = 0
        this.firstTimestamp = checkoutRepository
        this.secondTimestamp = storeManager
    }

    /**
     * Tag 28 with the user repository and the store manager.
     */
    constructor(userRepository: UserRepositoryImpl, storeManager: StoreManager?) {
        this.startedElapsed = 28
        this.firstTimestamp = userRepository
        this.secondTimestamp = storeManager
    }

    /**
     * Tag 17 with the orders repository and the store manager.
     */
    constructor(ordersRepository: OrdersRepositoryImpl?, storeManager: StoreManager?, dispatcher: bn.d_2?) {
        this.startedElapsed = 17
        this.firstTimestamp = ordersRepository
        this.secondTimestamp = storeManager
    }

    /**
     * Builds both Moshi adapters once; the list adapter needs Types.newParameterizedType because
     * List<InsiderNotificationCenterDataResponse> cannot be named as a plain class at runtime.
     */
    constructor(moshi: Moshi) {
        this.startedElapsed = 22
        this.firstTimestamp = moshi.adapter<List<InsiderNotificationCenterDataResponse>>(
            Types.newParameterizedType(List::class.java, InsiderNotificationCenterDataResponse::class.java)
        )
        this.secondTimestamp = moshi.adapter(InsiderZalreTroResponse::class.java)
    }

    /**
     * Tag 8; the first argument is not stored, only the De pair.
     */
    constructor(unused: h9.a_2?, first: De.a_2?, second: De.b_2?) {
        this.startedElapsed = 8
        this.firstTimestamp = first
        this.secondTimestamp = second
    }

    /**
     * Tag 9 gets its own pair of objects; any other tag gets an empty head entry and an empty
     * HashMap index, the state put2, pollObject, removeLeast and toString cast to.
     */
    constructor(startedElapsed: Int) {
        this.startedElapsed = startedElapsed
        when (startedElapsed) {
            9 -> {
                this.firstTimestamp = y3.i(1000L)
                this.secondTimestamp = z3.d_2.a(10, bn.b_2(15))
            }

            else -> {
                this.firstTimestamp = f3.c_2(null)
                this.secondTimestamp = HashMap<f3.g_2, f3.c_2>()
            }
        }
    }

    /**
     * Guava checkNotNull throws NullPointerException naming "status" when it is null; value may be
     * null.
     */
    constructor(status: w0_2?, value: Any?) {
        this.startedElapsed = 14
        this.firstTimestamp = Preconditions.checkNotNull(status, "status")
        this.secondTimestamp = value
    }

    /**
     * The holder is assigned before l_2 is built from this, so it is already set when l_2 receives
     * the instance.
     */
    constructor(holder: h0.b_2?) {
        this.startedElapsed = 10
        this.secondTimestamp = holder
        this.firstTimestamp = l_2(this, 16)
    }

    /**
     * Subchannel state role used by U: the balancer is second and the subchannel first.
     */
    constructor(balancer: p1_2?, subchannel: Q_2?) {
        this.startedElapsed = 18
        this.secondTimestamp = balancer
        this.firstTimestamp = subchannel
    }

    /**
     * Backend registry role; the null second field tells getBackendFactory the backend map has not
     * been read yet.
     */
    constructor(context: Context?) {
        this.startedElapsed = 15
        this.secondTimestamp = null
        this.firstTimestamp = context
    }

    constructor(tables: Array<String>, channel: kotlinx.coroutines.channels.a_2?) {
        this.startedElapsed = 1
        this.secondTimestamp = channel
        this.firstTimestamp = tables
    }

    /**
     * Signature role for addMember: the class name prefixes each signature and the builder's map
     * receives them.
     */
    constructor(builder: jl.c_2?, className: String) {
        this.startedElapsed = 21
        this.secondTimestamp = builder
        this.firstTimestamp = className
    }

    /**
     * Base attributes; the second field stays null until putAttribute starts collecting overrides.
     */
    constructor(attributes: jk.b_2?) {
        this.startedElapsed = 13
        this.firstTimestamp = attributes
    }

    /**
     * CardView role used only by setContentPadding.
     */
    constructor(cardView: CardView?) {
        this.startedElapsed = 29
        this.secondTimestamp = cardView
    }

    /**
     * Reacts to a gRPC subchannel state change and ignores SHUTDOWN. While the balancer's last
     * state is TRANSIENT_FAILURE, a CONNECTING update returns with nothing changed and an IDLE
     * update calls balancer.e() instead, so the failure picker stays in place. Example: balancer
     * in TRANSIENT_FAILURE, update CONNECTING → return, balancer.e unchanged.
     */
    override fun U(stateInfo: r_2) {
        val balancer = this.secondTimestamp as p1_2
        val newState = stateInfo.a
        if (newState != ConnectivityState.SHUTDOWN) {
            val helper = balancer.c
            // Both TRANSIENT_FAILURE and IDLE call helper.e() before any early return below.
            if (newState == ConnectivityState.TRANSIENT_FAILURE || newState == ConnectivityState.IDLE) {
                helper.e()
            }
            if (balancer.e == ConnectivityState.TRANSIENT_FAILURE) {
                if (newState == ConnectivityState.CONNECTING) {
                    return
                }
                if (newState == ConnectivityState.IDLE) {
                    balancer.e()
                    return
                }
            }
            // CONNECTING and TRANSIENT_FAILURE build n1_2 pickers without the subchannel, the
            // latter carrying stateInfo.b; READY uses this subchannel; IDLE builds o1_2. The else
            // branch only catches states outside these four, since SHUTDOWN was filtered above.
            val picker: C_2 = when (newState) {
                ConnectivityState.CONNECTING -> n1_2(O_2.e)
                ConnectivityState.READY -> n1_2(O_2.b(this.firstTimestamp as Q_2, null))
                ConnectivityState.TRANSIENT_FAILURE -> n1_2(O_2.a(stateInfo.b))
                ConnectivityState.IDLE -> o1_2(balancer, this.firstTimestamp as Q_2)
                else -> throw IllegalArgumentException("Unsupported state:$newState")
            }
            // Recording the state before helper.f means the next update is compared against this
            // one.
            balancer.e = newState
            helper.f(newState, picker)
        }
    }

    /**
     * Returns null when n9.g_2.f finds nothing for the class id; otherwise the result comes from
     * the second field's f.
     */
    override fun a(classId: vl.b_2): Il.d_2? {
        val kotlinClass = n9.g_2.f(this.firstTimestamp as l_2, classId) ?: return null
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2.a(kotlinClass.a).equals(classId)
        return (this.secondTimestamp as kotlin.reflect.jvm.internal.impl.load.kotlin.b_2).f(kotlinClass)
    }

    /**
     * Converts w_2.b's index into the times array to -1 when it lands past the last element.
     * Example: 3 times and index 3 → -1.
     */
    override fun b(time: Long): Int {
        val times = this.secondTimestamp as LongArray
        val index = w_2.b(times, time, false)
        return if (index >= times.size) -1 else index
    }

    /**
     * The index must lie in 0 until times.size; both bounds go through u5.b_2.g, before and after
     * the array is read from the field.
     */
    override fun c(index: Int): Long {
        u5.b_2.g(index >= 0)
        val times = this.secondTimestamp as LongArray
        u5.b_2.g(index < times.size)
        return times[index]
    }

    /**
     * Unwraps the resource's BitmapDrawable, wraps its bitmap together with the first field into
     * l3.e_2, and returns the second field's d result for that file.
     */
    override fun d(data: Any?, file: File, options: c3.g_2): Boolean {
        val resource = data as v_2
        val bitmapResource = l3.e_2((resource.get() as BitmapDrawable).bitmap, this.firstTimestamp as f3.a_2)
        return (this.secondTimestamp as l3.b_2).d(bitmapResource, file, options)
    }

    /**
     * Merges pending overrides over the base attributes. Overridden keys keep the new value, for
     * example base {A:1,B:2} with A put as 3 gives {A:3,B:2}. The result becomes the new base and
     * the pending map is cleared, so a repeat call returns the same object without copying. With
     * nothing put, the base is returned unchanged.
     */
    fun freezeEntries(): jk.b_2 {
        val newData = this.secondTimestamp as IdentityHashMap<jk.a_2, Any?>?
        if (newData != null) {
            // copy the entries that were not overridden
            for (entry in (this.firstTimestamp as jk.b_2).a.entries) {
                if (!newData.containsKey(entry.key)) {
                    newData[entry.key as jk.a_2] = entry.value
                }
            }
            // The pending IdentityHashMap itself goes into the new jk.b_2; since the field is then
            // nulled, a later putAttribute starts a fresh map instead of changing it.
            this.firstTimestamp = jk.b_2(newData)
            this.secondTimestamp = null
        }
        return this.firstTimestamp as jk.b_2
    }

    /**
     * Runs value on a builder to collect parameter and return types, turns them into a descriptor
     * via c_2.e, and prefixes it with the stored class name via c_2.f. The return and parameter
     * infos are then stored under that signature; a repeated signature replaces the earlier one.
     */
    fun addMember(name: String, value: Ik.k_2) {
        val signatures = (this.secondTimestamp as jl.c_2).b as MutableMap<String, nl.f_2>
        val builder = nl.g_2(this, name)
        value.invoke(builder)
        val parameters = builder.b as ArrayList<Pair<*, *>>
        val parameterTypes = parameters.map { it.first as String }
        val returnType = builder.c.first as String
        val descriptor = kotlin.reflect.jvm.internal.impl.load.kotlin.c_2.e(builder.a, parameterTypes, returnType)
        val signature = kotlin.reflect.jvm.internal.impl.load.kotlin.c_2.f(this.firstTimestamp as String, descriptor)
        val returnInfo = builder.c.second as nl.i
        val parameterInfos = parameters.map { it.second as nl.i }
        signatures[signature] = nl.f_2(returnInfo, parameterInfos)
    }

    /**
     * The cue array and the times array are read with the same index, so they must be aligned. An
     * index of -1 or the h5.b_2.r entry yields an empty list; anything else yields a one-element
     * list.
     */
    override fun g(time: Long): List<h5.b_2> {
        val index = w_2.f(this.secondTimestamp as LongArray, time, false)
        if (index != -1) {
            val cue = (this.firstTimestamp as Array<h5.b_2>)[index]
            if (cue !== h5.b_2.r) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    /**
     * On the first call the backend map is read from the TransportBackendDiscovery service
     * metadata and cached in the second field, even when empty, so metadata is never reread. The
     * argument is the backend name looked up in that map.
     */
    fun getBackendFactory(context: String): CctBackendFactory? {
        if (this.secondTimestamp == null) {
            val appContext = this.firstTimestamp as Context
            val metadata: Bundle? = try {
                val packageManager = appContext.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(appContext, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            val backends: Map<String, String>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                // keys look like "backend:<class name>" with a comma separated list of backend names
                val found = HashMap<String, String>()
                // Example: key "backend:x.Factory" with value "a, b" maps a and b to "x.Factory";
                // substring(8) drops the 8-character prefix. A backend name listed under two keys
                // keeps whichever key is read last.
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (backendName in value.split(",")) {
                            // Trimming drops every char up to space, and blank names from ",," or
                            // trailing commas are skipped.
                            val trimmed = backendName.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                found[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            this.secondTimestamp = backends
        }
        // An unknown backend name returns null without any reflection.
        val className = (this.secondTimestamp as Map<*, *>)[context] as String?
            ?: return null
        // Needs a public no-argument constructor; asSubclass throws ClassCastException for a class
        // of another type, which none of the catches below handle.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        // Each caught failure is logged and ends here with null.
        return null
    }

    /**
     * Count of entries in the times array.
     */
    override fun i(): Int {
        return (this.secondTimestamp as LongArray).size
    }

    /**
     * Fetches or creates the entry for key, calling key.a() when one already exists. The entry is
     * moved behind the head, and the last value is popped from its list, or null when the list is
     * empty. Example: values [x, y] → returns y and leaves [x]. The entry stays in the map even
     * when emptied; removeLeast unlinks it later.
     */
    fun pollObject(key: f3.g_2): Any? {
        val entries = this.secondTimestamp as HashMap<f3.g_2, f3.c_2>
        var entry = entries[key]
        if (entry == null) {
            entry = f3.c_2(key)
            entries[key] = entry
        } else {
            key.a()
        }
        // move the entry right after the head
        val previous = entry.d
        previous.c = entry.c
        entry.c.d = previous
        // After unlinking, the entry is spliced between the head and the head's old next, so
        // head.c always points to the most recently polled key.
        entry.d = this.firstTimestamp as f3.c_2
        entry.c = entry.d.c
        entry.c.d = entry
        entry.d.c = entry
        val values = entry.b
        val size = values?.size ?: 0
        return if (size > 0) entry.b.removeAt(size - 1) else null
    }

    /**
     * Returns TRANSFORMED for any options.
     */
    override fun k(options: c3.g_2): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Reads through the h0.b_2 holder from the tag 10 constructor.
     */
    fun getConfig(): f0.p? {
        return (this.secondTimestamp as h0.b_2).a.c
    }

    /**
     * The in-memory id wins; otherwise the "favorites_list_id" preference is used, and null when
     * neither is set.
     */
    fun getFavoritesListId(): String? {
        return (this.firstTimestamp as FavoriteLocalImpl).favoritesListId
            ?: (this.secondTimestamp as SharedPreferences).getString("favorites_list_id", null)
    }

    /**
     * Checks the cache under its lock; on a miss it borrows a container from the pool, feeds the
     * request into container.a, and hex-encodes the digest. The result is stored back even on a
     * hit.
     */
    fun getHashKey(request: c3.d_2): String {
        val cache = this.firstTimestamp as y3.i
        val cached = synchronized(cache) {
            cache.a(request) as String?
        }
        val safeKey: String = cached ?: run {
            val pool = this.secondTimestamp as K1_2
            val container = pool.o() as g3.f_2
            try {
                request.a(container.a)
                val digest = container.a.digest()
                // The shared chars buffer is locked while written, and String(chars) copies all of
                // it, so its length must be exactly twice the digest length.
                val chars = y3.l_2.b
                // hex-encode the digest into the shared buffer
                synchronized(chars) {
                    for (index in digest.indices) {
                        val value = digest[index].toInt()
                        val hexChars = y3.l_2.a
                        // Each byte becomes two table indexes, high nibble then low; for example
                        // byte 0xAB (-85) gives indexes 10 and 11. The 0xff mask keeps the sign
                        // bits of negative bytes out of the shift.
                        chars[index * 2] = hexChars[(value and 0xff) ushr 4]
                        chars[index * 2 + 1] = hexChars[value and 0xf]
                    }
                    String(chars)
                }
            } finally {
                // The container goes back to the pool even when request.a or the digest throws.
                pool.U(container)
            }
        }
        synchronized(cache) {
            cache.d(request, safeKey)
        }
        return safeKey
    }

    fun getSize(): Long {
        return (this.secondTimestamp as h0.b_2).a.d
    }

    /**
     * Drops the completion source from manager.e under the manager.f lock, whatever the task's
     * outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        val manager = this.firstTimestamp as o_2
        val source = this.secondTimestamp as TaskCompletionSource<*>
        synchronized(manager.f) {
            manager.e.remove(source)
        }
    }

    /**
     * Rejects an empty name, a null value, or any char below 32 or above 126 in either, with
     * IllegalArgumentException. It then removes every pair whose name matches case-insensitively
     * and appends the new pair. Example: [Accept, a, X, b] plus "accept" → [X, b, accept, v].
     */
    fun addHeader(name: String, value: String?) {
        var i = 0
        if (name.isEmpty()) throw IllegalArgumentException("name is empty")
        var i2 = 0
        while (true) {
            if (i2 >= name.length) break
            val c = name[i2]
            if (c.code <= 31 || c.code >= 127) {
                // %#04x pads to four characters including the prefix, so a newline at index 3
                // reads "Unexpected char 0x0a at 3".
                throw IllegalArgumentException(Locale.US.let { locale -> String.format(locale, "Unexpected char %#04x at %d in header name: %s", *arrayOf<Any>(
                    Integer.valueOf(
                        c.code
                    ), Integer.valueOf(i2), name)) })
            }
            i2++
        }
        if (value == null) throw IllegalArgumentException("value == null")
        while (true) {
            if (i >= value.length) break
            val c2 = value[i]
            if (c2.code <= 31 || c2.code >= 127) {
                throw IllegalArgumentException(Locale.US.let { locale2 -> String.format(locale2, "Unexpected char %#04x at %d in header value: %s", *arrayOf<Any>(
                    Integer.valueOf(
                        c2.code
                    ), Integer.valueOf(i), value)) })
            }
            i++
        }
        val namesAndValues = (this.secondTimestamp as B3.w_2).b as ArrayList<String?>
        var index = 0
        // Names and values alternate in one flat list; after removing a pair, index -= 2 cancels
        // the step below, so the pair that slid into place is checked too.
        while (index < namesAndValues.size) {
            if (name.equals(namesAndValues[index], ignoreCase = true)) {
                namesAndValues.removeAt(index)
                namesAndValues.removeAt(index)
                index -= 2
            }
            index += 2
        }
        namesAndValues.add(name)
        // The value is checked before trimming but stored trimmed.
        namesAndValues.add(value.trim { it <= ' ' })
    }

    /**
     * A result code of 0 posts E5.c_2 with method.a; any other code posts C1.i with that code.
     * Both run on the handler's thread, not the caller's.
     */
    fun dispatchResult(method: j1.e_2) {
        val resultCode = method.b
        val handler = this.secondTimestamp as Handler
        val callback = this.firstTimestamp as l_2
        if (resultCode == 0) {
            handler.post(E5.c_2(callback, 13, method.a, false))
        } else {
            handler.post(C1.i(resultCode, 3, callback))
        }
    }

    /**
     * A new key's entry is linked just before the head, the end removeLeast reads first; an
     * existing key has entryObject.a() called instead. The value is then appended to the entry's
     * list, which is created on first use.
     */
    fun put2(entryObject: f3.g_2, entryKey: Any?) {
        val entries = this.secondTimestamp as HashMap<f3.g_2, f3.c_2>
        var entry = entries[entryObject]
        if (entry == null) {
            entry = f3.c_2(entryObject)
            entry.d = entry
            // link the new entry just before the head
            val head = this.firstTimestamp as f3.c_2
            entry.d = head.d
            entry.c = head
            head.d = entry
            entry.d.c = entry
            entries[entryObject] = entry
        } else {
            entryObject.a()
        }
        if (entry.b == null) {
            entry.b = ArrayList<Any?>()
        }
        entry.b.add(entryKey)
    }

    /**
     * Walks backward from the entry before the head, popping the last value of the first entry
     * that has one. Empty entries are unlinked, removed from the index and have key.a() called.
     * Returns null once only the head is left.
     */
    fun removeLeast(): Any? {
        val head = this.firstTimestamp as f3.c_2
        var last = head.d
        while (true) {
            if (last == head) {
                return null
            }
            var removed: Any? = null
            val values = last.b
            val size = values?.size ?: 0
            if (size > 0) {
                removed = last.b.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // drop the empty entry and give its key back
            val previous = last.d
            previous.c = last.c
            last.c.d = previous
            val key = last.a
            (this.secondTimestamp as HashMap<f3.g_2, f3.c_2>).remove(key)
            key.a()
            // The unlinked entry still keeps its d link, so the walk continues to the next older
            // entry.
            last = last.d
        }
    }

    /**
     * Pending overrides live in an IdentityHashMap sized 1, created on first use; keys match by
     * identity and a repeated key replaces its value until freezeEntries merges them.
     */
    fun putAttribute(channelId: jk.a_2, applicationContext: Any?) {
        val localFlag = (this.secondTimestamp == null)
        if (localFlag) {
            this.secondTimestamp = IdentityHashMap<jk.a_2, Any?>(1)
        }
        (this.secondTimestamp as IdentityHashMap<jk.a_2, Any?>)[channelId] = applicationContext
    }

    /**
     * For tag 7, prints the entries from the most recently polled forward with their value counts,
     * e.g. "GroupedLinkedMap( {k1:2}, {k2:0} )". An empty list prints "GroupedLinkedMap(  )";
     * other tags use the default Object text.
     */
    override fun toString(): String {
        when (this.startedElapsed) {
            7 -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                val head = this.firstTimestamp as f3.c_2
                var current = head.c
                var hasEntries = false
                while (current != head) {
                    sb.append('{')
                    sb.append(current.a)
                    sb.append(':')
                    val values = current.b
                    sb.append(values?.size ?: 0)
                    sb.append("}, ")
                    current = current.c
                    hasEntries = true
                }
                if (hasEntries) {
                    sb.delete(sb.length - 2, sb.length)
                }
                return sb.append(" )").toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Keeps the requested padding in view.d and passes CardView.a the sum with view.c. Example:
     * left 4 with view.c.left 2 gives 6.
     */
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val view = this.secondTimestamp as CardView
        view.d.set(left, top, right, bottom)
        val contentPadding = view.c
        CardView.a(
            view,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    /**
     * Writes back through the same holder that getSize reads.
     */
    fun setSize(size: Long) {
        (this.secondTimestamp as h0.b_2).a.d = size
    }

    /**
     * Calls the inner provider's zza on every call, then builds c6.i from the context reached
     * through the first field and that result.
     */
    override fun zza(): Any? {
        val context = ((this.firstTimestamp as Ob.i).b as c6.f_2).a
        val provided = (this.secondTimestamp as d6.c_2<*>).zza()
        return c6.i(context, provided as j_2)
    }
}
