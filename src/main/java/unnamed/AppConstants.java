/*
 * Holds the app's shared settings as public static fields: server path fragments and the endpoint
 * paths built from them, request parameter and response key names, user-facing messages and
 * labels, menu titles, and mutable runtime state such as the context, request queues, plan holders
 * and paging flags. Almost every field is non-final, so any class can read or reassign it. The
 * only finals are the RBL endpoint paths and the two IPAY beneficiary-remove paths. Endpoint
 * values are paths only. Callers such as UserListAdapter put the base URL from UserSession in
 * front of them, so FORGOT_URL becomes that base URL followed by "/ws/mobile/v5/forgot".
 */
package unnamed;

import android.content.Context;

/**
 * Fields are initialized top to bottom when the class is first used, which is why each base path
 * sits above the paths that concatenate it. A derived path moved above its base would still
 * compile, because the references are qualified with AppConstants, but it would read null and
 * become a string like "null/login".
 */
public class AppConstants {

    /**
     * The extension includes the dot, so it is appended straight to a file name: "photo" +
     * JPG_EXTENSION gives "photo.jpg", and PNG_EXTENSION works the same way.
     */
    public  static String JPG_EXTENSION = ".jpg";

    /**
     * There is no trailing slash here, so every path built from it adds a suffix that begins with
     * "/". Derived paths are computed once at class initialization, so assigning a new
     * API_BASE_PATH later leaves LOGIN_URL and the rest unchanged.
     */
    public static String API_BASE_PATH = "/ws/mobile/v5";
    public static String VIEW_BILL_PATH = "/ws/viewbill";
    public static boolean STATUS_FLAG = false;

    public static String VERSION_NUMBER = "1.4";
    public static String KEY_VERSION = "version";
    /**
     * The two patterns order the same fields differently, day first for display and year first for
     * the server, so a date string written in one order has to be converted before it is used in
     * the other.
     */
    public static String DATE_FORMAT_DISPLAY = "dd-MM-yyyy";
    public static String DATE_FORMAT_SERVER = "yyyy-MM-dd";

    /**
     * MSG_MAINTENANCE embeds this same break tag between its sentences, so that text shows line
     * breaks only where it is rendered as HTML.
     */
    public static String HTML_BREAK = "<br/>";

    /**
     * These fields have no initializer, so they hold null until some other code assigns them, and
     * a reader that runs first gets null. Being static, one instance of each is shared by every
     * class in the process.
     */
    public static Context APP_CONTEXT;
    public static  ApiRequestQueue MAIN_QUEUE;
    public static  ApiRequestQueue SECONDARY_QUEUE;
    public static  ApiRequestQueue TERTIARY_QUEUE;
    public static  ApiRequestQueue EXTRA_QUEUE;

    public static ImageLoader IMAGE_LOADER;


    public static String MSG_NOT_FOUND = "The requested resource could not be found but may be available in the future.";
    public static String MSG_GENERIC_ERROR = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    public static String MSG_MAINTENANCE = "We’ll be back soon!<br/>Sorry for the inconvenience as we’re performing some maintenance at the moment. We’ll be back online shortly!<br/>— Dev Team<br/>";
    public static String MSG_GATEWAY_TIMEOUT = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String MSG_INTERNAL_SERVER_ERROR = "Internal Server Error";
    public static String MSG_DIRECTORY_FAILED = "Oops! Failed create  Android File Upload directory";
    public static String KEY_LOGOUT = "logout";
    /**
     * This is the two-character string "00", so it matches a status only by string equality with
     * exactly two zeros. "0" or the number 0 will not match.
     */
    public static String STATUS_CODE_ZERO = "00";
    public static String MSG_PLEASE_WAIT = "please wait...";

    /**
     * Starts at 0 and, being static and non-final, keeps whatever value was last written for the
     * life of the process, across every class that touches it.
     */
    public static int COUNTER = 0;
    /**
     * Ends with a space, so VERSION_LABEL + VERSION_NUMBER reads "Version 1.4".
     */
    public static String VERSION_LABEL = "Version ";

    /**
     * Both store prefixes end with "id=", so the application id is appended directly with no
     * separator.
     */
    public static String PLAY_STORE_URL = "http://play.google.com/store/apps/details?id=";
    public static String MARKET_URL = "market://details?id=";

