/*
 * Shows a list of Rule entries, each as a title with its point value above a description. It uses
 * a holder that caches both TextViews.
 */
package com.norlaria.home.impl.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.home.R
import com.norlaria.home.impl.core.model.Rule

class PointsAdapter(
    private val sections: List<Rule>
) : RecyclerView.Adapter<PointsAdapter.SectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_points, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sections[position]
        // A rule worth 10 points renders as "10 puntos " with a trailing space.
        holder.sectionTitle.text = "${section.points} puntos "
        holder.sectionDescription.text = section.description

    }

    override fun getItemCount(): Int = sections.size

    /**
     * This is a nested class rather than an inner class, because it needs no reference to the
     * adapter.
     */
    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sectionTitle: TextView = itemView.findViewById(R.id.section_title)
        val sectionDescription: TextView = itemView.findViewById(R.id.section_description)
    }
}
