/*
 * Holds the state for a screen that lists the user's courses and specializations. Each value is
 * exposed as a read-only StateFlow backed by a private MutableStateFlow. Filter setters and the
 * debounced search text all lead to getCourses(true) and getSpecializations(true), which reload
 * both lists from the use cases using the filter values current at request time. Courses are paged
 * by offset and limit, with each page appended to the list. Specializations are fetched in one
 * fixed request that replaces the list. Every load runs in its own coroutine in viewModelScope,
 * and those coroutines share the offset, the page flags and the flows.
 */
package com.norlaria.courses.impl.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.FilterOptionCourse
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel
import com.norlaria.courses.impl.viewmodel.usecase.GetCourseLastViewedUseCase
import com.norlaria.courses.impl.viewmodel.usecase.GetCoursesUseCase
import com.norlaria.courses.impl.viewmodel.usecase.GetSpecializationLastViewedUseCase
import com.norlaria.courses.impl.viewmodel.usecase.GetSpecializationsUseCase
import com.norlaria.onboarding.viewmodel.usecase.GetUserUseCase
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * The opt-in is required by the debounce operator used in init.
 */
@OptIn(FlowPreview::class)
internal class CoursesViewModel(
    private val getCoursesUseCase: GetCoursesUseCase,
    private val getSpecializationsUseCase: GetSpecializationsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getCourseLastViewedUseCase: GetCourseLastViewedUseCase,
    private val getSpecializationLastViewedUseCase: GetSpecializationLastViewedUseCase,
) : ViewModel() {

    /**
     * Becomes true once a courses response returns fewer items than _limit, and is reset to false
     * on every refresh.
     */
    val isLastPage: Boolean get() { return _isLastPage }
    private var _isLastPage = false
    private var _isLastPageS = false
    /**
     * Offset of the next courses page; it goes 0, 10, 20 as successful pages arrive and returns to
     * 0 on refresh.
     */
    private var _offset = 0
    private var _offsetS = 0
    private var coursesRequest = 0

    private val _courses = MutableStateFlow<List<MyCourseItem>>(emptyList())
    val courses: StateFlow<List<MyCourseItem>> get() { return _courses }

    private val _specializations = MutableStateFlow<List<SpecializationModel>>(emptyList())
    val specializations: StateFlow<List<SpecializationModel>> get() { return _specializations }

    private val _specializationInProgress = MutableStateFlow<SpecializationModel?>(null)
    val specializationInProgress: StateFlow<SpecializationModel?> get() { return _specializationInProgress }

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> get() { return _loading }

    private val _loadingNextPage = MutableStateFlow(false)
    val loadingNextPage: StateFlow<Boolean> get() { return _loadingNextPage }

    private val _totalCourses = MutableStateFlow(0)
    val totalCourses: StateFlow<Int> get() { return _totalCourses }

    private val _totalSpecializations = MutableStateFlow(0)
    val totalSpecializations: StateFlow<Int> get() { return _totalSpecializations }

    private val _selectedStateCourse = MutableStateFlow<FilterOptionCourse?>(null)
    val selectedStateCourse: StateFlow<FilterOptionCourse?> get() { return _selectedStateCourse }

    private val _selectedTypeEnrollments = MutableStateFlow<FilterOptionCourse?>(null)
    val selectedTypeEnrollments: StateFlow<FilterOptionCourse?> get() { return _selectedTypeEnrollments }

    private val _selectedTypeCourses = MutableStateFlow<FilterOptionCourse?>(null)
    val selectedTypeCourses: StateFlow<FilterOptionCourse?> get() { return _selectedTypeCourses }

    private val _querySearchText = MutableStateFlow("")
    val querySearchText: StateFlow<String> get() { return _querySearchText }

    private val _isExpiredSelected = MutableStateFlow(false)
    val isExpiredSelected: StateFlow<Boolean> get() { return _isExpiredSelected }

    private val _courseInProgress = MutableStateFlow<MyCourseItem?>(null)
    val courseInProgress: StateFlow<MyCourseItem?> get() { return _courseInProgress }

    private val _isB2B = MutableStateFlow(false)
    val isB2b: StateFlow<Boolean> get() { return _isB2B }

    /**
     * Page size for courses, and also the threshold for _isLastPage: with a limit of 10, a page of
     * 7 items marks the end.
     */
    private val _limit = 10
    private val _limitS = 10

    /**
     * Compose state for the search field; its changes reach the query only through the debounced
     * collector in init.
     */
    val mutableStateSearchText: MutableState<String> = mutableStateOf("")


    init {
        viewModelScope.launch {
            // snapshotFlow turns reads of the Compose state into a Flow, and debounce(300) waits
            // for a 300 ms pause in changes. collectLatest cancels an unfinished block when a
            // newer value arrives, but the block only launches separate jobs in viewModelScope, so
            // loads already started keep running.
            snapshotFlow { mutableStateSearchText.value }
                .debounce(300)
                .collectLatest {
                    // The query is stored before the reloads because both loaders read
                    // querySearchText.value when they build their requests.
                    _querySearchText.value = it
                    getCourses(true)
                    getSpecializations(true)
                }
        }
    }

    fun getCourseLastViewed() {
        viewModelScope.launch {
            _loading.value = true
            // Only a Success result replaces the course in progress; any other result leaves the
            // previous value.
            when (val response = getCourseLastViewedUseCase.invoke()) {
                is ResultViewState.Success -> {
                    _courseInProgress.value = response.data
                }
                else -> Unit
            }
            _loading.value = false
        }
    }

    fun getSpecializationLastViewed() {
        viewModelScope.launch {
            _loading.value = true
            // As with the course, a non-Success result keeps the previous specialization in
            // progress.
            when (val response = getSpecializationLastViewedUseCase.invoke()) {
                is ResultViewState.Success -> {
                    _specializationInProgress.value = response.data
                }
                else -> Unit
            }
            _loading.value = false
        }
    }

    /**
     * With refresh true, paging is reset and the list is cleared before the request; with refresh
     * false, the next page is requested at the current _offset and appended.
     */
    fun getCourses(refresh: Boolean = false) {
        viewModelScope.launch {
            val request = if (refresh) ++coursesRequest else coursesRequest
            try {
                if (refresh) {
                    _offset = 0
                    _isLastPage = false
                    _courses.value = emptyList()
                    _loading.value = true
                } else {
                    _loadingNextPage.value = true
                }
                // The state filter code is passed as is, while the enrollment and course type
                // options become booleans. Only a code of exactly "true" gives true, and a null
                // option gives false.
                when (val response = getCoursesUseCase.getCourses(
                    _offset,
                    _limit,
                    querySearchText.value,
                    selectedStateCourse.value?.code,
                    selectedTypeEnrollments.value?.code == "true",
                    selectedTypeCourses.value?.code == "true",
                    isExpiredSelected.value
                )){
                    is ResultViewState.Success -> {
                        if (request != coursesRequest) return@launch
                        val list = response.data.second
                        // For example, with a limit of 10, a page of 10 items keeps paging open,
                        // and a page of 4 or 0 items ends it.
                        _isLastPage = list.isEmpty() || list.size < _limit

                        // The offset advances by the requested limit, not by the number of items
                        // received.
                        _offset += _limit
                        // plus builds a new list with the page after the existing items, and that
                        // list is assigned to the flow.
                        _courses.value = _courses.value.plus(list)
                        // In the response, first is the total count and second is the items of
                        // this page.
                        _totalCourses.value = response.data.first
                    }
                    else -> {}
                }
            } finally {
                // Both flags are cleared on success, on a non-Success result and on an exception
                // or cancellation, unless a newer refresh has started.
                if (request == coursesRequest) {
                    _loading.value = false
                    _loadingNextPage.value = false
                }
            }
        }
    }

    /**
     * Specializations are always requested from offset 0 with 20 items and replace the list, so
     * refresh only decides whether the old list is cleared while the request runs.
     */
    fun getSpecializations(refresh: Boolean = false) {
        viewModelScope.launch {
            try {
                if (refresh) {
                    _specializations.value = emptyList()
                }

                when (val response = getSpecializationsUseCase.getSpecializations(
                    0,
                    20,
                    querySearchText.value,
                    selectedStateCourse.value?.code,
                    selectedTypeEnrollments.value?.code == "true",
                    selectedTypeCourses.value?.code == "true",
                    isExpiredSelected.value
                )){
                    is ResultViewState.Success -> {
                        _specializations.value = response.data.second
                        _totalSpecializations.value = response.data.first
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // errors are ignored; the list keeps its current state
            } finally {
                // _loading and _loadingNextPage are left to the loaders that set them.
            }
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            try {
                _loading.value = true
                val user = getUserUseCase.getUserLocal()
                // A user with a non-null companyID counts as B2B; a missing local user yields
                // false.
                _isB2B.value = user?.companyID != null
            } catch (e: Exception) {
                // errors are ignored; the B2B flag keeps its current value
            } finally {
                _loading.value = false
            }
        }
    }

    fun isLastPageSpz(): Boolean {
        return _isLastPageS
    }

    /**
     * Each filter setter stores the option before reloading, because both loaders read the
     * selected option from its flow when they build their requests.
     */
    fun setSelectedStateCourse(option: FilterOptionCourse?) {
        _selectedStateCourse.value = option
        getCourses(true)
        getSpecializations(true)
    }

    fun setSelectedTypeCourses(option: FilterOptionCourse?) {
        _selectedTypeCourses.value = option
        getCourses(true)
        getSpecializations(true)
    }

    fun setSelectedTypeEnrollments(option: FilterOptionCourse?) {
        _selectedTypeEnrollments.value = option
        getCourses(true)
        getSpecializations(true)
    }

    fun setSearchText(text: String) {
        // Sets the query directly and reloads at once, without the 300 ms debounce that applies to
        // mutableStateSearchText.
        _querySearchText.value = text
        getCourses(true)
        getSpecializations(true)
    }

    fun setExpiredSelected(isExpiredSelected: Boolean) {
        // Passed unchanged as the last argument of both the courses request and the
        // specializations request.
        _isExpiredSelected.value = isExpiredSelected
        getCourses(true)
        getSpecializations(true)
    }
}
