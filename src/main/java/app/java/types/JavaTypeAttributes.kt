/*
 * Holds the attributes that accompany a Java type: its usage, its flexibility, whether it sits in
 * an annotation parameter, the type parameters already visited and an optional default type.
 * Equality, hashing and the string form are written out by hand over all five fields.
 */
package app.java.types

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<*>? = null,
    val defaultType: SimpleType? = null
) {

    /**
     * Returns a new instance where only flexibility, visitedTypeParameters and defaultType can
     * change; the usage and the annotation flag are always carried over from this instance.
     */
    fun copyWith(
        flexibility: JavaTypeFlexibility = this.flexibility,
        visitedTypeParameters: Set<*>? = this.visitedTypeParameters,
        defaultType: SimpleType? = this.defaultType
    ): JavaTypeAttributes {
        return JavaTypeAttributes(
            howThisTypeIsUsed,
            flexibility,
            isForAnnotationParameter,
            visitedTypeParameters,
            defaultType
        )
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is JavaTypeAttributes) {
            return false
        }
        if (this.howThisTypeIsUsed != obj.howThisTypeIsUsed) {
            return false
        }
        if (this.flexibility != obj.flexibility) {
            return false
        }
        if (this.isForAnnotationParameter != obj.isForAnnotationParameter) {
            return false
        }
        // Sets compare by contents, so attributes that visited the same parameters in a different
        // order are equal; a null set equals only null.
        if (this.visitedTypeParameters != obj.visitedTypeParameters) {
            return false
        }
        return this.defaultType == obj.defaultType
    }

    override fun hashCode(): Int {
        // Hashes the fields in declaration order with the usual factor of 31, counting a null set
        // or default type as 0, which keeps it consistent with equals.
        return ((((((this.howThisTypeIsUsed.hashCode() * 31) + this.flexibility.hashCode()) * 31) + (if (this.isForAnnotationParameter) 1 else 0)) * 31) + (this.visitedTypeParameters?.hashCode()
            ?: 0)) * 31 + (this.defaultType?.hashCode()
            ?: 0)
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ")"
    }
}
