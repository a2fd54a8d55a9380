/*
 * Implements OnboardRepository by splitting the work between a cloud data store for requests and a
 * local data store for persisted state. Every suspend method switches to ioDispatcher, calls the
 * cloud store and converts its ResponseResult into a ResultViewState. On success it maps the
 * response data to UI models or a UserEntity, and on failure it passes resultError through
 * unchanged. Non-suspend methods forward straight to the local store without switching dispatcher.
 */
package com.norlaria.onboarding.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.data.UserMapper
import com.norlaria.onboarding.data.network.OnboardCloudDataStore
import com.norlaria.onboarding.data.persistence.OnboardLocalDataStore
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.onboarding.data.request.OnboardRequest
import com.norlaria.onboarding.data.request.UserRequest
import com.norlaria.onboarding.data.response.AuthResponse
import com.norlaria.onboarding.ui.model.CategoryModel
import com.norlaria.onboarding.ui.model.CountryModel
import com.norlaria.onboarding.ui.model.InterestModel
import com.norlaria.session.impl.repository.entities.UserEntity
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, and all suspend methods below run their work on it.
 */
class OnboardRepositoryImpl constructor(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val onboardLocalDataStore: OnboardLocalDataStore,
    private val onboardCloudDataStore: OnboardCloudDataStore
) : OnboardRepository {

    override suspend fun getMyCountry(): ResultViewState<CountryModel> =
        withContext(ioDispatcher){
            when(val result = onboardCloudDataStore.getMyCountry()){
                is ResponseResult.Success -> {
                    // Each response field is type-checked instead of cast directly, and a fallback
                    // is used when the check fails. A non-Int id becomes 1, and code, currency,
                    // paymentCurrency and symbol fall back to "US", "USD", "USD" and "$". For
                    // example, id 7 with a null symbol yields a model with id 7 and symbol "$".
                    val id = if(result.data.id is Int) result.data.id else 1
                    val code = if(result.data.code is String) result.data.code else "US"
                    val currency = if(result.data.currency is String) result.data.currency else "USD"
                    val currencyPayment = if(result.data.paymentCurrency is String) result.data.paymentCurrency else "USD"
                    val symbol = if(result.data.symbol is String) result.data.symbol else "$"
                    // CountryModel takes its arguments positionally, so this order must match its
                    // constructor or the strings end up in the wrong fields.
                    val model = CountryModel(id, code, currency,currencyPayment,symbol)
                    return@withContext ResultViewState.Success(data = model)
                }
                is ResponseResult.Error -> {
                    // The error is not translated or logged here; the caller receives the original
                    // resultError.
                    return@withContext ResultViewState.Error(resultError = result.resultError)
                }
            }
        }

    /**
     * getMyCountry never stores its result, so persisting a country is left to callers through
     * this method.
     */
    override fun setMyCountry(model: CountryModel) {
        onboardLocalDataStore.setCountry(countryModel = model)
    }

    override fun getMyCountryLocal(): CountryModel {
        return onboardLocalDataStore.getMyCountry()
    }

    /**
     * The onboarding-seen flag exists only locally and is never sent to or read from the cloud
     * store.
     */
    override fun getOnboardLooked(): Boolean {
        return onboardLocalDataStore.getOnboardLooked()
    }

    override fun setOnboardLooked(looked: Boolean) {
        onboardLocalDataStore.setOnboardLooked(looked)
    }

    override suspend fun getCategories(): ResultViewState<List<CategoryModel>> =
        withContext(ioDispatcher){
            when(val result = onboardCloudDataStore.getCategories()){
                is ResponseResult.Success -> {
                    // Each response item is copied field by field, so the list order follows the
                    // response order, and an empty response still gives Success with an empty
                    // list.
                    val list: ArrayList<CategoryModel> = arrayListOf()
                    result.data.forEach {
                        list.add(
                            CategoryModel(
                                id = it.id,
                                name = it.name,
                                slug = it.slug,
                                priority = it.priority
                            )
                        )
                    }
                    return@withContext ResultViewState.Success(data = list)
                }
                is ResponseResult.Error -> {
                    return@withContext ResultViewState.Error(resultError = result.resultError)
                }
            }
        }

    override suspend fun getProfessionalSkills(): ResultViewState<List<InterestModel>> =
        withContext(ioDispatcher){
            when(val result = onboardCloudDataStore.getProfessionalSkills()){
                is ResponseResult.Success -> {
                    // Names are uppercased with Locale.ROOT, so the result does not depend on the
                    // device language (for example, no Turkish dotted capital I). An empty
                    // response maps to an empty list.
                    val list = result.data.map {
                        InterestModel(
                            id = it.id,
                            name = it.name.uppercase(Locale.ROOT),
                            slug = it.slug
                        )
                    }
                    return@withContext ResultViewState.Success(data = list)
                }
                is ResponseResult.Error -> {
                    return@withContext ResultViewState.Error(resultError = result.resultError)
                }
            }
        }

    /**
     * Only the local store receives these categories; getPrefCategories reads the stored
     * preference list back through the same store.
     */
    override fun saveMyCategories(list: List<CategoryModel>) {
        onboardLocalDataStore.saveCategories(list = list)
    }

    override fun getPrefCategories(): List<CategoryModel> {
        return onboardLocalDataStore.getPrefCategories()
    }

    override suspend fun registerCompleteOnboard(
        name: String,
        lastName: String,
        username: String,
        birthday: String,
        country: String,
        gender: String,
        cellphone: String,
        language: String,
        preferences: List<String>,
        preferencesId: List<Int>,
        categories: List<String>,
        categoriesId: List<Int>,
    ): ResultViewState<AuthResponse> =
        withContext(ioDispatcher){
            // OnboardRequest is built from positional arguments, so their order here decides which
            // field each value fills.
            val request = OnboardRequest(name, lastName, username, birthday, country, gender, cellphone, language, preferences, preferencesId, categories, categoriesId)
            when(val result = onboardCloudDataStore.onboard(request)){
                is ResponseResult.Success -> {
                    // The AuthResponse is returned as received, without mapping.
                    return@withContext ResultViewState.Success(data = result.data)
                }
                is ResponseResult.Error -> {
                    return@withContext ResultViewState.Error(resultError = result.resultError)
                }
            }
        }

    override suspend fun updateUser(
        preferences: List<String>,
        preferencesId: List<Int>,
        categories: List<String>,
        categoriesId: List<Int>
    ): ResultViewState<UserEntity> =
        withContext(ioDispatcher){
            // The request carries only the two name lists and the two id lists; no other profile
            // field is sent.
            val request = UserRequest(preferences, preferencesId, categories, categoriesId)
            when(val result = onboardCloudDataStore.updateUser(request)){
                is ResponseResult.Success -> {
                    // UserMapper converts the network response into the session-layer UserEntity,
                    // so callers never see the raw response type.
                    val userEntity = UserMapper.mappingResponseToEntity(result.data)
                    return@withContext ResultViewState.Success(data = userEntity)
                }
                is ResponseResult.Error -> {
                    return@withContext ResultViewState.Error(resultError = result.resultError)
                }
            }
        }
}
