// Stand-in for the maker's licensing library (not available from any registry), written from its callers.
package com.wellaza.licensing;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.wellaza.license.client.HardwareAddresses;

/**
 * Reads a licensing configuration file, builds license requests from this machine's MAC
 * addresses and sends them to the license server. It decodes no license key: every key it is
 * asked to read is refused.
 * <p>
 * The licensing configuration file is a {@link Properties} file with two keys:
 * <pre>
 * # Where license requests go (http or https).
 * LicenseServerUrl=http://127.0.0.1:8765/license
 * # Comma-separated names of the solutions this file licenses.
 * Solutions=SolutionA,SolutionB
 * </pre>
 * A missing or unreadable file is {@link LicenseErrorType#NoConfigFile}; a missing or empty key,
 * or a server address that is not an http(s) URL, is {@link LicenseErrorType#InvalidConfigFile}.
 */
public class LicenseService {

    private static final int TIMEOUT_MILLIS = 5000;

    private URL serverUrl;
    private List<String> solutions = new ArrayList<String>();

    LicenseService() {
    }

    /**
     * Every key is refused: this library reads no license key.
     */
    public String getVersion(String licenseKey) throws LicenseException {
        throw new LicenseException(LicenseErrorType.WrappedException, "License key refused: its version cannot be read.");
    }

    /**
     * Every key is refused: this library reads no license key.
     */
    public String getLicenseContent(String licenseKey) throws LicenseException {
        throw new LicenseException(LicenseErrorType.WrappedException, "License key refused: its content cannot be read.");
    }

    /**
     * Loads the licensing configuration file; the settings of an earlier file stay until a new
     * file loads without error.
     */
    public void loadConfig(String configFile) throws LicenseException {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(configFile)) {
            config.load(in);
        } catch (IOException ex) {
            throw new LicenseException(LicenseErrorType.NoConfigFile, "Cannot read the licensing configuration file " + configFile, ex);
        } catch (IllegalArgumentException ex) {
            throw new LicenseException(LicenseErrorType.InvalidConfigFile, "Malformed licensing configuration file " + configFile, ex);
        }
        URL url;
        try {
            url = new URL(config.getProperty("LicenseServerUrl", "").trim());
        } catch (MalformedURLException ex) {
            throw new LicenseException(LicenseErrorType.InvalidConfigFile, "LicenseServerUrl is not a URL in " + configFile, ex);
        }
        if (!url.getProtocol().startsWith("http") || url.getHost().isEmpty()) {
            throw new LicenseException(LicenseErrorType.InvalidConfigFile, "LicenseServerUrl is not an http(s) URL in " + configFile);
        }
        List<String> names = new ArrayList<String>();
        for (String name : config.getProperty("Solutions", "").split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        if (names.isEmpty()) {
            throw new LicenseException(LicenseErrorType.InvalidConfigFile, "No Solutions in " + configFile);
        }
        this.serverUrl = url;
        this.solutions = names;
    }

    /**
     * Whether the name is one of the solutions of the loaded configuration file.
     */
    public boolean isValidSolutionName(String name) {
        return solutions.contains(name);
    }

    /**
     * Posts the license request for this machine and the access key to the configured license
     * server and returns the license file contents it answers with.
     */
    public String fetchLicense(String accessKey) throws LicenseException {
        String request = getHardwareKey(accessKey);
        if (request.isEmpty()) {
            throw new LicenseException(LicenseErrorType.WrappedException, "No hardware address of this machine could be read.");
        }
        int status;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) serverUrl.openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
            body = "";
            if (in != null) {
                try (InputStream response = in) {
                    body = new String(response.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException ex) {
            throw new LicenseException(LicenseErrorType.ConnectivityError, "Cannot reach the license server " + serverUrl, ex);
        }
        if (status != HttpURLConnection.HTTP_OK) {
            String message = body.trim();
            if (message.isEmpty()) {
                message = "The license server refused the request (HTTP " + status + ").";
            }
            throw new LicenseException(LicenseErrorType.WrappedException, message);
        }
        return body;
    }

    /**
     * The license request as URL-safe text, "mac=AA-BB-CC-DD-EE-FF,..." (this machine's MAC
     * addresses as the client collects them) followed by "&amp;key=..." when an access key is
     * given; the empty string when this machine shows no hardware address.
     */
    public String getHardwareKey(String accessKey) throws LicenseException {
        List<String> macs;
        try {
            macs = HardwareAddresses.getMacAddresses();
        } catch (SocketException ex) {
            throw new LicenseException(LicenseErrorType.WrappedException, "Cannot read the hardware addresses of this machine.", ex);
        }
        if (macs.isEmpty()) {
            return "";
        }
        String request = "mac=" + String.join(",", macs);
        if (accessKey != null && !accessKey.isEmpty()) {
            request += "&key=" + URLEncoder.encode(accessKey, StandardCharsets.UTF_8);
        }
        return request;
    }
}
