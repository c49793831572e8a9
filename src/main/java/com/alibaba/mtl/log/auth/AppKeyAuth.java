/*
 * Signs request content by appending the secret, hashing the bytes and hex-encoding the digest.
 */
package com.alibaba.mtl.log.auth;

import com.alibaba.mtl.log.util.Logger;
import com.alibaba.mtl.log.util.DigestUtil;

public class AppKeyAuth implements RequestAuth {

	private String appKey = null;
	private String appSecret = null;
	private static final String TAG = "BaseRequestAuth";

	public AppKeyAuth(String appKey,String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;		
	}
	
	@Override
	public String getAppKey() {
		return appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}
	
	@Override
	public String sign(String content) {
		// Without both key and secret there is no signature, even for non-null content.
		if(this.appKey == null || this.appSecret == null){
			Logger.debug(TAG, "There is no appkey,please check it!");
			return null;
		}
		String signStr = null;
		if(content != null){
			// getBytes uses the platform default charset, so content "a" with secret "s" hashes
			// the bytes of "as".
			signStr = DigestUtil.encodeHex(DigestUtil.digest((content + this.appSecret).getBytes()));
		}
		return signStr;
	}

}
