/*
 * Parses an API response into a GetResultData and never returns null.
 */
package com.taldeza.manage.utils;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;

/**
 * 解析接口返回的 {code,data,message} / {state,data,msg}
 */
public class JsonResultUtils {

    public static GetResultData parseResult(String json) {
        GetResultData result = null;
        try {
            result = JSON.parseObject(json, GetResultData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparseable input, or JSON that parses to null, yields an empty GetResultData, so
        // callers need no null check.
        return result == null ? new GetResultData() : result;
    }
}
