/*
 * Koumoku holds two strings and an int check that starts at 0 under both constructors. The code
 * here only stores and returns these values and never interprets them.
 */
package jp.eldeza.apli.shortestpathcalculator;

/* An item holding a name, its content and a check value */
class Koumoku {

    private String koumokuMei, koumokuNaiyou;
    private int check = 0;

    /**
     * Both strings stay null here, so readers of a Koumoku built this way must handle null.
     */
    public Koumoku() {
        this.koumokuMei = null;
        this.koumokuNaiyou = null;
    }

    public Koumoku(String koumokuMei, String koumokuNaiyou) {
        this.koumokuMei = koumokuMei;
        this.koumokuNaiyou = koumokuNaiyou;
    }

    public int getCheck() {
        return check;
    }

    public String getKoumokuMei() {
        return koumokuMei;
    }

    public String getKoumokuNaiyou() {
        return koumokuNaiyou;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setKoumokuMei(String koumokuMei) {
        this.koumokuMei = koumokuMei;
    }

    public void setKoumokuNaiyou(String koumokuNaiyou) {
        this.koumokuNaiyou = koumokuNaiyou;
    }
}
