/*
 * Receives the follow feed refresh. On success it stores pageState 2 on the fragment
 * (FollowListCallback uses 1) and passes the body and that state to handleFollowResponse; any
 * IOException shows the load error.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class FollowRefreshCallback implements HttpCallback {
    final FollowFragment fragment;

    @Override
    public void onSuccess(String s) {
        fragment.pageState = 2;
        fragment.handleFollowResponse(s, fragment.pageState);
    }

    @Override
    public void onError(IOException ioexception) {
        fragment.showLoadError();
    }

    FollowRefreshCallback(FollowFragment followfragment) {
        fragment = followfragment;
    }
}
