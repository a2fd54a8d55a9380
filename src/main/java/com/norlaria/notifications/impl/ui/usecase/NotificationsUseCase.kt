/*
 * Fetches two notification sources, the regular feed and the MKT feed, in parallel on the IO
 * dispatcher and folds both results into one NotificationsPagination. The first-page and load-more
 * paths share the same shape: start both repository calls, await both, merge through
 * NotificationsPagination.mapper only when both succeed, otherwise surface an error with the
 * regular feed's error taking priority.
 */
package com.norlaria.notifications.impl.ui.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.notifications.impl.data.repository.NotificationsRepository
import com.norlaria.notifications.impl.viewmodel.model.NotificationsPagination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class NotificationsUseCase(
    private val notificationsRepository: NotificationsRepository
) {

    suspend fun getNotifications(): ResultViewState<NotificationsPagination?> {
        return withContext(Dispatchers.IO) {

            // Both requests start before either is awaited, so the two calls run concurrently; an
            // exception thrown by one fails the withContext scope and cancels the other.
            val oldNotificationsJob = async {
                notificationsRepository.getNotifications()
            }

            val mktNotificationsJob = async {
                notificationsRepository.getNotificationsMKT()
            }

            val oldNotificationsResultState = oldNotificationsJob.await()
            val mktNotificationsResultState = mktNotificationsJob.await()

            if (oldNotificationsResultState is ResultViewState.Success &&
                mktNotificationsResultState is ResultViewState.Success
            ) {
                ResultViewState.Success(
                    NotificationsPagination.mapper(
                        oldNotificationsResultState.data,
                        mktNotificationsResultState.data
                    )
                )
            } else when {
                // Error order matters: if both sources fail, only the regular feed's error is
                // reported; if only MKT fails, its error is returned and the successful regular
                // page is dropped.
                oldNotificationsResultState is ResultViewState.Error ->
                    ResultViewState.Error(oldNotificationsResultState.resultError)
                mktNotificationsResultState is ResultViewState.Error ->
                    ResultViewState.Error(mktNotificationsResultState.resultError)
                // Neither a complete success nor an error
                else -> ResultViewState.Success(null)
            }
        }
    }

    /**
     * Loads the next page of each feed from its own offset; a null offset leads to that feed's
     * page being passed to the mapper as null, even though the repository is still called with
     * that null offset.
     */
    suspend fun getNotificationsMore(
        nextOffsetOld: Int?,
        nextOffsetMKT: Int?
    ): ResultViewState<NotificationsPagination?> {
        return withContext(Dispatchers.IO) {

            val oldNotificationsJob = async {
                notificationsRepository.getMoreNotifications(nextOffsetOld)
            }

            val mktNotificationsJob = async {
                notificationsRepository.getMoreNotificationsMKT(nextOffsetMKT)
            }

            val oldNotificationsResultState = oldNotificationsJob.await()
            val mktNotificationsResultState = mktNotificationsJob.await()

            if (oldNotificationsResultState is ResultViewState.Success &&
                mktNotificationsResultState is ResultViewState.Success
            ) {
                // For example, nextOffsetOld = 20 and nextOffsetMKT = null merges the regular page
                // with a null MKT page.
                ResultViewState.Success(
                    NotificationsPagination.mapper(
                        if (nextOffsetOld == null) null else oldNotificationsResultState.data,
                        if (nextOffsetMKT == null) null else mktNotificationsResultState.data
                    )
                )
            } else when {
                oldNotificationsResultState is ResultViewState.Error ->
                    ResultViewState.Error(oldNotificationsResultState.resultError)
                mktNotificationsResultState is ResultViewState.Error ->
                    ResultViewState.Error(mktNotificationsResultState.resultError)
                // Neither a complete success nor an error
                else -> ResultViewState.Success(null)
            }
        }
    }
}
