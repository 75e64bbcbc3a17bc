/*
 * Decides from the androidVersions snapshot whether to offer an update and whether it is forced.
 * forceUpdate is collected over every document, but the offered content, title, url and version
 * come from the first document only. An empty snapshot passes true to k on isEmptyLiveData
 * instead. Any non-empty snapshot ends by invoking the callback.
 */
package app.di

import com.google.firebase.firestore.QuerySnapshot
import com.velvevex.telvonia.MainViewModel
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import kotlinx.coroutines.CoroutineScope

class VersionsSuccessHandler(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val callback: OnCheckComplete,
) : (QuerySnapshot?) -> Unit {

    override fun invoke(snapshot: QuerySnapshot?) {
        // A null snapshot throws here; latest is simply the first document in query order.
        val latest = snapshot!!.firstOrNull()
        if (latest != null) {
            // Each versionNumber part must be an integer, or toInt throws; missing parts count as 0.
            // Example: "2.1.0" is newer than 2.0.11 because minor 1 > 0.
            val currentVersion = "2.0.11".split(".").map { it.toInt() }
            // This becomes true if any document newer than 2.0.11 has forceUpdate true, even when
            // that document is not the first one.
            var forceUpdate = false
            for (document in snapshot) {
                // Padding keeps indexes 1 and 2 valid, so "1.9" becomes [1, 9, 0, 0] and compares
                // as older because 1 < 2. A missing field becomes "null", and toInt throws on it.
                val version = document.get("versionNumber").toString().split(".").map { it.toInt() } + listOf(0, 0)
                // Compare major, minor and patch in order; the first differing part decides
                val isNewer = when {
                    version[0] != currentVersion[0] -> version[0] > currentVersion[0]
                    version[1] != currentVersion[1] -> version[1] > currentVersion[1]
                    else -> version[2] > currentVersion[2]
                }
                if (isNewer && document.get("forceUpdate") == true) {
                    forceUpdate = true
                }
            }
            // Version data is posted only when isNewerVersion accepts the first document's
            // versionNumber.
            if (viewModel.isNewerVersion(latest.get("versionNumber").toString())) {
                viewModel.versionControlLiveData.k(
                    VersionControlEntity(
                        latest.get("content").toString(),
                        forceUpdate,
                        latest.get("title").toString(),
                        latest.get("url").toString(),
                        latest.get("versionNumber").toString(),
                    )
                )
            }
            // The callback runs whether or not version data was posted.
            callback.invoke()
        } else {
            viewModel.isEmptyLiveData.k(true)
        }
    }
}
