/*
 * Shows a bottom dialog with a message, an optional action button, a close button and an icon
 * chosen by a type string. onCreate reads the four values the factory stored in the arguments, and
 * onViewCreated binds them to the views, so it depends on onCreate having run first. Each way of
 * closing ends in the parcelled ResultCallback: the action button calls onConfirm, and the close
 * button or a cancel calls onDismiss.
 */
package com.velvevex.common.dialog.bottominfodialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.ui.binding2.ButtonRowContentBinding
import com.velvevex.common.R
import com.velvevex.repository.model.enums.BottomDialogType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class BottomInfoDialogFragment : Hilt_BottomInfoDialogFragment<ButtonRowContentBinding>(){
  override fun isTrackingEnabled(): Boolean = false
  private lateinit var content: String
  private lateinit var buttonContent: String
  private lateinit var resultCallback: ResultCallback
  private lateinit var type: String

  /**
   * Callers subclass this and override only the hooks they need. It is parcelable so it can be
   * stored in the arguments Bundle.
   */
  @Parcelize
  open class ResultCallback : Parcelable {
    open fun onConfirm() {}
    open fun onDismiss() {}
  }

  /**
   * Covers back press and outside taps. The buttons call dismiss(), which does not come through
   * here, so they notify the callback themselves.
   */
  override fun onCancel(dialog: DialogInterface) {
    resultCallback.onDismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      content = it.getString(BottomInfoDialogFactory.CONTENT)!!
      buttonContent = it.getString(BottomInfoDialogFactory.BTN_CONTENT)!!
      resultCallback = it.getParcelable(BottomInfoDialogFactory.RESULT_CALLBACK)!!
      type = it.getString(BottomInfoDialogFactory.TYPE)!!
    }
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      // A type that matches none of the three cases keeps the layout's default icon.
      if (type.isNotBlank()) {
        when (type) {
          BottomDialogType.INFO.type -> {
            iconImage.setImageResource(R.drawable.ic_circle)
          }
          BottomDialogType.CHECK.type -> {
            iconImage.setImageResource(R.drawable.ic_green_check)
          }
          BottomDialogType.WARNING.type -> {
            iconImage.setImageResource(R.drawable.ic_yellow_warning)
          }
        }
      }
        contentText.text = content
      // When the button text is blank the action button is hidden, leaving only the close button.
      if (buttonContent.isNotBlank()) {
        actionButton.text = buttonContent
      } else {
        actionButton.visibility = View.GONE
      }
        actionButton.setOnClickListener {
        resultCallback.onConfirm()
        dismiss()
      }
        closeButton.setOnClickListener {
        resultCallback.onDismiss()
        dismiss()
      }
    }
  }

  override fun onFirstViewCreated() {

  }

  override val layoutId: Int get() = R.layout.fragment_bottom_info

}
