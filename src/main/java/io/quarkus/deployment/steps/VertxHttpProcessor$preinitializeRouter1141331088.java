/*
 * Creates the main router and its Mutiny wrapper at startup, storing them under "proxykey48" and
 * "proxykey49" for the later router tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.HttpBuildTimeConfig;
        slots[3] = Config.HttpConfiguration;
        slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig) slots[2],
                new RuntimeValue<HttpConfiguration>((HttpConfiguration) slots[3]));
        // The Vert.x instance comes from the supplier under "proxykey37", which must already be in
        // the context when this task runs.
        context.putValue("proxykey48", ((VertxHttpRecorder) slots[0]).initializeRouter(((Supplier<io.vertx.core.Vertx>) context.getValue("proxykey37"))));
        // This must follow the previous line, since it reads back the router that line just stored
        // under "proxykey48".
        context.putValue("proxykey49", ((VertxHttpRecorder) slots[0]).createMutinyRouter(((RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey48"))));
    }

}
