/*
 * Shows lessons as capsule rows with a completion marker and a display name, and reports taps to
 * the clickLessonModel callback. Each holder is its own click listener. It finds the tapped lesson
 * through the row view's tag, which bindView replaces on every bind.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemCapsuleBinding
import com.norlaria.courses.impl.viewmodel.model.LessonModel

class LessonAdapter(
    private val list: List<LessonModel> = mutableListOf(),
    private val clickLessonModel: (LessonModel) -> Unit
) : RecyclerView.Adapter<LessonAdapter.LessonViewHolder>() {

    inner class LessonViewHolder(itemView: View, private val onClickItem: (LessonModel) -> Unit) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val binding: ItemCapsuleBinding = ItemCapsuleBinding.bind(itemView)

        fun bindView(lesson: LessonModel) {
            binding.run {
                // Keeping the lesson in the tag lets one listener report whichever lesson the
                // recycled row currently shows.
                itemView.tag = lesson
                itemView.setOnClickListener(this@LessonViewHolder)
                ivCapsule.setImageResource(if (lesson.completed) com.norlaria.base.R.drawable.bg_circle_capsule else com.norlaria.base.R.drawable.bg_circle_capsule_off)
                tvNameCapsule.text = lesson.getNameForView(itemView.context)
            }
        }

        override fun onClick(v: View) {
            v.run {
                // The cast relies on bindView having set the tag before any click can reach this
                // row.
                val capsule = tag as LessonModel
                onClickItem(capsule)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
        return LessonViewHolder(
            parent.inflate(
                R.layout.item_capsule
            ), clickLessonModel
        )
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        val item = list[position]
        holder.bindView(item)
    }

    override fun getItemCount() = list.size

}
