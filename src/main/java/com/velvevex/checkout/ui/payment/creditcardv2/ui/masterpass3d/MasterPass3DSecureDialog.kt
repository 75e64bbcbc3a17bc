/*
 * Full-screen dialog fragment for the MasterPass 3D Secure step, backed by FlowViewModel. Content
 * draws the dialog content inside appTheme. Once the view exists, the view model's event, state
 * and error flows are each collected over the view lifecycle. Cancelling the dialog sends
 * CancelledResult into the view model's event channel.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.fragment.app.viewModels

import apptheme.appTheme
import dialogcontent.DialogContentLambda
import app.compose.lambdas2.ComposeDialogContent
import app.ui.filter.DialogBackKeyListener
import app.checkout.masterpass.FlowViewModel
import app.checkout.masterpass.CancelledResult
import app.checkout.masterpass.MasterPass3DSecureDialogCollector

import com.masterpass.util.MasterPassInfo

import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle

class MasterPass3DSecureDialog : Hilt_MasterPass3DSecureDialog() {

    val viewModel: FlowViewModel by viewModels()

    /**
     * The restart group lets Compose rerun only this function. When this fragment instance is
     * unchanged (dirty and 3 equal to 2) and the composer is skipping, drawing is skipped.
     */
    override fun Content(changed: Int, composer: Composer) {
        composer.startRestartGroup(1068118528)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        }
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            appTheme(
                composableLambda(composer, -892378013, true, DialogContentLambda(this, 18)),
                composer,
                6
            )
        }
        // The restart scope is non-null only if something read here can change. In that case it
        // registers ComposeDialogContent so Content can be invoked again with the same changed
        // flags.
        val scopeUpdateScope = composer.endRestartGroup()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(ComposeDialogContent(changed, 17, this))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // trySend does not suspend, so it can be called from this non-coroutine callback. Its
        // result is ignored.
        viewModel.eventChannel.trySend(CancelledResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog theme style resource
        setStyle(0, 2132017522)
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null) {
            // A value of -1 is MATCH_PARENT, so the window fills the screen in both directions.
            // This is applied on every resume.
            dialog?.window?.setLayout(-1, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MasterPassInfo.getResultUrl3D()
        // Each flow gets its own launch block so the three collect concurrently. The collectors
        // are told apart by the indices 0, 1 and 2.
        launchAndRepeatWithViewLifecycle {
            viewModel.eventFlow.collect(MasterPass3DSecureDialogCollector(this@MasterPass3DSecureDialog, 0))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.stateFlow.collect(MasterPass3DSecureDialogCollector(this@MasterPass3DSecureDialog, 1))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.errorFlow.collect(MasterPass3DSecureDialogCollector(this@MasterPass3DSecureDialog, 2))
        }
        val dialog: Dialog? = dialog
        // The dialog is non-null only once it has been created. The back key listener is attached
        // here, after the collectors are started.
        dialog?.setOnKeyListener(DialogBackKeyListener(this, 4))
    }
}
