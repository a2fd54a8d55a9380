/*
 * Shows the subscription screen: benefit lists, plan choices and a countdown to midnight, then
 * drives a Play Billing purchase for the plan the user picks. Data flows from FullPassViewModel
 * through LiveData into observePremiumModel, which fills both adapters and switches between the
 * free and subscriber layouts. A purchase runs subscribe button, then buyPlan, then the
 * productWithProductDetails observer, then launchBillingFlow, and finishes in observerPurchase or,
 * after returning to the screen, in the acknowledgement observer set up in onResume. The course
 * sheets share the pagination fields with rvScrollListener, so one detail sheet pages a single
 * category at a time.
 */
package com.norlaria.fullpass.impl.ui.fragments

import android.net.Uri
import android.os.CountDownTimer
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norlaria.awards.impl.viewmodel.model.BenefitType
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.bold
import com.norlaria.base.ui.extensions.color
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.base.ui.utils.FormatUtils
import com.norlaria.base.ui.utils.formatLocalDateSpanish
import com.norlaria.base.ui.utils.millisecondsToMidnight
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.courses.impl.viewmodel.model.CategoryModel
import com.norlaria.courses.impl.viewmodel.model.search.PaginationCategorySmallModel
import com.norlaria.fullpass.databinding.BottomSheetCoursesDarkBinding
import com.norlaria.fullpass.databinding.BottomSheetCoursesDetailDarkBinding
import com.norlaria.fullpass.databinding.BottomSheetInfoBinding
import com.norlaria.fullpass.databinding.FragmentFullPassBinding
import com.norlaria.fullpass.impl.ui.adapters.BenefitsAdapter
import com.norlaria.fullpass.impl.ui.adapters.FullPassPlansAdapter
import com.norlaria.fullpass.impl.ui.adapters.RVCategoryDarkAdapter
import com.norlaria.fullpass.impl.ui.adapters.RVCoursesCategoryDarkAdapter
import com.norlaria.fullpass.impl.viewmodel.FullPassViewModel
import com.norlaria.fullpass.impl.viewmodel.model.BenefitsCard
import com.norlaria.fullpass.impl.viewmodel.model.FullPassModel
import com.norlaria.fullpass.impl.viewmodel.model.HasBenefitType
import com.norlaria.session.impl.datasource.NorlariaSharedInfo

import org.koin.androidx.viewmodel.ext.android.viewModel

class FullPassFragment : BaseFragment<FragmentFullPassBinding>() {

    private val mCategoryAdapter by lazy {
        // Stores the tapped category's slug before opening the detail sheet, because
        // rvScrollListener later reads categorySlug to request further pages of that same
        // category.
        RVCategoryDarkAdapter {
            categorySlug = it.slug
            openBottomSheetCoursesDetail(it)
        }
    }
    /**
     * Cached from the last successful premium load and shown by openBottomSheetCourses; while
     * still null the sheet receives an empty list through orEmpty.
     */
    private var coursesCategories: List<CategoryModel>? = null
    private var specializationsCategories: List<CategoryModel>? = null

