/*
 * Bottom sheet that lets the user pick the gallery or the camera as the source of a video to
 * upload. The host assigns the two optional lambdas after creating it. Each source button runs its
 * lambda, if one is set, and then closes the sheet, while the close icon only dismisses it.
 */
package com.norlaria.community.impl.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norlaria.base.ui.BaseBottomSheetDialogFragment
import com.norlaria.community.databinding.BottomSheetChooserUploadVideoBinding

class UploadVideoChooserBottomSheetDialog :
    BaseBottomSheetDialogFragment<BottomSheetChooserUploadVideoBinding>() {

    var onClickVideoRecord: (() -> Unit)? = null
    var onClickGallery: (() -> Unit)? = null

    override fun setupView() {
        binding.ivClose.setOnClickListener {
            // dismissAllowingStateLoss avoids an exception when the click arrives after the host's
            // state has already been saved.
            dismissAllowingStateLoss()
        }

        binding.ivGallery.setOnClickListener {
            onClickGallery?.invoke()
            dismissAllowingStateLoss()
        }

        binding.ivCamera.setOnClickListener {
            onClickVideoRecord?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BottomSheetChooserUploadVideoBinding =
        BottomSheetChooserUploadVideoBinding.inflate(inflater, container, false)

    companion object {
        fun newInstance(): UploadVideoChooserBottomSheetDialog {
            return UploadVideoChooserBottomSheetDialog()
        }
    }
}
