// Stand-in for FeedbackAgent of Umeng feedback (com.umeng.fb), not served by Maven Central: hands out the
// one conversation of this app run.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {
    private static final Conversation CONVERSATION = new Conversation();

    public FeedbackAgent(Context context) {
    }

    public Conversation getDefaultConversation() {
        return CONVERSATION;
    }
}
