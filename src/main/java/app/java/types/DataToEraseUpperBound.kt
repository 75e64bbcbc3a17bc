/*
 * Groups a type parameter, a raw flag and Java type attributes into a value whose equality ignores
 * the attributes' visitedTypeParameters. equals and hashCode read each of the other attribute
 * fields but never that set, so the two stay consistent.
 */
package app.java.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

internal data class DataToEraseUpperBound(
    val typeParameter: TypeParameterDescriptor,
    val isRaw: Boolean,
    val typeAttr: JavaTypeAttributes
) {

    override fun equals(other: Any?): Boolean {
        if (other !is DataToEraseUpperBound) {
            return false
        }
        return other.typeParameter == typeParameter &&
            other.isRaw == isRaw &&
            other.typeAttr.flexibility == typeAttr.flexibility &&
            other.typeAttr.howThisTypeIsUsed == typeAttr.howThisTypeIsUsed &&
            other.typeAttr.isForAnnotationParameter == typeAttr.isForAnnotationParameter &&
            other.typeAttr.defaultType == typeAttr.defaultType
    }

    override fun hashCode(): Int {
        var result = typeParameter.hashCode()
        // Each step computes result times 32 plus the next field's hash, because result is added
        // once more after multiplying by 31; for example, a start of 5 with a raw parameter
        // becomes 161.
        result = result * 31 + result + if (isRaw) 1 else 0
        result = result * 31 + result + typeAttr.flexibility.hashCode()
        result = result * 31 + result + typeAttr.howThisTypeIsUsed.hashCode()
        result = result * 31 + result + if (typeAttr.isForAnnotationParameter) 1 else 0
        return result * 31 + result + (typeAttr.defaultType?.hashCode() ?: 0)
    }
}
