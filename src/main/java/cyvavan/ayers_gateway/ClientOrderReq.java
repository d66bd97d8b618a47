/*
 * Holds one immutable request record of eight fields (a 64-bit session number, two enum codes kept
 * as raw wire numbers and five UTF-8 strings) and converts it to and from the protobuf binary
 * format. Bytes come in through the static parseFrom overloads, go to PARSER and then to the
 * private stream constructor, which fills fields tag by tag. New values go into a Builder and
 * buildPartial copies them into a fresh message; writeTo and getSerializedSize turn it back into
 * bytes. Each string field holds either a String or a ByteString and swaps to whichever form was
 * last asked for. Serialized size, hash and initialization state are computed once and cached on
 * the instance, which is safe only because a built message is never changed.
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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code cyvavan.ayers_gateway.ClientOrderReq}
 */
public final class ClientOrderReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.ClientOrderReq)
        ClientOrderReqOrBuilder {
private static final long serialVersionUID = 0L;
    // Use ClientOrderReq.newBuilder() to construct.
    private ClientOrderReq(GeneratedMessageV3.Builder<?> builder) {
        // The superclass constructor takes the builder's unknown fields, so bytes the builder
        // could not map to a field carry over into the built message.
        super(builder);
    }
    /**
     * Sets every string field to the empty string and both enum numbers to 0, matching the proto3
     * defaults; sessionNo_ stays at Java's zero for a long. DEFAULT_INSTANCE and each parse start
     * from this state.
     */
    private ClientOrderReq() {
        clientAccCode_ = "";
        inputChannel_ = 0;
        orderStatus_ = 0;
        fromTradeDate_ = "";
        toTradeDate_ = "";
        lastTimestamp_ = "";
        orderInfoOnly_ = "";
    }

    /**
     * Gives the runtime a fresh message with default values, separate from the shared
     * DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ClientOrderReq();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads one message from the stream until readTag returns 0 (end of input) or
     * parseUnknownField reports an end-group tag. Each tag packs the field number shifted left by
     * three with the wire type in the low three bits, so the switch matches on both at once.
     */
    private ClientOrderReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails at once with NullPointerException, before any bytes are consumed.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). If the field occurs twice,
                    // the later value overwrites the earlier, so the last one wins.
                    case 8: {

                        sessionNo_ = input.readInt64();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), length-delimited.
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                    // UTF-8, so every parsed string is valid text and is stored as a String.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    // Tag 24 is field 3 as a varint. The raw number is kept even when InputChannel
                    // has no constant for it, so it is written back unchanged and getInputChannel
                    // reports it as UNRECOGNIZED.
                    case 24: {
                        int rawValue = input.readEnum();

                        inputChannel_ = rawValue;
                        break;
                    }
                    // Tag 32 is field 4 as a varint (4 << 3 | 0), handled the same way as the
                    // input channel.
                    case 32: {
                        int rawValue = input.readEnum();

                        orderStatus_ = rawValue;
                        break;
                    }
                    // Tags 42, 50, 58 and 66 are fields 5 to 8, each length-delimited; for example
                    // 5 << 3 | 2 = 42.
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        fromTradeDate_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        toTradeDate_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        lastTimestamp_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        orderInfoOnly_ = s;
                        break;
                    }
                    // Any other tag lands here, including a known field number with an unexpected
                    // wire type: tag 10, for instance, is field 1 as wire type 2 and does not
                    // match case 8. Such fields are kept in unknownFields rather than dropped.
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
            // Attaching the partly filled message lets Builder.mergeFrom recover the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Turns a missing-required-field error into the same exception type as other parse
            // failures, so callers catch only one kind.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain stream errors are wrapped so that this constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even an unfinished message handed out through
            // an exception carries the unknown fields collected so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * The descriptor is owned by AyersData; reflection-based calls and hashCode both rely on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderReq_descriptor;
    }

    /**
     * Links the descriptor's fields to the accessors of this class and its Builder, so that
     * generic calls such as setField reach the same storage as the typed setters.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ClientOrderReq.class, ClientOrderReq.Builder.class);
    }

    /**
     * The field number constants must agree with the tags in the parsing switch and with the
     * numbers passed in writeTo; changing one breaks compatibility with bytes written before.
     */
    public static final int SESSION_NO_FIELD_NUMBER = 1;
    private long sessionNo_;
    /**
     * <pre>
     * 请求用户的Session
     * </pre>
     *
     * <code>int64 session_no = 1;</code>
     * @return The sessionNo.
     */
    @Override
    public long getSessionNo() {
        return sessionNo_;
    }

    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. The getters below replace it with whichever form was
     * requested and cache it; volatile makes that replacement visible to other threads. Two
     * threads racing to convert store equal values, so the result does not depend on who wins.
     */
    private volatile Object clientAccCode_;
    /**
     * <pre>
     * 交易账号
     * </pre>
     *
     * <code>string client_acc_code = 2;</code>
     * @return The clientAccCode.
     */
    @Override
    public String getClientAccCode() {
        // On the first call after the field came in as bytes, the UTF-8 is decoded once and the
        // String replaces the bytes; later calls return it directly.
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
     * 交易账号
     * </pre>
     *
     * <code>string client_acc_code = 2;</code>
     * @return The bytes for clientAccCode.
     */
    @Override
    public ByteString
    getClientAccCodeBytes() {
        // The reverse swap: the String is encoded once and cached as a ByteString, so repeated
        // byte access does not re-encode it.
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

    public static final int INPUT_CHANNEL_FIELD_NUMBER = 3;
    /**
     * Stored as the raw wire number rather than the enum, so numbers without a matching constant
     * are kept instead of lost.
     */
    private int inputChannel_;
    /**
     * <pre>
     * 委托通道
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     * @return The enum numeric value on the wire for inputChannel.
     */
    @Override public int getInputChannelValue() {
        return inputChannel_;
    }
    /**
     * <pre>
     * 委托通道
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
     * @return The inputChannel.
     */
    @Override public InputChannel getInputChannel() {
        // valueOf returns null for a number with no matching constant. That case is mapped to
        // UNRECOGNIZED so callers never see null, while getInputChannelValue still returns the
        // exact number.
        @SuppressWarnings("deprecation")
        InputChannel result = InputChannel.valueOf(inputChannel_);
        return result == null ? InputChannel.UNRECOGNIZED : result;
    }

    public static final int ORDER_STATUS_FIELD_NUMBER = 4;
    private int orderStatus_;
    /**
     * <pre>
     * 委托状态
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     * @return The enum numeric value on the wire for orderStatus.
     */
    @Override public int getOrderStatusValue() {
        return orderStatus_;
    }
    /**
     * <pre>
     * 委托状态
     * </pre>
     *
     * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
     * @return The orderStatus.
     */
    @Override public OrderStatus getOrderStatus() {
        // Same mapping as getInputChannel: a number with no OrderStatus constant reads as
        // UNRECOGNIZED, and the raw value stays available through getOrderStatusValue.
        @SuppressWarnings("deprecation")
        OrderStatus result = OrderStatus.valueOf(orderStatus_);
        return result == null ? OrderStatus.UNRECOGNIZED : result;
    }

    public static final int FROM_TRADE_DATE_FIELD_NUMBER = 5;
    private volatile Object fromTradeDate_;
    /**
     * <pre>
     * 委托日期起始范围
     * </pre>
     *
     * <code>string from_trade_date = 5;</code>
     * @return The fromTradeDate.
     */
    @Override
    public String getFromTradeDate() {
        Object ref = fromTradeDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            fromTradeDate_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 委托日期起始范围
     * </pre>
     *
     * <code>string from_trade_date = 5;</code>
     * @return The bytes for fromTradeDate.
     */
    @Override
    public ByteString
    getFromTradeDateBytes() {
        Object ref = fromTradeDate_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            fromTradeDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TO_TRADE_DATE_FIELD_NUMBER = 6;
    private volatile Object toTradeDate_;
    /**
     * <pre>
     * 委托日期结束范围
     * </pre>
     *
     * <code>string to_trade_date = 6;</code>
     * @return The toTradeDate.
     */
    @Override
    public String getToTradeDate() {
        Object ref = toTradeDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            toTradeDate_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 委托日期结束范围
     * </pre>
     *
     * <code>string to_trade_date = 6;</code>
     * @return The bytes for toTradeDate.
     */
    @Override
    public ByteString
    getToTradeDateBytes() {
        Object ref = toTradeDate_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            toTradeDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LAST_TIMESTAMP_FIELD_NUMBER = 7;
    private volatile Object lastTimestamp_;
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>string last_timestamp = 7;</code>
     * @return The lastTimestamp.
     */
    @Override
    public String getLastTimestamp() {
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
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>string last_timestamp = 7;</code>
     * @return The bytes for lastTimestamp.
     */
    @Override
    public ByteString
    getLastTimestampBytes() {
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

    public static final int ORDER_INFO_ONLY_FIELD_NUMBER = 8;
    private volatile Object orderInfoOnly_;
    /**
     * <pre>
     * 委托订单ID
     * </pre>
     *
     * <code>string order_info_only = 8;</code>
     * @return The orderInfoOnly.
     */
    @Override
    public String getOrderInfoOnly() {
        Object ref = orderInfoOnly_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            orderInfoOnly_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 委托订单ID
     * </pre>
     *
     * <code>string order_info_only = 8;</code>
     * @return The bytes for orderInfoOnly.
     */
    @Override
    public ByteString
    getOrderInfoOnlyBytes() {
        Object ref = orderInfoOnly_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            orderInfoOnly_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * The cache holds -1 for not yet checked, 1 for initialized and 0 for not initialized. This
     * message has no required fields, so the first call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Default values are skipped, as proto3 implicit presence requires, and the reader
        // restores them. The default instance therefore writes nothing except its unknown fields.
        // Fields go out in ascending number order.
        if (sessionNo_ != 0L) {
            output.writeInt64(1, sessionNo_);
        }
        // isStringEmpty works on both the String and ByteString forms, so checking the value does
        // not force a conversion.
        if (!isStringEmpty(clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 2, clientAccCode_);
        }
        // The channel is omitted when its number equals that of UNKNOWN_INPUTCHANNEL; orderStatus_
        // is tested the same way against UNKNOWN_ORDERSTATUS.
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            output.writeEnum(3, inputChannel_);
        }
        if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
            output.writeEnum(4, orderStatus_);
        }
        if (!isStringEmpty(fromTradeDate_)) {
            GeneratedMessageV3.writeString(output, 5, fromTradeDate_);
        }
        if (!isStringEmpty(toTradeDate_)) {
            GeneratedMessageV3.writeString(output, 6, toTradeDate_);
        }
        if (!isStringEmpty(lastTimestamp_)) {
            GeneratedMessageV3.writeString(output, 7, lastTimestamp_);
        }
        if (!isStringEmpty(orderInfoOnly_)) {
            GeneratedMessageV3.writeString(output, 8, orderInfoOnly_);
        }
        // Unknown fields are written last, so data this class did not recognize when parsing is
        // passed on unchanged.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. Every condition below must match writeTo
        // exactly; otherwise a length prefix written before the message, as in delimited output,
        // would not match the bytes that follow.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // For example, sessionNo_ = 300 costs 1 tag byte plus 2 varint bytes, 3 in all. A negative
        // value always costs 10 bytes because int64 is sign-extended to 64 bits before varint
        // encoding.
        if (sessionNo_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, sessionNo_);
        }
        // A string costs its tag, a varint length and its UTF-8 bytes; for example, "AB12" costs 1
        // + 1 + 4 = 6 bytes.
        if (!isStringEmpty(clientAccCode_)) {
            size += GeneratedMessageV3.computeStringSize(2, clientAccCode_);
        }
        if (inputChannel_ != InputChannel.UNKNOWN_INPUTCHANNEL.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(3, inputChannel_);
        }
        if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(4, orderStatus_);
        }
        if (!isStringEmpty(fromTradeDate_)) {
            size += GeneratedMessageV3.computeStringSize(5, fromTradeDate_);
        }
        if (!isStringEmpty(toTradeDate_)) {
            size += GeneratedMessageV3.computeStringSize(6, toTradeDate_);
        }
        if (!isStringEmpty(lastTimestamp_)) {
            size += GeneratedMessageV3.computeStringSize(7, lastTimestamp_);
        }
        if (!isStringEmpty(orderInfoOnly_)) {
            size += GeneratedMessageV3.computeStringSize(8, orderInfoOnly_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Comparing with itself is answered at once, without any field comparison.
        if (obj == this) {
            return true;
        }
        // An object that is not a ClientOrderReq goes to the superclass's descriptor-based
        // comparison instead of being rejected here.
        if (!(obj instanceof ClientOrderReq)) {
            return super.equals(obj);
        }
        ClientOrderReq other = (ClientOrderReq) obj;

        // Strings are compared through the getters, so a value held as ByteString in one message
        // and as String in the other still compares by text.
        if (getSessionNo()
                != other.getSessionNo()) return false;
        if (!getClientAccCode()
                .equals(other.getClientAccCode())) return false;
        // Enums are compared by raw number, so two unrecognized values are equal only when their
        // numbers match.
        if (inputChannel_ != other.inputChannel_) return false;
        if (orderStatus_ != other.orderStatus_) return false;
        if (!getFromTradeDate()
                .equals(other.getFromTradeDate())) return false;
        if (!getToTradeDate()
                .equals(other.getToTradeDate())) return false;
        if (!getLastTimestamp()
                .equals(other.getLastTimestamp())) return false;
        if (!getOrderInfoOnly()
                .equals(other.getOrderInfoOnly())) return false;
        // Unknown fields count too: two messages with the same known fields but different extra
        // bytes are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 stands for not yet computed. A real hash of 0 would simply be recomputed on each call
        // and still be correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its number (times 37) and then its value (times 53), starting from
        // the descriptor's hash, so equal values in another message type hash differently.
        // Overflow wraps silently, which is harmless for hashing. The fields used must stay the
        // same set that equals compares.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SESSION_NO_FIELD_NUMBER;
        // hashLong folds the 64-bit session number into an int so that its high bits also affect
        // the hash.
        hash = (53 * hash) + Internal.hashLong(
                getSessionNo());
        hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccCode().hashCode();
        hash = (37 * hash) + INPUT_CHANNEL_FIELD_NUMBER;
        hash = (53 * hash) + inputChannel_;
        hash = (37 * hash) + ORDER_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + orderStatus_;
        hash = (37 * hash) + FROM_TRADE_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getFromTradeDate().hashCode();
        hash = (37 * hash) + TO_TRADE_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getToTradeDate().hashCode();
        hash = (37 * hash) + LAST_TIMESTAMP_FIELD_NUMBER;
        hash = (53 * hash) + getLastTimestamp().hashCode();
        hash = (37 * hash) + ORDER_INFO_ONLY_FIELD_NUMBER;
        hash = (53 * hash) + getOrderInfoOnly().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The overloads over in-memory bytes throw only InvalidProtocolBufferException. All of them
     * hand the work to PARSER, which parses and then checks initialization, and that check never
     * fails for this message.
     */
    public static ClientOrderReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientOrderReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClientOrderReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientOrderReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClientOrderReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientOrderReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream overloads go through parseWithIOException, so a failing stream surfaces as
     * an ordinary IOException rather than as a wrapped protobuf exception.
     */
    public static ClientOrderReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ClientOrderReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint length and then only that many bytes, so several
     * messages written one after another can be read back from a single stream.
     */
    public static ClientOrderReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static ClientOrderReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * For callers that already hold a CodedInputStream, for example when reading several values
     * from one buffer.
     */
    public static ClientOrderReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ClientOrderReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starting from DEFAULT_INSTANCE.toBuilder takes the branch that skips merging and returns an
     * empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * mergeFrom copies only non-default fields, but on an empty builder that yields exactly the
     * prototype's values.
     */
    public static Builder newBuilder(ClientOrderReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * A builder created with a parent reports each change to that parent through onChanged, so an
     * enclosing builder sees edits made to this nested one.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code cyvavan.ayers_gateway.ClientOrderReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.ClientOrderReq)
            ClientOrderReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderReq_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ClientOrderReq.class, ClientOrderReq.Builder.class);
        }

        // Construct using cyvavan.ayers_gateway.ClientOrderReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (ClientOrderReq.alwaysUseFieldBuilders) {
            }
        }
        /**
         * super.clear also drops the unknown fields. Afterwards every field matches the private
         * no-arg constructor, so a builder can be reused after build.
         */
        @Override
        public Builder clear() {
            super.clear();
            sessionNo_ = 0L;

            clientAccCode_ = "";

            inputChannel_ = 0;

            orderStatus_ = 0;

            fromTradeDate_ = "";

            toTradeDate_ = "";

            lastTimestamp_ = "";

            orderInfoOnly_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientOrderReq_descriptor;
        }

        @Override
        public ClientOrderReq getDefaultInstanceForType() {
            return ClientOrderReq.getDefaultInstance();
        }

        @Override
        public ClientOrderReq build() {
            // The initialization check cannot fail for this message, so build and buildPartial
            // give equal results; build is kept for callers that expect the check.
            ClientOrderReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ClientOrderReq buildPartial() {
            // Field values are copied as they are, whether String or ByteString, so no conversion
            // happens here. Both forms are immutable, so the builder and the message can share
            // them, and later setter calls do not affect a message already built.
            ClientOrderReq result = new ClientOrderReq(this);
            result.sessionNo_ = sessionNo_;
            result.clientAccCode_ = clientAccCode_;
            result.inputChannel_ = inputChannel_;
            result.orderStatus_ = orderStatus_;
            result.fromTradeDate_ = fromTradeDate_;
            result.toTradeDate_ = toTradeDate_;
            result.lastTimestamp_ = lastTimestamp_;
            result.orderInfoOnly_ = orderInfoOnly_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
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
         * A generic Message that is really a ClientOrderReq goes to the typed merge below; any
         * other type is merged field by field through its descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ClientOrderReq) {
                return mergeFrom((ClientOrderReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ClientOrderReq other) {
            // This is an identity test, not equals. Merging the shared default would change
            // nothing, so it returns before onChanged is called.
            if (other == ClientOrderReq.getDefaultInstance()) return this;
            // Only non-default values overwrite. For example, with this builder at sessionNo 7,
            // merging a message with 0 leaves 7, while a message with 9 sets 9. A merge therefore
            // never clears a field; the clear methods do that.
            if (other.getSessionNo() != 0L) {
                setSessionNo(other.getSessionNo());
            }
            if (!other.getClientAccCode().isEmpty()) {
                // The other message's stored object is copied as is, so a ByteString is not
                // decoded again here.
                clientAccCode_ = other.clientAccCode_;
                onChanged();
            }
            // A non-zero raw number is copied even when it matches no InputChannel constant.
            if (other.inputChannel_ != 0) {
                setInputChannelValue(other.getInputChannelValue());
            }
            if (other.orderStatus_ != 0) {
                setOrderStatusValue(other.getOrderStatusValue());
            }
            if (!other.getFromTradeDate().isEmpty()) {
                fromTradeDate_ = other.fromTradeDate_;
                onChanged();
            }
            if (!other.getToTradeDate().isEmpty()) {
                toTradeDate_ = other.toTradeDate_;
                onChanged();
            }
            if (!other.getLastTimestamp().isEmpty()) {
                lastTimestamp_ = other.lastTimestamp_;
                onChanged();
            }
            if (!other.getOrderInfoOnly().isEmpty()) {
                orderInfoOnly_ = other.orderInfoOnly_;
                onChanged();
            }
            // Unknown fields from the other message are added to this builder's own, and onChanged
            // runs even when no known field changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Stays null if parsing fails before any message object exists, and the finally block
            // then has nothing to merge.
            ClientOrderReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream; otherwise it rethrows the protobuf exception itself.
                parsedMessage = (ClientOrderReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on success and failure alike, so after an error the builder still holds the
                // fields read before it. Because this is a merge, a default value in the input
                // never clears a value already set.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The builder keeps its own mutable copy of every field, separate from any message it has
         * built.
         */
        private long sessionNo_ ;
        /**
         * <pre>
         * 请求用户的Session
         * </pre>
         *
         * <code>int64 session_no = 1;</code>
         * @return The sessionNo.
         */
        @Override
        public long getSessionNo() {
            return sessionNo_;
        }
        /**
         * <pre>
         * 请求用户的Session
         * </pre>
         *
         * <code>int64 session_no = 1;</code>
         * @param value The sessionNo to set.
         * @return This builder for chaining.
         */
        public Builder setSessionNo(long value) {

            // Any long is accepted. 0 is stored like any other value but is left out by writeTo,
            // so on the wire it cannot be told apart from a field that was never set.
            sessionNo_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 请求用户的Session
         * </pre>
         *
         * <code>int64 session_no = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSessionNo() {

            sessionNo_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Uses the same String-or-ByteString scheme as the message field, converting lazily in the
         * getters below.
         */
        private Object clientAccCode_ = "";
        /**
         * <pre>
         * 交易账号
         * </pre>
         *
         * <code>string client_acc_code = 2;</code>
         * @return The clientAccCode.
         */
        public String getClientAccCode() {
            Object ref = clientAccCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                clientAccCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 交易账号
         * </pre>
         *
         * <code>string client_acc_code = 2;</code>
         * @return The bytes for clientAccCode.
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
         * 交易账号
         * </pre>
         *
         * <code>string client_acc_code = 2;</code>
         * @param value The clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCode(
                String value) {
            // null is rejected with NullPointerException. An empty string is accepted, and writeTo
            // then leaves the field out entirely.
            Objects.requireNonNull(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 交易账号
         * </pre>
         *
         * <code>string client_acc_code = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearClientAccCode() {

            // Resets to the default instance's value, the empty string set by the no-arg
            // constructor.
            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 交易账号
         * </pre>
         *
         * <code>string client_acc_code = 2;</code>
         * @param value The bytes for clientAccCode to set.
         * @return This builder for chaining.
         */
        public Builder setClientAccCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so any
            // bytes stored here can later be decoded to a String.
            checkByteStringIsUtf8(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Like the message field, this holds the raw wire number, not the enum constant.
         */
        private int inputChannel_ = 0;
        /**
         * <pre>
         * 委托通道
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @return The enum numeric value on the wire for inputChannel.
         */
        @Override public int getInputChannelValue() {
            return inputChannel_;
        }
        /**
         * <pre>
         * 委托通道
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @param value The enum numeric value on the wire for inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannelValue(int value) {

            // Any int is stored without checking it against InputChannel; a number with no
            // matching constant later reads back as UNRECOGNIZED.
            inputChannel_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托通道
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @return The inputChannel.
         */
        @Override
        public InputChannel getInputChannel() {
            // The same null-to-UNRECOGNIZED mapping as the message getter, applied to the
            // builder's current value.
            @SuppressWarnings("deprecation")
            InputChannel result = InputChannel.valueOf(inputChannel_);
            return result == null ? InputChannel.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 委托通道
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @param value The inputChannel to set.
         * @return This builder for chaining.
         */
        public Builder setInputChannel(InputChannel value) {
            Objects.requireNonNull(value);

            // Only the constant's number is stored, so the builder and the message both keep plain
            // ints.
            inputChannel_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托通道
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.InputChannel input_channel = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearInputChannel() {

            // 0 is the same value the no-arg constructor and clear use.
            inputChannel_ = 0;
            onChanged();
            return this;
        }

        /**
         * Kept as a raw number, like inputChannel_, and set or cleared in the same way.
         */
        private int orderStatus_ = 0;
        /**
         * <pre>
         * 委托状态
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @return The enum numeric value on the wire for orderStatus.
         */
        @Override public int getOrderStatusValue() {
            return orderStatus_;
        }
        /**
         * <pre>
         * 委托状态
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @param value The enum numeric value on the wire for orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatusValue(int value) {

            // Accepts any int; numbers without an OrderStatus constant read back as UNRECOGNIZED.
            orderStatus_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托状态
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @return The orderStatus.
         */
        @Override
        public OrderStatus getOrderStatus() {
            @SuppressWarnings("deprecation")
            OrderStatus result = OrderStatus.valueOf(orderStatus_);
            return result == null ? OrderStatus.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 委托状态
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @param value The orderStatus to set.
         * @return This builder for chaining.
         */
        public Builder setOrderStatus(OrderStatus value) {
            Objects.requireNonNull(value);

            // Stores the constant's number; a null argument fails with NullPointerException first.
            orderStatus_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托状态
         * </pre>
         *
         * <code>.cyvavan.ayers_gateway.OrderStatus order_status = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderStatus() {

            // Resets to 0, the same value clear and the no-arg constructor use.
            orderStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * Free text: this code checks no date format, and any valid UTF-8, empty included, is
         * accepted.
         */
        private Object fromTradeDate_ = "";
        /**
         * <pre>
         * 委托日期起始范围
         * </pre>
         *
         * <code>string from_trade_date = 5;</code>
         * @return The fromTradeDate.
         */
        public String getFromTradeDate() {
            Object ref = fromTradeDate_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                fromTradeDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 委托日期起始范围
         * </pre>
         *
         * <code>string from_trade_date = 5;</code>
         * @return The bytes for fromTradeDate.
         */
        public ByteString
        getFromTradeDateBytes() {
            Object ref = fromTradeDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                fromTradeDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 委托日期起始范围
         * </pre>
         *
         * <code>string from_trade_date = 5;</code>
         * @param value The fromTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setFromTradeDate(
                String value) {
            Objects.requireNonNull(value);

            fromTradeDate_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托日期起始范围
         * </pre>
         *
         * <code>string from_trade_date = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearFromTradeDate() {

            // Resets to the empty string taken from the default instance.
            fromTradeDate_ = getDefaultInstance().getFromTradeDate();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托日期起始范围
         * </pre>
         *
         * <code>string from_trade_date = 5;</code>
         * @param value The bytes for fromTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setFromTradeDateBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects invalid UTF-8 before storing, just like setClientAccCodeBytes.
            checkByteStringIsUtf8(value);

            fromTradeDate_ = value;
            onChanged();
            return this;
        }

        /**
         * Free text like fromTradeDate_; this code does not check that it comes after the start
         * value.
         */
        private Object toTradeDate_ = "";
        /**
         * <pre>
         * 委托日期结束范围
         * </pre>
         *
         * <code>string to_trade_date = 6;</code>
         * @return The toTradeDate.
         */
        public String getToTradeDate() {
            Object ref = toTradeDate_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                toTradeDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 委托日期结束范围
         * </pre>
         *
         * <code>string to_trade_date = 6;</code>
         * @return The bytes for toTradeDate.
         */
        public ByteString
        getToTradeDateBytes() {
            Object ref = toTradeDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                toTradeDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 委托日期结束范围
         * </pre>
         *
         * <code>string to_trade_date = 6;</code>
         * @param value The toTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setToTradeDate(
                String value) {
            Objects.requireNonNull(value);

            toTradeDate_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托日期结束范围
         * </pre>
         *
         * <code>string to_trade_date = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearToTradeDate() {

            toTradeDate_ = getDefaultInstance().getToTradeDate();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托日期结束范围
         * </pre>
         *
         * <code>string to_trade_date = 6;</code>
         * @param value The bytes for toTradeDate to set.
         * @return This builder for chaining.
         */
        public Builder setToTradeDateBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            toTradeDate_ = value;
            onChanged();
            return this;
        }

        /**
         * Kept and sent as plain text; it is never parsed as a time value here.
         */
        private Object lastTimestamp_ = "";
        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>string last_timestamp = 7;</code>
         * @return The lastTimestamp.
         */
        public String getLastTimestamp() {
            Object ref = lastTimestamp_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                lastTimestamp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>string last_timestamp = 7;</code>
         * @return The bytes for lastTimestamp.
         */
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
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>string last_timestamp = 7;</code>
         * @param value The lastTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setLastTimestamp(
                String value) {
            Objects.requireNonNull(value);

            lastTimestamp_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>string last_timestamp = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearLastTimestamp() {

            // Resets to the empty string, which writeTo leaves out.
            lastTimestamp_ = getDefaultInstance().getLastTimestamp();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 时间戳
         * </pre>
         *
         * <code>string last_timestamp = 7;</code>
         * @param value The bytes for lastTimestamp to set.
         * @return This builder for chaining.
         */
        public Builder setLastTimestampBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            lastTimestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * Plain text, stored in the same String-or-ByteString form as the other strings.
         */
        private Object orderInfoOnly_ = "";
        /**
         * <pre>
         * 委托订单ID
         * </pre>
         *
         * <code>string order_info_only = 8;</code>
         * @return The orderInfoOnly.
         */
        public String getOrderInfoOnly() {
            Object ref = orderInfoOnly_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                orderInfoOnly_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 委托订单ID
         * </pre>
         *
         * <code>string order_info_only = 8;</code>
         * @return The bytes for orderInfoOnly.
         */
        public ByteString
        getOrderInfoOnlyBytes() {
            Object ref = orderInfoOnly_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderInfoOnly_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 委托订单ID
         * </pre>
         *
         * <code>string order_info_only = 8;</code>
         * @param value The orderInfoOnly to set.
         * @return This builder for chaining.
         */
        public Builder setOrderInfoOnly(
                String value) {
            Objects.requireNonNull(value);

            orderInfoOnly_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托订单ID
         * </pre>
         *
         * <code>string order_info_only = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrderInfoOnly() {

            orderInfoOnly_ = getDefaultInstance().getOrderInfoOnly();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 委托订单ID
         * </pre>
         *
         * <code>string order_info_only = 8;</code>
         * @param value The bytes for orderInfoOnly to set.
         * @return This builder for chaining.
         */
        public Builder setOrderInfoOnlyBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // The UTF-8 check keeps the rule that every stored byte value can be decoded to text.
            checkByteStringIsUtf8(value);

            orderInfoOnly_ = value;
            onChanged();
            return this;
        }
        /**
         * Replaces the whole unknown-field set, unlike mergeUnknownFields below, which adds to it.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Adds the given fields to those already held; mergeFrom(ClientOrderReq) calls this for
         * the other message's unknown fields.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.ClientOrderReq)
    }

    // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.ClientOrderReq)
    private static final ClientOrderReq DEFAULT_INSTANCE;
    static {
        // Built once when the class is initialized with the no-arg constructor. newBuilder, the
        // clear methods and the identity test in mergeFrom all rely on this single shared
        // instance.
        DEFAULT_INSTANCE = new ClientOrderReq();
    }

    public static ClientOrderReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * PARSER holds no state, so one instance serves every parse. parsePartialFrom skips the
     * initialization check, and the parseFrom methods of AbstractParser add it.
     */
    private static final Parser<ClientOrderReq>
            PARSER = new AbstractParser<ClientOrderReq>() {
        @Override
        public ClientOrderReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // All parsing goes through the stream constructor, which throws with the partial
            // message attached when it fails.
            return new ClientOrderReq(input, extensionRegistry);
        }
    };

    /**
     * Exposes the same shared PARSER for callers that need a Parser object, such as generic
     * decoding code.
     */
    public static Parser<ClientOrderReq> parser() {
        return PARSER;
    }

    /**
     * Gives instance-level access to the shared parser, as the Message interface requires.
     */
    @Override
    public Parser<ClientOrderReq> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared instance, the same object that getDefaultInstance returns.
     */
    @Override
    public ClientOrderReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
