// Stand-in for the alertview library's AlertStyle (com.irozon.alertview, not served): the style the app uses.
package com.irozon.alertview

enum class AlertStyle {
    /**
     * Only BOTTOM_SHEET here; the alertview library also has IOS and DIALOG.
     */
    BOTTOM_SHEET
}
