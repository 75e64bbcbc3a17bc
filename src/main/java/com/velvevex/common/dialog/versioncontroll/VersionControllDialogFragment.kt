/*
 * Shows an update prompt for a VersionControlEntity passed in the arguments. onCreate stores the
 * entity on the view model and, on GMS builds, gets an InAppUpdateManager whose cleared callback
 * opens the store. onViewCreated binds the entity and wires both buttons to
 * VersionControlClickListener. onDestroyView releases the manager, and dismissal is forwarded to a
 * listening activity.
 */
package com.velvevex.common.dialog.versioncontroll

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.common.R
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.model.enums.PlatformType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.DialogButtonsBinding
import app.common.InAppUpdateManager
import app.common.UpdateCallback
import app.common.UpdateStatus
import dialog.versioncontrol.VersionControlClickListener
import versioncontrol.VersionControlViewModel

@AndroidEntryPoint
class VersionControllDialogFragment : Hilt_VersionControllDialogFragment<DialogButtonsBinding>() {
    val viewModel by viewModels<VersionControlViewModel>()
    override fun getScreenName(): String = "Uygulama Güncelle"
    override val layoutId: Int
        get() = R.layout.fragment_dialog_version_controll
    /**
     * Request code handed to InAppUpdateManager.getInstance.
     */
    val requestCode = 530
    var playServicesHelper: InAppUpdateManager? = null

    fun setupObservers() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.versionControl = viewModel.versionControlEntity
        binding.executePendingBindings()
        binding.negativeButton.setOnClickListener(VersionControlClickListener(this, 0))
        binding.positiveButton.setOnClickListener(VersionControlClickListener(this, 1))

        // With forceUpdate true, the positive button is hidden and back or outside taps can't
        // close the dialog, so the negative button is the only control left.
        if (viewModel.versionControlEntity.forceUpdate) {
            binding.positiveButton.visibility = View.GONE
            isCancelable = false
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This must run before onViewCreated, which reads versionControlEntity; a missing key
            // throws on !!.
            viewModel.versionControlEntity = it.getParcelable<VersionControlEntity>("versionControlEntity")!!
        }
        // InAppUpdate is only added for GMS apks.
        if (viewModel.platformType == PlatformType.GMS) {
            playServicesHelper = InAppUpdateManager.getInstance(requireActivity(), requestCode).apply {
                callback = object : UpdateCallback {
                    override fun onUpdateInfo(status: UpdateStatus) {}
                    override fun onUpdateCleared() { openStore() }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the callback first drops the manager's reference to this fragment before the
        // instance is destroyed.
        playServicesHelper?.callback = null
        playServicesHelper?.destroyInstance()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host activity gets the same dismiss event only if it implements OnDismissListener.
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    fun openStore() {
        activity?.packageName?.let { pn ->
            try {
                val uri = Uri.parse(viewModel.versionControlEntity.url)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (anfe: ActivityNotFoundException) {
                try {
                    val uri = Uri.parse("market://details?id=${pn}")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (anfe: ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$pn")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
    }
}
