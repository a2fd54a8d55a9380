/*
 * Exposes full-pass screen state to a UI as read-only StateFlows, each backed by a private
 * MutableStateFlow and updated from coroutines in viewModelScope. The screen calls hasUser to
 * check the stored session, getPremium to load premium data while toggling isLoading, and
 * validatePurchase to send a store purchase token with the chosen plan for validation. The calls
 * are independent: each launches its own coroutine, and only Success results change the exposed
 * state.
 */
package com.norlaria.fullpass.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.PurchaseItem
import com.norlaria.checkout.domain.entity.ValidatePurchase
import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase
import com.norlaria.courses.impl.viewmodel.model.search.PaginationCategorySmallModel
import com.norlaria.courses.impl.viewmodel.usecase.SerchCategoriesDetailUseCase
import com.norlaria.fullpass.impl.viewmodel.model.FullPassModel
import com.norlaria.fullpass.impl.viewmodel.usecase.FullPassUseCase
import com.norlaria.session.impl.repository.SessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FullPassComposeViewModel(
    private val useCase: SerchCategoriesDetailUseCase,
    private val validatePurchaseUseCase: ValidatePurchaseUseCase,
    private val sessionRepository: SessionRepository,
    private val fullPassUseCase: FullPassUseCase,
) : ViewModel() {
    /**
     * Null until getPremium receives a Success, and the shown code never sets it back to null.
     */
    private val _fullPass = MutableStateFlow<FullPassModel?>(null)
    val fullPass = _fullPass.asStateFlow()


    private val _getCoursesCategories = MutableStateFlow<PaginationCategorySmallModel?>(null)
    val getCoursesCategories = _getCoursesCategories.asStateFlow()

    /**
     * Starts false and becomes the Boolean carried by a successful validation response.
     */
    private val _purchase = MutableStateFlow(false)
    val purchase = _purchase.asStateFlow()

    private val _hasUser = MutableStateFlow(false)
    val hasUser = _hasUser.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun hasUser() {
        viewModelScope.launch {
            // True when the session repository returns a user and false when it returns null; the
            // value is set asynchronously, after the launched coroutine runs.
            _hasUser.value = (sessionRepository.getUser() != null)
        }
    }

    fun getPremium() {
        viewModelScope.launch {
            try {
                // Set before the request and cleared in finally, so the indicator turns off after
                // a success, an error result or a thrown exception.
                _isLoading.value = true
                val response = fullPassUseCase.getPremiumData()
                when (response) {
                    is ResultViewState.Success -> _fullPass.value = response.data
                    is ResultViewState.Error -> {

                    }
                    is ResultViewState.Loading -> {

                    }
                }
            } catch (exception: Exception) {
            } finally {
                _isLoading.value = false
            }
        }
    }
    fun getCategoryDetail(
        isSpecialization: Boolean,
        limit: Int,
        offset: Int,
        categorySlug: String
    ) {
        viewModelScope.launch {
            // The flag picks which use case query runs, and limit, offset and categorySlug pass
            // through unchanged.
            if (!isSpecialization) {
                val data = useCase.getCoursesByCategory(limit, offset, categorySlug)
                if (data is ResultViewState.Success) _getCoursesCategories.value = data.data
            } else {
                val data = useCase.getSpecializationsByCategory(limit, offset, categorySlug)
                if (data is ResultViewState.Success) _getCoursesCategories.value = data.data
            }
        }
    }

    fun validatePurchase(plan: Plan?, token: String) {
        viewModelScope.launch {
            try {
                // A null plan still produces a request, because the id, type and product id fall
                // back to empty strings.
                val purchaseId = plan?.id ?: ""
                val type = plan?.type ?: ""

                // amount is built by string interpolation, so a null plan or price gives the text
                // "null" rather than an empty string; items always holds exactly one item for the
                // plan.
                val validatePurchase = ValidatePurchase(
                    purchaseToken = token,
                    productSku = plan?.price?.googlePlayId ?: "",
                    amount = "${plan?.price?.finalPrice}",
                    items = mutableListOf(
                        PurchaseItem(
                            productId = purchaseId,
                            productType = type,
                        )
                    )
                )

                val response = validatePurchaseUseCase.execute(data = validatePurchase)
                // Error, Loading and thrown exceptions leave purchase at its previous value.
                when (response) {
                    is ResultViewState.Success -> {
                        _purchase.value = response.data
                    }

                    is ResultViewState.Error -> {


                    }

                    is ResultViewState.Loading -> {

                    }
                }
            } catch (exception: Exception) {
            }
        }
    }
}
