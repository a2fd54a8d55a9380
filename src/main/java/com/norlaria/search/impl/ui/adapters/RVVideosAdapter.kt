/*
 * Shows video results with a thumbnail, description, uploader avatar, username and like count, and
 * reports the tapped video and its position to onClickVideo. addAll swaps the contents of the
 * adapter's list and redraws it. bind fills one row and stores its model on the item view for the
 * click handler.
 */
package com.norlaria.search.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.search.R
import com.norlaria.search.databinding.ItemVideoBinding
import com.norlaria.search.impl.ui.models.VideoMatchModel

class RVVideosAdapter(
    private val list: MutableList<VideoMatchModel>,
    private val onClickVideo: (model: VideoMatchModel, position: Int) -> Unit
) : RecyclerView.Adapter<RVVideosAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(parent.inflate(com.norlaria.base.R.layout.item_search_video))
    }

    fun addAll(list: List<VideoMatchModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        list[position].let { holder.bind(it) }
    }

    override fun getItemCount(): Int = list.size

    inner class CustomViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        private val binding = ItemVideoBinding.bind(viewItem)

        fun bind(item: VideoMatchModel) {
            // The thumbnail request is made only when item.image is non-null, and Coil loads it
            // asynchronously into ivVideo.
            item.image?.let {
                binding.ivVideo.run {
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(it)
                            .target(this)
                            .build()
                    )
                }
            }
            binding.tvDescription.text = item.description

            // The uploader's picture goes through Glide with circleCrop, unlike the thumbnail,
            // which Coil loads.
            Glide.with(itemView.context).load(item.userImage)
                .circleCrop().into(binding.ivUserVideo)

            binding.tvUsername.text = item.username
            binding.tvLikes.text = item.likesFormat

            itemView.tag = item
            // The handler reads the model back from the view's tag. It passes
            // absoluteAdapterPosition, the holder's position at tap time across the RecyclerView's
            // whole adapter chain.
            itemView.setOnClickListener { view ->
                val model = view.tag as VideoMatchModel
                onClickVideo(model, absoluteAdapterPosition)
            }
        }
    }
}