    public static String PNG_EXTENSION = ".png";
    /**
     * Each of these is API_BASE_PATH plus its own suffix, so LOGIN_URL is "/ws/mobile/v5/login"
     * and LAST_TEN_TRANSACTIONS_URL is "/ws/mobile/v5/getlasttentxns".
     */
    public static String LOGIN_URL = AppConstants.API_BASE_PATH + "/login";
    public static String LOGIN_OTP_URL = AppConstants.API_BASE_PATH + "/loginOTP";
    public static String FORGOT_URL = AppConstants.API_BASE_PATH + "/forgot";
    public static String REGISTER_URL = AppConstants.API_BASE_PATH + "/register";
    public static String OPERATORS_URL = AppConstants.API_BASE_PATH + "/operators";
    public static String GET_OPERATOR_URL = AppConstants.API_BASE_PATH + "/getoperator";
    public static String TRANSACTIONS_URL = AppConstants.API_BASE_PATH + "/transactions";
    public static String TRANSACTIONS_DMR_URL = AppConstants.API_BASE_PATH + "/transactionsdmr";
    /**
     * This path is "/ws/mobile/v5/recharge" in lowercase. RBL_MAIN_RECHARGE_URL and
     * IPAY_MAIN_RECHARGE_URL end in "Recharge" with a capital R, so the three strings are not
     * equal.
     */
    public static String RECHARGE_URL = AppConstants.API_BASE_PATH + "/recharge";
    public static String TRANSACTION_SEARCH_URL = AppConstants.API_BASE_PATH + "/tranSearch";
    public static String COMPLAINT_URL = AppConstants.API_BASE_PATH + "/complaint";
    public static String CHANGE_URL = AppConstants.API_BASE_PATH + "/change";
    public static String COMMISSION_URL = AppConstants.API_BASE_PATH + "/commission";
    public static String BANKS_URL = AppConstants.API_BASE_PATH + "/banks";
    public static String GET_SETTINGS_URL = AppConstants.API_BASE_PATH + "/getsettings";
    public static String FEEDBACK_URL = AppConstants.API_BASE_PATH + "/feedback";
    public static String LAST_TEN_TRANSACTIONS_URL = AppConstants.API_BASE_PATH + "/getlasttentxns";
    public static String CREATE_USER_URL = AppConstants.API_BASE_PATH + "/createuser";
    public static String PACKAGES_URL = AppConstants.API_BASE_PATH + "/packages";
    public static String PAYMENT_MODES_URL = AppConstants.API_BASE_PATH + "/paymentmodes";
    public static String ADD_BALANCE_URL = AppConstants.API_BASE_PATH + "/addbalance";
    public static String REVERSE_BALANCE_URL = AppConstants.API_BASE_PATH + "/reversebalance";
    public static String USERS_URL = AppConstants.API_BASE_PATH + "/users";
    public static String SEARCH_USER_URL = AppConstants.API_BASE_PATH + "/searchuser";
    public static String PAYMENT_REQUEST_URL = AppConstants.API_BASE_PATH + "/paymentrequest";
    public static String MY_PAYMENT_REQUESTS_URL = AppConstants.API_BASE_PATH + "/mypaymentrequests";
    public static String PAYMENT_REQUEST_DELETE_URL = AppConstants.API_BASE_PATH + "/paymentrequestdelete";
    public static String PAYMENT_REQUESTS_URL = AppConstants.API_BASE_PATH + "/paymentrequests";
    public static String UPDATE_PAYMENT_REQUEST_STATUS_URL = AppConstants.API_BASE_PATH + "/updatepaymentrequeststatus";
    public static String MY_STATEMENT_URL = AppConstants.API_BASE_PATH + "/mystatement";
    public static String MY_STATEMENT_NEW_URL = AppConstants.API_BASE_PATH + "/mystatementnew";
    public static String UPDATE_PROFILE_URL = AppConstants.API_BASE_PATH + "/updateprofile";
    public static String DOWNLINE_USERS_URL = AppConstants.API_BASE_PATH + "/getdownlineusers";
    public static String DOWNLINE_TRANSACTIONS_URL = AppConstants.API_BASE_PATH + "/getdownlinetransactions";
    public static String MY_STATEMENT_NEW_DMR_URL = AppConstants.API_BASE_PATH + "/mystatementnewdmr";
    public static String NOTIFICATIONS_URL = AppConstants.API_BASE_PATH + "/notifications";
    public static String CLEAR_NOTIFICATIONS_URL = AppConstants.API_BASE_PATH + "/clearnotifications";
    public static String TODAYS_REPORT_URL = AppConstants.API_BASE_PATH + "/todaysreport";
    public static String TODAYS_REPORT_DMR_URL = AppConstants.API_BASE_PATH + "/todaysreportdmr";

