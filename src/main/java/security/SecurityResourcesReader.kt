/*
 * Bundles several unrelated roles into one class, chosen by the constructor and recorded in kind,
 * with the untyped fields primary and secondary holding whatever that role needs. Each method
 * casts those fields to the types its role expects, so it may only be called on an instance built
 * by the matching constructor; otherwise the cast throws ClassCastException. The roles include a
 * cached decrypting string reader, a protobuf qualified-name resolver, and a type-checker context
 * whose methods mostly forward to static calls on a_2. The rest are a pausable value forwarder, a
 * keyed list registry, a lazily copied map snapshot, a measure-policy holder and a recursive
 * layout-node walk.
 */
package security

import types.DynamicTypeView
import types.FlexibleTypeView
import types.NotNullTypeView
import types.ResolvedType
import types.SimpleTypeView
import types.TypeConstructor
import types.TypeProjection

import policies.StatePolicies

import markers.ArgumentListMarker
import markers.CapturedMarker
import markers.ConstructorMarker
import markers.FlexibleMarker
import app.reflect.marker.MarkerSubtype
import markers.TypeMarker

import descriptors.TypeParameterInfo

import android.content.Context
import android.media.MediaCodec
import android.util.Log

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.e_2
import androidx.compose.ui.c_2
import androidx.compose.ui.node.LayoutNode

import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

import events.Payload
import events.ValueReceiver

import forwarding.ForwardingState

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.types.checker.a_2
import kotlin.reflect.jvm.internal.impl.types.checker.d_2
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

import loader.ResourcesLoader

import org.json.JSONException
import org.json.JSONObject

import crypto.Decryptor

import keys.KeyMaterial

import resources.ResourceStrings

import layout.MeasurePolicy

import nodes.DelegatingNode
import nodes.NodeHelpers
import nodes.PositionAwareNode

import collection.MutableVector

import captured.CapturedType
import captured.ProjectionHolder

import special.SpecialType

import typecheck.CheckerPolicy
import typecheck.EqualityAxioms
import typecheck.TypeCheckerContext

import registry.ClassEntry

import reader.ResourcesReader

import names.NameResolver

import variance.VarianceMapper

/**
 * Kind values set by the constructors are 0 (context and resource id), 1 (forwarding state), 2
 * (protobuf tables), 5 (layout node), 7 (crypto info), 8 (constructor map), 9 (two long arrays),
 * plus whatever value is passed to the Int constructor.
 */
class SecurityResourcesReader : ResourcesReader, ValueReceiver, NameResolver, TypeCheckerContext {

    // 鉴别器：区分各构造函数所对应的用途
    @JvmField
    val kind: Int
    /**
     * Per kind, primary is the string cache (0), the receiver (1), the string table (2), a map
     * (4), the layout node (5), a vector (6), the crypto info (7), the constructor map (8), the
     * first long array (9), or the key list otherwise.
     */
    @JvmField
    val primary: Any?
    @JvmField
    var secondary: Any? = null

    /**
     * The empty concurrent cache and the ResourcesLoader are the two pieces getString(key,
     * defaultValue) relies on: cache first, loader on a miss.
     */
    constructor(context: Context, resId: String) {
        kind = 0
        primary = ConcurrentHashMap<String, String>()
        secondary = ResourcesLoader(context, resId)
    }

