/*
 * Shows a grid or list of a profile's video publications, with an optional loading row at the end
 * for paging. The adapter owns one mutable list shared by binding, view-type lookup and click
 * callbacks. While isLoaderVisible is true, the last list entry is an empty NorlariaVideoModel that
 * only marks the loader position. Callers use addAll to replace the contents, then addLoading and
 * addMore to page in further videos.
 */
package com.norlaria.profile.impl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.norlaria.base.R
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.profile.databinding.ItemVideoProfileBinding
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

/**
 * isLoaderVisible must match whether the list's last entry is the placeholder, because
 * getItemViewType and removeLoading rely on that.
 */
class PublicationAdapter(
    private val list: MutableList<NorlariaVideoModel> = mutableListOf(),
    private val onClickVideo: (List<NorlariaVideoModel>, video: NorlariaVideoModel, position: Int) -> Unit,
    private var isLoaderVisible: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_CONTENT = 0x01
        private const val VIEW_TYPE_LOADING = 0x02
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Any type other than VIEW_TYPE_LOADING gets a video cell, so content is the fallback.
        when (itemType) {
            VIEW_TYPE_LOADING -> {
                val viewItem = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loader, parent, false)
                holder = ProgressViewHolder(viewItem)
            }
            else -> {
                val viewItem = LayoutInflater.from(parent.context)
                    .inflate(com.norlaria.profile.R.layout.item_video_profile, parent, false)
                holder = PublicationViewHolder(viewItem, onClickVideo)
            }

        }

        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // ProgressViewHolder needs no data, so loader rows are left unbound.
        when (holder) {
            is PublicationViewHolder -> {
                holder.bindView(list[position])
            }
        }

    }

    fun addAll(list: List<NorlariaVideoModel>) {
        // Clears before adding, so calling this also drops any loader placeholder and resets
        // isLoaderVisible.
        isLoaderVisible = false
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addMore(list: List<NorlariaVideoModel>) {
        removeLoading()

        // Read after removeLoading, so it excludes the placeholder: 10 videos plus loader gives
        // 11, then 10 after removal, and 5 new videos are inserted at positions 10 to 14.
        val startIndex = itemCount

        this.list.addAll(list)
        notifyItemRangeInserted(startIndex, list.size)
    }

    fun addLoading() {
        isLoaderVisible = true
        // An empty model takes the loader's slot, so getItemCount includes the loader row.
        list.add(NorlariaVideoModel())
        notifyItemInserted(list.size - 1)
    }

    // The loader placeholder is always the last item of the list.
    private fun removeLoading() {
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position = list.size - 1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // With 6 entries and the loader showing, only position 5 is the loader.
            if (position == list.size - 1) {
                VIEW_TYPE_LOADING
            } else {
                VIEW_TYPE_CONTENT
            }
        } else {
            VIEW_TYPE_CONTENT
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class PublicationViewHolder(
        view: View,
        private val onClickVideo: (List<NorlariaVideoModel>, video: NorlariaVideoModel, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemVideoProfileBinding = ItemVideoProfileBinding.bind(view)

        fun bindView(model: NorlariaVideoModel) {
            // A null or blank image skips the request and clears the view.
            if (model.image.isNullOrBlank()) binding.ivVideo.setImageDrawable(null)
            model.image?.let {
                if (!it.isBlank()) {
                    val imageView: ImageView = binding.ivVideo
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(it)
                            .target(imageView)
                            .build()
                    )
                }
            }

            binding.tvLikes.text = model.countLikeFormat

            itemView.tag = model
            itemView.setOnClickListener {
                // Sends the whole adapter list, including any placeholder, and reads the position
                // at click time so it reflects later inserts and removals.
                onClickVideo(list, model, absoluteAdapterPosition)
            }
        }
    }
}
