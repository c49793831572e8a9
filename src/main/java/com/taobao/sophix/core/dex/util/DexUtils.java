/*
 * Keeps a process-wide synchronized set of class names registered through ignoreClass; null
 * classes are skipped and a repeated name is stored once.
 */
package com.taobao.sophix.core.dex.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DexUtils {

    /** 补丁不替换的类 */
    static final Set<String> ignoredClasses = Collections.synchronizedSet(new HashSet<String>());

    public static void ignoreClass(Class<?> clazz) {
        if (clazz != null) {
            ignoredClasses.add(clazz.getName());
        }
    }
}
