/*
 * Stand-in for the Kogito Data Index server, which cannot be had here. The process instance SVG
 * route asks it, over GraphQL, for the nodes of one process instance; this answers only that
 * ProcessInstances-by-id query, from the instances in a data file read at start.
 *
 * Run: java -cp 'target/lib/*' stubs/DataIndexStub.java <port, 0 for any free one> <data file>
 * Data file: one process instance a line, its id, then its nodes, each as definitionId=exit time
 * once the node has exited, or definitionId alone while it is active; '#' starts a comment.
 */

import com.sun.net.httpserver.HttpServer;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataIndexStub {

    // The client's query names the instance as: where: { id: { equal : "<id>" } }
    static final Pattern INSTANCE_ID = Pattern.compile("id\\s*:\\s*\\{\\s*equal\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        Map<String, JsonObject> instances = read(Path.of(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/graphql", exchange -> {
            JsonObject request = new JsonObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Matcher id = INSTANCE_ID.matcher(request.getString("query", ""));
            int status = 400;
            JsonObject answer = new JsonObject().put("errors", new JsonArray().add(new JsonObject().put("message", "only ProcessInstances by id is served")));
            if (exchange.getRequestMethod().equals("POST") && id.find()) {
                JsonArray found = new JsonArray();
                if (instances.containsKey(id.group(1))) {
                    found.add(instances.get(id.group(1)));
                }
                status = 200;
                // The query's selection set is ignored here: every match gives id and nodes with
                // only definitionId and exit, whereas the Data Index, as a GraphQL server, returns
                // just the fields the query asks for.
                answer = new JsonObject().put("data", new JsonObject().put("ProcessInstances", found));
            }
            byte[] body = answer.encode().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Data Index stand-in listening on port " + server.getAddress().getPort());
    }

    static Map<String, JsonObject> read(Path file) throws IOException {
        Map<String, JsonObject> instances = new HashMap<>();
        for (String line : Files.readAllLines(file)) {
            String[] fields = line.replaceFirst("#.*", "").trim().split("\\s+");
            if (fields[0].isEmpty()) {
                continue;
            }
            JsonArray nodes = new JsonArray();
            for (int i = 1; i < fields.length; i++) {
                String[] node = fields[i].split("=", 2);
                nodes.add(new JsonObject().put("definitionId", node[0]).put("exit", node.length > 1 ? node[1] : null));
            }
            instances.put(fields[0], new JsonObject().put("id", fields[0]).put("nodes", nodes));
        }
        return instances;
    }
}