    /**
     * Like VIEW_BILL_PATH, this is a complete path of its own and is not built on API_BASE_PATH.
     */
    public static String DTH_PLANS_URL = "/ws/dthcon/getplans";

    /**
     * This base has no trailing slash, and each suffix below starts with "/", so SPAISA_REMIT_URL
     * is "/ws/dmrSPaisa/remit".
     */
    public static String SPAISA_BASE_PATH="/ws/dmrSPaisa";
    public static String SPAISA_GET_BALANCE_URL=AppConstants.SPAISA_BASE_PATH+"/getBalance";
    public static String SPAISA_VALIDATE_CUSTOMER_URL=AppConstants.SPAISA_BASE_PATH+"/validateCustomer";
    public static String SPAISA_REGISTER_CUSTOMER_URL=AppConstants.SPAISA_BASE_PATH+"/registerCustomer";
    public static String SPAISA_ADD_BENEFICIARY_URL=AppConstants.SPAISA_BASE_PATH+"/addBeneficiary";
    public static String SPAISA_ADD_BENEFICIARY_OTC_URL=AppConstants.SPAISA_BASE_PATH+"/addBeneficiaryOTC";
    public static String SPAISA_ADD_BENEFICIARY_OTC_RESEND_URL=AppConstants.SPAISA_BASE_PATH+"/addBeneficiaryOTCResend";
    public static String SPAISA_GET_BENEFICIARIES_URL=AppConstants.SPAISA_BASE_PATH+"/getBeneficiaries";
    public static String SPAISA_REMIT_URL=AppConstants.SPAISA_BASE_PATH+"/remit";
    public static String SPAISA_DELETE_BENEFICIARY_URL=AppConstants.SPAISA_BASE_PATH+"/deleteBeneficiary";
    public static String SPAISA_REINITIALIZE_URL=AppConstants.SPAISA_BASE_PATH+"/reInitialize";
    public static String SPAISA_GET_BANKS_URL=AppConstants.SPAISA_BASE_PATH+"/getbanks";
    public static String SPAISA_TRANSACTION_HISTORY_URL=AppConstants.SPAISA_BASE_PATH+"/getTransactionHistory";
    public static String SPAISA_VALIDATE_BENEFICIARY_URL=AppConstants.SPAISA_BASE_PATH+"/validateBeneficiary";

    /**
     * Several names below share one string. PARAM_BENCODE, KEY_BENCODE and IPAY_KEY_BENCODE are
     * all "bencode", and PARAM_AMT and PARAM_RECHARGE_AMT are both "amt". They are interchangeable
     * at runtime, but each is a separate field, so reassigning one leaves the others as they were.
     */
    public static String KEY_TITLE="title";
    public static String KEY_MESSAGE="message";
    public static String KEY_TOKEN="token";
    public static String KEY_CATEGORY="category";
    public static String PARAM_BENCODE="bencode";
    public static String PARAM_ACNAME="acname";
    public static String PARAM_ACNO="acno";
    public static String PARAM_IFSC="ifsc";
    public static String PARAM_MOB="mob";
    public static String PARAM_AGENT="agent";
    public static String PARAM_AMT="amt";

    /**
     * Sent as the value of PARAM_FORMAT, as requestForgotPassword in UserListAdapter does when it
     * puts "format" = "json" next to "uid" = the user name.
     */
    public static String FORMAT_JSON = "json";
    public static String PARAM_UID = "uid";

