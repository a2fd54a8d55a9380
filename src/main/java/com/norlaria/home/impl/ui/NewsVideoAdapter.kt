/*
 * Binds a fixed list of Video items to cards that show a thumbnail, a description and a status
 * label, and forwards taps to the caller's lambda. The list is captured at construction and the
 * adapter has no method to replace it. Each NewsVideoViewHolder looks up its views once, and they
 * are reused across binds.
 */
package com.norlaria.home.impl.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.home.R
import com.norlaria.home.impl.core.model.Video

class NewsVideoAdapter(
    private val videos: List<Video>,
    private val onItemClickListener: (Video) -> Unit
) : RecyclerView.Adapter<NewsVideoAdapter.NewsVideoViewHolder>() {

    inner class NewsVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageThumbnail: ImageView = itemView.findViewById(R.id.image_video_thumbnail)
        val textDescription: TextView = itemView.findViewById(R.id.text_video_description)
        val textNewLabel: TextView = itemView.findViewById(R.id.text_new_label)
        val playIcon: ImageView = itemView.findViewById(R.id.icon_play)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsVideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_item, parent, false)
        return NewsVideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsVideoViewHolder, position: Int) {
        val video = videos[position]

        holder.textDescription.text = video.description

        // Carga la miniatura usando Glide
        Glide.with(holder.itemView.context)
            .load(video.thumbnailUrl)
            .transform(RoundedCorners(4)) // Bordes redondeados
            .into(holder.imageThumbnail)

        // Configurar el listener para el clic en el item
        holder.itemView.setOnClick {
            // The lambda captures the video for this bind, and a later bind replaces it, so a
            // recycled view reports its current item.
            onItemClickListener(video)
        }

        // Configurar el texto de "NUEVO" o "VISTO"
        if (video.isNew) {
            // Both branches set the text, so a recycled holder never keeps the previous item's
            // label.
            holder.textNewLabel.text = "NUEVO"
        } else {
            holder.textNewLabel.text = "VISTO"
        }
    }

    override fun getItemCount() = videos.size
}
