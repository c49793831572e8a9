/*
 * Contract for supplying an app key and signing request content.
 */
package com.alibaba.mtl.log.auth;

public interface RequestAuth {

	public String getAppKey();
	
	public String sign(String content);
}
