package checkout.payment.state;

/**
 * Has no fields: every instance equals every other and all share one fixed hash.
 */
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
        return Integer.hashCode(2131952493);
    }

    @Override
    public final String toString() {
        return "ShowMasterPassResetLinksWarningDialog(messageContentResId=2131952493)";
    }
}
