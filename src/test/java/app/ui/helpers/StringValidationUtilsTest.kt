/*
 * Table tests of StringValidationUtils. Each map pairs an input with the expected answer, and the
 * input is the assertion message, so a failure names it.
 */
package app.ui.helpers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-up and login rules: password strength, phone number, e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringValidationUtilsTest {

    @Test
    fun strongPasswordNeedsEightCharactersWithDigitLowerAndUpperCaseFromTheAllowedSet() {
        // Spaces and punctuation pass. Seven characters, no upper case, no lower case, no digit,
        // or an accented letter each make the password fail.
        val cases = mapOf("Secret12" to true, "Se cret-12!" to true, "Secre12" to false, "secret12" to false,
            "SECRET12" to false, "Secretab" to false, "Secret12é" to false)
        cases.forEach { (text, strong) -> assertEquals(text, strong, StringValidationUtils.isStrongPassword(text)) }
    }

    @Test
    fun phoneNeedsSevenCharactersWithADigit() {
        // Seven characters is the fewest that passes; letters only, or an accented letter, fail.
        val cases = mapOf("612345678" to true, "6123456" to true, "612345" to false, "abcdefgh" to false, "61234567é" to false)
        cases.forEach { (text, valid) -> assertEquals(text, valid, StringValidationUtils.isPasswordWithDigit(text)) }
    }

    @Test
    fun emailMustBeNonEmptyAndWellFormed() {
        val cases = mapOf("alice@example.com" to true, "" to false, "alice@" to false, "alice.example.com" to false)
        cases.forEach { (text, valid) -> assertEquals(text, valid, StringValidationUtils.isValidEmail(text)) }
    }
}
