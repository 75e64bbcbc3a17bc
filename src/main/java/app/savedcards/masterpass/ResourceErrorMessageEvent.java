/*
 * Value event that carries one string resource id for an error message. Equality, hashing and the
 * text form all depend only on that id, so two events with the same id are interchangeable.
 */
package app.savedcards.masterpass;

import text.HashCombiner;

public final class ResourceErrorMessageEvent extends DialogEvent {
    public final int errorMessageResId;

    public ResourceErrorMessageEvent(int errorMessageResId) {
        this.errorMessageResId = errorMessageResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceErrorMessageEvent)) {
            return false;
        }
        // Two events with the same resource id are equal, even when they are separate objects.
        return this.errorMessageResId == ((ResourceErrorMessageEvent) obj).errorMessageResId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.errorMessageResId);
    }

    public final String toString() {
        // The label is followed by the resource id as an integer and a closing parenthesis.
        return HashCombiner.append(new StringBuilder("ShowResourceErrorMessage(errorMessageResId="), this.errorMessageResId, ')');
    }
}
