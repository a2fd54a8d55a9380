/*
 * Drives a course player screen: it loads a course, keeps its lessons as an ordered queue with one
 * current entry, and tells the view which lesson to open. getCourse fills the queue, and the
 * navigation methods move the current flag and post the chosen lesson through goLesson. The video
 * methods build a playlist address for the current lesson and record it as started. startTimer and
 * completeLesson work together: a one-second countdown watches exoPlayer and marks the lesson
 * completed once playback passes a fixed share of its length. Completion then patches courseModel
 * in place and reposts it.
 */
package com.norlaria.courses.impl.viewmodel

import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.LessonModel
import com.norlaria.courses.impl.viewmodel.model.PlayLessonOfModuleModel
import com.norlaria.courses.impl.viewmodel.usecase.MyCourseUseCase
import com.norlaria.video.impl.viewmodel.model.vimeomodel.DashVimeoModel
import com.norlaria.video.impl.viewmodel.model.vimeomodel.PlayVimeoModel
import com.norlaria.video.impl.viewmodel.model.vimeomodel.VideoVimeoModel
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CourseDetailViewModel(private val useCase: MyCourseUseCase) : ViewModel() {

    private val _getCourse = MutableLiveData<ResultViewState<CourseModel>>()
    val getCourseObserver: LiveData<ResultViewState<CourseModel>> = _getCourse

    private val _getVideoVimeo = MutableLiveData<ResultViewState<VideoVimeoModel>>()
    val getVideoVimeoObserver: LiveData<ResultViewState<VideoVimeoModel>> = _getVideoVimeo

    private val _capsuleState = MutableLiveData<Boolean>()
    val capsuleState: LiveData<Boolean> get() = _capsuleState

    val courseModel = MutableLiveData<CourseModel>()
    /**
     * Lessons are read back by their own index field, so each entry's index must equal its
     * position in this list.
     */
    private val _listLessons = LinkedList<PlayLessonOfModuleModel>()

    //EXO PLAYER
    var exoPlayer: ExoPlayer? = null

    private val _goLesson = MutableLiveData<PlayLessonOfModuleModel?>()
    val goLesson: LiveData<PlayLessonOfModuleModel?> = _goLesson

    private val _updateCompletedLesson = MutableLiveData<CourseModel>()
    val updatedCompletedLesson: LiveData<CourseModel> = _updateCompletedLesson

    /**
     * Loading(false) is set directly after the result is only posted, so observers see
     * Loading(false) before the result arrives. The queue is refilled only on Success, and
     * courseModel is not set here.
     */
    fun getCourse(idCourse: Long) {
        _getCourse.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val result = useCase.getCourse(idCourse)
            if (result is ResultViewState.Success) {
                _listLessons.clear()
                _listLessons.addAll(useCase.getAllLessonsToQueue(result.data))
            }
            _getCourse.postValue(result)
            _getCourse.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Posts null when no lesson is flagged current.
     */
    fun goCurrentLesson() {
        viewModelScope.launch(Dispatchers.IO) {
            _goLesson.postValue(getActualCurrentLesson())
        }
    }

    fun nextLesson() {
        viewModelScope.launch {
            // Takes the last current entry and moves one step forward. With 5 lessons and the
            // current one at index 4, newPosition 5 exceeds 4, so nothing is posted.
            _listLessons.findLast { it.isCurrent }?.let {
                val newPosition = it.index + 1
                if (newPosition <= _listLessons.size - 1) {
                    val newCurrent = _listLessons[newPosition]
                    setNewCurrentByPosition(newPosition)
                    _goLesson.postValue(newCurrent)
                }
            }
        }
    }

    /**
     * Mirrors nextLesson on the calling thread. From index 0, newPosition is -1 and nothing
     * happens.
     */
    fun backLesson() {
        _listLessons.findLast { it.isCurrent }?.let {
            val newPosition = it.index - 1
            if (newPosition >= 0) {
                val newCurrent = _listLessons[newPosition]
                setNewCurrentByPosition(newPosition)
                _goLesson.postValue(newCurrent)
            }
        }
    }

    fun goPlayLessonById(lessonModel: LessonModel) {
        // Matches by lesson id. An id missing from the queue posts nothing.
        _listLessons.firstOrNull { lessonModel.id == it.idLesson }?.let {
            val indexLesson = it.index
            if (indexLesson >= 0) {
                val newCurrent = _listLessons[indexLesson]
                setNewCurrentByPosition(indexLesson)
                _goLesson.postValue(newCurrent)
            }
        }
    }

    @Synchronized
    private fun getActualCurrentLesson(): PlayLessonOfModuleModel? {
        return try {
            _listLessons.first { it.isCurrent }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Clears every current flag before setting the new one, which leaves exactly one current
     * entry.
     */
    private fun setNewCurrentByPosition(newCurrentIndex: Int) {
        _listLessons.filter { it.isCurrent }.forEach {
            val position = it.index
            it.isCurrent = false
            _listLessons[position] = it
        }

        _listLessons[newCurrentIndex].apply {
            isCurrent = true
            _listLessons[newCurrentIndex] = this
        }
    }

    fun getVideoVimeoById(idVimeoLesson: Long, idModule: Long, idLesson: Long) {
        viewModelScope.launch {
            // A lesson not yet watched is reported with completed = false when playback is
            // requested.
            getActualCurrentLesson()?.let {
                if (!it.wasWatched) useCase.setLessonStatusCompleted(
                    courseModel.value?.id ?: 0,
                    idModule,
                    idLesson,
                    false
                )
            }

            getActualCurrentLesson()?.let {
                val bunnyCdnHostname = courseModel.value?.category?.bunnyCdnHostname ?: ""
                val bunnyVid = it.bunnyVid
                if (bunnyCdnHostname.isNotBlank() && bunnyVid.isNullOrBlank().not()) {
                    try {
                        _getVideoVimeo.postValue(
                            ResultViewState.Success(
                                VideoVimeoModel(
                                    "",
                                    PlayVimeoModel(
                                        DashVimeoModel(
                                            Uri.parse("https://$bunnyCdnHostname/${bunnyVid}/playlist.m3u8")
                                        )
                                    )
                                )
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Sends the same not-completed status as getVideoVimeoById without building a video address.
     */
    fun playBunny(idModule: Long, idLesson: Long) {
        viewModelScope.launch {
            getActualCurrentLesson()?.let {
                if (!it.wasWatched) {
                    useCase.setLessonStatusCompleted(
                        courseModel.value?.id ?: 0,
                        idModule,
                        idLesson,
                        false
                    )
                }
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null

    fun startTimer() {
        getActualCurrentLesson()?.let {
            if (it.wasWatched) {
                countDownTimer?.cancel()
            }
        }
        // With duration 600000 and position 100000, the timer runs 500000 ms and the threshold is
        // 510000 ms. A missing player gives 0 for both values.
        val duration = exoPlayer?.duration ?: 0L
        initializeTimer(
            duration - (exoPlayer?.currentPosition ?: 0L),
            (duration * PERCENT_TO_UPDATE_COMPLETED_LESSON) / 100
        )
        countDownTimer?.start()
    }

    /**
     * Nulling the timer lets the next startTimer build a fresh one with current player values.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * An existing timer is kept as is, so new values only apply after countDownTimer has been set
     * to null.
     */
    private fun initializeTimer(milisInFuture: Long, percentToUpdateStatusLessonToCompleted: Long) {
        countDownTimer = countDownTimer ?: object : CountDownTimer(
            milisInFuture,
            COUNT_DOWN_INTERVAL_MILIS
        ) {
            override fun onTick(tick: Long) {
                // Each tick checks whether playback is still before the end. Once the position
                // passes the threshold, the timer stops and the lesson is completed. At or past
                // the end, the timer only stops.
                if (exoPlayer!!.duration - exoPlayer!!.currentPosition > 0) {
                    if (exoPlayer!!.currentPosition > percentToUpdateStatusLessonToCompleted) {
                        cancel()
                        completeLesson()
                    }
                } else cancel()
            }

            override fun onFinish() {
                cancel()
            }

        }
    }

    companion object {
        private const val COUNT_DOWN_INTERVAL_MILIS = 1000L
        /**
         * This is a percentage of the player duration, divided by 100 in startTimer.
         */
        private const val PERCENT_TO_UPDATE_COMPLETED_LESSON = 85
    }

    @Synchronized
    fun completeLesson() {
        viewModelScope.launch {
            val currentLesson = getActualCurrentLesson() ?: return@launch
            if (currentLesson.wasWatched) return@launch
            val index = currentLesson.index
            currentLesson.wasWatched = true
            _listLessons[index] = currentLesson

            val moduleModel = courseModel.value?.modules?.firstOrNull { it.id == currentLesson.idModule }
            // Looks up the module position in courseModel so its lesson list can be patched after
            // the server confirms.
            val indexOfModulo = courseModel.value?.modules?.indexOf(moduleModel)?.takeIf { it >= 0 } ?: run {
                countDownTimer = null
                return@launch
            }

            val responseUpdateLesson = useCase.setLessonStatusCompleted(
                courseModel.value?.id ?: 0,
                currentLesson.idModule,
                currentLesson.idLesson,
                true
            )

            if (responseUpdateLesson is ResultViewState.Success) {
                val updatedLessons = mutableListOf<LessonModel>()
                val lessons = courseModel.value?.modules?.get(indexOfModulo)?.lessons
                // The lesson's completed flag takes the server's sucess value.
                lessons?.firstOrNull { it.id == currentLesson.idLesson }
                    ?.completed = responseUpdateLesson.data?.sucess ?: false
                lessons?.let { updatedLessons.addAll(it) }
                if (responseUpdateLesson.data?.sucess != true) currentLesson.wasWatched = false
                courseModel.value?.enrollment?.modules?.takeIf { responseUpdateLesson.data?.sucess == true }?.apply {
                    // The increment comes before the division. With completed 3 and total 10,
                    // completed becomes 4 and progress becomes 40, with integer rounding down.
                    completed++
                    progress = (completed * 100 / total).toDouble()
                }
                // The lesson list is cleared and refilled with the same entries, so observers of
                // updatedCompletedLesson get the patched course.
                courseModel.value?.modules?.get(indexOfModulo)?.lessons?.clear()
                courseModel.value?.modules?.get(indexOfModulo)?.lessons?.addAll(updatedLessons)
                _updateCompletedLesson.postValue(courseModel.value)
                // capsuleState is set to the opposite of the server's sucess flag.
                _capsuleState.value = responseUpdateLesson.data?.sucess != true
            }
            // Dropping the timer reference lets the next startTimer create a new countdown.
            countDownTimer = null
        }
    }
}