    public static String PARAM_PWD="pwd";
    public static String PARAM_IP="ip";
    public static String PARAM_LOCATION="location";
    public static String PARAM_REGID="regid";
    public static String PARAM_OTP="otp";
    public static String PARAM_MOBILE="mobile";
    public static String PARAM_EMAIL="email";
    public static String PARAM_NAME="name";
    public static String PARAM_FNAME="fname";
    public static String PARAM_LNAME="lname";
    public static String PARAM_DOB="dob";
    public static String PARAM_AADHAAR_NUMBER="aadhaarnumber";
    public static String PARAM_PANCARD="pancard";
    public static String PARAM_GSTIN="gstin";
    public static String PARAM_AADHAAR_COPY="aadhaarcopy";
    public static String PARAM_PAN_COPY="pancopy";
    public static String PARAM_API_TOKEN="apiToken";

    public static String PARAM_OFFSET="offset";
    public static String PARAM_ROWS="rows";
    public static String PARAM_DT1="dt1";
    public static String PARAM_DT2="dt2";
    /**
     * The defaults are strings rather than ints so they can go straight into a Map<String, String>
     * of request parameters. OFFSET_VALUE is a separate int that nothing here ties to
     * DEFAULT_OFFSET.
     */
    public static String DEFAULT_ROWS="50";
    public static String DEFAULT_OFFSET="0";
    public static int OFFSET_VALUE = 0;
    public static String SHORT_ROWS="10";
    /**
     * Shared paging state. UserListAdapter.onResult writes isLastPage by comparing the size of
     * the last user page with PAGE_SIZE.
     */
    public static boolean isLastPage = true;
    public static boolean PAGING_FLAG=false;
    /**
     * UserListAdapter.onResult compares the size of PaymentRequestCache.userList with this value
     * by equality. A page of 20 sets isLastPage to true, while 19 or 21 rows set it to false.
     */
    public static int PAGE_SIZE = 20;
    /**
     * With 0, every page size passes the >= check in UserListAdapter.onResult, an empty page
     * included.
     */
    public static int minPageItems=0;

    public static String PARAM_MN="mn";

    public static String PARAM_FORMAT="format";
    public static String PARAM_OP="op";
    public static String PARAM_RECHARGE_AMT="amt";
    public static String PARAM_FIELD1="field1";
    public static String PARAM_FIELD2="field2";
    public static String PARAM_REQID="reqid";
    public static String PARAM_OLD_PASSWORD="oldpassword";
    public static String PARAM_NEW_PASSWORD="newpassword";

    public static int TIME_INTERVAL=5000;
    /**
     * The text "0", not the number, so it compares with equals rather than ==.
     */
    public static String DEFAULT_ZERO="0";
    public static boolean ENABLED_FLAG=true;
    public  static String VALUE_ONE="ONE";
    public static String SEPARATOR_COLON=":";
    /**
     * Menu titles are plain text. MENU_RECHARGE_COMMISSION ends with a space, so any exact
     * comparison against that title needs the trailing space too.
     */
    public static String MENU_REPORTS="Reports";
    public static String MENU_DASHBOARD="DashBoard";
    public static String MENU_RECHARGE_HISTORY="Recharge History";
    public static String MENU_DMR_HISTORY="DMR History";
    public static String MENU_DOWNLINE_HISTORY="DownLine Transaction History";
    public static String MENU_TRANSACTION_SEARCH="Transaction Search";
    public static String MENU_RECHARGE_COMMISSION="Recharge Commission ";
    public static String MENU_BANK_DETAILS="Bank Details";
    public static String MENU_PAYMENT_REQUEST="Payment Request";
    public static String MENU_ACCOUNT_FILLS="Account Fills";
    public static String MENU_DMR_ACCOUNT_FILLS="DMR Account Fills";
    public static String MENU_USER_PAYMENT_REQUEST="User Payment Request";
    public static String MENU_VIEW_BILL="View Bill";
    public static String MENU_PROFILE="Profile";
    public static String MENU_CHANGE_PASSWORD="Change Password";
    public static String MENU_NOTIFICATIONS="Notifications";
    public static String MENU_CONTACT_US="Contact Us";
    public static String MENU_ABOUT_US="About Us";
    public static String MENU_FEEDBACK="Share Your Feedback";
    public static String MENU_LOGOUT="Logout";
    public static String SPACE=" ";

