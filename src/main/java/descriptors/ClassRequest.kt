/*
 * Key that pairs a ClassId with a list; equals and hashCode both use the two fields, so two
 * requests match only when both are equal.
 */
package descriptors

import names.ClassId

class ClassRequest(val classId: ClassId, val typeParametersCount: List<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClassRequest) {
            return false
        }
        if (this.classId != other.classId) {
            return false
        }
        return if (this.typeParametersCount != other.typeParametersCount) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var i: Int = classId.hashCode()
        // Standard 31-multiplier combination, so the hash also depends on the list's element
        // order.
        return i * 31 + typeParametersCount.hashCode()
    }

    override fun toString(): String {
        return "ClassRequest(classId=" + classId + ", typeParametersCount=" + typeParametersCount + ')'
    }
}
