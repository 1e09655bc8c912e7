// Stand-in for Mojang's web API, from stubs/accounts.txt.
package com.mojang.api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class MojangApi {
    public static List<String> accounts;

    public static String start() throws IOException {
        accounts = Files.readAllLines(Paths.get("stubs/accounts.txt"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), answer = "";
            for (String line : accounts) {
                String[] account = line.split(" ");
                String id = account[1].replace("-", ""), head = "{\"id\":\"" + id + "\",\"name\":\"" + account[0] + "\"";
                if (path.equalsIgnoreCase("/users/profiles/minecraft/" + account[0])) {
                    answer = head + "}";
                } else if (path.equalsIgnoreCase("/session/minecraft/profile/" + id)) {
                    String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + account[2] + "\"}}}";
                    // The textures property has no signature even when the request sets
                    // unsigned=false. Mojang's session server signs it in that case.
                    answer = head + ",\"properties\":[{\"name\":\"textures\",\"value\":\"" + Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8)) + "\"}]}";
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body.length == 0 ? HttpURLConnection.HTTP_NO_CONTENT : HttpURLConnection.HTTP_OK, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
