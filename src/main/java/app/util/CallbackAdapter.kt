/*
 * Implements many unrelated callback interfaces on one object whose untyped scope is cast to
 * whatever each method needs, so an instance works only for the methods that match the scope it
 * was built with, and a wrong pairing throws ClassCastException. onFail and onSuccess dispatch on
 * mutationIndex and forward to the listener held in scope, and the secondary constructors derive
 * scope from an index, from camera session quirks or from a Context. The DASH load methods drive
 * manifest processing, encode copies a stream to a file, and showUpdateDialog fills scope with a
 * dialog controller on first use.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.dns.ClickListener
import app.dns.ScreenMetrics
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.chat.base.R
import com.chat.base.base.WKBaseModel
import com.chat.base.entity.AppInfo
import com.chat.base.entity.AppVersion
import com.chat.base.entity.StickerEntity
import com.chat.base.net.entity.CommonResponse
import com.chat.redenvelop.model.UserInfo
import com.chat.uikit.user.MyInfoActivity
import com.chat.uikit.user.UpdateLoginPwdActivity
import com.chat.uikit.user.UserDetailActivity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannelMember
import com.lorvevan.wukongim.entity.WKChannelType
import action.ActionListener
import appinfo.AppResultCallback
import camera.CaptureSession
import callback.ActivityCallback
import callback.ProgressCallback
import common.ResultCallback
import dash.DashLoadErrorAction
import dash.DashLoadErrorHandler
import dash.DashLoadable
import dashsource.DashMediaSourceHolder
import dialog.DialogHolder
import encoder.Encoder
import encoder.Options
import errors.ErrorCallback
import listener.ResultListener
import listener.UserInfoResultCallback
import log.DashLog
import operation.OperationCallback
import progress.ProgressHandler
import receiver.ResultReceiver
import request.ResponseCallback
import request.UserDetailHelper
import state.ViewStateController
import sticker.StickerCallback
import task.ActionTask
import timeout.TimeoutPolicy
import toast.ToastHelper
import transition.TransitionOptions
import update.DefaultUpdateDialogController
import update.ForceUpdateDialogController
import user.UserInfoCallback
import user.UserService
import user.WKBaseModelHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ConcurrentModificationException

// Shared callback object; mutationIndex selects which role an instance plays and how scope is used.
class CallbackAdapter(var scope: Any?, val mutationIndex: Int): ResultReceiver,
    ProgressCallback, ActivityCallback, DashLoadErrorHandler, ActionListener, Encoder {
    /**
     * Only index 28 starts with a scope, a TimeoutPolicy of 500L. Every other index starts with
     * null, which the null-tolerant paths accept (onConfirm, index 9 of onFail and onSuccess, and
     * showUpdateDialog), while the other casts throw.
     */
    constructor(mutationIndex: Int) : this(
        if (mutationIndex == 28) TimeoutPolicy(500L) else null, mutationIndex
    )

    /**
     * Index 20 stores the CaptureSessionOnClosedNotCalledQuirk itself, and any other index stores
     * the a value of AeFpsRangeLegacyQuirk. Either one becomes null when the session has no such
     * quirk.
     */
    constructor(quirks: CaptureSession, mutationIndex: Int) : this(
        if (mutationIndex == 20) quirks.getQuirk(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
        else (quirks.getQuirk(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?)?.a,
        mutationIndex
    )

    /**
     * Wraps the Context in ResultCallback(context, 8) at index 5, which matches no numbered case
     * in onItemClick, onFail or onSuccess, so those calls take their else branches.
     */
    constructor(context: Context) : this(ResultCallback(context, 8), 5)

    /**
     * Forwards the confirmation as click index 1. With an AppModulesCallback as scope, that index
     * relaunches the app and kills the process, and a null scope makes this a no-op.
     */
    override fun onConfirm() {
        (scope as ClickListener?)?.onClick(1)
    }

    /**
     * The loaded result is ignored. Only the shared DashLog flag decides between calling
     * onInitialized on the holder and taking the same manifest-processing path that onLoadError
     * takes.
     */
    override fun onLoadCompleted(loadable: DashLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        scope.let {
            it as DashMediaSourceHolder
            val initialized = synchronized(DashLog.lock) {
                DashLog.initialized
            }
            if (!initialized) {
                // No load error exists on this path, so a new IOException wrapping
                // ConcurrentModificationException is created only to be logged.
                val error = IOException(ConcurrentModificationException())
                val source = it.source
                DashLog.error("DashMediaSource", "Failed to resolve time offset.", error)
                source.processManifest(true)
            } else {
                it.onInitialized()
            }
        }
    }

    /**
     * A cancellation is ignored: nothing is logged and no manifest processing happens.
     */
    override fun onLoadCanceled(
        loadable: DashLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
    }

    override fun onLoadError(
        loadable: DashLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): ProgressHandler {
        (scope as DashMediaSourceHolder).let {
            val source = it.source
            DashLog.error("DashMediaSource", "Failed to resolve time offset.", error)
            source.processManifest(true)
        }
        // Every error, whatever its errorCount, is logged, triggers processManifest(true) and gets
        // the same DONT_RETRY action.
        return DashLoadErrorAction.DONT_RETRY
    }

    override fun onCancel() {
    }

    /**
     * Index 1 treats the click as a sex choice on MyInfoActivity. Any other index submits the uid
     * and group number from UserDetailActivity, with a ResultCallback that wraps this adapter at
     * 6.
     */
    override fun onItemClick(position: Int) {
        when (mutationIndex) {
            1 -> {
                val myInfoActivity = scope as MyInfoActivity
                // Position 0 sends sex "1" and every other position sends "0", so position 2 also
                // counts as "0". The ActionTask gets the matching 1 or 0.
                if (position == 0) WKBaseModelHolder.model.request(
                    WKBaseModel.createService(UserService::class.java)
                        .updateMyInfo(io.reactivex.rxjava3.internal.jdk8.SingleEntryBody.of("sex", "1")),
                    ResponseCallback(ActionTask(myInfoActivity, 1, 6), 4)
                )
                else WKBaseModelHolder.model.request(
                    WKBaseModel.createService(UserService::class.java)
                        .updateMyInfo(io.reactivex.rxjava3.internal.jdk8.SingleEntryBody.of("sex", "0")),
                    ResponseCallback(ActionTask(myInfoActivity, 0, 6), 4)
                )
            }

            else -> {
                val service = UserDetailHelper.service
                val userDetailActivity = scope as UserDetailActivity
                service.submit(userDetailActivity.uid, userDetailActivity.groupNo, 0, 0, ResultCallback(this, 6))
            }
        }
    }

    /**
     * Copies the input stream into dest through one pooled buffer. It returns true only when every
     * chunk read was written and the file closed without an IOException. src is read to its end
     * but is not closed here.
     */
    override fun encode(src: Any, dest: File, options: Options): Boolean {
        val stream = src as InputStream
        val pool = scope as ArrayPool
        // pool.put(buffer) sits in finally, so it is reached on every path, including failure.
        val buffer = pool.get(
            65536,
            ByteArray::class.java
        )
        // output stays null if FileOutputStream throws, for example when the parent directory is
        // missing, so the finally block closes only a stream that was actually opened.
        var output: OutputStream? = null
        var result = false
        try {
            output = FileOutputStream(dest)
            var read: Int
            // Only the bytes read are written. With a buffer of exactly 65536 bytes, a 70000-byte
            // source writes 65536 bytes and then 4464, and read returns -1 at the end to stop the
            // loop.
            while (stream.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            // Closing inside try makes a failed close count as failure. The second close in
            // finally matters only when an exception skipped this one.
            output.close()
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                output?.close()
            } catch (ignored: IOException) {

            }
            pool.put(buffer)
        }
        return result
    }

    /**
     * Reached directly or through an index 14 adapter forwarding its onFail and onSuccess. Code
     * 200 calls ToastHelper.quit(0), and any other code needs an UpdateLoginPwdActivity scope to
     * show msg.
     */
    override fun onResult(code: Int, msg: String?) {
        if (code == 200) {
            ToastHelper.quit(0)
        } else (scope as UpdateLoginPwdActivity).showToast(msg)
    }

    /**
     * Each index casts scope to its own listener type and passes code and msg through unchanged,
     * with null for the data argument where the listener takes one. Only index 9 tolerates a null
     * scope, and indexes 11 and 13 behave identically.
     */
    override fun onFail(code: Int, msg: String?) {
        when (mutationIndex) {
            6 -> (scope as ResultListener).onResult(code, msg)
            7 -> (scope as UserInfoResultCallback).onUserInfo(code, msg, null)
            8 -> (scope as OperationCallback).onResult(code, msg)
            9 -> (scope as UserInfoCallback?)?.onUserInfo(code, msg, null)
            10 -> (scope as StickerCallback).onSticker(code, msg, null)
            11 -> (scope as ResultCallback).onResult(code, msg)
            12 -> (scope as com.google.common.reflect.RequestCallback).onResult(code, msg)
            13 -> (scope as ResultCallback).onResult(code, msg)
            14 -> (scope as CallbackAdapter).onResult(code, msg)
            15 -> (scope as AppResultCallback).onResult(code, msg)
            16 -> ((scope as top.zibin.luban.io.ErrorCallbackHolder).callback as ErrorCallback).onResult(code, msg)
            else -> (scope as AppResultCallback).onComplete(code, msg, null)
        }
    }

    /**
     * Success reports code 200 with an empty message, except at indexes 6, 15 and 16, which
     * forward the CommonResponse's own status and msg. The cast on obj runs even where the result
     * is unused, so a wrong payload type throws before any listener is called.
     */
    override fun onSuccess(obj: Any?) {
        when (mutationIndex) {
            6 -> (scope as ResultListener).let { listener ->
                (obj as CommonResponse).let { it.status to it.msg }
            }.also { (scope as ResultListener).onResult(it.first, it.second) }
            7 -> (scope as UserInfoResultCallback).let {
                (obj as UserInfo).apply { }
            }.also { (scope as UserInfoResultCallback).onUserInfo(200, "", it) }
            8 -> (scope as OperationCallback).let {
                (obj as CommonResponse).apply { }
            }.also { (scope as OperationCallback).onResult(200, "") }
            // When the user carries a group_member, it is copied into a new WKChannelMember of
            // type GROUP and saved before the callback. The UserInfo itself is passed on either
            // way.
            9 -> (obj as com.chat.uikit.enity.UserInfo).apply {
                group_member?.let { groupMember ->
                    WKChannelMember().let {
                        it.memberUID = groupMember.uid
                        it.memberRemark = groupMember.remark
                        it.memberName = groupMember.name
                        it.channelID = groupMember.group_no
                        it.channelType = WKChannelType.GROUP
                        it.isDeleted = groupMember.is_deleted
                        it.version = groupMember.version
                        it.role = groupMember.role
                        it.status = groupMember.status
                        it.memberInviteUID = groupMember.invite_uid
                        it.robot = groupMember.robot
                        it.forbiddenExpirationTime = groupMember.forbidden_expir_time
                        // Robot members with a non-empty username show it in place of name: robot
                        // 1, name "a" and username "b" give memberName "b".
                        if (it.robot == 1 && !TextUtils.isEmpty(groupMember.username)) it.memberName =
                            groupMember.username
                        it.updatedAt = groupMember.updated_at
                        it.createdAt = groupMember.created_at
                        WKIM.getInstance().channelMembersManager.save(it)
                    }
                }
            }.also { (scope as UserInfoCallback?)?.onUserInfo(200, "", it) }
            10 -> (scope as StickerCallback).let { callback ->
                (obj as StickerEntity).let { it }
            }.also { (scope as StickerCallback).onSticker(200, "", it) }
            11 -> (scope as ResultCallback).let {
                (obj as CommonResponse).apply {

                }
            }.also { (scope as ResultCallback).onResult(200, "") }
            12 -> (scope as com.google.common.reflect.RequestCallback).let {
                obj as CommonResponse
            }.also { (scope as com.google.common.reflect.RequestCallback).onResult(200, "") }
            13 -> (scope as ResultCallback).let {
                obj as CommonResponse
            }.also { (scope as ResultCallback).onResult(200, "") }
            14 -> (scope as CallbackAdapter).let {
                obj as CommonResponse
            }.also { (scope as CallbackAdapter).onResult(200, "") }
            15 -> (scope as AppResultCallback).let {
                (obj as CommonResponse).apply {

                }
            }.also {
                (scope as AppResultCallback).onResult(it.status, it.msg)
            }
            16 -> ((scope as top.zibin.luban.io.ErrorCallbackHolder).callback as ErrorCallback).let {
                (obj as CommonResponse).let { obj -> obj.status to obj.msg }
            }.also {
                ((scope as top.zibin.luban.io.ErrorCallbackHolder).callback as ErrorCallback).onResult(it.first, it.second)
            }
            else -> (scope as AppResultCallback).let {
                (obj as AppInfo).apply { }
            }.also { (scope as AppResultCallback).onComplete(200, "", it) }
        }
    }

    /**
     * An existing DialogHolder in scope is reused, so the first call's is_force fixes the
     * controller type for later calls. A forced update followed by an optional one still uses
     * ForceUpdateDialogController.
     */
    fun showUpdateDialog(activity: FragmentActivity, updateInfo: AppVersion) {
        val isForced = updateInfo.is_force == 1
        val scopeClass: DialogHolder = (scope as DialogHolder?) ?: run {
            scope = if (isForced) ForceUpdateDialogController() else DefaultUpdateDialogController()
            scope as DialogHolder
        }
        scopeClass.let {
            // When the activity is finishing or destroyed nothing is shown, although scope has
            // already been filled with a controller.
            if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
                val view = LayoutInflater.from(activity).inflate(R.layout.act_new_version_layout, null)

                view.apply {
                    val contentTv = findViewById<TextView>(R.id.contentTv)
                    val versionTv = findViewById<TextView>(R.id.versionTv)
                    versionTv.visibility = View.GONE
                    val cancelTv = findViewById<TextView>(R.id.cancelTv)
                    val sureBtn = findViewById<Button>(R.id.sureBtn)
                    // The progress bar is stored on the controller before the sure button's
                    // listener is built, so that listener receives a controller that already holds
                    // it.
                    scopeClass.progressBar = findViewById(R.id.progressBar)
                    val builder = AlertDialog.Builder(activity, R.style.AlertDialog)
                    setBackgroundColor(ContextCompat.getColor(activity, com.chat.base.R.color.transparent))
                    val dialog = builder.create()
                    dialog.show()
                    dialog.setContentView(this)
                    dialog.window!!.attributes = dialog.window!!.attributes.apply {

                        // Dividing before multiplying truncates: a 1082-pixel screen gives 1082 /
                        // 5 = 216, and 216 times 4 = 864.
                        width = (ScreenMetrics.displayMetrics.widthPixels / 5) * 4
                    }
                    // Each newline first gains surrounding spaces, then every space is removed, so
                    // "a b\nc" becomes "ab\nc".
                    val desc = updateInfo.update_desc.replace(Regex("\\n"), " \n ")
                        .replace(Regex(" "), "")
                    contentTv.text = desc
                    versionTv.text = activity.getString(R.string.new_version) + "：" + updateInfo.app_version
                    // A forced update (is_force 1) cannot be dismissed by back or by an outside
                    // touch, and its cancel text is hidden.
                    dialog.setCancelable(updateInfo.is_force != 1)
                    dialog.setCanceledOnTouchOutside(updateInfo.is_force != 1)
                    cancelTv.visibility = if (updateInfo.is_force == 1) View.GONE else View.VISIBLE
                    cancelTv.setOnClickListener(com.chad.library.adapter.base.DismissDialogListener(7, updateInfo, dialog))
                    sureBtn.setOnClickListener(com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.UpdateNowListener(2, scopeClass,
                        updateInfo, dialog, activity))
                }
            }
        }
    }

    /**
     * The view is hidden only when it has a parent, but state 0 is set on the ViewStateController
     * scope in every case.
     */
    fun hideAndDismiss(view: View) {
        view.parent?.let {
            view.visibility = View.GONE
        }
        (scope as ViewStateController).setState(0)
    }

    companion object {
        @JvmStatic
        fun makeSharedElementOptions(
            activity: FragmentActivity, vararg sharedElements: androidx.core.util.Pair<*, *>
        ) = sharedElements.map {
            android.util.Pair.create(it.first as View, it.second as String)
        }.let { array ->
            TransitionOptions.makeSceneTransition(activity, *array.toTypedArray())
        }.let { CallbackAdapter(it, 22) }
    }
}