    /**
     * The panel names and the panel titles below hold identical text in pairs, but they are
     * separate fields, so editing one does not change its partner.
     */
    public static String RETAILER_PANEL="Retailer Panel";
    public static String DISTRIBUTOR_PANEL="Distributor Panel";
    public static String MASTER_DISTRIBUTOR_PANEL="Master Distributor Panel";
    public static String SUPER_DISTRIBUTOR_PANEL="Super Distributor Panel";

    public static String RETAILER_PANEL_TITLE="Retailer Panel";
    public  static String DISTRIBUTOR_PANEL_TITLE="Distributor Panel";
    public static String MASTER_DISTRIBUTOR_PANEL_TITLE="Master Distributor Panel";
    public  static String SUPER_DISTRIBUTOR_PANEL_TITLE="Super Distributor Panel";
    public  static String METHOD_ON_CREATE="oncreate()";
    public  static String METHOD_SET_ANIMATION_LOGIN="setAnimationLogin()";
    public  static String METHOD_ANIMATION_LOGIN2="animationLogin2()";
    public  static String METHOD_ANIMATION_LOGIN3="animationLogin3()";

    /**
     * The label ends with a newline, a space, the currency sign in RUPEE_SYMBOL and another space.
     * An amount appended to it therefore appears on a second line, after the sign.
     */
    public static String ACCOUNT_BALANCE_LABEL="Account Balance is \n "+"\u20B9 ";
    public static String BALANCE_LABEL="Balance : "+"\u20B9 ";
    public static String RUPEE_SYMBOL="\u20B9 ";
    public static String MAIN_LABEL="Main ";
    public static String DMR_LABEL="DMR ";
    /**
     * The leading space lets the suffix be appended straight to an amount: "100" + CREDIT_SUFFIX
     * gives "100 CR", and with DEBIT_SUFFIX it gives "100 DR".
     */
    public static String CREDIT_SUFFIX=" CR";
    public static String DEBIT_SUFFIX=" DR";

    /**
     * Both labels begin with a code point from the Unicode private-use area. Its glyph depends on
     * the font that draws the text, not on Unicode.
     */
    public static String CARD_BALANCE_LABEL="\uf0d6 Card Balance "+"\u20B9 ";
    public static String TRANSFER_LIMIT_LABEL="\uf283 Transfer Limit Available "+"\u20B9 ";

    /**
     * VALIDATE_ACCOUNT_MSG and IPAY_VALIDATE_BENEFICIARY_MSG repeat this exact text in their own
     * fields. The amounts exist only inside the text, and nothing in this class computes them.
     */
    public static String VALIDATE_BENEFICIARY_MSG="This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    public static String YOUR_ACCOUNT_BALANCE_LABEL="Your Account Balance is \n "+"\u20B9 ";

    public static String PARAM_SESSION="session";
    public static String PARAM_NUMBER="number";
    public static String PARAM_PIN="pin";
    public static String PARAM_FIRSTNAME="firstname";
    public static String PARAM_LASTNAME="lastname";
    public static String PARAM_MOTHERS_MAIDEN_NAME="mothersMaidenName";
    public static String PARAM_STATECODE="statecode";
    public static String PARAM_BIRTHDAY="birthday";
    public static String PARAM_GENDER="gender";
    public static String PARAM_ADDRESS="address";
    public static String PARAM_BEN_ACCOUNT_NUMBER="benAccountNumber";
    public static String PARAM_BEN_NICK="benNick";
    public static String PARAM_BEN_IFSC="benIFSC";
    public static String PARAM_BEN_NAME="benName";
    public static String PARAM_BEN_MOBILE="benMobile";
    public static String PARAM_OTC="otc";
    public static String PARAM_OTC_REF_CODE="otcrefcode";
    public static String PARAM_BENECODE="benecode";
    public static String PARAM_BENEIFSC="beneifsc";
    public static String PARAM_AMOUNT="amount";
    public static String PARAM_TRANS_REF_ID="transRefId";
    public static String PARAM_IMPS_TYPE="impstype";

    public static boolean DMR_FLAG=true;
    public static String TYPE_OTC="OTC";
    public static String TYPE_CUST="CUST";
    public static String TYPE_IFSC="IFSC";


