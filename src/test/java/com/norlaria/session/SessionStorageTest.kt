/*
 * Resolves SessionRepository from Koin, saves a user, an auth token and a role, reads each back,
 * then clears all three and checks what the reads return afterwards. runBlocking gives the test
 * body a coroutine in which to call the repository.
 */
package com.norlaria.session

import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.norlaria.AppTestSupport
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** J17: the session kept in EncryptedSharedPreferences through the app's persistence and session modules. */
@RunWith(RobolectricTestRunner::class)
class SessionStorageTest {
    /**
     * No sign-in happens here, unlike the other tests, so the session starts with no user.
     */
    private lateinit var app: AppTestSupport
    @Before fun setUp() {
        app = AppTestSupport()
    }

    @After fun tearDown() = app.stop()

    @Test fun sessionIsSavedReadAndCleared() = runBlocking {
        val session = get<SessionRepository>(SessionRepository::class.java)
        assertNull(session.getUser())

        // The nineteen arguments map to UserEntity's constructor by position.
        val user = UserEntity(1, "Ana", "Torres", "anat", "", "ana@norlaria.test", "51 987654321", "es",
            "1995-04-12", null, "PE", "F", true, null, null, null, null, true, null)
        session.saveUser(user)
        // The token is saved with surrounding spaces, but the read below expects it trimmed.
        session.saveTokenAuth(" tok-ana-1 ")
        session.saveRole("student")
        // The read-back user must equal the saved one under UserEntity's equals.
        assertEquals(user, session.getUser())
        assertEquals("tok-ana-1", session.getTokenAuth())
        assertEquals("student", session.getRole())

        session.deleteUser()
        session.revokeTokenAuth()
        session.deleteRole()
        assertNull(session.getUser())
        assertNull(session.getTokenAuth())
        // Once the role is cleared, it reads back as an empty string rather than null, unlike the
        // cleared user and token.
        assertEquals("", session.getRole())
    }
}
