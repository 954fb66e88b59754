package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Startup task that builds the request body handler and publishes it under "proxykey47" in the
 * shared context.
 */
public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    public VertxHttpProcessor$bodyHandler1176441513() {
    }

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.HttpBuildTimeConfig;
        slots[3] = Config.HttpConfiguration;
        slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig) slots[2],
                new RuntimeValue<HttpConfiguration>((HttpConfiguration) slots[3]));
        // finalizeRouter is given no body handler (it passes null), so nothing reads "proxykey47".
        context.putValue("proxykey47", ((VertxHttpRecorder) slots[0]).createBodyHandler());
    }

}
