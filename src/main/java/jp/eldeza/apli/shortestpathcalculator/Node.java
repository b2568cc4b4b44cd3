/*
 * Holds a registered point's sequential id and its name, both fixed when it is constructed.
 */
package jp.eldeza.apli.shortestpathcalculator;

/* 登録された点（idと点名を保持） */
class Node {

	private int id; // 点の登録時に付与される連番
	private String name; // 点名

	public Node(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
