package com.f.b.b.b;

/**
 * Stand-in for the analytics SDK's (UT) app key/secret request auth, obfuscated name as AgentCore calls it.
 */
public class b_2 {

    public final String appKey;
    public final String appSecret;

    public b_2(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
