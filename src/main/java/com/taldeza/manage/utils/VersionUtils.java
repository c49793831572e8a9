/*
 * Returns the part of the package name after its last dot, so a.b.c gives c. A name with no dot is
 * returned whole, because lastIndexOf gives -1 and the substring starts at 0.
 */
package com.taldeza.manage.utils;

import android.content.Context;

/**
 * 安装包相关
 */
public class VersionUtils {

    // 包名最后一段，用作下载文件名前缀
    public static String getPackagePrefix(Context context) {
        String packageName = context.getPackageName();
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }
}
