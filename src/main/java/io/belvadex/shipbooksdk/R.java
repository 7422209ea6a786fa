package io.belvadex.shipbooksdk;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int config = 2131951661;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2132017180;

        private string() {
        }
    }
}
