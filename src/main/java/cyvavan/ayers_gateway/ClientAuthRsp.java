/*
 * Holds the reply to a client authentication request as an immutable protobuf message. It carries
 * a session number, account code and name, two password-change flags, password-expiry and
 * last-login text, a nested TradeRetCode result and a two-factor mode number. Incoming bytes are
 * decoded by the private stream constructor, which PARSER calls and every static parseFrom
 * overload reaches; writeTo and getSerializedSize emit the same fields back, skipping any that
 * hold their default. The nested Builder keeps mutable copies of the same fields, produces
 * instances through buildPartial, and merges only non-default values. String fields are stored as
 * either String or UTF-8 ByteString and converted lazily on first access in the other form.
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
import java.util.Objects;

/**
 * Fields at their proto3 defaults (0, false, empty string, absent ret, mode 0) are never written,
 * so a decoded message cannot tell an explicit default from an omitted field; only ret has a
 * presence check.
 */
public final class ClientAuthRsp extends GeneratedMessageV3
        implements ClientAuthRspOrBuilder {
    /**
     * Wire field numbers. Each is also mixed into hashCode ahead of its value, and the literal
     * numbers 1 to 9 used in writeTo and getSerializedSize must stay equal to these.
     */
    public static final int SESSION_NO_FIELD_NUMBER = 1;
    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 2;
    public static final int CLIENT_ACC_NAME_FIELD_NUMBER = 3;
    public static final int ALERT_CHANGE_PWD_FIELD_NUMBER = 4;
    public static final int FORCE_CHANGE_PWD_FIELD_NUMBER = 5;
    public static final int PWD_EXPIRY_DATE_FIELD_NUMBER = 6;
    public static final int LAST_LOGIN_TIME_FIELD_NUMBER = 7;
    public static final int RET_FIELD_NUMBER = 8;
    public static final int MODE_FIELD_NUMBER = 9;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance returned by getDefaultInstance. toBuilder special-cases it to skip a
     * merge that would copy nothing, and Builder.mergeFrom returns at once when handed it.
     */
    private static final ClientAuthRsp DEFAULT_INSTANCE = new ClientAuthRsp();
    /**
     * Single stateless parser reused by every parse entry point; parsePartialFrom builds the
     * message without the initialization check that the public parseFrom methods add on top.
     */
    private static final Parser<ClientAuthRsp> PARSER =
            new AbstractParser<ClientAuthRsp>() {
                @Override
                public ClientAuthRsp parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ClientAuthRsp(input, extensionRegistry);
                }
            };
    /**
     * Memo for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    private long sessionNo_;
    /**
     * Each string field is an Object holding either a String or a UTF-8 ByteString. The getters
     * replace it with the converted form so later calls skip the conversion, and volatile makes
     * the replaced reference visible to other threads reading the same message.
     */
    private volatile Object clientAccCode_;
    private volatile Object clientAccName_;
    private boolean alertChangePwd_;
    private boolean forceChangePwd_;
    private volatile Object pwdExpiryDate_;
    private volatile Object lastLoginTime_;
    /**
     * Null means ret was absent on the wire; getRet substitutes the default TradeRetCode instead
     * of returning null, so hasRet is the only way to tell absent from empty.
     */
    private TradeRetCode ret_;
    /**
     * Raw enum number kept as an int, so numbers with no TwoFactorMode constant survive a parse
     * and re-serialize round trip unchanged.
     */
    private int mode_;

    /**
     * Used only by Builder.buildPartial, which then assigns every field directly on the new
     * instance.
     */
    private ClientAuthRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Every field starts at its proto3 default, so parsing empty input yields a message whose
     * content equals the default instance.
     */
    private ClientAuthRsp() {
        clientAccCode_ = "";
        clientAccName_ = "";
        pwdExpiryDate_ = "";
        lastLoginTime_ = "";
        mode_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ClientAuthRsp();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or until parseUnknownField meets an end-group tag. Each tag is
     * the field number shifted left by three ORed with the wire type: field 2 as length-delimited
     * (type 2) gives 2*8+2 = 18, and field 9 as a varint gives 9*8+0 = 72. A field that appears
     * twice keeps its later value, except ret, which is merged.
     */
    private ClientAuthRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are applied first; any field missing from the input keeps them.
        this();
        // A null registry fails here before any bytes are consumed.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the stream or of the current length limit,
                    // which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    case 8: {

                        sessionNo_ = input.readInt64();
                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                        // UTF-8 rather than storing replacement characters, so every string field
                        // parsed here is valid UTF-8.
                        String s = input.readStringRequireUtf8();

                        clientAccCode_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        clientAccName_ = s;
                        break;
                    }
                    case 32: {

                        alertChangePwd_ = input.readBool();
                        break;
                    }
                    case 40: {

                        forceChangePwd_ = input.readBool();
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        pwdExpiryDate_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        lastLoginTime_ = s;
                        break;
                    }
                    case 66: {
                        // When ret occurs more than once, the later occurrence is merged into the
                        // earlier one field by field instead of replacing it, following the
                        // protobuf rule for singular message fields; for a first occurrence
                        // subBuilder stays null and the parsed message is stored as is.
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
                    case 72: {
                        // The number is stored without checking it against TwoFactorMode, so an
                        // unknown mode stays in mode_ rather than moving to the unknown-field set.
                        int rawValue = input.readEnum();

                        mode_ = rawValue;
                        break;
                    }
                    default: {
                        // Fields with unrecognised numbers are kept in unknownFields so writeTo
                        // can emit them again; a false return signals an end-group tag, which
                        // stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Every failure path attaches this partly filled message, letting a caller such as
            // Builder.mergeFrom keep what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so the unfinished message attached to the exception still has
            // its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Descriptor used by reflection-based access; the field accessor table below is bound to it
     * and to both this class and its Builder.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientAuthRsp_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AyersData.internal_static_cyvavan_ayers_gateway_ClientAuthRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ClientAuthRsp.class, ClientAuthRsp.Builder.class);
    }

    @Override
    
    public long getSessionNo() {
        return sessionNo_;
    }

    @Override
    
    public String getClientAccCode() {
        // A ByteString appears here when the value came from Builder.setClientAccCodeBytes or
        // after getClientAccCodeBytes ran; it is decoded once and the String is cached back into
        // the field.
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

    @Override
    
    public ByteString
    getClientAccCodeBytes() {
        // The String is encoded once and the ByteString cached, so the field holds whichever form
        // was last requested; both getters always return the same text.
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

    @Override
    
    public String getClientAccName() {
        // Same lazy String/ByteString swap as getClientAccCode, applied to the account name.
        Object ref = clientAccName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            clientAccName_ = s;
            return s;
        }
    }

    @Override
    
    public ByteString
    getClientAccNameBytes() {
        Object ref = clientAccName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            clientAccName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    
    public boolean getAlertChangePwd() {
        return alertChangePwd_;
    }

    @Override
    
    public boolean getForceChangePwd() {
        return forceChangePwd_;
    }

    @Override
    
    public String getPwdExpiryDate() {
        // Same lazy swap; the expiry value is plain text and is never parsed as a date here.
        Object ref = pwdExpiryDate_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            pwdExpiryDate_ = s;
            return s;
        }
    }

    @Override
    
    public ByteString
    getPwdExpiryDateBytes() {
        Object ref = pwdExpiryDate_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            pwdExpiryDate_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    
    public String getLastLoginTime() {
        // Same lazy swap; the last-login value is plain text and is never parsed as a time here.
        Object ref = lastLoginTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            lastLoginTime_ = s;
            return s;
        }
    }

    @Override
    
    public ByteString
    getLastLoginTimeBytes() {
        Object ref = lastLoginTime_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            lastLoginTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    
    public boolean hasRet() {
        // Only the message-typed field has presence; the scalar fields have no has-method because
        // their default and their absence look the same.
        return ret_ != null;
    }

    @Override
    
    public TradeRetCode getRet() {
        // Never returns null, so callers can read nested fields without a presence check.
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }

    @Override
    
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        return getRet();
    }

    @Override
    
    public int getModeValue() {
        return mode_;
    }

    @Override
    
    public TwoFactorMode getMode() {
        // valueOf returns null for a number with no constant, which is mapped to UNRECOGNIZED,
        // while getModeValue still returns the raw number.
        @SuppressWarnings("deprecation")
        TwoFactorMode result = TwoFactorMode.valueOf(mode_);
        return result == null ? TwoFactorMode.UNRECOGNIZED : result;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call always stores 1 and returns true; the memo only
        // spares repeat calls.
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number, each only when non-default; a sessionNo_
        // of 0, for instance, produces no bytes at all.
        if (sessionNo_ != 0L) {
            output.writeInt64(1, sessionNo_);
        }
        if (!isStringEmpty(clientAccCode_)) {
            GeneratedMessageV3.writeString(output, 2, clientAccCode_);
        }
        if (!isStringEmpty(clientAccName_)) {
            GeneratedMessageV3.writeString(output, 3, clientAccName_);
        }
        if (alertChangePwd_ != false) {
            output.writeBool(4, alertChangePwd_);
        }
        if (forceChangePwd_ != false) {
            output.writeBool(5, forceChangePwd_);
        }
        if (!isStringEmpty(pwdExpiryDate_)) {
            GeneratedMessageV3.writeString(output, 6, pwdExpiryDate_);
        }
        if (!isStringEmpty(lastLoginTime_)) {
            GeneratedMessageV3.writeString(output, 7, lastLoginTime_);
        }
        // Presence rather than content decides: a set but empty ret is still written, as a
        // zero-length nested message.
        if (ret_ != null) {
            output.writeMessage(8, getRet());
        }
        // Mode 0 is the default and is omitted like the other defaults.
        if (mode_ != TwoFactorMode.UNKNOWN_TWOFACTORMODE.getNumber()) {
            output.writeEnum(9, mode_);
        }
        // Unknown fields kept from parsing go last, so data this class does not model passes
        // through unchanged.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; the size is computed once and cached, which holds because the
        // message never changes. Every condition here must match writeTo exactly, or length
        // prefixes computed from this size will not match the bytes written.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (sessionNo_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, sessionNo_);
        }
        if (!isStringEmpty(clientAccCode_)) {
            size += GeneratedMessageV3.computeStringSize(2, clientAccCode_);
        }
        if (!isStringEmpty(clientAccName_)) {
            size += GeneratedMessageV3.computeStringSize(3, clientAccName_);
        }
        if (alertChangePwd_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(4, alertChangePwd_);
        }
        if (forceChangePwd_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(5, forceChangePwd_);
        }
        if (!isStringEmpty(pwdExpiryDate_)) {
            size += GeneratedMessageV3.computeStringSize(6, pwdExpiryDate_);
        }
        if (!isStringEmpty(lastLoginTime_)) {
            size += GeneratedMessageV3.computeStringSize(7, lastLoginTime_);
        }
        if (ret_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(8, getRet());
        }
        if (mode_ != TwoFactorMode.UNKNOWN_TWOFACTORMODE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(9, mode_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares through the getters, so a String and a ByteString holding the same text count
        // as equal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientAuthRsp)) {
            // Objects of another type fall back to the superclass comparison.
            return super.equals(obj);
        }
        ClientAuthRsp other = (ClientAuthRsp) obj;

        if (getSessionNo()
                != other.getSessionNo()) return false;
        if (!getClientAccCode()
                .equals(other.getClientAccCode())) return false;
        if (!getClientAccName()
                .equals(other.getClientAccName())) return false;
        if (getAlertChangePwd()
                != other.getAlertChangePwd()) return false;
        if (getForceChangePwd()
                != other.getForceChangePwd()) return false;
        if (!getPwdExpiryDate()
                .equals(other.getPwdExpiryDate())) return false;
        if (!getLastLoginTime()
                .equals(other.getLastLoginTime())) return false;
        // An absent ret and an explicitly set default ret are unequal because of the presence
        // check; nested content is compared only when both have it.
        if (hasRet() != other.hasRet()) return false;
        if (hasRet()) {
            if (!getRet()
                    .equals(other.getRet())) return false;
        }
        // The raw numbers are compared, so two unrecognised modes differ if their numbers differ
        // even though both read as UNRECOGNIZED.
        if (mode_ != other.mode_) return false;
        // Unknown fields take part, so two messages with the same known fields but different extra
        // data are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks not yet computed; a hash that really comes out as 0 is recomputed on each
        // call but stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field contributes its number and then its value, so the same value in different
        // fields moves the hash differently. ret is mixed in only when present, matching equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SESSION_NO_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getSessionNo());
        hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccCode().hashCode();
        hash = (37 * hash) + CLIENT_ACC_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccName().hashCode();
        hash = (37 * hash) + ALERT_CHANGE_PWD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getAlertChangePwd());
        hash = (37 * hash) + FORCE_CHANGE_PWD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getForceChangePwd());
        hash = (37 * hash) + PWD_EXPIRY_DATE_FIELD_NUMBER;
        hash = (53 * hash) + getPwdExpiryDate().hashCode();
        hash = (37 * hash) + LAST_LOGIN_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getLastLoginTime().hashCode();
        if (hasRet()) {
            hash = (37 * hash) + RET_FIELD_NUMBER;
            hash = (53 * hash) + getRet().hashCode();
        }
        hash = (37 * hash) + MODE_FIELD_NUMBER;
        hash = (53 * hash) + mode_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-based overloads go through PARSER, which throws InvalidProtocolBufferException on
     * malformed input rather than returning a partial message.
     */
    public static ClientAuthRsp parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientAuthRsp parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClientAuthRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientAuthRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClientAuthRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientAuthRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream-based overloads report read failures from the stream as IOException instead of
     * wrapping them.
     */
    public static ClientAuthRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ClientAuthRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; returns null when the stream is already at its end.
     */
    public static ClientAuthRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ClientAuthRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ClientAuthRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ClientAuthRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public ClientAuthRsp.Builder newBuilderForType() {
        return newBuilder();
    }

    public static ClientAuthRsp.Builder newBuilder() {
        // Starting from the default instance makes toBuilder return a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static ClientAuthRsp.Builder newBuilder(ClientAuthRsp prototype) {
        // Only the non-default fields of prototype are copied in, through Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public ClientAuthRsp.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new ClientAuthRsp.Builder() : new ClientAuthRsp.Builder().mergeFrom(this);
    }

    @Override
    protected ClientAuthRsp.Builder newBuilderForType(
            BuilderParent parent) {
        // A builder attached to a parent, so changes made through a nested builder mark the
        // enclosing builder as changed.
        ClientAuthRsp.Builder builder = new ClientAuthRsp.Builder(parent);
        return builder;
    }

    public static ClientAuthRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ClientAuthRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<ClientAuthRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public ClientAuthRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. The ret value lives either in ret_ as a plain message
     * or, once getRetBuilder has been called, inside retBuilder_, never in both; every ret
     * accessor checks retBuilder_ first.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            
            ClientAuthRspOrBuilder {
        private long sessionNo_;
        private Object clientAccCode_ = "";
        private Object clientAccName_ = "";
        private boolean alertChangePwd_;
        private boolean forceChangePwd_;
        private Object pwdExpiryDate_ = "";
        private Object lastLoginTime_ = "";
        private TradeRetCode ret_;
        /**
         * Created lazily by getRetFieldBuilder; while it is non-null it owns the ret value and
         * ret_ is kept null.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;
        private int mode_ = 0;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientAuthRsp_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientAuthRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ClientAuthRsp.class, ClientAuthRsp.Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its default and drops any nested ret builder, so a later
         * getRetBuilder starts from an empty TradeRetCode.
         */
        @Override
        public ClientAuthRsp.Builder clear() {
            super.clear();
            sessionNo_ = 0L;

            clientAccCode_ = "";

            clientAccName_ = "";

            alertChangePwd_ = false;

            forceChangePwd_ = false;

            pwdExpiryDate_ = "";

            lastLoginTime_ = "";

            if (retBuilder_ == null) {
                ret_ = null;
            } else {
                ret_ = null;
                retBuilder_ = null;
            }
            mode_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_ClientAuthRsp_descriptor;
        }

        @Override
        public ClientAuthRsp getDefaultInstanceForType() {
            return ClientAuthRsp.getDefaultInstance();
        }

        @Override
        public ClientAuthRsp build() {
            // isInitialized on the message always returns true, so this throws only if that check
            // changes; otherwise it matches buildPartial.
            ClientAuthRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ClientAuthRsp buildPartial() {
            // String fields are shared by reference in whichever form they are held; a nested ret
            // builder is built into an immutable message at this point.
            ClientAuthRsp result = new ClientAuthRsp(this);
            result.sessionNo_ = sessionNo_;
            result.clientAccCode_ = clientAccCode_;
            result.clientAccName_ = clientAccName_;
            result.alertChangePwd_ = alertChangePwd_;
            result.forceChangePwd_ = forceChangePwd_;
            result.pwdExpiryDate_ = pwdExpiryDate_;
            result.lastLoginTime_ = lastLoginTime_;
            if (retBuilder_ == null) {
                result.ret_ = ret_;
            } else {
                result.ret_ = retBuilder_.build();
            }
            result.mode_ = mode_;
            onBuilt();
            return result;
        }

        @Override
        public ClientAuthRsp.Builder clone() {
            return super.clone();
        }

        @Override
        public ClientAuthRsp.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public ClientAuthRsp.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public ClientAuthRsp.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public ClientAuthRsp.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public ClientAuthRsp.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public ClientAuthRsp.Builder mergeFrom(Message other) {
            // The same message type takes the typed path below; any other Message goes through the
            // reflective superclass merge.
            if (other instanceof ClientAuthRsp) {
                return mergeFrom((ClientAuthRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Follows proto3 merge rules: only non-default values in other overwrite this builder, so
         * merging can never reset a field to 0, false or empty. Merging a message whose sessionNo
         * is 0, for example, keeps the builder's current session number. ret is merged recursively
         * rather than replaced.
         */
        public ClientAuthRsp.Builder mergeFrom(ClientAuthRsp other) {
            if (other == ClientAuthRsp.getDefaultInstance()) return this;
            if (other.getSessionNo() != 0L) {
                setSessionNo(other.getSessionNo());
            }
            if (!other.getClientAccCode().isEmpty()) {
                // The raw field is copied, so whichever of String or ByteString other holds is
                // kept without conversion.
                clientAccCode_ = other.clientAccCode_;
                onChanged();
            }
            if (!other.getClientAccName().isEmpty()) {
                clientAccName_ = other.clientAccName_;
                onChanged();
            }
            if (other.getAlertChangePwd() != false) {
                setAlertChangePwd(other.getAlertChangePwd());
            }
            if (other.getForceChangePwd() != false) {
                setForceChangePwd(other.getForceChangePwd());
            }
            if (!other.getPwdExpiryDate().isEmpty()) {
                pwdExpiryDate_ = other.pwdExpiryDate_;
                onChanged();
            }
            if (!other.getLastLoginTime().isEmpty()) {
                lastLoginTime_ = other.lastLoginTime_;
                onChanged();
            }
            if (other.hasRet()) {
                mergeRet(other.getRet());
            }
            // Compares the raw number, so even an unrecognised non-zero mode is carried over.
            if (other.mode_ != 0) {
                setModeValue(other.getModeValue());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ClientAuthRsp.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ClientAuthRsp parsedMessage = null;
            try {
                // On a parse error the partly read message is still merged in the finally block
                // before the IOException is rethrown, so after a failure the builder may hold some
                // fields from the input.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ClientAuthRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        
        public long getSessionNo() {
            return sessionNo_;
        }

        /**
         * Setters call onChanged so a parent builder that holds this one knows its cached message
         * is stale.
         */
        public ClientAuthRsp.Builder setSessionNo(long value) {

            sessionNo_ = value;
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder clearSessionNo() {

            sessionNo_ = 0L;
            onChanged();
            return this;
        }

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

        public ClientAuthRsp.Builder setClientAccCode(
                String value) {
            // null is rejected here; clearClientAccCode is the way to reset the field to empty.
            Objects.requireNonNull(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder clearClientAccCode() {

            // Takes the default instance's value, which is the empty string.
            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder setClientAccCodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected, the same rule the parser applies on
            // reading.
            checkByteStringIsUtf8(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        @Override
        
        public String getClientAccName() {
            Object ref = clientAccName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                clientAccName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        
        public ByteString
        getClientAccNameBytes() {
            Object ref = clientAccName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clientAccName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public ClientAuthRsp.Builder setClientAccName(
                String value) {
            Objects.requireNonNull(value);

            clientAccName_ = value;
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder clearClientAccName() {

            clientAccName_ = getDefaultInstance().getClientAccName();
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder setClientAccNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            clientAccName_ = value;
            onChanged();
            return this;
        }

        @Override
        
        public boolean getAlertChangePwd() {
            return alertChangePwd_;
        }

        public ClientAuthRsp.Builder setAlertChangePwd(boolean value) {

            alertChangePwd_ = value;
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder clearAlertChangePwd() {

            alertChangePwd_ = false;
            onChanged();
            return this;
        }

        @Override
        
        public boolean getForceChangePwd() {
            return forceChangePwd_;
        }

        public ClientAuthRsp.Builder setForceChangePwd(boolean value) {

            forceChangePwd_ = value;
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder clearForceChangePwd() {

            forceChangePwd_ = false;
            onChanged();
            return this;
        }

        @Override
        
        public String getPwdExpiryDate() {
            Object ref = pwdExpiryDate_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pwdExpiryDate_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        
        public ByteString
        getPwdExpiryDateBytes() {
            Object ref = pwdExpiryDate_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pwdExpiryDate_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public ClientAuthRsp.Builder setPwdExpiryDate(
                String value) {
            Objects.requireNonNull(value);

            pwdExpiryDate_ = value;
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder clearPwdExpiryDate() {

            pwdExpiryDate_ = getDefaultInstance().getPwdExpiryDate();
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder setPwdExpiryDateBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Same UTF-8 check as the other byte setters, so a built message never holds invalid
            // text in this field.
            checkByteStringIsUtf8(value);

            pwdExpiryDate_ = value;
            onChanged();
            return this;
        }

        @Override
        
        public String getLastLoginTime() {
            Object ref = lastLoginTime_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                lastLoginTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        
        public ByteString
        getLastLoginTimeBytes() {
            Object ref = lastLoginTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lastLoginTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public ClientAuthRsp.Builder setLastLoginTime(
                String value) {
            Objects.requireNonNull(value);

            lastLoginTime_ = value;
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder clearLastLoginTime() {

            lastLoginTime_ = getDefaultInstance().
                    getLastLoginTime();
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder setLastLoginTimeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            lastLoginTime_ = value;
            onChanged();
            return this;
        }

        @Override
        
        public boolean hasRet() {
            // Present if either storage form is in use, so a builder obtained from getRetBuilder
            // counts as set even if nothing was changed on it.
            return retBuilder_ != null || ret_ != null;
        }

        @Override
        
        public TradeRetCode getRet() {
            // With a field builder active, getMessage builds its current state, so the result
            // reflects edits made through getRetBuilder.
            if (retBuilder_ == null) {
                return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
            } else {
                return retBuilder_.getMessage();
            }
        }

        /**
         * With a field builder active the value goes into it, so a TradeRetCode.Builder handed out
         * earlier keeps working; otherwise null is rejected and the message is stored directly.
         */
        public ClientAuthRsp.Builder setRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                Objects.requireNonNull(value);
                ret_ = value;
                onChanged();
            } else {
                retBuilder_.setMessage(value);
            }

            return this;
        }

        public ClientAuthRsp.Builder setRet(
                TradeRetCode.Builder builderForValue) {
            if (retBuilder_ == null) {
                // The given builder is built at call time; later edits to it are not seen here.
                ret_ = builderForValue.build();
                onChanged();
            } else {
                retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With an existing value, the non-default fields of value are laid over it through a
         * temporary TradeRetCode builder; with none, value is stored as is.
         */
        public ClientAuthRsp.Builder mergeRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                if (ret_ != null) {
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
         * Dropping retBuilder_ detaches any TradeRetCode.Builder handed out earlier; edits made to
         * it no longer reach this builder.
         */
        public ClientAuthRsp.Builder clearRet() {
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
         * Switches ret to builder form for in-place editing of the nested message; the returned
         * builder stays linked to this one.
         */
        public TradeRetCode.Builder getRetBuilder() {

            onChanged();
            return getRetFieldBuilder().getBuilder();
        }

        @Override
        
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            if (retBuilder_ != null) {
                // Returns the live builder view when one exists, avoiding a build of the nested
                // message just to read it.
                return retBuilder_.getMessageOrBuilder();
            } else {
                return ret_ == null ?
                        TradeRetCode.getDefaultInstance() : ret_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
            // The first call seeds the field builder with the current ret, or the default when
            // absent, and nulls ret_, handing ownership over so the two are never both set.
            if (retBuilder_ == null) {
                retBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(
                        getRet(),
                        getParentForChildren(),
                        isClean());
                ret_ = null;
            }
            return retBuilder_;
        }

        @Override
        
        public int getModeValue() {
            return mode_;
        }

        /**
         * Accepts any int, including numbers with no TwoFactorMode constant; getMode then reports
         * UNRECOGNIZED while writeTo still emits the number.
         */
        public ClientAuthRsp.Builder setModeValue(int value) {

            mode_ = value;
            onChanged();
            return this;
        }

        @Override
        
        public TwoFactorMode getMode() {
            @SuppressWarnings("deprecation")
            TwoFactorMode result = TwoFactorMode.valueOf(mode_);
            return result == null ? TwoFactorMode.UNRECOGNIZED : result;
        }

        public ClientAuthRsp.Builder setMode(TwoFactorMode value) {
            Objects.requireNonNull(value);

            // The enum's own number is stored, so getModeValue afterwards returns the int the
            // constant carries.
            mode_ = value.getNumber();
            onChanged();
            return this;
        }

        public ClientAuthRsp.Builder clearMode() {

            // 0 is the default mode, which writeTo leaves out of the output.
            mode_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final ClientAuthRsp.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final ClientAuthRsp.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


    }
}
