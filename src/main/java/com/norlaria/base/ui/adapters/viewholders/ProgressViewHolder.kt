/*
 * RecyclerView holder that only wraps the given view and adds no binding.
 */
package com.norlaria.base.ui.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProgressViewHolder(view: View): RecyclerView.ViewHolder(view) {

}
