/*
 * Fetches a player's profile from the session server, whose base address comes from the
 * session_server system property with the Mojang address as default. It turns the JSON answer into
 * a GameProfile that carries each listed property with its value and signature. get is shared with
 * UUIDFetcher: it sends a GET, rejects any status other than 200 and parses the UTF-8 body as a
 * JSON object.
 */
package drabeza.skinchanger.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class GameProfileBuilder {
    public static GameProfile fetch(UUID uuid) throws IOException {
        try {
            // The UUID is sent without dashes, so 123e4567-e89b-12d3-a456-426614174000 becomes
            // 123e4567e89b12d3a456426614174000. unsigned=false asks the server for signatures.
            JsonObject json = get(System.getProperty("session_server", "https://sessionserver.mojang.com") + "/session/minecraft/profile/" + uuid.toString().replace("-", "") + "?unsigned=false");
            GameProfile profile = new GameProfile(uuid, json.get("name").getAsString());
            for (JsonElement element : json.getAsJsonArray("properties")) {
                JsonObject property = element.getAsJsonObject();
                String name = property.get("name").getAsString();
                // A property without a signature gets null instead of failing.
                JsonElement signature = property.get("signature");
                profile.getProperties().put(name, new Property(name, property.get("value").getAsString(), signature == null ? null : signature.getAsString()));
            }
            return profile;
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
    }

    static JsonObject get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any other status, such as 204 for an unknown account, throws with the URL as the
        // message.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(url);
        }
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
