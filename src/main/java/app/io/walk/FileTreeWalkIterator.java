/*
 * Lazily walks a file tree using a stack of FileNode states. The constructor seeds the stack from
 * the root in config.source. Each computeNext asks the top node for a file, pops exhausted nodes
 * and pushes a new directory node whenever a subdirectory comes back, until it has a file to emit.
 * config.extra picks top-down or bottom-up nodes.
 */
package app.io.walk;

import app.collections.AbstractIterator;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.FileWalkDirection;

public final class FileTreeWalkIterator extends AbstractIterator {
    public final FileSequence config;
    public final ArrayDeque stack;

    public FileTreeWalkIterator(FileSequence config) {
        this.config = config;
        this.stack = new ArrayDeque();
        File realRoot = (File) config.source;
        if (realRoot.isDirectory()) {
            this.stack.push(enterDirectory(realRoot));
        } else if (realRoot.isFile()) {
            this.stack.push(new SingleFileNode(realRoot));
        } else {
            // Neither a directory nor a file, such as a missing path: the iterator starts finished
            // and yields nothing.
            this.state = 2;
        }
    }

    @Override
    public final void computeNext() {
        File nextFile;
        while (true) {
            ArrayDeque currentStack = this.stack;
            FileNode topNode = (FileNode) currentStack.peek();
            if (topNode == null) {
                nextFile = null;
                break;
            }
            nextFile = topNode.nextFile();
            // An exhausted node is popped and its parent is asked again.
            if (nextFile == null) {
                currentStack.pop();
                continue;
            } else if (nextFile.equals(topNode.root) || !nextFile.isDirectory() || currentStack.size() >= Integer.MAX_VALUE) {
                break;
            } else {
                currentStack.push(enterDirectory(nextFile));
            }
        }
        if (nextFile != null) {
            this.nextValue = nextFile;
            this.state = 1;
        } else {
            // An empty stack means the walk is over; state 2 ends iteration.
            this.state = 2;
        }
    }

    public final DirectoryNode enterDirectory(File directory) {
        DirectoryNode bottomUpWalkState;
        // FileWalkDirection ordinal 0 is TOP_DOWN and 1 is BOTTOM_UP; any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = ((FileWalkDirection) this.config.extra).ordinal();
        if (ordinal == 0) {
            bottomUpWalkState = new TopDownWalkState(this, directory);
        } else {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            bottomUpWalkState = new BottomUpWalkState(this, directory);
        }
        return bottomUpWalkState;
    }
}
