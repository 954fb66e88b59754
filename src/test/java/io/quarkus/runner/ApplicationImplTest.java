/*
 * Runs the service end to end over HTTP. Before starting the application, the test launches a
 * separate data index process and points configuration at it through system properties set first.
 * The tests then call the health, SVG and CORS routes with java.net.http. They also read values
 * that static init left in ApplicationImpl.STARTUP_CONTEXT and the security-check storage. All
 * tests share one application instance and port.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.qute.runtime.MessageBundleRecorder.BundleContext;
import io.quarkus.qute.runtime.QuteRecorder.QuteContext;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.spi.runtime.SecurityCheck;
import io.vertx.core.json.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.interceptor.InvocationContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the service as Quarkus.run does, through ApplicationImpl, with CORS on, the sample SVG
 * folder, and the Data Index stand-in started here as the README starts it.
 */
class ApplicationImplTest {

    /**
     * One HttpClient serves every request, and there is no timeout, so a route that never answers
     * leaves its test waiting.
     */
    static final HttpClient CLIENT = HttpClient.newHttpClient();
    static Process dataIndex;
    static ApplicationImpl application;
    static int port;

    @BeforeAll
    static void start() throws Exception {
        // Starts a second JVM from the same java.home and class path, running
        // stubs/DataIndexStub.java as a source file with port argument 0 and the sample
        // process-instance data.
        dataIndex = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "stubs/DataIndexStub.java", "0", "sample/process-instances.txt")
                .redirectErrorStream(true).start();
        // Blocks until the process prints its first line, which also means it is ready; the port
        // is taken as the text after that line's last space, for example "listening on 41234"
        // gives 41234.
        String ready = new BufferedReader(new InputStreamReader(dataIndex.getInputStream())).readLine();
        // Borrows a free port from the OS and closes the socket at once, so the HTTP server can
        // bind that port afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Read once, when ApplicationImpl loads the generated Config.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("kogito.svg.folder.path", "sample");
        System.setProperty("kogito.dataindex.http.url", "http://localhost:" + ready.substring(ready.lastIndexOf(' ') + 1));
        // Creating the first instance loads the class and runs its static block, which reads the
        // properties set above; start then runs doStart.
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        // application stays null if construction or start failed, so the null check keeps stop
        // from throwing and the destroy below still ends the data index process.
        if (application != null) {
            application.stop();
        }
        dataIndex.destroy();
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)));
    }

    @Test
    void healthRoutesAnswerUp() throws Exception {
        // The empty suffix checks the root /q/health, which combines all the groups.
        for (String path : List.of("", "/live", "/ready", "/started", "/well", "/group")) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertEquals("UP", new JsonObject(response.body()).getString("status"), path);
        }
    }

    @Test
    void processSvgIsServedFromTheFolderAndAMissingOneIsNotFound() throws Exception {
        HttpResponse<String> found = get("/svg/processes/demo");
        assertEquals(200, found.statusCode());
        assertEquals("image/svg+xml", found.headers().firstValue("Content-Type").orElse(null));
        // The body must equal the sample file exactly, so the route serves the file unchanged.
        assertEquals(Files.readString(Path.of("sample/demo.svg")), found.body());
        assertEquals(404, get("/svg/processes/missing").statusCode());
    }

    @Test
    void corsPreflightIsAnsweredWhenEnabled() throws Exception {
        HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/svg/processes/demo"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org")
                .header("Access-Control-Request-Method", "GET"));
        // A preflight is an OPTIONS request carrying Origin and Access-Control-Request-Method; the
        // handler echoes the origin back when CORS is enabled.
        assertEquals("http://example.org", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void staticInitStoresTheQuteAndBundleContextsAndTheSecurityChecks() throws Exception {
        // proxykey71 and proxykey66 hold Suppliers, so each value is fetched with get and cast to
        // its context type.
        QuteContext qute = (QuteContext) ((Supplier<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey71")).get();
        assertEquals(21, qute.getResolverClasses().size());
        assertEquals(List.of("index.html"), qute.getTemplatePaths());
        assertEquals(List.of("index.html"), qute.getVariants().get("index"));
        BundleContext bundle = (BundleContext) ((Supplier<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey66")).get();
        assertTrue(bundle.getMessageTemplates().isEmpty());

        SecurityIdentity anonymous = QuarkusSecurityIdentity.builder().setAnonymous(true).build();
        Method permitAll = PermitAllInterceptor.class.getMethod("intercept", InvocationContext.class);
        // An anonymous identity passes the check registered for PermitAllInterceptor.intercept.
        assertDoesNotThrow(() -> check(permitAll).apply(anonymous, permitAll, new Object[0]));
        for (Class<?> denying : List.of(DenyAllInterceptor.class, AuthenticatedInterceptor.class, RolesAllowedInterceptor.class)) {
            Method intercept = denying.getMethod("intercept", InvocationContext.class);
            // The check registered for each of these three intercept methods must reject the
            // anonymous identity with UnauthorizedException.
            assertThrows(UnauthorizedException.class, () -> check(intercept).apply(anonymous, intercept, new Object[0]),
                    denying.getSimpleName());
        }
    }

    static SecurityCheck check(Method method) {
        // Reads the static storage that static init filled, keyed by Method.
        return SecurityCheckRecorder.getStorage().getSecurityCheck(method);
    }

    static String element(String svg, String id) {
        // Finds the first tag whose id attribute equals id exactly; Pattern.quote is needed
        // because ids contain characters such as '?' that regex treats as special.
        Matcher element = Pattern.compile("<[^>]*id=\"" + Pattern.quote(id) + "\"[^>]*>").matcher(svg);
        assertTrue(element.find(), id);
        return element.group();
    }

    @Test
    void instanceSvgFillsCompletedNodesAndBordersActiveOnes() throws Exception {
        HttpResponse<String> response = get("/svg/processes/demo/instances/demo-1");
        assertEquals(200, response.statusCode());
        assertTrue(element(response.body(), "_Start?shapeType=BACKGROUND").contains("fill=\"#C0C0C0\""));
        // The ampersand appears as &amp; because that is how it is written inside the SVG
        // attribute.
        assertTrue(element(response.body(), "_Review?shapeType=BORDER&amp;renderType=STROKE").contains("stroke=\"#FF0000\""));
        assertTrue(element(response.body(), "_Review?shapeType=BACKGROUND").contains("fill=\"#FFFFFF\""));
    }

    @Test
    void instanceTheDataIndexDoesNotHoldLeavesTheSvgUncoloured() throws Exception {
        HttpResponse<String> response = get("/svg/processes/demo/instances/unknown");
        assertEquals(200, response.statusCode());
        // Neither highlight colour appears anywhere in the body when the data index returns no
        // data for the instance.
        assertFalse(response.body().contains("#C0C0C0"));
        assertFalse(response.body().contains("#FF0000"));
    }

    @Test
    void instanceOfAnUnknownProcessIsNotFound() throws Exception {
        assertEquals(404, get("/svg/processes/missing/instances/demo-1").statusCode());
    }
}
