/*
 * Base for the per-directory walk states created by enterDirectory.
 */
package app.io.walk;

import java.io.File;

public abstract class DirectoryNode extends FileNode {
    public DirectoryNode(File root) {
        super(root);
    }

}
