/*
 * Shows category names in a RecyclerView and reports which category a row represents when it is
 * tapped. The click listener is attached once per holder in init. onBindViewHolder then stores the
 * bound model in the row view's tag, and onClick reads it back from there, so a recycled row
 * always reports the model it was last bound to.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.ui.extensions.inflate
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemCategorySearchBinding
import com.norlaria.courses.impl.viewmodel.model.CategoryModel

/**
 * Rows come straight from list, which this class never changes after construction.
 */
class SearchCategoriesRVAdapter(private val list: List<CategoryModel> = arrayListOf(),
val onClickCategory: (CategoryModel) -> Unit) : RecyclerView.Adapter<SearchCategoriesRVAdapter.SearchCategoriesItemVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCategoriesItemVH {
        return SearchCategoriesItemVH(parent.inflate(R.layout.item_category_search, false))
    }

    override fun onBindViewHolder(holder: SearchCategoriesItemVH, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class SearchCategoriesItemVH(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        private val binding: ItemCategorySearchBinding = ItemCategorySearchBinding.bind(view)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            onClickCategory(view?.tag as CategoryModel)
        }

        fun bindView(model: CategoryModel) {
            // The tag is set on every bind because holders are reused for different positions; the
            // trimmed name is only for display, and the model keeps its original text.
            itemView.tag = model
            binding.tvCategoryName.text = model.name.trim()
        }
    }

}
