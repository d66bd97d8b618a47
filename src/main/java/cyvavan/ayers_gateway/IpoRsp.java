/*
 * Models the IpoRsp record as an immutable protocol buffer message plus a mutable Builder. Parsing
 * reads wire tags into fields, and the Builder collects values that buildPartial copies into a new
 * message. writeTo and getSerializedSize emit every non-default field in field-number order, then
 * any unknown fields. Each string field is stored as an Object holding either a String or a UTF-8
 * ByteString, converted lazily and cached in whichever form was last requested. Inside the
 * Builder, the repeated ipo_qtr list and the nested ret message can live either directly in a
 * field or in a field builder, so every accessor for them first checks which mode is active. One
 * static PARSER and one DEFAULT_INSTANCE are shared by all parse and builder entry points.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code cyvavan.ayers_gateway.IpoRsp}
 */
public final class IpoRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.IpoRsp)
        IpoRspOrBuilder {
    /**
     * Declaring the id explicitly makes Java serialization use this fixed value instead of
     * computing one from the class layout. The protobuf wire format produced by writeTo does not
     * depend on it.
     */
    private static final long serialVersionUID = 0L;
    // Use IpoRsp.newBuilder() to construct.
    private IpoRsp(GeneratedMessageV3.Builder<?> builder) {
        // Only hands the builder to the base class. Field values are assigned afterwards by
        // Builder.buildPartialRepeatedFields and buildPartial0, so a message created this way is
        // complete only once buildPartial returns it.
        super(builder);
    }
    /**
     * Gives every enum, string and list field its default: zero numbers, empty strings and the
     * shared empty list. The doubles and interest_day get their zeros from their field
     * initializers instead. Used for DEFAULT_INSTANCE, for newInstance, and as the first step of
     * the parsing constructor.
     */
    private IpoRsp() {
        exchangeCode_ = 0;
        productCode_ = "";
        id_ = "";
        name_ = "";
        nameBig_ = "";
        nameGb_ = "";
        ccy_ = 0;
        startTime_ = "";
        closeTime_ = "";
        marginCloseTime_ = "";
        infoUrl_ = "";
        issuedShares_ = "";
        issuePriceRange_ = "";
        listingDate_ = "";
        allotDate_ = "";
        remark_ = "";
        otherLoanRatio_ = "";
        allowWebCancel_ = "";
        waiveWebCharge_ = "";
        otherInfoUrl_ = "";
        eipo_ = "";
        sponsor_ = "";
        industry_ = "";
        // The shared immutable empty list. The parsing constructor swaps in an ArrayList only when
        // an ipo_qtr entry actually appears, so a message without entries allocates no list of its
        // own.
        ipoQtr_ = java.util.Collections.emptyList();
    }
    /**
     * Supplies a blank instance when the library needs one through its reflective machinery. The
     * UnusedPrivateParameter argument only gives this override its signature, and the result holds
     * all defaults.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new IpoRsp();
    }
    /**
     * Holds the fields whose tags the parser did not recognize. writeTo and getSerializedSize
     * include them, and equals and hashCode compare them, so unrecognized data survives a read
     * followed by a rewrite.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads one message. Each loop pass takes a tag, (field number << 3) | wire type, and stores
     * the value it introduces; for example, tag 26 = 3 << 3 | 2 is the length-delimited id. A
     * scalar or string seen twice keeps its last value, ipo_qtr entries accumulate, and a second
     * ret is merged into the first. Whatever happens, the finally block freezes the list and the
     * unknown fields, and any failure carries the partly filled message.
     */
    private IpoRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from all defaults means that fields absent from the input read as empty or
        // zero.
        this();
        // A null registry fails here, before any bytes are consumed from the stream.
        Objects.requireNonNull(extensionRegistry);
        // A local flag rather than a field: bit 0x1 records that ipoQtr_ now refers to an
        // ArrayList created during this parse, which still needs to be frozen.
        int mutable_bitField0_ = 0;
        // Unknown fields are gathered here and built into this.unknownFields by the finally block,
        // even when parsing stops with an error.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which is the normal way out of
                    // the loop.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (varint). The raw number is kept rather
                    // than an enum constant. A number that ExchangeCode does not define is
                    // therefore preserved, and getExchangeCode later reports it as UNRECOGNIZED.
                    case 8:
                        exchangeCode_ = input.readEnum();
                        break;
                    // Tag 18 is field 2 with wire type 2 (length-delimited). readStringRequireUtf8
                    // throws InvalidProtocolBufferException on invalid UTF-8, and the catch below
                    // attaches the partial message to it. Every string case that follows behaves
                    // the same way.
                    case 18:
                        productCode_ = input.readStringRequireUtf8();
                        break;
                    case 26:
                        id_ = input.readStringRequireUtf8();
                        break;
                    case 34:
                        name_ = input.readStringRequireUtf8();
                        break;
                    case 42:
                        nameBig_ = input.readStringRequireUtf8();
                        break;
                    case 50:
                        nameGb_ = input.readStringRequireUtf8();
                        break;
                    case 56:
                        // Tag 56 is field 7 as a varint. As with exchange_code, the raw currency
                        // number is stored without checking it against CurrencyType.
                        ccy_ = input.readEnum();
                        break;
                    case 66:
                        startTime_ = input.readStringRequireUtf8();
                        break;
                    case 74:
                        closeTime_ = input.readStringRequireUtf8();
                        break;
                    case 82:
                        marginCloseTime_ = input.readStringRequireUtf8();
                        break;
                    case 90:
                        infoUrl_ = input.readStringRequireUtf8();
                        break;
                    // Tag 97 is 12 << 3 | 1. Wire type 1 is a fixed 8-byte little-endian value,
                    // read here as an IEEE 754 double. Tags 113 and 121 below carry fields 14 and
                    // 15 the same way.
                    case 97:
                        interestRate_ = input.readDouble();
                        break;
                    // Tag 104 is 13 << 3 | 0. readInt32 decodes a varint, so a negative
                    // interest_day arrives as a ten-byte value that still fits an int.
                    case 104:
                        interestDay_ = input.readInt32();
                        break;
                    case 113:
                        charge_ = input.readDouble();
                        break;
                    case 121:
                        loanCharge_ = input.readDouble();
                        break;
                    // From field 16 onward the tag exceeds 127 (for example, 16 << 3 | 2 = 130),
                    // so it takes two varint bytes on the wire. readTag already returns the full
                    // value, so the switch needs no special handling.
                    case 130:
                        issuedShares_ = input.readStringRequireUtf8();
                        break;
                    case 138:
                        issuePriceRange_ = input.readStringRequireUtf8();
                        break;
                    case 146:
                        listingDate_ = input.readStringRequireUtf8();
                        break;
                    case 154:
                        allotDate_ = input.readStringRequireUtf8();
                        break;
                    // Tags 161 and 169 (20 << 3 | 1 and 21 << 3 | 1) are the two later doubles,
                    // allot_price and max_margin_ratio, each read as eight fixed bytes.
                    case 161:
                        allotPrice_ = input.readDouble();
                        break;
                    case 169:
                        maxMarginRatio_ = input.readDouble();
                        break;
                    case 178:
                        remark_ = input.readStringRequireUtf8();
                        break;
                    case 186:
                        otherLoanRatio_ = input.readStringRequireUtf8();
                        break;
                    case 194:
                        allowWebCancel_ = input.readStringRequireUtf8();
                        break;
                    case 202:
                        waiveWebCharge_ = input.readStringRequireUtf8();
                        break;
                    case 210:
                        otherInfoUrl_ = input.readStringRequireUtf8();
                        break;
                    case 218:
                        eipo_ = input.readStringRequireUtf8();
                        break;
                    case 226:
                        sponsor_ = input.readStringRequireUtf8();
                        break;
                    case 234:
                        industry_ = input.readStringRequireUtf8();
                        break;
                    // Tag 242 is 30 << 3 | 2. Each occurrence carries exactly one IpoQtyRsp, so a
                    // list of n entries arrives as n separate records, which may be interleaved
                    // with other fields.
                    case 242:
                        {
                            // The first entry replaces the shared empty list with an ArrayList and
                            // sets the bit. Later entries see the bit and append to that same
                            // list.
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                ipoQtr_ = new ArrayList<IpoQtyRsp>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // The nested bytes are parsed with IpoQtyRsp's own parser and the same
                            // registry. Entries keep the order in which they appear on the wire.
                            ipoQtr_.add(
                                    input.readMessage(IpoQtyRsp.parser(), extensionRegistry));
                            break;
                        }
                    // Tag 250 is 31 << 3 | 2, the length-delimited ret message.
                    case 250:
                        {
                            // A repeated ret field is merged into the one read before it
                            TradeRetCode.Builder subBuilder = null;
                            // The earlier value is copied into a builder before readMessage
                            // overwrites ret_. On the first occurrence ret_ is still null, so no
                            // copy is made.
                            if (ret_ != null) {
                                subBuilder = ret_.toBuilder();
                            }
                            ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                            // Fields set in the newly read ret take precedence over the earlier
                            // copy, while fields it leaves unset keep their earlier values.
                            // buildPartial skips any initialization check on the merged result.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ret_);
                                ret_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                    // Any other tag goes to parseUnknownField, which stores it in unknownFields.
                    // That includes a known field number arriving with an unexpected wire type,
                    // such as field 2 as a varint (tag 16). The call returns false on an end-group
                    // tag, which ends the loop just as end of input does.
                    default:
                        {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly parsed message lets Builder.mergeFrom(CodedInputStream,
            // ExtensionRegistryLite) keep the fields that were read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // The exception is converted so callers deal with a single exception type, and it
            // still carries the partial message.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Stream read failures are wrapped the same way, keeping both the original cause and
            // the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. Even a partial message handed out through an
            // exception therefore holds an unmodifiable list and a fully built unknown-field set.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                ipoQtr_ = java.util.Collections.unmodifiableList(ipoQtr_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * The static schema descriptor for this message, taken from AyersData. The Builder's
     * getDescriptor and getDescriptorForType return the same object.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_IpoRsp_descriptor;
    }
    /**
     * Used by reflection-style access such as Builder.setField. On the first call,
     * ensureFieldAccessorsInitialized binds the descriptor to the accessors of IpoRsp and
     * IpoRsp.Builder; later calls reuse that binding.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_IpoRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        IpoRsp.class, IpoRsp.Builder.class);
    }
    /**
     * The field-number constants let callers name fields without literal numbers, and hashCode
     * mixes them into the hash. exchange_code is field 1, which appears as tag 8 on the wire.
     */
    public static final int EXCHANGE_CODE_FIELD_NUMBER = 1;
    /**
     * Holds the raw enum number, which may match no constant. 0 is the starting value and the
     * value that Builder.mergeFrom treats as unset.
     */
    private int exchangeCode_ = 0;
    /**
     * <pre>
     *市场代码
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
     * @return The enum numeric value on the wire for exchangeCode.
     */
    @Override public int getExchangeCodeValue() {
        return exchangeCode_;
    }
    /**
     * <pre>
     *市场代码
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
     * @return The exchangeCode.
     */
    @Override public ExchangeCode getExchangeCode() {
        // valueOf yields null for a number with no matching constant, and that case is mapped to
        // UNRECOGNIZED. getExchangeCodeValue still returns the raw number, so nothing is lost.
        ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
        return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }
    public static final int PRODUCT_CODE_FIELD_NUMBER = 2;
    /**
     * Field 2, tag 18. Declared as Object so it can hold either a String or the UTF-8 ByteString
     * read off the wire. volatile makes a getter's cached conversion visible to other threads.
     * Both forms carry the same text, so a race between threads only repeats the conversion. The
     * same scheme applies to every string field below.
     */
    @SuppressWarnings("serial")
    private volatile Object productCode_ = "";
    /**
     * <row>
     *证券代码
     * </row>
     *
     * <code>string product_code = 2;</code>
     * @return The productCode.
     */
    @Override
    public String getProductCode() {
        // Returns the String form. A ByteString is decoded once and the result cached in the
        // field, so later calls take the fast instanceof path.
        Object ref = productCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decoding does not fail here: the parser requires valid UTF-8, and the Builder's byte
            // setters check for it before storing bytes.
            String s = bs.toStringUtf8();
            productCode_ = s;
            return s;
        }
    }
    /**
     * <row>
     *证券代码
     * </row>
     *
     * <code>string product_code = 2;</code>
     * @return The bytes for productCode.
     */
    @Override
    public ByteString
    getProductCodeBytes() {
        // The mirror of getProductCode: it encodes the String once and caches the ByteString, so
        // repeated byte access does not re-encode. The field therefore flips between forms as
        // different getters are called, without its text changing.
        Object ref = productCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            productCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int ID_FIELD_NUMBER = 3;
    /**
     * Field 3, tag 26 (3 << 3 | 2). Uses the same String-or-ByteString storage and caching as
     * productCode_.
     */
    @SuppressWarnings("serial")
    private volatile Object id_ = "";
    /**
     * <row>
     *商品代码，业务唯一标识
     * </row>
     *
     * <code>string id = 3;</code>
     * @return The id.
     */
    @Override
    public String getId() {
        // Same decode-and-cache path as getProductCode. equals and hashCode go through this
        // getter, so comparing or hashing a message may convert its stored form.
        Object ref = id_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            id_ = s;
            return s;
        }
    }
    /**
     * <row>
     *商品代码，业务唯一标识
     * </row>
     *
     * <code>string id = 3;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
    getIdBytes() {
        // Encodes and caches as in getProductCodeBytes. The bytes returned are the UTF-8 encoding
        // of the same text getId returns.
        Object ref = id_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            id_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int NAME_FIELD_NUMBER = 4;
    /**
     * Field 4, tag 34 (4 << 3 | 2). Stored and converted like productCode_, and empty by default.
     */
    @SuppressWarnings("serial")
    private volatile Object name_ = "";
    /**
     * <row>名称</row>
     * <code>string name = 4;</code>
     * @return The name.
     */
    @Override
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }
    /**
     * <row>名称</row>
     * <code>string name = 4;</code>
     * @return The bytes for name.
     */
    @Override
    public ByteString
    getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int NAME_BIG_FIELD_NUMBER = 5;
    /**
     * Field 5, tag 42. nameBig_, nameGb_ (field 6) and name_ are independent strings, and nothing
     * in this class keeps them consistent with each other.
     */
    @SuppressWarnings("serial")
    private volatile Object nameBig_ = "";
    /**
     * <pre>
     *繁体
     * </pre>
     *
     * <code>string name_big = 5;</code>
     * @return The nameBig.
     */
    @Override
    public String getNameBig() {
        Object ref = nameBig_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            nameBig_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *繁体
     * </pre>
     *
     * <code>string name_big = 5;</code>
     * @return The bytes for nameBig.
     */
    @Override
    public ByteString
    getNameBigBytes() {
        Object ref = nameBig_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            nameBig_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int NAME_GB_FIELD_NUMBER = 6;
    /**
     * Field 6, tag 50. Like every string field it is empty by default and left out of the output
     * while empty.
     */
    @SuppressWarnings("serial")
    private volatile Object nameGb_ = "";
    /**
     * <pre>
     *简体
     * </pre>
     *
     * <code>string name_gb = 6;</code>
     * @return The nameGb.
     */
    @Override
    public String getNameGb() {
        Object ref = nameGb_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            nameGb_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *简体
     * </pre>
     *
     * <code>string name_gb = 6;</code>
     * @return The bytes for nameGb.
     */
    @Override
    public ByteString
    getNameGbBytes() {
        Object ref = nameGb_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            nameGb_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int CCY_FIELD_NUMBER = 7;
    /**
     * Field 7, tag 56. Holds the raw CurrencyType number with a default of 0, handled the same way
     * as exchangeCode_.
     */
    private int ccy_ = 0;
    /**
     * <pre>
     * 币种
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 7;</code>
     * @return The enum numeric value on the wire for ccy.
     */
    @Override public int getCcyValue() {
        return ccy_;
    }
    /**
     * <pre>
     * 币种
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 7;</code>
     * @return The ccy.
     */
    @Override public CurrencyType getCcy() {
        // Unknown numbers map to UNRECOGNIZED here, while getCcyValue still exposes the raw
        // number.
        CurrencyType result = CurrencyType.valueOf(ccy_);
        return result == null ? CurrencyType.UNRECOGNIZED : result;
    }
    public static final int START_TIME_FIELD_NUMBER = 8;
    /**
     * Field 8, tag 66. start_time, close_time and margin_close_time are plain strings; this class
     * neither parses them as dates nor checks their order.
     */
    @SuppressWarnings("serial")
    private volatile Object startTime_ = "";
    /**
     * <pre>
     *申购开始日期
     * </pre>
     *
     * <code>string start_time = 8;</code>
     * @return The startTime.
     */
    @Override
    public String getStartTime() {
        Object ref = startTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            startTime_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *申购开始日期
     * </pre>
     *
     * <code>string start_time = 8;</code>
     * @return The bytes for startTime.
     */
    @Override
    public ByteString
    getStartTimeBytes() {
        Object ref = startTime_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            startTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int CLOSE_TIME_FIELD_NUMBER = 9;
    /**
     * Field 9, tag 74. Stored as text with the same lazy String/ByteString conversion.
     */
    @SuppressWarnings("serial")
    private volatile Object closeTime_ = "";
    /**
     * <pre>
     *申购结束日期
     * </pre>
     *
     * <code>string close_time = 9;</code>
     * @return The closeTime.
     */
    @Override
    public String getCloseTime() {
        Object ref = closeTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            closeTime_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *申购结束日期
     * </pre>
     *
     * <code>string close_time = 9;</code>
     * @return The bytes for closeTime.
     */
    @Override
    public ByteString
    getCloseTimeBytes() {
        Object ref = closeTime_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            closeTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int MARGIN_CLOSE_TIME_FIELD_NUMBER = 10;
    /**
     * Field 10, tag 82. Stored as text, with no format check beyond UTF-8.
     */
    @SuppressWarnings("serial")
    private volatile Object marginCloseTime_ = "";
    /**
     * <pre>
     *融资截止日
     * </pre>
     *
     * <code>string margin_close_time = 10;</code>
     * @return The marginCloseTime.
     */
    @Override
    public String getMarginCloseTime() {
        Object ref = marginCloseTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            marginCloseTime_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *融资截止日
     * </pre>
     *
     * <code>string margin_close_time = 10;</code>
     * @return The bytes for marginCloseTime.
     */
    @Override
    public ByteString
    getMarginCloseTimeBytes() {
        Object ref = marginCloseTime_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            marginCloseTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int INFO_URL_FIELD_NUMBER = 11;
    /**
     * Field 11, tag 90. The text is stored as given and is not validated as a URL.
     */
    @SuppressWarnings("serial")
    private volatile Object infoUrl_ = "";
    /**
     * <pre>
     *ipo信息url
     * </pre>
     *
     * <code>string info_url = 11;</code>
     * @return The infoUrl.
     */
    @Override
    public String getInfoUrl() {
        Object ref = infoUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            infoUrl_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *ipo信息url
     * </pre>
     *
     * <code>string info_url = 11;</code>
     * @return The bytes for infoUrl.
     */
    @Override
    public ByteString
    getInfoUrlBytes() {
        Object ref = infoUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            infoUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int INTEREST_RATE_FIELD_NUMBER = 12;
    /**
     * Field 12, tag 97. A double whose default 0.0 means absent, so an explicit zero rate cannot
     * be told apart from a missing one after a round trip.
     */
    private double interestRate_ = 0D;
    /**
     * <pre>
     *日利率
     * </pre>
     *
     * <code>double interest_rate = 12;</code>
     * @return The interestRate.
     */
    @Override
    public double getInterestRate() {
        return interestRate_;
    }
    public static final int INTEREST_DAY_FIELD_NUMBER = 13;
    /**
     * Field 13, tag 104. A signed 32-bit value; the default 0 is omitted from the output.
     */
    private int interestDay_ = 0;
    /**
     * <pre>
     *计息天数
     * </pre>
     *
     * <code>int32 interest_day = 13;</code>
     * @return The interestDay.
     */
    @Override
    public int getInterestDay() {
        return interestDay_;
    }
    public static final int CHARGE_FIELD_NUMBER = 14;
    /**
     * Field 14, tag 113. A double with default 0.0, written as eight fixed bytes when nonzero.
     */
    private double charge_ = 0D;
    /**
     * <pre>
     *手续费率
     * </pre>
     *
     * <code>double charge = 14;</code>
     * @return The charge.
     */
    @Override
    public double getCharge() {
        return charge_;
    }
    public static final int LOAN_CHARGE_FIELD_NUMBER = 15;
    /**
     * Field 15, tag 121. A double handled exactly like charge_.
     */
    private double loanCharge_ = 0D;
    /**
     * <pre>
     *融资费率
     * </pre>
     *
     * <code>double loan_charge = 15;</code>
     * @return The loanCharge.
     */
    @Override
    public double getLoanCharge() {
        return loanCharge_;
    }
    public static final int ISSUED_SHARES_FIELD_NUMBER = 16;
    /**
     * Field 16, tag 130, whose two-byte tag is why its output costs one byte more than the lower
     * fields. Held as text rather than as a number, so no numeric range or format is enforced.
     */
    @SuppressWarnings("serial")
    private volatile Object issuedShares_ = "";
    /**
     * <pre>
     *发行股数
     * </pre>
     *
     * <code>string issued_shares = 16;</code>
     * @return The issuedShares.
     */
    @Override
    public String getIssuedShares() {
        Object ref = issuedShares_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            issuedShares_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *发行股数
     * </pre>
     *
     * <code>string issued_shares = 16;</code>
     * @return The bytes for issuedShares.
     */
    @Override
    public ByteString
    getIssuedSharesBytes() {
        Object ref = issuedShares_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            issuedShares_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int ISSUE_PRICE_RANGE_FIELD_NUMBER = 17;
    /**
     * Field 17, tag 138. A single string, so any range notation inside it is not interpreted here.
     */
    @SuppressWarnings("serial")
    private volatile Object issuePriceRange_ = "";
    /**
     * <pre>
     *发行价区间
     * </pre>
     *
     * <code>string issue_price_range = 17;</code>
     * @return The issuePriceRange.
     */
    @Override
    public String getIssuePriceRange() {
        Object ref = issuePriceRange_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            issuePriceRange_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *发行价区间
     * </pre>
     *
     * <code>string issue_price_range = 17;</code>
     * @return The bytes for issuePriceRange.
     */
    @Override
    public ByteString
    getIssuePriceRangeBytes() {
        Object ref = issuePriceRange_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            issuePriceRange_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int LISTING_DATE_FIELD_NUMBER = 18;
    /**
     * Field 18, tag 146. Plain text with the shared String/ByteString caching.
     */
    @SuppressWarnings("serial")
    private volatile Object listingDate_ = "";
    /**
     * <pre>
     *上市日期
     * </pre>
     *
     * <code>string listing_date = 18;</code>
     * @return The listingDate.
     */
    @Override
    public String getListingDate() {
        Object ref = listingDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            listingDate_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *上市日期
     * </pre>
     *
     * <code>string listing_date = 18;</code>
     * @return The bytes for listingDate.
     */
    @Override
    public ByteString
    getListingDateBytes() {
        Object ref = listingDate_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            listingDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int ALLOT_DATE_FIELD_NUMBER = 19;
    /**
     * Field 19, tag 154. Plain text; its relation to listing_date is not checked.
     */
    @SuppressWarnings("serial")
    private volatile Object allotDate_ = "";
    /**
     * <pre>
     *分配日期
     * </pre>
     *
     * <code>string allot_date = 19;</code>
     * @return The allotDate.
     */
    @Override
    public String getAllotDate() {
        Object ref = allotDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            allotDate_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *分配日期
     * </pre>
     *
     * <code>string allot_date = 19;</code>
     * @return The bytes for allotDate.
     */
    @Override
    public ByteString
    getAllotDateBytes() {
        Object ref = allotDate_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            allotDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int ALLOT_PRICE_FIELD_NUMBER = 20;
    /**
     * Field 20, tag 161. Stored as a double, so prices carry binary floating-point rounding.
     */
    private double allotPrice_ = 0D;
    /**
     * <pre>
     *最终价
     * </pre>
     *
     * <code>double allot_price = 20;</code>
     * @return The allotPrice.
     */
    @Override
    public double getAllotPrice() {
        return allotPrice_;
    }
    public static final int MAX_MARGIN_RATIO_FIELD_NUMBER = 21;
    /**
     * Field 21, tag 169. A double, unlike other_loan_ratio, which is text.
     */
    private double maxMarginRatio_ = 0D;
    /**
     * <code>double max_margin_ratio = 21;</code>
     * @return The maxMarginRatio.
     */
    @Override
    public double getMaxMarginRatio() {
        return maxMarginRatio_;
    }
    public static final int REMARK_FIELD_NUMBER = 22;
    /**
     * Field 22, tag 178. Free text, empty by default.
     */
    @SuppressWarnings("serial")
    private volatile Object remark_ = "";
    /**
     * <pre>
     *备注
     * </pre>
     *
     * <code>string remark = 22;</code>
     * @return The remark.
     */
    @Override
    public String getRemark() {
        Object ref = remark_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            remark_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *备注
     * </pre>
     *
     * <code>string remark = 22;</code>
     * @return The bytes for remark.
     */
    @Override
    public ByteString
    getRemarkBytes() {
        Object ref = remark_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            remark_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int OTHER_LOAN_RATIO_FIELD_NUMBER = 23;
    /**
     * Field 23, tag 186. Stored as text, so any numeric use requires parsing by the caller.
     */
    @SuppressWarnings("serial")
    private volatile Object otherLoanRatio_ = "";
    /**
     * <pre>
     *其他融资比例
     * </pre>
     *
     * <code>string other_loan_ratio = 23;</code>
     * @return The otherLoanRatio.
     */
    @Override
    public String getOtherLoanRatio() {
        Object ref = otherLoanRatio_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            otherLoanRatio_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *其他融资比例
     * </pre>
     *
     * <code>string other_loan_ratio = 23;</code>
     * @return The bytes for otherLoanRatio.
     */
    @Override
    public ByteString
    getOtherLoanRatioBytes() {
        Object ref = otherLoanRatio_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            otherLoanRatio_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int ALLOW_WEB_CANCEL_FIELD_NUMBER = 24;
    /**
     * Field 24, tag 194. A string rather than a boolean, so the allowed flag values are whatever
     * the producer puts in it.
     */
    @SuppressWarnings("serial")
    private volatile Object allowWebCancel_ = "";
    /**
     * <pre>
     * 允许网上取消申请
     * </pre>
     *
     * <code>string allow_web_cancel = 24;</code>
     * @return The allowWebCancel.
     */
    @Override
    public String getAllowWebCancel() {
        Object ref = allowWebCancel_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            allowWebCancel_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 允许网上取消申请
     * </pre>
     *
     * <code>string allow_web_cancel = 24;</code>
     * @return The bytes for allowWebCancel.
     */
    @Override
    public ByteString
    getAllowWebCancelBytes() {
        Object ref = allowWebCancel_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            allowWebCancel_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int WAIVE_WEB_CHARGE_FIELD_NUMBER = 25;
    /**
     * Field 25, tag 202. Also a string flag, with no fixed set of values enforced.
     */
    @SuppressWarnings("serial")
    private volatile Object waiveWebCharge_ = "";
    /**
     * <pre>
     *是否可以豁免费用
     * </pre>
     *
     * <code>string waive_web_charge = 25;</code>
     * @return The waiveWebCharge.
     */
    @Override
    public String getWaiveWebCharge() {
        Object ref = waiveWebCharge_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            waiveWebCharge_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *是否可以豁免费用
     * </pre>
     *
     * <code>string waive_web_charge = 25;</code>
     * @return The bytes for waiveWebCharge.
     */
    @Override
    public ByteString
    getWaiveWebChargeBytes() {
        Object ref = waiveWebCharge_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            waiveWebCharge_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int OTHER_INFO_URL_FIELD_NUMBER = 26;
    /**
     * Field 26, tag 210. Stored as given, without URL validation.
     */
    @SuppressWarnings("serial")
    private volatile Object otherInfoUrl_ = "";
    /**
     * <pre>
     *其他信息URL
     * </pre>
     *
     * <code>string other_info_url = 26;</code>
     * @return The otherInfoUrl.
     */
    @Override
    public String getOtherInfoUrl() {
        Object ref = otherInfoUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            otherInfoUrl_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *其他信息URL
     * </pre>
     *
     * <code>string other_info_url = 26;</code>
     * @return The bytes for otherInfoUrl.
     */
    @Override
    public ByteString
    getOtherInfoUrlBytes() {
        Object ref = otherInfoUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            otherInfoUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int EIPO_FIELD_NUMBER = 27;
    /**
     * Field 27, tag 218. Plain text with the shared lazy conversion.
     */
    @SuppressWarnings("serial")
    private volatile Object eipo_ = "";
    /**
     * <pre>
     *电子化
     * </pre>
     *
     * <code>string eipo = 27;</code>
     * @return The eipo.
     */
    @Override
    public String getEipo() {
        Object ref = eipo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            eipo_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *电子化
     * </pre>
     *
     * <code>string eipo = 27;</code>
     * @return The bytes for eipo.
     */
    @Override
    public ByteString
    getEipoBytes() {
        Object ref = eipo_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            eipo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int SPONSOR_FIELD_NUMBER = 28;
    /**
     * Field 28, tag 226. Plain text, empty by default.
     */
    @SuppressWarnings("serial")
    private volatile Object sponsor_ = "";
    /**
     * <code>string sponsor = 28;</code>
     * @return The sponsor.
     */
    @Override
    public String getSponsor() {
        Object ref = sponsor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sponsor_ = s;
            return s;
        }
    }
    /**
     * <code>string sponsor = 28;</code>
     * @return The bytes for sponsor.
     */
    @Override
    public ByteString
    getSponsorBytes() {
        Object ref = sponsor_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            sponsor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int INDUSTRY_FIELD_NUMBER = 29;
    /**
     * Field 29, tag 234. The last string field and the last to be written before the ipo_qtr
     * entries.
     */
    @SuppressWarnings("serial")
    private volatile Object industry_ = "";
    /**
     * <pre>
     *行业
     * </pre>
     *
     * <code>string industry = 29;</code>
     * @return The industry.
     */
    @Override
    public String getIndustry() {
        Object ref = industry_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            industry_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *行业
     * </pre>
     *
     * <code>string industry = 29;</code>
     * @return The bytes for industry.
     */
    @Override
    public ByteString
    getIndustryBytes() {
        Object ref = industry_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            industry_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int IPO_QTR_FIELD_NUMBER = 30;
    /**
     * Field 30, tag 242. Every message created here, whether by the parsing constructor or by
     * Builder.buildPartialRepeatedFields, holds an unmodifiable or immutable empty list. The
     * getters below therefore return it directly without copying.
     */
    @SuppressWarnings("serial")
    private List<IpoQtyRsp> ipoQtr_;
    /**
     * <pre>
     * 分期数据
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
     */
    @Override
    public List<IpoQtyRsp> getIpoQtrList() {
        // Returned without copying; the list cannot be modified through it.
        return ipoQtr_;
    }
    /**
     * <pre>
     * 分期数据
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
     */
    @Override
    public List<? extends IpoQtyRspOrBuilder>
    getIpoQtrOrBuilderList() {
        // The same list, typed as IpoQtyRspOrBuilder, which IpoQtyRsp implements.
        return ipoQtr_;
    }
    /**
     * <pre>
     * 分期数据
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
     */
    @Override
    public int getIpoQtrCount() {
        // Returns zero for a message with no entries.
        return ipoQtr_.size();
    }
    /**
     * <pre>
     * 分期数据
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
     */
    @Override
    public IpoQtyRsp getIpoQtr(int index) {
        // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
        return ipoQtr_.get(index);
    }
    /**
     * <pre>
     * 分期数据
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
     */
    @Override
    public IpoQtyRspOrBuilder getIpoQtrOrBuilder(
            int index) {
        return ipoQtr_.get(index);
    }
    public static final int RET_FIELD_NUMBER = 31;
    /**
     * Field 31, tag 250. Null means ret was never set. getRet and getRetOrBuilder substitute
     * TradeRetCode's default instance, so callers never receive null and must use hasRet to tell
     * the two cases apart.
     */
    private TradeRetCode ret_;
    /**
     * <pre>
     *返回码
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
     * @return Whether the ret field is set.
     */
    @Override
    public boolean hasRet() {
        return ret_ != null;
    }
    /**
     * <pre>
     *返回码
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
     * @return The ret.
     */
    @Override
    public TradeRetCode getRet() {
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }
    /**
     * <pre>
     *返回码
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
     */
    @Override
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }
    /**
     * A tri-state cache: -1 means not yet checked, 1 means initialized and 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // No field here is required, so the first call stores 1 and returns true, and every later
        // call returns from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        memoizedIsInitialized = 1;
        return true;
    }
    /**
     * Emits fields in ascending field-number order, each only when it differs from its default,
     * then the unknown fields. getSerializedSize applies the same tests. If one of the two changes
     * without the other, a length prefix computed from the size will not match the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws
            IOException {
        // The value is compared with the number of the enum's UNKNOWN_EXCHANGECODE constant. Any
        // other raw value, even one ExchangeCode does not define, is written unchanged.
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            output.writeEnum(1, exchangeCode_);
        }
        // isStringEmpty and writeString accept either stored form, so a ByteString from parsing is
        // written without being decoded.
        if (!GeneratedMessageV3.isStringEmpty(productCode_)) {
            GeneratedMessageV3.writeString(output, 2, productCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(id_)) {
            GeneratedMessageV3.writeString(output, 3, id_);
        }
        if (!GeneratedMessageV3.isStringEmpty(name_)) {
            GeneratedMessageV3.writeString(output, 4, name_);
        }
        if (!GeneratedMessageV3.isStringEmpty(nameBig_)) {
            GeneratedMessageV3.writeString(output, 5, nameBig_);
        }
        if (!GeneratedMessageV3.isStringEmpty(nameGb_)) {
            GeneratedMessageV3.writeString(output, 6, nameGb_);
        }
        // ccy is skipped when it equals the number of CurrencyType.CurrencyNA; every other raw
        // number is written.
        if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
            output.writeEnum(7, ccy_);
        }
        if (!GeneratedMessageV3.isStringEmpty(startTime_)) {
            GeneratedMessageV3.writeString(output, 8, startTime_);
        }
        if (!GeneratedMessageV3.isStringEmpty(closeTime_)) {
            GeneratedMessageV3.writeString(output, 9, closeTime_);
        }
        if (!GeneratedMessageV3.isStringEmpty(marginCloseTime_)) {
            GeneratedMessageV3.writeString(output, 10, marginCloseTime_);
        }
        if (!GeneratedMessageV3.isStringEmpty(infoUrl_)) {
            GeneratedMessageV3.writeString(output, 11, infoUrl_);
        }
        // Testing the raw bits rather than the value means only +0.0 is skipped. -0.0 has a
        // nonzero bit pattern and is written, as is NaN.
        if (Double.doubleToRawLongBits(interestRate_) != 0) {
            output.writeDouble(12, interestRate_);
        }
        // A negative interest_day is written as a ten-byte varint.
        if (interestDay_ != 0) {
            output.writeInt32(13, interestDay_);
        }
        if (Double.doubleToRawLongBits(charge_) != 0) {
            output.writeDouble(14, charge_);
        }
        if (Double.doubleToRawLongBits(loanCharge_) != 0) {
            output.writeDouble(15, loanCharge_);
        }
        if (!GeneratedMessageV3.isStringEmpty(issuedShares_)) {
            GeneratedMessageV3.writeString(output, 16, issuedShares_);
        }
        if (!GeneratedMessageV3.isStringEmpty(issuePriceRange_)) {
            GeneratedMessageV3.writeString(output, 17, issuePriceRange_);
        }
        if (!GeneratedMessageV3.isStringEmpty(listingDate_)) {
            GeneratedMessageV3.writeString(output, 18, listingDate_);
        }
        if (!GeneratedMessageV3.isStringEmpty(allotDate_)) {
            GeneratedMessageV3.writeString(output, 19, allotDate_);
        }
        if (Double.doubleToRawLongBits(allotPrice_) != 0) {
            output.writeDouble(20, allotPrice_);
        }
        if (Double.doubleToRawLongBits(maxMarginRatio_) != 0) {
            output.writeDouble(21, maxMarginRatio_);
        }
        if (!GeneratedMessageV3.isStringEmpty(remark_)) {
            GeneratedMessageV3.writeString(output, 22, remark_);
        }
        if (!GeneratedMessageV3.isStringEmpty(otherLoanRatio_)) {
            GeneratedMessageV3.writeString(output, 23, otherLoanRatio_);
        }
        if (!GeneratedMessageV3.isStringEmpty(allowWebCancel_)) {
            GeneratedMessageV3.writeString(output, 24, allowWebCancel_);
        }
        if (!GeneratedMessageV3.isStringEmpty(waiveWebCharge_)) {
            GeneratedMessageV3.writeString(output, 25, waiveWebCharge_);
        }
        if (!GeneratedMessageV3.isStringEmpty(otherInfoUrl_)) {
            GeneratedMessageV3.writeString(output, 26, otherInfoUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(eipo_)) {
            GeneratedMessageV3.writeString(output, 27, eipo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(sponsor_)) {
            GeneratedMessageV3.writeString(output, 28, sponsor_);
        }
        if (!GeneratedMessageV3.isStringEmpty(industry_)) {
            GeneratedMessageV3.writeString(output, 29, industry_);
        }
        // Writes one field-30 record per entry, in list order, matching the way the parser appends
        // them.
        for (int i = 0; i < ipoQtr_.size(); i++) {
            output.writeMessage(30, ipoQtr_.get(i));
        }
        // ret is written whenever it is set, even if it equals the default TradeRetCode; here
        // getRet returns ret_ itself.
        if (ret_ != null) {
            output.writeMessage(31, getRet());
        }
        // Fields that were unrecognized during parsing are appended last, so data this class
        // cannot interpret is passed through.
        unknownFields.writeTo(output);
    }
    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Caching the computed size is sound only because the message
        // cannot change after construction.
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        // Each test below matches the one in writeTo for the same field. The compute*Size helpers
        // count the tag bytes plus the value bytes; for example, a nonzero interest_rate (tag 97)
        // adds 1 + 8 = 9 bytes.
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, exchangeCode_);
        }
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes. For example, a
        // product_code of "AB" adds 1 + 1 + 2 = 4 bytes.
        if (!GeneratedMessageV3.isStringEmpty(productCode_)) {
            size += GeneratedMessageV3.computeStringSize(2, productCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(id_)) {
            size += GeneratedMessageV3.computeStringSize(3, id_);
        }
        if (!GeneratedMessageV3.isStringEmpty(name_)) {
            size += GeneratedMessageV3.computeStringSize(4, name_);
        }
        if (!GeneratedMessageV3.isStringEmpty(nameBig_)) {
            size += GeneratedMessageV3.computeStringSize(5, nameBig_);
        }
        if (!GeneratedMessageV3.isStringEmpty(nameGb_)) {
            size += GeneratedMessageV3.computeStringSize(6, nameGb_);
        }
        if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, ccy_);
        }
        if (!GeneratedMessageV3.isStringEmpty(startTime_)) {
            size += GeneratedMessageV3.computeStringSize(8, startTime_);
        }
        if (!GeneratedMessageV3.isStringEmpty(closeTime_)) {
            size += GeneratedMessageV3.computeStringSize(9, closeTime_);
        }
        if (!GeneratedMessageV3.isStringEmpty(marginCloseTime_)) {
            size += GeneratedMessageV3.computeStringSize(10, marginCloseTime_);
        }
        if (!GeneratedMessageV3.isStringEmpty(infoUrl_)) {
            size += GeneratedMessageV3.computeStringSize(11, infoUrl_);
        }
        if (Double.doubleToRawLongBits(interestRate_) != 0) {
            size += CodedOutputStream.computeDoubleSize(12, interestRate_);
        }
        if (interestDay_ != 0) {
            size += CodedOutputStream.computeInt32Size(13, interestDay_);
        }
        if (Double.doubleToRawLongBits(charge_) != 0) {
            size += CodedOutputStream.computeDoubleSize(14, charge_);
        }
        if (Double.doubleToRawLongBits(loanCharge_) != 0) {
            size += CodedOutputStream.computeDoubleSize(15, loanCharge_);
        }
        if (!GeneratedMessageV3.isStringEmpty(issuedShares_)) {
            // From field 16 on the tag takes two bytes, so a one-character issued_shares adds 2 +
            // 1 + 1 = 4 bytes.
            size += GeneratedMessageV3.computeStringSize(16, issuedShares_);
        }
        if (!GeneratedMessageV3.isStringEmpty(issuePriceRange_)) {
            size += GeneratedMessageV3.computeStringSize(17, issuePriceRange_);
        }
        if (!GeneratedMessageV3.isStringEmpty(listingDate_)) {
            size += GeneratedMessageV3.computeStringSize(18, listingDate_);
        }
        if (!GeneratedMessageV3.isStringEmpty(allotDate_)) {
            size += GeneratedMessageV3.computeStringSize(19, allotDate_);
        }
        if (Double.doubleToRawLongBits(allotPrice_) != 0) {
            size += CodedOutputStream.computeDoubleSize(20, allotPrice_);
        }
        if (Double.doubleToRawLongBits(maxMarginRatio_) != 0) {
            size += CodedOutputStream.computeDoubleSize(21, maxMarginRatio_);
        }
        if (!GeneratedMessageV3.isStringEmpty(remark_)) {
            size += GeneratedMessageV3.computeStringSize(22, remark_);
        }
        if (!GeneratedMessageV3.isStringEmpty(otherLoanRatio_)) {
            size += GeneratedMessageV3.computeStringSize(23, otherLoanRatio_);
        }
        if (!GeneratedMessageV3.isStringEmpty(allowWebCancel_)) {
            size += GeneratedMessageV3.computeStringSize(24, allowWebCancel_);
        }
        if (!GeneratedMessageV3.isStringEmpty(waiveWebCharge_)) {
            size += GeneratedMessageV3.computeStringSize(25, waiveWebCharge_);
        }
        if (!GeneratedMessageV3.isStringEmpty(otherInfoUrl_)) {
            size += GeneratedMessageV3.computeStringSize(26, otherInfoUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(eipo_)) {
            size += GeneratedMessageV3.computeStringSize(27, eipo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(sponsor_)) {
            size += GeneratedMessageV3.computeStringSize(28, sponsor_);
        }
        if (!GeneratedMessageV3.isStringEmpty(industry_)) {
            size += GeneratedMessageV3.computeStringSize(29, industry_);
        }
        for (int i = 0; i < ipoQtr_.size(); i++) {
            // Each entry costs its tag, its length varint and its own serialized size.
            size += CodedOutputStream.computeMessageSize(30, ipoQtr_.get(i));
        }
        if (ret_ != null) {
            size += CodedOutputStream.computeMessageSize(31, getRet());
        }
        // Unknown fields are counted last, matching their position in writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }
    @Override
    public boolean equals(final Object obj) {
        // Identity is the quick path, and it also covers comparing DEFAULT_INSTANCE with itself.
        if (obj == this) {
            return true;
        }
        // Objects of any other type are left to the base class's comparison.
        if (!(obj instanceof IpoRsp)) {
            return super.equals(obj);
        }
        IpoRsp other = (IpoRsp) obj;
        // Enums are compared by raw number, so two different unrecognized values are unequal even
        // though both report UNRECOGNIZED.
        if (exchangeCode_ != other.exchangeCode_) return false;
        // Strings are compared through their getters, so a String in one message and a ByteString
        // with the same text in the other are equal. The getters may cache the decoded form in
        // both objects as a side effect.
        if (!getProductCode()
                .equals(other.getProductCode())) return false;
        if (!getId()
                .equals(other.getId())) return false;
        if (!getName()
                .equals(other.getName())) return false;
        if (!getNameBig()
                .equals(other.getNameBig())) return false;
        if (!getNameGb()
                .equals(other.getNameGb())) return false;
        if (ccy_ != other.ccy_) return false;
        if (!getStartTime()
                .equals(other.getStartTime())) return false;
        if (!getCloseTime()
                .equals(other.getCloseTime())) return false;
        if (!getMarginCloseTime()
                .equals(other.getMarginCloseTime())) return false;
        if (!getInfoUrl()
                .equals(other.getInfoUrl())) return false;
        // doubleToLongBits makes NaN equal to NaN and distinguishes 0.0 from -0.0, matching the
        // bits that hashCode uses.
        if (Double.doubleToLongBits(getInterestRate())
                != Double.doubleToLongBits(
                other.getInterestRate())) return false;
        if (getInterestDay()
                != other.getInterestDay()) return false;
        if (Double.doubleToLongBits(getCharge())
                != Double.doubleToLongBits(
                other.getCharge())) return false;
        if (Double.doubleToLongBits(getLoanCharge())
                != Double.doubleToLongBits(
                other.getLoanCharge())) return false;
        if (!getIssuedShares()
                .equals(other.getIssuedShares())) return false;
        if (!getIssuePriceRange()
                .equals(other.getIssuePriceRange())) return false;
        if (!getListingDate()
                .equals(other.getListingDate())) return false;
        if (!getAllotDate()
                .equals(other.getAllotDate())) return false;
        if (Double.doubleToLongBits(getAllotPrice())
                != Double.doubleToLongBits(
                other.getAllotPrice())) return false;
        if (Double.doubleToLongBits(getMaxMarginRatio())
                != Double.doubleToLongBits(
                other.getMaxMarginRatio())) return false;
        if (!getRemark()
                .equals(other.getRemark())) return false;
        if (!getOtherLoanRatio()
                .equals(other.getOtherLoanRatio())) return false;
        if (!getAllowWebCancel()
                .equals(other.getAllowWebCancel())) return false;
        if (!getWaiveWebCharge()
                .equals(other.getWaiveWebCharge())) return false;
        if (!getOtherInfoUrl()
                .equals(other.getOtherInfoUrl())) return false;
        if (!getEipo()
                .equals(other.getEipo())) return false;
        if (!getSponsor()
                .equals(other.getSponsor())) return false;
        if (!getIndustry()
                .equals(other.getIndustry())) return false;
        // Lists are compared element by element in order, so the same entries in a different order
        // are unequal.
        if (!getIpoQtrList()
                .equals(other.getIpoQtrList())) return false;
        // Presence is compared before value, so an unset ret and a set but default ret are not
        // equal.
        if (hasRet() != other.hasRet()) return false;
        if (hasRet()) {
            if (!getRet()
                    .equals(other.getRet())) return false;
        }
        // Unknown fields take part too: two messages with identical known fields but different
        // unrecognized data are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // 0 means not yet computed, so a message whose hash comes out as exactly 0 is recomputed
        // on every call. Otherwise the result is stable because the message is immutable.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41 and mixes in the descriptor with 19. Then, for each field, the hash is
        // multiplied by 37 and the field number added, then multiplied by 53 and the value's hash
        // added. Unknown fields go in last with 29. Overflow simply wraps, as int arithmetic does.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + EXCHANGE_CODE_FIELD_NUMBER;
        hash = (53 * hash) + exchangeCode_;
        hash = (37 * hash) + PRODUCT_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getProductCode().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId().hashCode();
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + NAME_BIG_FIELD_NUMBER;
        hash = (53 * hash) + getNameBig().hashCode();
        hash = (37 * hash) + NAME_GB_FIELD_NUMBER;
        hash = (53 * hash) + getNameGb().hashCode();
        hash = (37 * hash) + CCY_FIELD_NUMBER;
        hash = (53 * hash) + ccy_;
        hash = (37 * hash) + START_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getStartTime().hashCode();
        hash = (37 * hash) + CLOSE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getCloseTime().hashCode();
        hash = (37 * hash) + MARGIN_CLOSE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getMarginCloseTime().hashCode();
        hash = (37 * hash) + INFO_URL_FIELD_NUMBER;
        hash = (53 * hash) + getInfoUrl().hashCode();
        hash = (37 * hash) + INTEREST_RATE_FIELD_NUMBER;
        // Doubles are hashed through their long bits, folded to an int by Internal.hashLong,
        // consistent with the bit comparison in equals.
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getInterestRate()));
        hash = (37 * hash) + INTEREST_DAY_FIELD_NUMBER;
        hash = (53 * hash) + getInterestDay();
        hash = (37 * hash) + CHARGE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getCharge()));
        hash = (37 * hash) + LOAN_CHARGE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLoanCharge()));
        hash = (37 * hash) + ISSUED_SHARES_FIELD_NUMBER;
        hash = (53 * hash) + getIssuedShares().hashCode();
        hash = (37 * hash) + ISSUE_PRICE_RANGE_FIELD_NUMBER;
        hash = (53 * hash) + getIssuePriceRange().hashCode();
        hash = (37 * hash) + LISTING_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getListingDate().hashCode();
        hash = (37 * hash) + ALLOT_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getAllotDate().hashCode();
        hash = (37 * hash) + ALLOT_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getAllotPrice()));
        hash = (37 * hash) + MAX_MARGIN_RATIO_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getMaxMarginRatio()));
        hash = (37 * hash) + REMARK_FIELD_NUMBER;
        hash = (53 * hash) + getRemark().hashCode();
        hash = (37 * hash) + OTHER_LOAN_RATIO_FIELD_NUMBER;
        hash = (53 * hash) + getOtherLoanRatio().hashCode();
        hash = (37 * hash) + ALLOW_WEB_CANCEL_FIELD_NUMBER;
        hash = (53 * hash) + getAllowWebCancel().hashCode();
        hash = (37 * hash) + WAIVE_WEB_CHARGE_FIELD_NUMBER;
        hash = (53 * hash) + getWaiveWebCharge().hashCode();
        hash = (37 * hash) + OTHER_INFO_URL_FIELD_NUMBER;
        hash = (53 * hash) + getOtherInfoUrl().hashCode();
        hash = (37 * hash) + EIPO_FIELD_NUMBER;
        hash = (53 * hash) + getEipo().hashCode();
        hash = (37 * hash) + SPONSOR_FIELD_NUMBER;
        hash = (53 * hash) + getSponsor().hashCode();
        hash = (37 * hash) + INDUSTRY_FIELD_NUMBER;
        hash = (53 * hash) + getIndustry().hashCode();
        // The list and ret contribute only when present, so an empty list leaves the hash the same
        // as if the field did not exist.
        if (getIpoQtrCount() > 0) {
            hash = (37 * hash) + IPO_QTR_FIELD_NUMBER;
            hash = (53 * hash) + getIpoQtrList().hashCode();
        }
        if (hasRet()) {
            hash = (37 * hash) + RET_FIELD_NUMBER;
            hash = (53 * hash) + getRet().hashCode();
        }
        // Unknown fields are mixed in last, in line with equals comparing them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }
    /**
     * Every parseFrom variant hands off to PARSER, which runs the parsing constructor. The
     * byte-array, ByteString and ByteBuffer forms treat the whole input as one message and report
     * bad input as InvalidProtocolBufferException.
     */
    public static IpoRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static IpoRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IpoRsp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static IpoRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IpoRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static IpoRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms read to the end of the stream and also let plain IOExceptions from the
     * stream through.
     */
    public static IpoRsp parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static IpoRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message and reads only that many bytes, so several
     * messages can follow one another in one stream. It returns null if the stream is already at
     * its end.
     */
    public static IpoRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static IpoRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from the current position of an existing CodedInputStream up to its end or current
     * limit.
     */
    public static IpoRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static IpoRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * Every new builder starts from DEFAULT_INSTANCE, for which toBuilder skips the merge and
     * returns an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(IpoRsp prototype) {
        // Copies the prototype's non-default fields into a new builder. mergeFrom returns at once
        // if the prototype is the default instance.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // A message other than the default is copied through mergeFrom. Only its non-default
        // fields are carried over, which are exactly the ones writeTo would emit.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes upward through onChanged. This is the path
        // used when an IpoRsp builder is nested inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cyvavan.ayers_gateway.IpoRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.IpoRsp)
            IpoRspOrBuilder {
        /**
         * The same descriptor returned by IpoRsp.getDescriptor.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_IpoRsp_descriptor;
        }
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_IpoRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            IpoRsp.class, IpoRsp.Builder.class);
        }
        // Construct using cyvavan.ayers_gateway.IpoRsp.newBuilder()
        private Builder() {
            // Both constructors run the same check, so alwaysUseFieldBuilders applies to top-level
            // and nested builders alike.
            maybeForceBuilderInitialization();
        }
        private Builder(
                BuilderParent parent) {
            // The parent is recorded by the base class and told when this builder changes.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the library flag alwaysUseFieldBuilders is on, the ipo_qtr list moves into its
            // RepeatedFieldBuilderV3 right away instead of on first request. ret gets no such
            // treatment here.
            if (IpoRsp.alwaysUseFieldBuilders) {
                getIpoQtrFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // Resets every field to its default. The list and ret need a mode check because their
            // values may live in a field builder.
            super.clear();
            exchangeCode_ = 0;
            productCode_ = "";
            id_ = "";
            name_ = "";
            nameBig_ = "";
            nameGb_ = "";
            ccy_ = 0;
            startTime_ = "";
            closeTime_ = "";
            marginCloseTime_ = "";
            infoUrl_ = "";
            interestRate_ = 0D;
            interestDay_ = 0;
            charge_ = 0D;
            loanCharge_ = 0D;
            issuedShares_ = "";
            issuePriceRange_ = "";
            listingDate_ = "";
            allotDate_ = "";
            allotPrice_ = 0D;
            maxMarginRatio_ = 0D;
            remark_ = "";
            otherLoanRatio_ = "";
            allowWebCancel_ = "";
            waiveWebCharge_ = "";
            otherInfoUrl_ = "";
            eipo_ = "";
            sponsor_ = "";
            industry_ = "";
            // In direct mode, the list goes back to the shared empty list with the mutable bit
            // cleared, so the next edit copies it before writing. In field-builder mode, the field
            // builder is emptied and kept.
            if (ipoQtrBuilder_ == null) {
                ipoQtr_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                ipoQtrBuilder_.clear();
            }
            // Both branches leave ret unset. The second also discards the field builder, so a
            // builder obtained earlier from getRetBuilder no longer affects this one.
            if (retBuilder_ == null) {
                ret_ = null;
            } else {
                ret_ = null;
                retBuilder_ = null;
            }
            return this;
        }
        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_IpoRsp_descriptor;
        }
        @Override
        public IpoRsp getDefaultInstanceForType() {
            return IpoRsp.getDefaultInstance();
        }
        @Override
        public IpoRsp build() {
            // buildPartial does the work. The initialization check that follows always passes for
            // this message, because it has no required fields.
            IpoRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }
        @Override
        public IpoRsp buildPartial() {
            // The message constructor only wires up the base class; the two helper calls below
            // fill in the fields.
            IpoRsp result = new IpoRsp(this);
            // Repeated fields go first, and freezing the list there is what keeps later builder
            // edits from reaching the built message.
            buildPartialRepeatedFields(result);
            buildPartial0(result);
            // onBuilt tells the base class a message was produced, for its change tracking toward
            // a parent builder.
            onBuilt();
            return result;
        }
        private void buildPartialRepeatedFields(
                IpoRsp result) {
            // In direct mode, if the builder owns a mutable list, it is wrapped as unmodifiable
            // and the bit cleared. The next builder edit then copies it via ensureIpoQtrIsMutable,
            // so the message and the builder never share a writable list.
            if (ipoQtrBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    ipoQtr_ = java.util.Collections.unmodifiableList(ipoQtr_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                // When the bit was already clear, the list was already immutable (the empty list
                // or one adopted from another message) and can be shared as is.
                result.ipoQtr_ = ipoQtr_;
            } else {
                // In field-builder mode, build produces the list of built entries for the message.
                result.ipoQtr_ = ipoQtrBuilder_.build();
            }
        }
        private void buildPartial0(IpoRsp result) {
            // Scalars are copied by value. String fields are copied in whatever form they hold,
            // String or ByteString, without conversion.
            result.exchangeCode_ = exchangeCode_;
            result.productCode_ = productCode_;
            result.id_ = id_;
            result.name_ = name_;
            result.nameBig_ = nameBig_;
            result.nameGb_ = nameGb_;
            result.ccy_ = ccy_;
            result.startTime_ = startTime_;
            result.closeTime_ = closeTime_;
            result.marginCloseTime_ = marginCloseTime_;
            result.infoUrl_ = infoUrl_;
            result.interestRate_ = interestRate_;
            result.interestDay_ = interestDay_;
            result.charge_ = charge_;
            result.loanCharge_ = loanCharge_;
            result.issuedShares_ = issuedShares_;
            result.issuePriceRange_ = issuePriceRange_;
            result.listingDate_ = listingDate_;
            result.allotDate_ = allotDate_;
            result.allotPrice_ = allotPrice_;
            result.maxMarginRatio_ = maxMarginRatio_;
            result.remark_ = remark_;
            result.otherLoanRatio_ = otherLoanRatio_;
            result.allowWebCancel_ = allowWebCancel_;
            result.waiveWebCharge_ = waiveWebCharge_;
            result.otherInfoUrl_ = otherInfoUrl_;
            result.eipo_ = eipo_;
            result.sponsor_ = sponsor_;
            result.industry_ = industry_;
            // With a field builder, the nested message is built now. Otherwise ret_ is passed on
            // as is, where null means unset.
            result.ret_ = retBuilder_ == null
                    ? ret_
                    : retBuilder_.build();
        }
        @Override
        public Builder clone() {
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // The reflection-style methods below delegate to the base class, which routes them
            // through the accessor table from internalGetFieldAccessorTable.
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
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // An IpoRsp goes to the typed merge below; any other Message is merged field by field
            // by the base class.
            if (other instanceof IpoRsp) {
                return mergeFrom((IpoRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }
        public Builder mergeFrom(IpoRsp other) {
            // The default instance has nothing non-default to copy, so merging it changes nothing
            // and skips even onChanged.
            if (other == IpoRsp.getDefaultInstance()) return this;
            // Raw enum numbers are copied as is, including ones unknown to ExchangeCode. A value
            // of 0 in other counts as unset and leaves this builder's value untouched.
            if (other.exchangeCode_ != 0) {
                setExchangeCodeValue(other.getExchangeCodeValue());
            }
            // Only non-empty strings overwrite. Calling other's getter caches a String in
            // other.productCode_, and that String object is then shared; strings are immutable, so
            // no copy is needed.
            if (!other.getProductCode().isEmpty()) {
                productCode_ = other.productCode_;
                onChanged();
            }
            if (!other.getId().isEmpty()) {
                id_ = other.id_;
                onChanged();
            }
            if (!other.getName().isEmpty()) {
                name_ = other.name_;
                onChanged();
            }
            if (!other.getNameBig().isEmpty()) {
                nameBig_ = other.nameBig_;
                onChanged();
            }
            if (!other.getNameGb().isEmpty()) {
                nameGb_ = other.nameGb_;
                onChanged();
            }
            if (other.ccy_ != 0) {
                setCcyValue(other.getCcyValue());
            }
            if (!other.getStartTime().isEmpty()) {
                startTime_ = other.startTime_;
                onChanged();
            }
            if (!other.getCloseTime().isEmpty()) {
                closeTime_ = other.closeTime_;
                onChanged();
            }
            if (!other.getMarginCloseTime().isEmpty()) {
                marginCloseTime_ = other.marginCloseTime_;
                onChanged();
            }
            if (!other.getInfoUrl().isEmpty()) {
                infoUrl_ = other.infoUrl_;
                onChanged();
            }
            // Doubles are merged when != 0D. Both 0.0 and -0.0 therefore count as unset here,
            // while NaN, being unequal to everything, is copied.
            if (other.getInterestRate() != 0D) {
                setInterestRate(other.getInterestRate());
            }
            // A zero interest_day in other never overwrites a nonzero one in this builder.
            if (other.getInterestDay() != 0) {
                setInterestDay(other.getInterestDay());
            }
            if (other.getCharge() != 0D) {
                setCharge(other.getCharge());
            }
            if (other.getLoanCharge() != 0D) {
                setLoanCharge(other.getLoanCharge());
            }
            if (!other.getIssuedShares().isEmpty()) {
                issuedShares_ = other.issuedShares_;
                onChanged();
            }
            if (!other.getIssuePriceRange().isEmpty()) {
                issuePriceRange_ = other.issuePriceRange_;
                onChanged();
            }
            if (!other.getListingDate().isEmpty()) {
                listingDate_ = other.listingDate_;
                onChanged();
            }
            if (!other.getAllotDate().isEmpty()) {
                allotDate_ = other.allotDate_;
                onChanged();
            }
            if (other.getAllotPrice() != 0D) {
                setAllotPrice(other.getAllotPrice());
            }
            if (other.getMaxMarginRatio() != 0D) {
                setMaxMarginRatio(other.getMaxMarginRatio());
            }
            if (!other.getRemark().isEmpty()) {
                remark_ = other.remark_;
                onChanged();
            }
            if (!other.getOtherLoanRatio().isEmpty()) {
                otherLoanRatio_ = other.otherLoanRatio_;
                onChanged();
            }
            if (!other.getAllowWebCancel().isEmpty()) {
                allowWebCancel_ = other.allowWebCancel_;
                onChanged();
            }
            if (!other.getWaiveWebCharge().isEmpty()) {
                waiveWebCharge_ = other.waiveWebCharge_;
                onChanged();
            }
            if (!other.getOtherInfoUrl().isEmpty()) {
                otherInfoUrl_ = other.otherInfoUrl_;
                onChanged();
            }
            if (!other.getEipo().isEmpty()) {
                eipo_ = other.eipo_;
                onChanged();
            }
            if (!other.getSponsor().isEmpty()) {
                sponsor_ = other.sponsor_;
                onChanged();
            }
            if (!other.getIndustry().isEmpty()) {
                industry_ = other.industry_;
                onChanged();
            }
            // In direct mode, if this list is empty, other's immutable list is adopted without
            // copying and the bit is cleared so a later edit copies it first. Otherwise the list
            // is made mutable and other's entries are appended after the existing ones.
            if (ipoQtrBuilder_ == null) {
                if (!other.ipoQtr_.isEmpty()) {
                    if (ipoQtr_.isEmpty()) {
                        ipoQtr_ = other.ipoQtr_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureIpoQtrIsMutable();
                        ipoQtr_.addAll(other.ipoQtr_);
                    }
                    onChanged();
                }
            } else {
                if (!other.ipoQtr_.isEmpty()) {
                    // In field-builder mode with no entries yet, the field builder is disposed and
                    // other's list is adopted the same way. A field builder is re-created only
                    // when alwaysUseFieldBuilders is on.
                    if (ipoQtrBuilder_.isEmpty()) {
                        ipoQtrBuilder_.dispose();
                        ipoQtrBuilder_ = null;
                        ipoQtr_ = other.ipoQtr_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        ipoQtrBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getIpoQtrFieldBuilder() : null;
                    } else {
                        // Otherwise other's entries are appended after the field builder's
                        // existing entries.
                        ipoQtrBuilder_.addAllMessages(other.ipoQtr_);
                    }
                }
            }
            // ret is merged field by field through mergeRet rather than replaced, matching how the
            // parser treats a repeated ret.
            if (other.hasRet()) {
                mergeRet(other.getRet());
            }
            // Unknown fields from other are added to this builder's, and then a single onChanged
            // reports the whole merge.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }
        @Override
        public final boolean isInitialized() {
            // Nothing is required, so the builder always reports itself initialized.
            return true;
        }
        /**
         * Parses a complete message with PARSER and merges it into this builder. The finally block
         * merges even when parsing throws, and the exception still propagates afterwards.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            IpoRsp parsedMessage = null;
            try {
                // parsePartialFrom runs the parsing constructor without any initialization check.
                parsedMessage = IpoRsp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (IpoRsp) e.getUnfinishedMessage();
                // unwrapIOException returns the underlying IOException when the failure came from
                // the stream, so stream errors reach the caller in their original type.
                throw e.unwrapIOException();
            } finally {
                // parsedMessage stays null when the failure carried no partial message, and then
                // nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 set means ipoQtr_ is an ArrayList this builder created and may change in place.
         * Clear means ipoQtr_ may be the shared empty list or a list shared with a message, so it
         * must be copied before any edit.
         */
        private int bitField0_;
        /**
         * The builder's copy of field 1, starting at 0 like the message.
         */
        private int exchangeCode_ = 0;
        /**
         * <pre>
         *市场代码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         * @return The enum numeric value on the wire for exchangeCode.
         */
        @Override public int getExchangeCodeValue() {
            return exchangeCode_;
        }
        /**
         * <pre>
         *市场代码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         * @param value The enum numeric value on the wire for exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCodeValue(int value) {
            // Any int is accepted, including numbers ExchangeCode does not define. getExchangeCode
            // then reports UNRECOGNIZED, while the number is still kept.
            exchangeCode_ = value;
            // The setters call onChanged after writing, so a parent builder, if any, learns of the
            // change.
            onChanged();
            return this;
        }
        /**
         * <pre>
         *市场代码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         * @return The exchangeCode.
         */
        @Override
        public ExchangeCode getExchangeCode() {
            // Same UNRECOGNIZED fallback as the message's getter.
            ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
            return result == null ? ExchangeCode.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *市场代码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         * @param value The exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCode(ExchangeCode value) {
            // Null is rejected with NullPointerException before the field changes.
            if (value == null) {
                throw new NullPointerException();
            }
            exchangeCode_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *市场代码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearExchangeCode() {
            // Resets to 0, the number mergeFrom treats as unset.
            exchangeCode_ = 0;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 2: the same String-or-ByteString holder as in the message,
         * but not volatile here.
         */
        private Object productCode_ = "";
        /**
         * <row>
         *证券代码
         * </row>
         *
         * <code>string product_code = 2;</code>
         * @return The productCode.
         */
        public String getProductCode() {
            // Decodes a ByteString on first request and caches the String, the same conversion the
            // message's getter performs.
            Object ref = productCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                productCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <row>
         *证券代码
         * </row>
         *
         * <code>string product_code = 2;</code>
         * @return The bytes for productCode.
         */
        public ByteString
        getProductCodeBytes() {
            // Encodes and caches the bytes; the field keeps whichever form was requested last.
            Object ref = productCode_;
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
         * <row>
         *证券代码
         * </row>
         *
         * <code>string product_code = 2;</code>
         * @param value The productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCode(
                String value) {
            // Null is rejected. An empty string is allowed, and it makes the field count as unset.
            if (value == null) {
                throw new NullPointerException();
            }
            productCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <row>
         *证券代码
         * </row>
         *
         * <code>string product_code = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearProductCode() {
            // Resets to the default instance's value, which is the empty string.
            productCode_ = getDefaultInstance().getProductCode();
            onChanged();
            return this;
        }
        /**
         * <row>
         *证券代码
         * </row>
         *
         * <code>string product_code = 2;</code>
         * @param value The bytes for productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException before
            // being stored, so getProductCode never has to decode invalid bytes.
            checkByteStringIsUtf8(value);
            productCode_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 3, handled like productCode_.
         */
        private Object id_ = "";
        /**
         * <row>
         *商品代码，业务唯一标识
         * </row>
         *
         * <code>string id = 3;</code>
         * @return The id.
         */
        public String getId() {
            Object ref = id_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <row>
         *商品代码，业务唯一标识
         * </row>
         *
         * <code>string id = 3;</code>
         * @return The bytes for id.
         */
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <row>
         *商品代码，业务唯一标识
         * </row>
         *
         * <code>string id = 3;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the String as given; conversion to bytes happens only if getIdBytes or
            // serialization asks for it.
            id_ = value;
            onChanged();
            return this;
        }
        /**
         * <row>
         *商品代码，业务唯一标识
         * </row>
         *
         * <code>string id = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            // Resets to the default instance's empty string.
            id_ = getDefaultInstance().getId();
            onChanged();
            return this;
        }
        /**
         * <row>
         *商品代码，业务唯一标识
         * </row>
         *
         * <code>string id = 3;</code>
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The same UTF-8 check as in setProductCodeBytes.
            checkByteStringIsUtf8(value);
            id_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 4.
         */
        private Object name_ = "";
        /**
         * <row>名称</row>
         * <code>string name = 4;</code>
         * @return The name.
         */
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <row>名称</row>
         * <code>string name = 4;</code>
         * @return The bytes for name.
         */
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <row>名称</row>
         * <code>string name = 4;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            onChanged();
            return this;
        }
        /**
         * <row>名称</row>
         * <code>string name = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearName() {
            name_ = getDefaultInstance().getName();
            onChanged();
            return this;
        }
        /**
         * <row>名称</row>
         * <code>string name = 4;</code>
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before storing.
            checkByteStringIsUtf8(value);
            name_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 5, independent of name_ and nameGb_.
         */
        private Object nameBig_ = "";
        /**
         * <pre>
         *繁体
         * </pre>
         *
         * <code>string name_big = 5;</code>
         * @return The nameBig.
         */
        public String getNameBig() {
            Object ref = nameBig_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                nameBig_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *繁体
         * </pre>
         *
         * <code>string name_big = 5;</code>
         * @return The bytes for nameBig.
         */
        public ByteString
        getNameBigBytes() {
            Object ref = nameBig_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nameBig_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *繁体
         * </pre>
         *
         * <code>string name_big = 5;</code>
         * @param value The nameBig to set.
         * @return This builder for chaining.
         */
        public Builder setNameBig(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            nameBig_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *繁体
         * </pre>
         *
         * <code>string name_big = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearNameBig() {
            nameBig_ = getDefaultInstance().getNameBig();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *繁体
         * </pre>
         *
         * <code>string name_big = 5;</code>
         * @param value The bytes for nameBig to set.
         * @return This builder for chaining.
         */
        public Builder setNameBigBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            nameBig_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 6.
         */
        private Object nameGb_ = "";
        /**
         * <pre>
         *简体
         * </pre>
         *
         * <code>string name_gb = 6;</code>
         * @return The nameGb.
         */
        public String getNameGb() {
            Object ref = nameGb_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                nameGb_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *简体
         * </pre>
         *
         * <code>string name_gb = 6;</code>
         * @return The bytes for nameGb.
         */
        public ByteString
        getNameGbBytes() {
            Object ref = nameGb_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nameGb_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *简体
         * </pre>
         *
         * <code>string name_gb = 6;</code>
         * @param value The nameGb to set.
         * @return This builder for chaining.
         */
        public Builder setNameGb(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            nameGb_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *简体
         * </pre>
         *
         * <code>string name_gb = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearNameGb() {
            nameGb_ = getDefaultInstance().getNameGb();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *简体
         * </pre>
         *
         * <code>string name_gb = 6;</code>
         * @param value The bytes for nameGb to set.
         * @return This builder for chaining.
         */
        public Builder setNameGbBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            nameGb_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 7; holds a raw CurrencyType number, starting at 0.
         */
        private int ccy_ = 0;
        /**
         * <pre>
         * 币种
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 7;</code>
         * @return The enum numeric value on the wire for ccy.
         */
        @Override public int getCcyValue() {
            return ccy_;
        }
        /**
         * <pre>
         * 币种
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 7;</code>
         * @param value The enum numeric value on the wire for ccy to set.
         * @return This builder for chaining.
         */
        public Builder setCcyValue(int value) {
            // As with setExchangeCodeValue, any raw number is stored, defined by CurrencyType or
            // not.
            ccy_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 币种
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 7;</code>
         * @return The ccy.
         */
        @Override
        public CurrencyType getCcy() {
            CurrencyType result = CurrencyType.valueOf(ccy_);
            return result == null ? CurrencyType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 币种
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 7;</code>
         * @param value The ccy to set.
         * @return This builder for chaining.
         */
        public Builder setCcy(CurrencyType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The number of the chosen constant is stored; getCcy later maps it back through
            // CurrencyType.valueOf.
            ccy_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 币种
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearCcy() {
            // Back to 0, which mergeFrom treats as unset.
            ccy_ = 0;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 8; free text with no date check.
         */
        private Object startTime_ = "";
        /**
         * <pre>
         *申购开始日期
         * </pre>
         *
         * <code>string start_time = 8;</code>
         * @return The startTime.
         */
        public String getStartTime() {
            Object ref = startTime_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                startTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *申购开始日期
         * </pre>
         *
         * <code>string start_time = 8;</code>
         * @return The bytes for startTime.
         */
        public ByteString
        getStartTimeBytes() {
            Object ref = startTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                startTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *申购开始日期
         * </pre>
         *
         * <code>string start_time = 8;</code>
         * @param value The startTime to set.
         * @return This builder for chaining.
         */
        public Builder setStartTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            startTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *申购开始日期
         * </pre>
         *
         * <code>string start_time = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearStartTime() {
            startTime_ = getDefaultInstance().getStartTime();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *申购开始日期
         * </pre>
         *
         * <code>string start_time = 8;</code>
         * @param value The bytes for startTime to set.
         * @return This builder for chaining.
         */
        public Builder setStartTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // UTF-8 is checked here; no date format is checked.
            checkByteStringIsUtf8(value);
            startTime_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 9.
         */
        private Object closeTime_ = "";
        /**
         * <pre>
         *申购结束日期
         * </pre>
         *
         * <code>string close_time = 9;</code>
         * @return The closeTime.
         */
        public String getCloseTime() {
            Object ref = closeTime_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                closeTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *申购结束日期
         * </pre>
         *
         * <code>string close_time = 9;</code>
         * @return The bytes for closeTime.
         */
        public ByteString
        getCloseTimeBytes() {
            Object ref = closeTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                closeTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *申购结束日期
         * </pre>
         *
         * <code>string close_time = 9;</code>
         * @param value The closeTime to set.
         * @return This builder for chaining.
         */
        public Builder setCloseTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            closeTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *申购结束日期
         * </pre>
         *
         * <code>string close_time = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearCloseTime() {
            closeTime_ = getDefaultInstance().getCloseTime();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *申购结束日期
         * </pre>
         *
         * <code>string close_time = 9;</code>
         * @param value The bytes for closeTime to set.
         * @return This builder for chaining.
         */
        public Builder setCloseTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            closeTime_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 10.
         */
        private Object marginCloseTime_ = "";
        /**
         * <pre>
         *融资截止日
         * </pre>
         *
         * <code>string margin_close_time = 10;</code>
         * @return The marginCloseTime.
         */
        public String getMarginCloseTime() {
            Object ref = marginCloseTime_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                marginCloseTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *融资截止日
         * </pre>
         *
         * <code>string margin_close_time = 10;</code>
         * @return The bytes for marginCloseTime.
         */
        public ByteString
        getMarginCloseTimeBytes() {
            Object ref = marginCloseTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                marginCloseTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *融资截止日
         * </pre>
         *
         * <code>string margin_close_time = 10;</code>
         * @param value The marginCloseTime to set.
         * @return This builder for chaining.
         */
        public Builder setMarginCloseTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            marginCloseTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *融资截止日
         * </pre>
         *
         * <code>string margin_close_time = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearMarginCloseTime() {
            marginCloseTime_ = getDefaultInstance().getMarginCloseTime();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *融资截止日
         * </pre>
         *
         * <code>string margin_close_time = 10;</code>
         * @param value The bytes for marginCloseTime to set.
         * @return This builder for chaining.
         */
        public Builder setMarginCloseTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            marginCloseTime_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 11; no URL validation is done.
         */
        private Object infoUrl_ = "";
        /**
         * <pre>
         *ipo信息url
         * </pre>
         *
         * <code>string info_url = 11;</code>
         * @return The infoUrl.
         */
        public String getInfoUrl() {
            Object ref = infoUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                infoUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *ipo信息url
         * </pre>
         *
         * <code>string info_url = 11;</code>
         * @return The bytes for infoUrl.
         */
        public ByteString
        getInfoUrlBytes() {
            Object ref = infoUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                infoUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *ipo信息url
         * </pre>
         *
         * <code>string info_url = 11;</code>
         * @param value The infoUrl to set.
         * @return This builder for chaining.
         */
        public Builder setInfoUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            infoUrl_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *ipo信息url
         * </pre>
         *
         * <code>string info_url = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearInfoUrl() {
            infoUrl_ = getDefaultInstance().getInfoUrl();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *ipo信息url
         * </pre>
         *
         * <code>string info_url = 11;</code>
         * @param value The bytes for infoUrl to set.
         * @return This builder for chaining.
         */
        public Builder setInfoUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            infoUrl_ = value;
            onChanged();
            return this;
        }
        /**
         * No initializer is needed: Java's default 0.0 already equals the field default, which is
         * also what clearInterestRate restores.
         */
        private double interestRate_ ;
        /**
         * <pre>
         *日利率
         * </pre>
         *
         * <code>double interest_rate = 12;</code>
         * @return The interestRate.
         */
        @Override
        public double getInterestRate() {
            return interestRate_;
        }
        /**
         * <pre>
         *日利率
         * </pre>
         *
         * <code>double interest_rate = 12;</code>
         * @param value The interestRate to set.
         * @return This builder for chaining.
         */
        public Builder setInterestRate(double value) {
            // Any double is accepted, including NaN and infinities. A zero value simply leaves the
            // field unset on the wire.
            interestRate_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *日利率
         * </pre>
         *
         * <code>double interest_rate = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearInterestRate() {
            interestRate_ = 0D;
            onChanged();
            return this;
        }
        /**
         * Defaults to 0 by Java's rules for fields.
         */
        private int interestDay_ ;
        /**
         * <pre>
         *计息天数
         * </pre>
         *
         * <code>int32 interest_day = 13;</code>
         * @return The interestDay.
         */
        @Override
        public int getInterestDay() {
            return interestDay_;
        }
        /**
         * <pre>
         *计息天数
         * </pre>
         *
         * <code>int32 interest_day = 13;</code>
         * @param value The interestDay to set.
         * @return This builder for chaining.
         */
        public Builder setInterestDay(int value) {
            // Negative values are accepted and serialize as ten-byte varints.
            interestDay_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *计息天数
         * </pre>
         *
         * <code>int32 interest_day = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearInterestDay() {
            interestDay_ = 0;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 14, 0.0 by Java default.
         */
        private double charge_ ;
        /**
         * <pre>
         *手续费率
         * </pre>
         *
         * <code>double charge = 14;</code>
         * @return The charge.
         */
        @Override
        public double getCharge() {
            return charge_;
        }
        /**
         * <pre>
         *手续费率
         * </pre>
         *
         * <code>double charge = 14;</code>
         * @param value The charge to set.
         * @return This builder for chaining.
         */
        public Builder setCharge(double value) {
            charge_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *手续费率
         * </pre>
         *
         * <code>double charge = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearCharge() {
            charge_ = 0D;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 15.
         */
        private double loanCharge_ ;
        /**
         * <pre>
         *融资费率
         * </pre>
         *
         * <code>double loan_charge = 15;</code>
         * @return The loanCharge.
         */
        @Override
        public double getLoanCharge() {
            return loanCharge_;
        }
        /**
         * <pre>
         *融资费率
         * </pre>
         *
         * <code>double loan_charge = 15;</code>
         * @param value The loanCharge to set.
         * @return This builder for chaining.
         */
        public Builder setLoanCharge(double value) {
            loanCharge_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *融资费率
         * </pre>
         *
         * <code>double loan_charge = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearLoanCharge() {
            loanCharge_ = 0D;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 16, stored as text.
         */
        private Object issuedShares_ = "";
        /**
         * <pre>
         *发行股数
         * </pre>
         *
         * <code>string issued_shares = 16;</code>
         * @return The issuedShares.
         */
        public String getIssuedShares() {
            Object ref = issuedShares_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                issuedShares_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *发行股数
         * </pre>
         *
         * <code>string issued_shares = 16;</code>
         * @return The bytes for issuedShares.
         */
        public ByteString
        getIssuedSharesBytes() {
            Object ref = issuedShares_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                issuedShares_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *发行股数
         * </pre>
         *
         * <code>string issued_shares = 16;</code>
         * @param value The issuedShares to set.
         * @return This builder for chaining.
         */
        public Builder setIssuedShares(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            issuedShares_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *发行股数
         * </pre>
         *
         * <code>string issued_shares = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearIssuedShares() {
            issuedShares_ = getDefaultInstance().getIssuedShares();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *发行股数
         * </pre>
         *
         * <code>string issued_shares = 16;</code>
         * @param value The bytes for issuedShares to set.
         * @return This builder for chaining.
         */
        public Builder setIssuedSharesBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            issuedShares_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 17.
         */
        private Object issuePriceRange_ = "";
        /**
         * <pre>
         *发行价区间
         * </pre>
         *
         * <code>string issue_price_range = 17;</code>
         * @return The issuePriceRange.
         */
        public String getIssuePriceRange() {
            Object ref = issuePriceRange_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                issuePriceRange_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *发行价区间
         * </pre>
         *
         * <code>string issue_price_range = 17;</code>
         * @return The bytes for issuePriceRange.
         */
        public ByteString
        getIssuePriceRangeBytes() {
            Object ref = issuePriceRange_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                issuePriceRange_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *发行价区间
         * </pre>
         *
         * <code>string issue_price_range = 17;</code>
         * @param value The issuePriceRange to set.
         * @return This builder for chaining.
         */
        public Builder setIssuePriceRange(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            issuePriceRange_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *发行价区间
         * </pre>
         *
         * <code>string issue_price_range = 17;</code>
         * @return This builder for chaining.
         */
        public Builder clearIssuePriceRange() {
            issuePriceRange_ = getDefaultInstance().getIssuePriceRange();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *发行价区间
         * </pre>
         *
         * <code>string issue_price_range = 17;</code>
         * @param value The bytes for issuePriceRange to set.
         * @return This builder for chaining.
         */
        public Builder setIssuePriceRangeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            issuePriceRange_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 18.
         */
        private Object listingDate_ = "";
        /**
         * <pre>
         *上市日期
         * </pre>
         *
         * <code>string listing_date = 18;</code>
         * @return The listingDate.
         */
        public String getListingDate() {
            Object ref = listingDate_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                listingDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *上市日期
         * </pre>
         *
         * <code>string listing_date = 18;</code>
         * @return The bytes for listingDate.
         */
        public ByteString
        getListingDateBytes() {
            Object ref = listingDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                listingDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *上市日期
         * </pre>
         *
         * <code>string listing_date = 18;</code>
         * @param value The listingDate to set.
         * @return This builder for chaining.
         */
        public Builder setListingDate(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            listingDate_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *上市日期
         * </pre>
         *
         * <code>string listing_date = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearListingDate() {
            listingDate_ = getDefaultInstance().getListingDate();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *上市日期
         * </pre>
         *
         * <code>string listing_date = 18;</code>
         * @param value The bytes for listingDate to set.
         * @return This builder for chaining.
         */
        public Builder setListingDateBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            listingDate_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 19.
         */
        private Object allotDate_ = "";
        /**
         * <pre>
         *分配日期
         * </pre>
         *
         * <code>string allot_date = 19;</code>
         * @return The allotDate.
         */
        public String getAllotDate() {
            Object ref = allotDate_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                allotDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *分配日期
         * </pre>
         *
         * <code>string allot_date = 19;</code>
         * @return The bytes for allotDate.
         */
        public ByteString
        getAllotDateBytes() {
            Object ref = allotDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                allotDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *分配日期
         * </pre>
         *
         * <code>string allot_date = 19;</code>
         * @param value The allotDate to set.
         * @return This builder for chaining.
         */
        public Builder setAllotDate(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            allotDate_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *分配日期
         * </pre>
         *
         * <code>string allot_date = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearAllotDate() {
            allotDate_ = getDefaultInstance().getAllotDate();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *分配日期
         * </pre>
         *
         * <code>string allot_date = 19;</code>
         * @param value The bytes for allotDate to set.
         * @return This builder for chaining.
         */
        public Builder setAllotDateBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            allotDate_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 20, 0.0 until set.
         */
        private double allotPrice_ ;
        /**
         * <pre>
         *最终价
         * </pre>
         *
         * <code>double allot_price = 20;</code>
         * @return The allotPrice.
         */
        @Override
        public double getAllotPrice() {
            return allotPrice_;
        }
        /**
         * <pre>
         *最终价
         * </pre>
         *
         * <code>double allot_price = 20;</code>
         * @param value The allotPrice to set.
         * @return This builder for chaining.
         */
        public Builder setAllotPrice(double value) {
            allotPrice_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *最终价
         * </pre>
         *
         * <code>double allot_price = 20;</code>
         * @return This builder for chaining.
         */
        public Builder clearAllotPrice() {
            allotPrice_ = 0D;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 21.
         */
        private double maxMarginRatio_ ;
        /**
         * <code>double max_margin_ratio = 21;</code>
         * @return The maxMarginRatio.
         */
        @Override
        public double getMaxMarginRatio() {
            return maxMarginRatio_;
        }
        /**
         * <code>double max_margin_ratio = 21;</code>
         * @param value The maxMarginRatio to set.
         * @return This builder for chaining.
         */
        public Builder setMaxMarginRatio(double value) {
            maxMarginRatio_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>double max_margin_ratio = 21;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaxMarginRatio() {
            maxMarginRatio_ = 0D;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 22.
         */
        private Object remark_ = "";
        /**
         * <pre>
         *备注
         * </pre>
         *
         * <code>string remark = 22;</code>
         * @return The remark.
         */
        public String getRemark() {
            Object ref = remark_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                remark_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *备注
         * </pre>
         *
         * <code>string remark = 22;</code>
         * @return The bytes for remark.
         */
        public ByteString
        getRemarkBytes() {
            Object ref = remark_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                remark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *备注
         * </pre>
         *
         * <code>string remark = 22;</code>
         * @param value The remark to set.
         * @return This builder for chaining.
         */
        public Builder setRemark(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            remark_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *备注
         * </pre>
         *
         * <code>string remark = 22;</code>
         * @return This builder for chaining.
         */
        public Builder clearRemark() {
            remark_ = getDefaultInstance().getRemark();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *备注
         * </pre>
         *
         * <code>string remark = 22;</code>
         * @param value The bytes for remark to set.
         * @return This builder for chaining.
         */
        public Builder setRemarkBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            remark_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 23, text rather than a number.
         */
        private Object otherLoanRatio_ = "";
        /**
         * <pre>
         *其他融资比例
         * </pre>
         *
         * <code>string other_loan_ratio = 23;</code>
         * @return The otherLoanRatio.
         */
        public String getOtherLoanRatio() {
            Object ref = otherLoanRatio_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                otherLoanRatio_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *其他融资比例
         * </pre>
         *
         * <code>string other_loan_ratio = 23;</code>
         * @return The bytes for otherLoanRatio.
         */
        public ByteString
        getOtherLoanRatioBytes() {
            Object ref = otherLoanRatio_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                otherLoanRatio_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *其他融资比例
         * </pre>
         *
         * <code>string other_loan_ratio = 23;</code>
         * @param value The otherLoanRatio to set.
         * @return This builder for chaining.
         */
        public Builder setOtherLoanRatio(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            otherLoanRatio_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *其他融资比例
         * </pre>
         *
         * <code>string other_loan_ratio = 23;</code>
         * @return This builder for chaining.
         */
        public Builder clearOtherLoanRatio() {
            otherLoanRatio_ = getDefaultInstance().getOtherLoanRatio();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *其他融资比例
         * </pre>
         *
         * <code>string other_loan_ratio = 23;</code>
         * @param value The bytes for otherLoanRatio to set.
         * @return This builder for chaining.
         */
        public Builder setOtherLoanRatioBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            otherLoanRatio_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 24.
         */
        private Object allowWebCancel_ = "";
        /**
         * <pre>
         * 允许网上取消申请
         * </pre>
         *
         * <code>string allow_web_cancel = 24;</code>
         * @return The allowWebCancel.
         */
        public String getAllowWebCancel() {
            Object ref = allowWebCancel_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                allowWebCancel_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 允许网上取消申请
         * </pre>
         *
         * <code>string allow_web_cancel = 24;</code>
         * @return The bytes for allowWebCancel.
         */
        public ByteString
        getAllowWebCancelBytes() {
            Object ref = allowWebCancel_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                allowWebCancel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 允许网上取消申请
         * </pre>
         *
         * <code>string allow_web_cancel = 24;</code>
         * @param value The allowWebCancel to set.
         * @return This builder for chaining.
         */
        public Builder setAllowWebCancel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            allowWebCancel_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 允许网上取消申请
         * </pre>
         *
         * <code>string allow_web_cancel = 24;</code>
         * @return This builder for chaining.
         */
        public Builder clearAllowWebCancel() {
            allowWebCancel_ = getDefaultInstance().getAllowWebCancel();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 允许网上取消申请
         * </pre>
         *
         * <code>string allow_web_cancel = 24;</code>
         * @param value The bytes for allowWebCancel to set.
         * @return This builder for chaining.
         */
        public Builder setAllowWebCancelBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            allowWebCancel_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 25.
         */
        private Object waiveWebCharge_ = "";
        /**
         * <pre>
         *是否可以豁免费用
         * </pre>
         *
         * <code>string waive_web_charge = 25;</code>
         * @return The waiveWebCharge.
         */
        public String getWaiveWebCharge() {
            Object ref = waiveWebCharge_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                waiveWebCharge_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *是否可以豁免费用
         * </pre>
         *
         * <code>string waive_web_charge = 25;</code>
         * @return The bytes for waiveWebCharge.
         */
        public ByteString
        getWaiveWebChargeBytes() {
            Object ref = waiveWebCharge_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                waiveWebCharge_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *是否可以豁免费用
         * </pre>
         *
         * <code>string waive_web_charge = 25;</code>
         * @param value The waiveWebCharge to set.
         * @return This builder for chaining.
         */
        public Builder setWaiveWebCharge(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            waiveWebCharge_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *是否可以豁免费用
         * </pre>
         *
         * <code>string waive_web_charge = 25;</code>
         * @return This builder for chaining.
         */
        public Builder clearWaiveWebCharge() {
            waiveWebCharge_ = getDefaultInstance().getWaiveWebCharge();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *是否可以豁免费用
         * </pre>
         *
         * <code>string waive_web_charge = 25;</code>
         * @param value The bytes for waiveWebCharge to set.
         * @return This builder for chaining.
         */
        public Builder setWaiveWebChargeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            waiveWebCharge_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 26.
         */
        private Object otherInfoUrl_ = "";
        /**
         * <pre>
         *其他信息URL
         * </pre>
         *
         * <code>string other_info_url = 26;</code>
         * @return The otherInfoUrl.
         */
        public String getOtherInfoUrl() {
            Object ref = otherInfoUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                otherInfoUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *其他信息URL
         * </pre>
         *
         * <code>string other_info_url = 26;</code>
         * @return The bytes for otherInfoUrl.
         */
        public ByteString
        getOtherInfoUrlBytes() {
            Object ref = otherInfoUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                otherInfoUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *其他信息URL
         * </pre>
         *
         * <code>string other_info_url = 26;</code>
         * @param value The otherInfoUrl to set.
         * @return This builder for chaining.
         */
        public Builder setOtherInfoUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            otherInfoUrl_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *其他信息URL
         * </pre>
         *
         * <code>string other_info_url = 26;</code>
         * @return This builder for chaining.
         */
        public Builder clearOtherInfoUrl() {
            otherInfoUrl_ = getDefaultInstance().getOtherInfoUrl();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *其他信息URL
         * </pre>
         *
         * <code>string other_info_url = 26;</code>
         * @param value The bytes for otherInfoUrl to set.
         * @return This builder for chaining.
         */
        public Builder setOtherInfoUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            otherInfoUrl_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 27.
         */
        private Object eipo_ = "";
        /**
         * <pre>
         *电子化
         * </pre>
         *
         * <code>string eipo = 27;</code>
         * @return The eipo.
         */
        public String getEipo() {
            Object ref = eipo_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                eipo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *电子化
         * </pre>
         *
         * <code>string eipo = 27;</code>
         * @return The bytes for eipo.
         */
        public ByteString
        getEipoBytes() {
            Object ref = eipo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                eipo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *电子化
         * </pre>
         *
         * <code>string eipo = 27;</code>
         * @param value The eipo to set.
         * @return This builder for chaining.
         */
        public Builder setEipo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            eipo_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *电子化
         * </pre>
         *
         * <code>string eipo = 27;</code>
         * @return This builder for chaining.
         */
        public Builder clearEipo() {
            eipo_ = getDefaultInstance().getEipo();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *电子化
         * </pre>
         *
         * <code>string eipo = 27;</code>
         * @param value The bytes for eipo to set.
         * @return This builder for chaining.
         */
        public Builder setEipoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            eipo_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 28.
         */
        private Object sponsor_ = "";
        /**
         * <code>string sponsor = 28;</code>
         * @return The sponsor.
         */
        public String getSponsor() {
            Object ref = sponsor_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sponsor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string sponsor = 28;</code>
         * @return The bytes for sponsor.
         */
        public ByteString
        getSponsorBytes() {
            Object ref = sponsor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sponsor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string sponsor = 28;</code>
         * @param value The sponsor to set.
         * @return This builder for chaining.
         */
        public Builder setSponsor(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sponsor_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sponsor = 28;</code>
         * @return This builder for chaining.
         */
        public Builder clearSponsor() {
            sponsor_ = getDefaultInstance().getSponsor();
            onChanged();
            return this;
        }
        /**
         * <code>string sponsor = 28;</code>
         * @param value The bytes for sponsor to set.
         * @return This builder for chaining.
         */
        public Builder setSponsorBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            sponsor_ = value;
            onChanged();
            return this;
        }
        /**
         * The builder's copy of field 29.
         */
        private Object industry_ = "";
        /**
         * <pre>
         *行业
         * </pre>
         *
         * <code>string industry = 29;</code>
         * @return The industry.
         */
        public String getIndustry() {
            Object ref = industry_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                industry_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *行业
         * </pre>
         *
         * <code>string industry = 29;</code>
         * @return The bytes for industry.
         */
        public ByteString
        getIndustryBytes() {
            Object ref = industry_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                industry_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *行业
         * </pre>
         *
         * <code>string industry = 29;</code>
         * @param value The industry to set.
         * @return This builder for chaining.
         */
        public Builder setIndustry(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            industry_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *行业
         * </pre>
         *
         * <code>string industry = 29;</code>
         * @return This builder for chaining.
         */
        public Builder clearIndustry() {
            industry_ = getDefaultInstance().getIndustry();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *行业
         * </pre>
         *
         * <code>string industry = 29;</code>
         * @param value The bytes for industry to set.
         * @return This builder for chaining.
         */
        public Builder setIndustryBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            industry_ = value;
            onChanged();
            return this;
        }
        /**
         * Starts as the shared immutable empty list with bit 0x1 clear, so the first edit copies
         * it into a private ArrayList.
         */
        private List<IpoQtyRsp> ipoQtr_ =
                java.util.Collections.emptyList();
        private void ensureIpoQtrIsMutable() {
            // Copy-on-write: with the bit clear the list may be shared, so it is copied into a new
            // ArrayList and the bit is set. For example, after mergeFrom adopts another message's
            // list, the first addIpoQtr copies it once and later adds append in place.
            if (!((bitField0_ & 0x00000001) != 0)) {
                ipoQtr_ = new ArrayList<IpoQtyRsp>(ipoQtr_);
                bitField0_ |= 0x00000001;
            }
        }
        /**
         * Null in direct mode. Once getIpoQtrFieldBuilder creates it, it owns the entries and
         * ipoQtr_ becomes null, so every list accessor checks it first.
         */
        private RepeatedFieldBuilderV3<
                IpoQtyRsp, IpoQtyRsp.Builder, IpoQtyRspOrBuilder> ipoQtrBuilder_;
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public List<IpoQtyRsp> getIpoQtrList() {
            // A read-only view of the current list. Whether later edits show through it depends on
            // whether the next edit copies the list first.
            if (ipoQtrBuilder_ == null) {
                return java.util.Collections.unmodifiableList(ipoQtr_);
            } else {
                return ipoQtrBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public int getIpoQtrCount() {
            // Counts entries in whichever mode is active.
            if (ipoQtrBuilder_ == null) {
                return ipoQtr_.size();
            } else {
                return ipoQtrBuilder_.getCount();
            }
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public IpoQtyRsp getIpoQtr(int index) {
            // Out-of-range indexes throw IndexOutOfBoundsException in either mode.
            if (ipoQtrBuilder_ == null) {
                return ipoQtr_.get(index);
            } else {
                return ipoQtrBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public Builder setIpoQtr(
                int index, IpoQtyRsp value) {
            // In direct mode, null is rejected and the list is made mutable before the element at
            // index is replaced. In field-builder mode, the call is forwarded to setMessage.
            if (ipoQtrBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureIpoQtrIsMutable();
                ipoQtr_.set(index, value);
                onChanged();
            } else {
                ipoQtrBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public Builder setIpoQtr(
                int index, IpoQtyRsp.Builder builderForValue) {
            if (ipoQtrBuilder_ == null) {
                ensureIpoQtrIsMutable();
                // builderForValue is built right away, so later changes to it do not alter the
                // stored entry.
                ipoQtr_.set(index, builderForValue.build());
                onChanged();
            } else {
                ipoQtrBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public Builder addIpoQtr(IpoQtyRsp value) {
            // Appends at the end. In direct mode a null value throws before anything changes.
            if (ipoQtrBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureIpoQtrIsMutable();
                ipoQtr_.add(value);
                onChanged();
            } else {
                ipoQtrBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public Builder addIpoQtr(
                int index, IpoQtyRsp value) {
            if (ipoQtrBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureIpoQtrIsMutable();
                // index may equal the current size, which appends at the end; a larger index
                // throws from ArrayList.add.
                ipoQtr_.add(index, value);
                onChanged();
            } else {
                ipoQtrBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public Builder addIpoQtr(
                IpoQtyRsp.Builder builderForValue) {
            if (ipoQtrBuilder_ == null) {
                ensureIpoQtrIsMutable();
                ipoQtr_.add(builderForValue.build());
                onChanged();
            } else {
                ipoQtrBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public Builder addIpoQtr(
                int index, IpoQtyRsp.Builder builderForValue) {
            if (ipoQtrBuilder_ == null) {
                ensureIpoQtrIsMutable();
                ipoQtr_.add(index, builderForValue.build());
                onChanged();
            } else {
                ipoQtrBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public Builder addAllIpoQtr(
                Iterable<? extends IpoQtyRsp> values) {
            if (ipoQtrBuilder_ == null) {
                ensureIpoQtrIsMutable();
                // Appends each element of values in iteration order, after the existing entries.
                AbstractMessageLite.Builder.addAll(
                        values, ipoQtr_);
                onChanged();
            } else {
                ipoQtrBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public Builder clearIpoQtr() {
            if (ipoQtrBuilder_ == null) {
                // Returns to the shared empty list with the bit cleared, avoiding any copy of the
                // old entries.
                ipoQtr_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                ipoQtrBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public Builder removeIpoQtr(int index) {
            if (ipoQtrBuilder_ == null) {
                ensureIpoQtrIsMutable();
                // Removes by position, and later entries shift down by one.
                ipoQtr_.remove(index);
                onChanged();
            } else {
                ipoQtrBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public IpoQtyRsp.Builder getIpoQtrBuilder(
                int index) {
            // Forces field-builder mode for the rest of this builder's life, so edits made through
            // the returned builder appear in the next build.
            return getIpoQtrFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public IpoQtyRspOrBuilder getIpoQtrOrBuilder(
                int index) {
            if (ipoQtrBuilder_ == null) {
                // Direct mode returns the stored message itself, which is immutable.
                return ipoQtr_.get(index);  } else {
                return ipoQtrBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public List<? extends IpoQtyRspOrBuilder>
        getIpoQtrOrBuilderList() {
            // Field-builder mode returns the builders or messages the field builder holds; direct
            // mode returns a read-only view.
            if (ipoQtrBuilder_ != null) {
                return ipoQtrBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(ipoQtr_);
            }
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public IpoQtyRsp.Builder addIpoQtrBuilder() {
            // Appends a default entry in field-builder mode and returns its builder. The entry is
            // built from that builder when this builder is built.
            return getIpoQtrFieldBuilder().addBuilder(
                    IpoQtyRsp.getDefaultInstance());
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public IpoQtyRsp.Builder addIpoQtrBuilder(
                int index) {
            // Same as the method above, but inserts at index instead of appending.
            return getIpoQtrFieldBuilder().addBuilder(
                    index, IpoQtyRsp.getDefaultInstance());
        }
        /**
         * <pre>
         * 分期数据
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.IpoQtyRsp ipo_qtr = 30;</code>
         */
        public List<IpoQtyRsp.Builder>
        getIpoQtrBuilderList() {
            // Switches to field-builder mode if needed and exposes one builder per entry.
            return getIpoQtrFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                IpoQtyRsp, IpoQtyRsp.Builder, IpoQtyRspOrBuilder>
        getIpoQtrFieldBuilder() {
            // Created once. The current list and its mutability bit are handed to the new
            // RepeatedFieldBuilderV3, together with the parent for change notices and this
            // builder's clean state.
            if (ipoQtrBuilder_ == null) {
                ipoQtrBuilder_ = new RepeatedFieldBuilderV3<
                        IpoQtyRsp, IpoQtyRsp.Builder, IpoQtyRspOrBuilder>(
                        ipoQtr_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // ipoQtr_ is nulled so the field builder is the only holder of the entries. Any
                // direct use of ipoQtr_ after this point would throw NullPointerException, which
                // is why every accessor checks the mode first.
                ipoQtr_ = null;
            }
            return ipoQtrBuilder_;
        }
        /**
         * The direct-mode value of field 31; null means unset.
         */
        private TradeRetCode ret_;
        /**
         * When present, this holds the ret value instead of ret_, which getRetFieldBuilder sets to
         * null.
         */
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
        /**
         * <pre>
         *返回码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
         * @return Whether the ret field is set.
         */
        public boolean hasRet() {
            // True once a field builder exists, even if its message is still default, so calling
            // getRetBuilder alone makes ret present.
            return retBuilder_ != null || ret_ != null;
        }
        /**
         * <pre>
         *返回码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
         * @return The ret.
         */
        public TradeRetCode getRet() {
            // Direct mode falls back to the default instance when unset; field-builder mode
            // returns the field builder's current message.
            if (retBuilder_ == null) {
                return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
            } else {
                return retBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         *返回码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
         */
        public Builder setRet(TradeRetCode value) {
            // Direct mode stores the message after a null check. In field-builder mode, setMessage
            // replaces the builder's content.
            if (retBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ret_ = value;
                onChanged();
            } else {
                retBuilder_.setMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         *返回码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
         */
        public Builder setRet(
                TradeRetCode.Builder builderForValue) {
            if (retBuilder_ == null) {
                // builderForValue is built immediately, so later changes to it are not seen.
                ret_ = builderForValue.build();
                onChanged();
            } else {
                retBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         *返回码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
         */
        public Builder mergeRet(TradeRetCode value) {
            // In direct mode with an existing value, the fields set in value overwrite it through
            // a temporary builder. With no existing value, value is stored directly without
            // copying.
            if (retBuilder_ == null) {
                if (ret_ != null) {
                    ret_ =
                            TradeRetCode.newBuilder(ret_).mergeFrom(value).buildPartial();
                } else {
                    ret_ = value;
                }
                onChanged();
            } else {
                // Field-builder mode merges into the field builder's current message.
                retBuilder_.mergeFrom(value);
            }
            return this;
        }
        /**
         * <pre>
         *返回码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
         */
        public Builder clearRet() {
            // Direct mode simply forgets the value. Field-builder mode also discards the field
            // builder, which detaches any builder handed out earlier by getRetBuilder.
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
         *返回码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
         */
        public TradeRetCode.Builder getRetBuilder() {
            // Marks this builder as changed and switches ret to field-builder mode, which makes
            // hasRet true even if the returned builder is never edited.
            onChanged();
            return getRetFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         *返回码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
         */
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            // Reads without forcing field-builder mode, unlike getRetBuilder.
            if (retBuilder_ != null) {
                return retBuilder_.getMessageOrBuilder();
            } else {
                return ret_ == null ?
                        TradeRetCode.getDefaultInstance() : ret_;
            }
        }
        /**
         * <pre>
         *返回码
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 31;</code>
         */
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
            if (retBuilder_ == null) {
                // Seeded from getRet(), which is the current value or the default instance when
                // unset. ret_ is then nulled so the field builder alone holds the value.
                retBuilder_ = new SingleFieldBuilderV3<
                        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(
                        getRet(),
                        getParentForChildren(),
                        isClean());
                ret_ = null;
            }
            return retBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields entirely; mergeUnknownFields below adds to
            // them instead.
            return super.setUnknownFields(unknownFields);
        }
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
        // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.IpoRsp)
    }
    // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.IpoRsp)
    private static final IpoRsp DEFAULT_INSTANCE;
    static {
        // Created once when the class loads, with all defaults. newBuilder, toBuilder, the string
        // clear methods and mergeFrom's early return all rely on this single object.
        DEFAULT_INSTANCE = new IpoRsp();
    }
    public static IpoRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * The single parser for this type, shared by every parseFrom variant and by
     * Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite).
     */
    private static final Parser<IpoRsp>
            PARSER = new AbstractParser<IpoRsp>() {
        @Override
        public IpoRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Delegates to the parsing constructor; no initialization check is done at this step.
            return new IpoRsp(input, extensionRegistry);
        }
    };
    /**
     * Public so other code can parse IpoRsp values, the same way this class uses
     * IpoQtyRsp.parser() and TradeRetCode.parser() for its nested fields.
     */
    public static Parser<IpoRsp> parser() {
        return PARSER;
    }
    @Override
    public Parser<IpoRsp> getParserForType() {
        // Returns the same PARSER instance as the static parser().
        return PARSER;
    }
    @Override
    public IpoRsp getDefaultInstanceForType() {
        // Returns the shared DEFAULT_INSTANCE, the same object getDefaultInstance returns.
        return DEFAULT_INSTANCE;
    }
}
