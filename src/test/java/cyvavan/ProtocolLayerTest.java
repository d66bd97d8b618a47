/*
 * Checks the generated protobuf code for the seven schema files against their descriptors. For
 * each top-level message, the test loads the class named by the file's Java package and the
 * message name, gets its default instance by reflection and compares descriptors. The other three
 * tests round-trip one carrier per gateway (securities, futures, forex) through bytes. Each
 * carrier wraps a login or auth request as its data bytes.
 */
package cyvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Message;
import org.junit.Test;

/** The protocol layer: every schema loads and resolves, and each channel's carrier keeps its payload. */
public class ProtocolLayerTest {

    /**
     * Schemas whose top-level messages must each be a class of their own in the Java package.
     */
    private static final FileDescriptor[] FILES = {
            cyvavan.ayers_gateway.AyersType.getDescriptor(),
            cyvavan.ayers_gateway.AyersData.getDescriptor(),
            cyvavan.quote.QuoteProto.getDescriptor(),
            cyvavan.common.CommonProto.getDescriptor(),
            cyvavan.trade_gateway.TradeGatewayProto.getDescriptor(),
            cyvavan.mt5.Mt5Proto.getDescriptor(),
            cyvavan.trade.common.TradeCommonProto.getDescriptor(),
    };

    @Test
    public void everyMessageClassMatchesItsDescriptor() throws Exception {
        int checked = 0;
        for (FileDescriptor file : FILES) {
            for (Descriptor type : file.getMessageTypes()) {
                // Uses the java_package option when the file sets it, otherwise the proto package.
                String javaPackage = file.getOptions().hasJavaPackage() ? file.getOptions().getJavaPackage() : file.getPackage();
                // getMessageTypes lists top-level messages only, so nested types are not loaded
                // here.
                Class<?> cls = Class.forName(javaPackage + "." + type.getName());
                // A static method, so it is invoked with a null receiver.
                Message instance = (Message) cls.getMethod("getDefaultInstance").invoke(null);
                assertEquals(type.getFullName(), instance.getDescriptorForType().getFullName());
                // the reflective accessors are resolved by field name: a mismatch throws here
                assertEquals(0, instance.getAllFields().size());
                checked++;
            }
        }
        // At least 77 top-level messages must have been checked across the seven files.
        assertTrue(checked > 76);
    }

    @Test
    public void securitiesCarrierKeepsItsPayload() throws Exception {
        // The payload travels as bytes inside the carrier's data field.
        cyvavan.ayers_gateway.ClientAuthReq auth = cyvavan.ayers_gateway.ClientAuthReq.newBuilder()
                .setClientAccCode("C1001").setPwd("secret").setIpAddress("127.0.0.1").build();
        cyvavan.ayers_gateway.TradeMsgCarrier sent = cyvavan.ayers_gateway.TradeMsgCarrier.newBuilder()
                .setSeriesId(7).setType(cyvavan.ayers_gateway.RequestType.CLIENT_AUTH_REQ)
                .setVersion(cyvavan.ayers_gateway.ProtoVersion.VERSION_1).setData(auth.toByteString())
                .setPlatform("Android").build();
        cyvavan.ayers_gateway.TradeMsgCarrier got = cyvavan.ayers_gateway.TradeMsgCarrier.parseFrom(sent.toByteArray());
        assertEquals(cyvavan.ayers_gateway.RequestType.CLIENT_AUTH_REQ, got.getType());
        assertEquals(7, got.getSeriesId());
        // Message equality compares field values, so parsing the data back must give exactly the
        // request that was sent.
        assertEquals(auth, cyvavan.ayers_gateway.ClientAuthReq.parseFrom(got.getData()));
    }

    @Test
    public void futuresCarrierKeepsItsPayload() throws Exception {
        cyvavan.trade_gateway.UsrLoginReq login = cyvavan.trade_gateway.UsrLoginReq.newBuilder()
                .setAccount("F2001").setPwd("secret").setIpAddress("127.0.0.1").build();
        // The futures carrier is sent without the version or platform that the securities carrier
        // sets.
        cyvavan.trade_gateway.TradeMsgCarrier sent = cyvavan.trade_gateway.TradeMsgCarrier.newBuilder()
                .setSeriesId(8).setType(cyvavan.trade_gateway.TradeMsgType.LOGIN_REQ).setData(login.toByteString()).build();
        cyvavan.trade_gateway.TradeMsgCarrier got = cyvavan.trade_gateway.TradeMsgCarrier.parseFrom(sent.toByteArray());
        assertEquals(cyvavan.trade_gateway.TradeMsgType.LOGIN_REQ, got.getType());
        assertEquals(login, cyvavan.trade_gateway.UsrLoginReq.parseFrom(got.getData()));
    }

    @Test
    public void forexCarrierKeepsItsPayload() throws Exception {
        cyvavan.mt5.ClientLoginReq login = cyvavan.mt5.ClientLoginReq.newBuilder()
                .setClientAccCode("M3001").setPassword("secret").setIp("127.0.0.1").build();
        // Same round trip for the forex carrier, with its own request-type enum.
        cyvavan.mt5.TradeMsgCarrier sent = cyvavan.mt5.TradeMsgCarrier.newBuilder()
                .setSeriesId(9).setType(cyvavan.mt5.RequestType.LOGIN_REQ).setData(login.toByteString()).build();
        cyvavan.mt5.TradeMsgCarrier got = cyvavan.mt5.TradeMsgCarrier.parseFrom(sent.toByteArray());
        assertEquals(cyvavan.mt5.RequestType.LOGIN_REQ, got.getType());
        assertEquals(login, cyvavan.mt5.ClientLoginReq.parseFrom(got.getData()));
    }
}
