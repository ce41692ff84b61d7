// Stand-in for the alertview library's AlertActionStyle (com.irozon.alertview, not served): the style the app uses.
package com.irozon.alertview

enum class AlertActionStyle {
    /**
     * Only DEFAULT here; the alertview library also has POSITIVE and NEGATIVE.
     */
    DEFAULT
}
