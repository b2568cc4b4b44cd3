/*
 * Checks the shortest-path result and the reorder screen by working the app through AppDriver. In
 * a link call, the first number is a row of the point list and the second is a row of that point's
 * cost list, which shows every other point in registration order: for A, row 1 is B and row 2 is
 * C. The route A, C, D costs 2 + 3 = 5, against 1 + 10 = 11 for A, B, D, so the cheaper route is
 * the one expected.
 */
package jp.eldeza.apli.shortestpathcalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/* 最短経路の計算と、点の並び替え */
@RunWith(RobolectricTestRunner.class)
public class CalcTest {

	/**
	 * Running totals along A, C, D: 0 at the start, then 2, then 2 + 3 = 5.
	 */
	private static final List<String> A_C_D = Arrays.asList("最短経路", "A(コスト累計：0)", "↓",
			"C(コスト累計：2)", "↓", "D(コスト累計：5)");

	private final AppDriver app = new AppDriver();

	@Test
	public void showsTheCheaperRouteFromStartToGoal() {
		app.nodeList(1, 4, "A", "B", "C", "D");
		app.link(1, 1, "1", false); // A⇒B
		// B's cost list is A, C, D, so its row 3 is D.
		app.link(2, 3, "10", false); // B⇒D
		app.link(1, 2, "2", false); // A⇒C
		// C's cost list is A, B, D, so its row 3 is D.
		app.link(3, 3, "3", false); // C⇒D
		app.tap(0, R.id.btnCal);
		assertEquals(A_C_D, app.rows());
	}

	@Test
	public void routePassesAPointWithNoLinks() {
		app.nodeList(1, 4, "A", "B", "C", "D");
		// Reverse also gives C⇒A a cost of 2; B stays with no links and is still not on the route.
		app.link(1, 2, "2", true); // A⇒C と C⇒A
		app.link(3, 3, "3", false); // C⇒D
		app.tap(0, R.id.btnCal);
		assertEquals(A_C_D, app.rows());
	}

	@Test
	public void unreachableGoalIsRefusedAndTheListStillWorks() {
		app.nodeList(1, 4, "A", "B", "C", "D");
		app.link(1, 2, "2", false); // A⇒C
		app.tap(0, R.id.btnCal);
		// With only A⇒C set, D cannot be reached and the calculation is refused with a toast.
		assertEquals("データに不足があります", app.toast());
		app.tap(2, R.id.checkbox);
		app.tap(0, R.id.btnDel);
		app.ok();
		// After B is deleted, A still shows its one link to C.
		assertEquals(Arrays.asList("A 接続数：1", "C 接続数：0", "D 接続数：0"), app.rows());
	}

	@Test
	public void sortMovesPointsAndKeepsCosts() {
		app.nodeList(1, 3, "A", "B", "C");
		app.link(1, 1, "4", false); // A⇒B
		app.tap(0, R.id.btnSot);
		// Moving row 1 (A) down swaps it with B; moving row 3 (A) up next gives B, C, A.
		app.tap(1, R.id.btnDwn);
		assertEquals(Arrays.asList("B", "A", "C"), app.rows());
		app.tap(3, R.id.btnUp);
		assertEquals(Arrays.asList("B", "C", "A"), app.rows());
		app.tap(0, R.id.btnSet);
		assertEquals(Arrays.asList("B 接続数：0", "C 接続数：0", "A 接続数：1"), app.rows());
		app.tap(3, R.id.tv01);
		// A's cost list now follows the new order, B then C, and the cost of 4 has moved with the
		// points.
		assertEquals(Arrays.asList("A⇒B　コスト：4", "A⇒C　コスト：接続なし"), app.rows());
	}

	@Test
	public void sortReturnLeavesTheOrder() {
		app.nodeList(1, 3, "A", "B", "C");
		app.tap(0, R.id.btnSot);
		app.tap(1, R.id.btnDwn);
		// Returning without applying discards the move, so both the point list and a reopened sort
		// screen show the registration order.
		app.tap(0, R.id.btnRet);
		assertEquals(Arrays.asList("A 接続数：0", "B 接続数：0", "C 接続数：0"), app.rows());
		app.tap(0, R.id.btnSot);
		assertEquals(Arrays.asList("A", "B", "C"), app.rows());
	}

	@Test
	public void sortAfterACalculationStartsFromTheListOrder() {
		// Start is B (position 2) and goal is A (position 1); after a calculation, the sort screen
		// still begins from the point-list order, not the route order.
		app.nodeList(2, 1, "A", "B", "C");
		app.link(2, 1, "1", false); // B⇒A
		app.tap(0, R.id.btnCal);
		app.tap(0, R.id.btnRet);
		app.tap(0, R.id.btnSot);
		assertEquals(Arrays.asList("A", "B", "C"), app.rows());
	}
}
