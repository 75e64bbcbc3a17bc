package app.zalvotro;

/**
 * The fragment component's injector entry for ZalvoTroViewDialog (Hilt's
 * ZalvoTroViewDialog_GeneratedInjector): Hilt_ZalvoTroViewDialog casts its component to it, and
 * MainComponent implements it. It declares no members, as the Hilt_ base sets the dialog's fields
 * itself.
 */
public interface ZalvoTroViewEntryPoint {
}
