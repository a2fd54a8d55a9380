/*
 * Shows CategoryModel items as checkable rows, using the same item_interests layout as the plain
 * interests list. The selection is stored on each model's isChecked flag, so taps change the
 * caller's objects. Unlike the other lists, onSelect receives the tapped model, so the caller
 * learns which item changed and its new state, not just that something changed. getSelecteds and
 * getNoSelecteds read the current choice.
 */
package com.norlaria.onboarding.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.onboarding.R
import com.norlaria.onboarding.databinding.ItemInterestsBinding
import com.norlaria.onboarding.ui.model.CategoryModel

class ProfessionalSkillsAdapter(
    private val list: MutableList<CategoryModel> = mutableListOf(),
    private val onSelect: (CategoryModel) -> Unit
) : RecyclerView.Adapter<ProfessionalSkillsAdapter.InterestsVH>() {

    inner class InterestsVH(itemView: View, val listener: (CategoryModel) -> Unit) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val binding = ItemInterestsBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }


        override fun onClick(view: View) {
            // Toggles the selection state of the tapped item and reports it
            val model = list[bindingAdapterPosition]
            if (model.isChecked){
                paintViewByChecked(false)
                model.isChecked = false
            }else{
                paintViewByChecked(true)
                model.isChecked = true
            }

            // For a model that was unchecked, this passes it with isChecked now true.
            listener(model)
        }

        fun bindView(model: CategoryModel) {
            binding.cbInterest.text = model.name.trim()
            // Repainting here keeps recycled holders from showing the previous item's tick and
            // colour.
            paintViewByChecked(model.isChecked)
        }

        /**
         * Checked rows get a ticked box and white text, unchecked rows an empty box and
         * hintSearchColor text.
         */
        private fun paintViewByChecked(isChecked: Boolean){
            with(binding){
                if (isChecked){
                    cbInterest.isChecked = true
                    cbInterest.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            com.norlaria.base.R.color.white
                        )
                    )
                }else{
                    cbInterest.isChecked = false
                    cbInterest.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            com.norlaria.base.R.color.hintSearchColor
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestsVH {
        return InterestsVH(
            itemView = parent.inflate(R.layout.item_interests),
            listener = onSelect
        )
    }

    override fun onBindViewHolder(holder: InterestsVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * Clears, then copies the given references, so the caller's list is not kept;
     * notifyDataSetChanged redraws all rows.
     */
    fun addAll(list: List<CategoryModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each call builds a new list; with five models and none checked, getSelecteds is empty and
     * getNoSelecteds holds all five.
     */
    val selecteds get() = list.filter { it.isChecked }
    val noSelecteds get() = list.filter { !it.isChecked }
}
