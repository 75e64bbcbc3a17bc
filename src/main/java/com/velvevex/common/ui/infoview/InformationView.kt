/*
 * A LinearLayout that inflates its content from the generated ViewInformationBinding when it is
 * constructed, and exposes that binding so callers can reach the child views.
 */
package com.velvevex.common.ui.infoview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velvevex.common.databinding.ViewInformationBinding
import views.inflateCustomView

class InformationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

 val binding: ViewInformationBinding = inflateCustomView(this, ViewInformationBinding::inflate)
}
