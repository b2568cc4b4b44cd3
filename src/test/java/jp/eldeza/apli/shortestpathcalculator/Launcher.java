/*
 * Starts the app the way a device launcher would, but under Robolectric, and prints what the first
 * screen shows. main runs this class through JUnit, prints the trace of any failure and exits with
 * 0 on success or 1 otherwise. start looks up the launch intent's activity class, builds and sets
 * up that activity, then prints its visible texts from top to bottom.
 */
package jp.eldeza.apli.shortestpathcalculator;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * アプリの起動用（テストではない）。端末の代わりに Robolectric の上で、ランチャーと同じく
 * マニフェストの起動アクティビティを開始し、最初の画面に表示された文字を出力する。
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure f : result.getFailures()) {
			System.err.println(f.getTrace());
		}
		// The exit code tells a calling script whether the launch worked.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Loads the launch activity's class by name; asSubclass throws if that class is not an
		// Activity.
		Class<?> cls = Class.forName(intent.getComponent().getClassName());
		android.app.Activity activity = Robolectric.buildActivity(cls.asSubclass(android.app.Activity.class), intent)
				.setup().get();
		print(activity.getWindow().getDecorView());
	}

	// 表示中の文字を画面の上から順に出力
	private static void print(View v) {
		// An INVISIBLE or GONE view is skipped together with all of its children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty TextViews are skipped so that only text that shows is printed.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
