/*
 * Reports an HTTP status code to a StatusCallback's listener as text through onSuccess.
 */
package com.taldeza.manage.utils;

class CodeDispatch implements Runnable {

    final StatusCallback owner;
    final int code;

    CodeDispatch(StatusCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        if (owner.loader.isActive(owner.listener)) {
            // For example, a 404 status arrives as "404".
            owner.listener.onSuccess(code + "");
        }
    }
}
