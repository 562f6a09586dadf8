/*
 * Builds a rest scene whose look depends on the device clock, and answers the back key with a
 * quit-or-return dialog. The constructor sets the effect volume and adds the background. It then
 * reads the current hour to pick a night layout (animated stars, title, moon, night panda, back
 * button) or a day layout (day panda, title, back button). The ad view is pinned to the top-right
 * corner.
 */
package com.ralbetec.babybus.box;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.babybus.base.SYBo;
import com.ralbetec.babybus.base.SYLayerAd;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.DateUtil;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.baseex.SYZwoptexManager;
import com.ralbetec.babybus.box.bo.CollectDataBo;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Back;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Day_Panda;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Night_Panda;
import com.ralbetec.babybus.box.sprite.BoxRestLayer_Title;
import com.ralbetec.babybus.songIII.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * 休息场景
 */
public class RestLayer extends SYLayerAd {
	public RestLayer() {
		AudioManager.setEffectVolume(1f);
		new SYBo().addBackground(Textures.box_rest_bg, this);
		// The hour string is parsed as a number, so text that is not numeric would throw
		// NumberFormatException here.
		long i = Long.parseLong(DateUtil.getFormatDate("HH"));
		// Night covers hours 0 to 7 and 18 to 23: at 19 the night branch runs, at 8 or 17 the day
		// branch runs.
		if ((i >= 0 && i <= 7) || (i >= 18 && i <= 23)) {
			SYSprite sy_sprite = new SYSprite(Textures.box_rest_star1, 400,
					240);
			// Animates the star sprite with the two star textures at a 0.6 second setting.
			sy_sprite.playAnimate(0.6f, new Texture2D[] {
					Textures.box_rest_star1, Textures.box_rest_star2 }, true);
			this.addChild(sy_sprite);
			this.addChild(new BoxRestLayer_Title());
			// The moon is cut from the night item texture using the moon.png frame rectangle read
			// from its plist.
			this.addChild(new SYSprite(Textures.box_rest_item, SYZwoptexManager.getFrameRect("box/rest/night_item.plist", "moon.png"), 368, 211));
			this.addChild(new BoxRestLayer_Night_Panda());
			this.addChild(new BoxRestLayer_Back(this));
		} else {
			this.addChild(new BoxRestLayer_Day_Panda());
			this.addChild(new BoxRestLayer_Title());
			this.addChild(new BoxRestLayer_Back(this));
		}
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Wraps the ad's own size and anchors it to the top-right corner.
		lp.gravity = Gravity.TOP | Gravity.RIGHT;
		return lp;
	}

	@Override
	protected boolean onBackButton() {
		// Pauses the engine UI first so the scene stays frozen while the dialog is open; the No
		// and cancel paths resume it.
		Director.getInstance().pauseUI();
		((Activity) Director.getInstance().getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Android dialogs must be created on the UI thread, so the builder runs inside
				// runOnUiThread.
				new AlertDialog.Builder(
						((Activity) Director.getInstance().getContext()))
					.setMessage(
							((Activity) Director.getInstance().getContext())
									.getString(R.string.quitOrReturn))
					.setNegativeButton(
							((Activity)Director.getInstance().getContext()).getString(R.string.no),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Director.getInstance().resumeUI();
								}
							}).setPositiveButton(
							((Activity)Director.getInstance().getContext()).getString(R.string.yes),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Quitting deletes playtime.ini from the box SD card root and
									// ends data collection before finishing the activity;
									// killProcess then ends the whole app process.
									SDCardUtil.deleteFile4SDCard(
											BoxConst.SDCARD_ROOT_PATH, "playtime.ini");
									new CollectDataBo().endCollection();
									((Activity)Director.getInstance().getContext()).finish();
									android.os.Process
											.killProcess(android.os.Process
													.myPid());
								}
							}).setOnCancelListener(new DialogInterface.OnCancelListener() {
						// Dismissing the dialog by cancelling, such as with the back key, resumes
						// the UI the same way as No.
						@Override
						public void onCancel(DialogInterface dialog) {
							Director.getInstance().resumeUI();
						}
					}).show();
												
			}
		});
		return false;//屏蔽系统默认返回事件
	}
}
