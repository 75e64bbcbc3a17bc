/*
 * A layout that inflates its own binding; setting banner text reveals the content area, which may
 * otherwise stay hidden, and shows the text as its title.
 */
package com.velvevex.account.ui.myorders

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import views.inflateCustomView
import com.velvevex.account.databinding.ViewOrderInfoBinding

class OrderInfoView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    private val binding: ViewOrderInfoBinding = inflateCustomView(ViewOrderInfoBinding::inflate)

    fun setOrderBannerText(orderBannerText: String) {
        binding.contentView.visibility = VISIBLE
        binding.titleView.text = orderBannerText
    }
}
