// Stand-in for Cloud Firestore (not served here): collections of documents kept in memory, read
// back within the process; nothing leaves the device. An empty collection answers an empty query,
// as a project without that collection does.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {
    internal val collections = HashMap<String, MutableList<Map<String, Any?>>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    companion object {
        private val defaultInstance by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = defaultInstance
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    /** Adds a document with the given fields. */
    fun add(data: Map<String, Any?>): Task<Void?> {
        synchronized(firestore.collections) { firestore.collections.getOrPut(path) { ArrayList() }.add(HashMap(data)) }
        return Tasks.forResult(null)
    }

    fun get(): Task<QuerySnapshot> {
        val documents = synchronized(firestore.collections) { firestore.collections[path].orEmpty().map { QueryDocumentSnapshot(it) } }
        return Tasks.forResult(QuerySnapshot(documents))
    }
}

open class DocumentSnapshot internal constructor(private val data: Map<String, Any?>) {
    fun getData(): Map<String, Any?> = data

    operator fun get(field: String): Any? = data[field]
}

class QueryDocumentSnapshot internal constructor(data: Map<String, Any?>) : DocumentSnapshot(data)

class QuerySnapshot internal constructor(private val docs: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean
        get() = docs.isEmpty()

    val documents: List<DocumentSnapshot>
        get() = docs

    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.iterator()
}
