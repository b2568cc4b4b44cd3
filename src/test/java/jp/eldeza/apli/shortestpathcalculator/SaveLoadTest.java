/*
 * Checks saving, loading and deleting saved data through the app's menu. save() opens menu item 1,
 * types a name and saves; load() opens menu item 0 and taps a row of the saved list. Assigning a
 * new AppDriver to app starts the activity again, so what is read afterwards must come from saved
 * data and not from the previous activity. Names are checked against the other entries, and saving
 * under the name of the entry currently loaded overwrites it.
 */
package jp.eldeza.apli.shortestpathcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/* セーブ・ロードと保存データの削除 */
@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {

	/**
	 * Not final, because tests replace the driver to start the app again.
	 */
	private AppDriver app = new AppDriver();

	private void save(String name) {
		app.menu(1);
		app.field(0).setText(name);
		app.click("保存");
	}

	private void load(int row) {
		app.menu(0);
		app.tap(row, R.id.tv01);
	}

	@Test
	public void defaultNameHasTheCalendarMonth() {
		Calendar cal = Calendar.getInstance();
		app.register("A");
		app.menu(1);
		// The expected prefix is data followed by the year, Calendar's zero-based month plus one,
		// and the day, none of them zero-padded.
		String day = "data" + cal.get(Calendar.YEAR) + (cal.get(Calendar.MONTH) + 1) + cal.get(Calendar.DATE);
		assertTrue(app.field(0).getText().toString().startsWith(day));
	}

	@Test
	public void savedDataComesBackAfterARestart() {
		app.nodeList(1, 3, "A", "B", "C");
		app.openEdge(1, 1);
		// Reverse true also saves B⇒A, which the reloaded cost screen must show as checked.
		app.saveCost("4", true, "橋");
		app.tap(0, R.id.btnRet);
		app.tap(0, R.id.btnSot);
		app.tap(1, R.id.btnDwn);
		// Applies the order B, A, C, which must survive the save.
		app.tap(0, R.id.btnSet);
		save("g1");
		assertEquals("データを保存しました", app.toast());

		app = new AppDriver();
		app.menu(0);
		assertEquals(Arrays.asList("g1"), app.rows());
		app.tap(1, R.id.tv01);
		assertTrue(app.texts().contains("登録点数：3"));
		app.click("次へ");
		// The reloaded start and goal are preselected in the spinners.
		assertEquals("A", app.views(Spinner.class).get(0).getSelectedItem());
		assertEquals("C", app.views(Spinner.class).get(1).getSelectedItem());
		app.click("設定して次へ");
		// The saved order and link counts come back, including B's reverse link.
		assertEquals(Arrays.asList("B 接続数：1", "A 接続数：1", "C 接続数：0"), app.rows());
		app.tap(2, R.id.tv01);
		assertEquals(Arrays.asList("A⇒B　コスト：4　橋", "A⇒C　コスト：接続なし"), app.rows());
		// Row 1 of A's cost list is B; its cost screen opens with reverse checked.
		app.tap(1, R.id.tv01);
		assertTrue(app.views(CheckBox.class).get(0).isChecked());
	}

	@Test
	public void aNameHeldByAnotherEntryIsRefused() {
		app.register("A");
		save("g1");
		save("g2");
		// Loads g1, so a later save named g2 clashes with an entry other than the one loaded.
		load(1);
		app.register("B");
		save("g2");
		assertEquals("既に同名のものが登録されています", app.toast());
		app.field(0).setText("g1");
		// g1 is the loaded entry, so saving under its own name overwrites it; the list still holds
		// two entries and g1 now has two points.
		app.click("保存");
		app.menu(0);
		assertEquals(Arrays.asList("g1", "g2"), app.rows());
		app.tap(1, R.id.tv01);
		assertTrue(app.texts().contains("登録点数：2"));
	}

	@Test
	public void aPointRegisteredAfterALoadGetsItsOwnLinks() {
		app.nodeList(1, 3, "A", "B", "C");
		app.link(1, 1, "4", false);
		save("g1");

		app = new AppDriver();
		load(1);
		// After loading three points, the default name is Node3, the count of registered points.
		assertEquals("Node3", app.field(0).getText().toString());
		app.register("E");
		app.click("次へ");
		app.click("設定して次へ");
		// E is registered fourth, so it is row 4, and its cost list shows A, B and C with no
		// links.
		app.tap(4, R.id.tv01);
		assertEquals(Arrays.asList("E⇒A　コスト：接続なし", "E⇒B　コスト：接続なし", "E⇒C　コスト：接続なし"),
				app.rows());
	}

	@Test
	public void deletesSavedData() {
		app.register("A");
		save("g1");
		app.register("B");
		save("g2");
		app.register("C");
		save("g3");
		app.menu(0);
		// Row 2 is g2; g1 and g3 remain.
		app.tap(2, R.id.checkbox);
		app.tap(0, R.id.btnDel);
		app.ok();
		assertEquals(Arrays.asList("g1", "g3"), app.rows());
		app.tap(0, R.id.btnRet);
		save("g3"); // 読込中（保存済み）の g3 を上書き
		load(1);
		// g1 was saved holding only A, so loading it shows a single point.
		assertTrue(app.texts().contains("登録点数：1"));

		app.menu(0);
		assertEquals(Arrays.asList("g1", "g3"), app.rows());
		app.tap(1, R.id.checkbox);
		app.tap(2, R.id.checkbox);
		app.tap(0, R.id.btnDel);
		app.ok();
		// Deleting every saved entry does not clear the loaded data: the registration screen still
		// shows one point.
		assertTrue(app.texts().contains("登録点数：1"));
	}

	@Test
	public void deletingTheLoadedEntryAndOneBeforeItLetsTheNextSaveBeListed() {
		app.register("A");
		save("g1");
		save("g2");
		save("g3");
		app.menu(0);
		// Rows 2 and 3 are g2 and g3, the latter being the entry most recently saved.
		app.tap(2, R.id.checkbox);
		app.tap(3, R.id.checkbox);
		app.tap(0, R.id.btnDel);
		app.ok();
		app.tap(0, R.id.btnRet);
		save("g4");
		app.menu(0);
		// The new save is listed after g1, even though the entry it was saved over was deleted.
		assertEquals(Arrays.asList("g1", "g4"), app.rows());
	}

	@Test
	public void loadListReturnsToTheResultScreen() {
		app.nodeList(1, 2, "A", "B");
		app.link(1, 1, "3", false);
		app.tap(0, R.id.btnCal);
		List<String> result = app.rows();
		save("g1");
		app.menu(0);
		// Returning from the load list goes back to the result screen with the same rows.
		app.tap(0, R.id.btnRet);
		assertEquals(result, app.rows());

		app.menu(0);
		app.tap(1, R.id.checkbox);
		app.tap(0, R.id.btnDel);
		app.ok();
		// Deleting a saved entry also returns to the result, which is left unchanged.
		assertEquals(result, app.rows());
	}
}
