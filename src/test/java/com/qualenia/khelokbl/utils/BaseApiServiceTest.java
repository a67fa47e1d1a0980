/*
 * Points RetrofitClient at a MockWebServer URL ending in /app/, calls BaseApiService methods and
 * checks the request each call recorded. The checks cover the method and path, the form or
 * multipart body, and a response body handed back unparsed. The last test only builds a request
 * through UtilsApi, to check the base URL it uses.
 */
package com.qualenia.khelokbl.utils;

import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The app's server can't be reached here, so the API runs against MockWebServer on loopback.
 */
public class BaseApiServiceTest {

    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so each test has
     * its own queue of responses.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private BaseApiService api() {
        // The trailing slash matters: Retrofit's builder rejects a base URL that does not end in
        // one, and endpoint paths resolve under /app/.
        return RetrofitClient.getClient(server.url("/app/").toString()).create(BaseApiService.class);
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** The part called name, with its headers, holds exactly value. */
    private static void assertPart(String body, String name, String value) {
        // Example: for m_registration_name" and Asha, the pattern needs the part's header line
        // ending in that name, any further header lines, a blank line, then Asha and CRLF. The
        // closing quote in name keeps m_registration_n from matching longer names.
        assertTrue(name, Pattern.compile("name=\"" + name + "\r\n(?:[^\r\n]+\r\n)*\r\n" + value + "\r\n").matcher(body).find());
    }

    @Test
    public void formCallPostsItsFieldsAndHandsBackTheRawBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"1\"}"));
        assertEquals("{\"status\":\"1\"}", api().userLogin("9876543210", "secret").execute().body().string());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /app/login_user.php HTTP/1.1", request.getRequestLine());
        assertEquals("phone=9876543210&password=secret", request.getBody().readUtf8());
    }

    @Test
    public void signUpSendsEachPartUnderItsWireName() throws Exception {
        server.enqueue(new MockResponse());
        RequestBody x = text("x");
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "me.png", RequestBody.create(MediaType.parse("image/png"), "PNG"));
        // Arguments are positional; only the values that differ from x show which wire name each
        // parameter is sent under.
        api().signUp(x, text("Asha"), x, text("female"), x, x, x, x, text("teacher"), x, x, x, x, x, x, text("1234"), x, x, file).execute();
        RecordedRequest request = server.takeRequest();
        assertEquals("/app/update_detail.php", request.getPath());
        String body = request.getBody().readUtf8();
        assertPart(body, "m_registration_name\"", "Asha");
        assertPart(body, "m_registration_no\"", "female");
        assertPart(body, "m_registration_occupation\"", "teacher");
        assertPart(body, "m_registration_document\"", "1234");
        assertPart(body, "file\"; filename=\"me.png\"", "PNG");
    }

    @Test
    public void callWithoutFieldsPostsToItsPath() throws Exception {
        server.enqueue(new MockResponse().setBody("[]"));
        assertEquals("[]", api().getCity().execute().body().string());
        assertEquals("POST /app/get_city.php HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void utilsApiBuildsRequestsUnderTheAppsBaseUrl() {
        // execute is never called; request only builds the call's request, so no network is used.
        assertEquals("https://www.quizarena.example/app/check_version_code.php",
                UtilsApi.getAPIService().checkVersion().request().url().toString());
    }
}
