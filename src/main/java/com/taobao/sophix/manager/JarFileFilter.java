/*
 * Accepts only files whose name ends in ".jar", case-sensitively, so a name such as "a.JAR" is
 * rejected.
 */
package com.taobao.sophix.manager;

import java.io.File;
import java.io.FileFilter;

class JarFileFilter implements FileFilter {
    final PatchDirScanner owner;

    JarFileFilter(PatchDirScanner owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().endsWith(".jar");
    }
}
