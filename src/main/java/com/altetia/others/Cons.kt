/*
 * Central constants store: a companion object holding preference keys, analytics event labels, API
 * endpoint paths, intent extra keys, user-facing messages and view padding values, plus a few
 * mutable globals. The mutable business ids and base URL are read once from SharedPref when the
 * companion object is first initialized. Those reads use keys declared further down, and any
 * caller can later reassign the results. Most entries are compile-time constants, so their text is
 * copied into each class that uses them. Several differently named entries share one string value
 * and therefore address the same stored slot.
 */
package com.altetia.others

import com.altetia.localDb.sharedPref.SharedPref

/**
 * Cons holds no instance state; everything lives in the companion object, so members are reached
 * as Cons.NAME without creating an instance.
 */
class Cons {

    companion object {

        /**
         * Process-wide mutable set shared by every reader of Cons. Nothing here persists it, so it
         * starts empty at each launch. java.util.HashSet does no locking of its own, so access
         * from several threads needs outside synchronization. Because the property is a var, the
         * whole set can be swapped, and callers holding the old reference would not see later
         * additions.
         */
        var hashSet: HashSet<String> = HashSet()
        /**
         * Read once, when the companion is initialized, through the BusLocId key. Referencing
         * BusLocId before its declaration works because const values are inlined at compile time
         * rather than initialized in textual order. The string template turns a null result into
         * the text "null", never a Kotlin null. Later preference writes do not refresh this field
         * unless it is reassigned.
         */
        var LOCATION_ID = "${SharedPref.get().get(BusLocId)}"
        /**
         * Starts with the same value as LOCATION_ID because it reads the same key; both are vars,
         * so they only diverge when one of them is reassigned.
         */
        var def_LOCATION_ID = "${SharedPref.get().get(BusLocId)}"

        /**
         * Same one-time read as LOCATION_ID, through BusTenId, with the same null-to-"null" text
         * behaviour.
         */
        var TENNET_ID = "${SharedPref.get().get(BusTenId)}"
        /**
         * Starts equal to TENNET_ID but holds its own reference, so reassigning one leaves the
         * other untouched.
         */
        var def_TENNET_ID = "${SharedPref.get().get(BusTenId)}"

        /**
         * Snapshot of the value stored under the BASEURL key at first access. The key can be used
         * before its declaration for the same inlining reason as the id fields above.
         */
        var NEW_BASE_URL = "${SharedPref.get().get(BASEURL)}"

        /**
         * These three keys are distinct strings, so entries stored under them never overwrite one
         * another.
         */
        const val BASEURL = "baseURL"
        const val URL = "URL"
        const val RDS_URL = "rds_url"

        /**
         * A plain val rather than const val, so this is a real field read through a getter (from
         * Java, via Cons.Companion) and is not copied into callers at compile time.
         */
        val QA_URL = "https://rdsq20.meevoqa.com"
        val DEV_URL = "https://rdsd16main.meevodev.com"
        const val CUSTOM = "custom"
        const val DEFAULT = "default"
        const val NATIVE = "Native"
        const val DEFAULT_RDS_URL = "default_rds_url"


        /**
         * Held as text, not a number; numeric use requires parsing, for example toInt() gives 0.
         */
        const val ScreenCount = "0"
        const val TAG = "MeGo Client"


        const val IsEnabled = "IsEnabled"
        const val GET_APP_AWS_BASE_URL = "https://mymeevo.s3.amazonaws.com/"
        /**
         * username, NameSideNav and USERNAME all hold "user_name", so they read and write one
         * stored entry; changing the value of only one of them would split that entry in two.
         */
        val id = "id"
        val username = "user_name"
        const val NameSideNav = "user_name"
        const val Message = "message"

        val USER_IMAGE = "image_path"
        const val EMAIL = "email"
        const val MSGCount = "msg_count"
        const val PromoCount = "promo_count"
        /**
         * These plain labels, for example "Purchase History", are separate strings from the *_GRID
         * event labels below, which add a " - Dashboard Screen" suffix.
         */
        val PURCHASE_HISTORY = "Purchase History"
        const val PURCHASE_HISTORY_GRID = "Purchase History Grid - Dashboard Screen"
        val EMP_BIO = "Employee Bio's"
        const val UserPoints = "user_point"

        val SEND_MESSAGE = "Send a Message"
        val SERVICE_MENU = "Service Menu"
        val BUY_PRODUCT = "Buy Products"
        val BUY_GIFT = "Buy a Gift card"
        val FUTURE_APT = "Future"
        val PAST_APT = "Past"
        val MY_APT = "My Appointment"
        val BOOK_APT = "Book Appointment"


        /**
         * Event labels follow the pattern "<element> - <screen>", so one label identifies both the
         * control and the screen it sits on; BUY_PRODUCTS_GRID, for example, names the products
         * grid on the dashboard.
         */
        const val BUY_PRODUCTS_GRID = "Buy Products Grid - Dashboard Screen"
        const val SEND_A_MESSAGE_GRID = "Send A Message Grid - Dashboard Screen"
        const val SERVICE_MENU_GRID = "Service Menu Grid - Dashboard Screen"
        const val BOOK_APPOINTMENT_GRID = "Book Appointment Grid - Dashboard Screen"
        const val MY_APPOINTMENT_GRID = "My Appointment Grid - Dashboard Screen"
        const val EMPLOYEE_BIO_GRID = "Employee Bio's Grid - Dashboard Screen"
        const val BUY_A_GIFT_CARD_GRID = "Buy A Gift Card Grid - Dashboard Screen"
        const val HOME_BUTTON = "Home Button - Dashboard Screen"
        const val DIRECTION_BUTTON = "Direction Button - Dashboard Screen"
        const val HOURS_BUTTON = "Hours Button - Dashboard Screen"
        const val CALL_BUTTON = "Call Button - Dashboard Screen"
        const val BELL_BUTTON = "Bell Button - Dashboard Screen"
        const val PINTEREST_BUTTON = "Pinterest Button - Dashboard Screen"
        const val FACEBOOK_BUTTON = "Facebook Button - Dashboard Screen"
        const val INSTAGRAM_BUTTON = "Instagram Button - Dashboard Screen"
        const val TWITTER_BUTTON = "Twitter Button - Dashboard Screen"
        const val YOUTUBE_BUTTON = "Youtube Button - Dashboard Screen"

        const val CHECK_IN_BUTTON = "Check In Button - Future Appointment Screen"
        const val CANCEL_BUTTON = "Cancel Button - Future Appointment Screen"
        const val CANCEL_ACP_BUTTON = "Cancel Appointment Cancellation popup - Future Appointment Screen"
        const val HIDE_PROMO_BUTTON = "Hide Button - Promotions Screen"

        const val CANCEL_PROMO_BUTTON = "Cancel Button - Promotions Screen"
        const val PROMOTION_SELECTION = "Promotion Selection - Notification Screen"
        const val LOGOUT_POPUP_LOGOUT_BUTTON = "Logout Button - Logout Popup"
        const val LOGOUT_POPUP_CANCEL_BUTTON = "Cancel Button - Logout Popup"
        const val EDIT_PROFILE_OPTION = "Edit Profile - Post-Login Side Menu"
        const val SELECT_LOCATION_OPTION = "Select Location - Post-Login Side Menu"
        const val LOGOUT_OPTION = "Logout - Post-Login Side Menu"
        const val CONNECTED_BUSINESSES_OPTION = "Connected Businesses - Pre-Login Side Menu"
        const val PP_OPTION = "Privacy Policy - Pre-Login Side Menu"
        const val TC_OPTION = "Terms & Conditions - Pre-Login Side Menu"

        const val POST_PP_OPTION = "Privacy Policy - Post-Login Side Menu"
        const val POST_TC_OPTION = "Terms & Conditions - Post-Login Side Menu"

        const val CONNECT_BUSINESS_LIST_ITEM_CLICK =
            "Connect Business List Item Click - Select Business Screen"
        const val DELETE_CONNECTED_BUSINESS_BUTTON =
            "Delete Button - Select Business Screen"
        const val CANCEL_DELETE_LOCATION_POPUP_BUTTON =
            "Cancel Delete Location Popup - Select Business Screen"
        const val YES_DELETE_LOCATION_POPUP_BUTTON =
            "Yes Delete Location Popup - Select Business Screen"
        const val CANCEL_LOCATION_POPUP_BUTTON =
            "Cancel Switch Location Popup - Select Business Screen"
        const val YES_LOCATION_POPUP_BUTTON =
            "Yes Switch Location Popup - Select Business Screen"
        const val BUSINESS_LOCATOR_BUTTON =
            "Business Locator Button - Login Screen"
        const val SIGNUP_NOW_BUTTON =
            "Signup now Button - Login Screen"


        const val LOGIN_BUTTON = "Login Button - Login Screen"
        const val FORGOT_PASSWORD_BUTTON =
            "Forgot Password Button - Login Screen"


        const val CONTINUE_ADD_PHONE_SCREEN = "Continue Button - Add Phone Screen"


        const val CONTINUE_PROFILE_BUTTON = "Continue Button - Sign-Up Profile Screen"
        const val SEND_ICON = "Send Icon - Send Message Screen"
        const val CONTINUE_FP_PSW_BUTTON =
            "Continue Button - Forgot Password Screen"
        const val CONTINUE_CR_PSW_BUTTON =
            "Continue Button - Create Password Screen"
        const val CONTINUE_BUTTON =
            "Continue Button - Email Verifying Screen"

        const val DELETE_ACCOUNT_BUTTON =
            "Delete My Account Button - Edit Profile Screen"
        const val FIRST_NAME_SELECTION =
            "First Name - Edit Profile Screen"
        const val LAST_NAME_SELECTION =
            "Last Name - Edit Profile Screen"
        const val GENDER_SELECTION =
            "Gender - Edit Profile Screen"

        const val CHECKBOX_SELECTION =
            "Checkbox Selection - Edit Profile Screen"
        const val BIRTHDAY_SELECTION =
            "Birthday - Edit Profile Screen"
        const val PHONE_NUMBER_SELECTION =
            "Phone Number - Edit Profile Screen"
        const val EMAIL_SELECTION =
            "Email - Edit Profile Screen"
        /**
         * Unlike its neighbours, this label has no " - <screen>" part, so any grouping of events
         * by that suffix will not place it.
         */
        const val LOCATION_LIST_SELECTION =
            "location_List_Item_Clicks"

        const val CONTINUE_CHANGE_LOCATION_POPUP_BUTTON =
            "Continue Button - Select Location Screen"
        const val CANCEL_CHANGE_LOCATION_POPUP_BUTTON =
            "Cancel Button - Select Location Screen"
        const val CLOSE_FIRST_NAME_BUTTON =
            "Close Button - Edit Profile First Name Screen"
        const val UPDATE_FIRST_NAME_BUTTON =
            "Update First Name Button - Edit Profile First Name Screen"
        const val CLOSE_LAST_NAME_BUTTON =
            "Close Button - Edit Profile Last Name Screen"
        const val UPDATE_LAST_NAME_BUTTON =
            "Update Last Name Button - Edit Profile Last Name Screen"
        const val CLOSE_GENDER_BUTTON =
            "Close Button - Edit Profile Gender Screen"
        const val UPDATE_GENDER_BUTTON =
            "Update Gender Button - Edit Profile Gender Screen"
        /**
         * The text names only the male option and is the same whichever radio button is chosen.
         */
        const val GENDER_RADIO_BUTTON =
            "Male Radio Button - Edit Profile Gender Screen"
        const val CLOSE_BIRTHDAY_BUTTON =
            "Close Button - Edit Profile Birthday Screen"
        const val UPDATE_BIRTHDAY_BUTTON =
            "Update Birthday Button - Edit Profile Birthday Screen"
        const val CLOSE_PHONE_NUMBER_BUTTON =
            "Close Button - Edit Profile Phone Number Screen"
        const val UPDATE_PHONE_NUMBER_BUTTON =
            "Update Phone Number Button - Edit Profile Phone Number Screen"
        const val CLOSE_EMAIL_BUTTON =
            "Close Button - Edit Profile Email Screen"
        const val UPDATE_EMAIL_BUTTON =
            "Update Email Button - Edit Profile Email Screen"
        const val CLOSE_DELETE_ACCOUNT_BUTTON =
            "Close Button - Delete My Account Screen"
        const val DELETE_ACCOUNT_CONFIRM_CONTINUE_BUTTON =
            "Confirm & Continue Button - Delete My Account Screen"
        const val SUBMIT_DELETE_ACCOUNT_BUTTON =
            "Submit Button - Delete My Account Screen"
        //API Names
        const val TOKEN = "token"
        /**
         * Has the same value, "token", as TOKEN just above, so both names refer to one stored
         * entry.
         */
        const val TOKEN_FOR_BRANDING = "token"
        const val BusExternalId = "busExternalId"
        const val BusLocId = "busLocId"
        const val BusTenId = "busTenId"
        const val BusStoreName = "busStoreName"
        const val BusType = "busType"
        const val PHONE = "phone"
        /**
         * These differ from BusLocId and BusTenId only by a prefix, so connected ids and current
         * ids are stored under separate entries.
         */
        const val ConnectedBusLocId = "connectedbusLocId"
        const val ConnectedBusTenId = "connectedbusTenId"
        const val ChatMsgList = "chat_msg_list"
        /**
         * FIND_BUSINESS starts with "/" and DELETE_FCM does not; whatever joins these paths to a
         * base URL has to allow for which form each one uses.
         */
        const val FIND_BUSINESS = "/RedirectAPI/LocationWithMeGoByPhone"
        const val DELETE_FCM = "Messenger/Tokens"
        const val Settings = "settings"

        //INTENT CONST
        const val PRODUCT_URL = "product_url"
        const val ON_BOARDING = "on_boarding"
        const val SAVED_BUSINESS_LIST = "saved_business_list"
        const val BUSINESS_NOT_FOUND = "There's no business register on this location.!"
        const val GET_LOCATION_MSG = "Unable to find your current location. Please enable device location access or try after some time."
        const val LOYALTY_POINTS = "loyalty_points"
        const val LOCATION_DISABLED = "The selected location is currently disabled. Please verify other location."
        const val Permission = "To continue using the location feature, you need to turn on the location services from the settings. To enable please click Ok"

        /**
         * Every piece of this concatenation is constant, so the compiler folds it into a single
         * compile-time string. Any spacing at the joins comes only from the pieces themselves.
         */
        const val Location_Permission = "MeGo app use location services only " +
                "while using the app to provide the directions from " +
                "your location to salon." +
                "To continue using the location feature, " +
                " please click Allow"

        //BUS IMPLEMENTATION
        const val Business = "searched_business"
        const val TimeZone = "timeZone"
        const val TimeOffset = "timeoffset"
        const val locationTimeZone = "locationtimezone"
        /**
         * The def_ prefix keeps these entries apart from BusTenId and BusLocId, so defaults and
         * current ids can hold different values.
         */
        const val defBusTenId = "def_busTenId"
        const val defBusLocId = "def_busLocId"
        const val SELECTED_BUSINESS = "selected_business"

        //SignUp Key
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"

        const val PHONE_NUMBER = "phone_number"
        /**
         * Same value as PHONE_NUMBER, so the two names read and write one entry.
         */
        const val PHONE_NUMBER_BUSINESS = "phone_number"

        //Notification key
        const val NOTIFICATION_TYPE = "notification_type"
        const val NOTY_MESSAGE = "noty_message"
        const val TITLE = "title"
        const val URL_TYPE = "url_type"
        const val data = "data"

        //Start Location Screen Const
        const val SELECT_BUSSINESS = "Please select connected business location!"
        /**
         * Same text as Emp_Review further down ("Reviews"); they are separate constants that
         * happen to be equal.
         */
        const val ReviewApi = "Reviews"

        const val PromosIdList = "promos_id_list"
        const val HiddenPromoLogin = "hidden_promo_login_id"

        const val PAGE_VISIT="screen_name"

        //Dashboard Screen Const
        const val CustomMessage = "CustomMessage"
        /**
         * Services and PromosEndById end in a slash, so a suffix can be appended directly; for
         * example, PromosEndById + "42" gives "Business/Promotion/42". Packages and PromosEnd have
         * no trailing slash.
         */
        const val Services = "Business/Services/"
        const val Packages = "Business/Packages"
        const val PromosEnd = "Business/Promotions"
        const val PromosEndById = "Business/Promotion/"
        const val BioApi = "Bio"

        // ******************Common Fields**************************//
        const val CustomMessageFontUnderlined = "CustomMessageFontUnderlined"
        const val CustomMessageFontFamily = "CustomMessageFontFamily"
        const val CustomMessageFontItalic = "CustomMessageFontItalic"
        const val CustomMessageFontBold = "CustomMessageFontBold"
        const val CustomMessageTextColor = "CustomMessageTextColor"
        const val CustomMessageBackgroundColor = "CustomMessageBackgroundColor"
        const val HomeScreenEndColor = "HomeScreenEndColor"
        const val HomeScreenStartColor = "HomeScreenStartColor"
        const val PREVENT_CANCEL_FUTURE_APPOINTMENTS_WITHIN_HOURS = "preventCancelFutureAppointmentsWithinHours"
        const val SHOW_CLIENT_POINT_VALUE = "show_client_point_value"
        const val HomeScreenImage = "HomeScreenImage"
        const val HomeScreenType = "HomeScreenType"
        const val AccentTextColor = "AccentTextColor"
        const val ALLOW_ONLINE_BOOKING = "allowOnlineBooking"
        const val CountryId = "countryId"
        const val AccentColor = "AccentColor"
        const val DBoardBGImage = "dBoardBGImage"
        const val ButtonColor = "ButtonColor"
        const val ButtonTextColor = "ButtonTextColor"
        const val LoginBGBitMap = "LoginBGBitMap"
        const val LoginScreenBackgroundEndColor = "LoginScreenBackgroundEndColor"
        const val LoginScreenBackgroundStartColor = "LoginScreenBackgroundStartColor"
        const val LoginScreenBackgroundImage = "LoginScreenBackgroundImage"
        const val BusinessLogo = "BusinessLogo"
        const val LoginScreenBackgroundType = "LoginScreenBackgroundType"
        const val EmpFilterSpinnerList = "empFilterSpinnerList"
        const val CAN_VIEW_FUTURE_APPOINTMENTS = "canViewFutureAppointments"
        const val CAN_CHECK_IN_FOR_APPOINTMENTS = "canCheckInForAppointments"
        const val CAN_VIEW_EMPLOYEE_TITLES = "canViewEmployeeTitles"
        const val CAN_PURCHASE_EGIFT_CARDS = "canPurchaseEgiftCards"
        const val CAN_VIEW_PACKAGES = "canViewPackages"
        const val CAN_PURCHASE_PRODUCTS = "canPurchaseProducts"
        const val CAN_VIEW_TRANSACTION_HISTORY = "canViewTransactionHistory"
        const val CAN_SEND_RECEIVE_MESSAGES = "canSendReceiveMessages"
        const val CAN_VIEW_SERVICES = "canViewServices"
        const val CAN_VIEW_PRICES_PAID = "can_view_prices_paid"
        const val CAN_VIEW_EMPLOYEE_BIOS = "canViewEmployeeBios"
        const val DELETE_LOCATION = "delete_location"
        const val CAN_CANCEL_FUTURE_APPOINTMENTS = "canCancelFutureAppointments"
        const val CAN_VIEW_EMPLOYEE_RATING = "canViewEmployeeRatings"
        const val CAN_VIEW_EMPLOYEE_REVIEWS = "canViewEmployeeReviews"
        /**
         * The constant name is used as it stands; only its value,
         * "allowCheckInForAppointmentsWithinMinutes", matters as a key.
         */
        const val ALLOW_CHECK_IN_FOR_APPOINTMENTS_WITHIN_MINTUTES = "allowCheckInForAppointmentsWithinMinutes"
        const val enableOptOutOfClientInfoSellOrShare = "enableOptOutOfClientInfoSellOrShare"

        const val ONLINE_WEB_VIEW_URL = "onlineWebViewURL"

        //NetworkCheck
        const val INTERNAL_SERVER = "Sorry for the inconvenience, Server is down!"
        const val INVALIDE_URL = "Please enter the valid url e.g. https://example.com"
        const val INTERNAL_SERVER_MSG = "Server not responding. Please try again later!"
        /**
         * The 15-minute figure is fixed in this text and does not follow any stored check-in
         * window value.
         */
        const val APPOINTMENTSERVICENOTAVAILABLE = "Sorry! It's too early to check-in for your appointment. Please wait until 15 min before your appointment start time before try again."
        const val SESSION_EXPIRED = "Session Expired!"
        const val SESSION_ID = "session_id"

        //App Permissions List Key
        const val CHANGE_LOCATION = "change_location"

        /**
         * An Int sentinel; -1 lies outside any non-negative range, so it cannot be mistaken for a
         * real zero-based position.
         */
        const val NO_ACTION = -1

        const val LOGINPROMO = "loginPromo"

        //Login
        const val EMPTYFIELD = "Please enter valid login credentials."
        const val EMPTYEMAIL = "Please enter your email address."
        const val VALIDEMAIL = "Invalid email format. Please enter a valid email address."
        const val EMPTYPASSWORD = "Please enter your password."
        const val BusinessDesible = "businessDesible"
        const val SHOWPOINTS = "show_Points"

        const val HiddenPromo = "hidden_promo_id"
        const val LOGOUTALL = "Are you sure, want to logout from all the device!!"
        const val USERNAME = "user_name"
        const val USER_ID = "user_id"
        const val ALREADY_SELECTED = "You're already located on the selected location!"
        const val CONF_BUSSINESS = "Selected location is not configured yet!"
        const val DEVICE_ID = "device_id"
        const val DEVICE_TYPE = "device_type"
        const val FCM_TOKEN = "fcm_token"
        const val DEVICE_TYPE_ANDROID = "android"

        //SignUp
        const val COUNTRY_CODE = "country_code"
        /**
         * Same value as COUNTRY_CODE, so both names address one entry.
         */
        const val COUNTRY_CODEE = "country_code"

        const val INVALIDE_OTP = "Invalid OTP!"
        const val NewUser = "new_user"
        const val SIGNUPMSG = "Your account has been successfully created. Please login."
        const val NAME = "name"
        const val CheckedIn = "You have Checked In successfully!"

        const val AddToCalender = "add_to_calender"
        const val APPOINTMENTCANCEL = "You have successfully cancelled your booked appointment!"
        const val deleteMyAccount = "Delete My Account"
        /**
         * Begins with a slash, so it is meant to follow a directory path that has no trailing
         * slash.
         */
        const val IMAGE_DIRECTORY = "/mego"
        const val BRANDING = "Business/Branding"
        const val ADD_TO_CALENDAR_BUTTON = "Add To Calendar Button - Future Appointment Screen"

        const val BUTTON_CLICK = "button_click"
        const val EVENT = "This event is already added in calendar."

        const val FORCE_UPDATE = "force update"
        const val UPDATE = "Update"
        /**
         * Service and Package are display strings; Service ("Services") is a different constant
         * from Services ("Business/Services/"), because Kotlin names are case-sensitive.
         */
        val Service = "Services"
        val Package = "Packages"

        val Emp_Bio = "Bio's"
        val Emp_Review = "Reviews"
        const val EMP_BIO_FILTER_OPTION = "employee_bio_filter_Option"
        const val EMP_REVIEW_FILTER_OPTION = "employee_review_filter_Option"

        // View paddings
        const val btnPaddingLeft = 15
        const val btnPaddingTop = 10
        const val btnPaddingRight = 15
        const val btnPaddingBottom = 10
        const val tvPaddingLeft = 15
        const val tvPaddingTop = 10
        const val tvPaddingRight = 15
        const val tvPaddingBottom = 10
        const val ivClosePaddingLeft = 5
        const val ivClosePaddingTop = 5
        const val ivClosePaddingRight = 5
        const val ivClosePaddingBottom = 5
        /**
         * Only left and right are defined for this image padding; top and bottom have no constant
         * here.
         */
        const val ivPaddindLeft = 20
        const val ivPaddindRight = 20

    }
}
