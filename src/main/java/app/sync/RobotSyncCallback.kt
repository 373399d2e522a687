/*
 * Routes callbacks from several interfaces through one class, with the work in `onSuccess` picked
 * by the `kind` value given at construction. Kind 17 turns synced robot entities into WKIM robot
 * and menu records and saves both lists. Kind 19 stores a sticker list under the store's lock and
 * then posts a refresh event. `h` maps profile-installer result codes to names and logs them. The
 * companion keeps a double-checked singleton. Creating that singleton also sets up the shared
 * two-decimal `numberFormat`, so `format` only rounds after `getInstance` has run once.
 */
package app.sync

import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.util.Log

import androidx.camera.camera2.internal.compat.j_2
import androidx.camera.camera2.internal.k_2
import androidx.camera.camera2.internal.o_2
import androidx.camera.core.impl.utils.executor.e
import androidx.camera.core.impl.utils.executor.l_2
import androidx.fragment.app.y0_2
import androidx.profileinstaller.c_2

import blur.BlurProcessor
import com.alibaba.fastjson.util.i_2
import com.bumptech.glide.load.engine.x_2
import com.bumptech.glide.manager.n_2
import com.chat.base.net.entity.CommonResponse
import com.chat.uikit.robot.entity.WKSyncRobotEntity
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKRobot
import com.lorvevan.wukongim.entity.WKRobotMenu
import dispatch.Dispatcher
import event.EventCenter
import factory.ObjectFactory
import app.dns.ListUtils
import pool.ExecutorPool
import provider.MessageStoreProvider
import request.RequestResultListener
import session.SessionRepository
import app.media.StatusPresenter

import io.reactivex.rxjava3.functions.Consumer

import java.io.Serializable
import java.sql.Date
import java.sql.Time
import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.q_2
import kotlin.reflect.jvm.internal.impl.protobuf.r

