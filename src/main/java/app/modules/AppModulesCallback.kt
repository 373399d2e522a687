/*
 * Handles the module screen's results and clicks: code 200 passes the module list to the
 * activity's adapter, any other code toasts the message, and a click at index 1 relaunches the
 * app.
 */
package app.modules

import android.content.Intent
import android.os.Process
import app.dns.ClickListener
import com.chat.uikit.setting.AppModulesActivity
import java.util.ArrayList

class AppModulesCallback(private val activity: AppModulesActivity) :
    ClickListener {
    fun handleResult(code: Int, msg: String?, moduleList: ArrayList<*>?) {
        if (code == 200) {
            activity.adapter.A(moduleList)
        } else activity.showToast(msg!!)
    }

    override fun onClick(index: Int) {
        if (index == 1) {
            val intent2 = activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getApplication().getPackageName())
            intent2!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent2)
            // The process is killed right after startActivity, so the relaunch with cleared task
            // flags starts in a new process.
            Process.killProcess(Process.myPid())
        }
    }
}
