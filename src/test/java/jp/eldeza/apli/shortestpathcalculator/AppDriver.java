/*
 * Drives a MainActivity started under Robolectric the way a user would, by finding widgets on the
 * current screen and clicking them or typing into them. Views are looked up again on every call by
 * type and by position in tree order, so an index such as field(0) always refers to whatever
 * screen is showing at that moment. Each action ends with idle() so that its effects have settled
 * before the next lookup. The higher-level helpers are built from the lower ones: nodeList
 * registers points, moves on and picks the start and goal, and link opens an edge, saves its cost
 * and goes back to the point list.
 */
package jp.eldeza.apli.shortestpathcalculator;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/* テスト用：Robolectric 上で起動した MainActivity を、利用者と同じくボタンやリストで操作する */
class AppDriver {

	/**
	 * Built and set up when the driver is constructed, so every new AppDriver is a fresh launch; a
	 * test replaces its driver to open the app again.
	 */
	final MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();

	static void idle() {
		// Runs everything queued on the main looper, so the screen change caused by a click can be
		// seen before the next lookup or assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// 画面のビュー（リストの行を除く）を上から順に
	<T extends View> List<T> views(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(act.findViewById(android.R.id.content), type, found);
		return found;
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> found) {
		if (type.isInstance(v)) {
			found.add(type.cast(v));
		}
		// A ListView's children are not searched, so views() returns only the fixed widgets; list
		// rows are built through row() instead.
		if (v instanceof ViewGroup && !(v instanceof ListView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), type, found);
			}
		}
	}

	List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (TextView tv : views(TextView.class)) {
			texts.add(tv.getText().toString());
		}
		return texts;
	}

	EditText field(int n) {
		return views(EditText.class).get(n);
	}

	void click(String text) {
		for (Button b : views(Button.class)) {
			if (b.getText().toString().equals(text)) {
				b.performClick();
				idle();
				return;
			}
		}
		// The failure message lists every text on the screen, which shows which screen was open
		// when the button could not be found.
		fail("ボタンがありません: " + text + " " + texts());
	}

	// リストの行（0は見出し行）
	View row(int i) {
		ListView lv = views(ListView.class).get(0);
		// Builds a new row from the adapter, passing null as the view to reuse, rather than
		// returning the row shown on screen; tap() therefore relies on the click handlers that the
		// adapter sets on each row it builds.
		return lv.getAdapter().getView(i, null, lv);
	}

	// 見出し行を除くリストの各行の文字
	List<String> rows() {
		List<String> rows = new ArrayList<String>();
		// Starts at 1 to skip the header row, so a list that holds only its header gives an empty
		// result.
		for (int i = 1; i < views(ListView.class).get(0).getAdapter().getCount(); i++) {
			rows.add(((TextView) row(i).findViewById(R.id.tv01)).getText().toString().strip());
		}
		return rows;
	}

	void tap(int row, int id) {
		row(row).findViewById(id).performClick();
		idle();
	}

	String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	void menu(int n) {
		// Menu item ids are taken as Menu.FIRST plus n; the tests use 0 for load, 1 for save and 2
		// for the policy page.
		shadowOf(act).clickMenuItem(Menu.FIRST + n);
		idle();
	}

	/**
	 * Presses the positive button of the most recent dialog, for example to confirm a delete.
	 */
	void ok() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	void register(String... names) {
		for (String name : names) {
			// Clicks once for each name, so repeating a name in the call reaches the app's
			// duplicate check.
			field(0).setText(name);
			click("登録");
		}
	}

	// 出発点・目的点を選んで点一覧へ（位置は点の登録順、1から）
	void startGoal(int start, int goal) {
		views(Spinner.class).get(0).setSelection(start);
		views(Spinner.class).get(1).setSelection(goal);
		// Idles between the selection and the click so that any selection callbacks run before the
		// button reads the choice.
		idle();
		click("設定して次へ");
	}

	// 点一覧から、点の行 node の edge 行目のコスト画面を開く
	void openEdge(int node, int edge) {
		// The first tap opens the cost list of the point in list row node; the second tap opens
		// the cost screen of row edge in that list.
		tap(node, R.id.tv01);
		tap(edge, R.id.tv01);
	}

	// コスト画面でコストを入れて登録（null は通行不可）
	void saveCost(String cost, boolean reverse, String bikou) {
		// Radio 0 means no connection and radio 1 means a cost is given; field(1) is the memo box.
		views(RadioButton.class).get(cost == null ? 0 : 1).performClick();
		if (cost != null) {
			field(0).setText(cost);
		}
		// Clicks only when the box differs from reverse, because an edge saved earlier as two-way
		// opens with the box already checked.
		if (views(CheckBox.class).get(0).isChecked() != reverse) {
			views(CheckBox.class).get(0).performClick();
		}
		field(1).setText(bikou);
		click("登録");
	}

	// 点一覧から点 node の edge 行目にコストを設定して点一覧へ戻る
	void link(int node, int edge, String cost, boolean reverse) {
		openEdge(node, edge);
		saveCost(cost, reverse, "");
		// Row 0 is the header, whose return button leads from the cost list back to the point
		// list.
		tap(0, R.id.btnRet);
	}

	// 点を登録し、出発点・目的点を選んで点一覧へ
	void nodeList(int start, int goal, String... names) {
		register(names);
		click("次へ");
		startGoal(start, goal);
	}
}
