/*
 * Hosts the contact form screen: it asks the activity window to pan for the keyboard, wires the
 * form's views to numbered ContactUsClickListener and ContactUsFocusListener instances, and
 * observes eight LiveData of ContactUsViewModel through numbered ContactUsObserver instances. The
 * two picker dialogs read their labels and checked row from the view model and report the tapped
 * row through ContactUsDialogClickListener. The submit button goes to SubmitClickListener, which
 * validates and sends through the same view model.
 */
package com.velvevex.account.ui.help.contactform

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import contactform.ContactUsClickListener
import contactform.ContactUsDialogClickListener
import contactform.ContactUsFocusListener
import contactform.ContactUsObserver
import app.ui.binding.ContactUsBinding
import com.velvevex.account.R
import extensions.observe

class ContactUsFragment : Hilt_ContactUsFragment<ContactUsBinding>() {

    /**
     * Resolved lazily through viewModels(), so it is scoped to this fragment and shared by every
     * listener and observer that receives the fragment.
     */
    val viewModel: ContactUsViewModel by viewModels()

    override val screenName get() = "\u0130leti\u015fim Formu"

    override val layoutId
        get() = R.layout.fragment_contact_us


    /**
     * Both resources are read through requireContext(), so this may only run while the fragment is
     * attached.
     */
    fun styleTextView(tv: TextView) {
        tv.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_spinner)
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    /**
     * Builds a single-choice list from contactChannelNames. While selectedChannelIndex is still
     * -1, no row is checked, and a row tap goes to ContactUsDialogClickListener numbered 1. If the
     * names have not arrived yet, the array is null and the dialog shows only its title.
     */
    fun showContactChannelDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(resources.getString(R.string.contact_us_select_title))

        val items = viewModel.contactChannelNames.value
        val items2 = items?.toTypedArray()
        builder.setSingleChoiceItems(
            items2,
            viewModel.selectedChannelIndex,
            ContactUsDialogClickListener(this, 1)
        )

        builder.show()
    }

    /**
     * Same pattern as the channel dialog, over categoryNames and selectedCategoryIndex, with
     * listener number 2.
     */
    fun showCategoryDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(resources.getString(R.string.feedback_this_spinner_title))

        val items = viewModel.categoryNames.value
        val items2 = items?.toTypedArray()
        builder.setSingleChoiceItems(
            items2,
            viewModel.selectedCategoryIndex,
            ContactUsDialogClickListener(this, 2)
        )

        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pan mode shifts the window so the focused input stays above the keyboard instead of the
        // layout being resized. Without an activity, the safe calls make this a no-op.
        this.activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun setupViews() {
        // Each ContactUsObserver gets this fragment and its own number from 0 to 7, and that
        // number is all that tells the eight observers apart.
        viewModel.apply {
            observe(formChanged, ContactUsObserver(this@ContactUsFragment, 0))
            observe(errorLiveData, ContactUsObserver(this@ContactUsFragment, 1))
            observe(stateLiveData, ContactUsObserver(this@ContactUsFragment, 2))
            observe(messageLiveData, ContactUsObserver(this@ContactUsFragment, 3))
            observe(addressError, ContactUsObserver(this@ContactUsFragment, 4))
            observe(citiesLiveData, ContactUsObserver(this@ContactUsFragment, 5))
            observe(gender, ContactUsObserver(this@ContactUsFragment, 6))
            observe(sendError, ContactUsObserver(this@ContactUsFragment, 7))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().apply {
            // The binding receives the view model before any listener is attached.
            viewModel = this@ContactUsFragment.viewModel

            toolbar.imageView.setOnClickListener(ContactUsClickListener(this@ContactUsFragment, 0))

            tvGenderMan.setOnClickListener(ContactUsClickListener(this@ContactUsFragment, 3))

            tvGenderWoman.setOnClickListener(ContactUsClickListener(this@ContactUsFragment, 4))

            phoneInput.onFocusChangeListener = ContactUsFocusListener(
                this@ContactUsFragment, 1
            )

            cityInput.onFocusChangeListener = ContactUsFocusListener(
                this@ContactUsFragment, 2
            )

            // City, category and contact channel each get both a focus listener and a click
            // listener, so either a focus change or a tap reaches this fragment.
            cityInput.setOnClickListener(ContactUsClickListener(this@ContactUsFragment, 5))

            categoryInput.onFocusChangeListener = ContactUsFocusListener(
                this@ContactUsFragment, 3
            )

            categoryInput.setOnClickListener(ContactUsClickListener(this@ContactUsFragment, 6))

            contactChannelInput.onFocusChangeListener = ContactUsFocusListener(
                this@ContactUsFragment, 0
            )

            contactChannelInput.setOnClickListener(ContactUsClickListener(this@ContactUsFragment, 1))

            policyLink.setOnClickListener(ContactUsClickListener(this@ContactUsFragment, 2))

            submitButton.setOnClickListener(SubmitClickListener(this@ContactUsFragment))
        }
    }
}
