/*
 * Stateless event: every instance equals every other instance, and the hash and text are fixed, so
 * any two instances are interchangeable.
 */
package app.savedcards.masterpass;

import com.velvevex.telvonia.R;

public final class ResetLinksWarningDialogEvent extends DialogEvent {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetLinksWarningDialogEvent)) {
            return false;
        }
        ((ResetLinksWarningDialogEvent) obj).getClass();
        return true;
    }

    public final int hashCode() {
        // The hash comes from the constant warning string resource id, so every instance returns
        // the same value.
        return Integer.hashCode(R.string.masterpass_reset_links_warning);
    }

    public final String toString() {
        // The text is a fixed literal and is not read from the resource.
        return "ShowResetLinksWarningDialog(messageContentResId=2131952493)";
    }
}
