// Stand-in for Firebase Realtime Database (not served here): an in-memory tree of values keyed by
// path, so writes can be read back within the process; nothing leaves the device.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDatabase private constructor() {
    internal val values = HashMap<String, Any?>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path.trim('/'))

    companion object {
        private val defaultInstance by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = defaultInstance
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {
    fun child(pathString: String): DatabaseReference = DatabaseReference(database, "$path/${pathString.trim('/')}")

    fun setValue(value: Any?): Task<Void?> {
        synchronized(database.values) { database.values[path] = value }
        return Tasks.forResult(null)
    }

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(synchronized(database.values) { database.values[path] }, database, path))
}

class DataSnapshot internal constructor(
    private val storedValue: Any?,
    private val database: FirebaseDatabase? = null,
    private val path: String = "",
) {
    val value: Any? get() = storedValue

    /** The value as [valueType]; null when nothing is stored or the value is of another type. */
    fun <T> getValue(valueType: Class<T>): T? = if (valueType.isInstance(storedValue)) valueType.cast(storedValue) else null

    /** The snapshot of the value written under this path's [pathString]. */
    fun child(pathString: String): DataSnapshot {
        val childPath = "$path/${pathString.trim('/')}"
        return DataSnapshot(database?.let { synchronized(it.values) { it.values[childPath] } }, database, childPath)
    }
}
