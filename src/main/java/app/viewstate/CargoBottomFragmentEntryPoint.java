package app.viewstate;

/**
 * The fragment component as CargoBottomFragment's Hilt_ base sees it; the base injects the fields
 * itself, so it declares no members.
 */
public interface CargoBottomFragmentEntryPoint {
}