    /**
     * Role values are compared as exact text, so "MDealer" and "SDealer" keep their capital
     * letters.
     */
    public static String PARAM_ROLE="role";
    public static String PARAM_PACKAGE_ID="packageid";
    public static String PARAM_USERNAME="username";
    public static String ADDRESS_LABEL="Address";
    public static String PARAM_USER="user";
    public static String ROLE_VENDOR="Vendor";
    public static String ROLE_DEALER="Dealer";
    public static String ROLE_MDEALER="MDealer";
    public static String ROLE_SDEALER="SDealer";



    public static boolean ROLE_FLAG=true;
    public static boolean USER_FLAG=true;
    public static boolean PACKAGE_FLAG=false;


    public static String PARAM_PAYMENT_MODE_ID="paymentmodeid";
    public static String PARAM_PAYMENT_INFO="paymentinfo";
    public static String PARAM_BANK_ID="bankid";
    public static String PARAM_INPUT="input";
    public static String PARAM_TYPE="type";
    public static String PARAM_PRID="prid";
    public static String PARAM_STATUS="status";
    public static String PARAM_FROM="from";
    public static String PARAM_TO="to";

    public static String PARAM_ID="id";

    /**
     * Set to null explicitly, which is the same as the default, so each needs assignment elsewhere
     * before it is used.
     */
    public static  ApiRequestQueue DMR_QUEUE=null;
    public static  ApiRequestQueue DMR_SECONDARY_QUEUE=null;
    public static  ConfigHolder DMR_CONFIG=null;

    public static String VALIDATE_ACCOUNT_MSG="This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    public static String KEY_BENCODE="bencode";
    public static String KEY_ORG_ACK_NO="orgackno";
    public static String KEY_ACNAME="acname";
    public static String KEY_BANK="bank";
    public static String KEY_IFSC="ifsc";
    public static String KEY_ACNO="acno";
    public static String KEY_TYPE="type";
    public static String KEY_AMOUNT="amount";
    public static String KEY_TRANID="tranid";



    /* RBL DMR */
    public static int RBL_MODE=0;
    /**
     * Unlike API_BASE_PATH, these bases end with "/", so their suffixes carry no leading slash.
     * RBL_RECHARGE_URL is "/ws/mobile/v5/Rechargerbl", and a suffix written with a leading slash
     * against them would produce "//".
     */
    public static String RBL_MOBILE_BASE_PATH ="/ws/mobile/v5/";
    public static String RBL_BASE_PATH="/ws/rbldmr/";

    /**
     * These are final, so they cannot be reassigned, yet they are not compile-time constants
     * because RBL_BASE_PATH is not final. Each one is fixed from RBL_BASE_PATH's value at class
     * initialization.
     */
    public static final String RBL_LOGIN_URL = AppConstants.RBL_BASE_PATH + "Login";
    public static final String RBL_KEEP_ALIVE_URL = AppConstants.RBL_BASE_PATH + "KeepAlive";
    public static final String RBL_QUERY_REGISTRATION_URL = AppConstants.RBL_BASE_PATH + "QueryRegistration";
    public static final String RBL_SENDER_REGISTRATION_URL = AppConstants.RBL_BASE_PATH + "SenderRegistration";
    public static final String RBL_QUERY_BENEFICIARY_LIST_URL = AppConstants.RBL_BASE_PATH + "QueryBeneficiaryList";
    public static final String RBL_BENEFICIARY_REGISTRATION_URL = AppConstants.RBL_BASE_PATH + "BeneficiaryRegistration";
    public static final String RBL_RESEND_BENEFICIARY_OTP_URL = AppConstants.RBL_BASE_PATH + "ReSendBeneficiaryRegistrationOTP";
    public static final String RBL_VALIDATE_BENEFICIARY_REGISTRATION_URL = AppConstants.RBL_BASE_PATH + "ValidateBeneficiaryRegistration";
    public static final String RBL_DEACTIVATE_BENEFICIARY_URL = AppConstants.RBL_BASE_PATH + "DeactivateBeneficiary";
    public static final String RBL_VALIDATE_DEACTIVATE_BENEFICIARY_URL = AppConstants.RBL_BASE_PATH + "ValidateDeactivateBeneficiary";
    public static final String RBL_HISTORY_URL = AppConstants.RBL_BASE_PATH + "gethistory";
    public static final String RBL_VALIDATE_REFUND_AC_VERIFY_URL = AppConstants.RBL_BASE_PATH + "ValidateRefundTransactionAcVerify";
    public static final String RBL_REFUND_TRANSACTION_URL = AppConstants.RBL_BASE_PATH + "RefundTransaction";
    public static final String RBL_VALIDATE_REFUND_TRANSACTION_URL = AppConstants.RBL_BASE_PATH + "ValidateRefundTransaction";
    public static final String RBL_RECHARGE_URL = AppConstants.RBL_MOBILE_BASE_PATH + "Rechargerbl";
    public static final String RBL_MAIN_RECHARGE_URL = AppConstants.RBL_MOBILE_BASE_PATH + "Recharge";

