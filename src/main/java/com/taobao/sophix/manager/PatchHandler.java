/*
 * Talks to the hotfix server: it builds signed query and report requests, verifies and parses the
 * patch-info response, decides whether to download, and starts the download with DownloadCallback
 * as listener. doUpdate drives the main path: QueryParams from the engine, getRequestObj, execute,
 * parsePatchUpdateResponse, then dealPatchInfo, which may call downloadPatch. Request tokens are
 * CryptoUtils.sign signatures of the request path plus clientTimestamp, keyed by appSecret, so
 * setAppSecret must run before any request. clientTimestamp is shared state: it defaults to
 * today's GMT date and is replaced by the server's time after a 403, both here and in
 * PatchReporter.
 */
package com.taobao.sophix.manager;

import android.text.TextUtils;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.aidl.PatchResultCallback;
import com.taobao.sophix.download.DownloadListener;
import com.taobao.sophix.http.HeaderUtils;
import com.taobao.sophix.http.HttpClient;
import com.taobao.sophix.http.HttpRequest;
import com.taobao.sophix.http.HttpResponse;
import com.taobao.sophix.model.QueryParams;
import com.taobao.sophix.util.CryptoUtils;
import com.taobao.sophix.util.HotfixLog;
import com.taobao.sophix.util.ThreadUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class PatchHandler {

    /**
     * Read by DownloadCallback together with aesKey to construct the PatchParser that installs a
     * downloaded file.
     */
    String appKey;
    String aesKey;
    /**
     * Key for request tokens and for checking the response body against x-hotfix-hmac; it is also
     * passed to HttpClient.download.
     */
    private String appSecret;
    /**
     * Appended to every signed path; when empty, getClientTimestamp fills it with the current GMT
     * date in yyyyMMdd form.
     */
    private String clientTimestamp;

    static final String TAG = "PatchHandler";

    /**
     * Never returns null: a null response, a status other than 200 or 403, or an exception while
     * reading the body all yield an unfilled PatchInfo(false), which dealPatchInfo then handles.
     */
    private com.taobao.sophix.model.PatchInfo parsePatchUpdateResponse(HttpResponse response) {
        com.taobao.sophix.model.PatchInfo patchInfo = new com.taobao.sophix.model.PatchInfo(false);
        if (response == null) {
            return patchInfo;
        }

        if (200 == response.statusCode) {
            Map<String, List<String>> resp_headers = response.headers;

            //get x-hotfix-retcode
            int api_code = 0;
            try {
                // A missing or non-numeric x-hotfix-retcode leaves api_code at 0, so the body is
                // still verified and parsed.
                api_code = Integer.parseInt(HeaderUtils.getHeader(resp_headers, "x-hotfix-retcode"));
            } catch (Exception e) {
                HotfixLog.info(TAG, "parsePatchUpdateResponse parseInt x-hotfix-retcode has exception");
            }

            patchInfo.errorCode = api_code;

            // Any nonzero server code, such as -101, 11 or 12 handled in dealPatchInfo, returns
            // before the body is read.
            if (api_code != 0) {
                HotfixLog.error(TAG, "parsePatchUpdateResponse x-hotfix-retcode!=0", "code", api_code);
                return patchInfo;
            }

            //get body from response
            byte[] body = response.body;
            if (body != null) {
                try {
                    String str_body = new String(body, "utf-8");
                    //本地算签名
                    String localsign = CryptoUtils.sign(str_body, appSecret);
                    //获取server签名
                    String remotesign = HeaderUtils.getHeader(resp_headers, "x-hotfix-hmac");
                    // The body is parsed only if the local signature is non-empty and equals
                    // x-hotfix-hmac exactly; otherwise errorCode becomes -102 and no field is
                    // read.
                    if (!TextUtils.isEmpty(localsign) && localsign.equals(remotesign)) {
                        JSONObject jb_body = new JSONObject(str_body);
                        // getLong and getInt throw when file_size or patch_version is absent,
                        // which lands in the catch below; the three optString fields fall back to
                        // empty strings.
                        patchInfo.fileSize = jb_body.getLong("file_size");
                        patchInfo.fileToken = jb_body.optString("file_token");
                        patchInfo.fileUrl = jb_body.optString("file_url");
                        patchInfo.patchVersion = jb_body.getInt("patch_version");
                        patchInfo.fileHmac = jb_body.optString("file_hmac");
                        // An update is flagged only when both token and URL are non-empty;
                        // otherwise the object keeps its parsed version data but hasUpdate stays
                        // as constructed.
                        if (!TextUtils.isEmpty(patchInfo.fileToken) &&
                                !TextUtils.isEmpty(patchInfo.fileUrl)) {
                            patchInfo.hasUpdate = true;
                        }
                        HotfixLog.debug(TAG, "parsePatchUpdateResponse", "api response detail", patchInfo);
                    } else {
                        HotfixLog.error(TAG, "parsePatchUpdateResponse api response sign verify error, please check APPSECRET.", "remoteHmac", remotesign, "localHmac", localsign);
                        patchInfo.errorCode = -102;// -102 means token is invaild
                    }
                } catch (Exception e) {
                    HotfixLog.warn(TAG, "parsePatchUpdateResponse parse api response body error", e);
                    // A fresh object is returned so that fields filled before the exception are
                    // not passed on.
                    return new com.taobao.sophix.model.PatchInfo(false);
                }
            }

        } else if (403 == response.statusCode) {
            try {
                //获取server端的时间
                String timestamp = response.headers.get("x-hotfix-cur-time").get(0);
                // If the server value differs from the stored one, it is stored and needRetry is
                // set so doUpdate signs again with it; an identical or empty value sets -102
                // instead.
                if (!TextUtils.isEmpty(timestamp) && !timestamp.equals(clientTimestamp)) {
                    clientTimestamp = timestamp;
                    HotfixLog.warn(TAG, "parsePatchUpdateResponse", "update clientTimestamp", timestamp);
                    patchInfo.needRetry = true;
                } else {
                    patchInfo.errorCode = -102;// token is invaild
                }
            } catch (Throwable e) {
                HotfixLog.warn(TAG, "parsePatchUpdateResponse 403 handle exception", e);
            }

        }
        return patchInfo;
    }

    /**
     * Sends one report request with the given token as a path segment; returns null when no
     * request could be built, otherwise whatever HttpClient.execute returns, leaving 403 handling
     * to PatchReporter.
     */
    HttpResponse doReport(com.taobao.sophix.model.QueryParams queryParams, String token) {
        HotfixLog.debug(TAG, "start doReport");
        HttpRequest request = getRequestObj(queryParams, token);

        if (request == null) {
            return null;
        }

        HttpResponse response = HttpClient.execute(request, "doReport");
        return response;
    }

    /**
     * Signs the path with the timestamp appended, e.g. path "/u/a/1/c/0/" with timestamp "T" signs
     * "/u/a/1/c/0/T"; with an empty timestamp only the path is signed.
     */
    private String buildToken(String requestPath, String clientTimestamp, String key) {
        if (!TextUtils.isEmpty(clientTimestamp)) {
            requestPath += (clientTimestamp);
        }
        return CryptoUtils.sign(requestPath, key);
    }

    /**
     * Gives the callback one outcome, checked in order: server error code, no update, version not
     * newer than the installed one, then download.
     */
    private void dealPatchInfo(com.taobao.sophix.model.PatchInfo patchInfo, PatchResultCallback callback) {
        if (patchInfo.errorCode != 0) {
            HotfixLog.debug(TAG, "dealPatchInfo", "detail", patchInfo, "errorCode", patchInfo.errorCode);
            if (patchInfo.errorCode == -101) {
                ResultHelper.reportResult(callback, 15, "appid is not found.");
            } else if (patchInfo.errorCode == -102) {
                ResultHelper.reportResult(callback, 16, "token is invaild, please check APPSECRET.");
            } else if (patchInfo.errorCode == 11) {
                ResultHelper.reportResult(callback, 17, "req is unavailable as has already been in arrearage.");
            } else if (patchInfo.errorCode == 12) {
                ResultHelper.reportResult(callback, 18, "clean client patch as server publish clear cmd.");
                // Server code 12 also removes the engine's installed patches after the result is
                // reported.
                SophixManager.getInstance().getEngine().cleanPatches();
            } else {
                ResultHelper.reportResult(callback, 5, "pull patch info detail fail, please check log.");
            }
            return;
        }
        if (!patchInfo.hasUpdate) {
            HotfixLog.debug(TAG, "dealPatchInfo", "there is not update.");
            ResultHelper.reportResult(callback, 6, "there is not update.");
            return;
        }
        // The version gate applies only when the engine's patch type is PATCH_NORMAL; for other
        // types an equal or older version still proceeds to download.
        if (SophixManager.getInstance().getEngine().getPatchType() == SophixManagerImpl.PatchType.PATCH_NORMAL &&
                patchInfo.patchVersion <= SophixManager.getInstance().getEngine().getPatchVersion()) {
            HotfixLog.info(TAG, "dealPatchInfo",
                    "the query patchversion equals or less than current patchversion, stop download.");
            ResultHelper.reportResult(callback, 7,
                    "the query patchversion equals or less than current patchversion, stop download.",
                    patchInfo.patchVersion);
            return;
        }
        HotfixLog.debug(TAG, "dealPatchInfo start download patch file");
        try {
            // getCanonicalPath can throw IOException; then nothing is downloaded and this call
            // gives the callback no result.
            downloadPatch(patchInfo, callback, SophixManager.getInstance().getEngine().getPatchDir().getCanonicalPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result arrives later through DownloadCallback, which reports, installs the file and
     * schedules the report for this patch version.
     */
    private void downloadPatch(com.taobao.sophix.model.PatchInfo patchInfo, PatchResultCallback callback, String downloadDir) {
        if (patchInfo == null) {
            HotfixLog.error(TAG, "downloadPatch patchInfo is null.");
            return;
        }
        DownloadListener listener = new DownloadCallback(this, callback, patchInfo);
        String filename = getPatchFileName(patchInfo.fileUrl, patchInfo.patchVersion);
        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
        builder.url(patchInfo.fileUrl);
        builder.savePath(downloadDir);
        builder.fileName(filename);
        HttpClient.download(builder.build(), listener, appSecret);
    }

    /**
     * Builds /r/appId/appVersion/token/clientId/patchVersion/ for reports (token given) or
     * /u/appId/appVersion/clientId/patchVersion/ for update queries (token empty); the signature
     * covers this path plus the timestamp, while the URL holds the path alone.
     */
    private HttpRequest getRequestObj(com.taobao.sophix.model.QueryParams queryParams, String token) {
        StringBuilder path = new StringBuilder();
        if (!TextUtils.isEmpty(token)) {
            path.append("/r/").append(queryParams.appId)
                    .append("/").append(queryParams.appVersion)
                    .append("/").append(token)
                    .append("/").append(queryParams.clientId)
                    .append("/").append(queryParams.patchVersion).append("/");
        } else {
            path.append("/u/").append(queryParams.appId)
                    .append("/").append(queryParams.appVersion)
                    .append("/").append(queryParams.clientId)
                    .append("/").append(queryParams.patchVersion).append("/");
        }
        HotfixLog.debug(TAG, "getRequestObj", "sign path", path);

        // Read once so the same value goes into the signature and into the x-hotfix-ext header
        // below.
        String clientTimestamp = getClientTimestamp();
        String reqToken = buildToken(path.toString(), clientTimestamp, appSecret);
        if (TextUtils.isEmpty(reqToken)) {
            HotfixLog.info(TAG, "getRequestObj", "token is null");
            return null;
        }
        String reqUrl = ApiConfig.serverHost + ApiConfig.apiPath + path;
        HotfixLog.debug(TAG, "getRequestObj", "req url", reqUrl);

        HttpRequest request = new HttpRequest.HttpRequestBuilder().url(reqUrl).build();
        request.addHeader("x-hotfix-token", reqToken);
        request.addHeader("x-hotfix-sdk-version", "2.0");
        request.addHeader("x-hotfix-os", "android");

        // Only update queries, which have no token, carry queryParams.info and the signing
        // timestamp as cdate.
        if (TextUtils.isEmpty(token)) {
            request.addHeader("x-hotfix-info", queryParams.info);
            request.addHeader("x-hotfix-ext", "cdate=" + clientTimestamp);
        }

        return request;
    }

    /**
     * Inserts the version before the extension: a URL ending "/patch.jar" with version 3 gives
     * "patch_3.jar", "a.b.c" gives "a_3.b", and a name without a dot gets "_3.patch". Returns null
     * for an empty URL or on any exception.
     */
    private String getPatchFileName(String fileUrl, int patchVersion) {
        try {
            String file_name = null;
            if (!TextUtils.isEmpty(fileUrl)) {
                file_name = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                String[] file_split = file_name.split("\\.");
                if (file_split != null && file_split.length >= 2) {
                    file_name = file_split[0] + "_" + patchVersion + "." + file_split[1];
                } else {
                    file_name += "_" + patchVersion + ".patch";
                }
            }
            return file_name;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Once set, the same value is reused for every later request until setClientTimestamp or a 403
     * with a new server time replaces it, even on later days.
     */
    public String getClientTimestamp() {
        if (TextUtils.isEmpty(clientTimestamp)) {
            // default to the current GMT date
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            clientTimestamp = sdf.format(new Date());
        }
        return clientTimestamp;
    }

    /**
     * Runs on the calling thread and makes at most two network calls; the second happens only when
     * the first 403 carried a server time different from the stored one.
     */
    public void doUpdate(final PatchResultCallback callback) {
        HotfixLog.debug(TAG, "start doUpdate");
        QueryParams queryParams = SophixManager.getInstance().getEngine().buildRequest(SophixManager.getInstance().getEngine().getPatchVersion());
        HttpRequest request = getRequestObj(queryParams, null);
        com.taobao.sophix.model.PatchInfo patchInfo;
        if (request == null) {
            patchInfo = new com.taobao.sophix.model.PatchInfo(false);
        } else {
            HttpResponse response = HttpClient.execute(request, "doUpdate");
            patchInfo = parsePatchUpdateResponse(response);
            if (patchInfo != null && patchInfo.needRetry) {
                HotfixLog.warn(TAG, "doUpdate", "403 exception as serverTimestamp not equals clinetTimestamp, retry doUpate");
                // request again with the server's timestamp
                request = getRequestObj(queryParams, null);
                response = request == null ? null : HttpClient.execute(request, "doUpdate");
                // There is no third attempt: the retry's result goes straight to dealPatchInfo
                // even if it is another 403.
                patchInfo = parsePatchUpdateResponse(response);
            }
        }

        dealPatchInfo(patchInfo, callback);
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    /**
     * Reports only from the main process; the work runs through ThreadUtils, and the token becomes
     * the path segment after appVersion in the report URL.
     */
    public void scheduleReport(final String token, int patchVersion) {
        if (!SophixManager.getInstance().getEngine().isMainProcess()) {
            HotfixLog.info(TAG, "skip doReport as not in main process");
            return;
        }
        ThreadUtils.execute(new PatchReporter(this, patchVersion, token));
    }

    /**
     * Queries the given URL without an x-hotfix-token header or any timestamp signing and has no
     * 403 retry; an empty URL skips the network call and passes an unfilled PatchInfo(false) to
     * dealPatchInfo.
     */
    public void doTest(final String full_url, final PatchResultCallback callback) {
        HotfixLog.debug(TAG, "doTest", "full url", full_url);

        com.taobao.sophix.model.PatchInfo patchInfo;
        if (TextUtils.isEmpty(full_url)) {
            patchInfo = new com.taobao.sophix.model.PatchInfo(false);
        } else {
            HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
            builder.url(full_url);
            HttpRequest request = builder.build();
            request.addHeader("x-hotfix-sdk-version", "2.0");
            request.addHeader("x-hotfix-os", "android");
            HttpResponse response = HttpClient.execute(request, "doTest");
            patchInfo = parsePatchUpdateResponse(response);
        }
        dealPatchInfo(patchInfo, callback);
    }

    public void setAppKey(String appkey) {
        appKey = appkey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    /**
     * Replaces the value used in later signatures; PatchReporter calls this after a report is
     * rejected with 403.
     */
    public void setClientTimestamp(String timestamp) {
        clientTimestamp = timestamp;
    }
}
