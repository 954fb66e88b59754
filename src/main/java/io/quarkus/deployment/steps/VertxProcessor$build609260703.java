/*
 * Configures Vert.x and then forces it to start, using a fresh VertxRecorder, the supplier under
 * "proxykey37" and the shared ShutdownContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    public VertxProcessor$build609260703() {
    }

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Unlike the HTTP tasks, this recorder takes no config object. configureVertx runs before
        // forceStart on the same supplier, and the order of the two calls below keeps it that way.
        slots[0] = new VertxRecorder();
        // Two separate empty maps are passed to configureVertx as its second and fifth arguments.
        slots[2] = new HashMap();
        slots[3] = ((HashMap) slots[2]);
        slots[4] = new HashMap();
        slots[5] = ((HashMap) slots[4]);
        ((VertxRecorder) slots[0]).configureVertx(((Supplier<io.vertx.core.Vertx>) context.getValue("proxykey37")), ((Map) slots[3]), LaunchMode.NORMAL, ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), ((Map) slots[5]));
        // The forced start result is kept under "proxykey68".
        context.putValue("proxykey68", ((VertxRecorder) slots[0]).forceStart(((Supplier<io.vertx.core.Vertx>) context.getValue("proxykey37"))));
    }

}
