/*
 * Holds the protobuf file descriptor for the gateway's shared type definitions, built once from a
 * serialized form when the class is first initialized. The static initializer parses the string
 * array into a FileDescriptor and stores it in a private static field, which getDescriptor then
 * hands back. Because the JVM finishes the static initializer before any static method runs, the
 * parse happens ahead of the first getDescriptor or registerAllExtensions call. The two
 * registerAllExtensions overloads let callers pass either registry type. The full-registry one
 * casts and forwards to the lite one, whose body is empty, so registering adds nothing to the
 * registry.
 */
package cyvavan.ayers_gateway;

/**
 * Declared final, with only static members, so it is used through the class name and never
 * subclassed or instantiated.
 */
public final class AyersType {
  /**
   * The private no-argument constructor is the only constructor, so code outside this class cannot
   * create an instance.
   */
  private AyersType() {}
  /**
   * The body is empty, so a call leaves the given registry unchanged. Since the parameter is never
   * dereferenced, even a null argument returns without error, and repeated calls have no
   * cumulative effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Accepts the full registry so callers holding an ExtensionRegistry can use the same entry
   * point. The work is forwarded to the lite overload, which makes both overloads behave
   * identically.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The explicit cast is what selects the lite overload. Without it, overload resolution would
    // pick this same, more specific method and recurse until the stack overflows.
    // ExtensionRegistry is a subclass of ExtensionRegistryLite in the protobuf library, so the
    // cast itself cannot fail.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Returns the descriptor built in the static block below rather than building a new one, so
   * every caller shares the same instance. If that block threw, the class fails to initialize and
   * this method is never reached normally; the JVM reports an initialization error instead.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Cannot be null here once initialization has completed, because the static block assigns the
    // field before any static method can run.
    return descriptor;
  }
  /**
   * Not declared final, but the only assignment in the shown code is the one in the static
   * initializer, so after class initialization it is effectively written exactly once.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  // Serialized descriptor of ayers_type.proto (enum definitions only)
  static {
    // The literals form one serialized descriptor in protobuf wire format. The compiler
    // concatenates them, and each char carries a single byte value. The format uses length
    // prefixes for names and nested entries, so changing or removing characters in any literal
    // shifts those lengths and makes the later parse fail. The split into many short literals has
    // no meaning of its own; only the concatenated sequence matters.
    java.lang.String[] descriptorData = {
      "\n\020ayers_type.proto\022\025cyvavan.ayers_gateway*" +
      "\266\016\n\013RequestType\022\017\n\013UNKNOWN_MSG\020\000\022\025\n\021HEA" +
      "RT_BEATING_REQ\020\001\022\025\n\021HEART_BEATING_RSP\020" +
      "\002\022\t\n\005ERROR\020\003\022\014\n\010RESPONSE\020\004\022\016\n\nPUSH_ORDE" +
      "R\020\005\022\016\n\nPUSH_TRADE\020\006\022\020\n\014PUSH_CASH_IO\020\007\022" +
      "\023\n\017PUSH_PRODUCT_IO\020\010\022\030\n\024PUSH_DUPLICATE_L" +
      "OGIN\020\t\022\026\n\022SYSTEM_BEATING_REQ\020\n\022\r\n\tLOGIN_" +
      "REQ\020d\022\r\n\tLOGIN_RSP\020e\022\016\n\nLOGOUT_REQ\020f\022\016\n\n" +
      "LOGOUT_RSP\020g\022\023\n\017CLIENT_AUTH_REQ\020h\022\023\n\017CLI" +
      "ENT_AUTH_RSP\020i\022\027\n\023CLIENT_2ND_AUTH_REQ\020j\022" +
      "\027\n\023CLIENT_2ND_AUTH_RSP\020k\022#\n\037CLIENT_2ND_AU" +
      "TH_FROM_OTHERS_REQ\020l\022#\n\037CLIENT_2ND_AUTH_F" +
      "ROM_OTHERS_RSP\020m\022\025\n\021CLIENT_LOGOUT_REQ\020n\022" +
      "\025\n\021CLIENT_LOGOUT_RSP\020o\022\032\n\026ACCT_HEART_BEAT" +
      "ING_REQ\020x\022\032\n\026ACCT_HEART_BEATING_RSP\020y\022\020\n\013C" +
      "HG_PWD_REQ\020\310\001\022\020\n\013CHG_PWD_RSP\020\311\001\022\022\n\rRESET_" +
      "PWD_REQ\020\314\001\022\022\n\rRESET_PWD_RSP\020\315\001\022\030\n\023UPDATE_" +
      "PWD_DATE_REQ\020\316\001\022\030\n\023UPDATE_PWD_DATE_RSP\020\317\001" +
      "\022\027\n\022CLIENT_BALANCE_REQ\020\254\002\022\027\n\022CLIENT_BALAN" +
      "CE_RSP\020\255\002\022\031\n\024CLIENT_PORTFOLIO_REQ\020\256\002\022\031\n\024C" +
      "LIENT_PORTFOLIO_RSP\020\257\002\022\020\n\013CCY_ENQ_REQ\020\260\002" +
      "\022\020\n\013CCY_ENQ_RSP\020\261\002\022\025\n\020ORDER_CHARGE_REQ\020\262\002" +
      "\022\025\n\020ORDER_CHARGE_RSP\020\263\002\022\023\n\016IPO_MASTER_REQ" +
      "\020\264\002\022\023\n\016IPO_MASTER_RSP\020\265\002\022\020\n\013IPO_ENQ_REQ\020\266\002" +
      "\022\020\n\013IPO_ENQ_RSP\020\267\002\022\020\n\013IPO_ADD_REQ\020\220\003\022\020\n\013I" +
      "PO_ADD_RSP\020\221\003\022\023\n\016IPO_CANCEL_REQ\020\222\003\022\023\n\016IPO" +
      "_CANCEL_RSP\020\223\003\022\031\n\024ORDER_ACTION_ADD_REQ\020\224\003" +
      "\022\031\n\024ORDER_ACTION_ADD_RSP\020\225\003\022\034\n\027ORDER_ACTIO" +
      "N_CANCEL_REQ\020\226\003\022\034\n\027ORDER_ACTION_CANCEL_RS" +
      "P\020\227\003\022\034\n\027ORDER_ACTION_UPDATE_REQ\020\230\003\022\034\n\027ORD" +
      "ER_ACTION_UPDATE_RSP\020\231\003\022\026\n\021IPO_ADD_ADMIN_" +
      "REQ\020\232\003\022\026\n\021IPO_ADD_ADMIN_RSP\020\233\003\022\031\n\024IPO_CAN" +
      "CEL_ADMIN_REQ\020\234\003\022\031\n\024IPO_CANCEL_ADMIN_RSP\020" +
      "\235\003\022\031\n\024MIN_POSITION_QTY_REQ\020\236\003\022\031\n\024MIN_POSIT" +
      "ION_QTY_RSP\020\237\003\022%\n MULTI_ORDER_TRADE_ALLOCA" +
      "TION_REQ\020\240\003\022%\n MULTI_ORDER_TRADE_ALLOCATI" +
      "ON_RSP\020\241\003\022\025\n\020CLIENT_ORDER_REQ\020\364\003\022\025\n\020CLIENT_" +
      "ORDER_RSP\020\365\003\022\025\n\020CLIENT_TRADE_REQ\020\366\003\022\025\n\020CL" +
      "IENT_TRADE_RSP\020\367\003\022\022\n\rPORTFOLIO_REQ\020\370\003\022\022\n\r" +
      "PORTFOLIO_RSP\020\371\003\022\024\n\017MULTI_ORDER_REQ\020\372\003\022\024\n" +
      "\017MULTI_ORDER_RSP\020\373\003\022\024\n\017MULTI_TRADE_REQ\020\374\003" +
      "\022\024\n\017MULTI_TRADE_RSP\020\375\003\022\021\n\014OS_ORDER_REQ\020\376\003\022" +
      "\021\n\014OS_ORDER_RSP\020\377\003\022\027\n\022PORTFOLIO_HOLD_REQ\020\202" +
      "\004\022\027\n\022PORTFOLIO_HOLD_RSP\020\203\004\022\027\n\022PRODUCT_MAST" +
      "ER_REQ\020\330\004\022\027\n\022PRODUCT_MASTER_RSP\020\331\004\022\033\n\026PRI" +
      "CE_QUOTE_UPDATE_REQ\020\332\004\022\033\n\026PRICE_QUOTE_UPD" +
      "ATE_RSP\020\333\004*\217\002\n\rTreadeRetCode\022\r\n\tSUCCESSED" +
      "\020\000\022\027\n\022PARSE_PROTO_FAILED\020\216N\022\032\n\025VERIFY_SES" +
      "SION_FAILED\020\215N\022\026\n\021ACCOUNT_NOT_LOGIN\020\214N\022\031" +
      "\n\024CONNECT_AYERS_FAILED\020\213N\022\032\n\025ACCOUNT_LOGI" +
      "N_TIMEOUT\020\212N\022\032\n\025UNDEFINE_REQUEST_TYPE\020\211N" +
      "\022\033\n\026UNDEFINE_RESPONSE_TYPE\020\210N\022\031\n\024UNDEFINE" +
      "_RETURN_TYPE\020\207N\022\027\n\022AYERS_SERVER_ERROR\020\206N*" +
      "L\n\007AccType\022\025\n\021UNKNOWN_ACCTT_YPE\020\000\022\010\n\004CASH\020" +
      "\001\022\n\n\006MARGIN\020\002\022\t\n\005HOUSE\020\003\022\t\n\005STAFF\020\004*|\n\rTw" +
      "oFactorMode\022\031\n\025UNKNOWN_TWOFACTORMODE\020\000\022\030" +
      "\n\024ACTIVIATE_SECOND_PWD\020\001\022\016\n\nSECOND_PWD\020\002\022" +
      "\t\n\005EMAIL\020\003\022\007\n\003SMS\020\004\022\022\n\016SOFTWARE_TOKEN\020\005*/" +
      "\n\006BSFlag\022\022\n\016UNKNOWN_BSFLAG\020\000\022\007\n\003BUY\020\001\022\010\n\004" +
      "SELL\020\002*\220\003\n\014ExchangeCode\022\030\n\024UNKNOWN_EXCHAN" +
      "GECODE\020\000\022\010\n\004SHFE\020\001\022\007\n\003DCE\020\002\022\010\n\004CZCE\020\003\022\t" +
      "\n\005CFFEX\020\004\022\007\n\003INE\020\005\022\007\n\003SSE\020\006\022\010\n\004SZSE\020\007\022" +
      "\010\n\004BOCE\020\010\022\007\n\003SGE\020\t\022\t\n\005NYMEX\020\n\022\t\n\005COMEX\020" +
      "\013\022\010\n\004CBOT\020\014\022\007\n\003CME\020\r\022\007\n\003SGX\020\016\022\010\n\004SEHK\020\017\022" +
      "\010\n\004HKFE\020\020\022\007\n\003ASE\020\021\022\007\n\003ASX\020\022\022\007\n\003BMD\020\023\022\010\n" +
      "\004CBOE\020\024\022\010\n\004DGCX\020\025\022\007\n\003DME\020\026\022\t\n\005EUREX\020\027\022\014\n" +
      "\010EURONEXT\020\030\022\010\n\004ICCA\020\031\022\010\n\004ICEU\020\032\022\010\n\004ICSG\020" +
      "\033\022\010\n\004ICUS\020\034\022\007\n\003LME\020\035\022\007\n\003OSE\020\036\022\n\n\006TAIFEX\020\037\022\010\n\004TFEX" +
      "\020 \022\t\n\005TOCOM\020!\022\007\n\003TSE\020\"\022\010\n\004NYSE\020#\022\n\n\006NASD" +
      "AQ\020$*\222\001\n\tOrderType\022\025\n\021UNKNOWN_ORDERTYPE\020\000" +
      "\022\016\n\nAT_AUCTION\020\001\022\022\n\016AT_AUCTION_MKT\020\002\022\025\n\021P" +
      "RICE_LIMIT_ORDER\020\003\022\032\n\026ENHANCED_PRICE_LMT_" +
      "ODR\020\004\022\027\n\023SPECIAL_LIMIT_ORDER\020\005*W\n\rOrderV" +
      "alidity\022\031\n\025UNKNOWN_ORDERVALIDITY\020\000\022\007\n\003GFD" +
      "\020\001\022\007\n\003FAK\020\002\022\007\n\003FOK\020\003\022\007\n\003GTD\020\004\022\007\n\003GTC\020\005*i" +
      "\n\rConditionCode\022\031\n\025UNKNOWN_CONDITIONCODE" +
      "\020\000\022\006\n\002UT\020\001\022\006\n\002DT\020\002\022\006\n\002SL\020\003\022\007\n\003OCO\020\004\022\010\n\004T" +
      "CLS\020\005\022\010\n\004TIME\020\006\022\010\n\004HOLD\020\007*q\n\013OrderStatus" +
      "\022\027\n\023UNKNOWN_ORDERSTATUS\020\000\022\007\n\003NEW\020\001\022\007\n\003WFA" +
      "\020\002\022\007\n\003PRO\020\003\022\n\n\006QUEUED\020\004\022\007\n\003REJ\020\005\022\007\n\003PEX" +
      "\020\006\022\007\n\003FEX\020\007\022\007\n\003CAN\020\b*5\n\016OrderSubStatus\022\032" +
      "\n\026UNKNOWN_ORDERSUBSTATUS\020\000\022\007\n\003MWS\020\001*@\n\014C" +
      "rActionCode\022\030\n\024UNKNOWN_CRACTIONCODE\020\000\022\n\n" +
      "\006UPDATE\020\001\022\n\n\006CANCEL\020\002*:\n\rCrAmendStatus\022\031" +
      "\n\025UNKNOWN_CRAMENDSTATUS\020\000\022\006\n\002CR\020\001\022\006\n\002WA\020\002" +
      "*l\n\014InputChannel\022\030\n\024UNKNOWN_INPUTCHANNEL\020" +
      "\000\022\023\n\017TRADING_STATION\020\002\022\014\n\010INTERNET\020\003\022\n\n\006" +
      "MOBILE\020\004\022\010\n\004IVRS\020\005\022\t\n\005MANGO\020\006*\256\001\n\tLimitC" +
      "ode\022\025\n\021UNKNOWN_LIMITCODE\020\000\022\010\n\004LOAN\020\001\022\006\n\002" +
      "PP\020\002\022\010\n\004PP_E\020\003\022\r\n\tAMT_DERIV\020\004\022\013\n\007AMT_BUY" +
      "\020\005\022\014\n\010AMT_SELL\020\006\022\007\n\003CAS\020\007\022\r\n\tNOMINAL_D\020" +
      "\b\022\r\n\tSHORTSELL\020\t\022\013\n\007SSELL_E\020\n\022\007\n\003TSF\020\013\022" +
      "\007\n\003VCM\020\f*Y\n\023ProductMasterStatus\022\037\n\033UNKNO" +
      "WN_PRODUCTMASTERSTATUS\020\000\022\016\n\nACTIVE_PDT\020\001" +
      "\022\021\n\rSUSPENDED_PDT\020\002*I\n\017TransactionType\022\033\n" +
      "\027UNKNOWN_TRANSACTIONTYPE\020\000\022\013\n\007DEPOSIT\020\001\022" +
      "\014\n\010WITHDRAW\020\002*\223\001\n\014CurrencyType\022\016\n\nCurren" +
      "cyNA\020\000\022\007\n\003CNY\020\001\022\007\n\003USD\020\002\022\007\n\003HKD\020\003\022\007\n\003EUR" +
      "\020\004\022\007\n\003GBP\020\005\022\007\n\003JPY\020\006\022\007\n\003AUD\020\007\022\007\n\003CAD\020\010\022" +
      "\007\n\003CHF\020\t\022\007\n\003CNH\020\n\022\007\n\003MYR\020\013\022\007\n\003SGD\020\014\022\007\n" +
      "\003TWD\020\r*_\n\023ExtendedTradingFlag\022\030\n\024UNKNOWN" +
      "_EXTENDEDFLAG\020\000\022\026\n\022EXTENDED_TRADING_Y\020\001\022\026" +
      "\n\022EXTENDED_TRADING_N\020\002B\002P\001b\006proto3"
    };
    // The protobuf library joins the array, turns the characters back into bytes, parses them as a
    // descriptor proto and builds a FileDescriptor from it. The empty dependency array means the
    // file is resolved against no other proto files, so it can only refer to types it declares
    // itself. Malformed data throws here, during class initialization, which leaves the class
    // unusable.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
  }
}
