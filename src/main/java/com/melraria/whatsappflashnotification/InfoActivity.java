/*
 * Shows the about screen from layout activity_infor and finishes when its back image is tapped.
 */
package com.melraria.whatsappflashnotification;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * About screen, opened from the info image of MainActivity
 */
public class InfoActivity extends Activity implements View.OnClickListener {

	private ImageView imgBack = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_infor);

		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only imgBack is given this listener, and the id check keeps any other view from
		// finishing the screen.
		if (v.getId() == imgBack.getId()) {
			finish();
		}
	}
}
