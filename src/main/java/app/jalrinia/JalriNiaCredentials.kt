/*
 * Holds a dataset ID, a URL and an access key as strings.
 */
package app.jalrinia

data class JalriNiaCredentials(
    val datasetID: String,
    val jalriNiaURL: String,
    val accessKey: String,
)
