/*
 * Drives a paged ranking list that mixes three row kinds: ordinary entries, the signed-in user's
 * own entry, and a trailing progress row. getItemViewType picks the kind for each position from
 * isLoaderVisible, isLoggedIn and the 1-based position in myPositionAtRanking, and
 * onCreateViewHolder and onBindViewHolder switch on that kind. The caller fills the list with
 * addAll, and during paging calls addLoading and then addMore, which drops the placeholder before
 * appending the next page. Both row holders style the medal by adapter position, load a circular
 * avatar, and scan a bundled country JSON for the flag.
 */
package com.norlaria.ranking.impl.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.norlaria.base.R
import com.norlaria.base.ui.adapters.viewholders.ProgressViewHolder
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.inflate
import com.norlaria.base.ui.extensions.loadSvgFromUrl
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.readValuesFromJson
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.visible
import com.norlaria.ranking.databinding.ItemRankingBinding
import com.norlaria.ranking.databinding.ItemRankingFixedBinding
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.ranking.impl.viewmodel.model.Ranking
import java.text.NumberFormat
import org.json.JSONObject

class RVRankingAdapter(
    private var list: MutableList<Ranking> = mutableListOf(),
    private var myPositionAtRanking: MyPositionAtRanking? = null,
    private var isLoggedIn: Boolean = false,
    private val userRankingListener: ((Ranking) -> Unit)? = null,
    private val myPositionAtRankingListener: ((MyPositionAtRanking) -> Unit)? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kinds returned by getItemViewType; any other value makes onCreateViewHolder throw.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_FIXED = 1
        private const val VIEW_TYPE_LOADING = 2
    }

    /**
     * True from addLoading until removeLoading; while it is set, the last entry of list is an
     * empty Ranking that only occupies the progress row.
     */
    private var isLoaderVisible = false

    inner class RankingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemRankingBinding = ItemRankingBinding.bind(itemView)
        private val context = itemView.context
        private var desiredJsonObject: JSONObject? = null

        /**
         * The medal comes from the row's adapter position, not from data in Ranking: indices 0 to
         * 2 get the three medals and hide tvPosition, and index 7 shows "8". A null ranking leaves
         * the views as they were.
         */
        fun bindView(ranking: Ranking?) = ranking?.let { item ->

                when (absoluteAdapterPosition) {
                    0 -> {
                        binding.ivMedal.setImageResource(R.drawable.ic_medal_world_first)
                        binding.tvPosition.gone()
                    }
                    1 -> {
                        binding.ivMedal.setImageResource(R.drawable.ic_medal_world_second)
                        binding.tvPosition.gone()
                    }
                    2 -> {
                        binding.ivMedal.setImageResource(R.drawable.ic_medal_third)
                        binding.tvPosition.gone()
                    }
                    else -> {
                        binding.ivMedal.setImageResource(R.drawable.ic_medal_world_other)
                        binding.tvPosition.text = (absoluteAdapterPosition + 1).toString()
                        binding.tvPosition.visible()
                    }
                }

                // A null user or null name part is rendered as the text "null".
                binding.tvName.text = "${item.user?.firstName} ${item.user?.lastName}"

                // The else branch loads the placeholder explicitly, so a recycled holder does not
                // keep the previous user's avatar.
                if (!item.user?.imageProfile.isNullOrEmpty()) {
                    binding.ivAvatar.load(item.user?.imageProfile) {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.ic_placeholder)
                        error(R.drawable.ic_placeholder)
                    }
                } else {
                    binding.ivAvatar.load(R.drawable.ic_placeholder) {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                    }
                }

                // Uses the default locale's grouping, so 1234567 points appears as "1,234,567" in
                // an English locale.
                val format = NumberFormat.getInstance().format(item.points)
                binding.tvPoints.text = format.toString()

                // Reads the country array on every bind and scans it linearly; the first entry
                // whose alpha2Code equals the user's country supplies the flag URL.
                desiredJsonObject = null
                val countryArray = context.readValuesFromJson("country")
                for (i in 0 until countryArray.length()) {
                    val country = countryArray.getJSONObject(i)
                    val code = country.getString("alpha2Code")
                    if (code == item.user?.country) {
                        desiredJsonObject = country
                        break
                    }
                }
                desiredJsonObject?.let { countryObject ->
                    val flagUrl = countryObject.getString("flag")
                    binding.ivCountry.loadSvgFromUrl(flagUrl)
                } ?: binding.ivCountry.setImageDrawable(null)

                // Passes the bound entry to userRankingListener; the click does nothing when no
                // listener was given.
                itemView.setOnClick {
                    userRankingListener?.invoke(item)
                }
            }
    }

    /**
     * Renders the signed-in user's own row from myPositionAtRanking rather than from list, but
     * takes its medal from the adapter position in the same way as the ordinary row.
     */
    inner class RankingFixedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemRankingFixedBinding = ItemRankingFixedBinding.bind(itemView)
        private val context = itemView.context
        private var desiredJsonObject: JSONObject? = null

        fun bindView(myRanking: MyPositionAtRanking?) = myRanking?.let {
                when (absoluteAdapterPosition) {
                    0 -> {
                        binding.ivMedal.setImageResource(R.drawable.ic_medal_world_first)
                        binding.tvPosition.gone()
                    }
                    1 -> {
                        binding.ivMedal.setImageResource(R.drawable.ic_medal_world_second)
                        binding.tvPosition.gone()
                    }
                    2 -> {
                        binding.ivMedal.setImageResource(R.drawable.ic_medal_third)
                        binding.tvPosition.gone()
                    }
                    else -> {
                        binding.ivMedal.setImageResource(R.drawable.ic_medal_world_other)
                        binding.tvPosition.text = (absoluteAdapterPosition + 1).toString()
                        binding.tvPosition.visible()
                    }
                }

                binding.tvName.text = "${myRanking.user?.firstName} ${myRanking.user?.lastName}"

                if (!myRanking.user?.imageProfile.isNullOrEmpty()) {
                    binding.ivAvatar.load(myRanking.user?.imageProfile) {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.ic_placeholder)
                        error(R.drawable.ic_placeholder)
                    }
                } else {
                    binding.ivAvatar.load(R.drawable.ic_placeholder) {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                    }
                }
                // Unlike the ordinary row, points are printed without locale grouping, e.g.
                // "1234567".
                binding.tvPoints.text = myRanking.points.toString()


                val countryArray = context.readValuesFromJson("country")
                for (i in 0 until countryArray.length()) {
                    val item = countryArray.getJSONObject(i)
                    val code = item.getString("alpha2Code")
                    if (code == myRanking.user?.country) {
                        desiredJsonObject = item
                        break
                    }
                }
                desiredJsonObject?.let { countryObject ->
                    val flagUrl = countryObject.getString("flag")
                    binding.ivCountry.loadSvgFromUrl(flagUrl)
                }

                itemView.setOnClick {
                    myPositionAtRankingListener?.invoke(myRanking)
                }
            }
    }

    /**
     * viewType is always one of the values produced by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> RankingViewHolder(parent.inflate(com.norlaria.ranking.R.layout.item_ranking))
            VIEW_TYPE_FIXED -> RankingFixedViewHolder(parent.inflate(com.norlaria.ranking.R.layout.item_ranking_fixed))
            // This layout comes from the base module's R, imported above, while the two ranking
            // layouts name their module's R in full.
            VIEW_TYPE_LOADING -> ProgressViewHolder(parent.inflate(R.layout.item_loader))
            else -> throw IllegalArgumentException("View type not supported")
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The progress row has no branch, so it is never bound. The fixed branch ignores
     * list[position] and shows myPositionAtRanking in place of the list entry at that index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_NORMAL -> {
                val viewHolder = holder as RankingViewHolder
                viewHolder.bindView(ranking = list[position])
            }
            VIEW_TYPE_FIXED -> {
                val viewHolder = holder as RankingFixedViewHolder
                viewHolder.bindView(myRanking = myPositionAtRanking)
            }
        }
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Empties the current list and then adopts newData itself as the backing list, so later
     * addMore and addLoading calls mutate the caller's list object.
     */
    fun addAll(newData: MutableList<Ranking>) {
        list.clear()
        this.list = newData
        notifyDataSetChanged()
    }

    /**
     * Removing the loader first makes position the index just after the last real row: 20 entries
     * plus a loader become 20, and a page of 10 is reported as inserted at 20 to 29. The parameter
     * shadows the field, which is reached through this.list.
     */
    fun addMore(list: MutableList<Ranking>) {
        removeLoading()
        val position = itemCount
        this.list.addAll(list)
        notifyItemRangeInserted(position, list.size)
    }

    fun updateMyPositionAtRanking(myPositionAtRanking: MyPositionAtRanking?) {
        this.myPositionAtRanking = myPositionAtRanking
        // The stored position is 1-based, so position 5 refreshes index 4; a null object or null
        // position gives index -1.
        notifyItemChanged(this.myPositionAtRanking?.position.orZero() - 1)
    }

    /**
     * Turning this on or off changes which row getItemViewType marks as fixed, and that row is
     * refreshed here.
     */
    fun updateIsLogged(isLogged: Boolean) {
        isLoggedIn = isLogged
        notifyItemChanged(myPositionAtRanking?.position.orZero() - 1)
    }

    /**
     * The loader check comes first, so while loading the last index is the progress row even if it
     * matches the user's position. When logged in, a position of 3 makes index 2 the fixed row;
     * with no position, the target index is -1, which no row has.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible && position == list.size - 1) {
            VIEW_TYPE_LOADING
        } else if (isLoggedIn && position == myPositionAtRanking?.position.orZero() - 1) {
            VIEW_TYPE_FIXED
        } else VIEW_TYPE_NORMAL
    }

    /**
     * Adds an empty Ranking so that getItemCount includes the progress row; addMore removes it
     * again before appending data.
     */
    fun addLoading() {
        isLoaderVisible = true
        list.add(Ranking())
        notifyItemInserted(list.size - 1)
    }

    private fun removeLoading() {
        // The guard stops a call made while no loader is shown from removing a real last entry.
        if (isLoaderVisible) {
            isLoaderVisible = false
            val position = list.size - 1
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

}
