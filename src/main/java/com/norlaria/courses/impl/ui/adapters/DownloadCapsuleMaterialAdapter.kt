/*
 * Lists lessons as download rows inside one module of the downloads screen, each showing the
 * lesson's nameCapsule and a download button. The list is fixed at construction, and tapping a
 * row's button hands a single Files entry to the callback supplied by the owner.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemCapsuleCertificateBinding
import com.norlaria.courses.impl.viewmodel.model.Files
import com.norlaria.courses.impl.viewmodel.model.LessonModel

class DownloadCapsuleMaterialAdapter(
    private val list: List<LessonModel>,
    private val onClickFile: (Files) -> Unit
) : RecyclerView.Adapter<DownloadCapsuleMaterialAdapter.DownloadCapsuleMaterialViewHolder>() {

    inner class DownloadCapsuleMaterialViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemCapsuleCertificateBinding.bind(view)

        fun bindView(lesson: LessonModel) {
            binding.apply {
                tvNameCapsule.text = lesson.getNameCapsule()
                // The listener reads lesson.files at click time and sends only the first file. A
                // lesson with an empty files list makes the button do nothing.
                ibDownloadCapsule.setOnClickListener {
                    if (lesson.files.isEmpty()) return@setOnClickListener
                    onClickFile(lesson.files.first())
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DownloadCapsuleMaterialViewHolder {
        return DownloadCapsuleMaterialViewHolder(
            parent.inflate(
                R.layout.item_capsule_certificate
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: DownloadCapsuleMaterialViewHolder, position: Int) {
        val lesson = list[position]
        holder.bindView(lesson)
    }

}
