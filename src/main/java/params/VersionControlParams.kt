/*
 * Request that wraps a VersionControlDto; its toString labels the output Params rather than the
 * class name.
 */
package params

import app.checkout.state.Request
import com.velvevex.repository.model.dto.VersionControlDto

/**
 * Versiyon kontrolü için request
 */
data class VersionControlParams(
    val versionControlDto: VersionControlDto
) : Request {
    override fun toString() = "Params(versionControlDto=$versionControlDto)"
}
