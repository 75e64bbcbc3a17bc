package locationpermission;

/**
 * The fragment component's injector entry for LocationPermissionDialog (Hilt's
 * LocationPermissionDialog_GeneratedInjector): Hilt_LocationPermissionDialog casts its component
 * to it, and MainComponent implements it. It declares no members, as the Hilt_ base sets the
 * dialog's fields itself.
 */
public interface LocationPermissionEntryPoint {
}
