/*
 * A walk state: a root File plus nextFile, where null means exhausted.
 */
package app.io.walk;

import java.io.File;

public abstract class FileNode {
    public final File root;

    public abstract File nextFile();

    public FileNode(File file) {
        this.root = file;
    }
}
