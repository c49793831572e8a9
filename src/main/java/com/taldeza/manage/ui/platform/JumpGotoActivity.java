/*
 * Shows a redirect screen for an item, records a buy event, then runs a one-second timer, and
 * opens a web page for the item either when the user taps jump_down_about or through the scheduled
 * task. initViews reads the id and name extras, fills the views, and schedules a CountdownTask at
 * a fixed rate. Timer work runs off the main thread, so the countdown text is changed through a
 * Handler message with what equal to 1. The timer is cancelled when the user taps through and in
 * onDestroy.
 */
package com.taldeza.manage.ui.platform;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseSwipeActivity;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.ui.ActivityInfoWebActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class JumpGotoActivity extends BaseSwipeActivity implements View.OnClickListener {

	private TextView titleView;
	TextView jumpDownView;
	private TextView jumpDownAboutView;
	String itemName;
	int seconds = 0;
	int elapsed = 0;
	
	
	@Override
	protected void initData() {
		jumpDownAboutView.setOnClickListener(this);
	}

	private void setupViews(){
		titleView = (TextView) findViewById(R.id.invest_title);
		jumpDownView = (TextView) findViewById(R.id.jump_down);
		jumpDownAboutView = (TextView)findViewById(R.id.jump_down_about);
		((TextView) findViewById(R.id.Goto_company_name)).setText("正在跳转" + itemName + "，请稍后...");
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", AppConfig.mobile);
		map.put("STATE", "理财直投");
		MobclickAgent.onEventValue(activity, "buyEvent", map, 500);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jump_down_about:
			// Stops the timer before leaving so no more ticks arrive for this screen.
			if (timer != null) {
				timerTask.cancel();
				timer.cancel();
			}
			ActivityUtils.startWebActivity(JumpGotoActivity.this,
					ActivityInfoWebActivity.class, itemId, itemName);
			finish();
			break;

		default:
			break;
		}
	}
	
	private int period = 1000;
	Timer timer = new Timer();
	String itemId = "";
	
	/**
	 * Created with the activity on the main thread, so handleMessage can change views there.
	 */
	Handler handler = new Handler() {
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 1:
				int minute = msg.arg2;
				int second = msg.arg1;
				((TextView) findViewById(R.id.jump_down)).append(minute
						+ ":" + second);
				break;
			}
		}
	};

	TimerTask timerTask = new TimerTask() {
		@Override
		public void run() {
			seconds++;
			// Splits the tick count into minutes and seconds: 75 ticks give minute 1 and second
			// 15.
			int second = seconds % 60;
			int minute = seconds / 60;
			Message message = new Message();
			message.what = 1;
			message.arg1 = second;
			message.arg2 = minute;
			handler.sendMessage(message);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timerTask.cancel();
			timer.cancel();
		}
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_jump_goto;
	}

	@Override
	protected void initViews() {
        // Any exception here is only printed, leaving the screen without a running timer.
        try {
			itemId = getIntent().getStringExtra("id");
			itemName = getIntent().getStringExtra("name");
			setupViews();
			// First tick after one second, then every second; after 3 seconds the page opens.
			timerTask = new CountdownTask(this);
			// The first run comes after period, 1000 ms, and then every 1000 ms.
			timer.schedule(timerTask, period, period);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
