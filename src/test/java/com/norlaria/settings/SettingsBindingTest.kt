/*
 * Inflates the settings option item binding in the application context. It then checks that the
 * bound view carries a fixed id and that the view id and layout resolve to fixed resource names
 * under the app package.
 */
package com.norlaria.settings

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.norlaria.settings.databinding.ItemSettingOptionBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsBindingTest {
    // NorlariaApplication started Koin for this test
    @After fun tearDown() = stopKoin()

    @Test fun bindingInflatesItsLayoutAndFindsViewsByPinnedIds() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val binding = ItemSettingOptionBinding.inflate(LayoutInflater.from(context))
        // The id is pinned to a literal value, so any reassignment of resource ids fails this
        // assertion.
        assertEquals(0x7f0a055b, binding.tvSettings.id)
        // The name is qualified with the app package, even though R here is the settings module's
        // class.
        assertEquals("com.norlaria.app:id/tvSettings", context.resources.getResourceName(R.id.tvSettings))
        assertEquals("com.norlaria.app:layout/item_setting_option", context.resources.getResourceName(R.layout.item_setting_option))
    }
}
