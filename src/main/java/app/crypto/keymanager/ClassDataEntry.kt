/*
 * Pairs a class id with optional class data; equality and hashing use only the id, so the data is
 * ignored.
 */
package app.crypto.keymanager

import names.ClassId

class ClassDataEntry(val classId: ClassId, val classData: ClassData?) {
    override fun equals(other: Any?): Boolean {
        return other is ClassDataEntry && classId == other.classId
    }

    override fun hashCode(): Int {
        return classId.hashCode()
    }
}
