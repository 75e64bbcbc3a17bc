/*
 * Handles the result of a query. A null result, an empty result, or a first document with
 * isMaintenancePage set to true each pass true to k on isEmptyLiveData or maintenanceLiveData. Any
 * other result starts a fetch of the androidVersions collection. That snapshot goes to
 * VersionsSuccessHandler, and failures go to ConstsFailureHandler. The scope and callback are only
 * passed along to VersionsSuccessHandler.
 */
package app.di

import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.velvevex.telvonia.MainViewModel
import kotlinx.coroutines.CoroutineScope

class ConstsSuccessHandler(
    private val viewModel: MainViewModel,
    private val scope: CoroutineScope,
    private val callback: OnCheckComplete,
) : (Any?) -> Unit {

    /**
     * The cast throws ClassCastException when result is non-null but not a QuerySnapshot.
     */
    override fun invoke(result: Any?) {
        (result as QuerySnapshot?).let { querySnapshotDocument ->

            viewModel.isEmptyLiveData.apply {
                if (querySnapshotDocument == null) k(true)
                else if (querySnapshotDocument.isEmpty) k(true)
                else {
                    // Only the first document is checked, and the field must equal the Boolean
                    // true, so a String "true" does not count.
                    if (querySnapshotDocument.documents[0]
                            .get("isMaintenancePage") == true
                    ) viewModel.maintenanceLiveData.k(true)
                    else {
                        // A new handler is built on each call, so nothing carries over between
                        // fetches.
                        val versionsHandler = VersionsSuccessHandler(scope,
                            viewModel,
                            callback)
                        Firebase.firestore.collection("androidVersions")
                            .get()
                            .addOnSuccessListener { versionsHandler(it) }
                            .addOnFailureListener(ConstsFailureHandler(viewModel))
                    }
                }
            }
        }
    }

}