    public static String BANK_NAME_LABEL="Bank Name : ";
    public static String BANK_ACCOUNT_NUMBER_LABEL="Bank Account Number : ";
    public static String BANK_IFSC_LABEL="Bank IFSC Code : ";
    public static String TRANSFER_TYPE_LABEL="Transfer Type : ";
    public static String STATUS_LABEL="Status : ";
    public static String AMOUNT_LABEL="Amount : ";
    public static String TRANS_ID_LABEL="Trans ID : ";
    public static String TIMESTAMP_LABEL="Timestamp : ";

    /**
     * Null until assigned elsewhere, like the DMR queue and config fields above.
     */
    public static ApiRequestQueue RBL_QUEUE=null;
    public static ApiRequestQueue RBL_SECONDARY_QUEUE=null;
    public static ConfigHolder RBL_CONFIG=null;
    /**
     * Both IPAY bases also end with "/", so IPAY_BANK_DETAILS_URL is "/ws/ipaydmr/bank_details".
     */
    public static String IPAY_MOBILE_BASE_PATH="/ws/mobile/v5/";
    public static String IPAY_BASE_PATH="/ws/ipaydmr/";


    public static String IPAY_BANK_DETAILS_URL=AppConstants.IPAY_BASE_PATH+"bank_details";
    public static String IPAY_KYC_REMITTER_URL=AppConstants.IPAY_BASE_PATH+"kyc_remitter";
    public static String IPAY_KYC_REMITTER_VALIDATE_URL=AppConstants.IPAY_BASE_PATH+"kyc_remitter_validate";
    public static String KYC_UPLOAD_MSG="Upload KYC to increase limit";
    public static String KYC_PENDING_MSG="Your KYC details Pending For Approval.....";
    public static String IPAY_REMITTER_DETAILS_URL=AppConstants.IPAY_BASE_PATH+"remitter_details";
    public static String IPAY_REMITTER_URL=AppConstants.IPAY_BASE_PATH+"remitter";
    public static String IPAY_HISTORY_URL=AppConstants.IPAY_BASE_PATH+"gethistoryipaydmr";
    public static String IPAY_GET_BANKS_URL=AppConstants.IPAY_BASE_PATH+"getbanks";
    public static String IPAY_BENEFICIARY_REGISTER_URL=AppConstants.IPAY_BASE_PATH+"beneficiary_register";
    public static String IPAY_BENEFICIARY_RESEND_OTP_URL=AppConstants.IPAY_BASE_PATH+"beneficiary_resend_otp";
    public static String IPAY_BENEFICIARY_REGISTER_VALIDATE_URL=AppConstants.IPAY_BASE_PATH+"beneficiary_register_validate";
    public static String IPAY_MAIN_RECHARGE_URL= AppConstants.IPAY_MOBILE_BASE_PATH + "Recharge";
    public static String IPAY_RECHARGE_URL= AppConstants.IPAY_MOBILE_BASE_PATH + "rechargeipay";

    /**
     * These two IPAY paths are final, while the other IPAY paths above can still be reassigned.
     */
    public static final String IPAY_BENEFICIARY_REMOVE_URL = AppConstants.IPAY_BASE_PATH + "beneficiary_remove";
    public static final String IPAY_BENEFICIARY_REMOVE_VALIDATE_URL = AppConstants.IPAY_BASE_PATH + "beneficiary_remove_validate";

