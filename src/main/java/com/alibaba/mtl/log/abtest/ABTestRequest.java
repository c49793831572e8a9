/*
 * Fetches an A/B test response in the background and always ends by logging one event about the
 * outcome. schedule wraps the version in a task and hands it to the shared task scheduler with no
 * delay, swallowing any submit error. The task requests a URL tagged with a fresh random id. It
 * reads field "t" from a validated body and logs event "6677" with the id, version and result.
 */
package com.alibaba.mtl.log.abtest;

import com.alibaba.mtl.log.LogFacade;
import com.alibaba.mtl.log.util.NetworkClient;
import com.alibaba.mtl.log.util.Logger;
import com.alibaba.mtl.log.util.ResponseValidator;
import com.alibaba.mtl.log.util.TaskScheduler;
import com.alibaba.mtl.log.util.HttpUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 
 * 获取abtest的请求类
 */
public class ABTestRequest {

	private static final String TAG = "ABTest";
	
	/**
	 * 进行获取abtest 请求
	 * @param version abtest的版本
	 */
	public static void schedule(int version){
        FetchTask task = new FetchTask(version);
        try {
            TaskScheduler.getInstance().submit(3, task, 0L);
        } catch (Throwable e) {
        }
    }
	
	private static class FetchTask implements Runnable{
		
		private int version;
		
		
        public FetchTask(int version) {
            super();
            this.version = version;
        }

        public void run(){
	    	String logid = null;
	    	long rt = -1;
	    	boolean requestSucess = false;
			try {
				// The id is URL-encoded so it can go in the query string, and the same value is
				// logged at the end; it stays null if encoding fails.
				logid = URLEncoder.encode(UUID.randomUUID().toString(), "UTF-8");
				Map<String,Object> extraMap = new HashMap<String,Object>();
				extraMap.put("logid", logid);
				String tmpurl = "http://adash.m.taobao.com/rest/abtest";
				String url = HttpUtil.buildUrl(tmpurl, extraMap, null);
				Logger.debug(TAG, url);
				byte[] streamContent = NetworkClient.request(1, url, null, false).data;
				if(null != streamContent && streamContent.length > 0){
					String result = new String(streamContent, "UTF-8");
					// An empty or non-validated body leaves requestSucess false, so the event
					// reports -1.
					if (ResponseValidator.parse(result).success) {
						requestSucess = true;
                        try {
                            JSONObject json = new JSONObject(result);
                            rt = null != json ? json.getLong("t") : -1;
                        } catch (Exception e1) {
                            // A valid body without a readable long "t" reports 0, which keeps it
                            // apart from the -1 of a failed request.
                            rt = 0;
                        }
                    }
				}
			} catch (Throwable e) {
			}
			// any failure before a valid response reports -1
			if(!requestSucess){
			    rt = -1;
			}
			LogFacade.logEvent(TAG, "6677", logid, ""+version, ""+rt, null);
	    }
    }
}
