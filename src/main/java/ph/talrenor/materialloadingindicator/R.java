package ph.talrenor.materialloadingindicator;

public final class R {
    private R() {
    }

    public static final class color {

        private color() {
        }

        public static int black = 0x7f050024;
        public static int blue = 0x7f050025;
        public static int faded_blue = 0x7f05007c;
        public static int purple_700 = 0x7f0502af;
        public static int teal_200 = 0x7f0502c4;
        public static int teal_700 = 0x7f0502c5;
        public static int white = 0x7f0502c9;
    }

    public static final class id {

        private id() {
        }

        public static int background = 0x7f090061;
        public static int circularProgressIndicator = 0x7f090092;
        public static int tvMessage = 0x7f09025d;
    }

    public static final class layout {

        private layout() {
        }

        public static int activity_main = 0x7f0c001d;
        public static int loading_view = 0x7f0c0047;
    }

    public static final class string {

        private string() {
        }

        public static int app_name = 0x7f120022;
    }
}
