/*
 * Shows a waiting screen for a named company and starts a repeating one-second timer as soon as
 * the layout is set. The id and name come from the launching intent. The timer runs a
 * CountdownTask bound to this activity, next to a CountdownHandler also bound to it. Tapping the
 * jump_down_about view opens ActivityInfoWebActivity with the same id and name, then closes this
 * screen. The task and timer are cancelled when the activity is destroyed.
 */
package com.taldeza.manage.ui.privilege;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.IntentUtils;

import java.util.Timer;
import java.util.TimerTask;

public class JumpGotoActivity extends BaseSwipeActivity implements View.OnClickListener {

    int count = 0;
    private TextView investTitle;
    TextView jumpDown;
    private TextView jumpDownAbout;
    String companyName;
    /**
     * Milliseconds, used as both the initial delay and the period of the timer.
     */
    private int interval = 1000;
    Timer timer = new Timer();
    String id = "";
    Handler handler = new CountdownHandler(this);
    TimerTask timerTask = new CountdownTask(this);

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_jump_goto);
        try {
            id = getIntent().getStringExtra("id");
            companyName = getIntent().getStringExtra("name");
            initViews();
            // The task first runs one interval after scheduling, then once per interval. An
            // exception from any step in this block is printed and swallowed, leaving the screen
            // without a running timer.
            timer.schedule(timerTask, interval, interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListeners() {
        jumpDownAbout.setOnClickListener(this);
    }

    private void initViews() {
        investTitle = (TextView) findViewById(R.id.invest_title);
        jumpDown = (TextView) findViewById(R.id.jump_down);
        jumpDownAbout = (TextView) findViewById(R.id.jump_down_about);
        TextView company = (TextView) findViewById(R.id.Goto_company_name);
        company.setText("正在跳转" + companyName + "，请稍后...");
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.jump_down_about:
                // Forwards the id and company name this activity received, unchanged.
                IntentUtils.startWithExtras(JumpGotoActivity.this, ActivityInfoWebActivity.class, id, companyName);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // The timer runs on its own thread, so it is stopped here to keep the task from firing
            // after the activity is gone.
            timerTask.cancel();
            timer.cancel();
        }
    }


}
