/*
 * Shows CategoryModel items as rows that the user toggles by tapping, using the item_new_interests
 * layout. The selection lives on each model's isChecked flag, so taps change the caller's objects
 * directly. Selection is drawn by enabling or disabling the checkbox and changing its text colour,
 * not by ticking it. After each toggle the no-argument onSelect callback fires, and callers read
 * the choice through getSelecteds and getNoSelecteds.
 */
package com.norlaria.onboarding.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.onboarding.R
import com.norlaria.onboarding.databinding.ItemNewInterestsBinding
import com.norlaria.onboarding.ui.model.CategoryModel

class NewInterestsAdapter(
    private val list: MutableList<CategoryModel> = mutableListOf(),
    private val onSelect: () -> Unit
) : RecyclerView.Adapter<NewInterestsAdapter.InterestsVH>() {

    inner class InterestsVH(itemView: View, val listener: () -> Unit) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val binding = ItemNewInterestsBinding.bind(itemView)

        init {
            // The listener sits on the whole row rather than on cbInterest.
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

            // Called after isChecked changes, so getSelecteds inside the callback already reflects
            // this tap.
            listener()
        }

        fun bindView(model: CategoryModel) {
            binding.cbInterest.text = model.name.trim()
            // Needed on every bind because recycled holders keep the enabled state and colour of
            // their previous item.
            paintViewByChecked(model.isChecked)
        }

        /**
         * Selected rows show an enabled box with white text, unselected rows a disabled box with
         * hintSearchColor text.
         */
        private fun paintViewByChecked(isChecked: Boolean){
            with(binding){
                if (isChecked){
                    cbInterest.isEnabled = true
                    cbInterest.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            com.norlaria.base.R.color.white
                        )
                    )
                }else{
                    cbInterest.isEnabled = false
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
            itemView = parent.inflate(R.layout.item_new_interests),
            listener = onSelect
        )
    }

    override fun onBindViewHolder(holder: InterestsVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * Replaces the contents with copied references to the given models, then redraws every row.
     */
    fun addAll(list: List<CategoryModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Both build new lists from the current flags; with four models and two checked, each returns
     * two items.
     */
    val selecteds get() = list.filter { it.isChecked }
    val noSelecteds get() = list.filter { !it.isChecked }
}
