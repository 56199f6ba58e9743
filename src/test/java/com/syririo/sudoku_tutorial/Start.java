package com.syririo.sudoku_tutorial;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Not a test: the README's start command (mvn -B -q test -Dtest=Start), left out of the plain test
 * run. Robolectric is the Android host here, and this does the launcher's part: it starts the
 * Activity that src/main/AndroidManifest.xml declares as MAIN/LAUNCHER, presses Hint, then Export,
 * and prints what the hint view shows after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
		NodeList activities = manifest.getElementsByTagName("activity");
		for (int i = 0; i < activities.getLength(); i++) {
			Element activity = (Element) activities.item(i);
			NodeList categories = activity.getElementsByTagName("category");
			for (int j = 0; j < categories.getLength(); j++) {
				if (((Element) categories.item(j)).getAttribute("android:name").equals(Intent.CATEGORY_LAUNCHER)) {
					launch(Class.forName(manifest.getAttribute("package") + activity.getAttribute("android:name")).asSubclass(Activity.class));
				}
			}
		}
	}

	private void launch(Class<? extends Activity> activityClass) {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ViewGroup content = Robolectric.buildActivity(activityClass, intent).setup().get().findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		TextView hintView = (TextView) layout.getChildAt(0);
		layout.getChildAt(1).performClick();
		System.out.println("Hint: " + hintView.getText());
		layout.getChildAt(2).performClick();
		System.out.println("Export: " + hintView.getText());
	}
}
