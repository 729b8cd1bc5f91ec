/*
 * Downloads data over HTTP GET with bounded retries, logging each step through JLogger with
 * messages and header values read from a string table that the static initializer builds once at
 * class load. fetchWithRetry goes through the HttpUtils helper and returns the response object,
 * while downloadWithRetry wraps requestBytes, which opens an HttpURLConnection and returns the
 * body bytes. Both paths clamp the caller's delay to 200–60000 ms, set the same two request
 * headers and, on SDK levels below 8, set a system property before each request. requestBytes
 * stops early on 400 and 404, retries other outcomes with linearly growing sleeps, and rejects
 * empty or short bodies.
 */
package cn.jpush.android.http;

import android.os.Build;

import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;
import cn.jpush.android.util.JLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class HttpFetcher {
    /**
     * Filled once by the static initializer with twenty entries; the methods below read log
     * messages, tags and header values by index, so each index must match the slot it was stored
     * in.
     */
    private static final String[] strings;

    // XOR-decodes the string table
    static {
        String[] result = new String[20];
        String encoded = "";
        // state starts at -1 so the default branch stores slot 0 first; each numbered case then
        // stores its slot and moves state and slot forward by one, and case 18 stores slot 19 and
        // publishes the array.
        int state = -1;
        int slot = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean decode = length <= 1;
            while (true) {
                if (decode) {
                    int keyIndex = pos;
                    while (true) {
                        char c = chars[pos];
                        // The key repeats with period five, so each character's key depends only
                        // on its index modulo five.
                        int key = switch (keyIndex % 5) {
                            case 0 -> 40; // (
                            case 1 -> 107; // k
                            case 2 -> 68; // D
                            case 3 -> 75; // K
                            default -> 14;
                        };
                        chars[pos] = (char) (c ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decode = false;
                }

                // Once pos reaches the length the decoded characters are interned into the current
                // slot; otherwise decode is set so the next pass handles the following character.
                if (length <= pos) {
                    String intern = new String(chars).intern();
                    switch (state) {
                        case 0 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 1;
                            slot = 2;
                        }
                        case 1 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 2;
                            slot = 3;
                        }
                        case 2 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 3;
                            slot = 4;
                        }
                        case 3 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 4;
                            slot = 5;
                        }
                        case 4 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 5;
                            slot = 6;
                        }
                        case 5 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 6;
                            slot = 7;
                        }
                        case 6 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 7;
                            slot = 8;
                        }
                        case 7 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 8;
                            slot = 9;
                        }
                        case 8 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 9;
                            slot = 10;
                        }
                        case 9 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 10;
                            slot = 11;
                        }
                        case 10 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 11;
                            slot = 12;
                        }
                        case 11 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 12;
                            slot = 13;
                        }
                        case 12 -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 13;
                            slot = 14;
                        }
                        case 13 -> {
                            result[slot] = intern;
                            state = 14;
                            encoded = "";
                            slot = 15;
                        }
                        case 14 -> {
                            result[slot] = intern;
                            state = 15;
                            encoded = "";
                            slot = 16;
                        }
                        case 15 -> {
                            result[slot] = intern;
                            state = 16;
                            encoded = "";
                            slot = 17;
                        }
                        case 16 -> {
                            result[slot] = intern;
                            state = 17;
                            encoded = "";
                            slot = 18;
                        }
                        case 17 -> {
                            result[slot] = intern;
                            state = 18;
                            encoded = "";
                            slot = 19;
                        }
                        case 18 -> {
                            result[slot] = intern;
                            strings = result;
                            break outer;
                        }
                        default -> {
                            result[slot] = intern;
                            encoded = "";
                            state = 0;
                            slot = 1;
                        }
                    }
                    break;
                } else {
                    decode = true;
                }
            }
        }
    }

    /**
     * Makes at most six attempts, the first plus five retries, sleeping delayInMs between them. It
     * returns the last response it got, which may be non-200, or null if no attempt got one; an
     * attempt that throws keeps the response from an earlier attempt.
     */
    public static HttpResponse fetchWithRetry(String url, int maxRetryCount, long delayInMs) {
        JLogger.debug(HttpFetcher.strings[13], HttpFetcher.strings[18] + url);
        // Out-of-range delays fall back to 2000 ms: 100 becomes 2000, while 5000 is kept.
        if (delayInMs < 200 || delayInMs > 60000) {
            delayInMs = 2000;
        }

        HttpResponse execute = null;
        int retryCount = 0;
        while (true) {
            try {
                HttpRequest httpRequest = new HttpRequest(url);
                httpRequest.setRequestProperty(HttpFetcher.strings[7], HttpFetcher.strings[6]);
                httpRequest.setRequestProperty(HttpFetcher.strings[2], HttpFetcher.strings[14]);
                // System.setProperty is process-wide, so on these older SDK levels the property
                // stays set for every later connection as well.
                if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                    System.setProperty(HttpFetcher.strings[0], HttpFetcher.strings[12]);
                }
                execute = HttpUtils.httpGet(null, httpRequest);
                int responseCode = execute.getResponseCode();
                JLogger.verbose(HttpFetcher.strings[13], HttpFetcher.strings[4] + responseCode);
                if (responseCode == 200) {
                    break;
                }
            } catch (AssertionError assertionError) {
                JLogger.error(HttpFetcher.strings[13], HttpFetcher.strings[19] + assertionError.toString());
            } catch (Exception exception) {
                JLogger.warn(HttpFetcher.strings[13], HttpFetcher.strings[11], exception);
            }
            // retryCount reaches 5 after five sleeps, so the sixth failed attempt ends the loop.
            if (retryCount >= 5) {
                break;
            }
            retryCount++;
            try {
                // An interrupt is swallowed and the loop keeps going.
                Thread.sleep(delayInMs);
            } catch (InterruptedException ignored) {
            }
        }
        return execute;
    }

    /**
     * Calls requestBytes up to four times and stops at the first non-null result, so the worst
     * case is four full retry sequences. Seconds become milliseconds here and requestBytes clamps
     * them afterwards: 3 s stays 3000 ms, but 90 s is 90000 ms and falls back to 2000 ms.
     */
    public static byte[] downloadWithRetry(String remoteFile, int retryCount, long retryDelayInSeconds, int numSegments) {
        byte[] buffer = null;
        for (int i = 0; i < 4; i++) {
            buffer = requestBytes(remoteFile, retryCount, retryDelayInSeconds * 1000);
            if (null != buffer) {
                break;
            }
        }
        return buffer;
    }

    private static byte[] requestBytes(String url, int retryCount, long retryDelayInMs) {
        byte[] data = null;
        int attempt = 0;
        // Counts outside 1–10, including zero or negatives, become 1, which gives two attempts in
        // total.
        retryCount = retryCount > 0 && retryCount <= 10 ? retryCount : 1;
        retryDelayInMs = retryDelayInMs >= 200L && retryDelayInMs <= 60000L ? retryDelayInMs : 2000L;
        int premanentFail = 404;
        int responseCode = -1;
        int contentLength = -1;
        InputStream stream = null;
        HttpURLConnection connection = null;
        JLogger.debug(HttpFetcher.strings[13], HttpFetcher.strings[3] + url);

        // Each pass opens a new connection; the finally block closes the stream and disconnects
        // before the outcome is checked.
        while (true) {
            boolean received = false;
            try {
                connection = (HttpURLConnection) (new URL(url)).openConnection();
                connection.setRequestProperty(HttpFetcher.strings[2], HttpFetcher.strings[14]);
                connection.addRequestProperty(HttpFetcher.strings[7], HttpFetcher.strings[6]);
                if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                    System.setProperty(HttpFetcher.strings[0], HttpFetcher.strings[12]);
                }

                responseCode = connection.getResponseCode();
                JLogger.verbose(HttpFetcher.strings[13], HttpFetcher.strings[4] + responseCode);
                // Only a 200 marks the pass as received; any other code falls through to the retry
                // check with responseCode holding that value.
                if (responseCode == 200) {
                    // getContentLength returns -1 when the server sends no length, which the
                    // length check below lets through.
                    contentLength = connection.getContentLength();
                    stream = connection.getInputStream();
                    if (stream != null) {
                        data = HttpUtils.readInputStream(stream);
                    } else {
                        data = null;
                    }
                    received = true;
                }
            } catch (SSLPeerUnverifiedException ex) {
                JLogger.severe(HttpFetcher.strings[13], HttpFetcher.strings[9]);
            } catch (Exception ex) {
                JLogger.warn(HttpFetcher.strings[13], HttpFetcher.strings[11], ex);
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ex) {
                }

                if (connection != null) {
                    connection.disconnect();
                }

            }
            // 400 and 404 stop the loop at once because retrying them would give the same answer.
            if (received || 400 == responseCode || premanentFail == responseCode) {
                break;
            }
            // Any other response or failure is retried with a growing delay
            if (attempt >= retryCount) {
                return null;
            }
            attempt++;
            try {
                Thread.sleep(attempt * retryDelayInMs);
            } catch (InterruptedException ignored) {
            }
        }

        // Only reached on a 200 or on 400/404.
        if (200 == responseCode) {
            try {
                // A declared zero length counts as a failed download even if some bytes were read.
                if (contentLength == 0) {
                    JLogger.debug(HttpFetcher.strings[13], HttpFetcher.strings[16]);
                    return null;
                } else if (data.length < contentLength) {
                    JLogger.debug(HttpFetcher.strings[13], HttpFetcher.strings[1]);
                    return null;
                } else {
                    return data;
                }
            } catch (Exception ex) {
                JLogger.warn(HttpFetcher.strings[13], HttpFetcher.strings[15], ex);
                return null;
            }
        } else if (400 == responseCode) {
            JLogger.debug(HttpFetcher.strings[13], HttpFetcher.strings[17] + url);
            return null;
        } else if (premanentFail == responseCode) {
            JLogger.debug(HttpFetcher.strings[13], HttpFetcher.strings[8] + url);
            return null;
        } else {
            JLogger.debug(HttpFetcher.strings[13], HttpFetcher.strings[10] + responseCode + HttpFetcher.strings[5] + url);
            return null;
        }
    }
}
