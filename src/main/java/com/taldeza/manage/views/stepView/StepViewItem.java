/*
 * Immutable data for one step, which the step indicator reads directly through package-private
 * fields; the shorter constructors default current and gift to false.
 */
package com.taldeza.manage.views.stepView;

/**
 * 签到进度中的一步：文字、状态（1为已完成）、是否当前一步、是否有礼包
 */
public class StepViewItem {
    final String text;
    final int state;
    final boolean current;
    final boolean gift;

    public StepViewItem(String text, int state) {
        this(text, state, false, false);
    }

    public StepViewItem(String text, int state, boolean current) {
        this(text, state, current, false);
    }

    public StepViewItem(String text, int state, boolean current, boolean gift) {
        this.text = text;
        this.state = state;
        this.current = current;
        this.gift = gift;
    }
}
