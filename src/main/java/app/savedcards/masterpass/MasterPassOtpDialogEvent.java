/*
 * Value event that carries one verification-type integer. Equality, hashing and the text form all
 * come from that single field, so two events built with the same number compare equal and hash
 * alike.
 */
package app.savedcards.masterpass;

import text.HashCombiner;

public final class MasterPassOtpDialogEvent extends DialogEvent {
    public final int masterPassVerificationType;

    public MasterPassOtpDialogEvent(int masterPassVerificationType) {
        this.masterPassVerificationType = masterPassVerificationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MasterPassOtpDialogEvent)) {
            return false;
        }
        // Only the field is compared; any subclass instance with the same value also counts as
        // equal.
        return this.masterPassVerificationType == ((MasterPassOtpDialogEvent) obj).masterPassVerificationType;
    }

    public final int hashCode() {
        return Integer.hashCode(this.masterPassVerificationType);
    }

    public final String toString() {
        // The label is followed by the integer field and a closing parenthesis, built through
        // HashCombiner.append on the StringBuilder.
        return HashCombiner.append(new StringBuilder("ShowMasterPassOtpBottomDialog(masterPassVerificationTypeOrdinal="), this.masterPassVerificationType, ')');
    }
}
