package campaigndetailinjection;

/**
 * The fragment component as CampaignDetailFragment's Hilt_ base sees it; the base injects the
 * fields itself (through MainComponent), so it declares no members.
 */
public interface CampaignDetailEntryPoint {
}
