/*
 * A single shared sequence. drop returns EMPTY itself for any argument, and iterator hands back
 * the same MaintenanceFailure instance on every call.
 */
package app.sequence;

import java.util.Iterator;

import app.collections.MaintenanceFailure;

public final class EmptySequence implements Sequence, DroppableSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence drop(int i) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return MaintenanceFailure.INSTANCE;
    }
}
