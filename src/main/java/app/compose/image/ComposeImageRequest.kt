/*
 * Holds image options as a data class with a hand-written hashCode over the same four fields that
 * equals compares, so equal requests hash alike.
 */
package app.compose.image

data class ComposeImageRequest(
    val placeholder: Int? = null,
    val errorRes: Int? = null,
    val transformations: List<Any>? = null,
    val isCircleCropped: Boolean = false
) {

    override fun hashCode(): Int {

        var result = placeholder?.hashCode() ?: 0
        result = 31 * result + (errorRes?.hashCode() ?: 0)
        result = 31 * result + (transformations?.hashCode() ?: 0)
        // isCircleCropped is never null, so the Boolean hash is always used; with all defaults the
        // result is 1237, the JVM hash of false.
        result = 31 * result + (isCircleCropped?.hashCode() ?: 0)

        return result

    }
}
