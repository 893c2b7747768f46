/*
 * All toasts go through showToast, which uses the application context and posts to the main looper
 * when called from another thread.
 */
package toast

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short toasts from any thread; a host that is no longer attached shows nothing. */
object ToastHelper {
    private val main = Handler(Looper.getMainLooper())

    fun showToast(context: Context, msg: String) {
        // The application context is kept even when the caller is an activity, so a toast posted
        // later does not hold on to that activity.
        val app = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
        else main.post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
    }

    fun show(fragment: Fragment, msg: String) = showFragmentToast(fragment, msg)

    fun show(activity: Activity, msg: String) = showToast(activity, msg)

    fun showFragmentToast(fragment: Fragment, msg: String) {
        // A detached fragment has no context, so the message is dropped.
        fragment.context?.let { showToast(it, msg) }
    }
}

fun Fragment.toast(msg: String) = ToastHelper.showFragmentToast(this, msg)

fun Context.showToast(msg: String) = ToastHelper.showToast(this, msg)
