/*
 * Shows a checkout screen that lists purchasable plans, optionally headed by one course or
 * specialization passed as an intent extra, and runs a Play Billing purchase for the chosen plan.
 * setupView wires the list and button, starts a countdown to midnight, connects billing and
 * requests plans. Observers then render the plans, turn the selected plan's product details into a
 * billing flow and, once a purchase token is acknowledged, send it for validation. The fields
 * plan, productType, courseId and courseName are filled in showPlans and by the purchase button,
 * and read by the later observers and the success screen.
 */
package com.norlaria.checkout.impl.ui.activities

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.ZERO
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.base.ui.utils.FormatUtils
import com.norlaria.base.ui.utils.millisecondsToMidnight
import com.norlaria.checkout.R
import com.norlaria.checkout.databinding.ActivityCheckoutBinding
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.checkout.impl.ui.adapter.PlanRVAdapter
import com.norlaria.checkout.impl.ui.viewmodels.CheckoutViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutActivity : BaseActivity<ActivityCheckoutBinding>(ActivityCheckoutBinding::inflate) {
    companion object {
        /**
         * Both extras are optional. If both are given, showPlans reads the specialization second,
         * so its id, name and type overwrite the course's in the shared fields.
         */
        fun start(context: Context, course: Course? = null, specialization: Specialization? = null) {
            val intent = Intent(context, CheckoutActivity::class.java).apply {
                course?.let {
                    putExtra("EXTRA_COURSE", it)
                }
                specialization?.let {
                    putExtra("EXTRA_SPECIALIZATION", it)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * The adapter calls back whenever the selection changes, so the purchase button is enabled
     * exactly while a plan is selected.
     */
    private val productAdapter: PlanRVAdapter = PlanRVAdapter {
        validateButton()
    }
    private var plan: Plan? = null
    /**
     * This default stays in effect only when neither extra is present.
     */
    private var productType: BillingProductType = BillingProductType.Specialization
    private var countDownTimer: CountDownTimer? = null
    private var courseId = String.EMPTY
    private var courseName = String.EMPTY

    private val viewModel: CheckoutViewModel by viewModel()

    override fun setupObservers() {
        viewModel.plans.observe(this, ::observerPlans)
        viewModel.purchase.observe(this, ::observerPurchase)

        // Only the first entry of the returned map is used. A null or empty map shows the generic
        // error toast instead of launching billing.
        viewModel.productWithProductDetails.observe(this) { map ->
            map?.values?.firstOrNull()?.let { productDetail ->
                viewModel.launchBillingFlow(this, productDetail, plan?.type.orEmpty())
            } ?: run {
                Toast.makeText(this, com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
            }
        }

        // Validation also needs a selected product. If the selection is gone when the token
        // arrives, the token is ignored.
        viewModel.isNewPurchaseAcknowledged.observe(this) { purchaseToken ->
            purchaseToken?.let { token ->
                productAdapter.getSelectedProduct()?.let { product ->
                    viewModel.validatePurchase(product, courseId, productType.value, token)
                }
            }
        }
    }

    override fun setupView() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = String.EMPTY
        rvProducts.adapter = productAdapter
        btnPurchase.setOnClick {
            productAdapter.getSelectedProduct()?.let {
                // This overwrites the plan built in showPlans, so the success screen receives the
                // plan actually bought.
                plan = it
                buyPlan(googlePlayId = it.price?.googlePlayId.orEmpty(), planType = it.type)
            }
        }
        setupCountdown()
        viewModel.connectToBillingService()
        viewModel.getPlans()
    }

    private fun buyPlan(googlePlayId: String, planType: String) {
        viewModel.queryProductDetails(listOf(googlePlayId), planType)
    }

    private fun showPlans(plans: List<Plan>) {
        binding.svContent.visible()
        val items = mutableListOf<Plan>()
        var coursePrice = Double.ZERO
        // The course extra is read before the specialization extra, and each one adds a single
        // item built from its own price.
        intent?.getParcelableExtra<Course>("EXTRA_COURSE")?.let {
            coursePrice = it.price?.finalPrice.orZero()
            courseName = it.name
            productType = BillingProductType.Course
            courseId = it.id
            plan = Plan(
                id = it.id,
                name = getString(R.string.original_purchase),
                benefits = listOf(getString(R.string.course_purchase_access)),
                price = it.price,
                recommended = false,
                promo = false,
                type = BillingProductType.Course.value,
                isRent = false,
                freeMessage = "",
                peopleCoverage = 0
            )
            items.add(plan!!)
        }
        intent?.getParcelableExtra<Specialization>("EXTRA_SPECIALIZATION")?.let {
            coursePrice = it.price?.finalPrice ?: 0.0
            courseName = it.name
            productType = BillingProductType.Specialization
            courseId = it.id
            plan = Plan(
                id = it.id,
                name = getString(R.string.original_purchase),
                benefits = listOf(getString(R.string.specialization_purchase_access)),
                price = it.price,
                recommended = false,
                promo = false,
                type = BillingProductType.Specialization.value,
                isRent = false,
                freeMessage = "",
                peopleCoverage = 0
            )
            items.add(plan!!)
        }
        // Sort key: duration 1 maps to 0, 12 maps to 1, and anything else maps to 2. For example,
        // durations [12, 6, 1] become [1, 12, 6]. sortWith is stable, so items with equal keys
        // keep their insertion order.
        val order = compareBy<Plan> {
            when (it.duration) {
                1 -> 0
                12 -> 1
                else -> 2
            }
        }
        items.addAll(plans)
        items.sortWith(order)
        // Every item gets the same benefits and subtitle, which replaces the single benefit given
        // to the course or specialization item above.
        items.forEach {
            it.benefits = listOf(
                getString(R.string.full_pass_access_original_purchase),
                "Certificado de Academia Ejemplo por curso terminado",
                getString(R.string.full_pass_access_courses),
                "Acceso a chat con alumnos y profesores"
            )
            it.subtitle = getString(R.string.plus_original_purchase)
        }
        // Only the first one-month plan drives the title; without one, the title text is left
        // unchanged.
        val planWithQuantity = items.firstOrNull { it.duration == 1 }
        productAdapter.setItems(items)
        planWithQuantity?.let {
            // The saving is the monthly price minus the extra's price, truncated toward zero. For
            // example, 39.9 − 19.9 = 20.0 gives 20. Without an extra, coursePrice stays zero and
            // the full monthly price is shown.
            val finalSave = (it.price?.finalPrice.orZero() - coursePrice).toInt()
            binding.tvTitle.text = getString(R.string.plans_title, finalSave)
        }
    }

    private fun setupCountdown() {
        binding.clCountdown.visible()
        val timeRemaining = millisecondsToMidnight
        // Ticks once per second, and integer division drops the remainder: 3_661_500 ms shows as
        // 3661 seconds.
        countDownTimer = object : CountDownTimer(timeRemaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountdown.text = FormatUtils.formatTimeWithDays(time = (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
            }
        }
        countDownTimer?.start()
    }

    private fun validateButton() {
        binding.btnPurchase.isEnabled = productAdapter.getSelectedProduct() != null
    }

    override fun onStop() {
        // Cancelling here stops further ticks from writing to the binding after the screen stops.
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        setupCountdown()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /* State observers */

    private fun observerPurchase(result: ResultViewState<Boolean>) {
        when (result) {
            is ResultViewState.Loading -> {
                if (result.show) binding.progress.visible()
                else binding.progress.gone()
            }
            is ResultViewState.Success<Boolean> -> {
                // A false result does nothing, and navigation also needs a stored plan.
                if (result.data) {
                    plan?.let { plan ->
                        PurchaseSuccessActivity.start(this, plan, courseName, productType.value)
                        finish()
                    }
                }
            }
            is ResultViewState.Error -> {
                showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Both Success and Error hide the progress indicator before showing plans or the toast.
     */
    private fun observerPlans(result: ResultViewState<List<Plan>>) = when (result) {
        is ResultViewState.Success<List<Plan>> -> {
            binding.progress.visibility = View.GONE
            showPlans(plans = result.data)
        }
        is ResultViewState.Error -> {
            binding.progress.visibility = View.GONE
            Toast.makeText(this, com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
        }
        is ResultViewState.Loading -> {
            if (result.show) binding.progress.visible()
            else binding.progress.gone()
        }
    }
}
