/*
 * Holds the engine's state and drives startup. Callers set the application, app version and
 * optional service, then call initialize. Initialize checks its inputs and the manifest secrets,
 * creates the patch directories, cleans stored patches when the app version changed or the crash
 * counter reached 3, and loads existing patches. Query, QR and local-file requests are queued as
 * worker tasks that read and write this object's package-private fields. Preferences carry the
 * patch version, patch type, app version, hotfix flag and crash counter across launches.
 */
package com.taobao.sophix.manager;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.report.DeviceReporter;
import com.ta.utdid2.device.UTDevice;
import com.taobao.sophix.aidl.PatchResultCallback;
import com.taobao.sophix.aidl.PatchResultStub;
import com.taobao.sophix.core.dex.util.DexUtils;
import com.taobao.sophix.listener.PatchService;
import com.taobao.sophix.model.QueryParams;
import com.taobao.sophix.util.SophixLog;
import com.taobao.sophix.util.SpUtils;
import com.taobao.sophix.util.StatsReporter;
import com.taobao.sophix.util.SystemUtils;
import com.taobao.sophix.util.ThreadUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SophixManagerImpl {

    /**
     * Filled during initialize and sent as QueryParams.deviceId.
     */
    private String deviceId;
    /**
     * URL-encoded device id, computed on the first buildRequest. It stays null until
     * initDeviceInfo encodes it, so each buildRequest retries until then.
     */
    private String encodedUtdid;
    /**
     * IDSECRET manifest value, sent as the request's appId.
     */
    private String idSecret;
    private String appVersion;
    /**
     * Package-private so the query tasks can call doUpdate and doTest on it.
     */
    PatchHandler patchHandler;
    private PatchDirScanner patchManager;
    private boolean debugMode = false;

    public Application application;

    /**
     * Set only at the end of a successful initialize. Every queued task checks it first.
     */
    boolean initialized;

    //一次会话每次会话刷新，这里不持久化
    boolean mainProcess = true;
    /**
     * Null until setPatchService is called. It receives results from initialize and server
     * queries, while QR and local loads use their own callbacks.
     */
    public PatchResultCallback resultCallback;
    //节流
    long lastQueryTime;
    /**
     * Restored from hpatch_version in checkAppVersion, set to -1 after a local load, and written
     * back by cleanPatches.
     */
    int patchVersion = 0;

    //手动更新、扫码、本地文件更新
    private PatchType patchType = PatchType.PATCH_NORMAL;

    public SophixManagerImpl() {
        this.patchHandler = new PatchHandler();
        this.patchManager = new PatchDirScanner();
    }

    public void enableVerboseLog() {
        SophixLog.setVerbose(true);
        SophixLog.setLevel(SophixLog.LogLevel.V);
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Replaces any earlier callback with a stub that forwards results to the given service.
     */
    public void setPatchService(PatchService patchService) {
        this.resultCallback = new PatchResultStub(patchService);
    }

    public void ignoreClass(Class<?> clazz) {
        DexUtils.ignoreClass(clazz);
    }

    public void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public void addPatchInfo(String patchPath, int version) {
        patchHandler.scheduleReport(patchPath, version);
    }

    /**
     * Version is -1 for local files. skipCheck is true when called from PatchParser and false when
     * called from LocalPatchTask.
     */
    public void loadPatch(String localPath, int version, PatchResultCallback callback, boolean skipCheck) {
        patchManager.loadPatch(localPath, version, callback, skipCheck);
    }

    public void queryPatchByQr(String qr, PatchResultCallback callback) {
        ThreadUtils.execute(new QueryPatchByQrTask(this, callback, qr));
    }

    /**
     * Sets the log level to V or W. Whichever of this and enableVerboseLog runs last decides the
     * level.
     */
    public void setDebugMode(boolean b) {
        debugMode = b;
        if (debugMode) {
            SophixLog.setLevel(SophixLog.LogLevel.V);
        } else {
            SophixLog.setLevel(SophixLog.LogLevel.W);
        }
    }

    /**
     * Synchronized with the initialized flag, so repeated or concurrent calls run setup once.
     * Every early return leaves initialized false, so a later call retries from the start.
     */
    public synchronized void initialize() {
        if (!initialized) {
            SophixLog.info("SophixManager", "initialize start");
            // This case returns without a callback report, unlike the unsupported-device case,
            // which reports code 4.
            if (application == null || TextUtils.isEmpty(appVersion)) {
                SophixLog.error("SophixManager", "initialize error, illegal arguments", "app", application, "appVersion", appVersion);
                return;
            }
            if (!SystemUtils.isSupported()) {
                SophixLog.warn("SophixManager", "initialize", "current device does't support hotfix.");
                ResultHelper.reportResult(resultCallback, 4, "current device does't support hotfix.");
                return;
            }
            long startTime = System.currentTimeMillis();
            try {
                // Absent meta-data, an unknown package or any empty secret ends initialization
                // here.
                readMetaSecrets();
            } catch (Throwable t) {
                SophixLog.errorWithThrowable("SophixManager", "initialize error", t);
                return;
            }
            try {
                patchManager.makeDirs();
            } catch (Exception e) {
                SophixLog.errorWithThrowable("SophixManager", "initialize make patch file dir failed ", e);
                return;
            }
            SophixLog.info("SophixManager", "initialize", "appVersion", appVersion, "hotfixSdkVersion", "2.0", "android sdk", Build.VERSION.SDK_INT);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                SophixLog.warn("SophixManager", "SophixManagerImpl initialize not in main thread but recommend to best call in main thread");
            }
            SophixConfig.setPrimaryFlag(false);
            SophixConfig.setSecondaryFlag(false);
            deviceId = ResultHelper.getDeviceId();
            // Order matters. checkAppVersion may clean and then loads patchVersion, and
            // checkCrashAndLoad passes that version to the scan.
            checkAppVersion();
            // The stored ordinal is mapped back. 0 gives normal, 1 gives scan, and any other value
            // gives local.
            int ordinal = SpUtils.get(application, "hpatch_type", PatchType.PATCH_NORMAL.ordinal());
            patchType = PatchType.fromOrdinal(ordinal);
            checkCrashAndLoad();
            initialized = true;
            SophixLog.info("SophixManager", "initialize", "time consumed(ms)", System.currentTimeMillis() - startTime);
        }
    }

    public void setPatchVersion(int version) {
        patchVersion = version;
    }

    public void removePatch(String version) {
        patchHandler.setAesKey(version);
        patchManager.removePatch(version);
    }

    public void setFilePatchVersion(String versionName, int versionCode) {
        SystemUtils.setFileVersion(versionName, versionCode);
    }

    public void queryLocalPatch(String version, PatchResultCallback callback) {
        ThreadUtils.execute(new LocalPatchTask(this, version, callback));
    }

    public void queryNewHotPatch() {
        ThreadUtils.execute(new QueryNewPatchTask(this));
    }

    /**
     * Deletes patch files and wipes all stored values, including hpatch_type. It then rewrites
     * only the current patchVersion, appVersion and the saved hotfix flag. Writing appVersion here
     * is what stops checkAppVersion from cleaning again on the next launch.
     */
    public void cleanPatches() {
        if (application != null) {
            SophixLog.warn("SophixManager", "cleanPatches");
            patchManager.cleanPatches();
            boolean ishotfix = SpUtils.get(application, "happ_ishotfix", false);
            SpUtils.clear(application);
            SpUtils.put(application, "hpatch_version", patchVersion);
            SpUtils.put(application, "happ_version", appVersion);
            SpUtils.put(application, "happ_ishotfix", ishotfix);
        }
    }

    public void activateDevice() {
        SophixLog.info("SophixManager", "device is active...");
        DeviceReporter.report(application, DeviceReporter.SdkType.AMS_HOTFIX);
    }

    public File getPatchDir() {
        return patchManager.patchDir;
    }

    public File getTempDir() {
        return patchManager.tempDir;
    }

    public int getPatchVersion() {
        return patchVersion;
    }

    public boolean isMainProcess() {
        return mainProcess;
    }

    public PatchType getPatchType() {
        return patchType;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * If happ_ishotfix is stored true, nothing is registered. Otherwise this class, the
     * application class and, if set, the callback class are passed to ignoreClass.
     */
    public void ignoreHotfixClasses() {
        boolean ishotfix = SpUtils.get(application, "happ_ishotfix", false);
        if (ishotfix) {
            SophixLog.info("SophixManager", "skip at hot...");
        } else {
            ignoreClass(getClass());
            ignoreClass(application.getClass());
            if (resultCallback != null) {
                ignoreClass(resultCallback.getClass());
            }
        }
    }

    /**
     * The counter is raised before patches load, and CrashFlagReset removes it only if this launch
     * runs 3 s crash-free. The value read before cleaning is the one incremented, so a stored 3
     * triggers a clean and is then written as 4.
     */
    private void checkCrashAndLoad() {
        // crash判断
        int crashNum = SpUtils.get(application, "happ_crash_num", 0);
        if (crashNum >= 3) {
            SophixLog.warn("SophixManager", "initialize", "judge continuous launch crash more than three times, just force clean patch");
            cleanPatches();
        }
        SpUtils.put(application, "happ_crash_num", ++crashNum);
        CrashGuard.start();
        // 加载已有补丁
        patchManager.scanPatches(patchManager.getPatchPath(), true, patchVersion, resultCallback);
        // Runs on a worker thread so the 3 s sleep inside CrashFlagReset doesn't block initialize.
        ThreadUtils.execute(new CrashFlagReset(this));
    }

    /**
     * A null application returns without reading anything. RSASECRET becomes patchHandler's app
     * key and APPSECRET its app secret.
     */
    private void readMetaSecrets() throws PackageManager.NameNotFoundException {
        if (application != null) {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String idSecreat = info.metaData.getString("com.taobao.android.hotfix.IDSECRET");
            String appSecret = info.metaData.getString("com.taobao.android.hotfix.APPSECRET");
            String rasSecret = info.metaData.getString("com.taobao.android.hotfix.RSASECRET");

            if (TextUtils.isEmpty(idSecreat) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(rasSecret)) {
                throw new RuntimeException("Meta of manifest has empty value!");
            }

            idSecret = idSecreat;
            patchHandler.setAppKey(rasSecret);
            patchHandler.setAppSecret(appSecret);
        }
    }

    /**
     * The first call runs initDeviceInfo, which also sets mainProcess and initializes stats
     * reporting. Until then, mainProcess keeps its default of true.
     */
    public QueryParams buildRequest(int curPatchVersion) {
        QueryParams queryParams = new QueryParams();
        queryParams.appId = idSecret;
        if (encodedUtdid == null) {
            initDeviceInfo();
        }
        queryParams.clientId = encodedUtdid;
        queryParams.info = ResultHelper.getSystemInfo();
        queryParams.deviceId = deviceId;
        queryParams.appVersion = appVersion;
        queryParams.patchVersion = curPatchVersion;
        return queryParams;
    }

    /**
     * With no stored happ_version, the placeholder differs from appVersion, so cleaning also runs.
     * Example: the field patchVersion is 0 at that point, cleanPatches stores 0, and 0 is read
     * back.
     */
    private void checkAppVersion() {
        String version = SpUtils.get(application, "happ_version", "NO_FOUND_SOPHIX_APP_VERSION");
        if (!version.equals(appVersion)) {
            SophixLog.info("SophixManager", "app is updated. clean old patch.");
            cleanPatches();
        }

        patchVersion = SpUtils.get(application, "hpatch_version", 0);
    }

    private void initDeviceInfo() {
        String utdid = UTDevice.getUtdid(application.getApplicationContext());
        try {
            encodedUtdid = URLEncoder.encode(utdid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            SophixLog.warn("SophixManager", "initialize getUtdid");
        }
        mainProcess = ResultHelper.isMainProcess(application);
        StatsReporter.getInstance().init(null, null, application);
    }

    /**
     * Stored as the ordinal so initialize can restore it through fromOrdinal. Reordering the
     * constants would change what stored values mean.
     */
    void setPatchType(PatchType patchType) {
        this.patchType = patchType;
        SpUtils.put(application, "hpatch_type", patchType.ordinal());
    }

    public enum PatchType {
        PATCH_NORMAL,
        PATCH_SCAN,
        PATCH_LOCAL;

        /**
         * Only 0 and 1 are mapped explicitly. 2 and every other value, negatives included, give
         * PATCH_LOCAL.
         */
        static public PatchType fromOrdinal(int value) {
            switch (value) {
                case 0:
                    return PATCH_NORMAL;
                case 1:
                    return PATCH_SCAN;
                default:
                    return PATCH_LOCAL;
            }
        }
    }

}
