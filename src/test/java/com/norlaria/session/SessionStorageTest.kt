package com.norlaria.session

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norlaria.base.di.baseModule
import com.norlaria.keystore.AndroidKeyStoreStandIn
import com.norlaria.persistence.di.persistenceModule
import com.norlaria.session.di.sessionModule
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J17: the session kept in EncryptedSharedPreferences through the app's persistence and session modules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStorageTest {
    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(baseModule, persistenceModule, sessionModule)
        }
    }

    @After fun tearDown() = stopKoin()

    @Test fun sessionIsSavedReadAndCleared() = runBlocking {
        val session = get<SessionRepository>(SessionRepository::class.java)
        assertNull(session.getUser())

        val user = UserEntity(1, "Ana", "Torres", "anat", "", "ana@norlaria.test", "51 987654321", "es",
            "1995-04-12", null, "PE", "F", true, null, null, null, null, true, null)
        session.saveUser(user)
        session.saveTokenAuth(" tok-ana-1 ")
        session.saveRole("student")
        assertEquals(user, session.getUser())
        assertEquals("tok-ana-1", session.getTokenAuth())
        assertEquals("student", session.getRole())

        session.deleteUser()
        session.revokeTokenAuth()
        session.deleteRole()
        assertNull(session.getUser())
        assertNull(session.getTokenAuth())
        assertEquals("", session.getRole())
    }
}
