/*
 * Displays category cards in a paged list, with an optional loading row at the end while the next
 * page is fetched. The first page comes in through addAll and later pages through addMoreAll.
 * addLoading appends a placeholder item and sets isLoaderVisible, after which getItemViewType
 * renders the last position as a spinner. The flag and the list's last item must stay in step,
 * because removeLoading drops that last item only while the flag is set. Tapping a card passes the
 * model stored in the view's tag to clickItem.
 */
package com.norlaria.courses.impl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.load
import com.norlaria.base.ui.utils.isPreSale
import com.norlaria.courses.R
import com.norlaria.courses.databinding.ItemCategoryDetailBinding
import com.norlaria.courses.impl.viewmodel.model.search.CategorySmallModel

class CategoriesRVAdapter(
    private val mList: MutableList<CategorySmallModel> = mutableListOf(),
    private val clickItem: (CategorySmallModel) -> Unit = {},
    private var isLoaderVisible: Boolean = false,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_NORMAL) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_category_detail, parent, false)
            holder = CategoriesVH(view, clickItem)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(com.norlaria.base.R.layout.item_loader, parent, false)
            holder = ProgressViewHolder(view)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be a loader, and only while the flag is set: with 10 items
        // and the loader shown, position 9 gets VIEW_TYPE_LOADING.
        return if (isLoaderVisible && position == mList.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
    }

    // Replaces the whole contents, placeholder included, and redraws every row.
    fun addAll(list: List<CategorySmallModel>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun addMoreAll(list: List<CategorySmallModel>) {
        // The placeholder is removed first so that the count read next is the real end. For
        // example, 10 items plus the loader become 10, and a page of 5 is then announced as
        // inserted at positions 10 to 14.
        removeLoading()
        val position = itemCount
        mList.addAll(list)
        notifyItemRangeInserted(position, list.size)
    }

    fun addLoading() {
        isLoaderVisible = true
        // Empty item that stands for the loading row at the end of the list
        mList.add(CategorySmallModel())
        notifyItemInserted(mList.size - 1)
    }

    private fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position = mList.size - 1
            mList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows are ProgressViewHolder instances and have nothing to bind.
        if (holder is CategoriesVH)
            holder.bindView(mList[position])
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class CategoriesVH(itemView: View, private val onClickCategory: (CategorySmallModel) -> Unit)
        :RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val binding = ItemCategoryDetailBinding.bind(itemView)

        override fun onClick(view: View?) {
            try {
                view?.let {
                    onClickCategory(view.tag as CategorySmallModel)
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun bindView(model: CategorySmallModel) = with(binding) {

            with(cvCategory) {
                // The model is kept in the tag so that the shared onClick can read back which
                // category was tapped.
                tag = model
                setOnClickListener(this@CategoriesVH)
            }

            if (model.image != null)
                ivThumbnail.load(model.image)
            else
                ivThumbnail.setImageDrawable(null)

            tvCategoryName.text = model.categoryModel?.name?.trim()
            tvPreSale.visibility = if (model.premiereDate.isPreSale()) View.VISIBLE else View.GONE
            tvName.text = model.name
        }
    }
}
