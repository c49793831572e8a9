/*
 * Receives Message events for a person's home page. A what value of 1 reloads the page through
 * loadHomePage(false). Any other value redraws the avatar for the page's uid, passing the
 * circle-icon drawable to ImageUtils.
 */
package com.taldeza.manage.ui;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.ImageUtils;

import rx.functions.Action1;

class MessageAvatarAction implements Action1 {
    final PersonHomePageActivity activity;

    MessageAvatarAction(PersonHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // Each event on this subscription must be a Message, or this cast throws.
        Message message = (Message) o;
        handleMessage(message);
    }

    public void handleMessage(Message message) {
        if (message.getWhat() == 1) {
            activity.loadHomePage(false);
        } else {
            ImageUtils.displayAvatar(activity.activity, activity.imgHead, AppUtils.getAvatarUrl(activity.uid), R.drawable.user_circle_icon);
        }
    }
}
