/*
 * A dialog event that stores a verification type as a plain ordinal int rather than an enum
 * reference, with equality, hash and text all built from that single value.
 */
package checkout.payment.state;

import text.HashCombiner;

public final class ShowMasterPassOtpBottomDialog extends DialogEvent {
    public final int masterPassVerificationTypeOrdinal;

    public ShowMasterPassOtpBottomDialog(int masterPassVerificationTypeOrdinal) {
        this.masterPassVerificationTypeOrdinal = masterPassVerificationTypeOrdinal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMasterPassOtpBottomDialog)) {
            return false;
        }
        ShowMasterPassOtpBottomDialog showMasterPassOtpBottomDialog = (ShowMasterPassOtpBottomDialog) obj;
        // Two events are equal exactly when their ordinals match.
        if (this.masterPassVerificationTypeOrdinal == showMasterPassOtpBottomDialog.masterPassVerificationTypeOrdinal) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value unchanged, so ordinal 2 hashes to 2 and equal events
        // always share a hash.
        return Integer.hashCode(this.masterPassVerificationTypeOrdinal);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowMasterPassOtpBottomDialog(masterPassVerificationTypeOrdinal=");
        return HashCombiner.appendValue(sb, this.masterPassVerificationTypeOrdinal, ')');
    }
}
