/*
 * List item whose view type is always TYPE_NOT_AUTH, for unauthenticated users.
 */
package com.norlaria.awards.impl.viewmodel.model

class NotAuthViewType : ViewType {
    override fun getViewType(): Int = PointsAndAwardsItem.TYPE_NOT_AUTH
}
