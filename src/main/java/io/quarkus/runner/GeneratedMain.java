package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The jar's main class: Quarkus.run loads ApplicationImpl by name, starts it and waits for it to
 * stop.
 */
public class GeneratedMain {

    public static void main(String... args) {
        // Quarkus.run finds ApplicationImpl by name, so that class must keep its name and package.
        Quarkus.run(args);
    }

}
