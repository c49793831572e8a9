/*
 * Applies runtime compatibility measures around the crash handler, each switched by a config flag
 * that defaults to true. The constructor creates the finalize faker and adds its hook to the
 * handler. start disables JIT on pre-Lollipop devices and starts the faker, and stop re-enables
 * JIT and stops the faker, mirroring start.
 */
package com.alibaba.crash.core;

import android.content.Context;
import android.os.Build;

import jit.JitController;

import com.alibaba.crash.core.hook.FinalizeFakeHook;
import com.alibaba.crash.core.finalizer.FinalizeFaker;

class CompatController {

    Context context;
    Config config;
    CrashHandler crashHandler;
    FinalizeFaker finalizeFaker;

    CompatController(Context context, Config config, CrashHandler crashHandler) {
        this.context = context;
        this.config = config;
        this.crashHandler = crashHandler;


        if(config.getBoolean("Configuration.enableFinalizeFake", true)) {
            finalizeFaker = new FinalizeFaker();
            this.crashHandler.addHook(new FinalizeFakeHook());
        }
    }

    void start() {
        if (config.getBoolean("Configuration.disableJitCompilation", true) && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            JitController.disableJit();
        }
        if(config.getBoolean("Configuration.enableFinalizeFake", true)){
            // finalizeFaker exists only if this flag was true when the constructor ran, so the
            // flag must read the same here.
            finalizeFaker.start();
        }
    }

    void stop() {
        if (config.getBoolean("Configuration.disableJitCompilation", true) && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            JitController.enableJit();
        }
        if(config.getBoolean("Configuration.enableFinalizeFake", true)){
            finalizeFaker.stop();
        }
    }
}
