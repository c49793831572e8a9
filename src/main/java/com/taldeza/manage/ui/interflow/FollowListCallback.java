/*
 * Receives the follow feed load. On success it stores pageState 1 on the fragment and passes the
 * body and that state to handleFollowResponse; any IOException shows the load error.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class FollowListCallback implements HttpCallback {
    final FollowFragment fragment;

    @Override
    public void onSuccess(String s) {
        fragment.pageState = 1;
        fragment.handleFollowResponse(s, fragment.pageState);
    }

    @Override
    public void onError(IOException ioexception) {
        fragment.showLoadError();
    }

    FollowListCallback(FollowFragment followfragment) {
        fragment = followfragment;
    }
}
