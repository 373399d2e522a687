/*
 * Posts a local file to file/upload through Retrofit, with the server path as a query parameter
 * and the file as the raw body, via the shared WKBaseModel request helper. Success gives the
 * listener baseUrl joined with the returned path; failure gives only the message.
 */
package h5;

import com.chat.base.base.WKBaseModel;

import java.io.File;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import okhttp3.RequestBody;
import request.RequestResultListener;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import user.WKBaseModelHolder;

/** Uploads to the chat server; the listener hears on main. */
public class FileUploader {
    public static final FileUploader instance = new FileUploader();

    interface Service {
        @POST("file/upload")
        Single<Map<String, String>> upload(@Query("path") String path, @Body RequestBody file);
    }

    public void upload(String serverPath, String localFile, String category, int index, String key, UploadResultListener listener) {
        // The null media type leaves the body without a Content-Type of its own.
        RequestBody file = RequestBody.create(new File(localFile), null);
        WKBaseModelHolder.model.request(WKBaseModel.createService(Service.class).upload(serverPath, file), new RequestResultListener() {
            // Plain concatenation adds no separator, so a baseUrl ending in "/" plus path
            // "img/a.png" gives one well-formed address only because of that trailing slash.
            public void onSuccess(Object result) { listener.onSuccess(WKBaseModel.baseUrl + ((Map) result).get("path")); }

            public void onFail(int code, String msg) { listener.onError(msg); }
        });
    }
}
