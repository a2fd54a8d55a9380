/*
 * Lists course modules as collapsible rows, each nesting a DownloadCapsuleMaterialAdapter of the
 * lessons that have files. Whether a row is expanded lives in each ModuleModel's showLessons flag.
 * Binding restores the arrow icon and child list visibility from that flag, and the arrow's click
 * listener flips it and updates the views directly without notifying the adapter. The same
 * onClickFile callback is passed down to every nested list.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemDownloadCertificateBinding
import com.norlaria.courses.impl.viewmodel.model.Files
import com.norlaria.courses.impl.viewmodel.model.ModuleModel

class DownloadModulesAdapter(
    private val modules: MutableList<ModuleModel> = mutableListOf(),
    private val onClickFile: (Files) -> Unit
) : RecyclerView.Adapter<DownloadModulesAdapter.DownloadModulesViewHolder>() {

    inner class DownloadModulesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemDownloadCertificateBinding.bind(view)

        fun bindView(module: ModuleModel) {
            binding.apply {
                // The module label is derived from the row's absolute position; for example, the
                // first row passes 0.
                tvNameModule.text = module.getNumberModule(absoluteAdapterPosition)

                if (module.showLessons) {
                    ivShowAndHideCapsules.setImageResource(com.norlaria.base.R.drawable.ic_arrow_up)
                } else {
                    ivShowAndHideCapsules.setImageResource(com.norlaria.base.R.drawable.ic_arrow_down)
                }

                // A fresh child adapter is built on every bind and holds only lessons whose files
                // list is non-empty.
                rvCapsules.adapter = DownloadCapsuleMaterialAdapter(
                    module.lessons.filter { it.files.isNotEmpty() }.toMutableList(),
                    onClickFile
                )
                rvCapsules.isVisible = module.showLessons

                ivShowAndHideCapsules.setOnClickListener {
                    // Changing the model, not just the views, keeps the expanded or collapsed
                    // choice when the row scrolls away and is bound again.
                    module.showLessons = !module.showLessons

                    if (module.showLessons) {
                        ivShowAndHideCapsules.setImageResource(com.norlaria.base.R.drawable.ic_arrow_up)
                        rvCapsules.isVisible = true
                    } else {
                        ivShowAndHideCapsules.setImageResource(com.norlaria.base.R.drawable.ic_arrow_down)
                        rvCapsules.isVisible = false
                    }

                    modules[absoluteAdapterPosition] = module
                }

            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DownloadModulesViewHolder {
        return DownloadModulesViewHolder(
            parent.inflate(
                R.layout.item_download_certificate
            )
        )
    }

    override fun getItemCount() = modules.size

    override fun onBindViewHolder(holder: DownloadModulesViewHolder, position: Int) {
        val module = modules[position]
        holder.bindView(module)
    }

}