    companion object {
        /**
         * Runs the positioning walk below only when z.c is Idle, z.e, z.d and H are false, and D()
         * is true. It then clears G and recurses into every child returned by u(), so the whole
         * subtree is visited depth first.
         */
        @JvmStatic
        fun getSubLayoutNode(layoutNode: LayoutNode) {
            val delegate = layoutNode.z
            if (delegate.c == LayoutNode.LayoutState.Idle && !delegate.e && !delegate.d && !layoutNode.H && layoutNode.D()) {
                // The !! throws if y.f is null; the chain is only walked when the head's d has bit
                // 0x100 (256), and the outer loop stops at the first node whose d lacks it.
                var node = layoutNode.y.f as c_2?
                if ((node!!.d and 0x100) != 0) {
                    while (node != null) {
                        if ((node.c and 0x100) != 0) {
                            var current: c_2? = node
                            var stack: MutableVector? = null
                            // 深度优先遍历带有 0x100 标志的委托节点
                            while (current != null) {
                                // A PositionAwareNode is a leaf for this walk: its callback gets
                                // the coordinator for flag 256 and the next node then comes from
                                // the stack.
                                if (current is PositionAwareNode) {
                                    current.onPositioned(NodeHelpers.coordinatorFor(current, 256))
                                } else if ((current.c and 0x100) != 0 && current is DelegatingNode) {
                                    // Among the delegates carrying 0x100, the first becomes
                                    // current directly. From the second match on, the pending
                                    // current and each further match are pushed, so a single match
                                    // needs no stack. Example: delegates A (flag), B (no flag), C
                                    // (flag) give current=A, then at C the stack is created and A
                                    // and C are pushed.
                                    var child = current.delegate as c_2?
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 0x100) != 0) {
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    // The stack is allocated lazily with room for 16
                                                    // entries, only when a node has two or more flagged
                                                    // delegates.
                                                    stack = MutableVector(arrayOfNulls<c_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // With exactly one match, current already points at it, so the
                                    // loop continues without popping; with zero or several, the
                                    // next node is taken from the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Also reached for leaves and for nodes without the flag; the walk
                                // for this chain node ends when popOrNull yields null.
                                current = NodeHelpers.popOrNull(stack)
                            }
                        }
                        if ((node.d and 0x100) == 0) {
                            break
                        }
                        node = node.f
                    }
                }
            }
            // Cleared on every call, whether or not the positioning walk ran.
            layoutNode.G = false
            val children = layoutNode.u()
            val size = children.size
            // The size check keeps the do-while from reading content[0] of an empty child list.
            if (size > 0) {
                val content = children.content
                var index = 0
                do {
                    getSubLayoutNode(content[index] as LayoutNode)
                } while (++index < size)
            }
        }
    }

    override fun asNotNullView(type: MarkerSubtype): NotNullTypeView? { return a_2.e(type) }

    /**
     * True when exactly one bound is marked nullable. Example: a flexible type with a non-null
     * lower and a nullable upper bound gives false != true, so true.
     */
    override fun hasDifferentBoundNullability(receiver: ResolvedType): Boolean {
        return isMarkedNullable(lowerBoundIfFlexible(receiver)) != isMarkedNullable(upperBoundIfFlexible(receiver))
    }

    /**
     * Range-checks before delegating. With 2 arguments, indexes -1 and 2 give null instead of
     * calling getArgument.
     */
    override fun getArgumentOrNull(receiver: MarkerSubtype, index: Int): TypeProjection? {
        return if (index >= 0 && index < argumentsCount(receiver)) getArgument(receiver, index) else null
    }

    override fun isDenotable(constructor: ConstructorMarker): Boolean { return a_2.E(constructor) }

    override fun parametersCount(constructor: ConstructorMarker): Int { return a_2.S(constructor) }

    /**
     * Prefix parts are joined with "/" and name parts with ".". Example: prefix [kotlin,
     * collections] and names [Map, Entry] give "kotlin/collections/Map.Entry"; an empty prefix
     * gives just "Map.Entry".
     */
    override fun getQualifiedName(index: Int): String {
        val triple = resolveQualifiedName(index)
        val prefixParts = triple.first
        val className = triple.second.joinToString(".")
        return if (!prefixParts.isEmpty()) prefixParts.joinToString("/") + "/" + className else className
    }

    override fun upperBound(type: FlexibleMarker): SimpleTypeView { return a_2.b0(type) }

    /**
     * Does nothing when asFlexibleType returns null.
     */
    override fun visitFlexibleType(receiver: TypeMarker) {
        val flexible = asFlexibleType(receiver)
        if (flexible != null) {
            a_2.f(flexible)
        }
    }

    override fun transformType(type: TypeMarker): TypeMarker { return a_2.e0(this, type) }

    override fun argumentsCount(type: TypeMarker): Int { return a_2.b(type) }

    override fun verifySimpleType(type: MarkerSubtype) { a_2.M(type) }

    override fun lowerBound(type: FlexibleMarker): SimpleTypeView { return a_2.N(type) }

    override fun captureStatus(type: CapturedMarker): CaptureStatus { return a_2.k(type) }

    override fun createFlexibleType(lower: MarkerSubtype, upper: MarkerSubtype): ResolvedType { return a_2.l(this, lower, upper) }

    override fun intersectTypes(types: ArrayList<*>): ResolvedType { return a_2.v(types) }

    override fun lowerType(type: CapturedMarker): ResolvedType? { return a_2.P(type) }

    override fun hasRecursiveBounds(parameter: TypeParameterInfo, constructor: ConstructorMarker): Boolean { return a_2.t(parameter, constructor) }

    override fun asSimpleType(type: TypeMarker): SimpleTypeView? { return a_2.h(type) }

    override fun asArgumentList(type: MarkerSubtype): ArgumentListMarker { return a_2.c(type) }

    override fun originalType(type: NotNullTypeView): SimpleTypeView { return a_2.R(type) }

    /**
     * Kind 1 only. latest is updated even while paused, so the newest value is kept and only
     * forwarding to the receiver is held back.
     */
    override fun receive(value: Payload) {
        val state = secondary as ForwardingState
        state.latest = value
        if (!state.paused) {
            (primary as ValueReceiver).receive(value)
        }
    }

    override fun typeConstructorOf(type: TypeMarker): ConstructorMarker { return a_2.Z(this, type) }

    override fun getArgument(type: TypeMarker, index: Int): TypeProjection { return a_2.n(type, index) }

    override fun isSpecialType(receiver: TypeMarker): Boolean {
        return receiver is SpecialType
    }

    override fun lowerBoundIfFlexible(type: TypeMarker): MarkerSubtype { return a_2.O(this, type) }

    override fun argumentListSize(list: ArgumentListMarker): Int { return a_2.V(this, list) }

    override fun isNothingConstructor(constructor: ConstructorMarker): Boolean { return a_2.x(constructor) }

    override fun possibleIntegerTypes(type: MarkerSubtype): Collection<*> { return a_2.T(this, type) }

    override fun asCapturedType(type: MarkerSubtype): CapturedMarker? { return a_2.d(this, type) }

    override fun projectionOf(holder: ProjectionHolder): TypeProjection { return a_2.U(holder) }

    override fun isMarkedNullable(type: MarkerSubtype): Boolean { return a_2.F(type) }

    override fun projectionVariance(projection: TypeProjection): TypeVariance { return a_2.r(projection) }

    /**
     * Requires a class constructor and a false result from a_2.H on the same type.
     */
    override fun isPlainClassType(receiver: MarkerSubtype): Boolean {
        return isClassConstructor(typeConstructorOf(receiver)) && !a_2.H(receiver)
    }

    override fun isStubType(type: MarkerSubtype): Boolean { return a_2.B(type) }

    override fun isIntersectionConstructor(constructor: ConstructorMarker): Boolean { return a_2.y(constructor) }

    override fun getParameter(constructor: ConstructorMarker, index: Int): TypeParameterInfo { return a_2.o(constructor, index) }

    override fun unwrap(type: TypeMarker): ResolvedType { return a_2.Q(type) }

    /**
     * Kind 8. Both constructors must be TypeConstructor or require throws
     * IllegalArgumentException. Checks run in order: a_2.a, then the axioms, then the map in
     * either direction. Example: with map {A→B}, (A,B) and (B,A) are both true, (A,C) is false; a
     * null map skips straight to false.
     */
    override fun areEqualTypeConstructors(c1: ConstructorMarker, c2: ConstructorMarker): Boolean {
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        if (!a_2.a(c1, c2)) {
            if (!(secondary as EqualityAxioms).areEqual(c1, c2)) {
                val constructorMap = primary as HashMap<*, *>?
                if (constructorMap != null) {
                    val mapped1 = constructorMap[c1] as TypeConstructor?
                    val mapped2 = constructorMap[c2] as TypeConstructor?
                    if (mapped1 != null && mapped1 == c2 || mapped2 != null && mapped2 == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun isCapturedNotNull(type: CapturedMarker): Boolean { return a_2.J(type) }

    override fun substitutionPolicy(type: MarkerSubtype): CheckerPolicy { return a_2.W(this, type) }

    /**
     * Kind 0 only. A null decryption result is returned as null and not cached, so the same key is
     * read and decrypted again on the next call.
     */
    override fun getString(key: String, defaultValue: String?): String? {
        val cache = primary as ConcurrentHashMap<String, String>
        val cached = cache[key]
        if (cached != null) {
            return cached
        }
        // The provider's kind picks between fixed key material and material from a plugin
        // component, with the fixed material as fallback.
        val provider = (secondary as ResourcesLoader).provider as DecryptionProvider
        val result: String?
        // 根据提供者类型选择固定密钥或插件配置的密钥
        when (provider.kind) {
            // Fixed material: four values read under the "agc_" prefix from fixed resource names,
            // with "PBKDF2WithHmacSHA1" and 5000 in the algorithm and iteration-count positions.
            // The decryptor is built once and kept on the provider for later misses.
            0 -> {
                val decryptor = provider.decryptor
                val path = provider.path
                val context = provider.context
                if (decryptor == null) {
                    val rx = ResourceStrings.read(context, path, "agc_",
                            "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138")
                    val ry = ResourceStrings.read(context, path, "agc_",
                            "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C")
                    val rz = ResourceStrings.read(context, path, "agc_",
                            "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B")
                    val salt = ResourceStrings.read(context, path, "agc_",
                            "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD")
                    val keyMaterial = KeyMaterial(rx, ry, rz, salt, "PBKDF2WithHmacSHA1", 5000)
                    provider.decryptor = Decryptor(keyMaterial)
                }
                // The encrypted value itself is read under the "agc_" prefix using the caller's
                // key.
                result = provider.decryptor!!.decrypt(ResourceStrings.read(context, path, "agc_", key))
            }
            else -> {
                val decryptor = provider.decryptor
                val path = provider.path
                val context = provider.context
                if (decryptor == null) {
                    val component = ResourceStrings.read(context, path, "agc_plugin_", "crypto_component")
                    val created: Decryptor?
                    if (component != null) {
                        // A missing field, bad JSON, unsupported encoding or an
                        // IllegalArgumentException is logged and yields null, which triggers the
                        // fixed fallback below.
                        created = try {
                            val json = String(TextDecoder.decode(component), charset("utf-8"))
                            val obj = JSONObject(json)
                            val rx = obj.getString("rx")
                            val ry = obj.getString("ry")
                            val rz = obj.getString("rz")
                            val salt = obj.getString("salt")
                            val iterationCount = obj.getInt("iterationCount")
                            val algorithm = obj.getString("algorithm")
                            val keyMaterial = KeyMaterial(rx, ry, rz, salt, algorithm, iterationCount)
                            Decryptor(keyMaterial)
                        } catch (e: UnsupportedEncodingException) {
                            Log.e("AGC_FlexibleDecrypt", "FlexibleDecrypt exception: " + e.message)
                            null
                        } catch (e: JSONException) {
                            Log.e("AGC_FlexibleDecrypt", "FlexibleDecrypt exception: " + e.message)
                            null
                        } catch (e: IllegalArgumentException) {
                            Log.e("AGC_FlexibleDecrypt", "FlexibleDecrypt exception: " + e.message)
                            null
                        }
                    } else {
                        created = null
                    }
                    // Stored even when null, so the check below decides whether to fall back.
                    provider.decryptor = created
                }
                // The fallback decryptor is stored on the provider, so later calls reuse it and do
                // not retry the plugin component.
                if (provider.decryptor == null) {
                    Log.w("AGC_FlexibleDecrypt", "decrypt Flexible Decrypt error, use old instead")
                    Log.d("AGC_FixedDecrypt", "init")
                    val rx = ResourceStrings.read(context, path, "agc_",
                            "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138")
                    val ry = ResourceStrings.read(context, path, "agc_",
                            "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C")
                    val rz = ResourceStrings.read(context, path, "agc_",
                            "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B")
                    val salt = ResourceStrings.read(context, path, "agc_",
                            "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD")
                    val keyMaterial = KeyMaterial(rx, ry, rz, salt, "PBKDF2WithHmacSHA1", 5000)
                    provider.decryptor = Decryptor(keyMaterial)
                }
                // Even with the fallback decryptor, the value is still read under the
                // "agc_plugin_" prefix in this branch.
                result = provider.decryptor!!.decrypt(ResourceStrings.read(context, path, "agc_plugin_", key))
            }
        }
        if (result == null) {
            return null
        }
        cache[key] = result
        return result
    }

    override fun projectedType(projection: TypeProjection): ResolvedType { return a_2.p(projection) }

    /**
     * Kind 2: true when any link of the name chain has ordinal 2.
     */
    override fun isLocalName(index: Int): Boolean {
        return resolveQualifiedName(index).third
    }

    override fun isCapturedTypeInstance(receiver: CapturedMarker): Boolean {
        return receiver is CapturedType
    }

    override fun identicalArguments(first: MarkerSubtype, second: MarkerSubtype): Boolean { return a_2.u(first, second) }

    override fun isStarProjection(projection: TypeProjection): Boolean { return a_2.K(projection) }

    override fun hasClassifierConstructor(receiver: MarkerSubtype): Boolean {
        return isClassifierConstructor(getTypeConstructor(receiver))
    }

    override fun upperBoundIfFlexible(type: TypeMarker): MarkerSubtype { return a_2.c0(this, type) }

    override fun getTypeConstructor(type: MarkerSubtype): TypeConstructor { return a_2.Y(type) }

    /**
     * True only when the type has both a simple view and a captured view.
     */
    override fun isCapturedType(receiver: MarkerSubtype): Boolean {
        val simple = asSimpleType(receiver)
        return (if (simple != null) asCapturedType(simple) else null) != null
    }

    override fun isNullableType(type: TypeMarker): Boolean { return a_2.z(this, type) }

    override fun asFlexibleType(type: TypeMarker): FlexibleTypeView? { return a_2.g(type) }

    /**
     * Intentionally a no-op hook for this context.
     */
    override fun beforeConstructorCheck(type: MarkerSubtype, constructor: ConstructorMarker) {}

    override fun isUnitConstructor(constructor: ConstructorMarker): Boolean { return a_2.w(constructor) }

    override fun asDynamicType(type: TypeMarker): DynamicTypeView? { return a_2.i(type) }

    /**
     * Registry role, built by the Int constructor with a kind other than 4 or 6. Keys are kept
     * once each, in first-seen order. The same list instance is returned on every call, so callers
     * add to it in place; a null key is accepted by both collections.
     */
    @Synchronized
    fun getOrCreateList(key: String?): MutableList<Any?> {
        val keys = primary as ArrayList<String?>
        if (!keys.contains(key)) {
            keys.add(key)
        }
        val lists = secondary as HashMap<String?, MutableList<Any?>>
        var list = lists[key]
        if (list == null) {
            list = ArrayList()
            lists[key] = list
        }
        return list
    }

    override fun originalIfNotNull(type: MarkerSubtype): SimpleTypeView { return a_2.j(type) }

    /**
     * Walks keys in registration order, so results keep first-found order without duplicates. The
     * stored lists must hold ClassEntry objects, and both classes must be non-null once an entry
     * is checked. Example: an entry Number→Integer matches source Integer and target Comparable.
     */
    @Synchronized
    fun findMatchingClasses(sourceClass: Class<*>?, targetClass: Class<*>?): ArrayList<Class<*>> {
        val matchedList = ArrayList<Class<*>>()
        for (key in primary as ArrayList<String>) {
            val entries = (secondary as HashMap<*, *>)[key] as List<ClassEntry>? ?: continue
            for (entry in entries) {
                if (entry.keyClass.isAssignableFrom(sourceClass) && targetClass!!.isAssignableFrom(entry.valueClass) && !matchedList.contains(entry.valueClass)) {
                    matchedList.add(entry.valueClass)
                }
            }
        }
        return matchedList
    }

    /**
     * Converts the parameter's own variance through VarianceMapper.
     */
    override fun parameterVariance(receiver: TypeParameterInfo): TypeVariance {
        val variance = receiver.variance
        return VarianceMapper.toTypeVariance(variance)
    }

    /**
     * Kind 4, where secondary starts null. The first call copies primary into an unmodifiable map
     * and keeps it. Later calls return that same snapshot even if primary has changed since;
     * synchronization ensures only one copy is made.
     */
    @Synchronized
    fun getSnapshot(): Map<*, *> {
        if ((secondary as Map<*, *>?) == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<*, *>
    }

    override fun isAnyConstructor(constructor: ConstructorMarker): Boolean { return a_2.A(constructor) }

    /**
     * Kind 5. Reads the snapshot state held in secondary and throws IllegalStateException while
     * its value is null, as it is after construction until a policy is stored.
     */
    fun getMeasurePolicy(): MeasurePolicy {
        val value = (secondary as ParcelableSnapshotMutableState<*>).value as MeasurePolicy?
        if (value == null) {
            throw IllegalStateException("Intrinsic size is queried but there is no measure policy in place.")
        }
        return value
    }

    override fun checkSimpleType(type: MarkerSubtype) { a_2.L(type) }

    /**
     * Kind 2. Follows the parent link c from index until -1, prepending each short name so parts
     * run outermost first. Example: 5 "Entry" (0) → 3 "Map" (0) → 1 "collections" (1) → 0 "kotlin"
     * (1) → -1 gives prefix [kotlin, collections], names [Map, Entry], local false.
     */
    fun resolveQualifiedName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val prefixParts = LinkedList<String>()
        val nameParts = LinkedList<String>()
        var local = false
        var current = index
        while (current != -1) {
            val name = (secondary as ProtoBuf.QualifiedNameTable).b[current] as ProtoBuf.QualifiedNameTable.QualifiedName
            val shortName = (primary as ProtoBuf.StringTable).b[name.d] as String
            // 序号 1 归入前缀部分，0 和 2 归入名称部分，2 另外标记为局部
            when (name.e!!.ordinal) {
                0 -> nameParts.addFirst(shortName)
                1 -> prefixParts.addFirst(shortName)
                2 -> {
                    nameParts.addFirst(shortName)
                    local = true
                }
            }
            // The chain must reach -1, or the loop does not end.
            current = name.c
        }
        return Triple(prefixParts, nameParts, local)
    }

    override fun withNullability(type: MarkerSubtype, nullable: Boolean): SimpleTypeView { return a_2.d0(type, nullable) }

    /**
     * Kind 0 prints a fixed string; every other kind uses the default form.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> "SecurityResourcesReader{mKey=, encrypt=true}"
            else -> super.toString()
        }
    }

    override fun isClassifierConstructor(constructor: ConstructorMarker): Boolean { return a_2.D(constructor) }

    override fun capturedConstructor(type: CapturedMarker): d_2 { return a_2.a0(type) }

    override fun isClassConstructor(constructor: ConstructorMarker): Boolean { return a_2.G(constructor) }

    override fun argumentAt(list: ArgumentListMarker, index: Int): TypeProjection { return a_2.m(this, list, index) }

    override fun hasNothingConstructor(receiver: MarkerSubtype): Boolean {
        return isNothingConstructor(getTypeConstructor(receiver))
    }

    override fun supertypesOf(constructor: ConstructorMarker): Collection<*> { return a_2.X(constructor) }

    /**
     * Kind 2: both getString(index) and resolveQualifiedName read these two tables.
     */
    constructor(strings: ProtoBuf.StringTable, qualifiedNames: ProtoBuf.QualifiedNameTable) {
        kind = 2
        primary = strings
        secondary = qualifiedNames
    }

    /**
     * Kind 8: the map may be null, in which case areEqualTypeConstructors uses only a_2.a and the
     * axioms.
     */
    constructor(constructorMap: HashMap<*, *>?, equalityAxioms: EqualityAxioms) {
        kind = 8
        primary = constructorMap
        secondary = equalityAxioms
    }

    /**
     * Kind 4 gets a map for getSnapshot, 6 a vector of capacity 16, and any other value a key list
     * plus map for the registry. For 4 and 6, secondary stays null, which getSnapshot relies on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> primary = HashMap<Any?, Any?>()
            6 -> primary = MutableVector(arrayOfNulls<LayoutNode>(16))
            else -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 2: direct lookup in the string table by index.
     */
    override fun getString(index: Int): String {
        val s = (primary as ProtoBuf.StringTable).b[index] as String
        return s
    }

    /**
     * Kind 5: secondary becomes the state read by getMeasurePolicy, created with a null initial
     * value.
     */
    constructor(layoutNode: LayoutNode) {
        kind = 5
        primary = layoutNode
        secondary = e_2.h(null, StatePolicies.defaultPolicy)
    }

    /**
     * Kind 9 just stores the two arrays.
     */
    constructor(first: LongArray, second: LongArray) {
        kind = 9
        primary = first
        secondary = second
    }

    /**
     * Kind 7 pairs the crypto info with a pattern of zero encrypt and zero skip blocks.
     */
    constructor(info: MediaCodec.CryptoInfo) {
        kind = 7
        primary = info
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Kind 1: the state and receiver used by receive.
     */
    constructor(state: ForwardingState, receiver: ValueReceiver) {
        kind = 1
        secondary = state
        primary = receiver
    }
}
