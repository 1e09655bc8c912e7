/*
 * Resolves a player name to a UUID on a background thread and hands the result to a callback, or
 * null if the lookup fails.
 */
package drabeza.skinchanger.utils;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.*;
import java.util.function.Consumer;

public class UUIDFetcher {
    /**
     * There is at most one worker, which ends after one idle second, so lookups run one at a time
     * in submission order.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static void getUUID(String name, Consumer<UUID> action) {
        executor.execute(() -> {
            UUID uuid = null;
            try {
                String id = GameProfileBuilder.get(System.getProperty("mojang_api", "https://api.mojang.com") + "/users/profiles/minecraft/" + name).get("id").getAsString();
                // The dashless id is regrouped 8-4-4-4-12, so 123e4567e89b12d3a456426614174000
                // becomes 123e4567-e89b-12d3-a456-426614174000.
                uuid = UUID.fromString(id.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
            } catch (IOException | RuntimeException e) {
                // kein Konto: die Aktion bekommt null
            }
            // The callback runs on the worker thread, not on the caller's thread.
            action.accept(uuid);
        });
    }
}
