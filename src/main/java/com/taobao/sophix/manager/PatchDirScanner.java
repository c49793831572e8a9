/*
 * Manages the patch jar files kept under hotfix in the app's files directory. makeDirs must run
 * first, because it sets patchDir and tempDir, which the other methods use. scanPatches hands each
 * file accepted by JarFileFilter to loadPatch. loadPatch checks the file, copies it into patchDir
 * when it lives elsewhere, records it in loadedPatches and reports through ResultHelper.
 * removePatch and cleanPatches delete files and update loadedPatches to match.
 */
package com.taobao.sophix.manager;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.aidl.PatchResultCallback;
import com.taobao.sophix.util.SophixLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * 补丁目录（files/hotfix/patch）：扫描、加载、删除补丁文件（.jar）
 */
class PatchDirScanner {

    File patchDir;
    File tempDir;
    final List<File> loadedPatches = new ArrayList<File>();

    void makeDirs() throws IOException {
        File root = new File(SophixManager.getInstance().getEngine().application.getFilesDir(), "hotfix");
        patchDir = new File(root, "patch");
        tempDir = new File(root, "temp");
        // && binds tighter than ||, so this fails only when a directory is missing and can't be
        // created.
        if (!patchDir.isDirectory() && !patchDir.mkdirs() || !tempDir.isDirectory() && !tempDir.mkdirs()) {
            throw new IOException("can't make dir " + root);
        }
    }

    String getPatchPath() {
        return patchDir.getAbsolutePath();
    }

    void scanPatches(String path, boolean skipCheck, int version, PatchResultCallback callback) {
        // listFiles gives null when path isn't a readable directory, and the loop treats that as
        // zero patches.
        File[] patches = new File(path).listFiles(new JarFileFilter(this));
        SophixLog.info("PatchDirScanner", "scanPatches", "path", path, "count", patches == null ? 0 : patches.length);
        for (int i = 0; patches != null && i < patches.length; i++) {
            loadPatch(patches[i].getAbsolutePath(), version, callback, skipCheck);
        }
    }

    /**
     * 检查（skipCheck 为 false 时）补丁是否为完整的 jar，放入补丁目录并登记为已加载（结果码 1）；
     * 损坏的补丁报 10
     */
    synchronized void loadPatch(String path, int version, PatchResultCallback callback, boolean skipCheck) {
        File patch = new File(path);
        try {
            if (!skipCheck) {
                // Opening the file as a ZipFile throws when it isn't a readable zip, which sends
                // it to the broken-patch report; skipCheck skips only this test.
                new ZipFile(patch).close();
            }
            // Comparing canonical forms stops a file already in patchDir from being copied onto
            // itself; in every other case the copy, not the source, is what gets recorded.
            if (!patch.getParentFile().getCanonicalFile().equals(patchDir.getCanonicalFile())) {
                File target = new File(patchDir, patch.getName());
                copy(patch, target);
                patch = target;
            }
        } catch (IOException e) {
            SophixLog.errorWithThrowable("PatchDirScanner", "loadPatch " + path, e);
            ResultHelper.reportResult(callback, 10, "patch file is broken.", version);
            return;
        }
        // File equality is by path, so loading a patch again doesn't duplicate its entry but still
        // reports success.
        if (!loadedPatches.contains(patch)) {
            loadedPatches.add(patch);
        }
        SophixLog.info("PatchDirScanner", "loadPatch", "path", patch, "version", version);
        ResultHelper.reportResult(callback, 1, "load patch success.", version);
    }

    void removePatch(String name) {
        File patch = new File(patchDir, name);
        // The entry is dropped only when the delete succeeds, which keeps loadedPatches in step
        // with the disk.
        if (patchDir != null && patch.isFile() && patch.delete()) {
            loadedPatches.remove(patch);
        }
    }

    synchronized void cleanPatches() {
        for (File dir : new File[]{patchDir, tempDir}) {
            File[] files = dir == null ? null : dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
        // Cleared even when some of the deletes fail.
        loadedPatches.clear();
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
