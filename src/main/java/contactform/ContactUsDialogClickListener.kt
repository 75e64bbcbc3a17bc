/*
 * Applies a choice made in a single-choice dialog on the contact form: caseIndex 0 sets the city,
 * 1 the contact channel and any other value the ticket category, and each path closes the dialog
 * after updating the view model.
 */
package contactform

import android.content.DialogInterface
import com.velvevex.account.R
import com.velvevex.account.ui.help.contactform.ContactUsFragment
import com.velvevex.repository.model.entities.account.help.contactform.ContactTicketCategory

/**
 * ContactUsFragment dialog'ları için listener
 */
class ContactUsDialogClickListener(
    private val fragment: ContactUsFragment,
    private val caseIndex: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseIndex) {
            0 -> {
                val viewModel = fragment.viewModel
                // Stored so the city dialog opens with this row already checked the next time it
                // is built.
                viewModel.selectedCityIndex = which
                // The visible name comes from the displayed list, falling back to the "select
                // city" text only when that list is null, while the code comes from cityList at
                // the same index, so both lists must share order and hold at least which + 1
                // items.
                val cityName = (viewModel.citiesLiveData.value as List<*>?)
                    ?.get(which) as String? ?: viewModel.resourceProvider.getString(R.string.select_contact_city)
                viewModel.selectedCity = cityName
                val cityCode = viewModel.cityList[which].code
                viewModel.contactForm.city = cityCode
                // Marks the form as edited so observers of formChanged can react to the new city.
                viewModel.formChanged.value = true
                dialog?.dismiss()
            }
            1 -> {
                fragment.viewModel.selectContactChannel(which)
                dialog?.dismiss()
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.selectedCategoryIndex = which
                val categoryName = (viewModel.categoryNames.value as List<*>?)
                    ?.get(which) as String? ?: viewModel.resourceProvider.getString(R.string.select_problem_category)
                viewModel.selectedCategory = categoryName
                // As with cities, the category name and code are read from two lists by the same
                // index, which must line up.
                val categoryCode = viewModel.categoryList[which].code
                viewModel.contactForm.ticketCategory = categoryCode
                viewModel.formChanged.value = true
                dialog?.dismiss()
            }
        }
    }
}