    /**
     * Lazy, so the course and specialization counts are read into the text once, on first access,
     * and later changes to those counts are not picked up.
     */
    private val freeBenefitsList: List<BenefitsCard> by lazy {
        listOf(
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.NANOS,
                benefitName = "Acceso a miles de Nanos",
                underlinedText = "Nanos",
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.FREE_LOTTERY,
                benefitName = "Participa por premios todos los meses",
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.DONT_HAVE,
                benefitType = BenefitType.NONE,
                benefitName = "Acceso a +${NorlariaSharedInfo.numberCourses} cursos y +${NorlariaSharedInfo.numberSpecializations} especializaciones",
            ),
        )
    }

    /**
     * Benefits shown for the monthly plan, and passed to the plans adapter as the non-annual
     * benefit set.
     */
    private val premiumGoldBenefitsList: List<BenefitsCard> by lazy {
        listOf(
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.COURSES,
                benefitName = "Acceso +${NorlariaSharedInfo.numberCourses} cursos y +${NorlariaSharedInfo.numberSpecializations} especializaciones",
                underlinedText = "+${NorlariaSharedInfo.numberCourses} cursos",
                underlinedText2 = "+${NorlariaSharedInfo.numberSpecializations} especializaciones",
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.NONE,
                benefitName = "Acceso para siempre a cada curso que termines.",
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.NONE,
                benefitName = "Certificado a nombre de Norlaria por curso terminado.",
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.NONE,
                benefitName = "Certificado de Universidad San Ignacio University \uD83C\uDDFA\uD83C\uDDF8 por curso terminado",
            ),
        )
    }

    /**
     * Benefits for the annual plan; the cards with benefitType OFFER or SIU can be tapped in the
     * plans list and open an explanatory sheet through onClickInfo.
     */
    private val premiumGoldAnnualBenefitsList: List<BenefitsCard> by lazy {
        listOf(
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.OFFER,
                benefitName = "2x1 Llévate 2 Full pass de 1 año, por la compra de 1",
                hasInfo = true
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.COURSES,
                benefitName = "Acceso +${NorlariaSharedInfo.numberCourses} cursos y +${NorlariaSharedInfo.numberSpecializations} especializaciones",
                underlinedText = "+${NorlariaSharedInfo.numberCourses} cursos",
                underlinedText2 = "+${NorlariaSharedInfo.numberSpecializations} especializaciones",
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.NONE,
                benefitName = "Acceso para siempre a cada curso que termines.",
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.NONE,
                benefitName = "Certificado a nombre de Norlaria por curso terminado",
            ),
            BenefitsCard(
                hasBenefit = HasBenefitType.HAVE,
                benefitType = BenefitType.SIU,
                benefitName = "Certificado de la Universidad San Ignacio University \uD83C\uDDFA\uD83C\uDDF8 por curso terminado ",
                hasInfo = true
            ),
        )
    }

    /**
     * One instance is attached to both benefitsFreeRecyclerView and premiumBenefitsRecyclerView in
     * setupView, so whatever list is added appears in both.
     */
    private val benefitsAdapter by lazy {
        BenefitsAdapter(
            onClickCourses = { openBottomSheetCourses() },
            onClickSpecializations = { openBottomSheetCourses(true) },
        )
    }
    /**
     * Must stay lazy: onPlanSelected is declared further down, and an eager initializer here would
     * read it before it is assigned.
     */
    private val fullPassPlansAdapter by lazy {
        FullPassPlansAdapter(
            onPlanSelected = onPlanSelected,
            onClickCourses = { openBottomSheetCourses() },
            onClickSpecializations = { openBottomSheetCourses(true) },
            onClickInfo = {
                when (it.benefitType) {
                    BenefitType.OFFER -> {
                        openBottomSheetInfo("¡Oferta 2x1!", "Compra 1 Full Pass de 1 año, y te daremos otro acceso de 1 año, sin costo adicional, para que puedas regalárselo a quien tu quieras.")
                    }
                    BenefitType.SIU -> {
                        openBottomSheetInfo("Certificado de SIU", "San Ignacio University, es una reconocida universidad de EE.UU, que co-certifica cursos y especializaciones de Norlaria para usuario que tengan Full Pass de 1 año.")
                    }
                    BenefitType.UPAL -> {
                        openBottomSheetInfo("Certificado de UPAL", "La Universidad UPAL, es una reconocida universidad peruana, que co-certifica cursos y especializaciones de Norlaria, para usuario que tengan Full Pass de 1 año.")
                    }
                    BenefitType.CHAT_WITH_MENTORS -> {
                        openBottomSheetInfo("Acceso a chat con mentores", "Tendrás acceso a mentores especializados que resolverán cualquier duda que tengas a cada uno de los cursos que te matricules.")
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Called by the plans adapter whenever the selection changes, so the subscribe button's
     * enabled state always follows the current selection.
     */
    private val onPlanSelected = {
        validateButton()
    }
    /**
     * Pagination state for the category detail sheet, written by observerCoursesCategories and
     * read by rvScrollListener; resetVariables clears all three before a new category loads.
     */
    private var nextOffSet: Int? = null
    private var totalItemCount: Int? = null
    private var hasNextItems: Boolean = false

    /**
     * Set when a category is tapped; rvScrollListener sends it with each follow-up page request.
     */
    var categorySlug: String = String.EMPTY
    /**
     * Remembers which list the last course sheet showed, so the detail request and later page
     * requests ask for specializations or courses to match.
     */
    private var isSpecialization: Boolean = false
    /**
     * Kept so the timer can be cancelled in onStop and onRefresh; otherwise a replaced timer would
     * keep writing to tvCountdown.
     */
    private var countDownTimer: CountDownTimer? = null

    private val viewModel by viewModel<FullPassViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentFullPassBinding.inflate(inflater, container, false)

    /**
     * All observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
     * are registered again with a new view.
     */
    override fun setupObservers() {
        with(viewModel) {
            fullPassModel.observe(viewLifecycleOwner, ::observePremiumModel)
            productWithProductDetails.observe(viewLifecycleOwner) {
                // Takes the first product details returned for the requested id and starts the
                // billing flow for it; a null or empty result shows a generic error toast.
                it?.values?.firstOrNull()?.let { productDetails ->
                    viewModel.launchBillingFlow(
                        activity = requireActivity(),
                        productDetails = productDetails,
                        billingProductType = BillingProductType.Subscription.value
                    )
                } ?: run {
                    Toast.makeText(requireContext(), com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
                }
            }
            purchase.observe(viewLifecycleOwner, ::observerPurchase)
        }
    }

    /**
     * Nested scrolling is turned off so the lists scroll together with the surrounding layout
     * instead of on their own.
     */
    override fun setupView() {
        with(binding) {
            benefitsFreeRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                clearOnScrollListeners()
            }
            plansRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                clearOnScrollListeners()
            }
            premiumBenefitsRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                clearOnScrollListeners()
            }
            subscribeMeButton.apply {
                // Starts disabled; validateButton enables it only after a plan is selected in the
                // plans adapter.
                isEnabled = false
            }

            benefitsFreeRecyclerView.adapter = benefitsAdapter
            plansRecyclerView.adapter = fullPassPlansAdapter
            premiumBenefitsRecyclerView.adapter = benefitsAdapter

            subscribeMeButton.setOnClick {
                // A user who is not signed in is sent to the auth screen; a signed-in user with no
                // selected plan gets no response.
                if (viewModel.hasUser())  {
                    fullPassPlansAdapter.getSelectedProduct()?.let { product ->
                        buyPlan(product.price?.googlePlayId.orEmpty())
                    }
                } else {
                    goToAuth()
                }
            }
        }
        // Starts the countdown and the first data load; onResume then calls onRefresh, which
        // cancels this timer and starts another one.
        setupCountdown()
        viewModel.getPremiumData()
    }

    private fun goToAuth() {
        NavigationActivity.goToAuthActivity(requireContext())
    }

    /**
     * Only queries product details; the billing flow itself starts when productWithProductDetails
     * emits. A null googlePlayId becomes an empty id.
     */
    private fun buyPlan(planId: String) {
        viewModel.queryProductDetails(listOf(planId), BillingProductType.Subscription.value)
    }

    private fun setupCountdown() {
        binding.clCountdown.visible()
        // Counts down to midnight with a tick every second; for example, 3,661,500 ms remaining
        // gives 3661 seconds to formatTimeWithDays.
        val timeMillis = millisecondsToMidnight
        countDownTimer = object : CountDownTimer(timeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000).toInt()
                binding.tvCountdown.text = FormatUtils.formatTimeWithDays(seconds)
            }

            // Left empty, so at midnight the display keeps its last ticked value and shows no
            // reset.
            override fun onFinish() {
            }
        }
        countDownTimer?.start()
    }

    /**
     * The only place the button is enabled, and it depends only on whether the plans adapter has a
     * selection.
     */
    private fun validateButton() {
        binding.subscribeMeButton.isEnabled = fullPassPlansAdapter.getSelectedProduct() != null
    }

    /**
     * Resets the screen for a fresh visit: the button is disabled, the countdown restarts from the
     * current time, the data reloads, the plan selection is cleared with -1, and any billing flag
     * is dropped.
     */
    private fun onRefresh() {
        with(binding) {
            subscribeMeButton.isEnabled = false
        }
        // Cancelled before setupCountdown replaces the reference; otherwise the old timer would
        // keep running without any way to stop it.
        countDownTimer?.cancel()
        setupCountdown()
        viewModel.getPremiumData()
        fullPassPlansAdapter.selectedPosition = -1
        viewModel.billingInProgress = false
    }

    override fun onResume() {
        super.onResume()
        // Work is skipped while the fragment is hidden, so a hidden instance neither reloads nor
        // listens for purchases.
        if (this.isVisible) {
            // On return from the billing flow, listens for the acknowledged purchase and validates
            // it against the plan that is still selected. The observer is removed in onPause, so
            // each resume registers it again.
            if (viewModel.billingInProgress) {
                viewModel.isNewPurchaseAcknowledged.observe(
                    viewLifecycleOwner
                ) { purchase ->
                    purchase?.let {
                        fullPassPlansAdapter.getSelectedProduct()?.let { product ->
                            viewModel.validatePurchase(product, it)
                        }
                    }
                }
            }
            // Reloading only when no billing is in progress keeps the plan selection that
            // validatePurchase and observerPurchase need.
            if (!viewModel.billingInProgress) {
                onRefresh()
            }
        }
    }

    override fun onStop() {
        // Stops the per-second updates while the screen is not visible; onResume restarts them
        // through onRefresh.
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the observer added in onResume so repeated resumes do not add observers on
        // top of each other.
        viewModel.isNewPurchaseAcknowledged.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the billing connection together with the view.
        viewModel.terminateBillingConnection()
    }

    fun observePremiumModel(result: ResultViewState<FullPassModel>) {
        when (result) {
            is ResultViewState.Loading -> {
                // show=true hides the premium layout, the plans list and the become-premium text
                // behind the shimmer; show=false only stops the shimmer, and the Success branch
                // makes the content visible again.
                if (result.show) {
                    binding.shimmerLayout.visible()
                    binding.shimmerLayout.startShimmer()
                    binding.premiumLayout.gone()
                    binding.becomePremiumTextView.gone()
                    binding.plansRecyclerView.gone()
                } else {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.gone()
                }
            }
            is ResultViewState.Success -> {
                val currentPlan = result.data.currentPlan
                val plans = result.data.plans
                val freeLottery = result.data.freeAwardsModel.listLottery
                val premiumLottery = result.data.premiumAwardsModel.listLottery
                // Cached here so the course sheets can show them later without another request.
                coursesCategories = result.data.coursesCategories
                specializationsCategories = result.data.specializationsCategories

                binding.apply {
                    premiumLayout.visible()
                    fullPassPlansAdapter.updatePremiumAwards(premiumLottery)
                }

                // The lottery lists go to both adapters because each renders lottery benefit
                // cards.
                benefitsAdapter.apply {
                    addFreeLotteryList(freeLottery)
                    addPremiumLotteryList(premiumLottery)
                }

                fullPassPlansAdapter.apply {
                    addFreeLotteryList(freeLottery)
                    addPremiumLotteryList(premiumLottery)
                }

                // A null current plan or a null hasSubscription counts as free through orFalse, so
                // such users see the plan list.
                if (currentPlan?.hasSubscription.orFalse()) {
                    setupPremiumUserView(currentPlan)
                } else {
                    setupFreeUserView(plans)
                }
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    private fun setupFreeUserView(plans: List<Plan>) {
        with(binding) {
            // The free card is shown only to signed-in users; guests still see the plans and the
            // subscribe button, which sends them to auth.
            if (viewModel.hasUser()) {
                freeCardView.visible()
            }
            premiumTitleTextView.gone()
            premiumCardView.gone()
            becomePremiumTextView.visible()
            plansRecyclerView.visible()
            subscribeMeContainer.visible()
        }

        benefitsAdapter.addAll(freeBenefitsList)
        // The plans adapter gets both benefit sets, so it can attach the monthly or the annual
        // list to each plan.
        fullPassPlansAdapter.updatePlans(plans, premiumGoldBenefitsList, premiumGoldAnnualBenefitsList)
    }

    /**
     * Hides the purchase controls and fills the card with the current plan's name, price, period
     * and renewal date.
     */
    private fun setupPremiumUserView(currentPlan: Plan?) {
        with(binding) {
            freeCardView.gone()
            premiumTitleTextView.visible()
            premiumCardView.visible()
            subscribeMeContainer.gone()
            infoCardView.gone()
            becomePremiumTextView.text = "Mejora tu membresía"
            premiumCardView.setBackgroundResource(com.norlaria.fullpass.R.drawable.shape_stroke_premium_tag_gold)
        }

        // Only a duration equal to the monthly constant gets the monthly list; any other value,
        // including a null plan, gets the annual list.
        if (currentPlan?.duration == FullPass.FULL_PASS_MONTHLY.duration) {
            benefitsAdapter.addAll(premiumGoldBenefitsList)
        } else {
            benefitsAdapter.addAll(premiumGoldAnnualBenefitsList)
        }

        binding.premiumTagTitleTextView.text = currentPlan?.name

        val formattedPrice = currentPlan?.price?.getFormattedFinalPrice().orEmpty()
        // A duration of 12 shows the price with " /año"; every other value, including null, uses "
        // /mes".
        val formattedDuration = if (currentPlan?.duration == 12) " /año" else " /mes"
        // The same price substring is passed to bold and color, so only the price part is styled
        // and the period suffix stays plain.
        binding.planPriceTextView.text = SpannableString("$formattedPrice$formattedDuration")
            .bold(formattedPrice)
            .color(
                requireContext().getColorCompat(com.norlaria.base.R.color.secondary_dark),
                formattedPrice
            )


        val renewalText = buildString {
            append("Renovación: ")
            append(currentPlan?.expireDate?.formatLocalDateSpanish())
        }
        // Bolds only the label, matched by its text within the full string.
        binding.premiumRenewalTextView.text = SpannableString(renewalText).bold("Renovación:")
    }

    private fun observerCoursesCategories(
        result: ResultViewState<PaginationCategorySmallModel>,
        binding: BottomSheetCoursesDetailDarkBinding
    ) {
        when (result) {
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
            is ResultViewState.Loading -> {
                // Shimmer is shown only for the first page, while totalItemCount is still null
                // after resetVariables; later pages load without it.
                if (totalItemCount == null) {
                    if (result.show) {
                        binding.shimmerViewContainer.visible()
                        binding.shimmerViewContainer.startShimmer()
                    } else {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.gone()
                    }
                }
            }
            is ResultViewState.Success -> {
                val adapter = binding.categoryCoursesRecyclerView.adapter as RVCoursesCategoryDarkAdapter

                val next = result.data.next
                totalItemCount = result.data.count
                // The offset for the next page is read from the next URL; for example,
                // "...?limit=10&offset=20" sets nextOffSet to 20. A next URL without an offset
                // parameter sets nextOffSet to null.
                hasNextItems = !next.isNullOrBlank()
                if (!next.isNullOrBlank()) nextOffSet = Uri.parse(next).getQueryParameter("offset")?.toInt()

                // The loading row is added only when the server reports more pages, which marks
                // the end of the list for the user.
                if (hasNextItems) {
                    adapter.addLoading()
                }

                result.data.results?.let {
                    // An empty adapter gets addAll for the first page; otherwise the page is added
                    // through addMoreAll.
                    if (adapter.itemCount == 0) {
                        adapter.addAll(it)
                    } else {
                        adapter.addMoreAll(it)
                    }
                }

                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.gone()
                binding.categoryCoursesRecyclerView.visible()

            }
        }
    }

    /**
     * Only a true Success finishes the purchase: it clears billingInProgress and opens the success
     * screen for the selected plan. A false result does nothing.
     */
    fun observerPurchase(result: ResultViewState<Boolean>) {
        when (result) {
            is ResultViewState.Loading -> {
            }
            is ResultViewState.Success -> {
                if (result.data) {
                    viewModel.billingInProgress = false
                    fullPassPlansAdapter.getSelectedProduct()?.let {
                        PurchaseSuccessActivity.start(requireContext(), it, BillingProductType.Subscription.value, true)
                    }
                }
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Stores the flag in the field before building the sheet, since a category tapped inside it
     * opens a detail sheet that reads isSpecialization.
     */
    fun openBottomSheetCourses(isSpecialization: Boolean = false) {
        this.isSpecialization = isSpecialization
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val bsBinding = BottomSheetCoursesDarkBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog.setContentView(bsBinding.root)

        bsBinding.apply {
            closeImageView.setOnClick { bottomSheetDialog.dismiss() }
            categoryCoursesRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Every courses sheet reuses the same category adapter, which gets the cached list
                // for the chosen kind.
                adapter = mCategoryAdapter
            }
            if (isSpecialization) {
                titleTextView.text = "+${NorlariaSharedInfo.numberSpecializations} especializaciones"
                mCategoryAdapter.addCategories(specializationsCategories.orEmpty())
            } else {
                titleTextView.text = "+${NorlariaSharedInfo.numberCourses} cursos certificados"
                mCategoryAdapter.addCategories(coursesCategories.orEmpty())

            }
        }
        bottomSheetDialog.setOnDismissListener { }
        bottomSheetDialog.show()
    }

    /**
     * The close icon and the button both just dismiss the sheet.
     */
    fun openBottomSheetInfo(title: String, description: String) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val bsBinding = BottomSheetInfoBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog.setContentView(bsBinding.root)

        bsBinding.apply {
            closeImageView.setOnClick { bottomSheetDialog.dismiss() }
            titleTextView.text = title
            descriptionTextView.text = description
            bottomSheetButton.setOnClick { bottomSheetDialog.dismiss() }
        }
        bottomSheetDialog.setOnDismissListener { }
        bottomSheetDialog.show()
    }

    private fun resetVariables() {
        nextOffSet = null
        hasNextItems = false
        totalItemCount = null
    }

    /**
     * Each detail sheet gets a new courses adapter and the shared scroll listener. Pagination
     * state is reset before the first request, so the first page uses offset 0 and shows the
     * shimmer.
     */
    fun openBottomSheetCoursesDetail(categoryModel: CategoryModel) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val coursesDetailBinding = BottomSheetCoursesDetailDarkBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog.setContentView(coursesDetailBinding.root)

        coursesDetailBinding.apply {
            arrowImageView.setOnClick { bottomSheetDialog.dismiss() }
            closeImageView.setOnClick { bottomSheetDialog.dismiss() }
            titleTextView.text = categoryModel.name
            categoryCoursesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            categoryCoursesRecyclerView.adapter = RVCoursesCategoryDarkAdapter()
            categoryCoursesRecyclerView.addOnScrollListener(rvScrollListener)
        }
        resetVariables()
        if (isSpecialization) {
            viewModel.getCategoryDetail(true, limit = 10, offset = nextOffSet.orZero(), categoryModel.slug)
            // The observer is given this sheet's binding, so results are drawn into the sheet that
            // was just opened.
            viewModel.getCoursesCategories.observe(viewLifecycleOwner) { result ->
                observerCoursesCategories(result, coursesDetailBinding)
            }
        } else {
            viewModel.getCategoryDetail(false, limit = 10, offset = nextOffSet.orZero(), categoryModel.slug)
            viewModel.getCoursesCategories.observe(viewLifecycleOwner
            ) { result ->
                observerCoursesCategories(result, coursesDetailBinding)
            }
        }
        bottomSheetDialog.setOnDismissListener {
            viewModel.getCoursesCategories.removeObservers(viewLifecycleOwner)
        }
        bottomSheetDialog.show()
    }

    // Requests the next page of the selected category while more items are available
    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        // Runs on every scroll event. hasNextItems is cleared before the request so that further
        // scroll events do not ask for the same page again; the next Success sets it again only if
        // another page exists. For example, with a total of 35, 10 loaded items plus the loading
        // row give 11, which is not above 35, so the page at nextOffSet is requested.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val itemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount

            if (hasNextItems) {
                hasNextItems = false
                totalItemCount?.let { total ->
                    if (itemCount <= total) {
                        viewModel.getCategoryDetail(
                            isSpecialization,
                            limit = 10,
                            offset = nextOffSet.orZero(),
                            categorySlug
                        )
                    }
                }
            }
        }
    }
}
