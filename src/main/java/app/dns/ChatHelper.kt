/*
 * Routes callbacks from several interfaces through one class, with some behaviour picked by the
 * `kind` value given at construction. The instance methods do a few small jobs: they log upload
 * results, pass camcorder profile lookups through to `CamcorderProfile`, and wrap a `ByteBuffer`
 * as the data source for media extractors and retrievers. The companion object holds a lazily
 * created shared instance and several stateless helpers. One helper turns a JSON resolver reply
 * into a `DNSData` with clamped lifetimes. Others read follow, blacklist and delete flags from
 * WKIM personal channels, and one switches a load-more footer between its four views.
 */
package app.dns

import android.media.CamcorderProfile
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.camera.camera2.internal.d_2
import androidx.profileinstaller.c_2
import androidx.window.extensions.layout.WindowLayoutComponent

import callback.ResultCallback
import com.bumptech.glide.load.resource.bitmap.e0_2
import com.bumptech.glide.load.resource.bitmap.f0_2
import com.bumptech.glide.manager.n_2
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.net.entity.CommonResponse
import com.lorvevan.wukongim.WKIM
import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.entity.WKChannelType
import config.DNSConfig
import dns.DNS
import dns.DNSData
import request.RequestResultListener
import upload.UploadListener

import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.ArrayList

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.q_2
import kotlin.reflect.jvm.internal.impl.protobuf.r

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChatHelper(@JvmField val kind: Int) : d_2, c_2, UploadListener, r, f0_2, n_2, ResultCallback,
    RequestResultListener {

    /**
     * Builds an instance with kind 4, whatever component and callback are passed in.
     */
    constructor(component: WindowLayoutComponent, extensionCallback: androidx.window.core.f_2) : this(4)

    override fun C() {
    }

    override fun onUploadFail(s: String?) {
        // Only logs the failure text under the "Logan" tag; nothing is retried.
        Log.d("Logan", "onSuccess: 日志上报失败:$s")
    }

    override fun onUploadSuccess(s: String?) {
        Log.d("Logan", "onSuccess: 日志上报成功:")
    }

    /**
     * Passes straight through to `CamcorderProfile.get`, so any error from that call reaches the
     * caller unchanged.
     */
    override fun b(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun m(cameraId: Int, quality: Int): Boolean {
       
       return CamcorderProfile.hasProfile(cameraId, quality)
    }


    @Throws(IOException::class)
    override fun k(extractor: MediaExtractor, data: Any?) {
        // The caller must pass a `ByteBuffer`; any other non-null type throws ClassCastException
        // before the extractor is touched.
        val byteBuffer = data as ByteBuffer
        val dataSource = e0_2(byteBuffer)
        extractor.setDataSource(dataSource)
    }


    /**
     * Same wrapping as `k`, but the data source is set on a metadata retriever instead of an
     * extractor.
     */
    override fun q(retriever: MediaMetadataRetriever, data: Any?) {
        val byteBuffer = data as ByteBuffer
        val dataSource = e0_2(byteBuffer)
        retriever.setDataSource(dataSource)
    }
 
    override fun onSuccess(msg: Any?) { 
        // Every branch only casts `msg` to `CommonResponse?` and keeps nothing, so a null or
        // `CommonResponse` message has no effect.
        when (kind) {
            16 -> {
                msg as CommonResponse?
            }
            15 -> {
                msg as CommonResponse?
            }
            19 -> {
                msg as CommonResponse?
            }
            else -> {
                msg as CommonResponse?
            }
        }
    }

    override fun onFail(code: Int, message: String?) {
        when (kind) {
            16 -> {

            }
            15 -> {

            }
            17 -> {

            }
            else -> {
              
            }
        }
    }

    override fun h(code: Int, data: Serializable?) {
    }


    /**
     * Maps the integer through `ProtoBuf.Modality.valueOf`.
     */
    override fun n(c: Int): q_2 {
        return ProtoBuf.Modality.valueOf(c)
    }


    companion object {
        @JvmField
        var instance: ChatHelper? = null

        /**
         * The lock on the companion makes concurrent first calls create only one instance. That
         * instance has kind 0, so its `onSuccess` always takes the `else` branch.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ChatHelper {
            return if (null == instance) ChatHelper(0).also {
                instance = it
            } else instance!!
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getAnswers(data: String?, requestType: String): DNSData? {
            // Null and empty input return null; any other text that is not a JSON object throws
            // JSONException to the caller.
            if (data == null || TextUtils.equals(data, "")) return null
            val answer = DNSData()
            val jsonObject = JSONObject(data)
            // Status is compared as a string. Only "0" and "3" fill in records; any other value
            // returns an empty `DNSData` with default fields.
            val status = jsonObject.optString("Status")
            if (TextUtils.equals(status, "0")) {
                if (jsonObject.has("Answer")) {
                    // If "Answer" is present but not an array, this is null and the result stays
                    // empty. The "Authority" branch is not tried in that case, because it is an
                    // `else if`.
                    val jsonArray: JSONArray? = jsonObject.optJSONArray("Answer")
                    jsonArray?.let { jsonArray->
                        answer.dns = arrayOfNulls(jsonArray.length())
                        val dnsList = ArrayList<DNS>()
                        for (i in 0 until jsonArray.length()) {
                            val j: JSONObject = jsonArray.getJSONObject(i)
                            // Only records whose "type" string equals `requestType` are kept;
                            // records of other types are skipped.
                            if (requestType == j.optString("type")) {
                                val dns = DNS()
                                dns.ip = j.optString("data")
                                // A missing TTL reads as 0, so the clamp below raises it to the
                                // minimum.
                                var ttl: Int = j.optInt("TTL")
                                val max: Int = DNSConfig.maxOverTime
                                val min: Int = DNSConfig.overTime
                                // 大于最大时间的，使用最大时间，小于最小时间的使用最小时间
                                if (ttl >= max) ttl = max else if (ttl <= min) ttl = min
                                dns.overTime = ttl
                                dns.requestType = requestType
                                dnsList.add(dns)
                            }
                        }
                        // When no record matched, a single entry with no ip and the negative TTL
                        // is stored instead, and `isIpv6` is set. Callers therefore get a
                        // one-element array rather than an empty one.
                        if (dnsList.size == 0) {
                            answer.isIpv6 = true
                            val dns = DNS()
                            dns.overTime = DNSConfig.negativeTTLTime
                            dns.requestType = requestType
                            dnsList.add(dns)
                        }
                        answer.dns = dnsList.toTypedArray()
                    }
                } else if (jsonObject.has("Authority") && DNSConfig.negativeTTLTime > 0) {
                    val array: JSONArray? = jsonObject.optJSONArray("Authority")
                    if (array != null) {
                        answer.isIpv6 = true
                        answer.dns = arrayOfNulls(array.length())
                        val dnsList = ArrayList<DNS>()
                        for (i in 0 until array.length()) {
                            val j: JSONObject = array.getJSONObject(i)
                            val dns = DNS()
                            // Type "6" entries take the smaller of their own TTL and
                            // `negativeTTLTime`; every other type gets a fixed 60. Example with a
                            // negative TTL of 300: a TTL of 120 gives 120, and 900 gives 300.
                            if ("6" == j.optString("type")) {
                                val time = j.optInt("TTL")
                                val negativeTime: Int = DNSConfig.negativeTTLTime
                                if (time < negativeTime) dns.overTime = time else dns.overTime =
                                    negativeTime
                            } else dns.overTime = 60
                            dns.requestType = requestType
                            dnsList.add(dns)
                        }
                        answer.dns = dnsList.toTypedArray()
                    }
                }
            } else if (TextUtils.equals(status, "3")) {
                // Status "3" gets the same Authority handling as the no-Answer case of status "0",
                // without the possibility of Answer records.
                if (jsonObject.has("Authority") && DNSConfig.negativeTTLTime > 0) {
                    val array: JSONArray? = jsonObject.optJSONArray("Authority")
                    if (array != null) {
                        answer.isIpv6 = true
                        answer.dns = arrayOfNulls(array.length())
                        val dnsList = ArrayList<DNS>()
                        for (i in 0 until array.length()) {
                            val j: JSONObject = array.getJSONObject(i)
                            val dns = DNS()
                            if ("6" == j.optString("type")) {
                                val time = j.optInt("TTL")
                                val negativeTime: Int = DNSConfig.negativeTTLTime
                                if (time < negativeTime) dns.overTime = time else dns.overTime =
                                    negativeTime
                            } else dns.overTime = 60
                            dns.requestType = requestType
                            dnsList.add(dns)
                        }
                        answer.dns = dnsList.toTypedArray()
                    }
                }
            }

            return answer
        }

        @JvmStatic
        fun isUnfollowed(uid: String?): Boolean {
            try {
                // A null channel or any exception from the lookup ends in false, so "unknown" is
                // reported as still followed.
                val channelInfo: WKChannel? = WKIM.getInstance().channelManager.getChannel(
                    uid,
                    WKChannelType.PERSONAL
                )
                if (channelInfo != null) {
                    // Only a `follow` value of exactly 0 counts as unfollowed.
                    return channelInfo.follow == 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        fun isBlacklisted(uid: String?): Boolean {
            try {
                val channelInfo: WKChannel? = WKIM.getInstance().channelManager.getChannel(
                    uid,
                    WKChannelType.PERSONAL
                )
                // The flag must be stored as an `Int`; a missing key or a value of another boxed
                // type (such as Long or String) gives false.
                if (channelInfo?.localExtra != null && channelInfo.localExtra["be_blacklist"] is Int) {
                    return channelInfo.localExtra["be_blacklist"] as Int == 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        fun isDeleted(uid: String?): Boolean {
            try {
                val channelInfo: WKChannel? = WKIM.getInstance().channelManager.getChannel(
                    uid,
                    WKChannelType.PERSONAL
                )
                // Uses the same rule as `isBlacklisted`, applied to the "be_deleted" key: only an
                // `Int` equal to 1 returns true.
                if (channelInfo?.localExtra != null && channelInfo.localExtra["be_deleted"] is Int) {
                    return channelInfo.localExtra["be_deleted"] as Int == 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        fun updateLoadMoreView(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {

            // Each handled status sets all four footer views, so exactly one is visible
            // afterwards; any other status leaves the views as they were.
            when (loadMoreStatus) {
                LoadMoreStatus.Complete -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility =
                        View.VISIBLE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
                }
                LoadMoreStatus.Loading -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.VISIBLE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
                }
                LoadMoreStatus.Fail -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.VISIBLE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.GONE
                }
                LoadMoreStatus.End -> {
                    holder.getView<View>(R.id.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(R.id.load_more_load_end_view).visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }

    }

}
