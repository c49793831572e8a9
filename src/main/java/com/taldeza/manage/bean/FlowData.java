/*
 * Serializable container of lists: four ManageDynamicData lists (thread, invest_share, share_res,
 * thread_res) and a list of RecommendBean user summaries. Each list is null until set and is
 * stored and returned by reference. RecommendBean holds a user's name, id, invest rate, share,
 * count and threads value, all as strings.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

public class FlowData implements Serializable {

    private List<ManageDynamicData> thread;
    private List<ManageDynamicData> invest_share;
    private List<RecommendBean> recommend;

    private List<ManageDynamicData> share_res;

    public List<ManageDynamicData> getShare_res() {
        return share_res;
    }

    public void setShare_res(List<ManageDynamicData> share_res) {
        this.share_res = share_res;
    }

    public List<ManageDynamicData> getThread_res() {
        return thread_res;
    }

    public void setThread_res(List<ManageDynamicData> thread_res) {
        this.thread_res = thread_res;
    }

    /**
     * Declared below its accessors; where it sits in the class affects neither access nor
     * serialization.
     */
    private List<ManageDynamicData> thread_res;

    public List<ManageDynamicData> getThread() {
        return thread;
    }

    public void setThread(List<ManageDynamicData> thread) {
        this.thread = thread;
    }

    public List<ManageDynamicData> getInvest_share() {
        return invest_share;
    }

    public void setInvest_share(List<ManageDynamicData> invest_share) {
        this.invest_share = invest_share;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }


    /**
     * Static nested class, so it serializes without a FlowData instance. It must stay Serializable
     * for the recommend list to serialize.
     */
    public static class RecommendBean implements Serializable {

        private String username;
        private String invest_rate;
        private String invest_share;
        private String invest_num;
        private String uid;
        /**
         * threads is a String like the counts beside it, so no number parsing happens here.
         */
        private String threads;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getThreads() {
            return threads;
        }

        public void setThreads(String threads) {
            this.threads = threads;
        }

        public String getInvest_rate() {
            return invest_rate;
        }

        public void setInvest_rate(String invest_rate) {
            this.invest_rate = invest_rate;
        }

        public String getInvest_share() {
            return invest_share;
        }

        public void setInvest_share(String invest_share) {
            this.invest_share = invest_share;
        }

        public String getInvest_num() {
            return invest_num;
        }

        public void setInvest_num(String invest_num) {
            this.invest_num = invest_num;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
