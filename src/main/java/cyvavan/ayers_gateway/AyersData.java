/*
 * Builds the protobuf file descriptor for the cyvavan.ayers_gateway message set from an embedded
 * serialized descriptor, then exposes one message descriptor and one reflective field-accessor
 * table per top-level message. A static initializer decodes the descriptor data, linking it
 * against AyersType's descriptor as its one dependency. Then 76 pairs of static fields, indices 0
 * through 75, pick message types by position and bind each to an ordered list of camel-case field
 * names. All of this state is created once, during class initialization, in textual order. The
 * message classes in the same package read these package-private fields when they need reflection,
 * parsing or printing.
 */
package cyvavan.ayers_gateway;

/**
 * Holds only static state and static methods, and is final with a private constructor, so no
 * instance or subclass can exist.
 */
public final class AyersData {
    /**
     * Private and empty so that callers reach the descriptor data only through the static members.
     */
    private AyersData() {}
    /**
     * Registers nothing. Its empty body means no extensions are added to the lite registry, and
     * callers may still invoke it without effect.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Full-registry entry point that forwards to the lite overload, so both registry kinds are
     * handled by a single body.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // The cast matters. Without it, overload resolution picks this same ExtensionRegistry
        // method, because it is the most specific match, and the call would recurse until a
        // StackOverflowError.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    /**
     * Returns the file descriptor built by the static block below. Class initialization finishes
     * before any caller can reach this method, so callers see the built value.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Declared without an initializer and not final, so the static block can assign it. If the
     * static block were moved below the descriptor fields, their getDescriptor() calls would read
     * null and fail with a NullPointerException.
     */
    private static  com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor bytes written as Java string literals; the library turns each
        // character into one byte (ISO-8859-1), so the octal escapes stand for raw byte values 0
        // to 255. The literals are joined by the compiler into one array element. Splitting data
        // across several elements is how content beyond the 65535-byte class-file limit for one
        // string constant would be carried. Embedded length prefixes mean a hand edit that changes
        // any character count corrupts every later record, so this data should be rebuilt rather
        // than edited.
        String[] descriptorData = {
                "\n\020ayers_data.proto\022\025cyvavan.ayers_gateway\032\020a" +
                        "yers_type.proto\"\233\002\n\017TradeMsgCarrier\022\021\n\tser" +
                        "ies_id\030\001 \001(\004\0220\n\004type\030\002 \001(\0162\".cyvavan.ayers_" +
                        "gateway.RequestType\0224\n\007version\030\003 \001(\0162#.cyvavan" +
                        ".ayers_gateway.ProtoVersion\0220\n\003ret\030\004 \001" +
                        "(\0132#.cyvavan.ayers_gateway.TradeRetCode\022\014\n\004" +
                        "data\030\005 \001(\014\022\020\n\010platform\030\006 \001(\t\022\021\n\tdevice_i" +
                        "d\030\007 \001(\t\022\023\n\013create_time\030\010 \001(\t\022\023\n\013update_t" +
                        "ime\030\t \001(\t\"&\n\013AccountInfo\022\027\n\017client_acc_c" +
                        "ode\030\001 \001(\t\"f\n\014TradeRetCode\0222\n\004code\030\001 \001(\0162$" +
                        ".cyvavan.ayers_gateway.TreadeRetCode\022\013\n\003msg" +
                        "\030\002 \001(\t\022\025\n\rayers_errcode\030\003 \001(\t\"\256\001\n\020OrderRe" +
                        "sponseRsp\022\020\n\border_no\030\001 \001(\t\0228\n\forder_stat" +
                        "us\030\002 \001(\0162\".cyvavan.ayers_gateway.OrderStatu" +
                        "s\022\016\n\006seq_no\030\003 \001(\t\022\014\n\004info\030\004 \001(\t\0220\n\003ret\030\005 " +
                        "\001(\0132#.cyvavan.ayers_gateway.TradeRetCode\"B\n" +
                        "\023AccountHeartBeatReq\022\022\n\nsession_no\030\001 \001(\003" +
                        "\022\027\n\017client_acc_code\030\002 \001(\t\"_\n\022AccountHearB" +
                        "eatRsp\0220\n\003ret\030\001 \001(\0132#.cyvavan.ayers_gateway" +
                        ".TradeRetCode\022\027\n\017client_acc_code\030\002 \001(\t\"\215" +
                        "\002\n\rClientAuthReq\022\014\n\004type\030\001 \001(\t\022\027\n\017client" +
                        "_acc_code\030\002 \001(\t\022\013\n\003pwd\030\003 \001(\t\022\021\n\tlog_logi" +
                        "n\030\004 \001(\t\022\030\n\020log_login_remark\030\005 \001(\t\022\035\n\025req" +
                        "uire_trading_group\030\006 \001(\t\022!\n\031require_pric" +
                        "e_entitlement\030\007 \001(\t\022\023\n\013master_user\030\010 \001(\t" +
                        "\022\022\n\nip_address\030\t \001(\t\0220\n\010acc_type\030\n \001(\0162\036" +
                        ".cyvavan.ayers_gateway.AccType\"\241\002\n\rClientAu" +
                        "thRsp\022\022\n\nsession_no\030\001 \001(\003\022\027\n\017client_acc_c" +
                        "ode\030\002 \001(\t\022\027\n\017client_acc_name\030\003 \001(\t\022\030\n\020alert" +
                        "_change_pwd\030\004 \001(\010\022\030\n\020force_change_pwd\030\005 \001" +
                        "(\010\022\027\n\017pwd_expiry_date\030\006 \001(\t\022\027\n\017last_login" +
                        "_time\030\007 \001(\t\0220\n\003ret\030\010 \001(\0132#.cyvavan.ayers_ga" +
                        "teway.TradeRetCode\0222\n\004mode\030\t \001(\0162$.cyvavan." +
                        "ayers_gateway.TwoFactorMode\"N\n\020Client2ndA" +
                        "uthReq\022\027\n\017client_acc_code\030\001 \001(\t\022\r\n\005token" +
                        "\030\002 \001(\t\022\022\n\nsession_no\030\003 \001(\003\"R\n\017ClientLogo" +
                        "utReq\022\022\n\nsession_no\030\001 \001(\003\022\027\n\017client_acc_c" +
                        "ode\030\002 \001(\t\022\022\n\nip_address\030\003 \001(\t\"\\\n\017ClientLo" +
                        "goutRsp\0220\n\003ret\030\001 \001(\0132#.cyvavan.ayers_gateway" +
                        ".TradeRetCode\022\027\n\017client_acc_code\030\002 \001(\t\"\\\n" +
                        "\021ChangePasswordReq\022\014\n\004type\030\001 \001(\t\022\027\n\017clien" +
                        "t_acc_code\030\002 \001(\t\022\017\n\007old_pwd\030\003 \001(\t\022\017\n\007new_" +
                        "pwd\030\004 \001(\t\"^\n\021ChangePasswordRsp\0220\n\003ret\030\001 \001" +
                        "(\0132#.cyvavan.ayers_gateway.TradeRetCode\022\027\n\017" +
                        "client_acc_code\030\002 \001(\t\"\205\001\n\020ResetPasswordR" +
                        "eq\022\027\n\017client_acc_code\030\001 \001(\t\022\r\n\005email\030\002 \001(" +
                        "\t\022\016\n\006doc_id\030\003 \001(\t\022\016\n\006mobile\030\004 \001(\t\022\030\n\020val" +
                        "idate_id_code\030\005 \001(\t\022\017\n\007id_code\030\006 \001(\t\"]\n\020R" +
                        "esetPasswordRsp\0220\n\003ret\030\001 \001(\0132#.cyvavan.ayer" +
                        "s_gateway.TradeRetCode\022\027\n\017client_acc_code" +
                        "\030\002 \001(\t\"D\n\025UpdatePasswordDateReq\022\022\n\nsessio" +
                        "n_no\030\001 \001(\003\022\027\n\017client_acc_code\030\002 \001(\t\"b\n\025U" +
                        "pdatePasswordDateRsp\0220\n\003ret\030\001 \001(\0132#.cyvavan" +
                        ".ayers_gateway.TradeRetCode\022\027\n\017client_acc" +
                        "_code\030\002 \001(\t\"Y\n\020ClientBalanceReq\022\022\n\nsession" +
                        "_no\030\001 \001(\003\022\027\n\017client_acc_code\030\002 \001(\t\022\030\n\020mv_" +
                        "by_avail_sell\030\003 \001(\t\"\235\003\n\023ClientBalanceSubR" +
                        "sp\022\023\n\013margin_call\030\001 \001(\001\0220\n\003ccy\030\002 \001(\0162#.cyvavan" +
                        ".ayers_gateway.CurrencyType\022\f\n\004cash\030\003 \001" +
                        "(\001\022\n\n\002mv\030\004 \001(\001\022\024\n\014cash_on_hold\030\005 \001(\001\022\026\n\016n" +
                        "et_unsett_amt\030\006 \001(\001\022\026\n\016unsett_buy_amt\030\007 " +
                        "\001(\001\022\027\n\017unsett_sell_amt\030\010 \001(\001\022\017\n\007net_int\030\t" +
                        " \001(\005\022\016\n\006db_int\030\n \001(\005\022\016\n\006cr_int\030\013 \001(\005\022\025\n\rcas" +
                        "h_withdraw\030\014 \001(\001\022\017\n\007buy_pwr\030\r \001(\001\0220\n\003ret\030\016" +
                        " \001(\0132#.cyvavan.ayers_gateway.TradeRetCode\022\023" +
                        "\n\013net_int_new\030\017 \001(\001\022\022\n\ndb_int_new\030\020 \001(\001\022\022" +
                        "\n\ncr_int_new\030\021 \001(\001\"\363\003\n\020ClientBalanceRsp\022\027" +
                        "\n\017client_acc_code\030\001 \001(\t\0225\n\010base_ccy\030\002 \001(\016" +
                        "2#.cyvavan.ayers_gateway.CurrencyType\022\f\n\004ca" +
                        "sh\030\003 \001(\001\022\n\n\002mv\030\004 \001(\001\022\024\n\014cash_on_hold\030\005 \001(" +
                        "\001\022\026\n\016net_unsett_amt\030\006 \001(\001\022\026\n\016unsett_buy_am" +
                        "t\030\007 \001(\001\022\027\n\017unsett_sell_amt\030\010 \001(\001\022\017\n\007net_in" +
                        "t\030\t \001(\005\022\016\n\006db_int\030\n \001(\005\022\016\n\006cr_int\030\013 \001(\005\022\025\n" +
                        "\rcash_withdraw\030\014 \001(\001\022\017\n\007buy_pwr\030\r \001(\001\022\024\n\014m" +
                        "argin_value\030\016 \001(\001\0228\n\004bals\030\017 \003(\0132*.cyvavan.a" +
                        "yers_gateway.ClientBalanceSubRsp\0220\n\003ret\030\020" +
                        " \001(\0132#.cyvavan.ayers_gateway.TradeRetCode\022\023" +
                        "\n\013net_int_new\030\021 \001(\001\022\022\n\ndb_int_new\030\022 \001(\001\022\022" +
                        "\n\ncr_int_new\030\023 \001(\001\"\241\001\n\022ClientPortfolioReq" +
                        "\022\027\n\017client_acc_code\030\001 \001(\t\022\020\n\010password\030\002 \001" +
                        "(\t\022\025\n\rshow_zero_qty\030\003 \001(\t\022\033\n\023show_margin_" +
                        "percent\030\004 \001(\t\022\022\n\nhide_limit\030\005 \001(\t\022\030\n\020mv_b" +
                        "y_avail_sell\030\006 \001(\t\"$\n\tCcyEnqReq\022\027\n\017client" +
                        "_acc_code\030\001 \001(\t\"\266\001\n\014CcyEnqSubRsp\0220\n\003ccy\030\001" +
                        " \001(\0162#.cyvavan.ayers_gateway.CurrencyType\022\020" +
                        "\n\010base_ccy\030\002 \001(\t\022\f\n\004rate\030\003 \001(\001\022\020\n\010bid_rat" +
                        "e\030\004 \001(\001\022\020\n\010ask_rate\030\005 \001(\001\0220\n\003ret\030\006 \001(\0132#." +
                        "cyvavan.ayers_gateway.TradeRetCode\"\210\001\n\tCcyE" +
                        "nqRsp\0220\n\003ccy\030\001 \003(\0132#.cyvavan.ayers_gateway." +
                        "CcyEnqSubRsp\0220\n\003ret\030\002 \001(\0132#.cyvavan.ayers_g" +
                        "ateway.TradeRetCode\022\027\n\017client_acc_code\030\003" +
                        " \001(\t\"\227\002\n\016OrderChargeReq\022\022\n\nsession_no\030\001 " +
                        "\001(\003\022.\n\007bs_flag\030\002 \001(\0162\035.cyvavan.ayers_gateway" +
                        ".BSFlag\022\027\n\017client_acc_code\030\003 \001(\t\022:\n\rexcha" +
                        "nge_code\030\004 \001(\0162#.cyvavan.ayers_gateway.Exch" +
                        "angeCode\022\024\n\014product_code\030\005 \001(\t\022\r\n\005price\030\006" +
                        " \001(\001\022\013\n\003qty\030\007 \001(\005\022:\n\rinput_channel\030\010 \001(\0162" +
                        "#.cyvavan.ayers_gateway.InputChannel\"`\n\021Or" +
                        "derChargeSubRsp\022\014\n\004name\030\001 \001(\t\022\013\n\003amt\030\002 \001(" +
                        "\001\0220\n\003ret\030\003 \001(\0132#.cyvavan.ayers_gateway.Trade" +
                        "RetCode\"\246\001\n\016OrderChargeRsp\022\016\n\006charge\030\001 \001(" +
                        "\001\0229\n\007charges\030\002 \003(\0132(.cyvavan.ayers_gateway." +
                        "OrderChargeSubRsp\0220\n\003ret\030\003 \001(\0132#.cyvavan.ay" +
                        "ers_gateway.TradeRetCode\022\027\n\017client_acc_co" +
                        "de\030\004 \001(\t\";\n\014IpoMasterReq\022\022\n\nclose_time\030\001 " +
                        "\001(\t\022\027\n\017client_acc_code\030\002 \001(\t\"f\n\tIpoQtyRsp" +
                        "\022\n\n\002id\030\001 \001(\t\022\013\n\003qty\030\002 \001(\005\022\016\n\006amount\030\003 \001(\001" +
                        "\0220\n\003ret\030\004 \001(\0132#.cyvavan.ayers_gateway.TradeR" +
                        "etCode\"\207\006\n\006IpoRsp\022:\n\rexchange_code\030\001 \001(\0162" +
                        "#.cyvavan.ayers_gateway.ExchangeCode\022\024\n\014pro" +
                        "duct_code\030\002 \001(\t\022\n\n\002id\030\003 \001(\t\022\014\n\004name\030\004 \001(\t" +
                        "\022\020\n\010name_big\030\005 \001(\t\022\017\n\007name_gb\030\006 \001(\t\0220\n\003cc" +
                        "y\030\007 \001(\0162#.cyvavan.ayers_gateway.CurrencyType" +
                        "\022\022\n\nstart_time\030\010 \001(\t\022\022\n\nclose_time\030\t \001(\t\022" +
                        "\031\n\021margin_close_time\030\n \001(\t\022\020\n\010info_url\030\013 \001" +
                        "(\t\022\025\n\rinterest_rate\030\014 \001(\001\022\024\n\finterest_day" +
                        "\030\r \001(\005\022\016\n\006charge\030\016 \001(\001\022\023\n\013loan_charge\030\017 \001" +
                        "(\001\022\025\n\rissued_shares\030\020 \001(\t\022\031\n\021issue_price_" +
                        "range\030\021 \001(\t\022\024\n\flisting_date\030\022 \001(\t\022\022\n\nallo" +
                        "t_date\030\023 \001(\t\022\023\n\013allot_price\030\024 \001(\001\022\030\n\020max_" +
                        "margin_ratio\030\025 \001(\001\022\016\n\006remark\030\026 \001(\t\022\030\n\020ot" +
                        "her_loan_ratio\030\027 \001(\t\022\030\n\020allow_web_cancel" +
                        "\030\030 \001(\t\022\030\n\020waive_web_charge\030\031 \001(\t\022\026\n\016other" +
                        "_info_url\030\032 \001(\t\022\014\n\004eipo\030\033 \001(\t\022\017\n\007sponsor\030\034" +
                        " \001(\t\022\020\n\010industry\030\035 \001(\t\0221\n\007ipo_qtr\030\036 \003(\0132" +
                        " .cyvavan.ayers_gateway.IpoQtyRsp\0220\n\003ret\030\037 \001" +
                        "(\0132#.cyvavan.ayers_gateway.TradeRetCode\"\205\001\n" +
                        "\014IpoMasterRsp\022*\n\003ipo\030\001 \003(\0132\035.cyvavan.ayers_" +
                        "gateway.IpoRsp\0220\n\003ret\030\002 \001(\0132#.cyvavan.ayers" +
                        "_gateway.TradeRetCode\022\027\n\017client_acc_code\030" +
                        "\003 \001(\t\"8\n\tIpoEnqReq\022\022\n\nsession_no\030\001 \001(\003\022\027\n" +
                        "\017client_acc_code\030\002 \001(\t\"\223\003\n\014IpoEnqSubRsp\022" +
                        ":\n\rexchange_code\030\001 \001(\0162#.cyvavan.ayers_gate" +
                        "way.ExchangeCode\022\024\n\014product_code\030\002 \001(\t\022\n" +
                        "\n\002id\030\003 \001(\t\022\013\n\003qty\030\004 \001(\005\0220\n\003ccy\030\005 \001(\0162#.cyvavan" +
                        ".ayers_gateway.CurrencyType\022\016\n\006amount\030\006" +
                        " \001(\001\022\020\n\010loan_amt\030\007 \001(\001\022\020\n\010interest\030\010 \001(\001\022\022" +
                        "\n\nactual_qty\030\t \001(\005\022\022\n\nrefund_amt\030\n \001(\001\022\016\n" +
                        "\006charge\030\013 \001(\001\022\023\n\013create_time\030\014 \001(\t\022\016\n\006sta" +
                        "tus\030\r \001(\t\022\014\n\004name\030\016 \001(\t\0220\n\003ret\030\017 \001(\0132#.cyvavan" +
                        ".ayers_gateway.TradeRetCode\022\025\n\rinteres" +
                        "t_rate\030\020 \001(\001\"\210\001\n\tIpoEnqRsp\0220\n\003sub\030\001 \003(\0132#" +
                        ".cyvavan.ayers_gateway.IpoEnqSubRsp\0220\n\003ret\030" +
                        "\002 \001(\0132#.cyvavan.ayers_gateway.TradeRetCode\022\027" +
                        "\n\017client_acc_code\030\003 \001(\t\"\371\001\n\tIpoAddReq\022\022\n\ns" +
                        "ession_no\030\001 \001(\003\022\027\n\017client_acc_code\030\002 \001(\t\022" +
                        "\n\n\002id\030\003 \001(\t\022:\n\rexchange_code\030\004 \001(\0162#.cyvavan" +
                        ".ayers_gateway.ExchangeCode\022\024\n\014product" +
                        "_code\030\005 \001(\t\022\013\n\003qty\030\006 \001(\005\022\022\n\nloan_ratio\030\007 " +
                        "\001(\001\022\025\n\rinterest_rate\030\010 \001(\001\022\023\n\013loan_charge" +
                        "\030\t \001(\001\022\024\n\014handling_fee\030\n \001(\001\"\231\001\n\014IpoCance" +
                        "lReq\022\022\n\nsession_no\030\001 \001(\003\022\027\n\017client_acc_co" +
                        "de\030\002 \001(\t\022\n\n\002id\030\003 \001(\t\022:\n\rexchange_code\030\004 " +
                        "\001(\0162#.cyvavan.ayers_gateway.ExchangeCode\022\024\n\014" +
                        "product_code\030\005 \001(\t\"\211\007\n\021OrderActionAddReq" +
                        "\022\022\n\nsession_no\030\001 \001(\003\022.\n\007bs_flag\030\002 \001(\0162\035.cyvavan" +
                        ".ayers_gateway.BSFlag\022\027\n\017client_acc_c" +
                        "ode\030\003 \001(\t\022:\n\rexchange_code\030\004 \001(\0162#.cyvavan." +
                        "ayers_gateway.ExchangeCode\022\024\n\014product_cod" +
                        "e\030\005 \001(\t\0224\n\norder_type\030\006 \001(\0162 .cyvavan.ayers_" +
                        "gateway.OrderType\022\r\n\005price\030\007 \001(\001\022\013\n\003qty\030\010 " +
                        "\001(\005\022\021\n\treference\030\t \001(\t\022\034\n\024enable_price_wa" +
                        "rning\030\n \001(\t\022\037\n\027enable_approval_warning\030\013 " +
                        "\001(\t\022<\n\016order_validity\030\014 \001(\0162$.cyvavan.ayers" +
                        "_gateway.OrderValidity\022\031\n\021order_expiry_da" +
                        "te\030\r \001(\t\022<\n\016condition_code\030\016 \001(\0162$.cyvavan." +
                        "ayers_gateway.ConditionCode\022\025\n\rtrigg" +
                        "er_price\030\017 \001(\001\022\022\n\nstop_price\030\020 \001(\001\022:\n\rinp" +
                        "ut_channel\030\021 \001(\0162#.cyvavan.ayers_gateway.In" +
                        "putChannel\022\031\n\021stop_price_spread\030\022 \001(\001\022\035\n\025" +
                        "trailing_price_spread\030\023 \001(\001\022\034\n\024trigger_p" +
                        "rice_spread\030\024 \001(\001\022\021\n\tnumerator\030\025 \001(\001\022\024\n\ft" +
                        "ime_to_send\030\026 \001(\t\022\022\n\nt1_session\030\027 \001(\t\022\022\n\n" +
                        "ip_address\030\030 \001(\t\022D\n\020extended_trading\030\031 \001" +
                        "(\0162*.cyvavan.ayers_gateway.ExtendedTradingF" +
                        "lag\022\027\n\017condition_code2\030\032 \001(\t\022\033\n\023target_pr" +
                        "ice_spread\030\033 \001(\001\"\223\001\n\024OrderActionCancelReq" +
                        "\022\022\n\nsession_no\030\001 \001(\003\022\020\n\border_no\030\002 \001(\t\022\021\n" +
                        "\treference\030\003 \001(\t\022\027\n\017client_acc_code\030\004 \001(\t" +
                        "\022\025\n\rreturn_seq_no\030\005 \001(\t\022\022\n\nip_address\030\006 \001" +
                        "(\t\"\270\001\n\024OrderActionUpdateReq\022\022\n\nsession_no" +
                        "\030\001 \001(\003\022\r\n\005price\030\002 \001(\001\022\013\n\003qty\030\003 \001(\005\022\020\n\bord" +
                        "er_no\030\004 \001(\t\022\021\n\treference\030\005 \001(\t\022\027\n\017client_" +
                        "acc_code\030\006 \001(\t\022\022\n\nip_address\030\007 \001(\t\022\036\n\026hol" +
                        "d_release_condition\030\010 \001(\t\"\336\001\n\016OrderAction" +
                        "Rsp\022\027\n\017client_acc_code\030\001 \001(\t\0220\n\003ret\030\002 \001(\013" +
                        "2#.cyvavan.ayers_gateway.TradeRetCode\022\020\n\bor" +
                        "der_no\030\003 \001(\t\0228\n\forder_status\030\004 \001(\0162\".cyvavan" +
                        ".ayers_gateway.OrderStatus\022\016\n\006seq_no\030\005 \001(" +
                        "\t\022\021\n\terror_msg\030\006 \001(\t\022\022\n\nerror_code\030\007 \001(\t\"" +
                        "\224\002\n\016ClientOrderReq\022\022\n\nsession_no\030\001 \001(\003\022\027\n" +
                        "\017client_acc_code\030\002 \001(\t\022:\n\rinput_channel\030\003" +
                        " \001(\0162#.cyvavan.ayers_gateway.InputChannel\0228" +
                        "\n\forder_status\030\004 \001(\0162\".cyvavan.ayers_gatewa" +
                        "y.OrderStatus\022\027\n\017from_trade_date\030\005 \001(\t\022\025\n" +
                        "\rto_trade_date\030\006 \001(\t\022\026\n\016last_timestamp\030\007 " +
                        "\001(\t\022\027\n\017order_info_only\030\010 \001(\t\"\224\002\n\016ClientTr" +
                        "adeReq\022\022\n\nsession_no\030\001 \001(\003\022\027\n\017client_acc_" +
                        "code\030\002 \001(\t\022:\n\rinput_channel\030\003 \001(\0162#.cyvavan" +
                        ".ayers_gateway.InputChannel\0228\n\forder_stat" +
                        "us\030\004 \001(\0162\".cyvavan.ayers_gateway.OrderStatus" +
                        "\022\027\n\017from_trade_date\030\005 \001(\t\022\025\n\rto_trade_dat" +
                        "e\030\006 \001(\t\022\026\n\016last_timestamp\030\007 \001(\t\022\027\n\017order_i" +
                        "nfo_only\030\010 \001(\t\"\347\002\n\023ClientOrderTradeRsp\022\020\n" +
                        "\010trade_id\030\001 \001(\t\022\r\n\005price\030\002 \001(\001\022\013\n\003qty\030\003 \001(" +
                        "\005\022\023\n\013create_time\030\004 \001(\t\022\026\n\016exch_trade_ref\030\005" +
                        " \001(\t\022\016\n\006charge\030\006 \001(\001\022:\n\rexchange_code\030\007 \001(" +
                        "\0162#.cyvavan.ayers_gateway.ExchangeCode\022\024\n\014p" +
                        "roduct_code\030\010 \001(\t\022.\n\007bs_flag\030\t \001(\0162\035.cyvavan" +
                        ".ayers_gateway.BSFlag\022\027\n\017buy_broker_code\030" +
                        "\n \001(\t\022\030\n\020sell_broker_code\030\013 \001(\t\0220\n\003ret\030\014 " +
                        "\001(\0132#.cyvavan.ayers_gateway.TradeRetCode\"\233\001\n" +
                        "\021QryClientTradeRsp\022;\n\006orders\030\001 \003(\0132+.cyvavan" +
                        ".ayers_gateway.QryClientOrderSubRsp\0220\n\003r" +
                        "et\030\002 \001(\0132#.cyvavan.ayers_gateway.TradeRetCod" +
                        "e\022\027\n\017client_acc_code\030\003 \001(\t\"\367\013\n\024QryClientO" +
                        "rderSubRsp\0229\n\005trade\030\001 \001(\0132*.cyvavan.ayers_g" +
                        "ateway.ClientOrderTradeRsp\022\021\n\treference\030\002" +
                        " \001(\t\022\022\n\nreference1\030\003 \001(\t\022\024\n\fupdated_time" +
                        "\030\004 \001(\t\022\023\n\013create_time\030\005 \001(\t\022\r\n\005price\030\006 \001(" +
                        "\001\022\013\n\003qty\030\007 \001(\005\022\024\n\foutstand_qty\030\010 \001(\005\022\020\n\be" +
                        "xec_qty\030\t \001(\005\022\022\n\nexec_price\030\n \001(\001\0228\n\forde" +
                        "r_status\030\013 \001(\0162\".cyvavan.ayers_gateway.Orde" +
                        "rStatus\022?\n\020order_sub_status\030\014 \001(\0162%.cyvavan." +
                        "ayers_gateway.OrderSubStatus\022;\n\016cr_action" +
                        "_code\030\r \001(\0162#.cyvavan.ayers_gateway.CrAction" +
                        "Code\022=\n\017cr_amend_status\030\016 \001(\0162$.cyvavan.aye" +
                        "rs_gateway.CrAmendStatus\022\036\n\026last_order_ac" +
                        "tion_code\030\017 \001(\t\022\020\n\border_no\030\020 \001(\t\022\025\n\rreje" +
                        "ct_reason\030\021 \001(\t\022.\n\007bs_flag\030\022 \001(\0162\035.cyvavan." +
                        "ayers_gateway.BSFlag\022\027\n\017client_acc_code\030\023" +
                        " \001(\t\022:\n\rexchange_code\030\024 \001(\0162#.cyvavan.ayers" +
                        "_gateway.ExchangeCode\022\024\n\014product_code\030\025 \001" +
                        "(\t\0224\n\norder_type\030\026 \001(\0162 .cyvavan.ayers_gate" +
                        "way.OrderType\022:\n\rinput_channel\030\027 \001(\0162#.cyvavan" +
                        ".ayers_gateway.InputChannel\022<\n\016order_" +
                        "validity\030\030 \001(\0162$.cyvavan.ayers_gateway.Orde" +
                        "rValidity\022\031\n\021order_expiry_date\030\031 \001(\t\0220\n\003c" +
                        "cy\030\032 \001(\0162#.cyvavan.ayers_gateway.CurrencyTyp" +
                        "e\022\030\n\020exch_broker_code\030\033 \001(\t\022\025\n\rproduct_gr" +
                        "oup\030\034 \001(\t\022\013\n\003eng\030\035 \001(\t\022\014\n\004big5\030\036 \001(\t\022\n\n\002g" +
                        "b\030\037 \001(\t\022\026\n\016contract_month\030  \001(\005\022\026\n\016last_t" +
                        "imestamp\030! \001(\t\022\024\n\014product_name\030\" \001(\t\022\027\n\017" +
                        "product_name_gb\030# \001(\t\022\030\n\020product_name_bi" +
                        "g\030$ \001(\t\022\036\n\026hold_release_condition\030% \001(\t\022\027" +
                        "\n\017last_history_id\030& \001(\t\022\036\n\026last_release_" +
                        "condition\030\' \001(\t\022\022\n\nt1_session\030( \001(\t\022\020\n\bex" +
                        "ec_amt\030) \001(\001\0220\n\003ret\030* \001(\0132#.cyvavan.ayers_g" +
                        "ateway.TradeRetCode\022\r\n\005msgid\030+ \001(\004\022;\n\007cha" +
                        "rges\030, \003(\0132*.cyvavan.ayers_gateway.MultiTra" +
                        "deChargeRsp\022\016\n\006charge\030- \001(\001\022D\n\020extended_t" +
                        "rading\030. \001(\0162*.cyvavan.ayers_gateway.Extend" +
                        "edTradingFlag\"\233\001\n\021QryClientOrderRsp\022;\n\006or" +
                        "ders\030\001 \003(\0132+.cyvavan.ayers_gateway.QryClient" +
                        "OrderSubRsp\0220\n\003ret\030\002 \001(\0132#.cyvavan.ayers_ga" +
                        "teway.TradeRetCode\022\027\n\017client_acc_code\030\003 " +
                        "\001(\t\"\235\001\n\014PortfolioReq\022\022\n\nsession_no\030\001 \001(\003\022" +
                        "\027\n\017client_acc_code\030\002 \001(\t\022\025\n\rshow_zero_qty" +
                        "\030\003 \001(\t\022\033\n\023show_margin_percent\030\004 \001(\t\022\022\n\nhi" +
                        "de_limit\030\005 \001(\t\022\030\n\020mv_by_avail_sell\030\006 \001(\t\"" +
                        "\322\002\n\020PortfolioCashRsp\0220\n\003ccy\030\001 \001(\0162#.cyvavan." +
                        "ayers_gateway.CurrencyType\022\f\n\004rate\030\002 \001(\001\022" +
                        "\013\n\003amt\030\003 \001(\001\022\021\n\tavail_amt\030\004 \001(\001\022\025\n\runclea" +
                        "red_amt\030\005 \001(\001\022\033\n\023today_trade_net_amt\030\006 \001(" +
                        "\001\022\033\n\023pending_deposit_amt\030\007 \001(\001\022\036\n\026pending_" +
                        "withdrawal_amt\030\010 \001(\001\022\034\n\024approved_deposit_" +
                        "amt\030\t \001(\001\022\037\n\027approved_withdrawal_amt\030\n \001(" +
                        "\001\022\020\n\010ipo_hold\030\013 \001(\001\022\034\n\024shortsell_onhold_am" +
                        "t\030\014 \001(\001\"^\n\021PortfolioLimitRsp\0224\n\nlimit_code" +
                        "\030\001 \001(\0162 .cyvavan.ayers_gateway.LimitCode\022\023\n\013" +
                        "limit_value\030\002 \001(\001\"\240\006\n\023PortfolioProductRsp" +
                        "\022:\n\rexchange_code\030\001 \001(\0162#.cyvavan.ayers_gat" +
                        "eway.ExchangeCode\022\024\n\014product_code\030\002 \001(\t\022\024" +
                        "\n\014product_name\030\003 \001(\t\022\027\n\017product_name_gb\030" +
                        "\004 \001(\t\022\030\n\020product_name_big\030\005 \001(\t\022\013\n\003qty\030\006 " +
                        "\001(\005\022\023\n\013os_sell_qty\030\007 \001(\005\022\021\n\tavail_qty\030\010 \001(" +
                        "\005\022\025\n\runcleared_qty\030\t \001(\005\022\033\n\023today_trade_ne" +
                        "t_qty\030\n \001(\005\0220\n\003ccy\030\013 \001(\0162#.cyvavan.ayers_gat" +
                        "eway.CurrencyType\022\f\n\004rate\030\014 \001(\001\022\020\n\010avg_cos" +
                        "t\030\r \001(\001\022\024\n\floan_percent\030\016 \001(\t\022\n\n\002pl\030\017 \001(\001\022" +
                        "\020\n\010prev_qty\030\020 \001(\005\022\r\n\005price\030\021 \001(\001\022\023\n\013delay_" +
                        "price\030\022 \001(\001\022\n\n\002mv\030\023 \001(\001\022\021\n\ttoday_buy\030\024 \001(" +
                        "\001\022\022\n\ntoday_sell\030\025 \001(\001\022\025\n\rproduct_group\030\026 " +
                        "\001(\t\022\026\n\016contract_month\030\027 \001(\005\022\026\n\016avail_sell_" +
                        "qty\030\030 \001(\005\022\023\n\013odd_lot_qty\030\031 \001(\005\022\033\n\023pending_" +
                        "deposit_qty\030\032 \001(\005\022\036\n\026pending_withdrawal_q" +
                        "ty\030\033 \001(\005\022\034\n\024approved_deposit_qty\030\034 \001(\005\022&\n" +
                        "\036productapproved_withdrawal_qty\030\035 \001(\005\0220\n\003" +
                        "ret\030\036 \001(\0132#.cyvavan.ayers_gateway.TradeRetCo" +
                        "de\022\027\n\017client_acc_code\030\037 \001(\t\"\333\007\n\014PortfolioR" +
                        "sp\022\027\n\017client_acc_code\030\001 \001(\t\0220\n\010acc_type\030\002" +
                        " \001(\0162\036.cyvavan.ayers_gateway.AccType\022\022\n\ntota" +
                        "l_cash\030\003 \001(\001\022\030\n\020total_avail_cash\030\004 \001(\001\022\034\n" +
                        "\024total_uncleared_cash\030\005 \001(\001\022\027\n\017total_mkt_" +
                        "value\030\006 \001(\001\022\032\n\022total_margin_value\030\007 \001(\001\022\034" +
                        "\n\024total_prev_mkt_value\030\010 \001(\001\022\037\n\027total_pre" +
                        "v_margin_value\030\t \001(\001\022\016\n\006os_buy\030\n \001(\001\022\017\n\007u" +
                        "sed_pp\030\013 \001(\001\022\020\n\bavail_pp\030\014 \001(\001\022\022\n\navail_pp" +
                        "_e\030\r \001(\001\022\025\n\ravail_prev_pp\030\016 \001(\001\022\027\n\017avail_" +
                        "prev_pp_e\030\017 \001(\001\022\030\n\020span_init_margin\030\020 \001(\001" +
                        "\022\031\n\021span_maint_margin\030\021 \001(\001\022\035\n\025worse_init_" +
                        "margin_req\030\022 \001(\001\022\030\n\020worse_margin_req\030\023 \001(" +
                        "\001\022\n\n\002pl\030\024 \001(\001\022\026\n\016margin_percent\030\025 \001(\001\022\022\n\na" +
                        "vail_loan\030\026 \001(\001\022\025\n\rref_portfolio\030\027 \001(\001\022\020\n" +
                        "\010max_fund\030\030 \001(\001\022\026\n\016max_loan_limit\030\031 \001(\001\022\024" +
                        "\n\014max_pp_limit\030\032 \001(\001\022\026\n\016uncleared_cash\030\033" +
                        " \001(\001\022\030\n\020uncleared_cheque\030\034 \001(\001\022\030\n\020deposi" +
                        "t_withdraw\030\035 \001(\001\0225\n\004cash\030\036 \003(\0132'.cyvavan.aye" +
                        "rs_gateway.PortfolioCashRsp\0227\n\005limit\030\037 \003(" +
                        "\0132(.cyvavan.ayers_gateway.PortfolioLimitRsp" +
                        "\022;\n\007product\030  \003(\0132*.cyvavan.ayers_gateway.Po" +
                        "rtfolioProductRsp\0220\n\003ret\030! \001(\0132#.cyvavan.ay" +
                        "ers_gateway.TradeRetCode\022\024\n\014margin_usage\030" +
                        "\" \001(\001\022\013\n\003ltv\030# \001(\001\"\372\001\n\rMultiOrderReq\022\022\n\ns" +
                        "ession_no\030\001 \001(\003\022\027\n\017client_acc_code\030\002 \001(\t\022" +
                        ":\n\rinput_channel\030\003 \001(\0162#.cyvavan.ayers_gate" +
                        "way.InputChannel\0228\n\forder_status\030\004 \001(\0162\"." +
                        "cyvavan.ayers_gateway.OrderStatus\022\027\n\017from_" +
                        "trade_date\030\005 \001(\t\022\025\n\rto_trade_date\030\006 \001(\t\022\026" +
                        "\n\016last_timestamp\030\007 \001(\t\"\372\001\n\rMultiTradeReq\022" +
                        "\022\n\nsession_no\030\001 \001(\003\022\027\n\017client_acc_code\030\002" +
                        " \001(\t\022:\n\rinput_channel\030\003 \001(\0162#.cyvavan.ayers" +
                        "_gateway.InputChannel\0228\n\forder_status\030\004 \001" +
                        "(\0162\".cyvavan.ayers_gateway.OrderStatus\022\027\n\017" +
                        "from_trade_date\030\005 \001(\t\022\025\n\rto_trade_date\030\006 " +
                        "\001(\t\022\026\n\016last_timestamp\030\007 \001(\t\"\346\002\n\022MultiOrde" +
                        "rTradeRsp\022\020\n\010trade_id\030\001 \001(\t\022\r\n\005price\030\002 \001(\001" +
                        "\022\013\n\003qty\030\003 \001(\005\022\023\n\013create_time\030\004 \001(\t\022\026\n\016exc" +
                        "h_trade_ref\030\005 \001(\t\022\016\n\006charge\030\006 \001(\001\022:\n\rexch" +
                        "ange_code\030\007 \001(\0162#.cyvavan.ayers_gateway.Exc" +
                        "hangeCode\022\024\n\014product_code\030\010 \001(\t\022.\n\007bs_fla" +
                        "g\030\t \001(\0162\035.cyvavan.ayers_gateway.BSFlag\022\027\n\017bu" +
                        "y_broker_code\030\n \001(\t\022\030\n\020sell_broker_code\030" +
                        "\013 \001(\t\0220\n\003ret\030\014 \001(\0132#.cyvavan.ayers_gateway.T" +
                        "radeRetCode\"I\n\023MultiTradeChargeRsp\022\013\n\003eng" +
                        "\030\001 \001(\t\022\014\n\004big5\030\002 \001(\t\022\n\n\002gb\030\003 \001(\t\022\013\n\003amt\030\004 " +
                        "\001(\001\"\223\001\n\rMultiTradeRsp\0227\n\006orders\030\001 \003(\0132'.cyvavan" +
                        ".ayers_gateway.MultiOrderSubRsp\0220\n\003ret" +
                        "\030\002 \001(\0132#.cyvavan.ayers_gateway.TradeRetCode\022" +
                        "\027\n\017client_acc_code\030\003 \001(\t\"\310\n\n\020MultiOrderSub" +
                        "Rsp\0228\n\005trade\030\001 \003(\0132).cyvavan.ayers_gateway.M" +
                        "ultiOrderTradeRsp\022\021\n\treference\030\002 \001(\t\022\022\n\nr" +
                        "eference1\030\003 \001(\t\022\024\n\fupdated_time\030\004 \001(\t\022\023\n\013" +
                        "create_time\030\005 \001(\t\022\r\n\005price\030\006 \001(\001\022\013\n\003qty\030\007 " +
                        "\001(\005\022\024\n\foutstand_qty\030\010 \001(\005\022\020\n\bexec_qty\030\t \001(" +
                        "\005\022\022\n\nexec_price\030\n \001(\001\0228\n\forder_status\030\013 \001" +
                        "(\0162\".cyvavan.ayers_gateway.OrderStatus\022?\n\020o" +
                        "rder_sub_status\030\014 \001(\0162%.cyvavan.ayers_gatew" +
                        "ay.OrderSubStatus\022;\n\016cr_action_code\030\r \001(\016" +
                        "2#.cyvavan.ayers_gateway.CrActionCode\022=\n\017cr" +
                        "_amend_status\030\016 \001(\0162$.cyvavan.ayers_gateway" +
                        ".CrAmendStatus\022\036\n\026last_order_action_code\030\017" +
                        " \001(\t\022\020\n\border_no\030\020 \001(\t\022\025\n\rreject_reason\030\021 " +
                        "\001(\t\022.\n\007bs_flag\030\022 \001(\0162\035.cyvavan.ayers_gatewa" +
                        "y.BSFlag\022\027\n\017client_acc_code\030\023 \001(\t\022:\n\rexch" +
                        "ange_code\030\024 \001(\0162#.cyvavan.ayers_gateway.Exc" +
                        "hangeCode\022\024\n\014product_code\030\025 \001(\t\0224\n\norder_" +
                        "type\030\026 \001(\0162 .cyvavan.ayers_gateway.OrderType" +
                        "\022:\n\rinput_channel\030\027 \001(\0162#.cyvavan.ayers_gat" +
                        "eway.InputChannel\022<\n\016order_validity\030\030 \001(\016" +
                        "2$.cyvavan.ayers_gateway.OrderValidity\022\031\n\021o" +
                        "rder_expiry_date\030\031 \001(\t\0220\n\003ccy\030\032 \001(\0162#.cyvavan" +
                        ".ayers_gateway.CurrencyType\022\030\n\020exch_bro" +
                        "ker_code\030\033 \001(\t\022\025\n\rproduct_group\030\034 \001(\t\022\026\n\016" +
                        "contract_month\030\035 \001(\005\022\022\n\nt1_session\030\036 \001(\t\022" +
                        "\026\n\016avail_sell_qty\030\037 \001(\t\022\036\n\026last_release_c" +
                        "ondition\030  \001(\t\0220\n\003ret\030! \001(\0132#.cyvavan.ayers_" +
                        "gateway.TradeRetCode\022;\n\007charges\030\" \003(\0132*.cyvavan" +
                        ".ayers_gateway.MultiTradeChargeRsp\022\016\n\006" +
                        "charge\030# \001(\001\022D\n\020extended_trading\030$ \001(\0162*.cyvavan" +
                        ".ayers_gateway.ExtendedTradingFlag\022\036\n" +
                        "\026hold_release_condition\030% \001(\t\"\223\001\n\rMultiOrd" +
                        "erRsp\0227\n\006orders\030\001 \003(\0132'.cyvavan.ayers_gatewa" +
                        "y.MultiOrderSubRsp\0220\n\003ret\030\002 \001(\0132#.cyvavan.a" +
                        "yers_gateway.TradeRetCode\022\027\n\017client_acc_c" +
                        "ode\030\003 \001(\t\"\232\001\n\nOsOrderReq\022\022\n\nsession_no\030\001 \001" +
                        "(\003\022\021\n\tuser_code\030\002 \001(\t\022\027\n\017client_acc_code\030" +
                        "\003 \001(\t\022\020\n\010password\030\004 \001(\t\022:\n\rinput_channel\030" +
                        "\005 \001(\0162#.cyvavan.ayers_gateway.InputChannel\"\343" +
                        "\002\n\017OsOrderTradeRsp\022\020\n\010trade_id\030\001 \001(\t\022\r\n\005p" +
                        "rice\030\002 \001(\001\022\013\n\003qty\030\003 \001(\005\022\023\n\013create_time\030\004" +
                        " \001(\t\022\026\n\016exch_trade_ref\030\005 \001(\t\022\016\n\006charge\030\006 " +
                        "\001(\001\022:\n\rexchange_code\030\007 \001(\0162#.cyvavan.ayers_g" +
                        "ateway.ExchangeCode\022\024\n\014product_code\030\010 \001(\t" +
                        "\022.\n\007bs_flag\030\t \001(\0162\035.cyvavan.ayers_gateway.BS" +
                        "Flag\022\027\n\017buy_broker_code\030\n \001(\t\022\030\n\020sell_bro" +
                        "ker_code\030\013 \001(\t\0220\n\003ret\030\014 \001(\0132#.cyvavan.ayers" +
                        "_gateway.TradeRetCode\"\272\t\n\rOsOrderSubRsp\0225" +
                        "\n\005trade\030\001 \003(\0132&.cyvavan.ayers_gateway.OsOrd" +
                        "erTradeRsp\022\021\n\treference\030\002 \001(\t\022\022\n\nreferenc" +
                        "e1\030\003 \001(\t\022\024\n\fupdated_time\030\004 \001(\t\022\023\n\013create_t" +
                        "ime\030\005 \001(\t\022\r\n\005price\030\006 \001(\001\022\013\n\003qty\030\007 \001(\005\022\024\n\fo" +
                        "utstand_qty\030\010 \001(\005\022\020\n\bexec_qty\030\t \001(\005\022\022\n\nex" +
                        "ec_price\030\n \001(\001\0228\n\forder_status\030\013 \001(\0162\".cyvavan" +
                        ".ayers_gateway.OrderStatus\022?\n\020order_su" +
                        "b_status\030\014 \001(\0162%.cyvavan.ayers_gateway.Orde" +
                        "rSubStatus\022;\n\016cr_action_code\030\r \001(\0162#.cyvavan" +
                        ".ayers_gateway.CrActionCode\022=\n\017cr_amend" +
                        "_status\030\016 \001(\0162$.cyvavan.ayers_gateway.CrAme" +
                        "ndStatus\022\036\n\026last_order_action_code\030\017 \001(\t\022" +
                        "\020\n\border_no\030\020 \001(\t\022\025\n\rreject_reason\030\021 \001(" +
                        "\t\022.\n\007bs_flag\030\022 \001(\0162\035.cyvavan.ayers_gateway." +
                        "BSFlag\022\027\n\017client_acc_code\030\023 \001(\t\022:\n\rexcha" +
                        "nge_code\030\024 \001(\0162#.cyvavan.ayers_gateway.Exch" +
                        "angeCode\022\024\n\014product_code\030\025 \001(\t\0224\n\norder_ty" +
                        "pe\030\026 \001(\0162 .cyvavan.ayers_gateway.OrderType\022" +
                        ":\n\rinput_channel\030\027 \001(\0162#.cyvavan.ayers_gate" +
                        "way.InputChannel\022<\n\016order_validity\030\030 \001(\0162" +
                        "$.cyvavan.ayers_gateway.OrderValidity\022\031\n\021or" +
                        "der_expiry_date\030\031 \001(\t\0220\n\003ccy\030\032 \001(\0162#.cyvavan" +
                        ".ayers_gateway.CurrencyType\022\030\n\020exch_brok" +
                        "er_code\030\033 \001(\t\022\036\n\026last_release_condition\030\034" +
                        " \001(\t\022\025\n\rproduct_group\030\035 \001(\t\022\026\n\016contract_m" +
                        "onth\030\036 \001(\005\022\022\n\nt1_session\030\037 \001(\t\022\022\n\nstock_na" +
                        "me\030  \001(\t\022\025\n\rstock_name_gb\030! \001(\t\022\026\n\016stock_n" +
                        "ame_big\030\" \001(\t\0220\n\003ret\030# \001(\0132#.cyvavan.ayers_ga" +
                        "teway.TradeRetCode\"\215\001\n\nOsOrderRsp\0224\n\006trad" +
                        "es\030\001 \003(\0132$.cyvavan.ayers_gateway.OsOrderSub" +
                        "Rsp\0220\n\003ret\030\002 \001(\0132#.cyvavan.ayers_gateway.Tra" +
                        "deRetCode\022\027\n\017client_acc_code\030\003 \001(\t\"\252\002\n\020O" +
                        "sOrderChargeReq\022.\n\007bs_flag\030\001 \001(\0162\035.cyvavan." +
                        "ayers_gateway.BSFlag\022\027\n\017client_acc_code\030\002" +
                        " \001(\t\022\021\n\tuser_code\030\003 \001(\t\022\020\n\010password\030\004 \001(\t" +
                        "\022:\n\rexchange_code\030\005 \001(\0162#.cyvavan.ayers_gat" +
                        "eway.ExchangeCode\022\024\n\014product_code\030\006 \001(\t\022\r" +
                        "\n\005price\030\007 \001(\001\022\013\n\003qty\030\010 \001(\005\022:\n\rinput_channe" +
                        "l\030\t \001(\0162#.cyvavan.ayers_gateway.InputChannel" +
                        "\"o\n\020OsOrderChargeRsp\022\016\n\006charge\030\001 \001(\001\022\014\n\004na" +
                        "me\030\002 \001(\t\022\013\n\003amt\030\003 \001(\001\0220\n\003ret\030\004 \001(\0132#.cyvavan" +
                        ".ayers_gateway.TradeRetCode\"9\n\020ProductGro" +
                        "upName\022\013\n\003eng\030\001 \001(\t\022\014\n\004big5\030\002 \001(\t\022\n\n\002gb\030\003 " +
                        "\001(\t\"\306\002\n\021NotiOrderTradeRsp\022\020\n\010trade_id\030\001 \001(" +
                        "\t\022\r\n\005price\030\002 \001(\001\022\013\n\003qty\030\003 \001(\005\022\023\n\013create_ti" +
                        "me\030\004 \001(\t\022\026\n\016exch_trade_ref\030\005 \001(\t\022\016\n\006charge" +
                        "\030\006 \001(\001\022:\n\rexchange_code\030\007 \001(\0162#.cyvavan.ayer" +
                        "s_gateway.ExchangeCode\022\024\n\014product_code\030\010" +
                        " \001(\t\022.\n\007bs_flag\030\t \001(\0162\035.cyvavan.ayers_gatew" +
                        "ay.BSFlag\022\022\n\ntrade_date\030\n \001(\t\0220\n\003ret\030\013 \001(" +
                        "\0132#.cyvavan.ayers_gateway.TradeRetCode\"\223\002\n\025" +
                        "NotificationCashIoRsp\022\027\n\017client_acc_code\030" +
                        "\001 \001(\t\0220\n\003ccy\030\002 \001(\0162#.cyvavan.ayers_gateway.C" +
                        "urrencyType\022\016\n\006amount\030\003 \001(\001\022\025\n\runcleared_" +
                        "amt\030\004 \001(\001\022\f\n\004rate\030\005 \001(\001\0229\n\ttran_type\030\006 \001(" +
                        "\0162&.cyvavan.ayers_gateway.TransactionType\0220" +
                        "\n\003ret\030\007 \001(\0132#.cyvavan.ayers_gateway.TradeRet" +
                        "Code\022\r\n\005msgid\030\010 \001(\004\"\366\001\n\030NotificationProdu" +
                        "ctIoRsp\022\027\n\017client_acc_code\030\001 \001(\t\022:\n\rexcha" +
                        "nge_code\030\002 \001(\0162#.cyvavan.ayers_gateway.Exch" +
                        "angeCode\022\024\n\014product_code\030\003 \001(\t\0220\n\003ccy\030\004 \001" +
                        "(\0162#.cyvavan.ayers_gateway.CurrencyType\022\013\n\003" +
                        "qty\030\005 \001(\005\0220\n\003ret\030\006 \001(\0132#.cyvavan.ayers_gatew" +
                        "ay.TradeRetCode\"\210\001\n\030NotificationDuplicate" +
                        "Rsp\022\027\n\017client_acc_code\030\001 \001(\t\022\022\n\nsession_n" +
                        "o\030\002 \001(\003\0220\n\003ret\030\003 \001(\0132#.cyvavan.ayers_gateway" +
                        ".TradeRetCode\022\r\n\005msgid\030\004 \001(\004\"\316\001\n\020ProductMa" +
                        "sterReq\022:\n\rexchange_code\030\001 \001(\0162#.cyvavan.ay" +
                        "ers_gateway.ExchangeCode\022\024\n\014product_code" +
                        "\030\002 \001(\t\022\023\n\013other_names\030\003 \001(\t\022\027\n\017fut_other_" +
                        "names\030\004 \001(\t\022:\n\006status\030\005 \001(\0162*.cyvavan.ayers_" +
                        "gateway.ProductMasterStatus\"\374\007\n\020ProductMa" +
                        "sterRsp\022:\n\rexchange_code\030\001 \001(\0162#.cyvavan.ay" +
                        "ers_gateway.ExchangeCode\022\024\n\014product_code" +
                        "\030\002 \001(\t\022\014\n\004name\030\003 \001(\t\022\017\n\007ps_code\030\004 \001(\t\0220\n\003" +
                        "ccy\030\005 \001(\0162#.cyvavan.ayers_gateway.CurrencyTy" +
                        "pe\022\020\n\blot_size\030\006 \001(\005\022\022\n\nprev_close\030\007 \001(\001\022" +
                        ":\n\006status\030\010 \001(\0162*.cyvavan.ayers_gateway.Pro" +
                        "ductMasterStatus\022\031\n\021exch_product_code\030\t \001" +
                        "(\t\022\023\n\013exch_info_1\030\n \001(\t\022\023\n\013exch_info_2\030\013 " +
                        "\001(\t\022\025\n\rcontract_size\030\014 \001(\005\022\023\n\013expiry_date" +
                        "\030\r \001(\t\022\024\n\014product_type\030\016 \001(\t\022\030\n\020product_" +
                        "sub_type\030\017 \001(\t\022\025\n\rproduct_group\030\020 \001(\t\022\026\n\016" +
                        "contract_month\030\021 \001(\005\022\025\n\rdecimal_denom\030\022 \001" +
                        "(\001\022\035\n\025underlying_product_id\030\023 \001(\t\022\024\n\014pric" +
                        "e_factor\030\024 \001(\t\022\020\n\beng_name\030\025 \001(\t\022\021\n\tbig5_n" +
                        "ame\030\026 \001(\t\022\017\n\007gb_name\030\027 \001(\t\022\025\n\rjp_kanji_na" +
                        "me\030\030 \001(\t\022\024\n\fjp_kana_name\030\031 \001(\t\022\f\n\004isin\030\032 " +
                        "\001(\t\022\r\n\005stamp\030\033 \001(\t\022\r\n\005ccass\030\034 \001(\t\022\027\n\017inst" +
                        "rument_type\030\035 \001(\t\022\025\n\rwrnt_call_put\030\036 \001(\t\022" +
                        "\031\n\021wrnt_strike_price\030\037 \001(\001\022\022\n\nwrnt_ratio\030" +
                        "  \001(\001\022\027\n\017wrnt_underlying\030! \001(\t\022\014\n\004news\030\" \001" +
                        "(\t\022\022\n\nshort_sell\030# \001(\t\022\013\n\003omv\030$ \001(\t\022\030\n\020la" +
                        "st_active_date\030% \001(\t\022\024\n\flisting_date\030& \001(" +
                        "\t\022\033\n\023warrant_expiry_date\030\' \001(\t\022\022\n\nshort_n" +
                        "ame\030( \001(\t\0220\n\003ret\030) \001(\0132#.cyvavan.ayers_gatew" +
                        "ay.TradeRetCode\"\233\001\n\021MinPositionQtyReq\022\016\n" +
                        "\006action\030\001 \001(\t\022\027\n\017client_acc_code\030\002 \001(\t\022:\n" +
                        "\rexchange_code\030\003 \001(\0162#.cyvavan.ayers_gatewa" +
                        "y.ExchangeCode\022\024\n\014product_code\030\004 \001(\t\022\013\n\003qt" +
                        "y\030\005 \001(\005\"^\n\021MinPositionQtyRsp\022\027\n\017client_ac" +
                        "c_code\030\001 \001(\t\0220\n\003ret\030\002 \001(\0132#.cyvavan.ayers_g" +
                        "ateway.TradeRetCode\"R\n\016AllocationInfo\022\027\n\017" +
                        "client_acc_code\030\001 \001(\t\022\r\n\005price\030\002 \001(\001\022\013\n\003q" +
                        "ty\030\003 \001(\005\022\013\n\003liq\030\004 \001(\t\"\377\001\n\034MultiOrderTrade" +
                        "AllocationReq\022\021\n\torder_nos\030\001 \003(\t\022:\n\rexcha" +
                        "nge_code\030\002 \001(\0162#.cyvavan.ayers_gateway.Exch" +
                        "angeCode\022\024\n\014product_code\030\003 \001(\t\022.\n\007bs_flag" +
                        "\030\004 \001(\0162\035.cyvavan.ayers_gateway.BSFlag\022\016\n\006rem" +
                        "ark\030\005 \001(\t\022:\n\013allocations\030\006 \003(\0132%.cyvavan.aye" +
                        "rs_gateway.AllocationInfo\"P\n\034MultiOrderTr" +
                        "adeAllocationRsp\0220\n\003ret\030\001 \001(\0132#.cyvavan.aye" +
                        "rs_gateway.TradeRetCode*,\n\014ProtoVersion\022\r" +
                        "\n\tVERSION_0\020\000\022\r\n\tVERSION_1\020\001B\002P\001b\006proto3"
        };
        // Parses the byte data into a FileDescriptor, cross-linking named type references against
        // the dependency array. Any malformed byte, unknown type name or missing dependency makes
        // this throw during class initialization. That surfaces as ExceptionInInitializerError,
        // and later uses surface as NoClassDefFoundError, on first use of this class.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                        AyersType.getDescriptor(),
                });
    }
    /**
     * Position 0 in the file's top-level message list, which the library keeps in declaration
     * order. Reordering the serialized data without updating these indices would bind the
     * TradeMsgCarrier field to a different message.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_TradeMsgCarrier_descriptor =
            getDescriptor().getMessageTypes().get(0);
    /**
     * Nine camel-case names for the message at index 0; the trailing comma adds no element.
     * Example: SeriesId leads the table to getSeriesId on the message class and
     * setSeriesId/clearSeriesId on its builder once the table is bound to those classes.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_TradeMsgCarrier_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_TradeMsgCarrier_descriptor,
            new String[] { "SeriesId", "Type", "Version", "Ret", "Data", "Platform", "DeviceId", "CreateTime", "UpdateTime", });
    /**
     * Index 1. Like every descriptor field here, it is computed at class initialization from the
     * already-built file descriptor, so it costs one list lookup and never changes afterwards.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_AccountInfo_descriptor =
            getDescriptor().getMessageTypes().get(1);
    /**
     * A single entry, ClientAccCode. The name list length must equal the message's field count,
     * because the table indexes names by field position; a one-field message needs exactly one
     * name.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_AccountInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_AccountInfo_descriptor,
            new String[] { "ClientAccCode", });
    /**
     * Index 2. Many later tables include a Ret entry, and those accessors resolve against this
     * message's class when Ret holds a nested message.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_TradeRetCode_descriptor =
            getDescriptor().getMessageTypes().get(2);
    /**
     * Three names in field order: Code, Msg, AyersErrcode. The name is matched as written, so
     * AyersErrcode maps to getAyersErrcode, not any other capitalisation.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_TradeRetCode_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_TradeRetCode_descriptor,
            new String[] { "Code", "Msg", "AyersErrcode", });
    /**
     * Index 3. An out-of-range index here, for example 76 with only indices 0 to 75 in use, would
     * throw IndexOutOfBoundsException and abort class initialization.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OrderResponseRsp_descriptor =
            getDescriptor().getMessageTypes().get(3);
    /**
     * Five names; position matters. Swapping OrderNo and SeqNo in this array would silently bind
     * each field's descriptor to the other's getter, so reflective reads would return the wrong
     * value or fail on a type mismatch.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OrderResponseRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OrderResponseRsp_descriptor,
            new String[] { "OrderNo", "OrderStatus", "SeqNo", "Info", "Ret", });
    /**
     * Index 4. The field name and the message at this position must correspond, because the
     * message class for AccountHeartBeatReq reads this field to describe itself.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_AccountHeartBeatReq_descriptor =
            getDescriptor().getMessageTypes().get(4);
    /**
     * Two names, SessionNo then ClientAccCode. The constructor stores names only; methods are
     * looked up later, so a typo here fails on first reflective access rather than at class load.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_AccountHeartBeatReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_AccountHeartBeatReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", });
    /**
     * Index 5, the message spelled AccountHearBeatRsp; that spelling must match its message class,
     * since it is the name by which the class refers to this field.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_AccountHearBeatRsp_descriptor =
            getDescriptor().getMessageTypes().get(5);
    /**
     * Two names with Ret first. The order differs from AccountHeartBeatReq's table because each
     * table follows its own message's field declaration order.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_AccountHearBeatRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_AccountHearBeatRsp_descriptor,
            new String[] { "Ret", "ClientAccCode", });
    /**
     * Index 6. This is the first message at a position above 5 that carries ten fields, the widest
     * table so far.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientAuthReq_descriptor =
            getDescriptor().getMessageTypes().get(6);
    /**
     * Ten names. Pwd, LogLogin and AccType resolve to getPwd, getLogLogin and getAccType; for
     * AccType, the message class must also provide the enum-value form the library expects for
     * enum fields.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientAuthReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientAuthReq_descriptor,
            new String[] { "Type", "ClientAccCode", "Pwd", "LogLogin", "LogLoginRemark", "RequireTradingGroup", "RequirePriceEntitlement", "MasterUser", "IpAddress", "AccType", });
    /**
     * Index 7, the reply paired by name with ClientAuthReq at index 6; the two stay adjacent, so
     * an insertion between them shifts this index and every later one.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientAuthRsp_descriptor =
            getDescriptor().getMessageTypes().get(7);
    /**
     * Nine names. AlertChangePwd and ForceChangePwd become getAlertChangePwd and
     * getForceChangePwd; the table does not check their types, and it fails only if a method with
     * the expected name is absent.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientAuthRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientAuthRsp_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "ClientAccName", "AlertChangePwd", "ForceChangePwd", "PwdExpiryDate", "LastLoginTime", "Ret", "Mode", });
    /**
     * Index 8. Because Client2ndAuthReq starts with a digit after Client, its accessor names keep
     * that digit, as in the field name here.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_Client2ndAuthReq_descriptor =
            getDescriptor().getMessageTypes().get(8);
    /**
     * Three names. SessionNo appears last here but first in ClientLogoutReq, so no shared index
     * table can be assumed between messages; each table maps its own order.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_Client2ndAuthReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_Client2ndAuthReq_descriptor,
            new String[] { "ClientAccCode", "Token", "SessionNo", });
    /**
     * Index 9. A descriptor lookup by position is cheaper than a lookup by name, but it ties each
     * field to the exact message order in the serialized data.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientLogoutReq_descriptor =
            getDescriptor().getMessageTypes().get(9);
    /**
     * Three names: SessionNo, ClientAccCode and IpAddress, matched to getSessionNo,
     * getClientAccCode and getIpAddress.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientLogoutReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientLogoutReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "IpAddress", });
    /**
     * Index 10, the reply for the logout request at index 9.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientLogoutRsp_descriptor =
            getDescriptor().getMessageTypes().get(10);
    /**
     * Same two names as AccountHearBeatRsp, yet this is a separate table bound to a separate
     * descriptor, so changing one leaves the other untouched.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientLogoutRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientLogoutRsp_descriptor,
            new String[] { "Ret", "ClientAccCode", });
    /**
     * Index 11.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ChangePasswordReq_descriptor =
            getDescriptor().getMessageTypes().get(11);
    /**
     * Four names in field order. OldPwd and NewPwd map to getOldPwd and getNewPwd; renaming a
     * field in the message class without updating this string breaks reflective access to it.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ChangePasswordReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ChangePasswordReq_descriptor,
            new String[] { "Type", "ClientAccCode", "OldPwd", "NewPwd", });
    /**
     * Index 12.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ChangePasswordRsp_descriptor =
            getDescriptor().getMessageTypes().get(12);
    /**
     * Two names, Ret and ClientAccCode, the same pair used by several other reply tables in this
     * class.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ChangePasswordRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ChangePasswordRsp_descriptor,
            new String[] { "Ret", "ClientAccCode", });
    /**
     * Index 13.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ResetPasswordReq_descriptor =
            getDescriptor().getMessageTypes().get(13);
    /**
     * Six names. ValidateIdCode and IdCode are distinct entries, one per field, so the array
     * length of six must match the message's six fields.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ResetPasswordReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ResetPasswordReq_descriptor,
            new String[] { "ClientAccCode", "Email", "DocId", "Mobile", "ValidateIdCode", "IdCode", });
    /**
     * Index 14, directly after its request at 13.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ResetPasswordRsp_descriptor =
            getDescriptor().getMessageTypes().get(14);
    /**
     * Two names; see the note on ClientLogoutRsp about separate tables for identical lists.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ResetPasswordRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ResetPasswordRsp_descriptor,
            new String[] { "Ret", "ClientAccCode", });
    /**
     * Index 15.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_UpdatePasswordDateReq_descriptor =
            getDescriptor().getMessageTypes().get(15);
    /**
     * SessionNo then ClientAccCode, two fields in total.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_UpdatePasswordDateReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_UpdatePasswordDateReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", });
    /**
     * Index 16.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_UpdatePasswordDateRsp_descriptor =
            getDescriptor().getMessageTypes().get(16);
    /**
     * Two names, Ret first.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_UpdatePasswordDateRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_UpdatePasswordDateRsp_descriptor,
            new String[] { "Ret", "ClientAccCode", });
    /**
     * Index 17.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientBalanceReq_descriptor =
            getDescriptor().getMessageTypes().get(17);
    /**
     * Three names. MvByAvailSell maps to getMvByAvailSell; each underscore-separated word of a
     * field becomes a capitalised run with no separator.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientBalanceReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientBalanceReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "MvByAvailSell", });
    /**
     * Index 18. It comes before ClientBalanceRsp at 19, so a reference from the latter to it
     * resolves within this same file.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientBalanceSubRsp_descriptor =
            getDescriptor().getMessageTypes().get(18);
    /**
     * Seventeen names. NetInt, DbInt and CrInt sit at positions 9 to 11, while NetIntNew, DbIntNew
     * and CrIntNew sit at 15 to 17, after Ret. Positions follow field declaration order, not
     * alphabetical or logical grouping.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientBalanceSubRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientBalanceSubRsp_descriptor,
            new String[] { "MarginCall", "Ccy", "Cash", "Mv", "CashOnHold", "NetUnsettAmt", "UnsettBuyAmt", "UnsettSellAmt", "NetInt", "DbInt", "CrInt", "CashWithdraw", "BuyPwr", "Ret", "NetIntNew", "DbIntNew", "CrIntNew", });
    /**
     * Index 19.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientBalanceRsp_descriptor =
            getDescriptor().getMessageTypes().get(19);
    /**
     * Nineteen names, two more than ClientBalanceSubRsp: ClientAccCode and BaseCcy in place of
     * MarginCall and Ccy, plus MarginValue and Bals. Bals holds several entries, so the table may
     * look up list and count forms of that name rather than a single getter.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientBalanceRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientBalanceRsp_descriptor,
            new String[] { "ClientAccCode", "BaseCcy", "Cash", "Mv", "CashOnHold", "NetUnsettAmt", "UnsettBuyAmt", "UnsettSellAmt", "NetInt", "DbInt", "CrInt", "CashWithdraw", "BuyPwr", "MarginValue", "Bals", "Ret", "NetIntNew", "DbIntNew", "CrIntNew", });
    /**
     * Index 20.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientPortfolioReq_descriptor =
            getDescriptor().getMessageTypes().get(20);
    /**
     * Six names, including Password. PortfolioReq at index 46 has the same last four names, but
     * its first two are SessionNo and ClientAccCode.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientPortfolioReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientPortfolioReq_descriptor,
            new String[] { "ClientAccCode", "Password", "ShowZeroQty", "ShowMarginPercent", "HideLimit", "MvByAvailSell", });
    /**
     * Index 21.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_CcyEnqReq_descriptor =
            getDescriptor().getMessageTypes().get(21);
    /**
     * One name only; compare AccountInfo at index 1, which has the same single-entry list.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_CcyEnqReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_CcyEnqReq_descriptor,
            new String[] { "ClientAccCode", });
    /**
     * Index 22, ahead of CcyEnqRsp at 23.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_CcyEnqSubRsp_descriptor =
            getDescriptor().getMessageTypes().get(22);
    /**
     * Six names. Rate, BidRate and AskRate are three distinct fields resolved to getRate,
     * getBidRate and getAskRate.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_CcyEnqSubRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_CcyEnqSubRsp_descriptor,
            new String[] { "Ccy", "BaseCcy", "Rate", "BidRate", "AskRate", "Ret", });
    /**
     * Index 23.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_CcyEnqRsp_descriptor =
            getDescriptor().getMessageTypes().get(23);
    /**
     * Three names. Ccy here is the first entry and belongs to this message's own field list,
     * independent of the Ccy entry in CcyEnqSubRsp's table.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_CcyEnqRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_CcyEnqRsp_descriptor,
            new String[] { "Ccy", "Ret", "ClientAccCode", });
    /**
     * Index 24.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OrderChargeReq_descriptor =
            getDescriptor().getMessageTypes().get(24);
    /**
     * Eight names. BsFlag, ExchangeCode and InputChannel precede and follow the plain ProductCode,
     * Price and Qty entries exactly in declared field order.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OrderChargeReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OrderChargeReq_descriptor,
            new String[] { "SessionNo", "BsFlag", "ClientAccCode", "ExchangeCode", "ProductCode", "Price", "Qty", "InputChannel", });
    /**
     * Index 25, placed before OrderChargeRsp at 26.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OrderChargeSubRsp_descriptor =
            getDescriptor().getMessageTypes().get(25);
    /**
     * Three names: Name, Amt, Ret.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OrderChargeSubRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OrderChargeSubRsp_descriptor,
            new String[] { "Name", "Amt", "Ret", });
    /**
     * Index 26.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OrderChargeRsp_descriptor =
            getDescriptor().getMessageTypes().get(26);
    /**
     * Four names. Charge and Charges are separate entries; dropping one would shift every later
     * name onto the wrong field.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OrderChargeRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OrderChargeRsp_descriptor,
            new String[] { "Charge", "Charges", "Ret", "ClientAccCode", });
    /**
     * Index 27.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_IpoMasterReq_descriptor =
            getDescriptor().getMessageTypes().get(27);
    /**
     * Two names, CloseTime then ClientAccCode.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_IpoMasterReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_IpoMasterReq_descriptor,
            new String[] { "CloseTime", "ClientAccCode", });
    /**
     * Index 28. It precedes IpoRsp at 29, whose IpoQtr entry relates to this message.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_IpoQtyRsp_descriptor =
            getDescriptor().getMessageTypes().get(28);
    /**
     * Four names: Id, Qty, Amount, Ret.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_IpoQtyRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_IpoQtyRsp_descriptor,
            new String[] { "Id", "Qty", "Amount", "Ret", });
    /**
     * Index 29.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_IpoRsp_descriptor =
            getDescriptor().getMessageTypes().get(29);
    /**
     * Thirty-one names, from ExchangeCode at position 1 to Ret at 31, with IpoQtr at 30. A missing
     * entry anywhere would leave the array one short, so the last field would have no name to
     * bind.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_IpoRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_IpoRsp_descriptor,
            new String[] { "ExchangeCode", "ProductCode", "Id", "Name", "NameBig", "NameGb", "Ccy", "StartTime", "CloseTime", "MarginCloseTime", "InfoUrl", "InterestRate", "InterestDay", "Charge", "LoanCharge", "IssuedShares", "IssuePriceRange", "ListingDate", "AllotDate", "AllotPrice", "MaxMarginRatio", "Remark", "OtherLoanRatio", "AllowWebCancel", "WaiveWebCharge", "OtherInfoUrl", "Eipo", "Sponsor", "Industry", "IpoQtr", "Ret", });
    /**
     * Index 30, following the IpoRsp element type at 29.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_IpoMasterRsp_descriptor =
            getDescriptor().getMessageTypes().get(30);
    /**
     * Three names. Ipo is the first entry, mapped to the Ipo accessors on the message and builder
     * classes.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_IpoMasterRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_IpoMasterRsp_descriptor,
            new String[] { "Ipo", "Ret", "ClientAccCode", });
    /**
     * Index 31.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_IpoEnqReq_descriptor =
            getDescriptor().getMessageTypes().get(31);
    /**
     * SessionNo and ClientAccCode, two fields.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_IpoEnqReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_IpoEnqReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", });
    /**
     * Index 32.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_IpoEnqSubRsp_descriptor =
            getDescriptor().getMessageTypes().get(32);
    /**
     * Sixteen names. InterestRate is last, at position 16, after Ret at 15, so a field added after
     * the reply code shows up at the end of the list.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_IpoEnqSubRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_IpoEnqSubRsp_descriptor,
            new String[] { "ExchangeCode", "ProductCode", "Id", "Qty", "Ccy", "Amount", "LoanAmt", "Interest", "ActualQty", "RefundAmt", "Charge", "CreateTime", "Status", "Name", "Ret", "InterestRate", });
    /**
     * Index 33.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_IpoEnqRsp_descriptor =
            getDescriptor().getMessageTypes().get(33);
    /**
     * Three names, Sub first.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_IpoEnqRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_IpoEnqRsp_descriptor,
            new String[] { "Sub", "Ret", "ClientAccCode", });
    /**
     * Index 34.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_IpoAddReq_descriptor =
            getDescriptor().getMessageTypes().get(34);
    /**
     * Ten names. LoanRatio, InterestRate, LoanCharge and HandlingFee fill positions 7 to 10, after
     * the identifying SessionNo, ClientAccCode, Id, ExchangeCode, ProductCode and Qty.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_IpoAddReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_IpoAddReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "Id", "ExchangeCode", "ProductCode", "Qty", "LoanRatio", "InterestRate", "LoanCharge", "HandlingFee", });
    /**
     * Index 35.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_IpoCancelReq_descriptor =
            getDescriptor().getMessageTypes().get(35);
    /**
     * Five names, the first five of IpoAddReq's list in the same order; the two tables are still
     * independent.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_IpoCancelReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_IpoCancelReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "Id", "ExchangeCode", "ProductCode", });
    /**
     * Index 36.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OrderActionAddReq_descriptor =
            getDescriptor().getMessageTypes().get(36);
    /**
     * Twenty-seven names, the longest request list in this class. ConditionCode sits at position
     * 14 and ConditionCode2 at 26, as separate fields. T1Session maps to getT1Session, because a
     * name that already starts with a capital is used unchanged.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OrderActionAddReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OrderActionAddReq_descriptor,
            new String[] { "SessionNo", "BsFlag", "ClientAccCode", "ExchangeCode", "ProductCode", "OrderType", "Price", "Qty", "Reference", "EnablePriceWarning", "EnableApprovalWarning", "OrderValidity", "OrderExpiryDate", "ConditionCode", "TriggerPrice", "StopPrice", "InputChannel", "StopPriceSpread", "TrailingPriceSpread", "TriggerPriceSpread", "Numerator", "TimeToSend", "T1Session", "IpAddress", "ExtendedTrading", "ConditionCode2", "TargetPriceSpread", });
    /**
     * Index 37.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OrderActionCancelReq_descriptor =
            getDescriptor().getMessageTypes().get(37);
    /**
     * Six names. ReturnSeqNo is at position 5, between ClientAccCode and IpAddress.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OrderActionCancelReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OrderActionCancelReq_descriptor,
            new String[] { "SessionNo", "OrderNo", "Reference", "ClientAccCode", "ReturnSeqNo", "IpAddress", });
    /**
     * Index 38.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OrderActionUpdateReq_descriptor =
            getDescriptor().getMessageTypes().get(38);
    /**
     * Eight names. Price and Qty come right after SessionNo here, unlike OrderActionAddReq, where
     * they are at positions 7 and 8.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OrderActionUpdateReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OrderActionUpdateReq_descriptor,
            new String[] { "SessionNo", "Price", "Qty", "OrderNo", "Reference", "ClientAccCode", "IpAddress", "HoldReleaseCondition", });
    /**
     * Index 39.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OrderActionRsp_descriptor =
            getDescriptor().getMessageTypes().get(39);
    /**
     * Seven names, ending with ErrorMsg and ErrorCode after SeqNo.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OrderActionRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OrderActionRsp_descriptor,
            new String[] { "ClientAccCode", "Ret", "OrderNo", "OrderStatus", "SeqNo", "ErrorMsg", "ErrorCode", });
    /**
     * Index 40.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientOrderReq_descriptor =
            getDescriptor().getMessageTypes().get(40);
    /**
     * Eight names ending with OrderInfoOnly. The list is identical to ClientTradeReq's at index
     * 41, but each is bound to its own descriptor and class.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientOrderReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientOrderReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "InputChannel", "OrderStatus", "FromTradeDate", "ToTradeDate", "LastTimestamp", "OrderInfoOnly", });
    /**
     * Index 41.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientTradeReq_descriptor =
            getDescriptor().getMessageTypes().get(41);
    /**
     * Same eight names as ClientOrderReq, in the same order.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientTradeReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientTradeReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "InputChannel", "OrderStatus", "FromTradeDate", "ToTradeDate", "LastTimestamp", "OrderInfoOnly", });
    /**
     * Index 42. QryClientOrderSubRsp at 44 lists a Trade entry that relates to this message.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ClientOrderTradeRsp_descriptor =
            getDescriptor().getMessageTypes().get(42);
    /**
     * Twelve names. BuyBrokerCode and SellBrokerCode sit at positions 10 and 11. The same
     * twelve-name list recurs for MultiOrderTradeRsp and OsOrderTradeRsp.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ClientOrderTradeRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ClientOrderTradeRsp_descriptor,
            new String[] { "TradeId", "Price", "Qty", "CreateTime", "ExchTradeRef", "Charge", "ExchangeCode", "ProductCode", "BsFlag", "BuyBrokerCode", "SellBrokerCode", "Ret", });
    /**
     * Index 43. It appears before QryClientOrderSubRsp at 44; linking resolves references across
     * the whole file, so this order is not required for linking to succeed.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_QryClientTradeRsp_descriptor =
            getDescriptor().getMessageTypes().get(43);
    /**
     * Three names, Orders first.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_QryClientTradeRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_QryClientTradeRsp_descriptor,
            new String[] { "Orders", "Ret", "ClientAccCode", });
    /**
     * Index 44.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_QryClientOrderSubRsp_descriptor =
            getDescriptor().getMessageTypes().get(44);
    /**
     * Forty-six names, the longest list in this class. Reference and Reference1 are two fields at
     * positions 2 and 3. Eng, Big5 and Gb sit at 29 to 31, and Msgid at 43 maps to getMsgid with a
     * lower-case d, exactly as written.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_QryClientOrderSubRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_QryClientOrderSubRsp_descriptor,
            new String[] { "Trade", "Reference", "Reference1", "UpdatedTime", "CreateTime", "Price", "Qty", "OutstandQty", "ExecQty", "ExecPrice", "OrderStatus", "OrderSubStatus", "CrActionCode", "CrAmendStatus", "LastOrderActionCode", "OrderNo", "RejectReason", "BsFlag", "ClientAccCode", "ExchangeCode", "ProductCode", "OrderType", "InputChannel", "OrderValidity", "OrderExpiryDate", "Ccy", "ExchBrokerCode", "ProductGroup", "Eng", "Big5", "Gb", "ContractMonth", "LastTimestamp", "ProductName", "ProductNameGb", "ProductNameBig", "HoldReleaseCondition", "LastHistoryId", "LastReleaseCondition", "T1Session", "ExecAmt", "Ret", "Msgid", "Charges", "Charge", "ExtendedTrading", });
    /**
     * Index 45.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_QryClientOrderRsp_descriptor =
            getDescriptor().getMessageTypes().get(45);
    /**
     * Three names, the same list as QryClientTradeRsp at index 43.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_QryClientOrderRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_QryClientOrderRsp_descriptor,
            new String[] { "Orders", "Ret", "ClientAccCode", });
    /**
     * Index 46.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_PortfolioReq_descriptor =
            getDescriptor().getMessageTypes().get(46);
    /**
     * Six names; see ClientPortfolioReq at index 20 for the shared tail.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_PortfolioReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_PortfolioReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "ShowZeroQty", "ShowMarginPercent", "HideLimit", "MvByAvailSell", });
    /**
     * Index 47.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_PortfolioCashRsp_descriptor =
            getDescriptor().getMessageTypes().get(47);
    /**
     * Twelve names. The amount fields run from Amt at position 3 to ShortsellOnholdAmt at 12, with
     * IpoHold at 11.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_PortfolioCashRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_PortfolioCashRsp_descriptor,
            new String[] { "Ccy", "Rate", "Amt", "AvailAmt", "UnclearedAmt", "TodayTradeNetAmt", "PendingDepositAmt", "PendingWithdrawalAmt", "ApprovedDepositAmt", "ApprovedWithdrawalAmt", "IpoHold", "ShortsellOnholdAmt", });
    /**
     * Index 48.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_PortfolioLimitRsp_descriptor =
            getDescriptor().getMessageTypes().get(48);
    /**
     * Two names, LimitCode and LimitValue.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_PortfolioLimitRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_PortfolioLimitRsp_descriptor,
            new String[] { "LimitCode", "LimitValue", });
    /**
     * Index 49.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_PortfolioProductRsp_descriptor =
            getDescriptor().getMessageTypes().get(49);
    /**
     * Thirty-one names. ProductapprovedWithdrawalQty at position 29 is matched literally, so its
     * accessors must be named getProductapprovedWithdrawalQty and so on. Ret and ClientAccCode
     * follow at 30 and 31.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_PortfolioProductRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_PortfolioProductRsp_descriptor,
            new String[] { "ExchangeCode", "ProductCode", "ProductName", "ProductNameGb", "ProductNameBig", "Qty", "OsSellQty", "AvailQty", "UnclearedQty", "TodayTradeNetQty", "Ccy", "Rate", "AvgCost", "LoanPercent", "Pl", "PrevQty", "Price", "DelayPrice", "Mv", "TodayBuy", "TodaySell", "ProductGroup", "ContractMonth", "AvailSellQty", "OddLotQty", "PendingDepositQty", "PendingWithdrawalQty", "ApprovedDepositQty", "ProductapprovedWithdrawalQty", "Ret", "ClientAccCode", });
    /**
     * Index 50. It sits after its element types at 47, 48 and 49.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_PortfolioRsp_descriptor =
            getDescriptor().getMessageTypes().get(50);
    /**
     * Thirty-five names. Cash, Limit and Product are at positions 30 to 32, then Ret at 33.
     * MarginUsage and Ltv follow at 34 and 35, so fields added after Ret appear at the tail.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_PortfolioRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_PortfolioRsp_descriptor,
            new String[] { "ClientAccCode", "AccType", "TotalCash", "TotalAvailCash", "TotalUnclearedCash", "TotalMktValue", "TotalMarginValue", "TotalPrevMktValue", "TotalPrevMarginValue", "OsBuy", "UsedPp", "AvailPp", "AvailPpE", "AvailPrevPp", "AvailPrevPpE", "SpanInitMargin", "SpanMaintMargin", "WorseInitMarginReq", "WorseMarginReq", "Pl", "MarginPercent", "AvailLoan", "RefPortfolio", "MaxFund", "MaxLoanLimit", "MaxPpLimit", "UnclearedCash", "UnclearedCheque", "DepositWithdraw", "Cash", "Limit", "Product", "Ret", "MarginUsage", "Ltv", });
    /**
     * Index 51.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MultiOrderReq_descriptor =
            getDescriptor().getMessageTypes().get(51);
    /**
     * Seven names: ClientOrderReq's list without OrderInfoOnly.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MultiOrderReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MultiOrderReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "InputChannel", "OrderStatus", "FromTradeDate", "ToTradeDate", "LastTimestamp", });
    /**
     * Index 52.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MultiTradeReq_descriptor =
            getDescriptor().getMessageTypes().get(52);
    /**
     * Same seven names as MultiOrderReq.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MultiTradeReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MultiTradeReq_descriptor,
            new String[] { "SessionNo", "ClientAccCode", "InputChannel", "OrderStatus", "FromTradeDate", "ToTradeDate", "LastTimestamp", });
    /**
     * Index 53.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MultiOrderTradeRsp_descriptor =
            getDescriptor().getMessageTypes().get(53);
    /**
     * Twelve names, identical to ClientOrderTradeRsp's table.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MultiOrderTradeRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MultiOrderTradeRsp_descriptor,
            new String[] { "TradeId", "Price", "Qty", "CreateTime", "ExchTradeRef", "Charge", "ExchangeCode", "ProductCode", "BsFlag", "BuyBrokerCode", "SellBrokerCode", "Ret", });
    /**
     * Index 54. MultiOrderSubRsp at 56 refers back to this message through its Charges entry.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MultiTradeChargeRsp_descriptor =
            getDescriptor().getMessageTypes().get(54);
    /**
     * Four names: Eng, Big5, Gb, Amt. Big5 maps to getBig5, since digits stay as written.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MultiTradeChargeRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MultiTradeChargeRsp_descriptor,
            new String[] { "Eng", "Big5", "Gb", "Amt", });
    /**
     * Index 55.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MultiTradeRsp_descriptor =
            getDescriptor().getMessageTypes().get(55);
    /**
     * Three names, Orders first.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MultiTradeRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MultiTradeRsp_descriptor,
            new String[] { "Orders", "Ret", "ClientAccCode", });
    /**
     * Index 56.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MultiOrderSubRsp_descriptor =
            getDescriptor().getMessageTypes().get(56);
    /**
     * Thirty-seven names. It shares its first 28 names with QryClientOrderSubRsp, but the tail
     * differs: ContractMonth at 29, T1Session at 30, AvailSellQty at 31, and HoldReleaseCondition
     * last at 37. Each table must follow its own message, not a sibling's.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MultiOrderSubRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MultiOrderSubRsp_descriptor,
            new String[] { "Trade", "Reference", "Reference1", "UpdatedTime", "CreateTime", "Price", "Qty", "OutstandQty", "ExecQty", "ExecPrice", "OrderStatus", "OrderSubStatus", "CrActionCode", "CrAmendStatus", "LastOrderActionCode", "OrderNo", "RejectReason", "BsFlag", "ClientAccCode", "ExchangeCode", "ProductCode", "OrderType", "InputChannel", "OrderValidity", "OrderExpiryDate", "Ccy", "ExchBrokerCode", "ProductGroup", "ContractMonth", "T1Session", "AvailSellQty", "LastReleaseCondition", "Ret", "Charges", "Charge", "ExtendedTrading", "HoldReleaseCondition", });
    /**
     * Index 57.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MultiOrderRsp_descriptor =
            getDescriptor().getMessageTypes().get(57);
    /**
     * Three names, the same list as MultiTradeRsp at 55.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MultiOrderRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MultiOrderRsp_descriptor,
            new String[] { "Orders", "Ret", "ClientAccCode", });
    /**
     * Index 58.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OsOrderReq_descriptor =
            getDescriptor().getMessageTypes().get(58);
    /**
     * Five names. UserCode and Password sit at positions 2 and 4, around ClientAccCode.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OsOrderReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OsOrderReq_descriptor,
            new String[] { "SessionNo", "UserCode", "ClientAccCode", "Password", "InputChannel", });
    /**
     * Index 59.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OsOrderTradeRsp_descriptor =
            getDescriptor().getMessageTypes().get(59);
    /**
     * Twelve names, the third table with this exact list.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OsOrderTradeRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OsOrderTradeRsp_descriptor,
            new String[] { "TradeId", "Price", "Qty", "CreateTime", "ExchTradeRef", "Charge", "ExchangeCode", "ProductCode", "BsFlag", "BuyBrokerCode", "SellBrokerCode", "Ret", });
    /**
     * Index 60.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OsOrderSubRsp_descriptor =
            getDescriptor().getMessageTypes().get(60);
    /**
     * Thirty-five names. LastReleaseCondition sits at position 28 here, before ProductGroup.
     * StockName, StockNameGb and StockNameBig take positions 32 to 34, before Ret at 35.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OsOrderSubRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OsOrderSubRsp_descriptor,
            new String[] { "Trade", "Reference", "Reference1", "UpdatedTime", "CreateTime", "Price", "Qty", "OutstandQty", "ExecQty", "ExecPrice", "OrderStatus", "OrderSubStatus", "CrActionCode", "CrAmendStatus", "LastOrderActionCode", "OrderNo", "RejectReason", "BsFlag", "ClientAccCode", "ExchangeCode", "ProductCode", "OrderType", "InputChannel", "OrderValidity", "OrderExpiryDate", "Ccy", "ExchBrokerCode", "LastReleaseCondition", "ProductGroup", "ContractMonth", "T1Session", "StockName", "StockNameGb", "StockNameBig", "Ret", });
    /**
     * Index 61.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OsOrderRsp_descriptor =
            getDescriptor().getMessageTypes().get(61);
    /**
     * Three names. The first is Trades, plural, unlike the Orders entry of the other list replies,
     * and its accessors follow that spelling.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OsOrderRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OsOrderRsp_descriptor,
            new String[] { "Trades", "Ret", "ClientAccCode", });
    /**
     * Index 62.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OsOrderChargeReq_descriptor =
            getDescriptor().getMessageTypes().get(62);
    /**
     * Nine names. The order starts with BsFlag and has no SessionNo, unlike OrderChargeReq at 24.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OsOrderChargeReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OsOrderChargeReq_descriptor,
            new String[] { "BsFlag", "ClientAccCode", "UserCode", "Password", "ExchangeCode", "ProductCode", "Price", "Qty", "InputChannel", });
    /**
     * Index 63.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_OsOrderChargeRsp_descriptor =
            getDescriptor().getMessageTypes().get(63);
    /**
     * Four names: Charge, Name, Amt, Ret.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_OsOrderChargeRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_OsOrderChargeRsp_descriptor,
            new String[] { "Charge", "Name", "Amt", "Ret", });
    /**
     * Index 64.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ProductGroupName_descriptor =
            getDescriptor().getMessageTypes().get(64);
    /**
     * Three names, the first three of MultiTradeChargeRsp's list.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ProductGroupName_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ProductGroupName_descriptor,
            new String[] { "Eng", "Big5", "Gb", });
    /**
     * Index 65.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_NotiOrderTradeRsp_descriptor =
            getDescriptor().getMessageTypes().get(65);
    /**
     * Eleven names: the first nine of the twelve-name trade list, then TradeDate at 10 and Ret at
     * 11.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_NotiOrderTradeRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_NotiOrderTradeRsp_descriptor,
            new String[] { "TradeId", "Price", "Qty", "CreateTime", "ExchTradeRef", "Charge", "ExchangeCode", "ProductCode", "BsFlag", "TradeDate", "Ret", });
    /**
     * Index 66.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_NotificationCashIoRsp_descriptor =
            getDescriptor().getMessageTypes().get(66);
    /**
     * Eight names. TranType is at position 6 and Msgid last at 8.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_NotificationCashIoRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_NotificationCashIoRsp_descriptor,
            new String[] { "ClientAccCode", "Ccy", "Amount", "UnclearedAmt", "Rate", "TranType", "Ret", "Msgid", });
    /**
     * Index 67.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_NotificationProductIoRsp_descriptor =
            getDescriptor().getMessageTypes().get(67);
    /**
     * Six names, with Ccy at position 4 between ProductCode and Qty.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_NotificationProductIoRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_NotificationProductIoRsp_descriptor,
            new String[] { "ClientAccCode", "ExchangeCode", "ProductCode", "Ccy", "Qty", "Ret", });
    /**
     * Index 68.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_NotificationDuplicateRsp_descriptor =
            getDescriptor().getMessageTypes().get(68);
    /**
     * Four names: ClientAccCode, SessionNo, Ret, Msgid.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_NotificationDuplicateRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_NotificationDuplicateRsp_descriptor,
            new String[] { "ClientAccCode", "SessionNo", "Ret", "Msgid", });
    /**
     * Index 69.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ProductMasterReq_descriptor =
            getDescriptor().getMessageTypes().get(69);
    /**
     * Five names. OtherNames and FutOtherNames sit at positions 3 and 4 as separate fields.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ProductMasterReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ProductMasterReq_descriptor,
            new String[] { "ExchangeCode", "ProductCode", "OtherNames", "FutOtherNames", "Status", });
    /**
     * Index 70.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_ProductMasterRsp_descriptor =
            getDescriptor().getMessageTypes().get(70);
    /**
     * Forty-one names, the longest reply list apart from QryClientOrderSubRsp. ExchInfo1 and
     * ExchInfo2 sit at positions 10 and 11. JpKanjiName and JpKanaName sit at 24 and 25, Ret is
     * last at 41, and a single misplaced entry shifts every name after it.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_ProductMasterRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_ProductMasterRsp_descriptor,
            new String[] { "ExchangeCode", "ProductCode", "Name", "PsCode", "Ccy", "LotSize", "PrevClose", "Status", "ExchProductCode", "ExchInfo1", "ExchInfo2", "ContractSize", "ExpiryDate", "ProductType", "ProductSubType", "ProductGroup", "ContractMonth", "DecimalDenom", "UnderlyingProductId", "PriceFactor", "EngName", "Big5Name", "GbName", "JpKanjiName", "JpKanaName", "Isin", "Stamp", "Ccass", "InstrumentType", "WrntCallPut", "WrntStrikePrice", "WrntRatio", "WrntUnderlying", "News", "ShortSell", "Omv", "LastActiveDate", "ListingDate", "WarrantExpiryDate", "ShortName", "Ret", });
    /**
     * Index 71.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MinPositionQtyReq_descriptor =
            getDescriptor().getMessageTypes().get(71);
    /**
     * Five names, starting with Action.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MinPositionQtyReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MinPositionQtyReq_descriptor,
            new String[] { "Action", "ClientAccCode", "ExchangeCode", "ProductCode", "Qty", });
    /**
     * Index 72.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MinPositionQtyRsp_descriptor =
            getDescriptor().getMessageTypes().get(72);
    /**
     * Two names: ClientAccCode, then Ret.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MinPositionQtyRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MinPositionQtyRsp_descriptor,
            new String[] { "ClientAccCode", "Ret", });
    /**
     * Index 73. It is listed just before MultiOrderTradeAllocationReq at 74, whose Allocations
     * entry relates to it.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_AllocationInfo_descriptor =
            getDescriptor().getMessageTypes().get(73);
    /**
     * Four names: ClientAccCode, Price, Qty, Liq.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_AllocationInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_AllocationInfo_descriptor,
            new String[] { "ClientAccCode", "Price", "Qty", "Liq", });
    /**
     * Index 74.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MultiOrderTradeAllocationReq_descriptor =
            getDescriptor().getMessageTypes().get(74);
    /**
     * Six names. OrderNos at position 1 and Allocations at 6 hold several entries, so the table
     * may look up list and count accessors for them.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MultiOrderTradeAllocationReq_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MultiOrderTradeAllocationReq_descriptor,
            new String[] { "OrderNos", "ExchangeCode", "ProductCode", "BsFlag", "Remark", "Allocations", });
    /**
     * Index 75, the last position used, so the file's message list must hold at least 76 top-level
     * messages for this lookup to succeed.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cyvavan_ayers_gateway_MultiOrderTradeAllocationRsp_descriptor =
            getDescriptor().getMessageTypes().get(75);
    /**
     * One name, Ret, matching the message's single field.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cyvavan_ayers_gateway_MultiOrderTradeAllocationRsp_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cyvavan_ayers_gateway_MultiOrderTradeAllocationRsp_descriptor,
            new String[] { "Ret", });
    static {
        // Runs after every descriptor and table field above is assigned. The returned descriptor
        // is discarded; the call's effect is to make sure AyersType is initialized once this
        // class's initialization completes.
        AyersType.getDescriptor();
    }
}
