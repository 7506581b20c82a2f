// Stand-in for the object storage service whose endpoint the cloud's temporary credentials name
// (wanAddr), which cannot be had. It listens over HTTPS on 127.0.0.1 with a certificate for that
// address made by the JDK's keytool, issues temporary credentials for a bucket, keeps the objects
// PUT with a current credential in memory and returns them on GET (by path: the storage SDK sends
// a bucket on a host of its own as /key; a presigned GET carries its credential in the query).
// Clients trust it through trustStore() (with TRUST_PASSWORD).
package com.zaltalor.cloud.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class OssStandIn {

    public static final String TRUST_PASSWORD = "storage";

    /** Lifetime of issued credentials, in milliseconds. */
    private static final long CREDENTIAL_MILLIS = 3600_000L;

    private final HttpsServer server;
    private final File trustStore;
    /** accessKeyId -> {securityToken, expiry millis}. */
    private final Map<String, String[]> credentials = new ConcurrentHashMap<>();
    /** "/bucket/key" -> content. */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public OssStandIn() throws IOException, GeneralSecurityException, InterruptedException {
        // One certificate per process, so every stand-in of the process is trusted by the same store.
        File dir = new File(System.getProperty("java.io.tmpdir"), "oss-standin-" + ProcessHandle.current().pid());
        File keys = new File(dir, "server.p12");
        char[] password = TRUST_PASSWORD.toCharArray();
        if (!keys.exists() && (dir.mkdirs() || dir.isDirectory())) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", TRUST_PASSWORD, "-alias", "oss",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                    "-ext", "san=dns:localhost,ip:127.0.0.1").redirectErrorStream(true).start();
            String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool: " + out);
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, password);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("oss", keyStore.getCertificate("oss"));
        trustStore = new File(dir, "trust.p12");
        try (OutputStream o = new FileOutputStream(trustStore)) {
            trust.store(o, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    /** host:port, the wanAddr of the credentials (a name: the SDK takes no IP over https). */
    public String hostAndPort() {
        return "localhost:" + server.getAddress().getPort();
    }

    /** A PKCS12 trust store holding this server's certificate. */
    public File trustStore() {
        return trustStore;
    }

    /** Temporary credentials for the bucket, in the fields the cloud's answer carries. */
    public Map<String, String> issue(String bucketName) {
        String keyId = "STS." + UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString();
        long expiry = System.currentTimeMillis() + CREDENTIAL_MILLIS;
        credentials.put(keyId, new String[]{token, String.valueOf(expiry)});
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, String> c = new LinkedHashMap<>();
        c.put("accessKeyId", keyId);
        c.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        c.put("expiration", iso.format(new Date(expiry)));
        c.put("securityToken", token);
        c.put("bucketName", bucketName);
        c.put("wanAddr", hostAndPort());
        c.put("uploadUrl", "upload");
        return c;
    }

    /** The content stored at the URL's path (the upload's original or signed URL), or null. */
    public byte[] object(String url) {
        return objects.get(java.net.URI.create(url).getPath());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String keyId = auth != null && auth.startsWith("OSS ") && auth.contains(":")
                ? auth.substring(4, auth.indexOf(':')) : query.getOrDefault("OSSAccessKeyId", "");
        String token = auth != null ? ex.getRequestHeaders().getFirst("x-oss-security-token")
                : query.get("security-token");
        String[] issued = credentials.get(keyId);
        if (issued == null || !issued[0].equals(token) || Long.parseLong(issued[1]) < System.currentTimeMillis()) {
            reply(ex, 403, "InvalidAccessKeyId".getBytes(StandardCharsets.UTF_8));
        } else if (ex.getRequestMethod().equals("PUT")) {
            objects.put(path, body);
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            reply(ex, 200, new byte[0]);
        } else if (ex.getRequestMethod().equals("GET") && objects.containsKey(path)) {
            reply(ex, 200, objects.get(path));
        } else {
            reply(ex, 404, "NoSuchKey".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
