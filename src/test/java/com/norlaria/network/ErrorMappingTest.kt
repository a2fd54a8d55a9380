/*
 * Checks how the network module turns app.server's error responses into ResponseResult values. A
 * small Retrofit interface is created from the Koin-registered client named by NetworkConstant,
 * and its calls run inside NetworkCommand.execute or executeNoAuth. The results are compared with
 * the expected ResultError. The unauthorized test also checks that SessionRepository is emptied,
 * both for the raw interface and for CategoryCloudDataSource.
 */
package com.norlaria.network

import com.google.gson.JsonObject
import com.norlaria.courses.impl.data.network.datasource.CategoryCloudDataSource
import com.norlaria.network.api.business.CodeBusiness
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.network.api.util.NetworkConstant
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
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * J18: HandleErrorInterceptor and NetworkCommand map the backend stand-in's errors, through the
 * network module's Retrofit clients.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorMappingTest {
    /**
     * Declares only the three endpoints the tests call; the paths are relative to the chosen
     * client's base URL.
     */
    interface Api {
        @POST("auth/request_token/") suspend fun login(@Body body: Map<String, String>): JsonObject
        @POST("user/create/") suspend fun register(@Body body: Map<String, String>): JsonObject
        @GET("user/me/") suspend fun me(): JsonObject
    }

    private lateinit var app: AppTestSupport
    private val server get() = app.server
    /**
     * The getters resolve from Koin on each use, after AppTestSupport has started it in setUp.
     */
    private val command get() = get<NetworkCommand>(NetworkCommand::class.java)
    private val session get() = get<SessionRepository>(SessionRepository::class.java)
    /**
     * named(client) picks which registered Retrofit client builds the interface.
     */
    private fun api(client: String) = get<Retrofit>(Retrofit::class.java, named(client)).create(Api::class.java)

    @Before fun setUp() {
        app = AppTestSupport()
    }

    @After fun tearDown() = app.stop()

    @Test fun unauthorizedClearsTheSession() = runBlocking {
        // A user and token are saved first so that their removal can be observed.
        session.saveUser(UserEntity(1, "Ana", "Torres", "anat", "", "ana@norlaria.test", "", "es", "",
            null, null, null, null, null, null, null, null, true, null))
        session.saveTokenAuth("tok-revoked")
        // The block passed to execute runs the suspend call under its own runBlocking.
        val result = command.execute { runBlocking { api(NetworkConstant.API_AUTH).me() } }
        // user/me/ rejects the saved token; the result is UnauthorizedUserError, and the session
        // loses both user and token.
        assertEquals(ResponseResult.Error(ResultError.UnauthorizedUserError), result)
        assertNull(session.getUser())
        assertNull(session.getTokenAuth())
        // the free courses of the course search end the session the same way
        session.saveUser(UserEntity(1, "Ana", "Torres", "anat", "", "ana@norlaria.test", "", "es", "",
            null, null, null, null, null, null, null, null, true, null))
        session.saveTokenAuth("tok-revoked")
        // The same rejection through CategoryCloudDataSource.getFreeCourses(0) has the same effect
        // on the session.
        val courses = get<CategoryCloudDataSource>(CategoryCloudDataSource::class.java).getFreeCourses(0)
        assertEquals(ResponseResult.Error(ResultError.UnauthorizedUserError), courses)
        assertNull(session.getUser())
    }

    @Test fun wrongPasswordIsInvalidCredentials() {
        // executeNoAuth with the API_NO_AUTH client sends the login without a saved token.
        val result = command.executeNoAuth {
            runBlocking { api(NetworkConstant.API_NO_AUTH).login(mapOf("email" to "ana@norlaria.test", "password" to "nope")) }
        }
        // A wrong password comes back as the business error INVALID_CREDENTIALS.
        assertEquals(ResponseResult.Error(ResultError.BusinessError(CodeBusiness.INVALID_CREDENTIALS)), result)
    }

    @Test fun usedEmailIsEmailExist() {
        val result = command.executeNoAuth {
            runBlocking { api(NetworkConstant.API_NO_AUTH).register(mapOf("email" to "ana@norlaria.test", "password" to "Secret123!")) }
        }
        // Registering an email that already has an account maps to EMAIL_EXISTS.
        assertEquals(ResponseResult.Error(ResultError.BusinessError(CodeBusiness.EMAIL_EXISTS)), result)
    }
}
