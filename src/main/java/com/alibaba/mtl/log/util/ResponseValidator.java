/*
 * Turns a JSON reply into a success flag.
 */
package com.alibaba.mtl.log.util;

import org.json.JSONObject;

/**
 * 服务端应答校验：JSON 中 success 为 true 才算成功
 */
public class ResponseValidator {

    public boolean success;

    public static ResponseValidator parse(String response) {
        ResponseValidator result = new ResponseValidator();
        try {
            // optBoolean gives false when success is missing or cannot be read as a boolean;
            // invalid JSON is logged and also leaves success false.
            result.success = new JSONObject(response).optBoolean("success");
        } catch (Exception e) {
            Logger.debug("ResponseValidator", "parse error:" + e);
        }
        return result;
    }
}
