/*
 * Shows a full-screen maintenance dialog that the user cannot dismiss except through its close
 * icon, which finishes the activity. onCreateDialog drops the title and paints the window white.
 * onResume resizes it each time to the screen width and the screen height minus the status bar.
 * onViewCreated reads the title and message from the "maintenance_text" node of the Firebase
 * database held by the injected SharedValues, with fixed Turkish text as the fallback.
 */
package com.velvevex.common.dialog.servererrordialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.velvevex.common.R
import com.velvevex.repository.shared.SharedValues
import app.ui.binding2.TitleBaseBinding
import javax.inject.Inject

class ServerErrorDialog : Hilt_ServerErrorDialog<TitleBaseBinding>() {
    override val layoutId = R.layout.fragment_server_error_dialog

    override val screenName = "Bakım Sayfası"

    @Inject
    lateinit var sharedValues: SharedValues

    private var active = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onDestroy() {
        active = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // The status bar height is looked up by name in the platform resources; an id of 0 means
        // it was not found, leaving the height 0 and the dialog the full screen height. With a
        // 2400 px screen and a 96 px bar, the window gets 2304 px.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        val dialogHeight = screenHeight - statusBarHeight
        dialog?.window?.setLayout(screenWidth, dialogHeight)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancellation is switched off on both the fragment and its dialog, and outside taps are
        // switched off separately.
        this.isCancelable = false
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        binding.run {
            // The close icon leaves the app (lansatix.ClickDispatcher's kind 11 does the same).
            icon.setOnClickListener { activity?.finish() }
        }

        // Shared by both failure paths: a read that fails later and a call that throws at once.
        fun test() {
            binding.titleText.text = "il ve sizin için en önemli şey sağlık diyor ve sizi hep sağlıklı yarınlara uyandırıyor."
            messageText().text = "Tekrar geldiğimizde daha önemli hale gelmek üzere çıkıyoruz huzurunuza. Sürekli gelişmek, yenilenmek en temel işimiz. Bunun için size uygun teknolojinin öncüsü olmaya devam edeceğiz."
        }

        val database = sharedValues.firebaseDatabase
        // Falls back to the default text when the maintenance text can't be requested
        try {
            // get() answers asynchronously; a missing title or message child yields null, which
            // leaves the matching TextView empty.
            database.getReference("maintenance_text").get()
                .addOnSuccessListener {
                    binding.titleText.text = it.child("title").getValue(String::class.java)
                    messageText().text = it.child("message").getValue(String::class.java)
                }
                .addOnFailureListener {
                    test()
                }
        } catch (e: Exception) {
            test()
        }
    }

    override fun setupViews() = Unit

    /** The maintenance message, under the title. */
    private fun messageText(): TextView = binding.root.findViewById<TextView>(R.id.serverErrorMessageText)!!
}
