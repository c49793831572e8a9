/*
 * Turns a downloaded patch package into a loaded patch. A package whose HMAC check failed is
 * rejected. Otherwise the package is unzipped next to itself and AES-decrypted with a key and IV
 * derived from the patch's file token and the configured AES key. The result is handed to the
 * engine's loadPatch. Each failure is logged, counted in stats and sent to the callback as code 10
 * or 11, together with the patch version.
 */
package com.taobao.sophix.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.aidl.PatchResultCallback;
import com.taobao.sophix.model.PatchInfo;
import com.taobao.sophix.util.PatchUtils;
import com.taobao.sophix.util.SophixLog;
import com.taobao.sophix.util.SpUtils;
import com.taobao.sophix.util.StatsReporter;

import java.io.File;

public class PatchParser {

    private String appKey;
    /**
     * Paired with each patch's fileToken by PatchUtils.getKeyPair to obtain the AES key (first)
     * and IV (second).
     */
    private String aesKey;

    public PatchParser(String appKey, String aesKey) {
        this.appKey = appKey;
        this.aesKey = aesKey;
    }

    // 解压补丁后用密钥对解密，解密文件改回解压文件名
    private String decryptPatchFile(String dir, PatchInfo patchInfo) {
        // A null pair skips unzipping entirely, and the method returns null, which the caller
        // reports as code 11.
        Pair<String, String> pair = PatchUtils.getKeyPair(patchInfo.fileToken, aesKey);
        if (pair != null) {
            final String aes = pair.first;
            final String iv = pair.second;
            File sourceFile = new File(dir);
            // Unzip output goes into the archive's parent directory. A null result aborts before
            // any decryption.
            File targetFile = PatchUtils.unzipPatch(sourceFile.getAbsolutePath(), sourceFile.getParent());
            if (targetFile == null) {
                return null;
            }
            SophixLog.info("PatchParser", "begin aes pair decrypt",
                    "side", "baichuan server");
            File decFile = PatchUtils.decryptAes(targetFile, aes, iv);
            if (decFile != null) {
                // The decrypted file is renamed to the unzipped file's name, inside the decrypted
                // file's directory. The returned path is that renamed target.
                final File renameFile = new File(decFile.getParent(), targetFile.getName());
                decFile.renameTo(renameFile);
                return renameFile.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Produces one outcome per call: code 10 for a failed HMAC, code 11 when unzip or decryption
     * yields no path, or a hand-off to loadPatch.
     */
    public void handleDownloadPatch(PatchResultCallback callback, String dir, PatchInfo patchInfo) {
        if (!patchInfo.hmacVerified) {
            SophixLog.error("PatchParser", "handleDownloadPatch", "patch file is broken.");
            StatsReporter.getInstance().report("hotfix", "handle_rate", "handle patch fail", String.valueOf(10), "patch file is broken.");
            ResultHelper.reportResult(callback, 10, "patch file is broken.", patchInfo.patchVersion);
        } else {
            String patchDir = decryptPatchFile(dir, patchInfo);
            if (TextUtils.isEmpty(patchDir)) {
                SophixLog.error("PatchParser", "handleDownloadPatch", "unzip patch file error, please check value of AndroidMenifest.xml RSASECRET or initialize param aesKey.");
                StatsReporter.getInstance().report("hotfix", "handle_rate", "handle patch fail", String.valueOf(11), "unzip patch file error, please check value of AndroidMenifest.xml RSASECRET or initialize param aesKey.");
                ResultHelper.reportResult(callback, 11, "unzip patch file error, please check value of AndroidMenifest.xml RSASECRET or initialize param aesKey.", patchInfo.patchVersion);
            } else {
                //begin handle patch in process
                StatsReporter.getInstance().report("hotfix", "handle_rate", "handle patch success");
                // The in-memory version is updated only in normal (server query) mode. The stored
                // hpatch_version below is written in every mode.
                if (SophixManager.getInstance().getEngine().getPatchType() == SophixManagerImpl.PatchType.PATCH_NORMAL) {
                    SophixManager.getInstance().getEngine().setPatchVersion(patchInfo.patchVersion);
                }
                SpUtils.put(SophixManager.getInstance().getEngine().application, "hpatch_version", patchInfo.patchVersion);
                // Passes skipCheck true, whereas LocalPatchTask passes false.
                SophixManager.getInstance().getEngine().loadPatch(patchDir, patchInfo.patchVersion, callback, true);
            }
        }
    }
}
