/*
 * Wraps an AllCampaignDto as a Request, and prints it as Params(allCampaignDto=...).
 */
package app.campaign

import app.checkout.state.Request

import com.velvevex.repository.model.dto.AllCampaignDto

data class AllCampaignParams(val allCampaignDto: AllCampaignDto) : Request {
    override fun toString(): String = "Params(allCampaignDto=$allCampaignDto)"
}
