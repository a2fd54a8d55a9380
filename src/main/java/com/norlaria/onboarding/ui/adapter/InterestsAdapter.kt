/*
 * Shows CategoryModel items as checkable rows and lets the user toggle each one. The selection is
 * kept on the models' own isChecked flags, so taps change the caller's objects rather than a
 * separate selection set. addAll fills the list, each tap flips one model and repaints its row,
 * and the no-argument onSelect callback then fires. Callers read the result through getSelecteds
 * and getNoSelecteds.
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

class InterestsAdapter(
    private val list: MutableList<CategoryModel> = mutableListOf(),
    private val onSelect: () -> Unit
) : RecyclerView.Adapter<InterestsAdapter.InterestsVH>() {

    inner class InterestsVH(itemView: View, val listener: () -> Unit) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val binding = ItemInterestsBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }


        override fun onClick(view: View) {
            // Toggles the selection state of the tapped item
            val model = list[bindingAdapterPosition]
            if (model.isChecked){
                paintViewByChecked(false)
                model.isChecked = false
            }else{
                paintViewByChecked(true)
                model.isChecked = true
            }

            // Runs after isChecked is updated, so a callback that calls getSelecteds already
            // counts this tap.
            listener()
        }

        fun bindView(model: CategoryModel) {
            binding.cbInterest.text = model.name.trim()
            // Repainting on every bind matters because holders are recycled; without it a row
            // would keep the look of the item it showed before.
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
     * Copies the item references into the adapter's own list, so later changes to the argument
     * list don't reach the adapter; notifyDataSetChanged rebinds every row.
     */
    fun addAll(list: List<CategoryModel>) {
        this.list.clear()
        this.list.addAll(list)
       notifyDataSetChanged()
    }

    /**
     * Each call builds a new list; with three models of which one is checked, getSelecteds returns
     * one item and getNoSelecteds two.
     */
    val selecteds get() = list.filter { it.isChecked }
    val noSelecteds get() = list.filter { !it.isChecked }
}
