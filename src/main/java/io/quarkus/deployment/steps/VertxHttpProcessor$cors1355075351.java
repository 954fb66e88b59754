/*
 * Builds a CORS recorder over the runtime HTTP configuration and stores its handler in the startup
 * context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Startup task for VertxHttpProcessor.cors; stores the CORS filter handler under "proxykey31",
 * null unless quarkus.http.cors is true.
 */
public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    public VertxHttpProcessor$cors1355075351() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        steps[1] = Config.HttpConfiguration;
        steps[0] = new CORSRecorder((HttpConfiguration) steps[1]);
        // The key is set whatever corsHandler returns, so a task reading proxykey31 must accept a
        // null value.
        context.putValue("proxykey31", ((CORSRecorder) steps[0]).corsHandler());
    }

}
