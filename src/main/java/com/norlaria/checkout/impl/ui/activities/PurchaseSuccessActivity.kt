/*
 * Shows a purchase confirmation built from a Plan carried in the launching Intent: a
 * struck-through original price, the final price twice, a purchase label and today's date. Two
 * start overloads build that Intent; both carry the product type, while one adds a course name and
 * the other an only-subscription flag. The close icon, the main button and back press all take the
 * same exit path. That path opens the main screen with a flag asking it to show the user's
 * content, then finishes this screen so it does not remain on the back stack.
 */
package com.norlaria.checkout.impl.ui.activities

import android.content.Context
import android.content.Intent
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.setStrikethrough
import com.norlaria.base.ui.loader.FeatureActivityLoader
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.checkout.databinding.ActivityPurchaseSuccessBinding
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PurchaseSuccessActivity : BaseActivity<ActivityPurchaseSuccessBinding>(ActivityPurchaseSuccessBinding::inflate) {

    /**
     * Resolved lazily by Koin under the "MAIN_ACTIVITY" qualifier, so a definition with that name
     * must be registered before the first exit from this screen.
     */
    private val mainActivityLoader: FeatureActivityLoader by inject(named("MAIN_ACTIVITY"))

    override fun setupView() {
        // If the plan extra is missing, the whole block is skipped and only the click handlers
        // below are wired, leaving the texts as the layout defines them.
        intent.getParcelableExtra<Plan>(EXTRA_PLAN)?.let { plan ->
            binding.tvBeforePrice.setStrikethrough()
            binding.tvBeforePrice.text = plan.price?.getFormattedBeforePrice()
            binding.tvFinalPrice.text = plan.price?.getFormattedFinalPrice()
            binding.tvFinalPrice2.text = plan.price?.getFormattedFinalPrice()
            // A missing flag, as with the course-name start overload, reads as false through
            // orFalse. For example, true gives just the plan name; false with a product type equal
            // to the Subscription value gives "<plan name> + <course name>"; any other type gives
            // the course name alone.
            binding.tvPurchase.text = intent.extras?.getBoolean(EXTRA_IS_ONLY_SUBSCRIPTION)
                .orFalse()
                .let { onlySubscription ->
                    if (onlySubscription) {
                        plan.name
                    } else {
                        val productTypeName = if (intent.getStringExtra(EXTRA_PRODUCT_TYPE) == BillingProductType.Subscription.value) "${plan.name} + " else ""
                        productTypeName + intent.getStringExtra(EXTRA_COURSE_NAME).orEmpty()
                    }
                }
            // This is the device's current date when the view is set up, not a time taken from the
            // plan, formatted as day/month/year in the default locale.
            binding.tvDate.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                .format(Date())
        }
        binding.ivClose.setOnClick { goToMyContents() }
        binding.btnGoToMyContent.setOnClick { goToMyContents() }
    }

    override fun onBackPressed() {
        goToMyContents()
    }

    /**
     * The main activity must read the exact key "EXTRA_GO_TO_MY_CONTENT". Calling finish() after
     * the launch means back from the main screen does not return here.
     */
    private fun goToMyContents() {
        startActivity(
            mainActivityLoader.getIntent(this).apply {
                putExtra("EXTRA_GO_TO_MY_CONTENT", true)
            }
        )
        finish()
    }

    companion object {
        const val EXTRA_PLAN = "extra_plan"
        const val EXTRA_COURSE_NAME = "course_name"
        const val EXTRA_PRODUCT_TYPE = "product_type"
        const val EXTRA_IS_ONLY_SUBSCRIPTION = "is_only_subscription"

        /**
         * Used for course purchases; it never puts the only-subscription flag, so setupView treats
         * that flag as false.
         */
        fun start(context: Context, plan: Plan, courseName: String, productType: String) {
            val intent = Intent(context, PurchaseSuccessActivity::class.java).apply {
                putExtra(EXTRA_PLAN, plan)
                putExtra(EXTRA_COURSE_NAME, courseName)
                putExtra(EXTRA_PRODUCT_TYPE, productType)
            }
            context.startActivity(intent)
        }

        /**
         * This overload never puts a course name, only the only-subscription flag.
         */
        fun start(context: Context, plan: Plan, productType: String, isOnlySubscription: Boolean) {
            val intent = Intent(context, PurchaseSuccessActivity::class.java).apply {
                putExtra(EXTRA_PLAN, plan)
                putExtra(EXTRA_IS_ONLY_SUBSCRIPTION, isOnlySubscription)
                putExtra(EXTRA_PRODUCT_TYPE, productType)
            }
            context.startActivity(intent)
        }
    }
}
