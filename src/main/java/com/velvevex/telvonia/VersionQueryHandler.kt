/*
 * Acts as the listener for a query snapshot and routes its outcome to view-model LiveData. A null
 * or empty snapshot posts a cart warning, and a first document flagged isMaintenancePage posts a
 * cart error. Otherwise the androidVersions collection is read, and a failed read posts a cart
 * warning. On a successful read, a VersionControlEntity is posted when isVersionBelow holds for
 * the first document's versionNumber. The callback runs only on that successful read path.
 */
package com.velvevex.telvonia

import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity

internal class VersionQueryHandler(
    private val viewModel: MainViewModel,
    private val callback: () -> Unit
) : (QuerySnapshot?) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot?) {
        if (querySnapshot != null) {
            if (querySnapshot.isEmpty) {
                viewModel.cartWarningLiveData.postValue(true)
            } else {
                // Only the first document of the snapshot is checked for the maintenance flag.
                val doc = querySnapshot.documents[0]
                if (doc["isMaintenancePage"] == true) {
                    viewModel.cartErrorLiveData.postValue(true)
                } else {
                    Firebase.firestore.collection("androidVersions")
                        .get()
                        .addOnSuccessListener { result ->
                            val latest: QueryDocumentSnapshot = result.first()
                            // The running version is fixed here as three numeric parts, [1, 1,
                            // 84].
                            val currentParts = "1.1.84".split(".").map { it.toInt() }
                            var isForceUpdate = false
                            // A force update is required if any newer version demands it
                            for (item in result) {
                                // Compares by parts, not as text: "1.2.0" is newer than "1.1.84"
                                // because minor 2 > 1. Missing parts count as 0.
                                val itemVersion = item["versionNumber"].toString().split(".").map { it.toInt() } + listOf(0, 0)
                                // For item "1.1.90", padded to [1, 1, 90, 0, 0], the major and
                                // minor parts tie and 90 > 84, so isNewer is true; "1.1.84" itself
                                // is not newer.
                                val isNewer = itemVersion[0] > currentParts[0] ||
                                    (itemVersion[0] == currentParts[0] && itemVersion[1] > currentParts[1]) ||
                                    (itemVersion[0] == currentParts[0] && itemVersion[1] == currentParts[1] &&
                                        itemVersion[2] > currentParts[2])
                                if (isNewer) {
                                    if (item["forceUpdate"] == true) isForceUpdate = true
                                }
                            }
                            // No entity is posted when isVersionBelow is false, but callback still
                            // runs.
                            if (viewModel.isVersionBelow("${latest["versionNumber"]}")) {
                                viewModel.versionControlLiveData.postValue(
                                    VersionControlEntity(
                                        content = "${latest["content"]}",
                                        forceUpdate = isForceUpdate,
                                        title = "${latest["title"]}",
                                        url = "${latest["url"]}",
                                        version = "${latest["versionNumber"]}"
                                    )
                                )
                            }
                            callback.invoke()
                        }
                        .addOnFailureListener { viewModel.cartWarningLiveData.postValue(true) }
                }
            }
        } else {
            viewModel.cartWarningLiveData.postValue(true)
        }
    }
}
