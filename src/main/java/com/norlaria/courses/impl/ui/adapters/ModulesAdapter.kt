/*
 * Shows a list of course modules, each with a name, a pluralized lesson count and a nested list of
 * its lessons that can be expanded or collapsed. addAll replaces the whole list. Each bound row
 * builds a LessonAdapter that forwards lesson taps to onClickLesson. The expanded state lives in
 * each ModuleModel's showLessons flag, so a recycled row shows the same state when it is bound
 * again.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemModuleBinding
import com.norlaria.courses.impl.viewmodel.model.LessonModel
import com.norlaria.courses.impl.viewmodel.model.ModuleModel

class ModulesAdapter(
    private val list: MutableList<ModuleModel> = mutableListOf(),
    private val onClickLesson: (LessonModel) -> Unit
) : RecyclerView.Adapter<ModulesAdapter.ModuleViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ModuleViewHolder = ModuleViewHolder(parent.inflate(R.layout.item_module))

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        holder.bindView(model = list[position])
    }

    fun addAll(list: List<ModuleModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class ModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemModuleBinding.bind(itemView)

        fun bindView(model: ModuleModel) {
            // The holder's current adapter position is passed to getNameModule together with the
            // model.
            binding.tvNameModule.text = model.getNameModule(absoluteAdapterPosition)
            // The lesson count picks the plural form and also fills the format argument, so 3
            // lessons selects the form for 3 and shows 3 in it.
            binding.tvCountCapsules.text = itemView.resources.getQuantityString(
                R.plurals.capsules,
                model.lessons.size,
                model.lessons.size
            )
            if(model.showLessons)
                binding.ivShowAndHideCapsules.setImageResource(com.norlaria.base.R.drawable.ic_arrow_up)
            else
                binding.ivShowAndHideCapsules.setImageResource(com.norlaria.base.R.drawable.ic_arrow_down)

            // A new LessonAdapter is built on every bind, so the nested list always shows the
            // lessons of the module currently in this row.
            binding.rvCapsules.adapter = LessonAdapter(model.lessons, onClickLesson)
            binding.rvCapsules.visibility = if(model.showLessons) View.VISIBLE else View.GONE

            // Tapping the arrow flips showLessons and updates the icon and the lesson list's
            // visibility in place, without notifying the adapter.
            binding.ivShowAndHideCapsules.setOnClickListener {
                model.showLessons = !model.showLessons
                if(model.showLessons){
                    binding.ivShowAndHideCapsules.setImageResource(com.norlaria.base.R.drawable.ic_arrow_up)
                    binding.rvCapsules.visibility = View.VISIBLE
                }else{
                    binding.ivShowAndHideCapsules.setImageResource(com.norlaria.base.R.drawable.ic_arrow_down)
                    binding.rvCapsules.visibility = View.GONE
                }
                list[absoluteAdapterPosition] = model
            }
        }
    }
}
