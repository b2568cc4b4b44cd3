/*
 * Checks the one-way cost screen: saving and clearing a cost, setting the reverse edge with the
 * same cost, erasing the inputs, and refusing bad cost values. A cost-list row shows the cost, or
 * no connection, followed by the memo when there is one. A point's link count in the point list
 * counts only its edges that have a cost.
 */
package jp.eldeza.apli.shortestpathcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/* 線（一方通行）のコスト設定 */
@RunWith(RobolectricTestRunner.class)
public class CostTest {

	private final AppDriver app = new AppDriver();

	@Test
	public void setsAndUnsetsACost() {
		app.nodeList(1, 3, "A", "B", "C");
		app.openEdge(1, 1);
		app.saveCost("5", false, "橋");
		// The memo is added after the cost, and C has no edge yet.
		assertEquals(Arrays.asList("A⇒B　コスト：5　橋", "A⇒C　コスト：接続なし"), app.rows());
		app.tap(0, R.id.btnRet);
		assertEquals("A 接続数：1", app.rows().get(0));

		app.openEdge(1, 1);
		// Null picks the no-connection radio; the memo stays in the row while A's link count drops
		// back to 0.
		app.saveCost(null, false, "橋");
		assertEquals("A⇒B　コスト：接続なし　橋", app.rows().get(0));
		app.tap(0, R.id.btnRet);
		assertEquals("A 接続数：0", app.rows().get(0));
	}

	@Test
	public void reverseLinkGetsTheSameCost() {
		app.nodeList(1, 3, "A", "B", "C");
		// Reverse sets B⇒A as well, so B's count also becomes 1.
		app.link(1, 1, "5", true);
		assertEquals(Arrays.asList("A 接続数：1", "B 接続数：1", "C 接続数：0"), app.rows());
		// Row 1 of B's cost list is A; that screen opens with reverse checked, the cost radio
		// chosen and 5 filled in.
		app.openEdge(2, 1);
		assertTrue(app.views(CheckBox.class).get(0).isChecked());
		assertTrue(app.views(RadioButton.class).get(1).isChecked());
		assertEquals("5", app.field(0).getText().toString());
	}

	@Test
	public void eraseEmptiesBothFields() {
		app.nodeList(1, 2, "A", "B");
		app.openEdge(1, 1);
		app.views(RadioButton.class).get(1).performClick();
		app.field(0).setText("7");
		app.field(1).setText("メモ");
		app.click("消去");
		assertEquals("", app.field(0).getText().toString());
		assertEquals("", app.field(1).getText().toString());
	}

	@Test
	public void refusedCostsLeaveTheLinkAsItWas() {
		app.nodeList(1, 2, "A", "B");
		// Each pair is an input and its toast: an empty cost, text that is not a number, and zero.
		String[][] refused = { { "", "コストが入力されていません" }, { "abc", "コスト値が異常です" },
				{ "0", "コスト値は0より大きい整数にしてください" } };
		for (String[] r : refused) {
			app.openEdge(1, 1);
			app.saveCost(r[0], false, "メモ");
			assertEquals(r[1], app.toast());
			// A refused cost leaves the cost screen open, so its own return button is used; the
			// row afterwards shows the memo but no connection, and the count stays 0.
			app.click("戻る");
			assertEquals("A⇒B　コスト：接続なし　メモ", app.rows().get(0));
			app.tap(0, R.id.btnRet);
			assertEquals("A 接続数：0", app.rows().get(0));
		}
	}
}
