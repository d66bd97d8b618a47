/*
 * Holds one immutable protobuf record made of 46 fields: a nested trade message (field 1), a
 * nested return-code message (field 42), a repeated list of charge messages (field 44), and plain
 * string, number and enum fields. Bytes come in through the static parseFrom and
 * parseDelimitedFrom overloads, which all hand off to PARSER; PARSER runs the private stream
 * constructor, which switches on each wire tag and fills the fields. Bytes go out through writeTo,
 * and getSerializedSize computes the same count and caches it. Instances are created or changed
 * only through the nested Builder, which keeps its own copy of every field, can pass nested fields
 * to child field builders, and copies everything into a fresh message in buildPartial. String
 * fields in both classes hold either a String or a UTF-8 ByteString and convert lazily to
 * whichever form is asked for.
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
import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code cyvavan.ayers_gateway.QryClientOrderSubRsp}
 */
public final class QryClientOrderSubRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.QryClientOrderSubRsp)
        QryClientOrderSubRspOrBuilder {
    /**
     * Schema field numbers, one per field. A field's wire tag is (number << 3) | wireType: trade
     * is number 1 with length-delimited type 2, which gives the 10 matched in the parsing switch.
     * hashCode mixes each constant in just before the value of its field, so two fields holding
     * equal values still add different amounts to the hash.
     */
    public static final int TRADE_FIELD_NUMBER = 1;
    public static final int REFERENCE_FIELD_NUMBER = 2;
    public static final int REFERENCE1_FIELD_NUMBER = 3;
    public static final int UPDATED_TIME_FIELD_NUMBER = 4;
    public static final int CREATE_TIME_FIELD_NUMBER = 5;
    public static final int PRICE_FIELD_NUMBER = 6;
    public static final int QTY_FIELD_NUMBER = 7;
    public static final int OUTSTAND_QTY_FIELD_NUMBER = 8;
    public static final int EXEC_QTY_FIELD_NUMBER = 9;
    public static final int EXEC_PRICE_FIELD_NUMBER = 10;
    public static final int ORDER_STATUS_FIELD_NUMBER = 11;
    public static final int ORDER_SUB_STATUS_FIELD_NUMBER = 12;
    public static final int CR_ACTION_CODE_FIELD_NUMBER = 13;
    public static final int CR_AMEND_STATUS_FIELD_NUMBER = 14;
    public static final int LAST_ORDER_ACTION_CODE_FIELD_NUMBER = 15;
    public static final int ORDER_NO_FIELD_NUMBER = 16;
    public static final int REJECT_REASON_FIELD_NUMBER = 17;
    public static final int BS_FLAG_FIELD_NUMBER = 18;
    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 19;
    public static final int EXCHANGE_CODE_FIELD_NUMBER = 20;
    public static final int PRODUCT_CODE_FIELD_NUMBER = 21;
    public static final int ORDER_TYPE_FIELD_NUMBER = 22;
    public static final int INPUT_CHANNEL_FIELD_NUMBER = 23;
    public static final int ORDER_VALIDITY_FIELD_NUMBER = 24;
    public static final int ORDER_EXPIRY_DATE_FIELD_NUMBER = 25;
    public static final int CCY_FIELD_NUMBER = 26;
    public static final int EXCH_BROKER_CODE_FIELD_NUMBER = 27;
    public static final int PRODUCT_GROUP_FIELD_NUMBER = 28;
    public static final int ENG_FIELD_NUMBER = 29;
    public static final int BIG5_FIELD_NUMBER = 30;
    public static final int GB_FIELD_NUMBER = 31;
    public static final int CONTRACT_MONTH_FIELD_NUMBER = 32;
    public static final int LAST_TIMESTAMP_FIELD_NUMBER = 33;
    public static final int PRODUCT_NAME_FIELD_NUMBER = 34;
    public static final int PRODUCT_NAME_GB_FIELD_NUMBER = 35;
    public static final int PRODUCT_NAME_BIG_FIELD_NUMBER = 36;
    public static final int HOLD_RELEASE_CONDITION_FIELD_NUMBER = 37;
    public static final int LAST_HISTORY_ID_FIELD_NUMBER = 38;
    public static final int LAST_RELEASE_CONDITION_FIELD_NUMBER = 39;
    public static final int T1_SESSION_FIELD_NUMBER = 40;
    public static final int EXEC_AMT_FIELD_NUMBER = 41;
    public static final int RET_FIELD_NUMBER = 42;
    public static final int MSGID_FIELD_NUMBER = 43;
    public static final int CHARGES_FIELD_NUMBER = 44;
    public static final int CHARGE_FIELD_NUMBER = 45;
    public static final int EXTENDED_TRADING_FIELD_NUMBER = 46;
    private static final long serialVersionUID = 0L;
    /**
     * Single empty message shared by getDefaultInstance, getDefaultInstanceForType and the
     * Builder's string clear methods. toBuilder skips the merge when called on this object.
     * getTrade and getRet return their own types' default instances instead, never this one.
     */
    private static final QryClientOrderSubRsp DEFAULT_INSTANCE;
    /**
     * Parser used by every static parseFrom and parseDelimitedFrom overload and returned by
     * parser() and getParserForType. It is assigned in the static block right after
     * DEFAULT_INSTANCE.
     */
    private static final Parser<QryClientOrderSubRsp> PARSER;

    static {
        // The no-arg constructor leaves every field at its default, so this instance serializes to
        // zero bytes: writeTo skips empty strings, zero numbers, null nested messages and an empty
        // charges list.
        DEFAULT_INSTANCE = new QryClientOrderSubRsp();
        PARSER = new AbstractParser<QryClientOrderSubRsp>() {
            // parsePartialFrom does not check isInitialized. The base parser's parseFrom methods
            // call it and then run that check, which never fails for this message because
            // isInitialized always ends up true.
            @Override
            public QryClientOrderSubRsp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // The stream constructor does the tag-by-tag decoding. Any
                // InvalidProtocolBufferException it throws already carries the partly filled
                // message through setUnfinishedMessage, so Builder.mergeFrom can still merge
                // whatever was read before the error.
                return new QryClientOrderSubRsp(input, extensionRegistry);
            }
        };
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false. Only -1
     * and 1 are ever assigned, so after the first call isInitialized answers true from the cache.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Nested message for field 1; null means the field is absent. hasTrade reports that absence,
     * and getTrade hides it by returning ClientOrderTradeRsp's default instance. Presence counts
     * in equals and hashCode even when the set value equals the default.
     */
    private ClientOrderTradeRsp trade_;
    /**
     * Each string field is typed Object and holds either a String or a UTF-8 ByteString. The
     * String getter and the Bytes getter replace the stored object with the form they produce, and
     * volatile makes that replacement visible to other threads reading the same message.
     */
    private volatile Object reference_;
    private volatile Object reference1_;
    private volatile Object updatedTime_;
    private volatile Object createTime_;
    /**
     * Numeric fields have no presence flag. A value of 0 or 0.0 means both unset and zero, writeTo
     * omits it, and a reader cannot tell the two apart.
     */
    private double price_;
    private int qty_;
    private int outstandQty_;
    private int execQty_;
    private double execPrice_;
    /**
     * Enum fields keep the raw wire number rather than an enum constant. A number the enum does
     * not define is still held, compared, hashed and written back unchanged; only getOrderStatus
     * and its siblings map it to UNRECOGNIZED.
     */
    private int orderStatus_;
    private int orderSubStatus_;
    private int crActionCode_;
    private int crAmendStatus_;
    private volatile Object lastOrderActionCode_;
    private volatile Object orderNo_;
    private volatile Object rejectReason_;
    private int bsFlag_;
    private volatile Object clientAccCode_;
    private int exchangeCode_;
    private volatile Object productCode_;
    private int orderType_;
    private int inputChannel_;
    private int orderValidity_;
    private volatile Object orderExpiryDate_;
    private int ccy_;
    private volatile Object exchBrokerCode_;
    private volatile Object productGroup_;
    private volatile Object eng_;
    private volatile Object big5_;
    private volatile Object gb_;
    private int contractMonth_;
    private volatile Object lastTimestamp_;
    private volatile Object productName_;
    private volatile Object productNameGb_;
    private volatile Object productNameBig_;
    private volatile Object holdReleaseCondition_;
    private volatile Object lastHistoryId_;
    private volatile Object lastReleaseCondition_;
    private volatile Object t1Session_;
    private double execAmt_;
    /**
     * Nested return-code message for field 42, with the same null-means-absent rule as trade_.
     */
    private TradeRetCode ret_;
    /**
     * Holds an unsigned 64-bit wire value in a signed long. A wire value of 2^63 reads back as
     * Long.MIN_VALUE, and writeUInt64 emits the same bits, so the round trip is exact even though
     * Java arithmetic sees a negative number.
     */
    private long msgid_;
    /**
     * Elements of repeated field 44 in wire order. After construction it is either the shared
     * immutable empty list or a list wrapped by Collections.unmodifiableList, so the accessors can
     * return it directly without copying.
     */
    private List<MultiTradeChargeRsp> charges_;
    private double charge_;
    private int extendedTrading_;

    // Use QryClientOrderSubRsp.newBuilder() to construct.
    private QryClientOrderSubRsp(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields. Every declared field stays at
        // its Java default here, strings included as null, and Builder.buildPartial assigns all of
        // them before it returns the object.
        super(builder);
    }

    /**
     * Sets the defaults that Java's own field defaults do not provide: an empty string for every
     * string field and the shared empty list for charges_. Numeric fields and the two nested
     * messages rely on Java's 0, 0.0 and null; the explicit enum zeros restate that default.
     */
    private QryClientOrderSubRsp() {
        reference_ = "";
        reference1_ = "";
        updatedTime_ = "";
        createTime_ = "";
        orderStatus_ = 0;
        orderSubStatus_ = 0;
        crActionCode_ = 0;
        crAmendStatus_ = 0;
        lastOrderActionCode_ = "";
        orderNo_ = "";
        rejectReason_ = "";
        bsFlag_ = 0;
        clientAccCode_ = "";
        exchangeCode_ = 0;
        productCode_ = "";
        orderType_ = 0;
        inputChannel_ = 0;
        orderValidity_ = 0;
        orderExpiryDate_ = "";
        ccy_ = 0;
        exchBrokerCode_ = "";
        productGroup_ = "";
        eng_ = "";
        big5_ = "";
        gb_ = "";
        lastTimestamp_ = "";
        productName_ = "";
        productNameGb_ = "";
        productNameBig_ = "";
        holdReleaseCondition_ = "";
        lastHistoryId_ = "";
        lastReleaseCondition_ = "";
        t1Session_ = "";
        // Starts as the shared empty list, which rejects add. The stream constructor swaps in an
        // ArrayList only when the first element of field 44 arrives.
        charges_ = java.util.Collections.emptyList();
        extendedTrading_ = 0;
    }

    // Reads fields by wire tag until end of input; unrecognized tags go to the unknown field set.
    private QryClientOrderSubRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first, so every field missing from the input keeps its
        // default empty string, zero or empty list.
        this();
        // A null registry fails here at once rather than partway through parsing a nested message.
        Objects.requireNonNull(extensionRegistry);
        // Local flag word whose bit 0x1 is set once charges_ has been replaced by a private
        // ArrayList. The bit stops the loop from replacing the list again and tells the finally
        // block to freeze it.
        int mutable_bitField0_ = 0;
        // Collects every field that no case matches, including known field numbers sent with an
        // unexpected wire type. The set is attached to the message at the end and written back by
        // writeTo.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Loops until readTag returns 0 at the end of input, or until parseUnknownField
            // returns false on an end-group tag.
            while (!done) {
                int tag = input.readTag();
                // Declared fresh on each pass and used only by the ret case; the trade case keeps
                // its own local builder.
                TradeRetCode.Builder subBuilder = null;
                switch (tag) {
                    // Field numbers start at 1, so tag 0 can never be a real field; readTag
                    // returns it to signal the end of the input or of the current length limit.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Case order in a Java switch does not affect matching, so this default
                        // still handles only tags that no other case names. For example, field 6
                        // sent as a varint arrives as tag 48 rather than 49, so it is kept as an
                        // unknown field and price_ stays unchanged. parseUnknownField returns
                        // false for an end-group tag, which ends the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with length-delimited type 2. If field 1 appears twice,
                    // the earlier value becomes a builder, the new one is parsed, and the second
                    // is merged over the first, so sub-fields set only in the first copy survive.
                    // With no earlier value, the parsed message is stored as is.
                    case 10: {
                        ClientOrderTradeRsp.Builder subBuilder_tmp = null;
                        if (trade_ != null) {
                            subBuilder_tmp = trade_.toBuilder();
                        }
                        // readMessage limits reading to the nested length prefix, so the nested
                        // parser stops at the end of field 1 and the outer loop carries on after
                        // it.
                        trade_ = input.readMessage(ClientOrderTradeRsp.parser(), extensionRegistry);
                        if (subBuilder_tmp != null) {
                            subBuilder_tmp.mergeFrom(trade_);
                            trade_ = subBuilder_tmp.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 with type 2. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on malformed UTF-8, so every parsed
                        // string field holds a valid String. A repeated occurrence overwrites the
                        // earlier one, so the last value wins; every string case below follows the
                        // same rule.
                        String s = input.readStringRequireUtf8();

                        reference_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        reference1_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        updatedTime_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        createTime_ = s;
                        break;
                    }
                    // Tag 49 is field 6 with wire type 1, a fixed eight-byte little-endian double.
                    case 49: {

                        price_ = input.readDouble();
                        break;
                    }
                    // Tag 56 is field 7 with varint type 0. A negative int32 arrives as a ten-byte
                    // varint, and readInt32 keeps its low 32 bits, which restores the original
                    // value.
                    case 56: {

                        qty_ = input.readInt32();
                        break;
                    }
                    case 64: {

                        outstandQty_ = input.readInt32();
                        break;
                    }
                    case 72: {

                        execQty_ = input.readInt32();
                        break;
                    }
                    case 81: {

                        execPrice_ = input.readDouble();
                        break;
                    }
                    case 88: {
                        // readEnum returns the raw number without checking it against OrderStatus,
                        // so an undefined number is stored as is. getOrderStatus later reports it
                        // as UNRECOGNIZED, while getOrderStatusValue and writeTo keep the number
                        // itself.
                        int rawValue = input.readEnum();

                        orderStatus_ = rawValue;
                        break;
                    }
                    case 96: {
                        int rawValue = input.readEnum();

                        orderSubStatus_ = rawValue;
                        break;
                    }
                    case 104: {
                        int rawValue = input.readEnum();

                        crActionCode_ = rawValue;
                        break;
                    }
                    case 112: {
                        int rawValue = input.readEnum();

                        crAmendStatus_ = rawValue;
                        break;
                    }
                    case 122: {
                        String s = input.readStringRequireUtf8();

                        lastOrderActionCode_ = s;
                        break;
                    }
                    // Tag 130 is field 16 with type 2. From field 16 on, number << 3 is at least
                    // 128, so each tag takes two varint bytes on the wire.
                    case 130: {
                        String s = input.readStringRequireUtf8();

                        orderNo_ = s;
                        break;
                    }
                    case 138: {
                        String s = input.readStringRequireUtf8();

                        rejectReason_ = s;
                        break;
                    }
                    // Tag 144 is field 18 with varint type 0; the raw number is stored the same
                    // way as for the other enum fields.
                    case 144: {
                        int rawValue = input.readEnum();

                        bsFlag_ = rawValue;
                        break;
                    }
                    case 154: {
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    case 160: {
                        int rawValue = input.readEnum();

                        exchangeCode_ = rawValue;
                        break;
                    }
                    case 170: {
                        String s = input.readStringRequireUtf8();

                        productCode_ = s;
                        break;
                    }
                    case 176: {
                        int rawValue = input.readEnum();

                        orderType_ = rawValue;
                        break;
                    }
                    case 184: {
                        int rawValue = input.readEnum();

                        inputChannel_ = rawValue;
                        break;
                    }
                    case 192: {
                        int rawValue = input.readEnum();

                        orderValidity_ = rawValue;
                        break;
                    }
                    case 202: {
                        String s = input.readStringRequireUtf8();

                        orderExpiryDate_ = s;
                        break;
                    }
                    case 208: {
                        int rawValue = input.readEnum();

                        ccy_ = rawValue;
                        break;
                    }
                    case 218: {
                        String s = input.readStringRequireUtf8();

                        exchBrokerCode_ = s;
                        break;
                    }
                    case 226: {
                        String s = input.readStringRequireUtf8();

                        productGroup_ = s;
                        break;
                    }
                    case 234: {
                        String s = input.readStringRequireUtf8();

                        eng_ = s;
                        break;
                    }
                    case 242: {
                        String s = input.readStringRequireUtf8();

                        big5_ = s;
                        break;
                    }
                    case 250: {
                        String s = input.readStringRequireUtf8();

                        gb_ = s;
                        break;
                    }
                    // Tag 256 is field 32 with varint type 0, the last plain int32 field in the
                    // message.
                    case 256: {

                        contractMonth_ = input.readInt32();
                        break;
                    }
                    case 266: {
                        String s = input.readStringRequireUtf8();

                        lastTimestamp_ = s;
                        break;
                    }
                    case 274: {
                        String s = input.readStringRequireUtf8();

                        productName_ = s;
                        break;
                    }
                    case 282: {
                        String s = input.readStringRequireUtf8();

                        productNameGb_ = s;
                        break;
                    }
                    case 290: {
                        String s = input.readStringRequireUtf8();

                        productNameBig_ = s;
                        break;
                    }
                    case 298: {
                        String s = input.readStringRequireUtf8();

                        holdReleaseCondition_ = s;
                        break;
                    }
                    case 306: {
                        String s = input.readStringRequireUtf8();

                        lastHistoryId_ = s;
                        break;
                    }
                    case 314: {
                        String s = input.readStringRequireUtf8();

                        lastReleaseCondition_ = s;
                        break;
                    }
                    case 322: {
                        String s = input.readStringRequireUtf8();

                        t1Session_ = s;
                        break;
                    }
                    // Tag 329 is field 41 with type 1, computed as 41 × 8 + 1, and is read as a
                    // fixed eight-byte double like price and exec_price.
                    case 329: {

                        execAmt_ = input.readDouble();
                        break;
                    }
                    // Tag 338 is field 42 with type 2. A second ret occurrence is merged over the
                    // first through subBuilder, following the same steps as the trade case.
                    case 338: {
                        subBuilder = null;
                        if (ret_ != null) {
                            subBuilder = ret_.toBuilder();
                        }
                        ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(ret_);
                            ret_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 344 is field 43 with type 0. readUInt64 returns the 64 raw bits in a
                    // long, so values of 2^63 and above come back negative.
                    case 344: {

                        msgid_ = input.readUInt64();
                        break;
                    }
                    // Tag 354 is field 44 with type 2, and each occurrence holds one complete
                    // element, appended in arrival order. The first occurrence replaces the
                    // immutable empty list with an ArrayList and sets bit 0x1, so later ones
                    // append to that same list. Two occurrences separated by other fields still
                    // end up next to each other in the list.
                    case 354: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            charges_ = new ArrayList<MultiTradeChargeRsp>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Each element is parsed within its own length limit. A failure inside any
                        // element aborts the whole parse through the catch blocks below.
                        charges_.add(
                                input.readMessage(MultiTradeChargeRsp.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 361 is field 45 with type 1, read as a double.
                    case 361: {

                        charge_ = input.readDouble();
                        break;
                    }
                    // Tag 368 is field 46 with type 0, the last known field. Its raw number is
                    // kept like those of the other enum fields.
                    case 368: {
                        int rawValue = input.readEnum();

                        extendedTrading_ = rawValue;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message to the exception, so callers can recover the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Reported as a parse error that carries this partial message, the same as the other
            // failures.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other stream failure is wrapped, so callers see a single exception type that
            // again carries the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on every failure path, so even the unfinished message passed
            // along with an exception has a frozen charges list and its unknown fields set. The
            // list is frozen only when the bit shows an ArrayList was created; otherwise charges_
            // is still the shared empty list.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                charges_ = java.util.Collections.unmodifiableList(charges_);
            }
            // Unknown fields become part of the message only here, after the loop has ended.
            this.unknownFields = unknownFields.build();
            // Final base-class step after parsing. This class extends GeneratedMessageV3 directly
            // rather than an extendable message type, so it carries no extensions of its own.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Schema descriptor for this message, taken from the file-level descriptor class.
        // Reflection, hashCode and the accessor table all use it.
        return AyersData.internal_static_cyvavan_ayers_gateway_QryClientOrderSubRsp_descriptor;
    }

    public static QryClientOrderSubRsp parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload passes its input to PARSER, which parses and then checks
        // isInitialized. Because that check always passes, only malformed bytes or invalid UTF-8
        // in a string field cause an exception.
        return PARSER.parseFrom(data);
    }

    public static QryClientOrderSubRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry is passed on to the parsing of nested messages; the stream constructor
        // rejects a null one.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QryClientOrderSubRsp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QryClientOrderSubRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QryClientOrderSubRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // The whole array is read as one message. Two encodings joined end to end therefore parse
        // as their merge: strings take the last value, charges are concatenated, and trade and ret
        // are merged field by field.
        return PARSER.parseFrom(data);
    }

    public static QryClientOrderSubRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QryClientOrderSubRsp parseFrom(InputStream input)
            throws IOException {
        // Stream variant. parseWithIOException unwraps an InvalidProtocolBufferException that only
        // wraps an IOException, so stream errors reach the caller as the original IOException. The
        // rest of the stream is consumed as one message.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QryClientOrderSubRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QryClientOrderSubRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow each other on one stream. If the stream ends before the prefix, it returns null
        // instead of throwing.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static QryClientOrderSubRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static QryClientOrderSubRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from the caller's coded stream until that stream ends or reaches its current
        // limit, leaving it positioned just after the message.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QryClientOrderSubRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QryClientOrderSubRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<QryClientOrderSubRsp> parser() {
        return PARSER;
    }

    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Called by the base class when it needs a fresh empty instance; the parameter type only
        // limits who can call it.
        return new QryClientOrderSubRsp();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds the fields read from the wire that this schema does not know. writeTo,
        // getSerializedSize, equals and hashCode all include them.
        return this.unknownFields;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Reflective accessors for this class and its Builder. ensureFieldAccessorsInitialized
        // sets them up on first use and returns the same table afterwards.
        return AyersData.internal_static_cyvavan_ayers_gateway_QryClientOrderSubRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        QryClientOrderSubRsp.class, QryClientOrderSubRsp.Builder.class);
    }

    /**
     * <code>.cyvavan.ayers_gateway.ClientOrderTradeRsp trade = 1;</code>
     *
     * @return Whether the trade field is set.
     */
    @Override
    public boolean hasTrade() {
        // Presence is the null test alone, so a trade set to an all-default message still counts
        // as present.
        return trade_ != null;
    }

    /**
     * <code>.cyvavan.ayers_gateway.ClientOrderTradeRsp trade = 1;</code>
     *
     * @return The trade.
     */
    @Override
    public ClientOrderTradeRsp getTrade() {
        // Never returns null: an absent trade reads as ClientOrderTradeRsp's default instance, so
        // use hasTrade to tell the two cases apart.
        return trade_ == null ? ClientOrderTradeRsp.getDefaultInstance() : trade_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.ClientOrderTradeRsp trade = 1;</code>
     */
    @Override
    public ClientOrderTradeRspOrBuilder getTradeOrBuilder() {
        // The message never changes, so its read-only view is the message itself.
        return getTrade();
    }

    /**
     * <code>string reference = 2;</code>
     *
     * @return The reference.
     */
    @Override
    public String getReference() {
        // Parsing stores a String, so the decode branch runs only when the field holds a
        // ByteString, for example after getReferenceBytes or after the builder's
        // setReferenceBytes. The decoded String then replaces the bytes, so the next call returns
        // it without decoding again.
        Object ref = reference_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            reference_ = s;
            return s;
        }
    }

    /**
     * <code>string reference = 2;</code>
     *
     * @return The bytes for reference.
     */
    @Override
    public ByteString getReferenceBytes() {
        // Encodes once and caches the ByteString in place of the String. writeTo and
        // getSerializedSize accept either form, so this cache never needs to be invalidated.
        Object ref = reference_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            reference_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string reference1 = 3;</code>
     *
     * @return The reference1.
     */
    @Override
    public String getReference1() {
        // Only one form is cached at a time. Calling getReference1Bytes and then getReference1
        // encodes and then decodes again, replacing the stored object each time.
        Object ref = reference1_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            reference1_ = s;
            return s;
        }
    }

    /**
     * <code>string reference1 = 3;</code>
     *
     * @return The bytes for reference1.
     */
    @Override
    public ByteString getReference1Bytes() {
        // Two threads calling this getter at once may each encode and store their own ByteString.
        // Both hold equal bytes, so either stored result gives the same answer.
        Object ref = reference1_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            reference1_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string updated_time = 4;</code>
     *
     * @return The updatedTime.
     */
    @Override
    public String getUpdatedTime() {
        // The cast below holds because the field only ever receives a String from parsing or a
        // setter, or a ByteString from a Bytes getter or setter.
        Object ref = updatedTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            updatedTime_ = s;
            return s;
        }
    }

    /**
     * <code>string updated_time = 4;</code>
     *
     * @return The bytes for updatedTime.
     */
    @Override
    public ByteString getUpdatedTimeBytes() {
        Object ref = updatedTime_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            updatedTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string create_time = 5;</code>
     *
     * @return The createTime.
     */
    @Override
    public String getCreateTime() {
        // Any ByteString that reaches this field was either checked as UTF-8 when set in a builder
        // or encoded from a String, so decoding it reproduces the original text exactly.
        Object ref = createTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            createTime_ = s;
            return s;
        }
    }

    /**
     * <code>string create_time = 5;</code>
     *
     * @return The bytes for createTime.
     */
    @Override
    public ByteString getCreateTimeBytes() {
        Object ref = createTime_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            createTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>double price = 6;</code>
     *
     * @return The price.
     */
    @Override
    public double getPrice() {
        // Returns the stored double unchanged, including NaN and -0.0. Only writeTo treats 0.0
        // specially, by omitting it.
        return price_;
    }

    /**
     * <code>int32 qty = 7;</code>
     *
     * @return The qty.
     */
    @Override
    public int getQty() {
        // A zero qty cannot be told apart from an absent one, because writeTo omits zero and
        // parsing leaves the default in place.
        return qty_;
    }

    /**
     * <code>int32 outstand_qty = 8;</code>
     *
     * @return The outstandQty.
     */
    @Override
    public int getOutstandQty() {
        return outstandQty_;
    }

    /**
     * <code>int32 exec_qty = 9;</code>
     *
     * @return The execQty.
     */
    @Override
    public int getExecQty() {
        return execQty_;
    }

    /**
     * <code>double exec_price = 10;</code>
     *
     * @return The execPrice.
     */
    @Override
    public double getExecPrice() {
        return execPrice_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 11;</code>
     *
     * @return The enum numeric value on the wire for orderStatus.
     */
    @Override
    public int getOrderStatusValue() {
        // Raw number exactly as parsed or set, even when OrderStatus has no constant for it.
        return orderStatus_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 11;</code>
     *
     * @return The orderStatus.
     */
    @Override
    public OrderStatus getOrderStatus() {
        // valueOf(int) gives null for a number that OrderStatus does not define, and that null is
        // turned into UNRECOGNIZED so callers never see null. For example, a status number unknown
        // to this enum reads as UNRECOGNIZED here, while getOrderStatusValue still returns the
        // number.
        @SuppressWarnings("deprecation")
        OrderStatus result = OrderStatus.valueOf(orderStatus_);
        return result == null ? OrderStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>.cyvavan.ayers_gateway.OrderSubStatus order_sub_status = 12;</code>
     *
     * @return The enum numeric value on the wire for orderSubStatus.
     */
    @Override
    public int getOrderSubStatusValue() {
        return orderSubStatus_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.OrderSubStatus order_sub_status = 12;</code>
     *
     * @return The orderSubStatus.
     */
    @Override
    public OrderSubStatus getOrderSubStatus() {
        @SuppressWarnings("deprecation")
        OrderSubStatus result = OrderSubStatus.valueOf(orderSubStatus_);
        return result == null ? OrderSubStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>.cyvavan.ayers_gateway.CrActionCode cr_action_code = 13;</code>
     *
     * @return The enum numeric value on the wire for crActionCode.
     */
    @Override
    public int getCrActionCodeValue() {
        // Same raw-number rule as the other enum fields. This number, not the enum constant, is
        // what equals and hashCode compare.
        return crActionCode_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.CrActionCode cr_action_code = 13;</code>
     *
     * @return The crActionCode.
     */
    @Override
    public CrActionCode getCrActionCode() {
        @SuppressWarnings("deprecation")
        CrActionCode result = CrActionCode.valueOf(crActionCode_);
        // Two different undefined numbers both map to UNRECOGNIZED here, yet the messages holding
        // them stay unequal, because equals compares the raw numbers.
        return result == null ? CrActionCode.UNRECOGNIZED : result;
    }

    /**
     * <code>.cyvavan.ayers_gateway.CrAmendStatus cr_amend_status = 14;</code>
     *
     * @return The enum numeric value on the wire for crAmendStatus.
     */
    @Override
    public int getCrAmendStatusValue() {
        return crAmendStatus_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.CrAmendStatus cr_amend_status = 14;</code>
     *
     * @return The crAmendStatus.
     */
    @Override
    public CrAmendStatus getCrAmendStatus() {
        @SuppressWarnings("deprecation")
        CrAmendStatus result = CrAmendStatus.valueOf(crAmendStatus_);
        return result == null ? CrAmendStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>string last_order_action_code = 15;</code>
     *
     * @return The lastOrderActionCode.
     */
    @Override
    public String getLastOrderActionCode() {
        // For a message whose field was never set, this returns the empty string assigned by the
        // constructor, never null.
        Object ref = lastOrderActionCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            lastOrderActionCode_ = s;
            return s;
        }
    }

    /**
     * <code>string last_order_action_code = 15;</code>
     *
     * @return The bytes for lastOrderActionCode.
     */
    @Override
    public ByteString getLastOrderActionCodeBytes() {
        Object ref = lastOrderActionCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            lastOrderActionCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string order_no = 16;</code>
     *
     * @return The orderNo.
     */
    @Override
    public String getOrderNo() {
        Object ref = orderNo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            orderNo_ = s;
            return s;
        }
    }

    /**
     * <code>string order_no = 16;</code>
     *
     * @return The bytes for orderNo.
     */
    @Override
    public ByteString getOrderNoBytes() {
        Object ref = orderNo_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            orderNo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string reject_reason = 17;</code>
     *
     * @return The rejectReason.
     */
    @Override
    public String getRejectReason() {
        // An empty reject reason cannot be told apart from an absent one: writeTo omits it and
        // parsing leaves the empty default.
        Object ref = rejectReason_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            rejectReason_ = s;
            return s;
        }
    }

    /**
     * <code>string reject_reason = 17;</code>
     *
     * @return The bytes for rejectReason.
     */
    @Override
    public ByteString getRejectReasonBytes() {
        Object ref = rejectReason_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            rejectReason_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 18;</code>
     *
     * @return The enum numeric value on the wire for bsFlag.
     */
    @Override
    public int getBsFlagValue() {
        return bsFlag_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 18;</code>
     *
     * @return The bsFlag.
     */
    @Override
    public BSFlag getBsFlag() {
        @SuppressWarnings("deprecation")
        BSFlag result = BSFlag.valueOf(bsFlag_);
        return result == null ? BSFlag.UNRECOGNIZED : result;
    }

    /**
     * <code>string client_acc_code = 19;</code>
     *
     * @return The clientAccCode.
     */
    @Override
    public String getClientAccCode() {
        // Concurrent readers may find either stored form at any moment. Both getters handle both
        // forms, and each conversion yields equal content.
        Object ref = clientAccCode_;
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
     * <code>string client_acc_code = 19;</code>
     *
     * @return The bytes for clientAccCode.
     */
    @Override
    public ByteString getClientAccCodeBytes() {
        Object ref = clientAccCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            clientAccCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 20;</code>
     *
     * @return The enum numeric value on the wire for exchangeCode.
     */
    @Override
    public int getExchangeCodeValue() {
        return exchangeCode_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 20;</code>
     *
     * @return The exchangeCode.
     */
    @Override
    public ExchangeCode getExchangeCode() {
        @SuppressWarnings("deprecation")
        ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
        return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }

    /**
     * <code>string product_code = 21;</code>
     *
     * @return The productCode.
     */
    @Override
    public String getProductCode() {
        Object ref = productCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            productCode_ = s;
            return s;
        }
    }

    /**
     * <code>string product_code = 21;</code>
     *
     * @return The bytes for productCode.
     */
    @Override
    public ByteString getProductCodeBytes() {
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

    /**
     * <code>.cyvavan.ayers_gateway.OrderType order_type = 22;</code>
     *
     * @return The enum numeric value on the wire for orderType.
     */
    @Override
    public int getOrderTypeValue() {
        return orderType_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.OrderType order_type = 22;</code>
     *
     * @return The orderType.
     */
    @Override
    public OrderType getOrderType() {
        @SuppressWarnings("deprecation")
        OrderType result = OrderType.valueOf(orderType_);
        return result == null ? OrderType.UNRECOGNIZED : result;
    }

    /**
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 23;</code>
     *
     * @return The enum numeric value on the wire for inputChannel.
     */
    @Override
    public int getInputChannelValue() {
        return inputChannel_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 23;</code>
     *
     * @return The inputChannel.
     */
    @Override
    public InputChannel getInputChannel() {
        @SuppressWarnings("deprecation")
        InputChannel result = InputChannel.valueOf(inputChannel_);
        return result == null ? InputChannel.UNRECOGNIZED : result;
    }

    /**
     * <code>.cyvavan.ayers_gateway.OrderValidity order_validity = 24;</code>
     *
     * @return The enum numeric value on the wire for orderValidity.
     */
    @Override
    public int getOrderValidityValue() {
        return orderValidity_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.OrderValidity order_validity = 24;</code>
     *
     * @return The orderValidity.
     */
    @Override
    public OrderValidity getOrderValidity() {
        @SuppressWarnings("deprecation")
        OrderValidity result = OrderValidity.valueOf(orderValidity_);
        return result == null ? OrderValidity.UNRECOGNIZED : result;
    }

    /**
     * <code>string order_expiry_date = 25;</code>
     *
     * @return The orderExpiryDate.
     */
    @Override
    public String getOrderExpiryDate() {
        // Kept as free text; this message does no date parsing or checking.
        Object ref = orderExpiryDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            orderExpiryDate_ = s;
            return s;
        }
    }

    /**
     * <code>string order_expiry_date = 25;</code>
     *
     * @return The bytes for orderExpiryDate.
     */
    @Override
    public ByteString getOrderExpiryDateBytes() {
        Object ref = orderExpiryDate_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            orderExpiryDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
     *
     * @return The enum numeric value on the wire for ccy.
     */
    @Override
    public int getCcyValue() {
        // writeTo omits this field when the raw number equals CurrencyType.CurrencyNA's number,
        // not when it equals some other constant.
        return ccy_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
     *
     * @return The ccy.
     */
    @Override
    public CurrencyType getCcy() {
        @SuppressWarnings("deprecation")
        CurrencyType result = CurrencyType.valueOf(ccy_);
        return result == null ? CurrencyType.UNRECOGNIZED : result;
    }

    /**
     * <code>string exch_broker_code = 27;</code>
     *
     * @return The exchBrokerCode.
     */
    @Override
    public String getExchBrokerCode() {
        Object ref = exchBrokerCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            exchBrokerCode_ = s;
            return s;
        }
    }

    /**
     * <code>string exch_broker_code = 27;</code>
     *
     * @return The bytes for exchBrokerCode.
     */
    @Override
    public ByteString getExchBrokerCodeBytes() {
        Object ref = exchBrokerCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            exchBrokerCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string product_group = 28;</code>
     *
     * @return The productGroup.
     */
    @Override
    public String getProductGroup() {
        Object ref = productGroup_;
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
     * <code>string product_group = 28;</code>
     *
     * @return The bytes for productGroup.
     */
    @Override
    public ByteString getProductGroupBytes() {
        Object ref = productGroup_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            productGroup_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string eng = 29;</code>
     *
     * @return The eng.
     */
    @Override
    public String getEng() {
        Object ref = eng_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            eng_ = s;
            return s;
        }
    }

    /**
     * <code>string eng = 29;</code>
     *
     * @return The bytes for eng.
     */
    @Override
    public ByteString getEngBytes() {
        Object ref = eng_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            eng_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string big5 = 30;</code>
     *
     * @return The big5.
     */
    @Override
    public String getBig5() {
        Object ref = big5_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            big5_ = s;
            return s;
        }
    }

    /**
     * <code>string big5 = 30;</code>
     *
     * @return The bytes for big5.
     */
    @Override
    public ByteString getBig5Bytes() {
        Object ref = big5_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            big5_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string gb = 31;</code>
     *
     * @return The gb.
     */
    @Override
    public String getGb() {
        Object ref = gb_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            gb_ = s;
            return s;
        }
    }

    /**
     * <code>string gb = 31;</code>
     *
     * @return The bytes for gb.
     */
    @Override
    public ByteString getGbBytes() {
        Object ref = gb_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            gb_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>int32 contract_month = 32;</code>
     *
     * @return The contractMonth.
     */
    @Override
    public int getContractMonth() {
        // A plain int32 with no range check; writeTo omits it when it is 0.
        return contractMonth_;
    }

    /**
     * <code>string last_timestamp = 33;</code>
     *
     * @return The lastTimestamp.
     */
    @Override
    public String getLastTimestamp() {
        // Free text like the other time fields; the message enforces no format or ordering on it.
        Object ref = lastTimestamp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            lastTimestamp_ = s;
            return s;
        }
    }

    /**
     * <code>string last_timestamp = 33;</code>
     *
     * @return The bytes for lastTimestamp.
     */
    @Override
    public ByteString getLastTimestampBytes() {
        Object ref = lastTimestamp_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            lastTimestamp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string product_name = 34;</code>
     *
     * @return The productName.
     */
    @Override
    public String getProductName() {
        Object ref = productName_;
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
     * <code>string product_name = 34;</code>
     *
     * @return The bytes for productName.
     */
    @Override
    public ByteString getProductNameBytes() {
        Object ref = productName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            productName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string product_name_gb = 35;</code>
     *
     * @return The productNameGb.
     */
    @Override
    public String getProductNameGb() {
        Object ref = productNameGb_;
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
     * <code>string product_name_gb = 35;</code>
     *
     * @return The bytes for productNameGb.
     */
    @Override
    public ByteString getProductNameGbBytes() {
        Object ref = productNameGb_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            productNameGb_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string product_name_big = 36;</code>
     *
     * @return The productNameBig.
     */
    @Override
    public String getProductNameBig() {
        Object ref = productNameBig_;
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
     * <code>string product_name_big = 36;</code>
     *
     * @return The bytes for productNameBig.
     */
    @Override
    public ByteString getProductNameBigBytes() {
        Object ref = productNameBig_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            productNameBig_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string hold_release_condition = 37;</code>
     *
     * @return The holdReleaseCondition.
     */
    @Override
    public String getHoldReleaseCondition() {
        Object ref = holdReleaseCondition_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            holdReleaseCondition_ = s;
            return s;
        }
    }

    /**
     * <code>string hold_release_condition = 37;</code>
     *
     * @return The bytes for holdReleaseCondition.
     */
    @Override
    public ByteString getHoldReleaseConditionBytes() {
        Object ref = holdReleaseCondition_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            holdReleaseCondition_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string last_history_id = 38;</code>
     *
     * @return The lastHistoryId.
     */
    @Override
    public String getLastHistoryId() {
        Object ref = lastHistoryId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            lastHistoryId_ = s;
            return s;
        }
    }

    /**
     * <code>string last_history_id = 38;</code>
     *
     * @return The bytes for lastHistoryId.
     */
    @Override
    public ByteString getLastHistoryIdBytes() {
        Object ref = lastHistoryId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            lastHistoryId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string last_release_condition = 39;</code>
     *
     * @return The lastReleaseCondition.
     */
    @Override
    public String getLastReleaseCondition() {
        Object ref = lastReleaseCondition_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            lastReleaseCondition_ = s;
            return s;
        }
    }

    /**
     * <code>string last_release_condition = 39;</code>
     *
     * @return The bytes for lastReleaseCondition.
     */
    @Override
    public ByteString getLastReleaseConditionBytes() {
        Object ref = lastReleaseCondition_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            lastReleaseCondition_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string t1_session = 40;</code>
     *
     * @return The t1Session.
     */
    @Override
    public String getT1Session() {
        Object ref = t1Session_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            t1Session_ = s;
            return s;
        }
    }

    /**
     * <code>string t1_session = 40;</code>
     *
     * @return The bytes for t1Session.
     */
    @Override
    public ByteString getT1SessionBytes() {
        Object ref = t1Session_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            t1Session_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>double exec_amt = 41;</code>
     *
     * @return The execAmt.
     */
    @Override
    public double getExecAmt() {
        return execAmt_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
     *
     * @return Whether the ret field is set.
     */
    @Override
    public boolean hasRet() {
        // Presence follows the null test, as for trade.
        return ret_ != null;
    }

    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
     *
     * @return The ret.
     */
    @Override
    public TradeRetCode getRet() {
        // Never null; an absent ret reads as TradeRetCode's default instance.
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
     */
    @Override
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        return getRet();
    }

    /**
     * <code>uint64 msgid = 43;</code>
     *
     * @return The msgid.
     */
    @Override
    public long getMsgid() {
        // Raw 64 bits. Long.toUnsignedString gives the unsigned reading, so -1 prints as
        // 18446744073709551615.
        return msgid_;
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
     */
    @Override
    public java.util.List<MultiTradeChargeRsp> getChargesList() {
        // Returns the stored list directly. It is unmodifiable, so callers cannot change the
        // message through it.
        return charges_;
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
     */
    @Override
    public java.util.List<? extends MultiTradeChargeRspOrBuilder>
    getChargesOrBuilderList() {
        // The same unmodifiable list, typed as the read-only element interface.
        return charges_;
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
     */
    @Override
    public int getChargesCount() {
        // Zero for a message with no charges; that empty list is the shared immutable one.
        return charges_.size();
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
     */
    @Override
    public MultiTradeChargeRsp getCharges(int index) {
        // An index outside 0 to getChargesCount() - 1 throws IndexOutOfBoundsException from the
        // list.
        return charges_.get(index);
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
     */
    @Override
    public MultiTradeChargeRspOrBuilder getChargesOrBuilder(
            int index) {
        return charges_.get(index);
    }

    /**
     * <code>double charge = 45;</code>
     *
     * @return The charge.
     */
    @Override
    public double getCharge() {
        // A single double kept beside the repeated charges list; the two are serialized
        // independently of each other.
        return charge_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extended_trading = 46;</code>
     *
     * @return The enum numeric value on the wire for extendedTrading.
     */
    @Override
    public int getExtendedTradingValue() {
        return extendedTrading_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extended_trading = 46;</code>
     *
     * @return The extendedTrading.
     */
    @Override
    public ExtendedTradingFlag getExtendedTrading() {
        @SuppressWarnings("deprecation")
        ExtendedTradingFlag result = ExtendedTradingFlag.valueOf(extendedTrading_);
        return result == null ? ExtendedTradingFlag.UNRECOGNIZED : result;
    }

    @Override
    public final boolean isInitialized() {
        // Reads the cached flag into a local, so both checks below see one consistent value.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is checked here, so the answer is always true and is cached on the first call.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, each only when it differs from its
        // default, and unknown fields come last.
        if (trade_ != null) {
            output.writeMessage(1, getTrade());
        }
        // isStringEmpty and writeString accept either stored form, so writing never forces a
        // conversion between String and ByteString.
        if (!GeneratedMessageV3.isStringEmpty(reference_)) {
            GeneratedMessageV3.writeString(output, 2, reference_);
        }
        if (!GeneratedMessageV3.isStringEmpty(reference1_)) {
            GeneratedMessageV3.writeString(output, 3, reference1_);
        }
        if (!GeneratedMessageV3.isStringEmpty(updatedTime_)) {
            GeneratedMessageV3.writeString(output, 4, updatedTime_);
        }
        if (!GeneratedMessageV3.isStringEmpty(createTime_)) {
            GeneratedMessageV3.writeString(output, 5, createTime_);
        }
        // Compares the raw bits rather than the value, so -0.0, whose bits are 0x8000000000000000,
        // is still written while +0.0 is skipped. NaN is also written.
        if (Double.doubleToRawLongBits(price_) != 0) {
            output.writeDouble(6, price_);
        }
        // A zero int is skipped. Negative values are written by writeInt32 as ten-byte varints.
        if (qty_ != 0) {
            output.writeInt32(7, qty_);
        }
        if (outstandQty_ != 0) {
            output.writeInt32(8, outstandQty_);
        }
        if (execQty_ != 0) {
            output.writeInt32(9, execQty_);
        }
        if (Double.doubleToRawLongBits(execPrice_) != 0) {
            output.writeDouble(10, execPrice_);
        }
        // An enum field is skipped when its raw number equals that of the enum's UNKNOWN constant,
        // which makes that constant the field's default on the wire.
        if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
            output.writeEnum(11, orderStatus_);
        }
        if (orderSubStatus_ != OrderSubStatus.UNKNOWN_ORDERSUBSTATUS.getNumber()) {
            output.writeEnum(12, orderSubStatus_);
        }
        if (crActionCode_ != CrActionCode.UNKNOWN_CRACTIONCODE.getNumber()) {
            output.writeEnum(13, crActionCode_);
        }
        if (crAmendStatus_ != CrAmendStatus.UNKNOWN_CRAMENDSTATUS.getNumber()) {
            output.writeEnum(14, crAmendStatus_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastOrderActionCode_)) {
            GeneratedMessageV3.writeString(output, 15, lastOrderActionCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(orderNo_)) {
            GeneratedMessageV3.writeString(output, 16, orderNo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(rejectReason_)) {
            GeneratedMessageV3.writeString(output, 17, rejectReason_);
        }
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            output.writeEnum(18, bsFlag_);
        }
        if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 19, clientAccCode_);
        }
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            output.writeEnum(20, exchangeCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productCode_)) {
            GeneratedMessageV3.writeString(output, 21, productCode_);
        }
        if (orderType_ != OrderType.UNKNOWN_ORDERTYPE.getNumber()) {
            output.writeEnum(22, orderType_);
        }
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            output.writeEnum(23, inputChannel_);
        }
        if (orderValidity_ != OrderValidity.UNKNOWN_ORDERVALIDITY.getNumber()) {
            output.writeEnum(24, orderValidity_);
        }
        if (!GeneratedMessageV3.isStringEmpty(orderExpiryDate_)) {
            GeneratedMessageV3.writeString(output, 25, orderExpiryDate_);
        }
        // For the currency field, the skip test uses CurrencyType.CurrencyNA's number.
        if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
            output.writeEnum(26, ccy_);
        }
        if (!GeneratedMessageV3.isStringEmpty(exchBrokerCode_)) {
            GeneratedMessageV3.writeString(output, 27, exchBrokerCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productGroup_)) {
            GeneratedMessageV3.writeString(output, 28, productGroup_);
        }
        if (!GeneratedMessageV3.isStringEmpty(eng_)) {
            GeneratedMessageV3.writeString(output, 29, eng_);
        }
        if (!GeneratedMessageV3.isStringEmpty(big5_)) {
            GeneratedMessageV3.writeString(output, 30, big5_);
        }
        if (!GeneratedMessageV3.isStringEmpty(gb_)) {
            GeneratedMessageV3.writeString(output, 31, gb_);
        }
        if (contractMonth_ != 0) {
            output.writeInt32(32, contractMonth_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastTimestamp_)) {
            GeneratedMessageV3.writeString(output, 33, lastTimestamp_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productName_)) {
            GeneratedMessageV3.writeString(output, 34, productName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productNameGb_)) {
            GeneratedMessageV3.writeString(output, 35, productNameGb_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productNameBig_)) {
            GeneratedMessageV3.writeString(output, 36, productNameBig_);
        }
        if (!GeneratedMessageV3.isStringEmpty(holdReleaseCondition_)) {
            GeneratedMessageV3.writeString(output, 37, holdReleaseCondition_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastHistoryId_)) {
            GeneratedMessageV3.writeString(output, 38, lastHistoryId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastReleaseCondition_)) {
            GeneratedMessageV3.writeString(output, 39, lastReleaseCondition_);
        }
        if (!GeneratedMessageV3.isStringEmpty(t1Session_)) {
            GeneratedMessageV3.writeString(output, 40, t1Session_);
        }
        if (Double.doubleToRawLongBits(execAmt_) != 0) {
            output.writeDouble(41, execAmt_);
        }
        // A nested message is written whenever it is present, even if all of its sub-fields are
        // default, so hasRet stays true after a round trip.
        if (ret_ != null) {
            output.writeMessage(42, getRet());
        }
        // msgid is skipped only when it is 0. A negative long is written as its unsigned bit
        // pattern.
        if (msgid_ != 0L) {
            output.writeUInt64(43, msgid_);
        }
        // Each element gets its own tag-44 record, with the tag repeated before every element, so
        // the parser's append on each occurrence restores the same order.
        for (int i = 0; i < charges_.size(); i++) {
            output.writeMessage(44, charges_.get(i));
        }
        if (Double.doubleToRawLongBits(charge_) != 0) {
            output.writeDouble(45, charge_);
        }
        // The last known field. Its skip value is ExtendedTradingFlag.UNKNOWN_EXTENDEDFLAG's
        // number.
        if (extendedTrading_ != ExtendedTradingFlag.UNKNOWN_EXTENDEDFLAG.getNumber()) {
            output.writeEnum(46, extendedTrading_);
        }
        // Unknown fields go last, so fields this schema does not know survive a parse-and-write
        // round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. Field values never change after construction,
        // so the cached size stays correct. Nested messages cache their own sizes the same way,
        // and writeTo relies on that when it writes their length prefixes.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (trade_ != null) {
            // computeMessageSize adds the tag size, the varint length prefix and the nested size.
            // A present trade whose own encoding is 0 bytes still costs 2 bytes: one for the tag
            // and one for the zero length.
            size += CodedOutputStream
                    .computeMessageSize(1, getTrade());
        }
        if (!GeneratedMessageV3.isStringEmpty(reference_)) {
            // Example: a reference of "AB" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
            size += GeneratedMessageV3.computeStringSize(2, reference_);
        }
        if (!GeneratedMessageV3.isStringEmpty(reference1_)) {
            size += GeneratedMessageV3.computeStringSize(3, reference1_);
        }
        if (!GeneratedMessageV3.isStringEmpty(updatedTime_)) {
            size += GeneratedMessageV3.computeStringSize(4, updatedTime_);
        }
        if (!GeneratedMessageV3.isStringEmpty(createTime_)) {
            size += GeneratedMessageV3.computeStringSize(5, createTime_);
        }
        // A present double always costs its tag plus 8 bytes: 9 for field 6, and 10 for field 41,
        // whose tag needs two bytes.
        if (Double.doubleToRawLongBits(price_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(6, price_);
        }
        if (qty_ != 0) {
            // qty of -1 costs 1 tag byte plus 10 varint bytes, 11 in all; qty of 1 costs 2.
            size += CodedOutputStream
                    .computeInt32Size(7, qty_);
        }
        if (outstandQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(8, outstandQty_);
        }
        if (execQty_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(9, execQty_);
        }
        if (Double.doubleToRawLongBits(execPrice_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(10, execPrice_);
        }
        // The skip tests here must match writeTo exactly; otherwise a length prefix computed from
        // this size would not match the bytes actually written.
        if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(11, orderStatus_);
        }
        if (orderSubStatus_ != OrderSubStatus.UNKNOWN_ORDERSUBSTATUS.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(12, orderSubStatus_);
        }
        if (crActionCode_ != CrActionCode.UNKNOWN_CRACTIONCODE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(13, crActionCode_);
        }
        if (crAmendStatus_ != CrAmendStatus.UNKNOWN_CRAMENDSTATUS.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(14, crAmendStatus_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastOrderActionCode_)) {
            size += GeneratedMessageV3.computeStringSize(15, lastOrderActionCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(orderNo_)) {
            size += GeneratedMessageV3.computeStringSize(16, orderNo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(rejectReason_)) {
            size += GeneratedMessageV3.computeStringSize(17, rejectReason_);
        }
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(18, bsFlag_);
        }
        if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            size += GeneratedMessageV3.computeStringSize(19, clientAccCode_);
        }
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(20, exchangeCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productCode_)) {
            size += GeneratedMessageV3.computeStringSize(21, productCode_);
        }
        if (orderType_ != OrderType.UNKNOWN_ORDERTYPE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(22, orderType_);
        }
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(23, inputChannel_);
        }
        if (orderValidity_ != OrderValidity.UNKNOWN_ORDERVALIDITY.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(24, orderValidity_);
        }
        if (!GeneratedMessageV3.isStringEmpty(orderExpiryDate_)) {
            size += GeneratedMessageV3.computeStringSize(25, orderExpiryDate_);
        }
        if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(26, ccy_);
        }
        if (!GeneratedMessageV3.isStringEmpty(exchBrokerCode_)) {
            size += GeneratedMessageV3.computeStringSize(27, exchBrokerCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productGroup_)) {
            size += GeneratedMessageV3.computeStringSize(28, productGroup_);
        }
        if (!GeneratedMessageV3.isStringEmpty(eng_)) {
            size += GeneratedMessageV3.computeStringSize(29, eng_);
        }
        if (!GeneratedMessageV3.isStringEmpty(big5_)) {
            size += GeneratedMessageV3.computeStringSize(30, big5_);
        }
        if (!GeneratedMessageV3.isStringEmpty(gb_)) {
            size += GeneratedMessageV3.computeStringSize(31, gb_);
        }
        if (contractMonth_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(32, contractMonth_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastTimestamp_)) {
            size += GeneratedMessageV3.computeStringSize(33, lastTimestamp_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productName_)) {
            size += GeneratedMessageV3.computeStringSize(34, productName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productNameGb_)) {
            size += GeneratedMessageV3.computeStringSize(35, productNameGb_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productNameBig_)) {
            size += GeneratedMessageV3.computeStringSize(36, productNameBig_);
        }
        if (!GeneratedMessageV3.isStringEmpty(holdReleaseCondition_)) {
            size += GeneratedMessageV3.computeStringSize(37, holdReleaseCondition_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastHistoryId_)) {
            size += GeneratedMessageV3.computeStringSize(38, lastHistoryId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(lastReleaseCondition_)) {
            size += GeneratedMessageV3.computeStringSize(39, lastReleaseCondition_);
        }
        if (!GeneratedMessageV3.isStringEmpty(t1Session_)) {
            size += GeneratedMessageV3.computeStringSize(40, t1Session_);
        }
        if (Double.doubleToRawLongBits(execAmt_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(41, execAmt_);
        }
        // A present ret adds its two-byte tag (field 42), its length prefix and its nested size.
        if (ret_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(42, getRet());
        }
        // computeUInt64Size treats the long as unsigned, so any negative msgid takes the maximum
        // 10 bytes, plus the two-byte tag, 12 in all.
        if (msgid_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(43, msgid_);
        }
        // Each element adds its own tag, length prefix and content; an empty list adds nothing.
        for (int i = 0; i < charges_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(44, charges_.get(i));
        }
        if (Double.doubleToRawLongBits(charge_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(45, charge_);
        }
        if (extendedTrading_ != ExtendedTradingFlag.UNKNOWN_EXTENDEDFLAG.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(46, extendedTrading_);
        }
        // The total, unknown fields included, is cached before it is returned.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Checking identity first avoids comparing all 46 fields when a message is compared with
        // itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QryClientOrderSubRsp)) {
            // For any other object the base class comparison runs, which checks descriptors and
            // field values, so a message of a different type does not match.
            return super.equals(obj);
        }
        QryClientOrderSubRsp other = (QryClientOrderSubRsp) obj;

        // Presence is compared before value, so an absent trade never equals a trade set to the
        // default instance, even though both read the same through getTrade.
        if (hasTrade() != other.hasTrade()) {
            return false;
        }
        if (hasTrade()) {
            if (!getTrade()
                    .equals(other.getTrade())) {
                return false;
            }
        }
        // Strings are compared through their getters, which decode any cached ByteString, so a
        // message holding bytes equals one holding the same text as a String.
        if (!getReference()
                .equals(other.getReference())) {
            return false;
        }
        if (!getReference1()
                .equals(other.getReference1())) {
            return false;
        }
        if (!getUpdatedTime()
                .equals(other.getUpdatedTime())) {
            return false;
        }
        if (!getCreateTime()
                .equals(other.getCreateTime())) {
            return false;
        }
        // doubleToLongBits makes NaN equal to NaN and treats 0.0 and -0.0 as different, which
        // matches the bits hashed in hashCode.
        if (Double.doubleToLongBits(getPrice())
                != Double.doubleToLongBits(
                other.getPrice())) {
            return false;
        }
        if (getQty()
                != other.getQty()) {
            return false;
        }
        if (getOutstandQty()
                != other.getOutstandQty()) {
            return false;
        }
        if (getExecQty()
                != other.getExecQty()) {
            return false;
        }
        if (Double.doubleToLongBits(getExecPrice())
                != Double.doubleToLongBits(
                other.getExecPrice())) {
            return false;
        }
        // Enums are compared by raw number, read from the fields directly rather than through
        // getOrderStatus, so two distinct unrecognized numbers are unequal.
        if (orderStatus_ != other.orderStatus_) {
            return false;
        }
        if (orderSubStatus_ != other.orderSubStatus_) {
            return false;
        }
        if (crActionCode_ != other.crActionCode_) {
            return false;
        }
        if (crAmendStatus_ != other.crAmendStatus_) {
            return false;
        }
        if (!getLastOrderActionCode()
                .equals(other.getLastOrderActionCode())) {
            return false;
        }
        if (!getOrderNo()
                .equals(other.getOrderNo())) {
            return false;
        }
        if (!getRejectReason()
                .equals(other.getRejectReason())) {
            return false;
        }
        if (bsFlag_ != other.bsFlag_) {
            return false;
        }
        if (!getClientAccCode()
                .equals(other.getClientAccCode())) {
            return false;
        }
        if (exchangeCode_ != other.exchangeCode_) {
            return false;
        }
        if (!getProductCode()
                .equals(other.getProductCode())) {
            return false;
        }
        if (orderType_ != other.orderType_) {
            return false;
        }
        if (inputChannel_ != other.inputChannel_) {
            return false;
        }
        if (orderValidity_ != other.orderValidity_) {
            return false;
        }
        if (!getOrderExpiryDate()
                .equals(other.getOrderExpiryDate())) {
            return false;
        }
        if (ccy_ != other.ccy_) {
            return false;
        }
        if (!getExchBrokerCode()
                .equals(other.getExchBrokerCode())) {
            return false;
        }
        if (!getProductGroup()
                .equals(other.getProductGroup())) {
            return false;
        }
        if (!getEng()
                .equals(other.getEng())) {
            return false;
        }
        if (!getBig5()
                .equals(other.getBig5())) {
            return false;
        }
        if (!getGb()
                .equals(other.getGb())) {
            return false;
        }
        if (getContractMonth()
                != other.getContractMonth()) {
            return false;
        }
        if (!getLastTimestamp()
                .equals(other.getLastTimestamp())) {
            return false;
        }
        if (!getProductName()
                .equals(other.getProductName())) {
            return false;
        }
        if (!getProductNameGb()
                .equals(other.getProductNameGb())) {
            return false;
        }
        if (!getProductNameBig()
                .equals(other.getProductNameBig())) {
            return false;
        }
        if (!getHoldReleaseCondition()
                .equals(other.getHoldReleaseCondition())) {
            return false;
        }
        if (!getLastHistoryId()
                .equals(other.getLastHistoryId())) {
            return false;
        }
        if (!getLastReleaseCondition()
                .equals(other.getLastReleaseCondition())) {
            return false;
        }
        if (!getT1Session()
                .equals(other.getT1Session())) {
            return false;
        }
        if (Double.doubleToLongBits(getExecAmt())
                != Double.doubleToLongBits(
                other.getExecAmt())) {
            return false;
        }
        if (hasRet() != other.hasRet()) {
            return false;
        }
        if (hasRet()) {
            if (!getRet()
                    .equals(other.getRet())) {
                return false;
            }
        }
        if (getMsgid()
                != other.getMsgid()) {
            return false;
        }
        // List equality is element by element and depends on order.
        if (!getChargesList()
                .equals(other.getChargesList())) {
            return false;
        }
        if (Double.doubleToLongBits(getCharge())
                != Double.doubleToLongBits(
                other.getCharge())) {
            return false;
        }
        if (extendedTrading_ != other.extendedTrading_) {
            return false;
        }
        // Unknown fields take part, so two messages that differ only in unrecognized wire data are
        // unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode 0 means not yet computed. A hash that happens to be 0 is recomputed on
        // every call but is still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeds with 41 and the descriptor's hash. For each field it then multiplies by 37 before
        // adding the field number and by 53 before adding the value, with int arithmetic wrapping
        // on overflow.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // trade adds to the hash only when present, matching equals, which treats absence as
        // different from a default value.
        if (hasTrade()) {
            hash = (37 * hash) + TRADE_FIELD_NUMBER;
            hash = (53 * hash) + getTrade().hashCode();
        }
        hash = (37 * hash) + REFERENCE_FIELD_NUMBER;
        hash = (53 * hash) + getReference().hashCode();
        hash = (37 * hash) + REFERENCE1_FIELD_NUMBER;
        hash = (53 * hash) + getReference1().hashCode();
        hash = (37 * hash) + UPDATED_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getUpdatedTime().hashCode();
        hash = (37 * hash) + CREATE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getCreateTime().hashCode();
        hash = (37 * hash) + PRICE_FIELD_NUMBER;
        // Internal.hashLong folds the 64 bits to an int as (int)(v ^ (v >>> 32)). It is applied to
        // doubleToLongBits, so it agrees with equals on NaN and -0.0.
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getPrice()));
        hash = (37 * hash) + QTY_FIELD_NUMBER;
        hash = (53 * hash) + getQty();
        hash = (37 * hash) + OUTSTAND_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getOutstandQty();
        hash = (37 * hash) + EXEC_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getExecQty();
        hash = (37 * hash) + EXEC_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getExecPrice()));
        hash = (37 * hash) + ORDER_STATUS_FIELD_NUMBER;
        // Enum raw numbers are added directly, so undefined numbers hash consistently with equals.
        hash = (53 * hash) + orderStatus_;
        hash = (37 * hash) + ORDER_SUB_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + orderSubStatus_;
        hash = (37 * hash) + CR_ACTION_CODE_FIELD_NUMBER;
        hash = (53 * hash) + crActionCode_;
        hash = (37 * hash) + CR_AMEND_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + crAmendStatus_;
        hash = (37 * hash) + LAST_ORDER_ACTION_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getLastOrderActionCode().hashCode();
        hash = (37 * hash) + ORDER_NO_FIELD_NUMBER;
        hash = (53 * hash) + getOrderNo().hashCode();
        hash = (37 * hash) + REJECT_REASON_FIELD_NUMBER;
        hash = (53 * hash) + getRejectReason().hashCode();
        hash = (37 * hash) + BS_FLAG_FIELD_NUMBER;
        hash = (53 * hash) + bsFlag_;
        hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccCode().hashCode();
        hash = (37 * hash) + EXCHANGE_CODE_FIELD_NUMBER;
        hash = (53 * hash) + exchangeCode_;
        hash = (37 * hash) + PRODUCT_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getProductCode().hashCode();
        hash = (37 * hash) + ORDER_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + orderType_;
        hash = (37 * hash) + INPUT_CHANNEL_FIELD_NUMBER;
        hash = (53 * hash) + inputChannel_;
        hash = (37 * hash) + ORDER_VALIDITY_FIELD_NUMBER;
        hash = (53 * hash) + orderValidity_;
        hash = (37 * hash) + ORDER_EXPIRY_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getOrderExpiryDate().hashCode();
        hash = (37 * hash) + CCY_FIELD_NUMBER;
        hash = (53 * hash) + ccy_;
        hash = (37 * hash) + EXCH_BROKER_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getExchBrokerCode().hashCode();
        hash = (37 * hash) + PRODUCT_GROUP_FIELD_NUMBER;
        hash = (53 * hash) + getProductGroup().hashCode();
        hash = (37 * hash) + ENG_FIELD_NUMBER;
        hash = (53 * hash) + getEng().hashCode();
        hash = (37 * hash) + BIG5_FIELD_NUMBER;
        hash = (53 * hash) + getBig5().hashCode();
        hash = (37 * hash) + GB_FIELD_NUMBER;
        hash = (53 * hash) + getGb().hashCode();
        hash = (37 * hash) + CONTRACT_MONTH_FIELD_NUMBER;
        hash = (53 * hash) + getContractMonth();
        hash = (37 * hash) + LAST_TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + getLastTimestamp().hashCode();
        hash = (37 * hash) + PRODUCT_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getProductName().hashCode();
        hash = (37 * hash) + PRODUCT_NAME_GB_FIELD_NUMBER;
        hash = (53 * hash) + getProductNameGb().hashCode();
        hash = (37 * hash) + PRODUCT_NAME_BIG_FIELD_NUMBER;
        hash = (53 * hash) + getProductNameBig().hashCode();
        hash = (37 * hash) + HOLD_RELEASE_CONDITION_FIELD_NUMBER;
        hash = (53 * hash) + getHoldReleaseCondition().hashCode();
        hash = (37 * hash) + LAST_HISTORY_ID_FIELD_NUMBER;
        hash = (53 * hash) + getLastHistoryId().hashCode();
        hash = (37 * hash) + LAST_RELEASE_CONDITION_FIELD_NUMBER;
        hash = (53 * hash) + getLastReleaseCondition().hashCode();
        hash = (37 * hash) + T1_SESSION_FIELD_NUMBER;
        hash = (53 * hash) + getT1Session().hashCode();
        hash = (37 * hash) + EXEC_AMT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getExecAmt()));
        // ret is hashed only when present, mirroring equals.
        if (hasRet()) {
            hash = (37 * hash) + RET_FIELD_NUMBER;
            hash = (53 * hash) + getRet().hashCode();
        }
        // msgid is hashed using all 64 of its bits through hashLong.
        hash = (37 * hash) + MSGID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getMsgid());
        // An empty charges list adds nothing, neither its field number nor the list hash.
        if (getChargesCount() > 0) {
            hash = (37 * hash) + CHARGES_FIELD_NUMBER;
            hash = (53 * hash) + getChargesList().hashCode();
        }
        hash = (37 * hash) + CHARGE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getCharge()));
        hash = (37 * hash) + EXTENDED_TRADING_FIELD_NUMBER;
        hash = (53 * hash) + extendedTrading_;
        // Unknown fields are mixed in last, with factor 29.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh builder that has no parent.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Goes through toBuilder on the default instance, which returns an empty Builder without
        // merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(QryClientOrderSubRsp prototype) {
        // Copies the prototype's non-default fields into a new builder with mergeFrom; the
        // prototype itself is not modified.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped. For any other
        // message, its non-default fields are merged into a new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Creates a builder that notifies its parent on change, for use when this message is
        // edited as a nested field inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Parser<QryClientOrderSubRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public QryClientOrderSubRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code cyvavan.ayers_gateway.QryClientOrderSubRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.QryClientOrderSubRsp)
            QryClientOrderSubRspOrBuilder {
        /**
         * Bit 0x1 means charges_ is a private ArrayList that this builder may change in place.
         * When the bit is clear, charges_ may be the shared empty list, or a list shared with a
         * built or merged message, and ensureChargesIsMutable must copy it before any write.
         */
        private int bitField0_;
        /**
         * When non-null, this field builder owns the trade value and trade_ is null; when null,
         * trade_ holds the value directly. Every trade method branches on which of the two is in
         * use.
         */
        private SingleFieldBuilderV3<
                ClientOrderTradeRsp, ClientOrderTradeRsp.Builder, ClientOrderTradeRspOrBuilder> tradeBuilder_;
        private ClientOrderTradeRsp trade_;
        /**
         * String fields start as empty Strings and, as in the message, may later hold a ByteString
         * instead.
         */
        private Object reference_ = "";
        private Object reference1_ = "";
        private Object updatedTime_ = "";
        private Object createTime_ = "";
        private double price_;
        private int qty_;
        private int outstandQty_;
        private int execQty_;
        private double execPrice_;
        /**
         * Enum fields hold raw numbers; the explicit 0 equals Java's default.
         */
        private int orderStatus_ = 0;
        private int orderSubStatus_ = 0;
        private int crActionCode_ = 0;
        private int crAmendStatus_ = 0;
        private Object lastOrderActionCode_ = "";
        private Object orderNo_ = "";
        private Object rejectReason_ = "";
        private int bsFlag_ = 0;
        private Object clientAccCode_ = "";
        private int exchangeCode_ = 0;
        private Object productCode_ = "";
        private int orderType_ = 0;
        private int inputChannel_ = 0;
        private int orderValidity_ = 0;
        private Object orderExpiryDate_ = "";
        private int ccy_ = 0;
        private Object exchBrokerCode_ = "";
        private Object productGroup_ = "";
        private Object eng_ = "";
        private Object big5_ = "";
        private Object gb_ = "";
        private int contractMonth_;
        private Object lastTimestamp_ = "";
        private Object productName_ = "";
        private Object productNameGb_ = "";
        private Object productNameBig_ = "";
        private Object holdReleaseCondition_ = "";
        private Object lastHistoryId_ = "";
        private Object lastReleaseCondition_ = "";
        private Object t1Session_ = "";
        private double execAmt_;
        private TradeRetCode ret_;
        /**
         * Same ownership switch as tradeBuilder_, applied to the ret field.
         */
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
        private long msgid_;
        /**
         * Starts as the shared immutable empty list with bit 0x1 clear. ensureChargesIsMutable
         * copies it into an ArrayList before the first write.
         */
        private List<MultiTradeChargeRsp> charges_ = java.util.Collections.emptyList();
        /**
         * Once getChargesFieldBuilder has created it, this holds the elements and charges_ is
         * null. Every charges method branches on whether it exists.
         */
        private RepeatedFieldBuilderV3<
                MultiTradeChargeRsp, MultiTradeChargeRsp.Builder, MultiTradeChargeRspOrBuilder> chargesBuilder_;
        private double charge_;
        private int extendedTrading_ = 0;

        // Construct using QryClientOrderSubRsp.newBuilder()
        private Builder() {
            // Field builders start out absent unless the base class flag forces them.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Registers the parent, so that onChanged on this builder marks the parent's view
            // dirty.
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_QryClientOrderSubRsp_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_QryClientOrderSubRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            QryClientOrderSubRsp.class, QryClientOrderSubRsp.Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // When the base class's alwaysUseFieldBuilders flag is set, the charges field builder
            // is created at once. The trade and ret field builders are still created only when
            // asked for.
            if (QryClientOrderSubRsp.alwaysUseFieldBuilders) {
                getChargesFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets the unknown fields and base class state first, then sets every field back to
            // its default.
            super.clear();
            // Both branches null trade_; when a field builder exists, it is also discarded, which
            // returns trade to direct-value mode.
            if (tradeBuilder_ == null) {
                trade_ = null;
            } else {
                trade_ = null;
                tradeBuilder_ = null;
            }
            reference_ = "";
            reference1_ = "";
            updatedTime_ = "";
            createTime_ = "";
            price_ = 0D;
            qty_ = 0;
            outstandQty_ = 0;
            execQty_ = 0;
            execPrice_ = 0D;
            orderStatus_ = 0;
            orderSubStatus_ = 0;
            crActionCode_ = 0;
            crAmendStatus_ = 0;
            lastOrderActionCode_ = "";
            orderNo_ = "";
            rejectReason_ = "";
            bsFlag_ = 0;
            clientAccCode_ = "";
            exchangeCode_ = 0;
            productCode_ = "";
            orderType_ = 0;
            inputChannel_ = 0;
            orderValidity_ = 0;
            orderExpiryDate_ = "";
            ccy_ = 0;
            exchBrokerCode_ = "";
            productGroup_ = "";
            eng_ = "";
            big5_ = "";
            gb_ = "";
            contractMonth_ = 0;
            lastTimestamp_ = "";
            productName_ = "";
            productNameGb_ = "";
            productNameBig_ = "";
            holdReleaseCondition_ = "";
            lastHistoryId_ = "";
            lastReleaseCondition_ = "";
            t1Session_ = "";
            execAmt_ = 0D;
            if (retBuilder_ == null) {
                ret_ = null;
            } else {
                ret_ = null;
                retBuilder_ = null;
            }
            msgid_ = 0L;
            // Without a field builder, the list goes back to the shared empty list and the
            // ownership bit is cleared. With one, its contents are cleared but the field builder
            // stays.
            if (chargesBuilder_ == null) {
                charges_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                chargesBuilder_.clear();
            }
            charge_ = 0D;
            extendedTrading_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            // Same descriptor as the static getDescriptor; reflection on a builder uses it.
            return AyersData.internal_static_cyvavan_ayers_gateway_QryClientOrderSubRsp_descriptor;
        }

        @Override
        public QryClientOrderSubRsp getDefaultInstanceForType() {
            // The builder's default instance is the message's own, used by reflective helpers and
            // by the string clear methods.
            return QryClientOrderSubRsp.getDefaultInstance();
        }

        @Override
        public QryClientOrderSubRsp build() {
            // buildPartial does all the copying, and build only adds the initialization check,
            // which never fails here because the message's isInitialized always returns true.
            QryClientOrderSubRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public QryClientOrderSubRsp buildPartial() {
            // The private message constructor takes only the unknown fields; each declared field
            // is copied below.
            QryClientOrderSubRsp result = new QryClientOrderSubRsp(this);
            if (tradeBuilder_ == null) {
                // The trade message cannot change, so the result can share the same object. With a
                // field builder, its build() produces the value.
                result.trade_ = trade_;
            } else {
                result.trade_ = tradeBuilder_.build();
            }
            // String fields are passed over in whichever form they are stored, since both classes
            // handle either.
            result.reference_ = reference_;
            result.reference1_ = reference1_;
            result.updatedTime_ = updatedTime_;
            result.createTime_ = createTime_;
            result.price_ = price_;
            result.qty_ = qty_;
            result.outstandQty_ = outstandQty_;
            result.execQty_ = execQty_;
            result.execPrice_ = execPrice_;
            result.orderStatus_ = orderStatus_;
            result.orderSubStatus_ = orderSubStatus_;
            result.crActionCode_ = crActionCode_;
            result.crAmendStatus_ = crAmendStatus_;
            result.lastOrderActionCode_ = lastOrderActionCode_;
            result.orderNo_ = orderNo_;
            result.rejectReason_ = rejectReason_;
            result.bsFlag_ = bsFlag_;
            result.clientAccCode_ = clientAccCode_;
            result.exchangeCode_ = exchangeCode_;
            result.productCode_ = productCode_;
            result.orderType_ = orderType_;
            result.inputChannel_ = inputChannel_;
            result.orderValidity_ = orderValidity_;
            result.orderExpiryDate_ = orderExpiryDate_;
            result.ccy_ = ccy_;
            result.exchBrokerCode_ = exchBrokerCode_;
            result.productGroup_ = productGroup_;
            result.eng_ = eng_;
            result.big5_ = big5_;
            result.gb_ = gb_;
            result.contractMonth_ = contractMonth_;
            result.lastTimestamp_ = lastTimestamp_;
            result.productName_ = productName_;
            result.productNameGb_ = productNameGb_;
            result.productNameBig_ = productNameBig_;
            result.holdReleaseCondition_ = holdReleaseCondition_;
            result.lastHistoryId_ = lastHistoryId_;
            result.lastReleaseCondition_ = lastReleaseCondition_;
            result.t1Session_ = t1Session_;
            result.execAmt_ = execAmt_;
            if (retBuilder_ == null) {
                result.ret_ = ret_;
            } else {
                result.ret_ = retBuilder_.build();
            }
            result.msgid_ = msgid_;
            if (chargesBuilder_ == null) {
                // If the builder owns a mutable ArrayList, it is wrapped as unmodifiable and the
                // ownership bit is cleared before it goes to the result. A later addCharges on
                // this builder then copies first, so the built message's list never changes. For
                // example, if you build, add an element and build again, the first message keeps
                // its original count.
                if (((bitField0_ & 0x00000001) != 0)) {
                    charges_ = java.util.Collections.unmodifiableList(charges_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.charges_ = charges_;
            } else {
                // With a field builder, its build() yields an immutable list of built elements.
                result.charges_ = chargesBuilder_.build();
            }
            result.charge_ = charge_;
            result.extendedTrading_ = extendedTrading_;
            // Marks the builder clean, so the next change notifies a parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Copies this builder's current content into a new Builder through the base class.
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // The reflective setField, clearField, clearOneof, setRepeatedField and
            // addRepeatedField overrides only narrow the return type to Builder; the base class
            // does the work through the accessor table.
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

        @Override
        public Builder mergeFrom(Message other) {
            // Dispatches to the typed merge when other is this message type. Any other message
            // goes to the base class's reflective merge, which matches fields by descriptor.
            if (other instanceof QryClientOrderSubRsp) {
                return mergeFrom((QryClientOrderSubRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(QryClientOrderSubRsp other) {
            // Merging the default instance would change nothing, so the method returns early
            // without calling onChanged.
            if (other == QryClientOrderSubRsp.getDefaultInstance()) {
                return this;
            }
            // A present trade in other is merged into this builder's trade rather than replacing
            // it.
            if (other.hasTrade()) {
                mergeTrade(other.getTrade());
            }
            // Strings are merged only when non-empty, so an empty string in other never clears a
            // value here. getReference decodes any bytes in other and caches the String there
            // first, so the raw field copied next holds the decoded String.
            if (!other.getReference().isEmpty()) {
                reference_ = other.reference_;
                onChanged();
            }
            if (!other.getReference1().isEmpty()) {
                reference1_ = other.reference1_;
                onChanged();
            }
            if (!other.getUpdatedTime().isEmpty()) {
                updatedTime_ = other.updatedTime_;
                onChanged();
            }
            if (!other.getCreateTime().isEmpty()) {
                createTime_ = other.createTime_;
                onChanged();
            }
            // Scalars are merged only when non-zero. A -0.0 price in other compares equal to 0D,
            // so it leaves this builder's price untouched, although writeTo would still emit it.
            if (other.getPrice() != 0D) {
                setPrice(other.getPrice());
            }
            if (other.getQty() != 0) {
                setQty(other.getQty());
            }
            if (other.getOutstandQty() != 0) {
                setOutstandQty(other.getOutstandQty());
            }
            if (other.getExecQty() != 0) {
                setExecQty(other.getExecQty());
            }
            if (other.getExecPrice() != 0D) {
                setExecPrice(other.getExecPrice());
            }
            // Enums test the raw field against 0 and copy the raw number, so undefined numbers
            // carry over.
            if (other.orderStatus_ != 0) {
                setOrderStatusValue(other.getOrderStatusValue());
            }
            if (other.orderSubStatus_ != 0) {
                setOrderSubStatusValue(other.getOrderSubStatusValue());
            }
            if (other.crActionCode_ != 0) {
                setCrActionCodeValue(other.getCrActionCodeValue());
            }
            if (other.crAmendStatus_ != 0) {
                setCrAmendStatusValue(other.getCrAmendStatusValue());
            }
            if (!other.getLastOrderActionCode().isEmpty()) {
                lastOrderActionCode_ = other.lastOrderActionCode_;
                onChanged();
            }
            if (!other.getOrderNo().isEmpty()) {
                orderNo_ = other.orderNo_;
                onChanged();
            }
            if (!other.getRejectReason().isEmpty()) {
                rejectReason_ = other.rejectReason_;
                onChanged();
            }
            if (other.bsFlag_ != 0) {
                setBsFlagValue(other.getBsFlagValue());
            }
            if (!other.getClientAccCode().isEmpty()) {
                clientAccCode_ = other.clientAccCode_;
                onChanged();
            }
            if (other.exchangeCode_ != 0) {
                setExchangeCodeValue(other.getExchangeCodeValue());
            }
            if (!other.getProductCode().isEmpty()) {
                productCode_ = other.productCode_;
                onChanged();
            }
            if (other.orderType_ != 0) {
                setOrderTypeValue(other.getOrderTypeValue());
            }
            if (other.inputChannel_ != 0) {
                setInputChannelValue(other.getInputChannelValue());
            }
            if (other.orderValidity_ != 0) {
                setOrderValidityValue(other.getOrderValidityValue());
            }
            if (!other.getOrderExpiryDate().isEmpty()) {
                orderExpiryDate_ = other.orderExpiryDate_;
                onChanged();
            }
            // For ccy, the merge skips 0 while writeTo skips CurrencyNA's number; the two tests
            // agree only when that number is 0.
            if (other.ccy_ != 0) {
                setCcyValue(other.getCcyValue());
            }
            if (!other.getExchBrokerCode().isEmpty()) {
                exchBrokerCode_ = other.exchBrokerCode_;
                onChanged();
            }
            if (!other.getProductGroup().isEmpty()) {
                productGroup_ = other.productGroup_;
                onChanged();
            }
            if (!other.getEng().isEmpty()) {
                eng_ = other.eng_;
                onChanged();
            }
            if (!other.getBig5().isEmpty()) {
                big5_ = other.big5_;
                onChanged();
            }
            if (!other.getGb().isEmpty()) {
                gb_ = other.gb_;
                onChanged();
            }
            if (other.getContractMonth() != 0) {
                setContractMonth(other.getContractMonth());
            }
            if (!other.getLastTimestamp().isEmpty()) {
                lastTimestamp_ = other.lastTimestamp_;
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
            if (!other.getHoldReleaseCondition().isEmpty()) {
                holdReleaseCondition_ = other.holdReleaseCondition_;
                onChanged();
            }
            if (!other.getLastHistoryId().isEmpty()) {
                lastHistoryId_ = other.lastHistoryId_;
                onChanged();
            }
            if (!other.getLastReleaseCondition().isEmpty()) {
                lastReleaseCondition_ = other.lastReleaseCondition_;
                onChanged();
            }
            if (!other.getT1Session().isEmpty()) {
                t1Session_ = other.t1Session_;
                onChanged();
            }
            if (other.getExecAmt() != 0D) {
                setExecAmt(other.getExecAmt());
            }
            // ret is merged field by field, like trade.
            if (other.hasRet()) {
                mergeRet(other.getRet());
            }
            if (other.getMsgid() != 0L) {
                setMsgid(other.getMsgid());
            }
            // Without a field builder: if this list is empty, other's list is adopted without
            // copying and the ownership bit is cleared, so a later write copies it first.
            // Otherwise the list is made mutable and other's elements are appended. Example: [a]
            // merged with [b, c] gives [a, b, c].
            if (chargesBuilder_ == null) {
                if (!other.charges_.isEmpty()) {
                    if (charges_.isEmpty()) {
                        charges_ = other.charges_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureChargesIsMutable();
                        charges_.addAll(other.charges_);
                    }
                    onChanged();
                }
            } else {
                if (!other.charges_.isEmpty()) {
                    // An empty field builder is dropped and other's list is adopted directly, with
                    // a new field builder created only if the flag demands it. A non-empty field
                    // builder has other's elements appended to it.
                    if (chargesBuilder_.isEmpty()) {
                        chargesBuilder_.dispose();
                        chargesBuilder_ = null;
                        charges_ = other.charges_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        chargesBuilder_ =
                                QryClientOrderSubRsp.alwaysUseFieldBuilders ?
                                        getChargesFieldBuilder() : null;
                    } else {
                        chargesBuilder_.addAllMessages(other.charges_);
                    }
                }
            }
            if (other.getCharge() != 0D) {
                setCharge(other.getCharge());
            }
            if (other.extendedTrading_ != 0) {
                setExtendedTradingValue(other.getExtendedTradingValue());
            }
            // Unknown fields from other are merged in, and then a single onChanged covers every
            // change above.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Always true: no field of the builder is checked.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            QryClientOrderSubRsp parsedMessage = null;
            try {
                // Parses a whole message first and merges it afterwards, so a parse error still
                // merges whatever was read before the error.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partial message that the stream constructor attached before
                // rethrowing.
                parsedMessage = (QryClientOrderSubRsp) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parse error only wrapped one;
                // otherwise rethrows the parse error itself.
                throw e.unwrapIOException();
            } finally {
                // Runs on both paths, merging a complete or a partial message. If the error came
                // before any message existed, nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasTrade() {
            // Present if a field builder exists or a direct value is set, so creating the field
            // builder on its own counts as present.
            return tradeBuilder_ != null || trade_ != null;
        }

        @Override
        public ClientOrderTradeRsp getTrade() {
            // Reads from whichever holder is in use and never returns null.
            if (tradeBuilder_ == null) {
                return trade_ == null ? ClientOrderTradeRsp.getDefaultInstance() : trade_;
            } else {
                return tradeBuilder_.getMessage();
            }
        }

        /**
         * In direct mode, null is rejected at once; with a field builder, the value is passed to
         * it.
         */
        public Builder setTrade(ClientOrderTradeRsp value) {
            if (tradeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                trade_ = value;
                onChanged();
            } else {
                tradeBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setTrade(
                ClientOrderTradeRsp.Builder builderForValue) {
            if (tradeBuilder_ == null) {
                // Stores the built snapshot, so later changes to builderForValue do not reach this
                // field.
                trade_ = builderForValue.build();
                onChanged();
            } else {
                tradeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeTrade(ClientOrderTradeRsp value) {
            // Merges field by field into any existing trade instead of replacing it; when there is
            // no existing value, value is stored directly.
            if (tradeBuilder_ == null) {
                if (trade_ != null) {
                    // A new builder seeded from trade_ does the merge, so the old message object
                    // stays unchanged; buildPartial skips the initialization check.
                    trade_ =
                            ClientOrderTradeRsp.newBuilder(trade_).mergeFrom(value).buildPartial();
                } else {
                    trade_ = value;
                }
                onChanged();
            } else {
                tradeBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearTrade() {
            // Drops any field builder along with the value, returning to direct mode, after which
            // hasTrade reports false.
            if (tradeBuilder_ == null) {
                trade_ = null;
                onChanged();
            } else {
                trade_ = null;
                tradeBuilder_ = null;
            }

            return this;
        }

        public ClientOrderTradeRsp.Builder getTradeBuilder() {

            // Switches to field-builder mode and returns the nested builder, so edits to it show
            // up in this builder's trade. Calling it on an unset field makes hasTrade true, with
            // the default instance as the starting value.
            onChanged();
            return getTradeFieldBuilder().getBuilder();
        }

        @Override
        public ClientOrderTradeRspOrBuilder getTradeOrBuilder() {
            // Gives a read-only view without forcing field-builder mode. In direct mode it is the
            // stored message, or the default instance when unset.
            if (tradeBuilder_ != null) {
                return tradeBuilder_.getMessageOrBuilder();
            } else {
                return trade_ == null ?
                        ClientOrderTradeRsp.getDefaultInstance() : trade_;
            }
        }

        private SingleFieldBuilderV3<
                ClientOrderTradeRsp, ClientOrderTradeRsp.Builder, ClientOrderTradeRspOrBuilder>
        getTradeFieldBuilder() {
            // Created only on first use and seeded with the current value, or with the default
            // instance if unset. This builder is its parent, so nested edits call onChanged here.
            if (tradeBuilder_ == null) {
                tradeBuilder_ = new SingleFieldBuilderV3<
                        ClientOrderTradeRsp, ClientOrderTradeRsp.Builder, ClientOrderTradeRspOrBuilder>(
                        getTrade(),
                        getParentForChildren(),
                        isClean());
                // trade_ is cleared so the field builder is the only holder; after this, the two
                // are never both non-null.
                trade_ = null;
            }
            return tradeBuilder_;
        }

        /**
         * <code>string reference = 2;</code>
         *
         * @return The reference.
         */
        @Override
        public String getReference() {
            // Same lazy decoding as the message getter, with the test written the other way round.
            // The builder's fields are plain rather than volatile.
            Object ref = reference_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                reference_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string reference = 2;</code>
         *
         * @return The bytes for reference.
         */
        @Override
        public ByteString
        getReferenceBytes() {
            // Encodes and caches the bytes; buildPartial then hands the ByteString form to the
            // message.
            Object ref = reference_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                reference_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string reference = 2;</code>
         *
         * @param value The reference to set.
         * @return This builder for chaining.
         */
        public Builder setReference(
                String value) {
            // Null is rejected. An empty string is allowed and means the field is left out of the
            // wire form.
            if (value == null) {
                throw new NullPointerException();
            }

            reference_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string reference = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReference() {

            // Resets to the default instance's value, which is the empty string.
            reference_ = getDefaultInstance().getReference();
            onChanged();
            return this;
        }

        /**
         * <code>string reference = 2;</code>
         *
         * @param value The bytes for reference to set.
         * @return This builder for chaining.
         */
        public Builder setReferenceBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, so a ByteString stored here always decodes exactly.
            checkByteStringIsUtf8(value);

            reference_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string reference1 = 3;</code>
         *
         * @return The reference1.
         */
        @Override
        public String getReference1() {
            Object ref = reference1_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                reference1_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string reference1 = 3;</code>
         *
         * @return The bytes for reference1.
         */
        @Override
        public ByteString
        getReference1Bytes() {
            Object ref = reference1_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                reference1_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string reference1 = 3;</code>
         *
         * @param value The reference1 to set.
         * @return This builder for chaining.
         */
        public Builder setReference1(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            reference1_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string reference1 = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReference1() {

            reference1_ = getDefaultInstance().getReference1();
            onChanged();
            return this;
        }

        /**
         * <code>string reference1 = 3;</code>
         *
         * @param value The bytes for reference1 to set.
         * @return This builder for chaining.
         */
        public Builder setReference1Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            reference1_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string updated_time = 4;</code>
         *
         * @return The updatedTime.
         */
        @Override
        public String getUpdatedTime() {
            Object ref = updatedTime_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                updatedTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string updated_time = 4;</code>
         *
         * @return The bytes for updatedTime.
         */
        @Override
        public ByteString
        getUpdatedTimeBytes() {
            Object ref = updatedTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                updatedTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string updated_time = 4;</code>
         *
         * @param value The updatedTime to set.
         * @return This builder for chaining.
         */
        public Builder setUpdatedTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            updatedTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string updated_time = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUpdatedTime() {

            updatedTime_ = getDefaultInstance().getUpdatedTime();
            onChanged();
            return this;
        }

        /**
         * <code>string updated_time = 4;</code>
         *
         * @param value The bytes for updatedTime to set.
         * @return This builder for chaining.
         */
        public Builder setUpdatedTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            updatedTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string create_time = 5;</code>
         *
         * @return The createTime.
         */
        @Override
        public String getCreateTime() {
            Object ref = createTime_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                createTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string create_time = 5;</code>
         *
         * @return The bytes for createTime.
         */
        @Override
        public ByteString
        getCreateTimeBytes() {
            Object ref = createTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                createTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string create_time = 5;</code>
         *
         * @param value The createTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreateTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            createTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string create_time = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCreateTime() {

            createTime_ = getDefaultInstance().getCreateTime();
            onChanged();
            return this;
        }

        /**
         * <code>string create_time = 5;</code>
         *
         * @param value The bytes for createTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreateTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            createTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double price = 6;</code>
         *
         * @return The price.
         */
        @Override
        public double getPrice() {
            return price_;
        }

        /**
         * <code>double price = 6;</code>
         *
         * @param value The price to set.
         * @return This builder for chaining.
         */
        public Builder setPrice(double value) {

            // Any double is accepted, including NaN and the infinities; no range check is made.
            price_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double price = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPrice() {

            price_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <code>int32 qty = 7;</code>
         *
         * @return The qty.
         */
        @Override
        public int getQty() {
            return qty_;
        }

        /**
         * <code>int32 qty = 7;</code>
         *
         * @param value The qty to set.
         * @return This builder for chaining.
         */
        public Builder setQty(int value) {

            // Any int is accepted, negatives included. The builder does not check qty,
            // outstand_qty and exec_qty against each other.
            qty_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 qty = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearQty() {

            qty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>int32 outstand_qty = 8;</code>
         *
         * @return The outstandQty.
         */
        @Override
        public int getOutstandQty() {
            return outstandQty_;
        }

        /**
         * <code>int32 outstand_qty = 8;</code>
         *
         * @param value The outstandQty to set.
         * @return This builder for chaining.
         */
        public Builder setOutstandQty(int value) {

            outstandQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 outstand_qty = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOutstandQty() {

            outstandQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>int32 exec_qty = 9;</code>
         *
         * @return The execQty.
         */
        @Override
        public int getExecQty() {
            return execQty_;
        }

        /**
         * <code>int32 exec_qty = 9;</code>
         *
         * @param value The execQty to set.
         * @return This builder for chaining.
         */
        public Builder setExecQty(int value) {

            execQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 exec_qty = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExecQty() {

            execQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>double exec_price = 10;</code>
         *
         * @return The execPrice.
         */
        @Override
        public double getExecPrice() {
            return execPrice_;
        }

        /**
         * <code>double exec_price = 10;</code>
         *
         * @param value The execPrice to set.
         * @return This builder for chaining.
         */
        public Builder setExecPrice(double value) {

            execPrice_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double exec_price = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExecPrice() {

            execPrice_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 11;</code>
         *
         * @return The enum numeric value on the wire for orderStatus.
         */
        @Override
        public int getOrderStatusValue() {
            return orderStatus_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 11;</code>
         *
         * @param value The enum numeric value on the wire for orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatusValue(int value) {

            // Accepts any int, including numbers OrderStatus does not define. getOrderStatus then
            // returns UNRECOGNIZED, while the number is kept and serialized.
            orderStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 11;</code>
         *
         * @return The orderStatus.
         */
        @Override
        public OrderStatus getOrderStatus() {
            @SuppressWarnings("deprecation")
            OrderStatus result = OrderStatus.valueOf(orderStatus_);
            // Builder-side copy of the same null-to-UNRECOGNIZED mapping.
            return result == null ? OrderStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 11;</code>
         *
         * @param value The orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatus(OrderStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number. Passing UNRECOGNIZED throws IllegalArgumentException
            // from getNumber, so an undefined number can only be set through setOrderStatusValue.
            orderStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderStatus() {

            // Resets the raw number to 0, the same value the constructor starts from.
            orderStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderSubStatus order_sub_status = 12;</code>
         *
         * @return The enum numeric value on the wire for orderSubStatus.
         */
        @Override
        public int getOrderSubStatusValue() {
            return orderSubStatus_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderSubStatus order_sub_status = 12;</code>
         *
         * @param value The enum numeric value on the wire for orderSubStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderSubStatusValue(int value) {

            orderSubStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderSubStatus order_sub_status = 12;</code>
         *
         * @return The orderSubStatus.
         */
        @Override
        public OrderSubStatus getOrderSubStatus() {
            @SuppressWarnings("deprecation")
            OrderSubStatus result = OrderSubStatus.valueOf(orderSubStatus_);
            return result == null ? OrderSubStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderSubStatus order_sub_status = 12;</code>
         *
         * @param value The orderSubStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderSubStatus(OrderSubStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            orderSubStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderSubStatus order_sub_status = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderSubStatus() {

            orderSubStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrActionCode cr_action_code = 13;</code>
         *
         * @return The enum numeric value on the wire for crActionCode.
         */
        @Override
        public int getCrActionCodeValue() {
            return crActionCode_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrActionCode cr_action_code = 13;</code>
         *
         * @param value The enum numeric value on the wire for crActionCode to set.
         * @return This builder for chaining.
         */
        public Builder setCrActionCodeValue(int value) {

            crActionCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrActionCode cr_action_code = 13;</code>
         *
         * @return The crActionCode.
         */
        @Override
        public CrActionCode getCrActionCode() {
            @SuppressWarnings("deprecation")
            CrActionCode result = CrActionCode.valueOf(crActionCode_);
            return result == null ? CrActionCode.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrActionCode cr_action_code = 13;</code>
         *
         * @param value The crActionCode to set.
         * @return This builder for chaining.
         */
        public Builder setCrActionCode(CrActionCode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            crActionCode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrActionCode cr_action_code = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCrActionCode() {

            crActionCode_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrAmendStatus cr_amend_status = 14;</code>
         *
         * @return The enum numeric value on the wire for crAmendStatus.
         */
        @Override
        public int getCrAmendStatusValue() {
            return crAmendStatus_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrAmendStatus cr_amend_status = 14;</code>
         *
         * @param value The enum numeric value on the wire for crAmendStatus to set.
         * @return This builder for chaining.
         */
        public Builder setCrAmendStatusValue(int value) {

            crAmendStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrAmendStatus cr_amend_status = 14;</code>
         *
         * @return The crAmendStatus.
         */
        @Override
        public CrAmendStatus getCrAmendStatus() {
            @SuppressWarnings("deprecation")
            CrAmendStatus result = CrAmendStatus.valueOf(crAmendStatus_);
            return result == null ? CrAmendStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrAmendStatus cr_amend_status = 14;</code>
         *
         * @param value The crAmendStatus to set.
         * @return This builder for chaining.
         */
        public Builder setCrAmendStatus(CrAmendStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            crAmendStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CrAmendStatus cr_amend_status = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCrAmendStatus() {

            crAmendStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string last_order_action_code = 15;</code>
         *
         * @return The lastOrderActionCode.
         */
        @Override
        public String getLastOrderActionCode() {
            Object ref = lastOrderActionCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                lastOrderActionCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string last_order_action_code = 15;</code>
         *
         * @return The bytes for lastOrderActionCode.
         */
        @Override
        public ByteString
        getLastOrderActionCodeBytes() {
            Object ref = lastOrderActionCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lastOrderActionCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string last_order_action_code = 15;</code>
         *
         * @param value The lastOrderActionCode to set.
         * @return This builder for chaining.
         */
        public Builder setLastOrderActionCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastOrderActionCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string last_order_action_code = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastOrderActionCode() {

            lastOrderActionCode_ = getDefaultInstance().getLastOrderActionCode();
            onChanged();
            return this;
        }

        /**
         * <code>string last_order_action_code = 15;</code>
         *
         * @param value The bytes for lastOrderActionCode to set.
         * @return This builder for chaining.
         */
        public Builder setLastOrderActionCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastOrderActionCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string order_no = 16;</code>
         *
         * @return The orderNo.
         */
        @Override
        public String getOrderNo() {
            Object ref = orderNo_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                orderNo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string order_no = 16;</code>
         *
         * @return The bytes for orderNo.
         */
        @Override
        public ByteString
        getOrderNoBytes() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string order_no = 16;</code>
         *
         * @param value The orderNo to set.
         * @return This builder for chaining.
         */
        public Builder setOrderNo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            orderNo_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string order_no = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderNo() {

            orderNo_ = getDefaultInstance().getOrderNo();
            onChanged();
            return this;
        }

        /**
         * <code>string order_no = 16;</code>
         *
         * @param value The bytes for orderNo to set.
         * @return This builder for chaining.
         */
        public Builder setOrderNoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            orderNo_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string reject_reason = 17;</code>
         *
         * @return The rejectReason.
         */
        @Override
        public String getRejectReason() {
            Object ref = rejectReason_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                rejectReason_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string reject_reason = 17;</code>
         *
         * @return The bytes for rejectReason.
         */
        @Override
        public ByteString
        getRejectReasonBytes() {
            Object ref = rejectReason_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                rejectReason_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string reject_reason = 17;</code>
         *
         * @param value The rejectReason to set.
         * @return This builder for chaining.
         */
        public Builder setRejectReason(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            rejectReason_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string reject_reason = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRejectReason() {

            rejectReason_ = getDefaultInstance().getRejectReason();
            onChanged();
            return this;
        }

        /**
         * <code>string reject_reason = 17;</code>
         *
         * @param value The bytes for rejectReason to set.
         * @return This builder for chaining.
         */
        public Builder setRejectReasonBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            rejectReason_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 18;</code>
         *
         * @return The enum numeric value on the wire for bsFlag.
         */
        @Override
        public int getBsFlagValue() {
            return bsFlag_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 18;</code>
         *
         * @param value The enum numeric value on the wire for bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlagValue(int value) {

            bsFlag_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 18;</code>
         *
         * @return The bsFlag.
         */
        @Override
        public BSFlag getBsFlag() {
            @SuppressWarnings("deprecation")
            BSFlag result = BSFlag.valueOf(bsFlag_);
            return result == null ? BSFlag.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 18;</code>
         *
         * @param value The bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlag(BSFlag value) {
            if (value == null) {
                throw new NullPointerException();
            }

            bsFlag_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.BSFlag bs_flag = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBsFlag() {

            bsFlag_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string client_acc_code = 19;</code>
         *
         * @return The clientAccCode.
         */
        @Override
        public String getClientAccCode() {
            Object ref = clientAccCode_;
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
         * <code>string client_acc_code = 19;</code>
         *
         * @return The bytes for clientAccCode.
         */
        @Override
        public ByteString
        getClientAccCodeBytes() {
            Object ref = clientAccCode_;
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
         * <code>string client_acc_code = 19;</code>
         *
         * @param value The clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string client_acc_code = 19;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClientAccCode() {

            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }

        /**
         * <code>string client_acc_code = 19;</code>
         *
         * @param value The bytes for clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 20;</code>
         *
         * @return The enum numeric value on the wire for exchangeCode.
         */
        @Override
        public int getExchangeCodeValue() {
            return exchangeCode_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 20;</code>
         *
         * @param value The enum numeric value on the wire for exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCodeValue(int value) {

            exchangeCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 20;</code>
         *
         * @return The exchangeCode.
         */
        @Override
        public ExchangeCode getExchangeCode() {
            @SuppressWarnings("deprecation")
            ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
            return result == null ? ExchangeCode.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 20;</code>
         *
         * @param value The exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCode(ExchangeCode value) {
            if (value == null) {
                throw new NullPointerException();
            }

            exchangeCode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchange_code = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExchangeCode() {

            exchangeCode_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string product_code = 21;</code>
         *
         * @return The productCode.
         */
        @Override
        public String getProductCode() {
            Object ref = productCode_;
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
         * <code>string product_code = 21;</code>
         *
         * @return The bytes for productCode.
         */
        @Override
        public ByteString
        getProductCodeBytes() {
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
         * <code>string product_code = 21;</code>
         *
         * @param value The productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            productCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_code = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductCode() {

            productCode_ = getDefaultInstance().getProductCode();
            onChanged();
            return this;
        }

        /**
         * <code>string product_code = 21;</code>
         *
         * @param value The bytes for productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            productCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderType order_type = 22;</code>
         *
         * @return The enum numeric value on the wire for orderType.
         */
        @Override
        public int getOrderTypeValue() {
            return orderType_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderType order_type = 22;</code>
         *
         * @param value The enum numeric value on the wire for orderType to set.
         * @return This builder for chaining.
         */
        public Builder setOrderTypeValue(int value) {

            orderType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderType order_type = 22;</code>
         *
         * @return The orderType.
         */
        @Override
        public OrderType getOrderType() {
            @SuppressWarnings("deprecation")
            OrderType result = OrderType.valueOf(orderType_);
            return result == null ? OrderType.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderType order_type = 22;</code>
         *
         * @param value The orderType to set.
         * @return This builder for chaining.
         */
        public Builder setOrderType(OrderType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            orderType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderType order_type = 22;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderType() {

            orderType_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 23;</code>
         *
         * @return The enum numeric value on the wire for inputChannel.
         */
        @Override
        public int getInputChannelValue() {
            return inputChannel_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 23;</code>
         *
         * @param value The enum numeric value on the wire for inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannelValue(int value) {

            inputChannel_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 23;</code>
         *
         * @return The inputChannel.
         */
        @Override
        public InputChannel getInputChannel() {
            @SuppressWarnings("deprecation")
            InputChannel result = InputChannel.valueOf(inputChannel_);
            return result == null ? InputChannel.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 23;</code>
         *
         * @param value The inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannel(InputChannel value) {
            if (value == null) {
                throw new NullPointerException();
            }

            inputChannel_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 23;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInputChannel() {

            inputChannel_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity order_validity = 24;</code>
         *
         * @return The enum numeric value on the wire for orderValidity.
         */
        @Override
        public int getOrderValidityValue() {
            return orderValidity_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity order_validity = 24;</code>
         *
         * @param value The enum numeric value on the wire for orderValidity to set.
         * @return This builder for chaining.
         */
        public Builder setOrderValidityValue(int value) {

            orderValidity_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity order_validity = 24;</code>
         *
         * @return The orderValidity.
         */
        @Override
        public OrderValidity getOrderValidity() {
            @SuppressWarnings("deprecation")
            OrderValidity result = OrderValidity.valueOf(orderValidity_);
            return result == null ? OrderValidity.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity order_validity = 24;</code>
         *
         * @param value The orderValidity to set.
         * @return This builder for chaining.
         */
        public Builder setOrderValidity(OrderValidity value) {
            if (value == null) {
                throw new NullPointerException();
            }

            orderValidity_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity order_validity = 24;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderValidity() {

            orderValidity_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string order_expiry_date = 25;</code>
         *
         * @return The orderExpiryDate.
         */
        @Override
        public String getOrderExpiryDate() {
            Object ref = orderExpiryDate_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                orderExpiryDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string order_expiry_date = 25;</code>
         *
         * @return The bytes for orderExpiryDate.
         */
        @Override
        public ByteString
        getOrderExpiryDateBytes() {
            Object ref = orderExpiryDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderExpiryDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string order_expiry_date = 25;</code>
         *
         * @param value The orderExpiryDate to set.
         * @return This builder for chaining.
         */
        public Builder setOrderExpiryDate(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            orderExpiryDate_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string order_expiry_date = 25;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOrderExpiryDate() {

            orderExpiryDate_ = getDefaultInstance().getOrderExpiryDate();
            onChanged();
            return this;
        }

        /**
         * <code>string order_expiry_date = 25;</code>
         *
         * @param value The bytes for orderExpiryDate to set.
         * @return This builder for chaining.
         */
        public Builder setOrderExpiryDateBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            orderExpiryDate_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         *
         * @return The enum numeric value on the wire for ccy.
         */
        @Override
        public int getCcyValue() {
            return ccy_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         *
         * @param value The enum numeric value on the wire for ccy to set.
         * @return This builder for chaining.
         */
        public Builder setCcyValue(int value) {

            // Stores the raw currency number without checking it.
            ccy_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         *
         * @return The ccy.
         */
        @Override
        public CurrencyType getCcy() {
            @SuppressWarnings("deprecation")
            CurrencyType result = CurrencyType.valueOf(ccy_);
            return result == null ? CurrencyType.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         *
         * @param value The ccy to set.
         * @return This builder for chaining.
         */
        public Builder setCcy(CurrencyType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ccy_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCcy() {

            ccy_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string exch_broker_code = 27;</code>
         *
         * @return The exchBrokerCode.
         */
        @Override
        public String getExchBrokerCode() {
            Object ref = exchBrokerCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                exchBrokerCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string exch_broker_code = 27;</code>
         *
         * @return The bytes for exchBrokerCode.
         */
        @Override
        public ByteString
        getExchBrokerCodeBytes() {
            Object ref = exchBrokerCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                exchBrokerCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string exch_broker_code = 27;</code>
         *
         * @param value The exchBrokerCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchBrokerCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            exchBrokerCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string exch_broker_code = 27;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExchBrokerCode() {

            exchBrokerCode_ = getDefaultInstance().getExchBrokerCode();
            onChanged();
            return this;
        }

        /**
         * <code>string exch_broker_code = 27;</code>
         *
         * @param value The bytes for exchBrokerCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchBrokerCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            exchBrokerCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_group = 28;</code>
         *
         * @return The productGroup.
         */
        @Override
        public String getProductGroup() {
            Object ref = productGroup_;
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
         * <code>string product_group = 28;</code>
         *
         * @return The bytes for productGroup.
         */
        @Override
        public ByteString
        getProductGroupBytes() {
            Object ref = productGroup_;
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
         * <code>string product_group = 28;</code>
         *
         * @param value The productGroup to set.
         * @return This builder for chaining.
         */
        public Builder setProductGroup(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            productGroup_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_group = 28;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductGroup() {

            productGroup_ = getDefaultInstance().getProductGroup();
            onChanged();
            return this;
        }

        /**
         * <code>string product_group = 28;</code>
         *
         * @param value The bytes for productGroup to set.
         * @return This builder for chaining.
         */
        public Builder setProductGroupBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            productGroup_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string eng = 29;</code>
         *
         * @return The eng.
         */
        @Override
        public String getEng() {
            Object ref = eng_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                eng_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string eng = 29;</code>
         *
         * @return The bytes for eng.
         */
        @Override
        public ByteString
        getEngBytes() {
            Object ref = eng_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                eng_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string eng = 29;</code>
         *
         * @param value The eng to set.
         * @return This builder for chaining.
         */
        public Builder setEng(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            eng_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string eng = 29;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEng() {

            eng_ = getDefaultInstance().getEng();
            onChanged();
            return this;
        }

        /**
         * <code>string eng = 29;</code>
         *
         * @param value The bytes for eng to set.
         * @return This builder for chaining.
         */
        public Builder setEngBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            eng_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string big5 = 30;</code>
         *
         * @return The big5.
         */
        @Override
        public String getBig5() {
            Object ref = big5_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                big5_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string big5 = 30;</code>
         *
         * @return The bytes for big5.
         */
        @Override
        public ByteString
        getBig5Bytes() {
            Object ref = big5_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                big5_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string big5 = 30;</code>
         *
         * @param value The big5 to set.
         * @return This builder for chaining.
         */
        public Builder setBig5(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            big5_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string big5 = 30;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBig5() {

            big5_ = getDefaultInstance().getBig5();
            onChanged();
            return this;
        }

        /**
         * <code>string big5 = 30;</code>
         *
         * @param value The bytes for big5 to set.
         * @return This builder for chaining.
         */
        public Builder setBig5Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            big5_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string gb = 31;</code>
         *
         * @return The gb.
         */
        @Override
        public String getGb() {
            Object ref = gb_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                gb_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string gb = 31;</code>
         *
         * @return The bytes for gb.
         */
        @Override
        public ByteString
        getGbBytes() {
            Object ref = gb_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                gb_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string gb = 31;</code>
         *
         * @param value The gb to set.
         * @return This builder for chaining.
         */
        public Builder setGb(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            gb_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string gb = 31;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGb() {

            gb_ = getDefaultInstance().getGb();
            onChanged();
            return this;
        }

        /**
         * <code>string gb = 31;</code>
         *
         * @param value The bytes for gb to set.
         * @return This builder for chaining.
         */
        public Builder setGbBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            gb_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 contract_month = 32;</code>
         *
         * @return The contractMonth.
         */
        @Override
        public int getContractMonth() {
            return contractMonth_;
        }

        /**
         * <code>int32 contract_month = 32;</code>
         *
         * @param value The contractMonth to set.
         * @return This builder for chaining.
         */
        public Builder setContractMonth(int value) {

            contractMonth_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 contract_month = 32;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContractMonth() {

            contractMonth_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string last_timestamp = 33;</code>
         *
         * @return The lastTimestamp.
         */
        @Override
        public String getLastTimestamp() {
            Object ref = lastTimestamp_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                lastTimestamp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string last_timestamp = 33;</code>
         *
         * @return The bytes for lastTimestamp.
         */
        @Override
        public ByteString
        getLastTimestampBytes() {
            Object ref = lastTimestamp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lastTimestamp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string last_timestamp = 33;</code>
         *
         * @param value The lastTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setLastTimestamp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastTimestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string last_timestamp = 33;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastTimestamp() {

            lastTimestamp_ = getDefaultInstance().getLastTimestamp();
            onChanged();
            return this;
        }

        /**
         * <code>string last_timestamp = 33;</code>
         *
         * @param value The bytes for lastTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setLastTimestampBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastTimestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name = 34;</code>
         *
         * @return The productName.
         */
        @Override
        public String getProductName() {
            Object ref = productName_;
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
         * <code>string product_name = 34;</code>
         *
         * @return The bytes for productName.
         */
        @Override
        public ByteString
        getProductNameBytes() {
            Object ref = productName_;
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
         * <code>string product_name = 34;</code>
         *
         * @param value The productName to set.
         * @return This builder for chaining.
         */
        public Builder setProductName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            productName_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name = 34;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductName() {

            productName_ = getDefaultInstance().getProductName();
            onChanged();
            return this;
        }

        /**
         * <code>string product_name = 34;</code>
         *
         * @param value The bytes for productName to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            productName_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_gb = 35;</code>
         *
         * @return The productNameGb.
         */
        @Override
        public String getProductNameGb() {
            Object ref = productNameGb_;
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
         * <code>string product_name_gb = 35;</code>
         *
         * @return The bytes for productNameGb.
         */
        @Override
        public ByteString
        getProductNameGbBytes() {
            Object ref = productNameGb_;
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
         * <code>string product_name_gb = 35;</code>
         *
         * @param value The productNameGb to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameGb(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            productNameGb_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_gb = 35;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductNameGb() {

            productNameGb_ = getDefaultInstance().getProductNameGb();
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_gb = 35;</code>
         *
         * @param value The bytes for productNameGb to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameGbBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            productNameGb_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_big = 36;</code>
         *
         * @return The productNameBig.
         */
        @Override
        public String getProductNameBig() {
            Object ref = productNameBig_;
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
         * <code>string product_name_big = 36;</code>
         *
         * @return The bytes for productNameBig.
         */
        @Override
        public ByteString
        getProductNameBigBytes() {
            Object ref = productNameBig_;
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
         * <code>string product_name_big = 36;</code>
         *
         * @param value The productNameBig to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameBig(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            productNameBig_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_big = 36;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProductNameBig() {

            productNameBig_ = getDefaultInstance().getProductNameBig();
            onChanged();
            return this;
        }

        /**
         * <code>string product_name_big = 36;</code>
         *
         * @param value The bytes for productNameBig to set.
         * @return This builder for chaining.
         */
        public Builder setProductNameBigBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            productNameBig_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string hold_release_condition = 37;</code>
         *
         * @return The holdReleaseCondition.
         */
        @Override
        public String getHoldReleaseCondition() {
            Object ref = holdReleaseCondition_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                holdReleaseCondition_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string hold_release_condition = 37;</code>
         *
         * @return The bytes for holdReleaseCondition.
         */
        @Override
        public ByteString
        getHoldReleaseConditionBytes() {
            Object ref = holdReleaseCondition_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                holdReleaseCondition_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string hold_release_condition = 37;</code>
         *
         * @param value The holdReleaseCondition to set.
         * @return This builder for chaining.
         */
        public Builder setHoldReleaseCondition(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            holdReleaseCondition_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string hold_release_condition = 37;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHoldReleaseCondition() {

            holdReleaseCondition_ = getDefaultInstance().getHoldReleaseCondition();
            onChanged();
            return this;
        }

        /**
         * <code>string hold_release_condition = 37;</code>
         *
         * @param value The bytes for holdReleaseCondition to set.
         * @return This builder for chaining.
         */
        public Builder setHoldReleaseConditionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            holdReleaseCondition_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string last_history_id = 38;</code>
         *
         * @return The lastHistoryId.
         */
        @Override
        public String getLastHistoryId() {
            Object ref = lastHistoryId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                lastHistoryId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string last_history_id = 38;</code>
         *
         * @return The bytes for lastHistoryId.
         */
        @Override
        public ByteString
        getLastHistoryIdBytes() {
            Object ref = lastHistoryId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lastHistoryId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string last_history_id = 38;</code>
         *
         * @param value The lastHistoryId to set.
         * @return This builder for chaining.
         */
        public Builder setLastHistoryId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastHistoryId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string last_history_id = 38;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastHistoryId() {

            lastHistoryId_ = getDefaultInstance().getLastHistoryId();
            onChanged();
            return this;
        }

        /**
         * <code>string last_history_id = 38;</code>
         *
         * @param value The bytes for lastHistoryId to set.
         * @return This builder for chaining.
         */
        public Builder setLastHistoryIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastHistoryId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string last_release_condition = 39;</code>
         *
         * @return The lastReleaseCondition.
         */
        @Override
        public String getLastReleaseCondition() {
            Object ref = lastReleaseCondition_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                lastReleaseCondition_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string last_release_condition = 39;</code>
         *
         * @return The bytes for lastReleaseCondition.
         */
        @Override
        public ByteString
        getLastReleaseConditionBytes() {
            Object ref = lastReleaseCondition_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lastReleaseCondition_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string last_release_condition = 39;</code>
         *
         * @param value The lastReleaseCondition to set.
         * @return This builder for chaining.
         */
        public Builder setLastReleaseCondition(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastReleaseCondition_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string last_release_condition = 39;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastReleaseCondition() {

            lastReleaseCondition_ = getDefaultInstance().getLastReleaseCondition();
            onChanged();
            return this;
        }

        /**
         * <code>string last_release_condition = 39;</code>
         *
         * @param value The bytes for lastReleaseCondition to set.
         * @return This builder for chaining.
         */
        public Builder setLastReleaseConditionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastReleaseCondition_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string t1_session = 40;</code>
         *
         * @return The t1Session.
         */
        @Override
        public String getT1Session() {
            Object ref = t1Session_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                t1Session_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string t1_session = 40;</code>
         *
         * @return The bytes for t1Session.
         */
        @Override
        public ByteString
        getT1SessionBytes() {
            Object ref = t1Session_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                t1Session_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string t1_session = 40;</code>
         *
         * @param value The t1Session to set.
         * @return This builder for chaining.
         */
        public Builder setT1Session(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            t1Session_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string t1_session = 40;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearT1Session() {

            t1Session_ = getDefaultInstance().getT1Session();
            onChanged();
            return this;
        }

        /**
         * <code>string t1_session = 40;</code>
         *
         * @param value The bytes for t1Session to set.
         * @return This builder for chaining.
         */
        public Builder setT1SessionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            t1Session_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double exec_amt = 41;</code>
         *
         * @return The execAmt.
         */
        @Override
        public double getExecAmt() {
            return execAmt_;
        }

        /**
         * <code>double exec_amt = 41;</code>
         *
         * @param value The execAmt to set.
         * @return This builder for chaining.
         */
        public Builder setExecAmt(double value) {

            execAmt_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double exec_amt = 41;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExecAmt() {

            execAmt_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
         *
         * @return Whether the ret field is set.
         */
        @Override
        public boolean hasRet() {
            // As for trade, presence covers either an active field builder or a stored value.
            return retBuilder_ != null || ret_ != null;
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
         *
         * @return The ret.
         */
        @Override
        public TradeRetCode getRet() {
            if (retBuilder_ == null) {
                return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
            } else {
                return retBuilder_.getMessage();
            }
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
         */
        public Builder setRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Stores the message object itself; no copy is needed because it cannot change.
                ret_ = value;
                onChanged();
            } else {
                retBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
         */
        public Builder setRet(
                TradeRetCode.Builder builderForValue) {
            if (retBuilder_ == null) {
                ret_ = builderForValue.build();
                onChanged();
            } else {
                retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
         */
        public Builder mergeRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                if (ret_ != null) {
                    // Merges into a fresh builder seeded from ret_, so the previous ret message
                    // object stays unchanged.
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
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
         */
        public Builder clearRet() {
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
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
         */
        public TradeRetCode.Builder getRetBuilder() {

            // onChanged comes before the switch to field-builder mode; afterwards, nested edits
            // reach this builder through its parent link.
            onChanged();
            return getRetFieldBuilder().getBuilder();
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
         */
        @Override
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            // In field-builder mode this returns the live nested builder view, so its content can
            // change after the call.
            if (retBuilder_ != null) {
                return retBuilder_.getMessageOrBuilder();
            } else {
                return ret_ == null ?
                        TradeRetCode.getDefaultInstance() : ret_;
            }
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 42;</code>
         */
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
            if (retBuilder_ == null) {
                // Seeded with getRet(), the default instance if unset, which is why obtaining the
                // builder marks ret present.
                retBuilder_ = new SingleFieldBuilderV3<
                        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(
                        getRet(),
                        getParentForChildren(),
                        isClean());
                ret_ = null;
            }
            return retBuilder_;
        }

        /**
         * <code>uint64 msgid = 43;</code>
         *
         * @return The msgid.
         */
        @Override
        public long getMsgid() {
            return msgid_;
        }

        /**
         * <code>uint64 msgid = 43;</code>
         *
         * @param value The msgid to set.
         * @return This builder for chaining.
         */
        public Builder setMsgid(long value) {

            // Takes the 64 bits as given: setMsgid(-1) serializes as the unsigned value
            // 18446744073709551615 in a 10-byte varint.
            msgid_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 msgid = 43;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMsgid() {

            msgid_ = 0L;
            onChanged();
            return this;
        }

        private void ensureChargesIsMutable() {
            // Copies into a new ArrayList only when the bit shows the list is not yet owned. The
            // copy is needed because charges_ may be the immutable empty list, an unmodifiable
            // list from buildPartial, or a list adopted from another message, and none of these
            // may be written.
            if (!((bitField0_ & 0x00000001) != 0)) {
                charges_ = new ArrayList<MultiTradeChargeRsp>(charges_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        @Override
        public java.util.List<MultiTradeChargeRsp> getChargesList() {
            if (chargesBuilder_ == null) {
                // Returns a read-only view of the direct list, so callers cannot get around the
                // ownership bit; in field-builder mode, the field builder supplies the list.
                return java.util.Collections.unmodifiableList(charges_);
            } else {
                return chargesBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        @Override
        public int getChargesCount() {
            if (chargesBuilder_ == null) {
                return charges_.size();
            } else {
                return chargesBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        @Override
        public MultiTradeChargeRsp getCharges(int index) {
            if (chargesBuilder_ == null) {
                return charges_.get(index);
            } else {
                return chargesBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public Builder setCharges(
                int index, MultiTradeChargeRsp value) {
            if (chargesBuilder_ == null) {
                // Null elements are rejected before the list is copied or changed. An index
                // outside the list throws IndexOutOfBoundsException from set.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChargesIsMutable();
                charges_.set(index, value);
                onChanged();
            } else {
                chargesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public Builder setCharges(
                int index, MultiTradeChargeRsp.Builder builderForValue) {
            if (chargesBuilder_ == null) {
                ensureChargesIsMutable();
                // Builds the element now, so later edits to builderForValue are not reflected in
                // the list.
                charges_.set(index, builderForValue.build());
                onChanged();
            } else {
                chargesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public Builder addCharges(MultiTradeChargeRsp value) {
            if (chargesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChargesIsMutable();
                // Appends at the end. ensureChargesIsMutable runs first, so an adopted or frozen
                // list is never modified.
                charges_.add(value);
                onChanged();
            } else {
                chargesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public Builder addCharges(
                int index, MultiTradeChargeRsp value) {
            if (chargesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChargesIsMutable();
                // Inserts before the given index and shifts later elements right; an index equal
                // to the size appends.
                charges_.add(index, value);
                onChanged();
            } else {
                chargesBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public Builder addCharges(
                MultiTradeChargeRsp.Builder builderForValue) {
            if (chargesBuilder_ == null) {
                ensureChargesIsMutable();
                charges_.add(builderForValue.build());
                onChanged();
            } else {
                chargesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public Builder addCharges(
                int index, MultiTradeChargeRsp.Builder builderForValue) {
            if (chargesBuilder_ == null) {
                ensureChargesIsMutable();
                charges_.add(index, builderForValue.build());
                onChanged();
            } else {
                chargesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public Builder addAllCharges(
                Iterable<? extends MultiTradeChargeRsp> values) {
            if (chargesBuilder_ == null) {
                ensureChargesIsMutable();
                // AbstractMessageLite.Builder.addAll appends in iteration order and throws
                // NullPointerException on a null element.
                AbstractMessageLite.Builder.addAll(
                        values, charges_);
                onChanged();
            } else {
                chargesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public Builder clearCharges() {
            if (chargesBuilder_ == null) {
                // Returns to the shared empty list and clears the ownership bit; in field-builder
                // mode, the field builder is emptied but kept.
                charges_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                chargesBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public Builder removeCharges(int index) {
            if (chargesBuilder_ == null) {
                ensureChargesIsMutable();
                // Removes the element and shifts later ones left; a bad index throws
                // IndexOutOfBoundsException.
                charges_.remove(index);
                onChanged();
            } else {
                chargesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public MultiTradeChargeRsp.Builder getChargesBuilder(
                int index) {
            // Switches permanently to field-builder mode, then returns the element's builder;
            // changes made through it appear in getCharges and in the next build.
            return getChargesFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        @Override
        public MultiTradeChargeRspOrBuilder getChargesOrBuilder(
                int index) {
            if (chargesBuilder_ == null) {
                return charges_.get(index);
            } else {
                return chargesBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        @Override
        public java.util.List<? extends MultiTradeChargeRspOrBuilder>
        getChargesOrBuilderList() {
            if (chargesBuilder_ != null) {
                return chargesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(charges_);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public MultiTradeChargeRsp.Builder addChargesBuilder() {
            // Appends a new element seeded from MultiTradeChargeRsp's default instance and returns
            // its builder for filling in.
            return getChargesFieldBuilder().addBuilder(
                    MultiTradeChargeRsp.getDefaultInstance());
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public MultiTradeChargeRsp.Builder addChargesBuilder(
                int index) {
            // Same as addChargesBuilder(), but inserts the new element at index.
            return getChargesFieldBuilder().addBuilder(
                    index, MultiTradeChargeRsp.getDefaultInstance());
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 44;</code>
         */
        public java.util.List<MultiTradeChargeRsp.Builder>
        getChargesBuilderList() {
            // Live list of per-element builders; obtaining it forces field-builder mode.
            return getChargesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                MultiTradeChargeRsp, MultiTradeChargeRsp.Builder, MultiTradeChargeRspOrBuilder>
        getChargesFieldBuilder() {
            if (chargesBuilder_ == null) {
                // The ownership bit is passed on, so the field builder knows whether it may modify
                // charges_ in place or must copy it first. charges_ is then nulled, so only the
                // field builder holds the elements.
                chargesBuilder_ = new RepeatedFieldBuilderV3<
                        MultiTradeChargeRsp, MultiTradeChargeRsp.Builder, MultiTradeChargeRspOrBuilder>(
                        charges_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                charges_ = null;
            }
            return chargesBuilder_;
        }

        /**
         * <code>double charge = 45;</code>
         *
         * @return The charge.
         */
        @Override
        public double getCharge() {
            return charge_;
        }

        /**
         * <code>double charge = 45;</code>
         *
         * @param value The charge to set.
         * @return This builder for chaining.
         */
        public Builder setCharge(double value) {

            // The single charge double, independent of the charges list; any value is accepted.
            charge_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double charge = 45;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCharge() {

            charge_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extended_trading = 46;</code>
         *
         * @return The enum numeric value on the wire for extendedTrading.
         */
        @Override
        public int getExtendedTradingValue() {
            return extendedTrading_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extended_trading = 46;</code>
         *
         * @param value The enum numeric value on the wire for extendedTrading to set.
         * @return This builder for chaining.
         */
        public Builder setExtendedTradingValue(int value) {

            // Stores the raw extended_trading number without checking it; writeTo omits it when it
            // equals UNKNOWN_EXTENDEDFLAG's number.
            extendedTrading_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extended_trading = 46;</code>
         *
         * @return The extendedTrading.
         */
        @Override
        public ExtendedTradingFlag getExtendedTrading() {
            @SuppressWarnings("deprecation")
            ExtendedTradingFlag result = ExtendedTradingFlag.valueOf(extendedTrading_);
            return result == null ? ExtendedTradingFlag.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extended_trading = 46;</code>
         *
         * @param value The extendedTrading to set.
         * @return This builder for chaining.
         */
        public Builder setExtendedTrading(ExtendedTradingFlag value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number; UNRECOGNIZED cannot be passed here because its
            // getNumber throws.
            extendedTrading_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extended_trading = 46;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExtendedTrading() {

            extendedTrading_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Both unknown-field methods are final overrides that only narrow the return type:
            // setUnknownFields replaces the set, and mergeUnknownFields combines the given set
            // with the current one.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.QryClientOrderSubRsp)
    }

}
