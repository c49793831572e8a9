/*
 * Starts DownFileService with the apkUrl from the dialog's launch bundle, then closes the dialog.
 * An exception before finish is printed and leaves the dialog open.
 */
package com.taldeza.manage.views.updatefun;

import android.content.Intent;
import android.view.View;

import com.taldeza.manage.services.DownFileService;

class UpdateYesListener implements View.OnClickListener {
	final UpdateDialog dialog;

	UpdateYesListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent().setClass(dialog.appContext,
					DownFileService.class);
			intent.putExtra("apkUrl", dialog.extras.getString("apkUrl"));
			dialog.startService(intent);
			dialog.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
