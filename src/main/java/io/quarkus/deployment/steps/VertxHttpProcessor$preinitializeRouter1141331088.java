package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

/**
 * Startup task that creates the main router and its Mutiny wrapper before routes are added.
 */
public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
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
        // "proxykey48" is read by the route, mount and finalize tasks, so this task must run
        // before all of them.
        context.putValue("proxykey48", ((VertxHttpRecorder) slots[0]).initializeRouter(((Supplier<io.vertx.core.Vertx>) context.getValue("proxykey37"))));
        // The Mutiny router wraps the router that was just stored, so the two lines cannot be
        // swapped.
        context.putValue("proxykey49", ((VertxHttpRecorder) slots[0]).createMutinyRouter(((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey48"))));
    }

}
