package com.norlaria.notifications.impl.viewmodel

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.utils.formatToDate
import com.norlaria.notifications.impl.data.repository.NotificationsRepository
import com.norlaria.notifications.impl.ui.usecase.NotificationsUseCase
import com.norlaria.notifications.impl.viewmodel.model.Notification
import com.norlaria.notifications.impl.viewmodel.model.NotificationsPagination
import com.norlaria.notifications.impl.viewmodel.model.TypeMKTNotification
import com.norlaria.notifications.impl.viewmodel.model.TypeOldNotification
import com.norlaria.session.impl.repository.SessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Exposes notification screen state as StateFlows merged from two paginated sources, old and MKT:
 * loadNotifications replaces the list with both first pages, getMoreNotifications appends later
 * pages using the offsets it stores in the public paging fields, and readNotification marks one
 * item read.
 */
internal class NotificationsViewModel(
    private val notificationsUseCase: NotificationsUseCase,
    private val notificationsRepository: NotificationsRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Combined list of both sources; it is replaced on first load and grown on each later page.
     */
    private val _notifications = MutableStateFlow<List<Notification>>(emptyList())
    val notifications: StateFlow<List<Notification>> = _notifications
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    private val _loadingMoreNotifications = MutableStateFlow(false)
    val loadingMoreNotifications: StateFlow<Boolean> = _loadingMoreNotifications
    private val _getReadNotifications = MutableStateFlow<List<Long>>(emptyList())
    val getReadNotifications: StateFlow<List<Long>> = _getReadNotifications
    /**
     * Unread count, derived as the sum of both sources' server counts minus the number of ids
     * stored as read.
     */
    private val _unreadNotifications = MutableStateFlow(0)
    val unreadNotifications: StateFlow<Int> = _unreadNotifications

    /**
     * Paging state per source, rewritten after every successful page; callers read nextOffSetOld
     * and nextOffSetMKT and pass them back into getMoreNotifications.
     */
    var nextOffSetOld: Int? = null
    var nextOffSetMKT: Int? = null
    var hasNextItemsOld: Boolean = false
    var hasNextItemsMKT: Boolean = false
    var totalItemCountOld: Int? = null
    var totalItemCountMKT: Int? = null

    /**
     * True when the session holds a user.
     */
    fun hasUser() = sessionRepository.getUser() != null

    fun loadNotifications() {
        viewModelScope.launch {
            // The flag is set before the request, and the finally block clears it on success, on a
            // non-success result and on an exception.
            _loading.value = true
            try {
                val result = notificationsUseCase.getNotifications()
                when (result) {
                    is ResultViewState.Success -> {
                        val notificationPagination: NotificationsPagination? = result.data
                        val oldNotificationsPagination = notificationPagination?.oldNotificationsPagination
                        val mktNotificationsPagination = notificationPagination?.mktNotificationsPagination
                        val notificationsOld = oldNotificationsPagination?.results ?: emptyList()
                        val notificationsMKT = mktNotificationsPagination?.results ?: emptyList()

                        val offsetOld = oldNotificationsPagination?.next
                        val offsetMKT = mktNotificationsPagination?.next

                        // A source is treated as having more pages only when its next link is
                        // neither null nor blank.
                        val hasNextOld = if (offsetOld.isNullOrBlank()) false else true
                        val hasNextMKT = if (offsetMKT.isNullOrBlank()) false else true

                        // Takes the offset query parameter from the next URL, so a link ending in
                        // "?limit=20&offset=40" gives 40. A non-numeric value makes toInt throw,
                        // and the catch below ends the call before any state is changed.
                        val offsetParOld = if (hasNextOld) offsetOld?.toUri()?.getQueryParameter("offset")
                        else null
                        val offsetParMKT = if (hasNextMKT) offsetMKT?.toUri()?.getQueryParameter("offset")
                        else null
                        val parsedOffsetOld = offsetParOld?.toInt()
                        val parsedOffsetMKT = offsetParMKT?.toInt()

                        val readNotifications = notificationsRepository.getReadNotifications()

                        // Old items come first, then the sort orders both sources together by
                        // parsed creation date, newest first.
                        val list = notificationsOld + notificationsMKT
                        // Ordenamos por fecha descendente
                        val sortedList = list
                            .sortedByDescending { it.created.formatToDate() }

                        totalItemCountOld = oldNotificationsPagination?.count
                        totalItemCountMKT = mktNotificationsPagination?.count
                        hasNextItemsOld = hasNextOld
                        hasNextItemsMKT = hasNextMKT
                        nextOffSetOld = parsedOffsetOld
                        nextOffSetMKT = parsedOffsetMKT

                        // Null counts count as zero. For example, counts of 30 and 12 give 42, and
                        // with 5 stored read ids the unread count becomes 37.
                        val totalItemCount = totalItemCountOld.orZero() + totalItemCountMKT.orZero()

                        _unreadNotifications.value = totalItemCount - readNotifications.size
                        _notifications.value = sortedList

                    }

                    else -> Unit
                }
            } catch (e: Exception) {
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Fetches the next page of each source for the given offsets, updates the same paging fields
     * as loadNotifications and leaves the unread count unchanged.
     */
    fun getMoreNotifications(offsetOld: Int? = null, offsetMKT: Int? = null) {
        viewModelScope.launch {
            _loadingMoreNotifications.value = true
            try {
                val result = notificationsUseCase.getNotificationsMore(offsetOld, offsetMKT)
                when (result) {
                    is ResultViewState.Success -> {
                        val notificationPagination: NotificationsPagination? = result.data
                        val oldNotificationsPagination = notificationPagination?.oldNotificationsPagination
                        val mktNotificationsPagination = notificationPagination?.mktNotificationsPagination
                        val notificationsOld = oldNotificationsPagination?.results ?: emptyList()
                        val notificationsMKT = mktNotificationsPagination?.results ?: emptyList()

                        val offsetNextOld = oldNotificationsPagination?.next
                        val offsetNextMKT = mktNotificationsPagination?.next

                        val hasNextOld = if (offsetNextOld.isNullOrBlank()) false else true
                        val hasNextMKT = if (offsetNextMKT.isNullOrBlank()) false else true

                        val offsetParOld = if (hasNextOld) offsetNextOld?.toUri()?.getQueryParameter("offset")
                        else null
                        val offsetParMKT = if (hasNextMKT) offsetNextMKT?.toUri()?.getQueryParameter("offset")
                        else null
                        val parsedOffsetOld = offsetParOld?.toInt()
                        val parsedOffsetMKT = offsetParMKT?.toInt()

                        // Only the new batch is sorted, so the whole list stays newest first
                        // within each batch, and each batch follows the earlier ones.
                        val list = notificationsOld + notificationsMKT
                        // Ordenamos por fecha descendente y mostramos el nuevo contenido
                        val sortedBatch = list.sortedByDescending { it.created.formatToDate() }

                        // Totals are overwritten with the counts reported by this latest page.
                        totalItemCountOld = oldNotificationsPagination?.count
                        totalItemCountMKT = mktNotificationsPagination?.count
                        hasNextItemsOld = hasNextOld
                        hasNextItemsMKT = hasNextMKT
                        nextOffSetOld = parsedOffsetOld
                        nextOffSetMKT = parsedOffsetMKT

                        sortedBatch.also {
                            // Plus-assign builds a new list from the current value and the batch
                            // and assigns it back to the flow.
                            _notifications.value += it
                        }
                    }

                    else -> Unit
                }
            } catch (e: Exception) {
            } finally {
                // Cleared in finally so the load-more indicator never stays on after a failure.
                _loadingMoreNotifications.value = false
            }
        }
    }

    /**
     * Stores the id through the repository first, then replaces the matching item with a copy marked read.
     */
    fun readNotification(id: Long) {
        viewModelScope.launch {
            notificationsRepository.addNotifyRead(id)
            val wasUnread = notifications.value.any { it.id == id && !it.read }
            _notifications.value = notifications.value.map {
                if (it.id != id) it
                else when (it) {
                    is TypeOldNotification -> it.copy(read = true)
                    is TypeMKTNotification -> it.copy(read = true)
                }
            }
            // The counter drops by one only when the item was still unread.
            if (wasUnread) _unreadNotifications.value = unreadNotifications.value - 1
        }
    }
}
