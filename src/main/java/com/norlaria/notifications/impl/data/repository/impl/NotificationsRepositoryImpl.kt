/*
 * Fetches pages of two notification lists, the plain ones and the MKT ones, from a cloud data
 * source and merges each successful page with the ids of notifications stored locally as read.
 * Every method runs its body on the injected dispatcher, so callers may use it from any coroutine
 * context. A cloud error is returned as ResultViewState.Error without reading local storage.
 * Marking an item read writes only to the local source, and the next fetch picks it up.
 */
package com.norlaria.notifications.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.notifications.impl.data.network.datasource.NotificationsCloudDataSource
import com.norlaria.notifications.impl.data.persistence.NotificationsLocalDataSource
import com.norlaria.notifications.impl.data.repository.NotificationsRepository
import com.norlaria.notifications.impl.viewmodel.model.MKTNotificationsPagination
import com.norlaria.notifications.impl.viewmodel.model.OldNotificationsPagination

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and can be replaced, for example by a test dispatcher,
 * since every method body runs under it.
 */
internal class NotificationsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val notificationsCloudDataSource: NotificationsCloudDataSource,
    private val notificationsLocalDataSource: NotificationsLocalDataSource
): NotificationsRepository {
    override suspend fun getNotifications(): ResultViewState<OldNotificationsPagination> =
        withContext(ioDispatcher){
            when (val result = notificationsCloudDataSource.getNotifications()){
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
                is ResponseResult.Success -> {
                    // Read ids are loaded only after a successful response, so the local store is
                    // queried once per successful page and never on error.
                    ResultViewState.Success(
                        OldNotificationsPagination.mapper(
                            result.data,getReadNotifications()
                        )
                    )
                }
            }
        }

    override suspend fun getMoreNotifications(nextOffSet: Int?): ResultViewState<OldNotificationsPagination> =
        withContext(ioDispatcher){
            // nextOffSet is forwarded unchanged, null included; what null means is decided by the
            // cloud source.
            when (val result = notificationsCloudDataSource.getMoreNotifications(nextOffSet)){
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
                is ResponseResult.Success -> {
                    ResultViewState.Success(
                        OldNotificationsPagination.mapper(
                            result.data,
                            getReadNotifications()
                        )
                    )
                }
            }
        }

    override suspend fun getNotificationsMKT(): ResultViewState<MKTNotificationsPagination> =
        withContext(ioDispatcher){
            when (val result = notificationsCloudDataSource.getNotificationsMKT()){
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
                is ResponseResult.Success -> {
                    // The same flow as the plain list, but both the cloud call and the mapper are
                    // the MKT ones.
                    ResultViewState.Success(
                        MKTNotificationsPagination.mapper(
                            result.data,
                            getReadNotifications()
                        )
                    )
                }
            }
        }

    override suspend fun getMoreNotificationsMKT(nextOffSet: Int?): ResultViewState<MKTNotificationsPagination> =
        withContext(ioDispatcher){
            when (val result = notificationsCloudDataSource.getMoreNotificationsMKT(nextOffSet)){
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
                is ResponseResult.Success -> {
                    ResultViewState.Success(
                        MKTNotificationsPagination.mapper(
                            result.data,
                            getReadNotifications()
                        )
                    )
                }
            }
        }

    /**
     * Nothing is sent to the cloud, so read state lives only in the local source.
     */
    override suspend fun addNotifyRead(id: Long) = withContext(ioDispatcher) {
        notificationsLocalDataSource.addNotifyRead(id)
    }

    /**
     * Fetch methods call this from inside their own withContext on the same dispatcher, so the
     * nested switch does not move to another thread.
     */
    override suspend fun getReadNotifications(): List<Long> =
        withContext(ioDispatcher) {
            notificationsLocalDataSource.getReadNotifications()
        }

}
