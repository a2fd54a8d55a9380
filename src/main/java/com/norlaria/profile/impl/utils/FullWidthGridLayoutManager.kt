/*
 * Lays out publications in a grid where a position whose adapter view type equals
 * VIEW_TYPE_LOADING spans the whole row and every other item fills one column.
 */
package com.norlaria.profile.impl.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.norlaria.profile.impl.ui.adapters.PublicationAdapter

class FullWidthGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val adapter: PublicationAdapter
) : GridLayoutManager(context, spanCount) {

    companion object{
        const val VIEW_TYPE_NORMAL = 1
        const val VIEW_TYPE_LOADING = 2
    }

    // GridLayoutManager lays out with the lookup it holds, not with this getter, so it is handed
    // that lookup too.
    init { setSpanSizeLookup(getSpanSizeLookup()) }

    override fun getSpanSizeLookup(): SpanSizeLookup {
        return object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Asked per position on every layout pass; with spanCount 3, a loading row gets
                // span 3.
                return when (adapter.getItemViewType(position)) {
                    VIEW_TYPE_LOADING -> spanCount  // Le footer ocupa todo el ancho
                    else -> 1  // Los ítems normales ocupan un solo espacio
                }
            }
        }
    }
}
