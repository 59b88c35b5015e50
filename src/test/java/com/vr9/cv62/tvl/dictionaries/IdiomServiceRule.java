package com.vr9.cv62.tvl.dictionaries;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the idiom service stand-in (stubs/idiom-service) as a subprocess on the port of the app's
 * idiom_service_url, for a test class: {@code @ClassRule public static IdiomServiceRule SERVICE = new IdiomServiceRule();}.
 * Without the rule the service is down; stop() and start() take it down and up within a test.
 */
public class IdiomServiceRule extends ExternalResource {
    private Process process;
    public final int port;

    public IdiomServiceRule() {
        try {
            String xml = new String(Files.readAllBytes(new File("src/main/res/values/idiom_service.xml").toPath()), "UTF-8");
            Matcher m = Pattern.compile("idiom_service_url[^>]*>http://127\\.0\\.0\\.1:(\\d+)<").matcher(xml);
            if (!m.find()) {
                throw new IllegalStateException("no idiom_service_url in idiom_service.xml");
            }
            port = Integer.parseInt(m.group(1));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public void start() throws Exception {
        if (answers()) {
            return;
        }
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/idiom-service/IdiomService.java", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File(System.getProperty("java.io.tmpdir"), "idiom-service.log"))
                .start();
        for (long end = System.currentTimeMillis() + 60000; !answers(); Thread.sleep(200)) {
            if (!process.isAlive() || System.currentTimeMillis() > end) {
                throw new IllegalStateException("idiom service did not start (see idiom-service.log in java.io.tmpdir)");
            }
        }
    }

    public void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            process = null;
        }
    }

    private boolean answers() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/idioms?word=x&page=1").openConnection();
            conn.setConnectTimeout(500);
            conn.setReadTimeout(2000);
            return conn.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
