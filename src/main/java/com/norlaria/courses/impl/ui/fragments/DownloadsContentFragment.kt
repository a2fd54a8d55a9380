/*
 * Shows a course's modules in a vertical list and, when a module is tapped, hands its file path to
 * whichever installed app handles ACTION_VIEW for that URI. newInstance keeps the course in
 * arguments, which the framework restores when it re-creates the fragment. The adapter is built
 * lazily from the course's modules when setupView first reads it, so a null course or a null
 * module list gives an empty list.
 */
package com.norlaria.courses.impl.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.courses.databinding.FragmentDownloadsContentBinding
import com.norlaria.courses.impl.ui.adapters.DownloadModulesAdapter
import com.norlaria.courses.impl.viewmodel.model.CourseModel

class DownloadsContentFragment : BaseFragment<FragmentDownloadsContentBinding>() {

    private val course: CourseModel? get() = arguments?.getParcelable(COURSE_KEY_EXTRA)

    companion object {

        private const val COURSE_KEY_EXTRA = "COURSE_KEY_EXTRA"

        fun newInstance(course: CourseModel?): DownloadsContentFragment {
            return DownloadsContentFragment().apply { arguments = Bundle().apply { putParcelable(COURSE_KEY_EXTRA, course) } }
        }
    }

    private var fileName: String = String.EMPTY

    /**
     * Built once, the first time setupView reads it, from a new mutable copy of the module list.
     * The click callback ignores a null item and passes an empty string when the item has no file.
     */
    private val downloadModulesAdapter: DownloadModulesAdapter by lazy {
        DownloadModulesAdapter(
            course?.modules.orEmpty().toMutableList(),
            { item ->
                item?.apply { openPdfWithExternalViewer(file.orEmpty()) }
            }
        )
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDownloadsContentBinding =
        FragmentDownloadsContentBinding.inflate(inflater, container, false)

    override fun setupView() {
        binding.rvDownloads.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            clearOnScrollListeners()
            adapter = downloadModulesAdapter
        }
    }

    private fun openPdfWithExternalViewer(filePath: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(filePath)
        }

        // startActivity throws when no app can handle the URI; the failure is only printed, so the
        // tap has no visible effect.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
