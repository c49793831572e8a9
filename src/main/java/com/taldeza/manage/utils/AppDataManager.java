/*
 * Converts names to plain ASCII pinyin for sorting, using one shared ICU transliterator. Han
 * characters become Latin, accents are stripped, and spaces are removed, so a null name yields "".
 */
package com.taldeza.manage.utils;

import android.icu.text.Transliterator;

/**
 * 平台名称转拼音（排序用）
 */
public class AppDataManager {

    private static AppDataManager instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized AppDataManager getInstance() {
        if (instance == null) {
            instance = new AppDataManager();
        }
        return instance;
    }

    public String toPinyin(String name) {
        // Null is treated as an empty name. Removing the spaces joins the syllables into one
        // sortable key.
        return transliterator.transliterate(name == null ? "" : name).replace(" ", "");
    }
}
