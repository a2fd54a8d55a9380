/*
 * Backs the search screen with three repositories: following users, checking for a session user,
 * keeping search history, and searching. The combined search starts the user, video and course
 * queries at once on the IO dispatcher. It waits for all three and merges them into one quadruple
 * that also carries a login flag. Course hits are taken from the first element of the course
 * response. Repository results are mapped into ResultViewState for the UI.
 */
package com.norlaria.search.impl.ui.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.extensions.Quadruple
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.search.impl.data.repository.HistorySearchRepository
import com.norlaria.search.impl.data.repository.SearchRepository
import com.norlaria.search.impl.ui.models.CourseMatchModel
import com.norlaria.search.impl.ui.models.HistoryModel
import com.norlaria.search.impl.ui.models.UserMatchModel
import com.norlaria.search.impl.ui.models.VideoMatchModel
import com.norlaria.session.impl.repository.SessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SearchUseCase(
    private val historySearchRepository: HistorySearchRepository,
    private val searchRepository: SearchRepository,
    private val sessionRepository: SessionRepository,
) {

    /**
     * Any ResponseResult other than Success or Error is also reported as success.
     */
    suspend fun follow(idUser: Long, isFollow: Boolean): ResultViewState<Unit> {
        val result = searchRepository.follow(idUser, isFollow)
        return when (result) {
            is ResponseResult.Success -> ResultViewState.Success(Unit)
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            else -> ResultViewState.Success(Unit)
        }
    }

    suspend fun isLogged(): ResultViewState<Boolean> =
      withContext(Dispatchers.IO) { ResultViewState.Success(sessionRepository.getUser() != null) }
    suspend fun addHistory(historyModel: HistoryModel) {
        historySearchRepository.addHistory(historyModel)
    }
    suspend fun getHistory(): List<HistoryModel> = historySearchRepository.getHistory()
    suspend fun searchUsersAndVideosByText(text: String): ResultViewState<Quadruple<List<UserMatchModel>, List<VideoMatchModel>, List<CourseMatchModel>, Boolean>> {
        // The login flag is read once, before the searches, so the full result and the fallback
        // result carry the same value.
        val isLogged = sessionRepository.getUser() != null
        // This default holds empty lists and is what the else branch returns.
        var listToResult = Quadruple<
                List<UserMatchModel>,
                List<VideoMatchModel>,
                List<CourseMatchModel>,
                Boolean,
                >(
            arrayListOf(), arrayListOf(), arrayListOf(), isLogged
        )
       return withContext(Dispatchers.IO) {
            val videos = async { searchRepository.searchVideos(text) }
            val users = async { searchRepository.searchUsers(text) }
            val courses = async { searchRepository.searchCourses(text) }

            // All three async calls are already running, so awaiting them one after another does
            // not serialize the network work.
            val resUsers = users.await()
            val resVideos = videos.await()
            val resCourses = courses.await()

            // A failed course search does not fail the whole result; only user and video errors are reported.
            when {
                // Lists are used when users and videos succeed; the courses list is empty if the
                // course search fails or the response has no first element.
                resUsers is ResultViewState.Success && resVideos is ResultViewState.Success -> {
                    listToResult = Quadruple(
                        resUsers.data,
                        resVideos.data,
                        (resCourses as? ResultViewState.Success)?.data?.firstOrNull()?.courses ?: emptyList(),
                        isLogged,
                    )
                    ResultViewState.Success(listToResult)
                }
                // When both users and videos fail, the user error is the one reported.
                resUsers is ResultViewState.Error -> {
                    ResultViewState.Error(resUsers.resultError)
                }
                resVideos is ResultViewState.Error -> {
                    ResultViewState.Error(resVideos.resultError)
                }
                else -> {
                   // Not reached with the two-case results above; it returns the empty defaults.
                   ResultViewState.Success(listToResult)
                }
            }

        }

    }

  suspend  fun searchCourses(text: String): ResultViewState<List<CourseMatchModel>?> =
    withContext(Dispatchers.IO) {
    // On success the data is null when the course response list is empty; states that are neither
    // success nor error become an empty list.
    val state = searchRepository.searchCourses(text)
       when (state) {
         is ResultViewState.Success -> ResultViewState.Success(state.data.firstOrNull()?.courses)
         is ResultViewState.Error -> ResultViewState.Error(state.resultError)
         else -> ResultViewState.Success(emptyList())
      }
    }
  }
