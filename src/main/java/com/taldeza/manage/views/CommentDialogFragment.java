/*
 * Bottom-sheet dialog for writing a comment. onStart places the window at the bottom, full width,
 * with a transparent background and the keyboard shown. onCreateView wires the post and @ buttons
 * to their listeners, and it subscribes FollowAtListener to the SELECT_FOLLOWER RxBus channel so
 * chosen followers are appended to the text. setActivity must be called before showDialog, because
 * showing and the post handler both use that activity. dismiss and onCancel both unregister the
 * subscription.
 */
package com.taldeza.manage.views;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.callback.StringResultCallback;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.RxBus;

import rx.Observable;

public class CommentDialogFragment extends DialogFragment {


    /**
     * Public so that the separate listener classes can read and append the text.
     */
    public EditText commentEdit;
    public TextView postButton;
    public TextView atButton;
    View rootView;
    /**
     * Set through setActivity; it is used for the fragment manager, the bound-account check,
     * analytics and toasts.
     */
    BaseActivity activity;
    /**
     * May stay null, in which case posting only dismisses the dialog.
     */
    StringResultCallback callback;
    Window window;

    public CommentDialogFragment setActivity(BaseActivity activity) {
        this.activity = activity;
        return this;
    }
    public void setCommentListener(StringResultCallback callback) {
        this.callback = callback;
    }
    /**
     * The subscription lives from field creation until it is unregistered in dismiss() or onCancel().
     */
    Observable<String> followObservable = RxBus.getInstance().register("SELECT_FOLLOWER");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // In onStart the dialog already exists, so getDialog() returns it and its window can be
        // adjusted.
        super.onStart();

        window=getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);

       WindowManager.LayoutParams lp= window.getAttributes();
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        // 背景透明
        window.setBackgroundDrawable(colorDrawable);
        // Only the width is forced to match the parent; the height keeps the layout's own size.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.softInputMode=WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        window.setAttributes(lp);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from XML are not applied
        // against the container.
        rootView = inflater.inflate(R.layout.dialog_comment_layout,null);
         commentEdit = (EditText) rootView.findViewById(R.id.dialog_comment_edt);
         postButton = (TextView) rootView.findViewById(R.id.dialog_comment_post);
         atButton = (TextView) rootView.findViewById(R.id.dialog_comment_at);
        // The dialog is made cancelable on creating the view.
        setCancelable(true);

        // Each follower name posted to SELECT_FOLLOWER is appended to commentEdit by
        // FollowAtListener.
        followObservable.subscribe(new FollowAtListener(this));

        postButton.setOnClickListener(new PublishCommentClickListener(this));

        atButton.setOnClickListener(new SelectFollowerClickListener(this));


        return rootView;
    }


    /**
     * 显示该弹框
     */
    public void showDialog(){
        // Shown with an empty tag.
        show(activity.getSupportFragmentManager(), "");
        // show() 为异步提交：先执行，使 commentEdit 已创建再弹出键盘
        activity.getSupportFragmentManager().executePendingTransactions();
        KeyboardUtils.showKeyboard(commentEdit);
    }


    @Override
    public void dismiss() {
        // Closes the dialog before dropping the subscription.
        super.dismiss();
        // Unregisters on dismiss() so later follower selections no longer reach a closed dialog.
        RxBus.getInstance().unregister("SELECT_FOLLOWER",followObservable);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back key or outside touch closes the dialog without calling dismiss().
        RxBus.getInstance().unregister("SELECT_FOLLOWER",followObservable);
    }


}
