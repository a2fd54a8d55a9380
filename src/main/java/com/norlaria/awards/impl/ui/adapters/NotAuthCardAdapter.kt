/*
 * Renders a single card asking the user to log in or sign up, and passes each button tap to an
 * optional callback. It reports its view type through NotAuthViewType, so code working with
 * ViewType can tell it apart.
 */
package com.norlaria.awards.impl.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.awards.R
import com.norlaria.awards.databinding.ItemNotAuthCardBinding
import com.norlaria.awards.impl.viewmodel.model.NotAuthViewType
import com.norlaria.awards.impl.viewmodel.model.ViewType
import com.norlaria.base.ui.extensions.inflate

class NotAuthCardAdapter(
    private val onClickLogin: (() -> Unit)? = null,
    private val onClickSignup: (() -> Unit)? = null
):RecyclerView.Adapter<RecyclerView.ViewHolder>() , ViewType {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotAuthCardVH(parent.inflate(R.layout.item_not_auth_card))
    }

    override fun getItemCount()= 1

    /**
     * The cast holds because onCreateViewHolder only ever builds NotAuthCardVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotAuthCardVH).bindView()
    }

    override fun getViewType() = NotAuthViewType().getViewType()


    inner class NotAuthCardVH(view:View) : RecyclerView.ViewHolder(view){

        private val binding = ItemNotAuthCardBinding.bind(view)


        // A null callback makes the matching button do nothing on tap.
        fun bindView(){
            binding.btnLogin.setOnClickListener {
                onClickLogin?.invoke()
            }
            binding.btnSignup.setOnClickListener {
                onClickSignup?.invoke()
            }
        }
    }
}
