/*
 * A dialog event holding one error-message resource id, with equality and hash based only on that
 * int.
 */
package checkout.payment.state;

import text.HashCombiner;

public final class ShowResourceErrorMessage extends DialogEvent {
    public final int errorMessageResId;

    public ShowResourceErrorMessage(int errorMessageResId) {
        this.errorMessageResId = errorMessageResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowResourceErrorMessage)) {
            return false;
        }
        if (this.errorMessageResId == ((ShowResourceErrorMessage) obj).errorMessageResId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so equal ids give equal hashes and id 7 hashes
        // to 7.
        return Integer.hashCode(this.errorMessageResId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowResourceErrorMessage(errorMessageResId=");
        // The id and a closing ')' are passed to HashCombiner.appendValue to finish the string.
        return HashCombiner.appendValue(sb, this.errorMessageResId, ')');
    }
}
