package com.norlaria.awards

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.norlaria.AppTestSupport
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.ranking.nodes
import com.norlaria.ranking.openRankingTab
import com.norlaria.ranking.text
import com.norlaria.ranking.waitFor
import com.norlaria.ranking.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AWARD-4, the lottery data other modules read through awardsModule: here the company lottery of the ranking tab.
 * AWARD-1..3 (AwardsFragment with its two pages, WinnersActivity) have no test: nothing in the app starts them.
 */
@RunWith(RobolectricTestRunner::class)
class AwardsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppTestSupport

    @Before fun setUp() {
        app = AppTestSupport()
        // Bruno, a member of company 10 (stubs/server/data/users.json)
        app.signInAna()
        runBlocking {
            app.session.saveUser(app.session.getUser()!!.copy(idUser = 2, firstName = "Bruno", lastName = "Diaz",
                username = "bruno.diaz", email = "bruno@norlaria.test", companyID = 10))
            app.session.saveTokenAuth("tok-bruno-2")
        }
    }

    @After fun tearDown() = app.stop()

    @Test fun companyLotteryMedalShowsInTheCompanyRanking() {
        val main = ActivityScenario.launch(MainActivity::class.java)
        main.openRankingTab()
        // the profile lists company 10, so its ranking shows (RANK-1)
        compose.waitForText(main, "Ranking de tu empresa")
        // AWARD-4: GET b2b/companies/10/lotteries/medals/ gives the company lottery: its first medal, for rank 1
        compose.waitForText(main, "Oro")
        compose.waitForText(main, "1-1")
        // its members only: Bruno first (80 points), in the list and pinned below it; Ana is in no company
        compose.waitFor { main.nodes(page = "Ranking de tu empresa").count { it.text == "Bruno Diaz" } == 2 }
        assertTrue(main.nodes(page = "Ranking de tu empresa").none { it.text == "Ana Torres" })
    }
}
