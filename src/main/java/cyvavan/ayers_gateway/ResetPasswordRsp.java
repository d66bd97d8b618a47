/*
 * ResetPasswordRsp is an immutable protobuf message with two fields: an optional nested
 * TradeRetCode at field 1 and a UTF-8 string at field 2. Bytes come in through the static
 * parseFrom overloads, which all hand off to PARSER, whose parsePartialFrom runs the private
 * stream constructor. The nested Builder goes the other way: it collects values and copies them
 * into a new instance in buildPartial. Both classes store the string as either a String or a
 * ByteString and swap the cached form on first access. Serialized size and hash code are memoized
 * on the instance, which holds only because a built message's fields are never reassigned
 * afterwards.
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

public final class ResetPasswordRsp extends com.google.protobuf.GeneratedMessageV3 implements ResetPasswordRspOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int RET_FIELD_NUMBER = 1;
    /**
     * Null when field 1 was never set; hasRet tests this null, while getRet substitutes
     * TradeRetCode's default instance so callers never receive null.
     */
    private TradeRetCode ret_;
    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; volatile so the form swapped in by one getter on one
     * thread is seen by other threads.
     */
    private volatile java.lang.Object clientAccCode_;
    /**
     * -1 means not yet computed; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Shared empty message with ret_ null and clientAccCode_ empty; toBuilder and
     * Builder.mergeFrom compare against it by identity to skip needless copying.
     */
    private static final ResetPasswordRsp DEFAULT_INSTANCE = new ResetPasswordRsp();
    /**
     * Returns whatever the stream constructor produced, so a message is handed back without any
     * initialization check at this step.
     */
    private static final Parser<ResetPasswordRsp> PARSER = new AbstractParser<ResetPasswordRsp>() {
        public ResetPasswordRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ResetPasswordRsp(input, extensionRegistry);
        }
    };

    private ResetPasswordRsp(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Only the string gets a default here; ret_ stays null, which is how field 1 reads as absent.
     */
    private ResetPasswordRsp() {
        this.clientAccCode_ = "";
    }

    protected java.lang.Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ResetPasswordRsp();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField reports a stop, routing
     * fields 1 and 2 into members and every other field into the unknown-field set.
     */
    private ResetPasswordRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;

        try {
            while(!done) {
                // A tag packs the field number and wire type as number << 3 | type, so 10 is field
                // 1 length-delimited (1 << 3 | 2) and 18 is field 2 length-delimited (2 << 3 | 2).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        TradeRetCode.Builder subBuilder = null;
                        // If field 1 occurs more than once in the input, the earlier value is
                        // turned back into a builder so the later occurrence merges into it
                        // instead of replacing it.
                        if (this.ret_ != null) {
                            subBuilder = this.ret_.toBuilder();
                        }

                        this.ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.ret_);
                            this.ret_ = subBuilder.buildPartial();
                        }
                        break;
                    case 18:
                        // Throws InvalidProtocolBufferException on invalid UTF-8 rather than
                        // storing a damaged string.
                        this.clientAccCode_ = input.readStringRequireUtf8();
                        break;
                    default:
                        // A true result means the field was kept in unknownFields; false ends the
                        // loop, which is how an end-group tag stops parsing.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }

                        done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Every failure becomes an InvalidProtocolBufferException carrying this partly filled
            // message, so Builder.mergeFrom can still recover what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even the unfinished message attached to an
            // exception has its unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ResetPasswordRsp_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ResetPasswordRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(ResetPasswordRsp.class, ResetPasswordRsp.Builder.class);
    }

    public boolean hasRet() {
        return this.ret_ != null;
    }

    /**
     * An absent field reads as TradeRetCode's default instance, so use hasRet to tell absent from
     * present-but-empty.
     */
    public TradeRetCode getRet() {
        return this.ret_ == null ? TradeRetCode.getDefaultInstance() : this.ret_;
    }

    public TradeRetCodeOrBuilder getRetOrBuilder() {
        return this.getRet();
    }

    /**
     * Decodes the ByteString left by parsing once and caches the String back into clientAccCode_,
     * so later calls skip the UTF-8 decode.
     */
    public String getClientAccCode() {
        Object ref = this.clientAccCode_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.clientAccCode_ = s;
            return s;
        }
    }

    /**
     * Mirror of getClientAccCode: encodes once and caches the ByteString, so the field holds
     * whichever form was last requested; both forms carry the same text.
     */
    public ByteString getClientAccCodeBytes() {
        Object ref = this.clientAccCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.clientAccCode_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * No field is required, so the shown code only ever stores 1 and returns true; the memo just
     * short-circuits later calls.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in number order and skips defaults: field 1 only when ret_ is set and field 2
     * only when the string is non-empty, so the default instance emits nothing beyond its unknown
     * fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.ret_ != null) {
            output.writeMessage(1, this.getRet());
        }

        if (!GeneratedMessageV3.isStringEmpty(this.clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 2, this.clientAccCode_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Applies the same skip rules as writeTo so the computed size matches the bytes written; -1
     * marks a size not yet computed.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.ret_ != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getRet());
            }

            if (!GeneratedMessageV3.isStringEmpty(this.clientAccCode_)) {
                size += GeneratedMessageV3.computeStringSize(2, this.clientAccCode_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Uses the same presence rule as serialization: ret_ must be present in both or neither,
     * strings are compared by text whichever form is cached, and unknown fields must match too.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ResetPasswordRsp)) {
            return super.equals(obj);
        } else {
            ResetPasswordRsp other = (ResetPasswordRsp)obj;
            if (this.hasRet() != other.hasRet()) {
                return false;
            } else if (this.hasRet() && !this.getRet().equals(other.getRet())) {
                return false;
            } else if (!this.getClientAccCode().equals(other.getClientAccCode())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * Mixes in the descriptor, the number and value of ret_ when present, the string, and the
     * unknown fields, following the same presence rule as equals so equal messages hash alike.
     * Because 0 marks not computed, a hash that happens to be 0 is recomputed on each call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasRet()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getRet().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.getClientAccCode().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The byte-oriented overloads report malformed input as InvalidProtocolBufferException.
     */
    public static ResetPasswordRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ResetPasswordRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ResetPasswordRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ResetPasswordRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ResetPasswordRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ResetPasswordRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException so that read failures surface as plain
     * IOException instead of a wrapped protocol exception.
     */
    public static ResetPasswordRsp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ResetPasswordRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, which lets several messages be read
     * one after another from a single stream.
     */
    public static ResetPasswordRsp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ResetPasswordRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ResetPasswordRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ResetPasswordRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public ResetPasswordRsp.Builder newBuilderForType() {
        return newBuilder();
    }

    public static ResetPasswordRsp.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static ResetPasswordRsp.Builder newBuilder(ResetPasswordRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so a fresh builder is returned; any other message
     * is merged into a new builder.
     */
    public ResetPasswordRsp.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new ResetPasswordRsp.Builder() : (new ResetPasswordRsp.Builder()).mergeFrom(this);
    }

    /**
     * A builder created with a parent notifies that parent when it changes, which is how an
     * enclosing message's builder learns of edits made here.
     */
    protected ResetPasswordRsp.Builder newBuilderForType(BuilderParent parent) {
        ResetPasswordRsp.Builder builder = new ResetPasswordRsp.Builder(parent);
        return builder;
    }

    public static ResetPasswordRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ResetPasswordRsp> parser() {
        return PARSER;
    }

    public Parser<ResetPasswordRsp> getParserForType() {
        return PARSER;
    }

    public ResetPasswordRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. Field 1 lives either directly in ret_ or, after
     * getRetBuilder, inside retBuilder_; getRetFieldBuilder nulls ret_ when it switches, so only
     * one slot is in use and every accessor checks retBuilder_ first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<ResetPasswordRsp.Builder> implements ResetPasswordRspOrBuilder {
        private TradeRetCode ret_;
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
        private java.lang.Object clientAccCode_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ResetPasswordRsp_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ResetPasswordRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(ResetPasswordRsp.class, ResetPasswordRsp.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (ResetPasswordRsp.alwaysUseFieldBuilders) {
            }

        }

        /**
         * Dropping retBuilder_ detaches any TradeRetCode.Builder handed out earlier, so later
         * edits through it no longer reach this builder.
         */
        public ResetPasswordRsp.Builder clear() {
            super.clear();
            if (this.retBuilder_ == null) {
                this.ret_ = null;
            } else {
                this.ret_ = null;
                this.retBuilder_ = null;
            }

            this.clientAccCode_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ResetPasswordRsp_descriptor;
        }

        public ResetPasswordRsp getDefaultInstanceForType() {
            return ResetPasswordRsp.getDefaultInstance();
        }

        /**
         * Differs from buildPartial only by the isInitialized check, which the message's
         * isInitialized always passes.
         */
        public ResetPasswordRsp build() {
            ResetPasswordRsp result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies current values into a new message and leaves this builder usable; the string is
         * passed on in whichever form is cached.
         */
        public ResetPasswordRsp buildPartial() {
            ResetPasswordRsp result = new ResetPasswordRsp(this);
            if (this.retBuilder_ == null) {
                result.ret_ = this.ret_;
            } else {
                // Builds the nested value from the field builder so edits made through
                // getRetBuilder are included.
                result.ret_ = this.retBuilder_.build();
            }

            result.clientAccCode_ = this.clientAccCode_;
            this.onBuilt();
            return result;
        }

        public ResetPasswordRsp.Builder clone() {
            return super.clone();
        }

        public ResetPasswordRsp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public ResetPasswordRsp.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public ResetPasswordRsp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public ResetPasswordRsp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public ResetPasswordRsp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Takes the typed path for ResetPasswordRsp; any other Message falls back to
         * descriptor-based merging in the superclass.
         */
        public ResetPasswordRsp.Builder mergeFrom(Message other) {
            if (other instanceof ResetPasswordRsp) {
                return this.mergeFrom((ResetPasswordRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A present ret_ is merged into the current one via mergeRet, and a non-empty string
         * replaces the current one; an empty string leaves the current text alone, so merging
         * never clears field 2.
         */
        public ResetPasswordRsp.Builder mergeFrom(ResetPasswordRsp other) {
            if (other == ResetPasswordRsp.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasRet()) {
                    this.mergeRet(other.getRet());
                }

                if (!other.getClientAccCode().isEmpty()) {
                    this.clientAccCode_ = other.clientAccCode_;
                    this.onChanged();
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse error the partial message attached to the exception is still merged in the
         * finally block before the error is rethrown, so this builder keeps every field read
         * before the failure.
         */
        public ResetPasswordRsp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ResetPasswordRsp parsedMessage = null;

            try {
                parsedMessage = (ResetPasswordRsp) ResetPasswordRsp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ResetPasswordRsp)e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the stream itself failed, otherwise the
                // protocol exception.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * True if either slot holds a value; a retBuilder_ created by getRetBuilder counts as
         * present even if nothing was set on it.
         */
        public boolean hasRet() {
            return this.retBuilder_ != null || this.ret_ != null;
        }

        public TradeRetCode getRet() {
            if (this.retBuilder_ == null) {
                return this.ret_ == null ? TradeRetCode.getDefaultInstance() : this.ret_;
            } else {
                return this.retBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected with NullPointerException on the direct path; when retBuilder_ is in
         * use the value is handed to it instead.
         */
        public ResetPasswordRsp.Builder setRet(TradeRetCode value) {
            if (this.retBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ret_ = value;
                this.onChanged();
            } else {
                this.retBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds builderForValue right away, so later changes to that builder do not reach this
         * message.
         */
        public ResetPasswordRsp.Builder setRet(TradeRetCode.Builder builderForValue) {
            if (this.retBuilder_ == null) {
                this.ret_ = builderForValue.build();
                this.onChanged();
            } else {
                this.retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * When ret_ already holds a value, the incoming one is merged into a copy of it rather
         * than replacing it, using buildPartial so no initialization check runs; with no prior
         * value the incoming instance is stored as is.
         */
        public ResetPasswordRsp.Builder mergeRet(TradeRetCode value) {
            if (this.retBuilder_ == null) {
                if (this.ret_ != null) {
                    this.ret_ = TradeRetCode.newBuilder(this.ret_).mergeFrom(value).buildPartial();
                } else {
                    this.ret_ = value;
                }

                this.onChanged();
            } else {
                this.retBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Both slots are nulled, so hasRet reports false afterwards.
         */
        public ResetPasswordRsp.Builder clearRet() {
            if (this.retBuilder_ == null) {
                this.ret_ = null;
                this.onChanged();
            } else {
                this.ret_ = null;
                this.retBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches field 1 into builder mode and returns a live builder; edits to it show up in
         * later getRet and buildPartial calls.
         */
        public TradeRetCode.Builder getRetBuilder() {
            this.onChanged();
            return (TradeRetCode.Builder)this.getRetFieldBuilder().getBuilder();
        }

        public TradeRetCodeOrBuilder getRetOrBuilder() {
            if (this.retBuilder_ != null) {
                return this.retBuilder_.getMessageOrBuilder();
            } else {
                return this.ret_ == null ? TradeRetCode.getDefaultInstance() : this.ret_;
            }
        }

        /**
         * Lazily creates the field builder seeded with the current value, or the default instance
         * when unset, then nulls ret_ so the field builder becomes the single source of the value.
         */
        private SingleFieldBuilderV3<TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> getRetFieldBuilder() {
            if (this.retBuilder_ == null) {
                this.retBuilder_ = new SingleFieldBuilderV3<>(this.getRet(), this.getParentForChildren(), this.isClean());
                this.ret_ = null;
            }

            return this.retBuilder_;
        }

        /**
         * Same caching as the message's getter: decodes a ByteString once and stores the String
         * back.
         */
        public String getClientAccCode() {
            Object ref = this.clientAccCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.clientAccCode_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getClientAccCodeBytes() {
            Object ref = this.clientAccCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.clientAccCode_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Null is rejected; a String is stored without a UTF-8 check.
         */
        public ResetPasswordRsp.Builder setClientAccCode(String value) {
            Objects.requireNonNull(value);
            this.clientAccCode_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, the empty string set by its private constructor.
         */
        public ResetPasswordRsp.Builder clearClientAccCode() {
            this.clientAccCode_ = ResetPasswordRsp.getDefaultInstance().getClientAccCode();
            this.onChanged();
            return this;
        }

        /**
         * Unlike the String setter, bytes go through checkByteStringIsUtf8 and invalid UTF-8 is
         * rejected, so getClientAccCode can later decode them.
         */
        public ResetPasswordRsp.Builder setClientAccCodeBytes(ByteString value) {
            Objects.requireNonNull(value);
            ResetPasswordRsp.checkByteStringIsUtf8(value);
            this.clientAccCode_ = value;
            this.onChanged();
            return this;
        }

        public final ResetPasswordRsp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final ResetPasswordRsp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
