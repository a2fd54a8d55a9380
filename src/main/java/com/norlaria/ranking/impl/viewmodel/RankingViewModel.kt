/*
 * Holds the ranking screen's state and fetches it through the ranking, lottery, onboarding and
 * session repositories, all inside viewModelScope. There are two styles of call. The first group
 * of methods sends ResultViewState values through LiveData for screens that handle Loading,
 * Success and Error themselves. The Compose methods unwrap only Success into StateFlows and keep
 * separate loading flags. The general and company rankings each keep their own pagination state: a
 * first-page call sets the next offset and a "more" call reads it. A first-page call must run
 * before the matching "more" call.
 */
package com.norlaria.ranking.impl.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.awards.impl.data.repository.LotteryRepository
import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.ranking.impl.data.repository.RankingRepository
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.ranking.impl.viewmodel.model.Profile
import com.norlaria.ranking.impl.viewmodel.model.Ranking
import com.norlaria.ranking.impl.viewmodel.model.RankingPagination
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The four repositories come in through the constructor, and the only state that outlives a call
 * is the flows and pagination fields below.
 */
class RankingViewModel(
    private val rankingRepository: RankingRepository,
    private val lotteryRepository: LotteryRepository,
    private val onboardRepository: OnboardRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Each private mutable holder is exposed read-only through the public property below it, so
     * only this class can emit.
     */
    private val _getLottery = MutableLiveData<ResultViewState<LotteryModel>>()
    val getLottery: LiveData<ResultViewState<LotteryModel>> = _getLottery

    private val _getRanking = MutableLiveData<ResultViewState<RankingPagination>>()
    val getRanking: LiveData<ResultViewState<RankingPagination>> = _getRanking

    private val _getMoreRanking = MutableLiveData<ResultViewState<RankingPagination>>()
    val getMoreRanking: LiveData<ResultViewState<RankingPagination>> = _getMoreRanking

    private val _getMyPositionAtRanking = MutableLiveData<ResultViewState<MyPositionAtRanking>>()
    val getMyPositionAtRanking: LiveData<ResultViewState<MyPositionAtRanking>> =
        _getMyPositionAtRanking


    /**
     * Set by getProfileCompose and cleared in its finally block, so it drops back to false even
     * when the call throws.
     */
    private val _loading = MutableStateFlow<Boolean>(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Company ranking first-page loads use this flag, and the personal position load uses
     * loadingP2p.
     */
    private val _loadingB2b = MutableStateFlow<Boolean>(false)
    val loadingB2b: StateFlow<Boolean> = _loadingB2b.asStateFlow()

    private val _loadingP2p = MutableStateFlow<Boolean>(false)
    val loadingP2p: StateFlow<Boolean> = _loadingP2p.asStateFlow()

    /**
     * Holds the general ranking built up so far: replaced by getRankingCompose and extended by
     * getMoreRankingCompose.
     */
    private val _ranking = MutableStateFlow<List<Ranking>>(emptyList())
    val ranking: StateFlow<List<Ranking>> = _ranking.asStateFlow()

    private val _lottery = MutableStateFlow<LotteryModel?>(null)
    val lottery: StateFlow<LotteryModel?> = _lottery.asStateFlow()

    /**
     * Filled only by getLotteryB2B on success, separately from lottery, so company and general
     * lotteries never overwrite each other.
     */
    private val _lotteryB2B = MutableStateFlow<LotteryModel?>(null)
    val lotteryB2B: StateFlow<LotteryModel?> = _lotteryB2B.asStateFlow()

    private val _loadingMoreRanking = MutableStateFlow<Boolean>(false)
    val loadingMoreRanking: StateFlow<Boolean> = _loadingMoreRanking.asStateFlow()

    private val _myRanking = MutableStateFlow<MyPositionAtRanking?>(null)
    val myRanking: StateFlow<MyPositionAtRanking?> = _myRanking.asStateFlow()

    private val _profile = MutableStateFlow<Profile?>(null)
    val profile: StateFlow<Profile?> = _profile.asStateFlow()

    private val _rankingCompany = MutableStateFlow<List<Ranking>>(emptyList())
    val rankingCompany: StateFlow<List<Ranking>> = _rankingCompany.asStateFlow()

    private val _myRankingCompany = MutableStateFlow<MyPositionAtRanking?>(null)
    val myRankingCompany: StateFlow<MyPositionAtRanking?> = _myRankingCompany.asStateFlow()

    private val _loadingMoreRankingCompany = MutableStateFlow<Boolean>(false)
    val loadingMoreRankingCompany: StateFlow<Boolean> = _loadingMoreRankingCompany.asStateFlow()

    /**
     * Pagination state for the general ranking, written from each page response; nextOffSet stays
     * null until a page reports a non-blank next link.
     */
    var totalItemCount: Int? = null
    var nextOffSet: Int? = null
    var hasNextItems: Boolean = false

    /**
     * Same pagination state for the company ranking, kept apart so loading one ranking never moves
     * the other's offset.
     */
    var totalItemCountCompany: Int? = null
    var nextOffsetCompany: Int? = null
    var hasNextItemsCompany: Boolean = false

    /**
     * Read from the session repository on every access rather than cached, so it reflects the
     * current login.
     */
    val user: UserEntity?
        get() = sessionRepository.getUser()

    fun hasUser(): Boolean = sessionRepository.getUser() != null

    /**
     * Emits Loading(true) synchronously before launching the request, so observers see the spinner
     * before any network work starts.
     */
    fun fetchRanking() {
        _getRanking.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val response = rankingRepository.getRanking()
            _getRanking.postValue(response)
            // postValue hands the response to the main thread on a later pass, while this
            // assignment is delivered at once, so observers receive Loading(false) before the
            // response itself.
            _getRanking.value = ResultViewState.Loading(false)
        }
    }

    /**
     * With a null offset the repository call gets no offset; results go to getMoreRanking, never
     * to getRanking, so a screen can tell the first page from appended ones.
     */
    fun getMoreRanking(offset: Int? = null) {
        _getMoreRanking.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val response = rankingRepository.getRankingMore(offset)
            _getMoreRanking.postValue(response)
            _getMoreRanking.value = ResultViewState.Loading(false)
        }
    }

    fun getMyPositionAtRanking() {
        _getMyPositionAtRanking.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val response = rankingRepository.getMyPositionAtRanking()
            _getMyPositionAtRanking.postValue(response)
            _getMyPositionAtRanking.value = ResultViewState.Loading(false)
        }
    }

    /**
     * The let block returns Unit, which is non-null, so when companyID is present the elvis branch
     * is not taken and only one lottery request runs.
     */
    fun getGeneralLottery() {
        // Company users get the B2B lottery, everyone else the general one
        this.user?.companyID?.let {
            this.getLotteryB2B(it)
        } ?: this.fetchLottery()
    }

    fun fetchLottery() {
        _getLottery.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            val response = lotteryRepository.lotteryCurrent()
            _getLottery.postValue(response)
            _getLottery.value = ResultViewState.Loading(false)
        }
    }

    /**
     * Only a Success changes state, by storing the data in lotteryB2B; Loading, Error and thrown
     * exceptions leave the previous value in place.
     */
    fun getLotteryB2B(companyId: Long) {
        viewModelScope.launch {
            try {
                when (val response = lotteryRepository.lotteryB2BCurrent(companyId)) {
                    is ResultViewState.Success -> {
                        _lotteryB2B.value = response.data
                    }
                    is ResultViewState.Loading -> {
                    }
                    is ResultViewState.Error -> {
                        Log.d("asdasd", "asdad")
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The loading flag is set inside the coroutine, so it turns true only once the launched block
     * starts on the main dispatcher.
     */
    fun getProfileCompose() {
        viewModelScope.launch {
            _loading.value = true
            try {
                val countryLocal = onboardRepository.getMyCountryLocal()
                val user = sessionRepository.getUser()
                if (user == null) {
                    // Without a session the profile is requested but not stored
                    rankingRepository.getProfile(countryLocal.code)
                } else {
                    // A session country wins over the device's onboarding country. For example, a
                    // user with countryAlpha2Code "PE" is asked for "PE" whatever the local
                    // country is, and a null code falls back to countryLocal.code.
                    when (val response =
                        rankingRepository.getProfile(user.countryAlpha2Code ?: countryLocal.code)) {
                        is ResultViewState.Success -> {
                            _profile.value = response.data
                        }
                        is ResultViewState.Loading -> {}
                        is ResultViewState.Error -> {}
                    }
                }
            } catch (e: Exception) {
            } finally {
                // Runs on success, error and caught exceptions alike, so the spinner cannot stay
                // on.
                _loading.value = false
            }
        }
    }

    /**
     * Unlike fetchLottery, this emits no loading state and keeps the last successful lottery when
     * a request fails.
     */
    fun getLotteryCompose() {
        viewModelScope.launch {
            try {
                when (val response = lotteryRepository.lotteryCurrent()) {
                    is ResultViewState.Success -> {
                        _lottery.value = response.data
                    }
                    is ResultViewState.Loading -> {}
                    is ResultViewState.Error -> {}
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The flag is raised inside the try block, so the finally block always lowers it even if the
     * request throws.
     */
    fun getMyRankingCompose() {
        viewModelScope.launch {
            try {
                _loadingP2p.value = true
                when (val response = rankingRepository.getMyPositionAtRanking()) {
                    is ResultViewState.Success -> {
                        _myRanking.value = response.data
                    }
                    is ResultViewState.Loading -> {}
                    is ResultViewState.Error -> {}
                }
            } catch (e: Exception) {
            } finally {
                _loadingP2p.value = false
            }
        }
    }

    /**
     * Replaces the whole list and resets pagination from the response, so it acts as a refresh as
     * well as the first load.
     */
    fun getRankingCompose() {
        viewModelScope.launch {
            try {
                val response = rankingRepository.getRanking()
                when (response) {
                    is ResultViewState.Success -> {
                        val data = response.data.results ?: emptyList()
                        val next = response.data.next
                        totalItemCount = response.data.count
                        // A null or blank next link means the last page was reached; nextOffSet
                        // then keeps its old value, so callers should check hasNextItems before
                        // loading more.
                        hasNextItems = !next.isNullOrBlank()
                        // Reads the offset query parameter. For example, next =
                        // ".../ranking?limit=20&offset=40" gives nextOffSet = 40, and a
                        // non-numeric offset makes toInt throw, so the catch block drops the page.
                        if (hasNextItems) nextOffSet =
                            Uri.parse(next)?.getQueryParameter("offset")?.toInt()
                        // Assigning a new list is what makes the StateFlow emit; StateFlow skips
                        // values equal to the current one.
                        _ranking.value = data
                    }
                    is ResultViewState.Loading -> {}
                    is ResultViewState.Error -> {}
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Depends on nextOffSet from the previous page; if called before any page arrived, it passes
     * null.
     */
    fun getMoreRankingCompose() {
        viewModelScope.launch {
            try {
                _loadingMoreRanking.value = true
                // The qualified this refers to the view model's field, not to the coroutine
                // scope's receiver.
                val response = rankingRepository.getRankingMore(this@RankingViewModel.nextOffSet)
                when (response) {
                    is ResultViewState.Success -> {
                        val data = response.data.results ?: emptyList()
                        val next = response.data.next
                        totalItemCount = response.data.count
                        hasNextItems = !next.isNullOrBlank()
                        if (hasNextItems) nextOffSet =
                            Uri.parse(next)?.getQueryParameter("offset")?.toInt()
                        // Builds a new list of the old items followed by the new ones and assigns
                        // it. For example, 20 items plus a page of 20 gives 40, while an empty
                        // page gives an equal list and no emission.
                        _ranking.value += data
                    }
                    is ResultViewState.Loading -> {}
                    is ResultViewState.Error -> {}
                }
            } catch (e: Exception) {

            } finally {
                _loadingMoreRanking.value = false
            }
        }
    }

    /**
     * Same flow as getRankingCompose, but it writes only the company list, its pagination fields
     * and loadingB2b.
     */
    fun getRankingCompany(companyId: Long) {
        viewModelScope.launch {
            try {
                _loadingB2b.value = true
                val response = rankingRepository.getRankingCompany(companyId)
                when (response) {
                    is ResultViewState.Success -> {
                        val data = response.data.results ?: emptyList()
                        val next = response.data.next
                        // A count arriving in each page response overwrites the previous one, so
                        // totalItemCountCompany always reflects the latest response.
                        totalItemCountCompany = response.data.count
                        hasNextItemsCompany = !next.isNullOrBlank()
                        if (hasNextItemsCompany) nextOffsetCompany =
                            Uri.parse(next)?.getQueryParameter("offset")?.toInt()
                        _rankingCompany.value = data
                    }
                    is ResultViewState.Error -> {}
                    is ResultViewState.Loading -> {}
                }
            } catch (e: Exception) {

            } finally {
                _loadingB2b.value = false
            }
        }
    }

    /**
     * The companyId passed here should match the one used for the first page, because
     * nextOffsetCompany carries no record of which company it came from.
     */
    fun getMoreRankingCompany(companyId: Long) {
        viewModelScope.launch {
            try {
                _loadingMoreRankingCompany.value = true
                val response =
                    rankingRepository.getRankingMoreCompany(companyId, this@RankingViewModel.nextOffsetCompany)
                when (response) {
                    is ResultViewState.Success -> {
                        val data = response.data.results ?: emptyList()
                        val next = response.data.next
                        totalItemCountCompany = response.data.count
                        hasNextItemsCompany = !next.isNullOrBlank()
                        if (hasNextItemsCompany) nextOffsetCompany =
                            Uri.parse(next)?.getQueryParameter("offset")?.toInt()
                        // Appends to the company list only; the general ranking list is untouched.
                        _rankingCompany.value += data
                    }
                    is ResultViewState.Loading -> {}
                    is ResultViewState.Error -> {}
                }
            } catch (e: Exception) {

            } finally {
                _loadingMoreRankingCompany.value = false
            }
        }
    }

    /**
     * Emits no loading flag; only a Success replaces myRankingCompany, so a failed call leaves the
     * last known company position visible.
     */
    fun getMyRankingCompanyCompose(companyId: Long) {
        viewModelScope.launch {
            try {
                when (val response = rankingRepository.getMyPositionAtRankingCompany(companyId)) {
                    is ResultViewState.Success -> {
                        _myRankingCompany.value = response.data
                    }
                    is ResultViewState.Loading -> {}
                    is ResultViewState.Error -> {}
                }
            } catch (e: Exception) {

            }
        }
    }
}
