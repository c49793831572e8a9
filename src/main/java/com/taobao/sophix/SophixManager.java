/*
 * Exposes the hot-patch API as an enum singleton whose only constant owns one SophixManagerImpl
 * engine, so every caller shares the same engine state. Each setter forwards its argument to a
 * matching engine method and returns INSTANCE, letting setup be written as one chain. initialize,
 * queryNewHotPatch and cleanPatches return nothing and simply delegate to the engine.
 */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchService;
import com.taobao.sophix.manager.SophixManagerImpl;

public enum SophixManager {

    /**
     * 实例
     */
    INSTANCE;

    /**
     * 引擎
     */
    SophixManagerImpl engine = new SophixManagerImpl();

    /**
     * Same object as SophixManager.INSTANCE; the enum guarantees a single instance per class
     * loader.
     */
    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager init(Application application) {
        engine.setApplication(application);
        return INSTANCE;
    }

    public SophixManager setResultListener(final PatchService resultListener) {
        engine.setPatchService(resultListener);
        return INSTANCE;
    }

    public SophixManager addPatchClass(Class tClass) {
        engine.ignoreClass(tClass);
        return INSTANCE;
    }

    public SophixManager setAppVersion(String appVersion) {
        engine.setAppVersion(appVersion);
        return INSTANCE;
    }

    /**
     * Both arguments go to the engine unchanged.
     */
    public SophixManager setPatchVersion(String version, int patchVersion) {
        engine.setFilePatchVersion(version, patchVersion);
        return INSTANCE;
    }

    public SophixManager setDebugMode(boolean debug) {
        engine.setDebugMode(debug);
        return INSTANCE;
    }

    /**
     * ResultHelper reads the patch type and the registered callback through this shared engine.
     */
    public SophixManagerImpl getEngine() {
        return engine;
    }

    public SophixManager setAesKey(String aesKey) {
        engine.removePatch(aesKey);
        return INSTANCE;
    }

    /**
     * Returns void, so it ends a chained configuration call.
     */
    public void initialize() {
        engine.initialize();
    }

    public void queryNewHotPatch() {
        engine.queryNewHotPatch();
    }

    public void cleanPatches() {
        engine.cleanPatches();
    }

    public SophixManager enableVerboseLog() {
        engine.enableVerboseLog();
        return SophixManager.INSTANCE;
    }

}
