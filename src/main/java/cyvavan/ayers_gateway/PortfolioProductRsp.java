/*
 * Defines an immutable Protocol Buffers message with 31 numbered fields (enum numbers, UTF-8
 * strings, int32 quantities, doubles and one nested TradeRetCode), together with the mutable
 * Builder used to assemble it. Bytes enter through PARSER, which runs the private stream
 * constructor to fill fields tag by tag. Code that creates a message calls Builder setters and
 * then build or buildPartial, which copies the builder's fields into a fresh instance. An instance
 * is serialized by writeTo and sized by getSerializedSize, and both must skip exactly the same
 * default values. Serialized size, hash code and initialization state are memoized on the
 * instance. String fields are stored as either String or ByteString, and each getter converts on
 * demand and caches the converted form back into the field.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code cyvavan.ayers_gateway.PortfolioProductRsp}
 */
public final class PortfolioProductRsp extends
        GeneratedMessageV3 implements
        PortfolioProductRspOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance with every field at its default. newBuilder, getDefaultInstance and
     * getDefaultInstanceForType all return it or start from it, and mergeFrom recognizes it by
     * identity as a source that changes nothing.
     */
    private static final PortfolioProductRsp DEFAULT_INSTANCE = new PortfolioProductRsp();

    /**
     * Field numbers as used on the wire and in hashCode. A wire tag is the field number shifted
     * left three bits plus the wire type. Field 1 as a varint gives tag 8, and field 31 as a
     * length-delimited string gives 31*8+2 = 250; these are the values the parsing constructor's
     * switch matches.
     */
    public static final int EXCHANGE_CODE_FIELD_NUMBER = 1;
    public static final int PRODUCT_CODE_FIELD_NUMBER = 2;
    public static final int PRODUCT_NAME_FIELD_NUMBER = 3;
    public static final int PRODUCT_NAME_GB_FIELD_NUMBER = 4;
    public static final int PRODUCT_NAME_BIG_FIELD_NUMBER = 5;
    public static final int QTY_FIELD_NUMBER = 6;
    public static final int OS_SELL_QTY_FIELD_NUMBER = 7;
    public static final int AVAIL_QTY_FIELD_NUMBER = 8;
    public static final int UNCLEARED_QTY_FIELD_NUMBER = 9;
    public static final int TODAY_TRADE_NET_QTY_FIELD_NUMBER = 10;
    public static final int CCY_FIELD_NUMBER = 11;
    public static final int RATE_FIELD_NUMBER = 12;
    public static final int AVG_COST_FIELD_NUMBER = 13;
    public static final int LOAN_PERCENT_FIELD_NUMBER = 14;
    public static final int PL_FIELD_NUMBER = 15;
    public static final int PREV_QTY_FIELD_NUMBER = 16;
    public static final int PRICE_FIELD_NUMBER = 17;
    public static final int DELAY_PRICE_FIELD_NUMBER = 18;
    public static final int MV_FIELD_NUMBER = 19;
    public static final int TODAY_BUY_FIELD_NUMBER = 20;
    public static final int TODAY_SELL_FIELD_NUMBER = 21;
    public static final int PRODUCT_GROUP_FIELD_NUMBER = 22;
    public static final int CONTRACT_MONTH_FIELD_NUMBER = 23;
    public static final int AVAIL_SELL_QTY_FIELD_NUMBER = 24;
    public static final int ODD_LOT_QTY_FIELD_NUMBER = 25;
    public static final int PENDING_DEPOSIT_QTY_FIELD_NUMBER = 26;
    public static final int PENDING_WITHDRAWAL_QTY_FIELD_NUMBER = 27;
    public static final int APPROVED_DEPOSIT_QTY_FIELD_NUMBER = 28;
    public static final int PRODUCTAPPROVED_WITHDRAWAL_QTY_FIELD_NUMBER = 29;
    public static final int RET_FIELD_NUMBER = 30;
    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 31;

    /**
     * One stateless parser shared by every static parseFrom overload and by Builder.mergeFrom. Its
     * parsePartialFrom builds a message straight from the stream. The inherited parseFrom variants
     * then check isInitialized, which for this message always passes.
     */
    private static final Parser<PortfolioProductRsp>
            PARSER = new AbstractParser<PortfolioProductRsp>() {
        @Override
        public PortfolioProductRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Delegates to the private stream constructor, which fills every field it recognizes
            // and stores anything else as unknown fields. On malformed input the thrown exception
            // carries the partly filled message.
            return new PortfolioProductRsp(input, extensionRegistry);
        }
    };

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized. The code in this
     * class only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Raw enum number as read from the wire or set by the builder. Keeping it as an int lets
     * numbers with no ExchangeCode constant survive a parse and re-serialize round trip;
     * getExchangeCode reports them as UNRECOGNIZED.
     */
    private int exchangeCode_;
    /**
     * Holds either a String or a UTF-8 ByteString. Whichever form a caller asks for is computed
     * once and stored back here, and volatile makes that stored form visible to other threads
     * reading the same instance. The other volatile Object fields follow the same rule.
     */
    private volatile java.lang.Object productCode_;
    private volatile java.lang.Object productName_;
    private volatile java.lang.Object productNameGb_;
    private volatile java.lang.Object productNameBig_;
    /**
     * Plain int32 fields start at the JVM default of zero, which is also the proto default, so
     * writeTo skips them until a nonzero value is set.
     */
    private int qty_;
    private int osSellQty_;
    private int availQty_;
    private int unclearedQty_;
    private int todayTradeNetQty_;
    private int ccy_;
    /**
     * Double fields default to 0.0. Serialization decides presence by raw bit pattern, so -0.0
     * counts as a value and is written.
     */
    private double rate_;
    private double avgCost_;
    private volatile java.lang.Object loanPercent_;
    private double pl_;
    private int prevQty_;
    private double price_;
    private double delayPrice_;
    private double mv_;
    private double todayBuy_;
    private double todaySell_;
    private volatile java.lang.Object productGroup_;
    private int contractMonth_;
    private int availSellQty_;
    private int oddLotQty_;
    private int pendingDepositQty_;
    private int pendingWithdrawalQty_;
    private int approvedDepositQty_;
    private int productapprovedWithdrawalQty_;
    /**
     * Nested message where null means the field was never set. hasRet reports that as false, and
     * getRet hides it behind TradeRetCode's default instance.
     */
    private TradeRetCode ret_;
    private volatile java.lang.Object clientAccCode_;

    /**
     * Builds the default-state instance used for DEFAULT_INSTANCE, for newInstance and as the
     * starting point of the parsing constructor. String fields need explicit empty strings: a null
     * Object field would fail the instanceof String test, be cast to a null ByteString, and the
     * getters would then throw NullPointerException.
     */
    private PortfolioProductRsp() {
        exchangeCode_ = 0;
        productCode_ = "";
        productName_ = "";
        productNameGb_ = "";
        productNameBig_ = "";
        ccy_ = 0;
        loanPercent_ = "";
        productGroup_ = "";
        clientAccCode_ = "";
    }


    // Use PortfolioProductRsp.newBuilder() to construct.
    private PortfolioProductRsp(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial. The superclass takes over the builder's unknown
        // fields, and buildPartial then copies each declared field across.
        super(builder);
    }

    /**
     * Hook the protobuf runtime calls to obtain a fresh empty instance reflectively. The
     * UnusedPrivateParameter type keeps ordinary code from calling it.
     */
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new PortfolioProductRsp();
    }

    /**
     * Returns the fields read from the wire whose numbers this message does not declare. writeTo
     * appends them after the known fields, so they survive a round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the input ends or an end-group tag arrives, assigning each known field as
     * it arrives. When a scalar or string field appears twice, the later value replaces the
     * earlier one; repeated occurrences of ret are merged instead.
     */
    private PortfolioProductRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the default state, so fields absent from the input keep their proto defaults
        // and string fields are never null.
        this();
        // A registry is required even though no extensions are declared here. It is passed on to
        // the nested TradeRetCode parser and to parseUnknownField.
        Objects.requireNonNull(extensionRegistry);

        // Unknown fields collect here during the loop. They are sealed onto the message in the
        // finally block, including when parsing fails.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the input is exhausted; the case below turns that into
                // loop exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (varint). The enum number is stored raw,
                    // without checking it against ExchangeCode.
                    case 8: {
                        int rawValue = input.readEnum();

                        exchangeCode_ = rawValue;
                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8. A parsed message therefore always holds
                        // decodable text, already in String form.
                        String s = input.readStringRequireUtf8();

                        productCode_ = s;
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2 (length-delimited). As in every string
                    // case, a second occurrence replaces the earlier text.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        productName_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        productNameGb_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        productNameBig_ = s;
                        break;
                    }
                    // Tag 48 is 6 << 3 with varint wire type. A negative value arrives as a
                    // ten-byte sign-extended varint, and readInt32 truncates it back to 32 bits.
                    case 48: {

                        qty_ = input.readInt32();
                        break;
                    }
                    case 56: {

                        osSellQty_ = input.readInt32();
                        break;
                    }
                    case 64: {

                        availQty_ = input.readInt32();
                        break;
                    }
                    case 72: {

                        unclearedQty_ = input.readInt32();
                        break;
                    }
                    case 80: {

                        todayTradeNetQty_ = input.readInt32();
                        break;
                    }
                    // Tag 88 is field 11 as a varint. Like exchange_code, the currency number is
                    // stored unchecked.
                    case 88: {
                        int rawValue = input.readEnum();

                        ccy_ = rawValue;
                        break;
                    }
                    // Tag 97 is 12 << 3 | 1. Wire type 1 is a fixed 64-bit value, which readDouble
                    // reinterprets as an IEEE double.
                    case 97: {

                        rate_ = input.readDouble();
                        break;
                    }
                    case 105: {

                        avgCost_ = input.readDouble();
                        break;
                    }
                    case 114: {
                        String s = input.readStringRequireUtf8();

                        loanPercent_ = s;
                        break;
                    }
                    case 121: {

                        pl_ = input.readDouble();
                        break;
                    }
                    // From field 16 onward the tag exceeds 127, so it takes two bytes on the wire;
                    // 16 << 3 = 128.
                    case 128: {

                        prevQty_ = input.readInt32();
                        break;
                    }
                    // Tag 137 is 17 << 3 | 1, a fixed64 double.
                    case 137: {

                        price_ = input.readDouble();
                        break;
                    }
                    case 145: {

                        delayPrice_ = input.readDouble();
                        break;
                    }
                    case 153: {

                        mv_ = input.readDouble();
                        break;
                    }
                    case 161: {

                        todayBuy_ = input.readDouble();
                        break;
                    }
                    case 169: {

                        todaySell_ = input.readDouble();
                        break;
                    }
                    // Tag 178 is 22 << 3 | 2, a length-delimited string with a two-byte tag.
                    case 178: {
                        String s = input.readStringRequireUtf8();

                        productGroup_ = s;
                        break;
                    }
                    case 184: {

                        contractMonth_ = input.readInt32();
                        break;
                    }
                    case 192: {

                        availSellQty_ = input.readInt32();
                        break;
                    }
                    case 200: {

                        oddLotQty_ = input.readInt32();
                        break;
                    }
                    case 208: {

                        pendingDepositQty_ = input.readInt32();
                        break;
                    }
                    case 216: {

                        pendingWithdrawalQty_ = input.readInt32();
                        break;
                    }
                    case 224: {

                        approvedDepositQty_ = input.readInt32();
                        break;
                    }
                    case 232: {

                        productapprovedWithdrawalQty_ = input.readInt32();
                        break;
                    }
                    // Tag 242 is 30 << 3 | 2, a length-delimited nested message.
                    case 242: {
                        // If ret was already read earlier in this stream, its value is saved in a
                        // builder so the new occurrence is merged into it rather than replacing
                        // it. This follows protobuf's rule for a singular message field that
                        // appears more than once.
                        TradeRetCode.Builder subBuilder = null;
                        if (ret_ != null) {
                            subBuilder = ret_.toBuilder();
                        }
                        // The nested parse throws on malformed bytes, and the catch blocks below
                        // attach this partly filled message to that exception.
                        ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            // Merges the newly read value over the saved one. Fields set in the
                            // later occurrence win, and fields set only in the earlier occurrence
                            // are kept.
                            subBuilder.mergeFrom(ret_);
                            ret_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 250 is 31 << 3 | 2, the highest declared field.
                    case 250: {
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    // Any other tag is either an undeclared field, which is stored in
                    // unknownFields, or an end-group tag. For an end-group tag parseUnknownField
                    // returns false and the loop stops.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this instance lets Builder.mergeFrom(CodedInputStream) recover whatever
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Converted so that every parse failure reaches callers as
            // InvalidProtocolBufferException.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures from the stream are wrapped the same way, so the parser's checked
            // exception type stays uniform.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the partial message handed out with an
            // exception also has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Returns the schema descriptor held by the file-level descriptor class. Reflection, hashCode
     * and the field accessor table all start from it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioProductRsp_descriptor;
    }

    /**
     * Binds the reflective field accessors to this class and its Builder the first time they are
     * needed; later calls reuse the initialized table.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioProductRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PortfolioProductRsp.class, Builder.class);
    }

    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
     *
     * @return The enum numeric value on the wire for exchangeCode.
     */
    @Override
    public int getExchangeCodeValue() {
        return exchangeCode_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
     *
     * @return The exchangeCode.
     */
    @Override
    public ExchangeCode getExchangeCode() {
        // valueOf returns null for a number with no ExchangeCode constant, and that case is
        // reported as UNRECOGNIZED. getExchangeCodeValue still gives the raw number.
        ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
        return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * 商品代碼
     * </pre>
     *
     * <code>string product_code = 2;</code>
     *
     * @return The productCode.
     */
    @Override
    public String getProductCode() {
        // Returns the String form. A ByteString is decoded once and the result cached, so later
        // calls take the fast branch. A message that was parsed, or set through the String setter,
        // already holds a String.
        java.lang.Object ref = productCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caching the decoded text replaces the ByteString. A later getProductCodeBytes call
            // re-encodes it, so the field holds whichever form was requested last.
            productCode_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 商品代碼
     * </pre>
     *
     * <code>string product_code = 2;</code>
     *
     * @return The bytes for productCode.
     */
    @Override
    public ByteString
    getProductCodeBytes() {
        // Mirror of getProductCode: a String is encoded to UTF-8 once and the ByteString is
        // cached, so repeated byte access does not re-encode.
        java.lang.Object ref = productCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            productCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 商品名稱
     * </pre>
     *
     * <code>string product_name = 3;</code>
     *
     * @return The productName.
     */
    @Override
    public String getProductName() {
        // Same lazy String/ByteString caching as getProductCode, applied to field 3.
        java.lang.Object ref = productName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            productName_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 商品名稱
     * </pre>
     *
     * <code>string product_name = 3;</code>
     *
     * @return The bytes for productName.
     */
    @Override
    public ByteString
    getProductNameBytes() {
        java.lang.Object ref = productName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            productName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string product_name_gb = 4;</code>
     *
     * @return The productNameGb.
     */
    @Override
    public String getProductNameGb() {
        // Same caching pattern, applied to field 4.
        java.lang.Object ref = productNameGb_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            productNameGb_ = s;
            return s;
        }
    }

    /**
     * <code>string product_name_gb = 4;</code>
     *
     * @return The bytes for productNameGb.
     */
    @Override
    public ByteString
    getProductNameGbBytes() {
        java.lang.Object ref = productNameGb_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            productNameGb_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string product_name_big = 5;</code>
     *
     * @return The productNameBig.
     */
    @Override
    public String getProductNameBig() {
        // Same caching pattern, applied to field 5.
        java.lang.Object ref = productNameBig_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            productNameBig_ = s;
            return s;
        }
    }

    /**
     * <code>string product_name_big = 5;</code>
     *
     * @return The bytes for productNameBig.
     */
    @Override
    public ByteString
    getProductNameBigBytes() {
        java.lang.Object ref = productNameBig_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            productNameBig_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 庫存數量
     * </pre>
     *
     * <code>int32 qty = 6;</code>
     *
     * @return The qty.
     */
    @Override
    public int getQty() {
        // Returns zero when field 6 was absent from the input, since these proto3 scalars carry no
        // separate presence flag.
        return qty_;
    }

    /**
     * <pre>
     * 委賣未成交
     * </pre>
     *
     * <code>int32 os_sell_qty = 7;</code>
     *
     * @return The osSellQty.
     */
    @Override
    public int getOsSellQty() {
        return osSellQty_;
    }

    /**
     * <pre>
     * 可賣數量
     * </pre>
     *
     * <code>int32 avail_qty = 8;</code>
     *
     * @return The availQty.
     */
    @Override
    public int getAvailQty() {
        return availQty_;
    }

    /**
     * <pre>
     * 尚未交割
     * </pre>
     *
     * <code>int32 uncleared_qty = 9;</code>
     *
     * @return The unclearedQty.
     */
    @Override
    public int getUnclearedQty() {
        return unclearedQty_;
    }

    /**
     * <pre>
     * 本日買賣軋差量
     * </pre>
     *
     * <code>int32 today_trade_net_qty = 10;</code>
     *
     * @return The todayTradeNetQty.
     */
    @Override
    public int getTodayTradeNetQty() {
        return todayTradeNetQty_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 11;</code>
     *
     * @return The enum numeric value on the wire for ccy.
     */
    @Override
    public int getCcyValue() {
        return ccy_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 11;</code>
     *
     * @return The ccy.
     */
    @Override
    public CurrencyType getCcy() {
        // Unknown currency numbers map to UNRECOGNIZED, while getCcyValue keeps the raw number for
        // re-serialization.
        CurrencyType result = CurrencyType.valueOf(ccy_);
        return result == null ? CurrencyType.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * 匯率
     * </pre>
     *
     * <code>double rate = 12;</code>
     *
     * @return The rate.
     */
    @Override
    public double getRate() {
        // Returns 0.0 both when field 12 was absent and when it was sent as zero; the two cases
        // cannot be told apart.
        return rate_;
    }

    /**
     * <pre>
     * 平均成本
     * </pre>
     *
     * <code>double avg_cost = 13;</code>
     *
     * @return The avgCost.
     */
    @Override
    public double getAvgCost() {
        return avgCost_;
    }

    /**
     * <pre>
     * 融資成數
     * </pre>
     *
     * <code>string loan_percent = 14;</code>
     *
     * @return The loanPercent.
     */
    @Override
    public String getLoanPercent() {
        // Field 14 is carried as text rather than a number, and uses the same lazy
        // String/ByteString caching as the other strings.
        java.lang.Object ref = loanPercent_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            loanPercent_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 融資成數
     * </pre>
     *
     * <code>string loan_percent = 14;</code>
     *
     * @return The bytes for loanPercent.
     */
    @Override
    public ByteString
    getLoanPercentBytes() {
        java.lang.Object ref = loanPercent_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            loanPercent_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 未實現損益
     * </pre>
     *
     * <code>double pl = 15;</code>
     *
     * @return The pl.
     */
    @Override
    public double getPl() {
        return pl_;
    }

    /**
     * <pre>
     * 前日庫存數量
     * </pre>
     *
     * <code>int32 prev_qty = 16;</code>
     *
     * @return The prevQty.
     */
    @Override
    public int getPrevQty() {
        return prevQty_;
    }

    /**
     * <pre>
     * 最近收盤價
     * </pre>
     *
     * <code>double price = 17;</code>
     *
     * @return The price.
     */
    @Override
    public double getPrice() {
        return price_;
    }

    /**
     * <pre>
     * 延遲價格
     * </pre>
     *
     * <code>double delay_price = 18;</code>
     *
     * @return The delayPrice.
     */
    @Override
    public double getDelayPrice() {
        return delayPrice_;
    }

    /**
     * <pre>
     * 最近收盤市值
     * </pre>
     *
     * <code>double mv = 19;</code>
     *
     * @return The mv.
     */
    @Override
    public double getMv() {
        return mv_;
    }

    /**
     * <pre>
     * 本日已買進數量
     * </pre>
     *
     * <code>double today_buy = 20;</code>
     *
     * @return The todayBuy.
     */
    @Override
    public double getTodayBuy() {
        return todayBuy_;
    }

    /**
     * <pre>
     * 本日已賣出數量
     * </pre>
     *
     * <code>double today_sell = 21;</code>
     *
     * @return The todaySell.
     */
    @Override
    public double getTodaySell() {
        return todaySell_;
    }

    /**
     * <code>string product_group = 22;</code>
     *
     * @return The productGroup.
     */
    @Override
    public String getProductGroup() {
        java.lang.Object ref = productGroup_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            productGroup_ = s;
            return s;
        }
    }

    /**
     * <code>string product_group = 22;</code>
     *
     * @return The bytes for productGroup.
     */
    @Override
    public ByteString
    getProductGroupBytes() {
        java.lang.Object ref = productGroup_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            productGroup_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 契約月份
     * </pre>
     *
     * <code>int32 contract_month = 23;</code>
     *
     * @return The contractMonth.
     */
    @Override
    public int getContractMonth() {
        return contractMonth_;
    }

    /**
     * <pre>
     * 可賣數量
     * </pre>
     *
     * <code>int32 avail_sell_qty = 24;</code>
     *
     * @return The availSellQty.
     */
    @Override
    public int getAvailSellQty() {
        return availSellQty_;
    }

    /**
     * <code>int32 odd_lot_qty = 25;</code>
     *
     * @return The oddLotQty.
     */
    @Override
    public int getOddLotQty() {
        return oddLotQty_;
    }

    /**
     * <pre>
     * 申購中數量
     * </pre>
     *
     * <code>int32 pending_deposit_qty = 26;</code>
     *
     * @return The pendingDepositQty.
     */
    @Override
    public int getPendingDepositQty() {
        return pendingDepositQty_;
    }

    /**
     * <pre>
     * 申贖中
     * </pre>
     *
     * <code>int32 pending_withdrawal_qty = 27;</code>
     *
     * @return The pendingWithdrawalQty.
     */
    @Override
    public int getPendingWithdrawalQty() {
        return pendingWithdrawalQty_;
    }

    /**
     * <pre>
     * 已核准申購數量
     * </pre>
     *
     * <code>int32 approved_deposit_qty = 28;</code>
     *
     * @return The approvedDepositQty.
     */
    @Override
    public int getApprovedDepositQty() {
        return approvedDepositQty_;
    }

    /**
     * <pre>
     * Product核準贖回
     * </pre>
     *
     * <code>int32 productapprovedWithdrawal_qty = 29;</code>
     *
     * @return The productapprovedWithdrawalQty.
     */
    @Override
    public int getProductapprovedWithdrawalQty() {
        return productapprovedWithdrawalQty_;
    }

    /**
     * <pre>
     * 交易錯誤資訊
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
     *
     * @return Whether the ret field is set.
     */
    @Override
    public boolean hasRet() {
        // Presence is tracked only for this message field. The scalars and strings cannot tell an
        // explicit zero or empty value from an absent one.
        return ret_ != null;
    }

    /**
     * <pre>
     * 交易錯誤資訊
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
     *
     * @return The ret.
     */
    @Override
    public TradeRetCode getRet() {
        // Never returns null: an absent ret reads as TradeRetCode's default instance. Use hasRet
        // to tell an absent ret from an all-default one.
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }

    /**
     * <pre>
     * 交易錯誤資訊
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
     */
    @Override
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        // An immutable message is its own read view, so this just returns getRet.
        return getRet();
    }

    /**
     * <pre>
     * 客戶代碼
     * </pre>
     *
     * <code>string client_acc_code = 31;</code>
     *
     * @return The clientAccCode.
     */
    @Override
    public String getClientAccCode() {
        // Same lazy caching as the other string getters, applied to field 31.
        java.lang.Object ref = clientAccCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            clientAccCode_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 客戶代碼
     * </pre>
     *
     * <code>string client_acc_code = 31;</code>
     *
     * @return The bytes for clientAccCode.
     */
    @Override
    public ByteString
    getClientAccCodeBytes() {
        java.lang.Object ref = clientAccCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            clientAccCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * No field is required, so the check always ends in true; the byte cache saves repeating it.
     */
    @Override
    public final boolean isInitialized() {
        // Reads the cached byte first, so repeat calls return without re-running the check.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order, skips each field that holds its default, then
     * appends unknown fields. getSerializedSize must skip exactly the same fields, or a length
     * prefix computed from it would disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The enum is skipped only when it equals UNKNOWN_EXCHANGECODE's number. Any other number,
        // including one with no constant, is written.
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            output.writeEnum(1, exchangeCode_);
        }
        // isStringEmpty checks either stored form without converting it, so serialization never
        // forces a String/ByteString switch. writeString emits a ByteString as is and encodes a
        // String.
        if (!isStringEmpty(productCode_)) {
            GeneratedMessageV3.writeString(output, 2, productCode_);
        }
        if (!isStringEmpty(productName_)) {
            GeneratedMessageV3.writeString(output, 3, productName_);
        }
        if (!isStringEmpty(productNameGb_)) {
            GeneratedMessageV3.writeString(output, 4, productNameGb_);
        }
        if (!isStringEmpty(productNameBig_)) {
            GeneratedMessageV3.writeString(output, 5, productNameBig_);
        }
        // Example: qty 0 writes nothing, while qty 100 writes tag byte 48 followed by the one-byte
        // varint 100.
        if (qty_ != 0) {
            output.writeInt32(6, qty_);
        }
        if (osSellQty_ != 0) {
            output.writeInt32(7, osSellQty_);
        }
        if (availQty_ != 0) {
            output.writeInt32(8, availQty_);
        }
        if (unclearedQty_ != 0) {
            output.writeInt32(9, unclearedQty_);
        }
        if (todayTradeNetQty_ != 0) {
            output.writeInt32(10, todayTradeNetQty_);
        }
        // Skipped only when the number equals CurrencyNA's number.
        if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
            output.writeEnum(11, ccy_);
        }
        // Compares raw bits instead of the value, so -0.0 (nonzero bit pattern) is written and
        // +0.0 is not. NaN is written too.
        if (Double.doubleToRawLongBits(rate_) != 0) {
            output.writeDouble(12, rate_);
        }
        if (Double.doubleToRawLongBits(avgCost_) != 0) {
            output.writeDouble(13, avgCost_);
        }
        if (!isStringEmpty(loanPercent_)) {
            GeneratedMessageV3.writeString(output, 14, loanPercent_);
        }
        if (Double.doubleToRawLongBits(pl_) != 0) {
            output.writeDouble(15, pl_);
        }
        if (prevQty_ != 0) {
            output.writeInt32(16, prevQty_);
        }
        // Field 17 needs a two-byte tag, so a set price costs 2 + 8 = 10 bytes, against 9 bytes
        // for fields 12, 13 and 15.
        if (Double.doubleToRawLongBits(price_) != 0) {
            output.writeDouble(17, price_);
        }
        if (Double.doubleToRawLongBits(delayPrice_) != 0) {
            output.writeDouble(18, delayPrice_);
        }
        if (Double.doubleToRawLongBits(mv_) != 0) {
            output.writeDouble(19, mv_);
        }
        if (Double.doubleToRawLongBits(todayBuy_) != 0) {
            output.writeDouble(20, todayBuy_);
        }
        if (Double.doubleToRawLongBits(todaySell_) != 0) {
            output.writeDouble(21, todaySell_);
        }
        if (!isStringEmpty(productGroup_)) {
            GeneratedMessageV3.writeString(output, 22, productGroup_);
        }
        if (contractMonth_ != 0) {
            output.writeInt32(23, contractMonth_);
        }
        if (availSellQty_ != 0) {
            output.writeInt32(24, availSellQty_);
        }
        if (oddLotQty_ != 0) {
            output.writeInt32(25, oddLotQty_);
        }
        if (pendingDepositQty_ != 0) {
            output.writeInt32(26, pendingDepositQty_);
        }
        if (pendingWithdrawalQty_ != 0) {
            output.writeInt32(27, pendingWithdrawalQty_);
        }
        if (approvedDepositQty_ != 0) {
            output.writeInt32(28, approvedDepositQty_);
        }
        if (productapprovedWithdrawalQty_ != 0) {
            output.writeInt32(29, productapprovedWithdrawalQty_);
        }
        // Written whenever ret is present, even when every field inside it is default; that case
        // produces tag 242 and a zero length.
        if (ret_ != null) {
            output.writeMessage(30, getRet());
        }
        if (!isStringEmpty(clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 31, clientAccCode_);
        }
        // Unknown fields go last. A message parsed with fields this class does not know reproduces
        // them, though not necessarily in their original position.
        unknownFields.writeTo(output);
    }

    /**
     * Sums the encoded size of each field writeTo would emit, using the same skip conditions, and
     * caches the total in memoizedSize. The cache stays valid because field values do not change
     * after construction, and switching a string between String and ByteString leaves its encoded
     * size unchanged.
     */
    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Any real size is a valid cached value, including 0 for
        // an all-default message.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            // computeEnumSize counts the tag plus the varint of the number; for field 1 holding
            // enum number 2 that is 1 + 1 = 2 bytes.
            size += CodedOutputStream
                    .computeEnumSize(1, exchangeCode_);
        }
        if (!isStringEmpty(productCode_)) {
            size += GeneratedMessageV3.computeStringSize(2, productCode_);
        }
        if (!isStringEmpty(productName_)) {
            size += GeneratedMessageV3.computeStringSize(3, productName_);
        }
        if (!isStringEmpty(productNameGb_)) {
            size += GeneratedMessageV3.computeStringSize(4, productNameGb_);
        }
        if (!isStringEmpty(productNameBig_)) {
            size += GeneratedMessageV3.computeStringSize(5, productNameBig_);
        }
        // computeInt32Size sign-extends negatives, so qty -1 costs 1 tag byte + 10 varint bytes =
        // 11, while qty 300 costs 1 + 2 = 3.
        if (qty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, qty_);
        }
        if (osSellQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, osSellQty_);
        }
        if (availQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(8, availQty_);
        }
        if (unclearedQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(9, unclearedQty_);
        }
        if (todayTradeNetQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(10, todayTradeNetQty_);
        }
        if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(11, ccy_);
        }
        // One tag byte plus eight fixed bytes: 9 bytes whenever rate is nonzero by bit pattern.
        if (Double.doubleToRawLongBits(rate_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(12, rate_);
        }
        if (Double.doubleToRawLongBits(avgCost_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(13, avgCost_);
        }
        if (!isStringEmpty(loanPercent_)) {
            size += GeneratedMessageV3.computeStringSize(14, loanPercent_);
        }
        if (Double.doubleToRawLongBits(pl_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(15, pl_);
        }
        if (prevQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(16, prevQty_);
        }
        // Two tag bytes here, so 10 bytes in total.
        if (Double.doubleToRawLongBits(price_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(17, price_);
        }
        if (Double.doubleToRawLongBits(delayPrice_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(18, delayPrice_);
        }
        if (Double.doubleToRawLongBits(mv_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(19, mv_);
        }
        if (Double.doubleToRawLongBits(todayBuy_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(20, todayBuy_);
        }
        if (Double.doubleToRawLongBits(todaySell_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(21, todaySell_);
        }
        if (!isStringEmpty(productGroup_)) {
            size += GeneratedMessageV3.computeStringSize(22, productGroup_);
        }
        if (contractMonth_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(23, contractMonth_);
        }
        if (availSellQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(24, availSellQty_);
        }
        if (oddLotQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(25, oddLotQty_);
        }
        if (pendingDepositQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(26, pendingDepositQty_);
        }
        if (pendingWithdrawalQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(27, pendingWithdrawalQty_);
        }
        if (approvedDepositQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(28, approvedDepositQty_);
        }
        if (productapprovedWithdrawalQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(29, productapprovedWithdrawalQty_);
        }
        // Tag bytes, a length varint and the nested message's own serialized size. An all-default
        // ret still counts 2 + 1 = 3 bytes.
        if (ret_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(30, getRet());
        }
        if (!isStringEmpty(clientAccCode_)) {
            size += GeneratedMessageV3.computeStringSize(31, clientAccCode_);
        }
        // Unknown fields count too, matching what writeTo appends.
        size += unknownFields.getSerializedSize();
        // Stored so later calls, including the length prefix of an enclosing message, skip the
        // recount.
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field in field-number order. Strings go through the getters, so a String
     * on one side equals the same text held as ByteString on the other.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other object, such as a dynamic message, is handed to the superclass, which compares
        // through descriptors and field values.
        if (!(obj instanceof PortfolioProductRsp)) {
            return super.equals(obj);
        }
        PortfolioProductRsp other = (PortfolioProductRsp) obj;

        // Enums compare by raw number. Two different unrecognized numbers are unequal even though
        // both report UNRECOGNIZED.
        if (exchangeCode_ != other.exchangeCode_) return false;
        // getProductCode may convert and cache the stored form on both messages; equality is by
        // text, not by representation.
        if (!getProductCode()
                .equals(other.getProductCode())) return false;
        if (!getProductName()
                .equals(other.getProductName())) return false;
        if (!getProductNameGb()
                .equals(other.getProductNameGb())) return false;
        if (!getProductNameBig()
                .equals(other.getProductNameBig())) return false;
        if (getQty()
                != other.getQty()) return false;
        if (getOsSellQty()
                != other.getOsSellQty()) return false;
        if (getAvailQty()
                != other.getAvailQty()) return false;
        if (getUnclearedQty()
                != other.getUnclearedQty()) return false;
        if (getTodayTradeNetQty()
                != other.getTodayTradeNetQty()) return false;
        if (ccy_ != other.ccy_) return false;
        // doubleToLongBits collapses every NaN to one pattern, so NaN equals NaN here, while 0.0
        // and -0.0 differ. This keeps equals consistent with hashCode, which hashes the same bits.
        if (Double.doubleToLongBits(getRate())
                != Double.doubleToLongBits(other.getRate()))
            return false;
        if (Double.doubleToLongBits(getAvgCost())
                != Double.doubleToLongBits(other.getAvgCost()))
            return false;
        if (!getLoanPercent()
                .equals(other.getLoanPercent())) return false;
        if (Double.doubleToLongBits(getPl())
                != Double.doubleToLongBits(other.getPl()))
            return false;
        if (getPrevQty()
                != other.getPrevQty()) return false;
        if (Double.doubleToLongBits(getPrice())
                != Double.doubleToLongBits(other.getPrice()))
            return false;
        if (Double.doubleToLongBits(getDelayPrice())
                != Double.doubleToLongBits(other.getDelayPrice()))
            return false;
        if (Double.doubleToLongBits(getMv())
                != Double.doubleToLongBits(other.getMv()))
            return false;
        if (Double.doubleToLongBits(getTodayBuy())
                != Double.doubleToLongBits(other.getTodayBuy()))
            return false;
        if (Double.doubleToLongBits(getTodaySell())
                != Double.doubleToLongBits(other.getTodaySell()))
            return false;
        if (!getProductGroup()
                .equals(other.getProductGroup())) return false;
        if (getContractMonth()
                != other.getContractMonth()) return false;
        if (getAvailSellQty()
                != other.getAvailSellQty()) return false;
        if (getOddLotQty()
                != other.getOddLotQty()) return false;
        if (getPendingDepositQty()
                != other.getPendingDepositQty()) return false;
        if (getPendingWithdrawalQty()
                != other.getPendingWithdrawalQty()) return false;
        if (getApprovedDepositQty()
                != other.getApprovedDepositQty()) return false;
        if (getProductapprovedWithdrawalQty()
                != other.getProductapprovedWithdrawalQty()) return false;
        // Presence must match first. An absent ret and a present all-default ret make the messages
        // unequal, even though getRet returns equal values for both.
        if (hasRet() != other.hasRet()) return false;
        if (hasRet()) {
            if (!getRet()
                    .equals(other.getRet())) return false;
        }
        if (!getClientAccCode()
                .equals(other.getClientAccCode())) return false;
        // Unknown fields take part in equality, so messages with identical known fields but
        // different unread extras are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Mixes in the descriptor, then each field's number and value using the multipliers 37 and 53,
     * then the unknown fields using 29. The result is cached in memoizedHashCode.
     */
    @Override
    public int hashCode() {
        // 0 means not computed yet, so a hash that works out to exactly 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Field numbers are mixed in even for default values, unlike ret below, which contributes
        // only when present.
        hash = (37 * hash) + EXCHANGE_CODE_FIELD_NUMBER;
        hash = (53 * hash) + exchangeCode_;
        hash = (37 * hash) + PRODUCT_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getProductCode().hashCode();
        hash = (37 * hash) + PRODUCT_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getProductName().hashCode();
        hash = (37 * hash) + PRODUCT_NAME_GB_FIELD_NUMBER;
        hash = (53 * hash) + getProductNameGb().hashCode();
        hash = (37 * hash) + PRODUCT_NAME_BIG_FIELD_NUMBER;
        hash = (53 * hash) + getProductNameBig().hashCode();
        hash = (37 * hash) + QTY_FIELD_NUMBER;
        hash = (53 * hash) + getQty();
        hash = (37 * hash) + OS_SELL_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getOsSellQty();
        hash = (37 * hash) + AVAIL_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getAvailQty();
        hash = (37 * hash) + UNCLEARED_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getUnclearedQty();
        hash = (37 * hash) + TODAY_TRADE_NET_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getTodayTradeNetQty();
        hash = (37 * hash) + CCY_FIELD_NUMBER;
        hash = (53 * hash) + ccy_;
        hash = (37 * hash) + RATE_FIELD_NUMBER;
        // Doubles hash through the same bit pattern equals compares, folded to an int by
        // Internal.hashLong.
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getRate()));
        hash = (37 * hash) + AVG_COST_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getAvgCost()));
        hash = (37 * hash) + LOAN_PERCENT_FIELD_NUMBER;
        hash = (53 * hash) + getLoanPercent().hashCode();
        hash = (37 * hash) + PL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getPl()));
        hash = (37 * hash) + PREV_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getPrevQty();
        hash = (37 * hash) + PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getPrice()));
        hash = (37 * hash) + DELAY_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getDelayPrice()));
        hash = (37 * hash) + MV_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getMv()));
        hash = (37 * hash) + TODAY_BUY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getTodayBuy()));
        hash = (37 * hash) + TODAY_SELL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getTodaySell()));
        hash = (37 * hash) + PRODUCT_GROUP_FIELD_NUMBER;
        hash = (53 * hash) + getProductGroup().hashCode();
        hash = (37 * hash) + CONTRACT_MONTH_FIELD_NUMBER;
        hash = (53 * hash) + getContractMonth();
        hash = (37 * hash) + AVAIL_SELL_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getAvailSellQty();
        hash = (37 * hash) + ODD_LOT_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getOddLotQty();
        hash = (37 * hash) + PENDING_DEPOSIT_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getPendingDepositQty();
        hash = (37 * hash) + PENDING_WITHDRAWAL_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getPendingWithdrawalQty();
        hash = (37 * hash) + APPROVED_DEPOSIT_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getApprovedDepositQty();
        hash = (37 * hash) + PRODUCTAPPROVED_WITHDRAWAL_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getProductapprovedWithdrawalQty();
        // Guarded by presence so that an absent ret and a present default ret hash differently,
        // mirroring equals.
        if (hasRet()) {
            hash = (37 * hash) + RET_FIELD_NUMBER;
            hash = (53 * hash) + getRet().hashCode();
        }
        hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccCode().hashCode();
        // Unknown fields enter last, so messages that are equal under equals also hash equally.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER. The in-memory variants throw
     * InvalidProtocolBufferException on malformed or truncated data.
     */
    public static PortfolioProductRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PortfolioProductRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PortfolioProductRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PortfolioProductRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The array is read to its end as one message; any trailing bytes are parsed as further fields
     * of the same message.
     */
    public static PortfolioProductRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PortfolioProductRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads to the end of the stream, so the stream must contain only this message.
     * parseWithIOException rethrows the underlying IOException instead of wrapping it.
     */
    public static PortfolioProductRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PortfolioProductRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other on one stream. Returns null when the stream is already at its end.
     */
    public static PortfolioProductRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PortfolioProductRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * For a CodedInputStream whose position and limits the caller manages.
     */
    public static PortfolioProductRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PortfolioProductRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reflective builder creation, equivalent to newBuilder.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * toBuilder on the default instance skips the merge and returns an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the prototype, so only its non-default fields, ret and unknown
     * fields are copied.
     */
    public static Builder newBuilder(PortfolioProductRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A non-default instance is copied into a new Builder through mergeFrom. The message itself is
     * untouched, and later builder changes do not affect it.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is a field inside another message's builder. The parent link lets
     * onChanged in this builder mark the enclosing builder as modified.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Returns the shared empty instance; mergeFrom compares against it by identity to detect a
     * merge that would change nothing.
     */
    public static PortfolioProductRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parser() and getParserForType return the same shared parser.
     */
    public static Parser<PortfolioProductRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<PortfolioProductRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public PortfolioProductRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code cyvavan.ayers_gateway.PortfolioProductRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            PortfolioProductRspOrBuilder {
        /**
         * Builder state mirrors the message fields one to one. The initializers give the same
         * defaults that the message's private constructor sets.
         */
        private int exchangeCode_ = 0;
        /**
         * As in the message, holds either String or ByteString. Setters store what they receive,
         * and getters convert and cache on demand; these builder fields are plain, not volatile.
         */
        private Object productCode_ = "";
        private Object productName_ = "";
        private Object productNameGb_ = "";
        private Object productNameBig_ = "";
        private int qty_;
        private int osSellQty_;
        private int availQty_;
        private int unclearedQty_;
        private int todayTradeNetQty_;
        private int ccy_ = 0;
        private double rate_;
        private double avgCost_;
        private Object loanPercent_ = "";
        private double pl_;
        private int prevQty_;
        private double price_;
        private double delayPrice_;
        private double mv_;
        private double todayBuy_;
        private double todaySell_;
        private Object productGroup_ = "";
        private int contractMonth_;
        private int availSellQty_;
        private int oddLotQty_;
        private int pendingDepositQty_;
        private int pendingWithdrawalQty_;
        private int approvedDepositQty_;
        private int productapprovedWithdrawalQty_;
        /**
         * ret lives in exactly one of two places: ret_ while no nested builder exists, or
         * retBuilder_ once getRetFieldBuilder has created one, after which ret_ stays null.
         */
        private TradeRetCode ret_;
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
        private Object clientAccCode_ = "";

        /**
         * Same descriptor the message class returns.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioProductRsp_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioProductRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PortfolioProductRsp.class, Builder.class);
        }

        // Construct using cyvavan.ayers_gateway.PortfolioProductRsp.newBuilder()
        private Builder() {
            // Only newBuilder and toBuilder create a standalone builder, which has no parent to
            // notify.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (PortfolioProductRsp.alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets every field to its proto default and drops any nested ret builder, leaving the
         * builder as if newly created. super.clear also empties the unknown fields.
         */
        @Override
        public Builder clear() {
            super.clear();
            exchangeCode_ = 0;

            productCode_ = "";

            productName_ = "";

            productNameGb_ = "";

            productNameBig_ = "";

            qty_ = 0;

            osSellQty_ = 0;

            availQty_ = 0;

            unclearedQty_ = 0;

            todayTradeNetQty_ = 0;

            ccy_ = 0;

            rate_ = 0D;

            avgCost_ = 0D;

            loanPercent_ = "";

            pl_ = 0D;

            prevQty_ = 0;

            price_ = 0D;

            delayPrice_ = 0D;

            mv_ = 0D;

            todayBuy_ = 0D;

            todaySell_ = 0D;

            productGroup_ = "";

            contractMonth_ = 0;

            availSellQty_ = 0;

            oddLotQty_ = 0;

            pendingDepositQty_ = 0;

            pendingWithdrawalQty_ = 0;

            approvedDepositQty_ = 0;

            productapprovedWithdrawalQty_ = 0;

            // Discarding retBuilder_ rather than clearing it disconnects any builder handed out
            // earlier by getRetBuilder from this one.
            if (retBuilder_ == null) {
                ret_ = null;
            } else {
                ret_ = null;
                retBuilder_ = null;
            }
            clientAccCode_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioProductRsp_descriptor;
        }

        @Override
        public PortfolioProductRsp getDefaultInstanceForType() {
            // The builder's default instance is the message's own; the clear methods for strings
            // read their empty value from it.
            return PortfolioProductRsp.getDefaultInstance();
        }

        /**
         * Runs buildPartial and then the initialization check. This message has no required
         * fields, so the check passes and build does not throw here.
         */
        @Override
        public PortfolioProductRsp build() {
            PortfolioProductRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each builder field into a new message through the private Builder constructor.
         * Strings are shared by reference because String and ByteString are immutable, and the
         * builder stays usable after the call.
         */
        @Override
        public PortfolioProductRsp buildPartial() {
            PortfolioProductRsp result = new PortfolioProductRsp(this);
            result.exchangeCode_ = exchangeCode_;
            result.productCode_ = productCode_;
            result.productName_ = productName_;
            result.productNameGb_ = productNameGb_;
            result.productNameBig_ = productNameBig_;
            result.qty_ = qty_;
            result.osSellQty_ = osSellQty_;
            result.availQty_ = availQty_;
            result.unclearedQty_ = unclearedQty_;
            result.todayTradeNetQty_ = todayTradeNetQty_;
            result.ccy_ = ccy_;
            result.rate_ = rate_;
            result.avgCost_ = avgCost_;
            result.loanPercent_ = loanPercent_;
            result.pl_ = pl_;
            result.prevQty_ = prevQty_;
            result.price_ = price_;
            result.delayPrice_ = delayPrice_;
            result.mv_ = mv_;
            result.todayBuy_ = todayBuy_;
            result.todaySell_ = todaySell_;
            result.productGroup_ = productGroup_;
            result.contractMonth_ = contractMonth_;
            result.availSellQty_ = availSellQty_;
            result.oddLotQty_ = oddLotQty_;
            result.pendingDepositQty_ = pendingDepositQty_;
            result.pendingWithdrawalQty_ = pendingWithdrawalQty_;
            result.approvedDepositQty_ = approvedDepositQty_;
            result.productapprovedWithdrawalQty_ = productapprovedWithdrawalQty_;
            // When a nested builder exists, its current content is built into an immutable
            // TradeRetCode, so later edits to that builder do not reach this result.
            if (retBuilder_ == null) {
                result.ret_ = ret_;
            } else {
                result.ret_ = retBuilder_.build();
            }
            result.clientAccCode_ = clientAccCode_;
            // onBuilt marks this builder clean again, so its next change notifies any parent once
            // more.
            onBuilt();
            return result;
        }

        /**
         * The superclass clone creates a fresh builder and merges a buildPartial snapshot of this
         * one into it.
         */
        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * The reflective setters below only narrow the return type to Builder for chaining and
         * defer to the descriptor-driven superclass versions.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        /**
         * A message of this exact class takes the typed merge below. Anything else goes through
         * the reflective merge in the superclass, which copies fields by descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof PortfolioProductRsp) {
                return mergeFrom((PortfolioProductRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites a field only when the other message holds a non-default value, so merging can
         * set fields but never reset them. Example: with qty 5 here and 0 in other, qty stays 5.
         */
        public Builder mergeFrom(PortfolioProductRsp other) {
            // Merging the shared default instance would change nothing, so the method returns at
            // once.
            if (other == PortfolioProductRsp.getDefaultInstance()) return this;
            // Compares the raw number to 0 and copies it through the Value setter, so unrecognized
            // numbers are kept.
            if (other.exchangeCode_ != 0) {
                setExchangeCodeValue(other.getExchangeCodeValue());
            }
            // getProductCode converts other's field to String for the emptiness test. The raw
            // stored object is then copied, sharing whichever form other now holds.
            if (!other.getProductCode().isEmpty()) {
                productCode_ = other.productCode_;
                onChanged();
            }
            if (!other.getProductName().isEmpty()) {
                productName_ = other.productName_;
                onChanged();
            }
            if (!other.getProductNameGb().isEmpty()) {
                productNameGb_ = other.productNameGb_;
                onChanged();
            }
            if (!other.getProductNameBig().isEmpty()) {
                productNameBig_ = other.productNameBig_;
                onChanged();
            }
            if (other.getQty() != 0) {
                setQty(other.getQty());
            }
            if (other.getOsSellQty() != 0) {
                setOsSellQty(other.getOsSellQty());
            }
            if (other.getAvailQty() != 0) {
                setAvailQty(other.getAvailQty());
            }
            if (other.getUnclearedQty() != 0) {
                setUnclearedQty(other.getUnclearedQty());
            }
            if (other.getTodayTradeNetQty() != 0) {
                setTodayTradeNetQty(other.getTodayTradeNetQty());
            }
            if (other.ccy_ != 0) {
                setCcyValue(other.getCcyValue());
            }
            // This is a value comparison, so +0.0 and -0.0 in other both count as unset and leave
            // this builder's rate unchanged. NaN, which is unequal to everything, is copied.
            if (other.getRate() != 0D) {
                setRate(other.getRate());
            }
            if (other.getAvgCost() != 0D) {
                setAvgCost(other.getAvgCost());
            }
            if (!other.getLoanPercent().isEmpty()) {
                loanPercent_ = other.loanPercent_;
                onChanged();
            }
            if (other.getPl() != 0D) {
                setPl(other.getPl());
            }
            if (other.getPrevQty() != 0) {
                setPrevQty(other.getPrevQty());
            }
            if (other.getPrice() != 0D) {
                setPrice(other.getPrice());
            }
            if (other.getDelayPrice() != 0D) {
                setDelayPrice(other.getDelayPrice());
            }
            if (other.getMv() != 0D) {
                setMv(other.getMv());
            }
            if (other.getTodayBuy() != 0D) {
                setTodayBuy(other.getTodayBuy());
            }
            if (other.getTodaySell() != 0D) {
                setTodaySell(other.getTodaySell());
            }
            if (!other.getProductGroup().isEmpty()) {
                productGroup_ = other.productGroup_;
                onChanged();
            }
            if (other.getContractMonth() != 0) {
                setContractMonth(other.getContractMonth());
            }
            if (other.getAvailSellQty() != 0) {
                setAvailSellQty(other.getAvailSellQty());
            }
            if (other.getOddLotQty() != 0) {
                setOddLotQty(other.getOddLotQty());
            }
            if (other.getPendingDepositQty() != 0) {
                setPendingDepositQty(other.getPendingDepositQty());
            }
            if (other.getPendingWithdrawalQty() != 0) {
                setPendingWithdrawalQty(other.getPendingWithdrawalQty());
            }
            if (other.getApprovedDepositQty() != 0) {
                setApprovedDepositQty(other.getApprovedDepositQty());
            }
            if (other.getProductapprovedWithdrawalQty() != 0) {
                setProductapprovedWithdrawalQty(other.getProductapprovedWithdrawalQty());
            }
            // ret is merged field by field into any existing value rather than replacing it.
            if (other.hasRet()) {
                mergeRet(other.getRet());
            }
            if (!other.getClientAccCode().isEmpty()) {
                clientAccCode_ = other.clientAccCode_;
                onChanged();
            }
            // Merges other's unknown fields into this builder's set; one onChanged call then
            // covers all the changes.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Always true, since no field is required.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a complete message from the stream and merges it in, so the stream's contents
         * overlay the current builder values only where they are non-default.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PortfolioProductRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure, the partial message attached by the stream constructor is
                // recovered and merged in by the finally block. The exception is then rethrown,
                // unwrapped to an underlying IOException where there is one, so fields read before
                // the error stay in this builder.
                parsedMessage = (PortfolioProductRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         *
         * @return The enum numeric value on the wire for exchangeCode.
         */
        @Override
        public int getExchangeCodeValue() {
            return exchangeCode_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         *
         * @param value The enum numeric value on the wire for exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCodeValue(int value) {
            // Stores any int without validation. A number with no ExchangeCode constant is
            // serialized as given and read back as UNRECOGNIZED.
            exchangeCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         *
         * @return The exchangeCode.
         */
        @Override
        public ExchangeCode getExchangeCode() {
            ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
            return result == null ? ExchangeCode.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         *
         * @param value The exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCode(ExchangeCode value) {
            // Rejects null with NullPointerException before reading the constant's number.
            Objects.requireNonNull(value);

            exchangeCode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExchangeCode() {

            // 0 is the default number, which mergeFrom treats as unset.
            exchangeCode_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 商品代碼
         * </pre>
         *
         * <code>string product_code = 2;</code>
         *
         * @return The productCode.
         */
        @Override
        public String getProductCode() {
            // Same caching as the message getter, with the type test inverted.
            java.lang.Object ref = productCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                productCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 商品代碼
         * </pre>
         *
         * <code>string product_code = 2;</code>
         *
         * @return The bytes for productCode.
         */
        @Override
        public ByteString
        getProductCodeBytes() {
            java.lang.Object ref = productCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                productCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 商品代碼
         * </pre>
         *
         * <code>string product_code = 2;</code>
         *
         * @param value The productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCode(
                String value) {
            // Null is rejected with NullPointerException. An empty string is accepted and is later
            // treated as absent by serialization and by mergeFrom.
            Objects.requireNonNull(value);

            productCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 商品代碼
         * </pre>
         *
         * <code>string product_code = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductCode() {

            // Restores the default instance's value, the empty string.
            productCode_ = getDefaultInstance().getProductCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 商品代碼
         * </pre>
         *
         * <code>string product_code = 2;</code>
         *
         * @param value The bytes for productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCodeBytes(
                ByteString value) {
            // The bytes must be valid UTF-8; checkByteStringIsUtf8 throws IllegalArgumentException
            // otherwise, which keeps the builder consistent with what the parser accepts.
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            productCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 商品名稱
         * </pre>
         *
         * <code>string product_name = 3;</code>
         *
         * @return The productName.
         */
        @Override
        public String getProductName() {
            // Field 3 follows the same getter, setter and clear pattern as product_code.
            java.lang.Object ref = productName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                productName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 商品名稱
         * </pre>
         *
         * <code>string product_name = 3;</code>
         *
         * @return The bytes for productName.
         */
        @Override
        public ByteString
        getProductNameBytes() {
            java.lang.Object ref = productName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                productName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 商品名稱
         * </pre>
         *
         * <code>string product_name = 3;</code>
         *
         * @param value The productName to set.
         * @return This builder for chaining.
         */
        public Builder setProductName(
                String value) {
            Objects.requireNonNull(value);

            productName_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 商品名稱
         * </pre>
         *
         * <code>string product_name = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductName() {

            productName_ = getDefaultInstance().getProductName();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 商品名稱
         * </pre>
         *
         * <code>string product_name = 3;</code>
         *
         * @param value The bytes for productName to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            productName_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_gb = 4;</code>
         *
         * @return The productNameGb.
         */
        @Override
        public String getProductNameGb() {
            // Field 4 follows the same pattern.
            java.lang.Object ref = productNameGb_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                productNameGb_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string product_name_gb = 4;</code>
         *
         * @return The bytes for productNameGb.
         */
        @Override
        public ByteString
        getProductNameGbBytes() {
            java.lang.Object ref = productNameGb_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                productNameGb_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string product_name_gb = 4;</code>
         *
         * @param value The productNameGb to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameGb(
                String value) {
            Objects.requireNonNull(value);

            productNameGb_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_gb = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductNameGb() {

            productNameGb_ = getDefaultInstance().getProductNameGb();
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_gb = 4;</code>
         *
         * @param value The bytes for productNameGb to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameGbBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            productNameGb_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_big = 5;</code>
         *
         * @return The productNameBig.
         */
        @Override
        public String getProductNameBig() {
            // Field 5 follows the same pattern.
            java.lang.Object ref = productNameBig_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                productNameBig_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string product_name_big = 5;</code>
         *
         * @return The bytes for productNameBig.
         */
        @Override
        public ByteString
        getProductNameBigBytes() {
            java.lang.Object ref = productNameBig_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                productNameBig_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string product_name_big = 5;</code>
         *
         * @param value The productNameBig to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameBig(
                String value) {
            Objects.requireNonNull(value);

            productNameBig_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_big = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductNameBig() {

            productNameBig_ = getDefaultInstance().getProductNameBig();
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_big = 5;</code>
         *
         * @param value The bytes for productNameBig to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameBigBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            productNameBig_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 庫存數量
         * </pre>
         *
         * <code>int32 qty = 6;</code>
         *
         * @return The qty.
         */
        @Override
        public int getQty() {
            return qty_;
        }

        /**
         * <pre>
         * 庫存數量
         * </pre>
         *
         * <code>int32 qty = 6;</code>
         *
         * @param value The qty to set.
         * @return This builder for chaining.
         */
        public Builder setQty(int value) {

            // Any int is accepted, negatives included. Once serialized, setting 0 cannot be told
            // apart from clearing.
            qty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 庫存數量
         * </pre>
         *
         * <code>int32 qty = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearQty() {

            qty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 委賣未成交
         * </pre>
         *
         * <code>int32 os_sell_qty = 7;</code>
         *
         * @return The osSellQty.
         */
        @Override
        public int getOsSellQty() {
            return osSellQty_;
        }

        /**
         * <pre>
         * 委賣未成交
         * </pre>
         *
         * <code>int32 os_sell_qty = 7;</code>
         *
         * @param value The osSellQty to set.
         * @return This builder for chaining.
         */
        public Builder setOsSellQty(int value) {

            osSellQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 委賣未成交
         * </pre>
         *
         * <code>int32 os_sell_qty = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOsSellQty() {

            osSellQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 可賣數量
         * </pre>
         *
         * <code>int32 avail_qty = 8;</code>
         *
         * @return The availQty.
         */
        @Override
        public int getAvailQty() {
            return availQty_;
        }

        /**
         * <pre>
         * 可賣數量
         * </pre>
         *
         * <code>int32 avail_qty = 8;</code>
         *
         * @param value The availQty to set.
         * @return This builder for chaining.
         */
        public Builder setAvailQty(int value) {

            availQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 可賣數量
         * </pre>
         *
         * <code>int32 avail_qty = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvailQty() {

            availQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 尚未交割
         * </pre>
         *
         * <code>int32 uncleared_qty = 9;</code>
         *
         * @return The unclearedQty.
         */
        @Override
        public int getUnclearedQty() {
            return unclearedQty_;
        }

        /**
         * <pre>
         * 尚未交割
         * </pre>
         *
         * <code>int32 uncleared_qty = 9;</code>
         *
         * @param value The unclearedQty to set.
         * @return This builder for chaining.
         */
        public Builder setUnclearedQty(int value) {

            unclearedQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 尚未交割
         * </pre>
         *
         * <code>int32 uncleared_qty = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUnclearedQty() {

            unclearedQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 本日買賣軋差量
         * </pre>
         *
         * <code>int32 today_trade_net_qty = 10;</code>
         *
         * @return The todayTradeNetQty.
         */
        @Override
        public int getTodayTradeNetQty() {
            return todayTradeNetQty_;
        }

        /**
         * <pre>
         * 本日買賣軋差量
         * </pre>
         *
         * <code>int32 today_trade_net_qty = 10;</code>
         *
         * @param value The todayTradeNetQty to set.
         * @return This builder for chaining.
         */
        public Builder setTodayTradeNetQty(int value) {

            todayTradeNetQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 本日買賣軋差量
         * </pre>
         *
         * <code>int32 today_trade_net_qty = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTodayTradeNetQty() {

            todayTradeNetQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 11;</code>
         *
         * @return The enum numeric value on the wire for ccy.
         */
        @Override
        public int getCcyValue() {
            return ccy_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 11;</code>
         *
         * @param value The enum numeric value on the wire for ccy to set.
         * @return This builder for chaining.
         */
        public Builder setCcyValue(int value) {
            // Like setExchangeCodeValue, stores any currency number unchecked.
            ccy_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 11;</code>
         *
         * @return The ccy.
         */
        @Override
        public CurrencyType getCcy() {
            CurrencyType result = CurrencyType.valueOf(ccy_);
            return result == null ? CurrencyType.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 11;</code>
         *
         * @param value The ccy to set.
         * @return This builder for chaining.
         */
        public Builder setCcy(CurrencyType value) {
            Objects.requireNonNull(value);

            // Stores the constant's wire number; getCcy converts it back to a constant.
            ccy_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCcy() {

            ccy_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 匯率
         * </pre>
         *
         * <code>double rate = 12;</code>
         *
         * @return The rate.
         */
        @Override
        public double getRate() {
            return rate_;
        }

        /**
         * <pre>
         * 匯率
         * </pre>
         *
         * <code>double rate = 12;</code>
         *
         * @param value The rate to set.
         * @return This builder for chaining.
         */
        public Builder setRate(double value) {

            // Stored as given. writeTo omits it only when its bit pattern is that of +0.0.
            rate_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 匯率
         * </pre>
         *
         * <code>double rate = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRate() {

            // Resets to +0.0, which writeTo omits.
            rate_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 平均成本
         * </pre>
         *
         * <code>double avg_cost = 13;</code>
         *
         * @return The avgCost.
         */
        @Override
        public double getAvgCost() {
            return avgCost_;
        }

        /**
         * <pre>
         * 平均成本
         * </pre>
         *
         * <code>double avg_cost = 13;</code>
         *
         * @param value The avgCost to set.
         * @return This builder for chaining.
         */
        public Builder setAvgCost(double value) {

            avgCost_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 平均成本
         * </pre>
         *
         * <code>double avg_cost = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvgCost() {

            avgCost_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 融資成數
         * </pre>
         *
         * <code>string loan_percent = 14;</code>
         *
         * @return The loanPercent.
         */
        @Override
        public String getLoanPercent() {
            java.lang.Object ref = loanPercent_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                loanPercent_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 融資成數
         * </pre>
         *
         * <code>string loan_percent = 14;</code>
         *
         * @return The bytes for loanPercent.
         */
        @Override
        public ByteString
        getLoanPercentBytes() {
            java.lang.Object ref = loanPercent_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                loanPercent_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 融資成數
         * </pre>
         *
         * <code>string loan_percent = 14;</code>
         *
         * @param value The loanPercent to set.
         * @return This builder for chaining.
         */
        public Builder setLoanPercent(
                String value) {
            // Field 14 holds text, so the string is stored as given, not parsed.
            Objects.requireNonNull(value);

            loanPercent_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 融資成數
         * </pre>
         *
         * <code>string loan_percent = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLoanPercent() {

            // Restores the empty string from the default instance.
            loanPercent_ = getDefaultInstance().getLoanPercent();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 融資成數
         * </pre>
         *
         * <code>string loan_percent = 14;</code>
         *
         * @param value The bytes for loanPercent to set.
         * @return This builder for chaining.
         */
        public Builder setLoanPercentBytes(
                ByteString value) {
            // Same UTF-8 check as the other byte setters.
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            loanPercent_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 未實現損益
         * </pre>
         *
         * <code>double pl = 15;</code>
         *
         * @return The pl.
         */
        @Override
        public double getPl() {
            return pl_;
        }

        /**
         * <pre>
         * 未實現損益
         * </pre>
         *
         * <code>double pl = 15;</code>
         *
         * @param value The pl to set.
         * @return This builder for chaining.
         */
        public Builder setPl(double value) {

            pl_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 未實現損益
         * </pre>
         *
         * <code>double pl = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPl() {

            pl_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 前日庫存數量
         * </pre>
         *
         * <code>int32 prev_qty = 16;</code>
         *
         * @return The prevQty.
         */
        @Override
        public int getPrevQty() {
            return prevQty_;
        }

        /**
         * <pre>
         * 前日庫存數量
         * </pre>
         *
         * <code>int32 prev_qty = 16;</code>
         *
         * @param value The prevQty to set.
         * @return This builder for chaining.
         */
        public Builder setPrevQty(int value) {

            prevQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 前日庫存數量
         * </pre>
         *
         * <code>int32 prev_qty = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPrevQty() {

            prevQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 最近收盤價
         * </pre>
         *
         * <code>double price = 17;</code>
         *
         * @return The price.
         */
        @Override
        public double getPrice() {
            return price_;
        }

        /**
         * <pre>
         * 最近收盤價
         * </pre>
         *
         * <code>double price = 17;</code>
         *
         * @param value The price to set.
         * @return This builder for chaining.
         */
        public Builder setPrice(double value) {

            price_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 最近收盤價
         * </pre>
         *
         * <code>double price = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPrice() {

            price_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 延遲價格
         * </pre>
         *
         * <code>double delay_price = 18;</code>
         *
         * @return The delayPrice.
         */
        @Override
        public double getDelayPrice() {
            return delayPrice_;
        }

        /**
         * <pre>
         * 延遲價格
         * </pre>
         *
         * <code>double delay_price = 18;</code>
         *
         * @param value The delayPrice to set.
         * @return This builder for chaining.
         */
        public Builder setDelayPrice(double value) {

            delayPrice_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 延遲價格
         * </pre>
         *
         * <code>double delay_price = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDelayPrice() {

            delayPrice_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 最近收盤市值
         * </pre>
         *
         * <code>double mv = 19;</code>
         *
         * @return The mv.
         */
        @Override
        public double getMv() {
            return mv_;
        }

        /**
         * <pre>
         * 最近收盤市值
         * </pre>
         *
         * <code>double mv = 19;</code>
         *
         * @param value The mv to set.
         * @return This builder for chaining.
         */
        public Builder setMv(double value) {

            mv_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 最近收盤市值
         * </pre>
         *
         * <code>double mv = 19;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMv() {

            mv_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 本日已買進數量
         * </pre>
         *
         * <code>double today_buy = 20;</code>
         *
         * @return The todayBuy.
         */
        @Override
        public double getTodayBuy() {
            return todayBuy_;
        }

        /**
         * <pre>
         * 本日已買進數量
         * </pre>
         *
         * <code>double today_buy = 20;</code>
         *
         * @param value The todayBuy to set.
         * @return This builder for chaining.
         */
        public Builder setTodayBuy(double value) {

            todayBuy_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 本日已買進數量
         * </pre>
         *
         * <code>double today_buy = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTodayBuy() {

            todayBuy_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 本日已賣出數量
         * </pre>
         *
         * <code>double today_sell = 21;</code>
         *
         * @return The todaySell.
         */
        @Override
        public double getTodaySell() {
            return todaySell_;
        }

        /**
         * <pre>
         * 本日已賣出數量
         * </pre>
         *
         * <code>double today_sell = 21;</code>
         *
         * @param value The todaySell to set.
         * @return This builder for chaining.
         */
        public Builder setTodaySell(double value) {

            todaySell_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 本日已賣出數量
         * </pre>
         *
         * <code>double today_sell = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTodaySell() {

            todaySell_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <code>string product_group = 22;</code>
         *
         * @return The productGroup.
         */
        @Override
        public String getProductGroup() {
            java.lang.Object ref = productGroup_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                productGroup_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string product_group = 22;</code>
         *
         * @return The bytes for productGroup.
         */
        @Override
        public ByteString
        getProductGroupBytes() {
            java.lang.Object ref = productGroup_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                productGroup_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string product_group = 22;</code>
         *
         * @param value The productGroup to set.
         * @return This builder for chaining.
         */
        public Builder setProductGroup(
                String value) {
            Objects.requireNonNull(value);

            // Field 22 follows the same String/ByteString setter rules as product_code.
            productGroup_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_group = 22;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductGroup() {

            productGroup_ = getDefaultInstance().getProductGroup();
            onChanged();
            return this;
        }

        /**
         * <code>string product_group = 22;</code>
         *
         * @param value The bytes for productGroup to set.
         * @return This builder for chaining.
         */
        public Builder setProductGroupBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            productGroup_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 契約月份
         * </pre>
         *
         * <code>int32 contract_month = 23;</code>
         *
         * @return The contractMonth.
         */
        @Override
        public int getContractMonth() {
            return contractMonth_;
        }

        /**
         * <pre>
         * 契約月份
         * </pre>
         *
         * <code>int32 contract_month = 23;</code>
         *
         * @param value The contractMonth to set.
         * @return This builder for chaining.
         */
        public Builder setContractMonth(int value) {

            // Stored as a plain int32 with no range check.
            contractMonth_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 契約月份
         * </pre>
         *
         * <code>int32 contract_month = 23;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContractMonth() {

            contractMonth_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 可賣數量
         * </pre>
         *
         * <code>int32 avail_sell_qty = 24;</code>
         *
         * @return The availSellQty.
         */
        @Override
        public int getAvailSellQty() {
            return availSellQty_;
        }

        /**
         * <pre>
         * 可賣數量
         * </pre>
         *
         * <code>int32 avail_sell_qty = 24;</code>
         *
         * @param value The availSellQty to set.
         * @return This builder for chaining.
         */
        public Builder setAvailSellQty(int value) {

            availSellQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 可賣數量
         * </pre>
         *
         * <code>int32 avail_sell_qty = 24;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvailSellQty() {

            availSellQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>int32 odd_lot_qty = 25;</code>
         *
         * @return The oddLotQty.
         */
        @Override
        public int getOddLotQty() {
            return oddLotQty_;
        }

        /**
         * <code>int32 odd_lot_qty = 25;</code>
         *
         * @param value The oddLotQty to set.
         * @return This builder for chaining.
         */
        public Builder setOddLotQty(int value) {

            oddLotQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 odd_lot_qty = 25;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOddLotQty() {

            oddLotQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 申購中數量
         * </pre>
         *
         * <code>int32 pending_deposit_qty = 26;</code>
         *
         * @return The pendingDepositQty.
         */
        @Override
        public int getPendingDepositQty() {
            return pendingDepositQty_;
        }

        /**
         * <pre>
         * 申購中數量
         * </pre>
         *
         * <code>int32 pending_deposit_qty = 26;</code>
         *
         * @param value The pendingDepositQty to set.
         * @return This builder for chaining.
         */
        public Builder setPendingDepositQty(int value) {

            pendingDepositQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 申購中數量
         * </pre>
         *
         * <code>int32 pending_deposit_qty = 26;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPendingDepositQty() {

            pendingDepositQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 申贖中
         * </pre>
         *
         * <code>int32 pending_withdrawal_qty = 27;</code>
         *
         * @return The pendingWithdrawalQty.
         */
        @Override
        public int getPendingWithdrawalQty() {
            return pendingWithdrawalQty_;
        }

        /**
         * <pre>
         * 申贖中
         * </pre>
         *
         * <code>int32 pending_withdrawal_qty = 27;</code>
         *
         * @param value The pendingWithdrawalQty to set.
         * @return This builder for chaining.
         */
        public Builder setPendingWithdrawalQty(int value) {

            pendingWithdrawalQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 申贖中
         * </pre>
         *
         * <code>int32 pending_withdrawal_qty = 27;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPendingWithdrawalQty() {

            pendingWithdrawalQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 已核准申購數量
         * </pre>
         *
         * <code>int32 approved_deposit_qty = 28;</code>
         *
         * @return The approvedDepositQty.
         */
        @Override
        public int getApprovedDepositQty() {
            return approvedDepositQty_;
        }

        /**
         * <pre>
         * 已核准申購數量
         * </pre>
         *
         * <code>int32 approved_deposit_qty = 28;</code>
         *
         * @param value The approvedDepositQty to set.
         * @return This builder for chaining.
         */
        public Builder setApprovedDepositQty(int value) {

            approvedDepositQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 已核准申購數量
         * </pre>
         *
         * <code>int32 approved_deposit_qty = 28;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearApprovedDepositQty() {

            approvedDepositQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Product核準贖回
         * </pre>
         *
         * <code>int32 productapprovedWithdrawal_qty = 29;</code>
         *
         * @return The productapprovedWithdrawalQty.
         */
        @Override
        public int getProductapprovedWithdrawalQty() {
            return productapprovedWithdrawalQty_;
        }

        /**
         * <pre>
         * Product核準贖回
         * </pre>
         *
         * <code>int32 productapprovedWithdrawal_qty = 29;</code>
         *
         * @param value The productapprovedWithdrawalQty to set.
         * @return This builder for chaining.
         */
        public Builder setProductapprovedWithdrawalQty(int value) {

            productapprovedWithdrawalQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Product核準贖回
         * </pre>
         *
         * <code>int32 productapprovedWithdrawal_qty = 29;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductapprovedWithdrawalQty() {

            productapprovedWithdrawalQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 交易錯誤資訊
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
         *
         * @return Whether the ret field is set.
         */
        @Override
        public boolean hasRet() {
            // Counts ret as present once a nested builder exists, even if nothing was set on it.
            // Calling getRetBuilder alone makes hasRet true.
            return retBuilder_ != null || ret_ != null;
        }

        /**
         * <pre>
         * 交易錯誤資訊
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
         *
         * @return The ret.
         */
        @Override
        public TradeRetCode getRet() {
            // Reads from whichever holder currently owns ret. When a nested builder exists,
            // getMessage returns its current content as a message.
            if (retBuilder_ == null) {
                return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
            } else {
                return retBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 交易錯誤資訊
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
         */
        public Builder setRet(TradeRetCode value) {
            // Without a nested builder, the value replaces ret_ directly. With one, setMessage
            // hands the value to that builder, which also notifies this builder.
            if (retBuilder_ == null) {
                Objects.requireNonNull(value);
                ret_ = value;
                onChanged();
            } else {
                retBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 交易錯誤資訊
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
         */
        public Builder setRet(
                TradeRetCode.Builder builderForValue) {
            // Builds the supplied builder immediately, so later edits to builderForValue do not
            // reach this field.
            if (retBuilder_ == null) {
                ret_ = builderForValue.build();
                onChanged();
            } else {
                retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 交易錯誤資訊
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
         */
        public Builder mergeRet(TradeRetCode value) {
            // With an existing value, the argument's non-default fields are merged over it through
            // a temporary builder; with none, the value is adopted as is. Example: an existing ret
            // with one field set, merged with a value that sets a second field, ends with both
            // set.
            if (retBuilder_ == null) {
                if (ret_ != null) {
                    // buildPartial is used so the merged result is not checked for required
                    // fields.
                    ret_ =
                            TradeRetCode.newBuilder(ret_).mergeFrom(value).buildPartial();
                } else {
                    ret_ = value;
                }
                onChanged();
            } else {
                retBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 交易錯誤資訊
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
         */
        public Builder clearRet() {
            // Dropping retBuilder_ disconnects any builder returned earlier by getRetBuilder, so
            // edits to it no longer affect this builder.
            if (retBuilder_ == null) {
                ret_ = null;
                onChanged();
            } else {
                ret_ = null;
                retBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 交易錯誤資訊
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
         */
        public TradeRetCode.Builder getRetBuilder() {

            // Creates the nested builder on first use, seeded with the current ret or its default,
            // which makes ret present. Edits on the returned builder appear in the next build.
            onChanged();
            return getRetFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 交易錯誤資訊
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
         */
        @Override
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            // Gives a read view without creating a nested builder, so it leaves hasRet unchanged.
            if (retBuilder_ != null) {
                return retBuilder_.getMessageOrBuilder();
            } else {
                return ret_ == null ?
                        TradeRetCode.getDefaultInstance() : ret_;
            }
        }

        /**
         * <pre>
         * 交易錯誤資訊
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 30;</code>
         */
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
            // Moves ownership of ret into a SingleFieldBuilderV3 the first time it is needed.
            // getParentForChildren lets nested edits notify this builder, and isClean tells the
            // nested builder whether this builder is already marked modified.
            if (retBuilder_ == null) {
                retBuilder_ = new SingleFieldBuilderV3<
                        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(
                        getRet(),
                        getParentForChildren(),
                        isClean());
                // Clearing ret_ keeps a single owner: from here on every read and write of ret
                // goes through retBuilder_.
                ret_ = null;
            }
            return retBuilder_;
        }

        /**
         * <pre>
         * 客戶代碼
         * </pre>
         *
         * <code>string client_acc_code = 31;</code>
         *
         * @return The clientAccCode.
         */
        @Override
        public String getClientAccCode() {
            // Same lazy caching, applied to field 31.
            java.lang.Object ref = clientAccCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                clientAccCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 客戶代碼
         * </pre>
         *
         * <code>string client_acc_code = 31;</code>
         *
         * @return The bytes for clientAccCode.
         */
        @Override
        public ByteString
        getClientAccCodeBytes() {
            java.lang.Object ref = clientAccCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clientAccCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 客戶代碼
         * </pre>
         *
         * <code>string client_acc_code = 31;</code>
         *
         * @param value The clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCode(
                String value) {
            // Null is rejected; the empty string is accepted and treated as absent.
            Objects.requireNonNull(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 客戶代碼
         * </pre>
         *
         * <code>string client_acc_code = 31;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClientAccCode() {

            // Restores the empty string from the default instance.
            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 客戶代碼
         * </pre>
         *
         * <code>string client_acc_code = 31;</code>
         *
         * @param value The bytes for clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCodeBytes(
                ByteString value) {
            // Same UTF-8 check as the other byte setters.
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Replaces the builder's unknown field set wholesale, unlike mergeUnknownFields below,
         * which combines the two sets.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Merges the given unknown fields into the existing set; mergeFrom(PortfolioProductRsp)
         * relies on this to carry the other message's unknown fields over.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

}
