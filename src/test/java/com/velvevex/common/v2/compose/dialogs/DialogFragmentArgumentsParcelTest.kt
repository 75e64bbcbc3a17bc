package com.velvevex.common.v2.compose.dialogs

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shared dialog keeps its arguments in a parcel when the app is restored: every field is
 * written as a flag and a value, and must come back as given, the text positions and the page
 * content included.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DialogFragmentArgumentsParcelTest {

    private fun roundTrip(arguments: DialogFragmentArguments): DialogFragmentArguments {
        val parcel = Parcel.obtain()
        try {
            arguments.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return DialogFragmentArguments.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun argumentsComeBackFromTheParcel() {
        val arguments = DialogFragmentArguments(
            title = "Delivery",
            showCloseButton = true,
            content = "<b>Today</b>",
            showContentAsHtml = true,
            contentImage = 7,
            leftButtonText = null,
            rightButtonText = "OK",
            actionButtonText = null,
            selectedTextColor = 3,
            titleTextPosition = TextPosition.CENTER,
            contentTextPosition = null,
            webViewContent = WebViewContent.DataContent("<p>terms</p>")
        )

        assertEquals(arguments, roundTrip(arguments))
        assertEquals(null, roundTrip(arguments.copy(showCloseButton = null, titleTextPosition = null)).titleTextPosition)
    }
}
