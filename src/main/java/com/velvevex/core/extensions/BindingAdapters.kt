/*
 * Extension functions and top-level helpers that update views: setting or clearing field errors,
 * wiring checked-change listeners for two-way data binding, joining and formatting text, routing
 * clicks through a debounce, and loading images with Glide behind drawable placeholders. Each
 * function acts only on the views passed to it and keeps no state between calls. Null inputs
 * either leave a view untouched or clear it, depending on the function. The three image loaders
 * differ in how they treat empty URLs and in which placeholder they pass to Glide.
 */
package com.velvevex.core.extensions

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.v_2
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.velvevex.telvonia.R
import com.velvevex.repository.model.entities.PriceEntity
import formatting.getPriceString
import formatting.join
import formatting.transformToApostropheVersion
import imageloader.GlideRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import u3.l_2
import utils.ThemeAttrResolver

/**
 * A null wrapper or a null or empty d() result clears the error; otherwise d() is read a second
 * time to set it.
 */
fun EditText.setEditTextError(errorStr: v_2<String>?) {
    if (!errorStr?.d().isNullOrEmpty()) {
        error = errorStr?.d()
    } else {
        error = null
    }
}

fun MaterialTextView.setTextViewError(errorStr: v_2<String>?) {
    if (!errorStr?.d().isNullOrEmpty()) {
        error = errorStr?.d()
    } else {
        error = null
    }
}

/**
 * Unlike the EditText variant, clearing here also turns isErrorEnabled off, while the set path
 * leaves isErrorEnabled as it is.
 */
fun TextInputLayout.setInputLayoutError(errorStr: v_2<String>?) {
    if (!errorStr?.d().isNullOrEmpty()) {
        error = errorStr?.d()
    } else {
        error = null
        isErrorEnabled = false
    }
}

fun EditText.setEditTextErrorAndScroll(errorStr: v_2<String>, nestedScrollView: NestedScrollView?) {
    if (!errorStr.d().isNullOrEmpty()) {
        error = errorStr.d()
        // post runs the scroll later on the UI thread, and top is measured relative to the view's
        // direct parent.
        nestedScrollView?.post { nestedScrollView.smoothScrollTo(0, this.top) }
    } else {
        error = null
    }
}

fun TextInputLayout.setInputLayoutErrorAndScroll(errorStr: v_2<String>, nestedScrollView: NestedScrollView?) {
    if (!errorStr.d().isNullOrEmpty()) {
        // The error area is enabled before the text is set, matching the clear path below, which
        // disables it.
        isErrorEnabled = true
        error = errorStr.d()
        nestedScrollView?.post { nestedScrollView.smoothScrollTo(0, this.top) }
    } else {
        error = null
        isErrorEnabled = false
    }
}

/**
 * Both callback arguments are ignored: the binding only needs the change notice and reads the
 * state back through isRadioButtonChecked. A null listener leaves any earlier listener in place.
 */
fun RadioButton.setRadioCheckedListener(listener: InverseBindingListener?) {
    listener?.let {
        setOnCheckedChangeListener { _, _ -> it.onChange() }
    }
}

fun RadioButton.isRadioButtonChecked(): Boolean = isChecked

fun AppCompatCheckBox.setCheckBoxCheckedListener(listener: InverseBindingListener?) {
    listener?.let {
        setOnCheckedChangeListener { _, _ -> it.onChange() }
    }
}

fun AppCompatCheckBox.isCheckBoxChecked(): Boolean = isChecked

fun TextView.setTransformedJoinedText(prefix: String?, suffix: String?) {
    prefix?.let {
        // When prefix is set but suffix is null, text becomes null; when prefix is null, text is
        // left unchanged.
        text = suffix?.let { prefix.join(it).toString().transformToApostropheVersion() }
    }
}

fun AppCompatTextView.setJoinedText(prefix: String?, suffix:String?) {
    prefix?.let { suffix?.let { text = prefix.join(it) } }
}

fun View.setDebounceListener(onClickListener: View.OnClickListener) {
    // Every call creates a fresh SupervisorJob scope on Dispatchers.Main with a 300 ms window and
    // replaces the view's existing click listener.
    val job = SupervisorJob()
    val scope = CoroutineScope(job + Dispatchers.Main)
    val clickWithDebounce = scope.debounce<View>(300L) { v ->
        onClickListener.onClick(v)
    }
    setOnClickListener { clickWithDebounce(it) }
}

