/*
 * Holds the content of one notification (title, body, optional image, links, type codes and video
 * id), copied from the response.
 */
package com.norlaria.notifications.impl.viewmodel.model

import com.norlaria.notifications.impl.data.response.ObjectNotificationResponse

data class ObjectNotification(
    val title: String,
    val body: String,
    val image: String?,
    val type: String,
    val externalLink: String?,
    val path: String?,
    val subType: String?,
    val videoId: String?
) {
    companion object {
        fun mapper(response: ObjectNotificationResponse): ObjectNotification {
            // Fields are copied one-to-one with no checks: type stays a raw string, and nullable
            // fields keep their nulls.
            return ObjectNotification(
                title = response.title,
                body = response.body,
                image = response.image,
                externalLink = response.externalLink,
                type = response.type,
                path = response.path,
                subType = response.subType,
                videoId = response.videoId
            )
        }
    }
}
