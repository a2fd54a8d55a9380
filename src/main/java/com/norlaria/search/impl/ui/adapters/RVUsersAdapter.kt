/*
 * Lists matched users with an avatar, username, full name, follower and post counts, and a follow
 * button, and routes taps to two callbacks. addAll replaces the adapter's list and redraws it.
 * Each bind loads the avatar, fills the texts and wires the follow button and the row click.
 * Follow state is kept per user by the adapter and is flipped on tap before onClickFollow receives it
 * along with the isLogged flag given at construction.
 */
package com.norlaria.search.impl.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.norlaria.search.R
import com.norlaria.search.databinding.ItemUserBinding
import com.norlaria.search.impl.ui.models.UserMatchModel

class RVUsersAdapter(
    private val isLogged: Boolean,
    private val list: MutableList<UserMatchModel>,
    private val onClickFollow: (user: UserMatchModel, isFollowed: Boolean, isLogged: Boolean) -> Unit,
    private val onClickUser: (user: UserMatchModel) -> Unit,
) : RecyclerView.Adapter<RVUsersAdapter.CustomViewHolder>() {

    private val followedUsers = mutableSetOf<UserMatchModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_user, parent, false)
        )
    }

    fun addAll(list: List<UserMatchModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        list[position].let { holder.bind(it) }
    }

    override fun getItemCount(): Int = list.size

    inner class CustomViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {

        private val binding = ItemUserBinding.bind(viewItem)
        /**
         * This is restored from the adapter's followed users on each bind, and a tap on the
         * follow button flips it.
         */
        var isFollowed: Boolean = false

        /**
         * One listener is created per holder. It reads the user from the root view's tag, so bind
         * only needs to refresh the tag for taps to report the row's current model.
         */
        private val onClickUser = View.OnClickListener { view ->
            val user = view.tag as UserMatchModel
            this@RVUsersAdapter.onClickUser(user)
        }

        fun bind(model: UserMatchModel) {
            // Coil enqueues an asynchronous request that crops the picture to a circle and shows
            // the base module's placeholder while it loads.
            binding.ivUser.let { imageView ->
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(model.image)
                        .target(imageView)
                        .apply {
                            transformations(CircleCropTransformation())
                            placeholder(com.norlaria.base.R.drawable.ic_placeholder)
                        }
                        .build()
                )
            }

            binding.tvUsername.text = model.username
            binding.followers.text = "${model.folowersFormat} Seguidores"
            binding.tvFullName.text = model.name

            isFollowed = model in followedUsers
            binding.followedTextView.text = if (isFollowed) "Siguiendo" else "Seguir"
            binding.followedTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (isFollowed) R.drawable.ic_followed else R.drawable.ic_add_follow, 0
            )

            binding.ibFollowUser.setOnClickListener {
                // Each tap flips the state. Going from false to true shows "Siguiendo" with the
                // followed icon on the right, and going back shows "Seguir" with the add icon.
                if (!isFollowed) {
                    isFollowed = true
                    binding.followedTextView.text = "Siguiendo"
                    binding.followedTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_followed, 0
                    )
                } else {
                    isFollowed = false
                    binding.followedTextView.text = "Seguir"
                    binding.followedTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_add_follow, 0
                    )
                }

                // This runs after the label change, so the callback receives the new state: a
                // first tap reports isFollowed = true.
                if (isFollowed) followedUsers.add(model) else followedUsers.remove(model)
                onClickFollow(model, isFollowed, isLogged)
            }
            binding.publications.text = "${model.postedVideosFormat} Publicaciones"

            binding.root.tag = model
            binding.root.setOnClickListener(onClickUser)
        }
    }

}
