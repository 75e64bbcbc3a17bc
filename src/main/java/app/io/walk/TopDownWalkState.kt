/*
 * Yields a directory itself first and then, on later calls, each child from a single listFiles
 * call. It returns null once the children run out or when the listing is null or empty.
 */
package app.io.walk

import java.io.File

class TopDownWalkState(
    val walker: FileTreeWalkIterator,
    root: File,
) : DirectoryNode(root) {
    var rootVisited: Boolean = false
    var children: Array<File>? = null
    var childIndex: Int = 0

    override fun nextFile(): File? {
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        val currentChildren = children
        if (currentChildren != null && childIndex >= currentChildren.size) {
            return null
        }
        if (currentChildren == null) {
            children = root.listFiles()
            val localChildren = children
            if (localChildren == null || localChildren.isEmpty()) {
                return null
            }
        }
        return children!![childIndex++]
    }
}
