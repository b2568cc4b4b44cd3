/*
 * Checks the registration screen, the move to start and goal selection, the point list, deleting
 * points and the menu. Every test starts from a fresh activity and drives it through AppDriver,
 * reading toasts to see why an action was refused. Deleting points in the point list falls back to
 * an earlier screen once too few points remain.
 */
package jp.eldeza.apli.shortestpathcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/* 画面遷移と点の登録・削除、メニュー */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

	private final AppDriver app = new AppDriver();

	@Test
	public void startsOnRegistration() {
		assertTrue(app.texts().contains("登録点数：0"));
		// The suggested name is Node followed by the number of points registered so far.
		assertEquals("Node0", app.field(0).getText().toString());
	}

	@Test
	public void registersPoints() {
		app.register("A");
		assertTrue(app.texts().contains("登録点数：1"));
		assertEquals("Node1", app.field(0).getText().toString());
		// The arrow button removes the last character, so Node1 becomes Node.
		app.click("←");
		assertEquals("Node", app.field(0).getText().toString());
		app.click("クリア");
		assertEquals("", app.field(0).getText().toString());
		app.click("登録");
		assertEquals("点名が入力されていません", app.toast());
		app.register("A");
		// A duplicate name is refused and the count stays 1.
		assertEquals("既に同名のものが登録されています", app.toast());
		assertTrue(app.texts().contains("登録点数：1"));
	}

	@Test
	public void nextNeedsTwoPoints() {
		app.register("A");
		app.click("次へ");
		// At least two points are needed before moving on.
		assertEquals("点を２つ以上登録してください", app.toast());
		app.register("B");
		app.click("次へ");
		assertTrue(app.texts().contains("出発点・目的点設定"));
	}

	@Test
	public void choosesStartAndGoal() {
		app.register("A", "B");
		app.click("次へ");
		app.click("設定して次へ");
		// Pressing the button with nothing chosen in the spinners is refused.
		assertEquals("指定されていません", app.toast());
		app.startGoal(1, 1);
		// Start and goal at the same position are refused.
		assertEquals("同じ点を指定しています", app.toast());
		app.startGoal(1, 2);
		assertEquals(Arrays.asList("A 接続数：0", "B 接続数：0"), app.rows());
	}

	@Test
	public void opensCostListOfAPoint() {
		app.nodeList(1, 2, "A", "B", "C");
		app.tap(2, R.id.tv01);
		assertEquals(Arrays.asList("B⇒A　コスト：接続なし", "B⇒C　コスト：接続なし"), app.rows());
		app.tap(0, R.id.btnRet);
		assertEquals(Arrays.asList("A 接続数：0", "B 接続数：0", "C 接続数：0"), app.rows());
	}

	@Test
	public void deletesCheckedPoints() {
		app.nodeList(1, 2, "A", "B", "C", "D");
		// Row 3 is C.
		app.tap(3, R.id.checkbox);
		app.tap(0, R.id.btnDel);
		app.ok();
		assertEquals(Arrays.asList("A 接続数：0", "B 接続数：0", "D 接続数：0"), app.rows());

		// Deleting A leaves one point, so the app goes back to start and goal selection.
		app.tap(1, R.id.checkbox);
		app.tap(0, R.id.btnDel);
		app.ok();
		assertTrue(app.texts().contains("出発点・目的点設定"));

		app.startGoal(1, 2);
		app.tap(1, R.id.checkbox);
		app.tap(2, R.id.checkbox);
		app.tap(0, R.id.btnDel);
		app.ok();
		// Deleting both remaining points returns to registration with none left.
		assertTrue(app.texts().contains("登録点数：0"));
	}

	@Test
	public void menuOpensPolicyAndRefusesWhatCannotBeDone() throws Exception {
		app.menu(0);
		// With nothing registered, loading and saving are both refused.
		assertEquals("読み込めるデータがありません", app.toast());
		app.menu(1);
		assertEquals("保存できるデータがありません", app.toast());

		app.register("A");
		app.menu(1);
		assertTrue(app.texts().contains("セーブ"));
		app.menu(0);
		// Loading cannot be chosen from the save screen.
		assertEquals("ここでは選択できません", app.toast());
		app.click("保存");
		app.menu(0);
		// After saving, menu 0 opens the load list, where saving cannot be chosen.
		app.menu(1);
		assertEquals("ここでは選択できません", app.toast());

		// Menu 2 loads the policy page into the WebView; the manifest must request INTERNET for
		// it.
		app.menu(2);
		WebView web = (WebView) app.act.findViewById(R.id.webview);
		assertEquals("https://app-publisher.example/android_appli/ex/privacy_policy.html",
				shadowOf(web).getLastLoadedUrl());
		String[] perms = app.act.getPackageManager().getPackageInfo(app.act.getPackageName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(perms).contains(Manifest.permission.INTERNET));
	}
}
