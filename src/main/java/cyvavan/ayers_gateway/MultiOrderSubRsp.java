/*
 * Carries a protobuf message with 37 numbered fields: 16 strings, 11 enums kept as raw ints, 4
 * int32s, 3 doubles, one optional TradeRetCode and two repeated nested-message lists. PARSER's
 * parsePartialFrom runs the private stream constructor, which loops over tags and fills the
 * fields. writeTo and the memoized getSerializedSize walk the fields in number order and must skip
 * exactly the same default values. The nested Builder keeps its own copy of every field, and
 * buildPartial hands them to a new instance. String fields hold a String or a ByteString and
 * convert lazily, and DEFAULT_INSTANCE is the shared empty message that newBuilder starts from.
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
 * <pre>
 *multi-order response
 * </pre>
 * Protobuf type {@code cyvavan.ayers_gateway.MultiOrderSubRsp}
 */
public final class MultiOrderSubRsp extends
        GeneratedMessageV3 implements
        MultiOrderSubRspOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use MultiOrderSubRsp.newBuilder() to construct.
    private MultiOrderSubRsp(GeneratedMessageV3.Builder<?> builder) {
        // Only Builder.buildPartial calls this, and it assigns every declared field of the new
        // instance straight afterwards. The base constructor takes the builder's unknown-field
        // set, so no declared field is set here.
        super(builder);
    }

    /**
     * Gives every list, string and enum field its empty value, so an instance made here equals the
     * default message. price_, qty_, outstandQty_, execQty_, execPrice_, contractMonth_, charge_
     * and ret_ are left at Java's zero values (0, 0.0, null), and those serve as their defaults.
     * DEFAULT_INSTANCE, newInstance and the parsing constructor all start from this state, so any
     * field missing from the input reads as its default.
     */
    private MultiOrderSubRsp() {
        trade_ = java.util.Collections.emptyList();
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
        t1Session_ = "";
        availSellQty_ = "";
        lastReleaseCondition_ = "";
        charges_ = java.util.Collections.emptyList();
        extendedTrading_ = 0;
        holdReleaseCondition_ = "";
    }

    /**
     * Lets the base class create a blank instance. Each call returns a new default-valued object,
     * never the shared DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new MultiOrderSubRsp();
    }

    /**
     * Holds the fields the parsing constructor read but had no case for. writeTo appends them
     * after field 37, and equals and hashCode include them, so unrecognised data survives a parse
     * followed by a write.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from the stream, with each tag selecting the case that decodes one field.
     * A later occurrence of a scalar overwrites an earlier one, repeated fields append, and a
     * repeated ret is merged. Parsing stops at end of input (tag 0) or when parseUnknownField
     * returns false. Whatever was read before an error travels with the thrown exception, and the
     * finally block freezes the lists and unknown fields on both the normal and the failing path.
     * PARSER.parsePartialFrom is its only caller.
     */
    private MultiOrderSubRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults come first, so any field absent from the input keeps its empty value.
        this();
        // A null registry fails here with NullPointerException, before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        // Bit 0x1 means trade_ has been swapped for a private ArrayList, and bit 0x2 means the
        // same for charges_. The finally block reads these bits to decide which lists to wrap.
        int mutable_bitField0_ = 0;
        // Collects every field whose tag matches no case below. The finally block builds it into
        // this.unknownFields.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Runs until the first case or the default case sets done. A message made only of
            // default values is empty on the wire, so the loop can end on its first read.
            while (!done) {
                // A tag packs the field number and the wire type as (number << 3) | type. readTag
                // yields 0 once the input is exhausted, which case 0 treats as the end of the
                // message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 = field 1 (1 << 3 = 8) plus wire type 2, a length-delimited nested
                    // MultiOrderTradeRsp.
                    case 10: {
                        // On the first trade entry, the shared immutable empty list set by this()
                        // is replaced by an ArrayList. Setting the bit stops later entries from
                        // replacing the list again and discarding what was already read.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            trade_ = new ArrayList<MultiOrderTradeRsp>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // readMessage reads the length prefix and then that many bytes as one
                        // MultiOrderTradeRsp. Entries are appended in wire order, so three tag-10
                        // records give a three-element list in the order sent, even when other
                        // fields sit between them.
                        trade_.add(
                                input.readMessage(MultiOrderTradeRsp.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 18 = field 2 (16) plus wire type 2. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8, so after
                    // parsing every string field holds decoded String text.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        reference_ = s;
                        break;
                    }
                    // Tag 26 = field 3 (24) plus wire type 2, another UTF-8 string.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        reference1_ = s;
                        break;
                    }
                    // Tag 34 = field 4 (32) plus 2. The time is kept as text with no format check.
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        updatedTime_ = s;
                        break;
                    }
                    // Tag 42 = field 5 (40) plus 2. As with field 4, no parsing of the text is
                    // done.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        createTime_ = s;
                        break;
                    }
                    // Tag 49 = field 6 (48) plus wire type 1, eight fixed bytes read as a double.
                    // If the field appears twice, the last value wins.
                    case 49: {

                        price_ = input.readDouble();
                        break;
                    }
                    // Tag 56 = field 7 (56) plus wire type 0, a varint read as a signed 32-bit
                    // int. A negative quantity arrives as a ten-byte varint and still reads back
                    // negative.
                    case 56: {

                        qty_ = input.readInt32();
                        break;
                    }
                    // Tag 64 = field 8 (64) plus 0, varint int32.
                    case 64: {

                        outstandQty_ = input.readInt32();
                        break;
                    }
                    // Tag 72 = field 9 (72) plus 0, varint int32.
                    case 72: {

                        execQty_ = input.readInt32();
                        break;
                    }
                    // Tag 81 = field 10 (80) plus wire type 1, a fixed eight-byte double.
                    case 81: {

                        execPrice_ = input.readDouble();
                        break;
                    }
                    // Tag 88 = field 11 (88) plus 0. The raw number is stored without checking it
                    // against OrderStatus. A number with no constant is therefore kept, written
                    // back out by writeTo, and reported as UNRECOGNIZED by getOrderStatus, while
                    // getOrderStatusValue returns it unchanged.
                    case 88: {
                        int rawValue = input.readEnum();

                        orderStatus_ = rawValue;
                        break;
                    }
                    // Tag 96 = field 12 (96) plus 0. The raw enum number is kept in the same
                    // unchecked way as field 11.
                    case 96: {
                        int rawValue = input.readEnum();

                        orderSubStatus_ = rawValue;
                        break;
                    }
                    // Tag 104 = field 13 (104) plus 0, raw enum number.
                    case 104: {
                        int rawValue = input.readEnum();

                        crActionCode_ = rawValue;
                        break;
                    }
                    // Tag 112 = field 14 (112) plus 0, raw enum number.
                    case 112: {
                        int rawValue = input.readEnum();

                        crAmendStatus_ = rawValue;
                        break;
                    }
                    // Tag 122 = field 15 (120) plus 2. This is the highest tag here that still
                    // fits in one varint byte, since it is below 128.
                    case 122: {
                        String s = input.readStringRequireUtf8();

                        lastOrderActionCode_ = s;
                        break;
                    }
                    // Tag 130 = field 16 (128) plus 2. From this field on, tags take two varint
                    // bytes, which the size computations include.
                    case 130: {
                        String s = input.readStringRequireUtf8();

                        orderNo_ = s;
                        break;
                    }
                    // Tag 138 = field 17 (136) plus 2, UTF-8 string.
                    case 138: {
                        String s = input.readStringRequireUtf8();

                        rejectReason_ = s;
                        break;
                    }
                    // Tag 144 = field 18 (144) plus 0, raw enum number.
                    case 144: {
                        int rawValue = input.readEnum();

                        bsFlag_ = rawValue;
                        break;
                    }
                    // Tag 154 = field 19 (152) plus 2, UTF-8 string.
                    case 154: {
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    // Tag 160 = field 20 (160) plus 0, raw enum number.
                    case 160: {
                        int rawValue = input.readEnum();

                        exchangeCode_ = rawValue;
                        break;
                    }
                    // Tag 170 = field 21 (168) plus 2, UTF-8 string.
                    case 170: {
                        String s = input.readStringRequireUtf8();

                        productCode_ = s;
                        break;
                    }
                    // Tag 176 = field 22 (176) plus 0, raw enum number.
                    case 176: {
                        int rawValue = input.readEnum();

                        orderType_ = rawValue;
                        break;
                    }
                    // Tag 184 = field 23 (184) plus 0, raw enum number.
                    case 184: {
                        int rawValue = input.readEnum();

                        inputChannel_ = rawValue;
                        break;
                    }
                    // Tag 192 = field 24 (192) plus 0, raw enum number.
                    case 192: {
                        int rawValue = input.readEnum();

                        orderValidity_ = rawValue;
                        break;
                    }
                    // Tag 202 = field 25 (200) plus 2. The date is kept as free text with no
                    // format check.
                    case 202: {
                        String s = input.readStringRequireUtf8();

                        orderExpiryDate_ = s;
                        break;
                    }
                    // Tag 208 = field 26 (208) plus 0, raw enum number.
                    case 208: {
                        int rawValue = input.readEnum();

                        ccy_ = rawValue;
                        break;
                    }
                    // Tag 218 = field 27 (216) plus 2, UTF-8 string.
                    case 218: {
                        String s = input.readStringRequireUtf8();

                        exchBrokerCode_ = s;
                        break;
                    }
                    // Tag 226 = field 28 (224) plus 2, UTF-8 string.
                    case 226: {
                        String s = input.readStringRequireUtf8();

                        productGroup_ = s;
                        break;
                    }
                    // Tag 232 = field 29 (232) plus 0, a varint int32. No range check limits it to
                    // month values.
                    case 232: {

                        contractMonth_ = input.readInt32();
                        break;
                    }
                    // Tag 242 = field 30 (240) plus 2, UTF-8 string.
                    case 242: {
                        String s = input.readStringRequireUtf8();

                        t1Session_ = s;
                        break;
                    }
                    // Tag 250 = field 31 (248) plus 2. Despite the quantity name this field is
                    // read as a string, so any text is accepted and nothing numeric is checked.
                    case 250: {
                        String s = input.readStringRequireUtf8();

                        availSellQty_ = s;
                        break;
                    }
                    // Tag 258 = field 32 (256) plus 2, UTF-8 string.
                    case 258: {
                        String s = input.readStringRequireUtf8();

                        lastReleaseCondition_ = s;
                        break;
                    }
                    // Tag 266 = field 33 (264) plus 2, the nested TradeRetCode.
                    case 266: {
                        TradeRetCode.Builder subBuilder = null;
                        // If ret already appeared earlier in the same input, a builder is seeded
                        // with that earlier value. The second occurrence is then merged into it
                        // instead of replacing it.
                        if (ret_ != null) {
                            subBuilder = ret_.toBuilder();
                        }
                        // The fresh occurrence is read on its own first, so for the first
                        // appearance it is stored as is.
                        ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                        // Merges the new value on top of the earlier one and stores the result.
                        // buildPartial is used because the merged value comes straight from the
                        // wire and needs no further checks here.
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(ret_);
                            ret_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 274 = field 34 (272) plus 2. It uses bit 0x2 the same way the trade case
                    // uses 0x1, so the first charge entry swaps in a private ArrayList.
                    case 274: {
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            charges_ = new ArrayList<MultiTradeChargeRsp>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        charges_.add(
                                input.readMessage(MultiTradeChargeRsp.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 281 = field 35 (280) plus wire type 1, a fixed eight-byte double.
                    case 281: {

                        charge_ = input.readDouble();
                        break;
                    }
                    // Tag 288 = field 36 (288) plus 0, raw enum number.
                    case 288: {
                        int rawValue = input.readEnum();

                        extendedTrading_ = rawValue;
                        break;
                    }
                    // Tag 298 = field 37 (296) plus 2, the last declared field.
                    case 298: {
                        String s = input.readStringRequireUtf8();

                        holdReleaseCondition_ = s;
                        break;
                    }
                    // Any other tag goes here, including a known field number sent with an
                    // unexpected wire type. For example, field 6 sent as a varint gives tag 48,
                    // which matches no case. parseUnknownField stores such fields in
                    // unknownFields, and a false result ends the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so Builder.mergeFrom can recover the partial
            // message through getUnfinishedMessage before rethrowing.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Turned into InvalidProtocolBufferException so callers see one exception type, still
            // carrying the partial message.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other read failure from the stream is wrapped the same way, with the partial
            // message attached.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure. A list whose bit is unset is still the immutable
            // empty list from this() and needs no wrapping.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                trade_ = java.util.Collections.unmodifiableList(trade_);
            }
            if ((mutable_bitField0_ & 0x00000002) != 0) {
                charges_ = java.util.Collections.unmodifiableList(charges_);
            }
            // Built here, in the finally block, so a partial message handed back through an
            // exception still has its unknown fields in place.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Static descriptor taken from AyersData. hashCode mixes its hash into every result, so the
     * message type itself is part of the hash.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderSubRsp_descriptor;
    }

    /**
     * Reflection table that links field descriptors to the accessors of this class and its
     * Builder. ensureFieldAccessorsInitialized fills it if needed before returning, so reflective
     * calls such as setField reach the same fields as the typed methods.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderSubRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MultiOrderSubRsp.class, MultiOrderSubRsp.Builder.class);
    }

    /**
     * <pre>
     *trade
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
     */
    public static final int TRADE_FIELD_NUMBER = 1;
    /**
     * Set once at construction to the empty list from this(), the list the parser wrapped, or the
     * list buildPartial supplied. The getters below return this object itself, not a copy.
     */
    private List<MultiOrderTradeRsp> trade_;

    /**
     * <pre>
     *trade
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
     */
    @Override
    public List<MultiOrderTradeRsp> getTradeList() {
        return trade_;
    }

    /**
     * <pre>
     *trade
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
     */
    @Override
    public List<? extends MultiOrderTradeRspOrBuilder>
    getTradeOrBuilderList() {
        // Returns the same list object as getTradeList, viewed through the read-only interface
        // type.
        return trade_;
    }

    /**
     * <pre>
     *trade
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
     */
    @Override
    public int getTradeCount() {
        return trade_.size();
    }

    /**
     * <pre>
     *trade
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
     */
    @Override
    public MultiOrderTradeRsp getTrade(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getTradeCount() - 1. No
        // default element is substituted.
        return trade_.get(index);
    }

    /**
     * <pre>
     *trade
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
     */
    @Override
    public MultiOrderTradeRspOrBuilder getTradeOrBuilder(
            int index) {
        return trade_.get(index);
    }

    public static final int REFERENCE_FIELD_NUMBER = 2;
    /**
     * Holds either a String (after parsing or a getReference call) or a ByteString (after
     * getReferenceBytes or when shared from a builder). It is volatile so a reader on another
     * thread sees a complete object after the representation is swapped.
     */
    private volatile Object reference_;

    /**
     * <pre>
     *Reference Number
     * </pre>
     *
     * <code>string reference = 2;</code>
     */
    @Override
    public String getReference() {
        // Returns the String directly, or decodes the ByteString once and stores the String back
        // so later calls skip decoding. Both forms carry the same text, so if two threads convert
        // at the same moment the work is only repeated, with no change in the result.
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
     * <pre>
     *Reference Number
     * </pre>
     *
     * <code>string reference = 2;</code>
     */
    @Override
    public ByteString
    getReferenceBytes() {
        // The reverse of getReference: it encodes a String to UTF-8 once and caches the
        // ByteString. Calling getReference and getReferenceBytes in turn converts and swaps the
        // stored form on every call.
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

    public static final int REFERENCE1_FIELD_NUMBER = 3;
    /**
     * Uses the same String-or-ByteString holding and lazy conversion as reference_. writeTo omits
     * it when empty and otherwise writes it under tag 26.
     */
    private volatile Object reference1_;

    /**
     * <pre>
     *another Reference Number
     * </pre>
     *
     * <code>string reference1 = 3;</code>
     */
    @Override
    public String getReference1() {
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
     * <pre>
     *another Reference Number
     * </pre>
     *
     * <code>string reference1 = 3;</code>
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

    public static final int UPDATED_TIME_FIELD_NUMBER = 4;
    /**
     * Uses the same lazy String/ByteString holder as reference_. It is omitted from the wire while
     * empty.
     */
    private volatile Object updatedTime_;

    /**
     * <pre>
     *updated time
     * </pre>
     *
     * <code>string updatedTime = 4;</code>
     */
    @Override
    public String getUpdatedTime() {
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
     * <pre>
     *updated time
     * </pre>
     *
     * <code>string updatedTime = 4;</code>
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

    public static final int CREATE_TIME_FIELD_NUMBER = 5;
    /**
     * Uses the same lazy String/ByteString holder as reference_. Its tag is 42.
     */
    private volatile Object createTime_;

    /**
     * <pre>
     *create time
     * </pre>
     *
     * <code>string createTime = 5;</code>
     */
    @Override
    public String getCreateTime() {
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
     * <pre>
     *create time
     * </pre>
     *
     * <code>string createTime = 5;</code>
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

    public static final int PRICE_FIELD_NUMBER = 6;
    /**
     * Default 0.0 comes from Java, not from the constructors. writeTo tests the raw bits, so +0.0
     * is omitted while -0.0, which has the sign bit set, is written.
     */
    private double price_;

    /**
     * <pre>
     *order price
     * </pre>
     *
     * <code>double price = 6;</code>
     */
    @Override
    public double getPrice() {
        return price_;
    }

    public static final int QTY_FIELD_NUMBER = 7;
    /**
     * Varint int32 with a Java default of 0, which writeTo omits. A negative value costs 11 bytes
     * on the wire: 1 tag byte and a 10-byte varint.
     */
    private int qty_;

    /**
     * <pre>
     *order qty
     * </pre>
     *
     * <code>int32 qty = 7;</code>
     */
    @Override
    public int getQty() {
        return qty_;
    }

    public static final int OUTSTAND_QTY_FIELD_NUMBER = 8;
    /**
     * Merged only when non-zero, so merging in a message whose value is 0 cannot bring this field
     * back to 0. clearOutstandQty or setOutstandQty(0) on a builder does that.
     */
    private int outstandQty_;

    /**
     * <pre>
     *outstanding qty
     * </pre>
     *
     * <code>int32 outstandQty = 8;</code>
     */
    @Override
    public int getOutstandQty() {
        return outstandQty_;
    }

    public static final int EXEC_QTY_FIELD_NUMBER = 9;
    /**
     * hashCode adds the raw int after the field number, so two messages that differ only here are
     * very likely to hash differently.
     */
    private int execQty_;

    /**
     * <pre>
     *execution qty
     * </pre>
     *
     * <code>int32 execQty = 9;</code>
     */
    @Override
    public int getExecQty() {
        return execQty_;
    }

    public static final int EXEC_PRICE_FIELD_NUMBER = 10;
    /**
     * equals compares doubleToLongBits of this field, so two NaN values count as equal and 0.0
     * differs from -0.0, unlike with ==.
     */
    private double execPrice_;

    /**
     * <pre>
     *execution price
     * </pre>
     *
     * <code>double execPrice = 10;</code>
     */
    @Override
    public double getExecPrice() {
        return execPrice_;
    }

    public static final int ORDER_STATUS_FIELD_NUMBER = 11;
    /**
     * Raw enum number, stored as an int so a number with no OrderStatus constant survives parsing
     * and serialization. writeTo omits it when it equals UNKNOWN_ORDERSTATUS's number.
     */
    private int orderStatus_;

    /**
     * <pre>
     *order status
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderStatus orderStatus = 11;</code>
     */
    @Override
    public int getOrderStatusValue() {
        return orderStatus_;
    }

    /**
     * <pre>
     *order status
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderStatus orderStatus = 11;</code>
     */
    @Override
    public OrderStatus getOrderStatus() {
        // OrderStatus.valueOf gives null for a number with no constant, and this method returns
        // UNRECOGNIZED instead, so it never returns null. Use getOrderStatusValue to see the
        // actual number.
        OrderStatus result = OrderStatus.valueOf(orderStatus_);
        return result == null ? OrderStatus.UNRECOGNIZED : result;
    }

    public static final int ORDER_SUB_STATUS_FIELD_NUMBER = 12;
    /**
     * Raw enum number, omitted by writeTo when it equals UNKNOWN_ORDERSUBSTATUS's number.
     */
    private int orderSubStatus_;

    /**
     * <pre>
     *order sub status
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderSubStatus orderSubStatus = 12;</code>
     */
    @Override
    public int getOrderSubStatusValue() {
        return orderSubStatus_;
    }

    /**
     * <pre>
     *order sub status
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderSubStatus orderSubStatus = 12;</code>
     */
    @Override
    public OrderSubStatus getOrderSubStatus() {
        // Maps an unmatched number to UNRECOGNIZED in the same way as getOrderStatus.
        OrderSubStatus result = OrderSubStatus.valueOf(orderSubStatus_);
        return result == null ? OrderSubStatus.UNRECOGNIZED : result;
    }

    public static final int CR_ACTION_CODE_FIELD_NUMBER = 13;
    /**
     * Raw enum number, omitted by writeTo when it equals UNKNOWN_CRACTIONCODE's number.
     */
    private int crActionCode_;

    /**
     * <pre>
     *action code
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.CrActionCode crActionCode = 13;</code>
     */
    @Override
    public int getCrActionCodeValue() {
        return crActionCode_;
    }

    /**
     * <pre>
     *action code
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.CrActionCode crActionCode = 13;</code>
     */
    @Override
    public CrActionCode getCrActionCode() {
        CrActionCode result = CrActionCode.valueOf(crActionCode_);
        return result == null ? CrActionCode.UNRECOGNIZED : result;
    }

    public static final int CR_AMEND_STATUS_FIELD_NUMBER = 14;
    /**
     * Raw enum number, omitted by writeTo when it equals UNKNOWN_CRAMENDSTATUS's number.
     */
    private int crAmendStatus_;

    /**
     * <pre>
     *amend status
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.CrAmendStatus crAmendStatus = 14;</code>
     */
    @Override
    public int getCrAmendStatusValue() {
        return crAmendStatus_;
    }

    /**
     * <pre>
     *amend status
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.CrAmendStatus crAmendStatus = 14;</code>
     */
    @Override
    public CrAmendStatus getCrAmendStatus() {
        CrAmendStatus result = CrAmendStatus.valueOf(crAmendStatus_);
        return result == null ? CrAmendStatus.UNRECOGNIZED : result;
    }

    public static final int LAST_ORDER_ACTION_CODE_FIELD_NUMBER = 15;
    /**
     * Lazy String/ByteString holder. The last field whose tag (122) fits in one byte.
     */
    private volatile Object lastOrderActionCode_;

    /**
     * <pre>
     *last order action code
     * </pre>
     *
     * <code>string lastOrderActionCode = 15;</code>
     */
    @Override
    public String getLastOrderActionCode() {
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
     * <pre>
     *last order action code
     * </pre>
     *
     * <code>string lastOrderActionCode = 15;</code>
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

    public static final int ORDER_NO_FIELD_NUMBER = 16;
    /**
     * Lazy String/ByteString holder. Its tag 130 takes two bytes, so a set value costs at least 3
     * bytes on the wire.
     */
    private volatile Object orderNo_;

    /**
     * <pre>
     *order no.
     * </pre>
     *
     * <code>string orderNo = 16;</code>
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
     * <pre>
     *order no.
     * </pre>
     *
     * <code>string orderNo = 16;</code>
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

    public static final int REJECT_REASON_FIELD_NUMBER = 17;
    /**
     * Lazy String/ByteString holder, omitted from the wire when empty.
     */
    private volatile Object rejectReason_;

    /**
     * <pre>
     *reject reason
     * </pre>
     *
     * <code>string rejectReason = 17;</code>
     */
    @Override
    public String getRejectReason() {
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
     * <pre>
     *reject reason
     * </pre>
     *
     * <code>string rejectReason = 17;</code>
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

    public static final int BS_FLAG_FIELD_NUMBER = 18;
    /**
     * Raw enum number, omitted by writeTo when it equals UNKNOWN_BSFLAG's number.
     */
    private int bsFlag_;

    /**
     * <pre>
     *bs flag
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 18;</code>
     */
    @Override
    public int getBsFlagValue() {
        return bsFlag_;
    }

    /**
     * <pre>
     *bs flag
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 18;</code>
     */
    @Override
    public BSFlag getBsFlag() {
        BSFlag result = BSFlag.valueOf(bsFlag_);
        return result == null ? BSFlag.UNRECOGNIZED : result;
    }

    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 19;
    /**
     * Lazy String/ByteString holder with the same conversion caching as reference_.
     */
    private volatile Object clientAccCode_;

    /**
     * <pre>
     *account code
     * </pre>
     *
     * <code>string clientAccCode = 19;</code>
     */
    @Override
    public String getClientAccCode() {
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
     * <pre>
     *account code
     * </pre>
     *
     * <code>string clientAccCode = 19;</code>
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

    public static final int EXCHANGE_CODE_FIELD_NUMBER = 20;
    /**
     * Raw enum number, omitted by writeTo when it equals UNKNOWN_EXCHANGECODE's number.
     */
    private int exchangeCode_;

    /**
     * <pre>
     *exchange code
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 20;</code>
     */
    @Override
    public int getExchangeCodeValue() {
        return exchangeCode_;
    }

    /**
     * <pre>
     *exchange code
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 20;</code>
     */
    @Override
    public ExchangeCode getExchangeCode() {
        ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
        return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }

    public static final int PRODUCT_CODE_FIELD_NUMBER = 21;
    /**
     * Lazy String/ByteString holder, written under tag 170 when non-empty.
     */
    private volatile Object productCode_;

    /**
     * <pre>
     *product code
     * </pre>
     *
     * <code>string productCode = 21;</code>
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
     * <pre>
     *product code
     * </pre>
     *
     * <code>string productCode = 21;</code>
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

    public static final int ORDER_TYPE_FIELD_NUMBER = 22;
    /**
     * Raw enum number, omitted by writeTo when it equals UNKNOWN_ORDERTYPE's number.
     */
    private int orderType_;

    /**
     * <pre>
     *order type
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderType orderType = 22;</code>
     */
    @Override
    public int getOrderTypeValue() {
        return orderType_;
    }

    /**
     * <pre>
     *order type
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderType orderType = 22;</code>
     */
    @Override
    public OrderType getOrderType() {
        OrderType result = OrderType.valueOf(orderType_);
        return result == null ? OrderType.UNRECOGNIZED : result;
    }

    public static final int INPUT_CHANNEL_FIELD_NUMBER = 23;
    /**
     * Raw enum number, omitted by writeTo when it equals UNKNOWN_INPUTCHANNEL's number.
     */
    private int inputChannel_;

    /**
     * <pre>
     *input channel
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel inputChannel = 23;</code>
     */
    @Override
    public int getInputChannelValue() {
        return inputChannel_;
    }

    /**
     * <pre>
     *input channel
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel inputChannel = 23;</code>
     */
    @Override
    public InputChannel getInputChannel() {
        InputChannel result = InputChannel.valueOf(inputChannel_);
        return result == null ? InputChannel.UNRECOGNIZED : result;
    }

    public static final int ORDER_VALIDITY_FIELD_NUMBER = 24;
    /**
     * Raw enum number, omitted by writeTo when it equals UNKNOWN_ORDERVALIDITY's number.
     */
    private int orderValidity_;

    /**
     * <pre>
     *order validity
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderValidity orderValidity = 24;</code>
     */
    @Override
    public int getOrderValidityValue() {
        return orderValidity_;
    }

    /**
     * <pre>
     *order validity
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderValidity orderValidity = 24;</code>
     */
    @Override
    public OrderValidity getOrderValidity() {
        OrderValidity result = OrderValidity.valueOf(orderValidity_);
        return result == null ? OrderValidity.UNRECOGNIZED : result;
    }

    public static final int ORDER_EXPIRY_DATE_FIELD_NUMBER = 25;
    /**
     * Lazy String/ByteString holder. The date text is stored and compared as plain characters.
     */
    private volatile Object orderExpiryDate_;

    /**
     * <pre>
     *order expiry date
     * </pre>
     *
     * <code>string orderExpiryDate = 25;</code>
     */
    @Override
    public String getOrderExpiryDate() {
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
     * <pre>
     *order expiry date
     * </pre>
     *
     * <code>string orderExpiryDate = 25;</code>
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

    public static final int CCY_FIELD_NUMBER = 26;
    /**
     * Raw enum number. writeTo's default test for this field uses CurrencyNA's number, not an
     * UNKNOWN_ constant.
     */
    private int ccy_;

    /**
     * <pre>
     *currency type
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
     */
    @Override
    public int getCcyValue() {
        return ccy_;
    }

    /**
     * <pre>
     *currency type
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
     */
    @Override
    public CurrencyType getCcy() {
        // getCcy returns UNRECOGNIZED for any number CurrencyType.valueOf does not match.
        CurrencyType result = CurrencyType.valueOf(ccy_);
        return result == null ? CurrencyType.UNRECOGNIZED : result;
    }

    public static final int EXCH_BROKER_CODE_FIELD_NUMBER = 27;
    /**
     * Lazy String/ByteString holder, written under tag 218 when non-empty.
     */
    private volatile Object exchBrokerCode_;

    /**
     * <pre>
     *exchange broker code
     * </pre>
     *
     * <code>string exchBrokerCode = 27;</code>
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
     * <pre>
     *exchange broker code
     * </pre>
     *
     * <code>string exchBrokerCode = 27;</code>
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

    public static final int PRODUCT_GROUP_FIELD_NUMBER = 28;
    /**
     * Lazy String/ByteString holder, written under tag 226 when non-empty.
     */
    private volatile Object productGroup_;

    /**
     * <pre>
     *product group
     * </pre>
     *
     * <code>string productGroup = 28;</code>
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
     * <pre>
     *product group
     * </pre>
     *
     * <code>string productGroup = 28;</code>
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

    public static final int CONTRACT_MONTH_FIELD_NUMBER = 29;
    /**
     * Plain int32 with a Java default of 0, which writeTo omits. Any int passes through unchecked.
     */
    private int contractMonth_;

    /**
     * <pre>
     *contract month
     * </pre>
     *
     * <code>int32 contractMonth = 29;</code>
     */
    @Override
    public int getContractMonth() {
        return contractMonth_;
    }

    public static final int T1_SESSION_FIELD_NUMBER = 30;
    /**
     * Lazy String/ByteString holder, written under tag 242 when non-empty.
     */
    private volatile Object t1Session_;

    /**
     * <pre>
     *T+1 session
     * </pre>
     *
     * <code>string t1Session = 30;</code>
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
     * <pre>
     *T+1 session
     * </pre>
     *
     * <code>string t1Session = 30;</code>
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

    public static final int AVAIL_SELL_QTY_FIELD_NUMBER = 31;
    /**
     * Lazy String/ByteString holder. It is compared as text, so "5" and "05" are different values.
     */
    private volatile Object availSellQty_;

    /**
     * <pre>
     *avail sell qty
     * </pre>
     *
     * <code>string availSellQty = 31;</code>
     */
    @Override
    public String getAvailSellQty() {
        Object ref = availSellQty_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            availSellQty_ = s;
            return s;
        }
    }

    /**
     * <pre>
     *avail sell qty
     * </pre>
     *
     * <code>string availSellQty = 31;</code>
     */
    @Override
    public ByteString
    getAvailSellQtyBytes() {
        Object ref = availSellQty_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            availSellQty_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LAST_RELEASE_CONDITION_FIELD_NUMBER = 32;
    /**
     * Lazy String/ByteString holder, written under tag 258 when non-empty.
     */
    private volatile Object lastReleaseCondition_;

    /**
     * <pre>
     *last release condition
     * </pre>
     *
     * <code>string lastReleaseCondition = 32;</code>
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
     * <pre>
     *last release condition
     * </pre>
     *
     * <code>string lastReleaseCondition = 32;</code>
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

    public static final int RET_FIELD_NUMBER = 33;
    /**
     * Null means absent. hasRet tests for that, and getRet substitutes TradeRetCode's default
     * instance, so getRet never returns null. Only hasRet can tell an absent ret from a present
     * but empty one.
     */
    private TradeRetCode ret_;

    /**
     * <pre>
     * trading service return
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
     */
    @Override
    public boolean hasRet() {
        return ret_ != null;
    }

    /**
     * <pre>
     * trading service return
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
     */
    @Override
    public TradeRetCode getRet() {
        // Returns the default instance while unset. Check hasRet first when absence matters.
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }

    /**
     * <pre>
     * trading service return
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
     */
    @Override
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        // The immutable message serves as its own read-only view, so this returns the same object
        // as getRet.
        return getRet();
    }

    public static final int CHARGES_FIELD_NUMBER = 34;
    /**
     * Held like trade_: set once at construction and returned by the getters below without
     * copying.
     */
    private List<MultiTradeChargeRsp> charges_;

    /**
     * <pre>
     *charge information
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
     */
    @Override
    public List<MultiTradeChargeRsp> getChargesList() {
        return charges_;
    }

    /**
     * <pre>
     *charge information
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
     */
    @Override
    public List<? extends MultiTradeChargeRspOrBuilder>
    getChargesOrBuilderList() {
        return charges_;
    }

    /**
     * <pre>
     *charge information
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
     */
    @Override
    public int getChargesCount() {
        return charges_.size();
    }

    /**
     * <pre>
     *charge information
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
     */
    @Override
    public MultiTradeChargeRsp getCharges(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getChargesCount() - 1.
        return charges_.get(index);
    }

    /**
     * <pre>
     *charge information
     * </pre>
     *
     * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
     */
    @Override
    public MultiTradeChargeRspOrBuilder getChargesOrBuilder(
            int index) {
        return charges_.get(index);
    }

    public static final int CHARGE_FIELD_NUMBER = 35;
    /**
     * Merged only when other's value != 0D. -0.0 therefore compares equal to zero and is not
     * copied, while NaN is copied because NaN != 0 is true.
     */
    private double charge_;

    /**
     * <pre>
     *order charge
     * </pre>
     *
     * <code>double charge = 35;</code>
     */
    @Override
    public double getCharge() {
        return charge_;
    }

    public static final int EXTENDED_TRADING_FIELD_NUMBER = 36;
    /**
     * Raw enum number, omitted by writeTo when it equals UNKNOWN_EXTENDEDFLAG's number.
     */
    private int extendedTrading_;

    /**
     * <pre>
     *extended trading flag
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extendedTrading = 36;</code>
     */
    @Override
    public int getExtendedTradingValue() {
        return extendedTrading_;
    }

    /**
     * <pre>
     *extended trading flag
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extendedTrading = 36;</code>
     */
    @Override
    public ExtendedTradingFlag getExtendedTrading() {
        // Maps numbers that ExtendedTradingFlag.valueOf does not match to UNRECOGNIZED.
        ExtendedTradingFlag result = ExtendedTradingFlag.valueOf(extendedTrading_);
        return result == null ? ExtendedTradingFlag.UNRECOGNIZED : result;
    }

    public static final int HOLD_RELEASE_CONDITION_FIELD_NUMBER = 37;
    /**
     * Lazy String/ByteString holder for field 37, written under tag 298, the last declared field
     * on the wire.
     */
    private volatile Object holdReleaseCondition_;

    /**
     * <pre>
     * hold release condition
     * </pre>
     *
     * <code>string holdReleaseCondition = 37;</code>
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
     * <pre>
     * hold release condition
     * </pre>
     *
     * <code>string holdReleaseCondition = 37;</code>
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
     * Cache for isInitialized: -1 means not yet checked, 1 means complete, 0 means incomplete.
     * Only this class can write it, and it only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Always returns true. This message declares nothing that must be set, so the first call
     * stores 1 and later calls return at the first test.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in ascending number order, each only when it differs from its default,
     * then the unknown fields. The conditions must match getSerializedSize exactly, because that
     * memoized size is what a length prefix promises. A mismatch would make readers of this
     * message misread whatever follows it.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each list element is written as its own tag-1 record, and an empty list writes nothing.
        for (int i = 0; i < trade_.size(); i++) {
            output.writeMessage(1, trade_.get(i));
        }
        // isStringEmpty checks either representation without converting it. An empty string is the
        // default and is left off the wire.
        if (!isStringEmpty(reference_)) {
            GeneratedMessageV3.writeString(output, 2, reference_);
        }
        if (!isStringEmpty(reference1_)) {
            GeneratedMessageV3.writeString(output, 3, reference1_);
        }
        if (!isStringEmpty(updatedTime_)) {
            GeneratedMessageV3.writeString(output, 4, updatedTime_);
        }
        if (!isStringEmpty(createTime_)) {
            GeneratedMessageV3.writeString(output, 5, createTime_);
        }
        // Compares raw bits rather than the value. +0.0 has all-zero bits and is skipped, while
        // -0.0 is written.
        if (Double.doubleToRawLongBits(price_) != 0) {
            output.writeDouble(6, price_);
        }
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
        // Each enum is skipped when it equals the number of its UNKNOWN_ constant, and unmatched
        // numbers are written as they are.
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
        if (!isStringEmpty(lastOrderActionCode_)) {
            GeneratedMessageV3.writeString(output, 15, lastOrderActionCode_);
        }
        if (!isStringEmpty(orderNo_)) {
            GeneratedMessageV3.writeString(output, 16, orderNo_);
        }
        if (!isStringEmpty(rejectReason_)) {
            GeneratedMessageV3.writeString(output, 17, rejectReason_);
        }
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            output.writeEnum(18, bsFlag_);
        }
        if (!isStringEmpty(clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 19, clientAccCode_);
        }
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            output.writeEnum(20, exchangeCode_);
        }
        if (!isStringEmpty(productCode_)) {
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
        if (!isStringEmpty(orderExpiryDate_)) {
            GeneratedMessageV3.writeString(output, 25, orderExpiryDate_);
        }
        // ccy's default test uses CurrencyNA rather than an UNKNOWN_ constant. getSerializedSize
        // uses the same test.
        if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
            output.writeEnum(26, ccy_);
        }
        if (!isStringEmpty(exchBrokerCode_)) {
            GeneratedMessageV3.writeString(output, 27, exchBrokerCode_);
        }
        if (!isStringEmpty(productGroup_)) {
            GeneratedMessageV3.writeString(output, 28, productGroup_);
        }
        if (contractMonth_ != 0) {
            output.writeInt32(29, contractMonth_);
        }
        if (!isStringEmpty(t1Session_)) {
            GeneratedMessageV3.writeString(output, 30, t1Session_);
        }
        if (!isStringEmpty(availSellQty_)) {
            GeneratedMessageV3.writeString(output, 31, availSellQty_);
        }
        if (!isStringEmpty(lastReleaseCondition_)) {
            GeneratedMessageV3.writeString(output, 32, lastReleaseCondition_);
        }
        // Presence decides here, not content. A set but empty TradeRetCode is still written,
        // costing 3 bytes: the two-byte tag 266 and a zero length.
        if (ret_ != null) {
            output.writeMessage(33, getRet());
        }
        // Charge entries are written in list order, each as its own tag-274 record.
        for (int i = 0; i < charges_.size(); i++) {
            output.writeMessage(34, charges_.get(i));
        }
        if (Double.doubleToRawLongBits(charge_) != 0) {
            output.writeDouble(35, charge_);
        }
        if (extendedTrading_ != ExtendedTradingFlag.UNKNOWN_EXTENDEDFLAG.getNumber()) {
            output.writeEnum(36, extendedTrading_);
        }
        if (!isStringEmpty(holdReleaseCondition_)) {
            GeneratedMessageV3.writeString(output, 37, holdReleaseCondition_);
        }
        // Unknown fields go last, after field 37, in the order they were collected.
        unknownFields.writeTo(output);
    }

    /**
     * Computes the byte count writeTo will produce and caches it in memoizedSize, where -1 means
     * not yet computed. The cache stays valid because no field's content changes after
     * construction.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // computeMessageSize counts the tag, the length varint and the entry itself. For example,
        // a 20-byte trade entry costs 1 + 1 + 20 = 22 bytes.
        for (int i = 0; i < trade_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, trade_.get(i));
        }
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes. For example,
        // reference "AB" costs 1 + 1 + 2 = 4 bytes.
        if (!isStringEmpty(reference_)) {
            size += GeneratedMessageV3.computeStringSize(2, reference_);
        }
        if (!isStringEmpty(reference1_)) {
            size += GeneratedMessageV3.computeStringSize(3, reference1_);
        }
        if (!isStringEmpty(updatedTime_)) {
            size += GeneratedMessageV3.computeStringSize(4, updatedTime_);
        }
        if (!isStringEmpty(createTime_)) {
            size += GeneratedMessageV3.computeStringSize(5, createTime_);
        }
        // A written double costs 9 bytes here: one tag byte plus eight fixed bytes.
        if (Double.doubleToRawLongBits(price_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(6, price_);
        }
        // One tag byte plus the varint. qty 100 costs 1 + 1 = 2 bytes, qty 300 costs 1 + 2 = 3,
        // and any negative qty costs 1 + 10 = 11.
        if (qty_ != 0) {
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
        // Enum sizes follow the same varint rule as int32, so a number below 128 costs 2 bytes
        // with its one-byte tag.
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
        if (!isStringEmpty(lastOrderActionCode_)) {
            size += GeneratedMessageV3.computeStringSize(15, lastOrderActionCode_);
        }
        // From field 16 on, tags take two bytes. For example, orderNo "A1" costs 2 + 1 + 2 = 5
        // bytes.
        if (!isStringEmpty(orderNo_)) {
            size += GeneratedMessageV3.computeStringSize(16, orderNo_);
        }
        if (!isStringEmpty(rejectReason_)) {
            size += GeneratedMessageV3.computeStringSize(17, rejectReason_);
        }
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(18, bsFlag_);
        }
        if (!isStringEmpty(clientAccCode_)) {
            size += GeneratedMessageV3.computeStringSize(19, clientAccCode_);
        }
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(20, exchangeCode_);
        }
        if (!isStringEmpty(productCode_)) {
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
        if (!isStringEmpty(orderExpiryDate_)) {
            size += GeneratedMessageV3.computeStringSize(25, orderExpiryDate_);
        }
        if (ccy_ != CurrencyType.CurrencyNA.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(26, ccy_);
        }
        if (!isStringEmpty(exchBrokerCode_)) {
            size += GeneratedMessageV3.computeStringSize(27, exchBrokerCode_);
        }
        if (!isStringEmpty(productGroup_)) {
            size += GeneratedMessageV3.computeStringSize(28, productGroup_);
        }
        if (contractMonth_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(29, contractMonth_);
        }
        if (!isStringEmpty(t1Session_)) {
            size += GeneratedMessageV3.computeStringSize(30, t1Session_);
        }
        if (!isStringEmpty(availSellQty_)) {
            size += GeneratedMessageV3.computeStringSize(31, availSellQty_);
        }
        if (!isStringEmpty(lastReleaseCondition_)) {
            size += GeneratedMessageV3.computeStringSize(32, lastReleaseCondition_);
        }
        // An empty but present ret still adds 3 bytes: a two-byte tag and a one-byte zero length.
        if (ret_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(33, getRet());
        }
        for (int i = 0; i < charges_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(34, charges_.get(i));
        }
        // Field 35's tag 281 takes two varint bytes, so a set charge costs 2 + 8 = 10 bytes.
        if (Double.doubleToRawLongBits(charge_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(35, charge_);
        }
        if (extendedTrading_ != ExtendedTradingFlag.UNKNOWN_EXTENDEDFLAG.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(36, extendedTrading_);
        }
        if (!isStringEmpty(holdReleaseCondition_)) {
            size += GeneratedMessageV3.computeStringSize(37, holdReleaseCondition_);
        }
        // Unknown fields are counted last, matching their place in writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field in number order and stops at the first difference. An object of
     * another type is passed to the base-class comparison instead.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultiOrderSubRsp)) {
            return super.equals(obj);
        }
        MultiOrderSubRsp other = (MultiOrderSubRsp) obj;

        // List equality compares element by element in order, so the same trades in a different
        // order make the messages unequal.
        if (!getTradeList()
                .equals(other.getTradeList())) return false;
        // Strings are compared through their getters, so a field held as a ByteString in one
        // message and as a String in the other still compares by its text.
        if (!getReference()
                .equals(other.getReference())) return false;
        if (!getReference1()
                .equals(other.getReference1())) return false;
        if (!getUpdatedTime()
                .equals(other.getUpdatedTime())) return false;
        if (!getCreateTime()
                .equals(other.getCreateTime())) return false;
        // doubleToLongBits makes NaN equal NaN and tells 0.0 apart from -0.0, unlike ==.
        if (Double.doubleToLongBits(getPrice())
                != Double.doubleToLongBits(
                other.getPrice())) return false;
        if (getQty()
                != other.getQty()) return false;
        if (getOutstandQty()
                != other.getOutstandQty()) return false;
        if (getExecQty()
                != other.getExecQty()) return false;
        if (Double.doubleToLongBits(getExecPrice())
                != Double.doubleToLongBits(
                other.getExecPrice())) return false;
        // Enums are compared as raw numbers, so two different numbers that both map to
        // UNRECOGNIZED are unequal.
        if (orderStatus_ != other.orderStatus_) return false;
        if (orderSubStatus_ != other.orderSubStatus_) return false;
        if (crActionCode_ != other.crActionCode_) return false;
        if (crAmendStatus_ != other.crAmendStatus_) return false;
        if (!getLastOrderActionCode()
                .equals(other.getLastOrderActionCode())) return false;
        if (!getOrderNo()
                .equals(other.getOrderNo())) return false;
        if (!getRejectReason()
                .equals(other.getRejectReason())) return false;
        if (bsFlag_ != other.bsFlag_) return false;
        if (!getClientAccCode()
                .equals(other.getClientAccCode())) return false;
        if (exchangeCode_ != other.exchangeCode_) return false;
        if (!getProductCode()
                .equals(other.getProductCode())) return false;
        if (orderType_ != other.orderType_) return false;
        if (inputChannel_ != other.inputChannel_) return false;
        if (orderValidity_ != other.orderValidity_) return false;
        if (!getOrderExpiryDate()
                .equals(other.getOrderExpiryDate())) return false;
        if (ccy_ != other.ccy_) return false;
        if (!getExchBrokerCode()
                .equals(other.getExchBrokerCode())) return false;
        if (!getProductGroup()
                .equals(other.getProductGroup())) return false;
        if (getContractMonth()
                != other.getContractMonth()) return false;
        if (!getT1Session()
                .equals(other.getT1Session())) return false;
        if (!getAvailSellQty()
                .equals(other.getAvailSellQty())) return false;
        if (!getLastReleaseCondition()
                .equals(other.getLastReleaseCondition())) return false;
        // Presence must match first. An unset ret and a set but empty ret make the messages
        // unequal, even though both getRet results are empty.
        if (hasRet() != other.hasRet()) return false;
        if (hasRet()) {
            if (!getRet()
                    .equals(other.getRet())) return false;
        }
        // The charges lists are compared in order, as with trades.
        if (!getChargesList()
                .equals(other.getChargesList())) return false;
        if (Double.doubleToLongBits(getCharge())
                != Double.doubleToLongBits(
                other.getCharge())) return false;
        if (extendedTrading_ != other.extendedTrading_) return false;
        if (!getHoldReleaseCondition()
                .equals(other.getHoldReleaseCondition())) return false;
        // Unknown fields count too, so two messages that agree on every declared field but carry
        // different unknown data are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Caches the result in the base class's memoizedHashCode, where 0 means not yet computed, so a
     * hash that happens to be 0 is recomputed on every call. Each field mixes in its number times
     * 37, then its value times 53.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Lists and ret contribute only when non-empty or present, while scalars always do. Equal
        // messages still hash alike because both take the same branches.
        if (getTradeCount() > 0) {
            hash = (37 * hash) + TRADE_FIELD_NUMBER;
            hash = (53 * hash) + getTradeList().hashCode();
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
        // Internal.hashLong folds the 64 bits of doubleToLongBits into an int. This is the same
        // bit form equals compares, so 0.0 and -0.0 usually hash differently.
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
        // Enums contribute their raw number, matching equals.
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
        hash = (37 * hash) + CONTRACT_MONTH_FIELD_NUMBER;
        hash = (53 * hash) + getContractMonth();
        hash = (37 * hash) + T1_SESSION_FIELD_NUMBER;
        hash = (53 * hash) + getT1Session().hashCode();
        hash = (37 * hash) + AVAIL_SELL_QTY_FIELD_NUMBER;
        hash = (53 * hash) + getAvailSellQty().hashCode();
        hash = (37 * hash) + LAST_RELEASE_CONDITION_FIELD_NUMBER;
        hash = (53 * hash) + getLastReleaseCondition().hashCode();
        // Hashed only when present, mirroring the hasRet test in equals.
        if (hasRet()) {
            hash = (37 * hash) + RET_FIELD_NUMBER;
            hash = (53 * hash) + getRet().hashCode();
        }
        if (getChargesCount() > 0) {
            hash = (37 * hash) + CHARGES_FIELD_NUMBER;
            hash = (53 * hash) + getChargesList().hashCode();
        }
        hash = (37 * hash) + CHARGE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getCharge()));
        hash = (37 * hash) + EXTENDED_TRADING_FIELD_NUMBER;
        hash = (53 * hash) + extendedTrading_;
        hash = (37 * hash) + HOLD_RELEASE_CONDITION_FIELD_NUMBER;
        hash = (53 * hash) + getHoldReleaseCondition().hashCode();
        // Unknown fields use a multiplier of 29, separate from the 37 and 53 pairs used for
        // declared fields.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER. These in-memory forms
     * throw InvalidProtocolBufferException on malformed bytes, and because isInitialized is always
     * true no missing-field failure can occur.
     */
    public static MultiOrderSubRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiOrderSubRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MultiOrderSubRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiOrderSubRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MultiOrderSubRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MultiOrderSubRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream forms go through parseWithIOException, so a read failure surfaces as a plain
     * IOException rather than wrapped.
     */
    public static MultiOrderSubRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MultiOrderSubRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then exactly that many bytes, so several messages written
     * with writeDelimitedTo can be read one after another from one stream. Returns null if the
     * stream is already at its end.
     */
    public static MultiOrderSubRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static MultiOrderSubRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from the current position until the end of the input or an end-group tag.
     */
    public static MultiOrderSubRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MultiOrderSubRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Returns a fresh empty builder and ignores this message's values. Use toBuilder to start from
     * them.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Goes through DEFAULT_INSTANCE.toBuilder, which has nothing to merge and so returns a bare
     * Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype. Since mergeFrom copies only
     * non-default values onto defaults, the result matches the prototype field for field.
     */
    public static Builder newBuilder(MultiOrderSubRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to merge, so it gets a bare Builder, and any other message
     * is merged into a new one. Later builder edits never reach this message, because shared lists
     * are copied by the builder before any change.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder attached to a parent builder, so edits to this nested field are reported
     * upward through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     *multi-order response
     * </pre>
     * Protobuf type {@code cyvavan.ayers_gateway.MultiOrderSubRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            MultiOrderSubRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderSubRsp_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderSubRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MultiOrderSubRsp.class, MultiOrderSubRsp.Builder.class);
        }

        /**
         * Plain builder with no parent. maybeForceBuilderInitialization may create the list field
         * builders at once.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            // The parent receives change notifications, so an enclosing builder learns when this
            // nested one is edited.
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the base class's alwaysUseFieldBuilders flag is on, both repeated fields move into
         * their RepeatedFieldBuilderV3 at once, so every later call takes the field-builder
         * branch. Otherwise the field builders are created only when a get...Builder-style method
         * first asks for them.
         */
        private void maybeForceBuilderInitialization() {
            if (MultiOrderSubRsp
                    .alwaysUseFieldBuilders) {
                getTradeFieldBuilder();
                getChargesFieldBuilder();
            }
        }

        /**
         * Resets every field to its default. A list held in a field builder is cleared in place
         * and keeps that builder, but ret's field builder is dropped, so a TradeRetCode.Builder
         * handed out earlier by getRetBuilder no longer affects this builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (tradeBuilder_ == null) {
                trade_ = java.util.Collections.emptyList();
                // Clearing the bit marks the new empty list as shared, so the next add copies it
                // into an ArrayList through ensureTradeIsMutable.
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                tradeBuilder_.clear();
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

            contractMonth_ = 0;

            t1Session_ = "";

            availSellQty_ = "";

            lastReleaseCondition_ = "";

            // Both branches null ret_, and the second also drops retBuilder_ without clearing it,
            // detaching any builder already handed out.
            if (retBuilder_ == null) {
                ret_ = null;
            } else {
                ret_ = null;
                retBuilder_ = null;
            }
            // charges_ gets the same treatment as trades: its field builder is kept and cleared,
            // otherwise the list reverts to the shared empty one.
            if (chargesBuilder_ == null) {
                charges_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
            } else {
                chargesBuilder_.clear();
            }
            charge_ = 0D;

            extendedTrading_ = 0;

            holdReleaseCondition_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_MultiOrderSubRsp_descriptor;
        }

        @Override
        public MultiOrderSubRsp getDefaultInstanceForType() {
            return MultiOrderSubRsp.getDefaultInstance();
        }

        /**
         * Since isInitialized is always true for this message, this behaves like buildPartial and
         * never throws for unset fields.
         */
        @Override
        public MultiOrderSubRsp build() {
            MultiOrderSubRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Creates the message and copies every field across by reference. String fields move over
         * in whichever form they currently hold, and ret and any list field builders are built
         * into messages. The builder stays usable afterwards.
         */
        @Override
        public MultiOrderSubRsp buildPartial() {
            MultiOrderSubRsp result = new MultiOrderSubRsp(this);
            if (tradeBuilder_ == null) {
                // For example, after addTrade the bit is set. This wraps the ArrayList and clears
                // the bit, so a later addTrade copies the list before adding and the built
                // message's list stays unchanged.
                if (((bitField0_ & 0x00000001) != 0)) {
                    trade_ = java.util.Collections.unmodifiableList(trade_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.trade_ = trade_;
            } else {
                // With a field builder, build() produces the list from its current entries instead
                // of sharing trade_, which is null at this point.
                result.trade_ = tradeBuilder_.build();
            }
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
            result.contractMonth_ = contractMonth_;
            result.t1Session_ = t1Session_;
            result.availSellQty_ = availSellQty_;
            result.lastReleaseCondition_ = lastReleaseCondition_;
            if (retBuilder_ == null) {
                result.ret_ = ret_;
            } else {
                // When retBuilder_ exists, ret_ is null because getRetFieldBuilder cleared it, so
                // the value has to come from the builder.
                result.ret_ = retBuilder_.build();
            }
            if (chargesBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)) {
                    charges_ = java.util.Collections.unmodifiableList(charges_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.charges_ = charges_;
            } else {
                result.charges_ = chargesBuilder_.build();
            }
            result.charge_ = charge_;
            result.extendedTrading_ = extendedTrading_;
            result.holdReleaseCondition_ = holdReleaseCondition_;
            // Lets the base class record that a build happened.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * The reflective setters and clearers here forward to the base class, which routes them
         * through the accessor table to the same fields as the typed setters.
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
         * A message of the same type takes the typed merge below. Any other Message goes to the
         * base class's descriptor-driven merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof MultiOrderSubRsp) {
                return mergeFrom((MultiOrderSubRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A scalar, string or enum is copied only when other's value is non-default, lists are
         * appended, and ret is merged field by field. Merging therefore never resets a field:
         * this.qty 5 merged with other.qty 0 stays 5, and with other.qty 7 becomes 7. Merging the
         * exact default instance returns at once without calling onChanged.
         */
        public Builder mergeFrom(MultiOrderSubRsp other) {
            if (other == MultiOrderSubRsp.getDefaultInstance()) {
                return this;
            }
            if (tradeBuilder_ == null) {
                // When this builder's list is empty, other's list is taken without copying and the
                // bit cleared to mark it shared. A later change here copies it first, so other is
                // never modified.
                if (!other.trade_.isEmpty()) {
                    if (trade_.isEmpty()) {
                        trade_ = other.trade_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the list is made private and other's entries appended. For
                        // example, 2 existing trades plus 3 from other gives 5, in that order.
                        ensureTradeIsMutable();
                        trade_.addAll(other.trade_);
                    }
                    onChanged();
                }
            } else {
                if (!other.trade_.isEmpty()) {
                    // An empty field builder is disposed and other's list taken directly, which
                    // avoids wrapping each entry in a builder. A new field builder is created only
                    // if alwaysUseFieldBuilders requires one.
                    if (tradeBuilder_.isEmpty()) {
                        tradeBuilder_.dispose();
                        tradeBuilder_ = null;
                        trade_ = other.trade_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        tradeBuilder_ =
                                MultiOrderSubRsp.alwaysUseFieldBuilders ? getTradeFieldBuilder() : null;
                    } else {
                        // A non-empty field builder receives other's entries appended at the end.
                        tradeBuilder_.addAllMessages(other.trade_);
                    }
                }
            }
            // Non-empty text replaces this builder's value, while an empty string in other leaves
            // it unchanged.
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
            // Compared with != 0D, so -0.0 counts as zero and is not copied, while NaN is copied
            // because NaN != 0 holds.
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
            // Enums are tested against 0 on the raw number and copied through the Value setter, so
            // numbers with no constant are carried over unchanged.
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
            // contractMonth follows the same rule as the other int32 fields: 0 in other never
            // overwrites a value here.
            if (other.getContractMonth() != 0) {
                setContractMonth(other.getContractMonth());
            }
            if (!other.getT1Session().isEmpty()) {
                t1Session_ = other.t1Session_;
                onChanged();
            }
            if (!other.getAvailSellQty().isEmpty()) {
                availSellQty_ = other.availSellQty_;
                onChanged();
            }
            if (!other.getLastReleaseCondition().isEmpty()) {
                lastReleaseCondition_ = other.lastReleaseCondition_;
                onChanged();
            }
            // ret is merged into any value already present through mergeRet, not replaced.
            if (other.hasRet()) {
                mergeRet(other.getRet());
            }
            if (chargesBuilder_ == null) {
                if (!other.charges_.isEmpty()) {
                    if (charges_.isEmpty()) {
                        charges_ = other.charges_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureChargesIsMutable();
                        charges_.addAll(other.charges_);
                    }
                    onChanged();
                }
            } else {
                if (!other.charges_.isEmpty()) {
                    if (chargesBuilder_.isEmpty()) {
                        chargesBuilder_.dispose();
                        chargesBuilder_ = null;
                        charges_ = other.charges_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        chargesBuilder_ =
                                MultiOrderSubRsp.alwaysUseFieldBuilders ? getChargesFieldBuilder() : null;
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
            if (!other.getHoldReleaseCondition().isEmpty()) {
                holdReleaseCondition_ = other.holdReleaseCondition_;
                onChanged();
            }
            // Other's unknown fields are combined with this builder's set. A final onChanged
            // covers every edit above, even when no field differed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Nothing in this message must be set, so a builder is always complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it in by the rules of
         * mergeFrom(MultiOrderSubRsp). Fields already set here and absent from the input are kept.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MultiOrderSubRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The exception carries whatever the parsing constructor had read before failing.
                // The finally block below merges it into this builder.
                parsedMessage = (MultiOrderSubRsp) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // a read error, and this exception otherwise.
                throw e.unwrapIOException();
            } finally {
                // A partially parsed message is still merged before the error propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 means trade_ is a private ArrayList this builder may change in place, and bit
         * 0x2 means the same for charges_. A cleared bit means the list may be shared with a built
         * message or with another message, so any change must copy it first.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list. It is set to null once getTradeFieldBuilder
         * hands its contents to tradeBuilder_, after which only the field builder holds trade
         * entries.
         */
        private List<MultiOrderTradeRsp> trade_ =
                java.util.Collections.emptyList();

        /**
         * Copies before the first in-place change, for example after mergeFrom took another
         * message's list, so the source list is never altered.
         */
        private void ensureTradeIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                trade_ = new ArrayList<MultiOrderTradeRsp>(trade_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until first needed. Once non-null, it owns the trade entries, and every trade
         * method takes its branch.
         */
        private RepeatedFieldBuilderV3<
                MultiOrderTradeRsp, MultiOrderTradeRsp.Builder, MultiOrderTradeRspOrBuilder> tradeBuilder_;

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public List<MultiOrderTradeRsp> getTradeList() {
            // Wraps the plain list read-only, so callers cannot change it behind the bit
            // bookkeeping.
            if (tradeBuilder_ == null) {
                return java.util.Collections.unmodifiableList(trade_);
            } else {
                return tradeBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public int getTradeCount() {
            if (tradeBuilder_ == null) {
                return trade_.size();
            } else {
                return tradeBuilder_.getCount();
            }
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public MultiOrderTradeRsp getTrade(int index) {
            if (tradeBuilder_ == null) {
                return trade_.get(index);
            } else {
                return tradeBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public Builder setTrade(
                int index, MultiOrderTradeRsp value) {
            if (tradeBuilder_ == null) {
                // A null element is rejected before the list is touched.
                Objects.requireNonNull(value);
                ensureTradeIsMutable();
                trade_.set(index, value);
                onChanged();
            } else {
                tradeBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public Builder setTrade(
                int index, MultiOrderTradeRsp.Builder builderForValue) {
            if (tradeBuilder_ == null) {
                ensureTradeIsMutable();
                // build() takes a snapshot of the nested builder now, so later edits to
                // builderForValue do not reach this list.
                trade_.set(index, builderForValue.build());
                onChanged();
            } else {
                tradeBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public Builder addTrade(MultiOrderTradeRsp value) {
            if (tradeBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureTradeIsMutable();
                // After ensureTradeIsMutable the list is private, so appending cannot affect a
                // message built earlier.
                trade_.add(value);
                onChanged();
            } else {
                tradeBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public Builder addTrade(
                int index, MultiOrderTradeRsp value) {
            if (tradeBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureTradeIsMutable();
                // Insertion shifts later entries up by one. An index above the current size throws
                // IndexOutOfBoundsException.
                trade_.add(index, value);
                onChanged();
            } else {
                tradeBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public Builder addTrade(
                MultiOrderTradeRsp.Builder builderForValue) {
            if (tradeBuilder_ == null) {
                ensureTradeIsMutable();
                trade_.add(builderForValue.build());
                onChanged();
            } else {
                tradeBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public Builder addTrade(
                int index, MultiOrderTradeRsp.Builder builderForValue) {
            if (tradeBuilder_ == null) {
                ensureTradeIsMutable();
                trade_.add(index, builderForValue.build());
                onChanged();
            } else {
                tradeBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public Builder addAllTrade(
                Iterable<? extends MultiOrderTradeRsp> values) {
            if (tradeBuilder_ == null) {
                ensureTradeIsMutable();
                // AbstractMessageLite.Builder.addAll appends in iteration order and throws
                // NullPointerException on a null element.
                AbstractMessageLite.Builder.addAll(
                        values, trade_);
                onChanged();
            } else {
                tradeBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public Builder clearTrade() {
            if (tradeBuilder_ == null) {
                // Reverts to the shared empty list instead of clearing in place, so a list already
                // handed to a built message stays intact.
                trade_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                tradeBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public Builder removeTrade(int index) {
            if (tradeBuilder_ == null) {
                ensureTradeIsMutable();
                // Copies first, then removes. Later indexes shift down, so removing index 0 from
                // [A, B] leaves [B].
                trade_.remove(index);
                onChanged();
            } else {
                tradeBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public MultiOrderTradeRsp.Builder getTradeBuilder(
                int index) {
            // Forces the switch to the field builder, so after this call the plain-list paths are
            // no longer used for trades.
            return getTradeFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public MultiOrderTradeRspOrBuilder getTradeOrBuilder(
                int index) {
            // Without a field builder the stored message itself is returned, and otherwise the
            // field builder gives either the message or its live builder.
            if (tradeBuilder_ == null) {
                return trade_.get(index);
            } else {
                return tradeBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public List<? extends MultiOrderTradeRspOrBuilder>
        getTradeOrBuilderList() {
            if (tradeBuilder_ != null) {
                return tradeBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(trade_);
            }
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public MultiOrderTradeRsp.Builder addTradeBuilder() {
            // Appends a new entry that starts from MultiOrderTradeRsp's default and returns its
            // builder. Edits to that builder show up in this builder's trade list.
            return getTradeFieldBuilder().addBuilder(
                    MultiOrderTradeRsp.getDefaultInstance());
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public MultiOrderTradeRsp.Builder addTradeBuilder(
                int index) {
            return getTradeFieldBuilder().addBuilder(
                    index, MultiOrderTradeRsp.getDefaultInstance());
        }

        /**
         * <pre>
         *trade
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiOrderTradeRsp trade = 1;</code>
         */
        public List<MultiOrderTradeRsp.Builder>
        getTradeBuilderList() {
            return getTradeFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                MultiOrderTradeRsp, MultiOrderTradeRsp.Builder, MultiOrderTradeRspOrBuilder>
        getTradeFieldBuilder() {
            // Hands over the current list together with a flag saying whether it is already
            // private, then nulls trade_ so the two stores are never used together.
            if (tradeBuilder_ == null) {
                tradeBuilder_ = new RepeatedFieldBuilderV3<
                        MultiOrderTradeRsp, MultiOrderTradeRsp.Builder, MultiOrderTradeRspOrBuilder>(
                        trade_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                trade_ = null;
            }
            return tradeBuilder_;
        }

        /**
         * Holds a String or a ByteString like the message's field, and buildPartial passes
         * whichever form it holds to the message.
         */
        private Object reference_ = "";

        /**
         * <pre>
         *Reference Number
         * </pre>
         *
         * <code>string reference = 2;</code>
         */
        public String getReference() {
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
         * <pre>
         *Reference Number
         * </pre>
         *
         * <code>string reference = 2;</code>
         */
        public ByteString
        getReferenceBytes() {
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
         * <pre>
         *Reference Number
         * </pre>
         *
         * <code>string reference = 2;</code>
         */
        public Builder setReference(
                String value) {
            // Null is rejected. An empty string is allowed and has the same wire effect as
            // clearing, since writeTo omits empty strings.
            Objects.requireNonNull(value);

            reference_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *Reference Number
         * </pre>
         *
         * <code>string reference = 2;</code>
         */
        public Builder clearReference() {

            // Resets to the default instance's value, the empty string.
            reference_ = getDefaultInstance().getReference();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *Reference Number
         * </pre>
         *
         * <code>string reference = 2;</code>
         */
        public Builder setReferenceBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected here, so the stored ByteString always
            // decodes.
            checkByteStringIsUtf8(value);

            reference_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString holder and setter checks as reference_.
         */
        private Object reference1_ = "";

        /**
         * <pre>
         *another Reference Number
         * </pre>
         *
         * <code>string reference1 = 3;</code>
         */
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
         * <pre>
         *another Reference Number
         * </pre>
         *
         * <code>string reference1 = 3;</code>
         */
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
         * <pre>
         *another Reference Number
         * </pre>
         *
         * <code>string reference1 = 3;</code>
         */
        public Builder setReference1(
                String value) {
            Objects.requireNonNull(value);

            reference1_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *another Reference Number
         * </pre>
         *
         * <code>string reference1 = 3;</code>
         */
        public Builder clearReference1() {

            reference1_ = getDefaultInstance().getReference1();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *another Reference Number
         * </pre>
         *
         * <code>string reference1 = 3;</code>
         */
        public Builder setReference1Bytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            reference1_ = value;
            onChanged();
            return this;
        }

        /**
         * Same holder and setter checks as reference_. The text is not checked as a time.
         */
        private Object updatedTime_ = "";

        /**
         * <pre>
         *updated time
         * </pre>
         *
         * <code>string updatedTime = 4;</code>
         */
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
         * <pre>
         *updated time
         * </pre>
         *
         * <code>string updatedTime = 4;</code>
         */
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
         * <pre>
         *updated time
         * </pre>
         *
         * <code>string updatedTime = 4;</code>
         */
        public Builder setUpdatedTime(
                String value) {
            Objects.requireNonNull(value);

            updatedTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *updated time
         * </pre>
         *
         * <code>string updatedTime = 4;</code>
         */
        public Builder clearUpdatedTime() {

            updatedTime_ = getDefaultInstance().getUpdatedTime();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *updated time
         * </pre>
         *
         * <code>string updatedTime = 4;</code>
         */
        public Builder setUpdatedTimeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            updatedTime_ = value;
            onChanged();
            return this;
        }

        /**
         * Same holder and setter checks as reference_.
         */
        private Object createTime_ = "";

        /**
         * <pre>
         *create time
         * </pre>
         *
         * <code>string createTime = 5;</code>
         */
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
         * <pre>
         *create time
         * </pre>
         *
         * <code>string createTime = 5;</code>
         */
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
         * <pre>
         *create time
         * </pre>
         *
         * <code>string createTime = 5;</code>
         */
        public Builder setCreateTime(
                String value) {
            Objects.requireNonNull(value);

            createTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *create time
         * </pre>
         *
         * <code>string createTime = 5;</code>
         */
        public Builder clearCreateTime() {

            createTime_ = getDefaultInstance().getCreateTime();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *create time
         * </pre>
         *
         * <code>string createTime = 5;</code>
         */
        public Builder setCreateTimeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            createTime_ = value;
            onChanged();
            return this;
        }

        /**
         * Java default 0.0, the same as the message's default.
         */
        private double price_;

        /**
         * <pre>
         *order price
         * </pre>
         *
         * <code>double price = 6;</code>
         */
        public double getPrice() {
            return price_;
        }

        /**
         * <pre>
         *order price
         * </pre>
         *
         * <code>double price = 6;</code>
         */
        public Builder setPrice(double value) {

            // No range check is made, so negative, NaN and infinite prices are stored as given.
            price_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order price
         * </pre>
         *
         * <code>double price = 6;</code>
         */
        public Builder clearPrice() {

            price_ = 0D;
            onChanged();
            return this;
        }

        private int qty_;

        /**
         * <pre>
         *order qty
         * </pre>
         *
         * <code>int32 qty = 7;</code>
         */
        public int getQty() {
            return qty_;
        }

        /**
         * <pre>
         *order qty
         * </pre>
         *
         * <code>int32 qty = 7;</code>
         */
        public Builder setQty(int value) {

            // Any int is accepted. Setting 0 cannot be told apart from never setting the field
            // once the message is written, since writeTo omits 0.
            qty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order qty
         * </pre>
         *
         * <code>int32 qty = 7;</code>
         */
        public Builder clearQty() {

            qty_ = 0;
            onChanged();
            return this;
        }

        private int outstandQty_;

        /**
         * <pre>
         *outstanding qty
         * </pre>
         *
         * <code>int32 outstandQty = 8;</code>
         */
        public int getOutstandQty() {
            return outstandQty_;
        }

        /**
         * <pre>
         *outstanding qty
         * </pre>
         *
         * <code>int32 outstandQty = 8;</code>
         */
        public Builder setOutstandQty(int value) {

            // Not checked against qty or execQty: each quantity is set on its own.
            outstandQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *outstanding qty
         * </pre>
         *
         * <code>int32 outstandQty = 8;</code>
         */
        public Builder clearOutstandQty() {

            outstandQty_ = 0;
            onChanged();
            return this;
        }

        private int execQty_;

        /**
         * <pre>
         *execution qty
         * </pre>
         *
         * <code>int32 execQty = 9;</code>
         */
        public int getExecQty() {
            return execQty_;
        }

        /**
         * <pre>
         *execution qty
         * </pre>
         *
         * <code>int32 execQty = 9;</code>
         */
        public Builder setExecQty(int value) {

            execQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *execution qty
         * </pre>
         *
         * <code>int32 execQty = 9;</code>
         */
        public Builder clearExecQty() {

            execQty_ = 0;
            onChanged();
            return this;
        }

        /**
         * Java default 0.0. -0.0 set here is written by writeTo because its bits are non-zero.
         */
        private double execPrice_;

        /**
         * <pre>
         *execution price
         * </pre>
         *
         * <code>double execPrice = 10;</code>
         */
        public double getExecPrice() {
            return execPrice_;
        }

        /**
         * <pre>
         *execution price
         * </pre>
         *
         * <code>double execPrice = 10;</code>
         */
        public Builder setExecPrice(double value) {

            execPrice_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *execution price
         * </pre>
         *
         * <code>double execPrice = 10;</code>
         */
        public Builder clearExecPrice() {

            execPrice_ = 0D;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. 0 is the value that clear and mergeFrom treat as unset.
         */
        private int orderStatus_ = 0;

        /**
         * <pre>
         *order status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus orderStatus = 11;</code>
         */
        public int getOrderStatusValue() {
            return orderStatus_;
        }

        /**
         * <pre>
         *order status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus orderStatus = 11;</code>
         */
        public Builder setOrderStatusValue(int value) {
            // Takes any number without validation, which is how mergeFrom carries numbers that
            // have no OrderStatus constant.
            orderStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus orderStatus = 11;</code>
         */
        public OrderStatus getOrderStatus() {
            // Like the message getter, this returns UNRECOGNIZED when the stored number has no
            // constant.
            OrderStatus result = OrderStatus.valueOf(orderStatus_);
            return result == null ? OrderStatus.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *order status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus orderStatus = 11;</code>
         */
        public Builder setOrderStatus(OrderStatus value) {
            // Stores the constant's number. A null constant fails here with NullPointerException.
            Objects.requireNonNull(value);

            orderStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus orderStatus = 11;</code>
         */
        public Builder clearOrderStatus() {

            orderStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw enum number with the same Value-setter and typed-setter pair as orderStatus_.
         */
        private int orderSubStatus_ = 0;

        /**
         * <pre>
         *order sub status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderSubStatus orderSubStatus = 12;</code>
         */
        public int getOrderSubStatusValue() {
            return orderSubStatus_;
        }

        /**
         * <pre>
         *order sub status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderSubStatus orderSubStatus = 12;</code>
         */
        public Builder setOrderSubStatusValue(int value) {
            orderSubStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order sub status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderSubStatus orderSubStatus = 12;</code>
         */
        public OrderSubStatus getOrderSubStatus() {
            OrderSubStatus result = OrderSubStatus.valueOf(orderSubStatus_);
            return result == null ? OrderSubStatus.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *order sub status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderSubStatus orderSubStatus = 12;</code>
         */
        public Builder setOrderSubStatus(OrderSubStatus value) {
            Objects.requireNonNull(value);

            orderSubStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order sub status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderSubStatus orderSubStatus = 12;</code>
         */
        public Builder clearOrderSubStatus() {

            orderSubStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw enum number, 0 after clearCrActionCode.
         */
        private int crActionCode_ = 0;

        /**
         * <pre>
         *action code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrActionCode crActionCode = 13;</code>
         */
        public int getCrActionCodeValue() {
            return crActionCode_;
        }

        /**
         * <pre>
         *action code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrActionCode crActionCode = 13;</code>
         */
        public Builder setCrActionCodeValue(int value) {
            crActionCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *action code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrActionCode crActionCode = 13;</code>
         */
        public CrActionCode getCrActionCode() {
            CrActionCode result = CrActionCode.valueOf(crActionCode_);
            return result == null ? CrActionCode.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *action code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrActionCode crActionCode = 13;</code>
         */
        public Builder setCrActionCode(CrActionCode value) {
            Objects.requireNonNull(value);

            crActionCode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *action code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrActionCode crActionCode = 13;</code>
         */
        public Builder clearCrActionCode() {

            crActionCode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw enum number, 0 after clearCrAmendStatus.
         */
        private int crAmendStatus_ = 0;

        /**
         * <pre>
         *amend status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrAmendStatus crAmendStatus = 14;</code>
         */
        public int getCrAmendStatusValue() {
            return crAmendStatus_;
        }

        /**
         * <pre>
         *amend status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrAmendStatus crAmendStatus = 14;</code>
         */
        public Builder setCrAmendStatusValue(int value) {
            crAmendStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *amend status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrAmendStatus crAmendStatus = 14;</code>
         */
        public CrAmendStatus getCrAmendStatus() {
            CrAmendStatus result = CrAmendStatus.valueOf(crAmendStatus_);
            return result == null ? CrAmendStatus.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *amend status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrAmendStatus crAmendStatus = 14;</code>
         */
        public Builder setCrAmendStatus(CrAmendStatus value) {
            Objects.requireNonNull(value);

            crAmendStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *amend status
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CrAmendStatus crAmendStatus = 14;</code>
         */
        public Builder clearCrAmendStatus() {

            crAmendStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder. setLastOrderActionCodeBytes checks UTF-8 as the other Bytes
         * setters do.
         */
        private Object lastOrderActionCode_ = "";

        /**
         * <pre>
         *last order action code
         * </pre>
         *
         * <code>string lastOrderActionCode = 15;</code>
         */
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
         * <pre>
         *last order action code
         * </pre>
         *
         * <code>string lastOrderActionCode = 15;</code>
         */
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
         * <pre>
         *last order action code
         * </pre>
         *
         * <code>string lastOrderActionCode = 15;</code>
         */
        public Builder setLastOrderActionCode(
                String value) {
            Objects.requireNonNull(value);

            lastOrderActionCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *last order action code
         * </pre>
         *
         * <code>string lastOrderActionCode = 15;</code>
         */
        public Builder clearLastOrderActionCode() {

            lastOrderActionCode_ = getDefaultInstance().getLastOrderActionCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *last order action code
         * </pre>
         *
         * <code>string lastOrderActionCode = 15;</code>
         */
        public Builder setLastOrderActionCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            lastOrderActionCode_ = value;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder, emptied by clearOrderNo.
         */
        private Object orderNo_ = "";

        /**
         * <pre>
         *order no.
         * </pre>
         *
         * <code>string orderNo = 16;</code>
         */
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
         * <pre>
         *order no.
         * </pre>
         *
         * <code>string orderNo = 16;</code>
         */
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
         * <pre>
         *order no.
         * </pre>
         *
         * <code>string orderNo = 16;</code>
         */
        public Builder setOrderNo(
                String value) {
            Objects.requireNonNull(value);

            orderNo_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order no.
         * </pre>
         *
         * <code>string orderNo = 16;</code>
         */
        public Builder clearOrderNo() {

            orderNo_ = getDefaultInstance().getOrderNo();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order no.
         * </pre>
         *
         * <code>string orderNo = 16;</code>
         */
        public Builder setOrderNoBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            orderNo_ = value;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder, emptied by clearRejectReason.
         */
        private Object rejectReason_ = "";

        /**
         * <pre>
         *reject reason
         * </pre>
         *
         * <code>string rejectReason = 17;</code>
         */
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
         * <pre>
         *reject reason
         * </pre>
         *
         * <code>string rejectReason = 17;</code>
         */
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
         * <pre>
         *reject reason
         * </pre>
         *
         * <code>string rejectReason = 17;</code>
         */
        public Builder setRejectReason(
                String value) {
            Objects.requireNonNull(value);

            rejectReason_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *reject reason
         * </pre>
         *
         * <code>string rejectReason = 17;</code>
         */
        public Builder clearRejectReason() {

            rejectReason_ = getDefaultInstance().getRejectReason();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *reject reason
         * </pre>
         *
         * <code>string rejectReason = 17;</code>
         */
        public Builder setRejectReasonBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            rejectReason_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. setBsFlagValue accepts any int.
         */
        private int bsFlag_ = 0;

        /**
         * <pre>
         *bs flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 18;</code>
         */
        public int getBsFlagValue() {
            return bsFlag_;
        }

        /**
         * <pre>
         *bs flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 18;</code>
         */
        public Builder setBsFlagValue(int value) {
            bsFlag_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *bs flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 18;</code>
         */
        public BSFlag getBsFlag() {
            BSFlag result = BSFlag.valueOf(bsFlag_);
            return result == null ? BSFlag.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *bs flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 18;</code>
         */
        public Builder setBsFlag(BSFlag value) {
            Objects.requireNonNull(value);

            bsFlag_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *bs flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.BSFlag bsFlag = 18;</code>
         */
        public Builder clearBsFlag() {

            bsFlag_ = 0;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder, emptied by clearClientAccCode.
         */
        private Object clientAccCode_ = "";

        /**
         * <pre>
         *account code
         * </pre>
         *
         * <code>string clientAccCode = 19;</code>
         */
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
         * <pre>
         *account code
         * </pre>
         *
         * <code>string clientAccCode = 19;</code>
         */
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
         * <pre>
         *account code
         * </pre>
         *
         * <code>string clientAccCode = 19;</code>
         */
        public Builder setClientAccCode(
                String value) {
            Objects.requireNonNull(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *account code
         * </pre>
         *
         * <code>string clientAccCode = 19;</code>
         */
        public Builder clearClientAccCode() {

            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *account code
         * </pre>
         *
         * <code>string clientAccCode = 19;</code>
         */
        public Builder setClientAccCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. setExchangeCodeValue accepts any int.
         */
        private int exchangeCode_ = 0;

        /**
         * <pre>
         *exchange code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 20;</code>
         */
        public int getExchangeCodeValue() {
            return exchangeCode_;
        }

        /**
         * <pre>
         *exchange code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 20;</code>
         */
        public Builder setExchangeCodeValue(int value) {
            exchangeCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *exchange code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 20;</code>
         */
        public ExchangeCode getExchangeCode() {
            ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
            return result == null ? ExchangeCode.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *exchange code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 20;</code>
         */
        public Builder setExchangeCode(ExchangeCode value) {
            Objects.requireNonNull(value);

            exchangeCode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *exchange code
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExchangeCode exchangeCode = 20;</code>
         */
        public Builder clearExchangeCode() {

            exchangeCode_ = 0;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder, emptied by clearProductCode.
         */
        private Object productCode_ = "";

        /**
         * <pre>
         *product code
         * </pre>
         *
         * <code>string productCode = 21;</code>
         */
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
         * <pre>
         *product code
         * </pre>
         *
         * <code>string productCode = 21;</code>
         */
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
         * <pre>
         *product code
         * </pre>
         *
         * <code>string productCode = 21;</code>
         */
        public Builder setProductCode(
                String value) {
            Objects.requireNonNull(value);

            productCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *product code
         * </pre>
         *
         * <code>string productCode = 21;</code>
         */
        public Builder clearProductCode() {

            productCode_ = getDefaultInstance().getProductCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *product code
         * </pre>
         *
         * <code>string productCode = 21;</code>
         */
        public Builder setProductCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            productCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. setOrderTypeValue accepts any int.
         */
        private int orderType_ = 0;

        /**
         * <pre>
         *order type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderType orderType = 22;</code>
         */
        public int getOrderTypeValue() {
            return orderType_;
        }

        /**
         * <pre>
         *order type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderType orderType = 22;</code>
         */
        public Builder setOrderTypeValue(int value) {
            orderType_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderType orderType = 22;</code>
         */
        public OrderType getOrderType() {
            OrderType result = OrderType.valueOf(orderType_);
            return result == null ? OrderType.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *order type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderType orderType = 22;</code>
         */
        public Builder setOrderType(OrderType value) {
            Objects.requireNonNull(value);

            orderType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderType orderType = 22;</code>
         */
        public Builder clearOrderType() {

            orderType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. setInputChannelValue accepts any int.
         */
        private int inputChannel_ = 0;

        /**
         * <pre>
         *input channel
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel inputChannel = 23;</code>
         */
        public int getInputChannelValue() {
            return inputChannel_;
        }

        /**
         * <pre>
         *input channel
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel inputChannel = 23;</code>
         */
        public Builder setInputChannelValue(int value) {
            inputChannel_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *input channel
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel inputChannel = 23;</code>
         */
        public InputChannel getInputChannel() {
            InputChannel result = InputChannel.valueOf(inputChannel_);
            return result == null ? InputChannel.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *input channel
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel inputChannel = 23;</code>
         */
        public Builder setInputChannel(InputChannel value) {
            Objects.requireNonNull(value);

            inputChannel_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *input channel
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel inputChannel = 23;</code>
         */
        public Builder clearInputChannel() {

            inputChannel_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. setOrderValidityValue accepts any int.
         */
        private int orderValidity_ = 0;

        /**
         * <pre>
         *order validity
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderValidity orderValidity = 24;</code>
         */
        public int getOrderValidityValue() {
            return orderValidity_;
        }

        /**
         * <pre>
         *order validity
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderValidity orderValidity = 24;</code>
         */
        public Builder setOrderValidityValue(int value) {
            orderValidity_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order validity
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderValidity orderValidity = 24;</code>
         */
        public OrderValidity getOrderValidity() {
            OrderValidity result = OrderValidity.valueOf(orderValidity_);
            return result == null ? OrderValidity.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *order validity
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderValidity orderValidity = 24;</code>
         */
        public Builder setOrderValidity(OrderValidity value) {
            Objects.requireNonNull(value);

            orderValidity_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order validity
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderValidity orderValidity = 24;</code>
         */
        public Builder clearOrderValidity() {

            orderValidity_ = 0;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder. The text is not checked as a date.
         */
        private Object orderExpiryDate_ = "";

        /**
         * <pre>
         *order expiry date
         * </pre>
         *
         * <code>string orderExpiryDate = 25;</code>
         */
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
         * <pre>
         *order expiry date
         * </pre>
         *
         * <code>string orderExpiryDate = 25;</code>
         */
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
         * <pre>
         *order expiry date
         * </pre>
         *
         * <code>string orderExpiryDate = 25;</code>
         */
        public Builder setOrderExpiryDate(
                String value) {
            Objects.requireNonNull(value);

            orderExpiryDate_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order expiry date
         * </pre>
         *
         * <code>string orderExpiryDate = 25;</code>
         */
        public Builder clearOrderExpiryDate() {

            orderExpiryDate_ = getDefaultInstance().getOrderExpiryDate();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order expiry date
         * </pre>
         *
         * <code>string orderExpiryDate = 25;</code>
         */
        public Builder setOrderExpiryDateBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            orderExpiryDate_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. setCcyValue accepts any int, and clearCcy stores 0.
         */
        private int ccy_ = 0;

        /**
         * <pre>
         *currency type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         */
        public int getCcyValue() {
            return ccy_;
        }

        /**
         * <pre>
         *currency type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         */
        public Builder setCcyValue(int value) {
            ccy_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *currency type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         */
        public CurrencyType getCcy() {
            CurrencyType result = CurrencyType.valueOf(ccy_);
            return result == null ? CurrencyType.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *currency type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         */
        public Builder setCcy(CurrencyType value) {
            Objects.requireNonNull(value);

            ccy_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *currency type
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.CurrencyType ccy = 26;</code>
         */
        public Builder clearCcy() {

            ccy_ = 0;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder, emptied by clearExchBrokerCode.
         */
        private Object exchBrokerCode_ = "";

        /**
         * <pre>
         *exchange broker code
         * </pre>
         *
         * <code>string exchBrokerCode = 27;</code>
         */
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
         * <pre>
         *exchange broker code
         * </pre>
         *
         * <code>string exchBrokerCode = 27;</code>
         */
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
         * <pre>
         *exchange broker code
         * </pre>
         *
         * <code>string exchBrokerCode = 27;</code>
         */
        public Builder setExchBrokerCode(
                String value) {
            Objects.requireNonNull(value);

            exchBrokerCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *exchange broker code
         * </pre>
         *
         * <code>string exchBrokerCode = 27;</code>
         */
        public Builder clearExchBrokerCode() {

            exchBrokerCode_ = getDefaultInstance().getExchBrokerCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *exchange broker code
         * </pre>
         *
         * <code>string exchBrokerCode = 27;</code>
         */
        public Builder setExchBrokerCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            exchBrokerCode_ = value;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder, emptied by clearProductGroup.
         */
        private Object productGroup_ = "";

        /**
         * <pre>
         *product group
         * </pre>
         *
         * <code>string productGroup = 28;</code>
         */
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
         * <pre>
         *product group
         * </pre>
         *
         * <code>string productGroup = 28;</code>
         */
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
         * <pre>
         *product group
         * </pre>
         *
         * <code>string productGroup = 28;</code>
         */
        public Builder setProductGroup(
                String value) {
            Objects.requireNonNull(value);

            productGroup_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *product group
         * </pre>
         *
         * <code>string productGroup = 28;</code>
         */
        public Builder clearProductGroup() {

            productGroup_ = getDefaultInstance().getProductGroup();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *product group
         * </pre>
         *
         * <code>string productGroup = 28;</code>
         */
        public Builder setProductGroupBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            productGroup_ = value;
            onChanged();
            return this;
        }

        private int contractMonth_;

        /**
         * <pre>
         *contract month
         * </pre>
         *
         * <code>int32 contractMonth = 29;</code>
         */
        public int getContractMonth() {
            return contractMonth_;
        }

        /**
         * <pre>
         *contract month
         * </pre>
         *
         * <code>int32 contractMonth = 29;</code>
         */
        public Builder setContractMonth(int value) {

            // No check is made, so any int, including 0 or a negative number, is stored.
            contractMonth_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *contract month
         * </pre>
         *
         * <code>int32 contractMonth = 29;</code>
         */
        public Builder clearContractMonth() {

            contractMonth_ = 0;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder, emptied by clearT1Session.
         */
        private Object t1Session_ = "";

        /**
         * <pre>
         *T+1 session
         * </pre>
         *
         * <code>string t1Session = 30;</code>
         */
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
         * <pre>
         *T+1 session
         * </pre>
         *
         * <code>string t1Session = 30;</code>
         */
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
         * <pre>
         *T+1 session
         * </pre>
         *
         * <code>string t1Session = 30;</code>
         */
        public Builder setT1Session(
                String value) {
            Objects.requireNonNull(value);

            t1Session_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *T+1 session
         * </pre>
         *
         * <code>string t1Session = 30;</code>
         */
        public Builder clearT1Session() {

            t1Session_ = getDefaultInstance().getT1Session();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *T+1 session
         * </pre>
         *
         * <code>string t1Session = 30;</code>
         */
        public Builder setT1SessionBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            t1Session_ = value;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder. It stays text, so no numeric parsing happens on set.
         */
        private Object availSellQty_ = "";

        /**
         * <pre>
         *avail sell qty
         * </pre>
         *
         * <code>string availSellQty = 31;</code>
         */
        public String getAvailSellQty() {
            Object ref = availSellQty_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                availSellQty_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         *avail sell qty
         * </pre>
         *
         * <code>string availSellQty = 31;</code>
         */
        public ByteString
        getAvailSellQtyBytes() {
            Object ref = availSellQty_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                availSellQty_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         *avail sell qty
         * </pre>
         *
         * <code>string availSellQty = 31;</code>
         */
        public Builder setAvailSellQty(
                String value) {
            Objects.requireNonNull(value);

            availSellQty_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *avail sell qty
         * </pre>
         *
         * <code>string availSellQty = 31;</code>
         */
        public Builder clearAvailSellQty() {

            availSellQty_ = getDefaultInstance().getAvailSellQty();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *avail sell qty
         * </pre>
         *
         * <code>string availSellQty = 31;</code>
         */
        public Builder setAvailSellQtyBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            availSellQty_ = value;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder, emptied by clearLastReleaseCondition.
         */
        private Object lastReleaseCondition_ = "";

        /**
         * <pre>
         *last release condition
         * </pre>
         *
         * <code>string lastReleaseCondition = 32;</code>
         */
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
         * <pre>
         *last release condition
         * </pre>
         *
         * <code>string lastReleaseCondition = 32;</code>
         */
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
         * <pre>
         *last release condition
         * </pre>
         *
         * <code>string lastReleaseCondition = 32;</code>
         */
        public Builder setLastReleaseCondition(
                String value) {
            Objects.requireNonNull(value);

            lastReleaseCondition_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *last release condition
         * </pre>
         *
         * <code>string lastReleaseCondition = 32;</code>
         */
        public Builder clearLastReleaseCondition() {

            lastReleaseCondition_ = getDefaultInstance().getLastReleaseCondition();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *last release condition
         * </pre>
         *
         * <code>string lastReleaseCondition = 32;</code>
         */
        public Builder setLastReleaseConditionBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            lastReleaseCondition_ = value;
            onChanged();
            return this;
        }

        /**
         * Holds the value until getRetFieldBuilder creates retBuilder_, which takes it over while
         * ret_ becomes null. At most one of the two is non-null at any time.
         */
        private TradeRetCode ret_;
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;

        /**
         * <pre>
         * trading service return
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public boolean hasRet() {
            // True when either store is non-null, so calling getRetBuilder alone makes ret
            // present, even if nothing is set on the returned builder.
            return retBuilder_ != null || ret_ != null;
        }

        /**
         * <pre>
         * trading service return
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public TradeRetCode getRet() {
            // Never returns null: an absent ret reads as TradeRetCode's default instance.
            if (retBuilder_ == null) {
                return ret_ == null
                        ? TradeRetCode.getDefaultInstance() : ret_;
            } else {
                return retBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * trading service return
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public Builder setRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                // A null value is rejected. To remove ret, use clearRet.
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
         * trading service return
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public Builder setRet(
                TradeRetCode.Builder builderForValue) {
            if (retBuilder_ == null) {
                // build() takes a snapshot, so later edits to builderForValue are not seen here.
                ret_ = builderForValue.build();
                onChanged();
            } else {
                retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * trading service return
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public Builder mergeRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                if (ret_ != null) {
                    // With an existing value, the fields of value are merged on top of it.
                    ret_ =
                            TradeRetCode.newBuilder(ret_).mergeFrom(value).buildPartial();
                } else {
                    // With no existing value, value is taken as it is, without copying.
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
         * trading service return
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public Builder clearRet() {
            if (retBuilder_ == null) {
                ret_ = null;
                onChanged();
            } else {
                // The field builder is dropped without being cleared, so a TradeRetCode.Builder
                // handed out earlier is detached from this builder.
                ret_ = null;
                retBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * trading service return
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public TradeRetCode.Builder getRetBuilder() {

            // Marks this builder changed before handing out the nested builder, since edits
            // through the returned builder change this field.
            onChanged();
            return getRetFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * trading service return
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            // Returns the live nested builder when one exists, and otherwise the stored message or
            // the default instance.
            if (retBuilder_ != null) {
                return retBuilder_.getMessageOrBuilder();
            } else {
                return ret_ == null ?
                        TradeRetCode.getDefaultInstance() : ret_;
            }
        }

        /**
         * <pre>
         * trading service return
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        private SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
            // Seeds the field builder with the current value, or the default when absent, and
            // clears ret_, so retBuilder_ is the only holder from then on.
            if (retBuilder_ == null) {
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
         * Managed exactly like trade_, with bit 0x2 in bitField0_ marking a private copy.
         */
        private List<MultiTradeChargeRsp> charges_ =
                java.util.Collections.emptyList();

        /**
         * Copies before the first in-place change so a list shared with another message is never
         * altered.
         */
        private void ensureChargesIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                charges_ = new ArrayList<MultiTradeChargeRsp>(charges_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Null until first needed. Once non-null, every charges method takes its branch.
         */
        private RepeatedFieldBuilderV3<
                MultiTradeChargeRsp, MultiTradeChargeRsp.Builder, MultiTradeChargeRspOrBuilder> chargesBuilder_;

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public List<MultiTradeChargeRsp> getChargesList() {
            if (chargesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(charges_);
            } else {
                return chargesBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public int getChargesCount() {
            if (chargesBuilder_ == null) {
                return charges_.size();
            } else {
                return chargesBuilder_.getCount();
            }
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public MultiTradeChargeRsp getCharges(int index) {
            if (chargesBuilder_ == null) {
                return charges_.get(index);
            } else {
                return chargesBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public Builder setCharges(
                int index, MultiTradeChargeRsp value) {
            if (chargesBuilder_ == null) {
                // A null element is rejected before the list is touched.
                Objects.requireNonNull(value);
                ensureChargesIsMutable();
                charges_.set(index, value);
                onChanged();
            } else {
                chargesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public Builder setCharges(
                int index, MultiTradeChargeRsp.Builder builderForValue) {
            if (chargesBuilder_ == null) {
                ensureChargesIsMutable();
                charges_.set(index, builderForValue.build());
                onChanged();
            } else {
                chargesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public Builder addCharges(MultiTradeChargeRsp value) {
            if (chargesBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureChargesIsMutable();
                charges_.add(value);
                onChanged();
            } else {
                chargesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public Builder addCharges(
                int index, MultiTradeChargeRsp value) {
            if (chargesBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureChargesIsMutable();
                // Insertion shifts later entries up by one. An index above the current size throws
                // IndexOutOfBoundsException.
                charges_.add(index, value);
                onChanged();
            } else {
                chargesBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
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
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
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
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public Builder addAllCharges(
                Iterable<? extends MultiTradeChargeRsp> values) {
            if (chargesBuilder_ == null) {
                ensureChargesIsMutable();
                // Appends in iteration order and throws NullPointerException on a null element.
                AbstractMessageLite.Builder.addAll(
                        values, charges_);
                onChanged();
            } else {
                chargesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public Builder clearCharges() {
            if (chargesBuilder_ == null) {
                // Reverts to the shared empty list rather than clearing in place, leaving any
                // built message's list intact.
                charges_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                chargesBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public Builder removeCharges(int index) {
            if (chargesBuilder_ == null) {
                ensureChargesIsMutable();
                // Copies first, then removes, so a list shared with a built message keeps its
                // entries.
                charges_.remove(index);
                onChanged();
            } else {
                chargesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public MultiTradeChargeRsp.Builder getChargesBuilder(
                int index) {
            // Like getTradeBuilder, this moves charges into the field builder for good.
            return getChargesFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public MultiTradeChargeRspOrBuilder getChargesOrBuilder(
                int index) {
            if (chargesBuilder_ == null) {
                return charges_.get(index);
            } else {
                return chargesBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public List<? extends MultiTradeChargeRspOrBuilder>
        getChargesOrBuilderList() {
            if (chargesBuilder_ != null) {
                return chargesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(charges_);
            }
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public MultiTradeChargeRsp.Builder addChargesBuilder() {
            // Appends an entry that starts from MultiTradeChargeRsp's default and returns its live
            // builder.
            return getChargesFieldBuilder().addBuilder(
                    MultiTradeChargeRsp.getDefaultInstance());
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public MultiTradeChargeRsp.Builder addChargesBuilder(
                int index) {
            return getChargesFieldBuilder().addBuilder(
                    index, MultiTradeChargeRsp.getDefaultInstance());
        }

        /**
         * <pre>
         *charge information
         * </pre>
         *
         * <code>repeated .cyvavan.ayers_gateway.MultiTradeChargeRsp charges = 34;</code>
         */
        public List<MultiTradeChargeRsp.Builder>
        getChargesBuilderList() {
            return getChargesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                MultiTradeChargeRsp, MultiTradeChargeRsp.Builder, MultiTradeChargeRspOrBuilder>
        getChargesFieldBuilder() {
            // Hands over the current list with its private flag, then nulls charges_ so only the
            // field builder holds entries.
            if (chargesBuilder_ == null) {
                chargesBuilder_ = new RepeatedFieldBuilderV3<
                        MultiTradeChargeRsp, MultiTradeChargeRsp.Builder, MultiTradeChargeRspOrBuilder>(
                        charges_,
                        ((bitField0_ & 0x00000002) != 0),
                        getParentForChildren(),
                        isClean());
                charges_ = null;
            }
            return chargesBuilder_;
        }

        /**
         * Java default 0.0. It is set independently of the charges list, and no total is derived
         * from the entries.
         */
        private double charge_;

        /**
         * <pre>
         *order charge
         * </pre>
         *
         * <code>double charge = 35;</code>
         */
        public double getCharge() {
            return charge_;
        }

        /**
         * <pre>
         *order charge
         * </pre>
         *
         * <code>double charge = 35;</code>
         */
        public Builder setCharge(double value) {

            charge_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *order charge
         * </pre>
         *
         * <code>double charge = 35;</code>
         */
        public Builder clearCharge() {

            charge_ = 0D;
            onChanged();
            return this;
        }

        /**
         * Raw enum number. 0 is what clearExtendedTrading stores and what mergeFrom treats as
         * unset.
         */
        private int extendedTrading_ = 0;

        /**
         * <pre>
         *extended trading flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extendedTrading = 36;</code>
         */
        public int getExtendedTradingValue() {
            return extendedTrading_;
        }

        /**
         * <pre>
         *extended trading flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extendedTrading = 36;</code>
         */
        public Builder setExtendedTradingValue(int value) {
            extendedTrading_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *extended trading flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extendedTrading = 36;</code>
         */
        public ExtendedTradingFlag getExtendedTrading() {
            ExtendedTradingFlag result = ExtendedTradingFlag.valueOf(extendedTrading_);
            return result == null ? ExtendedTradingFlag.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *extended trading flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extendedTrading = 36;</code>
         */
        public Builder setExtendedTrading(ExtendedTradingFlag value) {
            Objects.requireNonNull(value);

            // Stores the constant's number. A null constant fails here with NullPointerException.
            extendedTrading_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *extended trading flag
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag extendedTrading = 36;</code>
         */
        public Builder clearExtendedTrading() {

            extendedTrading_ = 0;
            onChanged();
            return this;
        }

        /**
         * String/ByteString holder for field 37, emptied by clearHoldReleaseCondition.
         */
        private Object holdReleaseCondition_ = "";

        /**
         * <pre>
         * hold release condition
         * </pre>
         *
         * <code>string holdReleaseCondition = 37;</code>
         */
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
         * <pre>
         * hold release condition
         * </pre>
         *
         * <code>string holdReleaseCondition = 37;</code>
         */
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
         * <pre>
         * hold release condition
         * </pre>
         *
         * <code>string holdReleaseCondition = 37;</code>
         */
        public Builder setHoldReleaseCondition(
                String value) {
            Objects.requireNonNull(value);

            holdReleaseCondition_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * hold release condition
         * </pre>
         *
         * <code>string holdReleaseCondition = 37;</code>
         */
        public Builder clearHoldReleaseCondition() {

            holdReleaseCondition_ = getDefaultInstance().getHoldReleaseCondition();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * hold release condition
         * </pre>
         *
         * <code>string holdReleaseCondition = 37;</code>
         */
        public Builder setHoldReleaseConditionBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            holdReleaseCondition_ = value;
            onChanged();
            return this;
        }

        /**
         * Replaces the builder's whole unknown-field set, discarding what was there.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines the given set with the current one. mergeFrom uses this for other's unknown
         * fields.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Created once in the static initializer from the no-arg constructor and never changed. Only
     * this exact object gets mergeFrom's early return, so an equal but separate empty message
     * still runs the full merge.
     */
    private static final MultiOrderSubRsp DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MultiOrderSubRsp();
    }

    public static MultiOrderSubRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends here. parsePartialFrom only runs the stream constructor, and the base
     * AbstractParser adds the initialization check, which always passes for this type.
     */
    private static final Parser<MultiOrderSubRsp>
            PARSER = new AbstractParser<MultiOrderSubRsp>() {
        @Override
        public MultiOrderSubRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A new instance per parse. A failure inside the constructor propagates with the
            // partial message attached.
            return new MultiOrderSubRsp(input, extensionRegistry);
        }
    };

    public static Parser<MultiOrderSubRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<MultiOrderSubRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public MultiOrderSubRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
