/*
 * Drives the all-campaigns adapters directly under Robolectric, with no activity. Each view holder
 * is created against a bare FrameLayout parent, bound by position and clicked. The lambdas handed
 * to the adapters record what they report: the opened links, the image width to use, and the
 * chosen category names.
 */
package campaign

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.velvevex.repository.model.entities.home.AllCampaignBannerItemEntity
import com.velvevex.repository.model.entities.home.AllCampaignCategoryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The all-campaigns page: a campaign's banner opens its action link (its plain link when it has
 * none), and a filter chip shows whether it is selected and reports its category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AllCampaignAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun campaignOpensItsLinkAndFilterReportsItsCategory() {
        val opened = ArrayList<String>()
        val campaigns = listOf(
            AllCampaignBannerItemEntity(buttonText = "Shop now", bannerText = "Fruit week", img = null, actUrl = "app://campaign/c1", url = "app://x"),
            AllCampaignBannerItemEntity(img = null, actUrl = null, url = "app://campaign/c2"),
        )
        // The fourth argument always returns 720, so the first bound image's layout width must
        // come out as 720.
        val adapter = AllCampaignAdapter(campaigns, context, { opened.add(it) }, { 720 })
        val parent = FrameLayout(context)

        val first = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals(720, first.image.layoutParams.width)
        first.image.performClick()

        val second = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        second.image.performClick()
        // The first campaign has an actUrl and reports it rather than its url. The second has a
        // null actUrl and reports its url. That gives c1 then c2.
        assertEquals(listOf("app://campaign/c1", "app://campaign/c2"), opened)

        // Replacing the list with only its first entry must bring itemCount down to 1.
        adapter.updateCampaigns(campaigns.take(1))
        assertEquals(1, adapter.itemCount)

        val chosen = ArrayList<String?>()
        val filters = AllCampaignFilterAdapter(
            listOf(AllCampaignCategoryEntity("All", selected = true), AllCampaignCategoryEntity("Fruit")),
        ) { chosen.add(it) }
        // Position 1 is the unselected "Fruit" entry, and clicking it must report that name.
        // Position 0, bound below, carries the selected flag onto its chip.
        val chip = filters.onCreateViewHolder(parent, 0).also { filters.onBindViewHolder(it, 1) }
        assertFalse(chip.chip.isSelected)
        chip.chip.performClick()
        assertEquals(listOf<String?>("Fruit"), chosen)
        val all = filters.onCreateViewHolder(parent, 0).also { filters.onBindViewHolder(it, 0) }
        assertTrue(all.chip.isSelected)
    }
}
