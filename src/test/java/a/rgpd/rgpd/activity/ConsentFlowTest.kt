/*
 * Runs two consent pages under Robolectric, with the RGPD singleton set up in code. It drives the
 * pages by clicks and checks the saved authorisations.
 */
package a.rgpd.rgpd.activity

import a.rgpd.rgpd.R
import a.rgpd.rgpd.utils.RGPD
import a.rgpd.rgpd.utils.RGPDPages
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qg.v_2

/** Ticks and validates the commercial page, then the payment page it opens; the last one sends both consents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentFlowTest {
    @Test
    fun pagesOpenInOrderAndTheLastSendsTheAcceptedPages() {
        val app = RuntimeEnvironment.getApplication()
        RGPD.shared.configure("test-app", app)
        RGPD.shared.setTheme(v_2.p(RGPD.shared))
        // The two pages are added in the order the test expects them to open.
        RGPD.shared.pagesShown.addAll(listOf(RGPDPages.COMM, RGPDPages.PAYMENT_DATA))

        val comm = Robolectric.buildActivity(CommActivity::class.java).setup().get()
        comm.requireViewById<View>(R.id.checkbox).performClick()
        comm.requireViewById<View>(R.id.validate_background).performClick()
        // nextStartedActivity takes the intent that the validate click started; that intent then
        // starts the second page with its extras.
        val next = shadowOf(comm).nextStartedActivity
        assertEquals(PaymentInfoActivity::class.java.name, next.component!!.className)

        val payment = Robolectric.buildActivity(PaymentInfoActivity::class.java, next).setup().get()
        // On the last page, the button reads the validate string.
        assertEquals(app.getString(R.string.validate_button), payment.requireViewById<TextView>(R.id.validate).text.toString())
        payment.requireViewById<View>(R.id.checkbox).performClick()
        payment.requireViewById<View>(R.id.validate_background).performClick()

        // The request runs on a background coroutine and answers on the main thread.
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds. The sleep gives the background coroutine time, and idling
        // the main looper runs its posted answer, which finishes the page.
        while (!payment.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val prefs = app.getSharedPreferences("rgpd", Context.MODE_PRIVATE)
        // Both pages' names are saved as a JSON array, in the order they were accepted.
        assertEquals("[\"comm\", \"payment_data\"]", prefs.getString("authorizations", null))
        assertTrue(payment.isFinishing)
    }
}
