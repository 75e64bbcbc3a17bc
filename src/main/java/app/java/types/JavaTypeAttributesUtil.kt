/*
 * Builds default Java type attributes, and builds a projection for a type parameter whose form
 * depends on the attributes' usage.
 */
package app.java.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.typeUtil.starProjectionType
import typemapping.TypeMapper

object JavaTypeAttributesUtil {
    val classClassId: FqName = FqName("java.lang.Class")

    fun createTypeParameterType(
        typeParameter: TypeParameterDescriptor,
        attr: JavaTypeAttributes
    ): TypeProjection {
        // Only SUPERTYPE usage gets a concrete projection of the parameter's star projection type;
        // every other usage gets a star projection.
        return if (attr.howThisTypeIsUsed == TypeUsage.SUPERTYPE) {
            TypeProjectionImpl(typeParameter.starProjectionType())
        } else StarProjectionImpl(typeParameter)
    }

    fun createDefaultAttributes(
        usage: TypeUsage,
        isForAnnotationParameter: Boolean = false,
        typeMapper: TypeMapper? = null
    ): JavaTypeAttributes {
        var visitedTypeParameters: Set<*>? = null
        // A given typeMapper becomes the only element of the visited set; without one the set
        // stays null rather than empty.
        if (typeMapper != null) {
            visitedTypeParameters = setOf(typeMapper)
        }
        return JavaTypeAttributes(usage, JavaTypeFlexibility.INFLEXIBLE, isForAnnotationParameter, visitedTypeParameters)
    }
}
