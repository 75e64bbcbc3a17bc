/*
 * The context turns a type reference into qualifiers, the substitutor rewrites them with invariant
 * variance, and the context converts the result back.
 */
package app.util.types

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.g_2
import typemarkers.SimpleTypeRef
import typemarkers.TypeRef
import typemodel.JavaTypeQualifiers
import typemodel.TypeCheckState
import typemodel.TypeUtils

class TypeArgumentSubstitutor(
    private val context: TypeArgumentContext,
    private val substitutor: g_2
) : TypeUtils() {

    /**
     * Throws if the context yields something other than JavaTypeQualifiers, or yields null
     * enhancement info.
     */
    override fun enhance(state: TypeCheckState, type: TypeRef): SimpleTypeRef =
        context.toEnhancementInfo(substitutor.g(context.toJavaQualifiers(type) as JavaTypeQualifiers, Variance.INVARIANT))!!
}
