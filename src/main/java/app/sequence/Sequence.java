/*
 * Minimal contract shared by the sequence types here: supply an iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
