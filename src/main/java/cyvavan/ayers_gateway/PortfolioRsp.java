/*
 * Holds one portfolio response as an immutable protobuf message: an account code string, a raw
 * account-type enum number, twenty-nine double figures, three repeated sub-message lists and an
 * optional return-code sub-message. Bytes come in through the static parseFrom overloads, which
 * hand a CodedInputStream to PARSER and so to the private stream constructor that fills fields tag
 * by tag. Bytes go out through writeTo, which skips exactly the fields that getSerializedSize
 * leaves out. The nested Builder keeps its own copy of every field, shares or copies lists
 * according to ownership bits, and buildPartial moves them into a new message. Size and hash are
 * computed once and cached, which holds because no field's value changes after construction.
 */
package cyvavan.ayers_gateway;

import com.google.protobuf.Descriptors;

import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code cyvavan.ayers_gateway.PortfolioRsp}
 */
public final class PortfolioRsp extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:cyvavan.ayers_gateway.PortfolioRsp)
        PortfolioRspOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use PortfolioRsp.newBuilder() to construct.
    private PortfolioRsp(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder's unknown fields; every declared field is filled in
        // afterwards by Builder.buildPartial, so straight after this call the string and the lists
        // are still null.
        super(builder);
    }

    /**
     * Starting state for the default instance and for stream parsing. The string starts empty and
     * each list starts as the shared immutable empty list, so a message whose input lacks those
     * fields never holds null; doubles stay 0.0 and ret_ stays null.
     */
    private PortfolioRsp() {
        clientAccCode_ = "";
        accType_ = 0;
        cash_ = java.util.Collections.emptyList();
        limit_ = java.util.Collections.emptyList();
        product_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the runtime a blank message in the same state as the default instance; the
        // parameter is never read and only marks the override.
        return new PortfolioRsp();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        // Fields read from the wire whose numbers this class does not handle. writeTo writes them
        // back out and equals and hashCode include them, so data from a newer schema survives a
        // parse-and-reserialize round trip.
        return this.unknownFields;
    }

    private PortfolioRsp(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Runs the no-argument constructor first so any field absent from the input keeps its
        // default instead of staying null.
        this();
        // A null registry fails here with NullPointerException before any byte is read; callers
        // with no extensions can pass ExtensionRegistryLite.getEmptyRegistry(), which the
        // parseFrom overloads without a registry do for them.
        Objects.requireNonNull(extensionRegistry);
        // One bit per repeated field, 0x1 for cash, 0x2 for limit and 0x4 for product, set once
        // that list has been swapped from the shared empty list to a private ArrayList during this
        // parse.
        int mutable_bitField0_ = 0;
        // Collects fields with unrecognized numbers; built into this.unknownFields in the finally
        // block whether or not parsing succeeds.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Loops until readTag returns 0 at the end of input, or until an unknown field reports
            // the end of a group.
            while (!done) {
                // Each tag packs the field number and the wire type as (number << 3) | type: 10 is
                // field 1 length-delimited (1 << 3 | 2), 16 is field 2 as a varint (2 << 3 | 0).
                int tag = input.readTag();
                switch (tag) {
                    // Zero is never a valid tag, so readTag uses it to signal that the input is
                    // exhausted.
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException here
                        // instead of being stored as a damaged string.
                        String s = input.readStringRequireUtf8();

                        // A repeated occurrence overwrites the earlier one, so the last
                        // client_acc_code on the wire wins.
                        clientAccCode_ = s;
                        break;
                    }
                    case 16: {
                        // Kept as the raw number with no check against AccType, so a number this
                        // class does not define survives the parse, is written back by writeTo and
                        // reads as UNRECOGNIZED through getAccType.
                        int rawValue = input.readEnum();

                        accType_ = rawValue;
                        break;
                    }
                    // Doubles use wire type 1, eight little-endian bytes, so each case label below
                    // is the field number times eight plus one: 25 is field 3, 33 field 4, 41
                    // field 5, and so on up to 233 for field 29.
                    case 25: {

                        // Like every double case, a repeated occurrence simply overwrites the
                        // earlier value; the last one on the wire wins.
                        totalCash_ = input.readDouble();
                        break;
                    }
                    case 33: {

                        totalAvailCash_ = input.readDouble();
                        break;
                    }
                    case 41: {

                        totalUnclearedCash_ = input.readDouble();
                        break;
                    }
                    case 49: {

                        totalMktValue_ = input.readDouble();
                        break;
                    }
                    case 57: {

                        totalMarginValue_ = input.readDouble();
                        break;
                    }
                    case 65: {

                        totalPrevMktValue_ = input.readDouble();
                        break;
                    }
                    case 73: {

                        totalPrevMarginValue_ = input.readDouble();
                        break;
                    }
                    case 81: {

                        osBuy_ = input.readDouble();
                        break;
                    }
                    case 89: {

                        usedPp_ = input.readDouble();
                        break;
                    }
                    case 97: {

                        availPp_ = input.readDouble();
                        break;
                    }
                    case 105: {

                        availPpE_ = input.readDouble();
                        break;
                    }
                    case 113: {

                        availPrevPp_ = input.readDouble();
                        break;
                    }
                    case 121: {

                        availPrevPpE_ = input.readDouble();
                        break;
                    }
                    // From field 16 on, the tag exceeds 127 (16 << 3 | 1 = 129), so on the wire it
                    // takes two varint bytes instead of one.
                    case 129: {

                        spanInitMargin_ = input.readDouble();
                        break;
                    }
                    case 137: {

                        spanMaintMargin_ = input.readDouble();
                        break;
                    }
                    case 145: {

                        worseInitMarginReq_ = input.readDouble();
                        break;
                    }
                    case 153: {

                        worseMarginReq_ = input.readDouble();
                        break;
                    }
                    case 161: {

                        pl_ = input.readDouble();
                        break;
                    }
                    case 169: {

                        marginPercent_ = input.readDouble();
                        break;
                    }
                    case 177: {

                        availLoan_ = input.readDouble();
                        break;
                    }
                    case 185: {

                        refPortfolio_ = input.readDouble();
                        break;
                    }
                    case 193: {

                        maxFund_ = input.readDouble();
                        break;
                    }
                    case 201: {

                        maxLoanLimit_ = input.readDouble();
                        break;
                    }
                    case 209: {

                        maxPpLimit_ = input.readDouble();
                        break;
                    }
                    case 217: {

                        unclearedCash_ = input.readDouble();
                        break;
                    }
                    case 225: {

                        unclearedCheque_ = input.readDouble();
                        break;
                    }
                    case 233: {

                        depositWithdraw_ = input.readDouble();
                        break;
                    }
                    // Wire type 2 marks an embedded message: 242 is field 30 (30 << 3 | 2). Each
                    // occurrence appends one element rather than replacing the list, so three cash
                    // entries on the wire give a list of three, in wire order.
                    case 242: {
                        // On the first cash element the immutable empty list from the constructor
                        // is replaced by an ArrayList and bit 0x1 is set, so later elements append
                        // to that same list.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            cash_ = new java.util.ArrayList<PortfolioCashRsp>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // readMessage reads a length prefix and then parses exactly that many
                        // bytes with the PortfolioCashRsp parser, passing the registry down to the
                        // nested parse.
                        cash_.add(
                                input.readMessage(PortfolioCashRsp.parser(), extensionRegistry));
                        break;
                    }
                    // Field 31 (31 << 3 | 2 = 250) follows the same append rule as cash, tracked
                    // by bit 0x2.
                    case 250: {
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            limit_ = new java.util.ArrayList<PortfolioLimitRsp>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        limit_.add(
                                input.readMessage(PortfolioLimitRsp.parser(), extensionRegistry));
                        break;
                    }
                    // Field 32 (32 << 3 | 2 = 258) follows the same append rule, tracked by bit
                    // 0x4.
                    case 258: {
                        if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                            product_ = new java.util.ArrayList<PortfolioProductRsp>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        product_.add(
                                input.readMessage(PortfolioProductRsp.parser(), extensionRegistry));
                        break;
                    }
                    // Field 33 (33 << 3 | 2 = 266) is a single message. If it appears twice, the
                    // second copy is merged into the first rather than replacing it.
                    case 266: {
                        TradeRetCode.Builder subBuilder = null;
                        if (ret_ != null) {
                            // Turns the earlier value into a builder before the new one is read,
                            // so that its content can serve as the base of the merge.
                            subBuilder = ret_.toBuilder();
                        }
                        ret_ = input.readMessage(TradeRetCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            // Values set in the later copy override the earlier ones; buildPartial
                            // returns the merged result without an initialization check.
                            subBuilder.mergeFrom(ret_);
                            ret_ = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // Fields 34 and 35 come after the message field in numbering but are plain
                    // doubles: 273 = 34 << 3 | 1 and 281 = 35 << 3 | 1.
                    case 273: {

                        marginUsage_ = input.readDouble();
                        break;
                    }
                    case 281: {

                        ltv_ = input.readDouble();
                        break;
                    }
                    default: {
                        // Stores the unrecognized field in the unknown-field builder; it returns
                        // false only for an end-group tag, which ends the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches this half-filled message to the exception so a caller such as
            // Builder.mergeFrom can still merge whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (com.google.protobuf.UninitializedMessageException e) {
            // A nested message lacking required fields is reported as the same protocol exception
            // type as every other parse failure.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Plain I/O failures from the stream are wrapped so that every failure leaves as
            // InvalidProtocolBufferException carrying the partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the unfinished message attached to an
            // exception holds read-only lists and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                cash_ = java.util.Collections.unmodifiableList(cash_);
            }
            if (((mutable_bitField0_ & 0x00000002) != 0)) {
                limit_ = java.util.Collections.unmodifiableList(limit_);
            }
            if (((mutable_bitField0_ & 0x00000004) != 0)) {
                product_ = java.util.Collections.unmodifiableList(product_);
            }
            // Freezes the collected unknown fields into the instance; the builder is not used
            // after this point.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // Schema object for this message, shared by the message and its Builder; hashCode also
        // mixes its hash into every message hash.
        return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioRsp_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder; the binding is done on the
        // first call and the same table is returned afterwards.
        return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PortfolioRsp.class, PortfolioRsp.Builder.class);
    }

    /**
     * Field numbers match the numbers packed into the tags read by the stream constructor, and
     * hashCode mixes each one in before the value of its field.
     */
    public static final int CLIENT_ACC_CODE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString of the same text; volatile so the representation
     * cached by one thread's getter is seen whole by others.
     */
    private volatile Object clientAccCode_;

    /**
     * <code>string client_acc_code = 1;</code>
     */
    @Override
    public String getClientAccCode() {
        // Decodes a ByteString at most once: the decoded String replaces it in the field, so later
        // calls return it directly without decoding again.
        Object ref = clientAccCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            // The swap changes only the representation, not the text, so equals and hashCode
            // results stay the same before and after it.
            clientAccCode_ = s;
            return s;
        }
    }

    /**
     * <code>string client_acc_code = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getClientAccCodeBytes() {
        Object ref = clientAccCode_;
        if (ref instanceof String) {
            // The reverse of getClientAccCode: the encoded bytes replace the String in the field,
            // so later byte requests skip the encoding.
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            clientAccCode_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int ACC_TYPE_FIELD_NUMBER = 2;
    /**
     * Raw enum number as read or set, which may be one AccType does not define.
     */
    private int accType_;

    /**
     * <code>.cyvavan.ayers_gateway.AccType acc_type = 2;</code>
     */
    @Override
    public int getAccTypeValue() {
        return accType_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.AccType acc_type = 2;</code>
     */
    @Override
    public AccType getAccType() {
        // AccType.valueOf returns null for a number it does not know; that case is reported as
        // UNRECOGNIZED, while getAccTypeValue still gives the real number.
        AccType result = AccType.valueOf(accType_);
        return result == null ? AccType.UNRECOGNIZED : result;
    }

    public static final int TOTAL_CASH_FIELD_NUMBER = 3;
    /**
     * A zero value is not written by writeTo, so 0.0 sent explicitly and a field never sent read
     * back the same.
     */
    private double totalCash_;

    /**
     * <code>double total_cash = 3;</code>
     */
    @Override
    public double getTotalCash() {
        // There is no has-method for doubles, so a caller cannot tell an explicit 0.0 from an
        // absent field.
        return totalCash_;
    }

    public static final int TOTAL_AVAIL_CASH_FIELD_NUMBER = 4;
    private double totalAvailCash_;

    /**
     * <code>double total_avail_cash = 4;</code>
     */
    @Override
    public double getTotalAvailCash() {
        return totalAvailCash_;
    }

    public static final int TOTAL_UNCLEARED_CASH_FIELD_NUMBER = 5;
    private double totalUnclearedCash_;

    /**
     * <code>double total_uncleared_cash = 5;</code>
     */
    @Override
    public double getTotalUnclearedCash() {
        return totalUnclearedCash_;
    }

    public static final int TOTAL_MKT_VALUE_FIELD_NUMBER = 6;
    private double totalMktValue_;

    /**
     * <code>double total_mkt_value = 6;</code>
     */
    @Override
    public double getTotalMktValue() {
        return totalMktValue_;
    }

    public static final int TOTAL_MARGIN_VALUE_FIELD_NUMBER = 7;
    private double totalMarginValue_;

    /**
     * <code>double total_margin_value = 7;</code>
     */
    @Override
    public double getTotalMarginValue() {
        return totalMarginValue_;
    }

    public static final int TOTAL_PREV_MKT_VALUE_FIELD_NUMBER = 8;
    private double totalPrevMktValue_;

    /**
     * <code>double total_prev_mkt_value = 8;</code>
     */
    @Override
    public double getTotalPrevMktValue() {
        return totalPrevMktValue_;
    }

    public static final int TOTAL_PREV_MARGIN_VALUE_FIELD_NUMBER = 9;
    private double totalPrevMarginValue_;

    /**
     * <code>double total_prev_margin_value = 9;</code>
     */
    @Override
    public double getTotalPrevMarginValue() {
        return totalPrevMarginValue_;
    }

    public static final int OS_BUY_FIELD_NUMBER = 10;
    private double osBuy_;

    /**
     * <code>double os_buy = 10;</code>
     */
    @Override
    public double getOsBuy() {
        return osBuy_;
    }

    public static final int USED_PP_FIELD_NUMBER = 11;
    private double usedPp_;

    /**
     * <code>double used_pp = 11;</code>
     */
    @Override
    public double getUsedPp() {
        return usedPp_;
    }

    public static final int AVAIL_PP_FIELD_NUMBER = 12;
    private double availPp_;

    /**
     * <code>double avail_pp = 12;</code>
     */
    @Override
    public double getAvailPp() {
        return availPp_;
    }

    public static final int AVAIL_PP_E_FIELD_NUMBER = 13;
    private double availPpE_;

    /**
     * <code>double avail_pp_e = 13;</code>
     */
    @Override
    public double getAvailPpE() {
        return availPpE_;
    }

    public static final int AVAIL_PREV_PP_FIELD_NUMBER = 14;
    private double availPrevPp_;

    /**
     * <code>double avail_prev_pp = 14;</code>
     */
    @Override
    public double getAvailPrevPp() {
        return availPrevPp_;
    }

    public static final int AVAIL_PREV_PP_E_FIELD_NUMBER = 15;
    private double availPrevPpE_;

    /**
     * <code>double avail_prev_pp_e = 15;</code>
     */
    @Override
    public double getAvailPrevPpE() {
        return availPrevPpE_;
    }

    public static final int SPAN_INIT_MARGIN_FIELD_NUMBER = 16;
    /**
     * Field 16 and higher need a two-byte tag, so a non-zero value here costs 10 bytes on the wire
     * rather than 9.
     */
    private double spanInitMargin_;

    /**
     * <code>double span_init_margin = 16;</code>
     */
    @Override
    public double getSpanInitMargin() {
        return spanInitMargin_;
    }

    public static final int SPAN_MAINT_MARGIN_FIELD_NUMBER = 17;
    private double spanMaintMargin_;

    /**
     * <code>double span_maint_margin = 17;</code>
     */
    @Override
    public double getSpanMaintMargin() {
        return spanMaintMargin_;
    }

    public static final int WORSE_INIT_MARGIN_REQ_FIELD_NUMBER = 18;
    private double worseInitMarginReq_;

    /**
     * <code>double worse_init_margin_req = 18;</code>
     */
    @Override
    public double getWorseInitMarginReq() {
        return worseInitMarginReq_;
    }

    public static final int WORSE_MARGIN_REQ_FIELD_NUMBER = 19;
    private double worseMarginReq_;

    /**
     * <code>double worse_margin_req = 19;</code>
     */
    @Override
    public double getWorseMarginReq() {
        return worseMarginReq_;
    }

    public static final int PL_FIELD_NUMBER = 20;
    private double pl_;

    /**
     * <code>double pl = 20;</code>
     */
    @Override
    public double getPl() {
        return pl_;
    }

    public static final int MARGIN_PERCENT_FIELD_NUMBER = 21;
    private double marginPercent_;

    /**
     * <code>double margin_percent = 21;</code>
     */
    @Override
    public double getMarginPercent() {
        return marginPercent_;
    }

    public static final int AVAIL_LOAN_FIELD_NUMBER = 22;
    private double availLoan_;

    /**
     * <code>double avail_loan = 22;</code>
     */
    @Override
    public double getAvailLoan() {
        return availLoan_;
    }

    public static final int REF_PORTFOLIO_FIELD_NUMBER = 23;
    private double refPortfolio_;

    /**
     * <code>double ref_portfolio = 23;</code>
     */
    @Override
    public double getRefPortfolio() {
        return refPortfolio_;
    }

    public static final int MAX_FUND_FIELD_NUMBER = 24;
    private double maxFund_;

    /**
     * <code>double max_fund = 24;</code>
     */
    @Override
    public double getMaxFund() {
        return maxFund_;
    }

    public static final int MAX_LOAN_LIMIT_FIELD_NUMBER = 25;
    private double maxLoanLimit_;

    /**
     * <code>double max_loan_limit = 25;</code>
     */
    @Override
    public double getMaxLoanLimit() {
        return maxLoanLimit_;
    }

    public static final int MAX_PP_LIMIT_FIELD_NUMBER = 26;
    private double maxPpLimit_;

    /**
     * <code>double max_pp_limit = 26;</code>
     */
    @Override
    public double getMaxPpLimit() {
        return maxPpLimit_;
    }

    public static final int UNCLEARED_CASH_FIELD_NUMBER = 27;
    private double unclearedCash_;

    /**
     * <code>double uncleared_cash = 27;</code>
     */
    @Override
    public double getUnclearedCash() {
        return unclearedCash_;
    }

    public static final int UNCLEARED_CHEQUE_FIELD_NUMBER = 28;
    private double unclearedCheque_;

    /**
     * <code>double uncleared_cheque = 28;</code>
     */
    @Override
    public double getUnclearedCheque() {
        return unclearedCheque_;
    }

    public static final int DEPOSIT_WITHDRAW_FIELD_NUMBER = 29;
    private double depositWithdraw_;

    /**
     * <code>double deposit_withdraw = 29;</code>
     */
    @Override
    public double getDepositWithdraw() {
        return depositWithdraw_;
    }

    public static final int CASH_FIELD_NUMBER = 30;
    /**
     * Either the shared empty list, the read-only wrapper made at the end of parsing, or the list
     * handed over by Builder.buildPartial; nothing in this class changes it after construction.
     */
    private List<PortfolioCashRsp> cash_;

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
     */
    @Override
    public List<PortfolioCashRsp> getCashList() {
        // Hands out the stored list object itself, with no copy; getCashOrBuilderList returns the
        // very same object under a wider element type.
        return cash_;
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
     */
    @Override
    public List<? extends PortfolioCashRspOrBuilder>
    getCashOrBuilderList() {
        return cash_;
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
     */
    @Override
    public int getCashCount() {
        // Zero for a message parsed without field 30 or built without cash entries, since the list
        // is then the shared empty list.
        return cash_.size();
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
     */
    @Override
    public PortfolioCashRsp getCash(int index) {
        // An index outside 0 to getCashCount() - 1 throws IndexOutOfBoundsException from List.get.
        return cash_.get(index);
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
     */
    @Override
    public PortfolioCashRspOrBuilder getCashOrBuilder(
            int index) {
        return cash_.get(index);
    }

    public static final int LIMIT_FIELD_NUMBER = 31;
    /**
     * Same storage rules as cash_, for field 31.
     */
    private List<PortfolioLimitRsp> limit_;

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
     */
    @Override
    public List<PortfolioLimitRsp> getLimitList() {
        // Returns the stored list directly, as for the cash field.
        return limit_;
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
     */
    @Override
    public List<? extends PortfolioLimitRspOrBuilder>
    getLimitOrBuilderList() {
        return limit_;
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
     */
    @Override
    public int getLimitCount() {
        return limit_.size();
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
     */
    @Override
    public PortfolioLimitRsp getLimit(int index) {
        return limit_.get(index);
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
     */
    @Override
    public PortfolioLimitRspOrBuilder getLimitOrBuilder(
            int index) {
        return limit_.get(index);
    }

    public static final int PRODUCT_FIELD_NUMBER = 32;
    /**
     * Same storage rules as cash_, for field 32.
     */
    private List<PortfolioProductRsp> product_;

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
     */
    @Override
    public List<PortfolioProductRsp> getProductList() {
        // Returns the stored list directly, as for the cash field.
        return product_;
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
     */
    @Override
    public List<? extends PortfolioProductRspOrBuilder>
    getProductOrBuilderList() {
        return product_;
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
     */
    @Override
    public int getProductCount() {
        return product_.size();
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
     */
    @Override
    public PortfolioProductRsp getProduct(int index) {
        return product_.get(index);
    }

    /**
     * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
     */
    @Override
    public PortfolioProductRspOrBuilder getProductOrBuilder(
            int index) {
        return product_.get(index);
    }

    public static final int RET_FIELD_NUMBER = 33;
    /**
     * Null means field 33 was never set; hasRet tests exactly that, while getRet substitutes the
     * default instance so callers never receive null.
     */
    private TradeRetCode ret_;

    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
     */
    @Override
    public boolean hasRet() {
        return ret_ != null;
    }

    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
     */
    @Override
    public TradeRetCode getRet() {
        // For an unset field this returns TradeRetCode's shared default instance, so reading
        // values of an unset ret yields that message's defaults.
        return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
    }

    /**
     * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
     */
    @Override
    public TradeRetCodeOrBuilder getRetOrBuilder() {
        // A built message has no sub-builder, so the OrBuilder view is simply the message itself.
        return getRet();
    }

    public static final int MARGIN_USAGE_FIELD_NUMBER = 34;
    /**
     * Declared after ret and written after it by writeTo, in field-number order.
     */
    private double marginUsage_;

    /**
     * <code>double margin_usage = 34;</code>
     */
    @Override
    public double getMarginUsage() {
        return marginUsage_;
    }

    public static final int LTV_FIELD_NUMBER = 35;
    /**
     * Field 35 is the highest known field number; writeTo emits it just before the unknown fields.
     */
    private double ltv_;

    /**
     * <code>double ltv = 35;</code>
     */
    @Override
    public double getLtv() {
        return ltv_;
    }

    /**
     * Cache for isInitialized: -1 not yet computed, 1 true, 0 false. It starts at -1 and is only
     * ever set to 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message declares no required fields, so there is nothing to check and the result is
        // recorded as true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Writes fields in ascending field-number order, each only when it differs from its
        // default, matching getSerializedSize step for step. An empty string is skipped here, so
        // "" and absent cannot be told apart after a round trip.
        if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 1, clientAccCode_);
        }
        // Skipped only when the number equals UNKNOWN_ACCTT_YPE's number; any other number, even
        // one AccType does not define, is written as a varint.
        if (accType_ != AccType.UNKNOWN_ACCTT_YPE.getNumber()) {
            output.writeEnum(2, accType_);
        }
        // Compares raw bits, not values: 0.0 has all-zero bits and is skipped, while -0.0 (sign
        // bit set) and NaN have non-zero bits and are written, so both survive a round trip.
        if (Double.doubleToRawLongBits(totalCash_) != 0) {
            output.writeDouble(3, totalCash_);
        }
        if (Double.doubleToRawLongBits(totalAvailCash_) != 0) {
            output.writeDouble(4, totalAvailCash_);
        }
        if (Double.doubleToRawLongBits(totalUnclearedCash_) != 0) {
            output.writeDouble(5, totalUnclearedCash_);
        }
        if (Double.doubleToRawLongBits(totalMktValue_) != 0) {
            output.writeDouble(6, totalMktValue_);
        }
        if (Double.doubleToRawLongBits(totalMarginValue_) != 0) {
            output.writeDouble(7, totalMarginValue_);
        }
        if (Double.doubleToRawLongBits(totalPrevMktValue_) != 0) {
            output.writeDouble(8, totalPrevMktValue_);
        }
        if (Double.doubleToRawLongBits(totalPrevMarginValue_) != 0) {
            output.writeDouble(9, totalPrevMarginValue_);
        }
        if (Double.doubleToRawLongBits(osBuy_) != 0) {
            output.writeDouble(10, osBuy_);
        }
        if (Double.doubleToRawLongBits(usedPp_) != 0) {
            output.writeDouble(11, usedPp_);
        }
        if (Double.doubleToRawLongBits(availPp_) != 0) {
            output.writeDouble(12, availPp_);
        }
        if (Double.doubleToRawLongBits(availPpE_) != 0) {
            output.writeDouble(13, availPpE_);
        }
        if (Double.doubleToRawLongBits(availPrevPp_) != 0) {
            output.writeDouble(14, availPrevPp_);
        }
        if (Double.doubleToRawLongBits(availPrevPpE_) != 0) {
            output.writeDouble(15, availPrevPpE_);
        }
        if (Double.doubleToRawLongBits(spanInitMargin_) != 0) {
            output.writeDouble(16, spanInitMargin_);
        }
        if (Double.doubleToRawLongBits(spanMaintMargin_) != 0) {
            output.writeDouble(17, spanMaintMargin_);
        }
        if (Double.doubleToRawLongBits(worseInitMarginReq_) != 0) {
            output.writeDouble(18, worseInitMarginReq_);
        }
        if (Double.doubleToRawLongBits(worseMarginReq_) != 0) {
            output.writeDouble(19, worseMarginReq_);
        }
        if (Double.doubleToRawLongBits(pl_) != 0) {
            output.writeDouble(20, pl_);
        }
        if (Double.doubleToRawLongBits(marginPercent_) != 0) {
            output.writeDouble(21, marginPercent_);
        }
        if (Double.doubleToRawLongBits(availLoan_) != 0) {
            output.writeDouble(22, availLoan_);
        }
        if (Double.doubleToRawLongBits(refPortfolio_) != 0) {
            output.writeDouble(23, refPortfolio_);
        }
        if (Double.doubleToRawLongBits(maxFund_) != 0) {
            output.writeDouble(24, maxFund_);
        }
        if (Double.doubleToRawLongBits(maxLoanLimit_) != 0) {
            output.writeDouble(25, maxLoanLimit_);
        }
        if (Double.doubleToRawLongBits(maxPpLimit_) != 0) {
            output.writeDouble(26, maxPpLimit_);
        }
        if (Double.doubleToRawLongBits(unclearedCash_) != 0) {
            output.writeDouble(27, unclearedCash_);
        }
        if (Double.doubleToRawLongBits(unclearedCheque_) != 0) {
            output.writeDouble(28, unclearedCheque_);
        }
        if (Double.doubleToRawLongBits(depositWithdraw_) != 0) {
            output.writeDouble(29, depositWithdraw_);
        }
        // Each element is written with its own tag 30 and length prefix; an empty list writes
        // nothing at all.
        for (int i = 0; i < cash_.size(); i++) {
            output.writeMessage(30, cash_.get(i));
        }
        for (int i = 0; i < limit_.size(); i++) {
            output.writeMessage(31, limit_.get(i));
        }
        for (int i = 0; i < product_.size(); i++) {
            output.writeMessage(32, product_.get(i));
        }
        // Presence, not content, decides: a ret set to an empty TradeRetCode still emits tag 33
        // with a zero length.
        if (ret_ != null) {
            output.writeMessage(33, getRet());
        }
        if (Double.doubleToRawLongBits(marginUsage_) != 0) {
            output.writeDouble(34, marginUsage_);
        }
        if (Double.doubleToRawLongBits(ltv_) != 0) {
            output.writeDouble(35, ltv_);
        }
        // Unknown fields go last, after every known field, so re-serializing a parsed message
        // keeps data this class does not handle.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; the computed size is stored because the message
        // cannot change afterwards.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(clientAccCode_)) {
            // A string costs tag, length varint and UTF-8 bytes: for "AB" that is 1 + 1 + 2 = 4
            // bytes.
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, clientAccCode_);
        }
        // Same skip rule as writeTo, so the computed size matches the bytes actually written.
        if (accType_ != AccType.UNKNOWN_ACCTT_YPE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, accType_);
        }
        // Each non-zero double costs a one-byte tag plus 8 bytes, 9 in all for fields 3 to 15;
        // from field 16 the tag takes two bytes, making 10.
        if (Double.doubleToRawLongBits(totalCash_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(3, totalCash_);
        }
        if (Double.doubleToRawLongBits(totalAvailCash_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(4, totalAvailCash_);
        }
        if (Double.doubleToRawLongBits(totalUnclearedCash_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(5, totalUnclearedCash_);
        }
        if (Double.doubleToRawLongBits(totalMktValue_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(6, totalMktValue_);
        }
        if (Double.doubleToRawLongBits(totalMarginValue_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(7, totalMarginValue_);
        }
        if (Double.doubleToRawLongBits(totalPrevMktValue_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(8, totalPrevMktValue_);
        }
        if (Double.doubleToRawLongBits(totalPrevMarginValue_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(9, totalPrevMarginValue_);
        }
        if (Double.doubleToRawLongBits(osBuy_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(10, osBuy_);
        }
        if (Double.doubleToRawLongBits(usedPp_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(11, usedPp_);
        }
        if (Double.doubleToRawLongBits(availPp_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(12, availPp_);
        }
        if (Double.doubleToRawLongBits(availPpE_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(13, availPpE_);
        }
        if (Double.doubleToRawLongBits(availPrevPp_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(14, availPrevPp_);
        }
        if (Double.doubleToRawLongBits(availPrevPpE_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(15, availPrevPpE_);
        }
        if (Double.doubleToRawLongBits(spanInitMargin_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(16, spanInitMargin_);
        }
        if (Double.doubleToRawLongBits(spanMaintMargin_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(17, spanMaintMargin_);
        }
        if (Double.doubleToRawLongBits(worseInitMarginReq_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(18, worseInitMarginReq_);
        }
        if (Double.doubleToRawLongBits(worseMarginReq_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(19, worseMarginReq_);
        }
        if (Double.doubleToRawLongBits(pl_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(20, pl_);
        }
        if (Double.doubleToRawLongBits(marginPercent_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(21, marginPercent_);
        }
        if (Double.doubleToRawLongBits(availLoan_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(22, availLoan_);
        }
        if (Double.doubleToRawLongBits(refPortfolio_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(23, refPortfolio_);
        }
        if (Double.doubleToRawLongBits(maxFund_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(24, maxFund_);
        }
        if (Double.doubleToRawLongBits(maxLoanLimit_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(25, maxLoanLimit_);
        }
        if (Double.doubleToRawLongBits(maxPpLimit_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(26, maxPpLimit_);
        }
        if (Double.doubleToRawLongBits(unclearedCash_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(27, unclearedCash_);
        }
        if (Double.doubleToRawLongBits(unclearedCheque_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(28, unclearedCheque_);
        }
        if (Double.doubleToRawLongBits(depositWithdraw_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(29, depositWithdraw_);
        }
        // Per element: tag, length prefix and the element's own size; computeMessageSize asks the
        // element for its serialized size, which it caches in turn.
        for (int i = 0; i < cash_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(30, cash_.get(i));
        }
        for (int i = 0; i < limit_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(31, limit_.get(i));
        }
        for (int i = 0; i < product_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(32, product_.get(i));
        }
        // A present ret with no content of its own still counts its tag and a zero-length prefix,
        // 2 + 1 = 3 bytes.
        if (ret_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(33, getRet());
        }
        if (Double.doubleToRawLongBits(marginUsage_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(34, marginUsage_);
        }
        if (Double.doubleToRawLongBits(ltv_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(35, ltv_);
        }
        // Unknown fields are added last, matching where writeTo puts them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares every field in turn and returns false at the first difference.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PortfolioRsp)) {
            // An object of another type goes to the superclass comparison instead of returning
            // false outright.
            return super.equals(obj);
        }
        PortfolioRsp other = (PortfolioRsp) obj;

        // Compares decoded strings, so a value held as a String equals one held as a ByteString
        // with the same text.
        if (!getClientAccCode()
                .equals(other.getClientAccCode())) return false;
        // Raw numbers are compared, so two different undefined enum numbers are unequal even
        // though both read back as UNRECOGNIZED.
        if (accType_ != other.accType_) return false;
        // doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, unlike ==, and
        // matches the bit view hashCode uses for the same fields.
        if (Double.doubleToLongBits(getTotalCash())
                != Double.doubleToLongBits(
                other.getTotalCash())) return false;
        if (Double.doubleToLongBits(getTotalAvailCash())
                != Double.doubleToLongBits(
                other.getTotalAvailCash())) return false;
        if (Double.doubleToLongBits(getTotalUnclearedCash())
                != Double.doubleToLongBits(
                other.getTotalUnclearedCash())) return false;
        if (Double.doubleToLongBits(getTotalMktValue())
                != Double.doubleToLongBits(
                other.getTotalMktValue())) return false;
        if (Double.doubleToLongBits(getTotalMarginValue())
                != Double.doubleToLongBits(
                other.getTotalMarginValue())) return false;
        if (Double.doubleToLongBits(getTotalPrevMktValue())
                != Double.doubleToLongBits(
                other.getTotalPrevMktValue())) return false;
        if (Double.doubleToLongBits(getTotalPrevMarginValue())
                != Double.doubleToLongBits(
                other.getTotalPrevMarginValue())) return false;
        if (Double.doubleToLongBits(getOsBuy())
                != Double.doubleToLongBits(
                other.getOsBuy())) return false;
        if (Double.doubleToLongBits(getUsedPp())
                != Double.doubleToLongBits(
                other.getUsedPp())) return false;
        if (Double.doubleToLongBits(getAvailPp())
                != Double.doubleToLongBits(
                other.getAvailPp())) return false;
        if (Double.doubleToLongBits(getAvailPpE())
                != Double.doubleToLongBits(
                other.getAvailPpE())) return false;
        if (Double.doubleToLongBits(getAvailPrevPp())
                != Double.doubleToLongBits(
                other.getAvailPrevPp())) return false;
        if (Double.doubleToLongBits(getAvailPrevPpE())
                != Double.doubleToLongBits(
                other.getAvailPrevPpE())) return false;
        if (Double.doubleToLongBits(getSpanInitMargin())
                != Double.doubleToLongBits(
                other.getSpanInitMargin())) return false;
        if (Double.doubleToLongBits(getSpanMaintMargin())
                != Double.doubleToLongBits(
                other.getSpanMaintMargin())) return false;
        if (Double.doubleToLongBits(getWorseInitMarginReq())
                != Double.doubleToLongBits(
                other.getWorseInitMarginReq())) return false;
        if (Double.doubleToLongBits(getWorseMarginReq())
                != Double.doubleToLongBits(
                other.getWorseMarginReq())) return false;
        if (Double.doubleToLongBits(getPl())
                != Double.doubleToLongBits(
                other.getPl())) return false;
        if (Double.doubleToLongBits(getMarginPercent())
                != Double.doubleToLongBits(
                other.getMarginPercent())) return false;
        if (Double.doubleToLongBits(getAvailLoan())
                != Double.doubleToLongBits(
                other.getAvailLoan())) return false;
        if (Double.doubleToLongBits(getRefPortfolio())
                != Double.doubleToLongBits(
                other.getRefPortfolio())) return false;
        if (Double.doubleToLongBits(getMaxFund())
                != Double.doubleToLongBits(
                other.getMaxFund())) return false;
        if (Double.doubleToLongBits(getMaxLoanLimit())
                != Double.doubleToLongBits(
                other.getMaxLoanLimit())) return false;
        if (Double.doubleToLongBits(getMaxPpLimit())
                != Double.doubleToLongBits(
                other.getMaxPpLimit())) return false;
        if (Double.doubleToLongBits(getUnclearedCash())
                != Double.doubleToLongBits(
                other.getUnclearedCash())) return false;
        if (Double.doubleToLongBits(getUnclearedCheque())
                != Double.doubleToLongBits(
                other.getUnclearedCheque())) return false;
        if (Double.doubleToLongBits(getDepositWithdraw())
                != Double.doubleToLongBits(
                other.getDepositWithdraw())) return false;
        // List equality is element by element and depends on order, so the same cash entries in
        // another order make the messages unequal.
        if (!getCashList()
                .equals(other.getCashList())) return false;
        if (!getLimitList()
                .equals(other.getLimitList())) return false;
        if (!getProductList()
                .equals(other.getProductList())) return false;
        // Presence is checked before content, so an unset ret and a ret set to the default
        // TradeRetCode are unequal.
        if (hasRet() != other.hasRet()) return false;
        if (hasRet()) {
            if (!getRet()
                    .equals(other.getRet())) return false;
        }
        if (Double.doubleToLongBits(getMarginUsage())
                != Double.doubleToLongBits(
                other.getMarginUsage())) return false;
        if (Double.doubleToLongBits(getLtv())
                != Double.doubleToLongBits(
                other.getLtv())) return false;
        // Unknown fields count too, so two messages whose only difference is unrecognized data are
        // unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero stands for not yet computed; a message whose hash happens to come out as 0 is
        // simply recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from a fixed seed and the descriptor's hash, then for each field mixes in its
        // number times 37 and its value times 53, so the same value in two different fields still
        // shifts the result differently.
        int hash = 779;
        hash = (37 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CLIENT_ACC_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getClientAccCode().hashCode();
        hash = (37 * hash) + ACC_TYPE_FIELD_NUMBER;
        // Uses the raw enum number, consistent with equals comparing raw numbers.
        hash = (53 * hash) + accType_;
        hash = (37 * hash) + TOTAL_CASH_FIELD_NUMBER;
        // hashLong folds the 64 bits from doubleToLongBits into an int, the same bit view equals
        // compares, so equal messages hash alike.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getTotalCash()));
        hash = (37 * hash) + TOTAL_AVAIL_CASH_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getTotalAvailCash()));
        hash = (37 * hash) + TOTAL_UNCLEARED_CASH_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getTotalUnclearedCash()));
        hash = (37 * hash) + TOTAL_MKT_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getTotalMktValue()));
        hash = (37 * hash) + TOTAL_MARGIN_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getTotalMarginValue()));
        hash = (37 * hash) + TOTAL_PREV_MKT_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getTotalPrevMktValue()));
        hash = (37 * hash) + TOTAL_PREV_MARGIN_VALUE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getTotalPrevMarginValue()));
        hash = (37 * hash) + OS_BUY_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getOsBuy()));
        hash = (37 * hash) + USED_PP_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getUsedPp()));
        hash = (37 * hash) + AVAIL_PP_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getAvailPp()));
        hash = (37 * hash) + AVAIL_PP_E_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getAvailPpE()));
        hash = (37 * hash) + AVAIL_PREV_PP_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getAvailPrevPp()));
        hash = (37 * hash) + AVAIL_PREV_PP_E_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getAvailPrevPpE()));
        hash = (37 * hash) + SPAN_INIT_MARGIN_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getSpanInitMargin()));
        hash = (37 * hash) + SPAN_MAINT_MARGIN_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getSpanMaintMargin()));
        hash = (37 * hash) + WORSE_INIT_MARGIN_REQ_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getWorseInitMarginReq()));
        hash = (37 * hash) + WORSE_MARGIN_REQ_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getWorseMarginReq()));
        hash = (37 * hash) + PL_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getPl()));
        hash = (37 * hash) + MARGIN_PERCENT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getMarginPercent()));
        hash = (37 * hash) + AVAIL_LOAN_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getAvailLoan()));
        hash = (37 * hash) + REF_PORTFOLIO_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getRefPortfolio()));
        hash = (37 * hash) + MAX_FUND_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getMaxFund()));
        hash = (37 * hash) + MAX_LOAN_LIMIT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getMaxLoanLimit()));
        hash = (37 * hash) + MAX_PP_LIMIT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getMaxPpLimit()));
        hash = (37 * hash) + UNCLEARED_CASH_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getUnclearedCash()));
        hash = (37 * hash) + UNCLEARED_CHEQUE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getUnclearedCheque()));
        hash = (37 * hash) + DEPOSIT_WITHDRAW_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getDepositWithdraw()));
        // Empty lists and an unset ret add nothing, while doubles are mixed in even at zero; since
        // equals treats empty and unset the same way on both sides, equal messages still share a
        // hash.
        if (getCashCount() > 0) {
            hash = (37 * hash) + CASH_FIELD_NUMBER;
            hash = (53 * hash) + getCashList().hashCode();
        }
        if (getLimitCount() > 0) {
            hash = (37 * hash) + LIMIT_FIELD_NUMBER;
            hash = (53 * hash) + getLimitList().hashCode();
        }
        if (getProductCount() > 0) {
            hash = (37 * hash) + PRODUCT_FIELD_NUMBER;
            hash = (53 * hash) + getProductList().hashCode();
        }
        if (hasRet()) {
            hash = (37 * hash) + RET_FIELD_NUMBER;
            hash = (53 * hash) + getRet().hashCode();
        }
        hash = (37 * hash) + MARGIN_USAGE_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getMarginUsage()));
        hash = (37 * hash) + LTV_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                Double.doubleToLongBits(getLtv()));
        // Unknown fields are mixed in with a different multiplier, 29, matching their part in
        // equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static PortfolioRsp parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Byte-based entry points delegate to PARSER and report malformed input as
        // InvalidProtocolBufferException; the parser's initialization check always passes for this
        // message.
        return PARSER.parseFrom(data);
    }

    public static PortfolioRsp parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The registry is passed down to nested message parsing; a null registry is refused by the
        // stream constructor.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PortfolioRsp parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PortfolioRsp parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PortfolioRsp parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PortfolioRsp parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PortfolioRsp parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // parseWithIOException unwraps the parser's exception so a failure of the InputStream
        // itself surfaces as its original IOException.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PortfolioRsp parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PortfolioRsp parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length first and then exactly that many bytes, so several messages can
        // follow one another on one stream; null is returned when the stream is already at its
        // end.
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PortfolioRsp parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PortfolioRsp parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        // For a CodedInputStream the caller keeps control of the stream's limits and position;
        // this call reads until the stream reports its end.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PortfolioRsp parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Every new builder starts empty; no state of this message is copied.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder answers with a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PortfolioRsp prototype) {
        // Copies only the prototype's non-default values onto an empty builder, following the
        // rules of Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so that case skips straight to an
        // empty Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder linked to a parent builder, so edits made through nested builders mark the
        // parent as changed.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cyvavan.ayers_gateway.PortfolioRsp}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cyvavan.ayers_gateway.PortfolioRsp)
            PortfolioRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same schema object as the message class, so reflection sees message and builder
            // alike.
            return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioRsp_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PortfolioRsp.class, PortfolioRsp.Builder.class);
        }

        // Construct using cyvavan.ayers_gateway.PortfolioRsp.newBuilder()
        private Builder() {
            // No field setup is needed: each field starts at the same default as the default
            // message.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders, a flag from GeneratedMessageV3, makes the three list field
            // builders exist from the start; otherwise each is created only when first needed.
            if (PortfolioRsp.alwaysUseFieldBuilders) {
                getCashFieldBuilder();
                getLimitFieldBuilder();
                getProductFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field to its default. List field builders that already exist are
            // emptied in place rather than dropped, so they stay in use.
            super.clear();
            clientAccCode_ = "";

            accType_ = 0;

            totalCash_ = 0D;

            totalAvailCash_ = 0D;

            totalUnclearedCash_ = 0D;

            totalMktValue_ = 0D;

            totalMarginValue_ = 0D;

            totalPrevMktValue_ = 0D;

            totalPrevMarginValue_ = 0D;

            osBuy_ = 0D;

            usedPp_ = 0D;

            availPp_ = 0D;

            availPpE_ = 0D;

            availPrevPp_ = 0D;

            availPrevPpE_ = 0D;

            spanInitMargin_ = 0D;

            spanMaintMargin_ = 0D;

            worseInitMarginReq_ = 0D;

            worseMarginReq_ = 0D;

            pl_ = 0D;

            marginPercent_ = 0D;

            availLoan_ = 0D;

            refPortfolio_ = 0D;

            maxFund_ = 0D;

            maxLoanLimit_ = 0D;

            maxPpLimit_ = 0D;

            unclearedCash_ = 0D;

            unclearedCheque_ = 0D;

            depositWithdraw_ = 0D;

            if (cashBuilder_ == null) {
                cash_ = java.util.Collections.emptyList();
                // Dropping bit 0x1 marks the empty list as not owned, so the next change copies it
                // before writing.
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                cashBuilder_.clear();
            }
            if (limitBuilder_ == null) {
                limit_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
            } else {
                limitBuilder_.clear();
            }
            if (productBuilder_ == null) {
                product_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                productBuilder_.clear();
            }
            // The ret field builder is discarded rather than cleared, so hasRet returns false
            // afterwards.
            if (retBuilder_ == null) {
                ret_ = null;
            } else {
                ret_ = null;
                retBuilder_ = null;
            }
            marginUsage_ = 0D;

            ltv_ = 0D;

            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return AyersData.internal_static_cyvavan_ayers_gateway_PortfolioRsp_descriptor;
        }

        @Override
        public PortfolioRsp getDefaultInstanceForType() {
            return PortfolioRsp.getDefaultInstance();
        }

        @Override
        public PortfolioRsp build() {
            // All work happens in buildPartial; the isInitialized check that follows always
            // succeeds for this message, so build never throws here.
            PortfolioRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PortfolioRsp buildPartial() {
            // Each scalar is copied by value; for the string the field object is copied, so a
            // cached ByteString or String goes across unchanged.
            PortfolioRsp result = new PortfolioRsp(this);
            result.clientAccCode_ = clientAccCode_;
            result.accType_ = accType_;
            result.totalCash_ = totalCash_;
            result.totalAvailCash_ = totalAvailCash_;
            result.totalUnclearedCash_ = totalUnclearedCash_;
            result.totalMktValue_ = totalMktValue_;
            result.totalMarginValue_ = totalMarginValue_;
            result.totalPrevMktValue_ = totalPrevMktValue_;
            result.totalPrevMarginValue_ = totalPrevMarginValue_;
            result.osBuy_ = osBuy_;
            result.usedPp_ = usedPp_;
            result.availPp_ = availPp_;
            result.availPpE_ = availPpE_;
            result.availPrevPp_ = availPrevPp_;
            result.availPrevPpE_ = availPrevPpE_;
            result.spanInitMargin_ = spanInitMargin_;
            result.spanMaintMargin_ = spanMaintMargin_;
            result.worseInitMarginReq_ = worseInitMarginReq_;
            result.worseMarginReq_ = worseMarginReq_;
            result.pl_ = pl_;
            result.marginPercent_ = marginPercent_;
            result.availLoan_ = availLoan_;
            result.refPortfolio_ = refPortfolio_;
            result.maxFund_ = maxFund_;
            result.maxLoanLimit_ = maxLoanLimit_;
            result.maxPpLimit_ = maxPpLimit_;
            result.unclearedCash_ = unclearedCash_;
            result.unclearedCheque_ = unclearedCheque_;
            result.depositWithdraw_ = depositWithdraw_;
            // Without a field builder the list moves to the message. An owned list is wrapped
            // read-only and its ownership bit dropped, so a later add on this builder copies first
            // instead of altering the message just built.
            if (cashBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    cash_ = java.util.Collections.unmodifiableList(cash_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.cash_ = cash_;
            } else {
                // With a field builder, build returns the current elements, including those built
                // from nested builders handed out earlier.
                result.cash_ = cashBuilder_.build();
            }
            if (limitBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)) {
                    limit_ = java.util.Collections.unmodifiableList(limit_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.limit_ = limit_;
            } else {
                result.limit_ = limitBuilder_.build();
            }
            if (productBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0)) {
                    product_ = java.util.Collections.unmodifiableList(product_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.product_ = product_;
            } else {
                result.product_ = productBuilder_.build();
            }
            // The same rule for ret: a plain value is shared as is, while a field builder builds
            // one from its current content.
            if (retBuilder_ == null) {
                result.ret_ = ret_;
            } else {
                result.ret_ = retBuilder_.build();
            }
            result.marginUsage_ = marginUsage_;
            result.ltv_ = ltv_;
            // Marks the builder clean, so the next change notifies a parent builder again.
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
            // The reflective setters and merges here only narrow the return type to Builder; the
            // work stays in the superclass, which goes through the field accessor table.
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
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A PortfolioRsp takes the typed path below; any other message type goes through the
            // reflective merge in the superclass.
            if (other instanceof PortfolioRsp) {
                return mergeFrom((PortfolioRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PortfolioRsp other) {
            // Merging the default instance is a no-op and returns at once.
            if (other == PortfolioRsp.getDefaultInstance()) return this;
            // Only non-default values of other overwrite this builder: an empty string, enum
            // number 0 or a double equal to 0.0 leaves the current value in place.
            if (!other.getClientAccCode().isEmpty()) {
                clientAccCode_ = other.clientAccCode_;
                onChanged();
            }
            if (other.accType_ != 0) {
                setAccTypeValue(other.getAccTypeValue());
            }
            // The test uses !=, so -0.0 compares equal to 0.0 and is not copied, while NaN is
            // unequal to everything and is copied.
            if (other.getTotalCash() != 0D) {
                setTotalCash(other.getTotalCash());
            }
            if (other.getTotalAvailCash() != 0D) {
                setTotalAvailCash(other.getTotalAvailCash());
            }
            if (other.getTotalUnclearedCash() != 0D) {
                setTotalUnclearedCash(other.getTotalUnclearedCash());
            }
            if (other.getTotalMktValue() != 0D) {
                setTotalMktValue(other.getTotalMktValue());
            }
            if (other.getTotalMarginValue() != 0D) {
                setTotalMarginValue(other.getTotalMarginValue());
            }
            if (other.getTotalPrevMktValue() != 0D) {
                setTotalPrevMktValue(other.getTotalPrevMktValue());
            }
            if (other.getTotalPrevMarginValue() != 0D) {
                setTotalPrevMarginValue(other.getTotalPrevMarginValue());
            }
            if (other.getOsBuy() != 0D) {
                setOsBuy(other.getOsBuy());
            }
            if (other.getUsedPp() != 0D) {
                setUsedPp(other.getUsedPp());
            }
            if (other.getAvailPp() != 0D) {
                setAvailPp(other.getAvailPp());
            }
            if (other.getAvailPpE() != 0D) {
                setAvailPpE(other.getAvailPpE());
            }
            if (other.getAvailPrevPp() != 0D) {
                setAvailPrevPp(other.getAvailPrevPp());
            }
            if (other.getAvailPrevPpE() != 0D) {
                setAvailPrevPpE(other.getAvailPrevPpE());
            }
            if (other.getSpanInitMargin() != 0D) {
                setSpanInitMargin(other.getSpanInitMargin());
            }
            if (other.getSpanMaintMargin() != 0D) {
                setSpanMaintMargin(other.getSpanMaintMargin());
            }
            if (other.getWorseInitMarginReq() != 0D) {
                setWorseInitMarginReq(other.getWorseInitMarginReq());
            }
            if (other.getWorseMarginReq() != 0D) {
                setWorseMarginReq(other.getWorseMarginReq());
            }
            if (other.getPl() != 0D) {
                setPl(other.getPl());
            }
            if (other.getMarginPercent() != 0D) {
                setMarginPercent(other.getMarginPercent());
            }
            if (other.getAvailLoan() != 0D) {
                setAvailLoan(other.getAvailLoan());
            }
            if (other.getRefPortfolio() != 0D) {
                setRefPortfolio(other.getRefPortfolio());
            }
            if (other.getMaxFund() != 0D) {
                setMaxFund(other.getMaxFund());
            }
            if (other.getMaxLoanLimit() != 0D) {
                setMaxLoanLimit(other.getMaxLoanLimit());
            }
            if (other.getMaxPpLimit() != 0D) {
                setMaxPpLimit(other.getMaxPpLimit());
            }
            if (other.getUnclearedCash() != 0D) {
                setUnclearedCash(other.getUnclearedCash());
            }
            if (other.getUnclearedCheque() != 0D) {
                setUnclearedCheque(other.getUnclearedCheque());
            }
            if (other.getDepositWithdraw() != 0D) {
                setDepositWithdraw(other.getDepositWithdraw());
            }
            // When this builder holds no cash entries yet, it shares the other message's read-only
            // list and clears bit 0x1; a later change then copies the list first.
            if (cashBuilder_ == null) {
                if (!other.cash_.isEmpty()) {
                    if (cash_.isEmpty()) {
                        cash_ = other.cash_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the other list's elements are appended after the existing
                        // ones: two existing entries plus three from other give five, in that
                        // order.
                        ensureCashIsMutable();
                        cash_.addAll(other.cash_);
                    }
                    onChanged();
                }
            } else {
                if (!other.cash_.isEmpty()) {
                    // An empty field builder is disposed and the other list adopted in plain form;
                    // a field builder is recreated around it only when alwaysUseFieldBuilders is
                    // set.
                    if (cashBuilder_.isEmpty()) {
                        cashBuilder_.dispose();
                        cashBuilder_ = null;
                        cash_ = other.cash_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        cashBuilder_ =
                                PortfolioRsp.alwaysUseFieldBuilders ?
                                        getCashFieldBuilder() : null;
                    } else {
                        // A non-empty field builder keeps its own entries and appends the other
                        // message's after them.
                        cashBuilder_.addAllMessages(other.cash_);
                    }
                }
            }
            // The limit list follows the same sharing and appending rules as cash, with bit 0x2.
            if (limitBuilder_ == null) {
                if (!other.limit_.isEmpty()) {
                    if (limit_.isEmpty()) {
                        limit_ = other.limit_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureLimitIsMutable();
                        limit_.addAll(other.limit_);
                    }
                    onChanged();
                }
            } else {
                if (!other.limit_.isEmpty()) {
                    if (limitBuilder_.isEmpty()) {
                        limitBuilder_.dispose();
                        limitBuilder_ = null;
                        limit_ = other.limit_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        limitBuilder_ =
                                PortfolioRsp.alwaysUseFieldBuilders ?
                                        getLimitFieldBuilder() : null;
                    } else {
                        limitBuilder_.addAllMessages(other.limit_);
                    }
                }
            }
            // The product list follows the same sharing and appending rules as cash, with bit 0x4.
            if (productBuilder_ == null) {
                if (!other.product_.isEmpty()) {
                    if (product_.isEmpty()) {
                        product_ = other.product_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureProductIsMutable();
                        product_.addAll(other.product_);
                    }
                    onChanged();
                }
            } else {
                if (!other.product_.isEmpty()) {
                    if (productBuilder_.isEmpty()) {
                        productBuilder_.dispose();
                        productBuilder_ = null;
                        product_ = other.product_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        productBuilder_ =
                                PortfolioRsp.alwaysUseFieldBuilders ?
                                        getProductFieldBuilder() : null;
                    } else {
                        productBuilder_.addAllMessages(other.product_);
                    }
                }
            }
            // ret is merged through mergeRet instead of replaced, so values already set here
            // survive where other's ret leaves them unset.
            if (other.hasRet()) {
                mergeRet(other.getRet());
            }
            if (other.getMarginUsage() != 0D) {
                setMarginUsage(other.getMarginUsage());
            }
            if (other.getLtv() != 0D) {
                setLtv(other.getLtv());
            }
            // Unknown fields of other are added to this builder's, and onChanged runs once at the
            // end, even when only lists changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // The builder has no required fields to check, so it always reports true.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            PortfolioRsp parsedMessage = null;
            try {
                // Parses a whole separate message first and merges it afterwards, so the
                // default-skipping rules of mergeFrom also apply to streamed input.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On a parse error, the part read so far is taken from the exception and still
                // merged in the finally block before the error propagates.
                parsedMessage = (PortfolioRsp) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream, and the protocol exception itself otherwise.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Ownership bits: 0x1, 0x2 and 0x4 are set while cash_, limit_ and product_ are private
         * ArrayLists this builder may change in place.
         */
        private int bitField0_;

        /**
         * Same String-or-ByteString scheme as the message field, but without volatile.
         */
        private Object clientAccCode_ = "";

        /**
         * <code>string client_acc_code = 1;</code>
         */
        public String getClientAccCode() {
            // Decodes a held ByteString once and keeps the String, as the message getter does.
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
         * <code>string client_acc_code = 1;</code>
         */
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
         * <code>string client_acc_code = 1;</code>
         */
        public Builder setClientAccCode(
                String value) {
            // A null string is refused here; clearClientAccCode returns the field to its empty
            // default.
            Objects.requireNonNull(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string client_acc_code = 1;</code>
         */
        public Builder clearClientAccCode() {

            // The default instance's value is the empty string, which writeTo skips and mergeFrom
            // does not copy.
            clientAccCode_ = getDefaultInstance().getClientAccCode();
            onChanged();
            return this;
        }

        /**
         * <code>string client_acc_code = 1;</code>
         */
        public Builder setClientAccCodeBytes(
                com.google.protobuf.ByteString value) {
            Objects.requireNonNull(value);
            // The bytes must be valid UTF-8; checkByteStringIsUtf8 throws IllegalArgumentException
            // otherwise, so the string getters never decode bad data.
            checkByteStringIsUtf8(value);

            clientAccCode_ = value;
            onChanged();
            return this;
        }

        private int accType_ = 0;

        /**
         * <code>.cyvavan.ayers_gateway.AccType acc_type = 2;</code>
         */
        public int getAccTypeValue() {
            return accType_;
        }

        /**
         * <code>.cyvavan.ayers_gateway.AccType acc_type = 2;</code>
         */
        public Builder setAccTypeValue(int value) {
            // Any int is accepted, including numbers AccType does not define; getAccType then
            // reports UNRECOGNIZED.
            accType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.AccType acc_type = 2;</code>
         */
        public AccType getAccType() {
            AccType result = AccType.valueOf(accType_);
            return result == null ? AccType.UNRECOGNIZED : result;
        }

        /**
         * <code>.cyvavan.ayers_gateway.AccType acc_type = 2;</code>
         */
        public Builder setAccType(AccType value) {
            // Passing AccType.UNRECOGNIZED fails here, because its getNumber throws
            // IllegalArgumentException; an undefined number must go through setAccTypeValue.
            Objects.requireNonNull(value);

            accType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.AccType acc_type = 2;</code>
         */
        public Builder clearAccType() {

            // 0 is the enum number mergeFrom treats as absent.
            accType_ = 0;
            onChanged();
            return this;
        }

        private double totalCash_;

        /**
         * <code>double total_cash = 3;</code>
         */
        public double getTotalCash() {
            return totalCash_;
        }

        /**
         * <code>double total_cash = 3;</code>
         */
        public Builder setTotalCash(double value) {

            // Stores any double, NaN and infinities included; only a value whose bits are all zero
            // is left off the wire.
            totalCash_ = value;
            // onChanged tells a parent builder, if there is one, that this builder no longer
            // matches what was last built.
            onChanged();
            return this;
        }

        /**
         * <code>double total_cash = 3;</code>
         */
        public Builder clearTotalCash() {

            // Clearing is the same as setting 0.0: the field is then not written and mergeFrom
            // from this state copies nothing for it.
            totalCash_ = 0D;
            onChanged();
            return this;
        }

        private double totalAvailCash_;

        /**
         * <code>double total_avail_cash = 4;</code>
         */
        public double getTotalAvailCash() {
            return totalAvailCash_;
        }

        /**
         * <code>double total_avail_cash = 4;</code>
         */
        public Builder setTotalAvailCash(double value) {

            totalAvailCash_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double total_avail_cash = 4;</code>
         */
        public Builder clearTotalAvailCash() {

            totalAvailCash_ = 0D;
            onChanged();
            return this;
        }

        private double totalUnclearedCash_;

        /**
         * <code>double total_uncleared_cash = 5;</code>
         */
        public double getTotalUnclearedCash() {
            return totalUnclearedCash_;
        }

        /**
         * <code>double total_uncleared_cash = 5;</code>
         */
        public Builder setTotalUnclearedCash(double value) {

            totalUnclearedCash_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double total_uncleared_cash = 5;</code>
         */
        public Builder clearTotalUnclearedCash() {

            totalUnclearedCash_ = 0D;
            onChanged();
            return this;
        }

        private double totalMktValue_;

        /**
         * <code>double total_mkt_value = 6;</code>
         */
        public double getTotalMktValue() {
            return totalMktValue_;
        }

        /**
         * <code>double total_mkt_value = 6;</code>
         */
        public Builder setTotalMktValue(double value) {

            totalMktValue_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double total_mkt_value = 6;</code>
         */
        public Builder clearTotalMktValue() {

            totalMktValue_ = 0D;
            onChanged();
            return this;
        }

        private double totalMarginValue_;

        /**
         * <code>double total_margin_value = 7;</code>
         */
        public double getTotalMarginValue() {
            return totalMarginValue_;
        }

        /**
         * <code>double total_margin_value = 7;</code>
         */
        public Builder setTotalMarginValue(double value) {

            totalMarginValue_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double total_margin_value = 7;</code>
         */
        public Builder clearTotalMarginValue() {

            totalMarginValue_ = 0D;
            onChanged();
            return this;
        }

        private double totalPrevMktValue_;

        /**
         * <code>double total_prev_mkt_value = 8;</code>
         */
        public double getTotalPrevMktValue() {
            return totalPrevMktValue_;
        }

        /**
         * <code>double total_prev_mkt_value = 8;</code>
         */
        public Builder setTotalPrevMktValue(double value) {

            totalPrevMktValue_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double total_prev_mkt_value = 8;</code>
         */
        public Builder clearTotalPrevMktValue() {

            totalPrevMktValue_ = 0D;
            onChanged();
            return this;
        }

        private double totalPrevMarginValue_;

        /**
         * <code>double total_prev_margin_value = 9;</code>
         */
        public double getTotalPrevMarginValue() {
            return totalPrevMarginValue_;
        }

        /**
         * <code>double total_prev_margin_value = 9;</code>
         */
        public Builder setTotalPrevMarginValue(double value) {

            totalPrevMarginValue_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double total_prev_margin_value = 9;</code>
         */
        public Builder clearTotalPrevMarginValue() {

            totalPrevMarginValue_ = 0D;
            onChanged();
            return this;
        }

        private double osBuy_;

        /**
         * <code>double os_buy = 10;</code>
         */
        public double getOsBuy() {
            return osBuy_;
        }

        /**
         * <code>double os_buy = 10;</code>
         */
        public Builder setOsBuy(double value) {

            osBuy_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double os_buy = 10;</code>
         */
        public Builder clearOsBuy() {

            osBuy_ = 0D;
            onChanged();
            return this;
        }

        private double usedPp_;

        /**
         * <code>double used_pp = 11;</code>
         */
        public double getUsedPp() {
            return usedPp_;
        }

        /**
         * <code>double used_pp = 11;</code>
         */
        public Builder setUsedPp(double value) {

            usedPp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double used_pp = 11;</code>
         */
        public Builder clearUsedPp() {

            usedPp_ = 0D;
            onChanged();
            return this;
        }

        private double availPp_;

        /**
         * <code>double avail_pp = 12;</code>
         */
        public double getAvailPp() {
            return availPp_;
        }

        /**
         * <code>double avail_pp = 12;</code>
         */
        public Builder setAvailPp(double value) {

            availPp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double avail_pp = 12;</code>
         */
        public Builder clearAvailPp() {

            availPp_ = 0D;
            onChanged();
            return this;
        }

        private double availPpE_;

        /**
         * <code>double avail_pp_e = 13;</code>
         */
        public double getAvailPpE() {
            return availPpE_;
        }

        /**
         * <code>double avail_pp_e = 13;</code>
         */
        public Builder setAvailPpE(double value) {

            availPpE_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double avail_pp_e = 13;</code>
         */
        public Builder clearAvailPpE() {

            availPpE_ = 0D;
            onChanged();
            return this;
        }

        private double availPrevPp_;

        /**
         * <code>double avail_prev_pp = 14;</code>
         */
        public double getAvailPrevPp() {
            return availPrevPp_;
        }

        /**
         * <code>double avail_prev_pp = 14;</code>
         */
        public Builder setAvailPrevPp(double value) {

            availPrevPp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double avail_prev_pp = 14;</code>
         */
        public Builder clearAvailPrevPp() {

            availPrevPp_ = 0D;
            onChanged();
            return this;
        }

        private double availPrevPpE_;

        /**
         * <code>double avail_prev_pp_e = 15;</code>
         */
        public double getAvailPrevPpE() {
            return availPrevPpE_;
        }

        /**
         * <code>double avail_prev_pp_e = 15;</code>
         */
        public Builder setAvailPrevPpE(double value) {

            availPrevPpE_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double avail_prev_pp_e = 15;</code>
         */
        public Builder clearAvailPrevPpE() {

            availPrevPpE_ = 0D;
            onChanged();
            return this;
        }

        private double spanInitMargin_;

        /**
         * <code>double span_init_margin = 16;</code>
         */
        public double getSpanInitMargin() {
            return spanInitMargin_;
        }

        /**
         * <code>double span_init_margin = 16;</code>
         */
        public Builder setSpanInitMargin(double value) {

            // Field 16: when non-zero it costs 10 bytes on the wire because its tag takes two
            // bytes.
            spanInitMargin_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double span_init_margin = 16;</code>
         */
        public Builder clearSpanInitMargin() {

            spanInitMargin_ = 0D;
            onChanged();
            return this;
        }

        private double spanMaintMargin_;

        /**
         * <code>double span_maint_margin = 17;</code>
         */
        public double getSpanMaintMargin() {
            return spanMaintMargin_;
        }

        /**
         * <code>double span_maint_margin = 17;</code>
         */
        public Builder setSpanMaintMargin(double value) {

            spanMaintMargin_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double span_maint_margin = 17;</code>
         */
        public Builder clearSpanMaintMargin() {

            spanMaintMargin_ = 0D;
            onChanged();
            return this;
        }

        private double worseInitMarginReq_;

        /**
         * <code>double worse_init_margin_req = 18;</code>
         */
        public double getWorseInitMarginReq() {
            return worseInitMarginReq_;
        }

        /**
         * <code>double worse_init_margin_req = 18;</code>
         */
        public Builder setWorseInitMarginReq(double value) {

            worseInitMarginReq_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double worse_init_margin_req = 18;</code>
         */
        public Builder clearWorseInitMarginReq() {

            worseInitMarginReq_ = 0D;
            onChanged();
            return this;
        }

        private double worseMarginReq_;

        /**
         * <code>double worse_margin_req = 19;</code>
         */
        public double getWorseMarginReq() {
            return worseMarginReq_;
        }

        /**
         * <code>double worse_margin_req = 19;</code>
         */
        public Builder setWorseMarginReq(double value) {

            worseMarginReq_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double worse_margin_req = 19;</code>
         */
        public Builder clearWorseMarginReq() {

            worseMarginReq_ = 0D;
            onChanged();
            return this;
        }

        private double pl_;

        /**
         * <code>double pl = 20;</code>
         */
        public double getPl() {
            return pl_;
        }

        /**
         * <code>double pl = 20;</code>
         */
        public Builder setPl(double value) {

            pl_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double pl = 20;</code>
         */
        public Builder clearPl() {

            pl_ = 0D;
            onChanged();
            return this;
        }

        private double marginPercent_;

        /**
         * <code>double margin_percent = 21;</code>
         */
        public double getMarginPercent() {
            return marginPercent_;
        }

        /**
         * <code>double margin_percent = 21;</code>
         */
        public Builder setMarginPercent(double value) {

            marginPercent_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double margin_percent = 21;</code>
         */
        public Builder clearMarginPercent() {

            marginPercent_ = 0D;
            onChanged();
            return this;
        }

        private double availLoan_;

        /**
         * <code>double avail_loan = 22;</code>
         */
        public double getAvailLoan() {
            return availLoan_;
        }

        /**
         * <code>double avail_loan = 22;</code>
         */
        public Builder setAvailLoan(double value) {

            availLoan_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double avail_loan = 22;</code>
         */
        public Builder clearAvailLoan() {

            availLoan_ = 0D;
            onChanged();
            return this;
        }

        private double refPortfolio_;

        /**
         * <code>double ref_portfolio = 23;</code>
         */
        public double getRefPortfolio() {
            return refPortfolio_;
        }

        /**
         * <code>double ref_portfolio = 23;</code>
         */
        public Builder setRefPortfolio(double value) {

            refPortfolio_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double ref_portfolio = 23;</code>
         */
        public Builder clearRefPortfolio() {

            refPortfolio_ = 0D;
            onChanged();
            return this;
        }

        private double maxFund_;

        /**
         * <code>double max_fund = 24;</code>
         */
        public double getMaxFund() {
            return maxFund_;
        }

        /**
         * <code>double max_fund = 24;</code>
         */
        public Builder setMaxFund(double value) {

            maxFund_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double max_fund = 24;</code>
         */
        public Builder clearMaxFund() {

            maxFund_ = 0D;
            onChanged();
            return this;
        }

        private double maxLoanLimit_;

        /**
         * <code>double max_loan_limit = 25;</code>
         */
        public double getMaxLoanLimit() {
            return maxLoanLimit_;
        }

        /**
         * <code>double max_loan_limit = 25;</code>
         */
        public Builder setMaxLoanLimit(double value) {

            maxLoanLimit_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double max_loan_limit = 25;</code>
         */
        public Builder clearMaxLoanLimit() {

            maxLoanLimit_ = 0D;
            onChanged();
            return this;
        }

        private double maxPpLimit_;

        /**
         * <code>double max_pp_limit = 26;</code>
         */
        public double getMaxPpLimit() {
            return maxPpLimit_;
        }

        /**
         * <code>double max_pp_limit = 26;</code>
         */
        public Builder setMaxPpLimit(double value) {

            maxPpLimit_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double max_pp_limit = 26;</code>
         */
        public Builder clearMaxPpLimit() {

            maxPpLimit_ = 0D;
            onChanged();
            return this;
        }

        private double unclearedCash_;

        /**
         * <code>double uncleared_cash = 27;</code>
         */
        public double getUnclearedCash() {
            return unclearedCash_;
        }

        /**
         * <code>double uncleared_cash = 27;</code>
         */
        public Builder setUnclearedCash(double value) {

            unclearedCash_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double uncleared_cash = 27;</code>
         */
        public Builder clearUnclearedCash() {

            unclearedCash_ = 0D;
            onChanged();
            return this;
        }

        private double unclearedCheque_;

        /**
         * <code>double uncleared_cheque = 28;</code>
         */
        public double getUnclearedCheque() {
            return unclearedCheque_;
        }

        /**
         * <code>double uncleared_cheque = 28;</code>
         */
        public Builder setUnclearedCheque(double value) {

            unclearedCheque_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double uncleared_cheque = 28;</code>
         */
        public Builder clearUnclearedCheque() {

            unclearedCheque_ = 0D;
            onChanged();
            return this;
        }

        private double depositWithdraw_;

        /**
         * <code>double deposit_withdraw = 29;</code>
         */
        public double getDepositWithdraw() {
            return depositWithdraw_;
        }

        /**
         * <code>double deposit_withdraw = 29;</code>
         */
        public Builder setDepositWithdraw(double value) {

            // Any sign is stored as given, and on the wire the value always takes 8 bytes after
            // its tag.
            depositWithdraw_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double deposit_withdraw = 29;</code>
         */
        public Builder clearDepositWithdraw() {

            depositWithdraw_ = 0D;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list with bit 0x1 clear; it becomes null once
         * getCashFieldBuilder takes it over, after which only cashBuilder_ holds the elements.
         */
        private List<PortfolioCashRsp> cash_ =
                java.util.Collections.emptyList();

        private void ensureCashIsMutable() {
            // Copies the list into a private ArrayList only on the first change; while bit 0x1 is
            // set the list is already owned and is changed in place.
            if (!((bitField0_ & 0x00000001) != 0)) {
                cash_ = new java.util.ArrayList<PortfolioCashRsp>(cash_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until a nested builder is requested; while non-null it replaces cash_ entirely and
         * every accessor below branches to it.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                PortfolioCashRsp, PortfolioCashRsp.Builder, PortfolioCashRspOrBuilder> cashBuilder_;

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public List<PortfolioCashRsp> getCashList() {
            if (cashBuilder_ == null) {
                // Wrapped read-only so callers cannot change the builder's list directly; the
                // wrapper still shows later changes made through the builder.
                return java.util.Collections.unmodifiableList(cash_);
            } else {
                return cashBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public int getCashCount() {
            if (cashBuilder_ == null) {
                return cash_.size();
            } else {
                return cashBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public PortfolioCashRsp getCash(int index) {
            if (cashBuilder_ == null) {
                return cash_.get(index);
            } else {
                return cashBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public Builder setCash(
                int index, PortfolioCashRsp value) {
            if (cashBuilder_ == null) {
                // Null is refused on the plain-list path; on the field-builder path the value goes
                // straight to setMessage.
                Objects.requireNonNull(value);
                ensureCashIsMutable();
                cash_.set(index, value);
                onChanged();
            } else {
                cashBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public Builder setCash(
                int index, PortfolioCashRsp.Builder builderForValue) {
            if (cashBuilder_ == null) {
                ensureCashIsMutable();
                // The nested builder is built at once, so later edits to builderForValue do not
                // reach this list.
                cash_.set(index, builderForValue.build());
                onChanged();
            } else {
                cashBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public Builder addCash(PortfolioCashRsp value) {
            if (cashBuilder_ == null) {
                Objects.requireNonNull(value);
                // Copies a shared list before the first append, so a list adopted from another
                // message is never written to.
                ensureCashIsMutable();
                cash_.add(value);
                onChanged();
            } else {
                cashBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public Builder addCash(
                int index, PortfolioCashRsp value) {
            if (cashBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureCashIsMutable();
                cash_.add(index, value);
                onChanged();
            } else {
                cashBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public Builder addCash(
                PortfolioCashRsp.Builder builderForValue) {
            if (cashBuilder_ == null) {
                ensureCashIsMutable();
                cash_.add(builderForValue.build());
                onChanged();
            } else {
                cashBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public Builder addCash(
                int index, PortfolioCashRsp.Builder builderForValue) {
            if (cashBuilder_ == null) {
                ensureCashIsMutable();
                cash_.add(index, builderForValue.build());
                onChanged();
            } else {
                cashBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public Builder addAllCash(
                Iterable<? extends PortfolioCashRsp> values) {
            if (cashBuilder_ == null) {
                ensureCashIsMutable();
                // Rejects null elements with NullPointerException; the copy made just before
                // ensures the target list is owned.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, cash_);
                onChanged();
            } else {
                cashBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public Builder clearCash() {
            if (cashBuilder_ == null) {
                // Swapping in the empty list and dropping bit 0x1 avoids copying the old list just
                // to empty it.
                cash_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                cashBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public Builder removeCash(int index) {
            if (cashBuilder_ == null) {
                ensureCashIsMutable();
                // The list is made owned first, so removing from a list shared with a built
                // message never alters that message.
                cash_.remove(index);
                onChanged();
            } else {
                cashBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public PortfolioCashRsp.Builder getCashBuilder(
                int index) {
            // Asking for an element's builder switches the field to field-builder mode, which
            // lasts until mergeFrom replaces an empty field builder.
            return getCashFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public PortfolioCashRspOrBuilder getCashOrBuilder(
                int index) {
            if (cashBuilder_ == null) {
                return cash_.get(index);
            } else {
                return cashBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public List<? extends PortfolioCashRspOrBuilder>
        getCashOrBuilderList() {
            if (cashBuilder_ != null) {
                return cashBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(cash_);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public PortfolioCashRsp.Builder addCashBuilder() {
            // Appends a builder seeded from the default PortfolioCashRsp; edits to it show up in
            // getCashList and in the next build.
            return getCashFieldBuilder().addBuilder(
                    PortfolioCashRsp.getDefaultInstance());
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public PortfolioCashRsp.Builder addCashBuilder(
                int index) {
            return getCashFieldBuilder().addBuilder(
                    index, PortfolioCashRsp.getDefaultInstance());
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioCashRsp cash = 30;</code>
         */
        public List<PortfolioCashRsp.Builder>
        getCashBuilderList() {
            return getCashFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                PortfolioCashRsp, PortfolioCashRsp.Builder, PortfolioCashRspOrBuilder>
        getCashFieldBuilder() {
            if (cashBuilder_ == null) {
                // Hands the current list and whether it is owned to the new
                // RepeatedFieldBuilderV3, which copies it before writing if it is not owned.
                cashBuilder_ =
                        new com.google.protobuf.RepeatedFieldBuilderV3<
                                PortfolioCashRsp, PortfolioCashRsp.Builder, PortfolioCashRspOrBuilder>(
                                cash_,
                                ((bitField0_ & 0x00000001) != 0),
                                getParentForChildren(),
                                isClean());
                // cash_ is nulled so no path reads the list the field builder now holds.
                cash_ = null;
            }
            return cashBuilder_;
        }

        /**
         * Same ownership rules as cash_, tracked by bit 0x2; it is null while limitBuilder_
         * exists.
         */
        private List<PortfolioLimitRsp> limit_ =
                java.util.Collections.emptyList();

        private void ensureLimitIsMutable() {
            // Copies once into a private ArrayList and sets bit 0x2, after which changes go
            // straight to the list.
            if (!((bitField0_ & 0x00000002) != 0)) {
                limit_ = new java.util.ArrayList<PortfolioLimitRsp>(limit_);
                bitField0_ |= 0x00000002;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                PortfolioLimitRsp, PortfolioLimitRsp.Builder, PortfolioLimitRspOrBuilder> limitBuilder_;

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public List<PortfolioLimitRsp> getLimitList() {
            if (limitBuilder_ == null) {
                // Read-only view of the builder's list; it reflects later changes made through
                // this builder.
                return java.util.Collections.unmodifiableList(limit_);
            } else {
                return limitBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public int getLimitCount() {
            if (limitBuilder_ == null) {
                return limit_.size();
            } else {
                return limitBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public PortfolioLimitRsp getLimit(int index) {
            if (limitBuilder_ == null) {
                return limit_.get(index);
            } else {
                return limitBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public Builder setLimit(
                int index, PortfolioLimitRsp value) {
            if (limitBuilder_ == null) {
                // Null is refused on the plain-list path before the list is made owned.
                Objects.requireNonNull(value);
                ensureLimitIsMutable();
                limit_.set(index, value);
                onChanged();
            } else {
                limitBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public Builder setLimit(
                int index, PortfolioLimitRsp.Builder builderForValue) {
            if (limitBuilder_ == null) {
                ensureLimitIsMutable();
                limit_.set(index, builderForValue.build());
                onChanged();
            } else {
                limitBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public Builder addLimit(PortfolioLimitRsp value) {
            if (limitBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureLimitIsMutable();
                limit_.add(value);
                onChanged();
            } else {
                limitBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public Builder addLimit(
                int index, PortfolioLimitRsp value) {
            if (limitBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureLimitIsMutable();
                limit_.add(index, value);
                onChanged();
            } else {
                limitBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public Builder addLimit(
                PortfolioLimitRsp.Builder builderForValue) {
            if (limitBuilder_ == null) {
                ensureLimitIsMutable();
                limit_.add(builderForValue.build());
                onChanged();
            } else {
                limitBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public Builder addLimit(
                int index, PortfolioLimitRsp.Builder builderForValue) {
            if (limitBuilder_ == null) {
                ensureLimitIsMutable();
                limit_.add(index, builderForValue.build());
                onChanged();
            } else {
                limitBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public Builder addAllLimit(
                Iterable<? extends PortfolioLimitRsp> values) {
            if (limitBuilder_ == null) {
                ensureLimitIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, limit_);
                onChanged();
            } else {
                limitBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public Builder clearLimit() {
            if (limitBuilder_ == null) {
                // Emptying by swap, as for cash, leaves bit 0x2 clear.
                limit_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                limitBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public Builder removeLimit(int index) {
            if (limitBuilder_ == null) {
                ensureLimitIsMutable();
                limit_.remove(index);
                onChanged();
            } else {
                limitBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public PortfolioLimitRsp.Builder getLimitBuilder(
                int index) {
            // Switches the limit field to field-builder mode, after which limit_ stays null.
            return getLimitFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public PortfolioLimitRspOrBuilder getLimitOrBuilder(
                int index) {
            if (limitBuilder_ == null) {
                return limit_.get(index);
            } else {
                return limitBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public List<? extends PortfolioLimitRspOrBuilder>
        getLimitOrBuilderList() {
            if (limitBuilder_ != null) {
                return limitBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(limit_);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public PortfolioLimitRsp.Builder addLimitBuilder() {
            return getLimitFieldBuilder().addBuilder(
                    PortfolioLimitRsp.getDefaultInstance());
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public PortfolioLimitRsp.Builder addLimitBuilder(
                int index) {
            return getLimitFieldBuilder().addBuilder(
                    index, PortfolioLimitRsp.getDefaultInstance());
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioLimitRsp limit = 31;</code>
         */
        public List<PortfolioLimitRsp.Builder>
        getLimitBuilderList() {
            return getLimitFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                PortfolioLimitRsp, PortfolioLimitRsp.Builder, PortfolioLimitRspOrBuilder>
        getLimitFieldBuilder() {
            if (limitBuilder_ == null) {
                // Passes the list and its ownership bit to the field builder, then drops the plain
                // list.
                limitBuilder_ =
                        new com.google.protobuf.RepeatedFieldBuilderV3<
                                PortfolioLimitRsp, PortfolioLimitRsp.Builder, PortfolioLimitRspOrBuilder>(
                                limit_,
                                ((bitField0_ & 0x00000002) != 0),
                                getParentForChildren(),
                                isClean());
                limit_ = null;
            }
            return limitBuilder_;
        }

        /**
         * Same ownership rules as cash_, tracked by bit 0x4; it is null while productBuilder_
         * exists.
         */
        private List<PortfolioProductRsp> product_ =
                java.util.Collections.emptyList();

        private void ensureProductIsMutable() {
            // Copies once into a private ArrayList and sets bit 0x4, after which changes go
            // straight to the list.
            if (!((bitField0_ & 0x00000004) != 0)) {
                product_ = new java.util.ArrayList<PortfolioProductRsp>(product_);
                bitField0_ |= 0x00000004;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                PortfolioProductRsp, PortfolioProductRsp.Builder, PortfolioProductRspOrBuilder> productBuilder_;

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public List<PortfolioProductRsp> getProductList() {
            if (productBuilder_ == null) {
                return java.util.Collections.unmodifiableList(product_);
            } else {
                return productBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public int getProductCount() {
            if (productBuilder_ == null) {
                return product_.size();
            } else {
                return productBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public PortfolioProductRsp getProduct(int index) {
            if (productBuilder_ == null) {
                return product_.get(index);
            } else {
                return productBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public Builder setProduct(
                int index, PortfolioProductRsp value) {
            if (productBuilder_ == null) {
                // Null is refused on the plain-list path before the list is made owned.
                Objects.requireNonNull(value);
                ensureProductIsMutable();
                product_.set(index, value);
                onChanged();
            } else {
                productBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public Builder setProduct(
                int index, PortfolioProductRsp.Builder builderForValue) {
            if (productBuilder_ == null) {
                ensureProductIsMutable();
                product_.set(index, builderForValue.build());
                onChanged();
            } else {
                productBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public Builder addProduct(PortfolioProductRsp value) {
            if (productBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureProductIsMutable();
                product_.add(value);
                onChanged();
            } else {
                productBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public Builder addProduct(
                int index, PortfolioProductRsp value) {
            if (productBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureProductIsMutable();
                product_.add(index, value);
                onChanged();
            } else {
                productBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public Builder addProduct(
                PortfolioProductRsp.Builder builderForValue) {
            if (productBuilder_ == null) {
                ensureProductIsMutable();
                product_.add(builderForValue.build());
                onChanged();
            } else {
                productBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public Builder addProduct(
                int index, PortfolioProductRsp.Builder builderForValue) {
            if (productBuilder_ == null) {
                ensureProductIsMutable();
                product_.add(index, builderForValue.build());
                onChanged();
            } else {
                productBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public Builder addAllProduct(
                Iterable<? extends PortfolioProductRsp> values) {
            if (productBuilder_ == null) {
                ensureProductIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, product_);
                onChanged();
            } else {
                productBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public Builder clearProduct() {
            if (productBuilder_ == null) {
                // Emptying by swap, as for cash, leaves bit 0x4 clear.
                product_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                productBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public Builder removeProduct(int index) {
            if (productBuilder_ == null) {
                ensureProductIsMutable();
                product_.remove(index);
                onChanged();
            } else {
                productBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public PortfolioProductRsp.Builder getProductBuilder(
                int index) {
            // Switches the product field to field-builder mode, after which product_ stays null.
            return getProductFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public PortfolioProductRspOrBuilder getProductOrBuilder(
                int index) {
            if (productBuilder_ == null) {
                return product_.get(index);
            } else {
                return productBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public List<? extends PortfolioProductRspOrBuilder>
        getProductOrBuilderList() {
            if (productBuilder_ != null) {
                return productBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(product_);
            }
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public PortfolioProductRsp.Builder addProductBuilder() {
            return getProductFieldBuilder().addBuilder(
                    PortfolioProductRsp.getDefaultInstance());
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public PortfolioProductRsp.Builder addProductBuilder(
                int index) {
            return getProductFieldBuilder().addBuilder(
                    index, PortfolioProductRsp.getDefaultInstance());
        }

        /**
         * <code>repeated .cyvavan.ayers_gateway.PortfolioProductRsp product = 32;</code>
         */
        public List<PortfolioProductRsp.Builder>
        getProductBuilderList() {
            return getProductFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                PortfolioProductRsp, PortfolioProductRsp.Builder, PortfolioProductRspOrBuilder>
        getProductFieldBuilder() {
            if (productBuilder_ == null) {
                // Passes the list and its ownership bit to the field builder, then drops the plain
                // list.
                productBuilder_ =
                        new com.google.protobuf.RepeatedFieldBuilderV3<
                                PortfolioProductRsp, PortfolioProductRsp.Builder, PortfolioProductRspOrBuilder>(
                                product_,
                                ((bitField0_ & 0x00000004) != 0),
                                getParentForChildren(),
                                isClean());
                product_ = null;
            }
            return productBuilder_;
        }

        /**
         * Plain value used until a builder for field 33 is requested; after that retBuilder_ owns
         * the value and ret_ stays null.
         */
        private TradeRetCode ret_;
        private com.google.protobuf.SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder> retBuilder_;

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public boolean hasRet() {
            // True whenever a field builder exists, even one still holding the default message.
            return retBuilder_ != null || ret_ != null;
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public TradeRetCode getRet() {
            if (retBuilder_ == null) {
                // With no field builder, an unset value reads as TradeRetCode's default instance
                // rather than null.
                return ret_ == null ? TradeRetCode.getDefaultInstance() : ret_;
            } else {
                return retBuilder_.getMessage();
            }
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public Builder setRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                // Null is refused here; clearRet is the way to unset the field.
                Objects.requireNonNull(value);
                ret_ = value;
                onChanged();
            } else {
                retBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public Builder setRet(
                TradeRetCode.Builder builderForValue) {
            if (retBuilder_ == null) {
                // The builder is built at once, so later edits to builderForValue do not reach
                // this field.
                ret_ = builderForValue.build();
                onChanged();
            } else {
                retBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public Builder mergeRet(TradeRetCode value) {
            if (retBuilder_ == null) {
                if (ret_ != null) {
                    // An existing value is merged with the new one in a temporary builder; with no
                    // existing value, the argument is adopted as is.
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
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public Builder clearRet() {
            if (retBuilder_ == null) {
                ret_ = null;
                onChanged();
            } else {
                // Dropping the field builder itself, not just its content, makes hasRet false
                // again; nested builders handed out earlier are no longer attached.
                ret_ = null;
                retBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public TradeRetCode.Builder getRetBuilder() {

            // onChanged is raised up front because the returned builder may be edited directly;
            // from here on hasRet is true even if nothing is set on it.
            onChanged();
            return getRetFieldBuilder().getBuilder();
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        public TradeRetCodeOrBuilder getRetOrBuilder() {
            // Prefers the field builder's live view, so edits made through getRetBuilder are
            // visible without building.
            if (retBuilder_ != null) {
                return retBuilder_.getMessageOrBuilder();
            } else {
                return ret_ == null ?
                        TradeRetCode.getDefaultInstance() : ret_;
            }
        }

        /**
         * <code>.cyvavan.ayers_gateway.TradeRetCode ret = 33;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>
        getRetFieldBuilder() {
            if (retBuilder_ == null) {
                // Seeds the field builder with the current value, or the default message when
                // unset, then nulls ret_ so only the builder holds it.
                retBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        TradeRetCode, TradeRetCode.Builder, TradeRetCodeOrBuilder>(
                        getRet(), getParentForChildren(), isClean());
                ret_ = null;
            }
            return retBuilder_;
        }

        private double marginUsage_;

        /**
         * <code>double margin_usage = 34;</code>
         */
        public double getMarginUsage() {
            return marginUsage_;
        }

        /**
         * <code>double margin_usage = 34;</code>
         */
        public Builder setMarginUsage(double value) {

            marginUsage_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double margin_usage = 34;</code>
         */
        public Builder clearMarginUsage() {

            marginUsage_ = 0D;
            onChanged();
            return this;
        }

        private double ltv_;

        /**
         * <code>double ltv = 35;</code>
         */
        public double getLtv() {
            return ltv_;
        }

        /**
         * <code>double ltv = 35;</code>
         */
        public Builder setLtv(double value) {

            ltv_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double ltv = 35;</code>
         */
        public Builder clearLtv() {

            ltv_ = 0D;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Both unknown-field methods only narrow the return type; the unknown fields reach the
            // message through the superclass constructor in buildPartial.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:cyvavan.ayers_gateway.PortfolioRsp)
    }

    // @@protoc_insertion_point(class_scope:cyvavan.ayers_gateway.PortfolioRsp)
    private static final PortfolioRsp DEFAULT_INSTANCE;

    static {
        // Built once with the no-argument constructor; newBuilder and getDefaultInstance hand out
        // this single shared object, and Builder.mergeFrom compares against it by identity to skip
        // work.
        DEFAULT_INSTANCE = new PortfolioRsp();
    }

    public static PortfolioRsp getDefaultInstance() {
        // The same object each call, with every field at its default and every list empty.
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<PortfolioRsp>
            PARSER = new com.google.protobuf.AbstractParser<PortfolioRsp>() {
        @Override
        public PortfolioRsp parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Every parse entry point ends here: the stream constructor returns a frozen message
            // or throws with the partial one attached.
            return new PortfolioRsp(input, extensionRegistry);
        }
    };

    public static com.google.protobuf.Parser<PortfolioRsp> parser() {
        // Lets other messages parse a PortfolioRsp nested inside them, as the stream constructor
        // here does with its own sub-message types.
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PortfolioRsp> getParserForType() {
        // Same parser as parser(), reached through a message instance.
        return PARSER;
    }

    @Override
    public PortfolioRsp getDefaultInstanceForType() {
        // Same shared default as getDefaultInstance, reached through an instance.
        return DEFAULT_INSTANCE;
    }

}
