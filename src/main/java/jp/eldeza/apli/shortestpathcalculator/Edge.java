/*
 * Edge is a directed link between two Node objects whose cost counts only while the edge is
 * connected. A disconnected edge reports Integer.MAX_VALUE from getCost and a fixed text from
 * dspCost. Turning the connection off through setUseFlg zeroes the stored cost, so a reconnected
 * edge needs setCost again.
 */
package jp.eldeza.apli.shortestpathcalculator;

class Edge {
    /**
     * Callers summing path costs must test for MV before adding, since MV plus any positive cost
     * wraps to a negative int.
     */
    public static final int MV = Integer.MAX_VALUE;
    private Node startNode, goalNode;
    private int cost = 0;
    private boolean useFlg;                /* true: connected, false: disconnected */
    private boolean sameReturnFlg = false;
    private String bikou = "";

    /**
     * Both nodes stay null and no setter fills them, so getId and the start/goal getters throw
     * NullPointerException on an edge built this way.
     */
    public Edge() {
        startNode = null;
        goalNode = null;
        useFlg = false;
        sameReturnFlg = false;
    }

    public Edge(Node startNode, Node goalNode) {
        this.useFlg = false;
        this.sameReturnFlg = false;
        this.startNode = startNode;
        this.goalNode = goalNode;
    }

    /**
     * Start id 3 and goal id 7 give "3-7"; the reverse edge gets "7-3".
     */
    public String getId() {
        return getStartId() + "-" + getGoalId();
    }

    public int getStartId() {
        return this.startNode.getId();
    }

    public String getStartName() {
        return this.startNode.getName();
    }

    public int getGoalId() {
        return this.goalNode.getId();
    }

    public String getGoalName() {
        return this.goalNode.getName();
    }

    public String dspCost() {
        if (this.useFlg) {
            return "" + this.cost;
        }
        return "\u63a5\u7d9a\u306a\u3057";
    }

    /* unconnected edges report the maximum cost */
    public int getCost() {
        if (this.useFlg) {
            return this.cost;
        }
        return MV;
    }

    public Node getGoalNode() {
        return this.goalNode;
    }

    public boolean getSameReturnFlg() {
        return this.sameReturnFlg;
    }

    public Node getStartNode() {
        return this.startNode;
    }

    public boolean getUseFlg() {
        return this.useFlg;
    }

    public String getBikou() {
        return this.bikou;
    }

    public void setBikou(String bikou) {
        this.bikou = bikou;
    }

    /**
     * The cost is stored whatever useFlg is, but getCost hides it until the edge is connected.
     */
    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setSameReturnFlg(boolean sameReturnFlg) {
        this.sameReturnFlg = sameReturnFlg;
    }

    /* disconnecting an edge also resets its cost */
    public void setUseFlg(boolean useFlg) {
        if (!useFlg) {
            this.cost = 0;
        }
        this.useFlg = useFlg;
    }
}
