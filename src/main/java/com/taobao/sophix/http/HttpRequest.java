/*
 * Holds a GET request's url, the optional save directory and file name for downloads, and its
 * headers; it is built through HttpRequestBuilder.
 */
package com.taobao.sophix.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET 请求；下载时带保存目录和文件名
 */
public class HttpRequest {

    final String url;
    final String savePath;
    final String fileName;
    /**
     * Keeps insertion order; addHeader with an existing name replaces the value but keeps its
     * place.
     */
    final Map<String, String> headers = new LinkedHashMap<String, String>();

    /**
     * Copies the builder's values once, so later builder changes don't affect this request.
     */
    HttpRequest(HttpRequestBuilder builder) {
        this.url = builder.url;
        this.savePath = builder.savePath;
        this.fileName = builder.fileName;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public static class HttpRequestBuilder {
        String url;
        String savePath;
        String fileName;

        public HttpRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public HttpRequestBuilder savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public HttpRequestBuilder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
