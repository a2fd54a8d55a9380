/*
 * Shows favorite videos as a paged list with a trailing loader row: addAll replaces the contents,
 * addLoading appends a placeholder while the next page loads, and addMoreAll drops that
 * placeholder before appending the new page. Each row loads a circle-cropped user avatar and a
 * video thumbnail. A tap sends the adapter's own mutable list, the tapped model and its position
 * to onClickVideo.
 */
package com.norlaria.profile.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.profile.R
import com.norlaria.profile.databinding.ItemFavoriteVideoBinding
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

class FavoritesAdapter(
    private val list: MutableList<NorlariaVideoModel> = mutableListOf(),
    private val onClickVideo: (list: MutableList<NorlariaVideoModel>, item: NorlariaVideoModel, position: Int) -> Unit,
    private var isLoaderVisible: Boolean = false,
) : RecyclerView.Adapter<FavoritesAdapter.FavoriteVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FavoriteVH(
            parent.inflate(
                R.layout.item_favorite_video
            ), onClickVideo
        )

    override fun onBindViewHolder(holder: FavoriteVH, position: Int) {
        holder.bindView(list[position])
    }

    fun addAll(list: List<NorlariaVideoModel>){
        this.list.clear()
        isLoaderVisible = false
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addMoreAll(list: List<NorlariaVideoModel>){
        // The placeholder must be removed before sizeBefore is read so the inserted range starts
        // where it stood; e.g. 10 videos plus loader is 11 rows, removal leaves 10, and 5 new
        // videos are reported as positions 10 to 14.
        removeLoading()

        val sizeBefore = itemCount
        this.list.addAll(list)
        this.notifyItemRangeInserted(sizeBefore, list.size)
    }

    inner class FavoriteVH(
        itemView: View,
        private val onClickVideo: (list: MutableList<NorlariaVideoModel>, item: NorlariaVideoModel, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemFavoriteVideoBinding.bind(itemView)

        private val onClickItem: View.OnClickListener = View.OnClickListener {
            // The model comes from the view tag set in bindView rather than an index lookup, and
            // the list passed on is the live backing list, not a copy.
            if (isLoaderVisible && it.tag === list.lastOrNull()) return@OnClickListener
            onClickVideo(list, it.tag as NorlariaVideoModel, absoluteAdapterPosition)
        }

        fun bindView(model: NorlariaVideoModel) {
            with(binding) {
                // Null or blank avatar URLs clear the image instead, and the placeholder drawable is
                // shown only while a real URL loads.
                model.user?.imageProfile?.takeIf {it.isNotBlank()}?.let {

                    ivUserVideo.load(model.user?.imageProfile){
                        transformations(CircleCropTransformation())
                        placeholder(com.norlaria.base.R.drawable.ic_placeholder)
                    }
                } ?: ivUserVideo.load(null as String?)
                model.image?.takeIf {it.isNotBlank()}?.let {
                    ivVideo.load(model.image)
                } ?: ivVideo.load(null as String?)

                itemView.tag = model
                itemView.setOnClickListener(onClickItem)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    fun addLoading() {
        isLoaderVisible = true
        // The loader row is an empty NorlariaVideoModel, so it is bound through bindView like any
        // other item.
        list.add(NorlariaVideoModel())
        notifyItemInserted(list.size - 1)
    }

    fun removeLoading() {
        // The flag keeps a second call, or a call with no loader shown, from removing a real video
        // at the end.
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position: Int = list.size - 1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
