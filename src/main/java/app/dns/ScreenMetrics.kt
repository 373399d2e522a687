package app.dns

import android.content.res.Resources

/** The screen's size, read live. */
object ScreenMetrics {
    val displayMetrics get() = Resources.getSystem().displayMetrics
}
