/*
 * Holds the string constants for analytics tracking. Key gives property names, Ev gives event
 * names, and Prop gives readable values that go under some of those keys. The helpers in this
 * package pass these constants to SensorsSdkUtil; for example, SensorsLoginEvent sends
 * Ev.login_page_view with Key.login_type. Key constants without public can be used only inside
 * this package. Ev is package-private as a whole, so code outside the package reaches these events
 * only through the package's helper classes.
 */
package com.cyvavan.base.utils.sensors;

/**
 * Serves only as a namespace: all members live in the nested classes, and SA has no fields or
 * methods of its own.
 */
public class SA {

    // 常用事件参数key
    public static class Key {
        /**
         * The string value, not the Java name, is what gets sent, and the two can differ:
         * buy_sell_type is sent as BS_Type and order_quantity as OrderQty, so match reports by the
         * value.
         */
        final static String APPregistered_source = "APPregistered_source";//APP注册的方式

        //页面事件
        final static String button_name = "button_name";//按钮名
        final static String fail_reason = "fail_reason";//失败原因
        final static String is_success = "is_success";//是否成功
        final static String is_register = "is_register";//是否注册
        final static String first_module = "first_module";//第一模块名
        final static String second_module = "second_module";//第二模块名
        final static String keyword = "keyword";//搜索关键字
        final static String stock_name = "stock_name";//标的名称
        final static String stock_code = "stock_code";//标的编号
        final static String source_module = "source_module";//来源模块
        final static String source_page = "source_page";//来源页面
        final static String title = "title";//标题
        /**
         * Public, unlike the page-event keys above it, so code outside this package can put it
         * into properties directly.
         */
        public final static String activity_name = "activity_name";//界面名

        //action事件
        public final static String action_name = "action_name";//行为名

        //下单事件
        public final static String action_Name = "action_name";//行为名
        /**
         * action_Name holds the same string as action_name, so a map filled through both constants
         * keeps only the value put last.
         */
        public final static String action_Source = "action_Source";//行为来源
        /**
         * Its values are Prop.buy_sell_type_b and Prop.buy_sell_type_s.
         */
        public final static String buy_sell_type = "BS_Type";//买卖方向
        public final static String market_type = "maket_type";//交易市场
        final static String stock_type = "stock_type";//标的类型
        public final static String order_quantity = "OrderQty";//下单数量
        public final static String time_limit = "time_limit";//期限
        public final static String order_price = "OrderPrice";//下单价格
        public final static String order_type = "OrderType";//订单类型
        public final static String order_amount = "OrderAmount";//订单金额
        public final static String account_type = "account_type";//账户类型
        static final String market_list_cat = "market_list_cat";//市场列表类别
        public static final String advertise_source = "Advertise_source";//广告来源


        final static String aos_region = "AOS_region";//地区

        public static final String remark = "remark";//备注
        /**
         * Sent as AccountType, which is a separate key from account_type above. SensorsLoginEvent
         * pairs it with is_add_account or is_delete_account under the AccountSwitch event.
         */
        public static final String account_type_switch = "AccountType";
        public static final String is_add_account = "is_add_account";
        public static final String is_delete_account = "is_delete_account";

        /**
         * Package-private and used by every login helper in SensorsLoginEvent; Prop provides the
         * login_type_* labels for it.
         */
        static final String login_type = "login_type";//登录类型
        static final String is_setUp = "is_setUp";//是否设置了
        /**
         * The key sent is add_or_delete, so reports list this property under that name, not
         * is_add.
         */
        static final String is_add = "add_or_delete";//是添加还是删除
    }

    /**
     * Package-private, so only classes in this package can choose an event name. Each value is the
     * event name as recorded and can differ from the field name; for example, optional_exit is
     * sent as ZiXuan_Exit.
     */
    static class Ev {

        static final String clickAction = "clickAction";//页面跳转
        static final String contentShare = "contentShare";//内容分享
        static final String hq_chart_view = "HQ_Chartview";//图表页面浏览
        static final String hq_kline_index = "HQ_KlineIndex";//K线指标参数
        static final String hq_click_list = "HQ_ClickList";//点击列表
        static final String login_page_view = "Login_Pageview";//登录页面浏览
        static final String login_captcha = "Login_Captcha";//验证码登录
        /**
         * Used as a timed event: SensorsLoginEvent starts the timer in trackLoginEvStart and ends
         * it with the result properties in trackLoginEvEnd, so both calls must name this same
         * constant.
         */
        static final String login_click_login = "Login_Click_Login";//点击登录
        static final String login_setup_code  = "Login_SetUpCode";//设置密码栏事件

