/*
 * Lets the user type a barcode number and search for it, showing the match in a dialog or a
 * not-found message. The send button is enabled only while the field holds text; tapping it hides
 * the keyboard and passes the text to the view model. Results come back through the view model's
 * barcodeResult LiveData, which this fragment observes.
 */
package com.velvevex.search.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.module.common.util.FragmentUtils
import app.module.core.base.BaseFragment
import app.module.search.LayoutRes
import app.module.search.StringRes
import app.module.search.databinding.FragmentBarcodeNumberBinding

class SearchBarcodeNumberFragment : BaseFragment<FragmentBarcodeNumberBinding>() {
    /**
     * Created lazily on first access and scoped to this fragment, using the factory from
     * getViewModelFactory.
     */
    private val viewModel: SearchBarcodeNumberViewModel by viewModels { getViewModelFactory() }

    override fun getLayoutId(): Int = LayoutRes.fragment_barcode_number

    override fun observeDataChanges() {
        FragmentUtils.observe(this, viewModel.barcodeResult) {
            // A null result means not found and shows the message; a non-null result with a null
            // pId shows nothing.
            if (it != null) it.pId?.let { code -> FragmentUtils.showDialog(this, code) }
            else showMessage(resources.getString(StringRes.not_found_barcode_result))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.btnBack.setOnClickListener { activity?.onBackPressed() }
        binding.edtBarcodeNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Only null or empty text disables the button; whitespace-only text such as " "
                // still enables it.
                binding.btnSend.isEnabled = !text?.toString().isNullOrEmpty()
            }

            override fun afterTextChanged(text: Editable?) {}

        })
        binding.btnSend.setOnClickListener {
            FragmentUtils.hideKeyboard(this)
            // The raw field text is sent untrimmed, so leading or trailing spaces reach the
            // search.
            viewModel.requestBarcodeSearch(binding.edtBarcodeNumber.text.toString())
        }
    }
}
