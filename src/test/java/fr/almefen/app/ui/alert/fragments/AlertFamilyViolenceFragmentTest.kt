/*
 * Runs the covert recording started from home's row, with the audio and storage permissions
 * already granted. Opening the screen starts the MediaRecorder on the fragment's output path and
 * moves the task to the back. The stop button releases the recorder and inserts an entry under
 * Music in the audio media collection. Robolectric's recorder writes nothing, so the test writes a
 * few bytes to the output file itself before stopping.
 */
package fr.almefen.app.ui.alert.fragments

import android.Manifest
import android.provider.MediaStore
import backend.BackendServer
import java.io.File
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder

/** Job: the covert recording of a family-violence alert, from home: it records, hides the app, and saves into Music/. */
@RunWith(RobolectricTestRunner::class)
class AlertFamilyViolenceFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
        // Granted before the start, so the screen can record without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun theRecordingStartsAndStopSavesItIntoMusic() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val host = Launcher.host(activity)
        (Launcher.current(activity) as HomeNewFragment).binding.row5.performClick()
        Launcher.idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as AlertFamilyViolenceFragment
        val recorder = shadowOf(screen.recorder)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)
        assertEquals(screen.outputFilePath, recorder.outputPath)
        assertTrue(screen.isRecording)
        // The app is hidden by moving its task to the back.
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        File(screen.outputFilePath!!).writeBytes(byteArrayOf(1, 2, 3)) // the microphone's output: Robolectric's recorder writes none
        screen.binding.button.performClick()
        Launcher.idle()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
        assertFalse(screen.isRecording)
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        // The entry goes into the primary external volume's audio collection, under the fragment's
        // fileName, with relative path Music.
        assertEquals(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), saved.uri)
        assertEquals(screen.fileName, saved.contentValues.getAsString(MediaStore.Audio.Media.DISPLAY_NAME))
        assertEquals("Music", saved.contentValues.getAsString(MediaStore.Audio.Media.RELATIVE_PATH))
        // After the stop, the screen has left and home is the current destination again.
        assertEquals(R.id.homePageFragment, host.navController.currentDestination?.id)
    }
}
