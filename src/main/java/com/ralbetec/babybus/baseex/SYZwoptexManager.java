package com.ralbetec.babybus.baseex;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads sprite sheets described by Zwoptex .plist files in the assets.
 */
public class SYZwoptexManager {

	/** The rect of one frame: the "{{x,y},{w,h}}" string under the frame's "frame" key. */
	public static WYRect getFrameRect(String plist, String frame) {
		String xml;
		try (InputStream in = Director.getInstance().getContext().getAssets().open(plist)) {
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalArgumentException(plist, e);
		}
		Matcher m = Pattern.compile("<key>" + Pattern.quote(frame) + "</key>\\s*<dict>.*?<key>frame</key>\\s*"
				+ "<string>\\{\\{(\\d+),\\s*(\\d+)\\},\\s*\\{(\\d+),\\s*(\\d+)\\}\\}</string>", Pattern.DOTALL).matcher(xml);
		if (!m.find()) {
			throw new IllegalArgumentException(plist + " has no frame " + frame);
		}
		return WYRect.make(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
				Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
	}
}
