package com.selnerex.common.utils;

import com.selnerex.common.bean.PingNetBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pings a host with the system ping command; where the system has none, with Java's echo test of the
 * host (ICMP where allowed, else TCP echo). Blocking: call it off the main thread.
 */
public class PingUtils {

    private static final Pattern TIME = Pattern.compile("time[=<]\\s*([0-9.]+)\\s*ms");

    private PingUtils() {
    }

    /**
     * Sends pingCount packets with a deadline of pingWaitTime seconds. The output goes to the
     * bean's buffer; on a reply, result is true and pingTime the last round-trip time ("35.2 ms").
     */
    public static PingNetBean ping(PingNetBean bean) {
        Process process = null;
        String lastTime = null;
        try {
            String command = "ping -c " + bean.getPingCount() + " -w " + bean.getPingWaitTime() + " " + host(bean.getIp());
            try {
                process = Runtime.getRuntime().exec(command);
            } catch (IOException noPing) {
                bean.getResultBuffer().append(noPing).append("\n");
                return echo(bean);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    bean.getResultBuffer().append(line).append("\n");
                    Matcher matcher = TIME.matcher(line);
                    if (matcher.find()) {
                        lastTime = matcher.group(1);
                    }
                }
            }
            int status = process.waitFor();
            bean.setResult(status == 0 && lastTime != null);
            bean.setPingTime(lastTime == null ? null : lastTime + " ms");
        } catch (Exception e) {
            bean.getResultBuffer().append(e).append("\n");
            bean.setResult(false);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return bean;
    }

    /** The same run with InetAddress.isReachable: pingCount tries, each with the deadline. */
    private static PingNetBean echo(PingNetBean bean) {
        String lastTime = null;
        try {
            InetAddress address = InetAddress.getByName(host(bean.getIp()));
            for (int i = 0; i < bean.getPingCount(); i++) {
                long start = System.nanoTime();
                if (address.isReachable(bean.getPingWaitTime() * 1000)) {
                    lastTime = String.format(Locale.US, "%.1f", (System.nanoTime() - start) / 1e6);
                    bean.getResultBuffer().append("reply from ").append(address.getHostAddress())
                            .append(": time=").append(lastTime).append(" ms\n");
                }
            }
        } catch (IOException e) {
            bean.getResultBuffer().append(e).append("\n");
        }
        bean.setResult(lastTime != null);
        bean.setPingTime(lastTime == null ? null : lastTime + " ms");
        return bean;
    }

    /** The host part of "host", "host:port" or "scheme://host:port/...". */
    private static String host(String address) {
        String host = address.trim();
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        int slash = host.indexOf('/');
        if (slash >= 0) {
            host = host.substring(0, slash);
        }
        int colon = host.indexOf(':');
        if (colon >= 0 && colon == host.lastIndexOf(':')) {
            host = host.substring(0, colon);
        }
        return host;
    }
}
