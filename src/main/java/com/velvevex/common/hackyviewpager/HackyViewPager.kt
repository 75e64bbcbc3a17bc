package com.velvevex.common.hackyviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The product card slider's pager, laid out from XML; its callers use it as a plain ViewPager. */
class HackyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
