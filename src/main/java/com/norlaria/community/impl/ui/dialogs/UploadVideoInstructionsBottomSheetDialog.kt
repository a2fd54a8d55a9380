/*
 * Full-height, non-draggable bottom sheet that shows upload instructions, with buttons to start an
 * upload or to see example videos. When its view is created, it asks Firebase Remote Config for a
 * comma-separated list of example ids and parses that list into integers held in listIds. Clicking
 * either action button first dismisses the sheet and then runs the matching callback given to the
 * constructor. The example callback receives whatever listIds holds at that moment.
 */
package com.norlaria.community.impl.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.norlaria.base.R
import com.norlaria.community.databinding.BottomSheetUploadVideoInstructionsBinding

class UploadVideoInstructionsBottomSheetDialog(
    private val uploadNoticeButtonListener: (() -> Unit)? = null,
    private val seeExampleButtonListener: ((List<Int>) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetUploadVideoInstructionsBinding

    private val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    /**
     * Stays empty until a fetch succeeds, so an early or failed fetch hands the example callback
     * an empty list.
     */
    private var listIds = listOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.NorlariaTheme).apply {
            // The sheet view exists only once the dialog is shown, so sizing and expanding wait
            // for the show event.
            setOnShowListener { dialog ->
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)

                    behavior.isDraggable = false

                    setupFullHeight(sheet)

                    // Forcing the expanded state, together with full height and no dragging, makes
                    // the sheet open over the whole screen and keeps it there.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetUploadVideoInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetches made within an hour of the last successful one are served from the cache rather
        // than the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        fetchRemoteConfig()


        binding.closeImageView.setOnClickListener {
            dismiss()
        }

        binding.uploadNoticeButton.setOnClickListener {
            dismiss()
            uploadNoticeButtonListener?.invoke()
        }

        binding.seeExampleButton.setOnClickListener {
            dismiss()
            seeExampleButtonListener?.invoke(listIds)
        }
    }


    private fun fetchRemoteConfig() {
        // The listener is bound to the activity, so it is dropped if the activity stops before the
        // fetch completes.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val ids = firebaseRemoteConfig.getString(idsExampleUploadVideo)
                    // For example, the value "3,7,12" gives [3, 7, 12].
                    val listParts = ids.split(",")
                    listIds = listParts.mapNotNull { it.trim().toIntOrNull() }
                } else {
                    // Handle fetch failure
                    Log.e(TAG, "fetchRemoteConfig: ${task.exception?.message}")
                }
            }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // A MATCH_PARENT height lets the sheet fill its parent instead of wrapping its content.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }


    companion object {
        const val TAG = "UploadVideoInstructionsBottomSheetDialog"
        const val idsExampleUploadVideo = "ids_example_upload_video"

        fun newInstance(
            uploadNoticeButtonListener: () -> Unit,
            seeExampleButtonListener: (List<Int>) -> Unit
        ): UploadVideoInstructionsBottomSheetDialog {
            return UploadVideoInstructionsBottomSheetDialog(
                uploadNoticeButtonListener, seeExampleButtonListener
            )
        }
    }
}