        static final String optional_exit  = "ZiXuan_Exit";//我的自选模块有人退出登录事件
        static final String optional_add_del  = "ZiXuan_AddorDelete";//我的自选模块有人添加删除自选股事件
        static final String search_result_click = "Search_ResultClick";//点击行情搜索结果跳转事件
        static final String search_submit = "Search_Submit";//行情模块有人提交搜索事件
        static final String hq_ipo_view ="IPO_IPOview";//新股申购页面浏览

        /**
         * 交易代码埋点事件
         */
        static final String trade_login_click = "Deal_LoginClick";//登录按钮点击事件
        static final String trade_buy_over_priced = "Deal_OverPriced";//下单超过单笔限额
        static final String trade_buy_sell_result = "Deal_BS_Result";//买入下单结果

        /**
         * 切换账户的代码埋点
         */
        static final String account_switch = "AccountSwitch";//切换账户

        static final String aos_entrance = "AOS_Entrance";//开户有礼页面浏览事件
        static final String aos_choose_region = "AOS_ChooseRegion";//点击选择地区事件
        static final String aos_click_help  ="AOS_Click_Help";//点击帮助页面链接事件
        static final String AdvertiseSkim ="AdvertiseSkim";//广告位展示事件
        static final String AdvertiseClick ="AdvertiseClick";//广告位点击事件
    }

    //公共参数的值
    public static class Prop {

        //buy_sell_type 买卖方向
        public final static String buy_sell_type_b = "买入";//买入
        /**
         * Prop values are Chinese display labels sent as the property value itself, so changing
         * any text changes how reports group the events.
         */
        public final static String buy_sell_type_s = "卖出";//卖出

        //market_type 交易市场
        public final static String market_type_futures = "期货";//期货

        //stock_type 标的类型
        public final static String market_type_sh = "沪深";//沪深
        public final static String market_type_hk = "港股";//港股
        public final static String market_type_us = "美股";//美股

        //account_type 账户类型
        public final static String account_type_stock = "证券账户";//证券账户
        public final static String account_type_futures = "期货账户";//期货账户

        //source_module 来源模块
        public final static String source_module_me = "我的";//我的
        public final static String source_module_trade = "交易";//交易
        public final static String source_module_find = "发现";//发现
        public final static String source_module_quote = "行情";//行情

        //source_page 来源页面
        public final static String source_page_open_account = "立即开户";//立即开户
        public final static String source_page_gift = "开户有礼";//开户有礼
        public final static String source_page_active_center = "活动中心";//活动中心


        //操作选择下的值
        public final static String opt_no_remind = "不再提醒";//不再提醒
        public final static String opt_immediately = "立即体验";
        public final static String opt_close = "关闭";
        public final static String opt_jump = "跳转";
        public final static String opt_skip = "跳过";

        //advertise_source 广告位置来源
        public final static String ad_me = "我的-广告位";

        public final static String ad_launch = "启动广告页";


        public final static String ad_find = "发现-广告位";
        public final static String ad_trade = "交易-广告位";

        public final static String ad_active_popup = "活动弹窗";//活动弹窗
        /**
         * Holds the same text as source_page_active_center, so a source_page value and an
         * Advertise_source value can look identical; only the key tells them apart.
         */
        public final static String ad_active_center = "活动中心";//活动中心

        /**
         * This is the APP launch-page label, which differs from ad_launch's launch-ad label; both
         * are values for Key.advertise_source.
         */
        public final static String ad_experience_immediately = "APP启动页";

        public final static String ad_market_new_people_popup = "行情新人引导弹窗";
        public final static String ad_new_share = "新股弹窗";

        public final static String ad_new_people_active_popup = "新人活动弹窗";

        //login_type 登录方式
        public final static String login_type_mail = "邮箱密码登录";
        /**
         * There is one label per login method for Key.login_type. The login helpers pass on
         * whatever string the caller supplies and do not check it against this list.
         */
        public final static String login_type_pwd = "手机号密码登录";
        public final static String login_type_one = "一键登录";
        public final static String login_type_captcha = "手机验证码登录";
        public final static String login_type_three_other = "第三方登录";
    }

}
