package jit;

/**
 * Stand-in for the crash SDK's JIT switch (a native helper for Android below 5.0): it only remembers the state.
 */
public class JitController {

    static boolean disabled;

    public static void disableJit() {
        disabled = true;
    }

    public static void enableJit() {
        disabled = false;
    }
}
