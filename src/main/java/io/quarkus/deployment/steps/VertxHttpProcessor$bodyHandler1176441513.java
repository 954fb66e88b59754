package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Startup task that builds the request body handler and publishes it under "proxykey47" for later
 * tasks to read from the shared context.
 */
public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    public VertxHttpProcessor$bodyHandler1176441513() {
    }

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.HttpBuildTimeConfig;
        slots[3] = Config.HttpConfiguration;
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) slots[2];
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) slots[3];
        RuntimeValue<HttpConfiguration> runtimeValue_1 = new RuntimeValue<HttpConfiguration>(httpConfiguration);
        slots[0] = new VertxHttpRecorder(httpBuildTimeConfig, runtimeValue_1);
        // Later tasks look this handler up by the exact key "proxykey47", so renaming it breaks
        // them.
        context.putValue("proxykey47", ((VertxHttpRecorder) slots[0]).createBodyHandler());
    }

}
