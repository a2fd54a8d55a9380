/*
 * Shows user search matches. setupView hides the empty-search placeholder and binds an
 * RVUsersAdapter over a mutable copy of the list, or shows the placeholder when the list is empty.
 * The login flag and both the follow and user click callbacks are passed into the adapter, and
 * later results are appended through addAll.
 */
package com.norlaria.search.impl.ui.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.search.databinding.FragmentUsersBinding
import com.norlaria.search.impl.ui.adapters.RVUsersAdapter
import com.norlaria.search.impl.ui.models.UserMatchModel

class UsersResultFragment(var isLogged: Boolean = false, private val list: List<UserMatchModel> = emptyList(), var onClickFollow: (UserMatchModel, Boolean, Boolean) -> Unit = { _, _, _ -> }, var onClickUser: (UserMatchModel) -> Unit = {}): BaseFragment<FragmentUsersBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUsersBinding =
        FragmentUsersBinding.inflate(inflater, container, false)

    override fun setupView() {
        with(binding) {
            Log.d("VIEW_PAGER_CREATE_FRAGMENT", "onCreateView UsersResultFragment")
            if(list.isNotEmpty()) {
                llEmptySearch.gone()
                // Empties the recycled view pool before the new adapter is set, so earlier
                // recycled item views are not reused for it.
                rvUsers.recycledViewPool.clear()
                rvUsers.adapter = RVUsersAdapter(isLogged, list.toMutableList(), onClickFollow, onClickUser)
            }
            else{
                llEmptySearch.visible()
            }
        }
    }

    fun addAll(list: List<UserMatchModel>){
        with(binding){
            // No adapter exists when the list was empty at setupView (as on a page the fragment
            // manager rebuilt), so one is attached here as setupView does.
            if(rvUsers.adapter != null){
                (rvUsers.adapter as RVUsersAdapter).addAll(list)
            } else if(list.isNotEmpty()) {
                llEmptySearch.gone()
                rvUsers.adapter = RVUsersAdapter(isLogged, list.toMutableList(), onClickFollow, onClickUser)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d("VIEW_PAGER_CREATE_FRAGMENT", "onStart UsersResultFragment")
    }

    override fun setupObservers() {
    }
}
