/*
 * Branch link callback that always ends in a share sheet: an error is only printed, and sharing
 * goes on.
 */
package sharing

import android.content.Intent
import androidx.fragment.app.Fragment
import io.branch.referral.Branch
import io.branch.referral.BranchError

/**
 * Receives the Branch link built for a share and opens the system share sheet with the message
 * followed by the link, then runs the optional callback.
 */
class ShareLinkCallback(
    private val message: String,
    private val from: Fragment,
    private val callback: (() -> Unit)?
) : Branch.BranchLinkCreateListener {

    override fun onLinkCreate(url: String?, error: BranchError?) {
        if (error != null) {
            println("BRANCH SDK --> " + error.message)
        }
        // listOfNotNull drops a null url, so a failed link shares the message alone; otherwise the
        // message and the link are joined on a new line.
        val text = listOfNotNull(message, url).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        from.startActivity(Intent.createChooser(intent, null))
        // startActivity returns at once, so the callback runs as the chooser opens, not after the
        // user shares.
        callback?.invoke()
    }
}
