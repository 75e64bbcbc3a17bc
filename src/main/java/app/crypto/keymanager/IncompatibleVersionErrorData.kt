/*
 * Records the found and expected metadata versions with the file path and class id.
 */
package app.crypto.keymanager

import jvmmetadata.JvmMetadataVersion
import names.ClassId

data class IncompatibleVersionErrorData(
    val actualVersion: Any, val expectedVersion: JvmMetadataVersion?, val filePath: String, val classId: ClassId
)
