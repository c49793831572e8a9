/*
 * When a share dialog is dismissed, it finishes the owning activity if the WebShareRunnable's
 * finishOnClose flag is set; cancel does nothing.
 */
package com.taldeza.manage.base;

import com.taldeza.manage.callback.DismissCallback;

class FinishOnDismissCallback implements DismissCallback {
    final WebShareRunnable parent;
    FinishOnDismissCallback(WebShareRunnable p){
        parent = p;
    }
	@Override
	public void onDismiss() {
		if(parent.finishOnClose)
			parent.activity.finish();
	}
    @Override
    public void onCancel() {
    }
}
