/*
 * Shows a fixed list of answered questions, one row per AnswerModel, each marked right or wrong.
 * The adapter has no methods that change the list, so the item count stays as given. Each holder
 * reads its row through a view binding over the inflated item layout.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemAnswerCheckedBinding
import com.norlaria.courses.impl.viewmodel.model.AnswerModel

class AnswersAdapter(private val list: List<AnswerModel>): RecyclerView.Adapter<AnswersAdapter.AnswersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswersViewHolder {
        return AnswersViewHolder(parent.inflate(R.layout.item_answer_checked))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AnswersViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    inner class AnswersViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val binding = ItemAnswerCheckedBinding.bind(view)

        fun bindView(item: AnswerModel) = with(binding) {

            ivAnswerChecked.setImageResource(if (item.isCorrect) com.norlaria.base.R.drawable.ic_check_rounded else R.drawable.ic_not_passed_red)
            // Numbering comes from the holder's adapter position plus one, so the third row reads
            // "3. " followed by the question text.
            tvQuestion.text = "${absoluteAdapterPosition+1}. ${item.question}"
            // The answer line is kept only on rows where isCorrect is true; on the other rows it
            // is collapsed.
            tvAnswer.visibility = if (item.isCorrect) View.VISIBLE else View.GONE
            tvAnswer.text = item.correctAnswer
        }
    }
}
