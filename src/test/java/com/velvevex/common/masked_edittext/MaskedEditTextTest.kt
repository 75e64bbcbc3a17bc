package com.velvevex.common.masked_edittext

import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The phone field of sign-in and sign-up: the typed digits are shown through the mask, and the
 * raw text the screens send ("5" + rawText) is the typed digits alone, also after a deletion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MaskedEditTextTest {

    @Test
    fun showsTheMaskAndKeepsOnlyTheTypedDigits() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val field = MaskedEditText(context)
        field.setMask("(5##)###-##-##")

        field.setText("321234567")
        assertEquals("(532)123-45-67", field.text.toString())
        assertEquals("321234567", field.rawText)

        field.text!!.delete(field.length() - 1, field.length())
        assertEquals("(532)123-45-6_", field.text.toString())
        assertEquals("32123456", field.rawText)
    }
}
