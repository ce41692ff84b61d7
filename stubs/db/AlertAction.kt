// Stand-in for the alertview library's action (db.AlertAction, not served): a titled button and what it runs.
package db

import com.irozon.alertview.AlertActionStyle

class AlertAction(val title: String, val style: AlertActionStyle, val action: () -> Unit)
