/*
 * Uploads files to Qiniu storage with a token fetched from the app's API and cached in
 * preferences. init builds the UploadManager, serialises ReturnBody once, loads the cached token
 * and starts a refresh, and it must run before upload because doUpload uses uploadManager. upload
 * either sends the file at once or, when the token is null, fetches a token first and continues
 * from TokenUploadCallback. The token field is shared: TokenFetchCallback writes it, and
 * UploadCompletionHandler calls handleTokenExpired to clear and refetch it.
 */
package com.jallemex.will.upload.qiniu;

import com.jallemex.will.app.net.GsonProvider;
import com.jallemex.will.app.net.UploadTask;
import com.jallemex.will.app.net.callback.ResultCallback;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.base.util.codec.digest.Md5Util;
import com.jallemex.will.net.model.BaseObject;
import com.jallemex.will.net.response.QiniuTokenResult;
import com.jallemex.will.util.prefs.PrefsHelper;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.upload.UploadListener;
import com.jallemex.will.upload.UploadRequest;
import com.jallemex.will.upload.UploadService;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.net.URI;
import java.util.UUID;

public class QiniuUploader implements UploadService {

    private UploadManager     uploadManager;
    /**
     * Starts as a placeholder that init replaces with the cached value. Only null makes upload
     * fetch a token before sending.
     */
    String                    token       = "invalidToken";

    private static String     returnBodyJson;

    //强制清除token
    private void clearToken() {
        // upload checks for null, so after this the next upload waits for a fresh token; the
        // stored token and domain are blanked too.
        token = null;
        PrefsHelper.putString("PREF_PUBLIC_TOKEN_KEY", "");
        PrefsHelper.putString("PREF_PUBLIC_DOMAIN_KEY", "");
    }
    @Override
    public void init() {
        // The setting will.upload.url points uploads at another host; without it the SDK finds Qiniu's own.
        String uploadUrl = System.getProperty("will.upload.url");
        // The URL's authority, meaning its host and any port, becomes the single fixed zone host,
        // and an "https:" prefix turns on HTTPS.
        uploadManager = uploadUrl == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{URI.create(uploadUrl).getAuthority()})).useHttps(uploadUrl.startsWith("https:")).build());
        returnBodyJson = GsonProvider.getGson().toJson(new ReturnBody());
        token = PrefsHelper.getString("PREF_PUBLIC_TOKEN_KEY");
        // The refresh has no callback, so an upload started before it returns uses the cached
        // token.
        fetchToken(null);
    }

    @Override
    public UploadTask upload(final File uploadFile, final UploadRequest uploadRequest, final UploadListener uploadListener) {
        final UploadTask result;
        // In both branches the caller gets the new UploadTask at once. Here it completes or fails
        // only after the token fetch and the upload that follows it.
        if (token == null) {
            result = new UploadTask();
            fetchToken(new TokenUploadCallback(this, uploadFile, uploadRequest, uploadListener, result));
        } else {
            result = new UploadTask();
            doUpload(uploadFile, uploadRequest, uploadListener, result);
        }
        return result;
    }

    /** 实际执行上传 */
    final UploadTask doUpload(final File uploadFile, final UploadRequest uploadRequest, final UploadListener uploadListener, final UploadTask result) {
        UploadOptions options = new UploadOptions(null, null, false, new UploadProgressHandler(this, uploadListener), null);
        String key = null;
        if (uploadRequest != null) {
            // The hash covers a random UUID, the current time and the file name, so each call
            // gives a new name even when the same file is uploaded twice.
            String fileName = Md5Util.md5(UUID.randomUUID().toString() + System.currentTimeMillis() + uploadFile.getName());
            // The extension comes from the file type, not from the file, so an audio upload gets
            // media/audio/<md5>.amr. With a null request the key stays null.
            switch (uploadRequest.fileType){
                case image:
                    key = "media/image/"+ fileName + ".jpg";
                    break;
                case audio:
                    key = "media/audio/"+ fileName + ".amr";
                    break;
                case video:
                    key = "media/video/"+ fileName + ".mp4";
                    break;
                case avatar:
                    key = "user/avatar/"+ fileName + ".jpg";
                    break;
                case cover:
                    key = "user/cover/"+ fileName + ".jpg";
                    break;
            }
        }
        // The token is read at this moment. The completion handler gets this uploader so that it
        // can react to a rejected token.
        uploadManager.put(uploadFile, key, token, new UploadCompletionHandler(this, uploadFile, uploadListener, result), options);
        return result;
    }

    private void fetchToken(final ResultCallback<QiniuTokenResult> callback) {
        ServiceLocator.getInstance().createService(WillApi.class).getQiniuToken().enqueue(new TokenFetchCallback(this, callback));
    }

    /**
     * Treats the SDK's invalid-token code or HTTP 401 as an expired token. It clears the token,
     * starts a background refetch and returns true, so the caller fails the current upload rather
     * than retrying it.
     */
    boolean handleTokenExpired(ResponseInfo info, File file, UploadListener listener) {
        int code = info.statusCode;
        if (code == ResponseInfo.InvalidToken || code == 401) {
            clearToken();
            fetchToken(null);
            return true;
        }
        return false;
    }

    /**
     * Each field holds a placeholder that the storage service fills in when it builds its reply.
     * The names match QiniuReturnResult so Gson can map the reply back.
     */
    public static class ReturnBody implements BaseObject{
        private String bucket            = "${bucket}";
        private String av_duration       = "${avinfo.format.duration}";
        private String img_width         = "${imageInfo.width}";
        private String key               = "${key}";
        private String img_height        = "${imageInfo.height}";
        private String v_width = "${avinfo.video.width}";
        private String v_height   = "${avinfo.video.height}";

        @Override
        public String toString() {
            return "ReturnBody{" +
                    "bucket='" + bucket + '\'' +
                    ", av_duration='" + av_duration + '\'' +
                    ", img_width='" + img_width + '\'' +
                    ", key='" + key + '\'' +
                    ", img_height='" + img_height + '\'' +
                    ", v_width='" + v_width + '\'' +
                    ", v_height='" + v_height + '\'' +
                    '}';
        }
    }

}
