/*
 * Starts the app as a guest, waits for its tabs, and then shows each shared dialog on the
 * activity's fragment manager through show, which returns the texts on screen. One test builds the
 * success popup from a bundle of arguments. The other builds the bottom info sheet through its
 * factory and closes it from its button.
 */
package com.velvevex.common.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.binding2.ButtonRowContentBinding
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFactory
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.common.dialog.success.SuccessDialogFragment
import com.velvevex.repository.model.enums.BottomDialogType
import com.velvevex.telvonia.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.idle
import testing.SignedInStart
import testing.texts

/**
 * The shared dialogs that screens show over the app (a server message's success popup, the bottom
 * info sheet) get their views through the common module's data-binding mapper: shown in the
 * started app, they show their texts and close from their button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class SharedDialogsTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startApp() {
        start.startAsGuest()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Polls for at most 20,000 ms. Each round runs the paused looper and sleeps 20 ms so
        // background work can finish; if time runs out, the loop ends without failing.
        val deadline = System.currentTimeMillis() + 20_000
        while (controller.get().getTabController().selectedDestinationId == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
    }

    @After
    fun stopApp() {
        controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun aSuccessPopupShowsTheServersTitleAndMessage() {
        // As TelvoniaBaseFragment.showResponseMessage does for a message of type SUCCESS_WITH_POPUP.
        val dialog = SuccessDialogFragment()
        // The popup reads its texts from the "title" and "content" arguments.
        dialog.arguments = Bundle().apply {
            putString("title", "Address saved")
            putString("content", "Your new address is ready for delivery.")
        }
        val texts = show(dialog)

        assertTrue(texts.toString(), "Address saved" in texts)
        assertTrue(texts.toString(), "Your new address is ready for delivery." in texts)
    }

    @Test
    fun theBottomInfoSheetShowsItsMessageAndClosesFromItsButton() {
        // The arguments are the message, the result callback, the INFO type and the button's text.
        val dialog = BottomInfoDialogFactory.newInstance(
            "Added to your order.", BottomInfoDialogFragment.ResultCallback(), BottomDialogType.INFO.type, "Got it"
        )
        val texts = show(dialog)

        assertTrue(texts.toString(), "Added to your order." in texts)
        // The explicit type checks at compile time that the sheet's binding is a
        // ButtonRowContentBinding.
        val binding: ButtonRowContentBinding = dialog.binding
        assertEquals("Got it", binding.actionButton.text.toString())
        binding.actionButton.performClick()
        // Runs the dismissal, so the fragment is removed and isAdded turns false.
        idle()
        assertFalse(dialog.isAdded)
    }

    /** Shows [dialog] over the app and gives the texts on it. */
    private fun show(dialog: DialogFragment): List<String> {
        // The tag is the class's toString, which is enough to tell the dialogs apart here.
        dialog.show(controller.get().supportFragmentManager, dialog.javaClass.toString())
        // Runs the show transaction so the dialog and its view exist before they are read.
        idle()
        assertTrue("the dialog is not showing", dialog.dialog?.isShowing == true)
        // requireView throws if the dialog has no view.
        return texts(dialog.requireView())
    }
}