    public static String IPAY_VALIDATE_BENEFICIARY_MSG="This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    /**
     * Each IPAY key holds the same string as the KEY_ field of the same suffix, such as "bencode"
     * and "orgackno".
     */
    public static String IPAY_KEY_BENCODE="bencode";
    public static String IPAY_KEY_ORG_ACK_NO="orgackno";
    public static String IPAY_KEY_ACNAME="acname";
    public static String IPAY_KEY_BANK="bank";
    public static String IPAY_KEY_IFSC="ifsc";
    public static String IPAY_KEY_ACNO="acno";

    /**
     * The trailing space separates the prefix from a number appended after it.
     */
    public static String COUNTRY_CODE_PREFIX="+91 ";
    public static String MSG_OTP_VERIFICATION="Otp verification...";
    /**
     * Each label puts its word on one line and the currency sign plus a space on the next, so an
     * appended amount follows the sign.
     */
    public static String TOTAL_LIMIT_LABEL="Total Limit\n\u20B9 ";
    public static String CONSUMED_LABEL="Consumed\n\u20B9 ";
    public static String REMAINING_LABEL="Remaining\n\u20B9 ";
    /**
     * The snake_case names here, such as "mobile_number", are different parameter names from the
     * lowercase PARAM_MOBILE "mobile".
     */
    public static String PARAM_MOBILE_NUMBER="mobile_number";
    public static String PARAM_AADHAAR_NUMBER_KYC="aadhaar_number";
    public static String PARAM_AADHAAR_CARD="aadhaar_card";
    public static String PARAM_ACCOUNT="account";
    public static String PARAM_FILENAME="filename";

    /**
     * KEY_MPLAN_CIRCLE and PREF_MPLAN_CIRCLE are both "MPLAN_CIRCLE", and KEY_MPLAN_OP and
     * PREF_MPLAN_OP are both "MPLAN_OP". In any store that uses both names, they address the same
     * entry.
     */
    public static String KEY_MPLAN_URL="MPLAN_URL";
    public static String KEY_MPLAN_CIRCLE="MPLAN_CIRCLE";
    public static String KEY_MPLAN_DTH_OP="MPLAN_DTH_OP";
    public static String KEY_MPLAN_OP="MPLAN_OP";

    /**
     * Both plan holders start as null and hold whatever plan code assigns to them later.
     */
    public static PlanHolder PRIMARY_PLAN=null;
    public static PlanHolder SECONDARY_PLAN=null;
    public static String KEY_INPUT_NUMBER="INPUTNUMBER";
    public static String TYPE_MOBILE="MOBILE";
    public static String TYPE_DTH="DTH";
    public static String KEY_MPLAN_TOKEN="MPLAN_TOKEN";

    public static String PREF_MPLAN_CIRCLE="MPLAN_CIRCLE";
    public static String PREF_MPLAN_OP="MPLAN_OP";
    public static String PREF_MPLAN_NO="MPLAN_NO";
    /**
     * Its text equals TYPE_SIMPLE + "_" + TYPE_ROFFER, but it is its own literal, so changing
     * either of those two does not change it.
     */
    public static String TYPE_SIMPLE_ROFFER="SIMPLE_ROFFER";

    public static String TYPE_SIMPLE="SIMPLE";
    public static String TYPE_ROFFER="ROFFER";

    /**
     * Same string as KEY_TYPE and PARAM_TYPE.
     */
    public static String KEY_PLAN_TYPE="type";
    public static String KEY_OPCODE="OPCODE";
    public static String KEY_OPICON="OPICON";
    public static String KEY_OPNAME="OPNAME";

    /**
     * Read as seconds, 3600 is one hour. An API that takes milliseconds needs 3600 × 1000 =
     * 3,600,000.
     */
    public static long DURATION_SECONDS=3600;

    public static String KEY_WHITE_LABEL="ERP_WHITE_LABEL";

    /**
     * Remote-config key whose value maps each valid passcode to its company's base URL.
     */
    public static String KEY_PASSCODES="passcodes";
    public static boolean DEBUG=false;
    /**
     * First-run default that FetchActivity stores through UserSession.setDefaults.
     */
    public static String PREF_KEY="first_run";
    /**
     * This holds the text "true", not a boolean, so it matches only through a string comparison
     * with "true".
     */
    public static String PREF_DEFAULT_VALUE="true";


}
