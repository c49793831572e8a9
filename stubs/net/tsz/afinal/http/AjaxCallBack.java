// Stand-in for AjaxCallBack of afinal (net.tsz.afinal.http), not served by Maven Central: told, on the
// main thread, a request's progress (total and done bytes), its result or its failure.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    // errorNo: the HTTP status of a refused request, else 0
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
