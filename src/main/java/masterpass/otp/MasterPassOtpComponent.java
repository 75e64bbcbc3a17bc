package masterpass.otp;

/**
 * The fragment component's injector entry for MasterPassOtpBottomDialog (Hilt's
 * MasterPassOtpBottomDialog_GeneratedInjector): Hilt_MasterPassOtpBottomDialog casts its component
 * to it, and MainComponent implements it. It declares no members, as the Hilt_ base sets the
 * dialog's fields itself.
 */
public interface MasterPassOtpComponent {
}
