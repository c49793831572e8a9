/*
 * An activity that shows the changelog from its launch bundle and hands the yes and no buttons to
 * their listeners, which start the download or close the dialog.
 */
package com.taldeza.manage.views.updatefun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.config.AppGlobals;

public class UpdateDialog extends Activity {
	/**
	 * Read from AppGlobals when the activity object is created; UpdateYesListener uses it to
	 * address DownFileService.
	 */
	Context appContext = AppGlobals.appContext;
	private TextView yesButton;
	private TextView noButton;
	private TextView changelogText;
	Bundle extras ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_dialog);
		yesButton = (TextView) findViewById(R.id.updatedialog_yes);
		noButton = (TextView) findViewById(R.id.updatedialog_no);
		changelogText = (TextView) findViewById(R.id.updatedialog_text_changelog);
		Intent intent = getIntent();
		// The activity must be launched with extras, as showUpdateDialog does, or the getString
		// call below fails.
		extras = intent.getExtras();

		changelogText.setText(extras.getString("changeLog"));

		yesButton.setOnClickListener(new UpdateYesListener(this));

		noButton.setOnClickListener(new UpdateNoListener(this));
	}
}
