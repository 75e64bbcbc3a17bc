package mapping;

/**
 * The fragment component as ListingFragment's Hilt_ base sees it; the base injects the fields
 * itself, so it declares no members.
 */
public interface ListingFragmentEntryPoint {
}
