/*
 * Holds one order-entry request as an immutable protocol-buffer message with 27 numbered fields:
 * strings, enum numbers, a 64-bit session number, a 32-bit quantity and several doubles. Incoming
 * bytes reach the private parsing constructor through PARSER; it dispatches on each wire tag,
 * stores the value in the matching field, and hands every tag it does not recognise to
 * parseUnknownField for the unknown-field set. On the way out, writeTo and getSerializedSize walk
 * the same fields in number order, emit only those holding a non-default value, and then append
 * the unknown fields. Edits happen on the nested Builder, which keeps its own mutable copy of
 * every field and copies them into a fresh message in buildPartial. String fields in both classes
 * hold either a String or a UTF-8 ByteString and swap one form for the other when the other is
 * asked for, while the shared DEFAULT_INSTANCE serves as the all-default value and as the starting
 * point for newBuilder.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;

import java.util.Objects;

/**
 * Fields are assigned only by the parsing constructor, by the no-argument constructor, or by
 * Builder.buildPartial on an instance it has just created; after that the only writes are the
 * string-form caches in the getters and the memoized size, hash code and initialization flag, so
 * the observable field values do not change once an instance is returned.
 */
public final class OrderActionAddReq extends
        com.google.protobuf.GeneratedMessageV3 implements
        OrderActionAddReqOrBuilder {
private static final long serialVersionUID = 0L;
    // Use OrderActionAddReq.newBuilder() to construct.
    private OrderActionAddReq(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Builds the all-default message used for DEFAULT_INSTANCE, for newInstance and as the first
     * step of the parsing constructor. It assigns the enum and string fields explicitly;
     * sessionNo_, qty_ and the doubles keep their declared initial values of zero, which Java
     * applies before this body runs.
     */
    private OrderActionAddReq() {
        bsFlag_ = 0;
        clientAccCode_ = "";
        exchangeCode_ = 0;
        productCode_ = "";
        orderType_ = 0;
        reference_ = "";
        enablePriceWarning_ = "";
        enableApprovalWarning_ = "";
        orderValidity_ = 0;
        orderExpiryDate_ = "";
        conditionCode_ = 0;
        inputChannel_ = 0;
        timeToSend_ = "";
        t1Session_ = "";
        ipAddress_ = "";
        extendedTrading_ = 0;
        conditionCode2_ = "";
    }

    /**
     * Lets the base class create an empty instance through the no-argument constructor; the
     * parameter is not read.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new OrderActionAddReq();
    }

    /**
     * Returns the fields that were read from the wire but matched no case in the parsing
     * constructor, or that came over from a builder; writeTo re-emits them, and equals and
     * hashCode include them.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Decodes one message from the stream. Each loop turn reads a tag whose value is the field
     * number shifted left three bits OR the wire type, and the switch chooses by that combined
     * value, so a known field number arriving with an unexpected wire type falls to the default
     * branch and is kept as an unknown field instead of being misread. When the same field number
     * appears twice, the later value overwrites the earlier one.
     */
    private OrderActionAddReq(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Runs the default constructor first so any field absent from the input keeps its default;
        // writers leave out fields that equal their default, so absence is the normal case.
        this();
        // Fails at once with a NullPointerException when the registry is null, whether or not the
        // input contains any unknown tag.
        Objects.requireNonNull(extensionRegistry);
        // Collects every unrecognised field; it becomes the message's unknownFields in the finally
        // block, so it is attached even when decoding stops part-way.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which the first case treats as a
                // normal finish. For example field 3 with the length-delimited wire type 2 arrives
                // as 3 << 3 | 2 = 26, the value matched by the ClientAccCode case.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 1, SessionNo, as a varint: 1 << 3 | 0 = 8. readInt64 accepts the full
                    // signed 64-bit range.
                    case 8: {

                        sessionNo_ = input.readInt64();
                        break;
                    }
                    case 16: {
                        // The enum number is stored as read, without checking it against BSFlag,
                        // so a number this code has no constant for is kept and written back
                        // unchanged; getBsFlag reports it as UNRECOGNIZED.
                        int rawValue = input.readEnum();

                        bsFlag_ = rawValue;
                        break;
                    }
                    case 26: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException for bytes
                        // that are not valid UTF-8, so after parsing the field holds a decoded
                        // String rather than raw bytes.
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    case 32: {
                        int rawValue = input.readEnum();

                        exchangeCode_ = rawValue;
                        break;
                    }
                    // Field 5, ProductCode, is length-delimited: 5 << 3 | 2 = 42. The other string
                    // fields follow the same rule, giving tags 74, 82, 90, 106, 178, 186, 194 and
                    // 210 for fields 9, 10, 11, 13, 22, 23, 24 and 26.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        productCode_ = s;
                        break;
                    }
                    case 48: {
                        int rawValue = input.readEnum();

                        orderType_ = rawValue;
                        break;
                    }
                    // Field 7, Price, uses wire type 1, a fixed eight-byte little-endian double: 7
                    // << 3 | 1 = 57. Every double field here follows the same pattern, with tags
                    // 121, 129, 145, 153, 161, 169 and 217 for fields 15, 16, 18, 19, 20, 21 and
                    // 27.
                    case 57: {

                        price_ = input.readDouble();
                        break;
                    }
                    case 64: {

                        // Field 8, Qty, as a varint: 8 << 3 | 0 = 64. A negative quantity arrives
                        // sign-extended as a ten-byte varint and still decodes to the same int.
                        qty_ = input.readInt32();
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        reference_ = s;
                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        enablePriceWarning_ = s;
                        break;
                    }
                    case 90: {
                        String s = input.readStringRequireUtf8();

                        enableApprovalWarning_ = s;
                        break;
                    }
                    // Field 12, OrderValidity, is an enum like fields 2, 4, 6, 14, 17 and 25; all
                    // of them use wire type 0, so their tags are simply the field number times
                    // eight, here 12 << 3 = 96.
                    case 96: {
                        int rawValue = input.readEnum();

                        orderValidity_ = rawValue;
                        break;
                    }
                    case 106: {
                        String s = input.readStringRequireUtf8();

                        orderExpiryDate_ = s;
                        break;
                    }
                    // Field 14 is marked deprecated in the schema but is still decoded here, and
                    // is written, compared and hashed exactly like the other enum fields.
                    case 112: {
                        int rawValue = input.readEnum();

                        conditionCode_ = rawValue;
                        break;
                    }
                    case 121: {

                        triggerPrice_ = input.readDouble();
                        break;
                    }
                    // From field 16 on, the tag value exceeds 127 and takes two bytes on the wire;
                    // readTag decodes the whole varint, so the switch still sees the combined
                    // value 16 << 3 | 1 = 129.
                    case 129: {

                        stopPrice_ = input.readDouble();
                        break;
                    }
                    case 136: {
                        int rawValue = input.readEnum();

                        inputChannel_ = rawValue;
                        break;
                    }
                    case 145: {

                        stopPriceSpread_ = input.readDouble();
                        break;
                    }
                    case 153: {

                        trailingPriceSpread_ = input.readDouble();
                        break;
                    }
                    case 161: {

                        triggerPriceSpread_ = input.readDouble();
                        break;
                    }
                    case 169: {

                        numerator_ = input.readDouble();
                        break;
                    }
                    // Field 22, TimeToSend, as a length-delimited string: 22 << 3 | 2 = 178; the
                    // text is kept as it arrives.
                    case 178: {
                        String s = input.readStringRequireUtf8();

                        timeToSend_ = s;
                        break;
                    }
                    case 186: {
                        String s = input.readStringRequireUtf8();

                        t1Session_ = s;
                        break;
                    }
                    case 194: {
                        String s = input.readStringRequireUtf8();

                        ipAddress_ = s;
                        break;
                    }
                    // Field 25, ExtendedTrading, as an enum varint: 25 << 3 | 0 = 200, stored as a
                    // raw number like the other enums.
                    case 200: {
                        int rawValue = input.readEnum();

                        extendedTrading_ = rawValue;
                        break;
                    }
                    case 210: {
                        String s = input.readStringRequireUtf8();

                        conditionCode2_ = s;
                        break;
                    }
                    case 217: {

                        targetPriceSpread_ = input.readDouble();
                        break;
                    }
                    // Any other tag, including a known field number with a wire type the switch
                    // does not list, goes to parseUnknownField, which stores it in unknownFields
                    // and returns true; it returns false only for an end-group tag, which ends the
                    // loop just as a zero tag does.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true; // was an endgroup tag
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so a caller such as
            // Builder.mergeFrom can keep the fields decoded before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (com.google.protobuf.UninitializedMessageException e) {
            // A missing required sub-field is reported as the same protocol exception type, again
            // carrying the partial message, so callers handle one kind of failure.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Wraps other stream failures the same way, so a checked IOException from the stream
            // surfaces as InvalidProtocolBufferException, the only checked exception this
            // constructor declares.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the unfinished message attached above also
            // carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the schema description of this message held by AyersData; reflection-based field
     * access and the field accessor table resolve fields through it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_OrderActionAddReq_descriptor;
    }

    /**
     * Maps each schema field to this class's getters so that descriptor-based calls such as
     * getField reach the same storage as the typed getters; ensureFieldAccessorsInitialized binds
     * the table on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_OrderActionAddReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        OrderActionAddReq.class, OrderActionAddReq.Builder.class);
    }

    /**
     * Each *_FIELD_NUMBER constant must equal the number used in that field's tag in the parsing
     * constructor, writeTo and getSerializedSize; hashCode mixes these constants in, so changing
     * one alters every hash.
     */
    public static final int SESSION_NO_FIELD_NUMBER = 1;
    /**
     * Zero is the default; writeTo skips the field when it is zero, so a session number of 0 and
     * an absent field cannot be told apart after a round trip.
     */
    private long sessionNo_ = 0L;
    /**
     * <code>int64 SessionNo = 1;</code>
     * @return The sessionNo.
     */
    @Override
    public long getSessionNo() {
        return sessionNo_;
    }

    public static final int BS_FLAG_FIELD_NUMBER = 2;
    private int bsFlag_ = 0;
    /**
     * <code>.cyvavan.ayers_gateway.BSFlag BsFlag = 2;</code>
     * @return The enum numeric value on the wire for bsFlag.
     */
    @Override public int getBsFlagValue() {
        // Returns the stored number even when BSFlag has no constant for it, which is the way to
        // read an unlisted value.
        return bsFlag_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.BSFlag BsFlag = 2;</code>
     * @return The bsFlag.
     */
    @Override public BSFlag getBsFlag() {
        // BSFlag.valueOf returns null for a number with no constant; the getter maps that to
        // UNRECOGNIZED, so it never returns null while the raw number stays available from
        // getBsFlagValue.
        BSFlag result = BSFlag.valueOf(bsFlag_);
        return result == null ? BSFlag.UNRECOGNIZED : result;
    }

    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString with the same UTF-8 text, and either form is valid to
     * serialize; volatile so a replacement stored by a getter is published to other threads as a
     * complete reference.
     */
    @SuppressWarnings("serial")
    private volatile Object clientAccCode_ = "";
    /**
     * <code>string ClientAccCode = 3;</code>
     * @return The clientAccCode.
     */
    @Override
    public String getClientAccCode() {
        // Returns the String form, decoding a ByteString and storing the result so later calls
        // skip the conversion. Parsed values are already Strings; a ByteString can come from
        // Builder.setClientAccCodeBytes or from an earlier call to getClientAccCodeBytes.
        Object ref = clientAccCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            clientAccCode_ = s;
            return s;
        }
    }
    /**
     * <code>string ClientAccCode = 3;</code>
     * @return The bytes for clientAccCode.
     */
    @Override
    public com.google.protobuf.ByteString
    getClientAccCodeBytes() {
        // Returns the UTF-8 bytes, encoding a String and storing the ByteString in its place, so
        // alternating calls to this method and getClientAccCode convert back and forth on every
        // call.
        Object ref = clientAccCode_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            clientAccCode_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int EXCHANGE_CODE_FIELD_NUMBER = 4;
    private int exchangeCode_ = 0;
    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode ExchangeCode = 4;</code>
     * @return The enum numeric value on the wire for exchangeCode.
     */
    @Override public int getExchangeCodeValue() {
        return exchangeCode_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.ExchangeCode ExchangeCode = 4;</code>
     * @return The exchangeCode.
     */
    @Override public ExchangeCode getExchangeCode() {
        // Maps a number with no ExchangeCode constant to UNRECOGNIZED; such a number received from
        // the wire stays in exchangeCode_ and is re-sent unchanged by writeTo.
        ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
        return result == null ? ExchangeCode.UNRECOGNIZED : result;
    }

    public static final int PRODUCT_CODE_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private volatile Object productCode_ = "";
    /**
     * <code>string ProductCode = 5;</code>
     * @return The productCode.
     */
    @Override
    public String getProductCode() {
        // Decodes a stored ByteString and caches the String; equals and hashCode call this getter,
        // so comparing or hashing messages also fills the cache.
        Object ref = productCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            productCode_ = s;
            return s;
        }
    }
    /**
     * <code>string ProductCode = 5;</code>
     * @return The bytes for productCode.
     */
    @Override
    public com.google.protobuf.ByteString
    getProductCodeBytes() {
        // writeTo and getSerializedSize accept either stored form through GeneratedMessageV3
        // helpers, so they do not call this conversion themselves.
        Object ref = productCode_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            productCode_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int ORDER_TYPE_FIELD_NUMBER = 6;
    private int orderType_ = 0;
    /**
     * <code>.cyvavan.ayers_gateway.OrderType OrderType = 6;</code>
     * @return The enum numeric value on the wire for orderType.
     */
    @Override public int getOrderTypeValue() {
        return orderType_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.OrderType OrderType = 6;</code>
     * @return The orderType.
     */
    @Override public OrderType getOrderType() {
        // Like the other enum getters, returns UNRECOGNIZED rather than null for a number
        // OrderType does not list.
        OrderType result = OrderType.valueOf(orderType_);
        return result == null ? OrderType.UNRECOGNIZED : result;
    }

    public static final int PRICE_FIELD_NUMBER = 7;
    /**
     * A double whose bits are all zero, which is 0.0 but not -0.0, counts as unset and is left out
     * of the output.
     */
    private double price_ = 0D;
    /**
     * <code>double Price = 7;</code>
     * @return The price.
     */
    @Override
    public double getPrice() {
        return price_;
    }

    public static final int QTY_FIELD_NUMBER = 8;
    /**
     * Zero counts as unset; negative values are kept and sent.
     */
    private int qty_ = 0;
    /**
     * <code>int32 Qty = 8;</code>
     * @return The qty.
     */
    @Override
    public int getQty() {
        return qty_;
    }

    public static final int REFERENCE_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    private volatile Object reference_ = "";
    /**
     * <code>string Reference = 9;</code>
     * @return The reference.
     */
    @Override
    public String getReference() {
        // equals compares through this getter, so a message holding the ByteString form equals one
        // holding the same text as a String.
        Object ref = reference_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            reference_ = s;
            return s;
        }
    }
    /**
     * <code>string Reference = 9;</code>
     * @return The bytes for reference.
     */
    @Override
    public com.google.protobuf.ByteString
    getReferenceBytes() {
        // Encodes with ByteString.copyFromUtf8 and keeps the result, so a later writeTo can reuse
        // these bytes instead of encoding the String again.
        Object ref = reference_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            reference_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int ENABLE_PRICE_WARNING_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private volatile Object enablePriceWarning_ = "";
    /**
     * <code>string EnablePriceWarning = 10;</code>
     * @return The enablePriceWarning.
     */
    @Override
    public String getEnablePriceWarning() {
        // Returns whatever text the request carries for field 10; this class does not interpret
        // it.
        Object ref = enablePriceWarning_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            enablePriceWarning_ = s;
            return s;
        }
    }
    /**
     * <code>string EnablePriceWarning = 10;</code>
     * @return The bytes for enablePriceWarning.
     */
    @Override
    public com.google.protobuf.ByteString
    getEnablePriceWarningBytes() {
        Object ref = enablePriceWarning_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            enablePriceWarning_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int ENABLE_APPROVAL_WARNING_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private volatile Object enableApprovalWarning_ = "";
    /**
     * <code>string EnableApprovalWarning = 11;</code>
     * @return The enableApprovalWarning.
     */
    @Override
    public String getEnableApprovalWarning() {
        // Same String-or-bytes caching as the other string fields; the text of field 11 is passed
        // through uninterpreted.
        Object ref = enableApprovalWarning_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            enableApprovalWarning_ = s;
            return s;
        }
    }
    /**
     * <code>string EnableApprovalWarning = 11;</code>
     * @return The bytes for enableApprovalWarning.
     */
    @Override
    public com.google.protobuf.ByteString
    getEnableApprovalWarningBytes() {
        Object ref = enableApprovalWarning_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            enableApprovalWarning_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int ORDER_VALIDITY_FIELD_NUMBER = 12;
    private int orderValidity_ = 0;
    /**
     * <code>.cyvavan.ayers_gateway.OrderValidity OrderValidity = 12;</code>
     * @return The enum numeric value on the wire for orderValidity.
     */
    @Override public int getOrderValidityValue() {
        return orderValidity_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.OrderValidity OrderValidity = 12;</code>
     * @return The orderValidity.
     */
    @Override public OrderValidity getOrderValidity() {
        // An unlisted OrderValidity number is reported as UNRECOGNIZED here and still written back
        // by writeTo.
        OrderValidity result = OrderValidity.valueOf(orderValidity_);
        return result == null ? OrderValidity.UNRECOGNIZED : result;
    }

    public static final int ORDER_EXPIRY_DATE_FIELD_NUMBER = 13;
    @SuppressWarnings("serial")
    private volatile Object orderExpiryDate_ = "";
    /**
     * <code>string OrderExpiryDate = 13;</code>
     * @return The orderExpiryDate.
     */
    @Override
    public String getOrderExpiryDate() {
        // The text is stored as received; nothing in this class parses it as a date.
        Object ref = orderExpiryDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            orderExpiryDate_ = s;
            return s;
        }
    }
    /**
     * <code>string OrderExpiryDate = 13;</code>
     * @return The bytes for orderExpiryDate.
     */
    @Override
    public com.google.protobuf.ByteString
    getOrderExpiryDateBytes() {
        Object ref = orderExpiryDate_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            orderExpiryDate_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int CONDITION_CODE_FIELD_NUMBER = 14;
    private int conditionCode_ = 0;
    /**
     * <code>.cyvavan.ayers_gateway.ConditionCode ConditionCode = 14 [deprecated = true];</code>
     * @return The enum numeric value on the wire for conditionCode.
     */
    @Override @Deprecated public int getConditionCodeValue() {
        return conditionCode_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.ConditionCode ConditionCode = 14 [deprecated = true];</code>
     * @return The conditionCode.
     */
    @Override @Deprecated public ConditionCode getConditionCode() {
        ConditionCode result = ConditionCode.valueOf(conditionCode_);
        return result == null ? ConditionCode.UNRECOGNIZED : result;
    }

    public static final int TRIGGER_PRICE_FIELD_NUMBER = 15;
    /**
     * TriggerPrice is a plain double; it is written whenever its bit pattern is not all zero.
     */
    private double triggerPrice_ = 0D;
    /**
     * <code>double TriggerPrice = 15;</code>
     * @return The triggerPrice.
     */
    @Override
    public double getTriggerPrice() {
        return triggerPrice_;
    }

    public static final int STOP_PRICE_FIELD_NUMBER = 16;
    private double stopPrice_ = 0D;
    /**
     * <code>double StopPrice = 16;</code>
     * @return The stopPrice.
     */
    @Override
    public double getStopPrice() {
        return stopPrice_;
    }

    public static final int INPUT_CHANNEL_FIELD_NUMBER = 17;
    /**
     * Enum field 17 stored as its raw number, like the other enums in this message.
     */
    private int inputChannel_ = 0;
    /**
     * <code>.cyvavan.ayers_gateway.InputChannel InputChannel = 17;</code>
     * @return The enum numeric value on the wire for inputChannel.
     */
    @Override public int getInputChannelValue() {
        return inputChannel_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.InputChannel InputChannel = 17;</code>
     * @return The inputChannel.
     */
    @Override public InputChannel getInputChannel() {
        InputChannel result = InputChannel.valueOf(inputChannel_);
        return result == null ? InputChannel.UNRECOGNIZED : result;
    }

    public static final int STOP_PRICE_SPREAD_FIELD_NUMBER = 18;
    private double stopPriceSpread_ = 0D;
    /**
     * <code>double StopPriceSpread = 18;</code>
     * @return The stopPriceSpread.
     */
    @Override
    public double getStopPriceSpread() {
        return stopPriceSpread_;
    }

    public static final int TRAILING_PRICE_SPREAD_FIELD_NUMBER = 19;
    private double trailingPriceSpread_ = 0D;
    /**
     * <code>double TrailingPriceSpread = 19;</code>
     * @return The trailingPriceSpread.
     */
    @Override
    public double getTrailingPriceSpread() {
        return trailingPriceSpread_;
    }

    public static final int TRIGGER_PRICE_SPREAD_FIELD_NUMBER = 20;
    private double triggerPriceSpread_ = 0D;
    /**
     * <code>double TriggerPriceSpread = 20;</code>
     * @return The triggerPriceSpread.
     */
    @Override
    public double getTriggerPriceSpread() {
        return triggerPriceSpread_;
    }

    public static final int NUMERATOR_FIELD_NUMBER = 21;
    private double numerator_ = 0D;
    /**
     * <code>double Numerator = 21;</code>
     * @return The numerator.
     */
    @Override
    public double getNumerator() {
        return numerator_;
    }

    public static final int TIME_TO_SEND_FIELD_NUMBER = 22;
    @SuppressWarnings("serial")
    private volatile Object timeToSend_ = "";
    /**
     * <code>string TimeToSend = 22;</code>
     * @return The timeToSend.
     */
    @Override
    public String getTimeToSend() {
        // TimeToSend is kept as opaque text; no time parsing happens in this class.
        Object ref = timeToSend_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            timeToSend_ = s;
            return s;
        }
    }
    /**
     * <code>string TimeToSend = 22;</code>
     * @return The bytes for timeToSend.
     */
    @Override
    public com.google.protobuf.ByteString
    getTimeToSendBytes() {
        Object ref = timeToSend_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            timeToSend_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int T1_SESSION_FIELD_NUMBER = 23;
    @SuppressWarnings("serial")
    private volatile Object t1Session_ = "";
    /**
     * <code>string T1Session = 23;</code>
     * @return The t1Session.
     */
    @Override
    public String getT1Session() {
        Object ref = t1Session_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            t1Session_ = s;
            return s;
        }
    }
    /**
     * <code>string T1Session = 23;</code>
     * @return The bytes for t1Session.
     */
    @Override
    public com.google.protobuf.ByteString
    getT1SessionBytes() {
        Object ref = t1Session_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            t1Session_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int IP_ADDRESS_FIELD_NUMBER = 24;
    @SuppressWarnings("serial")
    private volatile Object ipAddress_ = "";
    /**
     * <code>string IpAddress = 24;</code>
     * @return The ipAddress.
     */
    @Override
    public String getIpAddress() {
        // The address text is stored as received; this class checks no address format.
        Object ref = ipAddress_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            ipAddress_ = s;
            return s;
        }
    }
    /**
     * <code>string IpAddress = 24;</code>
     * @return The bytes for ipAddress.
     */
    @Override
    public com.google.protobuf.ByteString
    getIpAddressBytes() {
        Object ref = ipAddress_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            ipAddress_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int EXTENDED_TRADING_FIELD_NUMBER = 25;
    private int extendedTrading_ = 0;
    /**
     * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag ExtendedTrading = 25;</code>
     * @return The enum numeric value on the wire for extendedTrading.
     */
    @Override public int getExtendedTradingValue() {
        return extendedTrading_;
    }
    /**
     * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag ExtendedTrading = 25;</code>
     * @return The extendedTrading.
     */
    @Override public ExtendedTradingFlag getExtendedTrading() {
        // An unlisted number maps to UNRECOGNIZED, while getExtendedTradingValue still returns the
        // stored number.
        ExtendedTradingFlag result = ExtendedTradingFlag.valueOf(extendedTrading_);
        return result == null ? ExtendedTradingFlag.UNRECOGNIZED : result;
    }

    public static final int CONDITION_CODE2_FIELD_NUMBER = 26;
    @SuppressWarnings("serial")
    private volatile Object conditionCode2_ = "";
    /**
     * <code>string ConditionCode2 = 26;</code>
     * @return The conditionCode2.
     */
    @Override
    public String getConditionCode2() {
        // Field 26 is a free-text string, separate from the enum field 14; the two are not linked
        // anywhere in this class.
        Object ref = conditionCode2_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            conditionCode2_ = s;
            return s;
        }
    }
    /**
     * <code>string ConditionCode2 = 26;</code>
     * @return The bytes for conditionCode2.
     */
    @Override
    public com.google.protobuf.ByteString
    getConditionCode2Bytes() {
        Object ref = conditionCode2_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            conditionCode2_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int TARGET_PRICE_SPREAD_FIELD_NUMBER = 27;
    /**
     * Last field, number 27; writeTo emits it just before the unknown fields.
     */
    private double targetPriceSpread_ = 0D;
    /**
     * <code>double TargetPriceSpread = 27;</code>
     * @return The targetPriceSpread.
     */
    @Override
    public double getTargetPriceSpread() {
        return targetPriceSpread_;
    }

    /**
     * Caches the isInitialized result: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields to check, so the first call settles the answer as true and
        // caches it.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in ascending field-number order, skipping each one that holds its default,
     * then appends the unknown fields. The conditions here must stay identical to those in
     * getSerializedSize, because a buffer sized by that method must hold exactly what this method
     * writes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // A session number of 0 is not written.
        if (sessionNo_ != 0L) {
            output.writeInt64(1, sessionNo_);
        }
        // The comparison is against the number of the UNKNOWN_BSFLAG constant, so a value equal to
        // that constant's number is omitted and reads back as the same number.
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            output.writeEnum(2, bsFlag_);
        }
        // isStringEmpty checks both the String and the ByteString form, so an empty value is
        // omitted whichever form is stored.
        if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            // writeString writes a stored ByteString as-is and encodes a String, without changing
            // which form the field holds.
            GeneratedMessageV3.writeString(output, 3, clientAccCode_);
        }
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            output.writeEnum(4, exchangeCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productCode_)) {
            GeneratedMessageV3.writeString(output, 5, productCode_);
        }
        if (orderType_ != OrderType.UNKNOWN_ORDERTYPE.getNumber()) {
            output.writeEnum(6, orderType_);
        }
        // Tests the raw bit pattern rather than price_ != 0: 0.0 has all-zero bits and is skipped,
        // while -0.0 has only the sign bit set and is written, so a negative zero keeps its sign
        // through a round trip. A NaN is also written.
        if (Double.doubleToRawLongBits(price_) != 0) {
            output.writeDouble(7, price_);
        }
        // Zero is skipped; a negative Qty is sign-extended and takes ten bytes as an int32 varint.
        if (qty_ != 0) {
            output.writeInt32(8, qty_);
        }
        if (!GeneratedMessageV3.isStringEmpty(reference_)) {
            GeneratedMessageV3.writeString(output, 9, reference_);
        }
        if (!GeneratedMessageV3.isStringEmpty(enablePriceWarning_)) {
            GeneratedMessageV3.writeString(output, 10, enablePriceWarning_);
        }
        if (!GeneratedMessageV3.isStringEmpty(enableApprovalWarning_)) {
            GeneratedMessageV3.writeString(output, 11, enableApprovalWarning_);
        }
        if (orderValidity_ != OrderValidity.UNKNOWN_ORDERVALIDITY.getNumber()) {
            output.writeEnum(12, orderValidity_);
        }
        if (!GeneratedMessageV3.isStringEmpty(orderExpiryDate_)) {
            GeneratedMessageV3.writeString(output, 13, orderExpiryDate_);
        }
        // The deprecated field is still written whenever its number differs from the
        // UNKNOWN_CONDITIONCODE constant's.
        if (conditionCode_ != ConditionCode.UNKNOWN_CONDITIONCODE.getNumber()) {
            output.writeEnum(14, conditionCode_);
        }
        if (Double.doubleToRawLongBits(triggerPrice_) != 0) {
            output.writeDouble(15, triggerPrice_);
        }
        if (Double.doubleToRawLongBits(stopPrice_) != 0) {
            output.writeDouble(16, stopPrice_);
        }
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            output.writeEnum(17, inputChannel_);
        }
        if (Double.doubleToRawLongBits(stopPriceSpread_) != 0) {
            output.writeDouble(18, stopPriceSpread_);
        }
        if (Double.doubleToRawLongBits(trailingPriceSpread_) != 0) {
            output.writeDouble(19, trailingPriceSpread_);
        }
        if (Double.doubleToRawLongBits(triggerPriceSpread_) != 0) {
            output.writeDouble(20, triggerPriceSpread_);
        }
        if (Double.doubleToRawLongBits(numerator_) != 0) {
            output.writeDouble(21, numerator_);
        }
        if (!GeneratedMessageV3.isStringEmpty(timeToSend_)) {
            GeneratedMessageV3.writeString(output, 22, timeToSend_);
        }
        if (!GeneratedMessageV3.isStringEmpty(t1Session_)) {
            GeneratedMessageV3.writeString(output, 23, t1Session_);
        }
        if (!GeneratedMessageV3.isStringEmpty(ipAddress_)) {
            GeneratedMessageV3.writeString(output, 24, ipAddress_);
        }
        if (extendedTrading_ != ExtendedTradingFlag.UNKNOWN_EXTENDEDFLAG.getNumber()) {
            output.writeEnum(25, extendedTrading_);
        }
        if (!GeneratedMessageV3.isStringEmpty(conditionCode2_)) {
            GeneratedMessageV3.writeString(output, 26, conditionCode2_);
        }
        if (Double.doubleToRawLongBits(targetPriceSpread_) != 0) {
            output.writeDouble(27, targetPriceSpread_);
        }
        // Unknown fields go last, so re-encoding a parsed message places them after all known
        // fields regardless of where they first appeared.
        unknownFields.writeTo(output);
    }

    /**
     * Computes the exact encoded length by adding, for each field writeTo would emit, the size of
     * its tag plus its value, then caches the total in memoizedSize; -1 there means not yet
     * computed, and the cache stays valid because the fields do not change afterwards.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // For SessionNo = 300 the cost is one tag byte plus a two-byte varint, 3 bytes in all.
        if (sessionNo_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, sessionNo_);
        }
        if (bsFlag_ != BSFlag.UNKNOWN_BSFLAG.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, bsFlag_);
        }
        // computeStringSize takes either stored form; a five-character ASCII ClientAccCode counts
        // one tag byte, one length byte and five data bytes, 7 in all.
        if (!GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            size += GeneratedMessageV3.computeStringSize(3, clientAccCode_);
        }
        if (exchangeCode_ != ExchangeCode.UNKNOWN_EXCHANGECODE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(4, exchangeCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(productCode_)) {
            size += GeneratedMessageV3.computeStringSize(5, productCode_);
        }
        if (orderType_ != OrderType.UNKNOWN_ORDERTYPE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(6, orderType_);
        }
        // A written Price always costs 9 bytes: one tag byte for field 7 and eight data bytes.
        if (Double.doubleToRawLongBits(price_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(7, price_);
        }
        // computeInt32Size gives 10 bytes for any negative value and 1 to 5 for others, plus the
        // one-byte tag.
        if (qty_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(8, qty_);
        }
        if (!GeneratedMessageV3.isStringEmpty(reference_)) {
            size += GeneratedMessageV3.computeStringSize(9, reference_);
        }
        if (!GeneratedMessageV3.isStringEmpty(enablePriceWarning_)) {
            size += GeneratedMessageV3.computeStringSize(10, enablePriceWarning_);
        }
        if (!GeneratedMessageV3.isStringEmpty(enableApprovalWarning_)) {
            size += GeneratedMessageV3.computeStringSize(11, enableApprovalWarning_);
        }
        if (orderValidity_ != OrderValidity.UNKNOWN_ORDERVALIDITY.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(12, orderValidity_);
        }
        if (!GeneratedMessageV3.isStringEmpty(orderExpiryDate_)) {
            size += GeneratedMessageV3.computeStringSize(13, orderExpiryDate_);
        }
        if (conditionCode_ != ConditionCode.UNKNOWN_CONDITIONCODE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(14, conditionCode_);
        }
        if (Double.doubleToRawLongBits(triggerPrice_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(15, triggerPrice_);
        }
        // From field 16 the tag needs two bytes, so each written double from here on costs 10
        // bytes.
        if (Double.doubleToRawLongBits(stopPrice_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(16, stopPrice_);
        }
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(17, inputChannel_);
        }
        if (Double.doubleToRawLongBits(stopPriceSpread_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(18, stopPriceSpread_);
        }
        if (Double.doubleToRawLongBits(trailingPriceSpread_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(19, trailingPriceSpread_);
        }
        if (Double.doubleToRawLongBits(triggerPriceSpread_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(20, triggerPriceSpread_);
        }
        if (Double.doubleToRawLongBits(numerator_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(21, numerator_);
        }
        if (!GeneratedMessageV3.isStringEmpty(timeToSend_)) {
            size += GeneratedMessageV3.computeStringSize(22, timeToSend_);
        }
        if (!GeneratedMessageV3.isStringEmpty(t1Session_)) {
            size += GeneratedMessageV3.computeStringSize(23, t1Session_);
        }
        if (!GeneratedMessageV3.isStringEmpty(ipAddress_)) {
            size += GeneratedMessageV3.computeStringSize(24, ipAddress_);
        }
        if (extendedTrading_ != ExtendedTradingFlag.UNKNOWN_EXTENDEDFLAG.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(25, extendedTrading_);
        }
        if (!GeneratedMessageV3.isStringEmpty(conditionCode2_)) {
            size += GeneratedMessageV3.computeStringSize(26, conditionCode2_);
        }
        if (Double.doubleToRawLongBits(targetPriceSpread_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(27, targetPriceSpread_);
        }
        // Unknown fields are counted last, as writeTo writes them.
        size += unknownFields.getSerializedSize();
        // Cached so later callers, such as writing with a length prefix, pay for the walk once.
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal when every known field and the unknown-field set match. String fields
     * compare by decoded text through their getters, so the String and ByteString forms of the
     * same text are equal; enum fields compare raw numbers, so two different unlisted numbers are
     * unequal although both report UNRECOGNIZED.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any object that is not an OrderActionAddReq is handed to the base-class equals.
        if (!(obj instanceof OrderActionAddReq)) {
            return super.equals(obj);
        }
        OrderActionAddReq other = (OrderActionAddReq) obj;

        if (getSessionNo()
                != other.getSessionNo()) return false;
        // Raw numbers are compared rather than enum constants, which keeps unlisted numbers
        // distinguishable.
        if (bsFlag_ != other.bsFlag_) return false;
        if (!getClientAccCode()
                .equals(other.getClientAccCode())) return false;
        if (exchangeCode_ != other.exchangeCode_) return false;
        if (!getProductCode()
                .equals(other.getProductCode())) return false;
        if (orderType_ != other.orderType_) return false;
        // Doubles are compared through doubleToLongBits: NaN equals NaN because every NaN maps to
        // one bit pattern, while 0.0 and -0.0 differ because their bits differ. hashCode uses the
        // same conversion, so the two stay consistent.
        if (Double.doubleToLongBits(getPrice())
                != Double.doubleToLongBits(
                other.getPrice())) return false;
        if (getQty()
                != other.getQty()) return false;
        if (!getReference()
                .equals(other.getReference())) return false;
        if (!getEnablePriceWarning()
                .equals(other.getEnablePriceWarning())) return false;
        if (!getEnableApprovalWarning()
                .equals(other.getEnableApprovalWarning())) return false;
        if (orderValidity_ != other.orderValidity_) return false;
        if (!getOrderExpiryDate()
                .equals(other.getOrderExpiryDate())) return false;
        // The deprecated field still takes part in equality.
        if (conditionCode_ != other.conditionCode_) return false;
        if (Double.doubleToLongBits(getTriggerPrice())
                != Double.doubleToLongBits(
                other.getTriggerPrice())) return false;
        if (Double.doubleToLongBits(getStopPrice())
                != Double.doubleToLongBits(
                other.getStopPrice())) return false;
        if (inputChannel_ != other.inputChannel_) return false;
        if (Double.doubleToLongBits(getStopPriceSpread())
                != Double.doubleToLongBits(
                other.getStopPriceSpread())) return false;
        if (Double.doubleToLongBits(getTrailingPriceSpread())
                != Double.doubleToLongBits(
                other.getTrailingPriceSpread())) return false;
        if (Double.doubleToLongBits(getTriggerPriceSpread())
                != Double.doubleToLongBits(
                other.getTriggerPriceSpread())) return false;
        if (Double.doubleToLongBits(getNumerator())
                != Double.doubleToLongBits(
                other.getNumerator())) return false;
        if (!getTimeToSend()
                .equals(other.getTimeToSend())) return false;
        if (!getT1Session()
                .equals(other.getT1Session())) return false;
        if (!getIpAddress()
                .equals(other.getIpAddress())) return false;
        if (extendedTrading_ != other.extendedTrading_) return false;
        if (!getConditionCode2()
                .equals(other.getConditionCode2())) return false;
        if (Double.doubleToLongBits(getTargetPriceSpread())
                != Double.doubleToLongBits(
                other.getTargetPriceSpread())) return false;
        // Unknown fields take part too, so two messages with the same known fields but different
        // unrecognised content are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Mixes the descriptor, then each field's number and value in field order, then the unknown
     * fields, with 37 before a field number and 53 before its value. Strings hash by decoded text
     * and doubles by doubleToLongBits, matching equals.
     */
    @Override
    public int hashCode() {
        // 0 marks the cache as empty; a message whose hash really is 0 is recomputed on each call
        // but gets the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Every field is mixed in whether or not it holds its default, so two all-default messages
        // hash equally. For example with hash h before Qty, Qty = 5 gives 53 * (37 * h + 8) + 5.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SESSION_NO_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int by XORing its upper and lower
        // halves.
        hash = (53 * hash) + Internal.hashLong(
                getSessionNo());
        hash = (37 * hash) + BS_FLAG_FIELD_NUMBER;
        // The raw enum number is mixed in, so unlisted numbers still give distinct contributions.
        hash = (53 * hash) + bsFlag_;
        hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccCode().hashCode();
        hash = (37 * hash) + EXCHANGE_CODE_FIELD_NUMBER;
        hash = (53 * hash) + exchangeCode_;
        hash = (37 * hash) + PRODUCT_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getProductCode().hashCode();
        hash = (37 * hash) + ORDER_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + orderType_;
        hash = (37 * hash) + PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getPrice()));
        hash = (37 * hash) + QTY_FIELD_NUMBER;
        hash = (53 * hash) + getQty();
        hash = (37 * hash) + REFERENCE_FIELD_NUMBER;
        hash = (53 * hash) + getReference().hashCode();
        hash = (37 * hash) + ENABLE_PRICE_WARNING_FIELD_NUMBER;
        hash = (53 * hash) + getEnablePriceWarning().hashCode();
        hash = (37 * hash) + ENABLE_APPROVAL_WARNING_FIELD_NUMBER;
        hash = (53 * hash) + getEnableApprovalWarning().hashCode();
        hash = (37 * hash) + ORDER_VALIDITY_FIELD_NUMBER;
        hash = (53 * hash) + orderValidity_;
        hash = (37 * hash) + ORDER_EXPIRY_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getOrderExpiryDate().hashCode();
        hash = (37 * hash) + CONDITION_CODE_FIELD_NUMBER;
        hash = (53 * hash) + conditionCode_;
        hash = (37 * hash) + TRIGGER_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getTriggerPrice()));
        hash = (37 * hash) + STOP_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getStopPrice()));
        hash = (37 * hash) + INPUT_CHANNEL_FIELD_NUMBER;
        hash = (53 * hash) + inputChannel_;
        hash = (37 * hash) + STOP_PRICE_SPREAD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getStopPriceSpread()));
        hash = (37 * hash) + TRAILING_PRICE_SPREAD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getTrailingPriceSpread()));
        hash = (37 * hash) + TRIGGER_PRICE_SPREAD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getTriggerPriceSpread()));
        hash = (37 * hash) + NUMERATOR_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getNumerator()));
        hash = (37 * hash) + TIME_TO_SEND_FIELD_NUMBER;
        hash = (53 * hash) + getTimeToSend().hashCode();
        hash = (37 * hash) + T1_SESSION_FIELD_NUMBER;
        hash = (53 * hash) + getT1Session().hashCode();
        hash = (37 * hash) + IP_ADDRESS_FIELD_NUMBER;
        hash = (53 * hash) + getIpAddress().hashCode();
        hash = (37 * hash) + EXTENDED_TRADING_FIELD_NUMBER;
        hash = (53 * hash) + extendedTrading_;
        hash = (37 * hash) + CONDITION_CODE2_FIELD_NUMBER;
        hash = (53 * hash) + getConditionCode2().hashCode();
        hash = (37 * hash) + TARGET_PRICE_SPREAD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getTargetPriceSpread()));
        // Multiplier 29 is used for the unknown fields, then the result is stored; int overflow
        // during the mixing wraps as Java defines.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All ByteBuffer, ByteString and byte[] overloads go through PARSER, which decodes via the
     * parsing constructor and then fails if isInitialized returns false; for this message that
     * check passes whenever decoding succeeds.
     */
    public static OrderActionAddReq parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static OrderActionAddReq parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OrderActionAddReq parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static OrderActionAddReq parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OrderActionAddReq parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static OrderActionAddReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static OrderActionAddReq parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The InputStream overloads let a stream failure escape as a plain IOException rather than
        // wrapped in InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static OrderActionAddReq parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then exactly that many bytes, so several messages can be
     * read back-to-back from one stream; it returns null when the stream is already at its end.
     */
    public static OrderActionAddReq parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static OrderActionAddReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static OrderActionAddReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static OrderActionAddReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into a fresh, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(OrderActionAddReq prototype) {
        // Copies every non-default field and the unknown fields of prototype onto an empty
        // builder; since the defaults it skips are already in place, the builder starts out equal
        // to prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance needs no merge, so it gets an empty Builder directly; any other
        // message is merged in field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Creates a builder tied to parent, so that its onChanged calls can report edits to an
        // enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cyvavan.ayers_gateway.OrderActionAddReq}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            OrderActionAddReqOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_OrderActionAddReq_descriptor;
        }

        /**
         * The table is bound to Builder.class as well, so descriptor-based setField and clearField
         * on this builder reach the typed setters declared below.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_OrderActionAddReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            OrderActionAddReq.class, Builder.class);
        }

        // Construct using cyvavan.ayers_gateway.OrderActionAddReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets every field to its default and, through super.clear, drops the unknown fields
         * too; a build after this returns a message equal to the default instance.
         */
        @Override
        public Builder clear() {
            super.clear();
            sessionNo_ = 0L;
            bsFlag_ = 0;
            clientAccCode_ = "";
            exchangeCode_ = 0;
            productCode_ = "";
            orderType_ = 0;
            price_ = 0D;
            qty_ = 0;
            reference_ = "";
            enablePriceWarning_ = "";
            enableApprovalWarning_ = "";
            orderValidity_ = 0;
            orderExpiryDate_ = "";
            conditionCode_ = 0;
            triggerPrice_ = 0D;
            stopPrice_ = 0D;
            inputChannel_ = 0;
            stopPriceSpread_ = 0D;
            trailingPriceSpread_ = 0D;
            triggerPriceSpread_ = 0D;
            numerator_ = 0D;
            timeToSend_ = "";
            t1Session_ = "";
            ipAddress_ = "";
            extendedTrading_ = 0;
            conditionCode2_ = "";
            targetPriceSpread_ = 0D;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_OrderActionAddReq_descriptor;
        }

        @Override
        public OrderActionAddReq getDefaultInstanceForType() {
            return OrderActionAddReq.getDefaultInstance();
        }

        @Override
        public OrderActionAddReq build() {
            // build checks isInitialized before returning; for this message the check always
            // succeeds, so build and buildPartial give equal results.
            OrderActionAddReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public OrderActionAddReq buildPartial() {
            // Copies every field into a new message. String fields pass over the stored String or
            // ByteString by reference; both are immutable, so later builder edits, which replace
            // the reference, do not reach the built message.
            OrderActionAddReq result = new OrderActionAddReq(this);
            result.sessionNo_ = sessionNo_;
            result.bsFlag_ = bsFlag_;
            result.clientAccCode_ = clientAccCode_;
            result.exchangeCode_ = exchangeCode_;
            result.productCode_ = productCode_;
            result.orderType_ = orderType_;
            result.price_ = price_;
            result.qty_ = qty_;
            result.reference_ = reference_;
            result.enablePriceWarning_ = enablePriceWarning_;
            result.enableApprovalWarning_ = enableApprovalWarning_;
            result.orderValidity_ = orderValidity_;
            result.orderExpiryDate_ = orderExpiryDate_;
            result.conditionCode_ = conditionCode_;
            result.triggerPrice_ = triggerPrice_;
            result.stopPrice_ = stopPrice_;
            result.inputChannel_ = inputChannel_;
            result.stopPriceSpread_ = stopPriceSpread_;
            result.trailingPriceSpread_ = trailingPriceSpread_;
            result.triggerPriceSpread_ = triggerPriceSpread_;
            result.numerator_ = numerator_;
            result.timeToSend_ = timeToSend_;
            result.t1Session_ = t1Session_;
            result.ipAddress_ = ipAddress_;
            result.extendedTrading_ = extendedTrading_;
            result.conditionCode2_ = conditionCode2_;
            result.targetPriceSpread_ = targetPriceSpread_;
            // onBuilt lets the base builder mark itself clean toward a parent builder, if it has
            // one.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Returns a new builder holding the current field values, independent of this one.
            return super.clone();
        }
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            // Descriptor-based setters and clearers delegate to the base builder, which uses the
            // field accessor table to reach the typed methods below.
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        /**
         * A message of this exact type is merged field by field; any other Message goes to the
         * base class's descriptor-based merge.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof OrderActionAddReq) {
                return mergeFrom((OrderActionAddReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only fields of other that differ from their default, so a default value in other
         * never clears a value already set here. For example merging an other with Qty = 0 and
         * Price = 2.5 into a builder holding Qty = 10 leaves Qty at 10 and sets Price to 2.5.
         */
        public Builder mergeFrom(OrderActionAddReq other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == OrderActionAddReq.getDefaultInstance()) return this;
            if (other.getSessionNo() != 0L) {
                setSessionNo(other.getSessionNo());
            }
            // Tests the raw number against 0 rather than against a constant, so any nonzero
            // number, listed or not, is copied.
            if (other.bsFlag_ != 0) {
                setBsFlagValue(other.getBsFlagValue());
            }
            if (!other.getClientAccCode().isEmpty()) {
                // Reads the stored object after the emptiness test above, by which point the
                // getter has already replaced a ByteString with its decoded String.
                clientAccCode_ = other.clientAccCode_;
                // Direct field writes bypass the setter, so onChanged is called here by hand to
                // keep change notification intact.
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
            // Compared with != 0D, under which -0.0 equals 0.0, so a negative zero in other is not
            // copied; NaN compares unequal to everything and is copied.
            if (other.getPrice() != 0D) {
                setPrice(other.getPrice());
            }
            if (other.getQty() != 0) {
                setQty(other.getQty());
            }
            if (!other.getReference().isEmpty()) {
                reference_ = other.reference_;
                onChanged();
            }
            if (!other.getEnablePriceWarning().isEmpty()) {
                enablePriceWarning_ = other.enablePriceWarning_;
                onChanged();
            }
            if (!other.getEnableApprovalWarning().isEmpty()) {
                enableApprovalWarning_ = other.enableApprovalWarning_;
                onChanged();
            }
            if (other.orderValidity_ != 0) {
                setOrderValidityValue(other.getOrderValidityValue());
            }
            if (!other.getOrderExpiryDate().isEmpty()) {
                orderExpiryDate_ = other.orderExpiryDate_;
                onChanged();
            }
            if (other.conditionCode_ != 0) {
                // The deprecated field is merged like the rest, through its deprecated setter.
                setConditionCodeValue(other.getConditionCodeValue());
            }
            if (other.getTriggerPrice() != 0D) {
                setTriggerPrice(other.getTriggerPrice());
            }
            if (other.getStopPrice() != 0D) {
                setStopPrice(other.getStopPrice());
            }
            if (other.inputChannel_ != 0) {
                setInputChannelValue(other.getInputChannelValue());
            }
            if (other.getStopPriceSpread() != 0D) {
                setStopPriceSpread(other.getStopPriceSpread());
            }
            if (other.getTrailingPriceSpread() != 0D) {
                setTrailingPriceSpread(other.getTrailingPriceSpread());
            }
            if (other.getTriggerPriceSpread() != 0D) {
                setTriggerPriceSpread(other.getTriggerPriceSpread());
            }
            if (other.getNumerator() != 0D) {
                setNumerator(other.getNumerator());
            }
            if (!other.getTimeToSend().isEmpty()) {
                timeToSend_ = other.timeToSend_;
                onChanged();
            }
            if (!other.getT1Session().isEmpty()) {
                t1Session_ = other.t1Session_;
                onChanged();
            }
            if (!other.getIpAddress().isEmpty()) {
                ipAddress_ = other.ipAddress_;
                onChanged();
            }
            if (other.extendedTrading_ != 0) {
                setExtendedTradingValue(other.getExtendedTradingValue());
            }
            if (!other.getConditionCode2().isEmpty()) {
                conditionCode2_ = other.conditionCode2_;
                onChanged();
            }
            if (other.getTargetPriceSpread() != 0D) {
                setTargetPriceSpread(other.getTargetPriceSpread());
            }
            // Unknown fields are merged last; mergeUnknownFields combines both sets rather than
            // replacing this builder's set.
            this.mergeUnknownFields(other.unknownFields);
            // Called once more even if no single field was copied, so every merge of a non-default
            // message notifies a parent builder.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Returns true because no field is required; build relies on this check.
            return true;
        }

        /**
         * Parses from the stream and merges the result into this builder. If parsing fails, the
         * finally block still merges whatever fields were decoded before the failure, and only
         * then does the exception leave, so the builder keeps the partial result.
         */
        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            OrderActionAddReq parsedMessage = null;
            try {
                // parsePartialFrom skips the isInitialized check that parseFrom adds; build
                // applies it later.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (OrderActionAddReq) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the protocol
                // exception only wrapped a stream failure, and otherwise the protocol exception
                // itself.
                throw e.unwrapIOException();
            } finally {
                // parsedMessage is still null when parsing threw something other than
                // InvalidProtocolBufferException, such as the NullPointerException for a null
                // registry, and then nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The builder keeps its own copy of every field; nothing is shared with a built message
         * except the immutable string objects.
         */
        private long sessionNo_ ;
        /**
         * <code>int64 SessionNo = 1;</code>
         * @return The sessionNo.
         */
        @Override
        public long getSessionNo() {
            return sessionNo_;
        }
        /**
         * <code>int64 SessionNo = 1;</code>
         * @param value The sessionNo to set.
         * @return This builder for chaining.
         */
        public Builder setSessionNo(long value) {

            // onChanged lets a parent builder, if any, know this builder was modified; each setter
            // and clearer here calls it.
            sessionNo_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 SessionNo = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSessionNo() {
            // Resets to 0, which writeTo treats as unset.
            sessionNo_ = 0L;
            onChanged();
            return this;
        }

        private int bsFlag_ = 0;
        /**
         * <code>.cyvavan.ayers_gateway.BSFlag BsFlag = 2;</code>
         * @return The enum numeric value on the wire for bsFlag.
         */
        @Override public int getBsFlagValue() {
            return bsFlag_;
        }
        /**
         * <code>.cyvavan.ayers_gateway.BSFlag BsFlag = 2;</code>
         * @param value The enum numeric value on the wire for bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlagValue(int value) {
            // Accepts any int without checking it against BSFlag, so a builder can carry a number
            // that has no constant; getBsFlag then reports UNRECOGNIZED.
            bsFlag_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.BSFlag BsFlag = 2;</code>
         * @return The bsFlag.
         */
        @Override
        public BSFlag getBsFlag() {
            BSFlag result = BSFlag.valueOf(bsFlag_);
            return result == null ? BSFlag.UNRECOGNIZED : result;
        }
        /**
         * <code>.cyvavan.ayers_gateway.BSFlag BsFlag = 2;</code>
         * @param value The bsFlag to set.
         * @return This builder for chaining.
         */
        public Builder setBsFlag(BSFlag value) {
            // Rejects null with a NullPointerException before touching the field, so a failed call
            // leaves the previous value in place.
            if (value == null) { throw new NullPointerException(); }
            // Stores the constant's number, so the builder keeps only the int and not the enum
            // object.
            bsFlag_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.BSFlag BsFlag = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearBsFlag() {
            bsFlag_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as an empty String; setters store a String or a validated ByteString, and the
         * getters below swap between the two forms.
         */
        private Object clientAccCode_ = "";
        /**
         * <code>string ClientAccCode = 3;</code>
         * @return The clientAccCode.
         */
        @Override
        public String getClientAccCode() {
            // Same caching as the message's getter with the test inverted: a ByteString is decoded
            // and the String kept in its place.
            Object ref = clientAccCode_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                clientAccCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string ClientAccCode = 3;</code>
         * @return The bytes for clientAccCode.
         */
        @Override
        public com.google.protobuf.ByteString
        getClientAccCodeBytes() {
            Object ref = clientAccCode_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                clientAccCode_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string ClientAccCode = 3;</code>
         * @param value The clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCode(
                String value) {
            // null is rejected; the empty string is accepted and makes the field count as unset in
            // writeTo.
            if (value == null) { throw new NullPointerException(); }
            clientAccCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string ClientAccCode = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearClientAccCode() {
            // Copies the default instance's value, which its constructor set, rather than writing
            // a literal here.
            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }
        /**
         * <code>string ClientAccCode = 3;</code>
         * @param value The bytes for clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCodeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so this
            // setter cannot store undecodable bytes.
            checkByteStringIsUtf8(value);
            clientAccCode_ = value;
            onChanged();
            return this;
        }

        private int exchangeCode_ = 0;
        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode ExchangeCode = 4;</code>
         * @return The enum numeric value on the wire for exchangeCode.
         */
        @Override public int getExchangeCodeValue() {
            return exchangeCode_;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode ExchangeCode = 4;</code>
         * @param value The enum numeric value on the wire for exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCodeValue(int value) {
            // Like setBsFlagValue, stores any int unchecked; writeTo omits it only when it equals
            // the UNKNOWN_EXCHANGECODE constant's number.
            exchangeCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode ExchangeCode = 4;</code>
         * @return The exchangeCode.
         */
        @Override
        public ExchangeCode getExchangeCode() {
            ExchangeCode result = ExchangeCode.valueOf(exchangeCode_);
            return result == null ? ExchangeCode.UNRECOGNIZED : result;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode ExchangeCode = 4;</code>
         * @param value The exchangeCode to set.
         * @return This builder for chaining.
         */
        public Builder setExchangeCode(ExchangeCode value) {
            if (value == null) { throw new NullPointerException(); }
            exchangeCode_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ExchangeCode ExchangeCode = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearExchangeCode() {
            exchangeCode_ = 0;
            onChanged();
            return this;
        }

        private Object productCode_ = "";
        /**
         * <code>string ProductCode = 5;</code>
         * @return The productCode.
         */
        @Override
        public String getProductCode() {
            Object ref = productCode_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                productCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string ProductCode = 5;</code>
         * @return The bytes for productCode.
         */
        @Override
        public com.google.protobuf.ByteString
        getProductCodeBytes() {
            Object ref = productCode_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                productCode_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string ProductCode = 5;</code>
         * @param value The productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCode(
                String value) {
            // Any text is accepted, including the empty string, which then counts as unset.
            if (value == null) { throw new NullPointerException(); }
            productCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string ProductCode = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearProductCode() {
            productCode_ = getDefaultInstance().getProductCode();
            onChanged();
            return this;
        }
        /**
         * <code>string ProductCode = 5;</code>
         * @param value The bytes for productCode to set.
         * @return This builder for chaining.
         */
        public Builder setProductCodeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Validation happens before assignment, so an invalid ByteString leaves the old
            // ProductCode unchanged.
            checkByteStringIsUtf8(value);
            productCode_ = value;
            onChanged();
            return this;
        }

        private int orderType_ = 0;
        /**
         * <code>.cyvavan.ayers_gateway.OrderType OrderType = 6;</code>
         * @return The enum numeric value on the wire for orderType.
         */
        @Override public int getOrderTypeValue() {
            return orderType_;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderType OrderType = 6;</code>
         * @param value The enum numeric value on the wire for orderType to set.
         * @return This builder for chaining.
         */
        public Builder setOrderTypeValue(int value) {
            // OrderType numbers are stored unchecked; writeTo later omits the field only when the
            // number equals the UNKNOWN_ORDERTYPE constant's.
            orderType_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderType OrderType = 6;</code>
         * @return The orderType.
         */
        @Override
        public OrderType getOrderType() {
            OrderType result = OrderType.valueOf(orderType_);
            return result == null ? OrderType.UNRECOGNIZED : result;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderType OrderType = 6;</code>
         * @param value The orderType to set.
         * @return This builder for chaining.
         */
        public Builder setOrderType(OrderType value) {
            if (value == null) { throw new NullPointerException(); }
            orderType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderType OrderType = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderType() {
            orderType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder doubles start at Java's 0.0 and need no initializer.
         */
        private double price_ ;
        /**
         * <code>double Price = 7;</code>
         * @return The price.
         */
        @Override
        public double getPrice() {
            return price_;
        }
        /**
         * <code>double Price = 7;</code>
         * @param value The price to set.
         * @return This builder for chaining.
         */
        public Builder setPrice(double value) {

            // Any double, including NaN, infinities and -0.0, is stored as given; writeTo sends
            // every value whose bits are not all zero.
            price_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>double Price = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearPrice() {
            price_ = 0D;
            onChanged();
            return this;
        }

        private int qty_ ;
        /**
         * <code>int32 Qty = 8;</code>
         * @return The qty.
         */
        @Override
        public int getQty() {
            return qty_;
        }
        /**
         * <code>int32 Qty = 8;</code>
         * @param value The qty to set.
         * @return This builder for chaining.
         */
        public Builder setQty(int value) {

            // No range check: any int is stored, and negative values cost ten bytes on the wire.
            qty_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 Qty = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearQty() {
            qty_ = 0;
            onChanged();
            return this;
        }

        private Object reference_ = "";
        /**
         * <code>string Reference = 9;</code>
         * @return The reference.
         */
        @Override
        public String getReference() {
            Object ref = reference_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                reference_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string Reference = 9;</code>
         * @return The bytes for reference.
         */
        @Override
        public com.google.protobuf.ByteString
        getReferenceBytes() {
            Object ref = reference_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                reference_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string Reference = 9;</code>
         * @param value The reference to set.
         * @return This builder for chaining.
         */
        public Builder setReference(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            // Reference text is stored unchanged; nothing here trims it or limits its length.
            reference_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string Reference = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearReference() {
            reference_ = getDefaultInstance().getReference();
            onChanged();
            return this;
        }
        /**
         * <code>string Reference = 9;</code>
         * @param value The bytes for reference to set.
         * @return This builder for chaining.
         */
        public Builder setReferenceBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            reference_ = value;
            onChanged();
            return this;
        }

        private Object enablePriceWarning_ = "";
        /**
         * <code>string EnablePriceWarning = 10;</code>
         * @return The enablePriceWarning.
         */
        @Override
        public String getEnablePriceWarning() {
            Object ref = enablePriceWarning_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                enablePriceWarning_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string EnablePriceWarning = 10;</code>
         * @return The bytes for enablePriceWarning.
         */
        @Override
        public com.google.protobuf.ByteString
        getEnablePriceWarningBytes() {
            Object ref = enablePriceWarning_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                enablePriceWarning_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string EnablePriceWarning = 10;</code>
         * @param value The enablePriceWarning to set.
         * @return This builder for chaining.
         */
        public Builder setEnablePriceWarning(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            enablePriceWarning_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string EnablePriceWarning = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearEnablePriceWarning() {
            enablePriceWarning_ = getDefaultInstance().getEnablePriceWarning();
            onChanged();
            return this;
        }
        /**
         * <code>string EnablePriceWarning = 10;</code>
         * @param value The bytes for enablePriceWarning to set.
         * @return This builder for chaining.
         */
        public Builder setEnablePriceWarningBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Validated the same way as the other byte setters, before the field is replaced.
            checkByteStringIsUtf8(value);
            enablePriceWarning_ = value;
            onChanged();
            return this;
        }

        private Object enableApprovalWarning_ = "";
        /**
         * <code>string EnableApprovalWarning = 11;</code>
         * @return The enableApprovalWarning.
         */
        @Override
        public String getEnableApprovalWarning() {
            Object ref = enableApprovalWarning_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                enableApprovalWarning_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string EnableApprovalWarning = 11;</code>
         * @return The bytes for enableApprovalWarning.
         */
        @Override
        public com.google.protobuf.ByteString
        getEnableApprovalWarningBytes() {
            Object ref = enableApprovalWarning_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                enableApprovalWarning_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string EnableApprovalWarning = 11;</code>
         * @param value The enableApprovalWarning to set.
         * @return This builder for chaining.
         */
        public Builder setEnableApprovalWarning(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            enableApprovalWarning_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string EnableApprovalWarning = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearEnableApprovalWarning() {
            enableApprovalWarning_ = getDefaultInstance().getEnableApprovalWarning();
            onChanged();
            return this;
        }
        /**
         * <code>string EnableApprovalWarning = 11;</code>
         * @param value The bytes for enableApprovalWarning to set.
         * @return This builder for chaining.
         */
        public Builder setEnableApprovalWarningBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            enableApprovalWarning_ = value;
            onChanged();
            return this;
        }

        private int orderValidity_ = 0;
        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity OrderValidity = 12;</code>
         * @return The enum numeric value on the wire for orderValidity.
         */
        @Override public int getOrderValidityValue() {
            return orderValidity_;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity OrderValidity = 12;</code>
         * @param value The enum numeric value on the wire for orderValidity to set.
         * @return This builder for chaining.
         */
        public Builder setOrderValidityValue(int value) {
            // OrderValidity numbers are stored unchecked, as with the other enum value setters.
            orderValidity_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity OrderValidity = 12;</code>
         * @return The orderValidity.
         */
        @Override
        public OrderValidity getOrderValidity() {
            OrderValidity result = OrderValidity.valueOf(orderValidity_);
            return result == null ? OrderValidity.UNRECOGNIZED : result;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity OrderValidity = 12;</code>
         * @param value The orderValidity to set.
         * @return This builder for chaining.
         */
        public Builder setOrderValidity(OrderValidity value) {
            if (value == null) { throw new NullPointerException(); }
            orderValidity_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.OrderValidity OrderValidity = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderValidity() {
            orderValidity_ = 0;
            onChanged();
            return this;
        }

        private Object orderExpiryDate_ = "";
        /**
         * <code>string OrderExpiryDate = 13;</code>
         * @return The orderExpiryDate.
         */
        @Override
        public String getOrderExpiryDate() {
            Object ref = orderExpiryDate_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                orderExpiryDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string OrderExpiryDate = 13;</code>
         * @return The bytes for orderExpiryDate.
         */
        @Override
        public com.google.protobuf.ByteString
        getOrderExpiryDateBytes() {
            Object ref = orderExpiryDate_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                orderExpiryDate_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string OrderExpiryDate = 13;</code>
         * @param value The orderExpiryDate to set.
         * @return This builder for chaining.
         */
        public Builder setOrderExpiryDate(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            // The expiry date is kept as given; this builder enforces no format.
            orderExpiryDate_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string OrderExpiryDate = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderExpiryDate() {
            orderExpiryDate_ = getDefaultInstance().getOrderExpiryDate();
            onChanged();
            return this;
        }
        /**
         * <code>string OrderExpiryDate = 13;</code>
         * @param value The bytes for orderExpiryDate to set.
         * @return This builder for chaining.
         */
        public Builder setOrderExpiryDateBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            orderExpiryDate_ = value;
            onChanged();
            return this;
        }

        private int conditionCode_ = 0;
        /**
         * <code>.cyvavan.ayers_gateway.ConditionCode ConditionCode = 14 [deprecated = true];</code>
         * @return The enum numeric value on the wire for conditionCode.
         */
        @Deprecated @Override public int getConditionCodeValue() {
            return conditionCode_;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ConditionCode ConditionCode = 14 [deprecated = true];</code>
         * @param value The enum numeric value on the wire for conditionCode to set.
         * @return This builder for chaining.
         */
        @java.lang.Deprecated public Builder setConditionCodeValue(int value) {
            conditionCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ConditionCode ConditionCode = 14 [deprecated = true];</code>
         * @return The conditionCode.
         */
        @java.lang.Deprecated @Override public ConditionCode getConditionCode() {
            ConditionCode result = ConditionCode.valueOf(conditionCode_);
            return result == null ? ConditionCode.UNRECOGNIZED : result;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ConditionCode ConditionCode = 14 [deprecated = true];</code>
         * @param value The conditionCode to set.
         * @return This builder for chaining.
         */
        @java.lang.Deprecated public Builder setConditionCode(ConditionCode value) {
            if (value == null) { throw new NullPointerException(); }
            conditionCode_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ConditionCode ConditionCode = 14 [deprecated = true];</code>
         * @return This builder for chaining.
         */
        @java.lang.Deprecated public Builder clearConditionCode() {
            conditionCode_ = 0;
            onChanged();
            return this;
        }

        private double triggerPrice_ ;
        /**
         * <code>double TriggerPrice = 15;</code>
         * @return The triggerPrice.
         */
        @Override
        public double getTriggerPrice() {
            return triggerPrice_;
        }
        /**
         * <code>double TriggerPrice = 15;</code>
         * @param value The triggerPrice to set.
         * @return This builder for chaining.
         */
        public Builder setTriggerPrice(double value) {

            // TriggerPrice is stored as given; this builder does not relate it to Price or
            // StopPrice.
            triggerPrice_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>double TriggerPrice = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearTriggerPrice() {
            triggerPrice_ = 0D;
            onChanged();
            return this;
        }

        private double stopPrice_ ;
        /**
         * <code>double StopPrice = 16;</code>
         * @return The stopPrice.
         */
        @Override
        public double getStopPrice() {
            return stopPrice_;
        }
        /**
         * <code>double StopPrice = 16;</code>
         * @param value The stopPrice to set.
         * @return This builder for chaining.
         */
        public Builder setStopPrice(double value) {

            // StopPrice and StopPriceSpread are independent here; neither setter reads the other
            // field.
            stopPrice_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>double StopPrice = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearStopPrice() {
            stopPrice_ = 0D;
            onChanged();
            return this;
        }

        private int inputChannel_ = 0;
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel InputChannel = 17;</code>
         * @return The enum numeric value on the wire for inputChannel.
         */
        @Override public int getInputChannelValue() {
            return inputChannel_;
        }
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel InputChannel = 17;</code>
         * @param value The enum numeric value on the wire for inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannelValue(int value) {
            inputChannel_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel InputChannel = 17;</code>
         * @return The inputChannel.
         */
        @Override
        public InputChannel getInputChannel() {
            InputChannel result = InputChannel.valueOf(inputChannel_);
            return result == null ? InputChannel.UNRECOGNIZED : result;
        }
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel InputChannel = 17;</code>
         * @param value The inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannel(InputChannel value) {
            if (value == null) { throw new NullPointerException(); }
            inputChannel_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.InputChannel InputChannel = 17;</code>
         * @return This builder for chaining.
         */
        public Builder clearInputChannel() {
            inputChannel_ = 0;
            onChanged();
            return this;
        }

        private double stopPriceSpread_ ;
        /**
         * <code>double StopPriceSpread = 18;</code>
         * @return The stopPriceSpread.
         */
        @Override
        public double getStopPriceSpread() {
            return stopPriceSpread_;
        }
        /**
         * <code>double StopPriceSpread = 18;</code>
         * @param value The stopPriceSpread to set.
         * @return This builder for chaining.
         */
        public Builder setStopPriceSpread(double value) {

            // Spreads are plain doubles with no sign or range check.
            stopPriceSpread_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>double StopPriceSpread = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearStopPriceSpread() {
            stopPriceSpread_ = 0D;
            onChanged();
            return this;
        }

        private double trailingPriceSpread_ ;
        /**
         * <code>double TrailingPriceSpread = 19;</code>
         * @return The trailingPriceSpread.
         */
        @Override
        public double getTrailingPriceSpread() {
            return trailingPriceSpread_;
        }
        /**
         * <code>double TrailingPriceSpread = 19;</code>
         * @param value The trailingPriceSpread to set.
         * @return This builder for chaining.
         */
        public Builder setTrailingPriceSpread(double value) {

            trailingPriceSpread_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>double TrailingPriceSpread = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearTrailingPriceSpread() {
            trailingPriceSpread_ = 0D;
            onChanged();
            return this;
        }

        private double triggerPriceSpread_ ;
        /**
         * <code>double TriggerPriceSpread = 20;</code>
         * @return The triggerPriceSpread.
         */
        @Override
        public double getTriggerPriceSpread() {
            return triggerPriceSpread_;
        }
        /**
         * <code>double TriggerPriceSpread = 20;</code>
         * @param value The triggerPriceSpread to set.
         * @return This builder for chaining.
         */
        public Builder setTriggerPriceSpread(double value) {

            triggerPriceSpread_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>double TriggerPriceSpread = 20;</code>
         * @return This builder for chaining.
         */
        public Builder clearTriggerPriceSpread() {
            triggerPriceSpread_ = 0D;
            onChanged();
            return this;
        }

        private double numerator_ ;
        /**
         * <code>double Numerator = 21;</code>
         * @return The numerator.
         */
        @Override
        public double getNumerator() {
            return numerator_;
        }
        /**
         * <code>double Numerator = 21;</code>
         * @param value The numerator to set.
         * @return This builder for chaining.
         */
        public Builder setNumerator(double value) {

            // Numerator is stored as given; no other field in this class is combined with it.
            numerator_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>double Numerator = 21;</code>
         * @return This builder for chaining.
         */
        public Builder clearNumerator() {
            numerator_ = 0D;
            onChanged();
            return this;
        }

        private Object timeToSend_ = "";
        /**
         * <code>string TimeToSend = 22;</code>
         * @return The timeToSend.
         */
        @Override
        public String getTimeToSend() {
            Object ref = timeToSend_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                timeToSend_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string TimeToSend = 22;</code>
         * @return The bytes for timeToSend.
         */
        @Override
        public com.google.protobuf.ByteString
        getTimeToSendBytes() {
            Object ref = timeToSend_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                timeToSend_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string TimeToSend = 22;</code>
         * @param value The timeToSend to set.
         * @return This builder for chaining.
         */
        public Builder setTimeToSend(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            // TimeToSend text is stored unchanged; this class does not act on it.
            timeToSend_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string TimeToSend = 22;</code>
         * @return This builder for chaining.
         */
        public Builder clearTimeToSend() {
            timeToSend_ = getDefaultInstance().getTimeToSend();
            onChanged();
            return this;
        }
        /**
         * <code>string TimeToSend = 22;</code>
         * @param value The bytes for timeToSend to set.
         * @return This builder for chaining.
         */
        public Builder setTimeToSendBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            timeToSend_ = value;
            onChanged();
            return this;
        }

        private Object t1Session_ = "";
        /**
         * <code>string T1Session = 23;</code>
         * @return The t1Session.
         */
        @Override
        public String getT1Session() {
            Object ref = t1Session_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                t1Session_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string T1Session = 23;</code>
         * @return The bytes for t1Session.
         */
        @Override
        public com.google.protobuf.ByteString
        getT1SessionBytes() {
            Object ref = t1Session_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                t1Session_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string T1Session = 23;</code>
         * @param value The t1Session to set.
         * @return This builder for chaining.
         */
        public Builder setT1Session(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            t1Session_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string T1Session = 23;</code>
         * @return This builder for chaining.
         */
        public Builder clearT1Session() {
            t1Session_ = getDefaultInstance().getT1Session();
            onChanged();
            return this;
        }
        /**
         * <code>string T1Session = 23;</code>
         * @param value The bytes for t1Session to set.
         * @return This builder for chaining.
         */
        public Builder setT1SessionBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            t1Session_ = value;
            onChanged();
            return this;
        }

        private Object ipAddress_ = "";
        /**
         * <code>string IpAddress = 24;</code>
         * @return The ipAddress.
         */
        @Override
        public String getIpAddress() {
            Object ref = ipAddress_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                ipAddress_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string IpAddress = 24;</code>
         * @return The bytes for ipAddress.
         */
        @Override
        public com.google.protobuf.ByteString
        getIpAddressBytes() {
            Object ref = ipAddress_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                ipAddress_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string IpAddress = 24;</code>
         * @param value The ipAddress to set.
         * @return This builder for chaining.
         */
        public Builder setIpAddress(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            // The address text is stored as given without format checks.
            ipAddress_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string IpAddress = 24;</code>
         * @return This builder for chaining.
         */
        public Builder clearIpAddress() {
            ipAddress_ = getDefaultInstance().getIpAddress();
            onChanged();
            return this;
        }
        /**
         * <code>string IpAddress = 24;</code>
         * @param value The bytes for ipAddress to set.
         * @return This builder for chaining.
         */
        public Builder setIpAddressBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            ipAddress_ = value;
            onChanged();
            return this;
        }

        private int extendedTrading_ = 0;
        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag ExtendedTrading = 25;</code>
         * @return The enum numeric value on the wire for extendedTrading.
         */
        @Override public int getExtendedTradingValue() {
            return extendedTrading_;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag ExtendedTrading = 25;</code>
         * @param value The enum numeric value on the wire for extendedTrading to set.
         * @return This builder for chaining.
         */
        public Builder setExtendedTradingValue(int value) {
            // ExtendedTrading numbers are stored unchecked; writeTo compares them against the
            // UNKNOWN_EXTENDEDFLAG constant's number.
            extendedTrading_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag ExtendedTrading = 25;</code>
         * @return The extendedTrading.
         */
        @Override
        public ExtendedTradingFlag getExtendedTrading() {
            ExtendedTradingFlag result = ExtendedTradingFlag.valueOf(extendedTrading_);
            return result == null ? ExtendedTradingFlag.UNRECOGNIZED : result;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag ExtendedTrading = 25;</code>
         * @param value The extendedTrading to set.
         * @return This builder for chaining.
         */
        public Builder setExtendedTrading(ExtendedTradingFlag value) {
            if (value == null) { throw new NullPointerException(); }
            extendedTrading_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.cyvavan.ayers_gateway.ExtendedTradingFlag ExtendedTrading = 25;</code>
         * @return This builder for chaining.
         */
        public Builder clearExtendedTrading() {
            extendedTrading_ = 0;
            onChanged();
            return this;
        }

        private Object conditionCode2_ = "";
        /**
         * <code>string ConditionCode2 = 26;</code>
         * @return The conditionCode2.
         */
        @Override
        public String getConditionCode2() {
            Object ref = conditionCode2_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                conditionCode2_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string ConditionCode2 = 26;</code>
         * @return The bytes for conditionCode2.
         */
        @Override
        public com.google.protobuf.ByteString
        getConditionCode2Bytes() {
            Object ref = conditionCode2_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                conditionCode2_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>string ConditionCode2 = 26;</code>
         * @param value The conditionCode2 to set.
         * @return This builder for chaining.
         */
        public Builder setConditionCode2(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            conditionCode2_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string ConditionCode2 = 26;</code>
         * @return This builder for chaining.
         */
        public Builder clearConditionCode2() {
            conditionCode2_ = getDefaultInstance().getConditionCode2();
            onChanged();
            return this;
        }
        /**
         * <code>string ConditionCode2 = 26;</code>
         * @param value The bytes for conditionCode2 to set.
         * @return This builder for chaining.
         */
        public Builder setConditionCode2Bytes(
                com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            conditionCode2_ = value;
            onChanged();
            return this;
        }

        private double targetPriceSpread_ ;
        /**
         * <code>double TargetPriceSpread = 27;</code>
         * @return The targetPriceSpread.
         */
        @Override
        public double getTargetPriceSpread() {
            return targetPriceSpread_;
        }
        /**
         * <code>double TargetPriceSpread = 27;</code>
         * @param value The targetPriceSpread to set.
         * @return This builder for chaining.
         */
        public Builder setTargetPriceSpread(double value) {

            // Like every setter here, it returns this so calls can be chained.
            targetPriceSpread_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>double TargetPriceSpread = 27;</code>
         * @return This builder for chaining.
         */
        public Builder clearTargetPriceSpread() {
            targetPriceSpread_ = 0D;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces the builder's whole unknown-field set with the one given.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Adds to the builder's current unknown-field set; Builder.mergeFrom uses it to carry
            // the other message's unknown fields over.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared all-default instance: returned by getDefaultInstance, used by newBuilder as its
     * starting point, and compared by identity in toBuilder and mergeFrom.
     */
    private static final OrderActionAddReq DEFAULT_INSTANCE;
    static {
        // Created in a static block when the class initialises, before any newBuilder call can
        // read it.
        DEFAULT_INSTANCE = new OrderActionAddReq();
    }

    public static OrderActionAddReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single parser shared by the parseFrom overloads and by Builder.mergeFrom; the anonymous
     * class has no fields, so one instance serves every call.
     */
    private static final com.google.protobuf.Parser<OrderActionAddReq>
            PARSER = new com.google.protobuf.AbstractParser<OrderActionAddReq>() {
        @Override
        public OrderActionAddReq parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Decodes through the private constructor and returns the message without the
            // isInitialized check that parseFrom adds.
            return new OrderActionAddReq(input, extensionRegistry);
        }
    };

    public static com.google.protobuf.Parser<OrderActionAddReq> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<OrderActionAddReq> getParserForType() {
        // Returns the same PARSER, for code that holds only an instance of the message.
        return PARSER;
    }

    @Override
    public OrderActionAddReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
