// Stand-in for the app's backend API (not served): the server's RSA key pair; the app encrypts trade passwords and the SMS sign with PUBLIC_KEY.
package com.cyvavan.stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;

public final class RsaKeys {
    /** PKCS#8, Base64. */
    public static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC2hQe4CeXu0X2l/BcbLGZRf4kgR5mkuIWMfmkFEUEYzfzD"
            + "4zlnLi5NWQGZOnBxdWhe47YYzDw+RcSKPBkmowNLMyO0TnqdFl341s+NjAJqK1tUNS0erv4OrMmMogNnlXhsucG92nqqOjhS"
            + "hRUOC2yOzX9no5QE2Rf+234xRISA1YKT3Fell09Rnhh+iNcv8/8kMMxNAA92Nux+oEcVl+mkyFj3TuE68XgpOmvmsFOD3R5L"
            + "29S+m7Y595MZzjSZ1wK1RWe6kX1qVoxHiQUPt+JODfZGja7+a3s+fKR74ng4tinyn3ukUQ5hn6w3KvAo9mzBl6P9p1x0Htae"
            + "qqtGH4vrAgMBAAECggEAEFRroeAk1c6hbsHUsWYyC1WdR6mQSggGTtEahU0LZXQ8iqwgPSaJFvuBJJvxZn1KJr850hMnyqyE"
            + "Tpfc6jOIfmhnZ+DjoH1ZUAOsEy51ItmZNLoDPO0MJvT3nWD7a/+YBCZEer963RMTafKlNRn5jvc80GF2w05HEtLBghfuwPXy"
            + "l8v+dXBKoEsTRSGxwwlMRqEEKE+YioCOdr6/gPNfe7wKcZpJ8Dbo/Awl2vK5Vt6olmbLLiUvZPTia4fLtqrQBdJ9ax2k5lXE"
            + "u6z/Co0pXdnB1doHmonWl4wea1TGGAW0daOdHgcZ3+0D/UQdh9AvXrPYJf3OqNS185K7B98ofQKBgQDlCCO0TbeDPICBkynj"
            + "6URs6TSzuqYlUd7NCpYgfpI+LAF9DyScCKdzr180W1vF56NCavEFEruvS3r7JgkawtM+Vp0XvXSa3tDL+S8YN9ZMYhOIY480"
            + "wceFG36hUrKG0LgmU5oBm7+xclq6DKYLS5BXgm4x8iwkcGiB+A8/w+pdzQKBgQDMAtfz8UMvqsXlUtizXqcLPLJR7TJMuMii"
            + "0BZdWkZVQrPyTFUqFV78xZm7N+oemc2P84sa5m3Pm7eVYUgMWcDT/n70vB9OsQpz3CYRzKFBnSqqVED5OAPa1Rf90JIuXUhS"
            + "+ttbAcToZ7XEVSuYtAWFZGT7eL4DDImF88o4B3MYlwKBgBXD1EDKMepS0ZN+vLhf7pS7BLsfvbJGOXoay3GDFbq6y9lqmvwJ"
            + "BoDD5bRAClSgUq95IjZtNVDPR3yefLcCVLjT2lHrOy2MhyMbJxKSG9deaqTHcVB+KcvIdRw3k6ekJhveTgBhILJoP572nMDu"
            + "CWWHi5lLfk5oMEZJoIlawObxAoGBALV0dgXYemzEVR5isLHhp2wcQXMTKWEKHhKKSMohiFs/Z/REJp+2wHTNgK3/zrIHFMpL"
            + "0VdMyzEUDJbGHyI1Foi4XM1rIeGJIIXqssW0H13P3+n95IiGZQ9X5+3ufIbWm4SK8V4h1bTswcRuCMfanuqFYDg3rbHijdNi"
            + "AmQRZDLjAoGASVx7sMZF+4ofGwca+1j9WgAIC8nll4oYcjLO2f3Hie33Q8bm7u5ZoeOML22Ysa+oingMTD9AWb66TYd7QQe6"
            + "6lw+ThDUJDNqO1RDlUGXeaeRcewiLwjskHaPNgYsJ/rOpGUMZTuGEM5bmFU4x4oX9nptAQWvkbZ88TEkqVZ5d+Y=";
    /** X.509, Base64: the public half, for the app's configuration. */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtoUHuAnl7tF9pfwXGyxmUX+JIEeZpLiFjH5pBRFBGM38w+M5Zy4u"
            + "TVkBmTpwcXVoXuO2GMw8PkXEijwZJqMDSzMjtE56nRZd+NbPjYwCaitbVDUtHq7+DqzJjKIDZ5V4bLnBvdp6qjo4UoUVDgts"
            + "js1/Z6OUBNkX/tt+MUSEgNWCk9xXpZdPUZ4YfojXL/P/JDDMTQAPdjbsfqBHFZfppMhY907hOvF4KTpr5rBTg90eS9vUvpu2"
            + "OfeTGc40mdcCtUVnupF9alaMR4kFD7fiTg32Ro2u/mt7Pnyke+J4OLYp8p97pFEOYZ+sNyrwKPZswZej/adcdB7WnqqrRh+L"
            + "6wIDAQAB";

    private RsaKeys() {
    }

    /** RSA/ECB/PKCS1Padding decryption of Base64 text (line breaks allowed); null when it does not decrypt. */
    public static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.replaceAll("\\s", ""))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
