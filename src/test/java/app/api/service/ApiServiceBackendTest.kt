/*
 * End-to-end test of ApiService over HTTP. It builds an OkHttp, Moshi and Retrofit chain against a
 * BackendServer started on a local port. It then walks one account from sign-up to an authorised
 * call. The server's URL travels through a system property, which the Retrofit base URL reads.
 */
package app.api.service

import app.core.AuthTokenInterceptor
import app.core.PreferencesService
import app.dto.CodeActivationDTO
import app.dto.LoginDto
import app.dto.RegisterDto
import app.dto.UpdateBirthDateDto
import backend.BackendServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.almefen.app.api.dto.AccountNotActivatedError
import fr.almefen.app.api.dto.InvalidPasswordError
import fr.almefen.app.api.dto.InvalidTokenError
import fr.almefen.app.moshi.DateAdapters
import fr.almefen.app.services.AppServiceWrapper
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Registers, activates and logs in through ApiService against the local backend, then uses the token. */
// Under Robolectric like every test: OkHttp must not load Conscrypt against the bare android-all.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiServiceBackendTest {

    @Test
    fun tokenFromLoginAuthorisesTheNextCall() = runBlocking {
        val server = BackendServer().start()
        // Set before Retrofit is built, so the base URL read below is the server's and the
        // fallback is not used.
        System.setProperty(BackendServer.PROPERTY, server.url)
        try {
            // AppComponent's singleton pieces: the token interceptor on the saved preferences, Moshi
            // with DateAdapters, Retrofit on the base URL, the wrapper around the proxy.
            val interceptor = AuthTokenInterceptor(PreferencesService(RuntimeEnvironment.getApplication()))
            val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).add(DateAdapters()).build()
            val retrofit = Retrofit.Builder().baseUrl(System.getProperty(BackendServer.PROPERTY, "https://api.service.example"))
                .client(client).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            val api: ApiService = AppServiceWrapper(retrofit.create(ApiService::class.java))

            api.register(RegisterDto("Alice", "secret1", "alice@example.com", "612345678", "+33", true))
            // Login keys join the dial code and the number with an underscore. Before activation,
            // the account is refused with AccountNotActivatedError.
            assertTrue(runCatching { api.login(LoginDto("+33_612345678", "secret1")) }.exceptionOrNull() is AccountNotActivatedError)
            // The activation code is read straight from the server's state.
            api.codeActivation(CodeActivationDTO("+33_612345678", server.activationCode("+33_612345678")!!))
            assertTrue(runCatching { api.login(LoginDto("+33_612345678", "wrong")) }.exceptionOrNull() is InvalidPasswordError)
            // No token is set yet, so a call that needs one fails with InvalidTokenError.
            assertTrue(runCatching { api.getMyInfo() }.exceptionOrNull() is InvalidTokenError)

            // The login token is handed to the interceptor, which every later call passes through.
            interceptor.setAuthToken(api.login(LoginDto("+33_612345678", "secret1")).token)
            api.updateBirthDate(UpdateBirthDateDto("02/03/1990"))
            val me = api.getMyInfo()
            assertEquals("Alice", me.nickname)
            assertEquals("+33", me.dialCode)
            // Only the year is checked, which holds whichever of day and month the birth date
            // string puts first.
            assertEquals(1990, Calendar.getInstance().apply { time = me.birthDate!! }.get(Calendar.YEAR))

            // getTimezone takes a full URL, so this call reaches the same local server.
            val zone = api.getTimezone(System.getProperty(BackendServer.PROPERTY) + "/v2.1/get-time-zone", 48.8, 2.3)
            assertEquals("Europe/Paris", zone.zoneName)
        } finally {
            // Stops the server even when an assertion fails.
            server.stop()
        }
    }
}
