/*
 * Checks that JsonResultUtils.parseResult reads both reply shapes: the code/message shape, where
 * code 200 is success, and the state shape, where state 0 is success and code stays empty. The
 * data is kept as raw JSON text, whether it is an object or an array, and input that is not JSON
 * gives an empty code instead of throwing.
 */
package com.taldeza.manage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;

import org.junit.Test;

public class JsonResultUtilsTest {

    @Test
    public void parsesBothReplyShapes() {
        GetResultData code = JsonResultUtils.parseResult("{\"code\":\"200\",\"data\":{\"tytoken\":\"t1\"},\"message\":\"ok\"}");
        assertTrue(code.isSuccess());
        assertEquals("t1", JSON.parseObject(code.getData()).getString("tytoken"));
        assertEquals("ok", code.getMessage());

        GetResultData state = JsonResultUtils.parseResult("{\"state\":\"0\",\"data\":[1,2],\"msg\":\"done\"}");
        assertTrue(state.isSuccess());
        assertEquals("", state.getCode());
        assertEquals(2, JSON.parseArray(state.getData()).size());

        GetResultData failed = JsonResultUtils.parseResult("{\"code\":\"7055\",\"message\":\"已绑定\"}");
        assertFalse(failed.isSuccess());
        assertEquals("已绑定", failed.getMessage());
        assertEquals("", JsonResultUtils.parseResult("<html>").getCode());
    }
}
