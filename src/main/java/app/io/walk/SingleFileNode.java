/*
 * A walk state for a lone file that returns its root exactly once, then null on each later call.
 */
package app.io.walk;

import java.io.File;

public final class SingleFileNode extends FileNode {
    public boolean done;

    @Override
    public final File nextFile() {
        if (done) {
            return null;
        }
        this.done = true;
        return root;
    }

    public SingleFileNode(File file) {
        super(file);
    }
}
