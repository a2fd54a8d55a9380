/*
 * List item whose view type is always TYPE_NOT_AUTH, for unauthenticated users.
 */
package com.norlaria.awards.impl.viewmodel.model

class NotAuthViewType : ViewType {
    override val viewType: Int
        get() = PointsAndAwardsItem.TYPE_NOT_AUTH
}
