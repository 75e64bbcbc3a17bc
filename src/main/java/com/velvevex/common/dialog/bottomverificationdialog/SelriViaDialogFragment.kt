/*
 * Shows a bottom dialog with a message, up to three buttons and a close view, driven by
 * SelriViaDialogArguments taken from the fragment arguments. onCreate copies those arguments into
 * a SelriViaDialogViewState, and onViewCreated then uses it to set each view's text, visibility
 * and click handling. Each view gets its own SelriViaClickListener, built with this fragment and a
 * distinct index from 0 to 3.
 */
package com.velvevex.common.dialog.bottomverificationdialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.ThreeButtonContentBinding
import selrivia.SelriViaClickListener
import selrivia.SelriViaDialogViewState
import com.velvevex.common.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelriViaDialogFragment : Hilt_SelriViaDialogFragment<ThreeButtonContentBinding>() {

  override fun isTrackingEnabled(): Boolean = false
  lateinit var viewState: SelriViaDialogViewState

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.run {
      // The arguments must hold a SelriViaDialogArguments under this key. Otherwise viewState is
      // never set, and the first access in onViewCreated throws
      // UninitializedPropertyAccessException.
      getParcelable<SelriViaDialogArguments>(BOTTOM_VERIFICATION_DIALOG_FRAGMENT)?.run {
        viewState = SelriViaDialogViewState(
          content = content,
          negativeButtonText = negativeButtonText,
          positiveButtonText = positiveButtonText,
          actionButtonText = actionButtonText,
          expandActionButton = expandActionButton,
          cancelable = cancelable,
          selriViaDialogListener = selriViaDialogListener,
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      contentText.text = viewState.content
      actionButton.apply {
        visibility = if (viewState.actionButtonText.isNotBlank()) View.VISIBLE else View.GONE
        text = viewState.actionButtonText
        // The index tells the shared listener which view was clicked
        setOnClickListener(SelriViaClickListener(this@SelriViaDialogFragment, 0))
        // The button is widened only when it is visible: expandActionButton true with blank text
        // leaves the width unchanged.
        if (viewState.expandActionButton && viewState.actionButtonText.isNotBlank()) {
          // Assigning layoutParams back, rather than only mutating width, makes the view apply the
          // new width and request a layout.
          layoutParams = this.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT

          }
        }
      }
      negativeButton.apply {
        visibility = if (viewState.negativeButtonText.isNotBlank()) View.VISIBLE else View.GONE
        text = viewState.negativeButtonText
        setOnClickListener(SelriViaClickListener(this@SelriViaDialogFragment, 1))
      }

      positiveButton.apply {
        visibility = if (viewState.positiveButtonText.isNotBlank()) View.VISIBLE else View.GONE
        text = viewState.positiveButtonText
        setOnClickListener(SelriViaClickListener(this@SelriViaDialogFragment, 2))
      }

      closeView.apply {
        // INVISIBLE rather than GONE keeps the close view's space, so a non-cancelable dialog
        // keeps the same layout.
        visibility = if (!viewState.cancelable) View.INVISIBLE else View.VISIBLE
        setOnClickListener(SelriViaClickListener(this@SelriViaDialogFragment, 3))
      }
    }
  }

  override fun onFirstViewCreated() {}

  override val layoutId: Int
    get() = R.layout.fragment_bottom_verification

  companion object {
    /**
     * This is the Bundle key for the SelriViaDialogArguments parcel. It is internal, so only code
     * in this module can use it directly.
     */
    internal const val BOTTOM_VERIFICATION_DIALOG_FRAGMENT = "bottom_verification_dialog_fragment"
  }
}
