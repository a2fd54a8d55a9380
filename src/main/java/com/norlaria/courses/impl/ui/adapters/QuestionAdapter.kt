/*
 * Shows a quiz as one row per question, each with a numbered label, the question text and a radio
 * group built from the question's options. addItems replaces the list. Selections are reported
 * through onRadioButtonSelected, with the question id as the group id and the chosen option id as
 * the button id.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.components.radiogroup.OnItemSelected
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemQuestionBinding
import com.norlaria.courses.impl.viewmodel.model.Question

class QuestionAdapter(
    private val list: MutableList<Question> = mutableListOf(),
    private val onRadioButtonSelected: ((Int, Int) -> Unit)?
): RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionViewHolder {
       return QuestionViewHolder(parent.inflate(R.layout.item_question))
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    fun addItems(questions: List<Question>){
        this.list.clear()
        this.list.addAll(questions)
        notifyDataSetChanged()
    }
    inner class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        private val binding = ItemQuestionBinding.bind(view)

        fun bindView(question: Question) {
            // Numbering starts at one, so the row at position 0 is labelled Pregunta 1.
            binding.tvQuestionLabel.text = "Pregunta ${absoluteAdapterPosition + 1}"
            binding.tvQuestion.text = question.value

            // A null options list adds no buttons. Null ids go through orZero, a null option value
            // becomes an empty name, and every button starts unchecked with white text.
            // Drops the buttons of an earlier bind: retrievePrincipal empties the inner group and
            // redraws makeList's list, which these rows leave empty.
            binding.radioGroup.retrievePrincipal()
            question.options?.forEach { option ->
                binding.radioGroup.addRadioButton2(
                    radioGroupId = question.id?.toInt().orZero(),
                    id = option.id?.toInt().orZero(),
                    label = option.value ?: "",
                    checked = false,
                    textColor = itemView.context.getColorCompat(com.norlaria.base.R.color.white),
                )
            }

            binding.radioGroup.setOnCheckedChangeListener2()
            // The listener forwards the group id and selected button id unchanged; when
            // onRadioButtonSelected is null, selections are dropped.
            binding.radioGroup.onItemSelected = object : OnItemSelected {
                override fun itemSelected(radioGroupId: Int, radioButtonIdSelected: Int) {
                    onRadioButtonSelected?.invoke(radioGroupId, radioButtonIdSelected)
                }
            }
        }
    }
}
