/*
 * A dialog event with no fields, in which every instance equals every other instance of the class.
 */
package checkout.payment.state;

import com.velvevex.telvonia.R;

public final class ShowMasterPassResetLinksWarningDialog extends DialogEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMasterPassResetLinksWarningDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived from a fixed resource id, so every instance returns the same hash, which is
        // consistent with equals.
        return Integer.hashCode(R.string.masterpass_reset_links_warning);
    }

    @Override
    public final String toString() {
        return "ShowMasterPassResetLinksWarningDialog(messageContentResId=2131952493)";
    }
}
