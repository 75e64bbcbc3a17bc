/*
 * A dialog event carrying a message resource id and a card name, with equals, hashCode and
 * toString built from both fields.
 */
package checkout.payment.state;

import util.ToStringHelper;

public final class ShowMasterPassDeleteCardConfirmationDialog extends DialogEvent {
    public final int messageContentResId;
    /**
     * Must be non-null, because equals and hashCode call methods on it directly and would throw
     * NullPointerException.
     */
    public final String cardName;

    public ShowMasterPassDeleteCardConfirmationDialog(int messageContentResId, String str) {
        this.messageContentResId = messageContentResId;
        this.cardName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMasterPassDeleteCardConfirmationDialog)) {
            return false;
        }
        ShowMasterPassDeleteCardConfirmationDialog showMasterPassDeleteCardConfirmationDialog = (ShowMasterPassDeleteCardConfirmationDialog) obj;
        // The cheap int comparison runs before the string comparison.
        if (this.messageContentResId != showMasterPassDeleteCardConfirmationDialog.messageContentResId) {
            return false;
        }
        if (!this.cardName.equals(showMasterPassDeleteCardConfirmationDialog.cardName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is 31 times the id plus the name
        // hash. For example, id 5 with name "AB" gives 155 + 2081 = 2236.
        int resIdHash = Integer.hashCode(this.messageContentResId) * 31;
        return this.cardName.hashCode() + resIdHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowMasterPassDeleteCardConfirmationDialog(messageContentResId=");
        sb.append(this.messageContentResId);
        sb.append(", cardName=");
        return ToStringHelper.appendValue(sb, this.cardName, ')');
    }
}