class RobotSyncCallback(@JvmField val kind: Int) : c_2, r, i_2, ObjectFactory, n_2,
    RequestResultListener, Consumer<Any>, BlurProcessor {

    
    /**
     * Builds an instance with kind 1. The hardware-level value read here is not kept. A `k_2`
     * built from the characteristics is handed to `Dispatcher.dispatch` before the constructor
     * returns.
     */
    constructor(device: o_2, characteristics: j_2, session: SessionRepository, executor: l_2, callbackExecutor: e) : this(1) {
        characteristics.a(
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
        ) as Int?

        StatusPresenter(session)

        val cameraThreadConfig = k_2(characteristics)

        Dispatcher.dispatch(cameraThreadConfig)
    }

    /**
     * Builds an instance with kind 9 from these arguments.
     */
    constructor(lifecycle: com.bumptech.glide.manager.k_2, fragmentManager: y0_2) : this(9)

    
    override fun accept(event: Any) {
        // No event type is handled here; every non-null event is rejected.
        throw ClassCastException()
    }

    override fun apply_2(o: Any?): Any? {
        // The argument must be a mutable map; each of the three `java.sql` classes is stored under
        // its full class name, for example "java.sql.Time", replacing any existing entry.
        val map = o as MutableMap<Any?, Any?>
        val classes = arrayOf<Class<*>?>(Time::class.java, Date::class.java, Timestamp::class.java)
        for (i in 0 until 3) {
            val c = classes[i]
            if (c != null) {
                map[c.name] = c
            }
        }
        return null
    }

    override fun onSuccess(msg: Any?) {
        when (kind) {
            16 -> {
                msg as CommonResponse?
            }
            15 -> {
                msg as CommonResponse?
            }
            17 -> {
                // Each entity yields one robot, and all of its menus are flattened into one shared
                // menu list.
                val list = msg as List<WKSyncRobotEntity>?
                val wkRobotList = ArrayList<WKRobot>()
                val wkRobotMenuList = ArrayList<WKRobotMenu>()
                if (ListUtils.isNotEmpty(list)) {
                    for (entity in list!!) {
                        val robot = WKRobot()
                        robot.username = entity.username
                        robot.placeholder = entity.placeholder
                        robot.inlineOn = entity.inline_on
                        robot.robotID = entity.robot_id
                        robot.status = entity.status
                        robot.version = entity.version
                        robot.updatedAT = entity.updated_at
                        robot.createdAT = entity.created_at
                        wkRobotList.add(robot)
                        if (ListUtils.isNotEmpty(entity.menus)) {
                            for (menuEntity in entity.menus) {
                                val wkRobotMenu = WKRobotMenu()
                                wkRobotMenu.cmd = menuEntity.cmd
                                wkRobotMenu.type = menuEntity.type
                                wkRobotMenu.remark = menuEntity.remark
                                wkRobotMenu.robotID = menuEntity.robot_id
                                wkRobotMenu.createdAT = menuEntity.created_at
                                wkRobotMenu.updatedAT = menuEntity.updated_at
                                wkRobotMenuList.add(wkRobotMenu)
                            }
                        }
                    }
                }
                // Both saves run even when the list is null or empty; menus are saved before
                // robots.
                WKIM.getInstance().robotManager.saveOrUpdateRobotMenus(wkRobotMenuList)
                WKIM.getInstance().robotManager.saveOrUpdateRobots(wkRobotList)
            }
            19 -> {
                val list = msg as List<*>?
                if (list != null && !list.isEmpty()) {
                    val store = MessageStoreProvider.stickerStore
                    // Locking on the shared store keeps concurrent `saveAll` calls on it from
                    // interleaving.
                    synchronized(store) {
                        store.saveAll(list, false)
                    }
                    // The refresh event is posted only when at least one sticker was saved.
                    EventCenter.instance.post(null, "wk_refresh_favorite_sticker")
                }
            }
            else -> {
                msg as CommonResponse?
            }
        }
    }

    override fun onFail(code: Int, message: String?) {
        when (kind) {
            16 -> {}
            15 -> {}
            17 -> {}
            else -> {}
        }
    }

    override fun create(): Any {
        return x_2()
    }

    companion object {
        @JvmField
        @Volatile
        var instance: RobotSyncCallback? = null

        @JvmStatic
        fun getInstance(): RobotSyncCallback? {
            if (null == instance) {
                synchronized(RobotSyncCallback::class.java) {
                    if (null == instance) {
                        val callback = RobotSyncCallback(0)
                        val nf: NumberFormat = NumberFormat.getInstance(Locale("en"))
                        // The cast requires the English-locale `NumberFormat` to be a
                        // `DecimalFormat`; otherwise ClassCastException is thrown and `instance`
                        // stays null.
                        numberFormat = nf as DecimalFormat
                        // The pattern "0.00" always keeps at least one integer digit and exactly
                        // two decimals; for example, 0.5 becomes "0.50" and 3.14159 becomes
                        // "3.14".
                        numberFormat!!.applyPattern("0.00")
                        instance = callback
                    }
                }
            }
            return instance
        }

        
        @JvmStatic
        fun createExecutorPool(): ExecutorPool {
            // Each call returns a new pool; nothing is cached or shared between calls.
            return ExecutorPool(50)
        }

        @JvmField
        var numberFormat: DecimalFormat? = null

        @JvmStatic
        fun format(d: Double): String {
            // Before `getInstance` has run, this falls back to plain string conversion; for
            // example, 3.14159 stays "3.14159".
            return if (numberFormat != null) numberFormat!!.format(d) else "" + d
        }

    }

    override fun prepare(context: Context, bitmap: Bitmap, radius: Float): Boolean {
        // Always reports false without touching the bitmap.
        return false
    }

    override fun blur(input: Bitmap, output: Bitmap) {
    }

    override fun h(code: Int, data: Serializable?) {
        // Codes 9 and any unlisted value map to an empty string, which is still logged.
        val result  = when (code) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // For codes 6 to 8, `data` must be a `Throwable` or null; it is logged at error level with
        // its stack trace, while every other code is logged at debug level.
        if (code == 6 || code == 7 || code == 8) {
                Log.e("ProfileInstaller",
                        result , (data as Throwable?))
            } else {
                Log.d("ProfileInstaller", result)
            }
    }

    override fun C() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the integer through `ProtoBuf.Visibility.valueOf`.
     */
    override fun n(c: Int): q_2 {
        return ProtoBuf.Visibility.valueOf(c)
    }

            override fun release() {
            }
}
