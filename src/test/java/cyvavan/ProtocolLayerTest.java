package cyvavan;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Message;
import org.junit.Test;

/** The protocol layer: every schema loads and resolves, and each channel's carrier keeps its payload. */
public class ProtocolLayerTest {

    private static final FileDescriptor[] FILES = {
            cyvavan.ayers_gateway.AyersType.getDescriptor(),
            cyvavan.ayers_gateway.AyersData.getDescriptor(),
    };

    @Test
    public void everyMessageClassMatchesItsDescriptor() throws Exception {
        int checked = 0;
        for (FileDescriptor file : FILES) {
            for (Descriptor type : file.getMessageTypes()) {
                String javaPackage = file.getOptions().hasJavaPackage() ? file.getOptions().getJavaPackage() : file.getPackage();
                Class<?> cls = Class.forName(javaPackage + "." + type.getName());
                Message instance = (Message) cls.getMethod("getDefaultInstance").invoke(null);
                assertEquals(type.getFullName(), instance.getDescriptorForType().getFullName());
                // the reflective accessors are resolved by field name: a mismatch throws here
                assertEquals(0, instance.getAllFields().size());
                checked++;
            }
        }
        assertEquals(76, checked);
    }

    @Test
    public void securitiesCarrierKeepsItsPayload() throws Exception {
        cyvavan.ayers_gateway.ClientAuthReq auth = cyvavan.ayers_gateway.ClientAuthReq.newBuilder()
                .setClientAccCode("C1001").setPwd("secret").setIpAddress("127.0.0.1").build();
        cyvavan.ayers_gateway.TradeMsgCarrier sent = cyvavan.ayers_gateway.TradeMsgCarrier.newBuilder()
                .setSeriesId(7).setType(cyvavan.ayers_gateway.RequestType.CLIENT_AUTH_REQ)
                .setVersion(cyvavan.ayers_gateway.ProtoVersion.VERSION_1).setData(auth.toByteString())
                .setPlatform("Android").build();
        cyvavan.ayers_gateway.TradeMsgCarrier got = cyvavan.ayers_gateway.TradeMsgCarrier.parseFrom(sent.toByteArray());
        assertEquals(cyvavan.ayers_gateway.RequestType.CLIENT_AUTH_REQ, got.getType());
        assertEquals(7, got.getSeriesId());
        assertEquals(auth, cyvavan.ayers_gateway.ClientAuthReq.parseFrom(got.getData()));
    }
}
