/*
 * Turns a downloaded patch archive into a usable file in two steps. unzipPatch extracts the first
 * file entry, then decryptAes writes a decrypted .dec copy next to it. Both log and return null on
 * any failure. getKeyPair pairs aesKey as first and fileToken as second, and gives null when
 * either one is empty.
 */
package com.taobao.sophix.util;

import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 补丁包处理：包是一个 zip，内含一个 AES/CBC/PKCS5Padding 加密的补丁文件；
 * 密钥取 MD5(aesKey)，向量取 MD5(补丁的 file_token)
 */
public class PatchUtils {

    public static Pair<String, String> getKeyPair(String fileToken, String aesKey) {
        if (TextUtils.isEmpty(fileToken) || TextUtils.isEmpty(aesKey)) {
            return null;
        }
        return new Pair<String, String>(aesKey, fileToken);
    }

    /**
     * 解出 zip 中的第一个文件到 destDir，失败返回 null
     */
    public static File unzipPatch(String zipPath, String destDir) {
        try {
            ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
            ZipEntry entry = in.getNextEntry();
            // Directory entries are skipped; the first file entry is used and any later entries
            // are ignored.
            while (entry != null && entry.isDirectory()) {
                entry = in.getNextEntry();
            }
            if (entry == null) {
                in.close();
                return null;
            }
            // Only the last component of the entry name is kept, so a nested name lands directly
            // in destDir.
            File target = new File(destDir, new File(entry.getName()).getName());
            copy(in, new FileOutputStream(target));
            return target;
        } catch (Exception e) {
            SophixLog.errorWithThrowable("PatchUtils", "unzipPatch", e);
            return null;
        }
    }

    /**
     * 解密到同目录下的 .dec 文件，失败返回 null
     */
    public static File decryptAes(File source, String aes, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // MD5 of each string gives 16 bytes, which is exactly the size of an AES-128 key and
            // of the CBC IV.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(aes), "AES"), new IvParameterSpec(md5(iv)));
            File target = new File(source.getParent(), source.getName() + ".dec");
            // Decrypts while streaming, so the plaintext is never held in memory all at once.
            copy(new CipherInputStream(new FileInputStream(source), cipher), new FileOutputStream(target));
            return target;
        } catch (Exception e) {
            SophixLog.errorWithThrowable("PatchUtils", "decryptAes", e);
            return null;
        }
    }

    private static byte[] md5(String s) throws Exception {
        return MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        // Both streams close in finally even when a read fails, so callers never close them.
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
