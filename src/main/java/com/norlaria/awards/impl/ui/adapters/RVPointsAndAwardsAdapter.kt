/*
 * Sends each row to a delegate adapter picked by the viewType integer stored in the item. The
 * delegates sit in a SparseArray under keys 0 to 2, and only key 0 gets the login and signup
 * callbacks. getItemViewType returns the item's key, RecyclerView hands that key back to
 * onCreateViewHolder, and binding looks up the delegate again from the same item.
 */
package com.norlaria.awards.impl.ui.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.impl.viewmodel.model.PointsAndAwardsItem
import com.norlaria.awards.impl.viewmodel.model.ViewType

class RVPointsAndAwardsAdapter(
    private val items: MutableList<ViewType> = mutableListOf(),
    private val onClickLogin: (() -> Unit)? = null,
    private val onClickSignup: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val delegateAdapters = SparseArray<RecyclerView.Adapter<RecyclerView.ViewHolder>>()

    init {
        delegateAdapters.put(PointsAndAwardsItem.TYPE_NOT_AUTH, NotAuthCardAdapter(onClickLogin, onClickSignup))
        delegateAdapters.put(PointsAndAwardsItem.TYPE_FREE_AWARDS, NotAuthCardAdapter())
        delegateAdapters.put(PointsAndAwardsItem.TYPE_PREMIUM_AWARDS, NotAuthCardAdapter())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType already holds the delegate key returned by getItemViewType
        val delegateAdapterClass = delegateAdapters[viewType]
            ?: throw IllegalArgumentException("No DelegateAdapter found for viewType: $viewType")
        // The key is passed on unchanged as the delegate's own viewType.
        return delegateAdapterClass.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = items[position]
        // A key with no delegate is silently skipped here, while creating a holder for it throws,
        // and the delegate gets this adapter's position.
        delegateAdapters[viewType.getViewType()]?.onBindViewHolder(holder, position)
    }

    override fun getItemCount() = items.size
}
