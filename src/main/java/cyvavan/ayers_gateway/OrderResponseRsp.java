/*
 * Holds an order response as a protobuf message with five fields: an order number, an order status
 * kept as its raw enum int, a sequence number, an info text and an optional nested TradeRetCode
 * result. Incoming bytes reach the streaming constructor through the static PARSER, which every
 * parseFrom overload and Builder.mergeFrom use. The Builder collects values, and buildPartial
 * copies them into a new immutable instance. Each string field holds either a String or a UTF-8
 * ByteString and switches to whichever form a getter last asked for. writeTo and getSerializedSize
 * skip default values by the same tests, so their byte counts agree.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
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

public final class OrderResponseRsp extends GeneratedMessageV3 implements OrderResponseRspOrBuilder {
    /**
     * Empty strings, status 0 and no ret; newBuilder starts from it, and toBuilder checks identity
     * against it to skip a needless merge.
     */
    private static final OrderResponseRsp DEFAULT_INSTANCE = new OrderResponseRsp();
    /**
     * Every static parse entry goes through this parser, which just runs the streaming
     * constructor. Callers get the partially filled message through the exception if the input is
     * bad.
     */
    private static final Parser<OrderResponseRsp> PARSER = new AbstractParser<OrderResponseRsp>() {
        @Override
        public OrderResponseRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new OrderResponseRsp(input, extensionRegistry);
        }
    };
    /**
     * Each number is combined with its wire type into the tags matched in the constructor, for
     * example (1 << 3) | 2 = 10 for the length-delimited order number.
     */
    public static final int ORDER_NO_FIELD_NUMBER = 1;
    public static final int ORDER_STATUS_FIELD_NUMBER = 2;
    public static final int SEQ_NO_FIELD_NUMBER = 3;
    public static final int INFO_FIELD_NUMBER = 4;
    public static final int RET_FIELD_NUMBER = 5;
    private static final long serialVersionUID = 0L;
    /**
     * -1 means not yet computed, 1 means initialized; isInitialized fills it on first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Either a String or a ByteString carrying the same text. Volatile so a form converted by one
     * thread's getter is fully visible to others; replacing one form with the other never changes
     * the value.
     */
    private volatile Object orderNo_;
    /**
     * The raw number is kept even when no OrderStatus constant matches, so unknown statuses
     * survive parsing and re-serializing unchanged.
     */
    private int orderStatus_;
    private volatile Object seqNo_;
    private volatile Object info_;
    /**
     * Null means the field is absent; getRet substitutes the TradeRetCode default instance, and
     * hasRet reports the difference.
     */
    private TradeRetCode ret_;

    /**
     * The superclass takes the builder's unknown fields; buildPartial assigns the field values
     * right after this runs.
     */
    private OrderResponseRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Proto3 zero values; writeTo and getSerializedSize omit fields still at these values.
     */
    private OrderResponseRsp() {
        orderNo_ = "";
        orderStatus_ = 0;
        seqNo_ = "";
        info_ = "";
    }

    /**
     * Reads tags until end of input, storing each known field and keeping every other tag in
     * unknownFields so it is written back out unchanged.
     */
    private OrderResponseRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Rejects a null registry up front with a NullPointerException rather than failing later
        // inside a nested message read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input, which case 0 turns into loop exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 1, length-delimited. readStringRequireUtf8 throws on malformed UTF-8,
                    // so a stored string is always valid text. A repeated tag simply overwrites
                    // the earlier value.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        orderNo_ = s;
                        break;
                    }
                    // Tag 16 is field 2 as a varint, (2 << 3) | 0. The number is stored without
                    // checking it against OrderStatus constants.
                    case 16: {
                        int rawValue = input.readEnum();

                        orderStatus_ = rawValue;
                        break;
                    }
                    // Tag 26 is field 3, (3 << 3) | 2, the sequence number.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        seqNo_ = s;
                        break;
                    }
                    // Tag 34 is field 4, (4 << 3) | 2, the info text.
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        info_ = s;
                        break;
                    }
                    // Tag 42 is field 5, (5 << 3) | 2. If the nested message appears twice, the
                    // second copy is merged into the first instead of replacing it, as the
                    // protobuf format requires for embedded messages.
                    case 42: {
                        TradeRetCode.Builder subBuilder = null;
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
                    default: {
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the half-read message lets callers such as Builder.mergeFrom keep the
            // fields that were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Converts a nested build failure into the same exception type, so all parse errors
            // reach callers as InvalidProtocolBufferException.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message carries the unknown
            // fields gathered so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_OrderResponseRsp_descriptor;
    }

    /**
     * All byte-array, ByteString and ByteBuffer overloads expect exactly one message that fills
     * the whole input.
     */
    public static OrderResponseRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OrderResponseRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OrderResponseRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OrderResponseRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OrderResponseRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OrderResponseRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads unwrap IOExceptions so real I/O failures reach the caller as
     * IOException, not as a parse error.
     */
    public static OrderResponseRsp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static OrderResponseRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow each other on one stream.
     */
    public static OrderResponseRsp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static OrderResponseRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static OrderResponseRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static OrderResponseRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static OrderResponseRsp.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies only the prototype's non-default fields in, via
     * Builder.mergeFrom.
     */
    public static OrderResponseRsp.Builder newBuilder(OrderResponseRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static OrderResponseRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OrderResponseRsp> parser() {
        return PARSER;
    }

    /**
     * Used by reflective creation in the superclass; returns an instance with all defaults,
     * separate from DEFAULT_INSTANCE.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new OrderResponseRsp();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_OrderResponseRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(OrderResponseRsp.class, OrderResponseRsp.Builder.class);
    }

    /**
     * Decodes a ByteString form once and caches the String, so later calls return it directly.
     */
    public String getOrderNo() {
        Object ref = orderNo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            orderNo_ = s;
            return s;
        }
    }

    /**
     * Encodes a String form to UTF-8 once and caches the ByteString. Calling this and getOrderNo
     * alternately converts back and forth each time.
     */
    public ByteString getOrderNoBytes() {
        Object ref = orderNo_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            orderNo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns the stored number even when no OrderStatus constant matches it.
     */
    public int getOrderStatusValue() {
        return orderStatus_;
    }

    /**
     * valueOf yields null for a number without a constant; for example a stored 99 gives
     * UNRECOGNIZED here while getOrderStatusValue still returns 99.
     */
    public OrderStatus getOrderStatus() {
        OrderStatus result = OrderStatus.valueOf(orderStatus_);
        return result == null ? OrderStatus.UNRECOGNIZED : result;
    }

    /**
     * Same lazy String caching as getOrderNo, applied to seqNo_.
     */
    public String getSeqNo() {
        Object ref = seqNo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            seqNo_ = s;
            return s;
        }
    }

    /**
     * Same lazy ByteString caching as getOrderNoBytes, applied to seqNo_.
     */
    public ByteString getSeqNoBytes() {
        Object ref = seqNo_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            seqNo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same lazy String caching as getOrderNo, applied to info_.
     */
    public String getInfo() {
        Object ref = info_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            info_ = s;
            return s;
        }
    }

    /**
     * Same lazy ByteString caching as getOrderNoBytes, applied to info_.
     */
    public ByteString getInfoBytes() {
        Object ref = info_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            info_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Presence is tracked only by null, so an explicitly set empty TradeRetCode still counts as
     * present.
     */
    public boolean hasRet() {
        return ret_ != null;
    }

    public TradeRetCode getRet() {
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }

    public TradeRetCodeOrBuilder getRetOrBuilder() {
        return getRet();
    }

    /**
     * There are no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in field-number order and skips values at their defaults. Unknown fields from
     * parsing go last, so an unrecognized tag read earlier is passed through.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(orderNo_)) {
            GeneratedMessageV3.writeString(output, 1, orderNo_);
        }

        if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
            output.writeEnum(2, orderStatus_);
        }

        if (!GeneratedMessageV3.isStringEmpty(seqNo_)) {
            GeneratedMessageV3.writeString(output, 3, seqNo_);
        }

        if (!GeneratedMessageV3.isStringEmpty(info_)) {
            GeneratedMessageV3.writeString(output, 4, info_);
        }

        // Written whenever present, even if every field of ret is at its default, because presence
        // comes from the null check.
        if (ret_ != null) {
            output.writeMessage(5, getRet());
        }

        unknownFields.writeTo(output);
    }

    /**
     * memoizedSize of -1 means not yet computed. Caching holds because the field values never
     * change after construction; string form switches keep the same bytes.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(orderNo_)) {
                // computeStringSize counts the tag, the length prefix and the UTF-8 bytes; "AB" as
                // field 1 gives 1 + 1 + 2 = 4 bytes.
                size += GeneratedMessageV3.computeStringSize(1, orderNo_);
            }

            if (orderStatus_ != OrderStatus.UNKNOWN_ORDERSTATUS.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, orderStatus_);
            }

            if (!GeneratedMessageV3.isStringEmpty(seqNo_)) {
                size += GeneratedMessageV3.computeStringSize(3, seqNo_);
            }

            if (!GeneratedMessageV3.isStringEmpty(info_)) {
                size += GeneratedMessageV3.computeStringSize(4, info_);
            }

            if (ret_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getRet());
            }

            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
    }

    /**
     * Strings are compared through their getters, so a String form and a ByteString form with the
     * same text are equal. Ret is compared only when both sides have it.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof OrderResponseRsp)) {
            return super.equals(obj);
        } else {
            OrderResponseRsp other = (OrderResponseRsp) obj;
            if (!getOrderNo().equals(other.getOrderNo())) {
                return false;
            } else if (orderStatus_ != other.orderStatus_) {
                return false;
            } else if (!getSeqNo().equals(other.getSeqNo())) {
                return false;
            } else if (!getInfo().equals(other.getInfo())) {
                return false;
            } else if (hasRet() != other.hasRet()) {
                return false;
            } else if (hasRet() && !getRet().equals(other.getRet())) {
                return false;
            } else if (!unknownFields.equals(other.unknownFields)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * memoizedHashCode 0 means not yet computed, so a hash that really works out to 0 is
     * recomputed on each call. Each field mixes its number times 37 and then its value times 53,
     * so the same value in two different fields contributes differently.
     */
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + getOrderNo().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + orderStatus_;
            hash = hash * 37 + 3;
            hash = hash * 53 + getSeqNo().hashCode();
            hash = hash * 37 + 4;
            hash = hash * 53 + getInfo().hashCode();
            // Ret joins the hash only when present, matching equals, which ignores ret when both
            // sides lack it.
            if (hasRet()) {
                hash = hash * 37 + 5;
                hash = hash * 53 + getRet().hashCode();
            }

            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
    }

    public Parser<OrderResponseRsp> getParserForType() {
        return PARSER;
    }

    public OrderResponseRsp.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance has nothing to copy, so a fresh builder is returned without a merge.
     */
    public OrderResponseRsp.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new OrderResponseRsp.Builder() : (new OrderResponseRsp.Builder()).mergeFrom(this);
    }

    /**
     * Gives the builder a parent so edits made while this message is nested inside another builder
     * mark that parent as changed.
     */
    protected OrderResponseRsp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new OrderResponseRsp.Builder(parent);
    }

    public OrderResponseRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. Ret is held either as a plain message in ret_ or, once
     * getRetFieldBuilder has run, only in retBuilder_ with ret_ set to null.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements OrderResponseRspOrBuilder {
        private Object orderNo_ = "";
        private int orderStatus_ = 0;
        private Object seqNo_ = "";
        private Object info_ = "";
        private TradeRetCode ret_;
        /**
         * Null until a nested builder is requested; after that it is the only holder of the ret
         * value.
         */
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_OrderResponseRsp_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_OrderResponseRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(OrderResponseRsp.class, OrderResponseRsp.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (alwaysUseFieldBuilders) {
            }

        }

        /**
         * Resets every field to its default and drops any nested ret builder, so the next build
         * yields an empty message.
         */
        public OrderResponseRsp.Builder clear() {
            super.clear();
            orderNo_ = "";
            orderStatus_ = 0;
            seqNo_ = "";
            info_ = "";
            if (retBuilder_ == null) {
                ret_ = null;
            } else {
                ret_ = null;
                retBuilder_ = null;
            }

            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_OrderResponseRsp_descriptor;
        }

        public OrderResponseRsp getDefaultInstanceForType() {
            return OrderResponseRsp.getDefaultInstance();
        }

        /**
         * isInitialized always returns true for this message, so this never throws and behaves
         * like buildPartial.
         */
        public OrderResponseRsp build() {
            OrderResponseRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies the current field references into a new message; string objects are shared, and a
         * nested builder is built into its own message.
         */
        public OrderResponseRsp buildPartial() {
            OrderResponseRsp result = new OrderResponseRsp(this);
            result.orderNo_ = orderNo_;
            result.orderStatus_ = orderStatus_;
            result.seqNo_ = seqNo_;
            result.info_ = info_;
            if (retBuilder_ == null) {
                result.ret_ = ret_;
            } else {
                result.ret_ = retBuilder_.build();
            }

            // Notifies the superclass that a message was built from this builder's state.
            onBuilt();
            return result;
        }

        public OrderResponseRsp.Builder clone() {
            return super.clone();
        }

        public OrderResponseRsp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public OrderResponseRsp.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public OrderResponseRsp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public OrderResponseRsp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public OrderResponseRsp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Messages of another type are merged reflectively by field descriptor instead of through
         * the typed path.
         */
        public OrderResponseRsp.Builder mergeFrom(Message other) {
            if (other instanceof OrderResponseRsp) {
                return mergeFrom((OrderResponseRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only non-default values overwrite. For example, with this orderNo "A": other orderNo ""
         * leaves "A", and other orderNo "B" gives "B". Ret is merged field by field instead of
         * replaced.
         */
        public OrderResponseRsp.Builder mergeFrom(OrderResponseRsp other) {
            if (other == OrderResponseRsp.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getOrderNo().isEmpty()) {
                    // Copies the raw field, which may be a ByteString, so no decode or encode is
                    // needed.
                    orderNo_ = other.orderNo_;
                    onChanged();
                }

                if (other.orderStatus_ != 0) {
                    setOrderStatusValue(other.getOrderStatusValue());
                }

                if (!other.getSeqNo().isEmpty()) {
                    seqNo_ = other.seqNo_;
                    onChanged();
                }

                if (!other.getInfo().isEmpty()) {
                    info_ = other.info_;
                    onChanged();
                }

                if (other.hasRet()) {
                    mergeRet(other.getRet());
                }

                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
        }

        /**
         * Parses into a temporary message and merges it. On failure, the fields read before the
         * error are still merged before the exception is rethrown.
         */
        public OrderResponseRsp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            OrderResponseRsp parsedMessage = null;

            try {
                parsedMessage = (OrderResponseRsp) OrderResponseRsp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (OrderResponseRsp) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parse failure came from the stream
                // itself, keeping I/O errors distinct from malformed data.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Builder version of the lazy decode; the cached String replaces the ByteString held by
         * the builder.
         */
        public String getOrderNo() {
            Object ref = orderNo_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                orderNo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getOrderNoBytes() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                orderNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * A null value throws NullPointerException and leaves the field unchanged.
         */
        public OrderResponseRsp.Builder setOrderNo(String value) {
            Objects.requireNonNull(value);
            orderNo_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, which is the empty string, so writeTo will omit
         * the field.
         */
        public OrderResponseRsp.Builder clearOrderNo() {
            orderNo_ = OrderResponseRsp.getDefaultInstance().getOrderNo();
            onChanged();
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected here, so a later getOrderNo decode and the
         * written output always agree on the text.
         */
        public OrderResponseRsp.Builder setOrderNoBytes(ByteString value) {
            Objects.requireNonNull(value);
            OrderResponseRsp.checkByteStringIsUtf8(value);
            orderNo_ = value;
            onChanged();
            return this;
        }

        public int getOrderStatusValue() {
            return orderStatus_;
        }

        /**
         * Accepts any int, including numbers with no OrderStatus constant; getOrderStatus then
         * reports UNRECOGNIZED while the number itself is kept.
         */
        public OrderResponseRsp.Builder setOrderStatusValue(int value) {
            orderStatus_ = value;
            onChanged();
            return this;
        }

        public OrderStatus getOrderStatus() {
            OrderStatus result = OrderStatus.valueOf(orderStatus_);
            return result == null ? OrderStatus.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's wire number; a null constant throws before anything changes.
         */
        public OrderResponseRsp.Builder setOrderStatus(OrderStatus value) {
            Objects.requireNonNull(value);
            orderStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * 0 is the default that writeTo and mergeFrom treat as unset.
         */
        public OrderResponseRsp.Builder clearOrderStatus() {
            orderStatus_ = 0;
            onChanged();
            return this;
        }

        public String getSeqNo() {
            Object ref = seqNo_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                seqNo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getSeqNoBytes() {
            Object ref = seqNo_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                seqNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same null rule as setOrderNo, applied to the sequence number.
         */
        public OrderResponseRsp.Builder setSeqNo(String value) {
            Objects.requireNonNull(value);
            seqNo_ = value;
            onChanged();
            return this;
        }

        public OrderResponseRsp.Builder clearSeqNo() {
            seqNo_ = OrderResponseRsp.getDefaultInstance().getSeqNo();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setOrderNoBytes, applied to the sequence number.
         */
        public OrderResponseRsp.Builder setSeqNoBytes(ByteString value) {
            Objects.requireNonNull(value);
            OrderResponseRsp.checkByteStringIsUtf8(value);
            seqNo_ = value;
            onChanged();
            return this;
        }

        public String getInfo() {
            Object ref = info_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                info_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getInfoBytes() {
            Object ref = info_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                info_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same null rule as setOrderNo, applied to the info text.
         */
        public OrderResponseRsp.Builder setInfo(String value) {
            Objects.requireNonNull(value);
            info_ = value;
            onChanged();
            return this;
        }

        public OrderResponseRsp.Builder clearInfo() {
            info_ = OrderResponseRsp.getDefaultInstance().getInfo();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setOrderNoBytes, applied to the info text.
         */
        public OrderResponseRsp.Builder setInfoBytes(ByteString value) {
            Objects.requireNonNull(value);
            OrderResponseRsp.checkByteStringIsUtf8(value);
            info_ = value;
            onChanged();
            return this;
        }

        /**
         * True once either holder is set; calling getRetBuilder alone is enough to make ret
         * present, even with nothing written into it.
         */
        public boolean hasRet() {
            return retBuilder_ != null || ret_ != null;
        }

        /**
         * Reads from whichever holder is active, and falls back to the TradeRetCode default
         * instance when neither is set.
         */
        public TradeRetCode getRet() {
            if (retBuilder_ == null) {
                return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
            } else {
                return retBuilder_.getMessage();
            }
        }

        /**
         * Replaces the whole ret value instead of merging. The null check applies on the path
         * without a nested builder.
         */
        public OrderResponseRsp.Builder setRet(TradeRetCode value) {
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
         * Builds the given builder right away, so later edits to that builder do not reach this
         * message.
         */
        public OrderResponseRsp.Builder setRet(TradeRetCode.Builder builderForValue) {
            if (retBuilder_ == null) {
                ret_ = builderForValue.build();
                onChanged();
            } else {
                retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges into an existing value: if ret holds code 1 with empty text and value holds only
         * text "x", the result keeps code 1 and gains "x". With no existing value, value is stored
         * as given.
         */
        public OrderResponseRsp.Builder mergeRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                if (ret_ != null) {
                    ret_ = TradeRetCode.newBuilder(ret_).mergeFrom(value).buildPartial();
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
         * Drops both holders, so hasRet turns false and a later getRetBuilder starts again from
         * the default instance.
         */
        public OrderResponseRsp.Builder clearRet() {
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
         * Switches ret to nested-builder mode; edits made through the returned builder show up at
         * this builder's next build.
         */
        public TradeRetCode.Builder getRetBuilder() {
            onChanged();
            return (TradeRetCode.Builder) getRetFieldBuilder().getBuilder();
        }

        /**
         * Reads without forcing builder mode, so it does not make ret present the way
         * getRetBuilder does.
         */
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            if (retBuilder_ != null) {
                return retBuilder_.getMessageOrBuilder();
            } else {
                return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
            }
        }

        /**
         * Seeds the nested builder with the current value, then nulls ret_ so retBuilder_ is the
         * single source of truth from here on.
         */
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> getRetFieldBuilder() {
            if (retBuilder_ == null) {
                retBuilder_ = new SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(getRet(), getParentForChildren(), isClean());
                ret_ = null;
            }

            return retBuilder_;
        }

        public final OrderResponseRsp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final OrderResponseRsp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No field is required, so a builder in any state can be built.
         */
        public final boolean isInitialized() {
            return true;
        }
    }
}
