package app.io.walk

import java.io.File

/**
 * Returns every child first and the directory itself last, then null.
 */
class BottomUpWalkState(
    val walker: FileTreeWalkIterator,
    root: File,
) : DirectoryNode(root) {
    var rootVisited: Boolean = false
    var children: Array<File>? = null
    var childIndex: Int = 0
    var listFailed = false

    override fun nextFile(): File? {
        val rootDir = root
        // The listing runs once. listFiles returns null when it fails, and listFailed stops a
        // retry, so only root is returned after that.
        if (!listFailed && children == null) {
            children = rootDir.listFiles()
            if (children == null) {
                listFailed = true
            }
        }
        val currentChildren = children
        return if (currentChildren != null && childIndex < currentChildren.size) {
            currentChildren[childIndex++]
        } else {
            // All children are processed
            if (rootVisited) {
                // And the root was already visited, so the whole directory is processed
                null
            } else {
                // root wasn't visited yet
                rootVisited = true
                // Root is returned exactly once, and every later call returns null.
                rootDir
            }
        }
    }
}
