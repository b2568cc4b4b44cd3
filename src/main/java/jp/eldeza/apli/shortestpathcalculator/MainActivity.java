/*
 * Lets the user register named points, choose a start and a goal, set a cost or mark as impassable
 * each one-way link between two points, and compute the cheapest route with Dijkstra's method; the
 * whole graph can be saved to and loaded from SharedPreferences. Every screen is built in code:
 * each dsp method replaces the whole content view and records scrnNum, so rtnScrn can rebuild the
 * last main screen after the save or load screens. Nodes, Edges/EdgeHash and StartNode/GoalNode
 * are shared by all screens. Koumokus holds the rows of whichever list is showing; adapters and
 * dialogs index it by list position minus one. Edges are rebuilt from Nodes each time the point
 * list opens, and earlier settings are copied over by edge id.
 */
package jp.eldeza.apli.shortestpathcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * One activity holds all state as fields, and every screen change is a method call that rebuilds
 * the view tree from those fields, so a field changed on one screen is what the next screen shows.
 */
public class MainActivity extends Activity {

	// 定数定義（サイズ）
	private static final int MP = ViewGroup.LayoutParams.MATCH_PARENT;
	private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;

	// 定数定義（画面番号）
	private static final int SCRN_dspInputNode = 0;
	/**
	 * Screen numbers stored in scrnNum and switched on in rtnScrn; the save and load screens have
	 * none, because they set scrnSvLdFlg and leave scrnNum naming the screen to return to.
	 */
	private static final int SCRN_dspStartGoalSel = 1;
	private static final int SCRN_dspNodeList = 2;
	private static final int SCRN_dspEdgeList = 3;
	private static final int SCRN_dspCalcResult = 4;
	private static final int SCRN_dspInputEdgeCost = 5;
	private static final int SCRN_dspSortNodes = 6;

	private Activity acty = this; // 自クラスを保持するための変数
	/**
	 * Rows of the list on screen. Each list adapter adds a null header first, so list position p
	 * shows Koumokus.get(p - 1). It is replaced whenever a list screen is built, and checkbox
	 * clicks write their check state into it for the delete dialogs to read.
	 */
	private ArrayList<Koumoku> Koumokus = null; // 表形式に表示するためのオブジェクト
	/**
	 * Kept apart because opening the load list replaces Koumokus; rtnScrn puts these rows back
	 * before redrawing the result screen.
	 */
	private ArrayList<Koumoku> calcKoumokus = null; // 計算結果の行（ロード一覧から戻る時に使う）
	/**
	 * List order is the display order, the order used by the start/goal spinners and the saved
	 * order, so the sort screen changes it by replacing the whole list.
	 */
	private ArrayList<Node> Nodes = null; // 登録された全ての点がNodeオブジェクトになって格納されている
	private Node StartNode = null; // 出発点
	private Node GoalNode = null; // 目的点
	/**
	 * Only ever increases, including on load, so a deleted point's id is not handed out again; ids
	 * must stay unique because edge keys are built from them.
	 */
	private int nodeId_max = 0; // 点の登録の際にNodeオブジェクトに付与するid。連番。
	/**
	 * Null until the point list is first shown. Afterwards it holds one Edge for each ordered pair
	 * of different points, n * (n - 1) in total, e.g. 4 points give 12 edges, so A to B and B to A
	 * are separate.
	 */
	private ArrayList<Edge> Edges = null; // 先に点を全部登録してからEdgeオブジェクトが生成される。
	/**
	 * Looked up with keys of the form startId + "-" + goalId, e.g. "3-5" for the edge from the
	 * point with id 3 to the point with id 5.
	 */
	private Hashtable<String, Edge> EdgeHash = null; // 上記と参照先は同じだが、idで検索するために使う。

	// 設定ファイル
	private SharedPreferences preferences = null;
	private Editor editor = null;

	// その他、作業用変数
	private int scrnNum = 0;
	/**
	 * True while the save or load screen is up; the menu refuses to open either one again, and
	 * rtnScrn or a load resets it.
	 */
	private boolean scrnSvLdFlg = false;
	/**
	 * Shared by the point entry and save screens; whichever screen was built last owns it, so each
	 * screen's Clear and backspace buttons act on its own field.
	 */
	EditText et = null;
	TextView tvNum = null;
	/**
	 * Spinner positions: 0 is the blank entry, k > 0 means Nodes.get(k - 1), and -1 means nothing
	 * selected yet.
	 */
	private int pos1 = 0;
	private int pos2 = 0;
	/**
	 * Point whose outgoing edges the edge list shows; its header row reads the name from here.
	 */
	private Node BaseN = null;
	/**
	 * Index into Nodes, kept so the cost screen's back button and rtnScrn can reopen the same edge
	 * list.
	 */
	private int selNodeRow = 0;
	private RadioButton radio1 = null; // 通行不可ラジオボタン
	private RadioButton radio2 = null; // コスト設定ラジオボタン
	private EditText etCost = null;
	private EditText etBikou = null;
	private Edge baseEdge = null;
	/**
	 * 0 means impassable and 1 means a cost is entered; the register button on the cost screen
	 * chooses its branch by this value.
	 */
	private int rdoSwt = 0;
	/**
	 * Current state of the checkbox for the reverse direction; it is only written to the edges
	 * when the cost is registered.
	 */
	private boolean ckRtnEgFlg = false;
	/**
	 * Index into Edges of the edge being edited, kept so rtnScrn can reopen the cost screen for
	 * it.
	 */
	private int selEdgeRow = 0;
	/**
	 * Working copy for the sort screen, so Nodes is untouched until the register button; the
	 * calculate button also refills it with the search order.
	 */
	private ArrayList<Node> wkNodes = null; // ノードの並び替え・計算の際の作業用オブジェクト
	/**
	 * Name proposed on the save screen; set when data is loaded and generated from the clock when
	 * still null.
	 */
	private String dataName = null;
	/**
	 * Save slot number from 1 up of the data last loaded or saved; 0 means none, so the next save
	 * takes a new slot.
	 */
	private int dataNum = 0;

	/** 起動処理 start **/
	// アクティビティ開始
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 画面バーを削除
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setTheme(android.R.style.Theme_Holo);

		// 設定ファイルオープン
		preferences = getSharedPreferences("shortestpathcalculator", MODE_PRIVATE);
		// One editor serves all saves and deletions, and each of them ends with an explicit
		// commit.
		editor = preferences.edit();