/**
 * A null or blank url clears the image. Otherwise the placeholder is a spinner when showProgress
 * is true, or else a fixed image chosen by the layout's width-to-height ratio. The requested
 * scaleType is applied only from the listener's a callback; until then FIT_CENTER stays in effect.
 */
fun loadImageWithPlaceholder(imageView: ImageView, url: String?, scaleType: ImageView.ScaleType? = null, showProgress: Boolean? = null) {
    url?.takeIf { it.isNotBlank() }?.let {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val width = imageView.layoutParams.width.toDouble()
        val height = imageView.layoutParams.height.toDouble()
        // Example: a 400 by 300 layout gives 1.333, which selects the 420x315 image. A height of 0
        // gives Infinity, and 0 by 0 gives NaN; both fall through to the 1200x300 image.
        val ratio = width / height
        val placeholderDrawable =
            if (showProgress == true) CircularProgressDrawable(imageView.context).apply {
                setColorSchemeColors(ThemeAttrResolver.getColorFromAttr(R.attr.colorPrimary, imageView.context))
                strokeWidth = 5f
                centerRadius = 30f
                // start() animates the spinner; without it the drawable would stay static.
                start()
            }
            else when {
                // The bands test upper bounds in ascending order, so a ratio takes the first band
                // it fits; a null drawable from any band throws.
                ratio < 1.000 -> ContextCompat.getDrawable(imageView.context, R.drawable.no_image_vertical)
                ratio < 1.525 -> ContextCompat.getDrawable(imageView.context, R.drawable.no_image_horizontal420x315)
                ratio < 2.150 -> ContextCompat.getDrawable(imageView.context, R.drawable.no_image_horizontal_465x270)
                ratio < 3.290 -> ContextCompat.getDrawable(imageView.context, R.drawable.no_image_horizontal_698x270)
                else -> ContextCompat.getDrawable(imageView.context, R.drawable.no_image_horizontal_1200x300)
            } ?: throw IllegalArgumentException("Placeholder drawable not found")

        // Same drawable as placeholder, error and fallback
        Glide.with(imageView.context).load(it).t(placeholderDrawable)
            .i(placeholderDrawable)
            .k(placeholderDrawable)
            .F(object : RequestListener<Drawable> {
                override fun b(error: GlideException?) {
                }

                override fun a(resource: Any) {
                    scaleType?.let {imageView.scaleType = it}
                }
            }).into(imageView)
    } ?: imageView.setImageDrawable(null)
}

/**
 * The placeholder argument is shown only for a null or empty url. Any other url, including a
 * whitespace-only one, goes to Glide with no_image_vertical passed to t, i and k.
 */
fun loadImageOrPlaceholder(imageView: ImageView, url: String?, placeholder: Drawable?) {
    if (!TextUtils.isEmpty(url)) {
        val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.no_image_vertical)
        (Glide.with(imageView.context) as GlideRequests).load(url).v(DownsampleStrategy.a, l_2(), true)
            .t(drawable)
            .i(drawable)
            .k(drawable)
            .into(imageView)

    } else {
        imageView.setImageDrawable(placeholder)
    }
}

/**
 * Unlike loadImageOrPlaceholder, this uses the placeholder argument when a url is present and
 * falls back to no_image_vertical if it is null. An empty url clears the image.
 */
fun loadImageSafely(imageView: AppCompatImageView, url: String?, placeholder: Drawable?) {
    if (!TextUtils.isEmpty(url)) {
        val drawable =
            placeholder
                ?: ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.no_image_vertical,
                )
        // Only exceptions thrown while this call builds and starts the request are caught and
        // printed.
        try {
            (Glide.with(imageView.context) as GlideRequests)
                .load(url)
                .t(drawable)
                .i(drawable)
                .k(drawable)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        imageView.setImageDrawable(null)
    }
}

/**
 * A null entity leaves the current text unchanged.
 */
fun TextView.setPriceText(priceEntity: PriceEntity?) {
    priceEntity?.let {
        val formattedText = priceEntity.getPriceString()
        text = formattedText
    }
}

fun TextView.setHtmlText(text: String?) {
    text?.let {
        // API 24 and above use the overload that takes flags; older versions only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY))
        } else {
            setText(Html.fromHtml(it))
        }
    }
}

fun setVisible(view: View, visible: Boolean) {
    // GONE is used rather than INVISIBLE, so a hidden view takes no layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
