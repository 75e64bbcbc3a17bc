/*
 * A bottom sheet lets the user pick a PDF invoice, copies it into the app's cache and passes it to
 * the view model. onCreate fills the view model's state from arguments held by a view model owned
 * by the parent fragment. onViewCreated stops the user from closing the sheet and wires up the
 * list and the buttons. observeDataChanges gives each view-model flow its own collector. A picked
 * document goes to importPdfFile, which reads it on the IO dispatcher and then reports a usable
 * file, a file that is too large or a missing file.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentUploadInvoiceBinding
import com.velvevex.core.base.BottomSheetPeekHeightState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.runnable.ReadFilePermissionCallback
import app.flow.mapping.DispatchingLambda
import app.uploadinvoice.ui.UploadInvoiceArgsViewModel
import app.uploadinvoice.ui.UploadInvoiceClickListener
import app.uploadinvoice.ui.UploadInvoiceStateCollector
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceViewModel
import utils.getDisplayName
import utils.setOnClickAction

internal class UploadInvoiceFragment : Hilt_UploadInvoiceFragment<FragmentUploadInvoiceBinding>(
  FragmentUploadInvoiceBinding::inflate,
) {
  /**
   * This is a lateinit field, so reading it before injection has run throws.
   */
  @Inject
  lateinit var uploadInvoiceAdapter: UploadInvoiceAdapter

  /**
   * Scoped to this fragment, and public so the dialog listeners in this package can reach it.
   */
  val viewModel: UploadInvoiceViewModel by viewModels()
  /**
   * Owned by the parent fragment, so the arguments must be set there, and requireParentFragment
   * throws if this sheet has no parent.
   */
  private val argsViewModel: UploadInvoiceArgsViewModel by viewModels(
    ownerProducer = { requireParentFragment() },
  )
  /** Shared with the parent fragment too; it takes the request's texts once the invoice is sent. */
  val sharedViewModel: UploadInvoiceSharedViewModel by viewModels(
    ownerProducer = { requireParentFragment() },
  )

  /**
   * GetContent returns null when the user backs out of the picker, and then nothing happens.
   */
  val importPdfFilePicker =
    registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
      uri?.let { lifecycleScope.launch { importPdfFile(it) } }
    }
  /**
   * Registered as a property initializer because result launchers must be registered before the
   * fragment is started.
   */
  val readFilePermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission(), ReadFilePermissionCallback(this))

  override fun getScreenName() = "Fatura Yükleme Ekranı"

  override fun getPeekHeightState() = BottomSheetPeekHeightState.FULL

  override fun isCancelable() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When args are null, the view model state is left unset and onViewCreated closes the sheet.
    argsViewModel.args?.let { viewModel.initState(it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (argsViewModel.args == null) {
      dismiss()
    }
    // With isCancelable false and dragging off, back presses, outside taps and swipes cannot close
    // the sheet.
    dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
    getBottomSheetBehavior()?.isDraggable = false
    // With no item animator, list updates are drawn at once.
    requireBinding().recyclerView.itemAnimator = null
    uploadInvoiceAdapter.itemCheckListener = DispatchingLambda(this, 6)
    requireBinding().recyclerView.adapter = uploadInvoiceAdapter
    requireBinding().imageView.setOnClickListener(UploadInvoiceClickListener(this, 0))
    requireBinding().secondButton.setOnClickListener(UploadInvoiceClickListener(this, 1))
    requireBinding().firstButton.setOnClickAction { viewModel.onClickOrderReturnInvoiceSendButton() }
  }

  override fun observeDataChanges() {
    // Each flow needs its own coroutine because collect suspends. lifecycleScope ends the
    // collection when the fragment is destroyed.
    lifecycleScope.launch { viewModel.stateFlow.collect(UploadInvoiceStateCollector(this@UploadInvoiceFragment, 0)) }
    lifecycleScope.launch { viewModel.confirmationEvent.collect(UploadInvoiceStateCollector(this@UploadInvoiceFragment, 1)) }
    lifecycleScope.launch { viewModel.infoTextsEvent.collect(UploadInvoiceStateCollector(this@UploadInvoiceFragment, 2)) }
    lifecycleScope.launch { viewModel.submittedItemIdsEvent.collect(UploadInvoiceStateCollector(this@UploadInvoiceFragment, 3)) }
    lifecycleScope.launch { viewModel.showLoaderFlow.collect(UploadInvoiceStateCollector(this@UploadInvoiceFragment, 4)) }
    lifecycleScope.launch { viewModel.brivaRelOrderFailureNotifier.collect(UploadInvoiceStateCollector(this@UploadInvoiceFragment, 5)) }
    lifecycleScope.launch { viewModel.requestFlow.collect(UploadInvoiceStateCollector(this@UploadInvoiceFragment, 6)) }
    lifecycleScope.launch { viewModel.dismissFlow.collect(UploadInvoiceStateCollector(this@UploadInvoiceFragment, 7)) }
  }

  // Copies the picked document into the cache directory and hands it to the view model.
  internal fun importPdfFile(uri: Uri) {
    val localContext = requireContext()
    lifecycleScope.launch {
      // The file work runs on Dispatchers.IO, and the result is handled back in lifecycleScope's
      // context.
      val file: File? = withContext(Dispatchers.IO) {
        try {
          val displayName = localContext.getDisplayName(uri)
          // File(it).name drops any path part. For example, "scan.v2.pdf" becomes "scan.v2.pdf"
          // and "notes" becomes "notes.pdf". A null display name gives ".pdf".
          val fileName = (displayName?.let { File(it).name }?.substringBeforeLast(".") ?: "") + ".pdf"

          val inputStream = localContext.contentResolver.openInputStream(uri)
          inputStream.use {
            // A cached file with the same name is reused and overwritten, because FileOutputStream
            // truncates it.
            val tempFile = File(localContext.cacheDir, fileName)
            if (!tempFile.exists()) {
              tempFile.createNewFile()
            }
            FileOutputStream(tempFile).use { outputStream ->
              inputStream?.copyTo(outputStream)
            }
            tempFile
          }
        } catch (ex: IOException) {
          ex.printStackTrace()
          null
        }
      }
      if (file != null) {
        // 2 MB upload limit
        if (file.length() > 2_097_152L) {
          viewModel.onFileTooLarge()
        } else {
          viewModel.setFile(file)
        }
      } else {
        viewModel.onFileMissing()
      }
    }
  }
}
