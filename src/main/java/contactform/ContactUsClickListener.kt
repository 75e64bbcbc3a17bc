/*
 * Handles clicks on the contact form screen, with caseIndex choosing the action: 0 goes back
 * through the host activity, 1 opens the contact channel dialog, 2 opens the terms page with a
 * built title, 3 and 4 toggle the gender choice, 5 asks the view model to load cities, and any
 * other index opens the category dialog.
 */
package contactform

import android.view.View
import com.velvevex.account.R
import com.velvevex.account.ui.help.contactform.ContactUsFragment
import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.model.enums.StoreType
import app.ui.helpers3.UiHelpers
import java.util.Locale

/**
 * ContactUsFragment click listener'ı
 */
class ContactUsClickListener(
    private val fragment: ContactUsFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            1 -> {
                fragment.showContactChannelDialog()
            }
            2 -> {
                // Builds the page title: the localized conditions text is lower-cased with the
                // root locale, split on single spaces, each piece trimmed, rejoined and suffixed
                // with " - WebView", so a text such as "Terms Of Use" becomes "terms of use -
                // WebView".
                val dialogTitle = StringBuilder().let { builder ->
                    val name = fragment.getString(R.string.all_conditions)
                    val trimmedName = name.lowercase(Locale.ROOT)
                    val title = trimmedName.split(" ")
                    val trimmedTitle = title.map { it.trim() }
                    builder.append(
                        trimmedTitle.joinToString(" ") + " - WebView"
                    )
                    builder.toString()
                }
                val activityTitle = fragment.getString(R.string.all_conditions)
                // As an expression without an else branch, this when covers every StoreType case,
                // and the slug it yields becomes the first path segment of the page address.
                val linkSlug = when (fragment.viewModel.storeInfoWrapper.selectedStoreType) {
                    StoreType.STORE -> "magaza"
                    StoreType.MARKET -> "market"
                }
                // The store slug and the fixed page name fill the two placeholders in that order.
                val conditionsUrl = String.format("https://www.store.example/%s/%s-mobile", linkSlug, "terms-and-conditions")
                UiHelpers.openTitledLink(fragment, dialogTitle, activityTitle, conditionsUrl)
            }
            3 -> {
                val genderLiveData = fragment.viewModel.gender
                val currentGender = fragment.viewModel.gender.value
                val maleGender = Gender.MALE
                // Pressing male while male is already selected resets the choice to not selected;
                // from female or unset it selects male.
                val genderValue = if (currentGender != maleGender.type) maleGender.type else Gender.NOT_SELECTED.type
                genderLiveData.value = genderValue
            }
            4 -> {
                val genderLiveData = fragment.viewModel.gender
                val currentGender = fragment.viewModel.gender.value
                val femaleGender = Gender.FEMALE
                // Mirror of the male case: repeating female resets to not selected, otherwise
                // female is set, and writing the LiveData value notifies its observers.
                val genderValue = if (currentGender != femaleGender.type) femaleGender.type else Gender.NOT_SELECTED.type
                genderLiveData.value = genderValue
            }
            5 -> {
                // Only starts the load; no dialog is opened in this branch.
                fragment.viewModel.loadCities()
            }
            else -> {
                fragment.showCategoryDialog()
            }
        }
    }
}