		// Starts at the point entry screen, which also creates the empty Nodes list.
		dspInputNode();
	}
	/** 起動処理 end **/

	/** 各親画面 start **/

	// 点登録画面（起動時に最初に表示）
	// dspInputNode()⇒dspStartGoalSel⇒dspNodeList⇒dspEdgeList⇒dspInputEdgeCost
	// ⇒dspEdgeList⇒dspNodeList⇒dspCalcResult
	private void dspInputNode() {

		// Builds the point entry screen: a count of registered points, a name field with
		// backspace, and buttons to register a point or go on to start and goal selection.
		LinearLayout entry = null;
		TableLayout tlb = null;
		TableRow tlr = null;
		Button btn = null;
		TextView labelTv = null;

		scrnNum = SCRN_dspInputNode;

		// Nodes survives returning to this screen and a load, so it is only created when absent
		// and existing points stay.
		if (Nodes == null) {
			Nodes = new ArrayList<Node>();
		}

		// 画面設定
		entry = new LinearLayout(this);
		entry.setOrientation(LinearLayout.VERTICAL);

		// メニュー項目分のブランク空白
		entry.addView(new TextView(this));

		// 登録点数表示及び、クリアボタン配置
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);
		tvNum = new TextView(this);
		// Kept in the tvNum field so the register button can update the count without rebuilding
		// the screen.
		tvNum.setText("登録点数：" + Nodes.size());
		tlr.addView(tvNum);
		btn = new Button(this);
		btn.setText("クリア");
		btn.setOnClickListener(new OnClickListener() {

			// 入力フィールドのリセット
			@Override
			public void onClick(View v) {
				// Reads the et field when clicked, not at build time, so it clears whatever field
				// was built last.
				et.setText("");
			}
		});
		tlr.addView(btn);
		tlb.addView(tlr);
		entry.addView(tlb);

		// 点名入力フィールド及び、バックスペースボタン配置
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);
		labelTv = new TextView(this);
		labelTv.setText("点名");
		tlr.addView(labelTv);
		et = new EditText(this);
		et.setMaxLines(1); // 1行以上入力不可
		et.setWidth(500);
		et.setInputType(InputType.TYPE_CLASS_TEXT);
		// Proposes the next id as a name, e.g. after Node0 and Node1 are registered the field
		// shows Node2; if that name is taken the duplicate check below rejects it.
		et.setText("Node" + nodeId_max);
		tlr.addView(et);
		btn = new Button(this);
		btn.setText("←");
		btn.setOnClickListener(new OnClickListener() {

			// バックスペース機能（１文字削除）
			@Override
			public void onClick(View v) {
				SpannableStringBuilder sb;
				// Removes the last character by replacing the text; an empty field returns early,
				// because substring(0, -1) would throw.
				sb = (SpannableStringBuilder) et.getText();
				if (sb.toString().length() == 0) {
					return;
				}
				et.setText(sb.toString().substring(0, sb.toString().length() - 1));
			}
		});

		tlr.addView(btn);
		tlb.addView(tlr);
		entry.addView(tlb);

		// 空白
		entry.addView(new TextView(this));
		entry.addView(new TextView(this));

		// 登録ボタン及び次へボタン配置
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);
		// 登録ボタン
		btn = new Button(this);
		btn.setText("登録");
		btn.setOnClickListener(new OnClickListener() {

			// 点登録機能（長さ0、同名点の入力チェックを入れてから追加）
			@Override
			public void onClick(View v) {
				SpannableStringBuilder sb;
				sb = (SpannableStringBuilder) et.getText();

				// An empty name is refused, so every registered point has a visible name.
				if ("".equals(sb.toString())) {
					Toast.makeText(acty, "点名が入力されていません", Toast.LENGTH_SHORT).show();
					return;
				}

				// Compares names exactly, case-sensitive, against every registered point; names
				// must differ because the spinners and lists tell points apart by name.
				for (int i = 0; i < Nodes.size(); i++) {
					if (Nodes.get(i).getName().equals(sb.toString())) {
						Toast.makeText(acty, "既に同名のものが登録されています", Toast.LENGTH_SHORT).show();
						return;
					}
				}

				// The new point takes the current counter value as its id before the counter moves
				// on, so ids stay unique even after deletions.
				Nodes.add(new Node(nodeId_max, sb.toString()));
				nodeId_max = nodeId_max + 1;
				et.setText("Node" + nodeId_max);
				tvNum.setText("登録点数：" + Nodes.size());
				Toast.makeText(acty, "登録しました", Toast.LENGTH_SHORT).show();
			}
		});

		tlr.addView(btn);
		// 次へボタン
		btn = new Button(this);
		btn.setText("次へ");
		btn.setOnClickListener(new OnClickListener() {

			// 出発点・目的点選択画面への遷移（点が２つ以上必要）
			@Override
			public void onClick(View v) {
				// Start and goal must be two different points, so fewer than two points cannot go
				// on.
				if (Nodes.size() < 2) {
					Toast.makeText(acty, "点を２つ以上登録してください", Toast.LENGTH_SHORT).show();
					return;
				}

				dspStartGoalSel();
			}
		});

		tlr.addView(btn);
		tlb.addView(tlr);
		entry.addView(tlb);
		setContentView(entry);
	}

	// 出発点・目的点選択画面
	// dspInputNode⇒dspStartGoalSel()⇒dspNodeList⇒dspEdgeList⇒dspInputEdgeCost
	// ⇒dspEdgeList⇒dspNodeList⇒dspCalcResult
	private void dspStartGoalSel() {

		Spinner sp1;
		Spinner sp2;
		ArrayAdapter<String> adapter1;
		ArrayAdapter<String> adapter2;

		LinearLayout entry = null;
		TableLayout tlb = null;
		TableRow tlr = null;
		Button btn = null;
		TextView labelTv = null;

		// スピナーに使うTableRow.LayoutParams 変数 params TableRowに追加したViewの重なり具合の定義
		TableRow.LayoutParams params = new TableRow.LayoutParams(WC, WC);
		// 何列にまたがるか定義
		params.span = 1;
		// 幅を定義
		params.width = 500;
		// マージンを定義
		params.setMargins(0, 1, 0, 0);

		// The spinners below are filled from Nodes each time the screen is built, so added,
		// deleted or sorted points show up at once.
		scrnNum = SCRN_dspStartGoalSel;

		// 　Spinnerとは・・・プルダウンで選択肢を絞り込んでから表示するもの

		adapter1 = new ArrayAdapter<String>(MainActivity.this,android.R.layout.simple_spinner_item);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// A blank first entry means no point is chosen by default; every real entry is therefore
		// shifted by one from its Nodes index.
		adapter1.add("");
		for (int i = 0; i < Nodes.size(); i++) {
			adapter1.add(Nodes.get(i).getName());
		}

		adapter2 = new ArrayAdapter<String>(MainActivity.this,android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter2.add("");
		for (int i = 0; i < Nodes.size(); i++) {
			adapter2.add(Nodes.get(i).getName());
		}

		// 画面設定
		entry = new LinearLayout(this);
		entry.setOrientation(LinearLayout.VERTICAL);

		// メニュー項目分のブランク空白
		entry.addView(new TextView(this));

		// 戻るボタン及び、画面名表示
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);
		btn = new Button(this);
		btn.setText("戻る");
		btn.setOnClickListener(new OnClickListener() {

			// 点登録画面に戻る
			@Override
			public void onClick(View v) {
				dspInputNode();
			}
		});
		tlr.addView(btn);
		labelTv = new TextView(this);
		labelTv.setText("出発点・目的点設定");
		tlr.addView(labelTv);
		tlb.addView(tlr);
		entry.addView(tlb);

		// 空白
		entry.addView(new TextView(this));

		// 　出発点・目的点のプルダウンを配置
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);

		// 出発点プルダウン
		tlr = new TableRow(this);
		labelTv = new TextView(this);
		labelTv.setText("出発点");
		tlr.addView(labelTv);
		// Reset before matching, so pos1 stays -1 unless a start is found or the user picks one.
		pos1 = -1;
		sp1 = new Spinner(this);
		sp1.setAdapter(adapter1);
		sp1.setSelection(0);

		if (StartNode != null) {
			for (int i = 0; i < Nodes.size(); i++) {
				// Matched by id rather than by object or position, so a start chosen earlier is
				// selected again after the list has been reordered.
				if (Nodes.get(i).getId() == StartNode.getId()) {
					pos1 = i + 1;
					sp1.setSelection(pos1);
					break;
				}
			}
		}

		sp1.setOnItemSelectedListener(new OnItemSelectedListener() {

			// スピナーで選択された要素の位置をposに格納
			// 　⇒後でStartNodeに出発点用点を保存する際に使う
			@SuppressWarnings("rawtypes")
			@Override
			public void onItemSelected(AdapterView parent, View view, int position, long id) {
				Log.e("!!!!!!!!", "position:" + position);
				// Stores the raw spinner position including the blank entry; the shift by one is
				// undone only when the button is pressed.
				pos1 = position;
			}

			@SuppressWarnings("rawtypes")
			@Override
			public void onNothingSelected(AdapterView arg0) {

			}
		});

		tlr.addView(sp1, params);
		tlb.addView(tlr);

		// 目的点プルダウン
		tlr = new TableRow(this);
		labelTv = new TextView(this);
		labelTv.setText("目的点");
		tlr.addView(labelTv);
		// Same reset as for the start spinner, so pos2 stays -1 unless a goal is found or picked.
		pos2 = -1;
		sp2 = new Spinner(this);
		sp2.setAdapter(adapter2);
		sp2.setSelection(0);

		if (GoalNode != null) {
			for (int i = 0; i < Nodes.size(); i++) {
				if (Nodes.get(i).getId() == GoalNode.getId()) {
					pos2 = i + 1;
					sp2.setSelection(pos2);
					break;
				}
			}
		}

		sp2.setOnItemSelectedListener(new OnItemSelectedListener() {

			// スピナーで選択された要素の位置をposに格納
			// 　⇒後でGoalNodeに目的点用点を保存する際に使う
			@SuppressWarnings("rawtypes")
			@Override
			public void onItemSelected(AdapterView parent, View view, int position, long id) {
				Log.e("!!!!!!!!", "position:" + position);
				// Like pos1, the blank entry counts as position 0.
				pos2 = position;
			}

			@SuppressWarnings("rawtypes")
			@Override
			public void onNothingSelected(AdapterView arg0) {

			}
		});

		tlr.addView(sp2, params);
		tlb.addView(tlr);
		entry.addView(tlb);

		// 空白
		entry.addView(new TextView(this));
		entry.addView(new TextView(this));

		// 設定して次へボタン配置
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);
		// 設定して次へボタン
		btn = new Button(this);
		btn.setText("設定して次へ");
		btn.setOnClickListener(new OnClickListener() {

			// 次の画面への遷移機能（ボタン）
			@Override
			public void onClick(View v) {

				// Blank (0) and not yet set (-1) are both refused here, so the Nodes.get(pos - 1)
				// below never sees a negative index.
				if (pos1 <= 0 || pos2 <= 0)
				// 選択されていない／未定の場合
				{
					Toast.makeText(acty, "指定されていません", Toast.LENGTH_SHORT).show();
					return;
				} else if (pos1 == pos2) {
					Toast.makeText(acty, "同じ点を指定しています", Toast.LENGTH_SHORT).show();
					return;
				}

				// Subtracts the blank entry, e.g. spinner position 3 selects Nodes.get(2).
				StartNode = Nodes.get(pos1 - 1);
				GoalNode = Nodes.get(pos2 - 1);
				dspNodeList();
			}
		});
		tlr.addView(btn);
		tlb.addView(tlr);
		entry.addView(tlb);
		setContentView(entry);
	}

	// 点一覧画面
	// dspInputNode⇒dspStartGoalSel()⇒dspNodeList()⇒dspEdgeList⇒dspInputEdgeCost
	// ⇒dspEdgeList⇒dspNodeList⇒dspCalcResult
	private void dspNodeList() {

		// ★ここでEdge作成★
		LinearLayout entry = null;
		// Builds the point list: it first regenerates the edge set from the current points, then
		// shows each point with its count of passable outgoing edges.
		ListView lv = null;
		NodeListAdapter adapter2 = null;
		ArrayList<String> Links = null;

		// 画面設定
		entry = new LinearLayout(this);
		entry.setOrientation(LinearLayout.VERTICAL);
		entry.setGravity(Gravity.TOP);

		scrnNum = SCRN_dspNodeList;

		// ★エッジ生成★
		ArrayList<Edge> Edges_new = new ArrayList<Edge>();
		// Fresh containers are filled first, so edges of deleted points are dropped and edges of
		// new points appear.
		Hashtable<String, Edge> EdgeHash_new = new Hashtable<String, Edge>();

		for (int i = 0; i < Nodes.size(); i++) {
			for (int j = 0; j < Nodes.size(); j++) {
				// １つの点の各点への線はNodes.size()-1になる
				// a→b a→cといった具合に同一点でのループのみなし
				if (i != j) {
					// With 3 points this creates 6 edges, both directions of each pair, so costs
					// can differ by direction.
					Edge e = new Edge(Nodes.get(i), Nodes.get(j));
					Edges_new.add(e);
					EdgeHash_new.put(e.getId(), e);
				}
			}
		}

		// すでにEdgesに登録がある場合は情報をidで検索。見つかったら値を詰め替え（上書き）
		if (Edges != null) {
			// Copies passability, cost, remark and the reverse flag by id, so settings survive
			// sorting; an id missing from the new hash belongs to a deleted point and is skipped.
			for (int i = 0; i < Edges.size(); i++) {
				Edge wk = Edges.get(i);
				//Edgeが点の削除で削られた場合もあるので、その場合は値をセットしない。
				if (EdgeHash_new.get(wk.getId()) != null) {
					EdgeHash_new.get(wk.getId()).setUseFlg(wk.getUseFlg());
					EdgeHash_new.get(wk.getId()).setCost(wk.getCost());
					EdgeHash_new.get(wk.getId()).setBikou(wk.getBikou());
					EdgeHash_new.get(wk.getId()).setSameReturnFlg(wk.getSameReturnFlg());
				}
			}
		}

		// Edges、EdgeHashを最新化
		Edges = Edges_new;
		// Only assigned after the copy above, which still has to read the old Edges.
		EdgeHash = EdgeHash_new;

		// ★エッジ生成 end★

		// 接続数カウント
		Links = new ArrayList<String>();
		int cnt = 0;
		// Counts passable outgoing edges per point, e.g. A with A to B passable and A to C
		// impassable shows 1.
		for (int i = 0; i < Nodes.size(); i++) {
			cnt = 0;
			for (int j = 0; j < Nodes.size(); j++) {
				// １つの点から各点への線はNodes.size()-1になる
				// a→b a→cといった具合に同一点でのループのみなし
				if (i != j) {
					String node_id = Nodes.get(i).getId() + "-" + Nodes.get(j).getId();
					// Always found, because every ordered pair of different points was put into
					// the hash just above.
					if (EdgeHash.get(node_id).getUseFlg()) {
						cnt++;
					}
				}

			}
			Links.add(cnt + "");
		}

		// リストビュー表示
		adapter2 = new NodeListAdapter(this, R.layout.listview);
		// リストビューに表示する要素を設定
		Koumokus = new ArrayList<Koumoku>();

		// 先頭行はヘッダ用
		adapter2.add(null);

		// Rows are added in Nodes order so Koumokus index i is Nodes index i; the delete dialog
		// and row taps rely on this.
		for (int i = 0; i < Nodes.size(); i++) {
			Koumokus.add(new Koumoku(Nodes.get(i).getName() + " 接続数：" + Links.get(i), ""));
			adapter2.add(Koumokus.get(Koumokus.size() - 1));
		}

		lv = new ListView(this);
		lv.setAdapter(adapter2);
		entry.addView(lv);
		setContentView(entry);

	}

	// 削除確認ダイアログ（対象点）
	// dspInputNode⇒dspStartGoalSel()⇒dspNodeList()⇒dspEdgeList⇒dspInputEdgeCost
	// ⇒dspEdgeList⇒dspNodeList⇒dspCalcResult
	public void dspDelDialog() {

		// ★スタート・ゴール点削除時、画面遷移が必要★
		new AlertDialog.Builder(this)
				.setTitle("点削除")
				.setMessage("削除しますか？\n")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Set when the start or the goal is among the deleted points.
						boolean st_gl_flg = false;

						//スタートノード・ゴールノードが削除された場合はプルダウン画面をリセット
						int s_id = StartNode.getId();
						// Ids are read before removal, because the loop below takes points out of
						// Nodes.
						int g_id = GoalNode.getId();

						// 下から上に削除（上から削除すると以降の削除対象の点がずれるため）
						for (int i = Koumokus.size() - 1; i >= 0; i--) {
							// Row i of the point list is Nodes index i. Going from the end means
							// removing one point does not shift the ones still to check; e.g. with
							// rows 1 and 3 checked out of 5, index 3 goes first and index 1 keeps
							// its place.
							if (Koumokus.get(i).getCheck() == 1) {

								// nodeを指定して削除
								int d_id = Nodes.remove(i).getId();

								// Compared by id because the deleted object itself is no longer in
								// Nodes.
								if (s_id == d_id || g_id == d_id) {
									// 削除対象のIDが開始点または目的点に一致した場合
									st_gl_flg = true;
								}
							}
						}

						// With no points left there is nothing to select or list, so the entry
						// screen is shown.
						if (Nodes.size() == 0) {
							dspInputNode();

						} else if (st_gl_flg) {
							//スタートノード・ゴールノードが削除された場合は強制的に出発点・目的点選択画面を再表示
							StartNode = null;
							// Both are cleared even if only one was deleted, so the selection
							// screen opens with both spinners blank.
							GoalNode = null;
							dspStartGoalSel();

						} else {
							// Rebuilding the list also rebuilds Edges, which drops the deleted
							// points' edges.
							dspNodeList();
						}
					}
				})
				.setNegativeButton("Cancel", null).show();
	}

	// コスト一覧画面
	// dspInputNode⇒dspStartGoalSel()⇒dspNodeList⇒dspEdgeList()⇒dspInputEdgeCost
	// ⇒dspEdgeList⇒dspNodeList⇒dspCalcResult
	private void dspEdgeList(int selNodeRowVal) {

		// 点一覧で点をタップした時に呼ばれる。
		// 指定した点から出る、隣り合う各点へのコストが表示される。

		// ★ここでEdge一覧リストを作成★
		LinearLayout entry = null;
		// Lists the outgoing edges of the point tapped in the point list, each with its cost and
		// remark; tapping a row opens the cost screen for that edge.
		ListView lv = null;
		EdgeListAdapter adapter3 = null;

		// 画面設定
		entry = new LinearLayout(this);
		entry.setOrientation(LinearLayout.VERTICAL);
		entry.setGravity(Gravity.TOP);

		scrnNum = SCRN_dspEdgeList;
		selNodeRow = selNodeRowVal;
		// selNodeRow is a Nodes index, so the point tapped in the point list becomes the base
		// point.
		BaseN = Nodes.get(selNodeRow);

		// リストビュー表示
		adapter3 = new EdgeListAdapter(this, R.layout.listview3);
		// リストビューに表示する要素を設定
		Koumokus = new ArrayList<Koumoku>();

		// ★Edgesから基準点と合致する要素を選んで詰める（Edgesの位置を保持）★
		for (int i = 0; i < Edges.size(); i++) {
			// Keeps only edges that leave the base point, n - 1 rows for n points. Each row stores
			// its index in Edges as text, because row order here does not match Edges order and
			// the adapter needs the real index.
			if (Edges.get(i).getStartId() == BaseN.getId()) {

				Koumokus.add(new Koumoku(Edges.get(i).getStartName() + "⇒" + Edges.get(i).getGoalName()
						+ "　コスト：" + Edges.get(i).dspCost() + "　" + Edges.get(i).getBikou(), i + ""));

			}
		}

		// 先頭行はヘッダ用
		adapter3.add(null);

		// Added after the header, so list position p is Koumokus.get(p - 1).
		for (int i = 0; i < Koumokus.size(); i++) {
			adapter3.add(Koumokus.get(i));
		}

		lv = new ListView(this);
		lv.setAdapter(adapter3);
		entry.addView(lv);
		setContentView(entry);
	}

	// 最短経路表示画面
	// dspInputNode⇒dspStartGoalSel()⇒dspNodeList⇒dspEdgeList⇒dspInputEdgeCost⇒
	// dspEdgeList⇒dspNodeList⇒dspCalcResult
	private void dspCalcResult() {

		// ★ここで計算結果を表示★

		LinearLayout entry = null;
		// Shows whatever Koumokus holds: the calculate button fills it just before calling, and
		// rtnScrn restores it from calcKoumokus.
		ListView lv = null;
		EdgeCalcListAdapter adapter4 = null;

		// 画面設定
		entry = new LinearLayout(this);
		entry.setOrientation(LinearLayout.VERTICAL);
		entry.setGravity(Gravity.TOP);

		scrnNum = SCRN_dspCalcResult;

		// リストビュー表示
		adapter4 = new EdgeCalcListAdapter(this, R.layout.listview3);

		// 先頭行はヘッダ用
		adapter4.add(null);

		// Unlike the other list screens, this one builds no rows itself.
		for (int i = 0; i < Koumokus.size(); i++) {
			adapter4.add(Koumokus.get(i));
		}

		lv = new ListView(this);
		lv.setAdapter(adapter4);

		entry.addView(lv);
		setContentView(entry);
	}

	// コスト＆備考設定画面
	// dspInputNode⇒dspStartGoalSel()⇒dspNodeList⇒dspEdgeList⇒dspInputEdgeCost()
	// ⇒dspEdgeList⇒dspNodeList⇒dspCalcResult
	private void dspInputEdgeCost(int selEdgeRowVal) {

		TableRow.LayoutParams params = new TableRow.LayoutParams(WC, WC);
		params.span = 1;
		params.width = 200;
		params.setMargins(0, 1, 0, 0);

		LinearLayout entry = null;
		TableLayout tlb = null;
		TableRow tlr = null;
		Button btn = null;
		TextView labelTv = null;

		// 画面設定
		scrnNum = SCRN_dspInputEdgeCost;
		selEdgeRow = selEdgeRowVal;
		// The element of Edges is edited in place, so saving here changes the shared edge without
		// a copy.
		baseEdge = Edges.get(selEdgeRow);

		// ★ここで登録画面表示★
		entry = new LinearLayout(this);
		entry.setOrientation(LinearLayout.VERTICAL);

		// メニュー項目分のブランク空白
		entry.addView(new TextView(this));

		// 戻るボタン配置
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);
		btn = new Button(this);
		btn.setText("戻る");
		btn.setOnClickListener(new OnClickListener() {

			// コスト一覧画面に戻る
			@Override
			public void onClick(View v) {
				dspEdgeList(selNodeRow);
				return;
			}
		});

		tlr.addView(btn);
		labelTv = new TextView(this);
		labelTv.setText("　　　　" + baseEdge.getStartName() + "⇒" + baseEdge.getGoalName());
		labelTv.setTextSize(20);
		tlr.addView(labelTv);
		// 消去ボタン
		btn = new Button(this);
		btn.setText("消去");
		btn.setOnClickListener(new OnClickListener() {

			// 入力項目の消去
			@Override
			public void onClick(View v) {
				etCost.setText("");
				etBikou.setText("");
				return;
			}
		});

		tlr.addView(btn);
		tlb.addView(tlr);
		entry.addView(tlb);

		// 空白
		entry.addView(new TextView(this));

		// コスト項目＆コスト入力フィールド配置

		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);

		// コスト項目
		labelTv = new TextView(this);
		labelTv.setText("コスト");
		tlr.addView(labelTv);
		tlb.addView(tlr);
		entry.addView(tlb);

		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);

		// 通行不可or通行可のラジオボタン
		tlr = new TableRow(this);
		// Provisional; the initial display block further down sets the real value from the edge.
		rdoSwt = 0;
		radio1 = new RadioButton(this);
		radio1.setWidth(80);
		radio1.setHeight(50);
		radio1.setEnabled(true);
		radio1.setChecked(true);
		radio1.setOnClickListener(new OnClickListener() {

			// 通行不可ラジオボタンに対する仕掛け
			@Override
			public void onClick(View v) {
				// コスト入力を無効に、背景を灰色に
				etCost.setEnabled(false);
				etCost.setBackgroundColor(Color.DKGRAY);
				// The two radio buttons are not in a RadioGroup, so each click handler unchecks
				// the other itself.
				radio2.setChecked(false);
				// Switching mode empties the cost field, so a value typed for one mode is not
				// carried into the other.
				etCost.setText("");
				rdoSwt = 0;
			}
		});

		tlr.addView(radio1);
		labelTv = new TextView(this);
		labelTv.setText("　");
		tlr.addView(labelTv);
		labelTv = new TextView(this);
		labelTv.setText("通行不可");
		tlr.addView(labelTv);
		tlb.addView(tlr);

		tlr = new TableRow(this);
		radio2 = new RadioButton(this);
		radio2.setWidth(80);
		radio2.setHeight(50);
		radio2.setEnabled(true);
		radio2.setChecked(false);
		radio2.setOnClickListener(new OnClickListener() {

			// コストを設定するラジオボタンに対する仕掛け
			@Override
			public void onClick(View v) {
				etCost.setEnabled(true);
				etCost.setBackgroundColor(Color.BLACK);
				radio1.setChecked(false);
				etCost.setText("");
				// Value 1 makes the register button validate and store the typed cost.
				rdoSwt = 1;
			}
		});

		tlr.addView(radio2);
		labelTv = new TextView(this);
		labelTv.setText("　");
		tlr.addView(labelTv);

		// コスト入力
		etCost = new EditText(this);
		etCost.setMaxLines(1); // 1行以上入力不可
		etCost.setWidth(300);
		etCost.setInputType(InputType.TYPE_CLASS_TEXT);
		etCost.setText("");
		etCost.setEnabled(false);
		etCost.setBackgroundColor(Color.DKGRAY);

		tlr.addView(etCost);
		tlb.addView(tlr);
		entry.addView(tlb);

		// 空白
		entry.addView(new TextView(this));

		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);

		// 逆向きのコストを同じようにするためのチェックボタン
		tlr = new TableRow(this);

		// Starts from the edge's stored flag, so the checkbox shows the last choice for this pair.
		ckRtnEgFlg = baseEdge.getSameReturnFlg();
		CheckBox cb = new CheckBox(this);
		cb.setBackgroundColor(Color.BLACK);
		cb.setEnabled(true);
		cb.setChecked(ckRtnEgFlg);
		cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			// 逆向きのコストも同じ値にするかどうかを保持
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only the field changes here; nothing is written to either edge until the
				// register button is pressed.
				ckRtnEgFlg = isChecked;
			}
		});

		tlr.addView(cb);
		labelTv = new TextView(this);
		labelTv.setText("　");
		tlr.addView(labelTv);
		labelTv = new TextView(this);
		labelTv.setText("逆向き（" + baseEdge.getGoalName() + "⇒" + baseEdge.getStartName()
				+ ")のコストも同じ値にする");
		tlr.addView(labelTv);
		tlb.addView(tlr);
		entry.addView(tlb);

		// 空白
		entry.addView(new TextView(this));

		// 備考
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);

		// 備考項目
		labelTv = new TextView(this);
		labelTv.setText("備考");
		tlr.addView(labelTv);
		tlb.addView(tlr);
		entry.addView(tlb);

		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);
		etBikou = new EditText(this);
		etBikou.setMaxLines(1); // 1行以上入力不可
		etBikou.setWidth(500);
		etBikou.setInputType(InputType.TYPE_CLASS_TEXT);
		// Loads the stored remark so it can be edited rather than retyped.
		etBikou.setText(baseEdge.getBikou());
		etBikou.setEnabled(true);
		tlr.addView(etBikou);
		tlb.addView(tlr);
		entry.addView(tlb);

		// 空白
		entry.addView(new TextView(this));
		entry.addView(new TextView(this));

		//初期表示設定
		if (baseEdge.getUseFlg() == false) {
			// Must come after etCost and both radio buttons exist, since it sets them all. An
			// impassable edge shows an empty, disabled cost field; a passable one shows its stored
			// cost.
			radio1.setChecked(true);
			radio2.setChecked(false);
			etCost.setText("");
			etCost.setEnabled(false);
			etCost.setBackgroundColor(Color.DKGRAY);
			rdoSwt = 0;

		} else {
			radio1.setChecked(false);
			radio2.setChecked(true);
			etCost.setText(baseEdge.getCost() + "");
			etCost.setEnabled(true);
			etCost.setBackgroundColor(Color.BLACK);
			rdoSwt = 1;
		}

		// 登録ボタン配置

		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);

		// 登録ボタン
		btn = new Button(this);
		btn.setText("登録");
		btn.setOnClickListener(new OnClickListener() {

			// 登録ボタンに対して仕掛け
			@Override
			public void onClick(View v) {

				Edge ne = null;
				SpannableStringBuilder sb; //コスト欄
				SpannableStringBuilder bi; //備考欄
				sb = (SpannableStringBuilder) etCost.getText();
				bi = (SpannableStringBuilder) etBikou.getText();

				// The remark is written before the cost check, so it is kept even when an invalid
				// cost makes the handler return.
				baseEdge.setBikou(bi.toString());

				switch (rdoSwt) {

					case 0:
						// Only passability changes; the stored cost stays on the edge and shows
						// again if the edge is made passable.
						baseEdge.setUseFlg(false);
						break;

					case 1:
						// An early return below leaves the edge's passability and cost as they were.
						if ("".equals(sb.toString())) {
							Toast.makeText(acty, "コストが入力されていません", Toast.LENGTH_SHORT).show();
							return;
						}

						int num = 0;

						try {
							// Text that is not an integer, e.g. "1.5" or "abc", throws here and is
							// refused with a toast.
							num = Integer.parseInt(sb.toString());
						} catch (Exception e) {
							Toast.makeText(acty, "コスト値が異常です", Toast.LENGTH_SHORT).show();
							return;
						}

						// コスト値の数値チェック（0より大きい整数であること）
						if (num <= 0 || isNumber(num + "") == false) {
							Toast.makeText(acty, "コスト値は0より大きい整数にしてください", Toast.LENGTH_SHORT).show();
							return;
						}

						baseEdge.setUseFlg(true);
						baseEdge.setCost(num);
						break;
				}

				// 逆向きのEdgeを検索。逆向きのノードIDをキーにハッシュで取得。
				String node_id = baseEdge.getGoalId() + "-" + baseEdge.getStartId();
				// The reverse of edge 2-5 is looked up as 5-2; it exists because Edges holds both
				// directions of every pair.
				ne = EdgeHash.get(node_id);

				// 逆向きのEdgeにも同じチェック状態を設定
				baseEdge.setSameReturnFlg(ckRtnEgFlg);
				// The flag is written to both directions whether or not it is checked, so opening
				// the reverse edge later shows the same checkbox state.
				ne.setSameReturnFlg(ckRtnEgFlg);

				// When checked, passability and cost are copied to the reverse edge, but its
				// remark is left as it was.
				if (ckRtnEgFlg) {
					// 逆向きにも同じ通行可否・コストを設定
					ne.setUseFlg(baseEdge.getUseFlg());
					ne.setCost(baseEdge.getCost());
				}

				// Returns to the same point's edge list so the new cost shows at once.
				dspEdgeList(selNodeRow);
				Toast.makeText(acty, "登録しました", Toast.LENGTH_SHORT).show();
				return;
			}
		});
		tlr.addView(btn);
		tlb.addView(tlr);
		entry.addView(tlb);

		setContentView(entry);
	}

	// 点の並び替え画面（上へ・下へボタンで移動）
	// dspNodeList⇒dspSortNodes⇒dspNodeList
	private void dspSortNodes() {

		// Shows the points in wkNodes with up and down buttons per row; the header's register
		// button copies the order to Nodes.
		LinearLayout entry = null;
		ListView lv = null;
		SortNodesAdapter adapter = null;

		// 画面設定
		entry = new LinearLayout(this);
		entry.setOrientation(LinearLayout.VERTICAL);
		entry.setGravity(Gravity.TOP);

		scrnNum = SCRN_dspSortNodes;

		// リストビュー表示
		adapter = new SortNodesAdapter(this, R.layout.listview2);

		// リストビューに表示する要素をKoumokusに設定
		Koumokus = new ArrayList<Koumoku>();

		// ★wkNodesにNodesのデータをコピー。「登録」まではNodesへの変更なし。★
		if (wkNodes == null) {
			// Copied only when wkNodes is null: up and down call this method again and must keep
			// the order already changed, so callers set wkNodes to null for a fresh start.
			wkNodes = new ArrayList<Node>();

			for (int i = 0; i < Nodes.size(); i++) {
				// Copies references into a new list, so moving entries does not reorder Nodes
				// until the register button.
				wkNodes.add(Nodes.get(i));
			}
		}

		// ★アダプタ設定★
		adapter.add(null);

		// Rows come from wkNodes, not Nodes, so the screen shows the pending order.
		for (int i = 0; i < wkNodes.size(); i++) {
			Koumokus.add(new Koumoku(wkNodes.get(i).getName(), ""));
			adapter.add(Koumokus.get(Koumokus.size() - 1));
		}

		lv = new ListView(this);
		lv.setAdapter(adapter);
		entry.addView(lv);
		setContentView(entry);
	}
	/** 各親画面 end **/

	/** 保存＆ロード start **/
	private void dspSave() {

		// ★ここで保存画面★
		LinearLayout entry = null;
		TableLayout tlb = null;
		TableRow tlr = null;
		Button btn = null;
		TextView labelTv = null;

		// Set first so the menu refuses to reopen save or load while this screen is up.
		scrnSvLdFlg = true;

		// Guards the save loop below, which reads Nodes.size().
		if (Nodes == null) {
			Nodes = new ArrayList<Node>();
		}

		// 画面設定
		entry = new LinearLayout(this);
		entry.setOrientation(LinearLayout.VERTICAL);

		// メニュー項目分のブランク空白
		entry.addView(new TextView(this));

		// 画面名表示及び、クリアボタン配置
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);
		tvNum = new TextView(this);
		tvNum.setText("セーブ");
		tlr.addView(tvNum);
		btn = new Button(this);
		btn.setText("クリア");
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears this screen's own name field, which replaced the entry screen's field in
				// et.
				et.setText("");
			}
		});

		tlr.addView(btn);
		tlb.addView(tlr);
		entry.addView(tlb);

		// データ名入力フィールド及び、バックスペースボタン配置
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);
		labelTv = new TextView(this);
		labelTv.setText("データ名");
		tlr.addView(labelTv);
		et = new EditText(this);
		et.setMaxLines(1); // 1行以上入力不可
		et.setWidth(500);
		et.setInputType(InputType.TYPE_CLASS_TEXT);

		if (dataName == null) {
			// data+年月日時分秒
			Calendar cal = Calendar.getInstance();
			// Fields are joined without padding, so the default name varies in length.
			// Calendar.MONTH counts from 0, so 1 is added.
			dataName = "data" + cal.get(Calendar.YEAR) + (cal.get(Calendar.MONTH) + 1) + cal.get(Calendar.DATE)
					+ cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND);
		}

		// Shows the loaded data's name when there is one, so saving straight away overwrites that
		// slot.
		et.setText(dataName);
		tlr.addView(et);
		btn = new Button(this);
		btn.setText("←");
		btn.setOnClickListener(new OnClickListener() {

			// バックスペース機能（１文字削除）
			@Override
			public void onClick(View v) {
				SpannableStringBuilder sb;
				sb = (SpannableStringBuilder) et.getText();
				if (sb.toString().length() == 0) {
					return;
				}
				// Same one-character backspace as on the entry screen, acting on the save name
				// field.
				et.setText(sb.toString().substring(0, sb.toString().length() - 1));
			}
		});

		tlr.addView(btn);
		tlb.addView(tlr);
		entry.addView(tlb);

		entry.addView(new TextView(this));
		entry.addView(new TextView(this));

		// 保存ボタン及び戻るボタン配置
		tlb = new TableLayout(this);
		tlb.setGravity(Gravity.CENTER);
		tlr = new TableRow(this);

		// 保存ボタン
		btn = new Button(this);
		btn.setText("保存");
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				SpannableStringBuilder sb = (SpannableStringBuilder) et.getText();

				// 保存名：読込中（保存済み）のデータと同じ名前なら上書き、違う名前なら新規保存
				String data_nm_def = sb.toString();
				// Save slots are numbered 1 to SaveDataMax, and each slot's name sits under
				// SaveDataName plus its number.
				int cnt = preferences.getInt("SaveDataMax", 0);
				int sv_num = dataNum;
				// Same name at another slot: refused. Same name at the loaded slot: overwritten.
				// Loaded slot now under another name: saved as new. E.g. dataNum 2 with slots 1
				// "a" and 2 "b": "b" overwrites slot 2, "c" goes to a new slot 3, and "a" is
				// refused.
				for (int i = 1; i <= cnt; i++) {
					String data_nm = preferences.getString("SaveDataName" + i, "");
					if (data_nm.equals(sb.toString())) {
						if (dataNum != i) {
							Toast.makeText(acty, "既に同名のものが登録されています", Toast.LENGTH_SHORT).show();
							return;
						}
					} else {
						if (dataNum == i) {
							// 内部で持っている番号のデータ名と違う場合は、新規保存とする
							sv_num = 0;
						}
					}
				}
				dataNum = sv_num;

				if (dataNum == 0) {
					// カウンタアップ
					dataNum = preferences.getInt("SaveDataMax", 0) + 1;
					editor.putInt("SaveDataMax", dataNum);
				}

				// The slot number is tied to the name; all data keys below start with the name,
				// not the slot number.
				editor.putString("SaveDataName" + dataNum, data_nm_def);

				// ★データ保存★
				for (int i = 0; i < Nodes.size(); i++) {
					// Points are stored by list position, so the saved order is the display order
					// and loading recreates it.
					editor.putInt(data_nm_def + "_Node" + i + "_Id", Nodes.get(i).getId());
					editor.putString(data_nm_def + "_Node" + i + "_Name", Nodes.get(i).getName());
				}

				editor.putInt(data_nm_def + "_Node_Max", Nodes.size());

				// Written only when both are set; a load that finds no keys gets -1 and leaves
				// start and goal unset.
				if (StartNode != null && GoalNode != null) {
					editor.putInt(data_nm_def + "_StartNode_Id", StartNode.getId());
					editor.putInt(data_nm_def + "_GoalNode_Id", GoalNode.getId());
				}

				// Edge values are keyed by edge id, and a separate indexed list of ids lets
				// deletion find them later.
				if (Edges != null) {
					// ★Edgesが存在する場合はEdgeの中身もセーブ★
					editor.putBoolean(data_nm_def + "_Edge_extFlg", true);

					for (int i = 0; i < Edges.size(); i++) {
						String edge_id = Edges.get(i).getId();
						editor.putString(data_nm_def + "_Edge" + i + "_Id", edge_id);
						editor.putInt(data_nm_def + "_Edge_" + edge_id + "_Cost", Edges.get(i).getCost());
						editor.putString(data_nm_def + "_Edge_" + edge_id + "_Bikou", Edges.get(i).getBikou());
						editor.putBoolean(data_nm_def + "_Edge_" + edge_id + "_UseFlg", Edges.get(i).getUseFlg());
						editor.putBoolean(data_nm_def + "_Edge_" + edge_id + "_SameReturnFlg", Edges.get(i).getSameReturnFlg());
					}

					// The edge count sets how far deletion walks the indexed id list.
					editor.putInt(data_nm_def + "_Edge_Max", Edges.size());

				} else {
					// ★Edgesが存在しない場合はフラグのみ保存★
					editor.putBoolean(data_nm_def + "_Edge_extFlg", false);
				}

				// commit writes everything at once and returns when done, before the screen
				// changes.
				editor.commit();
				Toast.makeText(acty, "データを保存しました", Toast.LENGTH_SHORT).show();
				// Goes back to the screen open before saving, as recorded in scrnNum.
				rtnScrn();
			}
		});

		tlr.addView(btn);

		// 戻るボタン
		btn = new Button(this);
		btn.setText("戻る");
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rtnScrn();
			}
		});

		tlr.addView(btn);
		tlb.addView(tlr);
		entry.addView(tlb);
		setContentView(entry);

	}

	/**
	 * Lists every save slot's name with a checkbox; tapping a name loads it and the header's
	 * delete button removes the checked slots.
	 */
	private void dspLoadList() {

		LinearLayout entry = null;
		ListView lv = null;
		LoadListAdapter adapter5 = null;

		// 画面設定
		entry = new LinearLayout(this);
		entry.setOrientation(LinearLayout.VERTICAL);
		entry.setGravity(Gravity.TOP);

		// リストビュー表示
		adapter5 = new LoadListAdapter(this, R.layout.listview);

		// Set so the menu refuses to reopen save or load while this list is up.
		scrnSvLdFlg = true;

		// リストビューに表示する要素を設定
		Koumokus = new ArrayList<Koumoku>();

		// ★ここで保存データ名の一覧を読込★
		adapter5.add(null); // 先頭行はヘッダ用
		String data_nm_def = "";
		int cnt = preferences.getInt("SaveDataMax", 0);
		// Row i - 1 is slot i, and the slot number is kept as text in the row so loading and
		// deletion can get the number back.
		for (int i = 1; i <= cnt; i++) {
			data_nm_def = preferences.getString("SaveDataName" + i, "");
			Koumokus.add(new Koumoku(data_nm_def, i + ""));
			adapter5.add(Koumokus.get(Koumokus.size() - 1));
		}

		lv = new ListView(this);
		lv.setAdapter(adapter5);
		entry.addView(lv);
		setContentView(entry);
	}

	// 削除確認ダイアログ（対象データ）
	public void dspDelDialog2() {

		new AlertDialog.Builder(this)
				.setTitle("データ削除")
				.setMessage("削除しますか？\n")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// cnt counts kept slots and becomes their new numbers; sv_cnt counts
						// deleted slots below the loaded one.
						int cnt = 0;
						int sv_cnt = 0;

						// 保存されたデータ名の一覧を順に処理
						for (int i = 0; i < Koumokus.size(); i++) {

							// Read before the removals below; an editor's changes are not seen by
							// the preferences until commit, so the old keys stay readable
							// throughout the loop.
							String SaveDataName = preferences.getString("SaveDataName" + (i + 1), "");

							if (Koumokus.get(i).getCheck() == 1) {

								// E.g. with dataNum 4, deleting slots 1 and 2 makes sv_cnt 2, and
								// dataNum becomes 2, the loaded data's new slot after packing.
								if (dataNum == Integer.parseInt(Koumokus.get(i).getKoumokuNaiyou())) {
									// 読込中のデータが削除された場合は、以降は新規保存とする
									dataNum = 0;

								} else if (dataNum > Integer.parseInt(Koumokus.get(i).getKoumokuNaiyou())) {
									sv_cnt = sv_cnt + 1;
								}

								// 削除
								editor.remove("SaveDataName" + (i + 1));

								// ★データ削除（保存時と同じ内容）★
								int NodeMax = preferences.getInt(SaveDataName + "_Node_Max", 0);
								// Walks the same position-numbered keys that the save wrote, up to
								// the saved point count.
								for (int j = 0; j < NodeMax; j++) {
									editor.remove(SaveDataName + "_Node" + j + "_Id");
									editor.remove(SaveDataName + "_Node" + j + "_Name");
								}

								editor.remove(SaveDataName + "_StartNode_Id");
								editor.remove(SaveDataName + "_GoalNode_Id");

								// The flag is read before its key is removed, because it decides
								// whether edge keys exist.
								boolean Edge_extFlg = preferences.getBoolean(SaveDataName + "_Edge_extFlg", false);
								editor.remove(SaveDataName + "_Edge_extFlg");

								if (Edge_extFlg == true) {

									int EdgeMax = preferences.getInt(SaveDataName + "_Edge_Max", 0);

									// Edge ids come from the indexed list, since the value keys
									// are named by id and not by position.
									for (int k = 0; k < EdgeMax; k++) {
										String edge_id = preferences
												.getString(SaveDataName + "_Edge" + k + "_Id", "");

										editor.remove(SaveDataName + "_Edge_" + edge_id + "_Cost");
										editor.remove(SaveDataName + "_Edge_" + edge_id + "_Bikou");
										editor.remove(SaveDataName + "_Edge_" + edge_id + "_UseFlg");
										editor.remove(SaveDataName + "_Edge_" + edge_id + "_SameReturnFlg");
									}

								}

							} else {

								// Kept slots move down in turn, e.g. keeping slots 2 and 4 of 4
								// makes them slots 1 and 2.
								cnt = cnt + 1;

								// 保存されている情報を前に詰める
								// Kept names are packed into slots 1..cnt in their original order.
								// SaveDataMax is then set to cnt, so higher slots are no longer
								// read.
								editor.putString("SaveDataName" + cnt, SaveDataName);
							}

						}

						// If the loaded slot itself was deleted after lower slots, dataNum is 0
						// and sv_cnt positive; the max keeps it at 0 instead of going negative.
						dataNum = Math.max(dataNum - sv_cnt, 0);

						editor.putInt("SaveDataMax", cnt);
						editor.commit();

						// With no saves left the load list would be empty, so the previous screen
						// is shown.
						if (cnt == 0) {
							// 保存件数0になった場合は呼び元に戻る
							dataNum = 0;
							rtnScrn();

						} else {
							// 読込リストを再度表示
							dspLoadList();
						}
					}
				})
				.setNegativeButton("Cancel", null).show();
	}
	/** 保存＆ロード end **/

	/** 画面毎、タップ時の動きのためのサブクラス (custom adapter) start **/

	// セーブ・ロード画面から、直前に表示していた画面へ戻る
	private void rtnScrn() {

		// Clearing the flag lets the menu open save and load again.
		scrnSvLdFlg = false;

		switch (scrnNum)
		{
			case SCRN_dspInputNode:
				dspInputNode();
				break;

			case SCRN_dspStartGoalSel:
				dspStartGoalSel();
				break;

			case SCRN_dspNodeList:
				dspNodeList();
				break;

			case SCRN_dspEdgeList:
				dspEdgeList(selNodeRow);
				break;

			case SCRN_dspCalcResult:
				// The load list replaced Koumokus with save rows, so the stored result rows are
				// put back first.
				Koumokus = calcKoumokus;
				dspCalcResult();
				break;

			case SCRN_dspInputEdgeCost:
				dspInputEdgeCost(selEdgeRow);
				break;

			case SCRN_dspSortNodes:
				dspSortNodes();
				break;

			default:
				break;
		}
	}

	// 点一覧画面用サブクラス
	private class NodeListAdapter extends ArrayAdapter<Koumoku> {

		/**
		 * Each getView inflates a new row and ignores convertView, so all row state is set again
		 * every time a row is drawn.
		 */
		private LayoutInflater inflater = null;
		private int layout = 0;
		private int selKoumokuNum = 0;

		// コンストラクタ
		public NodeListAdapter(Context context, int layout) {
			super(context, layout);
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.layout = layout;
		}

		// 行が表示される度に呼び出される(getView)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			convertView = inflater.inflate(this.layout, null);
			TextView tv01 = (TextView) convertView.findViewById(R.id.tv01);

			if (position == 0) {
				((Button) convertView.findViewById(R.id.btnRet)).setText("戻る");
				((Button) convertView.findViewById(R.id.btnRet)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// ★点が２つ未満なら点登録画面、それ以外は出発点・目的点選択画面に遷移★
						if( Nodes.size() < 2 ) {
							dspInputNode();
						} else {
							dspStartGoalSel();
						}
						return;
					}
				});
				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.VISIBLE);
				((Button) convertView.findViewById(R.id.btnSot)).setText("並替");
				((Button) convertView.findViewById(R.id.btnSot)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Cleared so the sort screen copies the current Nodes instead of an older
						// order or the calculation's order.
						wkNodes = null; // 計算や前回の並び替えの作業域をクリア
						dspSortNodes();
						return;
					}
				});
				((Button) convertView.findViewById(R.id.btnSot)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnSot)).setVisibility(View.VISIBLE);
				tv01.setText("登録した点");
				tv01.setBackgroundColor(Color.BLACK);
				tv01.setTextColor(Color.YELLOW);
				tv01.setGravity(Gravity.CENTER);
				((CheckBox) convertView.findViewById(R.id.checkbox)).setEnabled(false);
				((CheckBox) convertView.findViewById(R.id.checkbox)).setVisibility(View.INVISIBLE);
				((Button) convertView.findViewById(R.id.btnCal)).setText("計算");
				((Button) convertView.findViewById(R.id.btnCal)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// 出発点・目的点以外の点
						ArrayList<Node> other_nodes = new ArrayList<Node>();
						// Start and goal are left out here so they can be placed at the two ends
						// of the search order.
						for (int i = 0; i < Nodes.size(); i++) {
							if(StartNode.getId() == Nodes.get(i).getId()) {
								continue;
							}
							if(GoalNode.getId() == Nodes.get(i).getId()) {
								continue;
							}
							other_nodes.add(Nodes.get(i));
						}

						// 出発点を先頭、目的点を末尾にして並べる（ダイクストラ法）
						wkNodes = new ArrayList<Node>();
						// The start becomes index 0, the search's origin, and the goal becomes the
						// last index, checked with flag[nodeNum - 1]. E.g. points A, B, C, D with
						// start C and goal A give C, B, D, A.
						wkNodes.add(StartNode);

						for (int i = 0; i < other_nodes.size(); i++) {
							wkNodes.add(other_nodes.get(i));
						}

						wkNodes.add(GoalNode);

						// 点間のコスト表
						int[][] costs = new int[wkNodes.size()][wkNodes.size()];

						// Fills the cost matrix by looking up each ordered pair by id; the
						// diagonal is not set and keeps Java's default of 0.
						for (int i = 0; i < wkNodes.size(); i++) {
							Log.e("!!!!!!!!", "配列生成i:" + i + " wkNodes:" + wkNodes.get(i).getName());
							for (int j = 0; j < wkNodes.size(); j++) {
								Log.e("!!!!!!!!", "配列生成j:" + j + " wkNodes:" + wkNodes.get(i).getName());
								if (i != j) {
									String node_id = wkNodes.get(i).getId() + "-" + wkNodes.get(j).getId();
									Log.e("!!!!!!!!", "id:" + node_id);

									Edge ee = EdgeHash.get(node_id);
									Log.e("!!!!!!!!", "eg.getCost():" + ee.getCost());
									costs[i][j] = ee.getCost();
								}
							}
						}

						// Any exception in the search or the path building ends in the toast
						// below instead of a result screen.
						try {
							int nodeNum = costs.length; // 頂点数
							int startNode = 0; // 始点ノードを指定
							boolean[] flag = new boolean[nodeNum];
							int[] distance = new int[nodeNum];
							int[] route = new int[nodeNum];

							// 確定した点、その直前の点、そこまでのコスト合計
							ArrayList<Integer> nodeIdxs = new ArrayList<Integer>();
							ArrayList<Integer> routes = new ArrayList<Integer>();
							ArrayList<Integer> distances = new ArrayList<Integer>();

							// 距離を初期化(最大値を設定)
							// フラグを初期化(false)
							for (int i = 0; i < nodeNum; ++i) {
								flag[i] = false;
								// Unreached points start at Integer.MAX_VALUE, so any real
								// distance is smaller and cand can detect when none is left.
								distance[i] = Integer.MAX_VALUE;
							}
							distance[startNode] = 0;

							int now = startNode;

							// Each pass confirms one point, updates the distances of unconfirmed
							// points through it and moves to the nearest one. E.g. S to X 2, X to
							// G 3, S to G 10: S confirmed with X 2 and G 10; X confirmed with G 5
							// by way of X; G confirmed; then nothing is left.
							while (true) {
								// このNodeは確定
								flag[now] = true;

								// candは未確定の中で最小のコスト
								int cand = Integer.MAX_VALUE;
								// nextIdxは未確定の中で最小のノードのIdx
								int nextIdx = now;
								for (int j = 0; j < nodeNum; ++j) {
									if (!flag[j]) {
										// 現在の点から到達可能な点の距離を更新
										if (costs[now][j] < Integer.MAX_VALUE) {
											// route[j] records the point just before j on the best
											// path found, and is used later to walk back from the
											// goal.
											if ((distance[now] + costs[now][j]) < distance[j]) {
												distance[j] = distance[now] + costs[now][j];
												route[j] = now;
											}
										}
										if (distance[j] < cand) {
											cand = distance[j];
											nextIdx = j;
										}
									}
								}

								// 到達できる点をすべて確定したら結果を作成
								if (cand >= Integer.MAX_VALUE) {
									// Reaching here means no unconfirmed node has a finite
									// distance, so every reachable node is confirmed. GoalNode is
									// last in wkNodes, so when it was reached it is the final
									// entry in nodeIdxs. When it was not reached, the point list's
									// rows in Koumokus are kept.
									if (!flag[nodeNum - 1]) {
										// Returns without changing the screen, so the point list
										// stays up.
										Toast.makeText(acty, "データに不足があります", Toast.LENGTH_SHORT).show();
										return;
									}
									Koumokus = new ArrayList<Koumoku>();

									Log.e("!!!!!!!!!!", "ゴール点　直前の点　最短距離");
									for (int j = 0; j < nodeNum; j++) {
										// Index 0 is the start and is left out. Only confirmed
										// nodes are listed, so a list position need not line up
										// with a wkNodes index.
										if (j != 0 && flag[j]) {
											// The three lists stay aligned: entry k of each is the
											// point, its predecessor and its total cost.
											nodeIdxs.add(j);
											routes.add(route[j]);
											distances.add(distance[j]);

											Log.e("!!!!!!!!!!", wkNodes.get(j).getName() + "　" + wkNodes.get(route[j]).getName() + "　" + distance[j]);
										}
									}
									Log.e("!!!!!!!!!!", "順路");

									// The first row is the title line of the result list.
									Koumokus.add(new Koumoku("最短経路", ""));

									// ★最終点から直前の点をたどる★
									ArrayList<String> paths = new ArrayList<String>();
									Log.e("!!!!!!!!!!", "distances:" + distances.size() + " nowns:" + nodeIdxs.size());
									// The goal goes in first, and the loop below adds it once
									// more, so paths holds the goal at indices 0 and 1 before the
									// path back to the start.
									paths.add(wkNodes.get(nodeIdxs.get(nodeIdxs.size() - 1)).getName() + "(コスト累計："
											+ distances.get(nodeIdxs.size() - 1) + ")");
									// Walks back from the goal through the predecessors.
									// routes.get(j) is a wkNodes index, and its position in
									// nodeIdxs is looked up. The start (index 0) was left out of
									// those lists, so its position -1 ends the loop.
									for (int j = nodeIdxs.size() - 1; j >= 0; j = nodeIdxs.indexOf(routes.get(j))) {
										paths.add(wkNodes.get(nodeIdxs.get(j)).getName() + "(コスト累計：" + distances.get(j) + ")");
									}
									// The start is added last with cost 0. For S, X, G: paths is
									// G(5), G(5), X(2), S(0).
									paths.add(wkNodes.get(0).getName() + "(コスト累計：0)");

									//出発点から順番に格納
									for (int j = paths.size() - 1; j > 0; j--) {
										Log.e("!!!!!!!!!!", "paths.get(" + j + "):" + paths.get(j));
										Koumokus.add(new Koumoku(paths.get(j), ""));
										if (j != 1) {
											Koumokus.add(new Koumoku("↓", ""));
										}
									}
									// Kept so rtnScrn can show the result again after the save or
									// load screens replaced Koumokus.
									calcKoumokus = Koumokus;
									dspCalcResult();
									return;
								}

								// 次に移動するNodeを決定
								now = nextIdx;
							}

						} catch (Exception e) {
							// Any exception during the search or the path building ends here with
							// a toast.
							Toast.makeText(acty, "データに不足があります", Toast.LENGTH_SHORT).show();
							return;
						}
					}
				});

				((Button) convertView.findViewById(R.id.btnCal)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnCal)).setVisibility(View.VISIBLE);
				((Button) convertView.findViewById(R.id.btnDel)).setText("削除");
				((Button) convertView.findViewById(R.id.btnDel)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The dialog reads the checkboxes stored in Koumokus, so the rows to
						// delete are the checked ones at the time OK is pressed.
						dspDelDialog();
						return;
					}
				});
				((Button) convertView.findViewById(R.id.btnDel)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnDel)).setVisibility(View.VISIBLE);

			} else {

				// The adapter field changes on each getView, so every listener below copies it
				// into its own pos field when the listener is created.
				selKoumokuNum = position-1;
				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.INVISIBLE);
				((Button) convertView.findViewById(R.id.btnSot)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnSot)).setVisibility(View.INVISIBLE);

				tv01.setText(Koumokus.get(selKoumokuNum).getKoumokuMei());
				tv01.setBackgroundColor(Color.BLACK);
				tv01.setTextColor(Color.WHITE);
				tv01.setGravity(Gravity.LEFT);
				tv01.setOnClickListener(new View.OnClickListener() {

					int pos = selKoumokuNum;

					public void onClick(View v) {
						// pos is a Nodes index, since the point list rows follow Nodes order.
						dspEdgeList(pos);
						return;
					}
				});

				// check要素
				if (Koumokus.get(selKoumokuNum).getCheck() == 1) {
					((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(true);
					// Rows are inflated again when scrolled back into view, so check color and
					// state are set again from Koumokus.
					tv01.setTextColor(Color.RED);
				} else {
					((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(false);
					tv01.setTextColor(Color.WHITE);
				}

				((CheckBox) convertView.findViewById(R.id.checkbox)).setVisibility(View.VISIBLE);
				((CheckBox) convertView.findViewById(R.id.checkbox)).setOnClickListener(new View.OnClickListener() {

					int pos = selKoumokuNum;

					@Override
					public void onClick(View v) {
						// Stores the check in the row object, where the delete dialog and a redraw
						// of the row find it.
						if (((CheckBox) v).isChecked()) {
							Koumokus.get(pos).setCheck(1);
							tv01.setTextColor(Color.RED);
						} else {
							Koumokus.get(pos).setCheck(0);
							tv01.setTextColor(Color.WHITE);
						}
						return;
					}
				});

				((Button) convertView.findViewById(R.id.btnCal)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnCal)).setVisibility(View.INVISIBLE);
				((Button) convertView.findViewById(R.id.btnDel)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnDel)).setVisibility(View.INVISIBLE);

			}

			return convertView;
		}

		// 要素を追加(add)
		@Override
		public void add(Koumoku item) {
			super.add(item);
		}
	}

	// コスト一覧画面(EdgeList)用サブクラス
	private class EdgeListAdapter extends ArrayAdapter<Koumoku> {

		private LayoutInflater inflater = null;
		private int layout = 0;
		private int selNum = 0;
		private int selNumTotal = 0;

		// コンストラクタ
		public EdgeListAdapter(Context context, int layout) {
			super(context, layout);
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.layout = layout;
		}

		// 行が表示される度に呼び出される(getView)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			convertView = inflater.inflate(this.layout, null);

			if (position == 0) {
				//点一覧画面に戻るボタン
				((Button) convertView.findViewById(R.id.btnRet)).setText("戻る");
				((Button) convertView.findViewById(R.id.btnRet)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Going back rebuilds the point list and with it Edges, carrying over the
						// cost just set.
						dspNodeList();
						return;
					}
				});

				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.VISIBLE);
				((TextView) convertView.findViewById(R.id.tv01)).setText(BaseN.getName() + "⇒隣接点のコスト");
				((TextView) convertView.findViewById(R.id.tv01)).setTextSize(20);
				((TextView) convertView.findViewById(R.id.tv01)).setGravity(Gravity.CENTER);
				((TextView) convertView.findViewById(R.id.tv01)).setEnabled(true);
				((TextView) convertView.findViewById(R.id.tv01)).setVisibility(View.VISIBLE);

			} else {

				selNum = position-1;
				// The row's stored text is the edge's index in Edges, which differs from the list
				// position.
				selNumTotal = Integer.parseInt(Koumokus.get(selNum).getKoumokuNaiyou());

				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.INVISIBLE);
				((TextView) convertView.findViewById(R.id.tv01)).setGravity(Gravity.LEFT);
				((TextView) convertView.findViewById(R.id.tv01)).setText("  " + Koumokus.get(selNum).getKoumokuMei());
				((TextView) convertView.findViewById(R.id.tv01)).setTextSize(20);
				((TextView) convertView.findViewById(R.id.tv01)).setOnClickListener(new View.OnClickListener() {

					// Captured when the listener is created, because selNumTotal is overwritten by
					// the next getView.
					int pos = selNumTotal;

					public void onClick(View v) {
						dspInputEdgeCost(pos);
						return;
					}
				});
				((TextView) convertView.findViewById(R.id.tv01)).setEnabled(true);
				((TextView) convertView.findViewById(R.id.tv01)).setVisibility(View.VISIBLE);
			}

			return convertView;
		}

		// 要素を追加(add)
		@Override
		public void add(Koumoku item) {
			super.add(item);
		}
	}

	// 計算結果表示画面(CalcResult)用サブクラス
	private class EdgeCalcListAdapter extends ArrayAdapter<Koumoku> {

		private LayoutInflater inflater = null;
		private int layout = 0;
		private int sNum = 0;

		// コンストラクタ
		public EdgeCalcListAdapter(Context context, int layout) {
			super(context, layout);
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.layout = layout;
		}

		// 行が表示される度に呼び出される(getView)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			convertView = inflater.inflate(this.layout, null);

			if (position == 0) {
				//点一覧画面に戻るボタン
				((Button) convertView.findViewById(R.id.btnRet)).setText("戻る");
				((Button) convertView.findViewById(R.id.btnRet)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The point list rebuilds Edges from Nodes and keeps all settings, so the
						// result does not affect the graph.
						dspNodeList();
						return;
					}
				});

				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.VISIBLE);
				((TextView) convertView.findViewById(R.id.tv01)).setText("計算結果");
				((TextView) convertView.findViewById(R.id.tv01)).setTextSize(20);
				((TextView) convertView.findViewById(R.id.tv01)).setGravity(Gravity.CENTER);
				((TextView) convertView.findViewById(R.id.tv01)).setEnabled(true);
				((TextView) convertView.findViewById(R.id.tv01)).setVisibility(View.VISIBLE);

			} else {

				sNum = position-1;

				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.INVISIBLE);
				((TextView) convertView.findViewById(R.id.tv01)).setGravity(Gravity.LEFT);
				((TextView) convertView.findViewById(R.id.tv01)).setText("  " + Koumokus.get(sNum).getKoumokuMei());
				((TextView) convertView.findViewById(R.id.tv01)).setTextSize(20);
				((TextView) convertView.findViewById(R.id.tv01)).setOnClickListener(new View.OnClickListener() {

					int pos = sNum;

					// Result rows are display only; taps do nothing.
					public void onClick(View v) {
						return;
					}
				});

				((TextView) convertView.findViewById(R.id.tv01)).setEnabled(true);
				((TextView) convertView.findViewById(R.id.tv01)).setVisibility(View.VISIBLE);
			}

			return convertView;
		}

		// 要素を追加(add)
		@Override
		public void add(Koumoku item) {
			super.add(item);
		}
	}

	// 点並び替え画面用サブクラス
	private class SortNodesAdapter extends ArrayAdapter<Koumoku> {

		private LayoutInflater inflater = null;
		private int layout = 0;
		private int selKoumokuNum = 0;

		// コンストラクタ
		public SortNodesAdapter(Context context, int layout) {
			super(context, layout);
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.layout = layout;
		}

		// 行が表示される度に呼び出される(getView)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			convertView = inflater.inflate(this.layout, null);

			if (position == 0) {
				//点一覧画面に戻るボタン
				((Button) convertView.findViewById(R.id.btnRet)).setText("戻る");
				((Button) convertView.findViewById(R.id.btnRet)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Drops the pending order, so Nodes stays as it was.
						wkNodes = null; //作業域クリア
						dspNodeList();
						return;
					}
				});
				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.VISIBLE);

				((Button) convertView.findViewById(R.id.btnUp)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnUp)).setVisibility(View.INVISIBLE);
				((Button) convertView.findViewById(R.id.btnDwn)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnDwn)).setVisibility(View.INVISIBLE);

				((TextView) convertView.findViewById(R.id.tv01)).setText("点の並び替え");
				((TextView) convertView.findViewById(R.id.tv01)).setTextSize(20);
				((TextView) convertView.findViewById(R.id.tv01)).setGravity(Gravity.CENTER);
				((TextView) convertView.findViewById(R.id.tv01)).setEnabled(true);
				((TextView) convertView.findViewById(R.id.tv01)).setVisibility(View.VISIBLE);

				((Button) convertView.findViewById(R.id.btnSet)).setText("登録");
				((Button) convertView.findViewById(R.id.btnSet)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Hands the sorted list over as the new Nodes; dspNodeList then rebuilds
						// Edges and copies settings by id, so costs follow their points.
						Nodes = wkNodes;
						wkNodes = null;
						dspNodeList();
						Toast.makeText(acty, "登録しました", Toast.LENGTH_SHORT).show();
						return;
					}
				});
				((Button) convertView.findViewById(R.id.btnSet)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnSet)).setVisibility(View.VISIBLE);

			} else {

				selKoumokuNum = position-1;

				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.INVISIBLE);

				((Button) convertView.findViewById(R.id.btnUp)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnUp)).setVisibility(View.VISIBLE);
				((Button) convertView.findViewById(R.id.btnUp)).setText("↑");
				((Button) convertView.findViewById(R.id.btnUp)).setOnClickListener(new OnClickListener() {

					int pos = selKoumokuNum;

					@Override
					public void onClick(View v) {
						// The top row cannot go up. E.g. A, B, C with pos 2: B is removed, leaving
						// A, C, and put back at index 2, giving A, C, B.
						if (pos > 0) {
							//↑ 一つ上の点と入れ替え
							wkNodes.add(pos, wkNodes.remove(pos -1));
							dspSortNodes();
						}
					}
				});

				((Button) convertView.findViewById(R.id.btnDwn)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnDwn)).setVisibility(View.VISIBLE);
				((Button) convertView.findViewById(R.id.btnDwn)).setText("↓");
				((Button) convertView.findViewById(R.id.btnDwn)).setOnClickListener(new OnClickListener() {

					int pos = selKoumokuNum;

					@Override
					public void onClick(View v) {
						// The bottom row cannot go down. E.g. A, B, C with pos 0: A is removed,
						// leaving B, C, and put back at index 1, giving B, A, C.
						if (pos < wkNodes.size() -1) {
							//↓ 一つ下の点と入れ替え
							wkNodes.add(pos +1, wkNodes.remove(pos));
							dspSortNodes();
						}
					}
				});

				((TextView) convertView.findViewById(R.id.tv01)).setTextColor(Color.WHITE);
				((TextView) convertView.findViewById(R.id.tv01)).setGravity(Gravity.LEFT);
				((TextView) convertView.findViewById(R.id.tv01)).setText("  " + Koumokus.get(selKoumokuNum).getKoumokuMei());
				((TextView) convertView.findViewById(R.id.tv01)).setTextSize(20);
				((TextView) convertView.findViewById(R.id.tv01)).setOnClickListener(new View.OnClickListener() {

					int pos = selKoumokuNum;

					// Taps on a name do nothing; only the arrow buttons change the order.
					public void onClick(View v) {
					}
				});

				((TextView) convertView.findViewById(R.id.tv01)).setEnabled(true);
				((TextView) convertView.findViewById(R.id.tv01)).setVisibility(View.VISIBLE);
				((Button) convertView.findViewById(R.id.btnSet)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnSet)).setVisibility(View.INVISIBLE);

			}

			return convertView;
		}

		// 要素を追加(add)
		@Override
		public void add(Koumoku item) {
			super.add(item);
		}
	}

	// ロード一覧画面用サブクラス(点一覧と同じレイアウトを使うので、使わない部品は非表示）
	private class LoadListAdapter extends ArrayAdapter<Koumoku> {

		private LayoutInflater inflater = null;
		private int layout = 0;
		private int selKoumokuNum = 0;

		// コンストラクタ
		public LoadListAdapter(Context context, int layout) {
			super(context, layout);
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.layout = layout;
		}

		// 行が表示される度に呼び出される(getView)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			convertView = inflater.inflate(this.layout, null);
			TextView tv01 = (TextView) convertView.findViewById(R.id.tv01);

			if (position == 0) {
				((Button) convertView.findViewById(R.id.btnRet)).setText("戻る");
				((Button) convertView.findViewById(R.id.btnRet)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Goes back to the screen open before the load list without loading
						// anything.
						rtnScrn();
						return;
					}
				});
				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.VISIBLE);
				((Button) convertView.findViewById(R.id.btnSot)).setText("");
				((Button) convertView.findViewById(R.id.btnSot)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						return;
					}
				});
				((Button) convertView.findViewById(R.id.btnSot)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnSot)).setVisibility(View.INVISIBLE);
				tv01.setText("ロード");
				tv01.setBackgroundColor(Color.BLACK);
				tv01.setTextColor(Color.YELLOW);
				tv01.setGravity(Gravity.CENTER);
				((CheckBox) convertView.findViewById(R.id.checkbox)).setEnabled(false);
				((CheckBox) convertView.findViewById(R.id.checkbox)).setVisibility(View.INVISIBLE);
				((Button) convertView.findViewById(R.id.btnCal)).setText("");
				((Button) convertView.findViewById(R.id.btnCal)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});

				((Button) convertView.findViewById(R.id.btnCal)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnCal)).setVisibility(View.INVISIBLE);
				((Button) convertView.findViewById(R.id.btnDel)).setText("削除");
				((Button) convertView.findViewById(R.id.btnDel)).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The dialog acts on the rows checked at the time OK is pressed.
						dspDelDialog2();
						return;
					}
				});
				((Button) convertView.findViewById(R.id.btnDel)).setEnabled(true);
				((Button) convertView.findViewById(R.id.btnDel)).setVisibility(View.VISIBLE);

			} else {

				selKoumokuNum = position-1;
				((Button) convertView.findViewById(R.id.btnRet)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnRet)).setVisibility(View.INVISIBLE);
				((Button) convertView.findViewById(R.id.btnSot)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnSot)).setVisibility(View.INVISIBLE);

				tv01.setText(Koumokus.get(selKoumokuNum).getKoumokuMei());
				tv01.setBackgroundColor(Color.BLACK);
				tv01.setTextColor(Color.WHITE);
				tv01.setGravity(Gravity.LEFT);
				tv01.setOnClickListener(new View.OnClickListener() {

					int pos = selKoumokuNum;

					public void onClick(View v) {
						// The slot number is kept so a later save with the same name overwrites
						// this slot.
						dataName = Koumokus.get(pos).getKoumokuMei();
						dataNum = Integer.parseInt(Koumokus.get(pos).getKoumokuNaiyou());

						// ★ここで読み込み★
						int NodeMax = preferences.getInt(dataName + "_Node_Max", 0);
						// -1 is the default when the data was saved without a start and goal, so
						// no point id matches.
						int StNode_Id = preferences.getInt(dataName + "_StartNode_Id", -1);
						int GoNode_Id = preferences.getInt(dataName + "_GoalNode_Id", -1);
						StartNode = null;
						GoalNode = null;
						// Nodes and start/goal are replaced instead of merged, so nothing from the
						// previous graph remains.
						Nodes = new ArrayList<Node>();

						// ★Nodesは新しく作り直すので既存のものを消す必要はない★

						for (int i = 0; i < NodeMax; i++) {
							// Read back by position, so the saved display order is restored.
							int tmp_id = preferences.getInt(dataName + "_Node" + i + "_Id", 0);
							String tmp_nm = preferences.getString(dataName + "_Node" + i + "_Name", "");
							Nodes.add(new Node(tmp_id, tmp_nm));
							// 読み込んだ点のidと重ならないように採番を進める
							nodeId_max = Math.max(nodeId_max, tmp_id + 1);

							// スタートノード・ゴールノードを指定
							if (StNode_Id == tmp_id) {
								// The match is by saved id, so start and goal point to objects in
								// the new Nodes list.
								StartNode = Nodes.get(Nodes.size() - 1);

							} else if (GoNode_Id == tmp_id) {
								GoalNode = Nodes.get(Nodes.size() - 1);
							}
						}

						// With no saved edges Edges stays null, and the next point list builds new
						// edges with nothing to copy.
						Edges = null;
						boolean getEdgeFlg = preferences.getBoolean(dataName + "_Edge_extFlg", false);

						if (getEdgeFlg == true) {
							Edges = new ArrayList<Edge>();
							Hashtable<String, Edge> EdgeHash_tmp = new Hashtable<String, Edge>();

							for (int i = 0; i < Nodes.size(); i++) {
								for (int j = 0; j < Nodes.size(); j++) {
									if (i == j) {
										continue;
									}

									Edge e = new Edge(Nodes.get(i), Nodes.get(j));
									String edge_id = e.getId();
									Edges.add(e);
									EdgeHash_tmp.put(edge_id, e);

									// Settings are read by edge id; an id with no saved key gets
									// cost 0, an empty remark and both flags false. The next
									// dspNodeList builds Edges and EdgeHash again from Nodes and
									// copies these values over by id.
									e.setCost(preferences.getInt(dataName + "_Edge_" + edge_id + "_Cost", 0));
									e.setBikou(preferences.getString(dataName + "_Edge_" + edge_id + "_Bikou", ""));
									e.setUseFlg(preferences.getBoolean(dataName + "_Edge_" + edge_id + "_UseFlg", false));
									e.setSameReturnFlg(preferences.getBoolean(dataName + "_Edge_" + edge_id + "_SameReturnFlg", false));
								}
							}
						}

						Toast.makeText(acty, "データを読込みました", Toast.LENGTH_SHORT).show();
						scrnSvLdFlg = false;

						// Loading returns to the entry screen, so the user walks the steps again
						// with the loaded graph.
						dspInputNode();
						return;
					}
				});

				// check要素
				if (Koumokus.get(selKoumokuNum).getCheck() == 1) {
					((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(true);
					tv01.setTextColor(Color.RED);
				} else {
					((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(false);
					tv01.setTextColor(Color.WHITE);
				}

				((CheckBox) convertView.findViewById(R.id.checkbox)).setVisibility(View.VISIBLE);
				((CheckBox) convertView.findViewById(R.id.checkbox)).setOnClickListener(new View.OnClickListener() {

					int pos = selKoumokuNum;

					@Override
					public void onClick(View v) {
						if (((CheckBox) v).isChecked()) {
							Koumokus.get(pos).setCheck(1);
							tv01.setTextColor(Color.RED);
						} else {
							Koumokus.get(pos).setCheck(0);
							tv01.setTextColor(Color.WHITE);
						}
						return;
					}
				});

				((Button) convertView.findViewById(R.id.btnCal)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnCal)).setVisibility(View.INVISIBLE);
				((Button) convertView.findViewById(R.id.btnDel)).setEnabled(false);
				((Button) convertView.findViewById(R.id.btnDel)).setVisibility(View.INVISIBLE);

			}

			return convertView;
		}

		// 要素を追加(add)
		@Override
		public void add(Koumoku item) {
			super.add(item);
		}
	}
	/** サブクラス集 end **/

	/** メニューから表示する系処理集 start **/

	// メニュー
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item ids are Menu.FIRST for load, FIRST + 1 for save and FIRST + 2 for the policy page,
		// matching the switch in onOptionsItemSelected.
		menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "ロード");
		menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, "セーブ");
		menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, "プライバシーポリシー");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		switch (id) {
			case Menu.FIRST:
				// ロード画面に遷移
				if (scrnSvLdFlg == true) {
					Toast.makeText(acty, "ここでは選択できません", Toast.LENGTH_SHORT).show();
					break;
				}

				// With no save slots the load list would be empty, so it is not opened.
				if (preferences.getInt("SaveDataMax", 0) == 0) {
					Toast.makeText(acty, "読み込めるデータがありません", Toast.LENGTH_SHORT).show();
					break;
				}

				dspLoadList();
				break;

			case Menu.FIRST + 1:
				// セーブ画面に遷移
				if (scrnSvLdFlg == true) {
					Toast.makeText(acty, "ここでは選択できません", Toast.LENGTH_SHORT).show();
					break;
				}

				// Only saves when at least one point exists.
				if (Nodes == null || Nodes.size() == 0) {
					Toast.makeText(acty, "保存できるデータがありません", Toast.LENGTH_SHORT).show();
					break;
				}

				dspSave();
				break;

			case Menu.FIRST + 2:

				// 個人情報保護方針の画面に遷移
			    setContentView(R.layout.main);

			    WebView mWebView;
			    // Loads the policy page into a WebView taken from a layout resource, in place of
			    // the built screen.
			    mWebView = (WebView) findViewById(R.id.webview);
			    mWebView.loadUrl("https://app-publisher.example/android_appli/ex/privacy_policy.html");

				break;

			default:
				break;
		}

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returns true so the menu is shown on every screen.
		return true;
	}
	/** メニューから表示する系処理集 end **/

	/** 共通利用もの集 start **/

	// 数値かどうかチェック
	public static boolean isNumber(final String target) {
        // True only for one or more ASCII digits: "12" passes, while "-1", "1.5", an empty string
        // and null give false.
        return target != null ? Pattern.compile("^[0-9]+$").matcher(target).matches() : false;
    }
	/** 共通利用もの集 end **/

}
