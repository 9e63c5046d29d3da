package com.belvalix.libbulldog;

/** Resource ids of this library. */
public final class R {
    /**
     * The fields are not final, so each use reads the current value instead of a constant fixed at
     * compile time.
     */
    public static final class string {
        public static int adConfigData = 2131886108;
        public static int adjust_app_token = 2131886110;
        public static int admobBigBannerId = 2131886111;
        public static int appsFlyerId = 2131886132;
        public static int facebookSmallAdID = 2131886265;
        public static int facebook_app_id = 2131886266;
        public static int facebook_invite_url = 2131886268;
        public static int facebook_referral_key = 2131886269;
        public static int max_sdk_key = 2131886304;
        public static int um_channel_list = 2131886545;
        public static int um_country_list = 2131886546;
        public static int um_type = 2131886547;
        public static int um_weight_list = 2131886548;

        private string() {
        }
    }
}
