package jp.eldeza.apli.shortestpathcalculator;

public final class R {

    public static final class color {
        private color() {
        }

        public static int black = 2131034145;
        public static int white = 2131034881;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131165322;
        public static int ic_launcher_foreground = 2131165323;
    }

    public static final class id {
        private id() {
        }

        public static int btnCal = 2131230818;
        public static int btnDel = 2131230819;
        public static int btnDwn = 2131230820;
        public static int btnRet = 2131230821;
        public static int btnSet = 2131230822;
        public static int btnSot = 2131230823;
        public static int btnUp = 2131230824;
        public static int checkbox = 2131230838;
        public static int tv01 = 2131231198;
        public static int tvBr = 2131231199;
        public static int webview = 2131231214;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131427356;
        public static int content_main = 2131427357;
        public static int listview = 2131427374;
        public static int listview2 = 2131427375;
        public static int listview3 = 2131427376;
        public static int main = 2131427382;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131689500;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Theme_ShortestPathCalculator = 2131755128;
        public static int Theme_ShortestPathCalculator = 2131755634;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }

    private R() {
    }
}
