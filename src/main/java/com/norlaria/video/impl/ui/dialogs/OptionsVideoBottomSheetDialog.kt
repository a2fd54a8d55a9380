/*
 * Shows a bottom sheet of actions for one video: toggle favorite, save the video file to the
 * device, mark the video or its author as not interesting, and report it. setupView wires
 * everything: it registers the permission launcher, observes the view model's report-options and
 * send-report streams, fetches the options into the adapter, and binds the click listeners. Saving
 * runs updateOrRequestPermissions, then saveVideoToExternalStorage, which enqueues a
 * DownloadManager request and remembers its id in lastDownload. Reporting switches from the first
 * page to the second, where the option picked in the adapter supplies the id sent to the view
 * model.
 */
package com.norlaria.video.impl.ui.dialogs

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseBottomSheetDialogFragment
import com.norlaria.base.ui.dialogs.AlertDialogFragment
import com.norlaria.video.databinding.BottomSheetMoreOptionsVideoBinding
import com.norlaria.video.impl.ui.adapter.OptionsReportAdapter
import com.norlaria.video.impl.viewmodel.OptionsVideoViewModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.OptionReportModel

import java.util.Date

/**
 * The video and the favorite callback arrive through the constructor; newInstance only forwards
 * both arguments.
 */
class OptionsVideoBottomSheetDialog(
    private val norlariaVideoModel: NorlariaVideoModel = NorlariaVideoModel(),
    private val onClickFavorite: () -> Unit = {}
) : BaseBottomSheetDialogFragment<BottomSheetMoreOptionsVideoBinding>() {

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches, and that
         * requestWriteExternalStoragePermission passes when it asks for the write permission.
         */
        private const val STORAGE_PERMISSION_CODE = 100
        const val TAG = "OptionsVideoBottomSheetDialog"

        fun newInstance(
            norlariaVideoModel: NorlariaVideoModel,
            onClickFavorite: () -> Unit
        ): OptionsVideoBottomSheetDialog {
            return OptionsVideoBottomSheetDialog(
                norlariaVideoModel,
                onClickFavorite
            )
        }
    }

    /**
     * Looked up again on every save, so it stays null until the first save runs.
     */
    private var manager: DownloadManager? = null
    /**
     * Id of the download most recently enqueued by this instance; a new save removes that download
     * before it enqueues the next one.
     */
    private var lastDownload: Long? = null

    private val viewModel: OptionsVideoViewModel by viewModel()
    /**
     * Last known permission state, written both by updateOrRequestPermissions and by the launcher
     * callback.
     */
    private var readPermissionGranted = false
    private var writePermissionGranted = false
    /**
     * Assigned in setupView, which must run before updateOrRequestPermissions launches it.
     */
    private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var mAdapter: OptionsReportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetMoreOptionsVideoBinding {
        return BottomSheetMoreOptionsVideoBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        with(binding) {
            // A permission missing from the result map keeps its earlier flag. On API 29+, for
            // example, only READ is requested, so write stays true from the SDK check and the save
            // goes ahead whatever the read answer is.
            permissionsLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                readPermissionGranted = permissions[Manifest.permission.READ_EXTERNAL_STORAGE]
                    ?: readPermissionGranted
                writePermissionGranted = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                    ?: writePermissionGranted
                // Only the write flag decides whether saving goes ahead; a read denial alone does
                // not block it.
                if (writePermissionGranted) {
                    saveVideoToExternalStorage()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "No se puede guardar el video sin permiso",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            mAdapter = OptionsReportAdapter()
            rvOptionsToReport.adapter = mAdapter
            // Observers are attached before getOptionsReport is triggered, so its Loading and
            // Success emissions reach the adapter.
            viewModel.getOptionsReport.observe(viewLifecycleOwner, ::observerOptions)
            viewModel.sendReport.observe(viewLifecycleOwner, ::observerSendReport)
            viewModel.getOptionsReport()
            // The label and icon reflect the state passed in; the click only invokes
            // onClickFavorite and leaves the toggling to the caller.
            if (norlariaVideoModel.isMyFavorite) {
                tvSaveInMyFavorites.text = getString(com.norlaria.video.R.string.option_bottom_sheet_delete_favorites)
                tvSaveInMyFavorites.setCompoundDrawablesWithIntrinsicBounds(
                    com.norlaria.base.R.drawable.ic_favorite_option_full,
                    0,
                    0,
                    0
                )
            } else {
                tvSaveInMyFavorites.text = getString(com.norlaria.video.R.string.option_bottom_sheet_save_favorites)
                tvSaveInMyFavorites.setCompoundDrawablesWithIntrinsicBounds(
                    com.norlaria.base.R.drawable.ic_favorite_option,
                    0,
                    0,
                    0
                )
            }
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvSaveVideoOnDevice.setOnClickListener {
                updateOrRequestPermissions()
            }
            tvSaveInMyFavorites.setOnClickListener {
                onClickFavorite.invoke()
                dismissAllowingStateLoss()
            }
            tvVideoNoInteresting.setOnClickListener {
                viewModel.notInterestingVideo(norlariaVideoModel)
                dismissAllowingStateLoss()
            }
            tvVideoNotInterestingAuthor.setOnClickListener {
                viewModel.notInterestingAuthor(norlariaVideoModel)
                dismissAllowingStateLoss()
            }
            tvReport.setOnClickListener {
                // Reporting keeps the same sheet and swaps visibility between two containers;
                // ivBack reverses the swap.
                clPage1.visibility = View.GONE
                clPage2.visibility = View.VISIBLE
            }
            ivBack.setOnClickListener {
                clPage1.visibility = View.VISIBLE
                clPage2.visibility = View.GONE
            }
            ivClosePage2.setOnClickListener {
                dismissAllowingStateLoss()
            }
            btnSendReport.setOnClickListener {
                // The report carries the id of whatever option the adapter currently returns as
                // selected.
                viewModel.reportVideo(norlariaVideoModel, mAdapter.getOptionSelected().id)
            }
        }
    }

    /**
     * Builds the list of missing permissions. On API 30 with read denied, write counts as granted,
     * so the list is [READ] and the launcher asks only for that. With both granted, or with write
     * granted and read already held, the save starts at once.
     */
    private fun updateOrRequestPermissions() {
        val hasReadPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val hasWritePermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        // From Android Q onward the write permission is never requested, because this flag forces
        // writePermissionGranted to true.
        val minSdk29 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        readPermissionGranted = hasReadPermission
        writePermissionGranted = hasWritePermission || minSdk29

        val permissionRequest = mutableListOf<String>()
        if (!writePermissionGranted) {
            permissionRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (!readPermissionGranted) {
            permissionRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissionRequest.isNotEmpty()) {
            permissionsLauncher.launch(permissionRequest.toTypedArray())
        } else {
            // Everything needed is already granted
            saveVideoToExternalStorage()
        }
    }

    /**
     * The file goes to the public Downloads directory, named from the video id and the current
     * time in milliseconds. Id 42 at millis 123456 gives "test-42-123456.mp4", so repeated saves
     * never reuse a name.
     */
    private fun saveVideoToExternalStorage() {
        manager = context?.getSystemService(
            Context.DOWNLOAD_SERVICE
        ) as DownloadManager?
        val uri: Uri = Uri.parse(norlariaVideoModel.videoUrl)
        val request: DownloadManager.Request = DownloadManager.Request(uri)
        request.setTitle("Acme video")
        request.setDescription("descargando...")
        // Both Wi-Fi and mobile data are allowed, so the download is not held back waiting for
        // Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "test-" + norlariaVideoModel.id + "-" + Date().time + ".mp4"
        )
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
        // DownloadManager.remove cancels the earlier download tracked by this instance and deletes
        // its file, partial or complete.
        lastDownload?.let {
            manager?.remove(it)
        }
        // If no DownloadManager was obtained, nothing is enqueued and the earlier id is kept.
        lastDownload = manager?.enqueue(request) ?: lastDownload
        // The toast is shown before dismissal, while the context is still attached.
        showMessageStatus()
        dismissAllowingStateLoss()
    }

    private fun launchRequestPermissions() {

    }

    /**
     * A single-button confirmation dialog whose OK calls launchRequestPermissions.
     */
    private fun showPermissionRationaleDialog() {
        val dialog = AlertDialogFragment.newInstance().apply {
            onClickBtnOk = { launchRequestPermissions() }
            isVisibleCancelBtn = false
            title = "¿Desea continuar?"
            message = "El permiso es para poder acceder a su almacenamiento y guardar el video"
        }
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * True only when the write permission is currently granted; any other result counts as not
     * granted.
     */
    private fun checkWriteExternalStoragePermission(): Boolean {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests through the host activity with STORAGE_PERMISSION_CODE, not through
     * permissionsLauncher.
     */
    private fun requestWriteExternalStoragePermission() {
        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ActivityCompat.requestPermissions(
            requireActivity(),
            permission,
            STORAGE_PERMISSION_CODE
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked; an empty array, such as one from a cancelled
        // request, is handled as a denial.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveVideoToExternalStorage()
            } else {
                Toast.makeText(
                    requireContext(),
                    "No se puede guardar el video en el almacenamiento. Asegúrate de conceder el permiso para guardar archivos en el almacenamiento externo.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Runs only when a download id exists. A null cursor from the query gives a not-found toast;
     * otherwise a generic "downloading" toast is shown without reading the row.
     */
    private fun showMessageStatus() {
        if (lastDownload != null) {
            val c: Cursor? = manager?.query(
                DownloadManager.Query().setFilterById(lastDownload!!)
            )
            if (c == null) {
                Toast.makeText(context, "Download not found!", Toast.LENGTH_LONG).show()
            } else {
                c.moveToFirst()
                c.close()
                Toast.makeText(context, "Descargando...", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Maps the COLUMN_STATUS value of the cursor's current row to a message. A missing column
     * gives index -1 and an explanatory string, and unknown status codes fall to the last branch.
     */
    private fun statusMessage(c: Cursor): String {
        val columnIndex: Int = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
        if (columnIndex == -1) {
            return "Status column not found in the cursor"
        }
        val status: Int = c.getInt(columnIndex)
        return when (status) {
            DownloadManager.STATUS_PAUSED -> "Download paused!"
            DownloadManager.STATUS_PENDING -> "Download pending!"
            DownloadManager.STATUS_RUNNING -> "Download in progress!"
            DownloadManager.STATUS_SUCCESSFUL -> "Download complete!"
            DownloadManager.STATUS_FAILED -> "Download failed!"
            else -> "Download is nowhere in sight"
        }
    }

    /**
     * Private methods
     */

    private fun observerOptions(result: ResultViewState<List<OptionReportModel>>) {
        // Loading shows or hides the shared progress loader, Success appends the options to the
        // adapter, and Error is handed to the host activity, which must be a BaseActivity.
        when (result) {
            is ResultViewState.Loading -> {
                binding.progressLoader.visibility =
                    if (result.show) View.VISIBLE else View.GONE
            }
            is ResultViewState.Success -> {
                mAdapter.addAll(result.data)
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
            else -> {}
        }
    }

    /**
     * Uses the same progress loader as the options stream. On success, a confirmation dialog
     * appears whose OK dismisses this whole sheet, and errors go to the host activity's error
     * dialog.
     */
    private fun observerSendReport(result: ResultViewState<Unit>) {
        when (result) {
            is ResultViewState.Loading -> {
                binding.progressLoader.visibility =
                    if (result.show) View.VISIBLE else View.GONE
            }
            is ResultViewState.Success -> {
                val dialog = AlertDialogFragment.newInstance().apply {
                    onClickBtnOk = { this@OptionsVideoBottomSheetDialog.dismissAllowingStateLoss() }
                    isVisibleCancelBtn = false
                    title = "Reportaste esta publicación"
                    message = "Usaremos esta información para mejorar nuestros filtros al subir contenido."
                }
                dialog.show(childFragmentManager, dialog.tag)
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
            else -> {}
        }
    }
}
