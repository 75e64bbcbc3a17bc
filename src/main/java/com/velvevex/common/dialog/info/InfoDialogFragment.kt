/*
 * Shows a dismissible info card built from a parcelled ContentInfo. onCreate reads the object from
 * the "content_info" argument into a lateinit field, and onViewCreated copies its texts and
 * optional image into the bound views.
 */
package com.velvevex.common.dialog.info

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.velvevex.common.R
import app.ui.binding2.CardItemBinding2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class InfoDialogFragment : Hilt_InfoDialogFragment<CardItemBinding2>() {

    /**
     * Set only in onCreate when arguments exist; if they are missing, onViewCreated reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var contentInfo: ContentInfo

    override val layoutId: Int = R.layout.fragment_info_dialog

    override fun shouldTrackScreen() = false

    /**
     * Parcelable so it can travel in the fragment's arguments Bundle; imgSrc is a resource id for
     * setImageResource, or null.
     */
    @Parcelize
    data class ContentInfo(
            val title: String,
            val content: String,
            val imgSrc: Int?
    ) : Parcelable

    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The !! makes a Bundle without this key fail here with a NullPointerException, not
            // later in onViewCreated.
            contentInfo = it.getParcelable<ContentInfo>("content_info")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.text = contentInfo.content
        binding.subtitleView.text = contentInfo.title

        // Without an id the icon keeps the image the layout gives it.
        contentInfo.imgSrc?.let {
            binding.iconView.setImageResource(it)
        }

        binding.iconView.visibility = View.VISIBLE

        binding.imageView.setOnClickListener { dismiss() }
    }


}
