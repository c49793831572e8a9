/*
 * Supplies a zero-length body with a fixed HTML mime type; ContentBufferingTypedInput uses it when
 * a response has no body, so reads and length never meet null.
 */
package com.alibaba.apmplus.agent.android.retrofit.extension;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.mime.TypedInput;

public class EmptyTypedInput implements TypedInput {


    public EmptyTypedInput(){}

    @Override
    public String mimeType() {
        return "text/html;charset=utf-8";
    }

    @Override
    public long length() {
        return 0;
    }

    @Override
    public InputStream in() throws IOException {
        return new ByteArrayInputStream(new byte[0]);
    }
}
