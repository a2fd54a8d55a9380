/*
 * Gathers the operations for a course screen: loading a course, fetching Vimeo video data, marking
 * a lesson complete, and flattening modules into a play queue. The first three pass straight
 * through to the repositories. The queue builder walks modules in their given order and lessons by
 * position, keeps only lessons with a bunny_vid or file, numbers them, and then flags the course's
 * current lesson.
 */
package com.norlaria.courses.impl.viewmodel.usecase

import android.util.Log
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.data.response.CompleteLessonResponse
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.PlayLessonOfModuleModel
import com.norlaria.video.impl.data.repository.VimeoRepository
import com.norlaria.video.impl.viewmodel.model.vimeomodel.VideoVimeoModel

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyCourseUseCase(
        private val repository: CoursesRepository,
        private val vimeoRepository: VimeoRepository,
) {

    suspend fun getCourse(idCourse: Long): ResultViewState<CourseModel> {
        return repository.getCourseById(idCourse)
    }

    suspend fun getVideoOfCourse(idVimeo: Long): ResultViewState<VideoVimeoModel?> {
        return vimeoRepository.getVideo(idVimeo)
    }

    suspend fun setLessonStatusCompleted(idCourse: Long, idModule: Long, idLesson: Long, complete: Boolean): ResultViewState<CompleteLessonResponse?> {
        return repository.setLessonCompleted(idCourse, idModule, idLesson, complete)
    }

    /**
     * Runs on the IO dispatcher and builds a new list on each call. The index counts only kept
     * lessons, so every item's index equals its position in the queue.
     */
    suspend fun getAllLessonsToQueue(course: CourseModel): LinkedList<PlayLessonOfModuleModel> =
            withContext(Dispatchers.IO) {
                // Starts at -1 so that the first kept lesson gets index 0.
                var index = -1
                val queue = LinkedList<PlayLessonOfModuleModel>()

                course.modules?.let {
                    it.forEachIndexed { moduleIndex, module ->
                        val sortedLessons = module.lessons.sortedBy { it.position }

                        // lessonIndex counts skipped lessons too. If a module's second lesson has
                        // no video, the names read CÁPSULA 1 and CÁPSULA 3, while the queue
                        // indices stay 0 and 1.
                        sortedLessons.forEachIndexed { lessonIndex, lesson ->
                            if (lesson.bunny_vid != null || lesson.file != null || lesson.video_vid != null) {
                                index++

                                val video = lesson.video_vid?.toLongOrNull() ?: 0L

                                // videoVid is 0 when video_vid is null or not numeric, videoPlayer
                                // falls back to "B", and every item starts with isCurrent set to
                                // false.
                                val lessonOfModule = PlayLessonOfModuleModel(
                                    index = index,
                                    videoVid = video,
                                    bunnyVid = lesson.bunny_vid,
                                    videoPlayer = lesson.video_player ?: "B",
                                    moduleAndCapsule = "MÓDULO ${moduleIndex + 1}: CÁPSULA ${lessonIndex + 1}",
                                    idLesson = lesson.id,
                                    idModule = module.id,
                                    isCurrent = false,
                                    wasWatched = lesson.completed,
                                    urlVimeo = lesson.video_vid,
                                    pdfFile = lesson.file
                                )
                                // Because index always equals the queue's current size, this
                                // insert appends to the end.
                                queue.add(index, lessonOfModule)
                            }
                        }
                    }
                }

                course.currentLesson?.let { currentLessonCourse ->
                    if (queue.isNotEmpty()) {
                        // If several items match the current module and lesson, only the last one
                        // is flagged. If none match, or currentLesson is null, no item is marked
                        // current.
                        val resultList =
                                queue.filter { it.idModule == currentLessonCourse.idModule && it.idLesson == currentLessonCourse.idLesson }

                        if (resultList.isNotEmpty()) {
                            val result = resultList.last()
                            result.isCurrent = true
                            // The flag is already set on the shared object, so this set puts the
                            // same item back at its own position.
                            queue.set(result.index, result)
                        }
                    }
                }

                // Writes the whole queue to the debug log before it is returned.
                Log.d("LINKED_LIST", " list: \n $queue")

                queue
            }


}
